/*
 * Builds the media playback menu, whose buttons send text actions of the form
 * "media?button=<name>" through the action provider's sendAction rather than remote codes from a
 * model. The view is stretched to the parent's width. Play, stop, pause, skip, fast-forward and
 * rewind are always wired, while volume up, down and mute are wired only when the saved server
 * type is not one of the listed values.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;

public class MediaMenuBuilderBehavior implements MenuBuilderBehavior {
	@Override
	public View draw(MenuItem menuItem, Context context,
			IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		View  view = LayoutInflater.from(context).inflate(R.layout.media_menu, null);
        
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(param);
		
		// for these server types the volume buttons are left inactive
		if (actionProviderFinal.getSavedServerInfo().m_nType == 63
			|| actionProviderFinal.getSavedServerInfo().m_nType == 64
			|| actionProviderFinal.getSavedServerInfo().m_nType == 65
			|| actionProviderFinal.getSavedServerInfo().m_nType == 71
			|| actionProviderFinal.getSavedServerInfo().m_nType == 73){
			
			// These buttons keep their normal backgrounds; only clickability is turned off, and no
			// listener is attached.
			view.findViewById(R.id.btn_vol_plus).setClickable(false);
			view.findViewById(R.id.btn_vol_minus).setClickable(false);			
			view.findViewById(R.id.btn_vol_mute).setClickable(false);
		}else{
			setButtonClickHandler(R.id.btn_vol_plus,"media?button=volup", actionProviderFinal, view);
			setButtonClickHandler(R.id.btn_vol_minus,"media?button=voldown", actionProviderFinal, view);
			setButtonClickHandler(R.id.btn_vol_mute,"media?button=mute", actionProviderFinal, view);
		}
		
		setButtonClickHandler(R.id.btn_play,"media?button=play", actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_stop,"media?button=stop", actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_pause,"media?button=pause", actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_skip_back,"media?button=prev", actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_skip_forward,"media?button=next", actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_fast_forward,"media?button=ff", actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_rewind,"media?button=rew", actionProviderFinal, view);
		
		return view;
	}
	
	/**
	 * The view found for res_id is cast to Button, and a missing id is skipped. The action string
	 * is fixed when the listener is created, so each click sends the same text; for example,
	 * btn_play always sends "media?button=play".
	 */
	private void setButtonClickHandler(int res_id, final String action, final IActionProvider actionProviderFinal, View view) {
		Button btn = (Button) view.findViewById(res_id);
		if(btn != null){
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction(action);
				}
			});
		}
	}

}
