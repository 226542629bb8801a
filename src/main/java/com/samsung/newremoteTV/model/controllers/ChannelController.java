/*
 * Turns drags and flings on the channel/volume panel into remote key presses, and plays tile and
 * button-press animations for them. A touch down records the start point and starts a 400 ms
 * window task. A move past a clamped threshold, or a fling inside that window, picks one of four
 * directions and hands it to a CommandTimer task. The task calls sendCommand, which releases any
 * held key when the direction changes, broadcasts an animation event and sends the press; touch up
 * and the end of a fling send the release. _spinDirection links each press to its release, and
 * both methods that change it are synchronized.
 */
package com.samsung.newremoteTV.model.controllers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.samsung.newremoteTV.AnimationData;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.doteAnimation.TileAnimation;
import com.samsung.newremoteTV.doteAnimation.TileAnimationView;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class ChannelController extends TabController implements
		TabHost.TabContentFactory, IEvents {

	private static final String LOG_TAG = "ChannelController";
	private boolean _isFirstMove;
	private float mPreviousX;
	private float mPreviousY;

	private float _dx, _dy;
	private float _firstCoordX, _firstCoordY;
	private float _firstTime;
	private boolean _isTouchDownOccurred;
	private CommandTimer _commandTimer;
	private boolean _isHorizontal;
	private int _dragpathX, _dragpathY;
	private int _sensivityX, _sensivityY;
	private int _prev_remainderX, _prev_remainderY;
	/**
	 * Raw-Y band, in pixels below the top of the view, where a move marks the gesture out of
	 * bounds so that flings are ignored; e.g. with the view at y=100, a move with raw Y under 290
	 * sets _isOutofBonds.
	 */
	private static final int UPPER_TOUCH_EDGE = 190;
	/**
	 * Window task started on each touch down; while its status is not FINISHED, a fling may still
	 * switch channel or volume.
	 */
	private AsyncTask<Integer, Integer, Integer> _flingTime;

	private boolean _isOutofBonds;

	/**
	 * Direction codes passed to CommandTimer and kept in _spinDirection; SPIN_NOTYET means no key
	 * is held, so a release sends nothing.
	 */
	public static final int SPIN_NOTYET = -1;
	public static final int SPIN_UP = 0;
	public static final int SPIN_DOWN = 1;
	public static final int SPIN_LEFT = 2;
	public static final int SPIN_RIGHT = 3;
	
	/**
	 * Set once a fling has queued a key; onTouchFling then leaves the release to that CommandTimer
	 * instead of sending it at once.
	 */
	private boolean _isFistkeysent = false;
	

	private boolean inMain = false;

	private boolean isPlayed = false;

	/**
	 * Maps the names CHUP, CHDOWN, VOLUP and VOLDOWN to remote codes; when null, no press or
	 * release is sent, but sendDirection still broadcasts the animation.
	 */
	private Hashtable<String, REMOCONCODE> _behavior;

	private TileAnimationView _tileAnimationViewAnimation;
	private static boolean isPlaying_animation = false;
	private static boolean isPlaying_animation_Up = false;
	private static boolean isPlaying_animation_Down = false;
	private static boolean isPlaying_animation_Left = false;
	private static boolean isPlaying_animation_Right = false;
	static final int animationTimeout = 400;
	/**
	 * Last start time for each animation type, indexed by the type's ordinal, used to drop repeats
	 * that come within animationTimeout.
	 */
	static long[] animationStartTime = new long[]{0,0,0,0,0,0,0,0,0,0,0,0};

	private int _spinDirection = SPIN_NOTYET;
	/**
	 * Count of live instances across all controllers, raised in the constructor, lowered in
	 * finalize and written to the log.
	 */
	private static int counter = 0;
	
	Bitmap bg;
	BitmapFactory.Options options = new BitmapFactory.Options();
	TextAndButtonView _smartHubButtonView;
		
	public ChannelController(ViewGroup mainViewcontainer, View view,
			EventProvider eventProvider, IActionProvider actionProvider,
			GestureProvider gestureprovider,
			SettingsProvider settingsProvider,
			Hashtable<String, REMOCONCODE> gestureBehavior) {
		super(mainViewcontainer, view, eventProvider, actionProvider,
				gestureprovider, settingsProvider);
		options.inPreferredConfig=Bitmap.Config.RGB_565;
		_spinDirection = SPIN_NOTYET;

		_behavior = gestureBehavior;

		setButtonsListeners();
		_tileAnimationViewAnimation   = (TileAnimationView) _view.findViewById(R.id.ch_vol_panel);
				
		_tileAnimationViewAnimation.set_tilesXOffset(-6);
		_tileAnimationViewAnimation.set_tilesYOffset(5);
		counter++;
		WLog.d(LOG_TAG, " created. Number of instances : " + counter);
	}

	/**
	 * Lowers the shared instance count when the object is collected, so the logged number follows
	 * garbage collection timing.
	 */
	@Override
	protected void finalize() throws Throwable {
		counter--;
		WLog.d(LOG_TAG, " deleted. Number of instances : " + counter);

		super.finalize();
	}

	/**
	 * Every tab tag gets the same pre-built view.
	 */
	@Override
	public View createTabContent(String tag) {
		return _view;
	}

	@Override
	public boolean onTouchMove(MotionEvent me) {

		// Per-axis drag thresholds from settings, clamped to 10..200 px; e.g. a stored 5 becomes
		// 10 and a stored 250 becomes 200.
		int threshold_x = _settings.getPosition_TS_LR();
		int threshold_y = _settings.getPosition_TS_UD();

		threshold_x = Math.max(10, Math.min(200, threshold_x));
		threshold_y = Math.max(10, Math.min(200, threshold_y));

		if (!_view.isShown())
			return false;

		int[] location = new int[2];
		_view.getLocationOnScreen(location);

		if ((me.getRawY() > location[1] + _view.getHeight())
				|| (me.getRawY() < location[1] + UPPER_TOUCH_EDGE)) {
			_isOutofBonds = true;
		}

		if (!_isTouchDownOccurred)
			onTouchDown(me);

		float x = me.getRawX();
		float y = me.getRawY();

		// Deltas are measured from the last point that fired a command, not from the last move
		// event, so slow drags add up until they pass the threshold; e.g. with threshold 40, moves
		// of 15 px each fire on the third move (45 px).
		_dx = _isFirstMove ? 0 : x - mPreviousX;
		_dy = _isFirstMove ? 0 : y - mPreviousY;

		_isFirstMove = false;
		WLog.d("SSEO_DRA", "ChannelController::onTouchMove ", false);


		if ((Math.abs(_dx) > threshold_x) || (Math.abs(_dy) > threshold_y)) {

			// The vertical axis wins when |dy| >= |dx|, giving channel down/up; otherwise volume
			// right/left. If dx is 0 the ratio is infinite and counts as vertical.
			_isHorizontal = (Math.abs(_dy / _dx) >= 1.0f);

			// A new task for each step; each one sends one press for the chosen direction.
			_commandTimer = new CommandTimer();
			if (_isHorizontal) {
				if (_dy > 0) {
					WLog.d("SSEO_DRAG","ChannelController::onTouchMove (down)", false);					
					_commandTimer.execute(SPIN_DOWN);
				} else {
					WLog.d("SSEO_DRAG","ChannelController::onTouchMove (up)", false);											
					_commandTimer.execute(SPIN_UP);
				}
			} else {
				if (_dx > 0) {
					WLog.d("SSEO_DRAG","ChannelController::onTouchMove (right)", false);											
					_commandTimer.execute(SPIN_RIGHT);
				} else {
					WLog.d("SSEO_DRAG","ChannelController::onTouchMove (left)", false);											
					_commandTimer.execute(SPIN_LEFT);
				}
			}

			mPreviousX = x;
			mPreviousY = y;
		}
		return true;
	}

	@Override
	public boolean onTouchUp(MotionEvent me) {
		// A finger lift releases whatever key is held, whether a drag or a fling started it.
		if (!_view.isShown())
			return false;

		sendCommandOnlyRelease();
		return true;
	}

	@Override
	public boolean onTouchFling(MotionEvent me, float velocityX,
			float velocityY, int numberOfTouches) {

		if (!_view.isShown())
			return false;

		// Fling score = straight distance from the touch-down point minus 2.5 px per ms elapsed.
		// E.g. 200 px in 80 ms scores 0 and gives a normal switch; 400 px in 100 ms scores 150 and
		// gives a strong switch; exactly 50, or -200 and below, gives neither.
		float delta_T = me.getEventTime() - _firstTime;
		float delta_X = me.getRawX() - _firstCoordX;
		float delta_Y = me.getRawY() - _firstCoordY;

		mPreviousX = 0;
		mPreviousY = 0;
		float action = (float) (Math.sqrt(delta_X * delta_X + delta_Y * delta_Y) - 2.5 * delta_T);

		// Flings count only while the window from onTouchDown is still running, about 400 ms after
		// the down.
		if (_flingTime != null
				&& _flingTime.getStatus() != AsyncTask.Status.FINISHED) {
			if (action < 50 && action > -200) {

				perform_switch(velocityX, velocityY);

			}

			else if (action > 50) {
				perform_strong_switch(velocityX, velocityY);
			}
		}

		// Cancelling interrupts the window's sleep; the gesture state below is then reset so that
		// the next down or move starts fresh.
		if (_flingTime != null) {
			_flingTime.cancel(true);
		}

		mPreviousX = 0;
		mPreviousY = 0;
		_isFirstMove = true;
		_isTouchDownOccurred = false;
		// If a fling just queued a press, its release is sent from that task's onPostExecute,
		// after the press, so the release cannot overtake it; otherwise the held key is released
		// now.
		if (_isFistkeysent && _commandTimer != null) {
			_commandTimer._releaseWhenDone = true;
		} else {
			sendCommandOnlyRelease();
		}
		
		return true;
	}

	/**
	 * Sends the same commands as perform_switch and differs only in the log tag; when |velocityX|
	 * equals |velocityY|, neither branch runs and nothing is sent.
	 */
	private void perform_strong_switch(float velocityX, float velocityY) {
		if (!_isOutofBonds) {
			if (Math.abs(velocityX) > Math.abs(velocityY)) {

				_commandTimer = new CommandTimer();
				if (velocityX > 0) {
					WLog.d("FLICK", "STRONG_RIGHT", false);
					
					_commandTimer.execute(SPIN_RIGHT);
				} else {
					WLog.d("FLICK", "STRONG_LEFT", false);

					_commandTimer.execute(SPIN_LEFT);
				}
				_isFistkeysent = true;		
			}

			if (Math.abs(velocityX) < Math.abs(velocityY)) {

				_commandTimer = new CommandTimer();
				if (velocityY > 0) {
					WLog.d("FLICK", "STRONG_DOWN", false);					
					_commandTimer.execute(SPIN_DOWN);
				} else {
					WLog.d("FLICK", "STRONG_UP", false);						
					_commandTimer.execute(SPIN_UP);
				}
				_isFistkeysent = true;				
			}

		}
	}

	@Override
	public boolean onTouchDown(MotionEvent me) {
		if (!_view.isShown())
			return false;

		// Clears the out-of-bounds flag for the new gesture; only a later move can set it again.
		_isOutofBonds = false;
		WLog.d("bounds check", "out of bounds = " + _isOutofBonds, false);

		_firstCoordX = me.getRawX();
		_firstCoordY = me.getRawY();
		_firstTime = me.getEventTime();

		mPreviousX = me.getRawX();
		mPreviousY = me.getRawY();

		// Runs for animationTimeout ms; a fling before it finishes counts as a switch
		_flingTime = new AsyncTask<Integer, Integer, Integer>() {

			@Override
			protected Integer doInBackground(Integer... pause) {
				try {
					// cancel(true) in onTouchFling interrupts this sleep; the exception is logged
					// and the task ends.
					Thread.sleep(pause[0]);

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
		// No fling key has been sent yet in this gesture.
		_isFistkeysent = false;		
		return true;
	}

	/**
	 * Follows the dominant velocity axis: horizontal gives volume right/left, vertical gives
	 * channel down/up. Nothing is sent when the gesture went out of bounds or both speeds are
	 * equal.
	 */
	private void perform_switch(float velocityX, float velocityY) {

		if (!_isOutofBonds) {
			if (Math.abs(velocityX) > Math.abs(velocityY)) {

				_commandTimer = new CommandTimer();
				if (velocityX > 0) {
					WLog.d("FLICK", "RIGHT", false);				
					_commandTimer.execute(SPIN_RIGHT);
				} else {
					WLog.d("FLICK", "LEFT", false);
					_commandTimer.execute(SPIN_LEFT);
				}
				_isFistkeysent = true;				
			}

			if (Math.abs(velocityX) < Math.abs(velocityY)) {

				_commandTimer = new CommandTimer();
				if (velocityY > 0) {
					WLog.d("FLICK", "DOWN", false);		
					_commandTimer.execute(SPIN_DOWN);
				} else {
					WLog.d("FLICK", "UP", false);						
					_commandTimer.execute(SPIN_UP);
				}
				_isFistkeysent = true;				
			}
		}
	}

	/**
	 * Runs one direction on a background thread so that the remote send stays off the UI thread;
	 * onPostExecute runs on the UI thread and can add the release afterwards.
	 */
	private class CommandTimer extends AsyncTask<Integer, Integer, Long> {

		private boolean _releaseWhenDone = false;

		@Override
		protected Long doInBackground(Integer... params) {

			// An inherited _isButtonPressed flag swallows the next command once: the flag is
			// cleared and nothing is sent.
			if (_isButtonPressed) {
				_isButtonPressed = false;
			} else {
				sendCommand(params[0]);
			}

			return 0l;
		}

		@Override
		protected void onPostExecute(Long result) {
			if (_releaseWhenDone) {
				sendCommandOnlyRelease();
			}
		}
	}

	/**
	 * Synchronized with sendCommandOnlyRelease because presses run on task threads while releases
	 * come from the UI thread. E.g. holding up and then dragging right sends the CHUP release,
	 * then the Crosses animation event, then a VOLUP press.
	 */
	private synchronized void sendCommand(int direction) {
				
		if (_spinDirection != direction) {
			sendCommandOnlyRelease();
			_spinDirection = direction;
		} 
		
		sendDirection(direction);
		
		if (_behavior != null)
		switch (direction) {
		case SPIN_UP:
			// Presses are sent with mode 2; the release path in sendCommandOnlyRelease sends the
			// same key with 3.
			_actionProvider.sendRemocon(_behavior.get("CHUP"), 2);
			WLog.d("SSEO_SendRemocon", "CHUP", false);			
			break;
		case SPIN_DOWN:
			_actionProvider.sendRemocon(_behavior.get("CHDOWN"), 2);
			WLog.d("SSEO_SendRemocon", "CHDOWN", false);						
			break;
		case SPIN_LEFT:
			_actionProvider.sendRemocon(_behavior.get("VOLDOWN"), 2);
			WLog.d("SSEO_SendRemocon", "VOLDOWN", false);						
			break;
		case SPIN_RIGHT:
			_actionProvider.sendRemocon(_behavior.get("VOLUP"), 2);
			WLog.d("SSEO_SendRemocon", "VOLUP", false);			
			break;
		}

	}

	private synchronized void sendCommandOnlyRelease() {
		WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease", false);		
		
		
		// With no key held (SPIN_NOTYET), no case matches and only the reset below happens, so a
		// repeated release sends nothing.
		if (_behavior != null)
		switch (_spinDirection) {
		case SPIN_UP:
			_actionProvider.sendRemocon(_behavior.get("CHUP"), 3);
			WLog.d("SSEO_SendRemocon", "Release CHUP", false);			
			break;
		case SPIN_DOWN:
			_actionProvider.sendRemocon(_behavior.get("CHDOWN"), 3);
			WLog.d("SSEO_SendRemocon", "Release CHDOWN", false);						
			break;
		case SPIN_LEFT:
			_actionProvider.sendRemocon(_behavior.get("VOLDOWN"), 3);
			WLog.d("SSEO_SendRemocon", "Release VOLDOWN", false);						
			break;
		case SPIN_RIGHT:
			_actionProvider.sendRemocon(_behavior.get("VOLUP"), 3);
			WLog.d("SSEO_SendRemocon", "Release VOLUP", false);						
			break;
		}

		_spinDirection = SPIN_NOTYET;
	}

	/**
	 * Broadcasts event 13412 with the AnimationData for the direction. For up and down, x is the
	 * holder's centre plus 20 px; for left and right, y is the holder's vertical centre, minus 60
	 * for left. E.g. a 400 px wide holder gives x = 220.
	 */
	private void sendDirection(int spinDirection) {
		if (spinDirection == SPIN_UP) {
			float x = _view.findViewById(R.id.ch_vol_move_holder).getWidth()/2
					+ 20;
			broadcastEvent(new Args<Object, Object>(this, 13412,	
					new AnimationData(x, 100, TileAnimation.AnimationType.NorthArrows)));
						
		}

		if (spinDirection == SPIN_DOWN) {
			float x = _view.findViewById(R.id.ch_vol_move_holder).getWidth()/2
					+ 20;
			broadcastEvent(new Args<Object, Object>(this, 13412,
					new AnimationData(x, 140, TileAnimation.AnimationType.SouthArrows)));
		}
		if (spinDirection == SPIN_LEFT) {
			float y = _view.findViewById(R.id.ch_vol_move_holder).getHeight()/2 - 60;
			broadcastEvent(new Args<Object, Object>(this, 13412,
					new AnimationData(340, y, TileAnimation.AnimationType.Lines)));
		}
		if (spinDirection == SPIN_RIGHT) {
			float y = _view.findViewById(R.id.ch_vol_move_holder).getHeight()/2;
			broadcastEvent(new Args<Object, Object>(
					this,
					13412,		
					new AnimationData(180, y, TileAnimation.AnimationType.Crosses)));
		}
	}


	/**
	 * Each spinner button gets the inherited listener for continuous sending.
	 */
	public void setButtonsListeners() {
		defineButtonContinuouslySendingListener(R.id.tv_chvol_spinner_up_btn);
		defineButtonContinuouslySendingListener(R.id.tv_chvol_spinner_down_btn);
		defineButtonContinuouslySendingListener(R.id.tv_chvol_spinner_plus_btn);
		defineButtonContinuouslySendingListener(R.id.tv_chvol_spinner_minus_btn);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean onEvent(Args<?, ?> args) {
		switch (args._eventID) {

		// Animation requests built by sendDirection arrive here.
		case 13412:
			playLiteDoteAnimation((AnimationData) args._data);
			return true;

		
		case 13361:

			if (((String) args._data).equalsIgnoreCase("channel")) {
				if (inMain) {
					
				}
			}

			return true;

		case 13316:
			return true;
		// The cue animation plays on the first such event only; later ones only set inMain.
		case 13315:
			if (!isPlayed) {
				playLiteCueAnimation();
				isPlayed = true;
			}
			inMain = true;
			return true;

		// This event is reported as not handled; the other listed ids are consumed with no action.
		case 13336:

			return false;
			
		case 13344:
			
			return true;
			
		case 13345:
			
			return true;
			
		default:
			return super.onEvent(args);
		}

	}
	

	private void playLiteDoteAnimation(AnimationData data) {

		if (data == null) {
			return;
		}

		// Circle skips both the per-type throttle and the clearing of the current animation.
		if (data.get_type() == TileAnimation.AnimationType.Circle) {
			_tileAnimationViewAnimation.playAnimation(data.get_x(),
					data.get_y(), data.get_type());
			
		} else if (System.currentTimeMillis()
				- animationStartTime[data.get_type().ordinal()] >= animationTimeout) {

			
			// Throttle: each type plays at most once per animationTimeout; e.g. Lines at t=1000 ms
			// blocks Lines until t=1400, while other types can still play.
			animationStartTime[data.get_type().ordinal()] = System
					.currentTimeMillis();
			WLog.d("Send PlayAnimation", " x: " + data.get_x()
					+ " y: " + data.get_y() + " type: "
					+ data.get_type(), false);

			// Stops the current tile animation before the new one starts.
			clearAnimations();
			
			switch (data.get_type()) {
			
			case NorthArrows:
				_tileAnimationViewAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
				increaseButtonAnimation(0);				
				break;
				
			case SouthArrows:
				_tileAnimationViewAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
				increaseButtonAnimation(1);				
				break;
				
			case Lines:
				_tileAnimationViewAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
				increaseButtonAnimation(2);
				break;
				
			case Crosses:
				_tileAnimationViewAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
				increaseButtonAnimation(3);
				break;
				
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
	 * Flashes the button that matches the animation: 0 up, 1 down, 2 minus (Lines, volume down), 3
	 * plus (Crosses, volume up). The button is pressed after (int)(400/1.4) = 285 ms and released
	 * at 2*285 = 570 ms.
	 */
	private void increaseButtonAnimation(int type) {
		
		switch (type) {
		case 0:
						
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_up_btn).setPressed(true);
				};
			}, (int)(animationTimeout/1.4));

			
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_up_btn).setPressed(false);
				};
			}, 2 * (int)(animationTimeout/1.4));
			
			
			break;
		case 1:
			
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_down_btn).setPressed(true);
				};
			}, (int)(animationTimeout/1.4));

			
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_down_btn).setPressed(false);
				};
			}, 2 * (int)(animationTimeout/1.4));
			
			break;
		case 2:
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_minus_btn).setPressed(true);
				};
			}, (int)(animationTimeout/1.4));

			
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_minus_btn).setPressed(false);
				};
			}, 2 * (int)(animationTimeout/1.4));
			
			break;
		case 3:
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_plus_btn).setPressed(true);
				};
			}, (int)(animationTimeout/1.4));

			
			new Handler().postDelayed(new Runnable() {
				public void run() {
					_view.findViewById(R.id.tv_chvol_spinner_plus_btn).setPressed(false);
				};
			}, 2 * (int)(animationTimeout/1.4));
			
			break;
		}
		
	}

	/**
	 * Draws a horizontal line through the holder's vertical centre at once, then a vertical line
	 * at its horizontal centre plus 20 px after 464 ms. Both Handlers post to the looper of the
	 * calling thread.
	 */
	private void playLiteCueAnimation() {

		isPlayed = true;

		new Handler().postDelayed(new Runnable() {
			public void run() {
				float y = _view.findViewById(R.id.ch_vol_move_holder).getHeight()/2;
				_tileAnimationViewAnimation.playAnimation(0,
						y, TileAnimation.AnimationType.HLine);
			};
		}, 0);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				float x = _view.findViewById(R.id.ch_vol_move_holder).getWidth()/2
						+ 20;
				_tileAnimationViewAnimation.playAnimation(x,
						40, TileAnimation.AnimationType.VLine);
			};
		}, 464);
	}

}
