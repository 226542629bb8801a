package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.samsung.newremoteTV.host.AppHost;
import com.samsung.newremoteTV.host.AppTest;
import com.samsung.newremoteTV.presentation.DeviceDiscoveryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import remoteapi.TvStandIn;

/** The option menu the MENU key opens on the remote page of a Blu-ray player. */
@RunWith(RobolectricTestRunner.class)
public class BdOptionMenuTest extends AppTest {
	@Test
	public void theMenuKeyOnAHomeTheatreOpensItsMenuAndEachItemDoesItsWork() throws Exception {
		TvStandIn player = remotePage("66");
		host.tap(host.menu(), string(R.string.string_Function));
		assertEquals("KEY REMOCON_BD_FUNCTION 0", received(player, "KEY"));
		host.tap(host.menu(), "Tray eject");
		assertEquals("KEY REMOCON_BD_EJECT 0", received(player, "KEY REMOCON_BD_EJECT"));
		host.tap(host.menu(), "More");
		host.tap(string(R.string.string_Search));
		assertEquals("KEY REMOCON_BD_SEARCH 0", received(player, "KEY REMOCON_BD_SEARCH"));
		assertNull(host.menu()); // the menu stays open under its sub-menu: MENU closes it

		host.tap(host.menu(), "Home");
		waitForMainMenu("BD-D5500");
		host.tap("BD Remote");
		host.tap(host.menu(), string(R.string.string_Auto_Discovery));
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity);
		host.waitFor("the player to see the link close", 8000, () -> !player.isLinked());

		tapRow("BD-D5500");
		waitForMainMenu("BD-D5500");
		host.tap("BD Remote");
		host.tap(host.menu(), "Power off");
		assertEquals("KEY REMOCON_POWER 0", received(player, "KEY REMOCON_POWER"));
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity);
	}

	@Test
	public void aPlayerHasSearchOnTopAndNoFunction() throws Exception {
		TvStandIn player = remotePage("63");
		View menu = host.menu();
		ArrayList<View> function = new ArrayList<View>();
		menu.findViewsWithText(function, string(R.string.string_Function), View.FIND_VIEWS_WITH_TEXT);
		assertTrue(function.isEmpty());
		host.tap(menu, string(R.string.string_Search));
		assertEquals("KEY REMOCON_BD_SEARCH 0", received(player, "KEY"));
	}

	@Test
	public void onATvTheMenuKeyOpensNothing() throws Exception {
		connect(tv("127.0.16.1", "name=Living room"));
		host.tap("TV Remote");
		assertNull(host.menu());
	}

	private TvStandIn remotePage(String type) throws IOException {
		TvStandIn player = tv("127.0.16.1", "name=Player", "model=BD-D5500", "type=" + type, "devicetype=1");
		host = AppHost.start();
		tapRow("BD-D5500");
		waitForMainMenu("BD-D5500");
		host.tap("BD Remote");
		return player;
	}
}
