/*
 * Builds a full-width spinner row whose entries are the item's multiTitles, each optionally shown
 * with an icon downloaded from the web. Each fill gives the spinner a new IconAdapter, selects the
 * entry at the item's default and listens for choices. The item's default doubles as the last
 * selection: the listener compares each reported position with it and sends the multiUrl only for
 * a different one, then stores that position. So the item's multiUrls must hold an entry for every
 * title position.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MultiIconItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

import java.util.ArrayList;

public class ComboBoxBuilderBehavior implements WidgetBuilderBehavior {

	//spinner entries: the multiTitles, each with the icon given by its title's icon attribute
	private class IconAdapter extends ArrayAdapter<String> {
		/**
		 * Each entry gives a list position and an icon URL; rows look up their icon here by
		 * position.
		 */
		private ArrayList<MultiIconItem> _icons;
		private IActionProvider _actionProvider;

		public IconAdapter(Context context, SourceItem sourceItem, IActionProvider actionProvider) {
			// The titles list is the adapter's data, shown in the text view of each row layout.
			super(context, R.layout.spinner_with_icon_item, R.id.text1, sourceItem.get_multiTitles());
			setDropDownViewResource(R.layout.simple_spinner_dropdown_item_with_icon);
			_icons = sourceItem.get_multiIcons();
			_actionProvider = actionProvider;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The closed spinner and its drop-down rows both pass through setIcon, so both show
			// the same icon.
			return setIcon(position, super.getView(position, convertView, parent));
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return setIcon(position, super.getDropDownView(position, convertView, parent));
		}

		/**
		 * The icon is hidden first because the row view may be a reused one still showing another
		 * row's icon. Then every icon entry whose position equals this row's position shows the
		 * icon and downloads into it. For example, with icons at positions 0 and 2, row 1 shows no
		 * icon.
		 */
		private View setIcon(int position, View itemView) {
			ImageView icon = (ImageView) itemView.findViewById(R.id.icon1);
			icon.setVisibility(View.GONE);
			for (MultiIconItem iconItem : _icons) {
				if (iconItem.get_positionInList() == position) {
					icon.setVisibility(View.VISIBLE);
					ImageFromWeb.getInstance().downloadBitmap(iconItem.get_iconUrl(), icon, _actionProvider);
				}
			}
			return itemView;
		}
	}

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {
		View convertView = new Spinner(context);
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return convertView;
	}

	@Override
	public View fillWidgetView(final SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProviderFinal) {
		Spinner spinner = (Spinner) convertView;
		if (sourceItem.getTitle() != null) {
			spinner.setPrompt(sourceItem.getTitle());
		}
		// A new adapter on every fill binds the spinner to this item's titles and icons.
		spinner.setAdapter(new IconAdapter(context, sourceItem, actionProviderFinal));
		//the default attribute is the index of the selected entry
		spinner.setSelection(sourceItem.getDefault());
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				//the selection the spinner reports on layout is the current one: send only a new choice
				if (position != sourceItem.getDefault()) {
					// The default is updated before sending, so a later report of the same
					// position sends nothing. For example, with default 1 and a pick of 3, the
					// default becomes 3 and multiUrls entry 3 is sent.
					sourceItem.setDefault(position);
					actionProviderFinal.sendAction(sourceItem.get_multiUrls().get(position));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		return convertView;
	}
}
