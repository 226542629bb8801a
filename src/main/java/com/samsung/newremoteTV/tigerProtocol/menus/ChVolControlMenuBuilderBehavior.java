/*
 * Builds the channel/volume control strip for a menu item: it inflates a layout, stretches it to
 * the parent's width, and then either greys out and disables its five buttons or wires each one to
 * send a remote code. Each button is paired with a second resource id that serves only as a key
 * into the current model's association table. The first command of that table entry is what goes
 * out through the action provider on click. The server type is read when the view is built, so an
 * existing view keeps its enabled or disabled state.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ChVolControlMenuBuilderBehavior implements MenuBuilderBehavior {

	/**
	 * Supplies the association table that maps the paired resource ids to item descriptions; it is
	 * looked up at click time, so table changes after the view is built still take effect.
	 */
	private Model _currentModel;
	public ChVolControlMenuBuilderBehavior(Model _currentModel) {
		this._currentModel = _currentModel;
	}

	@Override
	public View draw(MenuItem menuItem, Context context,
			IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		View  view = LayoutInflater.from(context).inflate(R.layout.chvolcontrol_menu, null);
			
		// Width fills the parent and height wraps; the inflate call passes no parent, so the
		// layout root gets no layout params of its own.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(param);
		// for these server types the channel/volume controls are shown disabled
		if (actionProviderFinal.getSavedServerInfo().m_nType == 63
			|| actionProviderFinal.getSavedServerInfo().m_nType == 64
			|| actionProviderFinal.getSavedServerInfo().m_nType == 65
			|| actionProviderFinal.getSavedServerInfo().m_nType == 71
			|| actionProviderFinal.getSavedServerInfo().m_nType == 73){
			
			view.findViewById(R.id.chvolcontrol_background).setBackgroundResource(R.drawable.tigger_soft_bg_dis);
			view.findViewById(R.id.chvolcontrol_down_btn).setBackgroundResource(R.drawable.icon_ticker_down_dis);
			view.findViewById(R.id.chvolcontrol_up_btn).setBackgroundResource(R.drawable.icon_ticker_up_dis);
			view.findViewById(R.id.chvolcontrol_plus_btn).setBackgroundResource(R.drawable.icon_ticker_plus_dis);
			view.findViewById(R.id.chvolcontrol_minus_btn).setBackgroundResource(R.drawable.icon_ticker_minus_dis);
			view.findViewById(R.id.chvolcontrol_mute).setBackgroundResource(R.drawable.icon_ticker_mute_dis);
			view.findViewById(R.id.chvolcontrol_down_btn).setClickable(false);
			view.findViewById(R.id.chvolcontrol_up_btn).setClickable(false);
			view.findViewById(R.id.chvolcontrol_plus_btn).setClickable(false);
			view.findViewById(R.id.chvolcontrol_minus_btn).setClickable(false);
			view.findViewById(R.id.chvolcontrol_mute).setClickable(false);
		}else{
			setButtonClickHandler(R.id.chvolcontrol_down_btn, R.id.chvolcontrol_down_btn_remocode, actionProviderFinal, view);
			setButtonClickHandler(R.id.chvolcontrol_up_btn, R.id.chvolcontrol_up_btn_remocode, actionProviderFinal, view);
			setButtonClickHandler(R.id.chvolcontrol_plus_btn, R.id.chvolcontrol_plus_btn_remocode, actionProviderFinal, view);
			setButtonClickHandler(R.id.chvolcontrol_minus_btn, R.id.chvolcontrol_minus_btn_remocode, actionProviderFinal, view);
			setButtonClickHandler(R.id.chvolcontrol_mute, R.id.chvolcontrol_mute_remocode, actionProviderFinal, view);
		}
		return view;
	}
	
	/**
	 * Skips silently when the layout has no view with res_id. The click sends nothing when the
	 * table lacks remocode; otherwise the entry's first command is cast to REMOCONCODE and sent
	 * with a second argument of 0.
	 */
	private void setButtonClickHandler(final int res_id, final int remocode, final IActionProvider actionProviderFinal, View view){
		if(view.findViewById(res_id) != null)
			view.findViewById(res_id)
			.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(_currentModel.get_associationTable().containsKey(remocode)){
						REMOCONCODE rc = (REMOCONCODE) ((ItemDescription) _currentModel.get_associationTable().get(remocode)).get_command().get_firstCommand();
						actionProviderFinal.sendRemocon(rc, 0);
					}
				}
			});
	}

}
