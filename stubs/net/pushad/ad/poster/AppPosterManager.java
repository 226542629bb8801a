/*
 * Stand-in for the third-party ad SDK class net.pushad.ad.poster.AppPosterManager,
 * which is not to be had. The app only constructs it (Main.onCreate); it shows no ads.
 */
package net.pushad.ad.poster;

import android.content.Context;

public class AppPosterManager {
	public AppPosterManager(Context context) {
	}
}
