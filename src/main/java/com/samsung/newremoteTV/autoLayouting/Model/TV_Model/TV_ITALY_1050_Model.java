/*
 * Italian 1050 model without 3D. It inherits page A, with its HDMI key and moved Source control,
 * from TV_ITALY_1050_3D_Model and replaces the page-D hot keys with its own six.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * The constructors of TV_ITALY_1060_Model and TV_ITALY_1050_3D_Model run before this one and set
 * the same tab order, so this assignment leaves it unchanged.
 */
public class TV_ITALY_1050_Model extends TV_ITALY_1050_3D_Model {

	public TV_ITALY_1050_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}

	/**
	 * Does not call super, so the 1060 model's hot keys, including its 3D key, are not put. In
	 * their place come picture mode, SRS, picture size, e-Manual, D and AD/subtitle.
	 */
	@Override
	protected void fill_Full_D_HotKeys() {
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_1_1_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_PICTURE_MODE, 0),
						R.string.string_P_Mode, R.drawable.btn_02_action));

		// SRS, picture mode and picture size take a two-argument Command, while every key in the
		// lower row passes 13362.
		_associationTable
				.put(com.samsung.newremoteTV.R.id.full_d_1_2_holder,
						new ItemDescription(
								new Command(REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS, R.drawable.btn_02_action));

		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_1_3_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size, R.drawable.btn_02_action));

		_associationTable
				.put(com.samsung.newremoteTV.R.id.full_d_2_1_holder,
						new ItemDescription(new Command(
								REMOCONCODE.REMOCON_E_MANUAL, 0,
								13362), R.string.string_E_Manual, R.drawable.btn_02_action));

		_associationTable
				.put(com.samsung.newremoteTV.R.id.full_d_2_2_holder,
						new ItemDescription(new Command(REMOCONCODE.REMOCON_D,
								0, 13362), R.string.string_D, R.drawable.btn_02_action));

		_associationTable
				.put(com.samsung.newremoteTV.R.id.full_d_2_3_holder,
						new ItemDescription(new Command(
								REMOCONCODE.REMOCON_SUBTITLE, 0,
								13362), R.string.string_Ad_Subt, R.drawable.btn_02_action));

	}

}
