package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.samsung.newremoteTV.host.AppHost;
import com.samsung.newremoteTV.host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import remoteapi.TvStandIn;

/** The Smart TV (interactive) mode: the TV's metadata drawn as menus, messages and panels, the choices sent back. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveMenusTest extends AppTest {
	@Test
	public void theToolbarRadioSwitchesBetweenTheRemoteAndTheInteractiveView() throws Exception {
		TvStandIn tv = interactiveView();
		assertTrue(host.shows("Recent") && host.shows("Keyboard"));
		assertFalse(host.shows("Navigation"));

		host.back();
		assertEquals("KEY REMOCON_RETURN 0", received(tv, "KEY"));
		assertTrue(host.shows("Home screen"));

		host.tap("radio_piglet");
		assertTrue(host.shows("Navigation"));
		assertFalse(host.shows("Home screen"));
		host.tap("radio_tigger");
		assertTrue(host.shows("Home screen"));
	}

	@Test
	public void theTvsExitAndRemoteMenusSwitchBackToTheRemote() throws Exception {
		TvStandIn tv = interactiveView();
		tv.sendMetadata(metadata("exit"));
		host.waitFor("the remote", 8000, () -> host.shows("Navigation"));
		assertFalse(host.shows("radio_tigger"));

		tv.sendMetadata(metadata("menu"));
		host.waitFor("the interactive view again", 8000, () -> host.shows("Home screen"));
		tv.sendMetadata(metadata("remote"));
		host.waitFor("the remote", 8000, () -> host.shows("Navigation"));
		assertFalse(host.shows("radio_tigger"));
	}

	@Test
	public void aMenuSendsTheActionsOfItsButtonsAndOfItsOptionMenu() throws Exception {
		TvStandIn tv = interactiveView();
		host.tap("Popular");
		assertEquals("ACTION action?tab=popular", received(tv, "ACTION"));

		host.tap("Ch/Vol");
		received(tv, "ACTION menu?id=chvol");
		assertTrue(host.shows("Channel and volume"));

		host.tap("Home");
		received(tv, "ACTION menu?id=home");
		host.tap(host.menu(), "Help");
		received(tv, "ACTION action?hidden=help");
	}

	@Test
	public void aMessageShowsItsTextAndAButtonSendsItsUrl() throws Exception {
		TvStandIn tv = interactiveView();
		tv.sendMetadata(metadata("message"));
		host.waitFor("the message", 8000, () -> host.dialog() != null && host.shows("Delete this item?"));
		assertTrue(host.shows("Confirm") && host.shows("Cancel"));

		host.tap("Ok");
		received(tv, "ACTION action?message=ok");
		assertTrue(host.dialog() == null);
	}

	@Test
	public void aLoadingDocumentOpensAndClosesTheProgressDialog() throws Exception {
		TvStandIn tv = interactiveView();
		tv.sendMetadata(metadata("loading-open"));
		host.waitFor("the progress dialog", 8000, () -> host.dialog() != null && host.shows("Loading..."));

		tv.sendMetadata(metadata("loading-close"));
		host.waitFor("the progress dialog to close", 8000, () -> host.dialog() == null);
		assertTrue(host.shows("Home screen"));
	}

	@Test
	public void theMediaPanelSendsMediaActions() throws Exception {
		TvStandIn tv = interactiveView();
		host.tap("btn_play");
		host.tap("btn_vol_plus");
		received(tv, "ACTION media?button=volup");
		assertEquals(Arrays.asList("ACTION media?button=play", "ACTION media?button=volup"), actions(tv));
	}

	@Test
	public void theChannelVolumePanelSendsTheKeysItsCodesName() throws Exception {
		TvStandIn tv = interactiveView();
		select(tv, "Ch/Vol", "chvol");
		host.tap("chvolcontrol_up_btn");
		assertEquals("KEY REMOCON_CHUP 0", received(tv, "KEY"));
		host.tap("chvolcontrol_mute");
		received(tv, "KEY REMOCON_MUTE 0");
	}

	@Test
	public void theMediaControlPanelSendsTheKeysItsCodesName() throws Exception {
		TvStandIn tv = interactiveView();
		select(tv, "Player", "player");
		host.tap("media_control_play");
		assertEquals("KEY REMOCON_PLAY 0", received(tv, "KEY"));
		host.tap("media_control_up");
		received(tv, "KEY REMOCON_UP 0");
	}

	@Test
	public void theMousePadSendsTheFingersWayAndItsButtonsKeys() throws Exception {
		TvStandIn tv = interactiveView();
		select(tv, "Pointer", "pad");
		View pad = (View) host.find("btn_exit").getParent();
		host.drag(pad, 100, 100, 160, 100, 160, 140);
		received(tv, "ACTION mousepad?event=untouch");
		assertEquals(Arrays.asList("ACTION mousepad?event=touch&x=100&y=100&width=480&height=580",
				"ACTION mousepad?event=move&x=160&y=100&width=480&height=580",
				"ACTION mousepad?event=untouch&x=160&y=140&width=480&height=580"), actions(tv).subList(1, 4));

		host.tap("btn_exit");
		assertEquals("KEY REMOCON_EXIT 0", received(tv, "KEY"));
	}

	@Test
	public void twoFingersOnTheMousePadSendItsZoom() throws Exception {
		TvStandIn tv = interactiveView();
		select(tv, "Pointer", "pad");
		host.pinch((View) host.find("btn_exit").getParent(), 240, 100, 100, 160, 200);
		received(tv, "ACTION mousepad?event=untouch");
		assertEquals(Arrays.asList("ACTION mousepad?event=touch&x=190&y=100&width=480&height=580",
				"ACTION mousepad?zoomstart=100&width=480&height=580", "ACTION mousepad?zoom=160&width=480&height=580",
				"ACTION mousepad?zoom=200&width=480&height=580", "ACTION mousepad?zoomend=200&width=480&height=580",
				"ACTION mousepad?event=untouch&x=140&y=100&width=480&height=580"), actions(tv).subList(1, 7));
	}

	@Test
	public void searchSendsTheTypedTextInItsTemplate() throws Exception {
		TvStandIn tv = interactiveView();
		select(tv, "Search", "find");
		host.type(host.find("search_edit"), "news");
		received(tv, "ACTION search?keyword=news");
		host.tap("history");
		received(tv, "ACTION search?history=show");
	}

	@Test
	public void qwertySendsTheTypedTextInItsTemplate() throws Exception {
		TvStandIn tv = interactiveView();
		select(tv, "Keyboard", "kbd");
		assertTrue(host.shows("fish & chips"));
		host.tap("edit_text_cancel_btn");
		host.type(host.find("edit_text"), "hello");
		received(tv, "ACTION keyboard?text=hello");
	}

	@Test
	public void voiceSearchSendsTheDictatedTextInItsTemplate() throws Exception {
		TvStandIn tv = interactiveView();
		tv.sendMetadata(metadata("source-voice"));
		host.waitFor("the microphone", 8000, () -> microphone() != null && microphone().isShown());
		host.tap(microphone());
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, host.externalIntents().get(0).getAction());

		ArrayList<String> heard = new ArrayList<String>(Arrays.asList("weather today", "weather to day"));
		host.result(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
		received(tv, "ACTION search?text=weather today");
	}

	@Test
	public void aOneItemMenuShowsItsStripAtTheBottomAndItsOptionsAtOnce() throws Exception {
		TvStandIn tv = tv("127.0.7.1", "name=Living room");
		connect(tv);
		interactiveView(tv, "single");
		assertEquals(R.id.bottomMenuHolder, ((View) host.find("Recent").getParent().getParent()).getId());
		assertFalse(host.shows("Home"));

		host.tap(host.menu(), "Tools");
		received(tv, "ACTION action?hidden=tools");
	}

	@Test
	public void theMediaPanelOfABluRayPlayerLeavesTheVolumeAlone() throws Exception {
		TvStandIn tv = tv("127.0.7.1", "name=Player", "model=BD-E6500", "type=63", "devicetype=1");
		host = AppHost.start();
		tapRow("BD-E6500");
		waitForMainMenu("BD-E6500");
		interactiveView(tv, "menu");
		host.tap("btn_vol_plus");
		host.tap("btn_play");
		received(tv, "ACTION media?button=play");
		assertEquals(Arrays.asList("ACTION media?button=play"), actions(tv));
	}

	@Test
	public void voiceSearchInListModeSendsTheResultChosenFromTheList() throws Exception {
		TvStandIn tv = interactiveView();
		tv.sendMetadata(metadata("source-voice-list"));
		host.waitFor("the microphone", 8000, () -> microphone() != null && microphone().isShown());
		host.tap(microphone());
		ArrayList<String> heard = new ArrayList<String>(Arrays.asList("weather today", "weather to day"));
		host.result(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
		host.waitFor("the results", 8000, () -> host.dialog() != null && host.shows("weather today"));

		host.tap("weather to day");
		received(tv, "ACTION search?text=weather to day");
		assertTrue(host.dialog() == null);
	}

	/** Connects to a TV that sends the menu document, and shows the interactive view with the toolbar's radio. */
	private TvStandIn interactiveView() throws IOException {
		TvStandIn tv = tv("127.0.7.1", "name=Living room");
		connect(tv);
		return interactiveView(tv, "menu");
	}

	private TvStandIn interactiveView(TvStandIn tv, String document) throws IOException {
		received(tv, "INTERACTIVE");
		tv.sendMetadata(metadata(document));
		host.tap("main_menu_tvremote_holder");
		host.waitFor("the toolbar's radio", 8000, () -> host.shows("radio_tigger"));
		host.tap("radio_tigger");
		host.waitFor("the interactive view", 8000, () -> host.shows("Home screen"));
		return tv;
	}

	/** Taps the menu's bottom button, swiping the strip of buttons first if it lies past the screen's edge; the TV answers with the (empty) source list of that menu item. */
	private void select(TvStandIn tv, String button, String id) throws IOException {
		View target = host.find(button);
		int[] at = new int[2];
		target.getLocationInWindow(at);
		if (at[0] + target.getWidth() > target.getRootView().getWidth()) {
			host.drag((View) target.getParent().getParent(), 470, 40, 450, 40, 370, 40, 290, 40, 210, 40, 130, 40, 50, 40, 20, 40, 20, 40, 20, 40, 20, 40);
		}
		host.tap(button);
		received(tv, "ACTION menu?id=" + id);
		tv.sendMetadata(metadata("source-" + id));
		host.pump(1000);
	}

	/** The voice search widget's microphone button (VoiceSearchBuilderBehavior gives it the id 10). */
	private View microphone() {
		return host.activity().findViewById(10);
	}

	private static String metadata(String name) throws IOException {
		try (InputStream in = InteractiveMenusTest.class.getResourceAsStream("/metadata/" + name + ".xml")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static ArrayList<String> actions(TvStandIn tv) {
		ArrayList<String> actions = new ArrayList<String>();
		for (String line : tv.received()) {
			if (line.startsWith("ACTION")) {
				actions.add(line);
			}
		}
		return actions;
	}
}
