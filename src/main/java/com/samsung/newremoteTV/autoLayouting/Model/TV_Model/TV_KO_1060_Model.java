/*
 * Fills the inherited _associationTable, which maps each layout view id to an ItemDescription: the
 * Command to send, a label string resource and a drawable. The constructor sets three tabs and
 * four full-view layouts. Each overridden fill_ method then writes the entries for one layout.
 * Those that call super first keep the inherited entries, except for ids this class puts again.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * Every method here only writes into inherited fields (tab_order, full_view_order,
 * _associationTable) and uses the inherited tab constants.
 */
public class TV_KO_1060_Model extends TvModel {

	public TV_KO_1060_Model() {
		super();

		// Assigned after super() returns, so this array replaces whatever tab order the superclass
		// constructor left; it lists the channel/volume, full and navigation tabs.
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION };

		// Four layouts for the full tab, the last being the TV form of layout D; the fill_Full_A
		// to fill_Full_D methods below supply entries for the views in these layouts.
		full_view_order = new int[] { R.layout.full_a, R.layout.full_b, R.layout.full_c, R.layout.full_d_tv, };
	}

	@Override
	protected void fill_Full_B() {
		// Runs first so the base layout B entries are in place; the puts below then add the
		// channel-list button and captions, or take over any of those ids the base already filled.
		super.fill_Full_B();

		// Uses the three-argument Command form with 13362, as the source, hot-key, guide and
		// e-manual buttons in this class also do.
		_associationTable.put(
				R.id.control_full_b_ch_list,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_CHLIST,
						0, 13362), R.string.string_CH_LIST_ko, R.drawable.btn_01_action));

		// Caption-only entries: a null Command and a drawable of 0 give these three text views a
		// Korean label string and no command.
		_associationTable.put(R.id.control_full_b_mute_text, new ItemDescription(null, R.string.string_Mute_ko, 0));
		_associationTable.put(R.id.control_full_b_volume_text, new ItemDescription(null, R.string.string_volume_ko, 0));
		_associationTable.put(R.id.control_full_b_channel_text1, new ItemDescription(null, R.string.string_channel_ko, 0));

	}

	@Override
	protected void fill_Full_C() {
		// Base layout C entries first; the four toolbar holders are then put with Korean labels
		// and toolbar icons.
		super.fill_Full_C();

		// Return and Exit use the five-argument constructor with 0 in both the second and last
		// slots, while Tools and Info use the three-argument form of Command, label and drawable.
		_associationTable.put(
				R.id.full_c_toolbar_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_RETURN,
						0), 0, R.string.string_Return_ko,
						R.drawable.tc_icon_return_nor_action,0 ));

		_associationTable.put(
				R.id.full_c_toolbar_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_TOOLS,
						0), R.string.string_Tools_ko,
						R.drawable.tc_icon_tools_nor_action));

		_associationTable.put(
				R.id.full_c_toolbar_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_INFO,
						0), R.string.string_Info_ko,
						R.drawable.tc_icon_info_nor_action));

		_associationTable.put(
				R.id.full_c_toolbar_4_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_EXIT,
						0),0, R.string.string_Exit_ko,
						R.drawable.tc_icon_exit_nor_action, 0));

	}

	@Override
	protected void fill_Full_A() {
		// This override does not call super.fill_Full_A(), so the base layout A entries are not
		// written here; only the ids put below get entries from this method.
		_associationTable.put(R.id.full_a_top_string_center,
				new ItemDescription(null, R.string.string_Source_ko, 0));
		// The source button has an icon drawable but 0 for its label.
		_associationTable.put(R.id.numbers_tab_numbers_source_holder_center,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE,
						0, 13362),
						0, R.drawable.tc_icon_source_action));
		// Keys 1 to 8 each carry a Command with the key code and the digit as text, 0 for the
		// label, and the digit's own drawable.
		_associationTable
				.put(R.id.numbers_tab_numbers_1_1_holder, new ItemDescription(
						new Command(REMOCONCODE.REMOCON_1,
								0, "1"), 
								0,R.drawable.num_01_01_01_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder,new ItemDescription(
										new Command(REMOCONCODE.REMOCON_2,0, "2"),0, R.drawable.num_01_01_02_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder,new ItemDescription(
										new Command(REMOCONCODE.REMOCON_3,0, "3"),0, R.drawable.num_01_01_03_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, new ItemDescription(
										new Command(REMOCONCODE.REMOCON_4,0, "4"),0, R.drawable.num_01_01_04_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, new ItemDescription(
										new Command(REMOCONCODE.REMOCON_5,0, "5"),0, R.drawable.num_01_01_05_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, new ItemDescription(
										new Command(REMOCONCODE.REMOCON_6,0, "6"),0, R.drawable.num_01_01_06_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, new ItemDescription(
										new Command(REMOCONCODE.REMOCON_7,0, "7"),0, R.drawable.num_01_01_07_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, new ItemDescription(
										new Command(REMOCONCODE.REMOCON_8,0, "8"),0, R.drawable.num_01_01_08_action));

		// Key 9 is built differently: the Command slot is null and the command goes into a
		// separate table attached with set_commandHashtable; this constructor also takes two
		// drawable ids.
		ItemDescription item =  new ItemDescription(
				null,0,0,R.drawable.num_01_01_09_action,R.drawable.num_01_01_08_action);		
		
		// Initial capacity 2, though only key 0 is filled; key 0 holds the command the item sends.
		Hashtable<Integer, Command> temp_comm_table = new Hashtable<Integer, Command>(2);		
		temp_comm_table.put(0,new Command(REMOCONCODE.REMOCON_9,0, "9"));
		item.set_commandHashtable(temp_comm_table);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder ,item);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, item);
		// Dash and previous-channel keys send a code with no digit text; pre-channel uses a
		// Korean-specific drawable.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first,new ItemDescription(
										new Command(REMOCONCODE.REMOCON_DASH,0),0, R.drawable.dash_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder,new ItemDescription(
										new Command(REMOCONCODE.REMOCON_0,0, "0"),0, R.drawable.num_01_01_00_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder,new ItemDescription(
										new Command(REMOCONCODE.REMOCON_PRECH,0),0, R.drawable.num_01_01_pre_ch_action_ko));

	}

	@Override
	protected void fill_Full_B_HotKeys() {
		// The three hot keys get SmartHub, Menu and Search, each on the shared btn_02_action
		// background; no super call, so these are the hot-key entries this method writes.
		_associationTable.put(R.id.control_full_b_1,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_APP,
						0, 13362), R.string.string_SmartHub_ko, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU,
						0, 13362), R.string.string_Menu_ko, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_SEARCH,
						0, 13362), R.string.string_Search_ko, R.drawable.btn_02_action));

		// Removing these two ids leaves the channel and volume views of layout B with no
		// ItemDescription once this method has run.
		_associationTable.remove(R.id.control_full_b_channel);
		_associationTable.remove(R.id.control_full_b_vol);
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// Six layout D hot keys in a two-by-three grid of holders: SNS, Guide and CC in the first
		// row, then E-Manual, picture size and MTS.
		_associationTable.put(
				R.id.full_d_1_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS,
						0), R.string.string_TV_SNS,
						R.drawable.btn_02_action));

		_associationTable.put(
				R.id.full_d_1_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE,
						0, 13362),
				R.string.string_Guide_ko, R.drawable.btn_02_action));

		_associationTable.put(
				R.id.full_d_1_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION,
						0), R.string.string_CC_ko,
						R.drawable.btn_02_action));

		_associationTable.put(
				R.id.full_d_2_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL,
						0, 13362), R.string.string_E_Manual_ko,
						R.drawable.btn_02_action));

		_associationTable.put(
				R.id.full_d_2_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE,
						0), R.string.string_P_Size_ko,
						R.drawable.btn_02_action));

		_associationTable.put(
				R.id.full_d_2_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS,
						0), R.string.string_MTS_ko, R.drawable.btn_02_action));

	}

	@Override
	protected void fill_Full_D() {
		// Base layout D entries first; playback rows 3 and 4 are then put under the TV-specific
		// holder ids.
		super.fill_Full_D();
		// Rewind and fast-forward pass a second code (REMOCON_REWIND_RE, REMOCON_FORWARD_RE) as
		// the third Command argument and use the two-image holders; the other playback keys pass
		// only the code and 0.
		_associationTable.put(
				R.id.full_d_3_1_holder_two_images,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_REW,
						0, REMOCONCODE.REMOCON_REWIND_RE),
						0,R.drawable.icon_rewind_two_images_action));

		_associationTable.put(
				R.id.full_d_3_2_holder_tv,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_PAUSE,
						0),0,
						R.drawable.icon_pause_tv_playback_action));

		_associationTable.put(
				R.id.full_d_3_3_holder_two_images,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_FF,
						0, REMOCONCODE.REMOCON_FORWARD_RE),
						0,R.drawable.icon_forward_two_images_action));
		_associationTable.put(
				R.id.full_d_4_1_holder_tv,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_REC,
						0),0,
						R.drawable.icon_recording_tv_playback_action));

		_associationTable.put(
				R.id.full_d_4_2_holder_tv,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_PLAY,
						0),0,
						R.drawable.icon_play_tv_playback_action));

		_associationTable.put(
				R.id.full_d_4_3_holder_tv,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_STOP,
						0),0,
						R.drawable.icon_stop_tv_playback_action));
	}
}
