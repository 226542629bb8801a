/*
 * Shows the items of a source as a list in the widgets holder and sets the category label from the
 * menu id. draw either refills the current adapter, keeping the list and its scroll position, or
 * removes everything and builds a new list and adapter that share one WidgetBuilder. clear forgets
 * the shown metadata, so the next draw builds anew.
 */
package com.samsung.newremoteTV.tigerProtocol;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceMetaData;
import com.samsung.newremoteTV.tigerProtocol.widgets.WidgetBuilder;

import java.util.Hashtable;

/**
 * Draws the items of a source into the widgets holder, as a list whose rows
 * are built by the WidgetBuilder.
 */
public class SourceItemsBuilder extends TiggerViewBuilder {

	private Hashtable<String, String> _menuItemsId;
	private WidgetBuilder _widgetBuilder;
	private ReordableSourceListView _listView;
	private SourceItemsAdapter _adapter;
	private SourceMetaData _sourceMetaData;

	public SourceItemsBuilder(LinearLayout bottomMenuHolder,
			LinearLayout topMenuHolder,
			LinearLayout menuControlsHolder,
			LinearLayout widgetsHolder,
			LinearLayout dragHolder,
			Context context,
			IActionProvider actionProvider,
			EventProvider eventProvider,
			TextView categoryHolder,
			Hashtable<String, String> menuItemsId) {
		super(bottomMenuHolder,
				topMenuHolder,
				menuControlsHolder,
				widgetsHolder,
				dragHolder,
				context,
				actionProvider,
				categoryHolder);
		this._menuItemsId = menuItemsId;
		this._widgetBuilder = new WidgetBuilder(context, actionProvider, eventProvider);
	}

	@Override
	public void draw(MetaDataItem data) {
		SourceMetaData sourceMetaData = (SourceMetaData) data;
		onSourceChanged(sourceMetaData.get_menuId());

		// the same source again (e.g. after a selection): keep the list and its scroll position,
		// only refill the rows
		if (_sourceMetaData != null && _listView.getParent() == this._widgetsHolder
				&& _sourceMetaData.equivalent(sourceMetaData)) {
			_sourceMetaData = sourceMetaData;
			// The selection state of the old rows is dropped before the new items are shown.
			_listView.setSelectedItem(false);
			_listView.setIdentifierOfSelectedItem(null);
			_adapter.setSourceItems(sourceMetaData.get_sourceItems());
			return;
		}

		this._widgetsHolder.removeAllViews();
		_sourceMetaData = sourceMetaData;

		_listView = new ReordableSourceListView(this._context);
		_listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		_listView.setItemsCanFocus(true);
		_adapter = new SourceItemsAdapter(sourceMetaData.get_sourceItems(), _widgetBuilder);
		_listView.setAdapter(_adapter);

		// refresh the rows when an image they show has been downloaded
		ImageFromWeb.getInstance().setAdapterNotifier(new SourceItemsAdapter.AdapterNotifier() {
			@Override
			public void onDataChanged() {
				_adapter.notifyDataSetChanged();
			}
		});

		// show the selected item
		int selectedIndex = sourceMetaData.getSelectedIndex();
		if (selectedIndex != -1) {
			// The item index is mapped to a row, since a table takes one row per table row: with a
			// three-row table first, item 1 is at row 3.
			_listView.setSelection(_adapter.getPosition(sourceMetaData.get_sourceItems().get(selectedIndex)));
		}

		this._widgetsHolder.addView(_listView);
	}

	@Override
	public void clear() {
		this._widgetsHolder.removeAllViews();
		_sourceMetaData = null;
	}

	@Override
	public void onSourceChanged(String menuId) {
		this._categoryHolder.setText(_menuItemsId.get(menuId));
		// The tag keeps the menu id next to the label it set.
		this._categoryHolder.setTag(menuId);
	}
}
