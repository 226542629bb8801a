/*
 * Supplies a layout whose number keys show a Latin letter group and a Korean caption, and whose
 * playback keys carry Korean labels, on top of what TV_KO_1060_3D_Model provides. The constructor
 * sets the tab order. fill_Full_A writes its layout A entries without calling super. fill_Full_D
 * and fill_Full_D_HotKeys call super first, then put a few ids again so the new entries take the
 * place of the inherited ones in _associationTable.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class TV_KO_1180_Model extends TV_KO_1060_3D_Model {

	public TV_KO_1180_Model() {
		super();

		// Set after super() returns, so it replaces any tab order the superclass constructors
		// chose.
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION };
	}

	@Override
	protected void fill_Full_A() {
		// No super call: the base layout A entries are not written by this override, so every
		// number-pad id that needs an entry is put in this method.
		_associationTable.put(R.id.full_a_top_string_center,
				new ItemDescription(null, R.string.string_Source_ko, 0));

		// Keys 1 to 9 use the seven-argument constructor with a null Command and two string ids: a
		// letter group such as string_QZ and a Korean caption such as string_korea_1. The digit
		// drawable follows, with zeros in the last two slots.
		ItemDescription item1 = new ItemDescription(
				null,
				0,
				R.string.string_QZ,
				R.string.string_korea_1,
				R.drawable.num_01_01_01_action,
				0, 0);
		// A new table per key, so no two items share one map; the key's command is stored under
		// key 0 and attached with set_commandHashtable.
		Hashtable<Integer, Command> temp_comm_table1 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table1.put(0, new Command(
				REMOCONCODE.REMOCON_1, 0, "1"));
		item1.set_commandHashtable(temp_comm_table1);
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, item1);

		ItemDescription item2 = new ItemDescription(
				null,
				0,
				R.string.string_ABC,
				R.string.string_korea_2,
				R.drawable.num_01_01_02_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table2 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table2.put(0, new Command(
				REMOCONCODE.REMOCON_2, 0, "2"));
		item2.set_commandHashtable(temp_comm_table2);
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, item2);

		ItemDescription item3 = new ItemDescription(
				null,
				0,
				R.string.string_DEF,
				R.string.string_korea_3,
				R.drawable.num_01_01_03_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table3 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table3.put(0, new Command(
				REMOCONCODE.REMOCON_3, 0, "3"));
		item3.set_commandHashtable(temp_comm_table3);
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, item3);

		ItemDescription item4 = new ItemDescription(
				null,
				0,
				R.string.string_GHI,
				R.string.string_korea_4,
				R.drawable.num_01_01_04_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table4 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table4.put(0, new Command(
				REMOCONCODE.REMOCON_4, 0, "4"));
		item4.set_commandHashtable(temp_comm_table4);
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, item4);

		ItemDescription item5 = new ItemDescription(
				null,
				0,
				R.string.string_JKL,
				R.string.string_korea_5,
				R.drawable.num_01_01_05_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table5 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table5.put(0, new Command(
				REMOCONCODE.REMOCON_5, 0, "5"));
		item5.set_commandHashtable(temp_comm_table5);
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, item5);

		ItemDescription item6 = new ItemDescription(
				null,
				0,
				R.string.string_MNO,
				R.string.string_korea_6,
				R.drawable.num_01_01_06_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table6 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table6.put(0, new Command(
				REMOCONCODE.REMOCON_6, 0, "6"));
		item6.set_commandHashtable(temp_comm_table6);
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, item6);

		ItemDescription item7 = new ItemDescription(
				null,
				0,
				R.string.string_PRS,
				R.string.string_korea_7,
				R.drawable.num_01_01_07_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table7 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table7.put(0, new Command(
				REMOCONCODE.REMOCON_7, 0, "7"));
		item7.set_commandHashtable(temp_comm_table7);
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, item7);

		ItemDescription item8 = new ItemDescription(
				null,
				0,
				R.string.string_TUV,
				R.string.string_korea_8,
				R.drawable.num_01_01_08_action,
				0, 0);
		Hashtable<Integer, Command> temp_comm_table8 = new Hashtable<Integer, Command>(
				2);
		temp_comm_table8.put(0, new Command(
				REMOCONCODE.REMOCON_8, 0, "8"));
		item8.set_commandHashtable(temp_comm_table8);
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, item8);

		// The source button passes its Command straight to the three-argument constructor: 0 for
		// the label and an icon drawable.
		_associationTable
				.put(R.id.numbers_tab_numbers_source_holder_center,
						new ItemDescription(new Command(
								REMOCONCODE.REMOCON_SOURCE,
								0,
								13362), 0,
								R.drawable.tc_icon_source_action));

		// Key 9 follows the same pattern as keys 1 to 8, with string_WXY and string_korea_9 as its
		// two captions.
		ItemDescription item = new ItemDescription(
				null,
				0,
				R.string.string_WXY,
				R.string.string_korea_9,
				R.drawable.num_01_01_09_action,
				0, 0);

		Hashtable<Integer, Command> temp_comm_table = new Hashtable<Integer, Command>(
				2);
		temp_comm_table.put(0, new Command(
				REMOCONCODE.REMOCON_9, 0, "9"));
		item.set_commandHashtable(temp_comm_table);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder ,item);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, item);
		// The dash key uses dash_action_ko rather than the dash_action drawable used in
		// TV_KO_1060_Model.
		_associationTable
				.put(R.id.numbers_tab_numbers_4_1_holder_first,
						new ItemDescription(new Command(REMOCONCODE.REMOCON_DASH,
								0), 0,
								R.drawable.dash_action_ko));
		// Key 0 passes its Command directly to the seven-argument constructor and fills only the
		// Korean caption slot; the letter slot is 0.
		_associationTable.put(
				R.id.numbers_tab_numbers_4_2_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_0, 0, "0"),
						0,0,R.string.string_korea_0, R.drawable.num_01_01_00_action,0, 0));
		_associationTable
				.put(R.id.numbers_tab_numbers_4_3_holder,
						new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH,
								0), 0,
								R.drawable.num_01_01_pre_ch_action_ko));

	}

	@Override
	protected void fill_Full_D() {
		// Base layout D entries first; the four puts below then take over the rewind,
		// fast-forward, play and stop ids and add Korean labels through the five-argument
		// constructor.
		super.fill_Full_D();
		// Passed as the fourth Command argument of all four keys below; play and stop pass null in
		// the third slot, which rewind and fast-forward fill with their second codes.
		final int top_margin = 100;
		_associationTable.put(R.id.full_d_3_1_holder_two_images,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_REW,
						0, REMOCONCODE.REMOCON_REWIND_RE, top_margin), 0,R.string.string_rewind_ko,
						R.drawable.icon_rewind_two_images_action,0));

		_associationTable.put(R.id.full_d_3_3_holder_two_images,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_FF,
						0, REMOCONCODE.REMOCON_FORWARD_RE, top_margin),0,R.string.string_ff_ko,
						R.drawable.icon_forward_two_images_action,0));

		_associationTable.put(R.id.full_d_4_2_holder_tv,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_PLAY,
						0, null, top_margin), 0, R.string.string_play_ko,
						R.drawable.icon_play_tv_playback_action , 0));

		_associationTable.put(R.id.full_d_4_3_holder_tv,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_STOP,
						0, null, top_margin), 0,R.string.string_stop_ko,
						R.drawable.icon_stop_tv_playback_action , 0));

	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// Inherited hot keys first, then full_d_2_3_holder is put again so REMOCON_D with label
		// string_D takes that slot.
		super.fill_Full_D_HotKeys();

		_associationTable.put(R.id.full_d_2_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_D,
						0), R.string.string_D,
						R.drawable.btn_02_action));

	}
}
