/*
 * Runs small XML strings through android.util.Xml into a MetaDataParser and checks the
 * MetaDataItem it returns, with Robolectric providing the Android Xml class on the JVM. Every test
 * goes through parse; menuItem and sourceItems cast its result, so a document of the wrong kind
 * fails with ClassCastException. The tests cover which element picks the result type, how names
 * match, trimming and entity cleanup, source attributes, table heads and row selection, and
 * message and loading fields.
 */
package com.samsung.newremoteTV.tigerProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.samsung.newremoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules by which MetaDataParser reads the TV's metadata documents, parsed as the app parses them. */
@RunWith(RobolectricTestRunner.class)
public class MetaDataParserTest {
	/**
	 * Nested elements show the precedence: menu beats source, source beats message, message beats
	 * loading, and a document with none of these yields null.
	 */
	@Test
	public void anyMenuElementMakesAMenuThenSourceThenMessageThenLoading() throws Exception {
		assertTrue(parse("<loading><type>open</type></loading>") instanceof LoadingMetaData);
		assertTrue(parse("<loading><message/></loading>") instanceof MessageMetaData);
		assertTrue(parse("<message><source/></message>") instanceof SourceMetaData);
		assertTrue(parse("<source><menu/></source>") instanceof MenuMetaData);
		assertNull(parse("<tv><title>none</title></tv>"));
	}

	/**
	 * Element names match regardless of case, with the exceptions this test pins down.
	 */
	@Test
	public void namesIgnoreCaseSaveHeadAndTheEndOfATitleList() throws Exception {
		// With an upper-case MULTITITLES, the expected result is an empty title list and a null
		// title, even though the later title element is lower-case.
		MenuItem item = menuItem("<MENU><MenuItem><IDENTIFIER>a</IDENTIFIER><TYPE>media</TYPE><OnClick>go</OnClick>"
				+ "<MULTITITLES><title>A</title></MULTITITLES><title>T</title></MenuItem></MENU>");
		assertEquals("a", item.getIdentifier());
		assertEquals("media", item.getType());
		assertEquals("go", item.getOnClick());
		assertTrue(item.get_multiTitles().isEmpty());
		assertNull(item.getTitle());

		// An upper-case HEAD is not taken as a head, so its column joins the open row: one row of
		// two columns, the second not a head.
		SourceItem table = sourceItems("<source><sourceItem><type>table</type><table><row><col><title>1</title></col></row>"
				+ "<HEAD><col><title>No</title></col></HEAD></table></sourceItem></source>").get(0);
		assertEquals(1, table.get_table().size());
		assertEquals(2, table.get_table().get(0).size());
		assertFalse(table.get_table().get(0).get(1).isHead());

		// An identifier outside any menuItem has no item to land in, and the parse throws
		// NullPointerException.
		assertThrows(NullPointerException.class, () -> parse("<menu><identifier>outside</identifier></menu>"));
	}

	/**
	 * Fields are trimmed (" kbd " becomes "kbd"), and the title and url outside the four lists go
	 * to their own fields.
	 */
	@Test
	public void aMenuItemTakesItsTrimmedFieldsAndItsUrlBesideItsTitle() throws Exception {
		MenuItem item = menuItem("<menu><menuItem><identifier> kbd </identifier><type>qwerty</type><name>Keys</name>"
				+ "<icon>img/k.png</icon><onEvent>kbd?text=[text]</onEvent><onHistory>a &amp;amp; b</onHistory>"
				+ "<multiTitles><title>One</title></multiTitles><multiURLs><url>one?</url></multiURLs>"
				+ "<hiddenTitles><title>Help</title></hiddenTitles><hiddenURLs><url>help?</url></hiddenURLs>"
				+ "<title>Type</title><url>then?url</url></menuItem></menu>");
		assertEquals("kbd", item.getIdentifier());
		assertEquals("Keys", item.getName());
		assertEquals("img/k.png", item.getIcon());
		assertEquals("kbd?text=[text]", item.getOnEvent());
		// The XML reader decodes "&amp;amp;" once to "&amp;", and onHistory keeps that value with
		// no further decoding.
		assertEquals("a &amp; b", item.getOnHistory());
		assertEquals(Arrays.asList("One"), item.get_multiTitles());
		assertEquals(Arrays.asList("one?"), item.get_multiUrls());
		assertEquals(Arrays.asList("Help"), item.get_hiddenTitles());
		assertEquals(Arrays.asList("help?"), item.get_hiddenUrls());
		assertEquals("Type", item.getTitle());
		assertEquals("then?url", item.getUrl());
	}

	/**
	 * A select element applies only to the source items after it, so a gets null and b gets
	 * "multi".
	 */
	@Test
	public void aSourceAppliesItsSelectToTheItemsAfterItAndReadsTheTypesAttributes() throws Exception {
		SourceMetaData source = (SourceMetaData) parse("<source><menuID>home</menuID>"
				+ "<sourceItem><identifier>a</identifier><type default=\"true\">checkbox</type></sourceItem>"
				+ "<select>multi</select>"
				+ "<sourceItem><identifier>b</identifier><type default=\"2\" selected=\"true\" mode=\"reorderSource\" items=\"4\""
				+ " voice=\"action\" voice_select=\"list\">edit</type><title>x&amp;nbsp;y&lt;br&gt;z\\nw</title>"
				+ "<description>d&lt;p&gt;e</description></sourceItem>"
				+ "<sourceItem><identifier>c</identifier><type default=\"maybe\">normal</type></sourceItem></source>");
		assertEquals("home", source.get_menuId());
		SourceItem a = source.get_sourceItems().get(0);
		SourceItem b = source.get_sourceItems().get(1);
		assertNull(a.get_select());
		// The default attribute maps "true" to 1, keeps a number such as "2" as itself, and gives
		// 0 for "maybe".
		assertEquals(1, a.getDefault());
		assertEquals("multi", b.get_select());
		assertEquals(2, b.getDefault());
		assertTrue(b.get_selected());
		assertEquals("reorderSource", b.getMode());
		assertEquals(4, b.getItems());
		assertEquals("action", b.getVoice());
		assertEquals("list", b.getVoice_select());
		// After XML decoding the title holds "&nbsp;", "<br>" and a literal backslash-n: "&nbsp;"
		// becomes a space, and "<br>" and backslash-n each become a newline.
		assertEquals("x y\nz\nw", b.getTitle());
		assertEquals("d\ne", b.getDescription());
		assertEquals(0, source.get_sourceItems().get(2).getDefault());
	}

	/**
	 * The head is stored as row 0, so one head and two rows give three rows, and the row-selected
	 * list has one flag per stored row.
	 */
	@Test
	public void aTableKeepsItsHeadItsRowsAndWhichRowIsSelected() throws Exception {
		SourceItem item = sourceItems("<source><sourceItem><type>table</type><table select=\"single\">"
				+ "<head><col size=\"30%\"><title>No</title><url>sort?by=no</url></col></head>"
				+ "<row><selected>true</selected><col><title>1</title><url>open?row=1</url></col></row>"
				+ "<row><col><title>2</title></col></row></table></sourceItem></source>").get(0);
		assertEquals("single", item.get_table_select());
		ArrayList<ArrayList<SourceItem.Column>> table = item.get_table();
		assertEquals(3, table.size());
		assertTrue(table.get(0).get(0).isHead());
		// The size "30%" is read as the integer 30.
		assertEquals(30, (int) table.get(0).get(0).get_size());
		assertEquals("sort?by=no", table.get(0).get(0).getColumnUrl());
		assertEquals("1", table.get(1).get(0).getColumnTitle());
		assertFalse(table.get(1).get(0).isHead());
		assertEquals(Arrays.asList(false, true, false), item.get_row_selected());
	}

	/**
	 * Button names and button URLs lose every space: "Not now" becomes "Notnow" and "action?
	 * message=no" becomes "action?message=no".
	 */
	@Test
	public void aMessageLosesTheSpacesOfItsButtonsAndALoadingKeepsItsTypeAndTitle() throws Exception {
		MessageMetaData message = (MessageMetaData) parse("<message><title>Confirm</title><text>a&amp;nbsp;b</text>"
				+ "<buttonNames><name type=\"cancel\">Not now</name><name>Ok</name></buttonNames>"
				+ "<buttonURLs><onClick>action? message=no</onClick><onClick>action?message=ok</onClick></buttonURLs></message>");
		assertEquals("Confirm", message.get_title());
		assertEquals("a b", message.get_text());
		assertEquals(Arrays.asList("Notnow", "Ok"), message.get_buttonNames());
		assertEquals(Arrays.asList("action?message=no", "action?message=ok"), message.get_buttonUrls());

		// A loading type is trimmed, and its title turns "&nbsp;" into a space, as a message text
		// does.
		LoadingMetaData loading = (LoadingMetaData) parse("<loading><type> open </type><title>Wait&amp;nbsp;please</title></loading>");
		assertEquals("open", loading.getType());
		assertEquals("Wait please", loading.getTitle());
	}

	/**
	 * Each document gets a new parser, and getMetaData is read only after Xml.parse has sent every
	 * event to it.
	 */
	private static MetaDataItem parse(String xml) throws SAXException {
		MetaDataParser parser = new MetaDataParser();
		Xml.parse(xml, parser);
		return parser.getMetaData();
	}

	/**
	 * Fails with ClassCastException when the root is not a menu, and with
	 * IndexOutOfBoundsException when the menu has no items.
	 */
	private static MenuItem menuItem(String xml) throws SAXException {
		return ((MenuMetaData) parse(xml)).get_menuItems().get(0);
	}

	private static ArrayList<SourceItem> sourceItems(String xml) throws SAXException {
		return ((SourceMetaData) parse(xml)).get_sourceItems();
	}
}
