/*
 * Extends the no-teletext layout with a 3D key: it keeps the parent's full-D hot keys and swaps
 * two slots.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NOTTX_3D_Model extends TV_READY_NOTTX_Model {

	public TV_READY_NOTTX_3D_Model() {		
		tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
	}
	
	
	protected void fill_Full_D_HotKeys() {
		// The super chain writes the TV_READY_Model entries, then the TV_READY_NOTTX_Model ones,
		// so these puts win. Final slots: 1_1 Media P, 1_2 HDMI, 1_3 3D, 2_1 Fav.Ch, 2_2 P.Size,
		// 2_3 SRS.
		super.fill_Full_D_HotKeys();
		// 3D
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0, 13362), Integer.valueOf(0),  Integer.valueOf(R.drawable.btn_3d_action)));
		
		//SRS
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), Integer.valueOf(R.string.string_SRS),  Integer.valueOf(R.drawable.btn_02_action)));
	}
	
	
	
}
