/*
 * Fills the inherited _associationTable, keyed by layout view ids, with ItemDescription entries
 * that tie each on-screen button to a label string, drawables and Command objects. It overrides
 * three fill hooks: the numeric keypad page, the three-button B row and the two-by-three D grid.
 * The constructor fixes the tab order. These methods only write entries into the table; the parent
 * class decides when they run.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class TV_ITALY_Model extends TvModel {
	/**
	 * The tab constants are copied with clone() into tab_order, so the field does not share the
	 * local array.
	 */
	public TV_ITALY_Model() {
		int[] order = { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION };
		tab_order = order.clone();
	}

	/**
	 * Registers a top label and thirteen keypad cells. The ten digit keys pass null as their
	 * primary command, and their Command goes into a per-item Hashtable under key 0 instead.
	 * Source and pre-channel pass their Command straight to the ItemDescription constructor and
	 * get no table.
	 */
	@Override
	protected void fill_Full_A() {
		// The header entry has no command; it only carries the Source string and 0.
		_associationTable.put(
				R.id.full_a_top_string,
				new ItemDescription(null, Integer
						.valueOf(R.string.string_Source), Integer.valueOf(0)));

		// Digit 1 is labelled with the symbols string, and the same drawable is passed for both of
		// its image arguments; digits 2 to 9 follow the same pattern.
		ItemDescription item1 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_SYMBOLS),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_01_action),
				Integer.valueOf(R.drawable.num_01_01_01_action)
				);

		// Each digit key holds one entry under key 0, and the last Command argument is the digit
		// as a String ("1"). Other commands here pass the Integer 13362 in that position.
		Hashtable<Integer, Command> array1 = new Hashtable<Integer, Command>(2);
		array1.put(0, new Command(REMOCONCODE.REMOCON_1,
				Integer.valueOf(0),"1"
				));
		item1.set_commandHashtable(array1);
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, item1);

		ItemDescription item2 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_ABC_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_02_action),
				Integer.valueOf(R.drawable.num_01_01_02_action));

		Hashtable<Integer, Command> array2 = new Hashtable<Integer, Command>(2);
		array2.put(0, new Command(REMOCONCODE.REMOCON_2,
					Integer.valueOf(0), "2"
					));
		item2.set_commandHashtable(array2);
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, item2);

		ItemDescription item3 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_DEF_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_03_action),
				Integer.valueOf(R.drawable.num_01_01_03_action));

		Hashtable<Integer, Command> array3 = new Hashtable<Integer, Command>(2);
		array3.put(0, new Command(REMOCONCODE.REMOCON_3,
					Integer.valueOf(0), "3"));
		item3.set_commandHashtable(array3);
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, item3);

		ItemDescription item4 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_GHI_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_04_action),
				Integer.valueOf(R.drawable.num_01_01_04_action));

		Hashtable<Integer, Command> array4 = new Hashtable<Integer, Command>(2);
		array4.put(0, new Command(REMOCONCODE.REMOCON_4,
					Integer.valueOf(0), "4"));
		item4.set_commandHashtable(array4);
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, item4);

		ItemDescription item5 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_JKL_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_05_action),
				Integer.valueOf(R.drawable.num_01_01_05_action));

		Hashtable<Integer, Command> array5 = new Hashtable<Integer, Command>(2);
		array5.put(0, new Command(REMOCONCODE.REMOCON_5,
					Integer.valueOf(0), "5"));
		item5.set_commandHashtable(array5);
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, item5);

		ItemDescription item6 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_MNO_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_06_action),
				Integer.valueOf(R.drawable.num_01_01_06_action));

		Hashtable<Integer, Command> array6 = new Hashtable<Integer, Command>(2);
		array6.put(0, new Command(REMOCONCODE.REMOCON_6,
					Integer.valueOf(0), "6"));
		item6.set_commandHashtable(array6);
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, item6);

		ItemDescription item7 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_PRS_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_07_action),
				Integer.valueOf(R.drawable.num_01_01_07_action));

		Hashtable<Integer, Command> array7 = new Hashtable<Integer, Command>(2);
		array7.put(0, new Command(REMOCONCODE.REMOCON_7,
					Integer.valueOf(0), "7"));
		item7.set_commandHashtable(array7);
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, item7);

		ItemDescription item8 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_TUV_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_08_action),
				Integer.valueOf(R.drawable.num_01_01_08_action));

		Hashtable<Integer, Command> array8 = new Hashtable<Integer, Command>(2);
		array8.put(0, new Command(REMOCONCODE.REMOCON_8,
					Integer.valueOf(0), "8"));
		item8.set_commandHashtable(array8);
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, item8);
		
		// item9 is the source cell, not digit 9; digit 9 is item10 in the 3_3 holder. This shorter
		// ItemDescription form takes a command, 0 and one drawable, with no label string.
		ItemDescription item9 = new ItemDescription(
				new Command(REMOCONCODE.REMOCON_SOURCE,Integer.valueOf(0),Integer.valueOf(13362)),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.tc_icon_source_action));
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, item9);

		ItemDescription item10 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string_WXY_lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_09_action),
				Integer.valueOf(R.drawable.num_01_01_09_action));

		Hashtable<Integer, Command> array10 = new Hashtable<Integer, Command>(2);
		array10.put(0, new Command(REMOCONCODE.REMOCON_9,
					Integer.valueOf(0), "9"));
		item10.set_commandHashtable(array10);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, item10);

		// The TEXT cell has both a primary Command, built only from 13362 and 0, and a table entry
		// for REMOCON_TTX_MIX. Unlike digits 1 to 9, it passes 0 as its second drawable.
		ItemDescription item11 = new ItemDescription(
				new Command(Integer.valueOf(13362), Integer.valueOf(0)),
				Integer.valueOf(R.string.string_TEXT),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_ttx_mix_btn_action),
				Integer.valueOf(0));

		Hashtable<Integer, Command> array11 = new Hashtable<Integer, Command>(2);
		array11.put(0, new Command(REMOCONCODE.REMOCON_TTX_MIX,
	 				Integer.valueOf(0),
	 				Integer.valueOf(13362)));
		item11.set_commandHashtable(array11);
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, item11);

		// Digit 0 also passes 0 as its second drawable, like the TEXT cell beside it.
		ItemDescription item12 = new ItemDescription(
				null,
				Integer.valueOf(R.string.string___lower),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_00_action),
				Integer.valueOf(0));

		Hashtable<Integer, Command> array12 = new Hashtable<Integer, Command>(2);
		array12.put(0, new Command(REMOCONCODE.REMOCON_0,
	 					Integer.valueOf(0), "0"));
		item12.set_commandHashtable(array12);
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, item12);

		// Pre-channel uses the shorter ItemDescription form with a direct Command and no command
		// table.
		ItemDescription item13 = new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PRECH, Integer.valueOf(0)),
				Integer.valueOf(0),
				Integer.valueOf(R.drawable.num_01_01_pre_ch_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, item13);
	 }

	/**
	 * Fills control_full_b_1 to _3 with contents, menu and guide. All three use btn_02_action;
	 * only menu and guide pass 13362 as the third Command argument.
	 */
	@Override
	protected void fill_Full_B_HotKeys() {
	 	_associationTable.put(
	 				R.id.control_full_b_1,
	 				new ItemDescription(
	 						new Command(REMOCONCODE.REMOCON_CONTENTS,
	 								Integer.valueOf(0)),
	 						Integer.valueOf(R.string.string_CONTENT),
	 						Integer.valueOf(R.drawable.btn_02_action)));
	 	_associationTable.put(
	 				R.id.control_full_b_2,
	 				new ItemDescription(
	 						new Command(REMOCONCODE.REMOCON_MENU,
	 								Integer.valueOf(0),
									Integer.valueOf(13362)),
	 						Integer.valueOf(R.string.string_Menu),
	 						Integer.valueOf(R.drawable.btn_02_action)));
	 	_associationTable.put(
	 				R.id.control_full_b_3,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_GUIDE,
									Integer.valueOf(0),
									Integer.valueOf(13362)),
							Integer.valueOf(R.string.string_Guide_UP),
							Integer.valueOf(R.drawable.btn_02_action)));
	 }

	/**
	 * Fills the two-by-three D grid, row by row, with media, app, dual, D, picture size and
	 * subtitle. Of these, app, D and subtitle pass 13362 to Command.
	 */
	@Override
	protected void fill_Full_D_HotKeys() {
		_associationTable.put(
					R.id.full_d_1_1_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_MEDIA,
									Integer.valueOf(0)),
							Integer.valueOf(R.string.string_Media_P),
							Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(
					R.id.full_d_1_2_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_APP,
									Integer.valueOf(0),
									Integer.valueOf(13362)),
							Integer.valueOf(R.string.string_INTERNET),
							Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(
					R.id.full_d_1_3_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_DUAL,
									Integer.valueOf(0)),
							Integer.valueOf(R.string.string_Dual),
							Integer.valueOf(R.drawable.btn_02_action)));

		_associationTable.put(
					R.id.full_d_2_1_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_D,
									Integer.valueOf(0),
									Integer.valueOf(13362)),
							Integer.valueOf(R.string.string_D),
							Integer.valueOf(R.drawable.btn_02_action)));
		// The deeper indentation of the label and drawable lines does not change the nesting: the
		// Command closes after Integer.valueOf(0), so both values are ItemDescription arguments.
		_associationTable.put(
					R.id.full_d_2_2_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_PSIZE,
									Integer.valueOf(0)),
									Integer.valueOf(R.string.string_P_Size),
 							        Integer.valueOf(R.drawable.btn_02_action)));

		_associationTable.put(
					R.id.full_d_2_3_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_SUBTITLE,
									Integer.valueOf(0),
									Integer.valueOf(13362)),
							Integer.valueOf(R.string.string_Subt),
							Integer.valueOf(R.drawable.btn_02_action)));	
 	}
}
