/*
 * Fills a main menu item view with title, description, icon and background from an item
 * description, and wires a click listener that replays the item's command. On click, a task is
 * posted to a handler. The task first tries to send the first and second command parts as a
 * remote-control code. If that fails with a ClassCastException, it broadcasts the first part as an
 * event id instead. It then broadcasts the optional third and fourth parts. The action provider
 * comes from the constructor or setter and the event provider from the inherited setter, and both
 * are null-checked before use.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.view.controls.MainMenuItem;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class MainMenuItemFillStrategy extends ViewFillStrategy {
	public MainMenuItemFillStrategy() {
		super();
	}

	/**
	 * Keeps the action provider so clicks can send remote-control codes; with the no-argument
	 * constructor it stays null until setActionProvider is called.
	 */
	public MainMenuItemFillStrategy(IActionProvider actionProvider) {
		super();
		_actionProvider = actionProvider;
	}

	/**
	 * Read by the single shared listener at click time, so a click on any view this instance
	 * filled runs the last command stored here.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		// The dual-TV and channel holder views are left unchanged: no visibility, size, content or
		// click listener is applied to them.
		if ( (templateView.getId()!= R.id.main_menu_dual_tv_holder) && (templateView.getId() != R.id.main_menu_channel_holder) )
		{
			templateView.setVisibility(View.VISIBLE);
			// Each item fills its parent's width and gets a fixed height of 110 pixels.
			templateView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 110));

			// set the title text
			if (itemDescription.get_firstTextId() != 0) {
				((MainMenuItem) templateView)
						.setTitleText(itemDescription.get_firstTextId());
			}

			// set the description text
			if (itemDescription.get_secondTextId() != 0) {
				((MainMenuItem) templateView)
						.setDescText(itemDescription.get_secondTextId());
			}

			// set the image
			if (itemDescription.get_firstImageId() != 0) {
				((MainMenuItem) templateView)
						.setImage(itemDescription.get_firstImageId());
			}

			// set the background
			if (itemDescription.get_secondImageId() != 0) {
				// A zero id means the part is absent and the template keeps its own content; the
				// second image id sets the background, while the first image id sets the icon.
				templateView.setBackgroundResource(itemDescription
						.get_secondImageId());
			}

			// keep the command for the click action
			if (itemDescription.get_command() != null) {
				// A null command leaves the earlier stored command in place, so a click may replay
				// the command of a previously filled item.
				_currentCommand = itemDescription.get_command();
			}

			// The listener is attached to the whole item view rather than to an inner button.
			templateView.setOnClickListener(listener);
		}
	}
	
	/**
	 * Shared by every view this strategy fills; it reads the strategy's fields and never consults
	 * the clicked view v.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			// The Handler binds to the looper of the thread running onClick, so the posted task
			// runs after the current click dispatch returns.
			Handler h = new Handler();
			Runnable task1 = new Runnable() {
				public void run() {
					Log.d("onClick", "++++++++++++++++++++++++++++++");
					if (_currentCommand != null) {
						// if the first command is a remocon command => send remocon
						try {
							// A ClassCastException from either argument cast, or from inside
							// sendRemocon, selects the broadcast path below. For example, an
							// Integer first part fails the REMOCONCODE cast and is broadcast as an
							// event id.
							if (_actionProvider != null) {
								_actionProvider
										.sendRemocon(
												(REMOCONCODE) _currentCommand
														.get_firstCommand(),
												(Integer) _currentCommand
														.get_secondCommand());
							}
						} catch (ClassCastException ex) {
							// else broadcast an event
							if (_eventProvider != null) {
								// Here the first part must be an Integer; "this" is the Runnable,
								// so the event's sender is the posted task.
								_eventProvider.broadcastEvent(new Args<>(
										this,
										(Integer) _currentCommand
												.get_firstCommand(), null));
							}
						}
						// After either path, the third and then the fourth part is broadcast, each
						// only when present.
						if (_eventProvider != null) {
							if (_currentCommand.get_thirdCommand() != null)
								_eventProvider
										.broadcastEvent(new Args<>(
												this,
												(Integer) _currentCommand
														.get_thirdCommand(),
												null));

							if (_currentCommand.get_fourthCommand() != null)
								_eventProvider
										.broadcastEvent(new Args<>(
												this,
												(Integer) _currentCommand
														.get_fourthCommand(),
												null));
						}
					}
				}
			};
			h.post(task1);
		}
	};
}
