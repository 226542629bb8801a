/*
 * Turns an XML response into one of four metadata models: a menu, a source list, a message or a
 * loading notice. It is a SAX handler. startElement picks the mode from the root element, creates
 * the model objects and reads attributes into them, while characters gathers text into a shared
 * builder. endElement routes that text into the open item, using the active mode and the element
 * name, then clears the builder after every end tag. Flags such as _parsingMultiTitles mark an
 * open nested list, so titles and urls go into a temporary list rather than onto the item itself.
 * After parsing, getMetaData returns the model of the first mode found set, checked in the order
 * menu, source, message, loading.
 */
package com.samsung.newremoteTV.tigerProtocol;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.newremoteTV.tigerProtocol.entities.MultiIconItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceMetaData;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MetaDataParser extends DefaultHandler 
{

	/**
	 * Tag and attribute names are matched against the SAX local name, mostly with
	 * equalsIgnoreCase. Several constants share a value (TYPE and TYPE_ATTRIBUTE, ITEMS and
	 * ITEMS_ATTRIBUTE, ICON and ICON_ATTRIBUTE), so one name can act as both an element and an
	 * attribute.
	 */
	private static final String MESSAGE = "message";
	private static final String TEXT = "text";
	private static final String NAME = "name";
	private static final String ACTION = "action";
	private static final String BUTTON_NAMES = "buttonNames";
	private static final String BUTTON_URLS = "buttonURLs";

	private static final String LOADING = "loading";
	private static final String TYPE_ATTRIBUTE = "type";
	private static final String TABLE = "table";
	private static final String ROW = "row";
	private static final String COL = "col";

	private static final String MENU = "menu";
	private static final String MENU_ITEM = "menuItem";
	private static final String ID = "identifier";
	private static final String TYPE = "type";
	private static final String URL = "url";
	private static final String MULTI_TITLES = "multiTitles";
	private static final String MULTI_URLS = "multiURLs";
	private static final String HIDDEN_TITLES = "hiddenTitles";
	private static final String HIDDEN_URLS = "hiddenURLs";
	private static final String IMAGE = "image";
	private static final String DESCRIPTION = "description";
	private static final String ICON_ATTRIBUTE = "icon";
	private static final String LINEBREAK_ATTRIBUTE = "linebreak";
	private static final String MODE_ATTRIBUTE = "mode";
	private static final String VOICE_ATTRIBUTE = "voice";
	private static final String VOICE_SELECT_ATTRIBUTE = "voice_select";
	private static final String VOICE_DISPLAY_ATTRIBUTE = "voice_display";
	private static final String VOICE_MAXLIST_ATTRIBUTE = "voice_maxlist";
	private static final String ICON = "icon";
	private static final String TITLE = "title";
	private static final String ON_CLICK = "onclick";
	private static final String ON_TRUE = "ontrue";
	private static final String ON_FALSE = "onfalse";
	private static final String ON_EVENT = "onevent";
	private static final String ON_HISTORY = "onHistory";
	private static final String SOURCE = "source";
	private static final String SOURCE_ITEM = "sourceItem";
	private static final String DEFAULT_ATTRIBUTE = "default";
	private static final String SELECTED = "selected";
	private static final String SELECT = "select";
	private static final String SIZE_ATTRIBUTE = "size";
	private static final String ITEMS_ATTRIBUTE = "items";
	private static final String HEAD = "head";
	private static final String MENU_ID = "menuID";
	private static final String ITEMS = "items";

	/* Menu Models */
	private MenuMetaData _menu;
	/**
	 * Menu item being built between a menuItem start tag and its end tag, where it is appended to
	 * _menu's item list and reset to null.
	 */
	private MenuItem _currentMenuItem;

	/* Loading Models */
	private LoadingMetaData _loading;

	/* Source Models */
	private SourceMetaData _source;
	/**
	 * Source item being built from sourceItem start to sourceItem end. The head, row and col
	 * handlers always write to it, and the type, table, title and description handlers write to it
	 * when their attributes are present.
	 */
	private SourceItem _currentSourceItem;

	/* Other Models */
	private MessageMetaData _currentMessageItem;

	/**
	 * Text gathered since the last end tag. It is created in startDocument and emptied at the end
	 * of every endElement, so a parent element with children only sees the text after its last
	 * child.
	 */
	private StringBuilder builder;

	/**
	 * At most one of these is set per root element. endElement and getMetaData test them in the
	 * same order, menu first.
	 */
	private boolean _menuMode;
	private boolean _loadingMode;
	private boolean _sourceMode;
	private boolean _messageMode;
	/**
	 * Set when a nested list or table cell opens and cleared when it closes. While set, matching
	 * title, url, name or onclick text goes into _multiItems or the current column instead of onto
	 * the item.
	 */
	private boolean _parsingMultiUrls;
	private boolean _parsingMultiTitles;
	private boolean _parsingHiddenTitles;
	private boolean _parsingHiddenUrls;
	private boolean _parsingButtonNames;
	private boolean _parsingButtonUrls;
	private boolean _parsingTableTitles;
	private boolean _parsingTableUrls;

	/**
	 * Shared scratch list for whichever nested list is open. Each list's start tag replaces it,
	 * and its end tag hands it to the item and sets the field back to null.
	 */
	private ArrayList<String> _multiItems;
	/**
	 * Icons for multiTitles entries. Each is paired with the index its title will get in
	 * _multiItems.
	 */
	private ArrayList<MultiIconItem> _multiItemsTitleIcons;
	/**
	 * True while the cells of a head element are parsed and false for a row. It is copied onto
	 * each column when its title closes.
	 */
	private boolean isHead;
	/**
	 * Cell being filled between a col start tag and its title. It is obtained from the current
	 * source item rather than constructed here.
	 */
	private SourceItem.Column column = null;
	/**
	 * Cells of the head or row being parsed. The list is added to table as soon as the row opens,
	 * so cells added later appear in table too.
	 */
	private ArrayList<SourceItem.Column> columns;
	/**
	 * Rows of the current table element, in document order. It is handed to the source item when
	 * the table closes.
	 */
	private ArrayList<ArrayList<SourceItem.Column>> table;

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException 
	{
		super.characters(ch, start, length);
		// SAX may deliver one text node in several chunks, so each chunk is appended rather than
		// replacing earlier ones.
		builder.append(ch, start, length);
	}


	@Override
	public void startDocument() throws SAXException 
	{
		super.startDocument();
		// Only the builder and the four mode flags are reset here. The _parsing flags, models and
		// table state keep whatever they held before.
		builder = new StringBuilder();
		_menuMode = false;
		_sourceMode = false;
		_messageMode = false;
		_loadingMode = false;
	}

	@Override
	public void endDocument() throws SAXException 
	{
		super.endDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException 
	{
		super.startElement(uri, localName, qName, attributes);

		// The root element sets the mode and creates the model. Later child tags are only routed
		// by the mode flags in endElement.
		if(localName.equalsIgnoreCase(MENU)) 
		{
			_menuMode = true;
			_menu = new MenuMetaData();
		} 
		else if(localName.equalsIgnoreCase(MENU_ITEM)) 
		{
			_currentMenuItem = new MenuItem();
		} 
		else if(localName.equalsIgnoreCase(SOURCE))
		{
			_sourceMode = true;
			_source = new SourceMetaData();
		} 
		else if(localName.equalsIgnoreCase(SOURCE_ITEM)) 
		{
			_currentSourceItem = new SourceItem();
		}
		else if(localName.equalsIgnoreCase(TYPE)) 
		{
			// Attributes on a type element are all written to _currentSourceItem, so such a type
			// element must sit inside a sourceItem.
			if(attributes.getValue(DEFAULT_ATTRIBUTE) != null) 
			{
				try
				{
					// A numeric default is used as is, e.g. default="2" gives 2. A value that does
					// not parse falls to the catch block.
					_currentSourceItem.setDefault(new Integer(attributes.getValue(DEFAULT_ATTRIBUTE)));
				}
				catch(Exception e)
				{
				WLog.e("MetaDataParser", "Could not parse DEFAULT ATTRIBUTE"); 
				// The non-numeric fallback maps "true" to 1 and any other text to 0, e.g.
				// default="yes" gives 0.
				if(attributes.getValue(DEFAULT_ATTRIBUTE).equals("true")) {
					_currentSourceItem.setDefault(1);
					} else {
					_currentSourceItem.setDefault(0);
					}
				}
			}
			if(attributes.getValue(SELECTED) != null) 
			{
				try
				{
					_currentSourceItem.set_selected(attributes.getValue(SELECTED));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse SELECTED ATTRIBUTE"); 
					_currentSourceItem.set_selected("false");
				}
			}
			if(attributes.getValue(MODE_ATTRIBUTE) != null) 
			{
				try 
				{
					_currentSourceItem.setMode(attributes.getValue(MODE_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse MODE ATTRIBUTE"); 
					_currentSourceItem.setMode("");
				}
			}
			if(attributes.getValue(ITEMS_ATTRIBUTE) != null) 
			{
				try 
				{
					// Parsed as an integer. A value such as "many" throws, and the catch stores 0
					// instead.
					_currentSourceItem.setItems((new Integer(attributes.getValue(ITEMS_ATTRIBUTE))));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse ITEMS ATTRIBUTE"); 
					_currentSourceItem.setItems(0);
				}
			}
			if(attributes.getValue(VOICE_ATTRIBUTE) != null) 
			{
				try 
				{
					_currentSourceItem.setVoice(attributes.getValue(VOICE_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse VOICE_ATTRIBUTE"); 
					_currentSourceItem.setVoice(null);
				}
			}
			if (attributes.getValue(VOICE_SELECT_ATTRIBUTE) != null) 
			{
				try 
				{
					_currentSourceItem.setVoice_select(attributes.getValue(VOICE_SELECT_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse VOICE_SELECT_ATTRIBUTE"); 
					_currentSourceItem.setVoice_select(null);
				}
			}
		} 
		else if(localName.equalsIgnoreCase(MULTI_TITLES)) 
		{
			// Starts fresh title and icon lists. Titles closing before multiTitles ends are
			// collected here instead of becoming the item's own title.
			_parsingMultiTitles = true;
			_multiItems = new ArrayList<String>();
			_multiItemsTitleIcons = new ArrayList<MultiIconItem>();
		} 
		else if(localName.equalsIgnoreCase(TABLE))
		{
			if (attributes.getValue(SELECT) != null)
			{
				try
				{
					_currentSourceItem.set_table_select(attributes.getValue(SELECT));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse SELECT ATTRIBUTE"); 
					_currentSourceItem.set_table_select(null);
				}
			}
			// A new row list for each table element. Rows from an earlier table are not carried
			// over.
			table = new ArrayList<>();
		} 
		else if(localName.equals(HEAD)) 
		{
			isHead = true;
			columns = new ArrayList<>();
			// The row is registered before any of its cells are parsed. It gets a "false" selected
			// entry keyed by its position in table, which a later selected element overwrites.
			table.add(columns);
			_currentSourceItem.set_row_selected(table.indexOf(columns), "false");
		} 
		else if(localName.equalsIgnoreCase(ROW))
		{
			isHead = false;
			columns = new ArrayList<>();
			table.add(columns);
			_currentSourceItem.set_row_selected(table.indexOf(columns), "false");
		} 
		else if(localName.equalsIgnoreCase(COL)) 
		{
			// Both flags are set so the first title and first url closing inside this col fill the
			// column. Each flag is cleared once it is used.
			column = _currentSourceItem.giveMe();
			if (attributes.getValue(SIZE_ATTRIBUTE) != null) 
			{
				try
				{
					column.set_size(attributes.getValue(SIZE_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse SIZE ATTRIBUTE"); 
					column.set_size(null);
				}
			}

			_parsingTableTitles = true;
			_parsingTableUrls = true;
		}
		else if(localName.equalsIgnoreCase(TITLE)) 
		{
			if(attributes.getValue(LINEBREAK_ATTRIBUTE) != null) 
			{
				try
				{
					_currentSourceItem.set_linebreakTitle(attributes.getValue(LINEBREAK_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse LINEBREAK_ATTRIBUTE"); 
					_currentSourceItem.set_linebreakTitle(null);
				}
			}
			/* Title icons are only collected inside multiTitles */
			if(attributes.getValue(ICON_ATTRIBUTE) != null) 
			{
				try
				{
					// The icon is kept only inside multiTitles. Its index is the count of titles
					// collected so far, e.g. with two titles already stored the icon is tied to
					// index 2, the slot this title takes when it closes.
					if(_parsingMultiTitles) 
					{
						_multiItemsTitleIcons.add(new MultiIconItem(_multiItems.size(), attributes.getValue(ICON_ATTRIBUTE).trim()));
					}
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse ICON_ATTRIBUTE"); 
					_currentSourceItem.set_title_icon(null);
				}
			}
		} 
		else if(localName.equalsIgnoreCase(DESCRIPTION)) 
		{
			if (attributes.getValue(LINEBREAK_ATTRIBUTE) != null) 
			{
				try
				{
					_currentSourceItem.set_linebreakDescription(attributes.getValue(LINEBREAK_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse LINEBREAK_ATTRIBUTE"); 
					_currentSourceItem.set_linebreakDescription(null);
				}
			}
		} 
		else if(localName.equalsIgnoreCase(MULTI_URLS))
		{
			// Each of these list starts replaces _multiItems. Only one such list can be collected
			// at a time.
			_parsingMultiUrls = true;
			_multiItems = new ArrayList<String>();
		} 
		else if(localName.equalsIgnoreCase(HIDDEN_TITLES)) 
		{
			_parsingHiddenTitles = true;
			_multiItems = new ArrayList<String>();
		} 
		else if(localName.equalsIgnoreCase(HIDDEN_URLS)) 
		{
			_parsingHiddenUrls = true;
			_multiItems = new ArrayList<String>();
		} 
		else if(localName.equalsIgnoreCase(BUTTON_NAMES))
		{
			_parsingButtonNames = true;
			_multiItems = new ArrayList<String>();
		} 
		else if(localName.equalsIgnoreCase(BUTTON_URLS))
		{
			_parsingButtonUrls = true;
			_multiItems = new ArrayList<String>();
		} 
		else if(localName.equalsIgnoreCase(MESSAGE))
		{
			// Message mode keeps a single message item, which getMetaData returns directly.
			_messageMode = true;
			_currentMessageItem = new MessageMetaData();
		}
		else if(localName.equalsIgnoreCase(NAME))
		{
			if(attributes.getValue(TYPE_ATTRIBUTE) != null) 
			{
				try
				{
					// The type attribute of a name element is stored on the message item, whether
					// or not the name sits inside buttonNames.
					_currentMessageItem.set_type(attributes.getValue(TYPE_ATTRIBUTE));
				}
				catch(Exception e)
				{
					WLog.e("MetaDataParser", "Could not parse TYPE ATTRIBUTE"); 
					_currentMessageItem.set_type(null);
				}
			}
		}
		else if(localName.equalsIgnoreCase(LOADING)) 
		{
			_loadingMode = true;
			_loading = new LoadingMetaData();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException 
	{
		super.endElement(uri, localName, qName);

		// The mode chosen at the root decides how every later end tag is read. The same element
		// name, e.g. title, is handled differently in each branch.
		if(_menuMode) 
		{
			if(localName.equalsIgnoreCase(MENU))
			{
				/* Closing root tag needs no handling */
			} 
			else if(localName.equalsIgnoreCase(MENU_ITEM)) 
			{
				_menu.get_menuItems().add(_currentMenuItem);
				_currentMenuItem = null;
			}
			else if(localName.equalsIgnoreCase(ID)) 
			{
				// Text is trimmed because the builder also holds the whitespace between the
				// previous end tag and this element.
				_currentMenuItem.setIdentifier(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(TYPE))
			{
				_currentMenuItem.setType(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(TITLE)) 
			{
				// Inside multiTitles or hiddenTitles the title becomes a list entry. Otherwise it
				// is the menu item's own title, and a later title overwrites an earlier one.
				if(_parsingMultiTitles || _parsingHiddenTitles)
				{
					_multiItems.add(builder.toString().trim());
				} 
				else 
				{
					_currentMenuItem.setTitle(builder.toString().trim());
				}
			} 
			else if(localName.equalsIgnoreCase(URL)) 
			{
				if(_parsingMultiUrls || _parsingHiddenUrls) 
				{
					_multiItems.add(builder.toString().trim());
				} 
				else
				{
					_currentMenuItem.setUrl(builder.toString().trim());
				}
			} 
			else if(localName.equalsIgnoreCase(NAME))
			{
				_currentMenuItem.setName(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ICON)) 
			{
				_currentMenuItem.setIcon(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ON_CLICK)) 
			{
				_currentMenuItem.setOnClick(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ON_EVENT)) 
			{
				_currentMenuItem.setOnEvent(builder.toString().trim());
			}
			else if(localName.equalsIgnoreCase(ON_HISTORY)) 
			{
				_currentMenuItem.setOnHistory(builder.toString().trim());
			}
			else if(localName.contains(MULTI_TITLES)) 
			{
				// Reached for any local name containing multiTitles, compared case-sensitively,
				// unlike the equalsIgnoreCase checks around it. The collected list moves to the
				// item.
				_parsingMultiTitles = false;
				_currentMenuItem.set_multiTitles(_multiItems);
				_multiItems = null;
			} 
			else if(localName.equalsIgnoreCase(MULTI_URLS)) 
			{
				_parsingMultiUrls = false;
				_currentMenuItem.set_multiUrls(_multiItems);
				_multiItems = null;
			} 
			else if(localName.contains(HIDDEN_TITLES))
			{
				_parsingHiddenTitles = false;
				_currentMenuItem.set_hiddenTitles(_multiItems);
				_multiItems = null;

			} 
			else if(localName.equalsIgnoreCase(HIDDEN_URLS)) 
			{
				_parsingHiddenUrls = false;
				_currentMenuItem.set_hiddenUrls(_multiItems);
				_multiItems = null;
			}
		} 
		else if(_sourceMode) 
		{
			if(localName.equalsIgnoreCase(SOURCE)) 
			{
				/* Closing root tag needs no handling */
			}
			else if(localName.equalsIgnoreCase(SELECT))
			{
				// Stored on the source model and copied onto each source item when that item
				// closes. Items that close before the select element do not get it.
				_source.setSelect(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(SOURCE_ITEM)) 
			{
				// The finished source item is appended in document order.
				_source.get_sourceItems().add(_currentSourceItem);
				_currentMenuItem = null;

				if(_source.getSelect() != null) 
				{
					_currentSourceItem.set_select(_source.getSelect());
				}
			} 
			else if(localName.equalsIgnoreCase(MENU_ID)) 
			{
				_source.set_menuId(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ID))
			{
				_currentSourceItem.setIdentifier(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(TYPE))
			{
				_currentSourceItem.setType(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(TABLE)) 
			{
				// The same table list that head and row filled, now attached to the item.
				_currentSourceItem.set_table(table);
			} 
			else if(localName.equalsIgnoreCase(SELECTED))
			{
				// Replaces the "false" placeholder stored for the current row with this element's
				// text. The row is located by the position of columns in table.
				_currentSourceItem.get_row_selected().remove(table.indexOf(columns));
				_currentSourceItem.set_row_selected(table.indexOf(columns), builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(TITLE)) 
			{
				if(_parsingTableTitles) 
				{
					// The markup arrives as literal text, escaped or in CDATA. &nbsp; becomes a
					// space, and <br>, <b>, <p> and a backslash-n pair each become a newline, e.g.
					// "A<br>B" becomes "A" newline "B". The finished column is then added to the
					// current row.
					column.setColumnTitle(builder.toString()
							.replace("&nbsp;", " ")
							.replace("<br>", "\n")
							.replace("<b>","\n")
							.replace("<p>","\n")
							.replace("\\n", "\n")
							.trim());
					column.setHead(isHead);
					columns.add(column);
					_parsingTableTitles = false;
				} 
				else if(!_parsingMultiTitles) 
				{
					// The source item's own title, used when no table cell or multiTitles list is
					// open. It gets the same conversions plus "<br />".
					_currentSourceItem.setTitle(builder.toString()
							.replace("&nbsp;", " ")
							.replace("<br>", "\n")
							.replace("<b>","\n")
							.replace("<p>","\n")
							.replace("\\n", "\n")
							.replace("<br />", "\n")
							.trim());
				} 
				else 
				{
					// Inside multiTitles the raw trimmed text is collected without markup
					// conversion.
					_multiItems.add(builder.toString().trim());
				}

			} 
			else if(localName.equalsIgnoreCase(COL))
			{
				// Clears both flags even if the col had no title or url, so later titles and urls
				// go back to the item.
				_parsingTableTitles = false;
				_parsingTableUrls = false;
			} 
			else if(localName.equalsIgnoreCase(DESCRIPTION))
			{
				WLog.d("SSEO_Check","Description!!");
				// Converts the same markup to spaces and newlines before storing the text as the
				// item's description.
				_currentSourceItem.setDescription(builder.toString()
						.replace("&nbsp;", " ")
						.replace("<br />", "\n")
						.replace("<br>", "\n")
						.replace("<p>","\n")
						.replace("<b>","\n")
						.replace("\\n", "\n")
						.trim());
			} 
			else if(localName.equalsIgnoreCase(NAME))
			{
				_currentSourceItem.setName(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(IMAGE)) 
			{
				_currentSourceItem.setImage(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(URL)) 
			{
				if(_parsingTableUrls) 
				{
					// Only the first url in a col fills the column. Any further url in the same
					// col falls through to the item or the multi list.
					column.setColumnUrl(builder.toString().trim());
					_parsingTableUrls = false;
				} 
				else if(!_parsingMultiUrls) 
				{
					_currentSourceItem.setUrl(builder.toString().trim());
				} 
				else 
				{
					_multiItems.add(builder.toString().trim());
				}
			} 
			else if(localName.equalsIgnoreCase(ON_CLICK)) 
			{
				_currentSourceItem.setOnClick(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ON_TRUE)) 
			{
				_currentSourceItem.setOnTrue(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ON_FALSE)) 
			{
				_currentSourceItem.setOnFalse(builder.toString().trim());
			} 
			else if(localName.contains(MULTI_TITLES)) 
			{
				_parsingMultiTitles = false;
				// The icons gathered in startElement travel with their titles. Each icon index
				// points into this list.
				_currentSourceItem.set_multiTitles(_multiItems);
				_currentSourceItem.set_multiIcons(_multiItemsTitleIcons);
				_multiItems = null;
				_multiItemsTitleIcons = null;
			} 
			else if(localName.equalsIgnoreCase(MULTI_URLS)) 
			{
				_parsingMultiUrls = false;
				_currentSourceItem.set_multiUrls(_multiItems);
				_multiItems = null;
			}
		} 
		else if(_messageMode)
		{
			if(localName.equalsIgnoreCase(MESSAGE)) 
			{
				/* Closing root tag needs no handling */
			} 
			else if(localName.equalsIgnoreCase(TITLE)) 
			{
				// Message titles and texts get the same markup conversion as source descriptions.
				_currentMessageItem.set_title(builder.toString()
						.replace("&nbsp;", " ")
						.replace("<br />", "\n")
						.replace("<br>", "\n")
						.replace("<b>","\n")
						.replace("<p>","\n")
						.replace("\\n", "\n")
						.trim());
			} 
			else if(localName.equalsIgnoreCase(TEXT)) 
			{
				WLog.d("SSEO_Check","Message Text!!");
				_currentMessageItem.set_text(builder.toString()
						.replace("&nbsp;", " ")
						.replace("<br />", "\n")
						.replace("<br>", "\n")
						.replace("<b>","\n")
						.replace("<p>","\n")
						.replace("\\n", "\n")
						.trim());
			} 
			else if(localName.equalsIgnoreCase(NAME)) 
			{
				if(_parsingButtonNames) 
				{
					// Every space is removed, e.g. " OK Now " becomes "OKNow". A name outside
					// buttonNames is dropped.
					_multiItems.add(builder.toString().replace(" ", "").trim());
				}
			} 
			else if(localName.equalsIgnoreCase(ACTION)) 
			{
				// The action text is stored as is, apart from trimming.
				_currentMessageItem.set_action(builder.toString().trim());
			} 
			else if(localName.equalsIgnoreCase(ON_CLICK)) 
			{
				if(_parsingButtonUrls) 
				{
					// Button onclick values are collected in document order. Entry n is meant to
					// line up with button name n.
					_multiItems.add(builder.toString().replace(" ", "").trim());
				}
			} 
			else if(localName.equalsIgnoreCase(BUTTON_NAMES)) 
			{
				_parsingButtonNames = false;
				_currentMessageItem.set_buttonNames(_multiItems);
				_multiItems = null;
			} 
			else if(localName.equalsIgnoreCase(BUTTON_URLS))
			{
				_parsingButtonUrls = false;
				_currentMessageItem.set_buttonUrls(_multiItems);
				_multiItems = null;
			}
		}
		else if(_loadingMode) 
		{
			if(localName.equalsIgnoreCase(TITLE)) 
			{
				// The loading notice only reads title and type. Other tags inside it are ignored.
				_loading.setTitle(builder.toString().replace("&nbsp;", " ")
						.replace("<br />", "\n")
						.replace("<br>", "\n")
						.replace("<b>","\n")
						.replace("<p>","\n")
						.replace("\\n", "\n")
						.trim());
			} 
			else if(localName.equalsIgnoreCase(TYPE)) 
			{
				_loading.setType(builder.toString().trim());
			}
		}

		/* Clear XML Text Builder */
		builder.setLength(0); 
	}

	/**
	 * Specific Getter that returns the relevant MetaDataItem that has been parsed based on the MetaDataParser state
	 * @return the parsed item, or null if no known root element was found
	 */
	public MetaDataItem getMetaData() 
	{
		// Stays null when the root element matched none of the four known tags.
		MetaDataItem data = null;
		if(_menuMode)
		{
			data = _menu;
		} 
		else if(_sourceMode) 
		{
			data = _source;
		} 
		else if(_messageMode) 
		{
			data = _currentMessageItem;
		} 
		else if(_loadingMode) 
		{
			data = _loading;
		}
		return data;
	}
}
