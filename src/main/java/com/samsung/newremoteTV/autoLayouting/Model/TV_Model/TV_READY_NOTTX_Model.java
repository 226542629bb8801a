/*
 * Adjusts the READY layout for sets without teletext: the numbers 4_1 key becomes DASH, volume and
 * channel icons are added to full-B, and four full-D slots are replaced. Every method calls super
 * first and then overwrites keys. The parent's values survive only in slots not rewritten here.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NOTTX_Model extends TV_READY_Model {

	public TV_READY_NOTTX_Model() {		
		tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
	}
	
	 
	protected void fill_Full_A() {
		// After super, slot 4_1 holds TTX_MIX from TV_READY_Model; this put replaces it with DASH.
		super.fill_Full_A();
		// DASH
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_DASH, 0), Integer.valueOf(0),  Integer.valueOf(R.drawable.dash_action)));
		
	}

	
	
	protected void fill_Full_B() {
		// TV_READY_Model does not override fill_Full_B, so super reaches the TvModel version. The
		// two icon entries carry a null command, so no key code is attached to them.
		super.fill_Full_B();
		// Icon_Vol
		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, Integer.valueOf(0),  Integer.valueOf(R.drawable.icon_vol)));
		// Icon_Ch
		_associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, Integer.valueOf(0),  Integer.valueOf(R.drawable.icon_ch)));
	}
		
	protected void fill_Full_D_HotKeys() {
		// Media P and HDMI from the parent stay in 1_1 and 1_2; the other four slots are replaced.
		super.fill_Full_D_HotKeys();
		
		// MTS
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), Integer.valueOf(R.string.string_MTS),  Integer.valueOf(R.drawable.btn_02_action)));
		// Fav.Ch
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_FAVCH, 0), Integer.valueOf(R.string.string_Fav_Ch),  Integer.valueOf(R.drawable.btn_02_action)));
		// P.Size
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), Integer.valueOf(R.string.string_P_Size),  Integer.valueOf(R.drawable.btn_02_action)));
		// P.Mode
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), Integer.valueOf(R.string.string_P_Mode),  Integer.valueOf(R.drawable.btn_02_action)));
	}
	
	
}
