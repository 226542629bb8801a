/*
 * Specializes TV_ITALY_Model by setting its own tab order and replacing the method that writes the
 * six layout-D hot keys; everything else is inherited unchanged.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_ITALY_3D_Model extends TV_ITALY_Model {
	
	/**
	 * After the superclass constructor, only tab_order is reassigned, to three tabs;
	 * full_view_order keeps whatever the superclass left there.
	 */
	public TV_ITALY_3D_Model(){
		super();
		
		tab_order = new int[]{TAB_CH_VOL , TAB_FULL , TAB_NAVIGATION}.clone();
	}
	
	@Override
	protected void fill_Full_D_HotKeys(){
		_associationTable.put(R.id.full_d_1_1_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, Integer.valueOf(0)), Integer.valueOf(R.string.string_Media_P), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_1_2_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_INTERNET), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_1_3_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(0), Integer.valueOf(R.drawable.btn_3d_action)));
		_associationTable.put(R.id.full_d_2_1_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_D, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_D), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_2_2_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, Integer.valueOf(0)), Integer.valueOf(R.string.string_P_Size), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_2_3_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_Subt), Integer.valueOf(R.drawable.btn_02_action)));	
		
	}
	
}
