/*
 * Taiwan 1050 layout with the first full-B hot key set to CONTENT, using the Content_UP label.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_TAIWAN_1050_4000_Model extends TV_TAIWAN_1050_Model{
	public TV_TAIWAN_1050_4000_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}
	
	protected void fill_Full_B_HotKeys() {
		// Super fills the full-B hot keys from the inherited chain first. Only b_1 is replaced;
		// the rest stay.
		super.fill_Full_B_HotKeys();
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), Integer.valueOf(R.string.string_Content_UP),  Integer.valueOf(R.drawable.btn_02_action)));
		
	}
	
	

}
