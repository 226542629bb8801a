/*
 * Builds the button map for a BD_Model variant that uses its own _bd_p layouts. The constructor
 * sets three tabs and four full-view layouts. Each overridden fill method writes entries into the
 * inherited _associationTable, keyed by view id. Each entry pairs a Command built from a
 * REMOCONCODE with a label resource and a drawable. None of the overrides call their super
 * version, so the parent's entries for these screens are not added here. fill_Full_A starts by
 * calling fill_Full_A_top_line, and that override in this class replaces the parent's top line.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class BD_PModel extends BD_Model {
	public BD_PModel()
	{
		// The tab order matches the HTS models, but the B and D slots point to the _bd_p layouts.
		// Those layouts supply view ids such as full_d_bd_p_1, which the fill methods below map.
		tab_order = new int[]{TAB_NAVIGATION,TAB_FULL,TAB_PLAYBACK}.clone();
		full_view_order = new int[]{R.layout.full_a,R.layout.full_b_bd_p,R.layout.full_c,R.layout.full_d_bd_p}.clone();
	}
	/**
	 * Fills the playback tab without calling the parent. Transport buttons pass (Integer)0 in the
	 * label slot and use their _bd_p drawables. The row 0 buttons with text, such as disc menu,
	 * popup and fullscreen, pass a string resource and share btn_143_action.
	 */
	@Override
	protected void fill_Playback()
	{
		_associationTable.put(R.id.playback_tab_playback_1_1_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PREV,0),
						(Integer)0,R.drawable.playback_rewind_re_bd_p_action));

		_associationTable.put(R.id.playback_tab_playback_1_2_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_NEXT,0),
						(Integer)0,R.drawable.playback_forward_re_bd_p_action));
		
		_associationTable.put(R.id.playback_tab_playback_1_3_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_REW,0),
						(Integer)0,R.drawable.playback_rewind_bd_p_action));
		
		_associationTable.put(R.id.playback_tab_playback_1_4_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_FF,0),
						(Integer)0,R.drawable.playback_forward_bd_p_action));


		_associationTable.put(R.id.playback_tab_playback_2_1_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_STOP,0),
						(Integer)0,R.drawable.playback_stop_bd_p_action));

		_associationTable.put(R.id.playback_tab_playback_2_2_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PLAY,0),
						(Integer)0,R.drawable.playback_play_bd_p_action));
		
		_associationTable.put(R.id.playback_tab_playback_2_3_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PAUSE,0),
						(Integer)0,R.drawable.playback_pause_bd_p_action));

		_associationTable.put(R.id.playback_tab_playback_0_1_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_DISCMENU,0),
						(Integer)R.string.string_disc_menu,R.drawable.btn_143_action));

		_associationTable.put(R.id.playback_tab_playback_0_2_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_POPUPMENU,0),
						(Integer)R.string.title_popup,R.drawable.btn_143_action));
		
		_associationTable.put(R.id.playback_tab_playback_0_3_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_EJECT,0),
						(Integer)0,R.drawable.playback_eject_bd_p_action));
		
		_associationTable.put(R.id.playback_tab_playback_0_4_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_FULLSCREEN,0),
						(Integer)R.string.fullscreen,R.drawable.btn_143_action));
		
		// This subtitle key builds its Command with the extra 13362 argument. So do the Full A
		// subtitle key, the Full B menu key, and the Full D INTERNET_TV and SEARCH keys. The other
		// keys use the two-argument form.
		_associationTable.put(R.id.playback_tab_playback_0_5_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_SUBTITLE,0,13362),
						(Integer)R.string.subtitle,R.drawable.btn_143_action));
		
		_associationTable.put(R.id.playback_tab_playback_0_6_holder,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_AUDIO,0),
						(Integer)R.string.audio,R.drawable.btn_143_action));
		
		
	}

	/**
	 * Repeats the playback transport commands on the playback_* ids of the Full B layout, using
	 * the generic *_action drawables instead of the _bd_p ones. It then adds the disc menu, menu
	 * and title menu controls.
	 */
	@Override
	protected void fill_Full_B() 
	{	
		_associationTable.put(R.id.playback_rewind_rew1,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PREV,0),
						(Integer)0,R.drawable.playback_rewind_re_action));

		_associationTable.put(R.id.playback_rewind_for1,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_NEXT,0),
						(Integer)0,R.drawable.playback_forward_re_action));
		
		_associationTable.put(R.id.playback_rewind_rew2,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_REW,0),
						(Integer)0,R.drawable.playback_rewind_action));
		
		_associationTable.put(R.id.playback_rewind_for2,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_FF,0),
						(Integer)0,R.drawable.playback_forward_action));


		_associationTable.put(R.id.playback_stop,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_STOP,0),
						(Integer)0,R.drawable.playback_stop_action));

		_associationTable.put(R.id.playback_play,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PLAY,0),
						(Integer)0,R.drawable.playback_play_action));
		
		_associationTable.put(R.id.playback_pause,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PAUSE,0),
						(Integer)0,R.drawable.playback_pause_action));



		_associationTable.put(R.id.control_full_b_1,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_DISCMENU,0),
						(Integer)R.string.string_disc_menu,R.drawable.btn_06_action));

		// Unlike its two neighbours, which take string labels, the menu key passes 0 in the label
		// slot together with an icon drawable.
		_associationTable.put(R.id.control_full_b_2,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_MENU,0,13362),
						(Integer)0,R.drawable.icon_menu_action));
		
		_associationTable.put(R.id.control_full_b_3,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_TITLEMENU,0),
						(Integer)R.string.string_title_menu,R.drawable.btn_06_action));
		
		
		
	}
	
	/**
	 * Calls fill_Full_A_top_line first, which dispatches to the override in this class, then maps
	 * the keypad. Keys 1 to 8 and 0 each send their REMOCON_BD digit code, with the digit string
	 * as the Command's third argument.
	 */
	@Override
	protected void fill_Full_A() 
	{
		fill_Full_A_top_line();
		
		//number tab
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder,
				new ItemDescription(new Command(
							REMOCONCODE.REMOCON_BD_1,0,"1"),
							(Integer)0,
							R.drawable.num_01_01_01_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_2,0,"2"),
							(Integer)0,
							R.drawable.num_01_01_02_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_3,0,"3"),
							(Integer)0,
							R.drawable.num_01_01_03_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_4,0,"4"),
							(Integer)0,
							R.drawable.num_01_01_04_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_5,0,"5"),
							(Integer)0,
							R.drawable.num_01_01_05_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_6,0,"6"),
							(Integer)0,
							R.drawable.num_01_01_06_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_7,0,"7"),
							(Integer)0,
							R.drawable.num_01_01_07_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_8,0,"8"),
							(Integer)0,
							R.drawable.num_01_01_08_action));

		// Key 9 is built differently. Its ItemDescription gets a null Command and two drawables,
		// the 9 and the 8 icons, and receives its command through the table set just below.
		ItemDescription id = new ItemDescription(null,
									(Integer)0,
									(Integer)0,
									R.drawable.num_01_01_09_action,
									R.drawable.num_01_01_08_action);
		
		// The table holds one entry, REMOCON_BD_9 at key 0. The initial capacity of 2 only sizes
		// the table.
		Hashtable<Integer,Command> hash = new Hashtable<Integer,Command>(2);
		
		hash.put(0, new Command(REMOCONCODE.REMOCON_BD_9,0,"9"));
		id.set_commandHashtable(hash);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder,id);
		
		// The fourth row places subtitle at 4_1 and audio at 4_3 around the 0 key, instead of more
		// digits.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_SUBTITLE,0,13362),
							(Integer)0,
							R.drawable.num_01_01_sub_title_action));
	
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_0,0,"0"),
							(Integer)0,
							R.drawable.num_01_01_00_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder,
				new ItemDescription(	new Command(
							REMOCONCODE.REMOCON_BD_AUDIO,0),
							(Integer)0,
							R.drawable.num_01_01_audio_action));
	}
	
	//override the bonusview function
	@Override
	protected void fill_Full_A_top_line()
	{
		// Replaces the parent's top line with two buttons: BONUSVIEW with a string label, and
		// EJECT with label 0 and an icon drawable.
		_associationTable.put(R.id.full_a_four_btn_1,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_BONUSVIEW,0),
						R.string.string_BONUSVIEW,R.drawable.btn_05_action));
		_associationTable.put(R.id.full_a_four_btn_2, 
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_EJECT,0),
						0,
						R.drawable.icon_choice_action));
	}
	
	/**
	 * Maps the three buttons of this model's Full D layout without calling super, so this method
	 * adds none of the parent's Full D entries.
	 */
	@Override
	protected void fill_Full_D()
	{	
		_associationTable.put(R.id.full_d_bd_p_1,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_INTERNET_TV,0,13362),
						R.string.string_SmartHub,
						R.drawable.btn_06_action));
		
		
		_associationTable.put(R.id.full_d_bd_p_2,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_SEARCH,0,13362),
						R.string.string_Search_Up,
						R.drawable.btn_06_action));
		
		_associationTable.put(R.id.full_d_bd_p_3,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_REPEAT,0),
						R.string.string_REPEAT,
						R.drawable.btn_06_action));
	}
}
