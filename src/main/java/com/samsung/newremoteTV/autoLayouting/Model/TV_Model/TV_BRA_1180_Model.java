/*
 * Builds on TV_US_1180_Model by letting each overridden fill_ hook run its parent version and then
 * edit _associationTable. It adds a GUIDE hot key on control_full_b_3 and a SEARCH hot key on
 * full_d_1_2_holder, and swaps the text of the volume and channel controls for icons. The
 * constructor sets tab_order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_BRA_1180_Model extends TV_US_1180_Model
	{
	public TV_BRA_1180_Model()
		{
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}

	@Override
	protected void fill_Full_B_HotKeys ()
		{
		super.fill_Full_B_HotKeys();

		// Guide
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0, 13362), R.string.string_Guide_UP,  R.drawable.btn_02_action));
		}

	@Override
	protected void fill_Full_B ()
		{
		super.fill_Full_B();

		// The text entries are removed so the volume and channel controls show only the icons put
		// below.
		_associationTable.remove(R.id.control_full_b_vol_text);
		_associationTable.remove(R.id.control_full_b_channel_text2);

		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, 0, R.drawable.icon_eu_vol));
		_associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, 0, R.drawable.icon_eu_ch));
		}

	@Override
	protected void fill_Full_D_HotKeys ()
		{
		super.fill_Full_D_HotKeys();

		// Search_All
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SEARCH, 0, 13362), R.string.string_Search_All,  R.drawable.btn_02_action));
		}
	}
