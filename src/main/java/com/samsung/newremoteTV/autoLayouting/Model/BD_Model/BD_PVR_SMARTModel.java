/*
 * Fills the inherited _associationTable, which ties view ids of the remote's layouts to
 * ItemDescription entries. Each entry pairs a Command built from a REMOCONCODE key with an
 * optional string resource and one or more drawables. The constructor sets the tab order and the
 * full-view layout order. Each overridden fill method then adds the entries for one screen: the
 * number pad, one top-line button, playback and channel keys, navigation and colour keys, two
 * pages of extra buttons and the programme tab.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class BD_PVR_SMARTModel extends BD_Model {
	/**
	 * Replaces the inherited arrays with three tabs and four layouts. The second and fourth
	 * layouts are the variants named for this model; the first and third use the shared names.
	 */
	public BD_PVR_SMARTModel() {
		tab_order = new int[] { TAB_PROG, TAB_FULL, TAB_NAVIGATION };
		full_view_order = new int[] { R.layout.full_a, R.layout.full_b_bd_pvr,
				R.layout.full_c, R.layout.full_d_bd };
	}

	@Override
	protected void fill_Full_A() {
		fill_Full_A_top_line();
		// numbers line 1
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_1, 0,
						Integer.toString(1)), 0, R.drawable.num_01_01_01_action));

		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_2, 0,
						Integer.toString(2)), 0, R.drawable.num_01_01_02_action));

		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3, 0,
						Integer.toString(3)), 0, R.drawable.num_01_01_03_action));

		// numbers line 2

		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_4, 0,
						Integer.toString(4)), 0, R.drawable.num_01_01_04_action));

		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_5, 0,
						Integer.toString(5)), 0, R.drawable.num_01_01_05_action));

		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_6, 0,
						Integer.toString(6)), 0, R.drawable.num_01_01_06_action));

		// numbers line 3
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_7, 0,
						Integer.toString(7)), 0, R.drawable.num_01_01_07_action));

		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_8, 0,
						Integer.toString(8)), 0, R.drawable.num_01_01_08_action));

		// The 9 key is built differently from the other digits. Its ItemDescription gets no direct
		// Command and is given two drawables, the 9 image and the 8 image, and its command comes
		// from a table attached afterwards.
		ItemDescription itemDescription = new ItemDescription(null, 0, 0,
				R.drawable.num_01_01_09_action, R.drawable.num_01_01_08_action);
		// The table is sized for two entries, but only key 0 is filled here.
		Hashtable<Integer, Command> commandHashtable = new Hashtable<Integer, Command>(
				2);
		commandHashtable.put(0, new Command(
				REMOCONCODE.REMOCON_BD_9, 0, Integer.toString(9)));
		itemDescription.set_commandHashtable(commandHashtable);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder,
				itemDescription);

		// numbers line 4
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DISCMENU,
						0), 0, R.drawable.num_01_01_disc_menu_action));

		// On this row only the 0 key carries digit text; the disc-menu and popup keys on either
		// side pass just the code and 0.
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_0, 0,
						Integer.toString(0)), 0, R.drawable.num_01_01_00_action));

		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_POPUPMENU,
						0), 0, R.drawable.num_01_01_popup_action));
	}

	@Override
	protected void fill_Full_A_top_line() {
		// Fills only the fourth top-line button; this override adds nothing for buttons 1 to 3.
		_associationTable.put(R.id.full_a_four_btn_4,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TTX_MIX,
						0), R.string.string_TTX_MIX,
						R.drawable.btn_05_action));
	}

	@Override
	protected void fill_Full_B() {
		// rewind
		_associationTable.put(R.id.playback_rewind_rew1,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_PREV, 0), 0,
						R.drawable.playback_rewind_re_action));

		// The rew1/for1 pair sends previous/next, while rew2/for2 below send rewind/fast-forward.
		_associationTable.put(R.id.playback_rewind_for1,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_NEXT, 0),
						0, R.drawable.playback_forward_re_action));

		_associationTable.put(R.id.playback_rewind_rew2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REW, 0),
						0, R.drawable.playback_rewind_action));

		_associationTable.put(R.id.playback_rewind_for2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_FF, 0),
						0, R.drawable.playback_forward_action));

		// Play and pause

		_associationTable.put(R.id.playback_stop,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_STOP, 0),
						0, R.drawable.playback_stop_action));

		_associationTable.put(R.id.playback_play,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLAY, 0),
						0, R.drawable.playback_play_action));

		_associationTable.put(R.id.playback_pause,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), 0,
						R.drawable.playback_pause_action));

		// Channel
		_associationTable.put(R.id.spinner_up_btn,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_CHUP, 0), 0,
						R.drawable.control_full_b_up_action));

		_associationTable.put(R.id.spinner_down_btn,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHDOWN,
						0), 0, R.drawable.control_full_b_down_action));

		// Entries with a null Command carry only visuals. This one has just a background drawable,
		// and the next has just the Prog label string.
		_associationTable.put(R.id.btn_channel_background,
				new ItemDescription(null, 0, R.drawable.btn_ch_bg_02));

		_associationTable.put(R.id.control_full_b_prog,
				new ItemDescription(null, R.string.string_Prog, 0));

		// These three control buttons pass 13362 as the Command's third argument, in the slot
		// where the digit keys pass digit text. The same menu, channel-list and guide codes in
		// fill_ProgTab are built without it.
		_associationTable.put(R.id.control_full_b_1,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHLIST,
						0, 13362), R.string.string_CH_LIST_1,
						R.drawable.btn_06_action));

		// Menu gets no label string (0) and relies on its icon drawable alone.
		_associationTable.put(R.id.control_full_b_2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MENU, 0,
						13362), 0,
						R.drawable.icon_menu_action));

		_associationTable.put(R.id.control_full_b_3,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_GUIDE, 0,
						13362), R.string.string_Guide_UP,
						R.drawable.btn_06_action));

	}

	@Override
	protected void fill_Full_C() {
		// Return and Exit use the five-argument ItemDescription form, with a 0 before the string
		// and a trailing 0. Tools and Info use the three-argument form and pass 13362 to Command.
		_associationTable.put(R.id.full_c_toolbar_1_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_RETURN, 0), 0,
						R.string.string_Return,
						R.drawable.tc_icon_return_nor_action, 0));

		_associationTable.put(R.id.full_c_toolbar_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TOOLS, 0,
						13362), R.string.string_Tools,
						R.drawable.tc_icon_tools_nor_action));

		_associationTable.put(R.id.full_c_toolbar_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INFO, 0,
						13362), R.string.string_Info,
						R.drawable.tc_icon_info_nor_action));

		_associationTable.put(R.id.full_c_toolbar_4_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EXIT, 0),
						0, R.string.string_Exit,
						R.drawable.tc_icon_exit_nor_action, 0));

		// The four colour keys use codes without the BD_ prefix, unlike every other key in this
		// class.
		_associationTable.put(R.id.full_c_bottom_line_1,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_RED, 0), 0,
						R.drawable.colorkey_a_action));

		_associationTable
				.put(R.id.full_c_bottom_line_2,
						new ItemDescription(new Command(REMOCONCODE.REMOCON_GREEN,
								0), 0, R.drawable.colorkey_b_action));

		_associationTable.put(R.id.full_c_bottom_line_3,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_YELLOW, 0), 0,
						R.drawable.colorkey_c_action));

		_associationTable.put(R.id.full_c_bottom_line_4,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BLUE, 0), 0,
						R.drawable.colorkey_d_action));

		// Each direction key gets an empty base drawable plus a pressed drawable. Up and down
		// share navi_ud_empty, and left and right share navi_rl_empty.
		_associationTable.put(R.id.full_c_up, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_UP, 0), 0,
				R.drawable.navi_ud_empty, R.drawable.navi_up_press));

		_associationTable.put(R.id.full_c_down, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_DOWN, 0), 0,
				R.drawable.navi_ud_empty, R.drawable.navi_down_press));

		_associationTable.put(R.id.full_c_left, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_LEFT, 0), 0,
				R.drawable.navi_rl_empty, R.drawable.navi_left_press));

		_associationTable.put(R.id.full_c_right, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_RIGHT, 0), 0,
				R.drawable.navi_rl_empty, R.drawable.navi_right_press));

		// Enter takes a single action drawable rather than the empty/pressed pair used by the
		// direction keys.
		_associationTable.put(
				R.id.full_c_enter,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_ENTER, 0), 0,
						R.drawable.btn_center_action));

	}

	/**
	 * Entries form two pages of four buttons, keyed button_<page>_<slot>.
	 */
	@Override
	protected void fill_Full_D() {

		// PAGE 1
		_associationTable.put(R.id.button_1_1,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_INTERNET_TV, 0),
						R.string.string_SmartHub, R.drawable.btn_06_action));

		_associationTable.put(R.id.button_1_2,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0),
						R.string.string_Search_Up, R.drawable.btn_06_action));

		_associationTable.put(R.id.button_1_3,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_FULLSCREEN,
						0), R.string.string_Full_Screen,
						R.drawable.btn_06_action));

		_associationTable.put(R.id.button_1_4,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3D, 0),
						R.string.string_2D_3D, R.drawable.btn_06_action));

		// PAGE 2

		_associationTable.put(R.id.button_2_1,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_SUBTITLE, 0),
						R.string.string_AD_SUBTITLE, R.drawable.btn_06_action));

		_associationTable.put(R.id.button_2_2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_AUDIO, 0),
				R.string.string_Audio, R.drawable.btn_06_action));

		// Record and pause have no label and show only their drawables. REMOCON_BD_PAUSE is also
		// mapped to playback_pause in fill_Full_B.
		_associationTable.put(R.id.button_2_3,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REC, 0), 0,
						R.drawable.btn_recording_06_action));

		_associationTable.put(R.id.button_2_4,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), 0,
						R.drawable.btn_pause_06_action));

	}

	@Override
	protected void fill_ProgTab() {
		// Menu, channel list, guide and the Smart Hub key appear here again with different
		// drawables. Unlike fill_Full_B, their Commands have no third argument, and Menu gets a
		// label string.
		_associationTable.put(R.id.prog_tab_toolbar_1_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_MENU, 0),
						R.string.string_Menu,
						R.drawable.icon_menu_02_action));

		_associationTable.put(R.id.prog_tab_toolbar_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHLIST,
						0), R.string.string_CH_LIST_1,
						R.drawable.icon_ch_list_action));

		_associationTable.put(R.id.prog_tab_toolbar_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_GUIDE, 0),
						R.string.string_Guide_UP,
						R.drawable.icon_guide_prog_bdpvr_action));

		_associationTable.put(R.id.prog_tab_toolbar_4_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV,
						0), R.string.string_Smart_Hub,
						R.drawable.icon_smart_hub_action));

		_associationTable.put(R.id.prog_spinner_up_image,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_CHUP, 0), 0,
						R.drawable.dot_ch_vol_up_02_action));

		_associationTable.put(R.id.prog_spinner_down_image,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHDOWN, 0), 0,
						R.drawable.dot_ch_vol_down_02_action));

		// Record is also mapped to button_2_3 in fill_Full_D, with a different drawable.
		_associationTable
				.put(R.id.bdpvr_prog_rec_btn,
						new ItemDescription(new Command(
								REMOCONCODE.REMOCON_BD_REC, 0), 0,
								R.drawable.prog_record_action));
	}
}
