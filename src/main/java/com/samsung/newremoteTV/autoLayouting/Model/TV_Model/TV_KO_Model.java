/*
 * Defines the on-screen button layout for one TV model: each fill method maps a layout view ID in
 * _associationTable to an ItemDescription that holds a label string, a drawable and the remote
 * code or codes to send. fill_Full_A builds the number pad with its source, dash and
 * previous-channel keys, and the two hotkey methods fill the B and D button slots. The fill
 * methods override TvModel versions and do not call super, so this class alone decides what those
 * slots hold. The constructor only sets the tab order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class TV_KO_Model extends TvModel {

	
	/**
	 * The constructor runs super() first and then replaces tab_order, so the order set here wins
	 * over any order TvModel sets.
	 */
	public TV_KO_Model(){
		super();
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION, };
	}
	
	@Override
	protected void fill_Full_A() {
		// The top label has a null command, so only its string is shown and pressing it sends
		// nothing.
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source, 0));
		// ------------ number keyboard--------
		
		// 1_1 -- 1
		ItemDescription id = new ItemDescription(null, R.string.string_QZ, 0, R.drawable.num_01_01_01_action, 0);
		// Digit keys pass a null single command and get their command from a table keyed 0
		// instead. The table is sized 2 but gets one entry.
		Hashtable<Integer, Command> hashTable = new Hashtable<Integer, Command>(
				2);
		// Each digit's Command pairs its remote code with the digit as text, here "1", alongside
		// the string resource on the key (string_QZ for key 1).
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_1, 0, "1"));
		// The command table is attached to the item before the item is stored under its holder ID.
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, id);

		// 1_2 -- 2
		id = new ItemDescription(null, R.string.string_ABC, 0,
				R.drawable.num_01_01_02_action, 0);
		// A new Hashtable is made for every key. If the earlier one were reused, put(0, ...) would
		// overwrite the command that key 1 already holds, because both items would share one
		// table.
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_2, 0, "2"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, id);

		// 1_3 -- 3
		id = new ItemDescription(null, R.string.string_DEF, 0,
				R.drawable.num_01_01_03_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_3, 0, "3"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, id);

		// 2_1 4
		id = new ItemDescription(null, R.string.string_GHI, 0,
				R.drawable.num_01_01_04_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_4, 0, "4"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, id);

		// 2_2--5
		id = new ItemDescription(null, R.string.string_JKL, 0,
				R.drawable.num_01_01_05_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_5, 0, "5"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, id);

		// 2_3 -- 6
		id = new ItemDescription(null, R.string.string_MNO, 0,
				R.drawable.num_01_01_06_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_6, 0, "6"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, id);

		// 3_1 - 7
		id = new ItemDescription(null, R.string.string_PRS, 0,
				R.drawable.num_01_01_07_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_7, 0, "7"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, id);

		// 3_2 - 8
		id = new ItemDescription(null, R.string.string_TUV, 0,
				R.drawable.num_01_01_08_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_8, 0, "8"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, id);

		// source holder
		id = new ItemDescription(new Command(
				REMOCONCODE.REMOCON_SOURCE, 0,
				Integer.valueOf(13362)), 0,
				R.drawable.tc_icon_source_action);
		// The source key uses the three-argument Command with Integer.valueOf(13362) and a string
		// of 0, so it shows only its icon.
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, id);

		// 3_3 - 9
		id = new ItemDescription(null, R.string.string_WXY, 0,
				R.drawable.num_01_01_09_action, 0);
		hashTable = new Hashtable<Integer, Command>(2);
		hashTable
				.put(0, new Command(REMOCONCODE.REMOCON_9, 0, "9"));
		id.set_commandHashtable(hashTable);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, id);

		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, id);

		// 4_1
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_DASH, 0), 0,
				R.drawable.dash_action);
		// Dash uses the two-argument Command, so it carries no text or extra value, unlike the
		// digit keys.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, id);

		// 4_2 - 0
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_0, 0,
				"0"), R.string.string___lower,
				R.drawable.num_01_01_00_action);
		// Zero uses the single-command constructor with "0" as its text instead of a command
		// table, so it is built differently from keys 1 to 9.
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, id);

		// 4_3
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH, 0),
				0, R.drawable.num_01_01_pre_ch_action);
		// Previous channel shows only its drawable, since its string argument is 0.
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, id);

	}

	/**
	 * Fills the three B slots, control_full_b_1 to control_full_b_3. MENU and INTERNET carry the
	 * extra Integer.valueOf(13362) argument, and CONTENTS does not.
	 */
	@Override
	protected void fill_Full_B_HotKeys() {
		// Contents button
		ItemDescription id = new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_Content,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.control_full_b_1, id);
		// 2_MENU
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, Integer.valueOf(13362)),
				R.string.string_Menu, R.drawable.btn_02_action);
		_associationTable.put(R.id.control_full_b_2, id);

		// 3_INTERNET
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0,
				Integer.valueOf(13362)), R.string.string_INTERNET,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.control_full_b_3, id);

	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// Fills the six D holders full_d_1_1 to full_d_2_3. GUIDE, SUBTITLE and D pass the extra
		// Integer.valueOf(13362) argument and the rest use the two-argument Command.
		ItemDescription id = null;
		// 1_1_MULTIMEDIA 
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, 0),
				R.string.string_MULTIMEDIA, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_1_holder, id);
		// 1_2
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0,
				Integer.valueOf(13362)), R.string.string_TV_GUIDE,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_2_holder, id);
		// 1_3 - subtitle
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE,
				0, Integer.valueOf(13362)), R.string.string_SelSubt,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_3_holder, id);
		// 2_1_FAV.CH
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_FAVCH, 0),
				R.string.string_Fav_Ch, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_1_holder, id);
		// 2_2_PSIZE
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0),
				R.string.string_P_Size, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_2_holder, id);
		// 2_3_D
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_D, 0, Integer.valueOf(13362)),
				R.string.string_D, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_3_holder, id);
	}

}
