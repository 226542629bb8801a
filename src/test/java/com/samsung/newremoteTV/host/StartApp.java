package com.samsung.newremoteTV.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteapi.TvStandIn;

/**
 * The app's start (not a test; run it with mvn test -Dtest=StartApp): starts a TV stand-in from
 * the tv.* settings (unless start.tv=none, for one run apart), runs the app from Main, prints what
 * the screen shows, then taps each view named in start.steps (texts or id names, comma-separated;
 * "back" presses the back key) and prints the screen after each. The TV stand-in prints what it
 * receives as it comes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		TvStandIn tv = null;
		// An unset start.tv is not "none", so a TV starts by default.
		if (!"none".equals(System.getProperty("start.tv"))) {
			tv = new TvStandIn(System.getProperties());
			tv.start();
		}
		AppHost host = AppHost.start();
		// Long.getLong reads start.wait as a system property; unset or not a number gives 5000.
		host.pump(Long.getLong("start.wait", 5000));
		System.out.println(host.screen());
		// An empty start.steps splits to one blank step, which is skipped, as are doubled commas.
		for (String step : System.getProperty("start.steps", "").split(",")) {
			if (step.isBlank()) {
				continue;
			}
			System.out.println("> " + step.trim());
			if (step.trim().equals("back")) {
				host.back();
			} else {
				host.tap(step.trim());
			}
			host.pump(3000);
			System.out.println(host.screen());
		}
		host.stop();
		if (tv != null) {
			tv.stop();
		}
	}
}
