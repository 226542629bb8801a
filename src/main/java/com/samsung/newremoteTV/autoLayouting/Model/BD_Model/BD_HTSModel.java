/*
 * Builds the button table for a Blu-ray home-theater remote layout. Each fill_ method puts entries
 * into the inherited _associationTable, mapping a view id to an ItemDescription that holds the
 * remote command to send (null for a label or background with no action), a string resource and
 * one or two drawables. fill() runs the section methods in a fixed order after the parent's
 * fill(). Because Hashtable.put replaces any earlier value for the same key, a later put for a
 * view id wins over an earlier one. The constructor chooses which tabs and which four full-view
 * layouts appear, and in what order; subclasses override single section methods, call the super
 * version first, and then overwrite or remove entries.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class BD_HTSModel extends BD_Model {

	public BD_HTSModel(){
		// The parent constructor runs first, so the two arrays assigned below replace any values
		// BD_Model's constructor set for tab_order and full_view_order.
		super();
		

		tab_order = new int[] { TAB_NAVIGATION, TAB_FULL, TAB_PLAYBACK };
		
		// One layout per full-view page, in the order A to D, which is also the order in which
		// fill() calls fill_Full_A through fill_Full_D.
		full_view_order = new int[] { R.layout.full_a, 
									  R.layout.full_b_bd_hts,
									  R.layout.full_c,
									  R.layout.full_d_bd };
		
	}

	@Override
	public void fill() {
		// The parent's entries go in first, so for any view id that the calls below also map, the
		// value set in this class is the one that stays.
		super.fill();
		_filled = true;
		
		fill_MainMenu();
		fill_TabButtons();
		fill_Keyboard();
		
		fill_Playback();
		fill_NaviTab();
		
		// These calls dispatch virtually, so a subclass's fill_Full_B or fill_Full_D override runs
		// here in place of the versions in this class; BD_HTS_2_1_Model and BD_HTS_2_1_3D_Model
		// rely on this to change those sections without overriding fill().
		fill_Full_A();
		fill_Full_B();
		fill_Full_C();
		fill_Full_D();
		fill_Sphere();
		
		fill_Remocodes();
	}

	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions
	 * This is inherited class version of fill_Playback (Strategy)
	 * */
	@Override
	protected void fill_Playback() {
		// Playback tab holders are keyed by row and column in their id names: row 1 is prev, next,
		// rew and ff; row 2 is stop, play and pause; row 0 is mute, eject and the two menu
		// buttons. Every entry passes 0 as the string, which no Android resource id can be, except
		// the two menu buttons at the end.
		_associationTable.put(R.id.playback_tab_playback_1_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PREV,								0),
				0, 
				R.drawable.playback_rewind_re_bd_p_action ) );//prev
		
		_associationTable.put(R.id.playback_tab_playback_1_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_NEXT,								0),
				0, 
				R.drawable.playback_forward_re_bd_p_action ) ); //next
		
		_associationTable.put(R.id.playback_tab_playback_1_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_REW,									0),
				0, 
				R.drawable.playback_rewind_bd_p_action ) );//rew
		
		_associationTable.put(R.id.playback_tab_playback_1_4_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_FF,								0),
				0, 
				R.drawable.playback_forward_bd_p_action ) );//ff
		
		
		_associationTable.put(R.id.playback_tab_playback_2_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_STOP,						0),
				0, 
				R.drawable.playback_stop_bd_p_action ) );//stop
		
		_associationTable.put(R.id.playback_tab_playback_2_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PLAY,						0),
				0, 
				R.drawable.playback_play_bd_p_action ) );//play
		
		_associationTable.put(R.id.playback_tab_playback_2_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PAUSE,				0),
				0, 
				R.drawable.playback_pause_bd_p_action ) );//pause
		
		// The volume background and the volume icon get a null Command, so they are drawn but send
		// nothing, while the plus and minus buttons between them send the BD volume codes.
		_associationTable.put(R.id.btn_vol_up_down, new ItemDescription(
				null,
				0,
				R.drawable.btn_ch_bg_03));//volume bg
		
		_associationTable.put(R.id.btn_vol_up, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VOLUP,			0),
				0, 
				R.drawable.playback_plus_hts_avr_action ) );//spinner +
		
		_associationTable.put(R.id.btn_vol_down, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VOLDOWN, 		0),
				0, 
				R.drawable.playback_minus_hts_avr_action ) ); //spinner -
		
		_associationTable.put(R.id.playback_vol, new ItemDescription(
				null,
				0,
				R.drawable.icon_vol_02));//volume icon
		
		_associationTable.put(R.id.playback_tab_playback_0_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_MUTE,						0),
				0, 
				R.drawable.playback_mute_hts_avr_action ) );//mute
		
		_associationTable.put(R.id.playback_tab_playback_0_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_EJECT,						0),
				0, 
				R.drawable.playback_eject_bd_p_action ) );//eject
		
		// Disc menu and popup menu share one drawable and differ only in their command and label
		// string.
		_associationTable.put(R.id.playback_tab_playback_0_5_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_DISCMENU,						0),
				R.string.string_disc_menu, 
				R.drawable.btn_143_action ) );//disc menu
		
		_associationTable.put(R.id.playback_tab_playback_0_6_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_POPUPMENU,						0),
				R.string.title_popup, 
				R.drawable.btn_143_action ) ); //popup menu

	
	}

	
	
	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions
	 * This is inherited class version of fill_Full_B (Strategy)
	 * */
	@Override
	protected void fill_Full_B() {
		
		// Full view B repeats the playback transport keys with the full-view drawables, then adds
		// two spinners: up and down send the channel codes, and plus and minus send the volume
		// codes.
		_associationTable.put(R.id.playback_rewind_rew1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PREV,								0),
				0, 
				R.drawable.playback_rewind_re_action ) ); //prev
		_associationTable.put(R.id.playback_rewind_for1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_NEXT,								0),
				0, 
				R.drawable.playback_forward_re_action ) ); //next
		_associationTable.put(R.id.playback_rewind_rew2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_REW,									0),
				0, 
				R.drawable.playback_rewind_action ) ); //rew
		_associationTable.put(R.id.playback_rewind_for2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_FF,									0),
				0, 
				R.drawable.playback_forward_action ) ); //ff
		_associationTable.put(R.id.playback_stop, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_STOP,								0),
				0, 
				R.drawable.playback_stop_action ) );//stop
		_associationTable.put(R.id.playback_play, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PLAY,								0),
				0, 
				R.drawable.playback_play_action ) ); //play
		_associationTable.put(R.id.playback_pause, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PAUSE,								0),
				0, 
				R.drawable.playback_pause_action ) );  //pause
		_associationTable.put(R.id.spinner_up_btn, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_CHUP,								0),
				0, 
				R.drawable.control_full_b_up_action ) ); //spinner up
		_associationTable.put(R.id.spinner_down_btn, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_CHDOWN,							0),
				0, 
				R.drawable.control_full_b_down_action ) ); // spinner down
		_associationTable.put(R.id.spinner_plus_btn, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VOLUP,								0),
				0, 
				R.drawable.control_full_b_plus_action ) ); //spinner +
		_associationTable.put(R.id.spinner_minus_btn, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VOLDOWN,						0),
				0, 
				R.drawable.control_full_b_minus_action ) );//spinner -
		
		// The channel and volume backgrounds and the text labels below have null commands; the
		// labels pass 0 as the drawable and the backgrounds pass 0 as the string.
		_associationTable.put(R.id.btn_channel_background, new ItemDescription(
				null,
				0,
				R.drawable.btn_ch_bg_02 ) );//ch bg
		_associationTable.put(R.id.btn_volume_background, new ItemDescription(
				null,
				0,
				R.drawable.btn_ch_bg_02 ) ); //vol bg
		
		
		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(
				null,
				R.string.string_vol, 
				0 ) ); //vol
		
		_associationTable.put(R.id.control_full_b_tuning, new ItemDescription(
				null,
				R.string.string_tuning_ch, 
				0 ) );//tuning ch
		
		
		// Mute is the only entry in this section that passes two drawables, through the
		// four-argument constructor.
		_associationTable.put(R.id.control_full_b_mute, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_MUTE,								0),
				0, 
				R.drawable.icon_sound_x_action,
				R.drawable.btn_01_action) ); //sound_x button
		
		// Both subclasses in this package replace this SFE entry after calling
		// super.fill_Full_B(), binding the same view to REMOCON_BD_VSOUND instead.
		_associationTable.put(R.id.control_full_b_ch_list, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_SFE,								0),
				R.string.string_SFE, 
				R.drawable.btn_01_action ) );//SFE
		
		_associationTable.put(R.id.control_full_b_hts_mute_text, new ItemDescription(
				null,
				R.string.string_Mute, 
				0 ) ); //mute
		
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_DISCMENU,					0), 
				R.string.string_disc_menu, 
				R.drawable.btn_06_action ) );//disc menu
		// Menu passes an extra int argument, 13362, to Command, as SmartHub and 2D/3D do in
		// fill_Full_D.
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_MENU,					0, 13362), 
				0, 
				R.drawable.icon_menu_action ) );//menu
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_TITLEMENU,					0), 
				R.string.string_title_menu , 
				R.drawable.btn_06_action ) );//title menu

		
	}
	

	
	
	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions
	 * This is inherited class version of fill_Full_A (Strategy)
	 * */
	@Override
	protected void fill_Full_A() {
		// The top row is filled first, but its view ids differ from the keypad ids below, so
		// swapping the order would not change the table.
		fill_Full_A_top_line();
		
		// Digit keys pass the digit as a string as a third Command argument; full screen and
		// repeat do not.
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_1,							0, "1"), 
				0, 
				R.drawable.num_01_01_01_action ) ); //1
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_2,							0, "2"), 
				0, 
				R.drawable.num_01_01_02_action ) ); //2
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_3,							0, "3"), 
				0, 
				R.drawable.num_01_01_03_action ) ); //3
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_4,							0, "4"), 
				0, 
				R.drawable.num_01_01_04_action ) ); //4
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_5,							0, "5"), 
				0, 
				R.drawable.num_01_01_05_action ) ); //5
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_6,							0, "6"), 
				0, 
				R.drawable.num_01_01_06_action ) ); //6
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_7,							0, "7"), 
				0, 
				R.drawable.num_01_01_07_action ) ); //7
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_8,							0, "8"), 
				0, 
				R.drawable.num_01_01_08_action ) ); //8
		
		// Key 9 is built differently from the other digits. The (Command) cast tells the compiler
		// which constructor overload the null argument is for, two drawables are passed, and the
		// command is supplied afterwards through a table rather than through the constructor.
		ItemDescription id_h = new ItemDescription(
				(Command) null,
				0, 
				0, 
				R.drawable.num_01_01_09_action,
				R.drawable.num_01_01_08_action );
		Command[] cmds = new Command[]{
				new Command(REMOCONCODE.REMOCON_BD_9, 0, "9")
		};
		
		// A table with a single entry, key 0 holding the 9 command; the capacity of 2 only sizes
		// the table and does not limit how many entries it can take.
		Hashtable<Integer, Command> cmd_h = new Hashtable<Integer, Command>(2);
		cmd_h.put(0, cmds[0]);
		
		id_h.set_commandHashtable(cmd_h);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, id_h); //9
		
		
		// Row 4 of the keypad holds full screen, 0 and repeat, and only 0 carries a digit string.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_FULLSCREEN,							0),
				0, 
				R.drawable.num_01_01_full_screen_action) ); //full screen
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_0,							0, "0"), 
				0, 
				R.drawable.num_01_01_00_action ) ); //0
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_REPEAT,							0),
				0, 
				R.drawable.num_01_01_repeat_action ) ); //repeat
	}
	
	
	
	/**
	 * Called from fill_Full_A before the number keys; function and sleep show a label string,
	 * while eject shows only an icon and passes 0 as the string.
	 */
	@Override
	protected void fill_Full_A_top_line(){
		_associationTable.put(R.id.full_a_four_btn_1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_FUNCTION, 0),
				R.string.string_Function, 
				R.drawable.btn_05_action) );
		
		
		_associationTable.put(R.id.full_a_four_btn_3, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_EJECT, 0),
				0, 
				R.drawable.icon_choice_action) );
		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_SLEEP, 0),
				R.string.string_SLEEP, 
				R.drawable.btn_05_action) );
		
		
	}
	

	
	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions 
	 * This is inherited class version of fill_Full_C (Strategy)
	 * */
	@Override
	protected void fill_Full_C() {
		// The parent's full view C entries go in first, so the three text labels below take
		// precedence for any of these ids the parent also mapped.
		super.fill_Full_C();
		
		// Text-only entries: no command, and 0 for the drawable.
		_associationTable.put(R.id.full_c_text_holder_2, new ItemDescription(
				null,
				R.string.string_iPod_SYNC, 
				0) );
		_associationTable.put(R.id.full_c_text_holder_3, new ItemDescription(
				null,
				R.string.string_tuner_memory, 
				0) );
		_associationTable.put(R.id.full_c_text_holder_4, new ItemDescription(
				null,
				R.string.string_mo_st, 
				0) );
	}
	
	
	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions
	 * This is inherited class version of fill_Full_D (Strategy)
	 * */
	@Override
	protected void fill_Full_D() {
		// Ten grid buttons named by row and column; button_1_3 gets a null Command and only a
		// drawable. Both subclasses call this method first and then overwrite or remove some of
		// these ten entries, so its puts must stay before theirs.
		_associationTable.put(R.id.button_1_1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV, 0, 13362),
				R.string.string_SmartHub, 
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_1_2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0),
				R.string.string_Search_Up, 
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_1_3, new ItemDescription(
				(Command) null,
				0, 
				R.drawable.btn_06_action) );
		// As with SmartHub above, 2D/3D passes the extra int argument 13362 to Command.
		_associationTable.put(R.id.button_1_4, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_3D, 0, 13362),
				R.string.string_2D_3D, 
				R.drawable.btn_06_action) );
		
		_associationTable.put(R.id.button_2_1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_3DAUDIO, 0),
				R.string.string_3d_sound, 
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_2_2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_PLII, 0),
				R.string.string_PL_II, 
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_2_3, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_DSP, 0),
				R.string.string_dsp,
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_2_4, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VSOUND, 0),
				R.string.string_vertical_surround,
				R.drawable.btn_06_action) );
		
		_associationTable.put(R.id.button_3_1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_TUNERMEMORY, 0),
				R.string.string_tuner_memory,
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_3_2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_MO_ST, 0),
				R.string.string_mo_st,
				R.drawable.btn_06_action) );
		
	}

}
