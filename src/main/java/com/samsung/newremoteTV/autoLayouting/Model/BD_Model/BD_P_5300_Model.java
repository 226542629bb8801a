/*
 * Builds the button-to-command table for one Blu-ray player model by overriding BD_PModel's fill
 * hooks. Each fill method writes ItemDescription entries into the shared _associationTable, keyed
 * by view id. An entry pairs a remote code or a tab name with a label string and a drawable.
 * fill_Full_B, fill_Full_A and fill_Full_C call super first, so the parent's entries are written
 * before the ones here. fill_Full_A_top_line, fill_Full_D and fill_TabButtons skip super, so only
 * the entries written in them come from those hooks. The constructor picks the tabs and full-view
 * layouts the model uses.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_P_5300_Model extends BD_PModel {

	@Override
	protected void fill_Full_B() {
		// The parent's entries are written first, so any id also set below ends up holding this
		// model's description.
		super.fill_Full_B();
		
		_associationTable.put(R.id.playback_5300_pause, 
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_PAUSE, 0), 
						0, 
						R.drawable.playback_pause_action_smal));
		_associationTable.put(R.id.playback_info, 
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_INFO, 0), 
						R.string.string_Info, 
						R.drawable.btn_06_action));
		_associationTable.put(R.id.control_full_b_1,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_DISCMENU, 0), 
						R.string.string_disc_menu,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.control_full_b_2,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_INFO, 0, 13362), 
						R.string.string_Info,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.control_full_b_3,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_TITLEMENU, 0), 
						R.string.string_title_menu,
						R.drawable.btn_06_action));
	}
	
	
	@Override 
	protected void fill_Full_A() {
		super.fill_Full_A();
		// Called after the parent's fill, so the top-line entries below are written after
		// everything the parent put.
		fill_Full_A_top_line();
	}
	
	@Override 
	protected void fill_Full_A_top_line() {
		// No super call here, and slot 2 of the four-button row gets no entry from this method.
		_associationTable.put(R.id.full_a_four_btn_1,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_EJECT, 0), 
						0,
						R.drawable.icon_choice_action));
		_associationTable.put(R.id.full_a_four_btn_3,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_DISCMENU, 0), 
						R.string.string_disc_menu,
						R.drawable.btn_06_action));
		_associationTable.put(R.id.full_a_four_btn_4,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_TITLEMENU, 0), 
						R.string.string_title_menu,
						R.drawable.btn_06_action));
	}

	@Override
	protected void fill_Full_C() {		
		super.fill_Full_C();		
		// Return and Exit use the five-argument ItemDescription form, while Menu and Tools use the
		// three-argument one.
		_associationTable.put(R.id.full_c_toolbar_1_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_RETURN, 0), 
						0,
						R.string.string_Return,
						R.drawable.tc_icon_return_nor_action,
						0));
		_associationTable.put(R.id.full_c_toolbar_2_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_MENU, 0), 
						R.string.string_Menu,
						R.drawable.tc_icon_menu_nor_action));
		_associationTable.put(R.id.full_c_toolbar_3_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_TOOLS, 0), 
						R.string.string_Tools,
						R.drawable.tc_icon_tools_nor_action));
		_associationTable.put(R.id.full_c_toolbar_4_holder,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_EXIT, 0), 
						0,
						R.string.string_Exit,
						R.drawable.tc_icon_exit_nor_action,
						0));
	}	

	@Override
	protected void fill_Full_D() {
		// Without a super call, this method writes only the two entries below, and full_d_bd_p_2
		// gets none.
		_associationTable.put(R.id.full_d_bd_p_1,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV, 0, 13362), 
						R.string.string_SmartHub,
						R.drawable.btn_06_action));
		//	big hole here
		_associationTable.put(R.id.full_d_bd_p_3,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0, 13362), 
						R.string.string_Search_Up,
						R.drawable.btn_06_action));
	}
	
	@Override 
	protected void fill_TabButtons() {	
		// Tab buttons carry a Command named by a string rather than a remote code. Each also gets
		// a second drawable, tab_button_action, which all four share.
		_associationTable.put(R.id.tab_button_2_holder,
				new ItemDescription(
						new Command("navi"), 
						R.string.string_Navigation,
						R.drawable.softkey_icon_navi,
						R.drawable.tab_button_action));
		_associationTable.put(R.id.tab_button_3_holder,
				new ItemDescription(
						new Command("full"), 
						R.string.string_Full,
						R.drawable.softkey_icon_full,
						R.drawable.tab_button_action));
		_associationTable.put(R.id.tab_button_4_holder,
				new ItemDescription(
						new Command("playback"), 
						R.string.string_Playback,
						R.drawable.tc_icon_playback,
						R.drawable.tab_button_action));
		_associationTable.put(R.id.tab_button_5_holder,
				new ItemDescription(
						new Command("prog"), 
						R.string.string_Prog,
						R.drawable.tc_icon_hotkey,
						R.drawable.tab_button_action));		
	}
	
    public BD_P_5300_Model(){
    	super();
        // Three tabs in this order: navigation, full, playback. The prog tab filled in
        // fill_TabButtons is not in this list.
        this.tab_order =  new int[] {TAB_NAVIGATION,TAB_FULL,TAB_PLAYBACK}.clone();
        // Four full views, A to D, with this model's own B and D layouts.
        full_view_order = new int[] {R.layout.full_a,R.layout.full_b_bd_p_5300,R.layout.full_c,R.layout.full_d_bd_p}.clone();
    }
}
