/*
 * Derives from TV_BRA_1050_5500_Model, drops the channel icon from full_b and puts an ANTENA
 * command with its label on full_d_2_3_holder; the constructor sets tab_order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_CHINA_1050_Model extends TV_BRA_1050_5500_Model
	{
	public TV_CHINA_1050_Model()
		{
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}

	@Override
	protected void fill_Full_B ()
		{
		super.fill_Full_B();
		// control_full_b_channel is put by TV_BRA_1180_Model.fill_Full_B, which super reaches, so
		// it must be removed afterwards.
		_associationTable.remove(R.id.control_full_b_channel);
		}

	@Override
	protected void fill_Full_D ()
		{
		super.fill_Full_D();

		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_ANTENA, 0), R.string.string_Antenna,  R.drawable.btn_02_action));
		}

	}
