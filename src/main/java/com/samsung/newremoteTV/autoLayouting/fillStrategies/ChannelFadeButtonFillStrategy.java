/*
 * Fills a channel fade button. The first image becomes the background and the second is drawn
 * above the text; neither has a zero check, so both ids must name existing resources. The command
 * goes to the view tag and a field, and a click sends the field's remote code and argument to the
 * action provider.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.ChannelFadeButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * The View fill strategy for ChannelFadeButton.
 * 
 */
public class ChannelFadeButtonFillStrategy extends ViewFillStrategy {
	private Command _currentCommand;

	public ChannelFadeButtonFillStrategy(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}

	public ChannelFadeButtonFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		(templateView).setBackgroundResource(itemDescription.get_firstImageId());
		((ChannelFadeButton) templateView).setCompoundDrawablesWithIntrinsicBounds(null, templateView.getResources().getDrawable(itemDescription.get_secondImageId()), null, null);
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			(templateView).setTag(R.id.tag_KEY_1, _currentCommand);
		}
		(templateView).setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			WLog.d("onClick", "++++++++++++++++++++++++++++++");
			// This reads the field, not the clicked view's tag, so it sends the command from the
			// last setAttributes call.
			if (_currentCommand != null) {
				_actionProvider.sendRemocon((REMOCONCODE)_currentCommand.get_firstCommand(), (int)(_currentCommand.get_secondCommand()));
			}
		}
	};
}
