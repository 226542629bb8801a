/*
 * Covers the Settings screen and the SettingsProvider behind it. Region choices must reach the TV
 * library through ShadowTvRemoconApi, and swipe sensitivity must survive a restart and change how
 * far a channel or navigation drag travels before a key goes. The demo notice's "don't show again"
 * must persist, and values must persist only through commit. The drag and lift helpers compare
 * exactly the lines the TvStandIn receives after each gesture, so a stray or missing key fails the
 * test.
 */
package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.samsung.newremoteTV.host.AppHost;
import com.samsung.newremoteTV.host.AppTest;
import com.samsung.newremoteTV.model.SettingsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteapi.ShadowTvRemoconApi;
import remoteapi.TvStandIn;

/** Settings (region, swipe sensitivity, version) and the demo notice, and the settings they keep. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
	/**
	 * REGIONS and AREAS are parallel: the spinner's entry at index i must set the area at the same
	 * index.
	 */
	private static final String[] REGIONS = {"USA", "Europe", "Italy", "Korea", "Ready (TTX)", "Ready", "China", "Taiwan", "Brazil"};
	private static final String[] AREAS = {"AREA_US", "AREA_EU", "AREA_ITALY", "AREA_KO", "AREA_READY_TTX", "AREA_READY", "AREA_CHINA", "AREA_TAIWAN", "AREA_BRAZIL"};

	@Test
	public void aRegionChosenGoesToTheTvLibraryAndStaysTheDefaultAfterARestart() throws Exception {
		connect(tv("127.0.8.1", "name=Living room"));
		host.tap("Settings_button");
		// The version line shown in Settings; the test matches its whole text, newline included.
		assertTrue(host.shows("TVRemote - 1.0 - CoreLib.1.0\nversionCode = 1"));
		assertEquals("AREA_US", ShadowTvRemoconApi.getArea());
		chooseRegion("Korea");
		host.waitFor("the area to reach the TV library", 8000, () -> "AREA_KO".equals(ShadowTvRemoconApi.getArea()));

		host.stop();
		// Stopping the host clears the library's area, so the AREA_KO seen after the restart must
		// come from the stored settings.
		assertEquals(null, ShadowTvRemoconApi.getArea());
		host = AppHost.start();
		waitForMainMenu("Living room");
		assertEquals("AREA_KO", ShadowTvRemoconApi.getArea());
		host.tap("Settings_button");
		assertTrue(host.shows("Korea"));
	}

	@Test
	public void theSensitivityBarsAreKeptAndSetHowFarChannelAndNavigationSwipesGo() throws Exception {
		TvStandIn tv = tv("127.0.8.1", "name=Living room");
		connect(tv);
		host.tap(string(R.string.string_TV_Remote));
		View chVol = host.find("ch_vol_move_holder");
		host.touch(chVol, MotionEvent.ACTION_DOWN, 0, 0);
		// At the default sensitivity, a climb of 125 px sends one CHUP repeat and nothing more.
		drag(tv, chVol, 0, -1, "KEY REMOCON_CHUP 2", 10, 60, 115, 125);
		lift(tv, chVol, -125, "KEY REMOCON_CHUP 3");
		host.back();

		host.tap("Settings_button");
		for (String bar : new String[] {"settings_seek_1", "settings_seek_2"}) {
			View seek = host.find(bar);
			// Pressing at the left end of each bar drags it to its minimum, which the labels then
			// show as "1".
			host.touch(seek, MotionEvent.ACTION_DOWN, -seek.getWidth() / 2f, 0);
			host.touch(seek, MotionEvent.ACTION_UP, -seek.getWidth() / 2f, 0);
		}
		assertEquals("1", ((TextView) host.find("progress_settings_text_1")).getText().toString());
		assertEquals("1", ((TextView) host.find("progress_settings_text_2")).getText().toString());
		host.back();
		host.stop();

		host = AppHost.start();
		waitForMainMenu("Living room");
		host.tap(string(R.string.string_TV_Remote));
		chVol = host.find("ch_vol_move_holder");
		host.touch(chVol, MotionEvent.ACTION_DOWN, 0, 0);
		// After the restart at minimum sensitivity, the same 125 px climb sends nothing. Only at
		// 160 px does CHUP 2 go, so a lower sensitivity needs a longer drag.
		drag(tv, chVol, 0, -1, "", 10, 60, 115, 125);
		drag(tv, chVol, 0, -1, "KEY REMOCON_CHUP 2", 160);
		lift(tv, chVol, -160, "KEY REMOCON_CHUP 3");

		host.tap(string(R.string.string_Navigation));
		View navi = host.find("navi_move_holder");
		host.touch(navi, MotionEvent.ACTION_DOWN, 0, 0);
		// Navigation follows the second bar: a 125 px move right sends nothing, while 160 and 165
		// px give one RIGHT repeat.
		drag(tv, navi, 1, 0, "", 10, 60, 115, 125);
		drag(tv, navi, 1, 0, "KEY REMOCON_RIGHT 2", 160, 165);
	}

	@Test
	public void theDemoNoticesDontShowAgainIsKeptAfterARestart() throws Exception {
		tv("127.0.8.1", "name=Living room");
		host = AppHost.start();
		host.waitFor("device row", 8000, () -> host.shows("Living room"));
		host.tap("demoPlayButton");
		host.waitFor("demo notice", 8000, () -> host.shows(string(R.string.demo_notification)));
		host.tap("demo_notification_checkbox");
		host.tap("demo_notification_button");
		waitForMainMenu(string(R.string.string_Demo_Play_Title));
		host.stop();

		host = AppHost.start();
		host.waitFor("device row", 8000, () -> host.shows("Living room"));
		host.tap("demoPlayButton");
		waitForMainMenu(string(R.string.string_Demo_Play_Title));
		// Gives the notice time to appear, so its absence is not merely an early check.
		host.pump(1000);
		assertFalse(host.shows(string(R.string.demo_notification)));
	}

	@Test
	public void theRegionIsTakenByItsPlaceInTheList() throws Exception {
		connect(tv("127.0.8.1", "name=Living room"));
		host.tap("Settings_button");
		assertEquals(REGIONS.length, ((Spinner) host.find("settings_spinner")).getCount());
		// Going from last to first means every choice changes the area, because USA, already
		// AREA_US, is chosen only after Europe. Each wait therefore sees a real change.
		for (int i = REGIONS.length - 1; i >= 0; i--) {
			chooseRegion(REGIONS[i]);
			String area = AREAS[i];
			// The area is copied into a local variable, since the lambda cannot capture the loop
			// index.
			host.waitFor(area, 8000, () -> area.equals(ShadowTvRemoconApi.getArea()));
		}
	}

	@Test
	public void settingsAreReadFromWhatWasCommittedAndFallBackToTheirDefaults() {
		Application app = RuntimeEnvironment.getApplication();
		SettingsProvider settings = new SettingsProvider(app);
		// Defaults with nothing stored: an empty MAC, 100 for both positions, AREA_US, and both
		// "show again" flags true.
		assertEquals("", settings.getDefaultTVMAC());
		assertEquals(100, settings.getPosition_TS_LR().intValue());
		assertEquals(100, settings.getPosition_TS_UD().intValue());
		assertEquals("AREA_US", settings.getDefaultArea());
		assertTrue(settings.getShowDemoNotifAgain());
		assertTrue(settings.getShowTermsOfUseAgain());

		settings.setPosition_TS_LR(140);
		settings.setDefaultArea("AREA_KO");
		settings.setShowDemoNotifAgain(false);
		settings.commit();
		// Set after the commit and never committed, so a second provider still reads 100.
		settings.setPosition_TS_UD(120);
		SettingsProvider other = new SettingsProvider(app);
		assertEquals(140, other.getPosition_TS_LR().intValue());
		assertEquals(100, other.getPosition_TS_UD().intValue());
		assertEquals("AREA_KO", other.getDefaultArea());
		assertFalse(other.getShowDemoNotifAgain());

		// readSettings reloads the stored values, dropping the uncommitted 120.
		settings.readSettings(app);
		assertEquals(100, settings.getPosition_TS_UD().intValue());
	}

	private void chooseRegion(String region) {
		host.tap("settings_spinner");
		host.tap(region);
	}

	/** Moves the finger held on the view through the given distances along (dx, dy); the TV gets the key, or nothing. */
	private void drag(TvStandIn tv, View view, float dx, float dy, String key, int... distances) {
		int before = tv.received().size();
		for (int distance : distances) {
			host.touch(view, MotionEvent.ACTION_MOVE, dx * distance, dy * distance);
		}
		// Gives a key time to arrive even when none is expected, so the "[]" case can fail on a
		// late key.
		host.pump(600);
		if (!key.isEmpty()) {
			host.waitFor(key, 8000, () -> tv.received().size() > before);
		}
		// List.toString makes "[KEY ...]" for one line and "[]" for none; any extra line breaks
		// the match.
		assertEquals(key.isEmpty() ? "[]" : "[" + key + "]", tv.received().subList(before, tv.received().size()).toString());
	}

	/** Lifts the finger from a vertical drag and waits for the key's release to reach the TV. */
	private void lift(TvStandIn tv, View view, float dy, String release) {
		host.touch(view, MotionEvent.ACTION_UP, 0, dy);
		// Waits until the TV's last line is the release. received() must already hold a line,
		// which the preceding drag supplies.
		host.waitFor(release, 8000, () -> tv.received().get(tv.received().size() - 1).equals(release));
	}
}
