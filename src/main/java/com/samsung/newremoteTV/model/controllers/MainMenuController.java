/*
 * Turns touch drags and flings on the main menu view into TV remote key presses, and wires the
 * settings and auto-discovery buttons to broadcast events. onTouchDown records the start point and
 * time and starts a 400 ms timer task. onTouchMove locks each gesture to one axis, accumulates the
 * drag and, on large single steps, maps sector crossings to spin directions. onTouchFling weighs
 * distance against elapsed time and may send one more spin. Each spin runs sendCommand on a
 * CommandTimer background task, which takes channel and volume keys for DTV, or arrow keys
 * otherwise, from the gesture behavior table.
 */
package com.samsung.newremoteTV.model.controllers;

import android.os.AsyncTask;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.model.TvRemoconApiWrapper;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class MainMenuController extends Controller implements IEvents{

	private static final String LOG_TAG = "MainMenuController";
	/**
	 * Maps key names such as "UP" or "CHUP" to remote codes; when it is null, sendCommand sends
	 * nothing.
	 */
	private Hashtable<String, REMOCONCODE> _behavior;	
	Button _settingsButton;
	Button _autoDiscovery;

	/**
	 * Direction codes passed to CommandTimer and switched on in sendCommand.
	 */
	public static final int SPIN_UP = 0;
	public static final int SPIN_DOWN  = 1;
	public static final int SPIN_LEFT  = 2;
	public static final int SPIN_RIGHT  = 3;

	private float _firstCoordX;
	private float _firstCoordY;
	private float _firstTime;
	private float mPreviousX;
	private float mPreviousY;
	private int _dragpathX;
	private int _dragpathY;
	private int _motionPath;
	/**
	 * Pixels of accumulated drag per spin step, computed as 240 minus the setting clamped to
	 * 10..200, so the value lies in 40..230.
	 */
	private int _sensivityX;
	private int _sensivityY;
	/**
	 * Sector index per axis from the previous perform_switch call, compared with the new one to
	 * detect a crossing.
	 */
	private int _prev_remainderX;
	private int _prev_remainderY;
	private float _dx;
	private float _dy;
	private boolean _ishorizontal;
	private boolean _isfirstMove;
	private boolean _isFistkeysent=false;

	/**
	 * A single move must shift more than this many pixels along the locked axis before the
	 * accumulated drag is checked for sector crossings.
	 */
	private final float _tresholdPixel = 100f;
	private boolean _isTouchDownOccurred;
	private CommandTimer _commandTimer;
	/**
	 * Started on touch-down and sleeps 400 ms; a fling can send a spin only while this task is
	 * still running.
	 */
	private AsyncTask<Integer, Integer, Integer> _flingTime;
	TextAndButtonView _smartHubButtonView; 
	
	public MainMenuController(View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureprovider,
			SettingsProvider settingsProvider, Hashtable<String, REMOCONCODE> gestureBehavior) {
		super(view,eventProvider,actionProvider,gestureprovider,settingsProvider);

		 
		_settingsButton = (Button) _view.findViewById(R.id.Settings_button);
		_autoDiscovery = (Button) _view.findViewById(R.id.Auto_discovery_button);
		// button_listener is a field initializer, so it is already assigned when this runs after
		// super().
		setButtonsListeners();
		_isfirstMove = true;
		// Example: a left/right setting of 100 gives 240 - 100 = 140 pixels per step, and a
		// setting of 5 clamps to 10 and gives 230.
		_sensivityX =  240 - Math.max(10, Math.min(200, _settings.getPosition_TS_LR().intValue()));
		_sensivityY =  240 - Math.max(10, Math.min(200, _settings.getPosition_TS_UD().intValue()));
		_isTouchDownOccurred = false;
		_motionPath = 0;
		_behavior = gestureBehavior;
	}

	@Override
	public boolean onTouchMove(MotionEvent me) {
		if(!_view.isShown()) return false;

		// A move with no preceding down, for example after a fling reset, starts the gesture here
		// so that the start point and timer exist.
		if(!_isTouchDownOccurred)
			onTouchDown(me);

		float curX = me.getX();
		float curY = me.getY();
		// Example: a step of 30 px across and 10 px down gives ratio 3, so the gesture is
		// horizontal. Equal steps give 1 and also count as horizontal, while 0/0 gives NaN, which
		// fails the test and makes the gesture vertical.
		float ratio = Math.abs((curX  - mPreviousX) / (curY - mPreviousY));

		if(_isfirstMove)
			_ishorizontal =  ratio >= 1 ? true : false;

		// The first move only fixes the axis and adds no distance.
		_dx = !_isfirstMove ? curX  - mPreviousX : 0f;	
		_dy = !_isfirstMove ? curY  - mPreviousY : 0f; 
		_isfirstMove = false;

		// Zeroing the other axis keeps the whole gesture on the axis chosen at the first move.
		_dx = _ishorizontal ? _dx : 0; 
		_dy = _ishorizontal ? 0 : _dy;
  
		_dragpathX = (int) (_dragpathX + _dx);
		_dragpathY = (int) (_dragpathY + _dy);	
		if(Math.abs(_dx) > _tresholdPixel || Math.abs(_dy) > _tresholdPixel)
			 perform_switch(_dragpathX, _dragpathY);
		mPreviousX = curX;
		mPreviousY = curY;
		return true;
	}

	@Override
	public boolean onTouchFling(MotionEvent me, float velX, float velY, int activePtrsCount) {
		if(!_view.isShown()) return false; 
		// Straight-line distance in pixels minus 2.5 per millisecond since touch-down; a negative
		// result goes to perform_switch, otherwise perform_strong_switch.
		float delta_T =  me.getEventTime() - _firstTime; 
		float delta_X = me.getRawX() - _firstCoordX;
		float delta_Y = me.getRawY() - _firstCoordY;
		mPreviousX = 0; 		
		mPreviousY = 0;
		float metrics = (float) (Math.sqrt(delta_X * delta_X + delta_Y * delta_Y) - 2.5 * delta_T);
		// Nothing is sent when the 400 ms task is absent or finished, so only flings within that
		// window act.
		if(_flingTime == null || _flingTime.getStatus() == AsyncTask.Status.FINISHED);
		else if (metrics < 0 ) {perform_switch(velX, velY);} else { perform_strong_switch(velX, velY);}
		// Cancelling interrupts the sleeping task, and the resets below make the next move start a
		// fresh gesture.
		if(_flingTime != null) _flingTime.cancel(true);
		mPreviousX = 0; 		
		mPreviousY = 0;	
		_isfirstMove = true;
		_isTouchDownOccurred = false;
		return true; 
	}

	/**
	 * Runs sendCommand off the UI thread; an AsyncTask instance can be executed only once, so a
	 * new one is created for each spin.
	 */
	private class CommandTimer extends AsyncTask<Integer, Integer, Long> {
		protected Long doInBackground(Integer... values) {
			sendCommand(values[0]);
			return  0l;
		}
	}

	/**
	 * The larger velocity component picks the axis and its sign picks the direction, so one spin
	 * is sent; equal components send nothing.
	 */
	private void perform_strong_switch(float velX, float velY) {
		if(Math.abs(velX)>Math.abs(velY) ){
			_commandTimer = new CommandTimer();
		if(velX > 0) {WLog.d("FLICK", "STRONG_RIGHT");
		_commandTimer.execute(SPIN_RIGHT);
		} else { WLog.d("FLICK", "STRONG_LEFT");
		_commandTimer.execute(SPIN_LEFT);
		} _isFistkeysent = true; }
		if(Math.abs(velX)<Math.abs(velY) ){
			_commandTimer = new CommandTimer();
		if(velY > 0){ WLog.d("FLICK", "STRONG_DOWN");
		_commandTimer.execute(SPIN_DOWN); } else { WLog.d("FLICK", "STRONG_UP");
		_commandTimer.execute(SPIN_UP); } _isFistkeysent = true; }
	}

	@Override
	public boolean onTouchDown(MotionEvent me) { 
		if(!_view.isShown()) return false; 
		_firstCoordX = me.getX();
		_firstCoordY = me.getY();
		_firstTime = me.getEventTime(); 
		mPreviousX = me.getX();
		mPreviousY = me.getY();
		_flingTime = new AsyncTask<Integer, Integer, Integer>() {
			@Override
			protected Integer doInBackground(Integer... number) {
				try {
					Thread.sleep(number[0]);
				} catch (InterruptedException e) {
					Log.d(LOG_TAG, "InterruptedException");
					return null;
				}
				return null;
			} 
		}; 
		_flingTime.execute(400);
		// Sensitivity is reread on every touch-down, so a settings change takes effect on the next
		// gesture.
		_sensivityX =  240 - Math.max(10, Math.min(200, _settings.getPosition_TS_LR().intValue()));
		_sensivityY =  240 - Math.max(10, Math.min(200, _settings.getPosition_TS_UD().intValue()));
		_isTouchDownOccurred = true ;
		_isFistkeysent = false;
		return true; 
	}

	/**
	 * Integer division turns the accumulated drag into a sector number. With sensitivity 140, a
	 * drag of 300 gives sector 2; if the previous sector was 0, one SPIN_RIGHT is sent, not two,
	 * because only the sign of the change is used.
	 */
	private void perform_switch(int angleX, int angleY) {
		int sector_numberX = angleX/_sensivityX;
		int sector_numberY = angleY/_sensivityY;
		if(sector_numberX != _prev_remainderX){
			_commandTimer = new CommandTimer();
			if((sector_numberX - _prev_remainderX) > 0) 
				_commandTimer.execute(SPIN_RIGHT);
		 	else 
				_commandTimer.execute(SPIN_LEFT);
			_isFistkeysent = true;
		}
		if(sector_numberY != _prev_remainderY){
			_commandTimer = new CommandTimer();
			if((sector_numberY - _prev_remainderY) > 0) 
				_commandTimer.execute(SPIN_DOWN);
			else 
				_commandTimer.execute(SPIN_UP);
			_isFistkeysent = true;
		} 
		_prev_remainderX = sector_numberX;
		_prev_remainderY = sector_numberY;
	}

	private void perform_switch(float velX, float velY) {
		if(Math.abs(velX)>Math.abs(velY)){
			_commandTimer = new CommandTimer();
			if(velX > 0){ WLog.d("FLICK", "RIGHT");
			_commandTimer.execute(SPIN_RIGHT);	
			}else { WLog.d("FLICK", "LEFT");
			_commandTimer.execute(SPIN_LEFT);	
			} 
			_isFistkeysent = true;
		}				
		if(Math.abs(velX)<Math.abs(velY) ){
			_commandTimer = new CommandTimer();
		if(velY > 0) { WLog.d("FLICK", "DOWN");
		_commandTimer.execute(SPIN_DOWN);	
		} else {WLog.d("FLICK", "UP");
		_commandTimer.execute(SPIN_UP);	
		} _isFistkeysent = true;
		}
	}


	/**
	 * DTV status turns vertical spins into channel up/down and horizontal ones into volume; any
	 * other status sends arrow keys. The 2 is passed unchanged with each code.
	 */
	private void sendCommand(int arg) {
		boolean _isDTV =  _actionProvider.getDeviceStatus() == TvRemoconApiWrapper.TV_STATUS_DTV;
		if(_behavior != null)
		switch(arg){
		case SPIN_UP : 
			_actionProvider.sendRemocon(_isDTV ? _behavior.get("CHUP") : _behavior.get("UP"), 2);
		break;
		case SPIN_DOWN : 
			_actionProvider.sendRemocon(_isDTV ?  _behavior.get("CHDOWN"):_behavior.get("DOWN"), 2);
		break;
		case SPIN_LEFT :
			_actionProvider.sendRemocon(_isDTV ? _behavior.get("VOLDOWN"):_behavior.get("LEFT"), 2);
		break;
		case SPIN_RIGHT : 
			_actionProvider.sendRemocon(_isDTV ?  _behavior.get("VOLUP"):_behavior.get("RIGHT"), 2);
		break;
		}
	}

	public void setButtonsListeners(){
		if(_autoDiscovery != null)
			_autoDiscovery.setOnClickListener(button_listener);
		if(_settingsButton != null)
			_settingsButton.setOnClickListener(button_listener);
	}

	/**
	 * Command ids come from each button's tag_KEY_1 Command, and the event source is this
	 * listener, not the controller.
	 */
	View.OnClickListener button_listener = new View.OnClickListener () {
		public void onClick(View v) {
			if(_settingsButton != null && (v.getId() == _settingsButton.getId() ) )
				broadcastEvent(new Args<Object, Object> (this , (Integer)((Command)_settingsButton.getTag(R.id.tag_KEY_1))
						.get_firstCommand(), null));
			if(_autoDiscovery != null && (v.getId() == _autoDiscovery.getId() ) ){
				// The default-TV connection is set to 0 before the discovery event is broadcast
				// with a false flag.
				_actionProvider.setConnectToDefaultTV(0); 
				broadcastEvent(new Args<Object, Object> (this , (Integer)((Command)_autoDiscovery.getTag(R.id.tag_KEY_1)) 
						.get_firstCommand(), 
						(Boolean)(false)));  
}
		}
	};
}
