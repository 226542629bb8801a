/*
 * Uses the same tab order and full-view layouts as the other BD_HTSModel subclasses and keeps
 * every inherited fill method unchanged.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;

public class BD_HTS_7_1_3D_Model extends BD_HTSModel 
{
	public BD_HTS_7_1_3D_Model()
	{
		tab_order = new int[]{TAB_NAVIGATION,TAB_FULL,TAB_PLAYBACK}.clone();
		full_view_order = new int[]{R.layout.full_a,R.layout.full_b_bd_hts,R.layout.full_c,R.layout.full_d_bd}.clone();
	}
}
