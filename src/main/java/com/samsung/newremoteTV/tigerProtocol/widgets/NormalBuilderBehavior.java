/*
 * Builds and fills rows of a source list for items drawn in the normal style. buildWidgetView
 * inflates the row layout, and fillWidgetView then hides the icon area and calls helpers that set
 * up the details icon, reorder mark, title, selection check box and row click from the item's
 * fields. The parent list must be a ReordableSourceListView, because single selection is tracked
 * on it across rows. Actions go to the action provider as strings, either taken from the item or
 * built as select or unselect requests with the item identifier.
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

public class NormalBuilderBehavior implements WidgetBuilderBehavior{

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.source_list_item, null);
		CheckBox check =(CheckBox)convertView.findViewById(R.id.checkLayout);
		// The check box starts unclickable; setSelectionProperties later attaches a listener, and
		// in Android that makes the view clickable again.
		check.setClickable(false);
		return convertView;
	}

	@Override
	public View fillWidgetView(final SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProvider) {
		LinearLayout iconlayout = (LinearLayout)convertView.findViewById(R.id.iconLayout);
		iconlayout.setVisibility(View.GONE);
		// The identifier is kept under key_identifier, while the plain tag may be used later by
		// setSourceItemClickAction for the action string.
		convertView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
		setSourceItemDetails(sourceItem, convertView,actionProvider);
		setSourceItemReorderMark(sourceItem, convertView);
		setSourceItemTitle(sourceItem, convertView);
		// The cast throws ClassCastException if the list is any other ListView type.
		setSelectionProperties(sourceItem, convertView, (ReordableSourceListView)parent,actionProvider);
		setSourceItemClickAction(sourceItem, convertView,actionProvider);
		return convertView;
	}

	private void setSourceItemClickAction(SourceItem sourceItem, View convertView, final IActionProvider actionProviderFinal) {
		if (sourceItem.getOnClick()!=null){
			// The listener reads the action back from the tag at click time rather than capturing
			// it in the closure.
			convertView.setTag(sourceItem.getOnClick());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String)v.getTag());	
				}
			});
		}
		
	}

	private void setSelectionProperties(final SourceItem sourceItem, View convertView, final ReordableSourceListView parent, final IActionProvider actionProviderFinal) {
		if(sourceItem.get_select()!=null){
			final CheckBox checkBox=(CheckBox) convertView.findViewById(R.id.checkLayout);
			checkBox.setVisibility(View.VISIBLE);
			// A preselected item in single mode is recorded on the parent so a later click on
			// another row can unselect it.
			if(sourceItem.get_select().equalsIgnoreCase("single") && sourceItem.get_selected()){
				parent.setSelectedItem(true);
				parent.setIdentifierOfSelectedItem(sourceItem.getIdentifier());
			}
			if (sourceItem.get_selected()){
				checkBox.setChecked(true);
			}
			else {
				checkBox.setChecked(false);
			}
			checkBox.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v){
					if(sourceItem.get_select()!=null){
						String strSelected="select?id="+sourceItem.getIdentifier();
						String strUnselected="unselect?id="+sourceItem.getIdentifier();
						boolean selection=sourceItem.get_selected();
						// Multi mode toggles only this item; for example, if it is selected it
						// sends "unselect?id=" plus the identifier and stores "false".
						if(sourceItem.get_select().equalsIgnoreCase("multi")){
					        actionProviderFinal.sendAction(selection?strUnselected : strSelected);
					        sourceItem.set_selected(selection? "false" : "true");
						}
						else{
							// Single mode first clears the parent's current selection; an unselect
							// is sent when that row is not visible, or when it is visible and is
							// not the clicked view.
							if(parent.hasSelectedItem()){
								String identifier=parent.getIdentifierOfSelectedItem();
								parent.unselectSelectedItem(sourceItem);
								View view =parent.getVisibleSelectedItem(identifier);
								if (view!=null){
									if(!v.equals(view)){
										((CheckBox)view.findViewById(R.id.checkLayout)).setChecked(false);
										actionProviderFinal.sendAction("unselect?id="+identifier);
									}
								}
								else{
									actionProviderFinal.sendAction("unselect?id="+identifier);
								}
							}
							actionProviderFinal.sendAction(selection?strUnselected : strSelected);
							sourceItem.set_selected(selection? "false" : "true");
							// After deselecting, the parent's flag becomes false, but the
							// identifier is still overwritten with this item's.
							parent.setSelectedItem(sourceItem.get_selected());
							parent.setIdentifierOfSelectedItem(sourceItem.getIdentifier());
						}
					}
					}
			});
		}
		
	}

	private void setSourceItemTitle(SourceItem sourceItem, View convertView) {
		if (sourceItem.getTitle()!=null){	
            TextView topText = (TextView)convertView.findViewById(R.id.topText);
            TextView bottomText = (TextView)convertView.findViewById(R.id.bottomText);
            bottomText.setVisibility(View.GONE);
            ((LinearLayout)(topText.getParent())).setPadding(0, 25, 0, 25);
            
            // This assumes the title's parent is a LinearLayout placed inside a RelativeLayout.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ((LinearLayout)topText.getParent()).getLayoutParams();
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            if(sourceItem.getOnTrue()!=null && sourceItem.getOnTrue().length()!=0){
            	param.addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
            }
            if (sourceItem.getMode()!=null && sourceItem.getMode().length()!=0){
                // Both rules use LEFT_OF, so when onTrue and mode are both set the later rule
                // replaces the first and the title sits left of the reorder mark.
                param.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            ((LinearLayout)topText.getParent()).setLayoutParams(param);
            // Multiple lines when wrapping is requested or the text contains line breaks.
			String title=sourceItem.getTitle();
			// With "wrap" the title has no line limit and no ellipsis.
			if (sourceItem.get_linebreakTitle()!=null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap")){				
				topText.setSingleLine(false);
				topText.setEllipsize(null);
			}
			else if (title.contains("\n")){
				 int len = title.length();
			     int count = 0;
				  topText.setSingleLine(false);
			      // Counting starts at index 1, so "A\nB\nC" gives count 2 and three lines, while
			      // a break at index 0 is not counted.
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
		ImageView moveImageView = (ImageView)(convertView.findViewById(R.id.moveableMark));
		if (sourceItem.getMode() != null && sourceItem.getMode().length() != 0) {
			// Only "reorderSource" shows the mark; "reorderTarget" tags it but hides it.
			if (sourceItem.getMode().equalsIgnoreCase("reorderSource")) {
				moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				moveImageView.setTag(R.id.key_mode, sourceItem.getMode());
				moveImageView.setVisibility(View.VISIBLE);
			}
			// Any other non-empty mode leaves the mark's tags and visibility as they were, which
			// matters when a row view is reused.
			if (sourceItem.getMode().equalsIgnoreCase("reorderTarget")) {
				moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				moveImageView.setTag(R.id.key_mode, sourceItem.getMode());
				moveImageView.setVisibility(View.GONE);
			}
		} else {
			moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
			moveImageView.setTag(R.id.key_mode, null);
			moveImageView.setVisibility(View.GONE);
		}
	}

	private void setSourceItemDetails(SourceItem sourceItem, View convertView, final IActionProvider actionProviderFinal) {
		// The details icon is shown only for a non-empty onTrue action, which it stores in its tag
		// and sends when tapped.
		if(sourceItem.getOnTrue()!=null && sourceItem.getOnTrue().length()!=0){
			ImageView imgDetails=(ImageView)convertView.findViewById(R.id.detailsIcon);
			imgDetails.setTag(sourceItem.getOnTrue());
			imgDetails.setVisibility(View.VISIBLE);
			imgDetails.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						actionProviderFinal.sendAction((String)v.getTag());
				}
			});
		} else{
			convertView.findViewById(R.id.detailsIcon).setVisibility(View.GONE);	
		}
		
	}

}
