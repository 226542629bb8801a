/*
 * Changes only the first full view's top line compared with BD_PModel. Button 1 sends the 2D/3D
 * key with its label, and button 2 sends eject with an icon and no label.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_P_3DModel extends BD_PModel {

	@Override
	protected void fill_Full_A_top_line() {
		_associationTable.put(R.id.full_a_four_btn_1,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3D, 0),
						R.string.string_2D_3D, R.drawable.btn_05_action));

		_associationTable.put(R.id.full_a_four_btn_2,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_EJECT, 0), 0,
						R.drawable.icon_choice_action));
	}
}
