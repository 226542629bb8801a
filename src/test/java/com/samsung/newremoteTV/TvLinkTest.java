/*
 * Drives the app from launch through finding TVs, connecting, and each way a session ends: back,
 * auto discovery, power, a dropped link, a refused link, Wi-Fi loss and the screen staying off.
 * Each test registers TvStandIn devices, starts or connects the host, then waits on screen text,
 * the top activity class, or what the TV received and whether it still sees the link. Timings come
 * from real time pumped through the host, so waits carry an 8 s limit.
 */
package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.samsung.newremoteTV.host.AppHost;
import com.samsung.newremoteTV.host.AppTest;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.newremoteTV.presentation.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteapi.TvStandIn;

/** Finding a TV, connecting to it and the session around it, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TvLinkTest extends AppTest {
	@Test
	public void discoveryListsEachTvAndForgetsOneThatGoesAway() throws Exception {
		tv("127.0.0.1", "name=Living room");
		// With devicetype=1 and a model given, the player's row shows the model and the address,
		// not its name.
		TvStandIn player = tv("127.0.0.2", "name=Player", "model=BD-D5500", "type=66", "devicetype=1");
		host = AppHost.start();
		host.waitFor("both rows", 8000, () -> host.shows("Living room") && host.shows("BD-D5500"));
		assertTrue(host.shows("127.0.0.2"));
		assertFalse(host.shows("Player"));

		host.tap("refreshButton");
		host.waitFor("rows after refresh", 8000, () -> host.shows("Living room") && host.shows("BD-D5500"));

		// Once the player stops answering, its row must go while the TV's row stays.
		player.stop();
		host.waitFor("the player's row to go", 8000, () -> !host.shows("BD-D5500"));
		assertTrue(host.shows("Living room"));
	}

	@Test
	public void tappingATvConnectsShowsItsMainMenuAndKeepsItAsDefault() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room", "mac=00:12:fb:00:00:07");
		host = AppHost.start();
		tapRow("Living room");
		// The connecting message shows right after the tap, before the main menu opens.
		assertTrue(host.shows(string(R.string.string_Message_Connecting)));
		waitForMainMenu("Living room");
		assertTrue(received(tv, "CONNECT").length() > 0);
		host.stop();
		host = null;
		// The TV's MAC is stored as the default, read here through a fresh provider after the app
		// has stopped.
		assertEquals("00:12:fb:00:00:07", new SettingsProvider(RuntimeEnvironment.getApplication()).getDefaultTVMAC());
	}

	@Test
	public void theDefaultTvIsConnectedAgainAtTheNextStart() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		connect(tv);
		host.stop();
		host = AppHost.start();
		waitForMainMenu("Living room");
		// Two CONNECT lines: one from the first start, and one from the restart with no tap, taken
		// from the stored default.
		assertEquals(2, countStartingWith(tv, "CONNECT"));
	}

	@Test
	public void demoPlayOpensTheMainMenuWithItsNoticeAndSendsNothing() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		host = AppHost.start();
		host.waitFor("device row", 8000, () -> host.shows("Living room"));
		host.tap("demoPlayButton");
		host.waitFor("demo notice", 8000, () -> host.shows("demo_notification_button"));
		host.tap("demo_notification_button");
		waitForMainMenu(string(R.string.string_Demo_Play_Title));
		// Demo play leaves the TV untouched: it received nothing and holds no link.
		assertTrue(tv.received().isEmpty());
		assertFalse(tv.isLinked());
	}

	@Test
	public void backOnTheMainMenuDisconnectsAndShowsTheList() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		connect(tv);
		host.back();
		// The list must be on top and the TV must see the link close; the two are waited for
		// separately, as closing runs apart from the screen.
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity && host.shows("Living room"));
		host.waitFor("TV to see the link close", 8000, () -> !tv.isLinked());
	}

	@Test
	public void autoDiscoveryDisconnectsAndShowsTheList() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		connect(tv);
		host.tap("Auto_discovery_button");
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity);
		host.waitFor("TV to see the link close", 8000, () -> !tv.isLinked());
	}

	@Test
	public void powerKeyTurnsTheTvOffAndReturnsToTheListThatBackLeaves() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		connect(tv);
		host.tap("power");
		// Power sends REMOCON_POWER with type 0 before the list returns.
		assertEquals("KEY REMOCON_POWER 0", received(tv, "KEY"));
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity);
		// the power key opens the list twice; back leaves each
		for (int i = 0; i < 3 && host.activity() instanceof DeviceDiscoveryActivity; i++) {
			host.back();
		}
		assertTrue(host.ended());
	}

	@Test
	public void aLinkTheTvDropsEndsInTheDisconnectedDialogAndTheList() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		connect(tv);
		// A link dropped from the TV side shows the disconnected dialog first, then the list.
		tv.dropLink();
		host.waitFor("disconnected dialog", 8000, () -> host.shows(string(R.string.string_Device_Disconnected)));
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity);
	}

	@Test
	public void aTvThatRefusesTheLinkGivesTheAuthenticationDialog() throws Exception {
		// deny=true makes the TV refuse the link, which shows the incorrect-TV authentication
		// message.
		TvStandIn tv = tv("127.0.0.1", "name=Living room", "deny=true");
		host = AppHost.start();
		tapRow("Living room");
		host.waitFor("refusal dialog", 8000, () -> host.shows(string(R.string.string_Authentication_Failed_Incorrect_TV)));
	}

	@Test
	public void wifiGoingOffEndsInTheNetworkDialogAndTheList() throws Exception {
		connect(tv("127.0.0.1", "name=Living room"));
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		// The app learns of the change from the state-change broadcast, which is sent here
		// explicitly.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		host.waitFor("network dialog", 8000, () -> host.shows(string(R.string.string_Message_Network_Fail)));
		host.waitFor("device list", 8000, () -> host.activity() instanceof DeviceDiscoveryActivity);
	}

	@Test
	public void theScreenStayingOffTenSecondsEndsInTheNetworkDialog() throws Exception {
		connect(tv("127.0.0.1", "name=Living room"));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// At 9 s after screen off there is still no dialog; it must come within the next 5 s.
		host.pump(9000);
		assertFalse(host.shows(string(R.string.string_Message_Network_Fail)));
		host.waitFor("network dialog", 5000, () -> host.shows(string(R.string.string_Message_Network_Fail)));
	}

	@Test
	public void aTvRenamedWhileConnectedGetsItsNewTitle() throws Exception {
		TvStandIn tv = tv("127.0.0.1", "name=Living room");
		connect(tv);
		tv.rename("Den");
		host.waitFor("new title", 8000, () -> host.shows("Den"));
		// Four more seconds confirm the rename keeps Main on top and the link open.
		host.pump(4000);
		assertTrue(host.activity() instanceof Main);
		assertTrue(tv.isLinked());
	}

	@Test
	public void backOnTheDeviceListEndsTheApp() throws Exception {
		tv("127.0.0.1", "name=Living room");
		host = AppHost.start();
		host.waitFor("device row", 8000, () -> host.shows("Living room"));
		host.back();
		host.waitFor("the app to end", 8000, () -> host.ended());
		// Back on the list ends the app with no Main left in the stack.
		assertTrue(host.activity(Main.class) == null);
	}
}
