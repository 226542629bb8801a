/*
 * Extends TvModel directly. After each parent hook runs, it puts an APP command labelled
 * string_INTERNET on control_full_b_1 and a 3D command shown as an image only on
 * full_d_1_3_holder; the constructor sets tab_order.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_CHINA_3D_Model extends TvModel
	{
	public TV_CHINA_3D_Model()
		{
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION }.clone();
		}

	@Override
	protected void fill_Full_B_HotKeys()
		{
		super.fill_Full_B_HotKeys();

		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0, 13362), R.string.string_INTERNET, R.drawable.btn_02_action));
		}

	@Override
	protected void fill_Full_D_HotKeys()
		{
		super.fill_Full_D_HotKeys();

		// The label argument is 0, so this button shows only its image.
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0, 13362), 0, R.drawable.btn_3d_action));
		}

	}
