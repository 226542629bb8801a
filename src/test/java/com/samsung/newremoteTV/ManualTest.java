package com.samsung.newremoteTV;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.newremoteTV.host.AppTest;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.presentation.ManualActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manual, opened from the main menu: its entries, their sections and its info dialog. */
@RunWith(RobolectricTestRunner.class)
public class ManualTest extends AppTest {
	@Test
	public void eachEntryShowsItsSectionAndBackReturnsToTheListThenToTheApp() throws Exception {
		connect(tv("127.0.8.1", "name=Living room"));
		host.tap(string(R.string.string_Manual));
		host.waitFor("manual", 8000, () -> host.activity() instanceof ManualActivity && host.shows(string(R.string.string_Manual_main)));
		// A section's text must not show before its entry is tapped.
		assertFalse(host.shows(string(R.string.string_Bluetooth_Power_on)));

		showSection(R.string.string_Manual_remote, string(R.string.string_manual_remote_01));
		showSection(R.string.string_Manual_game, string(R.string.string_manual_game_01));
		// The settings section is recognised by its view name, not by a string resource.
		showSection(R.string.string_Manual_settings, "manual_settings_holder");

		host.tap("samsung_app_btn");
		assertTrue(host.shows(string(R.string.string_manual_samsung_app_dialog)));
		host.tap(string(R.string.string_manual_ok));
		assertTrue(host.shows(string(R.string.string_Manual_main)));

		// Back from the list of entries leaves the manual and returns to Main.
		host.back();
		host.waitFor("main menu", 8000, () -> host.activity() instanceof Main && host.shows("Settings_button"));
	}

	/** Taps the entry, sees its title and section alone, then goes back to the list. */
	private void showSection(int entry, String content) {
		host.tap(string(entry));
		assertTrue(host.shows(content));
		assertTrue(host.shows(string(entry)));
		// While a section is open, the list of entries is hidden.
		assertFalse(host.shows("manual_main_menu"));
		host.back();
		assertTrue(host.shows(string(R.string.string_Manual_main)));
		assertTrue(host.shows("manual_main_menu"));
		// After back, the section's content is hidden again.
		assertFalse(host.shows(content));
	}
}
