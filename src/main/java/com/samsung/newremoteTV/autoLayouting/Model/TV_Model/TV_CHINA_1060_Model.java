/*
 * Reuses TV_CHINA_1180_Model unchanged except for setting tab_order in its constructor.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

public class TV_CHINA_1060_Model extends TV_CHINA_1180_Model
	{
	public TV_CHINA_1060_Model()
		{
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}
	}
