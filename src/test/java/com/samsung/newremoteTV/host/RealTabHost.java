package com.samsung.newremoteTV.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run under Robolectric in place of Robolectric's stand-in, which
 * adds tab indicators to the TabHost itself and leaves its TabWidget empty.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	/**
	 * Declared so that TabSpec also runs the framework's code rather than Robolectric's.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
