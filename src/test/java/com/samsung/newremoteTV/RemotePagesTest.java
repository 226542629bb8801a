/*
 * Starts the whole app against a TV object set up as a given model, opens its remote, and checks
 * the key, touch and gesture lines the TV receives for taps, holds, drags and multi-touch on each
 * tab and on each full remote page. openRemote stores in _checked how many lines the TV had
 * received, and expectKeys compares only the lines after that mark and then moves it, so each
 * check sees only the steps since the one before. keys scrolls the full-mode scroll view to the
 * page's anchor before each tap, and hotKey additionally waits for the view to scroll back to page
 * C.
 */
package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.newremoteTV.doteAnimation.CircleAnimation;
import com.samsung.newremoteTV.doteAnimation.TileAnimationView;
import com.samsung.newremoteTV.host.AppHost;
import com.samsung.newremoteTV.host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import remoteapi.TvStandIn;

/** The TV remote's tabs and full remote pages, for TV and Blu-ray models, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RemotePagesTest extends AppTest {
	/**
	 * Index of page C, the page hot keys scroll back to; its anchor is 200 + 600 * 2 = 1400.
	 */
	private static final int PAGE_C = 2;

	private TvStandIn _tv;
	/**
	 * Count of the TV's received lines already checked; sent() starts reading at this index.
	 */
	private int _checked;

	@Test
	public void channelVolumeTabTapsHoldsAndSwipes() throws Exception {
		openRemote("name=Living room");
		host.tap("tv_chvol_spinner_up_btn");
		// The tap must start a circle animation on the channel and volume panel, read straight
		// from the panel's _animations list.
		assertTrue(((TileAnimationView) host.find("ch_vol_panel"))._animations.stream().anyMatch(a -> a instanceof CircleAnimation));
		for (String key : new String[] {"tv_chvol_spinner_down_btn", "tv_chvol_spinner_plus_btn", "tv_chvol_spinner_minus_btn",
				"channel_tab_bottom_1_holder"}) {
			host.tap(key);
		}
		expectKeys("CHUP 0", "CHDOWN 0", "VOLUP 0", "VOLDOWN 0", "MUTE 0");

		// Holding the up button for 1500 ms sends CHUP 2 and then CHUP 3; sent() collapses a run
		// of equal repeated lines, so the count of repeats does not matter.
		host.hold(host.find("tv_chvol_spinner_up_btn"), 1500);
		expectKeys("CHUP 2", "CHUP 3");

		// An upward swipe gives channel up, a rightward one volume up, each as a pair of 2 and 3
		// lines.
		host.drag(240, 500, 240, 250, 16);
		host.drag(120, 370, 400, 370, 16);
		expectKeys("CHUP 2", "CHUP 3", "VOLUP 2", "VOLUP 3");
	}

	@Test
	public void fullRemotePagesOfAEuropeanTv() throws Exception {
		openRemote("name=Living room", "type=31");
		host.tap("tab_button_3_holder");
		hotKey(0, "numbers_tab_numbers_source_holder_center");
		keys(0, "numbers_tab_numbers_1_1_holder", "numbers_tab_numbers_1_2_holder", "numbers_tab_numbers_1_3_holder",
				"numbers_tab_numbers_2_1_holder", "numbers_tab_numbers_2_2_holder", "numbers_tab_numbers_2_3_holder",
				"numbers_tab_numbers_3_1_holder", "numbers_tab_numbers_3_2_holder", "numbers_tab_numbers_3_3_holder",
				"numbers_tab_numbers_4_1_holder_first", "numbers_tab_numbers_4_2_holder", "numbers_tab_numbers_4_3_holder");
		// On page A the first key of the bottom row sends TTX_MIX and the last sends PRECH.
		expectKeys("SOURCE 0", "1 0", "2 0", "3 0", "4 0", "5 0", "6 0", "7 0", "8 0", "9 0", "TTX_MIX 0", "0 0", "PRECH 0");

		keys(1, "spinner_plus_btn", "spinner_minus_btn", "control_full_b_mute", "spinner_up_btn", "spinner_down_btn");
		hotKey(1, "control_full_b_ch_list");
		hotKey(1, "control_full_b_1");
		hotKey(1, "control_full_b_2");
		hotKey(1, "control_full_b_3");
		expectKeys("VOLUP 0", "VOLDOWN 0", "MUTE 0", "CHUP 0", "CHDOWN 0", "CHLIST 0", "APP 0", "MENU 0", "GUIDE 0");

		keys(PAGE_C, pageC());
		expectKeys("RETURN 0", "TOOLS 0", "INFO 0", "EXIT 0", "UP 0", "LEFT 0", "ENTER 0", "RIGHT 0", "DOWN 0",
				"RED 0", "GREEN 0", "YELLOW 0", "BLUE 0");

		hotKey(3, "full_d_1_1_holder");
		keys(3, "full_d_1_2_holder", "full_d_2_2_holder", "full_d_3_1_holder_two_images", "full_d_3_2_holder_tv",
				"full_d_3_3_holder_two_images", "full_d_4_1_holder_tv", "full_d_4_2_holder_tv", "full_d_4_3_holder_tv");
		hotKey(3, "full_d_1_3_holder");
		hotKey(3, "full_d_2_1_holder");
		hotKey(3, "full_d_2_3_holder");
		expectKeys("SNS 0", "SEARCH 0", "PSIZE 0", "REW 0", "PAUSE 0", "FF 0", "REC 0", "PLAY 0", "STOP 0",
				"3D 0", "E_MANUAL 0", "SUBTITLE 0");
	}

	@Test
	public void fullRemotePagesOfABluRayReceiverWithTheShiftedNumberPad() throws Exception {
		openRemote("model=BD-AVR", "type=72", "devicetype=1");
		host.tap("tab_button_3_holder");
		// The same twelve number pad keys are tapped twice, once before and once after the shift.
		String[] pad = {"numbers_tab_numbers_1_1_holder", "numbers_tab_numbers_1_2_holder", "numbers_tab_numbers_1_3_holder",
				"numbers_tab_numbers_2_1_holder", "numbers_tab_numbers_2_2_holder", "numbers_tab_numbers_2_3_holder",
				"numbers_tab_numbers_3_1_holder", "numbers_tab_numbers_3_2_holder", "numbers_tab_numbers_3_3_holder",
				"numbers_tab_numbers_4_1_holder_first", "numbers_tab_numbers_4_2_holder", "numbers_tab_numbers_4_3_holder"};
		keys(0, pad);
		keys(0, "full_a_four_btn_4", "full_a_four_btn_3_shift");
		keys(0, pad);
		// full_a_four_btn_4 sends BD_EJECT and the shift button sends nothing of its own; after it
		// the pad's first seven keys still send BD_1 to BD_7, while its last five send BD_SLEEP,
		// BD_TONE, BD_SDIRECT, BD_AUDIOASSIGN and BD_REPEAT.
		expectKeys("BD_1 0", "BD_2 0", "BD_3 0", "BD_4 0", "BD_5 0", "BD_6 0", "BD_7 0", "BD_8 0", "BD_9 0",
				"BD_FULLSCREEN 0", "BD_0 0", "BD_REPEAT 0", "BD_EJECT 0",
				"BD_1 0", "BD_2 0", "BD_3 0", "BD_4 0", "BD_5 0", "BD_6 0", "BD_7 0", "BD_SLEEP 0", "BD_TONE 0",
				"BD_SDIRECT 0", "BD_AUDIOASSIGN 0", "BD_REPEAT 0");

		keys(1, "spinner_plus_btn", "spinner_minus_btn", "control_full_b_mute", "control_full_b_ch_list", "spinner_up_btn",
				"spinner_down_btn", "playback_rewind_rew1", "playback_rewind_rew2", "playback_rewind_for1",
				"playback_rewind_for2", "playback_stop", "playback_play", "playback_pause", "control_full_b_1",
				"control_full_b_3");
		hotKey(1, "control_full_b_2");
		expectKeys("BD_VOLUP 0", "BD_VOLDOWN 0", "BD_MUTE 0", "BD_SFE 0", "BD_CHUP 0", "BD_CHDOWN 0", "BD_PREV 0",
				"BD_REW 0", "BD_NEXT 0", "BD_FF 0", "BD_STOP 0", "BD_PLAY 0", "BD_PAUSE 0", "BD_DISCMENU 0",
				"BD_TITLEMENU 0", "BD_MENU 0");

		// Page C has the same thirteen keys for both models; the Blu-ray model sends them with the
		// BD_ prefix, except the four colour keys.
		keys(PAGE_C, pageC());
		expectKeys("BD_RETURN 0", "BD_TOOLS 0", "BD_INFO 0", "BD_EXIT 0", "BD_UP 0", "BD_LEFT 0", "BD_ENTER 0",
				"BD_RIGHT 0", "BD_DOWN 0", "RED 0", "GREEN 0", "YELLOW 0", "BLUE 0");

		keys(3, "button_1_2", "button_1_3", "button_2_1", "button_2_2", "button_2_3", "button_2_4", "button_3_1");
		hotKey(3, "button_1_1");
		hotKey(3, "button_1_4");
		expectKeys("BD_SEARCH 0", "BD_VTUNER 0", "BD_TUNERMEMORY 0", "BD_3DAUDIO 0", "BD_NEO6 0", "BD_PLII 0",
				"BD_MO_ST 0", "BD_INTERNET_TV 0", "BD_3D 0");
	}

	@Test
	public void theTwoOneThreeDHomeTheaterSyncsTheIPodFromPageD() throws Exception {
		openRemote("model=HT-D5530", "type=68", "devicetype=1");
		host.tap("tab_button_3_holder");
		keys(3, "button_1_3");
		// For this home theater model the third key of page D's first row sends BD_IPODSYNC.
		expectKeys("BD_IPODSYNC 0");
	}

	@Test
	public void navigationTabSwipesTapsAndToolbar() throws Exception {
		openRemote("name=Living room");
		host.tap("tab_button_2_holder");
		// On the navigation tab an upward and a rightward swipe give UP and RIGHT pairs, and a tap
		// in the middle sends ENTER.
		host.drag(240, 600, 240, 300, 12);
		host.drag(100, 450, 400, 450, 12);
		tapAt(240, 450);
		for (int i = 1; i <= 4; i++) {
			host.tap("navi_tab_toolbar_" + i + "_holder");
		}
		expectKeys("UP 2", "UP 3", "RIGHT 2", "RIGHT 3", "ENTER 0", "RETURN 0", "TOOLS 0", "INFO 0", "EXIT 0");
	}

	@Test
	public void touchPadAfterTheTvAsksForTheBrowserRemote() throws Exception {
		openRemote("name=Living room");
		host.tap("tab_button_2_holder");
		_tv.remoteType(0x0E);
		// After the TV sends this remote type, the navigation tab shows the finger path view
		// instead.
		host.waitFor("the finger path", 8000, () -> host.shows("finger_path_view"));

		host.drag(200, 400, 260, 440, 3);
		// Each move carries the new point and then the step since the last one: x steps of 20 come
		// as -20, and the y steps 13, 13 and 14 add up to the 40 of the drag.
		expectKeys("TOUCH press 200 400", "TOUCH move 220 413 -20 13", "TOUCH move 240 426 -20 13",
				"TOUCH move 260 440 -20 14", "TOUCH release 260 440");
		tapAt(240, 450);
		// On the touch pad a tap sends its press and release and then ENTER.
		expectKeys("TOUCH press 240 450", "TOUCH release 240 450", "ENTER 0");

		host.touch(MotionEvent.ACTION_DOWN, 200, 450);
		// The second finger's pointer index 1 is packed into the action by shifting it by
		// ACTION_POINTER_INDEX_SHIFT.
		host.touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200, 450, 280, 450);
		for (int i = 1; i <= 4; i++) {
			host.pump(40);
			// Four moves spread the fingers from 80 apart to 240 apart, 40 ms apart each.
			host.touch(MotionEvent.ACTION_MOVE, 200 - 20 * i, 450, 280 + 20 * i, 450);
		}
		host.touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 450, 360, 450);
		host.touch(MotionEvent.ACTION_UP, 120, 450);
		// The spread gives one stretch gesture with the point between the fingers, (120 + 360) / 2
		// = 240 and 450, and their final distance 240.
		expectKeys("TOUCH press 200 450", "TOUCH press 200 450", "TOUCH release 120 450", "GESTURE stretch 240 450 0 240",
				"TOUCH release 120 450");
	}

	@Test
	public void bluRayPlaybackTab() throws Exception {
		openRemote("model=HT-D6750W", "type=66", "devicetype=1");
		host.tap("tab_button_4_holder");
		for (String key : new String[] {"playback_tab_playback_0_2_holder", "playback_tab_playback_0_3_holder",
				"playback_tab_playback_0_5_holder", "playback_tab_playback_0_6_holder", "playback_tab_playback_1_1_holder",
				"playback_tab_playback_1_2_holder", "playback_tab_playback_1_3_holder", "playback_tab_playback_1_4_holder",
				"playback_tab_playback_2_1_holder", "playback_tab_playback_2_2_holder", "playback_tab_playback_2_3_holder",
				"btn_vol_up", "btn_vol_down", "full_c_bottom_line_1", "full_c_bottom_line_4"}) {
			host.tap(key);
			// Each tap on this tab gets 300 ms before the next.
			host.pump(300);
		}
		expectKeys("BD_MUTE 0", "BD_EJECT 0", "BD_DISCMENU 0", "BD_POPUPMENU 0", "BD_PREV 0", "BD_NEXT 0", "BD_REW 0",
				"BD_FF 0", "BD_STOP 0", "BD_PLAY 0", "BD_PAUSE 0", "BD_VOLUP 0", "BD_VOLDOWN 0", "RED 0", "BLUE 0");
	}

	@Test
	public void bluRayRecorderProgTabKeysAndSwipes() throws Exception {
		openRemote("model=BD-C8900", "type=71", "devicetype=1");
		// This recorder model opens on the prog tab, so no tab is tapped first.
		for (String key : new String[] {"prog_tab_toolbar_1_holder", "prog_tab_toolbar_2_holder", "prog_tab_toolbar_3_holder",
				"prog_tab_toolbar_4_holder", "prog_spinner_up_image", "bdpvr_prog_rec_btn", "prog_spinner_down_image"}) {
			host.tap(key);
		}
		// A drag up and then a drag down give BD_CHUP and BD_CHDOWN pairs after the tapped keys.
		host.drag(240, 490, 240, 270, 25);
		host.drag(240, 270, 240, 490, 25);
		expectKeys("BD_MENU 0", "BD_CHLIST 0", "BD_GUIDE 0", "BD_INTERNET_TV 0", "BD_CHUP 0", "BD_REC 0", "BD_CHDOWN 0",
				"BD_CHUP 2", "BD_CHUP 3", "BD_CHDOWN 2", "BD_CHDOWN 3");
	}

	/** Starts a TV stand-in with the given settings and the app, connects to it and opens its remote. */
	private void openRemote(String... settings) throws Exception {
		_tv = tv("127.0.6.1", settings);
		// For a devicetype of 1 the device list shows the model, otherwise the TV's name, and that
		// text is the row to tap.
		String title = _tv.setting("devicetype", "0").equals("1") ? _tv.setting("model", "") : _tv.setting("name", "");
		// The app starts only once the TV object exists, so the TV appears in its device list.
		host = AppHost.start();
		tapRow(title);
		waitForMainMenu(title);
		host.tap("main_menu_tvremote_holder");
		host.waitFor("the remote", 8000, () -> host.shows("tabhost"));
		// Lines received while connecting are left out of every later check.
		_checked = _tv.received().size();
	}

	private static String[] pageC() {
		return new String[] {"full_c_toolbar_1_holder", "full_c_toolbar_2_holder", "full_c_toolbar_3_holder",
				"full_c_toolbar_4_holder", "full_c_up", "full_c_left", "full_c_enter", "full_c_right", "full_c_down",
				"full_c_bottom_line_1", "full_c_bottom_line_2", "full_c_bottom_line_3", "full_c_bottom_line_4"};
	}

	/** Taps the keys one by one, on the given full remote page (0 is A). */
	private void keys(int page, String... keys) {
		for (String key : keys) {
			View scroll = host.find("scroll_full_mode");
			// Up to six drags per key bring the scroll view to the page's anchor; for page 3,
			// anchor 2000, from 1400 the drag goes from y 600 to 250 to scroll down.
			for (int i = 0; i < 6 && scroll.getScrollY() != anchor(page); i++) {
				boolean down = scroll.getScrollY() < anchor(page);
				host.drag(240, down ? 600 : 250, 240, down ? 250 : 600, 4);
				// 1500 ms lets each fling settle before the scroll position is read again.
				host.pump(1500);
			}
			host.tap(key);
		}
	}

	/** Taps a hot key on the given page, and checks the full remote then scrolls to page C. */
	private void hotKey(int page, String key) {
		keys(page, key);
		View scroll = host.find("scroll_full_mode");
		// After a hot key the full remote has to scroll back to page C within 5000 ms.
		host.waitFor("page C", 5000, () -> scroll.getScrollY() == anchor(PAGE_C));
	}

	private static int anchor(int page) {
		// Page A sits at 200 and each next page 600 further, so page D is at 2000.
		return 200 + 600 * page;
	}

	private void tapAt(float x, float y) {
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		host.touch(MotionEvent.ACTION_UP, x, y);
		host.pump(300);
	}

	/** Waits for the TV to receive the given keys, touches and gestures after those checked before, and checks them. */
	private void expectKeys(String... expected) {
		// Waits until at least as many lines as expected have arrived, then 800 ms more, so a line
		// too many also fails the comparison.
		host.waitFor("the TV to receive " + Arrays.toString(expected), 10000, () -> sent().size() >= expected.length);
		host.pump(800);
		assertEquals(Arrays.asList(expected), sent());
		// Moves the mark, so the next check sees only lines received after this one.
		_checked = _tv.received().size();
	}

	/** What the TV received since the last check, keys without their "KEY REMOCON_", a repeated key once. */
	private List<String> sent() {
		List<String> received = _tv.received();
		List<String> sent = new ArrayList<String>();
		for (String line : received.subList(_checked, received.size())) {
			String key = line.replace("KEY REMOCON_", "");
			// A key line ending in 2 that equals the line kept just before it is dropped, so CHUP
			// 2, CHUP 2, CHUP 3 becomes CHUP 2, CHUP 3.
			if (!key.equals(line) && key.endsWith(" 2") && !sent.isEmpty() && sent.get(sent.size() - 1).equals(key)) {
				continue;
			}
			// Only key lines, with their prefix removed, and TOUCH and GESTURE lines are kept; any
			// other line is skipped.
			if (!key.equals(line) || line.startsWith("TOUCH") || line.startsWith("GESTURE")) {
				sent.add(key);
			}
		}
		return sent;
	}
}
