/*
 * Keeps TV_US_Model's setup and changes only the second D-panel hot key.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_US_EXCLUSIVE_Model extends TV_US_Model
{
	public TV_US_EXCLUSIVE_Model() {
		this.tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION}.clone();
	}

	//HotApps key replaces the second hot key
	@Override
	protected void fill_Full_D_HotKeys()
	{
		// The parent writes YAHOO to full_d_1_2_holder first, so the HotApps put must follow this
		// call to be the last entry written there.
		super.fill_Full_D_HotKeys();
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_HOTAPPS, 0), R.string.string_HotApps, R.drawable.btn_02_action));
	}
}
