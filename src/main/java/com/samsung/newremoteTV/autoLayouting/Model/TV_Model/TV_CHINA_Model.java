/*
 * Fills the association table that maps layout ids of a remote-control screen to item descriptions
 * for one TvModel variant. Each description pairs a remote command with a label string resource
 * and a drawable. None of the three fill methods calls super, so this class alone supplies the top
 * source area with its number pad, the three B hot keys and the six D hot keys. The constructor
 * fixes which tabs appear and in what order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class TV_CHINA_Model extends TvModel {

	/**
	 * Sets the tab order to channel/volume, full, then navigation; the array literal is cloned, so
	 * the field holds its own copy.
	 */
	public TV_CHINA_Model() {
		this.tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
	}
	
	@Override
	protected void fill_Full_A()
	{
		// The top caption has a null command and no drawable (0), so it only shows the Source
		// string.
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source, 0));
		
		// The source button passes 13362 as a third command argument, as the menu, guide and
		// internet commands below do; the digit keys pass their digit as text instead.
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0, 13362), 0, R.drawable.tc_icon_source_action));
        
		// Digit keys fill a four-row, three-column grid whose ids read row_column, with 1 at 1_1
		// and 8 at 3_2; the 9 at 3_3 is built differently below.
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_1, 0, "1"), 0, R.drawable.num_01_01_01_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_2, 0, "2"), 0, R.drawable.num_01_01_02_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3, 0, "3"), 0, R.drawable.num_01_01_03_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_4, 0, "4"), 0, R.drawable.num_01_01_04_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_5, 0, "5"), 0, R.drawable.num_01_01_05_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_6, 0, "6"), 0, R.drawable.num_01_01_06_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_7, 0, "7"), 0, R.drawable.num_01_01_07_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_8, 0, "8"), 0, R.drawable.num_01_01_08_action));
		
		// The 9 key is created with a null command and two drawables. Its command is attached
		// afterwards through a table keyed by 0, which holds REMOCON_9 with the text 9.
		ItemDescription tmp = new ItemDescription(null, 0 , 0,R.drawable.num_01_01_09_action, R.drawable.num_01_01_08_action);
		Hashtable<Integer, Command> commandHashtable = new Hashtable<Integer, Command>(2);
		commandHashtable.put(0, new Command(REMOCONCODE.REMOCON_9, 0, "9"));
		tmp.set_commandHashtable(commandHashtable);
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, tmp);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, tmp);
		
		// The bottom row places dash and pre-channel on either side of 0; these two commands carry
		// no text argument.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_DASH, 0), 0, R.drawable.dash_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_0, 0, "0"), 0, R.drawable.num_01_01_00_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH, 0), 0, R.drawable.num_01_01_pre_ch_action));
	}
	
	@Override
	protected void fill_Full_B_HotKeys()
	{
		// Full B hot keys are content, menu and guide, each with its own label and all on the
		// btn_02 drawable.
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_Content, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_Menu, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0, 13362), R.string.string_Guide, R.drawable.btn_02_action));
	}
	
	@Override
	protected void fill_Full_D_HotKeys()
	{						
		// Full D hot keys form two rows of three: media, internet (sent as REMOCON_APP) and HDMI,
		// then antenna, picture size and dual.
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, 0), R.string.string_Media_P, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0, 13362), R.string.string_INTERNET, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI, R.drawable.btn_02_action));				
	
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_ANTENA, 0), R.string.string_Antenna, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_DUAL, 0), R.string.string_Dual, R.drawable.btn_02_action));
	}

}
