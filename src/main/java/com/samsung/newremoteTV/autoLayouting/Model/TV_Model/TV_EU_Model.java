/*
 * Defines the generic EU remote layout on top of the base model. Page A gets a teletext-mix key
 * added after the base entries. The page-B and page-D hot keys are set entirely here, without
 * calling super. TV_EU_3D_Model and TV_EU_SRS_Model build on these entries.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_EU_Model extends TvModel {

	public TV_EU_Model() {
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
	}

	/**
	 * Calls super first, so the base keypad is put before the teletext-mix key. Unlike the 1180
	 * model, it uses the three-argument ItemDescription with no extra icon.
	 */
	@Override
	protected void fill_Full_A() {
		super.fill_Full_A();
		_associationTable.put(
				com.samsung.newremoteTV.R.id.numbers_tab_numbers_4_1_holder_first,
				new ItemDescription(
						new Command(REMOCONCODE.REMOCON_TTX_MIX, 0), 0, R.drawable.num_01_01_ttx_mix_action));
	}

	/**
	 * Page-B hot keys are Content, Menu and Guide; only Menu and Guide pass 13362 to their
	 * Command.
	 */
	@Override
	protected void fill_Full_B_HotKeys() {
		_associationTable.put(
				com.samsung.newremoteTV.R.id.control_full_b_1,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS,
						0), R.string.string_CONTENT, R.drawable.btn_02_action));

		_associationTable.put(com.samsung.newremoteTV.R.id.control_full_b_2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0,
						13362), R.string.string_Menu,  R.drawable.btn_02_action));

		_associationTable.put(com.samsung.newremoteTV.R.id.control_full_b_3,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0,
						13362), R.string.string_Guide_UP,  R.drawable.btn_02_action));
	}

	/**
	 * Sets six page-D hot keys without super: Media, Internet (the REMOCON_APP code), Dual, AD,
	 * picture size and subtitle. Media, Dual and picture size use a two-argument Command.
	 */
	@Override
	protected void fill_Full_D_HotKeys() {

		_associationTable.put(
				com.samsung.newremoteTV.R.id.full_d_1_1_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, 0),
						R.string.string_Media_P,  R.drawable.btn_02_action));

		_associationTable.put(
				com.samsung.newremoteTV.R.id.full_d_1_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0,
						13362), R.string.string_INTERNET,  R.drawable.btn_02_action));

		_associationTable.put(com.samsung.newremoteTV.R.id.full_d_1_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_DUAL, 0),
						R.string.string_Dual, R.drawable.btn_02_action));

		_associationTable
				.put(com.samsung.newremoteTV.R.id.full_d_2_1_holder,
						new ItemDescription(new Command(REMOCONCODE.REMOCON_AD,
								0, 13362), R.string.string_AD,  R.drawable.btn_02_action));

		_associationTable.put(
				com.samsung.newremoteTV.R.id.full_d_2_2_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0),
						R.string.string_P_Size,  R.drawable.btn_02_action));

		_associationTable.put(
				com.samsung.newremoteTV.R.id.full_d_2_3_holder,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE,
						0, 13362), R.string.string_Subt,  R.drawable.btn_02_action));

	}

}
