/*
 * Inherits everything from TV_US_1060_BBY_Model and replaces only the six hot keys of full layout
 * D, with a 3D key at slot 1_3.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_US_1060_3D_Model extends TV_US_1060_BBY_Model {
	public TV_US_1060_3D_Model() {
		super();

		/* Tabs order: */
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION };

	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// There is no super call, so all six slots from 1_1 to 2_3 are set here. The 3D entry
		// passes 0 for its string and shows only btn_3d_action, and slot 2_3 sends REMOCON_CAPTION
		// labelled string_CC.
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_SNS, 0, 13362),
				R.string.string_TV_SNS, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_MTS, 0),
				R.string.string_MTS, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_3D, 0, 13362),
				0, R.drawable.btn_3d_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_E_MANUAL, 0, 13362),
				R.string.string_E_Manual, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PSIZE, 0),
				R.string.string_P_Size, R.drawable.btn_02_action));
		_associationTable.put(
				R.id.full_d_2_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0),
						R.string.string_CC, R.drawable.btn_02_action));

	}
}
