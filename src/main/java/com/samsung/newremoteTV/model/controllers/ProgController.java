/*
 * Turns vertical swipes on the channel panel into channel up and down remote commands, and plays
 * arrow animations for them. A touch down records the start point and time and starts a 400 ms
 * fling window. Moves add up a drag path locked to one axis; for slow drags that path is cut into
 * sectors by the user's sensitivity setting. A fling inside the window sends a single step
 * instead. Each step broadcasts an animation event, which onEvent turns into a throttled arrow
 * animation, and queues a key press on the serial AsyncTask executor; touch up or fling then
 * queues a release on that same executor. Sending is synchronized and remembers the held
 * direction, so changing direction releases the previous key first.
 */
package com.samsung.newremoteTV.model.controllers;

import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;

import com.samsung.newremoteTV.AnimationData;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.doteAnimation.TileAnimation;
import com.samsung.newremoteTV.doteAnimation.TileAnimationView;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class ProgController extends TabController implements TabHost.TabContentFactory, IEvents {
	private static final String LOG_TAG = "ProgController";

	/**
	 * Pixel margin for the slow-drag test in onTouchMove: the distance travelled minus 2.5 px per
	 * elapsed ms must fall below minus this value.
	 */
	private final float _tresholdPixel = 200;
	private TileAnimationView _tileAnimationViewAnimation;
	private boolean inMain = false;
	private boolean isPlayed = false;
	
	public static final int PROG_UP = 0;
	public static final int PROG_DOWN = 1;
	public static final int PROG_NOTYET = -1;
	
	/**
	 * A touch whose raw Y is less than this many pixels below the view's top, or below its bottom,
	 * marks the gesture out of bounds and blocks every switch until the next touch down.
	 */
	private static final int UPPER_TOUCH_EDGE = 190;
	
	/**
	 * Direction of the key press last sent and not yet released; PROG_NOTYET while nothing is
	 * held.
	 */
	private int _spinDirection = PROG_NOTYET;
	
	private CommandTimer _commandTimer;

	private static boolean isPlaying_animation = false;
	
	private static boolean isPlaying_animation_Up = false;
	private static boolean isPlaying_animation_Down = false;
	
	static final int animationTimeout = 400;
	/**
	 * Last play time in ms for each animation type, indexed by enum ordinal, so the type enum can
	 * have at most 12 constants; shared by all instances.
	 */
	static long[] animationStartTime = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0 ,0, 0};

	/**
	 * Started on each touch down and sleeps animationTimeout ms; a fling counts only while this
	 * task is still unfinished.
	 */
	private AsyncTask<Integer,Integer,Integer> _flingTime;

	Hashtable<String, REMOCONCODE> _behavior;

	SettingsProvider _settingsProvider;

	private int _sensivityX;
	private int _sensivityY;
	private boolean _isFirstMove;
	private float mPreviousX;
	private float mPreviousY;
	private float _firstCoordX;
	private float _firstCoordY;
	private float _firstTime;
	private boolean _isOutofBonds;
	private boolean _isFistkeysent = false;
	private boolean _isTouchDownOccurred;
	private boolean _isHorizontal;
	private int _prev_remainderX;
	private int _prev_remainderY;
	private int _dragpathX;
	private int _dragpathY;
	private float _dx;
	private float _dy;

	Button _smartHubButtonView;

	/**
	 * The layout must hold a TileAnimationView with id prog_panel, or the cast throws or the
	 * offset calls hit null.
	 */
	public ProgController(ViewGroup mainViewContainer, View view,
						  EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider, Hashtable<String, REMOCONCODE> gestureBehavior) {
		super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);

		_behavior = gestureBehavior;
		_settings = settingsProvider;
		
		_tileAnimationViewAnimation = (TileAnimationView) _view
				.findViewById(R.id.prog_panel);

		_tileAnimationViewAnimation.set_tilesXOffset(-6);
		_tileAnimationViewAnimation.set_tilesYOffset(5);
	}

	/**
	 * Returns the same panel view for every tag.
	 */
	public View createTabContent(String tag) {
		return _view;
	}

	/**
	 * Runs sendCommand off the UI thread; sendDirection runs it on SERIAL_EXECUTOR, so presses and
	 * queued releases go out in queue order.
	 */
	private class CommandTimer extends AsyncTask<Integer, Integer, Long> {

		@Override
		protected Long doInBackground(Integer... direction) {
			sendCommand(direction[0]);

			return 0L;
		}
	};

	/**
	 * The first move fixes the axis from its ratio, e.g. 30 px right and 10 px down gives 3, so
	 * only X deltas count. With no Y change the ratio is infinite and counts as horizontal; a zero
	 * move gives NaN and counts as vertical. The first move adds nothing to the path. Slow means
	 * distance minus 2.5 × elapsed ms is below -200, e.g. 100 px after 200 ms gives -400.
	 */
	@Override
	public boolean onTouchMove(MotionEvent event) {
		if (!_view.isShown())
			return false;

		int[] location = new int[2];
		_view.getLocationOnScreen(location);
		if (event.getRawY() > location[1] + _view.getHeight()
				|| event.getRawY() < location[1] + UPPER_TOUCH_EDGE) {
			_isOutofBonds = true;
		}

		// A move with no prior down, such as after onTouchUp cleared the flag, starts a new
		// gesture here so the start point, window and sensitivities get set.
		if (!_isTouchDownOccurred)
			onTouchDown(event);
		
		final float x = event.getRawX();
		final float y = event.getRawY();
		final float ratio;

		ratio = Math.abs((x - mPreviousX) / (y - mPreviousY));
		if (_isFirstMove) {
			_isHorizontal = ratio >= 1.0f; // If the drag is breaking the 45deg
											// line, it is a horizontal drag.
		}

		_dx = !_isFirstMove ? x - mPreviousX : 0;
		_dy = !_isFirstMove ? y - mPreviousY : 0;
		_isFirstMove = false;
		_dx = _isHorizontal ? _dx : 0;
		_dy = _isHorizontal ? 0 : _dy;
		
		// Compound assignment narrows the float sum to int, truncating it toward zero.
		_dragpathX += _dx;
		_dragpathY += _dy;
	
		float delta_T = event.getEventTime() - _firstTime;
		float dx = event.getRawX() - _firstCoordX;
		float dy = event.getRawY() - _firstCoordY;
		float a = (float) (Math.sqrt(dx * dx + dy * dy) - 2.5 * delta_T);
		if (a < -_tresholdPixel) {
			perform_switch(_dragpathX, _dragpathY);
		}
		mPreviousX = x;
		mPreviousY = y;
		return true;
	}

	/**
	 * Clears the previous point and the first-move flag so the next gesture picks a new axis, and
	 * queues the release of any held key.
	 */
	@Override
	public boolean onTouchUp(MotionEvent event) {
		if (!_view.isShown())
			return false;

		int[] location = new int[2];
		_view.getLocationOnScreen(location);

		mPreviousX = 0;
		mPreviousY = 0;
		_isFirstMove = true;
		_isTouchDownOccurred = false;
		postRelease();
		return true;
	}
	
	/**
	 * Steps only while the fling window is still running. The same speed measure a as in
	 * onTouchMove picks a normal switch for -200 < a < 50 and a strong one for a > 50; a of
	 * exactly 50, or of -200 or less, sends nothing. In every case the window is cancelled and a
	 * release is queued.
	 */
	@Override
	public boolean onTouchFling(MotionEvent event, float velocityX, float velocityY, int velocity) {
		if (!_view.isShown())
			return false;

		float delta_T = event.getEventTime() - _firstTime;
		float dx = event.getRawX() - _firstCoordX;
		float dy = event.getRawY() - _firstCoordY;
		mPreviousX = 0;
		mPreviousY = 0;
		float a = (float) (Math.sqrt(dx * dx + dy * dy) - 2.5 * delta_T);
		
		if (_flingTime != null
				&& _flingTime.getStatus() != AsyncTask.Status.FINISHED) {
			if (a < 50 && a > -200) {
				perform_switch(velocityX, velocityY);
				
			} else if (a > 50) {
				perform_strong_switch(velocityX, velocityY);
			}
		}
		if (_flingTime != null) {
			_flingTime.cancel(true);
		}
		
		mPreviousX = 0;
		mPreviousY = 0;
		_isFirstMove = true;
		_isTouchDownOccurred = false;
		postRelease();
		return true;
	}

	/**
	 * North arrows are drawn at y 140 and south arrows at y 180, both at the holder's centre plus
	 * 20 px; the animation event is broadcast before the press is queued.
	 */
	private void sendDirection(int direction) {
		
		if(direction == ProgController.PROG_UP) {
			final float x = _view.findViewById(R.id.prog_move_holder).getWidth()/2 + 20;
			final float y = 140;
			broadcastEvent(new Args<Object, AnimationData>(this , 13414, new AnimationData(x, y, TileAnimation.AnimationType.NorthArrows)));
		}
		if(direction == ProgController.PROG_DOWN) {

			final float x = _view.findViewById(R.id.prog_move_holder).getWidth()/2 + 20;
			final float y = 180;
			broadcastEvent(new Args<Object, AnimationData>(this , 13414, new AnimationData(x, y, TileAnimation.AnimationType.SouthArrows)));
		}

		new CommandTimer().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, direction);
	}

	/**
	 * Sends one step for a fling that is mostly vertical, with positive Y velocity meaning down;
	 * mostly horizontal or out-of-bounds gestures send nothing.
	 */
	private void perform_strong_switch(float velocityX, float velocityY) {
		if (!_isOutofBonds) {
			if (Math.abs(velocityX) < Math.abs(velocityY)) {
				_commandTimer = new CommandTimer();
				if (velocityY > 0) {
					WLog.d("FLICK", "STRONG_DOWN");

					sendDirection(ProgController.PROG_DOWN);
				} else {
					WLog.d("FLICK", "STRONG_UP");
				sendDirection(ProgController.PROG_UP);
				}
				_isFistkeysent = true;
			}
		}
	}

	/**
	 * Reads the left-right and up-down sensitivities on every touch down, so a settings change
	 * takes effect from the next touch.
	 */
	@Override
	public boolean onTouchDown(MotionEvent event) {
		if (!_view.isShown())
			return false;

		_isOutofBonds = false;

		_firstCoordX = event.getRawX();
		_firstCoordY = event.getRawY();
		_firstTime = event.getEventTime();
		mPreviousX = event.getRawX();
		mPreviousY = event.getRawY();
		// Runs for the fling window; a fling that arrives while it is still running switches the channel
		_flingTime = new AsyncTask<Integer, Integer, Integer>() {
			@Override
			protected Integer doInBackground(Integer... params) {
				try {
					Thread.sleep(params[0]);
				} catch (InterruptedException e) {
					Log.d(LOG_TAG, "InterruptedException");
				}
				return null;
			}
		};
		_flingTime.execute(animationTimeout);
			
		_sensivityX = _settings.getPosition_TS_LR();
		_sensivityY = _settings.getPosition_TS_UD();

		_isTouchDownOccurred = true;
		_isFistkeysent = false;
		return true;
	}

	/**
	 * Integer division by the sensitivity, which must be nonzero, gives the sector; each change of
	 * Y sector sends one step. With sensitivity 50, a path of 120 gives sector 2, and if the
	 * stored sector was 1 that sends DOWN. Division truncates toward zero, so sector 0 spans -49
	 * to 49. The first call only creates the timer and stores the sectors; X sectors are stored
	 * but never decide a direction.
	 */
	private void perform_switch(int angleX, int angleY) {
		if (!_isOutofBonds) {
			int sector_numberX = angleX / _sensivityX;
			int sector_numberY = angleY / _sensivityY;
			
			if (_commandTimer == null)
				_commandTimer = new CommandTimer();
			else if (_commandTimer.getStatus() == AsyncTask.Status.RUNNING) {
				_prev_remainderX = sector_numberX;
				_prev_remainderY = sector_numberY;
				return;
			} else {
				_commandTimer = new CommandTimer();
				if (sector_numberY != _prev_remainderY) {
					if (sector_numberY - _prev_remainderY > 0) {
						
						sendDirection(ProgController.PROG_DOWN);
					} else {	
					
						sendDirection(ProgController.PROG_UP);
					}
					_isFistkeysent = true;
				}
			}

			_prev_remainderX = sector_numberX;
			_prev_remainderY = sector_numberY;
		}
	}

	/**
	 * Same mostly-vertical test and direction rule as perform_strong_switch, used for flings of
	 * moderate speed.
	 */
	private void perform_switch(float velocityX, float velocityY) {
		if (!_isOutofBonds) {
			if (Math.abs(velocityX) < Math.abs(velocityY)) {
				_commandTimer = new CommandTimer();
				if (velocityY > 0) {
					WLog.d("FLICK", "DOWN");

					sendDirection(ProgController.PROG_DOWN);
				} else {
					WLog.d("FLICK", "UP");

					sendDirection(ProgController.PROG_UP);
				}
				_isFistkeysent = true;
			}
		}
	}

	/**
	 * Sends the press with argument 2, whereas the release path uses 3. If the direction differs
	 * from the held one, the held key is released first; repeated steps in one direction send more
	 * presses with no release between them. Being synchronized with sendCommandOnlyRelease, a
	 * press and a release never overlap.
	 */
	private synchronized void sendCommand(int direction) {
		if (_spinDirection != direction) {
			sendCommandOnlyRelease();
			_spinDirection = direction;
		}
		if (null != _behavior) {
			switch (direction) {
				case PROG_UP:
					_actionProvider.sendRemocon(_behavior
							.get("CHUP"),
							2);
					
					WLog.d("SSEO_SendRemocon", "ProgUP");

					break;
				case PROG_DOWN:
					_actionProvider.sendRemocon(_behavior
							.get("CHDOWN"),
							2);
					
					WLog.d("SSEO_SendRemocon", "ProgDOWN");

					break;
				default:
					break;
			}
		}
	}

	/**
	 * Uses the executor that CommandTimer runs on, so the release follows every press this gesture
	 * already queued.
	 */
	private void postRelease() {
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				sendCommandOnlyRelease();
			}
		});
	}

	/**
	 * After sending, the direction resets to PROG_NOTYET, so a second call sends nothing.
	 */
	private synchronized void sendCommandOnlyRelease() {
		WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease");
		if (_behavior != null)
		switch (_spinDirection) {
			case PROG_UP:
				_actionProvider.sendRemocon(_behavior
						.get("CHUP"),
						3);
				WLog.d("SSEO_SendRemocon", "Release ProgUP");
				break;
			case PROG_DOWN:
				_actionProvider.sendRemocon(_behavior
						.get("CHDOWN"),
						3);
				WLog.d("SSEO_SendRemocon", "Release ProgDOWN");
				break;
			default:
				break;
		}
		_spinDirection = PROG_NOTYET;
	}



	/**
	 * Takes the animation event id that sendDirection broadcasts; every other id goes to the base
	 * class.
	 */
	public boolean onEvent(Args<?, ?> eventData) {
		switch (eventData._eventID) {
			case 13414:
				Args<Object, AnimationData> args = (Args<Object, AnimationData>) eventData;
				playLiteDoteAnimation(args._data);
				return true;

		}
		return super.onEvent(eventData);
	}

	/**
	 * The view's background must be a TransitionDrawable or the cast throws. The view fades in
	 * over showMoment ms and is hidden 50 ms later. new Handler() binds to the calling thread's
	 * Looper, so this must run on such a thread.
	 */
	private void postAnimationButtonshow(final int resId, final int showMoment) {
		_view.findViewById(resId).setVisibility(View.VISIBLE);
		((TransitionDrawable) _view.findViewById(resId).getBackground()).resetTransition();		
		((TransitionDrawable) _view.findViewById(resId).getBackground()).startTransition(showMoment);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				_view.findViewById(resId).setVisibility(View.GONE);
			};
		}, showMoment + 50);
	}

	
	/**
	 * Circle plays at once; every other type is throttled to one play per animationTimeout ms,
	 * e.g. a North arrow 300 ms after the last one is dropped. A type that passes the check resets
	 * its time and clears the current animation, but only North and South arrows are then played.
	 */
	private void playLiteDoteAnimation(AnimationData animationData) {
		if (animationData != null) {
			if (animationData.get_type() == TileAnimation.AnimationType.Circle) {
				_tileAnimationViewAnimation.playAnimation(
						animationData.get_x(),
						animationData.get_y(), animationData.get_type());
			} else {
				long nanotime = System.currentTimeMillis()
						- animationStartTime[animationData.get_type().ordinal()];
				if (nanotime >= animationTimeout) {
					animationStartTime[animationData.get_type().ordinal()] = System
							.currentTimeMillis();

					WLog.d("Send PlayAnimation", " x: "
							+ animationData.get_x() + " y: "
							+ animationData.get_y() + " type: "
							+ animationData.get_type());

					clearAnimations();

					switch (animationData.get_type()) {
				
						case NorthArrows: {

							_tileAnimationViewAnimation.playAnimation(
									animationData.get_x(),
									animationData.get_y(),
									animationData.get_type());
							break;
						}
						case SouthArrows: {

							_tileAnimationViewAnimation.playAnimation(
									animationData.get_x(),
									animationData.get_y(),
									animationData.get_type());
							break;
						}
						default:
							break;
					}
				}
			}
		}
	}

	private void clearAnimation(TileAnimationView animationHolder) {
		animationHolder.clearAnimation();
	}

	private void clearAnimations() {
		clearAnimation(_tileAnimationViewAnimation);
	}

	
	/**
	 * The horizontal line across the holder's middle is posted with delay 0, so it runs on the
	 * next message-loop pass; the vertical line at the holder's centre plus 20 px follows 464 ms
	 * later.
	 */
	private void playLiteCueAnimation() {
		
		isPlayed = true;
		new Handler().postDelayed(new Runnable() {
			public void run() {
				final float x = 0;
				final float y = _view.findViewById(R.id.prog_move_holder)
						.getHeight() / 2;
				_tileAnimationViewAnimation.playAnimation(x, y,
						TileAnimation.AnimationType.HLine);
			};
		}, 0);
		new Handler().postDelayed(new Runnable() {
			public void run() {

				final float x = _view.findViewById(R.id.prog_move_holder)
						.getWidth() / 2 + 20;
				final float y = 40;
				_tileAnimationViewAnimation.playAnimation(x, y,
						TileAnimation.AnimationType.VLine);
			};
		}, 464);
	}
}
