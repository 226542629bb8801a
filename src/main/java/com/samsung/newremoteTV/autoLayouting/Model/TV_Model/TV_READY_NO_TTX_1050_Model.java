/*
 * Turns the 3D 1050 layout into a plain one. Full-B gets HDMI on its third hot key and EU volume
 * and channel icons, with two text entries dropped. Full-D is redefined without the 3D key.
 * fill_Full_A is not overridden, so the parent's source relocation and TV key still apply.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NO_TTX_1050_Model extends TV_READY_NO_TTX_1050_3D_Model {
	public TV_READY_NO_TTX_1050_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}

	protected void fill_Full_B_HotKeys() {
		// Neither TV_READY_NO_TTX_1050_3D_Model nor TV_READY_NO_TTX_1180_Model overrides this
		// method, so super reaches TV_US_1180_Model or above. b_3 is then overwritten with HDMI.
		super.fill_Full_B_HotKeys();
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), Integer.valueOf(R.string.string_HDMI),  Integer.valueOf(R.drawable.btn_02_action)));
	}
	
	
	protected void fill_Full_B() {
		// Super runs first, so the removals and icon puts below act on the inherited full-B
		// entries. The volume text and second channel text are dropped, and both icons are swapped
		// for eu variants with no command.
		super.fill_Full_B();
		
		// Vol text
				_associationTable.remove(Integer.valueOf(R.id.control_full_b_vol_text));
		// Channel text 2
				_associationTable.remove(Integer.valueOf(R.id.control_full_b_channel_text2));
		
		
		
		// Icon_Vol
		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, Integer.valueOf(0),  Integer.valueOf(R.drawable.icon_eu_vol)));
		// Icon_Ch
		_associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, Integer.valueOf(0),  Integer.valueOf(R.drawable.icon_eu_ch)));
		
	}
	
	/**
	 * No super call: this replaces the parent's set with six slots, so 1_1 holds E-Manual instead
	 * of social TV and 1_3 holds P.Mode instead of 3D.
	 */
	protected void fill_Full_D_HotKeys() {
		//E-Manual
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0, 13362), Integer.valueOf(R.string.string_E_Manual),  Integer.valueOf(R.drawable.btn_02_action)));
		//S.Mode
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOUND_MODE, 0), Integer.valueOf(R.string.string_S_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Mode
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), Integer.valueOf(R.string.string_P_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
		//P.Size
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), Integer.valueOf(R.string.string_P_Size),  Integer.valueOf(R.drawable.btn_02_action)));
		//Sleep
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SLEEP, 0), Integer.valueOf(R.string.string_SLEEP),  Integer.valueOf(R.drawable.btn_02_action)));
		
		//SRS
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), Integer.valueOf(R.string.string_SRS),  Integer.valueOf(R.drawable.btn_02_action)));
		
	}
	
	
	
}
