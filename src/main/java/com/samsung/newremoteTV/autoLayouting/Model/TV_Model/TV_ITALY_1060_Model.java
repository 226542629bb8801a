/*
 * Italian 1060 model built on the Italian 1180 model. Page C gets a return key and an enter key
 * added after the inherited entries. The six page-D hot keys are set here without super.
 * TV_ITALY_1050_3D_Model and, through it, TV_ITALY_1050_Model inherit from this class.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_ITALY_1060_Model extends TV_ITALY_1180_Model {
	public TV_ITALY_1060_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}

	/**
	 * super runs first, so these two entries are put after the inherited page-C entries.
	 */
	@Override
	protected void fill_Full_C() {
		super.fill_Full_C();

		// Uses the five-argument constructor with the Back/Return string in the third slot and the
		// return icon in the fourth. This differs from the key 9 entry in the 1180 model, which
		// puts two drawables in the last two slots.
		_associationTable.put(
				com.samsung.newremoteTV.R.id.full_c_toolbar_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_RETURN, 0),
						0, R.string.string_Back_Return,
						com.samsung.newremoteTV.R.drawable.tc_icon_return_nor_action,
						0));

		// The enter key has no label and is drawn with the centre OK drawable.
		_associationTable
				.put(com.samsung.newremoteTV.R.id.full_c_enter,
						new ItemDescription(new Command(
								REMOCONCODE.REMOCON_ENTER, 0), 0,
								com.samsung.newremoteTV.R.drawable.btn_center_ok02_action));

	}
	
/**
 * Sets the hot keys without super: SNS, Search All, 3D, e-Manual, D and AD/subtitle, each passing
 * 13362 to its Command. Only the 3D key has no label, and it uses btn_3d_action.
 */
@Override
protected void fill_Full_D_HotKeys() {
		
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_1_1_holder,
				 new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS, 0, 13362),
						 R.string.string_TV_SNS, R.drawable.btn_02_action));
		
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_1_2_holder, 
				new ItemDescription(new Command(REMOCONCODE.REMOCON_SEARCH, 0, 13362)
						,  R.string.string_Search_All, R.drawable.btn_02_action));
		
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_1_3_holder, 
				new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0, 13362), 0
						, R.drawable.btn_3d_action));
		
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_2_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0,13362), 
						R.string.string_E_Manual, R.drawable.btn_02_action));
		
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_2_2_holder, 
				new ItemDescription(new Command(REMOCONCODE.REMOCON_D, 0, 13362), 
						R.string.string_D, R.drawable.btn_02_action));
		
		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_2_3_holder, 
				new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE, 0,13362), 
						R.string.string_Ad_Subt, R.drawable.btn_02_action));
		
	}

}
