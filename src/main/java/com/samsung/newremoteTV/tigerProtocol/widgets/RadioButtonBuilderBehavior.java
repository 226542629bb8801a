package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class RadioButtonBuilderBehavior implements WidgetBuilderBehavior {

	/**
	 * Per-button state kept in the tag. isDefaultSelected swallows the first checked event on the
	 * default button. That event comes from the programmatic check(), not the user, so only later
	 * checks send the action.
	 */
	private class RadioButtonArgs {
		public boolean isDefaultSelected;
		public String action;
		
		public RadioButtonArgs(boolean _isDefaultSelected, String _action) {
			isDefaultSelected = _isDefaultSelected;
			action = _action;
		}
	}
	
	@Override
	public View buildWidgetView(SourceItem item, Context ctx,
			IActionProvider actionProvider) {
		
		// Create the RadioGroup
		View view = new RadioGroup(ctx);
		// AbsListView params, because the group is used as a ListView row.
		AbsListView.LayoutParams parm = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(parm); 
		((RadioGroup) view).setOrientation(RadioGroup.HORIZONTAL);
		((RadioGroup) view).setGravity(Gravity.CENTER_HORIZONTAL);
		view.setPadding(3, 0, 3, 0);
		
		int buttonNumber = item.get_multiTitles().size();
		// Each of the n buttons gets weight 1/n, e.g. 4 titles give 0.25 each. With no titles the
		// float division yields Infinity, but no button is added.
		float buttonWeight = (float) 1.0 / buttonNumber;
		
		if (buttonNumber != 0 ) {
			// dynamically add radio button to group
			for (int i=0; i<buttonNumber; i++) {
				RadioButton button = new RadioButton(ctx);

				button.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, 60));
				button.setEllipsize(TextUtils.TruncateAt.END);

				// different drawable for first and last button
				if (i==0) {
					// A single button also takes this branch, so it gets the left drawable.
					button.setButtonDrawable(R.drawable.radio_button_left);
					button.setBackgroundResource(R.drawable.radio_button_left);
				}
				else if (i == buttonNumber-1) {
					button.setButtonDrawable(R.drawable.radio_button_right);
					button.setBackgroundResource(R.drawable.radio_button_right);
				}
				else {
					button.setButtonDrawable(R.drawable.radio_button_center);
					button.setBackgroundResource(R.drawable.radio_button_center);
				}
				button.setTextColor(Color.WHITE);
				button.setShadowLayer(1.6f, 1.3f, 1.3f, Color.rgb(0,0,0));	
				button.setTextSize(13);
				
				//give a id to the button
				button.setId(i); 
				button.setGravity(Gravity.CENTER);
				// Ids are the indices 0..n-1, which check(getDefault()) relies on. Every group
				// reuses them, so state saving is off to keep rows from restoring each other's
				// selection.
				button.setSaveEnabled(false); 
				
				// add the button to the RadioGroup
				((RadioGroup) view).addView(button);
				((RadioGroup.LayoutParams) button.getLayoutParams()).weight= buttonWeight;
			}
			
			// set the default selected button
			((RadioGroup) view).check(item.getDefault());
		}
		
		return view;
	}

	@Override
	public View fillWidgetView(final SourceItem item, View view, ListView listView,
			Context ctx, final IActionProvider actionProviderFinal) {
		
		int buttonNumber = item.get_multiTitles().size();
		int listChildNum = ((RadioGroup) view).getChildCount();
		float buttonWeight = (float) 1.0 / buttonNumber;
		
		// clear the previous selection before the listeners are set
		((RadioGroup) view).clearCheck();
		
		// A recycled row with the same button count is kept; only text, tag and listener change.
		// The clearCheck above makes the final check() a real change, so it reaches the new
		// listener.
		if (listChildNum == buttonNumber) {
			for (int i=0; i<buttonNumber; i++) {
				
				RadioButton button = (RadioButton) ((RadioGroup) view).getChildAt(i);
				
				//set the text to the button
				button.setText(item.get_multiTitles().get(i));
				
				// A fresh tag on every fill resets isDefaultSelected, so the default button again
				// ignores the check at the end. multiUrls needs at least as many entries as
				// multiTitles.
				RadioButtonArgs args = new RadioButtonArgs((item.getDefault()==i?true:false), item.get_multiUrls().get(i));
				button.setTag(args);
				
				// handle click on this button
				button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {  // Only perform action if check turned on
							// The tag is read at event time, so the args from the latest fill
							// apply.
							String action = ((RadioButtonArgs) buttonView.getTag()).action;
							if (!((RadioButtonArgs) buttonView.getTag()).isDefaultSelected) {
								actionProviderFinal.sendAction(action);
							}
							else { // disable the first click
								((RadioButtonArgs) buttonView.getTag()).isDefaultSelected = false;
							}
						}
					}
				});					
			} 							
		}
		else {
			// remove all elements
			((RadioGroup) view).removeAllViews();

			// dynamically add radio button to group			
			for (int i=0; i<buttonNumber; i++) {
				RadioButton button = new RadioButton(ctx);

				button.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, 60));
				button.setEllipsize(TextUtils.TruncateAt.END);

				// different drawable for first and last button
				if (i==0) {
					button.setButtonDrawable(R.drawable.radio_button_left);
					button.setBackgroundResource(R.drawable.radio_button_left);
				}
				else if (i==buttonNumber-1) {
					button.setButtonDrawable(R.drawable.radio_button_right);
					button.setBackgroundResource(R.drawable.radio_button_right);
				}
				else {
					button.setButtonDrawable(R.drawable.radio_button_center);
					button.setBackgroundResource(R.drawable.radio_button_center);
				}
				button.setTextColor(Color.WHITE);
				button.setShadowLayer(1.6f, 1.3f, 1.3f, Color.rgb(0,0,0));		
				button.setTextSize(13);

				//give a id to the button
				button.setId(i);
				button.setGravity(Gravity.CENTER);
				button.setSaveEnabled(false); 

				// add the button to the RadioGroup
				((RadioGroup) view).addView(button);
				((RadioGroup.LayoutParams) button.getLayoutParams()).weight= buttonWeight;
				
				//set the text to the button
				button.setText(item.get_multiTitles().get(i));
				
				RadioButtonArgs args = new RadioButtonArgs((item.getDefault()==i?true:false), item.get_multiUrls().get(i));
				button.setTag(args);
				
				// handle click on this button
				button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {  // Only perform action if check turned on
							String action = ((RadioButtonArgs) buttonView.getTag()).action;
							if (!((RadioButtonArgs) buttonView.getTag()).isDefaultSelected) {
								actionProviderFinal.sendAction(action);
							}
							else { // disable the first click
								((RadioButtonArgs) buttonView.getTag()).isDefaultSelected = false;
							}
						}
					}
				});

			}			
		}
		
		// set the default selected button
		((RadioGroup) view).check(item.getDefault());
		
		return view;
	}

}
