/*
 * Adapts an inherited remote-control layout model: the constructor sets which tabs appear and
 * which four layouts form the full view, and two overridden fill hooks adjust the shared
 * _associationTable that maps view ids to commands, label strings and button drawables. Each hook
 * calls the parent version first and then changes its result.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_HTS_2_1_3D_Model extends BD_HTSModel {
	public BD_HTS_2_1_3D_Model(){
		super();

		tab_order = new int[] { TAB_NAVIGATION, TAB_FULL, TAB_PLAYBACK };
		
		// Four layouts, with the second and fourth as model-specific variants.
		full_view_order = new int[] { R.layout.full_a, 
									  R.layout.full_b_bd_hts,
									  R.layout.full_c,
									  R.layout.full_d_bd };
	}
	
	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions
	 * This is inherited class version of fill_Full_B (Strategy)
	 * */
	@Override
	protected void fill_Full_B() {
		// Runs first so that the put below replaces any parent entry for the channel-list view
		// instead of being overwritten by it.
		super.fill_Full_B();
		
		_associationTable.put(R.id.control_full_b_ch_list, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VSOUND,								0),
				R.string.string_V_SOUND, 
				R.drawable.btn_01_action ) ); //V-Sound
	}
	
	/*
	 * Hashtable mapping between view id's and their corresponding ItemDescriptions
	 * This is inherited class version of fill_Full_D (Strategy)
	 * */
	@Override
	protected void fill_Full_D() {
		// Parent entries are loaded first, so the four puts below take precedence on those keys.
		super.fill_Full_D();
		_associationTable.put(R.id.button_1_3, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_IPODSYNC, 0),
				R.string.string_iPod_SYNC,
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_2_2, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_MO_ST, 0),
				R.string.string_mo_st,
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_2_4, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_VTUNER, 0),
				R.string.string_vTuner,
				R.drawable.btn_06_action) );
		_associationTable.put(R.id.button_3_1, new ItemDescription(
				new Command(REMOCONCODE.REMOCON_BD_TUNERMEMORY, 0),
				R.string.string_tuner_memory,
				R.drawable.btn_06_action) );
		
		// Done after the parent fill, so this button ends with no mapping even if the parent added
		// one.
		_associationTable.remove(R.id.button_3_2);
	}

}
