/*
 * Fills a fading button, a container whose inner button receives the settings. The first image
 * becomes the inner button's background, and the second is handed over as its highlight
 * background. The command is tagged on the inner button and kept in a field. On click the listener
 * reads that field and sends its remote code and argument to the action provider.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.FadingButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * The View fill strategy for FadingButton.
 * 
 */
public class FadingButtonFillStrategy extends ViewFillStrategy {
	private Command _currentCommand;

	public FadingButtonFillStrategy(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}

	public FadingButtonFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId().intValue() != 0) {
			((FadingButton) templateView).getButton().setBackgroundResource(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId().intValue() != 0) {
			((FadingButton) templateView).set_buttonHighlightBackgroundId(itemDescription.get_secondImageId());
		}
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((FadingButton) templateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
		}
		((FadingButton) templateView).getButton().setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			WLog.d("onClick", "++++++++++++++++++++++++++++++");
			if (_currentCommand != null) {
				_actionProvider.sendRemocon((REMOCONCODE)_currentCommand.get_firstCommand(), (int)(_currentCommand.get_secondCommand()));
			}
		}
	};
}
