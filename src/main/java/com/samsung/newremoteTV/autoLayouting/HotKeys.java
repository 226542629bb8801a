/*
 * Builds the hotkey table for a model. A new Hashtable replaces whatever the model held, then nine
 * entries are added, each keyed by a hotkey holder id. Each entry holds an ItemDescription with a
 * remote command, a label string and an icon drawable. The isBD flag only swaps command codes:
 * both branches fill the same nine holder ids with the same labels and icons.
 */
package com.samsung.newremoteTV.autoLayouting;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class HotKeys {

	/**
	 * Must run before anything reads get_hotkeysTable for this model, since the table is replaced
	 * rather than merged; calling it again discards earlier entries.
	 */
	public static void assignHotKeysForModel(Model model_type, boolean isBD){
		model_type.set_hotkeysTable(new Hashtable<Integer, ItemDescription>());
		
			if (!isBD){
				// Channel list, search, guide, 3D and subtitle use the non-BD codes here;
				// interactive, e-manual and D are shared with the BD branch.
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHLIST, 0), 0, R.string.string_Channel_list, R.drawable.icon_ch_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SEARCH, 0), 0, R.string.string_Search, R.drawable.icon_search_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_INTERACTIVE, 0), 0, R.string.string_Internet, R.drawable.internettv_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_GUIDE, 0), 0, R.string.string_Guide, R.drawable.icon_guide_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0), 0, R.string.string_threeD, R.drawable.icon_3d_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), 0, R.string.string_E_Manual, R.drawable.icon_manual_action, 0));
				// P_Size carries a null Command in both branches, so code reading this entry must
				// handle a missing command.
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_3_1_holder, new ItemDescription(null, 0, R.string.string_P_Size, R.drawable.icon_p_size_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_3_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_D, 0), 0, R.string.string_D, R.drawable.icon_d_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_3_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE, 0), 0, R.string.string_Subt, R.drawable.icon_subt_action, 0));
			}
			else{
				// BD variant: the same holders, labels and icons, with BD-specific codes for
				// channel list, search, guide, 3D and subtitle.
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_CHLIST, 0), 0, R.string.string_Channel_list, R.drawable.icon_ch_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0), 0, R.string.string_Search, R.drawable.icon_search_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_INTERACTIVE, 0), 0, R.string.string_Internet, R.drawable.internettv_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_GUIDE, 0), 0, R.string.string_Guide, R.drawable.icon_guide_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3D, 0), 0, R.string.string_threeD, R.drawable.icon_3d_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), 0, R.string.string_E_Manual, R.drawable.icon_manual_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_3_1_holder, new ItemDescription(null, 0, R.string.string_P_Size, R.drawable.icon_p_size_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_3_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_D, 0), 0, R.string.string_D, R.drawable.icon_d_action, 0));
				model_type.get_hotkeysTable().put(R.id.hotkey_tab_3_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SUBTITLE, 0), 0, R.string.string_Subt, R.drawable.icon_subt_action, 0));
				
			}
	
	}

	
}
