/*
 * Adapts the BD_AVRModel button table for another model through the parent's fill hooks. It drops
 * one top-line button and adds two label-only controls to view C. It also writes its own D grid
 * without calling super, and picks its own tabs and layouts in the constructor.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**  AV Receiver model tab order: 3,1,2 
 * and its own full_view_order   
 */

public class BD_XRModel extends BD_AVRModel {
	
	@Override 
	protected void fill_Full_A_top_line() {
		// The parent writes the top line first, and the remove then leaves full_a_four_btn_1 with
		// no entry.
		super.fill_Full_A_top_line();
		_associationTable.remove(R.id.full_a_four_btn_1);
	}	
	@Override
	protected void fill_Full_C() {		
		super.fill_Full_C();		
		// A null Command and a zero drawable make these two entries carry only a label.
		_associationTable.put(R.id.full_c_bd_xr_control_3_holder,
				new ItemDescription(
						null,
						R.string.string_tuner_memory,
						0));
		_associationTable.put(R.id.full_c_bd_xr_control_4_holder,
				new ItemDescription(
						null,
						R.string.string_mo_st,
						0));
	}	

	@Override
	protected void fill_Full_D() {
		// No super call, so this method writes only these seven entries, and button_2_1 gets none.
		_associationTable.put(R.id.button_1_1,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV, 0, 13362),
						R.string.string_SmartHub,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.button_1_2,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0), 
						R.string.string_Search_Up,
						R.drawable.btn_06_action));		
		_associationTable.put(R.id.button_1_3,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_VTUNER, 0), 
						R.string.string_vTuner,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.button_1_4,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_3D, 0, 13362), 
						R.string.string_2D_3D,
						R.drawable.btn_06_action));	
		
		_associationTable.put(R.id.button_2_2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3DAUDIO, 0),
						R.string.string_3d_sound,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.button_2_3,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_NEO6, 0),
						R.string.string_NEO6,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.button_2_4,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLII, 0),
						R.string.string_PL_II,
						R.drawable.btn_06_action));
	}	
    public BD_XRModel(){
    	super();
        tab_order = new int[] {TAB_PROG,TAB_FULL,TAB_NAVIGATION}.clone();
        // Keeps full_a, and pairs it with this model's own B, C and D layouts.
        full_view_order = new int[]{R.layout.full_a,R.layout.full_b_bd_hts,R.layout.full_c_bd_xr,R.layout.full_d_bd_xr}.clone();
    	}
}
