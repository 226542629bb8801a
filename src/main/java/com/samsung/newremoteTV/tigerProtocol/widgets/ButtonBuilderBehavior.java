/*
 * Builds a full-width button row for a list and, on each fill, shows the item's title and makes a
 * press send the item's onClick action. The action is kept in the view's tag, so one listener
 * always sends the action of the item last filled into the view.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class ButtonBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {
		View convertView = new Button(context);
		// AbsListView layout params are used because the view becomes a row of the ListView passed
		// to fillWidgetView.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return convertView;
	}

	@Override
	public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProviderFinal) {
		// A null title leaves whatever text the button already shows.
		if (sourceItem.getTitle() != null) {
			((Button)convertView).setText(sourceItem.getTitle());
		}
		// A null onClick is stored as a null tag, so a press then sends nothing.
		convertView.setTag(sourceItem.getOnClick());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String action = (String) v.getTag();
				if (action != null) {
					actionProviderFinal.sendAction(action);
				}
			}
		});
		return convertView;
	}
}
