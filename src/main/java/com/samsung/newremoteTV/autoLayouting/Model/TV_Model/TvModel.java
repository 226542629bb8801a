/*
 * Builds the table that ties each view id of the TV remote screens to an ItemDescription, which
 * holds the command a view sends and the string and drawable resources it shows. The no-argument
 * constructor allocates the empty table and the order of the four full-remote layouts. Either fill
 * or fillwithOhterFeature then populates the table by calling one fill_ method per screen, and
 * fill_Remote_Control in turn calls the tab, channel, navigation, gesture and full-layout methods.
 * Every fill_ method only puts entries into the shared _associationTable, so lookups on a newly
 * built instance return null until one of the two fill methods has run. getGestureBehavior reads
 * back the single gesture entry, and the Parcel constructor together with CREATOR lets instances
 * be rebuilt from a Parcel.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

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
 * The two fill paths put the same keys, with one difference: fillwithOhterFeature adds the dual TV
 * main-menu entry only when bit 0 of its argument is set. In both paths the manual_button_1 entry
 * depends on WLog.
 */
public class TvModel extends Model implements  IEvents{
	

	
	/**
	 * Prepares an empty model whose table stays empty until fill or fillwithOhterFeature runs.
	 */
	public TvModel(){
		
		super();
		// Replaces whatever table Model holds with a new empty Hashtable keyed by view id, and
		// every fill_ method writes into it. Hashtable rejects null keys and values, and every put
		// here passes an R.id constant and a newly built ItemDescription.
		super._associationTable=new Hashtable<Integer, ItemDescription>();
		// Clones an array literal, so this instance holds its own copy of the four layout ids in
		// the order A, B, C, D, with full_a at index 0 and full_d at index 3.
		this.full_view_order=(new int[]{R.layout.full_a,R.layout.full_b,R.layout.full_c,R.layout.full_d}).clone();

	}
	
	/**
	 * Returns the name-to-code map stored by fill_Sphere, so for example "VOLUP" maps to
	 * REMOCON_VOLUP. It returns null when the gesture entry is absent, as on a new instance before
	 * any fill. The entry is looked up twice, once for the null test and once for the read.
	 */
	@Override
	public Hashtable<String, REMOCONCODE> getGestureBehavior() {
		// The null test covers only a missing entry, and the entry's command is dereferenced
		// without a check. The entry that fill_Sphere puts meets this, because it is always built
		// with a new Command.
		return _associationTable.get(R.id.gesture_behavior)==null? null:_associationTable.get(R.id.gesture_behavior).get_command().get_extraCommands();
	}
	
	@Override
	public void fill(){
		// _filled is set before any entry is added, so it already reads true while the fill_ calls
		// below are still running.
		_filled=true;
		
		// The calls below put different view ids, so their order does not change the final table.
		// Nothing is ever removed, so running fill again replaces each entry with a newly built
		// one.
		fill_MainMenu();
		
		fill_Remote_Control();

		fill_Keyboard();

		fill_GamePad();

		fill_Manual();

		fill_Settings();
		
		fill_Remocodes();

		
	}
	
	
	
	/**
	 * Runs the same sequence as fill, except that the main menu comes from
	 * fill_MainMenuWithOtherFeature, which reads OTHER_FEATURE as a bit mask. Entries left by an
	 * earlier fill on the same instance stay in the table, because no step removes keys. A dual TV
	 * entry put by fill therefore survives a later call whose bit 0 is clear.
	 */
	@Override
	public void fillwithOhterFeature(int OTHER_FEATURE){		
		_filled=true;
		
		fill_MainMenuWithOtherFeature(OTHER_FEATURE);
				
		fill_Remote_Control();

		fill_Keyboard();

		fill_GamePad();

		fill_Manual();

		fill_Settings();
		
		fill_Remocodes();

		
	}
		
	/**
	 * Covers the remote-control screen: the three tab buttons, the channel and navigation tabs,
	 * the gesture map read by getGestureBehavior, and the four full layouts whose ids the
	 * constructor lists in full_view_order.
	 */
	protected void fill_Remote_Control() {
		fill_TabElements();
		
		fill_ChannelTab();
		
		fill_NaviTab();
		
		
		fill_Sphere();


		fill_Full_A();
		
		fill_Full_B();

        fill_Full_C();
		
		fill_Full_D();
		

	}
	
	/**
	 * Main-menu rows use the five-argument ItemDescription form, with a title string, a
	 * description string, an icon and the shared list background. The two header buttons use the
	 * three-argument form, with one string and one drawable. The rows carry plain numeric Command
	 * values rather than REMOCONCODE keys.
	 */
	protected void fill_MainMenu(){
		
    	
    	_associationTable.put(R.id.main_menu_tvremote_holder,
    			new ItemDescription(new Command(13315),
    					R.string.string_TV_Remote,
    					R.string.string_TV_Remote_desc,
    					R.drawable.icon_home_remote,
    					R.drawable.main_menu_list_item_background));
    	
    	_associationTable.put(R.id.main_menu_dual_tv_holder,
    			new ItemDescription(new Command(13367),
    					R.string.string_Dual_TV,
    					R.string.string_Dual_TV_desc,
    					R.drawable.icon_home_dual,
    					R.drawable.main_menu_list_item_background));
    	
    	_associationTable.put(R.id.main_menu_gamepad_holder,
    			new ItemDescription(new Command(13328),
    					R.string.string_Game_Remote,
    					R.string.string_Game_Remote_desc,
    					R.drawable.icon_home_control,
    					R.drawable.main_menu_list_item_background));
    	
    	// The channel row is the only main-menu entry with a null command, so code that reads a
    	// row's command must handle null here.
    	_associationTable.put(R.id.main_menu_channel_holder,
    			new ItemDescription(	null,
    									R.string.string_Channel_main_menu,
    									R.string.string_Channel_desc,
    									R.drawable.icon_home_ch,
    									R.drawable.main_menu_list_item_background));
    	
    	_associationTable.put(R.id.main_menu_manual_holder,
    			new ItemDescription(new Command(13323),
    					R.string.string_Manual,
    					R.string.string_Manual_desc,
    					R.drawable.icon_home_manual,
    					R.drawable.main_menu_list_item_background));
    	
    	_associationTable.put(R.id.Auto_discovery_button,
    			new ItemDescription(new Command(13313),
        						R.string.string_Auto_Discovery,
        						R.drawable.btn_auto_discovery_action));
    	
    	_associationTable.put(R.id.Settings_button,
    			new ItemDescription(new Command(13327),
        						R.string.string_Settings,
        						R.drawable.btn_settings_action));

	}
	
	/**
	 * Puts the same entries as fill_MainMenu, with the same numeric commands and resources, except
	 * that the dual TV row depends on the flag test below.
	 */
	protected void fill_MainMenuWithOtherFeature(int OTHER_FEATURE){
    	
    	_associationTable.put(R.id.main_menu_tvremote_holder,
    			new ItemDescription(new Command(13315),
    					R.string.string_TV_Remote,
    					R.string.string_TV_Remote_desc,
    					R.drawable.icon_home_remote,
    					R.drawable.main_menu_list_item_background));
		
		// bit 0 of OTHER_FEATURE enables the dual TV entry
		if((OTHER_FEATURE & 1) > 0)
		{
	    	// Worked values: OTHER_FEATURE 3 gives 3 & 1 = 1, so the row is added, while 2 gives 2
	    	// & 1 = 0, so it is skipped. A negative value such as -1 also has bit 0 set and adds
	    	// the row. No other bit is read in this method.
	    	_associationTable.put(R.id.main_menu_dual_tv_holder,
	    			new ItemDescription(new Command(13367),
	    					R.string.string_Dual_TV,
	    					R.string.string_Dual_TV_desc,
	    					R.drawable.icon_home_dual,
	    					R.drawable.main_menu_list_item_background));			
		}

		
    	_associationTable.put(R.id.main_menu_gamepad_holder,
    			new ItemDescription(new Command(13328),
    					R.string.string_Game_Remote,
    					R.string.string_Game_Remote_desc,
    					R.drawable.icon_home_control,
    					R.drawable.main_menu_list_item_background));
    	

    	_associationTable.put(R.id.main_menu_channel_holder,
    			new ItemDescription(	null,
    									R.string.string_Channel_main_menu,
    									R.string.string_Channel_desc,
    									R.drawable.icon_home_ch,
    									R.drawable.main_menu_list_item_background));
    	
    	_associationTable.put(R.id.main_menu_manual_holder,
    			new ItemDescription(new Command(13323),
    					R.string.string_Manual,
    					R.string.string_Manual_desc,
    					R.drawable.icon_home_manual,
    					R.drawable.main_menu_list_item_background));
    	
    	_associationTable.put(R.id.Auto_discovery_button,
    			new ItemDescription(new Command(13313),
        						R.string.string_Auto_Discovery,
        						R.drawable.btn_auto_discovery_action));
    	
    	_associationTable.put(R.id.Settings_button,
    			new ItemDescription(new Command(13327),
        						R.string.string_Settings,
        						R.drawable.btn_settings_action));

	}
	
	/**
	 * Maps the game-pad screen: the four color keys, return, exit, enter, the four direction keys
	 * and the number pad. The move area has a null command and only a drawable. Digit keys use the
	 * four-argument form, whose last argument is num_press_game_01_action for all ten digits, with
	 * num_press_game_02 for dash and num_press_game_03 for PRE-CH.
	 */
	protected void fill_GamePad() {
		_associationTable.put(R.id.game_pad_move_holder,   new ItemDescription(
			null,
			0,
			R.drawable.dot_bg_02));
		_associationTable.put(R.id.a,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_RED, 0),
			0,
			R.drawable.colorkey_a_02_action));
		_associationTable.put(R.id.b,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_GREEN, 0),
			0,
			R.drawable.colorkey_b_02_action));
		_associationTable.put(R.id.c,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_YELLOW, 0),
			0,
			R.drawable.colorkey_c_02_action));
		_associationTable.put(R.id.d,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_BLUE, 0),
			0,
			R.drawable.colorkey_d_02_action));
		// Return and exit here use btn_04 drawables, while the same codes on the navigation tab
		// and in layout C use the tc_icon drawables.
		_associationTable.put(R.id.game_pad_button_return,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_RETURN, 0),
			0,
			R.drawable.btn_04_return_action));
		_associationTable.put(R.id.game_pad_button_exit,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_EXIT, 0),
			0,
			R.drawable.btn_04_exit_action));
		_associationTable.put(R.id.enter,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_ENTER, 0),
			0,
			R.drawable.btn_enter_action));
		_associationTable.put(R.id.mecha_left,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_LEFT, 0),
			0,
			R.drawable.dot_navi_left_action));
		_associationTable.put(R.id.mecha_right,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_RIGHT, 0),
			0,
			R.drawable.dot_navi_right_action));
		_associationTable.put(R.id.mecha_up,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_UP, 0),
			0,
			R.drawable.dot_navi_up_action));
		_associationTable.put(R.id.mecha_down,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_DOWN, 0),
			0,
			R.drawable.dot_navi_down_action));
		_associationTable.put(R.id.number_1,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_1, 0),
			0,
			R.drawable.gamepad_num_1_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_2,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_2, 0),
			0,
			R.drawable.gamepad_num_2_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_3,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_3, 0),
			0,
			R.drawable.gamepad_num_3_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_4,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_4, 0),
			0,
			R.drawable.gamepad_num_4_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_5,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_5, 0),
			0,
			R.drawable.gamepad_num_5_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_6,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_6, 0),
			0,
			R.drawable.gamepad_num_6_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_7,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_7, 0),
			0,
			R.drawable.gamepad_num_7_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_8,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_8, 0),
			0,
			R.drawable.gamepad_num_8_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_9,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_9, 0),
			0,
			R.drawable.gamepad_num_9_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_0,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_0, 0),
			0,
			R.drawable.gamepad_num_0_action,
			R.drawable.num_press_game_01_action));
		_associationTable.put(R.id.number_minus,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_DASH, 0),
			0,
			R.drawable.gamepad_num_dash_action,
			R.drawable.num_press_game_02_action));
		_associationTable.put(R.id.number_PRE_CH,   new ItemDescription(
			new Command(REMOCONCODE.REMOCON_PRECH, 0),
			0,
			R.drawable.gamepad_num_pre_ch_action,
			R.drawable.num_press_game_03_action));
	}
	
	/**
	 * Every entry here has a null command and a string, a drawable, or one of each with 0 in the
	 * other slot. These entries only label and illustrate the manual pages and never send a key.
	 */
	protected void fill_Manual() {
		
		_associationTable.put(R.id.samsung_app_btn,  new ItemDescription(
				null, 
				R.string.string_Manual_supported_models,
				R.drawable.btn_10_action));

		_associationTable.put(R.id.manual_remote_1_image_1,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_num));

		_associationTable.put(R.id.manual_remote_1_image_2,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_navi));

		_associationTable.put(R.id.manual_remote_1_text_1,  new ItemDescription(
				null, 
				R.string.string_manual_remote_01 ,
				0));

		_associationTable.put(R.id.manual_remote_1_text_2,  new ItemDescription(
				null, 
				R.string.string_manual_remote_02 ,
				0));


		
		
		_associationTable.put(R.id.manual_remote_2_image_1,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_tigger));

		_associationTable.put(R.id.manual_remote_2_image_2,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_osk));
		
		_associationTable.put(R.id.manual_remote_2_text_1,  new ItemDescription(
				null, 
				R.string.string_manual_remote_03 ,
				0));

		_associationTable.put(R.id.manual_remote_2_text_2,  new ItemDescription(
				null, 
				R.string.string_manual_remote_04 ,
				0));
		
		// manual_button_1 is added only when WLog reports BT power-on support. Otherwise a lookup
		// for that id returns null, so code that builds the manual must cope with the entry being
		// absent.
		if(WLog.getSupportBTPowerOnModel())
		{
			WLog.d("BTPOWER","fillManual BTPower On",true);
			
			_associationTable.put(R.id.manual_button_1,  new ItemDescription(
				null, 
				R.string.string_Bluetooth_Power_on,
				R.drawable.icon_manual_bluetooth_power));			
		}
		
		_associationTable.put(R.id.manual_button_2,  new ItemDescription(
				null, 
				R.string.string_Manual_remote,
				R.drawable.icon_manual_remote));

		_associationTable.put(R.id.manual_button_3,  new ItemDescription(
				null, 
				R.string.string_Manual_game,
				R.drawable.icon_manual_game));

		_associationTable.put(R.id.manual_button_5,  new ItemDescription(
				null, 
				R.string.string_Manual_settings,
				R.drawable.icon_manual_settings));


		_associationTable.put(R.id.manual_game_text_1,  new ItemDescription(
				null, 
				R.string.string_manual_game_01 ,
				0));

		_associationTable.put(R.id.manual_game_text_2,  new ItemDescription(
				null, 
				R.string.string_manual_game_02 ,
				0));

		_associationTable.put(R.id.manual_game_text_3,  new ItemDescription(
				null, 
				R.string.string_manual_game_03 ,
				0));
		
		
		_associationTable.put(R.id.manual_game_image_1,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_game_control_01));

		
		_associationTable.put(R.id.manual_game_image_2,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_game_control_02));

		_associationTable.put(R.id.manual_game_image_3,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_game_control_gesture_01));

		_associationTable.put(R.id.manual_game_image_4,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_game_control_gesture_02));

		_associationTable.put(R.id.manual_game_image_5,  new ItemDescription(
				null, 
				0 ,
				R.drawable.image_gyro));


		
		_associationTable.put(R.id.manual_bluetooth_web_text_top,  new ItemDescription(
				null, 
				R.string.string_Bluetooth_Power_on_top_text,
				0));


		_associationTable.put(R.id.manual_home_text,  new ItemDescription(
				null, 
				R.string.string_Manual_Home,
				0));
	}
	
	/**
	 * Only the arrow and enter keys of the keyboard screen are mapped. Each sends the same
	 * REMOCONCODE as the matching navigation keys on other screens, but with its own keypad
	 * drawable.
	 */
	protected void fill_Keyboard() {
		_associationTable.put(R.id.keyboard_left,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_LEFT, 0),
				0,
				R.drawable.keypad_arw_left_press));
		_associationTable.put(R.id.keyboard_up,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_UP, 0),
				0,
				R.drawable.keypad_arw_up_action_press));
		_associationTable.put(R.id.keyboard_down,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_DOWN, 0),
				0,
				R.drawable.keypad_arw_down_action_press));
		_associationTable.put(R.id.keyboard_right,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RIGHT, 0),
				0,
				R.drawable.keypad_arw_right_press));
		_associationTable.put(R.id.keyboard_enter,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_ENTER, 0),
				0,
				R.drawable.enter_keyboard_bt_action));
	}
	
	/**
	 * Settings entries pass null instead of 0 for an absent text or drawable, so the overload
	 * chosen here takes a reference type in its third position. The two seek bars use string-named
	 * commands, "seek_TS_LR" and "seek_TS_UD", built from a String and two nulls rather than from
	 * a REMOCONCODE.
	 */
	protected void fill_Settings() {
		
		_associationTable.put(R.id.setting_layout_1,   new ItemDescription(
				null,
				0,
				R.drawable.border_settings_item));
		
		_associationTable.put(R.id.settings_text_1,   new ItemDescription(
				null,
				R.string.string_settings_TS_LR,
				null));
		_associationTable.put(R.id.settings_seek_1,   new ItemDescription(
				new Command("seek_TS_LR", null, null),
				0,
				null));
		// Both progress labels start from the same string resource,
		// string_Brief_Description_Page_title_2.
		_associationTable.put(R.id.progress_settings_text_1,   new ItemDescription(
				null, 
				R.string.string_Brief_Description_Page_title_2,
				null));
		
		_associationTable.put(R.id.setting_layout_2,   new ItemDescription(
				null,
				0,
				R.drawable.border_settings_item));

		_associationTable.put(R.id.settings_text_2,   new ItemDescription(
				null,
				R.string.string_settings_TS_UD,
				null));
		_associationTable.put(R.id.settings_seek_2,   new ItemDescription(
				new Command("seek_TS_UD", null, null),
				0,
				null));
		_associationTable.put(R.id.progress_settings_text_2,   new ItemDescription(
				null, 
				R.string.string_Brief_Description_Page_title_2,
				null));
		
		_associationTable.put(R.id.settings_text_TV_Region,   new ItemDescription(
				null,
				R.string.string_settings_TV_Region,
				null));

	}
	
	/**
	 * The tab buttons send the string commands "channel", "full" and "navi" rather than remote
	 * codes. Putting them in the order 1, 3, 2 has no effect, since Hashtable keeps no order.
	 */
	protected void fill_TabElements() {
		_associationTable.put(R.id.tab_button_1_holder,   new ItemDescription(
				new Command("channel"),
				R.string.string_Ch_vol,
				R.drawable.tc_icon_ch_vol,
				R.drawable.tab_button_action));
		_associationTable.put(R.id.tab_button_3_holder,   new ItemDescription(
				new Command("full"),
				R.string.string_Full,
				R.drawable.softkey_icon_full,
				R.drawable.tab_button_action));
		_associationTable.put(R.id.tab_button_2_holder,   new ItemDescription(
				new Command("navi"),
				R.string.string_Navigation,
				R.drawable.softkey_icon_navi,
				R.drawable.tab_button_action));
	}
	
	/**
	 * Up and down send CHUP and CHDOWN, plus and minus send VOLUP and VOLDOWN, and the bottom
	 * holder sends MUTE. The same pairing appears again in fill_Full_B and in the chvolcontrol
	 * entries of fill_Remocodes, so a change to one set may need the same change in the others.
	 */
	protected void fill_ChannelTab(){
		_associationTable.put(R.id.tv_chvol_spinner_up_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHUP, 0),
				0,
				R.drawable.dot_ch_vol_up_action));
		_associationTable.put(R.id.tv_chvol_spinner_down_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHDOWN, 0),
				0,
				R.drawable.dot_ch_vol_down_action));
		
		_associationTable.put(R.id.tv_chvol_spinner_plus_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLUP, 0),
				0,
				R.drawable.dot_ch_vol_plus_action));
		_associationTable.put(R.id.tv_chvol_spinner_minus_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLDOWN, 0),
				0,
				R.drawable.dot_ch_vol_minus_action));
		
		_associationTable.put(R.id.channel_tab_bottom_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_MUTE, 0),
				0,
				R.drawable.icon_sound_x_02_action));
	}

	/**
	 * The four toolbar holders send RETURN, TOOLS, INFO and EXIT with text labels, the same codes
	 * and icons that fill_Full_C maps under its own ids. The yellow key is the only color key on
	 * this tab.
	 */
	protected void fill_NaviTab(){
		_associationTable.put(R.id.navi_tab_toolbar_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RETURN, 0),
				R.string.string_Return,
				R.drawable.tc_icon_return_nor_action));
		_associationTable.put(R.id.navi_tab_toolbar_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_TOOLS, 0),
				R.string.string_Tools,
				R.drawable.tc_icon_tools_nor_action));
		_associationTable.put(R.id.navi_tab_toolbar_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_INFO, 0),
				R.string.string_Info,
				R.drawable.tc_icon_info_nor_action));
		_associationTable.put(R.id.navi_tab_toolbar_4_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_EXIT, 0),
				R.string.string_Exit,
				R.drawable.tc_icon_exit_nor_action));

		_associationTable.put(R.id.navi_c,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_YELLOW, 0),
				0,
				R.drawable.colorkey_c_action));

		_associationTable.put(R.id.navi_left,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_LEFT, 0),
				0,
				R.drawable.dot_navi_left_action));
		_associationTable.put(R.id.navi_right,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RIGHT, 0),
				0,
				R.drawable.dot_navi_right_action));
		_associationTable.put(R.id.navi_up,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_UP, 0),
				0,
				R.drawable.dot_navi_up_action));
		_associationTable.put(R.id.navi_down,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_DOWN, 0),
				0,
				R.drawable.dot_navi_down_action));
	}
	
	/**
	 * Each digit key uses the three-argument Command form with the digit as text, so REMOCON_5 is
	 * paired with "5". The source key instead passes the number 13362 as its third argument, as
	 * several hot keys in layouts B and D do.
	 */
	protected void	fill_Full_A(){
		_associationTable.put(R.id.full_a_top_string,   new ItemDescription(
				null,
				R.string.string_Source,
				0));
		
		_associationTable.put(R.id.numbers_tab_numbers_source_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_SOURCE,0, 13362),
				0,
				R.drawable.tc_icon_source_action));
		
		_associationTable.put(R.id.numbers_tab_numbers_1_1_holder,   new ItemDescription(

				new Command(REMOCONCODE.REMOCON_1,0, "1"),
				0,
				R.drawable.num_01_01_01_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_2,0, "2"),
				0,
				R.drawable.num_01_01_02_action));
		_associationTable.put(R.id.numbers_tab_numbers_1_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_3,0, "3"),
				0,
				R.drawable.num_01_01_03_action));

		_associationTable.put(R.id.numbers_tab_numbers_2_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_4,0, "4"),
				0,
				R.drawable.num_01_01_04_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_5,0, "5"),
				0,
				R.drawable.num_01_01_05_action));
		_associationTable.put(R.id.numbers_tab_numbers_2_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_6,0, "6"),
				0,
				R.drawable.num_01_01_06_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_7,0, "7"),
				0,
				R.drawable.num_01_01_07_action));
		_associationTable.put(R.id.numbers_tab_numbers_3_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_8,0, "8"),
				0,
				R.drawable.num_01_01_08_action));
		
		// the nine button takes its command from a command table instead of a single command
		ItemDescription nineButton = new ItemDescription(null, 0, 0, R.drawable.num_01_01_09_action, 0); 
		
		// Holds a single entry under key 0. The initial capacity of 2 only sizes the table and
		// does not limit how many entries it can hold.
		Hashtable<Integer,Command> commands = new Hashtable<Integer, Command>(2);
		commands.put(0,new Command(REMOCONCODE.REMOCON_9, 0, "9"));
		
		// The nine button is built with a null command, so its REMOCON_9 code can be reached only
		// through this table, unlike the other digits.
		nineButton.set_commandHashtable(commands);
		
		_associationTable.put(R.id.numbers_tab_numbers_3_3_holder,   nineButton);
		
		
		// Dash and PRE-CH use the two-argument Command form, with no text, unlike the digit keys
		// around them.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_DASH, 0),
				0,
				R.drawable.dash_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_0,0, "0"),
				0,
				R.drawable.num_01_01_00_action));
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PRECH, 0),
				0,
				R.drawable.num_01_01_pre_ch_action));
	}
	/**
	 * Layout B repeats the channel and volume spinner codes with its own drawables and adds
	 * background and icon views that have null commands. It ends with the three hot keys from
	 * fill_Full_B_HotKeys. The mute label is a separate entry, control_full_b_mute_text, and not
	 * part of the mute button.
	 */
	protected void fill_Full_B(){		
		_associationTable.put(R.id.spinner_up_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHUP, 0),
				0,
				R.drawable.control_full_b_up_action));
		
		_associationTable.put(R.id.spinner_down_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHDOWN, 0),
				0,
				R.drawable.control_full_b_down_action));
		
		_associationTable.put(R.id.spinner_plus_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLUP, 0),
				0,
				R.drawable.control_full_b_plus_action));
		
		_associationTable.put(R.id.spinner_minus_btn,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLDOWN, 0),
				0,
				R.drawable.control_full_b_minus_action));
		
		_associationTable.put(R.id.btn_channel_background,  new ItemDescription(
				null,
				0, 
				R.drawable.btn_ch_bg));
		_associationTable.put(R.id.btn_volume_background,  new ItemDescription(
				null, 
				0,
				R.drawable.btn_ch_bg));
		
		_associationTable.put(R.id.control_full_b_vol,  new ItemDescription(
				null, 
				0,
				R.drawable.icon_eu_vol));
		_associationTable.put(R.id.control_full_b_channel,  new ItemDescription(
				null, 
				0,
				R.drawable.icon_eu_ch));
		
		_associationTable.put(R.id.control_full_b_mute,  new ItemDescription(
				new Command(REMOCONCODE.REMOCON_MUTE, 0), 
				0,
				R.drawable.icon_sound_x_action,
				R.drawable.btn_01_action));
		// The channel-list button carries a text label and the 13362 argument, unlike the
		// unlabelled spinner buttons above it.
		_associationTable.put(R.id.control_full_b_ch_list,  new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHLIST,0,13362), 
						R.string.string_CH_LIST,
						R.drawable.btn_01_action));
		_associationTable.put(R.id.control_full_b_mute_text,  new ItemDescription(
				null,
				R.string.string_Mute, 
				0));
		
		fill_Full_B_HotKeys();
	}
	
	
	/**
	 * Layout C holds a toolbar, the four color keys and a direction pad. Return and exit use the
	 * five-argument form with 0 in the second and last positions, while tools and info use the
	 * three-argument form, so changing one toolbar button means matching the argument layout its
	 * overload expects. Each direction key pairs an empty navi_ud or navi_rl drawable with its own
	 * press drawable.
	 */
	protected void	fill_Full_C(){
		_associationTable.put(R.id.full_c_toolbar_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RETURN, 0),
				0,
				R.string.string_Return,
				R.drawable.tc_icon_return_nor_action,
				0));
		
		_associationTable.put(R.id.full_c_toolbar_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_TOOLS, 0),
				R.string.string_Tools,
				R.drawable.tc_icon_tools_nor_action));
		
		_associationTable.put(R.id.full_c_toolbar_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_INFO, 0),
				R.string.string_Info,
				R.drawable.tc_icon_info_nor_action));
		
		_associationTable.put(R.id.full_c_toolbar_4_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_EXIT, 0),
				0,
				R.string.string_Exit,
				R.drawable.tc_icon_exit_nor_action,
				0));
		
		_associationTable.put(R.id.full_c_bottom_line_1,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RED, 0),
				0,
				R.drawable.colorkey_a_action));
		
		_associationTable.put(R.id.full_c_bottom_line_2,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_GREEN, 0),
				0,
				R.drawable.colorkey_b_action));
		
		_associationTable.put(R.id.full_c_bottom_line_3,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_YELLOW, 0),
				0,
				R.drawable.colorkey_c_action));
		
		_associationTable.put(R.id.full_c_bottom_line_4,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BLUE, 0),
				0,
				R.drawable.colorkey_d_action));
		
		_associationTable.put(R.id.full_c_up,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_UP, 0),
				0,
				R.drawable.navi_ud_empty, 
				R.drawable.navi_up_press));
		
		_associationTable.put(R.id.full_c_down,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_DOWN, 0),
				0,
				R.drawable.navi_ud_empty,
				R.drawable.navi_down_press));
		
		_associationTable.put(R.id.full_c_left,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_LEFT, 0),
				0,
				R.drawable.navi_rl_empty, 
				R.drawable.navi_left_press));
		
		_associationTable.put(R.id.full_c_right,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RIGHT, 0),
				0,
				R.drawable.navi_rl_empty,
				R.drawable.navi_right_press));
		
		_associationTable.put(R.id.full_c_enter,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_ENTER, 0),
				0,
				R.drawable.btn_center_action));		
	}
	
	/**
	 * Puts the hot-key rows first and then media rows 3 and 4; since their ids differ, this order
	 * does not change the result. Each media key passes a meca_press drawable as its fourth
	 * argument.
	 */
	protected void	fill_Full_D(){
			
		fill_Full_D_HotKeys();
		
		_associationTable.put(R.id.full_d_3_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_REWIND_RE, 0),
				0,
				R.drawable.icon_rewind_re_action,
				R.drawable.meca_press_01));
		_associationTable.put(R.id.full_d_3_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_FORWARD_RE, 0),
				0,
				R.drawable.icon_forward_re_action,R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_3_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_REW, 0),
				0,
				R.drawable.icon_rewind_action,
				R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_3_4_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_FF, 0),
				0,
				R.drawable.icon_forward_action,R.drawable.meca_press_02));
		_associationTable.put(R.id.full_d_4_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_REC, 0),
				0,
				R.drawable.icon_recording_action,
				R.drawable.meca_press_03));
		_associationTable.put(R.id.full_d_4_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_STOP, 0),
				0,
				R.drawable.icon_stop_action,R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_4_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PLAY, 0),
				0,
				R.drawable.icon_play_action,R.drawable.meca_press_05));
		_associationTable.put(R.id.full_d_4_4_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PAUSE, 0),
				0,
				R.drawable.icon_pause_action,R.drawable.meca_press_04));
	}
	
	/**
	 * SmartHub, Menu and Guide all pass 13362 as the Command's third argument and share the
	 * btn_02_action drawable.
	 */
	protected void fill_Full_B_HotKeys(){
		
				_associationTable.put(R.id.control_full_b_1,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_APP,0, 13362),
				R.string.string_SmartHub,
				R.drawable.btn_02_action));
				
		_associationTable.put(R.id.control_full_b_2,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_MENU,0, 13362),
				R.string.string_Menu,
				R.drawable.btn_02_action));
		
		_associationTable.put(R.id.control_full_b_3,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_GUIDE, 0, 13362),
				R.string.string_Guide_UP, 
				R.drawable.btn_02_action));
	}
	
	/**
	 * Six hot keys in two rows of three; full_d_1_1 is bound to REMOCON_INVALID rather than to a
	 * key code. SEARCH, 3D, E_MANUAL and AD pass 13362 as the third argument, while PSIZE and the
	 * INVALID key use the two-argument form.
	 */
	protected void fill_Full_D_HotKeys(){
		_associationTable.put(R.id.full_d_1_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_INVALID, 0),
				R.string.string_Social_TV, 
				R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_SEARCH,0, 13362),
				R.string.string_Search_All, 
				R.drawable.btn_02_action));
		// The 3D key is the only hot key with no text label; it has its own btn_3d_action drawable
		// instead of the shared btn_02_action.
		_associationTable.put(R.id.full_d_1_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_3D,0, 13362),
				0,
				R.drawable.btn_3d_action));
		_associationTable.put(R.id.full_d_2_1_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_E_MANUAL,0, 13362),
				R.string.string_E_Manual,
				R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PSIZE, 0),
				R.string.string_P_Size, 
				R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder,   new ItemDescription(
				new Command(REMOCONCODE.REMOCON_AD,0, 13362),
				R.string.string_Ad_Subt, 
				R.drawable.btn_02_action));

	}
	
	/**
	 * Builds one Command with the no-argument constructor and attaches nine string-keyed codes as
	 * its extra commands. getGestureBehavior returns exactly this map, so a lookup of "LEFT" in it
	 * yields REMOCON_LEFT. The capacity of 9 matches the nine puts, but the map still grows if
	 * more names are added.
	 */
	protected void fill_Sphere(){

		Command temp=new Command();
		
		Hashtable<String, REMOCONCODE> extra = new Hashtable<String, REMOCONCODE>(9);
		
		extra.put("CHUP", REMOCONCODE.REMOCON_CHUP);
		extra.put("CHDOWN", REMOCONCODE.REMOCON_CHDOWN);
		extra.put("VOLUP", REMOCONCODE.REMOCON_VOLUP);
		extra.put("VOLDOWN", REMOCONCODE.REMOCON_VOLDOWN);
		extra.put("UP", REMOCONCODE.REMOCON_UP);
		extra.put("DOWN", REMOCONCODE.REMOCON_DOWN);
		extra.put("LEFT", REMOCONCODE.REMOCON_LEFT);
		extra.put("RIGHT", REMOCONCODE.REMOCON_RIGHT);
		extra.put("ENTER", REMOCONCODE.REMOCON_ENTER);

		temp.set_extraCommands(extra);
		
		// Stored with 0 in both resource slots; getGestureBehavior reads only its command.
		_associationTable.put(R.id.gesture_behavior,   new ItemDescription(
				temp,
				0,
				0));
	}
		
	protected void fill_Playback(){
	}	
	
	/**
	 * Binds each id ending in _remocode to a bare key code, with 0 in every resource argument, so
	 * these entries carry only a command. Several codes appear under more than one id: RETURN
	 * under return_remocode and media_control_toolbar_1_holder_remocode, and VOLUP under both the
	 * media and the chvolcontrol volume ids. This lets each id be changed on its own.
	 */
	protected void fill_Remocodes(){
		

		_associationTable.put(R.id.power_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_POWER, 0),
				0,
				0,
				0));
		

		_associationTable.put(R.id.return_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RETURN, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_up_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_UP, 0),
				0,
				0,
				0));		
				
				
		_associationTable.put(R.id.media_control_down_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_DOWN, 0),
				0,
				0,
				0));
		
		
		
		_associationTable.put(R.id.media_control_left_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_LEFT, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_right_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RIGHT, 0),
				0,
				0,
				0));
		
		
		_associationTable.put(R.id.media_control_enter_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_ENTER, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_toolbar_2_holder_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_TOOLS, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_toolbar_3_holder_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_INFO, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_toolbar_1_holder_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RETURN, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_toolbar_4_holder_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_EXIT, 0),
				0,
				0,
				0));
				
		_associationTable.put(R.id.media_control_volume_down_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLDOWN, 0),
				0,
				0,
				0));
				
		_associationTable.put(R.id.media_control_volume_up_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLUP, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_mute_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_MUTE, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_rew_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_REW, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_pause_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PAUSE, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_ff_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_FF, 0),
				0,
				0,
				0));		
		
		
		_associationTable.put(R.id.media_control_play_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_PLAY, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_stop_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_STOP, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_line_1_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_RED, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_line_2_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_GREEN, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_line_3_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_YELLOW, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.media_control_line_4_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BLUE, 0),
				0,
				0,
				0));
		
		// The chvolcontrol entries repeat the channel-tab pairing of minus with VOLDOWN, plus with
		// VOLUP, down with CHDOWN and up with CHUP, followed by MUTE.
		_associationTable.put(R.id.chvolcontrol_minus_btn_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLDOWN, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.chvolcontrol_plus_btn_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_VOLUP, 0),
				0,
				0,
				0));
		
		_associationTable.put(R.id.chvolcontrol_down_btn_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHDOWN, 0),
				0,
				0,
				0));
		_associationTable.put(R.id.chvolcontrol_up_btn_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_CHUP, 0),
				0,
				0,
				0));
		
		
		_associationTable.put(R.id.chvolcontrol_mute_remocode,     new ItemDescription(
				new Command(REMOCONCODE.REMOCON_MUTE, 0),
				0,
				0,
				0));
		
	}
		
	
	
	/**
	 * Rebuilds an instance from a Parcel: Java first runs Model's no-argument constructor
	 * implicitly, and then readFromParcel restores state. Unlike the no-argument TvModel
	 * constructor, this one does not assign a new _associationTable or set full_view_order itself,
	 * so those fields hold whatever Model's constructor and readFromParcel leave.
	 */
	public TvModel(Parcel in) {
		readFromParcel(in);
	}



	/**
	 * Returns 0, the Parcelable value meaning that the parcel holds no file descriptors or other
	 * special objects.
	 */
	@Override
	public int describeContents() {
		
		return 0;
	}


	/**
	 * Android reads a public static CREATOR field to rebuild a Parcelable type. This raw Creator
	 * sends every read through the Parcel constructor above, and newArray returns an array of the
	 * requested size whose elements are all null.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{ 
		public TvModel createFromParcel(Parcel in) { 
		return new TvModel(in);
		}

		public TvModel[] newArray(int size) {
			return new TvModel[size]; 
		}  
	}; 


}
