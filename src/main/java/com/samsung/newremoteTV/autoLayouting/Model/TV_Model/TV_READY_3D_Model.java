/*
 * Extends TV_READY_Model and changes two D holders. It calls the parent fill first, then puts a 3D
 * button at 1_3 and SRS at 2_3, which replace what the parent put under those keys.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_3D_Model extends TV_READY_Model {  

	public TV_READY_3D_Model(){
		super();
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION, };
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// Super must run before the puts, or the parent's later writes would replace these two
		// holders.
		super.fill_Full_D_HotKeys();
		//TWO D/3D
		ItemDescription id = new ItemDescription(new Command(
				REMOCONCODE.REMOCON_3D, 0,
				Integer.valueOf(13362)), 0,
				R.drawable.btn_3d_action);
		// The 3D key passes a string of 0, so it shows only btn_3d_action with no text label.
		_associationTable.put(R.id.full_d_1_3_holder, id);
		// SRS
		id = new ItemDescription(new Command(
				REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_3_holder, id);
	}
}
