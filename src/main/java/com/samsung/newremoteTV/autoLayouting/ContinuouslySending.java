/*
 * Turns press-and-hold on remote buttons into repeated remote-control sends through the action
 * provider. On press, a touch listener starts a background task that waits up to half a second. It
 * then repeats the command as type 2 with argument 100 while the finger stays down. Lifting,
 * sliding off or cancelling stops the repeat and sends a type 3 release, while a quick tap sends
 * one type 0 command. Listeners, task and send helpers share one set of state fields, so every
 * button wired through one instance shares the same press state; the Rew/FF variant switches from
 * the first to the third command after three seconds of holding.
 */
package com.samsung.newremoteTV.autoLayouting;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.ChannelFadeButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public final class ContinuouslySending {
	private final static String LOG_TAG = "ContinuouslySending";
	private final static int OUT_OF_BOUNDS_MOVE = 0;
	private final static int OUT_OF_BOUNDS_HAPPEND = 1;
	private final static int OUT_OF_BOUNDS_NOT_HAPPEND = -1;
	/**
	 * Delay before repeating starts; ACTION_UP can cut it short through notifyAll on _sleepObject.
	 */
	private final static int INTERVAL_FOR_AUTO_REMOCODES = 500;
	/**
	 * Counted from the first loop pass, not from ACTION_DOWN, so the switch comes about 3.5 s
	 * after the press.
	 */
	private final static int INTERVAL_FOR_CHANGE_AUTO_REMOCODE = 3000;
	/**
	 * The loop sends only when more than 50 ms have passed, so sends are at least 51 ms apart.
	 */
	private final static long MINIMAL_THRESHOLD = 50;

	private long _previousCommandSendTime = 0;
	private int _isOutOfBounds = -1;
	private boolean _isAuto = false;
	private boolean _isButtonPressed = false;
	/**
	 * 0 after a normal send or a release, 2 while auto-repeating; sendCommandOnlyRelease reads it
	 * to decide whether a release is still owed.
	 */
	private int _previousRemoconType = 0;
	private Object _sleepObject = new Object();
	private long _setTimeAutoStart = 0;

	private boolean _cancelRewFF = false;
	private IActionProvider _actionProvider;

	private AsyncTask<Integer, Integer, Integer> _delay_auto;

	public ContinuouslySending(IActionProvider actionProvider_) {
		_actionProvider = actionProvider_;
	}

	/**
	 * Set touch listener for button to support continuously sending it.
	 * 
	 * @param button_
	 *            to support mode
	 * @param command_
	 *            pass mode for pressing current button
	 */
	public void setButtonTouchListener(final Button button_,
			final Command command_) {

		button_.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					WLog.d(LOG_TAG, " ACTION_DOWN");
					_isOutOfBounds = OUT_OF_BOUNDS_NOT_HAPPEND;
					_isAuto = true;
					_isButtonPressed = true;
					if (v instanceof ChannelFadeButton)
						((ChannelFadeButton) v).goDownTransition();

					// A new task starts only when none is running, so a press during an active
					// loop reuses that loop and the command it captured.
					if (!(_delay_auto != null && _delay_auto.getStatus() == AsyncTask.Status.RUNNING)) {
						_delay_auto = new AsyncTask<Integer, Integer, Integer>() {
							@Override
							protected Integer doInBackground(Integer... params) {
								try {
									synchronized (_sleepObject) {
										// Returns after 500 ms or on notifyAll; after a quick tap
										// _isAuto is already false, the loop never runs, and
										// ACTION_UP alone sends the single type 0 command.
										_sleepObject
												.wait(INTERVAL_FOR_AUTO_REMOCODES);
									}
								} catch (InterruptedException e) {
									e.printStackTrace();
									WLog.e(LOG_TAG, "sleep interrupted");
								}

								// Polls _isAuto, which the UI thread clears on up, on leaving the
								// button and on cancel.
								while (_isAuto) {
									if (System.currentTimeMillis()
											- _previousCommandSendTime > MINIMAL_THRESHOLD) {
										WLog.d(LOG_TAG, "send sendCommand: ",
												false);
										_previousCommandSendTime = System
												.currentTimeMillis();
										sendCommand(command_, false, false,
												false);
									}
								}
								return null;
							}
						};
						_delay_auto.execute(v.getId());
					}

					break;
				case MotionEvent.ACTION_MOVE:
					// A touch outside the view's own bounds counts as sliding off the button.
					if (v instanceof Button
							&& (event.getX() < 0 || event.getX() > v.getWidth()
									|| event.getY() < 0 || event.getY() > v
									.getHeight())) {
						if (_isOutOfBounds != OUT_OF_BOUNDS_MOVE) {
							WLog.d(LOG_TAG, " ACTION_MOVE out of bounds");
							// A release is owed only if auto-repeat had begun
							// (_previousRemoconType is 2), and only on the first exit from the
							// bounds.
							if (_previousRemoconType != 0 && command_ != null)
								sendCommand(command_, true, false, false);
							_isOutOfBounds = OUT_OF_BOUNDS_MOVE;
						}
						_isAuto = false;
					}
					break;
				case MotionEvent.ACTION_UP:
					WLog.d(LOG_TAG, " ACTION_UP");
					// After sliding off nothing more is sent; otherwise sendCommand releases an
					// auto-repeat or sends one type 0 press.
					if (_isOutOfBounds != OUT_OF_BOUNDS_MOVE)
						sendCommand(command_, true, false, false);
					_isAuto = false;
					synchronized (_sleepObject) {
						_sleepObject.notifyAll();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					WLog.d(LOG_TAG, " ACTION_CANCEL");
					// Releases a running auto-repeat; with no repeat running, the cancel flag
					// stops any press from being sent.
					sendCommand(command_, true, true, false);
					_isAuto = false;
					break;
				}
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// (press state, clicks) still runs.
				return false;
			}
		});

	}

	/**
	 * Set touch listener for Rew or FF command sending to support continuously
	 * sending it. After INTERVAL_FOR_CHANGE_AUTO_REMOCODE it releases the first
	 * command and keeps sending the third command instead.
	 * 
	 * @param button_
	 *            support sending mode
	 * @param command_
	 *            pass mode for pressing current button
	 */
	public void setRewFFButtonTouchListener(final Button button_,
			final Command command_) {

		button_.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					WLog.d(LOG_TAG, " ACTION_DOWN");
					_isOutOfBounds = OUT_OF_BOUNDS_NOT_HAPPEND;
					_isAuto = true;
					_isButtonPressed = true;
					_cancelRewFF = false;
					_setTimeAutoStart = 0;
					if (v instanceof ChannelFadeButton)
						((ChannelFadeButton) v).goDownTransition();

					if (!(_delay_auto != null && _delay_auto.getStatus() == AsyncTask.Status.RUNNING)) {
						_delay_auto = new AsyncTask<Integer, Integer, Integer>() {
							@Override
							protected Integer doInBackground(Integer... params) {
								try {
									synchronized (_sleepObject) {
										_sleepObject
												.wait(INTERVAL_FOR_AUTO_REMOCODES);
									}
								} catch (InterruptedException e) {
									e.printStackTrace();
									WLog.e(LOG_TAG, "sleep interrupted");
								}

								while (_isAuto) {

									// Reset to 0 on each ACTION_DOWN, so the three-second window
									// restarts with every press.
									if (_setTimeAutoStart == 0)
										_setTimeAutoStart = System
												.currentTimeMillis();

									if (System.currentTimeMillis()
											- _previousCommandSendTime > MINIMAL_THRESHOLD) {
										{
											WLog.d(LOG_TAG,
													"send sendCommand: ", false);
											_previousCommandSendTime = System
													.currentTimeMillis();
											if (System.currentTimeMillis()
													- _setTimeAutoStart < INTERVAL_FOR_CHANGE_AUTO_REMOCODE)
												sendCommand(command_, false,
														false, false);
											else {
												// The first command is released once with type 3
												// before the third one starts repeating. Example:
												// held 4 s, the first command repeats from 0.5 s to
												// about 3.5 s, is released, then the third command
												// repeats until the finger lifts.
												if (!_cancelRewFF) {
													sendCommandOnlyRelease((REMOCONCODE) command_
															.get_firstCommand(),
															_previousRemoconType);
													_cancelRewFF = true;
												}
												sendCommand(command_, false,
														false, true);
											}
										}
									}
								}
								return null;
							}
						};
						_delay_auto.execute(v.getId());
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (v instanceof Button
							&& (event.getX() < 0 || event.getX() > v.getWidth()
									|| event.getY() < 0 || event.getY() > v
									.getHeight())) {
						if (_isOutOfBounds != OUT_OF_BOUNDS_MOVE) {
							WLog.d(LOG_TAG, " ACTION_MOVE out of bounds");
							if (_previousRemoconType != 0 && command_ != null) {
								// Once the switch has happened, the release must target the third
								// command instead of the first.
								if (!_cancelRewFF)
									sendCommand(command_, true, false, false);
								else
									sendCommand(command_, true, false, true);
							}
							_isOutOfBounds = OUT_OF_BOUNDS_MOVE;
						}
						_isAuto = false;
					}
					break;
				case MotionEvent.ACTION_UP:
					WLog.d(LOG_TAG, " ACTION_UP");
					if (_isOutOfBounds != OUT_OF_BOUNDS_MOVE) {
						if (!_cancelRewFF)
							sendCommand(command_, true, false, false);
						else
							sendCommand(command_, true, false, true);
					}
					_isAuto = false;
					synchronized (_sleepObject) {
						_sleepObject.notifyAll();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					WLog.d(LOG_TAG, " ACTION_CANCEL");
					if (!_cancelRewFF)
						sendCommand(command_, true, true, false);
					else
						sendCommand(command_, true, true, true);

					_isAuto = false;
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Takes the first command, or the third when isChangeRemoconcode_ is set, and uses the second
	 * command as the type. The repeat path sends type 2 only while _isAuto holds. The finishing
	 * path releases a pending repeat or else sends a normal type 0 press.
	 */
	private void sendCommand(Command command_, boolean isNotAuto_,
			boolean isCancel_, boolean isChangeRemoconcode_) {
		REMOCONCODE command;
		Integer type;
		if (command_ != null && !isChangeRemoconcode_) {
			command = (REMOCONCODE) command_.get_firstCommand();
			type = (Integer) command_.get_secondCommand();
		}

		else {
			command = (REMOCONCODE) command_.get_thirdCommand();
			type = (Integer) command_.get_secondCommand();
		}

		WLog.d(LOG_TAG, " _isAuto: " + _isAuto, false);
		if (isNotAuto_) {
			// A release ends the press: the type is reset to 0 and the normal send is skipped.
			if (sendCommandOnlyRelease(command, _previousRemoconType)) {
				WLog.d(LOG_TAG, " OnlyRelease: " + command, false);
				_previousRemoconType = 0;
				return;
			}
			if (!isCancel_) {
				type = 0;
				_actionProvider.sendRemocon(command, type);
				WLog.d(LOG_TAG, " normal: " + command, false);
			}
		} else {
			if (_isAuto) {
				// If _isAuto was cleared between the loop check and here, the else branch only
				// logs and nothing is sent.
				type = 2;// Auto
				_previousRemoconType = type;
				_actionProvider.sendRemocon(command, type, 100);
			} else
				WLog.d(LOG_TAG, " not auto: " + command, false);
		}
		_previousRemoconType = type;
	}

	/**
	 * Sends a type 3 release only when the given type is 2, and reports whether it did, so callers
	 * can skip their own send.
	 */
	private boolean sendCommandOnlyRelease(REMOCONCODE remoconcode_, Integer type) {
		boolean isReleased = false;
		WLog.d(LOG_TAG, "sendCommandOnlyRelease tab, type:" + type);
		if (type == 2) {
			_actionProvider.sendRemocon(remoconcode_, 3);
			WLog.d(LOG_TAG, "Release " + remoconcode_);
			isReleased = true;
		}
		return isReleased;
	}

}
