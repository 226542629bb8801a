/*
 * Builds a full-width check box row; each fill sets its text and checked state from the item and
 * installs a click listener. The listener writes the new state back into the item, so the item's
 * default always holds the last state the user chose.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class CheckBoxBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {
		View convertView = new CheckBox(context);
		// AbsListView layout params suit a row of the ListView the box is filled into.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return convertView;
	}

	//default='true' (stored as 1) checks the box; a click sends onTrue or onFalse for the new state
	@Override
	public View fillWidgetView(final SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProviderFinal) {
		CheckBox checkBox = (CheckBox) convertView;
		if (sourceItem.getTitle() != null) {
			checkBox.setText(sourceItem.getTitle());
		}
		// Any default other than 1, such as 0 or 2, leaves the box unchecked.
		checkBox.setChecked(sourceItem.getDefault() == 1);
		checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check box toggles before its click listener runs, so this is the state after
				// the click.
				boolean isChecked = ((CheckBox) v).isChecked();
				//remember the state for the next fill of this item
				sourceItem.setDefault(isChecked ? 1 : 0);
				// When the action for the new state is null, the state is still stored but no
				// action is sent.
				String action = isChecked ? sourceItem.getOnTrue() : sourceItem.getOnFalse();
				if (action != null) {
					actionProviderFinal.sendAction(action);
				}
			}
		});
		return convertView;
	}
}
