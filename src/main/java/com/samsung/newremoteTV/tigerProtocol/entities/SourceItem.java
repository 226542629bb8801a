/*
 * Models one widget entry parsed from source metadata: string attributes, title and URL lists,
 * icons and, for table widgets, a grid of Column cells. getItemType maps the type string to a
 * numeric widget code, and getViewTypeCount and getViewCount size a list view from the type and
 * the table. equivalent compares two items by structure: type and voice for every widget and, for
 * tables only, select, header flag, row count and first-row cell sizes. The table helpers read the
 * first cell of the first row, so a table item needs a non-empty first row before they run.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.tigerProtocol.SourceItemsAdapter;
import com.samsung.newremoteTV.tigerProtocol.StringComparator;

import java.util.ArrayList;
import java.util.HashMap;

public class SourceItem extends MetaDataItem {
	public SourceItem() {
	}

	private SourceItemsAdapter.AdapterNotifier _adapterNotifier;

	// ***** Identifier
	private String _identifier;

	public void setIdentifier(String identifier) {
		this._identifier = identifier;
	}

	public String getIdentifier() {
		return _identifier;
	}

	// ***** type
	private String _type;

	public void setType(String type) {
		this._type = type;
	}

	/**
	 * Outer list has one entry per row, as getViewCount counts it, and each inner list holds that
	 * row's cells. It stays null until set_table runs, and the table helpers below use it without
	 * a null check.
	 */
	public ArrayList<ArrayList<Column>> get_table() {
		return _table;
	}

	public void set_table(ArrayList<ArrayList<Column>> _table) {
		this._table = _table;
	}

	public String getType() {
		return _type;
	}

	// ***** Title
	private String _title;

	public void setTitle(String title) {
		this._title = title;
	}

	public String getTitle() {
		return _title;
	}

	// ***** Name
	private String _name;

	public void setName(String name) {
		this._name = name;
	}

	public String getName() {
		return _name;
	}

	// ***** onClick
	private String _onClick;

	public void setOnClick(String onClick) {
		this._onClick = onClick;
	}

	public String getOnClick() {
		return _onClick;
	}

	// ***** onTrue
	private String _onTrue;

	public void setOnTrue(String _onTrue) {
		this._onTrue = _onTrue;
	}

	public String getOnTrue() {
		return _onTrue;
	}

	// ***** description
	private String _description;

	public void setDescription(String description) {
		this._description = description;
	}

	public String getDescription() {
		return _description;
	}

	// ***** image
	private String _image;

	public void setImage(String image) {
		this._image = image;
	}

	public String getImage() {
		return _image;
	}

	// ***** url
	private String _url;

	public void setUrl(String url) {
		this._url = url;
	}

	public String getUrl() {
		return _url;
	}

	// ***** _multiTitles
	private ArrayList<String> _multiTitles = new ArrayList<String>();

	public void set_multiTitles(ArrayList<String> _multiTitles) {
		this._multiTitles = _multiTitles;
	}

	public ArrayList<String> get_multiTitles() {
		return _multiTitles;
	}

	// ***** _multiUrls
	private ArrayList<String> _multiUrls = new ArrayList<String>();

	public void set_multiUrls(ArrayList<String> _multiUrls) {
		this._multiUrls = _multiUrls;
	}

	public ArrayList<String> get_multiUrls() {
		return _multiUrls;
	}

	private int _default;

	public int getDefault() {
		return _default;
	}

	/**
	 * The field is a primitive, so the Integer argument is unboxed, and passing null throws
	 * NullPointerException.
	 */
	public void setDefault(Integer _default) {
		this._default = _default;
	}

	// ***** onFalse
	private String _onFalse;

	public void setOnFalse(String _onFalse) {
		this._onFalse = _onFalse;
	}

	public String getOnFalse() {
		return _onFalse;
	}

	// ***** mode
	private String _mode;

	public String getMode() {
		return _mode;
	}

	public void setMode(String _mode) {
		this._mode = _mode;
	}

	// ***** voice command
	private String _voice;
	private String _select;

	public String get_select() {
		return _select;
	}

	public void set_select(String select) {
		this._select = select;
	}

	public String getVoice() {
		return _voice;
	}

	public void setVoice(String _voice) {
		this._voice = _voice;
	}

	// ***** voice_select command
	private String _voice_select;

	public String getVoice_select() {
		return _voice_select;
	}

	public void setVoice_select(String _voice_select) {
		this._voice_select = _voice_select;
	}

	// *****items attr
	private int _items;

	public int getItems() {
		return _items;
	}

	public void setItems(int _items) {
		this._items = _items;
	}

	// ***** linebreakDescription
	private String _linebreakDescription;

	public String get_linebreakDescription() {
		return _linebreakDescription;
	}

	public void set_linebreakDescription(String _linebreakDescription) {
		this._linebreakDescription = _linebreakDescription;
	}

	// ***** linebreakTitle
	private String _linebreakTitle;

	public String get_linebreakTitle() {
		return _linebreakTitle;
	}

	public void set_linebreakTitle(String _linebreakTitle) {
		this._linebreakTitle = _linebreakTitle;
	}

	// ***** icon
	private String _title_icon;

	public String get_title_icon() {
		return _title_icon;
	}

	public void set_title_icon(String title_icon) {
		this._title_icon = title_icon;
	}

	// ***** _multiIcons
	private ArrayList<MultiIconItem> _multiIcons = new ArrayList<MultiIconItem>();

	public ArrayList<MultiIconItem> get_multiIcons() {
		return _multiIcons;
	}

	public void set_multiIcons(ArrayList<MultiIconItem> _multiIcons) {
		this._multiIcons = _multiIcons;
	}

	// ***** TABLE!!
	private ArrayList<ArrayList<Column>> _table;

	/**
	 * Non-static inner class, so every cell is bound to a SourceItem instance; with the
	 * package-private constructor, code outside this package creates cells through giveMe.
	 */
	public class Column {
		private String columnTitle = null;
		private String columnUrl = null;
		private boolean isHead = false;
		private String _size = null;

		Column() {

		}

		public boolean isHead() {
			return isHead;
		}

		public void setHead(boolean isHead) {
			this.isHead = isHead;
		}

		public void setColumnTitle(String _title) {
			this.columnTitle = _title;
		}

		public void setColumnUrl(String _url) {
			this.columnUrl = _url;
		}

		public String getColumnTitle() {
			return this.columnTitle;
		}

		public String getColumnUrl() {
			return this.columnUrl;
		}

		/**
		 * Cuts the text at the first percent sign, trims spaces and parses a whole number: "30%"
		 * gives 30, " 25 " gives 25, and "50 %" gives 50. An unset size yields 1, and text such as
		 * "abc" or "12.5%" throws NumberFormatException.
		 */
		public Integer get_size() {
			Integer length = 1;
			if (_size != null) {
				int _endIndex = _size.indexOf("%");
				String _sizeString = _size.substring(0, _endIndex < 0 ? _size.length() : _endIndex).trim();
				length = Integer.parseInt(_sizeString);
			}
			return length;
		}

		public void set_size(String _size) {
			this._size = _size;
		}
	}

	/**
	 * Creates an empty cell tied to this item; it is not added to the table, so the caller must
	 * place it in a row.
	 */
	public Column giveMe() {
		return new Column();
	}

	// *****selected attr
	private boolean _selected;

	public boolean get_selected() {
		return _selected;
	}

	/**
	 * Only "true" or "false", in any case, change the flag; any other text leaves the previous
	 * value, and null throws NullPointerException.
	 */
	public void set_selected(String _selected) {
		if (_selected.equalsIgnoreCase("true")) {
			this._selected = true;
		}
		if (_selected.equalsIgnoreCase("false")) {
			this._selected = false;
		}
	}

	// ***** item_table_select command
	private String _table_select;

	public String get_table_select() {
		return _table_select;
	}

	public void set_table_select(String table_select) {
		this._table_select = table_select;
	}

	/**
	 * Maps lower-cased widget type names to the numeric codes that getItemType returns; it is
	 * filled once when the class loads.
	 */
	private static HashMap<String, Integer> typeHashMap;
	static {
		typeHashMap = new HashMap<String, Integer>();
		typeHashMap.put("radiobutton", 1);
		typeHashMap.put("edit", 2);
		typeHashMap.put("button", 3);
		typeHashMap.put("twobutton", 4);
		typeHashMap.put("threebutton", 5);
		typeHashMap.put("imagedesc", 6);
		typeHashMap.put("icondesc", 7);
		typeHashMap.put("morebutton", 8);
		typeHashMap.put("combobox", 9);
		typeHashMap.put("normal", 10);
		typeHashMap.put("desc", 11);
		typeHashMap.put("image", 12);
		typeHashMap.put("group", 13);
		typeHashMap.put("text", 14);
		typeHashMap.put("password", 15);
        typeHashMap.put("picture", 16);
        typeHashMap.put("checkbox", 17);
        typeHashMap.put("score", 18);
        //for 4 digit type
        typeHashMap.put("4digit", 19);
        typeHashMap.put("codebox", 20);
        typeHashMap.put("album", 21);
	}

	/**
	 * Lower-cases the type before the lookup, so "Button" and "BUTTON" both give 3. A null type,
	 * or a name not in the map such as "table", logs a debug line and returns -1.
	 */
	public int getItemType() {
		int _type = -1;
		if (getType() == null) {
			WLog.d("tableadapter", "item type is null");
			return _type;
		}
		if (typeHashMap.containsKey(getType().toLowerCase())) {
			_type = typeHashMap.get(getType().toLowerCase());
		} else {
			WLog.d("tableadapter", "there is no such widget type: " + getType());
		}
		return _type;
	}

	/**
	 * Reads the head flag of the first cell in the first row only; a null table, an empty table or
	 * an empty first row throws.
	 */
	public boolean isHeadPresent() {
		return this.get_table().get(0).get(0).isHead();
	}

	/**
	 * For a table, returns 2 when the first cell is a header and 1 otherwise; any other type gives
	 * 0. The type must be set, since a null type throws NullPointerException.
	 */
	public int getViewTypeCount() {
		if (getType().equalsIgnoreCase("table")) {
			Column firstColumn = this.get_table().get(0).get(0);
			return firstColumn.isHead ? 2 : 1;
		} else {
			return 0;
		}
	}

	/**
	 * A table counts one view per row, so three rows give 3; every other type counts as a single
	 * view.
	 */
	public int getViewCount() {
		if (getType().equalsIgnoreCase("table")) {
			return this.get_table().size();
		} else {
			return 1;
		}
	}

	private ArrayList<Boolean> _row_selected = new ArrayList<Boolean>();

	public ArrayList<Boolean> get_row_selected() {
		return this._row_selected;
	}

	/**
	 * Appends to the end of the list in call order. Text other than "true" or "false", ignoring
	 * case, appends nothing, so later entries then sit one place earlier.
	 */
	public void set_row_selected(Integer index, String _selected) {
		if (_selected.equalsIgnoreCase("true")) {
			this._row_selected.add(true);
		}
		if (_selected.equalsIgnoreCase("false")) {
			this._row_selected.add(false);
		}
	}

	/**
	 * Compares structure, not content: type (ignoring case) and voice must match for every widget,
	 * and a non-table returns true at that point without looking at titles, URLs or other fields.
	 * This item's type must be set, because a null _type throws here.
	 */
	@Override
	public boolean equivalent(MetaDataItem metaDataSource) {
		if (!(metaDataSource instanceof SourceItem)) {
			return false;
		} else {
			SourceItem source = (SourceItem) metaDataSource;
			if (!_type.equalsIgnoreCase(source.getType())) {
				return false;
			}
			if (!StringComparator.stringsNullEqual(_voice, source._voice)) {
				return false;
			}

			if (!_type.equalsIgnoreCase("table")) {
				return true;
			}

			if (!StringComparator.stringsNullEqual(_select, source._select)) {
				return false;
			}

			// Both tables must be non-empty with a non-empty first row, or isHeadPresent throws.
			if (this.isHeadPresent() != source.isHeadPresent()) {
				return false;
			}

			// Row counts must match, but only the first row's layout is compared below; later rows
			// may differ in cell count or size and still pass.
			int thisTableSize = this.get_table().size();
			int thatTableSize = source.get_table().size();

			if (thisTableSize != thatTableSize) {
				return false;
			} else {
				ArrayList<SourceItem.Column> thisFirstColumns = this.get_table()
						.get(0);
				ArrayList<SourceItem.Column> thatFirstColumns = source
						.get_table().get(0);

				int thisFirstColumnsSize = thisFirstColumns.size();
				int thatFirstColumnsSize = thatFirstColumns.size();
				if (thisFirstColumnsSize != thatFirstColumnsSize) {
					return false;
				}

				// Sizes are compared after parsing, so "30%" and "30" match. First rows sized
				// "30%","70%" and "30","70" are equivalent, while "30%","70%" against "40%","60%"
				// fails at the first cell.
				for (int i = 0; i < thisFirstColumnsSize; i++) {
					Integer thisColumnSize = thisFirstColumns.get(i).get_size();
					Integer thatColumnSize = thatFirstColumns.get(i).get_size();
					if (!StringComparator
							.objectsEqual(thisColumnSize, thatColumnSize)) {
						return false;
					}
				}

				return true;
			}

		}
	}
}
