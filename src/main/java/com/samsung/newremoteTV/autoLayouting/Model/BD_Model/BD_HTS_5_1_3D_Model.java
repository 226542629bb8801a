/*
 * Sets up a BD_HTSModel variant. The constructor picks three tabs and four full-view layouts, and
 * fill_Full_D edits the parent's Full D map by adding two commands and dropping one button.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_HTS_5_1_3D_Model extends BD_HTSModel 
{
	public BD_HTS_5_1_3D_Model()
	{
		tab_order = new int[]{TAB_NAVIGATION,TAB_FULL,TAB_PLAYBACK}.clone();
		full_view_order = new int[]{R.layout.full_a,R.layout.full_b_bd_hts,R.layout.full_c,R.layout.full_d_bd}.clone();
	}

	@Override
	protected void fill_Full_D() {
		// The parent fills the table first, so the puts below replace any parent entry for the
		// same ids, and the remove drops whatever it stored for button_1_3.
		super.fill_Full_D();

		_associationTable.put(R.id.button_2_2,
				new ItemDescription(new Command(
						REMOCONCODE.REMOCON_BD_PLII,0),
						R.string.string_PL_II,
						R.drawable.btn_06_action));
		
		_associationTable.put(R.id.button_2_4,
				new ItemDescription(new Command(
									REMOCONCODE.REMOCON_BD_VTUNER,0),
									R.string.string_vTuner,
									R.drawable.btn_06_action));
		
		_associationTable.remove(R.id.button_1_3);
	}
}
