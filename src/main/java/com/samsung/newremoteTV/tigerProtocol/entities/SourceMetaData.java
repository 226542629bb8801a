/*
 * Holds the ordered source items for one menu id, plus an optional select value. getSelectedIndex
 * scans the items' selected flags. equivalent compares two menus by menu id, by whether select is
 * present, by item count, and then each item pair in order through SourceItem.equivalent.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class SourceMetaData extends MetaDataItem {

	// ***** sourceItems
	private ArrayList<SourceItem> _sourceItems = new ArrayList<SourceItem>();

	public SourceMetaData() {
	}

	public void set_sourceItems(ArrayList<SourceItem> _sourceItems) {
		this._sourceItems = _sourceItems;
	}

	public ArrayList<SourceItem> get_sourceItems() {
		return _sourceItems;
	}

	// *****menuId
	private String _menuId;

	public void set_menuId(String _menuId) {
		this._menuId = _menuId;
	}

	public String get_menuId() {
		return _menuId;
	}

	// ***** select
	private String _select;
    public String getSelect() {
        return _select;
    }
    public void setSelect(String select) {
            this._select = select;
    }
   
    /**
     * Scans every item and keeps the last selected index, so if items 1 and 3 are both selected it
     * returns 3; no selection, or an empty list, gives -1.
     */
    public int getSelectedIndex(){
        int _s = -1;
        int _l = _sourceItems.size();
        for (int i=0;i<_l; i++) {
                if (_sourceItems.get(i).get_selected() == true) {
                      _s = i;
                }
        }
        return _s;
    }

    @Override
	public boolean equivalent(MetaDataItem metaDataSource) {
		if (!(metaDataSource instanceof SourceMetaData)) {
			return false;
		} else {
			SourceMetaData source = (SourceMetaData) metaDataSource;
			// This menu's id must be set, since a null _menuId throws; a null id on the other side
			// just fails the match.
			boolean menuIdsEqual = this._menuId.equalsIgnoreCase(source
					.get_menuId());
			if (!menuIdsEqual)
				return false;

			if (this.selectAttributeDifferent(source))
				return false;

			int thisSourceItemSize = this._sourceItems.size();
			int thatSourceItemSize = source.get_sourceItems().size();
			if (thisSourceItemSize != thatSourceItemSize) {
				return false;
			} else {
				int size = this._sourceItems.size();
				for (int i = 0; i < size; i++) {
					SourceItem thisItem = this._sourceItems.get(i);
					SourceItem thatItem = source.get_sourceItems().get(i);
					if (!thisItem.equivalent(thatItem))
						return false;
				}
				return true;
			}
		}
	}

	/**
	 * Only presence matters: this is true when exactly one select is null, so "a" against "b"
	 * still counts as the same.
	 */
	private boolean selectAttributeDifferent(SourceMetaData source) {
		return (_select != null && source._select == null)
				|| (_select == null && source._select != null);
	}
}
