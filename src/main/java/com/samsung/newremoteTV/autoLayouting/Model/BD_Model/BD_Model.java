/*
 * Fills the inherited _associationTable, which maps Android view ids to ItemDescription entries
 * that pair a Command with string and drawable resource ids. Most commands carry a REMOCONCODE key
 * code. fill() or fillwithOhterFeature() first sets _filled and then runs the section fillers in a
 * fixed order. Each Hashtable.put replaces any earlier entry for the same id, so a later section
 * or a subclass override wins over earlier ones. The gesture name-to-code map built in fill_Sphere
 * is read back by getGestureBehavior. CREATOR and the parcel constructor rebuild an instance from
 * a Parcel through readFromParcel.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * Every fill_ method is protected, so a subclass can override it. Because fill() reaches these
 * methods through virtual dispatch, an override replaces that section's entries on every fill
 * path, including fillwithOhterFeature.
 */
public class BD_Model extends Model implements IEvents {
	/**
	 * Zero stands for "no string resource". Android never assigns 0 as a resource id, so this
	 * value cannot clash with a real R.string entry.
	 */
	protected static final int NO_STRING = 0;
	/**
	 * Zero stands for "no drawable". It is used where an entry only carries a key code, as
	 * throughout fill_Remocodes.
	 */
	protected static final int NO_ICON = 0;

	/**
	 * This is the creator required by the Parcelable contract. It is declared as a raw type, so
	 * callers that go through the interface get Object back and must cast the result to BD_Model.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public BD_Model createFromParcel(android.os.Parcel source) {
			// Delegates to the parcel constructor. Every field restored this way comes from
			// readFromParcel, not from the defaults set in the no-argument constructor.
			return new BD_Model(source);
		}

		@Override
		public BD_Model[] newArray(int size) {
			// Returns an array of the requested length in which every slot is still null.
			return new BD_Model[size];
		}
	};
	
	/**
	 * Starts with an empty table. No view id is mapped until fill() or fillwithOhterFeature()
	 * runs.
	 */
	public BD_Model() {
		_associationTable = new Hashtable<Integer, ItemDescription>();
		// Sets three tabs in this order. fill_TabButtons also defines a "prog" tab button, but
		// this order does not include it.
		tab_order = new int[] { TAB_NAVIGATION, TAB_FULL, TAB_PLAYBACK };
		// Lists four full-view layouts in the same A to D order as the fill_Full_A to fill_Full_D
		// methods.
		full_view_order = new int [] { R.layout.full_a, R.layout.full_b, R.layout.full_c, R.layout.full_d }; 
	}
	
	/**
	 * This constructor neither creates _associationTable nor sets tab_order or full_view_order.
	 * All of that is left to readFromParcel.
	 */
	public BD_Model(android.os.Parcel in) {
		readFromParcel(in);
	}
	
	/**
	 * Both lookups use the same key. Once fill_Sphere has run, the result is its nine-name map;
	 * for example, get("VOLUP") on it yields REMOCON_BD_VOLUP.
	 */
	@Override
	public Hashtable<String, REMOCONCODE> getGestureBehavior() {
		// Extra commands of the gesture behavior item, or null when it has not been filled
		return (_associationTable.get(R.id.gesture_behavior) == null) ? null : _associationTable.get(R.id.gesture_behavior).get_command().get_extraCommands();
	
	}

	/**
	 * Marks the model as filled before populating it, then runs the sections in a fixed order.
	 * Because Hashtable.put replaces values, an id mapped in two sections keeps the value from the
	 * later one, so reordering these calls can change what a view shows or sends.
	 */
	@Override
	public void fill() {
		_filled = true;
		fill_MainMenu();
		fill_Remote_Control();
		fill_Keyboard();
		fill_Manual();
		fill_Settings();
		fill_Remocodes();
	}
	
	/**
	 * Runs the same sequence as fill() except for the main-menu step, which goes through
	 * fill_MainMenuWithOtherFeature. As this class defines that step, the resulting table is the
	 * same for any flag value.
	 */
	@Override
	public void fillwithOhterFeature(int OTHER_FEATURE) {
		_filled = true;
		fill_MainMenuWithOtherFeature(OTHER_FEATURE);
		fill_Remote_Control();
		fill_Keyboard();
		fill_Manual();
		fill_Settings();
		fill_Remocodes();
	}
	
	protected void fill_MainMenuWithOtherFeature(int OTHER_FEATURE) {
		// Only bit 0 is tested. For example, 3 (binary 11) & 1 gives 1 and logs the enable line,
		// while 2 (binary 10) & 1 gives 0 and logs the disable line. A negative value with bit 0
		// set also counts, since -1 & 1 is 1.
		if((OTHER_FEATURE & 1) > 0){
			WLog.d("SSEO_2NDTV", "2NTV ENABLE MAINMENU");
		}else{
			WLog.d("SSEO_2NDTV", "2NTV DISABLE MAINMENU");
		}
		
		// Runs whatever the flag is, so the flag changes only the log line written above.
		fill_MainMenu();
	}
	
	/**
	 * Fills every remote-control screen. Tab buttons go in first, then the tabs, the gesture map
	 * and the four full views; fill_Playback and fill_ProgTab add nothing in this class.
	 */
	protected void fill_Remote_Control() {
			fill_TabButtons();				
			fill_ChannelTab();
			fill_NaviTab();
			fill_ProgTab();
			fill_Playback();
			fill_Sphere();
			fill_Full_A();
			fill_Full_B();
			fill_Full_C();
			fill_Full_D(); 
	}
	

	/**
	 * Empty in this class. fill_Full_A calls it before mapping the keypad, so an override adds its
	 * entries first and any keypad id it also uses is then overwritten below.
	 */
	protected void fill_Full_A_top_line() {
	}
	
	/**
	 * Maps the numeric keypad holders, whose ids are named by row and column. Each digit button
	 * gets its REMOCONCODE, a second argument of 0 and the digit itself as text, plus its own
	 * drawable.
	 */
	protected void fill_Full_A() {
		fill_Full_A_top_line();
		
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_1, 0, "1"), NO_STRING, R.drawable.num_01_01_01_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_2, 0, "2"), NO_STRING, R.drawable.num_01_01_02_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3, 0, "3"), NO_STRING, R.drawable.num_01_01_03_action));		
		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_4, 0, "4"), NO_STRING, R.drawable.num_01_01_04_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_5, 0, "5"), NO_STRING, R.drawable.num_01_01_05_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_6, 0, "6"), NO_STRING, R.drawable.num_01_01_06_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_7, 0, "7"), NO_STRING, R.drawable.num_01_01_07_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_8, 0, "8"), NO_STRING, R.drawable.num_01_01_08_action));		

		// The nine key is built differently from the other digits: its command lives in a separate
		// command table instead of the item's own command slot.
		ItemDescription ts;
		Hashtable<Integer, Command> longClick;
		
		// The item's command is null here. The five-argument form receives two drawable ids, the
		// 09 artwork and the 08 artwork.
		ts = new ItemDescription(null, NO_STRING, 0, R.drawable.num_01_01_09_action, R.drawable.num_01_01_08_action);
		// The capacity of 2 is only a sizing hint; just one entry is stored.
		longClick = new Hashtable<Integer, Command>(2);
		
		Command cmd = new Command(REMOCONCODE.REMOCON_BD_9, 0, "9");
		// REMOCON_BD_9, labelled "9", sits under key 0 of the item's command table, since the
		// item's own command was passed as null.
		longClick.put(0, cmd);
		ts.set_commandHashtable(longClick);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder, ts);
		
		// The left slot of row four sends REMOCON_BD_AUDIO and has no text label. Unlike its
		// neighbours, its id carries the _first suffix.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_AUDIO, 0), NO_STRING, R.drawable.num_01_01_ttx_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_0, 0, "0"), NO_STRING, R.drawable.num_01_01_00_action));
		
		// Sends REMOCON_BD_SUBTITLE while drawn with the pre_ch artwork. The third Command
		// argument is the int 13362 rather than a digit string, the same value several other
		// buttons in this file pass.
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SUBTITLE, 0, 13362), NO_STRING, R.drawable.num_01_01_pre_ch_action));
		
	}
	
	protected void fill_Full_B() {
		// The four spinner buttons send the channel up/down and volume up/down codes, each with a
		// second argument of 0 and no label.
		_associationTable.put(R.id.spinner_up_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHUP, 0), NO_STRING, R.drawable.control_full_b_up_action));
		_associationTable.put(R.id.spinner_down_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHDOWN, 0), NO_STRING, R.drawable.control_full_b_down_action));
		_associationTable.put(R.id.spinner_plus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLUP, 0), NO_STRING, R.drawable.control_full_b_plus_action));
		_associationTable.put(R.id.spinner_minus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLDOWN, 0), NO_STRING, R.drawable.control_full_b_minus_action));
		
		// Background
		_associationTable.put(R.id.btn_channel_background, new ItemDescription(null, NO_STRING, R.drawable.btn_ch_bg));
		// These entries carry no Command, only a drawable. The channel and volume backgrounds
		// share the btn_ch_bg image.
		_associationTable.put(R.id.btn_channel_background, new ItemDescription(null, NO_STRING, R.drawable.btn_ch_bg));
		_associationTable.put(R.id.btn_volume_background, new ItemDescription(null, NO_STRING, R.drawable.btn_ch_bg));
			
		// Button
		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, NO_STRING, R.drawable.icon_eu_vol));
		_associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, NO_STRING, R.drawable.icon_eu_ch));
	
		// Mute uses the four-argument form with an icon plus the shared btn_01 background
		// drawable. The channel-list button beside it uses a text label and passes 13362.
		_associationTable.put(R.id.control_full_b_mute, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MUTE, 0), NO_STRING, R.drawable.icon_sound_x_action, R.drawable.btn_01_action));
		_associationTable.put(R.id.control_full_b_ch_list, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHLIST, 0, 13362), R.string.string_CH_LIST, R.drawable.btn_01_action));
		
		// This text-only entry has a string and NO_ICON but no command attached.
		_associationTable.put(R.id.control_full_b_mute_text, new ItemDescription(null, R.string.string_Mute, NO_ICON));
		
		// The three buttons in this row share btn_02_action, and each passes 13362 as the
		// Command's third argument.
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV, 0, 13362), R.string.string_SmartHub, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MENU, 0, 13362), R.string.string_Menu, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_GUIDE, 0, 13362), R.string.string_Guide_UP, R.drawable.btn_02_action));

	}
	
	protected void fill_Full_C() {	
		
		// Return and Exit use the five-argument form, with NO_STRING first, the label second and a
		// trailing 0. Tools and Info use the three-argument form with the label first and pass
		// 13362.
		_associationTable.put(R.id.full_c_toolbar_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RETURN, 0), NO_STRING, R.string.string_Return, R.drawable.tc_icon_return_nor_action, 0));
		_associationTable.put(R.id.full_c_toolbar_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TOOLS, 0, 13362), R.string.string_Tools, R.drawable.tc_icon_tools_nor_action));
		_associationTable.put(R.id.full_c_toolbar_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INFO, 0, 13362), R.string.string_Info, R.drawable.tc_icon_info_nor_action));
		_associationTable.put(R.id.full_c_toolbar_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EXIT, 0), NO_STRING, R.string.string_Exit, R.drawable.tc_icon_exit_nor_action, 0));		

		// The four colour keys send REMOCON_RED to REMOCON_BLUE. These codes have no BD prefix,
		// unlike the rest of this view.
		_associationTable.put(R.id.full_c_bottom_line_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_RED, 0), NO_STRING, R.drawable.colorkey_a_action));
		_associationTable.put(R.id.full_c_bottom_line_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_GREEN, 0), NO_STRING, R.drawable.colorkey_b_action));
		_associationTable.put(R.id.full_c_bottom_line_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_YELLOW, 0), NO_STRING, R.drawable.colorkey_c_action));
		_associationTable.put(R.id.full_c_bottom_line_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_BLUE, 0), NO_STRING, R.drawable.colorkey_d_action));		
		
		// Each arrow gets an empty base image and a separate pressed image. Up and down share
		// navi_ud_empty, and left and right share navi_rl_empty.
		_associationTable.put(R.id.full_c_up, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_UP, 0), NO_STRING, R.drawable.navi_ud_empty, R.drawable.navi_up_press));
		_associationTable.put(R.id.full_c_down, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DOWN, 0), NO_STRING, R.drawable.navi_ud_empty, R.drawable.navi_down_press));
		_associationTable.put(R.id.full_c_left, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_LEFT, 0), NO_STRING, R.drawable.navi_rl_empty, R.drawable.navi_left_press));
		_associationTable.put(R.id.full_c_right, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RIGHT, 0), NO_STRING, R.drawable.navi_rl_empty, R.drawable.navi_right_press)); 
		_associationTable.put(R.id.full_c_enter, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_ENTER, 0), NO_STRING, R.drawable.btn_center_action));
	}
	
	protected void fill_Full_D() {
		// The Social TV slot carries REMOCON_INVALID rather than a BD code.
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_INVALID, 0), R.string.string_Social_TV, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0), R.string.string_Search_All, R.drawable.btn_02_action));
		// The 3D key has no text label, only its icon, and passes 13362 like the E-Manual and
		// subtitle keys.
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3D, 0, 13362), NO_STRING , R.drawable.btn_3d_action));

		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0, 13362), R.string.string_E_Manual, R.drawable.btn_02_action));
		// P.Size sends REMOCON_PSIZE and E-Manual sends REMOCON_E_MANUAL; neither code has the BD
		// prefix.
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SUBTITLE, 0, 13362), R.string.string_Ad_Subt, R.drawable.btn_02_action));

		// In the transport rows, each key pairs an icon with a meca_press image. Next, rewind,
		// stop and play all share meca_press_05.
		_associationTable.put(R.id.full_d_3_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PREV, 0), NO_STRING, R.drawable.icon_rewind_re_action, R.drawable.meca_press_01));
		_associationTable.put(R.id.full_d_3_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_NEXT, 0), NO_STRING, R.drawable.icon_forward_re_action, R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_3_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REW, 0), NO_STRING, R.drawable.icon_rewind_action, R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_3_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_FF, 0), NO_STRING, R.drawable.icon_forward_action, R.drawable.meca_press_02));
		_associationTable.put(R.id.full_d_4_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REC, 0), NO_STRING, R.drawable.icon_recording_action, R.drawable.meca_press_03));
		_associationTable.put(R.id.full_d_4_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_STOP, 0), NO_STRING, R.drawable.icon_stop_action, R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLAY, 0), NO_STRING, R.drawable.icon_play_action, R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_4_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), NO_STRING, R.drawable.icon_pause_action, R.drawable.meca_press_04));

	}
	
	protected void fill_ChannelTab() {
		// The channel tab gets only this one entry: mute at the bottom slot.
		_associationTable.put(R.id.channel_tab_bottom_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MUTE, 0), NO_STRING, R.drawable.tc_icon_mute_action));
	}
	
	protected void fill_MainMenu() {
		// Main-menu commands are built from plain ints rather than REMOCONCODE values. The two
		// list rows use a five-argument form (title, description, icon, row background); the two
		// buttons use the three-argument form.
		_associationTable.put(R.id.main_menu_tvremote_holder, new ItemDescription(new Command(13315), R.string.string_BD_Remote,	R.string.string_BD_Remote_desc, R.drawable.icon_home_remote , R.drawable.main_menu_list_item_background));		
		_associationTable.put(R.id.main_menu_manual_holder, new ItemDescription(new Command(13323), R.string.string_Manual, R.string.string_Manual_descBD, R.drawable.icon_home_manual, R.drawable.main_menu_list_item_background));
		_associationTable.put(R.id.Auto_discovery_button, new ItemDescription(new Command(13313), R.string.string_Auto_Discovery, R.drawable.btn_auto_discovery_action));
		_associationTable.put(R.id.Settings_button, new ItemDescription(new Command(13327), R.string.string_Settings, R.drawable.btn_settings_action));
	}
	
	/**
	 * Empty in this class, so playback views get no entries unless a subclass overrides this
	 * method.
	 */
	protected void fill_Playback() {
	}
	
	/**
	 * Fills the navigation tab: four toolbar holders with labels and icons, then the yellow colour
	 * key and four arrow buttons.
	 */
	protected void fill_NaviTab() {

		_associationTable.put(R.id.navi_tab_toolbar_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RETURN, 0), R.string.string_Return, R.drawable.tc_icon_return_nor_action));
		_associationTable.put(R.id.navi_tab_toolbar_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TOOLS, 0), R.string.string_Tools, R.drawable.tc_icon_tools_nor_action));
		_associationTable.put(R.id.navi_tab_toolbar_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INFO, 0), R.string.string_Info, R.drawable.tc_icon_info_nor_action));
		_associationTable.put(R.id.navi_tab_toolbar_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EXIT, 0), R.string.string_Exit, R.drawable.tc_icon_exit_nor_action));		
		
			
		// Only the yellow colour key appears on this tab, bound to navi_c.
		_associationTable.put(R.id.navi_c, new ItemDescription(new Command(REMOCONCODE.REMOCON_YELLOW, 0), NO_STRING, R.drawable.colorkey_c_action));
		_associationTable.put(R.id.navi_left, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_LEFT, 0), NO_STRING, R.drawable.dot_navi_left_action));
		_associationTable.put(R.id.navi_right, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RIGHT, 0), NO_STRING, R.drawable.dot_navi_right_action));
		_associationTable.put(R.id.navi_up, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_UP, 0), NO_STRING, R.drawable.dot_navi_up_action));
		_associationTable.put(R.id.navi_down, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DOWN, 0), NO_STRING, R.drawable.dot_navi_down_action));
	}

	/**
	 * Empty in this class; fill_Remote_Control still calls it, so an override takes effect on
	 * every fill.
	 */
	protected void fill_ProgTab() {
	}
	
	protected void fill_TabButtons() {
			// Tab buttons carry string commands that name their tab rather than key codes. No
			// tab_button_1_holder entry is made here, so the numbering starts at 2.
			_associationTable.put(R.id.tab_button_2_holder, new ItemDescription(new Command("navi"), R.string.string_Navigation, R.drawable.softkey_icon_navi, R.drawable.tab_button_action ));
			_associationTable.put(R.id.tab_button_3_holder, new ItemDescription(new Command("full"), R.string.string_Full, R.drawable.softkey_icon_full, R.drawable.tab_button_action ));
			_associationTable.put(R.id.tab_button_4_holder, new ItemDescription(new Command("playback"), R.string.string_Playback, R.drawable.tc_icon_playback, R.drawable.tab_button_action));
			_associationTable.put(R.id.tab_button_5_holder, new ItemDescription(new Command("prog"), R.string.string_Prog, R.drawable.tc_icon_hotkey, R.drawable.tab_button_action));			
	}

	/**
	 * Maps the on-screen keyboard's enter key and its four arrow keys.
	 */
	protected void fill_Keyboard() {
		_associationTable.put(R.id.keyboard_enter, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_ENTER, 0), NO_STRING, R.drawable.enter_keyboard_bt_action));
		
		// These arrow keys pass 2 as the second Command argument, where every other arrow in this
		// file passes 0. Each is given only a single drawable.
		_associationTable.put(R.id.keyboard_left, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_LEFT, 2), NO_STRING, R.drawable.keypad_arw_left_press));
		_associationTable.put(R.id.keyboard_down, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DOWN, 2), NO_STRING, R.drawable.keypad_arw_down_action_press));
		_associationTable.put(R.id.keyboard_up, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_UP, 2), NO_STRING, R.drawable.keypad_arw_up_action_press));
		_associationTable.put(R.id.keyboard_right, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RIGHT, 2), NO_STRING, R.drawable.keypad_arw_right_press));
	}
	
	/**
	 * Every entry here has NO_STRING and two NO_ICON values, so it maps a *_remocode id to a key
	 * code with no visuals. Several codes appear under more than one id; for example,
	 * REMOCON_BD_VOLDOWN is mapped under both media_control_volume_down_remocode and
	 * chvolcontrol_minus_btn_remocode.
	 */
	protected void fill_Remocodes () {
		_associationTable.put(R.id.power_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_POWER, 0), NO_STRING, NO_ICON, NO_ICON));
		
		_associationTable.put(R.id.return_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RETURN, 0), NO_STRING, NO_ICON, NO_ICON));
		
		_associationTable.put(R.id.media_control_up_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_UP, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_down_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_DOWN, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_left_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_LEFT, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_right_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RIGHT, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_enter_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_ENTER, 0), NO_STRING, NO_ICON, NO_ICON));
		
		
		// Toolbar ids are put in 2, 3, 1, 4 order. The order has no effect, because each id is
		// distinct.
		_associationTable.put(R.id.media_control_toolbar_2_holder_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_TOOLS, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_toolbar_3_holder_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_INFO, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_toolbar_1_holder_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_RETURN, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_toolbar_4_holder_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EXIT, 0), NO_STRING, NO_ICON, NO_ICON));		
		
		_associationTable.put(R.id.media_control_volume_down_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLDOWN, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_volume_up_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLUP, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_mute_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MUTE, 0), NO_STRING, NO_ICON, NO_ICON));

		_associationTable.put(R.id.media_control_rew_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_REW, 0), NO_STRING, NO_ICON, NO_ICON));		
		_associationTable.put(R.id.media_control_pause_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), NO_STRING, NO_ICON, NO_ICON));		
		_associationTable.put(R.id.media_control_ff_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_FF, 0), NO_STRING, NO_ICON, NO_ICON));		
		_associationTable.put(R.id.media_control_play_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_PLAY, 0), NO_STRING, NO_ICON, NO_ICON));		
		_associationTable.put(R.id.media_control_stop_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_STOP, 0), NO_STRING, NO_ICON, NO_ICON));
		
		// These colour-line ids send the same non-BD colour codes as the colour keys in
		// fill_Full_C.
		_associationTable.put(R.id.media_control_line_1_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_RED, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_line_2_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_GREEN, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_line_3_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_YELLOW, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.media_control_line_4_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BLUE, 0), NO_STRING, NO_ICON, NO_ICON));
		
		
		// The chvolcontrol ids repeat the volume, channel and mute codes already used by the
		// spinner and media_control entries.
		_associationTable.put(R.id.chvolcontrol_minus_btn_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLDOWN, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.chvolcontrol_plus_btn_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_VOLUP, 0), NO_STRING, NO_ICON, NO_ICON));
		
		_associationTable.put(R.id.chvolcontrol_down_btn_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHDOWN, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.chvolcontrol_up_btn_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHUP, 0), NO_STRING, NO_ICON, NO_ICON));
		_associationTable.put(R.id.chvolcontrol_mute_remocode, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_MUTE, 0), NO_STRING, NO_ICON, NO_ICON));
		
		
	}
	
	protected void fill_Sphere() { 
		// This no-argument Command only carries the name-to-code map; it is given no key code of
		// its own here.
		Command temp = new Command();
		// The capacity of 9 matches the nine names put below. Looking up a name not listed here
		// gives null from Hashtable.get.
		Hashtable<String, REMOCONCODE> extra = new Hashtable<String, REMOCONCODE>(9);
		
		extra.put("CHUP", REMOCONCODE.REMOCON_BD_CHUP);
		extra.put("CHDOWN", REMOCONCODE.REMOCON_BD_CHDOWN);
		extra.put("VOLUP", REMOCONCODE.REMOCON_BD_VOLUP);
		extra.put("VOLDOWN", REMOCONCODE.REMOCON_BD_VOLDOWN);
		
		extra.put("UP", REMOCONCODE.REMOCON_BD_UP);
		extra.put("DOWN", REMOCONCODE.REMOCON_BD_DOWN);
		extra.put("LEFT", REMOCONCODE.REMOCON_BD_LEFT);
		extra.put("RIGHT", REMOCONCODE.REMOCON_BD_RIGHT);
		extra.put("ENTER", REMOCONCODE.REMOCON_BD_ENTER);
		
		temp.set_extraCommands(extra);
		// Stored under gesture_behavior, which getGestureBehavior reads. Until this line runs,
		// that method returns null.
		_associationTable.put(R.id.gesture_behavior, new ItemDescription(temp, NO_STRING , 0));		
	}
	
	/**
	 * Each of the two settings rows gets a bordered layout, a title, a seek control and a progress
	 * text. A region title follows.
	 */
	protected void fill_Settings() {
		_associationTable.put(R.id.setting_layout_1, new ItemDescription(null, NO_STRING, R.drawable.border_settings_item));
		// The third argument is null rather than 0, so this call picks an overload whose third
		// parameter is an object type.
		_associationTable.put(R.id.settings_text_1, new ItemDescription(null, R.string.string_settings_TS_LR, null));
		// The seek command name is built as "seek_" plus the setting key, giving "seek_TS_LR" here
		// and "seek_TS_UD" below. The other two Command arguments are null.
		_associationTable.put(R.id.settings_seek_1, new ItemDescription(new Command("seek" + "_" + "TS_LR", null, null), NO_STRING, null));
		// Both progress texts use the same string resource.
		_associationTable.put(R.id.progress_settings_text_1, new ItemDescription(null,R.string.string_Brief_Description_Page_title_2, null));
		
		_associationTable.put(R.id.setting_layout_2, new ItemDescription(null, NO_STRING, R.drawable.border_settings_item));
		_associationTable.put(R.id.settings_text_2, new ItemDescription(null, R.string.string_settings_TS_UD, null));
		_associationTable.put(R.id.settings_seek_2, new ItemDescription(new Command("seek" + "_" + "TS_UD", null, null), NO_STRING, null));
		_associationTable.put(R.id.progress_settings_text_2, new ItemDescription(null, R.string.string_Brief_Description_Page_title_2, null));
	
		// This is a title-only entry, with no command and a null third argument.
		_associationTable.put(R.id.settings_text_TV_Region, new ItemDescription(null, R.string.string_settings_TV_Region, null));
	}
	
	/**
	 * Fills the manual's static content. Every entry has a null command, and missing text or
	 * images are written as the literal 0, the same value as NO_STRING and NO_ICON.
	 */
	protected void fill_Manual() {
	
			// The supported-models button gets a label and the btn_10 background but no command.
			_associationTable.put(R.id.samsung_app_btn, new ItemDescription(null, R.string.string_Manual_supported_models, R.drawable.btn_10_action));
			
			// The two images of the first manual page; their texts follow below.
			_associationTable.put(R.id.manual_remote_1_image_1, new ItemDescription(null, 0, R.drawable.image_num));
			_associationTable.put(R.id.manual_remote_1_image_2, new ItemDescription(null, 0, R.drawable.image_navi));
			
			_associationTable.put(R.id.manual_remote_1_text_1, new ItemDescription(null, R.string.string_manual_remote_01, 0));
			_associationTable.put(R.id.manual_remote_1_text_2, new ItemDescription(null, R.string.string_manual_remote_02, 0));

			_associationTable.put(R.id.manual_remote_2_image_1, new ItemDescription(null, 0, R.drawable.image_tigger));
			_associationTable.put(R.id.manual_remote_2_image_2, new ItemDescription(null, 0, R.drawable.image_osk));
		
			_associationTable.put(R.id.manual_remote_2_text_1, new ItemDescription(null, R.string.string_manual_remote_03, 0));
			_associationTable.put(R.id.manual_remote_2_text_2, new ItemDescription(null, R.string.string_manual_remote_04, 0));
		
			// Only manual_button_2 and manual_button_5 get entries in this class.
			_associationTable.put(R.id.manual_button_2, new ItemDescription(null, R.string.string_Remote, R.drawable.icon_manual_remote));
			_associationTable.put(R.id.manual_button_5, new ItemDescription(null, R.string.string_Settings, R.drawable.icon_manual_settings));
			
			// The three game texts use strings 01 to 03, and five game images follow below.
			_associationTable.put(R.id.manual_game_text_1, new ItemDescription(null, R.string.string_manual_game_01, 0));
			_associationTable.put(R.id.manual_game_text_2, new ItemDescription(null, R.string.string_manual_game_02, 0));
			_associationTable.put(R.id.manual_game_text_3, new ItemDescription(null, R.string.string_manual_game_03, 0));
			

			_associationTable.put(R.id.manual_game_image_1, new ItemDescription(null, 0, R.drawable.image_game_control_01));
			_associationTable.put(R.id.manual_game_image_2, new ItemDescription(null, 0, R.drawable.image_game_control_02));
			
			// The gesture and gyro images fill game image slots 3 to 5.
			_associationTable.put(R.id.manual_game_image_3, new ItemDescription(null, 0, R.drawable.image_game_control_gesture_01));
			_associationTable.put(R.id.manual_game_image_4, new ItemDescription(null, 0, R.drawable.image_game_control_gesture_02));
			_associationTable.put(R.id.manual_game_image_5, new ItemDescription(null, 0, R.drawable.image_gyro));
			
			// This is a text-only entry for the top of the manual's Bluetooth page.
			_associationTable.put(R.id.manual_bluetooth_web_text_top, new ItemDescription(null, R.string.string_Bluetooth_Power_on_top_text, 0));
			
			// The manual home title is the last entry this section adds.
			_associationTable.put(R.id.manual_home_text, new ItemDescription(null, R.string.string_Manual_Home, 0));
		
	}
	
	/**
	 * Empty in this class and not called by fill or fillwithOhterFeature; a subclass can give it a
	 * body.
	 */
	protected void fillNavigationTopMenu() {
	}
	
	/**
	 * Empty in this class and, like fillNavigationTopMenu, not called on either fill path shown
	 * here.
	 */
	protected void fillProgTopMenu() {
	}
	
}
