/*
 * Fills a plain button with an optional background, text and command tag, then attaches a click
 * listener. On click the work is posted to a Handler, which uses the stored command. A remote code
 * with its numeric argument goes to the action provider, and an event id goes to the event
 * provider. Either, both or neither may fire.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * The View fill strategy for Button.
 * 
 */
public class ButtonFillStrategy extends ViewFillStrategy implements IEvents {
	/**
	 * Shared with the listener; holds the command from the most recent setAttributes call that
	 * supplied one.
	 */
	private Command _currentCommand;

	public ButtonFillStrategy(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}

	public ButtonFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId().intValue() != 0) {
			(templateView).setBackgroundResource(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			templateView.setTag(R.id.tag_KEY_1, _currentCommand);
		}
		if (itemDescription.get_firstTextId() != null) {
			if (itemDescription.get_firstTextId().intValue() != 0) {
				((Button) templateView).setText(itemDescription.get_firstTextId());
			}
		}
		(templateView).setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// A Handler built without arguments binds to the calling thread's looper, which for a
			// click is the UI thread, so the work runs after the current click dispatch returns.
			Handler h = new Handler();
			h.post(new Runnable() {
				@Override
				public void run() {
					WLog.d("onClick", "++++++++++++++++++++++++++++++");
					if (_currentCommand != null && _currentCommand.get_firstCommand()!=null) {
						// A first command of any other type is skipped here, but its third command
						// can still be broadcast below.
						if (_currentCommand.get_firstCommand() instanceof REMOCONCODE) {
								_actionProvider.sendRemocon((REMOCONCODE) _currentCommand.get_firstCommand(), (int) (_currentCommand
										.get_secondCommand()));
						}
					}
					if (_currentCommand != null) {
						if (_currentCommand.get_thirdCommand() != null) {
							// The third command is cast to Integer and used as the event id; the
							// args carry the Runnable itself as source and no payload.
							_eventProvider.broadcastEvent(new Args<>(this, (Integer)_currentCommand.get_thirdCommand(), null));
						}
					}
				}
			});
		}
	};
}
