/*
 * Reworks the TV_BRA_1180_Model layout by overriding five fill_ hooks. Each runs its parent
 * version first and then writes _cn labels and images into _associationTable, so entries here are
 * written after the parent ones for the same view ids. full_a gets a label and a PRECH button,
 * full_b and its hot keys get new labels, full_c gets a new toolbar, and full_d adds SEARCH, PSIZE
 * and ANTENA commands. The constructor sets tab_order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_CHINA_1180_Model extends TV_BRA_1180_Model
	{
	public TV_CHINA_1180_Model()
		{
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}

	@Override
	protected void fill_Full_A ()
		{
		super.fill_Full_A();

		_associationTable.put(R.id.full_a_top_string_center, new ItemDescription(null, R.string.string_Source_cn, 0));

		// Puts a PRECH command with its own image, and no label text, on
		// numbers_tab_numbers_4_3_holder.
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH, 0), 0, R.drawable.num_01_01_pre_ch_action_cn));
		}

	@Override
	protected void fill_Full_B ()
		{
		super.fill_Full_B();

		// Removes the channel icon put by TV_BRA_1180_Model.fill_Full_B, so the channel control is
		// left to the text entry below.
		_associationTable.remove(R.id.control_full_b_channel);
		_associationTable.put(R.id.control_full_b_channel_text1, new ItemDescription(null, R.string.string_Channel_cn, 0));
		// Unlike the label entries around it, which have a null command, ch_list carries both a
		// CHLIST command and a button image.
		_associationTable.put(R.id.control_full_b_ch_list, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHLIST, 0, 13362), R.string.string_CH_LIST_cn,  R.drawable.btn_01_action));
		_associationTable.put(R.id.control_full_b_mute_text, new ItemDescription(null, R.string.string_Mute_cn, 0));
		}

	@Override
	protected void fill_Full_B_HotKeys ()
		{
		super.fill_Full_B_HotKeys();

		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_Menu_cn,  R.drawable.btn_02_action));

		// Same GUIDE command that TV_BRA_1180_Model writes for control_full_b_3, now with a
		// different label.
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0, 13362), R.string.string_Guide_cn,  R.drawable.btn_02_action));

		}

	@Override
	protected void fill_Full_C ()
		{
		super.fill_Full_C();

		// RETURN and EXIT use the five-argument ItemDescription form, with the label as third
		// argument; TOOLS and INFO use the three-argument form.
		_associationTable.put(R.id.full_c_toolbar_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_RETURN, 0), 0, R.string.string_Return_cn, R.drawable.tc_icon_return_nor_action, 0));

		_associationTable.put(R.id.full_c_toolbar_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_TOOLS, 0), R.string.string_Tools_cn, R.drawable.tc_icon_tools_nor_action ));
		_associationTable.put(R.id.full_c_toolbar_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_INFO, 0), R.string.string_Info_cn, R.drawable.tc_icon_info_nor_action));
		_associationTable.put(R.id.full_c_toolbar_4_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_EXIT, 0), 0, R.string.string_Exit_cn, R.drawable.tc_icon_exit_nor_action, 0));
		}

	@Override
	protected void fill_Full_D ()
		{
		// super runs first, so the three holders below are written after the parent's entries for
		// them.
		super.fill_Full_D();
		// Search
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SEARCH, 0), R.string.string_Search_cn,  R.drawable.btn_02_action));

		// P Size
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size_cn,  R.drawable.btn_02_action));

		// Antenna
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_ANTENA, 0), R.string.string_Antenna_cn,  R.drawable.btn_02_action));
		}
	}
