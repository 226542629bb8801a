/*
 * Uses the TV_READY_1180_Model layout unchanged and only sets the tab order after super().
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

public class TV_READY_1060_Model extends TV_READY_1180_Model {

	public TV_READY_1060_Model(){
		super();
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION, };
	}

}
