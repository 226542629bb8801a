/*
 * Keeps all of TV_TAIWAN_Model's entries but puts a 3D key in hot-key slot 1_3 of full layout D.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_TAIWAN_3D_Model extends TV_TAIWAN_Model {
	public TV_TAIWAN_3D_Model() {
		super();

		/* Tabs order: */
		tab_order = new int[] { TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION };
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		// super runs first, so this 3D entry is the last put for full_d_1_3_holder and takes the
		// place of the parent's picture-mode key.
		super.fill_Full_D_HotKeys();
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0, 13362), 0, R.drawable.btn_3d_action));	
	}
	
}
