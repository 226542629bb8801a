/*
 * Supplies the button mapping for a remote layout that sends BD command codes, including AVR-style
 * sound keys such as NEO6, PL II and tuner memory. The constructor picks the tabs and the
 * full-view layouts. Each overridden fill_ method then puts entries into the inherited
 * _associationTable, keyed by a layout view id. Each entry is an ItemDescription: the Command to
 * send (or null for purely visual parts), a label string id (0 for none) and one or more
 * drawables. Several keys in fill_Full_A are two-state: they hold a 0/1 table of commands and a
 * pair of colours instead of a single command.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * Reuses the BD_Model base and changes only which commands, labels and drawables go into the table
 * for this device's layouts.
 */
public class BD_AVRModel extends BD_Model {

	/**
	 * Only tab_order and full_view_order are set here; every button entry is added by the fill_
	 * overrides.
	 */
	public BD_AVRModel() {
		// Tabs in display order are navigation, full and playback; the playback tab is last rather
		// than first.
		tab_order = new int[] { TAB_NAVIGATION, TAB_FULL, TAB_PLAYBACK }.clone();
		// Four full-view pages in order A, B, C, D, where B and D use the BD/HTS and BD-specific
		// layout variants; fill_Full_A, fill_Full_B and fill_Full_D below supply buttons for pages
		// A, B and D.
		full_view_order = new int[] { R.layout.full_a, R.layout.full_b_bd_hts, R.layout.full_c, R.layout.full_d_bd }.clone();

	}

	/**
	 * Fills the playback tab: two rows of transport keys, a volume rocker, mute, eject, disc menu
	 * and popup menu, all sending BD codes.
	 */
	@Override
	protected void fill_Playback() {
		
		//holder_playback_tab
		//playback_tab_playback_1

		_associationTable.put(R.id.playback_tab_playback_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PREV, 0), 0, R.drawable.playback_rewind_re_bd_p_action));
		// Row 1 pairs PREV/NEXT (skip) with REW/FF (scan) in slots 1-4; the icons for slots 1-2
		// use the "_re_" variants of the rewind/forward drawables.
		_associationTable.put(R.id.playback_tab_playback_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_NEXT, 0), 0, R.drawable.playback_forward_re_bd_p_action));
		_associationTable.put(R.id.playback_tab_playback_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REW, 0), 0, R.drawable.playback_rewind_bd_p_action));
		_associationTable.put(R.id.playback_tab_playback_1_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_FF, 0), 0, R.drawable.playback_forward_bd_p_action));

		//playback_tab_playback_2
		_associationTable.put(R.id.playback_tab_playback_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_STOP, 0), 0, R.drawable.playback_stop_bd_p_action));
		// Row 2 holds stop, play and pause in slots 1-3.
		_associationTable.put(R.id.playback_tab_playback_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLAY, 0), 0, R.drawable.playback_play_bd_p_action));
		_associationTable.put(R.id.playback_tab_playback_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), 0, R.drawable.playback_pause_bd_p_action));					
			
		//volume
		_associationTable.put(R.id.btn_vol_up_down, new ItemDescription(null, 0, R.drawable.btn_ch_bg_03));
		// The rocker background (btn_vol_up_down) has a null command, so it is drawn but sends
		// nothing; the up and down halves carry the actual VOLUP/VOLDOWN codes.
		_associationTable.put(R.id.btn_vol_up, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLUP, 0), 0, R.drawable.playback_plus_hts_avr_action));
		_associationTable.put(R.id.btn_vol_down, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLDOWN, 0), 0, R.drawable.playback_minus_hts_avr_action));
		// The volume icon between the halves is display-only, like the rocker background.
		_associationTable.put(R.id.playback_vol, new ItemDescription(null, 0, R.drawable.icon_vol_02));
	
		//mute
		_associationTable.put(R.id.playback_tab_playback_0_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MUTE, 0), 0, R.drawable.playback_mute_hts_avr_action));
		
		//eject
		_associationTable.put(R.id.playback_tab_playback_0_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EJECT, 0), 0, R.drawable.playback_eject_bd_p_action));
		
		//diskMenu
		_associationTable.put(R.id.playback_tab_playback_0_5_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DISCMENU, 0), R.string.string_disc_menu, R.drawable.btn_143_action));
		
		//popupMenu
		_associationTable.put(R.id.playback_tab_playback_0_6_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_POPUPMENU, 0), R.string.title_popup, R.drawable.btn_143_action));

	}

	/**
	 * Builds full page A: the top line first, then a 4x3 keypad where 1-7 and Repeat are
	 * single-command keys and 8, 9, full screen and 0 are two-state keys.
	 */
	@Override
	protected void fill_Full_A() {	
	
		// Run first so the top-line shift and eject entries are in the table alongside the keypad.
		fill_Full_A_top_line();
	

		////////numbers
		//number 1	
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_1, 0, "1"), 0, R.drawable.num_01_01_01_action));
		
		//number 2		
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_2, 0, "2"), 0, R.drawable.num_01_01_02_action));
		
		
		//number 3
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3, 0, "3"), 0, R.drawable.num_01_01_03_action));


		//number 4
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_4, 0, "4"), 0, R.drawable.num_01_01_04_action));

		
		//number 5
        _associationTable.put(R.id.numbers_tab_numbers_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_5, 0, "5"), 0, R.drawable.num_01_01_05_action));

		
		//number 6
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_6, 0, "6"), 0, R.drawable.num_01_01_06_action));
		
		//number 7
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_7, 0, "7"), 0, R.drawable.num_01_01_07_action));		
		

		//number 8
		ItemDescription numbers_130 =  new ItemDescription(null, R.string.string_SLEEP, 0, R.drawable.num_01_01_08_action, R.drawable.num_01_01_08_action);
		// Key 8 is two-state: index 0 sends digit 8 (the command also carries the text "8"), and
		// index 1 sends SLEEP. The constructor gets a null command because the table replaces it,
		// and it gets the SLEEP label and the same drawable for both states. The table is sized
		// for exactly the two states.
		Hashtable<Integer, Command> item130_set = new Hashtable<Integer, Command>(2);
		item130_set.put(0, new Command(REMOCONCODE.REMOCON_BD_8, 0, "8"));
		item130_set.put(1, new Command(REMOCONCODE.REMOCON_BD_SLEEP, 0));
		// Installs the 0/1 command table on the item; without it the key would have only the null
		// command passed to the constructor.
		numbers_130.set_commandHashtable(item130_set);
		// color1 is the "off" colour and color2 the "on" colour, matching the two command states.
		numbers_130.set_color1(R.color.btn_twoSt_off_COLOR);
		numbers_130.set_color2(R.color.btn_twoSt_on_COLOR);
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, numbers_130);
		
		//number 9
		ItemDescription numbers_139 =  new ItemDescription(null, R.string.string_TONE, 0, R.drawable.num_01_01_09_action, R.drawable.num_01_01_09_action);
 		// Same two-state pattern as key 8: index 0 sends digit 9 with text "9", and index 1 sends
 		// TONE.
 		Hashtable<Integer, Command> item139_set = new Hashtable<Integer, Command>(2);
 		item139_set.put(0, new Command(REMOCONCODE.REMOCON_BD_9, 0, "9"));
 		item139_set.put(1, new Command(REMOCONCODE.REMOCON_BD_TONE, 0));
 		numbers_139.set_commandHashtable(item139_set);
 		numbers_139.set_color1(R.color.btn_twoSt_off_COLOR);
 		numbers_139.set_color2(R.color.btn_twoSt_on_COLOR);
 		// The stray space in "R.id. numbers_..." is legal Java and still names
 		// numbers_tab_numbers_3_3_holder.
 		_associationTable.put(R.id. numbers_tab_numbers_3_3_holder, numbers_139);
		

		//full screen
		ItemDescription numbers_140 =  new ItemDescription(null, R.string.string_S_DIRECT, 0, R.drawable.num_01_01_full_screen_action, R.drawable.num_01_01_full_screen_action);
		// Bottom-left key: index 0 sends FULLSCREEN and index 1 sends SDIRECT. Neither command
		// carries text, unlike the digit keys.
		Hashtable<Integer, Command> item140_set = new Hashtable<Integer, Command>(2);
		item140_set.put(0, new Command(REMOCONCODE.REMOCON_BD_FULLSCREEN, 0));
		item140_set.put(1, new Command(REMOCONCODE.REMOCON_BD_SDIRECT, 0));
		numbers_140.set_commandHashtable(item140_set);
		numbers_140.set_color1(R.color.btn_twoSt_off_COLOR);
		numbers_140.set_color2(R.color.btn_twoSt_on_COLOR);
		// Keyed under the "_first" variant of the 4_1 holder id, not plain
		// numbers_tab_numbers_4_1_holder.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, numbers_140);
			
		//number 0
		ItemDescription numbers_151 =  new ItemDescription(null, R.string.string_AUDIO_ASSIGN, 0, R.drawable.num_01_01_00_action,R.drawable.num_01_01_00_action);
		// Key 0: index 0 sends digit 0 with text "0", and index 1 sends AUDIOASSIGN.
		Hashtable<Integer, Command> item151_set = new Hashtable<Integer, Command>(2);
		item151_set.put(0, new Command(REMOCONCODE.REMOCON_BD_0, 0, "0"));
		item151_set.put(1, new Command(REMOCONCODE.REMOCON_BD_AUDIOASSIGN, 0));
		numbers_151.set_commandHashtable(item151_set);
		numbers_151.set_color1(R.color.btn_twoSt_off_COLOR);
		numbers_151.set_color2(R.color.btn_twoSt_on_COLOR);
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, numbers_151);
		
		//Repeat
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REPEAT, 0), 0, R.drawable.num_01_01_repeat_action));		
	}

	/**
	 * Top line of page A has only two entries here: a shift key and an eject key.
	 */
	@Override
	protected void fill_Full_A_top_line() {		
	
		// The shift key has no command and shows the checked shift drawable. Its effect is not set
		// by this entry.
		_associationTable.put(R.id.full_a_four_btn_3_shift, new ItemDescription(null, 0, R.drawable.shift_action_checked));
		// The fourth top-line button sends EJECT, the same code as the eject slot on the playback
		// tab.
		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EJECT, 0), 0, R.drawable.icon_choice_action));
	}

	/**
	 * Builds full page B, which mixes a transport row with two spinners. Up/down send CHUP/CHDOWN
	 * under the "tuning ch" label, and plus/minus send VOLUP/VOLDOWN under the "vol" label. The
	 * spinner backgrounds and the two labels have null commands and are display-only. Mute uses
	 * the four-argument constructor to get both an icon and a button background. MENU is built
	 * with an integer third argument (13362), whereas the digit keys on page A pass a String
	 * there.
	 */
	@Override
	protected void fill_Full_B() {		
		
		
		//playback
		//PREV
		_associationTable.put(R.id.playback_rewind_rew1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PREV, 0), 0, R.drawable.playback_rewind_re_action));
		
		//NEXT
		_associationTable.put(R.id.playback_rewind_for1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_NEXT, 0), 0, R.drawable.playback_forward_re_action));

		//REW
		_associationTable.put(R.id.playback_rewind_rew2, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REW, 0), 0, R.drawable.playback_rewind_action));
		
		//FF
		_associationTable.put(R.id.playback_rewind_for2, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_FF, 0), 0, R.drawable.playback_forward_action));
	
		//STOP
		_associationTable.put(R.id.playback_stop, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_STOP, 0), 0, R.drawable.playback_stop_action));			
		
		//PLAY
		_associationTable.put(R.id.playback_play, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLAY, 0), 0, R.drawable.playback_play_action));
	
		//pause
		_associationTable.put(R.id.playback_pause, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), 0, R.drawable.playback_pause_action));
	
		
		//spin up
		_associationTable.put(R.id.spinner_up_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHUP, 0), 0, R.drawable.control_full_b_up_action));				
		
		//spin down
		_associationTable.put(R.id.spinner_down_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHDOWN, 0), 0, R.drawable.control_full_b_down_action));
		
		//spin plus
		_associationTable.put(R.id.spinner_plus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLUP, 0), 0, R.drawable.control_full_b_plus_action));
			
		//spin minus
		_associationTable.put(R.id.spinner_minus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLDOWN, 0), 0, R.drawable.control_full_b_minus_action));
		
		//bg left ch
		_associationTable.put(R.id.btn_channel_background, new ItemDescription(null 							, 0		, R.drawable.btn_ch_bg_02));
				
		//bg right vol			
		_associationTable.put(R.id.btn_volume_background, new ItemDescription(null 							, 0		, R.drawable.btn_ch_bg_02));
						
		//vol
		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(null 							, R.string.string_vol, 0));
				
		//tu ch
		_associationTable.put(R.id.control_full_b_tuning, new ItemDescription(null 							, R.string.string_tuning_ch				, 0));
						
		//mute				
		_associationTable.put(R.id.control_full_b_mute, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MUTE, 0)	, 0, R.drawable.icon_sound_x_action, R.drawable.btn_01_action));
			
		//SFE	
		_associationTable.put(R.id.control_full_b_ch_list, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SFE, 0), R.string.string_SFE, R.drawable.btn_01_action));
		
		//disc menu
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DISCMENU, 0), R.string.string_disc_menu, R.drawable.btn_06_action));
		
		//menu
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MENU, 0, 13362), 0, R.drawable.icon_menu_action));
			
		//title menu
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TITLEMENU, 0), R.string.string_title_menu, R.drawable.btn_06_action));
		
	}

	/**
	 * Builds full page D as a grid keyed button_row_col, 4 + 4 + 1 entries. Every button uses the
	 * btn_06_action background with a text label and sends one BD code. Smart hub (INTERNET_TV)
	 * and 2D/3D pass the same integer 13362 as MENU on page B, and the other seven buttons pass
	 * only the code and 0.
	 */
	@Override
	protected void fill_Full_D() {		
		
		//smart hub
		_associationTable.put(R.id.button_1_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV, 0, 13362),  R.string.string_SmartHub, R.drawable.btn_06_action));

		//Search vUp
		_associationTable.put(R.id.button_1_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0), R.string.string_Search_Up, R.drawable.btn_06_action));
						
		//vTuner
		_associationTable.put(R.id.button_1_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VTUNER, 0), R.string.string_vTuner, R.drawable.btn_06_action));
						
		//2D/3D
		_associationTable.put(R.id.button_1_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3D, 0, 13362), R.string.string_2D_3D, R.drawable.btn_06_action));
					
		//Tuner Memory
		_associationTable.put(R.id.button_2_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TUNERMEMORY, 0), R.string.string_tuner_memory, R.drawable.btn_06_action));
			
		//3d audio
		_associationTable.put(R.id.button_2_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3DAUDIO, 0), R.string.string_3d_Sound, R.drawable.btn_06_action));
			
		//NEO6
		_associationTable.put(R.id.button_2_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_NEO6, 0), R.string.string_NEO6, R.drawable.btn_06_action));
											
		//PL II
		_associationTable.put(R.id.button_2_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLII, 0), R.string.string_PL_II, R.drawable.btn_06_action));
		
		//MO/ST
		_associationTable.put(R.id.button_3_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MO_ST, 0), R.string.string_mo_st, R.drawable.btn_06_action));
	}

}
