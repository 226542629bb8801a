/*
 * Starts from TV_CHINA_1180_Model and changes only the full_a screen. After the parent fills it,
 * the _center source entries are removed, the ids without that suffix get the SOURCE button and
 * its label, and the fourth button becomes HDMI.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_CHINA_1050_3D_Model extends TV_CHINA_1180_Model
	{
	public TV_CHINA_1050_3D_Model()
		{
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}

	@Override
	protected void fill_Full_A ()
		{
		super.fill_Full_A();

		// full_a_top_string_center is put by TV_CHINA_1180_Model.fill_Full_A, so this removal only
		// works after super has run.
		_associationTable.remove(R.id.full_a_top_string_center);
		_associationTable.remove(R.id.numbers_tab_numbers_source_holder_center);

		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0, 13362), 0, R.drawable.tc_icon_source_action));
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source_cn, 0));

		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI_cn, R.drawable.btn_06_action));

		}
	}
