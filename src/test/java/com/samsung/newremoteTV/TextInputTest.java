/*
 * Connects the app to a TV object, opens the TV remote, and has the TV ask for text with
 * combinations of the TvRemoconEventListener keyboard flags, checking the field's input type, the
 * lines the TV receives and dictation into the field. ask waits until both the edit_text field and
 * the soft keyboard show, and sent drops the connection lines so each test compares only the input
 * traffic.
 */
package com.samsung.newremoteTV;

import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_CHAR;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_DONEKEY;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_FULLSTRING;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_IR_NUMBER;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_NUMBER;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_PASSWORD;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_TEXTAREA;
import static com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.TV_STATUS_KEYBOARD_TEXTINPUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;

import com.samsung.newremoteTV.host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import remoteapi.TvStandIn;

/** Text the TV asks for: the input field, the keyboard flags, and dictation into the field. */
@RunWith(RobolectricTestRunner.class)
public class TextInputTest extends AppTest {
	@Test
	public void theTvAsksForTextGetsItKeyByKeyShowsItsOwnAndClosesTheField() throws Exception {
		TvStandIn tv = remotePage();
		// With CHAR each typed character goes on its own as a TEXT line; the delete that follows
		// sends nothing.
		ask(tv, TV_STATUS_KEYBOARD_TEXTINPUT | TV_STATUS_KEYBOARD_CHAR | TV_STATUS_KEYBOARD_DONEKEY);
		host.type("hi");
		host.key(KeyEvent.KEYCODE_DEL);
		// The TV's own text replaces what the field shows.
		tv.syncText("hello");
		host.waitFor("the TV's text", 8000, () -> host.shows("hello"));
		// With the DONEKEY flag, Done sends INPUTEND, and the TV showing its remote again closes
		// the field and the keyboard.
		host.done();
		received(tv, "INPUTEND");
		tv.showRemote();
		host.waitFor("the field to close", 8000, () -> !host.shows("edit_text") && !host.keyboardShows());
		assertEquals(Arrays.asList("TEXT h", "TEXT i", "INPUTEND"), sent(tv));
	}

	@Test
	public void withFullStringTheWholeTextGoesAndWithoutDoneFlagDoneAndEnterSendEnter() throws Exception {
		TvStandIn tv = remotePage();
		// With FULLSTRING the whole text goes after each key, so typing ab sends a and then ab.
		ask(tv, TV_STATUS_KEYBOARD_TEXTINPUT | TV_STATUS_KEYBOARD_FULLSTRING);
		host.type("ab");
		// Without the DONEKEY flag, Done sends an Enter key, and so does the field's own enter
		// button.
		host.done();
		received(tv, "KEY");
		host.tap("keyboard_enter");
		host.waitFor("two Enter keys", 8000, () -> sent(tv).size() == 4);
		assertEquals(Arrays.asList("TEXT a", "TEXT ab", "KEY REMOCON_ENTER 0", "KEY REMOCON_ENTER 0"), sent(tv));
	}

	@Test
	public void theFlagsChooseTheKeyboardAndWithoutCharOrFullStringNothingIsSent() throws Exception {
		TvStandIn tv = remotePage();
		EditText field = (EditText) host.activity().findViewById(R.id.edit_text);
		ask(tv, TV_STATUS_KEYBOARD_NUMBER);
		// The NUMBER flag gives a number keyboard, TEXTAREA a multi-line one, and PASSWORD a
		// hidden text one.
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
		host.type("7");
		tv.showRemote();
		host.waitFor("the field to close", 8000, () -> !host.shows("edit_text"));

		ask(tv, TV_STATUS_KEYBOARD_TEXTAREA);
		assertTrue((field.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
		host.type("x");
		tv.showRemote();
		host.waitFor("the field to close", 8000, () -> !host.shows("edit_text"));

		ask(tv, TV_STATUS_KEYBOARD_TEXTINPUT | TV_STATUS_KEYBOARD_PASSWORD);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
		tv.showRemote();
		host.waitFor("the field to close", 8000, () -> !host.shows("edit_text"));

		// With IR_NUMBER the field does not open, and since no request had CHAR or FULLSTRING
		// nothing typed was ever sent.
		tv.askKeyboard(TV_STATUS_KEYBOARD_IR_NUMBER | TV_STATUS_KEYBOARD_TEXTINPUT);
		host.pump(1500);
		assertFalse(host.shows("edit_text"));
		assertEquals(Arrays.asList(), sent(tv));
	}

	@Test
	public void theMicrophoneAppendsTheChosenResultAndSendsIt() throws Exception {
		TvStandIn tv = remotePage();
		ask(tv, TV_STATUS_KEYBOARD_TEXTINPUT | TV_STATUS_KEYBOARD_FULLSTRING);
		host.type("play ");
		host.tap("edit_voice_btn");
		Intent speech = host.externalIntents().get(host.externalIntents().size() - 1);
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
		// The heard results are offered in a dialog; the one tapped is appended to the text, so
		// play goodnight goes as a whole string.
		host.result(Activity.RESULT_OK, results("good night", "goodnight"));
		assertTrue(host.shows("good night"));
		host.tap("goodnight");
		host.waitFor("the field to take it", 8000, () -> host.shows("play goodnight") && host.keyboardShows());
		assertEquals("TEXT play goodnight", received(tv, "TEXT play g"));
	}

	@Test
	public void aDictationCancelledLeavesTheFieldAsItWas() throws Exception {
		TvStandIn tv = remotePage();
		ask(tv, TV_STATUS_KEYBOARD_TEXTINPUT | TV_STATUS_KEYBOARD_FULLSTRING);
		host.type("play");
		host.tap("edit_voice_btn");
		// A cancelled dictation shows no dialog, keeps the field's text, and sends only the lines
		// of the typed keys.
		host.result(Activity.RESULT_CANCELED, null);
		assertNull(host.dialog());
		assertTrue(host.shows("play"));
		assertEquals(Arrays.asList("TEXT p", "TEXT pl", "TEXT pla", "TEXT play"), sent(tv));
	}

	@Test
	public void theRemoteBuiltForTheConnectedTvStopsTheDeleteKeyWatchOfTheOneBefore() throws Exception {
		long before = deleteKeyWatches();
		remotePage();
		// Building the remote for the connected TV has to leave exactly one watch thread more than
		// before the test.
		host.waitFor("one delete key watch more", 8000, () -> deleteKeyWatches() == before + 1);
	}

	/** The threads alive that watch the field's delete key. */
	private static long deleteKeyWatches() {
		// Counts live threads by their name background_backspaceThread.
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("background_backspaceThread")).count();
	}

	private TvStandIn remotePage() throws IOException {
		TvStandIn tv = tv("127.0.16.1", "name=Living room");
		connect(tv);
		host.tap("TV Remote");
		return tv;
	}

	private void ask(TvStandIn tv, int flags) {
		tv.askKeyboard(flags);
		host.waitFor("the input field and keyboard", 8000, () -> host.shows("edit_text") && host.keyboardShows());
	}

	/** What the TV received after the link opened. */
	private static List<String> sent(TvStandIn tv) {
		List<String> lines = new ArrayList<String>(tv.received());
		// Connection lines and the INTERACTIVE request are dropped, leaving only text, key and
		// input end lines.
		lines.removeIf(line -> line.startsWith("CONNECT") || line.equals("INTERACTIVE"));
		return lines;
	}

	private static Intent results(String... texts) {
		return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(texts)));
	}
}
