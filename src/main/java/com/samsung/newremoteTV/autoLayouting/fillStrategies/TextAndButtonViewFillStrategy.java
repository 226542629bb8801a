/*
 * Fills a text-and-button view with optional top and bottom captions, an image and a command, and
 * sets a click listener on its inner button. Each caption that is present pulls the button 15
 * pixels toward it through a negative margin. A click posts a task that sends the first two
 * command parts as a remote-control code, then broadcasts the third and fourth parts as event ids
 * when present.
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
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TextAndButtonViewFillStrategy extends ViewFillStrategy {

	public TextAndButtonViewFillStrategy() {
		super();
	}

	/**
	 * Keeps the provider used by the click task; otherwise it must come from setActionProvider.
	 */
	public TextAndButtonViewFillStrategy(IActionProvider actionProvider) {
		super();
		_actionProvider = actionProvider;
	}

	/**
	 * Overwritten by each fill that carries a command; the shared listener runs whatever value is
	 * stored here when clicked.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		// Zero ids mean absent parts, and each branch below styles only the caption it sets.
		templateView.setVisibility(View.VISIBLE);

		// set the text
		if (itemDescription.get_firstTextId() != 0) {
			((TextAndButtonView) templateView)
					.setTopText(itemDescription.get_firstTextId());
			((TextAndButtonView) templateView).getTopTextView().setTextColor(
					Color.WHITE);
			((TextAndButtonView) templateView).getTopTextView().setTextSize(
					12f);

			((LinearLayout.LayoutParams) ((TextAndButtonView) templateView)
					.getButton().getLayoutParams()).topMargin = -15;
		}

		// The margins are edited in place on the button's existing params. Example: with both
		// captions, topMargin and bottomMargin both become -15; with only the bottom caption, just
		// bottomMargin changes.
		if (itemDescription.get_secondTextId() != 0) {
			((TextAndButtonView) templateView)
					.setBottomText(itemDescription.get_secondTextId());
			((TextAndButtonView) templateView).getBottomTextView()
					.setTextColor(Color.WHITE);
			((TextAndButtonView) templateView).getBottomTextView().setTextSize(
					12f);

			((LinearLayout.LayoutParams) ((TextAndButtonView) templateView)
					.getButton().getLayoutParams()).bottomMargin = -15;
		}

		// set the image
		if (itemDescription.get_firstImageId() != 0) {
			((TextAndButtonView) templateView).setImage(itemDescription
					.get_firstImageId());
		}

		// set command as tag
		if (itemDescription.get_command() != null) {
			// The command is tagged on the button under tag_KEY_1, but the listener reads the
			// shared field rather than this tag.
			_currentCommand = itemDescription.get_command();
			((TextAndButtonView) templateView).getButton().setTag(
					R.id.tag_KEY_1, _currentCommand);
		}

		((TextAndButtonView)templateView).getButton().setOnClickListener(listener);

	}

	/**
	 * One listener instance serves every button this strategy fills.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			// The task is posted to the click thread's looper and runs after onClick returns.
			Handler h = new Handler();
			Runnable task1 = new Runnable() {
				public void run() {
					WLog.d("onClick", "++++++++++++++++++++++++++++++");
					// Requires both providers to be set, the first part to be a REMOCONCODE and
					// the second an Integer; otherwise the task throws.
					if (_currentCommand != null) {
						// send remocon
						_actionProvider.sendRemocon(
								(REMOCONCODE) _currentCommand.get_firstCommand(),
								(Integer) _currentCommand.get_secondCommand());

						// The optional third and fourth parts are broadcast in order after the
						// send.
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
