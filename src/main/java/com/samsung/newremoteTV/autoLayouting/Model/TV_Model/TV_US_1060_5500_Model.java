/*
 * Reuses TV_US_1060_5550_Model except for the three hot keys of full layout B, which become
 * contents, menu and sleep.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_US_1060_5500_Model extends TV_US_1060_5550_Model{


	@Override
	protected void fill_Full_B_HotKeys(){
		// Only menu carries the extra 13362 Command argument. Contents and sleep pass just the
		// code and 0.
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_CONTENT, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_Menu, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_SLEEP, 0), R.string.string_SLEEP, R.drawable.btn_02_action));
	}
}
