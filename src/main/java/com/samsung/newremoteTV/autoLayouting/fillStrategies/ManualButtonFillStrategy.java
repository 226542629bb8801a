/*
 * Fills a manual button view with styled right-hand text and an image, tags its inner button with
 * the item's command, and listens for clicks on the whole view. A click posts a task that sends
 * the first and second command parts as a remote-control code, then broadcasts the third and
 * fourth parts as event ids when present. Both providers must be set before a click with a command
 * arrives, because they are used without null checks.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.view.controls.ManualButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ManualButtonFillStrategy extends ViewFillStrategy {
	public ManualButtonFillStrategy() {
		super();
	}

	/**
	 * Keeps the provider the click task needs; with the no-argument constructor, setActionProvider
	 * must be called before any click.
	 */
	public ManualButtonFillStrategy(IActionProvider actionProvider) {
		super();
		_actionProvider = actionProvider;
	}

	/**
	 * Shared by the one listener, so clicks run the command stored by the most recent fill that
	 * carried one.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		// The white 22-size text and the 30 and 10 pixel left margins are applied only when a text
		// id is given. The margins are changed in place on the existing params, and the casts
		// require those params to be LinearLayout.LayoutParams.
		templateView.setVisibility(View.VISIBLE);

		// set the text
		if (itemDescription.get_firstTextId() != 0) {
			((ManualButton) templateView)
					.setRightText(itemDescription.get_firstTextId());
			((ManualButton) templateView).getRightTextView().setTextColor(
					Color.WHITE);
			((ManualButton) templateView).getRightTextView().setTextSize(22f);
			((LinearLayout.LayoutParams) ((ManualButton) templateView)
					.getRightTextView().getLayoutParams()).leftMargin = 30;
			((LinearLayout.LayoutParams) ((ManualButton) templateView)
					.getButton().getLayoutParams()).leftMargin = 10;
		}

		// set the image
		if (itemDescription.get_firstImageId() != 0) {
			((ManualButton) templateView).setImage(itemDescription
					.get_firstImageId());
		}

		// set command as tag
		if (itemDescription.get_command() != null) {
			// The command is tagged on the inner button under tag_KEY_1, while the click listener
			// below is set on the outer view.
			_currentCommand = itemDescription.get_command();
			((ManualButton) templateView).getButton().setTag(
					R.id.tag_KEY_1, _currentCommand);
		}

		templateView.setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			// The posted task runs on the click thread's looper after onClick returns.
			Handler h = new Handler();
			Runnable task1 = new Runnable() {
				public void run() {
					WLog.d("onClick", "++++++++++++++++++++++++++++++");
					// The first part must be a REMOCONCODE and the second an Integer, or the casts
					// throw inside the posted task.
					if (_currentCommand != null) {
						// send remocon
						_actionProvider.sendRemocon(
								(REMOCONCODE) _currentCommand.get_firstCommand(),
								(Integer) _currentCommand.get_secondCommand());

						// The optional third and fourth parts are broadcast after the
						// remote-control send, in that order.
						if (_currentCommand.get_thirdCommand() != null)
							_eventProvider.broadcastEvent(new Args<>(
									this, (Integer) _currentCommand
											.get_thirdCommand(), null));

						if (_currentCommand.get_fourthCommand() != null)
							_eventProvider.broadcastEvent(new Args<>(
									this, (Integer) _currentCommand
											.get_fourthCommand(), null));
					}
				}
			};
			h.post(task1);
		}
	};
}
