/*
 * Maps the Taiwan TV profile's full-remote layouts to commands, labels and images by putting
 * entries into the inherited _associationTable, keyed by view id. The constructor sets only the
 * tab order, so the full layout list stays as the base class leaves it. Layouts A and C add to the
 * base entries. Layout B is built here and hands its hot keys to fill_Full_B_HotKeys, while
 * fill_Full_D_HotKeys fills the six hot-key slots of layout D. TV_TAIWAN_3D_Model builds on this
 * class by overriding only those D hot keys.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_TAIWAN_Model extends TvModel {
	public TV_TAIWAN_Model(){
		super();

		/* Tabs order: */
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION };
	}

	
	@Override
	protected void fill_Full_A() {
		// Base entries are written first. Then the source label is put on the plain
		// full_a_top_string id, with no centred variant, and pre-channel takes number holder 4_3.
		super.fill_Full_A();
		
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_tw_Source, 0));
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH, 0), 0, R.drawable.num_01_01_pre_ch_tw_action));
	}

	@Override
	protected void fill_Full_B() {
		// There is no super call, so all the channel, volume and mute entries of panel B come from
		// this method.
		_associationTable.put(R.id.spinner_up_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHUP, 0), 0, R.drawable.control_full_b_up_action));
		_associationTable.put(R.id.spinner_down_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHDOWN, 0), 0, R.drawable.control_full_b_down_action));
		
		_associationTable.put(R.id.spinner_plus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_VOLUP, 0), 0, R.drawable.control_full_b_plus_action));
		_associationTable.put(R.id.spinner_minus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_VOLDOWN, 0), 0, R.drawable.control_full_b_minus_action));
		
		_associationTable.put(R.id.btn_channel_background, new ItemDescription(null, 0, R.drawable.btn_ch_bg));
		_associationTable.put(R.id.btn_volume_background, new ItemDescription(null, 0, R.drawable.btn_ch_bg));
		
		_associationTable.put(R.id.control_full_b_mute, new ItemDescription(new Command(REMOCONCODE.REMOCON_MUTE, 0), 0, R.drawable.icon_sound_x_action, R.drawable.btn_01_action));
		_associationTable.put(R.id.control_full_b_volume_text, new ItemDescription(null, R.string.string_tw_Volume, 0));
		_associationTable.put(R.id.control_full_b_channel_text1, new ItemDescription(null, R.string.string_tw_Channel, 0));
		_associationTable.put(R.id.control_full_b_ch_list, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHLIST, 0, 13362), R.string.string_tw_CH_LIST, R.drawable.btn_01_action));
		_associationTable.put(R.id.control_full_b_mute_text, new ItemDescription(null, R.string.string_tw_Mute, 0));
		// Hot keys are written last, through the hook that can be overridden.
		fill_Full_B_HotKeys();
	}
	
	@Override
	protected void fill_Full_B_HotKeys() {
		// Slot 1 sends REMOCON_CONTENTS labelled string_CONTENT. Menu and guide carry the extra
		// 13362 argument; contents does not.
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_CONTENT, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_tw_Menu, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0, 13362), R.string.string_tw_Guide, R.drawable.btn_02_action));
	}
	
	@Override
	protected void fill_Full_C() {
		// super runs first, so the entries below are the last written for holders 1 to 4. Return
		// and Exit use the five-argument ItemDescription form, and Tools and Info use the
		// three-argument one.
		super.fill_Full_C(); 
		
		_associationTable.put(R.id.full_c_toolbar_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_RETURN, 0), 0, R.string.string_tw_Return, R.drawable.tc_icon_return_nor_action, 0));
		_associationTable.put(R.id.full_c_toolbar_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_TOOLS, 0, 13362), R.string.string_tw_Tools, R.drawable.tc_icon_tools_nor_action));
		_associationTable.put(R.id.full_c_toolbar_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_INFO, 0, 13362), R.string.string_tw_Info, R.drawable.tc_icon_info_nor_action));
		_associationTable.put(R.id.full_c_toolbar_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_EXIT, 0), 0, R.string.string_tw_Exit, R.drawable.tc_icon_exit_nor_action, 0));
	}
	
	@Override
	protected void fill_Full_D_HotKeys(){
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, 0), R.string.string_Media_P, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0, 13362), R.string.string_INTERNET, R.drawable.btn_02_action));
		// Slot 1_3 holds the picture-mode key here. TV_TAIWAN_3D_Model overwrites it with a 3D key
		// after calling this method.
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_tw_P_Mode, R.drawable.btn_02_action));  
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_ANTENA, 0), R.string.string_tw_Antenna, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_tw_PSize, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE, 0, 13362), R.string.string_tw_Subtitle, R.drawable.btn_02_action));		
	}
	
}
