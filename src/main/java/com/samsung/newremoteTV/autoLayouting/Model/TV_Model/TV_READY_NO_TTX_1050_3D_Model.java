/*
 * Builds the 3D no-teletext layout from the 1180 layout. Full-A gains a TV key and moves the
 * source label and button from their centred ids to plain ids. Full-D is defined from scratch.
 * TV_READY_NO_TTX_1180_Model does not override fill_Full_A, so the super call runs the inherited
 * version from TV_US_1180_Model or above.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NO_TTX_1050_3D_Model extends TV_READY_NO_TTX_1180_Model {
	public TV_READY_NO_TTX_1050_3D_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}

	protected void fill_Full_A() {
		super.fill_Full_A();
		
		//TV
		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_TV, 0), Integer.valueOf(R.string.string_TV),  Integer.valueOf(R.drawable.btn_06_action)));
		
		// Source changed
		_associationTable.remove(Integer.valueOf(R.id.full_a_top_string_center));
		// This removal and the one above run before the plain ids are added, so the table holds
		// one source label and one source button rather than both variants.
		_associationTable.remove(Integer.valueOf(R.id.numbers_tab_numbers_source_holder_center));

		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, Integer.valueOf(R.string.string_Source),  Integer.valueOf(0)));
		
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0, 13362), Integer.valueOf(0),  Integer.valueOf(R.drawable.tc_icon_source_action)));

	}
	
	/**
	 * Does not call super, so none of the parent's full-D keys are written through this path; all
	 * six slots are set here. TV_READY_NO_TTX_1050_Model overrides this again without super, so
	 * this set reaches only classes that do not override it.
	 */
	protected void fill_Full_D_HotKeys() {
		// socialTV
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS, 0, 13362), Integer.valueOf(R.string.string_TV_SNS),  Integer.valueOf(R.drawable.btn_02_action)));
		//HDMI
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), Integer.valueOf(R.string.string_HDMI),  Integer.valueOf(R.drawable.btn_02_action)));
		//3D
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0), Integer.valueOf(0),  Integer.valueOf(R.drawable.btn_3d_action)));
		
		//E-Manual
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), Integer.valueOf(R.string.string_E_Manual),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Size
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), Integer.valueOf(R.string.string_P_Size),  Integer.valueOf(R.drawable.btn_02_action)));
		//SRS
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), Integer.valueOf(R.string.string_SRS),  Integer.valueOf(R.drawable.btn_02_action)));
		
	}

}
