/*
 * Binds a SourceItem onto a list row inflated from source_list_item. The row shows title and
 * description text, a downloaded main image, a strip of small icons, a reorder mark, a text button
 * and a whole-row click action. buildWidgetView only inflates the layout; fillWidgetView then
 * looks up child views by id and sets text, visibility, layout rules, tags and listeners on them.
 * Click handlers keep their action strings as view tags and read them back when tapped, handing
 * them to the IActionProvider. Both text blocks shift left of the reorder mark or the more button
 * when those are in use.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

import java.util.ArrayList;

public class MoreButtonBuilderBehavior implements WidgetBuilderBehavior{

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {
		// Inflated with a null root, so no parent layout params are applied here; fillWidgetView
		// depends on the ids inside this layout being present.
		View convertView = LayoutInflater.from(context).inflate(R.layout.source_list_item, null); 
		return convertView;
	}

	@Override
	public View fillWidgetView(final SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		setSourceItemReorderMark(sourceItem, convertView);
		setSourceItemTitle(sourceItem, convertView);
		setSourceItemDescription(sourceItem, convertView);
		setSourceItemImage(sourceItem, convertView,actionProvider);
		setSourceItemClickAction(sourceItem, convertView, actionProviderFinal);
		setSourceItemDetailsMore(sourceItem, convertView,actionProviderFinal);
		setSourceItemIcons(sourceItem, convertView, context, actionProvider);
		return convertView;
	}

	private void setSourceItemIcons(SourceItem sourceItem, View convertView, Context context, IActionProvider actionProvider) {
		 ArrayList<String> multiTitles = sourceItem.get_multiTitles();
		 // Icons are added only when there is at least one multi-title, and each entry is passed
		 // to downloadBitmap as the image source for one icon.
		 if (multiTitles!=null && multiTitles.size()>0){
				LinearLayout iconHolder=(LinearLayout)convertView.findViewById(R.id.iconHolder);
				// Clearing first stops icons from an earlier fill of the same view from piling up.
				iconHolder.removeAllViews();
				iconHolder.setVisibility(View.VISIBLE);
				for (String title : sourceItem.get_multiTitles()){
					ImageView imgIcon = new ImageView(context);
					// Each icon is 40 pixels wide and as tall as the holder.
					imgIcon.setLayoutParams(new android.view.ViewGroup.LayoutParams(40,ViewGroup.LayoutParams.MATCH_PARENT));
					imgIcon.setLayoutParams(new android.view.ViewGroup.LayoutParams(40,ViewGroup.LayoutParams.MATCH_PARENT));
					ImageFromWeb image = ImageFromWeb.getInstance();
			        image.downloadBitmap(title, imgIcon, actionProvider);
			        iconHolder.addView(imgIcon);
				}
			}
		
	}

	private void setSourceItemDescription(SourceItem sourceItem, View convertView) {
		// A null or empty description hides the bottom text entirely, in the else branch.
		if (sourceItem.getDescription() != null && sourceItem.getDescription().length() != 0) {
			TextView bottomText = (TextView)convertView.findViewById(R.id.bottomText);
			convertView.findViewById(R.id.bottomText).setVisibility(View.VISIBLE);
			if (sourceItem.getMode()!=null && sourceItem.getMode().length()!=0){
				// The rule goes on the text's LinearLayout parent, which must sit inside a
				// RelativeLayout for this cast to hold.
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ((LinearLayout)bottomText.getParent()).getLayoutParams();
				param.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
	        
			if(sourceItem.getOnTrue()!=null && sourceItem.getOnTrue().length()!=0){
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ((LinearLayout)bottomText.getParent()).getLayoutParams();
				// addRule keeps one value per verb, so this replaces the earlier LEFT_OF rule.
				// When both a mode and an onTrue label exist, the text ends up left of the more
				// button rather than the mark.
				param.addRule(RelativeLayout.LEFT_OF, R.id.moreButton);
			}
            // Multiple lines when wrapping is requested or the text contains line breaks.
			String description=sourceItem.getDescription();
			// "wrap" is matched ignoring case and lets the text run over as many lines as it
			// needs, with no ellipsis.
			if (sourceItem.get_linebreakDescription()!=null && sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap")){				
				bottomText.setSingleLine(false);
				bottomText.setEllipsize(null);
			}
			else if (description.contains("\n")){
				 // Otherwise the line count is the number of '\n' characters from the second
				 // position on, plus one. For "Input\nHDMI 1\nLive" the count is 2, so setLines(3)
				 // fixes the view at three lines.
				 int len = description.length();
			     int count = 0;
				  bottomText.setSingleLine(false);
			      for (int i = 1; i < len; i++) {
			        if (description.charAt(i) == '\n') {
			          count++;
			        }
			      }
			    bottomText.setLines(count+1);
			}
	        bottomText.setText(sourceItem.getDescription()); 
	        // Height goes back to wrap content so the row grows with the chosen line count.
	        bottomText.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;		
		}
		else {
			convertView.findViewById(R.id.bottomText).setVisibility(View.GONE);
		}
	}

	private void setSourceItemDetailsMore(SourceItem sourceItem, View convertView, final IActionProvider actionProviderFinal) {
		// The button appears only when onTrue is non-empty. It shows onTrue as its label, but a
		// tap sends onFalse, which is kept in its tag.
		if(sourceItem.getOnTrue()!=null && sourceItem.getOnTrue().length()!=0){
			Button moreButton = (Button) convertView.findViewById(R.id.moreButton);
			moreButton.setTag(sourceItem.getOnFalse());
			moreButton.setVisibility(View.VISIBLE);
			moreButton.setText(sourceItem.getOnTrue());
			moreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String)v.getTag());
					
				}
			});
		} else{
			// Hidden rather than removed, so the LEFT_OF rules in the text setup still find the
			// id.
			convertView.findViewById(R.id.moreButton).setVisibility(View.GONE);
		}
		
	}

	private void setSourceItemClickAction(SourceItem sourceItem, View convertView, final IActionProvider actionProviderFinal) {
		// The row's plain tag holds the onClick action, and the listener reads the tag at click
		// time instead of capturing the string.
		if (sourceItem.getOnClick()!=null){
			convertView.setTag(sourceItem.getOnClick());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String)v.getTag());
				}
			});
		} 
		
	}

	private void setSourceItemImage(SourceItem sourceItem, View convertView, IActionProvider actionProvider) {
		 // A null or empty image hides the whole iconLayout. Otherwise the value is handed to
		 // downloadBitmap as the source for the noImage view.
		 if (sourceItem.getImage() != null && sourceItem.getImage().length() != 0){			
				ImageView imgIcon=(ImageView)convertView.findViewById(R.id.noImage);
				convertView.findViewById(R.id.iconLayout).setVisibility(View.VISIBLE);
				ImageFromWeb image = ImageFromWeb.getInstance();
		        image.downloadBitmap(sourceItem.getImage(), imgIcon, actionProvider);            
			}
			else {
				convertView.findViewById(R.id.iconLayout).setVisibility(View.GONE);
			}
		
	}

	private void setSourceItemTitle(SourceItem sourceItem, View convertView) {
		if (sourceItem.getTitle()!=null){	
            TextView topText = (TextView)convertView.findViewById(R.id.topText);
            // These are the live params of the title's parent, so rules added by a previous fill
            // of the same view are still on this object.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ((LinearLayout)topText.getParent()).getLayoutParams();
            if (sourceItem.getMode()!=null && sourceItem.getMode().length()!=0){
                param.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
			if(sourceItem.getOnTrue()!=null && sourceItem.getOnTrue().length()!=0){
				// Replaces the moveableMark rule when both are set, as in the description setup.
				param.addRule(RelativeLayout.LEFT_OF, R.id.moreButton);
			}
			if(sourceItem.get_multiTitles()!=null && sourceItem.get_multiTitles().size()!=0){
				// With icons present the title drops below the icon holder; passing 0 for
				// ALIGN_PARENT_TOP removes that rule.
				param.addRule(RelativeLayout.BELOW, R.id.iconHolder);
				param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			}
			else{
				// Without icons, the BELOW rule is cleared and the title is pinned to the top
				// again, undoing what an earlier fill may have set.
				param.addRule(RelativeLayout.BELOW,0);
				param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			}
			((LinearLayout)topText.getParent()).setLayoutParams(param);
            // Multiple lines when wrapping is requested or the text contains line breaks.
			String title=sourceItem.getTitle();
			if (sourceItem.get_linebreakTitle()!=null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap")){				
				topText.setSingleLine(false);
				topText.setEllipsize(null);
			}
			else if (title.contains("\n")){
				 // Same line count as for the description: "A\nB" has one break after the first
				 // position and gets two lines.
				 int len = title.length();
			     int count = 0;
				  topText.setSingleLine(false);
			      for (int i = 1; i < len; i++) {
			        if (title.charAt(i) == '\n') {
			          count++;
			        }
			      }
			    topText.setLines(count+1);
			}
	          topText.setText(sourceItem.getTitle());
	          topText.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
	}
	}

	private void setSourceItemReorderMark(SourceItem sourceItem, View convertView) {
		// The mark carries the item's identifier and mode as keyed tags, so they can be read from
		// the view later.
		ImageView moveImageView = (ImageView)(convertView.findViewById(R.id.moveableMark));
		if (sourceItem.getMode() != null && sourceItem.getMode().length() != 0) {
			// "reorderSource" shows the draggable mark; "reorderTarget" keeps the same tags but
			// hides it.
			if (sourceItem.getMode().equalsIgnoreCase("reorderSource")) {
				moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				moveImageView.setTag(R.id.key_mode, sourceItem.getMode());
				moveImageView.setVisibility(View.VISIBLE);
			}
			if (sourceItem.getMode().equalsIgnoreCase("reorderTarget")) {
				moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				moveImageView.setTag(R.id.key_mode, sourceItem.getMode());
				moveImageView.setVisibility(View.GONE);
			}
		} else {
			// Without a mode, the mode tag is cleared to null, so a reused view no longer reports
			// an old mode.
			moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
			moveImageView.setTag(R.id.key_mode, null);
			moveImageView.setVisibility(View.GONE);
		}
	}

}
