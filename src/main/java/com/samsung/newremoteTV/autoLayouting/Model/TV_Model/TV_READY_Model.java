/*
 * Fills a table that maps layout view ids to button descriptions (command, label resource,
 * drawable) for one TV remote layout, on top of what TvModel provides. Each fill method writes
 * entries keyed by view id. A later put under the same key replaces the earlier one, so subclasses
 * call these methods through super and then overwrite chosen slots.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_Model extends TvModel {

	public TV_READY_Model() {		
		// Runs after the superclass constructor, so this tab order replaces whatever the parent
		// set. Each subclass repeats the assignment for the same reason.
		tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
	}
	
	protected void fill_Full_A() {
		// The inherited full-A entries are written first, so the put below replaces the numbers
		// 4_1 slot if the parent filled it. The TTX_MIX entry passes 0 instead of a string label.
		super.fill_Full_A();
		// TTX_MIX
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_TTX_MIX, 0), Integer.valueOf(0),  Integer.valueOf(R.drawable.num_01_01_ttx_mix_action)));
	}
		
	/**
	 * Writes the three full-B hot keys directly, without calling super. Subclasses that call super
	 * here get CONTENT, MENU and INTERNET before their own overrides.
	 */
	protected void fill_Full_B_HotKeys() {
		// CONTENT
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), Integer.valueOf(R.string.string_CONTENT),  Integer.valueOf(R.drawable.btn_02_action)));
		// MENU
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), Integer.valueOf(R.string.string_Menu),  Integer.valueOf(R.drawable.btn_02_action)));
		// INTERNET
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0, 13362), Integer.valueOf(R.string.string_INTERNET),  Integer.valueOf(R.drawable.btn_02_action)));
	}
	
	
	/**
	 * Also skips super: the six full-D slots, two rows of three, are set here, and subclasses
	 * rewrite single slots after calling it.
	 */
	protected void fill_Full_D_HotKeys() {
		// Media P
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, 0), Integer.valueOf(R.string.string_Media_P),  Integer.valueOf(R.drawable.btn_02_action)));
		// HDMI
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), Integer.valueOf(R.string.string_HDMI),  Integer.valueOf(R.drawable.btn_02_action)));
	    // Dual
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_DUAL, 0), Integer.valueOf(R.string.string_Dual),  Integer.valueOf(R.drawable.btn_02_action)));
		// P.Mode
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), Integer.valueOf(R.string.string_P_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
		// P.Size 
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), Integer.valueOf(R.string.string_P_Size),  Integer.valueOf(R.drawable.btn_02_action)));
		// S.Mode
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOUND_MODE, 0), Integer.valueOf(R.string.string_S_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
		
	}
	
	
}
