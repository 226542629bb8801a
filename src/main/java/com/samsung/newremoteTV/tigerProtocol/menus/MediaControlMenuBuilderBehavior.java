/*
 * Builds the media control panel for a menu item and wires its buttons to remote codes taken from
 * the current model. Arrow, fast-forward, rewind and (where allowed) volume up/down buttons get a
 * touch listener from ContinuouslySending, while the rest get a click listener that sends one code
 * per click. In both cases a button's paired resource id is the key into the model's association
 * table, and the entry's first command supplies the code. Volume and mute are greyed out and left
 * without listeners for the server types listed in draw.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ContinuouslySending;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.newremoteTV.view.controls.ChildKey;
import com.samsung.newremoteTV.view.controls.FadingButton;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.samsung.newremoteTV.view.controls.Text_Button_View_Default;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class MediaControlMenuBuilderBehavior implements MenuBuilderBehavior {

	/**
	 * Source of the association table. Click handlers query it when clicked, but
	 * continuously-sending buttons get their command resolved once, when the view is built.
	 */
	private Model _currentModel;
	public MediaControlMenuBuilderBehavior(Model _currentModel) {
		this._currentModel = _currentModel;
	}

	@Override
	public View draw(MenuItem menuItem, Context context,
			IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		View  view = LayoutInflater.from(context).inflate(R.layout.media_control, null);
		
		// for these server types the volume controls are shown disabled
		if (actionProviderFinal.getSavedServerInfo().m_nType == 63
			|| actionProviderFinal.getSavedServerInfo().m_nType == 64
			|| actionProviderFinal.getSavedServerInfo().m_nType == 65
			|| actionProviderFinal.getSavedServerInfo().m_nType == 71
			|| actionProviderFinal.getSavedServerInfo().m_nType == 73){
			
			view.findViewById(R.id.media_control_volume_down).setBackgroundResource(R.drawable.btn_09_volume_down_dis);
			view.findViewById(R.id.media_control_volume_up).setBackgroundResource(R.drawable.btn_09_volume_up_dis);				
			view.findViewById(R.id.media_control_mute).setBackgroundResource(R.drawable.btn_sound_x_01_09_dis);
			view.findViewById(R.id.media_control_volume_down).setClickable(false);
			view.findViewById(R.id.media_control_volume_up).setClickable(false);	
			view.findViewById(R.id.media_control_mute).setClickable(false);
		}else{
			// Volume up/down use the ContinuouslySending touch path while mute uses the
			// single-click path.
			defineButtonContinuouslySendingListener(R.id.media_control_volume_down, R.id.media_control_volume_down_remocode, actionProviderFinal, view);
			defineButtonContinuouslySendingListener(R.id.media_control_volume_up, R.id.media_control_volume_up_remocode, actionProviderFinal, view);
			setButtonClickHandler(R.id.media_control_mute, R.id.media_control_mute_remocode, actionProviderFinal, view);			
		}
		
		// Arrow keys are wired whatever the server type.
		defineButtonContinuouslySendingListener(R.id.media_control_up, R.id.media_control_up_remocode, actionProviderFinal, view);
		defineButtonContinuouslySendingListener(R.id.media_control_down, R.id.media_control_down_remocode, actionProviderFinal, view);
		defineButtonContinuouslySendingListener(R.id.media_control_left, R.id.media_control_left_remocode, actionProviderFinal, view);
		defineButtonContinuouslySendingListener(R.id.media_control_right, R.id.media_control_right_remocode, actionProviderFinal, view);
		
		// Line and toolbar holders may be composite views; setButtonClickHandler reaches their
		// inner button when the holder is a FadingButton or Text_Button_View_Default.
		setButtonClickHandler(R.id.media_control_line_1,R.id.media_control_line_1_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_line_2,R.id.media_control_line_2_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_line_3,R.id.media_control_line_3_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_line_4,R.id.media_control_line_4_remocode, actionProviderFinal, view);
		
		setButtonClickHandler(R.id.media_control_toolbar_1_holder,R.id.media_control_toolbar_1_holder_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_toolbar_2_holder,R.id.media_control_toolbar_2_holder_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_toolbar_3_holder,R.id.media_control_toolbar_3_holder_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_toolbar_4_holder,R.id.media_control_toolbar_4_holder_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_enter,R.id.media_control_enter_remocode, actionProviderFinal, view);
		
		defineButtonContinuouslySendingListener(R.id.media_control_ff, R.id.media_control_ff_remocode, actionProviderFinal, view);
		defineButtonContinuouslySendingListener(R.id.media_control_rew, R.id.media_control_rew_remocode, actionProviderFinal, view);
		
		setButtonClickHandler(R.id.media_control_pause, R.id.media_control_pause_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_play, R.id.media_control_play_remocode, actionProviderFinal, view);
		setButtonClickHandler(R.id.media_control_stop, R.id.media_control_stop_remocode, actionProviderFinal, view);
		
		return view;
	}
	/**
	 * Checks the found view's type in order: FadingButton and Text_Button_View_Default get the
	 * listener on their inner button, any other non-null view gets it directly, and a missing id
	 * is skipped. All three listeners do the same thing through sendRemocon.
	 */
	private void setButtonClickHandler(final int res_id, final int remocode, final IActionProvider actionProviderFinal, View view){
		if(view.findViewById(res_id) instanceof FadingButton){
			((FadingButton)view.findViewById(res_id)).getButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendRemocon(remocode, actionProviderFinal);
				}
			});
		}
		else if(view.findViewById(res_id) instanceof Text_Button_View_Default){
			((Text_Button_View_Default)view.findViewById(res_id)).getButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendRemocon(remocode, actionProviderFinal);
				}
			});
		}
		else if(view.findViewById(res_id) != null)
			view.findViewById(res_id)
			.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendRemocon(remocode, actionProviderFinal);
				}
			});
	}
	/**
	 * Sends nothing when the table has no entry for remocode or the entry has no command;
	 * otherwise the first command is cast to REMOCONCODE and sent with 0 as the second argument.
	 */
	private void sendRemocon(final int remocode, final IActionProvider actionProviderFinal) {
		if(_currentModel.get_associationTable().containsKey(remocode)){
			if(((ItemDescription) _currentModel.get_associationTable().get(remocode)).get_command() != null){
				REMOCONCODE rc = (REMOCONCODE) ((ItemDescription) _currentModel.get_associationTable().get(remocode)).get_command().get_firstCommand();				
				actionProviderFinal.sendRemocon(rc, 0);
			}
		}
	}
	/**
	 * Finds the actual button behind res_id and hands it to ContinuouslySending together with the
	 * command that getCommandPar resolves now.
	 */
	private void defineButtonContinuouslySendingListener(int res_id, final int remocode, final IActionProvider actionProviderFinal, View view) {
		
		ContinuouslySending continuouslySending = new ContinuouslySending(actionProviderFinal);			
		// Fallback target: if the found view matches none of the listed types, the listener goes
		// onto this fresh Button, which is never added to the layout, so touches on the real view
		// trigger nothing.
		Button btn = new Button(view.getContext());
		
		// A missing id is only logged, and the ContinuouslySending object created above is then
		// dropped.
		if (view.findViewById(res_id) == null) {
			WLog.d("MediaControlMenuBuilderBehavior", "cannot find such id");
		} else {
			if (view.findViewById(res_id) instanceof Button) {
				btn = (Button) view.findViewById(res_id);
			} 
			else if (view.findViewById(res_id) instanceof TextAndButtonView) {
				btn = ((TextAndButtonView) view.findViewById(res_id)).getButton();
			} 
			else if (view.findViewById(res_id) instanceof FadingButton) {
				btn = ((FadingButton) view.findViewById(res_id)).getButton();
			} 
			else if (view.findViewById(res_id) instanceof ChildKey) {
				// ChildKey is cast straight to Button rather than unwrapped to an inner button.
				btn = (Button) view.findViewById(res_id);
			} 
			else if (view.findViewById(res_id) instanceof BtnWithTwoStateView) {
				btn = ((BtnWithTwoStateView) view.findViewById(res_id)).get_firstBtn();
			}
			continuouslySending.setButtonTouchListener(btn,
					getCommandPar(remocode));
		}
	
	}
	/**
	 * Returns null when remocode is absent from the table or its entry has no command; otherwise
	 * wraps the entry's first command in a new Command with 0. Example: for
	 * R.id.media_control_ff_remocode with no table entry, null is what reaches
	 * setButtonTouchListener.
	 */
	private Command getCommandPar(int remocode) {
		Command command = null;
		if ((!_currentModel.get_associationTable().containsKey(remocode))
				|| (((ItemDescription) _currentModel.get_associationTable().get(remocode))
						.get_command() == null)) {
		} else {
			command = new Command(((ItemDescription) _currentModel.get_associationTable()
					.get(remocode)).get_command().get_firstCommand(), 0);
		}
		return command;
	}



}
