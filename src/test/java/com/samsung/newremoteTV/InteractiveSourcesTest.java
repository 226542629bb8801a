/*
 * Drives the app under Robolectric against a TV object that serves the interactive source
 * documents kept under /interactive in the test resources, then taps, types and speaks into the
 * widgets those documents build and checks the ACTION lines the TV received, in order. Every test
 * starts with showSource, which connects, sends the document and switches to the interactive view,
 * and most end with assertActions, which polls sent() until enough actions have arrived. The view
 * lookups list, inRow, checkbox and hinted walk the view tree from a shown text, either up to its
 * ListView or down through the children with first. One test serves pictures over a local
 * HttpServer held in _web, and stopWeb shuts it after each test.
 */
package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import remoteapi.TvStandIn;

/** Source lists of the interactive view: the widgets the TV's source documents describe, and what they send. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveSourcesTest extends AppTest {
	/**
	 * Only the image test creates this server; in every other test it stays null and stopWeb skips
	 * it.
	 */
	private HttpServer _web;

	@Test
	public void listRowsSendTheirClickDetailsAndMoreActions() throws Exception {
		// The images setting points the TV at the folder of test pictures so it can answer with
		// them.
		TvStandIn tv = showSource("menu.xml", "Home screen", "images=" + imageFolder());
		// The Home label's row must begin with its icon, so the first child of the label's parent
		// has to be an image view.
		assertTrue(((ViewGroup) host.find("Home").getParent()).getChildAt(0) instanceof ImageView);
		tv.sendMetadata(document("rows.xml"));
		host.waitFor("the rows", 8000, () -> host.shows("First clip"));
		// The new document's title replaces the old one, and a two-line item text is matched with
		// its line break.
		assertTrue(host.shows("Film library") && !host.shows("Home screen"));
		assertTrue(host.shows("Recent clips") && host.shows("Two minutes\nin colour") && host.shows("Clips of the week"));
		host.tap("First clip");
		// This first action is checked on its own, and assertActions below checks it again,
		// because sent() reads every line received so far.
		assertEquals("ACTION play?id=n1", received(tv, "ACTION"));
		// The details icon of the first row sends details for that row's id, n1, as the expected
		// list shows.
		host.tap("detailsIcon");
		host.tap("Second clip");
		host.tap("More");
		assertActions(tv, "play?id=n1", "details?id=n1", "play?id=d1", "more?id=m1");
	}

	@Test
	public void buttonsSendTheirActions() throws Exception {
		TvStandIn tv = showSource("controls.xml", "Record");
		host.tap("Record");
		host.tap("Logout");
		host.tap("Later");
		host.tap("High");
		host.tap("Medium");
		// Two taps toggle the subtitles switch: the first sends on=1, the second on=0.
		host.tap("Subtitles");
		host.tap("Subtitles");
		host.tap("scoreBar");
		// The first tap opens the language choice and sends nothing; picking Deutsch replaces
		// English on screen and sends only lang?v=de.
		host.tap("English");
		host.tap("Deutsch");
		assertTrue(host.shows("Deutsch") && !host.shows("English"));
		assertActions(tv, "record?id=b1", "action?select=logout", "answer?v=later", "quality?level=high",
				"quality?level=medium", "subtitles?on=1", "subtitles?on=0", "action?score=3", "lang?v=de");
	}

	@Test
	public void typedCodesAndTextsFillTheirActions() throws Exception {
		TvStandIn tv = showSource("inputs.xml", "PIN");
		// These fields show no text of their own, so they are found by their hint; Enter submits
		// the password as login?pw=secret.
		host.tap(hinted("Password"));
		host.keys("secret");
		host.key(KeyEvent.KEYCODE_ENTER);
		// digit1 and digit_1 are two separate code fields: the first sends pin?code, the second
		// code?v.
		host.tap("digit1");
		host.keys("1234");
		host.tap("digit_1");
		host.keys("987");
		host.tap(hinted("Type a query"));
		host.keys("news");
		// The Done editor action submits the query field as a search.
		host.editorAction(EditorInfo.IME_ACTION_DONE);
		assertActions(tv, "login?pw=secret", "pin?code=1234", "code?v=987", "search?text=news");
	}

	@Test
	public void theMicrophoneSendsWhatWasSaid() throws Exception {
		TvStandIn tv = showSource("inputs.xml", "PIN");
		// The microphone button is the first child of the query field's parent; tapping it has to
		// start a speech recognition intent.
		host.tap(((ViewGroup) hinted("Type a query").getParent()).getChildAt(0));
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, host.externalIntents().get(0).getAction());
		// Two results come back, and only the first, weather, is sent.
		host.result(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("weather", "whether"))));
		assertActions(tv, "search?text=weather");
	}

	@Test
	public void aSingleSelectListKeepsOneItemSelected() throws Exception {
		TvStandIn tv = showSource("single.xml", "Channel A");
		// single.xml marks Channel A selected, so its box starts checked.
		assertTrue(checkbox("Channel A").isChecked());
		host.tap(checkbox("Channel B"));
		assertTrue(checkbox("Channel B").isChecked() && !checkbox("Channel A").isChecked());
		host.tap(checkbox("Channel C"));
		host.tap(checkbox("Channel D"));
		// A second tap on D unselects it, so a single-select list can end with nothing selected,
		// as the next assertion checks.
		host.tap(checkbox("Channel D"));
		assertTrue(!checkbox("Channel C").isChecked() && !checkbox("Channel D").isChecked());
		// Each select in a single-select list is preceded by an unselect of the item that was
		// selected before it.
		assertActions(tv, "unselect?id=a", "select?id=b", "unselect?id=b", "select?id=c", "unselect?id=c", "select?id=d",
				"unselect?id=d");
	}

	@Test
	public void aSingleSelectListShowsOnlyTheLastChoiceWhenItsRowsAreFilledAgain() throws Exception {
		TvStandIn tv = showSource("single.xml", "Channel A");
		host.tap(checkbox("Channel B"));
		host.tap(checkbox("Channel C"));
		// invalidateViews makes the list fill its rows again, so the boxes must come from item
		// state rather than from views left over; the pump lets the redraw run.
		list("Channel A").invalidateViews();
		host.pump(300);
		assertTrue(checkbox("Channel C").isChecked() && !checkbox("Channel A").isChecked() && !checkbox("Channel B").isChecked());
		host.tap(checkbox("Channel D"));
		// D was unselected by its second tap, so choosing A afterwards sends select?id=a with no
		// unselect before it.
		host.tap(checkbox("Channel A"));
		list("Channel A").invalidateViews();
		host.pump(300);
		assertTrue(checkbox("Channel A").isChecked() && !checkbox("Channel C").isChecked() && !checkbox("Channel D").isChecked());
		assertActions(tv, "unselect?id=a", "select?id=b", "unselect?id=b", "select?id=c", "unselect?id=c", "select?id=d",
				"unselect?id=d", "select?id=a");
	}

	@Test
	public void imagesLoadOverHttpIntoTheList() throws Exception {
		Path images = imageFolder();
		_web = HttpServer.create(new InetSocketAddress("127.0.17.2", 8017), 0);
		_web.createContext("/img/", exchange -> {
			// Any request under /img/ is answered with the test picture of the same file name,
			// whatever folders the path names.
			byte[] png = Files.readAllBytes(images.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName()));
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		_web.start();
		TvStandIn tv = showSource("web-images.xml", "Poster");
		// Each image view must end up holding a bitmap of its picture's size; size returns text
		// such as 24x16, or the drawable's string while no bitmap is shown.
		host.waitFor("the pictures", 8000, () -> size(host.find("pictureImage")).equals("24x16")
				&& size(host.find("albumImage1")).equals("12x20") && size(host.find("albumImage2")).equals("8x8")
				&& size(host.find("icon1")).equals("16x16"));
		// The third album slot has no picture in this document, so it stays invisible.
		assertEquals(View.INVISIBLE, host.activity().findViewById(R.id.albumImage3).getVisibility());
		host.tap("pictureImage");
		host.tap("albumImage2");
		assertActions(tv, "show?id=p1", "album?pic=2");
	}

	@Test
	public void imagesTheTvSendsFillTheListInRequestOrder() throws Exception {
		TvStandIn tv = showSource("tv-images.xml", "Film", "images=" + imageFolder());
		// Film and Series show their image in the noImage view, and Show shows its icon in the
		// image view held by iconHolder.
		host.waitFor("the images", 8000, () -> size(inRow("Film", view -> view.getId() == R.id.noImage)).equals("24x16")
				&& size(inRow("Series", view -> view.getId() == R.id.noImage)).equals("12x20")
				&& size(inRow("Show", view -> view.getParent() instanceof View
						&& ((View) view.getParent()).getId() == R.id.iconHolder)).equals("8x8"));
		// The app asks the TV for each image with an IMAGE line, in the order of the rows.
		assertEquals(Arrays.asList("img/poster.png", "img/cover.png", "img/logo.png"), sent(tv, "IMAGE "));
		host.tap("Film");
		host.tap("Series");
		host.tap("Show");
		assertActions(tv, "open?id=i1", "open?id=i2", "open?id=i3");
	}

	@Test
	public void tableRowsSendTheirUrlAndSelection() throws Exception {
		TvStandIn tv = showSource("table.xml", "First");
		// The table shows its header cells No and Title besides the rows; the second row starts
		// selected.
		assertTrue(host.shows("No") && host.shows("Title") && host.shows("Second"));
		assertTrue(!checkbox("First").isChecked() && checkbox("Second").isChecked());
		// A tap on the row text opens it with row=1, while its check box selects with rowid=0.
		host.tap("First");
		host.tap(checkbox("First"));
		host.tap(checkbox("Second"));
		assertTrue(checkbox("First").isChecked() && !checkbox("Second").isChecked());
		// rows filled again keep what was selected
		list("First").invalidateViews();
		host.pump(300);
		assertTrue(checkbox("First").isChecked() && !checkbox("Second").isChecked());
		assertActions(tv, "open?row=1", "select?rowid=0", "unselect?rowid=1");
	}

	@Test
	public void aMultiSelectListTogglesEachItemOnItsOwn() throws Exception {
		// In a multi-select list selecting C leaves B selected, so B's unselect comes only from
		// its own second tap.
		TvStandIn tv = showSource("multi.xml", "Channel A");
		host.tap(checkbox("Channel B"));
		host.tap(checkbox("Channel C"));
		host.tap(checkbox("Channel B"));
		assertTrue(!checkbox("Channel B").isChecked() && checkbox("Channel C").isChecked());
		assertActions(tv, "select?id=b", "select?id=c", "unselect?id=b");
	}

	@Test
	public void theSameSourceAgainRefillsItsRowsAndStartsTheSelectionAfresh() throws Exception {
		TvStandIn tv = showSource("single.xml", "Channel A");
		ListView list = list("Channel A");
		// The same document comes again with its selected marks removed and its first title
		// changed.
		tv.sendMetadata(document("single.xml").replace(" selected=\"true\"", "").replace("Channel A", "Channel A1"));
		host.waitFor("the new title", 8000, () -> host.shows("Channel A1"));
		// The list view showing the new rows is the same instance, and it is still shown.
		assertTrue(list == list("Channel A1") && list.isShown());
		// The selection starts afresh: no item is checked after the refill.
		assertTrue(!checkbox("Channel A1").isChecked());
		host.tap(checkbox("Channel C"));
		tv.sendMetadata(document("rows.xml"));
		host.waitFor("another list", 8000, () -> host.shows("First clip"));
		// A document of another kind hides the list; only the select made in between was sent.
		assertTrue(!list.isShown());
		assertActions(tv, "select?id=c");
	}

	@Test
	public void aLongListOpensAtItsSelectedItem() throws Exception {
		TvStandIn tv = showSource("long.xml", "Channel 20");
		// The long list opens scrolled to its selected Channel 20, so Channel 1 is off screen.
		assertTrue(checkbox("Channel 20").isChecked() && !host.shows("Channel 1"));
		host.tap(checkbox("Channel 19"));
		assertTrue(!checkbox("Channel 20").isChecked());
		assertActions(tv, "unselect?id=c20", "select?id=c19");
	}

	@Test
	public void itemTypesIgnoreCaseUnknownOnesAreLeftOutAndTablesTakeRowsOfTheirOwn() throws Exception {
		TvStandIn tv = showSource("types.xml", "Upper case type");
		// Item types are matched without regard to case, and an item of a type the app does not
		// know is left out.
		assertTrue(!host.shows("Unknown type") && host.shows("Plain") && host.shows("Head") && host.shows("Two"));
		host.tap("row");
		assertActions(tv, "plain?row=0");
	}

	@Test
	public void aVoiceListOffersWhatWasHeardAndSendsTheChoice() throws Exception {
		TvStandIn tv = showSource("voice-list.xml", "Voice search");
		// The voice field's microphone is its parent's first child; tapping one of the heard
		// results sends that one.
		host.tap(((ViewGroup) hinted("Say a title").getParent()).getChildAt(0));
		host.result(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("Heat", "Heart"))));
		host.tap("Heart");
		assertActions(tv, "find?title=Heart");
	}

	@After
	public void stopWeb() {
		if (_web != null) {
			// A delay of 0 stops the server at once, freeing its port for the next test.
			_web.stop(0);
		}
	}

	/** Connects to a TV, lets it send the source document, and switches to the interactive view. */
	private TvStandIn showSource(String document, String shown, String... settings) throws IOException {
		// The settings are copied into an ArrayList, because the list Arrays.asList returns has a
		// fixed size and cannot take the added name.
		List<String> all = new ArrayList<String>(Arrays.asList(settings));
		all.add("name=Living room");
		TvStandIn tv = tv("127.0.17.1", all.toArray(new String[0]));
		connect(tv);
		// The app has to ask for interactive mode before the TV sends its document.
		received(tv, "INTERACTIVE");
		tv.sendMetadata(document(document));
		host.waitFor("the interactive mode", 8000, () -> host.shows("TV Remote"));
		host.pump(500);
		// Once the TV offers interactive mode, TV Remote and the radio_tigger option switch to the
		// interactive view.
		host.tap("TV Remote");
		host.tap("radio_tigger");
		host.waitFor(shown, 8000, () -> host.shows(shown));
		return tv;
	}

	/** Waits until the TV has received as many actions as given, a little longer for any more, and compares. */
	private void assertActions(TvStandIn tv, String... actions) {
		// Polls every 100 ms until as many actions as expected have arrived or 8000 ms have
		// passed; expecting 3 with only 2 received after 8 s, the loop ends and the assertion
		// shows the 2.
		for (long end = System.currentTimeMillis() + 8000; sent(tv, "ACTION ").size() < actions.length
				&& System.currentTimeMillis() < end;) {
			host.pump(100);
		}
		// A further 300 ms lets any extra action arrive, so one sent too many also fails the
		// comparison.
		host.pump(300);
		assertEquals(Arrays.asList(actions), sent(tv, "ACTION "));
	}

	/** What the TV received in lines starting with the word, in order. */
	private static List<String> sent(TvStandIn tv, String word) {
		List<String> sent = new ArrayList<String>();
		for (String line : tv.received()) {
			if (line.startsWith(word)) {
				// The word keeps its trailing space, so ACTION play?id=n1 with the word ACTION and
				// a space gives play?id=n1.
				sent.add(line.substring(word.length()));
			}
		}
		return sent;
	}

	private static Path imageFolder() throws Exception {
		// The resource folder is turned into a file path, which needs the test resources to lie on
		// the file system.
		return Paths.get(InteractiveSourcesTest.class.getResource("/interactive/images").toURI());
	}

	/** The size of the bitmap the image view shows, or what it shows in its place. */
	private static String size(View view) {
		Drawable shown = ((ImageView) view).getDrawable();
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() + "x"
				+ ((BitmapDrawable) shown).getBitmap().getHeight() : String.valueOf(shown);
	}

	/** The list that shows the text. */
	private ListView list(String text) {
		View view = host.find(text);
		// Climbs parents from the text's view until it reaches the list; the text must be inside a
		// ListView.
		while (!(view instanceof ListView)) {
			view = (View) view.getParent();
		}
		return (ListView) view;
	}

	/** The first view of the list row showing the text that passes the test. */
	private View inRow(String text, Predicate<View> test) {
		// At each ancestor from the text's view up to, but not including, the ListView, searches
		// that subtree depth first, so the nearest match inside the row wins.
		for (View view = host.find(text); !(view instanceof ListView); view = (View) view.getParent()) {
			View found = first(view, test);
			if (found != null) {
				return found;
			}
		}
		throw new AssertionError("nothing such in the row of " + text);
	}

	private CheckBox checkbox(String text) {
		return (CheckBox) inRow(text, view -> view instanceof CheckBox);
	}

	/** The text field shown with the given hint. */
	private View hinted(String hint) {
		// Searches the whole window depth first; String.valueOf turns a missing hint into the text
		// null.
		View found = first(host.window(),
				view -> view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint())));
		assertTrue("a field hinting " + hint, found != null);
		return found;
	}

	private static View first(View view, Predicate<View> test) {
		// Pre-order depth first: the view itself is tested before its children, and the first
		// child subtree with a match wins.
		if (test.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = first(((ViewGroup) view).getChildAt(i), test);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String document(String name) throws IOException {
		// Reads the named document from /interactive in the test resources as UTF-8; it is
		// package-private and static so other tests can use it too.
		try (InputStream in = InteractiveSourcesTest.class.getResourceAsStream("/interactive/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
