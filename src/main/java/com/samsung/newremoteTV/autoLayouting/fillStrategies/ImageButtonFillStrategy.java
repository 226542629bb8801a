/*
 * Fills an image button: the first image sets its foreground image and the second its background,
 * each only when nonzero. A click posts a task through a Handler. The task sends the stored
 * command's remote code and argument to the action provider, or does nothing when no command or no
 * first command is stored.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * The View fill strategy for ImageButton.
 * 
 */
public class ImageButtonFillStrategy extends ViewFillStrategy {
	private Command _currentCommand;

	public ImageButtonFillStrategy(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}

	public ImageButtonFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId().intValue() != 0) {
			((ImageButton) templateView).setImageResource(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId().intValue() != 0) {
			(templateView).setBackgroundResource(itemDescription.get_secondImageId());
		}		
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			(templateView).setTag(R.id.tag_KEY_1, _currentCommand);
		}
		(templateView).setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Posting defers the send until the current click event has finished on the calling
			// thread's looper.
			Handler h = new Handler();
			h.post(new Runnable() {
				@Override
				public void run() {
					WLog.d("onClick", "++++++++++++++++++++++++++++++");
					if (_currentCommand != null && _currentCommand.get_firstCommand()!=null) {
						// The field is read when the task runs, so a setAttributes call between
						// the click and the posted task changes what is sent.
						_actionProvider.sendRemocon((REMOCONCODE) _currentCommand.get_firstCommand(), (int) (_currentCommand.get_secondCommand()));
					}
				}
			});
		}
	};
}
