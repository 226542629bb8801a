/*
 * Same layout as TV_READY_NO_TTX_1180_Model; the constructor only resets the tab order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

public class TV_READY_NO_TTX_1060_Model extends TV_READY_NO_TTX_1180_Model {
	public TV_READY_NO_TTX_1060_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}
}
