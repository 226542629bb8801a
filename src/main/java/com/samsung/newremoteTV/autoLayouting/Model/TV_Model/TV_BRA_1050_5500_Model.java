/*
 * Adjusts the inherited TV_BRA_1180_Model layout for this model by overriding the fill_ hooks,
 * each of which runs the parent version first and then edits _associationTable, the shared table
 * from view ids to the command, label and image shown there. Removals drop entries the parent
 * wrote, and puts write new ones for the same or other ids. The constructor fixes tab_order to the
 * channel/volume, full and navigation tabs. fill_Full_D_HotKeys differs from the others: it does
 * not call super and writes its six entries by itself.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_BRA_1050_5500_Model extends TV_BRA_1180_Model
	{

	public TV_BRA_1050_5500_Model()
		{
		// Runs after the superclass constructor has finished, so this array is the tab_order this
		// model keeps.
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}

	@Override
	protected void fill_Full_A ()
		{
		// Parent entries are written first so that the removals and puts below act on them.
		super.fill_Full_A();

		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI, R.drawable.btn_06_action));

		// The _center variants of the source label and holder are dropped; the entries below use
		// the ids without that suffix instead.
		_associationTable.remove(R.id.full_a_top_string_center);
		_associationTable.remove(R.id.numbers_tab_numbers_source_holder_center);

		// Source
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source, 0));
		// Only the holder carries the SOURCE command; the label entry above has a null command and
		// shows text only.
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0, 13362), 0, R.drawable.tc_icon_source_action));
		}

	@Override
	protected void fill_Full_B ()
		{
		super.fill_Full_B();

		_associationTable.put(R.id.control_full_b_ch_list_image, new ItemDescription(null, 0, R.drawable.icon_ttx_ch_list));

		}

	@Override
	protected void fill_Full_C ()
		{
		super.fill_Full_C();

		// Uses the five-argument ItemDescription form, with the label string in third position, to
		// put RETURN in the first toolbar slot.
		_associationTable.put(R.id.full_c_toolbar_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_RETURN, 0), 0, R.string.string_Back_Return, R.drawable.tc_icon_return_nor_action, 0));

		_associationTable.put(R.id.full_c_enter, new ItemDescription(new Command(REMOCONCODE.REMOCON_ENTER, 0), 0, R.drawable.btn_center_ok02_action));

		_associationTable.put(R.id.full_c_ttx_image_1, new ItemDescription(null, 0, R.drawable.icon_ttx_tools));

		_associationTable.put(R.id.full_c_ttx_image_2, new ItemDescription(null, 0, R.drawable.icon_ttx_info));
		_associationTable.put(R.id.full_c_ttx_image_3, new ItemDescription(null, 0, R.drawable.icon_ttx_back));
		_associationTable.put(R.id.full_c_ttx_image_4, new ItemDescription(null, 0, R.drawable.icon_ttx_exit));
		}

	@Override
	protected void fill_Full_B_HotKeys ()
		{
		super.fill_Full_B_HotKeys();

		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_Menu_enter, R.drawable.btn_02_action));

		_associationTable.put(R.id.control_full_b_2_image, new ItemDescription(null, 0, R.drawable.icon_ttx_menu));
		}

	@Override
	protected void fill_Full_D_HotKeys ()
		{
		// Does not call super, so the Search_All entry that TV_BRA_1180_Model writes for
		// full_d_1_2_holder is not written by this method; here the SRS entry goes on that holder,
		// and only these six holders are filled.
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0, 13362), R.string.string_E_Manual, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS,  R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode,  R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size,  R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0), R.string.string_CC,  R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), R.string.string_MTS,  R.drawable.btn_02_action));
		}
	}
