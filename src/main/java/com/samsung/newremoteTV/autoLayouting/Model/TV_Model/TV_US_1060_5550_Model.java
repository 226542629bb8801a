/*
 * Adjusts the inherited hot-key setup for one US model. The B-row hot keys keep what the parent
 * chain fills, and then the third button becomes Sleep. The D-panel hot keys are written fresh for
 * all six slots.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_US_1060_5550_Model extends TV_US_1060_Model
{
	public TV_US_1060_5550_Model() {
		// Runs after every parent constructor has assigned tab_order, so this array is the one the
		// instance ends with.
		this.tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION}.clone();
	}

	@Override
	protected void fill_Full_B_HotKeys()
	{
		super.fill_Full_B_HotKeys();
		// Put after the parent call, so this Sleep entry is the last one written to
		// control_full_b_3.
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_SLEEP, 0), R.string.string_SLEEP, R.drawable.btn_02_action));
	}

	/**
	 * There is no super call here, so the SRS key that TV_US_1060_Model puts on full_d_1_3_holder
	 * is never added. SRS goes on full_d_1_2_holder, and Picture Mode takes full_d_1_3_holder.
	 */
	@Override
	protected void fill_Full_D_HotKeys()
	{
		//HktEManual.xml
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0, 13362), R.string.string_E_Manual,R.drawable.btn_02_action));

		//HktSRS.xml
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS, R.drawable.btn_02_action));

		//HktPMode.xml
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode, R.drawable.btn_02_action));
		
		//R.id.full_d_2_1_holder
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size, R.drawable.btn_02_action));

		//R.id.full_d_2_2_holder
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0), R.string.string_CC, R.drawable.btn_02_action));

		//R.id.full_d_2_3_holder
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), R.string.string_MTS, R.drawable.btn_02_action));
	}
}
