/*
 * Defines the integer message codes that controllers exchange as events, each a fixed offset from
 * one common base so that all codes fall in a single block just above 0x3400. The codes are plain
 * constants, so any implementing class, MainMenuController among them, can use them unqualified.
 */
package com.samsung.newremoteTV.model.controllers;

public interface IEvents {
	
	
	
	
	/**
	 * Base of every code below; each constant is MSG_BASE plus an offset, so MSG_SHOW_MAIN_MENU is
	 * 0x3400 + 2 = 0x3402. Offsets 6 to 9, 29, 30, 58 to 99 and 107 to 199 are not taken.
	 */
	public static final int MSG_BASE = 0x3400;
	public static final int MSG_SHOW_DISCOVERY_MENU = MSG_BASE + 1;
	public static final int MSG_SHOW_MAIN_MENU =  MSG_BASE + 2;
	public static final int MSG_SHOW_TVREMOTE_MENU =  MSG_BASE + 3;
	public static final int MSG_SHOW_INTERNETTV_MENU =  MSG_BASE + 4;
	public static final int MSG_SHOW_123TAB =  MSG_BASE + 5;
	public static final int MSG_SHOW_ABOUT_APPLICATION =  MSG_BASE + 12;
	public static final int MSG_SHOW_SUPPORTED_MODELS =  MSG_BASE + 13;
	public static final int MSG_SHOW_BRIEF_DESCRIPTION =  MSG_BASE + 14;
	public static final int MSG_SHOW_SETTINGS =  MSG_BASE + 15;
	public static final int MSG_SHOW_GAME_PAD =  MSG_BASE + 16;
	public static final int MSG_SHOW_KEYBOARD =  MSG_BASE + 17;
	public static final int MSG_EXIT_RECEIVED =  MSG_BASE + 18;
	public static final int MSG_REMOTE_RECEIVED =  MSG_BASE + 19;
	public static final int MSG_INTERACTIVE_RECEIVED =  MSG_BASE + 20;	
	public static final int MSG_REFRESH_DISCOVERY =  MSG_BASE + 21;
	public static final int MSG_DISCONNECT =  MSG_BASE + 22;
	public static final int MSG_DEVICE_CONNECTING =  MSG_BASE + 23;
	public static final int MSG_BACK_KEY_PRESSED =  MSG_BASE + 24;
	public static final int MSG_HIDEEXTVIEWS =  MSG_BASE + 25;
	/**
	 * Offsets are not in declaration order: this one is 31, the next is 32, and the three after it
	 * drop back to 26, 27 and 28. Before adding a code, check the whole list for its offset, since
	 * two equal values would make two events indistinguishable.
	 */
	public static final int MSG_TOOLBAR_BACK_KEY_PRESSED =  MSG_BASE + 31;
	public static final int MSG_PIGLET_RADIO_BUTTON_PRESSED =  MSG_BASE + 32;
	public static final int MSG_SHOW_RADIO =  MSG_BASE + 26;
	public static final int MSG_SHOWTTX =  MSG_BASE + 27;
	public static final int MSG_SHOWPSIZE =  MSG_BASE + 28;
	public static final int MSG_TIGER_RADIO_BUTTON_PRESSED =  MSG_BASE + 33;
	public static final int MSG_INTERACTIVE_MODE_CLOSED =  MSG_BASE + 34;
	public static final int MSG_INTERACTIVE_MODE_OPENED =  MSG_BASE + 35;
	public static final int MSG_TIGGER_KEYBOARD_REFRESH = MSG_BASE + 36;
	public static final int MSG_TRANSMIT_SEARCHTEXT = MSG_BASE + 37;
	public static final int MSG_TRANSMIT_QWERTY = MSG_BASE + 38;
	/**
	 * The keyboard hide and request codes and MSG_HIDE_PIGLET_KEYBOARD run backwards here, 41, 40,
	 * 39.
	 */
	public static final int MSG_HIDE_TIGGER_KEYBOARD = MSG_BASE + 41;
	public static final int MSG_REQUEST_TIGGER_KEYBOARD = MSG_BASE + 40;
	public static final int MSG_HIDE_PIGLET_KEYBOARD = MSG_BASE + 39;
	public static final int MSG_NUMBERKEY_PRESSED = MSG_BASE + 42;
	public static final int MSG_NUMBERCONTROLBKD_PRESSED = MSG_BASE + 43;
	public static final int MSG_BT_POWER_ON = MSG_BASE + 44;
	public static final int MSG_CALIBRATION_BUTTON_PRESSED = MSG_BASE + 46;
	public static final int MSG_BT_ADDRESS_EABLED = MSG_BASE + 47;
	public static final int MSG_TAB_CHANGED = MSG_BASE + 49;
	public static final int MSG_NETWORK_ERROR = MSG_BASE + 48;
	public static final int MSG_SHOW_BROWSER = MSG_BASE + 45;
	/**
	 * Offsets 10 and 11 are declared here at the end, though numerically they come before
	 * MSG_SHOW_ABOUT_APPLICATION.
	 */
	public static final int MSG_SHOW_GESTURE_REMOTE = MSG_BASE + 10;
	public static final int MSG_SHOW_MANUAL = MSG_BASE + 11;
	public static final int MSG_SCROLL_TO_FULL_C = MSG_BASE + 50;
	public static final int MSG_TRY_REQUEST_BT_ADDR = MSG_BASE + 51;
	public static final int MSG_CALIBRATE =  MSG_BASE + 52;
	public static final int MSG_MAIN_ON_STOP =  MSG_BASE + 54;
	public static final int MSG_UPDATE_TV_TITLE = MSG_BASE + 53;
	public static final int MSG_SHOW_CHANNEL = MSG_BASE+56;
	public static final int MSG_SHOW_DUAL_VIEW = MSG_BASE+55;
    public static final int MSG_POWER_BUTTON_PRESSED = MSG_BASE+57;
    /**
     * The animation, game pad and gesture codes start a separate range at offset 100, leaving a
     * gap after 57.
     */
    public static final int MSG_PLAY_CHVOL_ANIMATION = MSG_BASE+100;
    public static final int MSG_PLAY_NAVI_ANIMATION = MSG_BASE+101;
    public static final int MSG_PLAY_PROG_ANIMATION = MSG_BASE+102;
    public static final int MSG_PLAY_GAME_ANIMATION = MSG_BASE+103;
    public static final int MSG_SHOW_BTB_GAME_PAD = MSG_BASE+104;
    public static final int MSG_GESTURING_BEGINS = MSG_BASE + 105;
    public static final int MSG_GESTURING_ENDS = MSG_BASE + 106;
    /**
     * The accelerometer toggle stands alone at offset 200, that is 0x3400 + 200 = 0x34C8.
     */
    public static final int MSG_TOGGLE_ACCELEROMETER = MSG_BASE + 200;
	
}
