/*
 * Extends the 3D model's layout and adds only the full D hot keys; the tab order and areas A and B
 * come from the parent chain.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_EU_1050_Model extends TV_EU_1050_3D_Model {

	public TV_EU_1050_Model() {
		this.tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
	}
	
	@Override
	protected void fill_Full_D_HotKeys()
	{
		// super resolves to TV_EU_1060_Model's empty method, so after this call the D keys hold
		// nothing. The three puts below therefore make up the whole first D row: picture mode, SRS
		// and dual.
		super.fill_Full_D_HotKeys();
									
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_DUAL, 0), R.string.string_Dual, R.drawable.btn_02_action));
	}
	
	
}
