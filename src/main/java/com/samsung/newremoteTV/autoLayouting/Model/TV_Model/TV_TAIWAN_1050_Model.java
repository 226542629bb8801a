/*
 * Inherits the full-A changes from TV_TAIWAN_1050_3D_Model and redefines the full-D hot keys with
 * a Taiwan set that mostly uses tw label strings.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_TAIWAN_1050_Model extends TV_TAIWAN_1050_3D_Model {
	public TV_TAIWAN_1050_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}

	/**
	 * No super call, so full-D keys from the inherited chain are not written through this path;
	 * TV_TAIWAN_1050_4000_Model inherits this set unchanged. Rows run 1_1 TV SNS, 1_2 SRS, 1_3
	 * P.Mode, then 2_1 Antenna, 2_2 P.Size, 2_3 Subtitle.
	 */
	protected void fill_Full_D_HotKeys() {
		//TV SNS
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS, 0, 13362), Integer.valueOf(R.string.string_TV_SNS),  Integer.valueOf(R.drawable.btn_02_action)));
		//SRS
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), Integer.valueOf(R.string.string_SRS),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Mode
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0, 13362), Integer.valueOf(R.string.string_tw_P_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
		//Antenna
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_ANTENA, 0), Integer.valueOf(R.string.string_tw_Antenna),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Size
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), Integer.valueOf(R.string.string_tw_PSize),  Integer.valueOf(R.drawable.btn_02_action)));
		
		//Subtitle
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE, 0), Integer.valueOf(R.string.string_tw_Subtitle),  Integer.valueOf(R.drawable.btn_02_action)));
		
		
	}
}
