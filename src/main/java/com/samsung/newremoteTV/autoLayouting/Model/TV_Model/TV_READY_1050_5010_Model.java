/*
 * Takes the TV_READY_1050_Model layout and changes only the first B slot label and the D grid. For
 * B, super runs the chain first: TV_READY_1180_Model puts SEARCH at b_3, TV_READY_1050_Model then
 * puts HDMI there, and this class finally puts CONTENTS with string_CONTENT at b_1. So b_3 ends up
 * as HDMI. Its D override does not call super and writes all six holders itself.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_1050_5010_Model extends TV_READY_1050_Model {

	public TV_READY_1050_5010_Model(){
		super();
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION, };
	}

	
	@Override
	protected void fill_Full_B_HotKeys() {
		// The parent's B slots must be filled first, so that the put below replaces only
		// control_full_b_1.
		super.fill_Full_B_HotKeys();
		ItemDescription id = new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_CONTENT,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.control_full_b_1, id);
	}

	/**
	 * There is no super call here. All six D holders are written in this method, so none of the
	 * ancestors' D entries survive for these IDs.
	 */
	@Override
	protected void fill_Full_D_HotKeys() {
		// 1_1_ E-MANNUAL 
		ItemDescription id = new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0),
				R.string.string_E_Manual, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_1_holder, id);
		// 1_2_ S.MODE
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_SOUND_MODE,
				0), R.string.string_S_Mode,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_2_holder, id);
		// 1_3_ P.MODE
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0),
				R.string.string_P_Mode, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_3_holder, id);
		// 2_1_P SIZE
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0),
				R.string.string_P_Size, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_1_holder, id);
		// 2_2_ SLEEP
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_SLEEP, 0),
				R.string.string_SLEEP, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_2_holder, id);
		// 2_3_SRS
		id = new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0),
				R.string.string_SRS,
				R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_3_holder, id);
	}

}
