package com.samsung.newremoteTV.host;

import com.samsung.newremoteTV.presentation.Main;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import remoteapi.TvStandIn;

/** Base of the tests that run the app from its start against TV stand-ins on this machine. */
public abstract class AppTest {
	protected AppHost host;
	private final List<TvStandIn> _tvs = new ArrayList<TvStandIn>();

	/** Starts a TV stand-in on the given loopback address; settings are name=value pairs of tv.* settings. */
	protected TvStandIn tv(String address, String... settings) throws IOException {
		// Every setting goes in under "tv." with the address as tv.host; the properties object is
		// handed to the TV whole.
		Properties properties = new Properties();
		properties.setProperty("tv.host", address);
		for (String setting : settings) {
			// The limit of 2 keeps any later '=' in the value, so "name=A=B" sets tv.name to
			// "A=B". A setting without '=' throws at pair[1].
			String[] pair = setting.split("=", 2);
			properties.setProperty("tv." + pair[0], pair[1]);
		}
		TvStandIn tv = new TvStandIn(properties);
		tv.start();
		_tvs.add(tv);
		StringBuilder hosts = new StringBuilder();
		for (TvStandIn each : _tvs) {
			hosts.append(hosts.length() == 0 ? "" : ",").append(each.setting("host", ""));
		}
		System.setProperty("remoteapi.hosts", hosts.toString());
		return tv;
	}

	/** Starts the app and connects to the TV by tapping its row in the device list. */
	protected void connect(TvStandIn tv) {
		host = AppHost.start();
		tapRow(tv.setting("name", ""));
		waitForMainMenu(tv.setting("name", ""));
	}

	protected void tapRow(String text) {
		host.waitFor("device row " + text, 8000, () -> host.shows(text));
		host.tap(text);
	}

	protected void waitForMainMenu(String title) {
		host.waitFor("main menu of " + title, 8000, () -> host.activity() instanceof Main
				&& host.shows(title) && host.shows("Settings_button"));
	}

	protected static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Waits until the TV has received a line starting with the given words, and returns it. */
	protected String received(TvStandIn tv, String start) {
		// A one-element array, because the lambda can capture only effectively final locals.
		String[] found = new String[1];
		host.waitFor("TV to receive " + start, 8000, () -> {
			for (String line : tv.received()) {
				if (line.startsWith(start)) {
					found[0] = line;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** How many lines the TV has received that start with the given words. */
	protected static int countStartingWith(TvStandIn tv, String start) {
		int count = 0;
		for (String line : tv.received()) {
			if (line.startsWith(start)) {
				count++;
			}
		}
		return count;
	}

	@After
	public void stopAll() throws IOException {
		// host is null when the test never called connect.
		if (host != null) {
			host.stop();
		}
		for (TvStandIn tv : _tvs) {
			tv.stop();
		}
		// Cleared so that the next test's discovery does not ask this test's addresses.
		System.clearProperty("remoteapi.hosts");
	}
}
