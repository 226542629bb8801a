/*
 * Binds an icon-and-description SourceItem to a row inflated from source_list_item, filling the
 * reorder mark, title, description, main image, row click and a strip of extra icons in that
 * order. The main image and each URL in the item's multiTitles list are loaded through the shared
 * ImageFromWeb instance, which is given the target ImageView and the action provider. A tap on the
 * row sends the item's onClick command through IActionProvider. The title sits below the icon
 * strip when multiTitles has entries and at the top of the row otherwise.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * Widget builder strategy for items with icons and description
 */
public class IconDescBuilderBehavior implements WidgetBuilderBehavior{


    //inflate the row layout
    @Override
    public View buildWidgetView(SourceItem sourceItem,Context context,IActionProvider actionProviderFinal) {
        View rowView;

        // Unlike the description builder, nothing here touches the checkbox area, so it stays as
        // the layout defines it.
        rowView = LayoutInflater.from(context).inflate(R.layout.source_list_item, null,false);
        return rowView;
    }

    @Override
    public View fillWidgetView(final SourceItem sourceItem, View rowView, ListView parent,Context context,IActionProvider actionProviderFinal) {

        setSourceItemReorderMark(sourceItem,rowView);
        setSourceItemTitle(sourceItem,rowView);
        setSourceItemDescription(sourceItem, rowView);
        setSourceItemImage(sourceItem, rowView,actionProviderFinal);
        setSourceItemClickAction(sourceItem, rowView, actionProviderFinal);
        // The icon strip is filled last, but the title's position already depends on whether
        // multiTitles has entries.
        setSourceItemIcons(sourceItem, rowView, context, actionProviderFinal);
        return rowView;
    }


    /**
     * Each call clears iconHolder and adds one ImageView per URL, so rebinding a reused row does
     * not stack icons. With an empty list the holder is left as it was.
     */
    private void setSourceItemIcons(SourceItem sourceItem, View rowView, Context context,IActionProvider actionProviderFinal) {
        if(sourceItem.get_multiTitles().size()>0){
            LinearLayout iconHolder = (LinearLayout) rowView.findViewById(R.id.iconHolder);
            iconHolder.removeAllViews();

            iconHolder.setVisibility(View.VISIBLE);
            for(String url:sourceItem.get_multiTitles()){
                ImageView imgIcon = new ImageView(context);	//one image view per entry of the titles list

                ViewGroup.LayoutParams layoutParams;
                // A height of -1 is MATCH_PARENT, so each icon is 40 pixels wide and as tall as
                // the holder.
                layoutParams = new ViewGroup.LayoutParams(40,-1);		//limit the with to 40 pixels
                imgIcon.setLayoutParams(layoutParams);

                layoutParams = new ViewGroup.LayoutParams(40,-1);
                imgIcon.setLayoutParams(layoutParams);

                ImageFromWeb imageFromWeb = ImageFromWeb.getInstance();
                // One shared ImageFromWeb instance loads every icon into its own view.
                imageFromWeb.downloadBitmap(url, imgIcon,actionProviderFinal);
                iconHolder.addView(imgIcon);
            }
        }
    }



    /**
     * The onClick command sits in the row's plain tag and is read at tap time, as in the
     * description builder.
     */
    private void setSourceItemClickAction(final SourceItem sourceItem, View rowView, final IActionProvider actionProviderFinal) {
        //on click of the whole item
        if(sourceItem.getOnClick()!=null){
            rowView.setTag(sourceItem.getOnClick());
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String)(v.getTag()));
                }
            });
        }
        else{
            // Both the tag and the listener are cleared so a reused row stops sending an old
            // command.
            rowView.setTag(null);
            rowView.setOnClickListener(null);
        }

    }




    /**
     * A non-empty image URL shows iconLayout and loads into the noImage view. Otherwise the whole
     * icon area is hidden.
     */
    private void setSourceItemImage(SourceItem sourceItem, View rowView,IActionProvider actionProviderFinal) {
        //has image
        if((sourceItem.getImage()!=null) && sourceItem.getImage().length()!=0){
            rowView.findViewById(R.id.iconLayout).setVisibility(View.VISIBLE);
            ImageView imgIcon = (ImageView)rowView.findViewById(R.id.noImage);

            ImageFromWeb imageFromWeb = ImageFromWeb.getInstance();
            imageFromWeb.downloadBitmap(sourceItem.getImage(), imgIcon,actionProviderFinal);
        }
        else{
            rowView.findViewById(R.id.iconLayout).setVisibility(View.GONE);
        }
    }


    /**
     * Uses the same null-or-empty hiding and newline line counting as the title. Only mode adds a
     * rule here, placing the text container left of the reorder mark.
     */
    private void setSourceItemDescription(SourceItem sourceItem, View rowView) {
        if((sourceItem.getDescription()==null) || sourceItem.getDescription().length()==0){
            rowView.findViewById(R.id.bottomText).setVisibility(View.GONE);
        }
        else{
            TextView textView;
            textView = (TextView) rowView.findViewById(R.id.bottomText);
            rowView.findViewById(R.id.bottomText).setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((LinearLayout)textView.getParent()).getLayoutParams();
            if((sourceItem.getMode()!=null) && sourceItem.getMode().length()!=0){
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }


            String descriptionText = sourceItem.getDescription();
            if((sourceItem.get_linebreakDescription()!=null) && (sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap"))){
                textView.setSingleLine(false);
                textView.setEllipsize(null);
            }
            else{
                // Example: "a\nb" counts one break, so the view gets two lines.
                if(descriptionText.contains("\n")){
                    int count = 0;

                    for (int i = 1; i < descriptionText.length(); i++) {
                        if (descriptionText.charAt(i) == '\n')
                            count++;
                    }

                    textView.setSingleLine(false);
                    textView.setLines(count+1);
                }
            }
            textView.setText(sourceItem.getDescription());
            textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }


    private void setSourceItemTitle(SourceItem sourceItem, View rowView) {
        if(sourceItem.getTitle()!=null){
            TextView textView;
            textView = (TextView) rowView.findViewById(R.id.topText);
            rowView.findViewById(R.id.bottomText).setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((LinearLayout)textView.getParent()).getLayoutParams();
            if((sourceItem.getMode()!=null) && sourceItem.getMode().length()!=0){
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            // With multiTitles entries, the title container is placed below iconHolder and
            // ALIGN_PARENT_TOP is removed. With none, BELOW is removed and the container is pinned
            // to the top.
            if((sourceItem.get_multiTitles() != null) && (sourceItem.get_multiTitles().size() != 0)) { //there are icons
                layoutParams.addRule(RelativeLayout.BELOW, R.id.iconHolder);
                // Passing 0 as the anchor removes a rule, so a reused row switches cleanly between
                // the two placements.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
            }
            else{ //no icons
                layoutParams.addRule(RelativeLayout.BELOW,0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }

            ((LinearLayout)textView.getParent()).setLayoutParams(layoutParams);


            String titleText = sourceItem.getTitle();
            if((sourceItem.get_linebreakTitle()!=null) && (sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap"))){
                textView.setSingleLine(false);
                textView.setEllipsize(null);
            }
            else{
                // Without "wrap", explicit newlines fix the line count the same way as in the
                // description.
                if(titleText.contains("\n")){
                    int count = 0;

                    for (int i = 1; i < titleText.length(); i++) {
                        if (titleText.charAt(i) == '\n')
                            count++;
                    }

                    textView.setSingleLine(false);
                    textView.setLines(count+1);				//one line per line break plus one

                }
            }
            textView.setText(sourceItem.getTitle());
            textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else{
            // bottomText is hidden here, and the description setter that runs next shows it again
            // when the item has a description.
            rowView.findViewById(R.id.bottomText).setVisibility(View.GONE);
        }
    }



    /**
     * Uses the same rules as the description builder: only reorderSource shows moveableMark, while
     * reorderTarget hides it but keeps its tags.
     */
    private void setSourceItemReorderMark(SourceItem sourceItem, View rowView) {
        ImageView imageView = (ImageView)rowView.findViewById(R.id.moveableMark);
        if((sourceItem.getMode()!=null) && sourceItem.getMode().length()!=0){

            if(sourceItem.getMode().equalsIgnoreCase("reorderSource")){
                imageView.setTag(R.id.key_identifier,sourceItem.getIdentifier());
                imageView.setTag(R.id.key_mode, sourceItem.getMode());
                imageView.setVisibility(View.VISIBLE);
            }

            if(sourceItem.getMode().equalsIgnoreCase("reorderTarget")){
                imageView.setTag(R.id.key_identifier,sourceItem.getIdentifier());
                imageView.setTag(R.id.key_mode, sourceItem.getMode());
                imageView.setVisibility(View.GONE);
            }
        }
        else{
            // The identifier tag is kept even without a mode, and the mode tag is cleared.
            imageView.setTag(R.id.key_identifier,sourceItem.getIdentifier());
            imageView.setTag(R.id.key_mode, null);
            imageView.setVisibility(View.GONE);
        }
    }



}
