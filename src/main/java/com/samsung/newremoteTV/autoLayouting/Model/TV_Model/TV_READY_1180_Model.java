/*
 * Builds on TV_EU_1060_Model by changing one B slot and two D holders. Each override calls super
 * first, so the inherited slots stay in place and only the IDs put here are replaced.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_1180_Model extends TV_EU_1060_Model {

	public TV_READY_1180_Model() {
		super();
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION, };
	}
		
	@Override
	protected void fill_Full_B_HotKeys() {
		// SEARCH replaces whatever the parent put at control_full_b_3, and it carries the extra
		// Integer.valueOf(13362) argument.
		super.fill_Full_B_HotKeys();
		ItemDescription id = new ItemDescription(new Command(
				REMOCONCODE.REMOCON_SEARCH, 0,
				Integer.valueOf(13362)),
				R.string.string_Search_All, R.drawable.btn_02_action);
		_associationTable.put(R.id.control_full_b_3, id);
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// After the parent fills the D grid, only 1_2 (HDMI) and 2_3 (SRS) are overwritten.
		super.fill_Full_D_HotKeys();

		// ======== 1_2 HDMI =================
		ItemDescription id = new ItemDescription(new Command(
				REMOCONCODE.REMOCON_HDMI, 0),
				R.string.string_HDMI,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_2_holder, id);
		// 2_3 SRS
		id = new ItemDescription(new Command(
				REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_3_holder, id);

	}

}
