/*
 * Sets up one remote-control model by choosing its tab order and four full-view layouts, then
 * filling the inherited _associationTable. That table maps layout view ids to ItemDescription
 * entries, which pair string and drawable resources with Command objects built from REMOCONCODE
 * values. Each fill_Full_* override writes the entries for one screen. fill_Full_B, fill_Full_C
 * and fill_Full_D call the superclass version first and then put their own entries, so for any id
 * both write, the value from here stays, because Hashtable.put replaces the earlier mapping.
 * fill_Full_A and the two hot-key methods write their entries without calling super.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class TV_ITALY_1180_Model extends TvModel {
	/**
	 * Runs the TvModel constructor first, then assigns the inherited tab_order and
	 * full_view_order, so anything the superclass stored in them is overwritten; clone() copies a
	 * freshly built literal, so each instance holds its own arrays.
	 */
	public TV_ITALY_1180_Model(){
		super();

		tab_order = new int[]{TAB_CH_VOL , TAB_FULL , TAB_NAVIGATION}.clone();
		full_view_order = new int[]{
			    R.layout.full_a,
				R.layout.full_b,
				R.layout.full_c,
				R.layout.full_d_tv
		}.clone();
	}

	@Override
	protected void fill_Full_A() {

		// Label-only entry with no Command: just a string resource and 0.
		_associationTable.put(R.id.full_a_top_string_center,new ItemDescription(null, Integer.valueOf(R.string.string_Source), Integer.valueOf(0)));

		// Digits share one pattern: a null Command, a letter-group string, the same drawable
		// twice, and a one-entry table at key 0 holding the REMOCONCODE and the digit text. Holder
		// ids are row_column on a three-wide grid, so digit = (row-1)*3 + column;
		// numbers_tab_numbers_2_1 gives (2-1)*3+1 = 4, which matches REMOCON_4 and "4" below.
		ItemDescription temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_SYMBOLS), Integer.valueOf(R.drawable.num_01_01_01_action), Integer.valueOf(R.drawable.num_01_01_01_action));
		// Capacity 2, but only key 0 is ever put. After set_commandHashtable, temp and table are
		// reassigned to new objects, so each button keeps its own description and table.
		Hashtable<Integer, Command> table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_1, Integer.valueOf(0), "1"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, temp);

		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_ABC), Integer.valueOf(R.drawable.num_01_01_02_action), Integer.valueOf(R.drawable.num_01_01_02_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_2, Integer.valueOf(0), "2"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, temp);
		
		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_DEF), Integer.valueOf(R.drawable.num_01_01_03_action), Integer.valueOf(R.drawable.num_01_01_03_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_3, Integer.valueOf(0), "3"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, temp);

		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_GHI), Integer.valueOf(R.drawable.num_01_01_04_action), Integer.valueOf(R.drawable.num_01_01_04_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_4, Integer.valueOf(0), "4"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, temp);

		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_JKL), Integer.valueOf(R.drawable.num_01_01_05_action), Integer.valueOf(R.drawable.num_01_01_05_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_5, Integer.valueOf(0), "5"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, temp);

		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_MNO), Integer.valueOf(R.drawable.num_01_01_06_action), Integer.valueOf(R.drawable.num_01_01_06_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_6, Integer.valueOf(0), "6"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, temp);
		
		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_PQRS), Integer.valueOf(R.drawable.num_01_01_07_action), Integer.valueOf(R.drawable.num_01_01_07_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_7, Integer.valueOf(0), "7"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, temp);

		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_TUV), Integer.valueOf(R.drawable.num_01_01_08_action), Integer.valueOf(R.drawable.num_01_01_08_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_8, Integer.valueOf(0), "8"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, temp);
				
		// The position between digits 8 and 9 has no effect, since Hashtable lookups do not depend
		// on insertion order. Unlike the digits, this Command goes straight into the constructor
		// and no command table is set.
		_associationTable.put(R.id.numbers_tab_numbers_source_holder_center,new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(0), Integer.valueOf(R.drawable.tc_icon_source_action)));

		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string_WXYZ), Integer.valueOf(R.drawable.num_01_01_09_action), Integer.valueOf(R.drawable.num_01_01_09_action));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_9, Integer.valueOf(0), "9"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, temp);
		
		// The text key gets both a constructor Command, built from an Integer rather than a
		// REMOCONCODE, and a command table whose key-0 entry holds REMOCON_TTX_MIX. The sixth
		// argument adds a second icon, as the pre-channel key below does.
		temp = new ItemDescription(new Command(Integer.valueOf(13362), Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(R.string.string_TEXT), Integer.valueOf(R.drawable.num_ttx_mix_btn_action), Integer.valueOf(0), R.drawable.icon_ttx_ttxmix);
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_TTX_MIX, Integer.valueOf(0), Integer.valueOf(13362)));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, temp);
	   
		
		// Zero sits at row 4, column 2, outside the row_column digit rule, and it passes 0 in the
		// fifth position instead of repeating its drawable.
		temp = new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.string.string___lower), Integer.valueOf(R.drawable.num_01_01_00_action), Integer.valueOf(0));
		table = new Hashtable<Integer, Command>(2);
		table.put(0, new Command(REMOCONCODE.REMOCON_0, Integer.valueOf(0), "0"));
		temp.set_commandHashtable(table);
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, temp);
		
		// Pre-channel key: the Command goes straight into the constructor, the string is 0 and no
		// table is set; the six-argument form adds icon_ttx_pre_ch.
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH, Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(R.drawable.num_01_01_pre_ch_action), Integer.valueOf(0), R.drawable.icon_ttx_pre_ch));
	}

	@Override
	protected void fill_Full_B_HotKeys(){
		_associationTable.put(R.id.control_full_b_1,new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_SmartHub), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.control_full_b_2,new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_Menu_enter), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.control_full_b_3,new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_Guide_UP), Integer.valueOf(R.drawable.btn_02_action)));

		_associationTable.put(R.id.control_full_b_2_image,new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.drawable.icon_ttx_menu)));
	}

	@Override
	protected void fill_Full_B(){
		super.fill_Full_B();

		_associationTable.put(R.id.control_full_b_ch_list_image,new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.drawable.icon_ttx_ch_list)));
	}

	@Override
	protected void fill_Full_D_HotKeys(){
		_associationTable.put(R.id.full_d_1_1_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_TV_SNS), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_1_2_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_SEARCH, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_Search_All), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_1_3_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(0), Integer.valueOf(R.drawable.btn_3d_action)));
		
		_associationTable.put(R.id.full_d_2_1_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_E_Manual), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_2_2_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_D, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_D), Integer.valueOf(R.drawable.btn_02_action)));
		_associationTable.put(R.id.full_d_2_3_holder,new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE, Integer.valueOf(0), Integer.valueOf(13362)), Integer.valueOf(R.string.string_Ad_Subt), Integer.valueOf(R.drawable.btn_02_action)));	
	}

	@Override
	protected void fill_Full_C(){
		super.fill_Full_C();

		_associationTable.put(R.id.full_c_ttx_image_1, new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.drawable.icon_ttx_tools)));
		_associationTable.put(R.id.full_c_ttx_image_2, new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.drawable.icon_ttx_info)));
		_associationTable.put(R.id.full_c_ttx_image_3, new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.drawable.icon_ttx_back)));
		_associationTable.put(R.id.full_c_ttx_image_4, new ItemDescription(null, Integer.valueOf(0), Integer.valueOf(R.drawable.icon_ttx_exit)));

		_associationTable.put(R.id.full_c_enter,new ItemDescription(new Command(REMOCONCODE.REMOCON_ENTER, Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(R.drawable.btn_center_ok_action)));
	}

	@Override
	protected void fill_Full_D(){
		super.fill_Full_D();
		
		_associationTable.put(R.id.full_d_3_1_holder_two_images, new ItemDescription(new Command(REMOCONCODE.REMOCON_REW, Integer.valueOf(0), REMOCONCODE.REMOCON_REWIND_RE), Integer.valueOf(0), Integer.valueOf(R.drawable.icon_rewind_two_images_action)));
		_associationTable.put(R.id.full_d_3_2_holder_tv, new ItemDescription(new Command(REMOCONCODE.REMOCON_PAUSE, Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(R.drawable.icon_pause_tv_playback_action)));
		_associationTable.put(R.id.full_d_3_3_holder_two_images, new ItemDescription(new Command(REMOCONCODE.REMOCON_FF, Integer.valueOf(0), REMOCONCODE.REMOCON_FORWARD_RE), Integer.valueOf(0), Integer.valueOf(R.drawable.icon_forward_two_images_action)));
		_associationTable.put(R.id.full_d_4_1_holder_tv, new ItemDescription(new Command(REMOCONCODE.REMOCON_REC, Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(R.drawable.icon_recording_tv_playback_action)));
		_associationTable.put(R.id.full_d_4_2_holder_tv, new ItemDescription(new Command(REMOCONCODE.REMOCON_PLAY, Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(R.drawable.icon_play_tv_playback_action)));
		_associationTable.put(R.id.full_d_4_3_holder_tv, new ItemDescription(new Command(REMOCONCODE.REMOCON_STOP, Integer.valueOf(0)), Integer.valueOf(0), Integer.valueOf(R.drawable.icon_stop_tv_playback_action)));	
	}
}
