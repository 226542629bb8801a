/*
 * Builds on TV_EU_1050_Model and changes only the hot keys. Each override first runs the parent's
 * version, then puts entries on ids, so these later values take the place of any the parent set
 * for the same id.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_EU_1050_5000_Model extends TV_EU_1050_Model {

	public TV_EU_1050_5000_Model() {
		this.tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
	}
	
	@Override
	protected void fill_Full_B_HotKeys()
	{
		super.fill_Full_B_HotKeys();
		
		// Relabels the content key with string_CONTENT while keeping the REMOCON_CONTENTS command.
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_CONTENT, R.drawable.btn_02_action));
		
	};
	
	@Override
	protected void fill_Full_D_HotKeys()
	{		
		super.fill_Full_D_HotKeys();
		
		// The second D row becomes e-manual and picture size. full_d_2_3 gets no entry from this
		// chain, because TV_EU_1060_Model leaves the D keys empty.
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0, 13362), R.string.string_E_Manual, R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size, R.drawable.btn_02_action));
	}
	
	
}
