package com.samsung.newremoteTV.tigerProtocol;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * List of the source items. Keeps the item that is selected in a "single" select list,
 * so that the widget behaviors can unselect it when another item is selected.
 */
public class ReordableSourceListView extends ListView {

	private boolean _hasSelectedItem;
	private String _identifierOfSelectedItem;

	public ReordableSourceListView(Context context) {
		super(context);
	}

	public void setSelectedItem(boolean hasSelectedItem) {
		this._hasSelectedItem = hasSelectedItem;
	}

	public boolean hasSelectedItem() {
		return _hasSelectedItem;
	}

	public void setIdentifierOfSelectedItem(String identifier) {
		this._identifierOfSelectedItem = identifier;
	}

	public String getIdentifierOfSelectedItem() {
		return _identifierOfSelectedItem;
	}

	/**
	 * Marks the selected item unselected, unless it is the chosen one, whether its row is on screen or not.
	 */
	public void unselectSelectedItem(SourceItem chosen) {
		for (int i = 0; i < getCount(); i++) {
			SourceItem item = (SourceItem) getItemAtPosition(i);
			if (item != chosen && StringComparator.objectsEqual(_identifierOfSelectedItem, item.getIdentifier())) {
				item.set_selected("false");
			}
		}
	}

	/**
	 * @return the check box of the row on screen that shows the item with this identifier
	 *         (rows are tagged with R.id.key_identifier), or null if it is scrolled out of view
	 */
	public View getVisibleSelectedItem(String identifier) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View row = getChildAt(i);
			if (StringComparator.objectsEqual(identifier, row.getTag(R.id.key_identifier))) {
				return row.findViewById(R.id.checkLayout);
			}
		}
		return null;
	}
}
