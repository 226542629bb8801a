/*
 * Adapts the US 1180 layout by redefining only the six full-D hot keys. All other entries and fill
 * steps come from TV_US_1180_Model.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NO_TTX_1180_Model extends TV_US_1180_Model {
	public TV_READY_NO_TTX_1180_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}
	
	/**
	 * Called without super, so the parent's full-D keys are not written through this path; these
	 * six slots are the whole set. TV_READY_NO_TTX_1060_Model inherits it unchanged, while
	 * TV_READY_NO_TTX_1050_3D_Model replaces it.
	 */
	protected void fill_Full_D_HotKeys() {
		//E-Manual
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), Integer.valueOf(R.string.string_E_Manual),  Integer.valueOf(R.drawable.btn_02_action)));
		//SRS
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), Integer.valueOf(R.string.string_SRS),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Mode
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), Integer.valueOf(R.string.string_P_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Size
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), Integer.valueOf(R.string.string_P_Size),  Integer.valueOf(R.drawable.btn_02_action)));
		//CC
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0), Integer.valueOf(R.string.string_CC),  Integer.valueOf(R.drawable.btn_02_action)));
		//MTS
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), Integer.valueOf(R.string.string_MTS),  Integer.valueOf(R.drawable.btn_02_action)));
		
	}

}
