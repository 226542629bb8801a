/*
 * Declares a model that keeps all of TvModel's filling and sets only its tab order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

public class TV_default_Model extends TvModel
{
	public TV_default_Model() {
		this.tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION}.clone();
	}
}
