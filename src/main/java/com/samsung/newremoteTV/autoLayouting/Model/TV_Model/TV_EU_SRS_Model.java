/*
 * An EU model variant that only restates the same three-tab order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

public class TV_EU_SRS_Model extends TV_EU_Model {
	public TV_EU_SRS_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}
}
