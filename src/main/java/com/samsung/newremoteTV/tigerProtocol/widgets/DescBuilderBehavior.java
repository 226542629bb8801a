/*
 * Builds and binds one row of a ReordableSourceListView for a SourceItem. buildWidgetView inflates
 * an empty source_list_item row, and fillWidgetView rebinds a possibly reused row by running the
 * detail-icon, reorder-mark, title, description, checkbox and click setters in turn. Taps become
 * command strings passed to IActionProvider.sendAction. For single-select items, the selected flag
 * and identifier are kept on the parent list, so rows share that state across rebinds.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.ReordableSourceListView;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * Widget builder strategy for description items
 */
public class DescBuilderBehavior implements WidgetBuilderBehavior{

    
    //inflate the row layout; the checkbox itself does not take row clicks.
    @Override
    public View buildWidgetView(SourceItem sourceItem,Context context,IActionProvider actionProviderFinal) {
        View rowView;

        // With a null root and attachToRoot false, the row is not attached to any parent. Its
        // content is set later in fillWidgetView.
        rowView = LayoutInflater.from(context).inflate(R.layout.source_list_item, null,false);
        rowView.findViewById(R.id.checkLayout).setClickable(false);
        return rowView;
    }

    /**
     * The parent must be a ReordableSourceListView, or the cast at the selection step throws
     * ClassCastException. Each setter reads only sourceItem fields, so the order of the calls only
     * decides which views are touched first.
     */
    @Override
    public View fillWidgetView(final SourceItem sourceItem, View rowView, ListView parent,Context context,IActionProvider actionProviderFinal) {
        ((LinearLayout)rowView.findViewById(R.id.iconLayout)).setVisibility(View.GONE);
        // This keyed tag holds the identifier and is separate from the plain tag, which
        // setSourceItemClickAction overwrites with the onClick action.
        rowView.setTag(R.id.key_identifier, sourceItem.getIdentifier());

        setSourceItemDetails(sourceItem,rowView,actionProviderFinal);
        setSourceItemReorderMark(sourceItem,rowView);
        setSourceItemTitle(sourceItem,rowView);
        setSourceItemDescription(sourceItem, rowView);
        setSelectionProperties(sourceItem, rowView, ((ReordableSourceListView)parent), actionProviderFinal);
        setSourceItemClickAction(sourceItem, rowView, actionProviderFinal);
        return rowView;

    }


    /**
     * The action string lives in the row's plain tag and is read at click time. A shared listener
     * therefore sends whatever item the row currently shows.
     */
    private void setSourceItemClickAction(final SourceItem sourceItem, View rowView, final IActionProvider actionProviderFinal) {
        //on click of the whole item
        if(sourceItem.getOnClick()!=null){
            rowView.setTag(sourceItem.getOnClick());
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag was set to a String on the line above, so the cast holds while this
                    // listener is attached.
                    actionProviderFinal.sendAction((String)(v.getTag()));
                }
            });
        }
        else{
            // Clearing both the tag and the listener stops a reused row from firing the previous
            // item's action.
            rowView.setTag(null);
            rowView.setOnClickListener(null);
        }

    }

    /**
     * get_select is compared case-insensitively. In the listener, "multi" toggles on its own, and
     * any other non-null value takes the single-selection path.
     */
    private void setSelectionProperties(final SourceItem sourceItem, View rowView, final ReordableSourceListView parent, final IActionProvider actionProviderFinal) {
        //for select property attribute - we will hold a checkbox
        if(sourceItem.get_select()!=null){
            final CheckBox checkBox = (CheckBox)rowView.findViewById(R.id.checkLayout);
            checkBox.setVisibility(View.VISIBLE);
            // Binding an already selected single item records it on the parent, so a later tap on
            // another row knows what to unselect.
            if((sourceItem.get_select().equalsIgnoreCase("single")) && sourceItem.get_selected()){
                parent.setSelectedItem(true);
                parent.setIdentifierOfSelectedItem(sourceItem.getIdentifier());
            }

            if(sourceItem.get_selected()){
                //mark the checkbox as checked
                checkBox.setChecked(true);
            }
            else{
                checkBox.setChecked(false);
            }

            //set the listener for the check box
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured by the listener, so its select attribute is checked
                    // again at tap time.
                    if(sourceItem.get_select()!=null){
                        String selectCommand = "select?id="+sourceItem.getIdentifier();
                        String unselectCommand = "unselect?id="+sourceItem.getIdentifier();
                        // isSelect is the state before the tap, and the command and new state are
                        // its opposite.
                        boolean isSelect = sourceItem.get_selected();
                        // In multi mode, each item toggles alone. For example, a selected item
                        // with identifier 5 sends "unselect?id=5" and is stored as "false".
                        if(sourceItem.get_select().equalsIgnoreCase("multi")){
                            //send a select or unselect command to tiger
                            actionProviderFinal.sendAction(isSelect?unselectCommand:selectCommand);
                            sourceItem.set_selected(isSelect?"false":"true");

                        }
                        else{

                             //send a select or unselect command to tiger
                            if(parent.hasSelectedItem()){
                                // The identifier is read before unselectSelectedItem runs, so the
                                // unselect command still names the previously selected item.
                                String identifier = parent.getIdentifierOfSelectedItem();
                                parent.unselectSelectedItem(sourceItem);
                                // When no row view is returned, only the unselect command is sent,
                                // since there is no checkbox to clear.
                                View selectedItem = parent.getVisibleSelectedItem(identifier);
                                if(selectedItem!=null){
                                    if (!v.equals(selectedItem)) {
                                        // Unchecks the previously selected row's box on screen,
                                        // then tells the device to unselect that identifier.
                                        CheckBox cmp = (CheckBox) selectedItem.findViewById(R.id.checkLayout);
                                        cmp.setChecked(false);
                                        actionProviderFinal.sendAction("unselect?id="+identifier);

                                    }
                                }
                                else{
                                    actionProviderFinal.sendAction("unselect?id="+identifier);
                                }
                            }
                            // After the old selection is released, the tapped item toggles. For
                            // example, with 7 selected and a tap on 3, "unselect?id=7" is sent and
                            // then "select?id=3".
                            actionProviderFinal.sendAction(isSelect?unselectCommand:selectCommand);
                            sourceItem.set_selected(isSelect?"false":"true");
                            // The parent's flag follows the new state, so after an unselect it is
                            // false while the identifier still names this item.
                            parent.setSelectedItem(sourceItem.get_selected());
                            parent.setIdentifierOfSelectedItem(sourceItem.getIdentifier());
                        }
                    }
                }
            });
        }
        else{
            // A row with no select attribute hides its checkbox and drops its listener, so a
            // reused row cannot send selection commands.
            CheckBox checkBox = (CheckBox)rowView.findViewById(R.id.checkLayout);
            checkBox.setOnClickListener(null);
            checkBox.setVisibility(View.GONE);
        }
    }


    private void setSourceItemDescription(SourceItem sourceItem, View rowView) {
        //set description text -  if empty - make invisible
        if((sourceItem.getDescription()==null) || sourceItem.getDescription().length()==0){
            // An empty or null description collapses the bottom text, letting the title fill the
            // row.
            rowView.findViewById(R.id.bottomText).setVisibility(View.GONE);
        }
        else{
            TextView textView;
            textView = (TextView) rowView.findViewById(R.id.bottomText);
            rowView.findViewById(R.id.bottomText).setVisibility(View.VISIBLE); //make it visible

            //prepare layout params and add rule according to the exist views
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((LinearLayout)textView.getParent()).getLayoutParams();


            // When the details icon is in use, the text container is pushed left of it.
            if((sourceItem.getOnTrue()!=null) && sourceItem.getOnTrue().length()!=0){
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);	//make the text align left of the details icon
            }
            // addRule with the same LEFT_OF verb replaces the earlier anchor. When both onTrue and
            // mode are set, the text sits left of the reorder mark.
            if((sourceItem.getMode()!=null) && sourceItem.getMode().length()!=0){	//make the text align left of the reorder icon
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }

            ((LinearLayout)textView.getParent()).setLayoutParams(layoutParams);		//set the layout params

            //handle multi lines.
            String descriptionText = sourceItem.getDescription();
            // With "wrap", the text may span lines and is not ellipsized. No line count is forced
            // here.
            if((sourceItem.get_linebreakDescription()!=null) && (sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap"))){	//wrap multi lines
                textView.setSingleLine(false);
                textView.setEllipsize(null);
            }
            else{
                if(descriptionText.contains("\n")){		//does the text contains line breaks
                    int count = 0;

                    // Counting starts at index 1, so a break at index 0 is not counted. "A\nB\nC"
                    // gives count 2 and therefore 3 lines.
                    for (int i = 1; i < descriptionText.length(); i++) {
                        if (descriptionText.charAt(i) == '\n')
                            count++;
                    }

                    textView.setSingleLine(false);
                    textView.setLines(count+1); //one line per line break plus one
                }
            }
            textView.setText(sourceItem.getDescription());
            // The height is changed on the existing params object and takes effect at the next
            // layout pass.
            textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;	//set the views hight
        }
    }


    /**
     * Mirrors the description logic for topText. A null title leaves the view as it was bound
     * before.
     */
    private void setSourceItemTitle(SourceItem sourceItem, View rowView) {
        //set the title of the item.
        if(sourceItem.getTitle()!=null){
            TextView textView;
            textView = (TextView) rowView.findViewById(R.id.topText);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((LinearLayout)textView.getParent()).getLayoutParams();

            if((sourceItem.getOnTrue()!=null) && sourceItem.getOnTrue().length()!=0){
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);	//change the layout param
            }
            // As with the description, the moveableMark anchor overrides detailsIcon when both
            // apply.
            if((sourceItem.getMode()!=null) && sourceItem.getMode().length()!=0){	//change the layout param
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            ((LinearLayout)textView.getParent()).setLayoutParams(layoutParams);

            String titleText = sourceItem.getTitle();
            if((sourceItem.get_linebreakTitle()!=null) && (sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap"))){	//wrap multi lines for this case
                textView.setSingleLine(false);
                textView.setEllipsize(null);
            }
            else{
                if(titleText.contains("\n")){
                    int count = 0;

                    // The same count runs as for the description. For example, "X\nY" yields 2
                    // lines.
                    for (int i = 1; i < titleText.length(); i++) {
                        if (titleText.charAt(i) == '\n')
                            count++;
                    }

                    textView.setSingleLine(false);
                    textView.setLines(count+1);		//one line per line break plus one

                }
            }
            textView.setText(sourceItem.getTitle());
            textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;	//wrap the hight of the view
        }
    }



    /**
     * The key_identifier and key_mode tags on the icon record which item and reorder role it
     * belongs to.
     */
    private void setSourceItemReorderMark(SourceItem sourceItem, View rowView) {
        ImageView imageView = (ImageView)rowView.findViewById(R.id.moveableMark);		//the reorder icon
        if((sourceItem.getMode()!=null) && sourceItem.getMode().length()!=0){

            // A reorder source shows the drag icon.
            if(sourceItem.getMode().equalsIgnoreCase("reorderSource")){
                imageView.setTag(R.id.key_identifier,sourceItem.getIdentifier());	//the identifier of the reordered item
                imageView.setTag(R.id.key_mode, sourceItem.getMode());	//hold the mode as well and show the icon
                imageView.setVisibility(View.VISIBLE);
            }

            // A reorder target keeps its tags but hides the icon. A non-empty mode matching
            // neither value leaves the view's earlier tags and visibility unchanged.
            if(sourceItem.getMode().equalsIgnoreCase("reorderTarget")){
                imageView.setTag(R.id.key_identifier,sourceItem.getIdentifier());
                imageView.setTag(R.id.key_mode, sourceItem.getMode());
                imageView.setVisibility(View.GONE);		//keep the holder for the reorder hidden
            }
        }
        else{
            // With no mode, the mode tag is cleared while the identifier is kept.
            imageView.setTag(R.id.key_identifier,sourceItem.getIdentifier());
            imageView.setTag(R.id.key_mode, null);
            imageView.setVisibility(View.GONE);	//invisible
        }
    }


    /**
     * The onTrue action is stored as the icon's tag and is sent when the icon is tapped.
     */
    private void setSourceItemDetails(SourceItem sourceItem, View rowView, final IActionProvider actionProviderFinal) {
        //set the details icon
        if((sourceItem.getOnTrue()==null) || sourceItem.getOnTrue().length()==0){
            // A GONE view receives no clicks, so hiding is enough when onTrue is empty.
            rowView.findViewById(R.id.detailsIcon).setVisibility(View.GONE);
        }
        else{

            ImageView imgDetails = (ImageView)rowView.findViewById(R.id.detailsIcon);

            //set the action string that wait on this icon click
            imgDetails.setTag(sourceItem.getOnTrue());
            // The icon is made visible whenever onTrue has text, so a reused row shows it again.
            imgDetails.setVisibility(View.VISIBLE);
            imgDetails.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //send the action
                    actionProviderFinal.sendAction((String)(v.getTag()));
                }
            });
        }
    }

}
