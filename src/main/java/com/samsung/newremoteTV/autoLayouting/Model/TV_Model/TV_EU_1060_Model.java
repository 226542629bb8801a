/*
 * Tailors TV_EU_1180_Model's layout. Area A keeps the parent's entries except for the two
 * bottom-corner number-pad keys, and B changes only the menu label. An override that does nothing
 * leaves out all D hot keys.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_EU_1060_Model extends TV_EU_1180_Model {
	
	public TV_EU_1060_Model() {
			this.tab_order = new int[] {TAB_CH_VOL,TAB_FULL,TAB_NAVIGATION}.clone();
		}
	
	@Override
	protected void fill_Full_A()
	{
		super.fill_Full_A();
		
		// Both corner keys use the six-argument ItemDescription form, which adds a final icon
		// drawable; the left corner sends teletext mix (REMOCON_TTX_MIX).
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first,new ItemDescription( new Command(REMOCONCODE.REMOCON_TTX_MIX, 0) ,  0 , 0, R.drawable.num_01_01_ttx_mix_action , 0 , R.drawable.icon_ttx_ttxmix));
		_associationTable.put(R.id.numbers_tab_numbers_4_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PRECH, 0), 0 , 0, R.drawable.num_01_01_pre_ch_action , 0 , R.drawable.icon_ttx_pre_ch));
	}
	
	@Override
	protected void fill_Full_B_HotKeys()
	{
		super.fill_Full_B_HotKeys();
		
		// Replaces the parent's menu entry with the string_Menu_enter label, keeping REMOCON_MENU
		// with argument 13362.
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_Menu_enter, R.drawable.btn_02_action));
	};
	
	
	/**
	 * Because there is no super call, none of TV_EU_1180_Model's D hot keys are put. Subclasses
	 * that call super also start with no D entries from this level.
	 */
	@Override
	protected void fill_Full_D_HotKeys()
	{					
	};
	
}
