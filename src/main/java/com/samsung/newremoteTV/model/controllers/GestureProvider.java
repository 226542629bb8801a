/*
 * Turns raw MotionEvents into touch-down, move, up, fling and double-tap callbacks for the
 * subscribed controllers, with each callback posted to a Handler so it runs after broadcastGesture
 * returns. It records where each of the first two pointers went down and sums their movement; if
 * the sum exceeds 40 at release, a fling is sent with the last displacement instead of a plain up.
 * A background task that sleeps for 300 ms marks the double-tap window. Nothing is dispatched
 * while the keyboard controller reports that its keyboard is visible.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.samsung.newremoteTV.WLog;

import java.util.ArrayList;

public class GestureProvider implements IEvents {
	private static final String LOG_TAG = "GestureProvider<<";
	private Context _context;
	private float _prevX, _prevY, _velX, _velY, _flick_accumulator;
	private float _pointer_prevX, _pointer_prevY, _pointer_velX, _pointer_velY, _pointer_flick_accumulator;
	private ArrayList<Controller> _controlers;
	private boolean _isWaitingSecondTap;
	private boolean _isTouchDownOccured, _isTouchMoveOccured, _isTouchUpOccured;
	private Handler _callHandler;
	private SysKeyboardController _keyboardController;
	/**
	 * Reset to false at the start of each call, then overwritten by the posted callbacks; it holds
	 * the result of the last controller that ran, not an or of all of them.
	 */
	public boolean _isMotioneventprocessed;
	
	public GestureProvider(Context context, EventProvider eventprovider) {
		_context = context;
		_controlers = new ArrayList<Controller>();
		_isTouchDownOccured = _isTouchMoveOccured = _isTouchUpOccured = false;
		_isMotioneventprocessed = false;
		_callHandler = new Handler();
	}

	/**
	 * Same replace-by-class rule as EventProvider.subscribe, but applied at once and without a
	 * lock.
	 */
	public void subscribe(Controller c) {
		boolean temp = false;
		for(Controller iter:_controlers) {
			if(c.getClass().isInstance(iter)) {
				_controlers.set(_controlers.indexOf(iter), c);
				temp = true;
			}
		}
		if(temp==false)
			_controlers.add(c);
	}

	public void unSubscribe(Controller c) {
		_controlers.remove(c);
	}

	private AsyncTask<Integer, Integer, Integer> _SecondTap;
public void broadcastGesture(MotionEvent me, boolean flagDoubleTap ) {

	_isMotioneventprocessed=false;
		final MotionEvent motionHappened = me; 
		int action = me.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK; 
	
	//for  all of this control keyboard is invisible
	if(_keyboardController == null || (!_keyboardController.is_isPigletKeyboardVisible())){
		if (actionCode == MotionEvent.ACTION_DOWN) {
			WLog.d(LOG_TAG, "ACTION_DOWN",false);
			if(flagDoubleTap && _SecondTap !=null && (_SecondTap.getStatus()==AsyncTask.Status.RUNNING) && _flick_accumulator < 40f) {
				_callHandler.post(new Runnable() {
					
					public void run() {
						for (Controller c : _controlers) {
							// Each controller's result overwrites the field, so only the last
							// controller's answer survives.
							_isMotioneventprocessed = c.onDoubleTouch(motionHappened);						
						}
					}
				});
			}
			_flick_accumulator = 0;
			_prevX = me.getX();
			_prevY = me.getY();
			_isTouchDownOccured = true;
			
			_callHandler.post(new Runnable() {
				
				public void run() {
					for (Controller c : _controlers) {
						_isMotioneventprocessed = c.onTouchDown(motionHappened);						
					}
				}
			});
			// A new window starts only when none is running, so a down that completes a double tap
			// does not open another window.
			if (flagDoubleTap && (_SecondTap == null || _SecondTap.getStatus() == AsyncTask.Status.FINISHED)) {
				// a running task marks the double-tap waiting window
				_SecondTap = new AsyncTask<Integer, Integer, Integer> () {
					@Override
					protected Integer doInBackground(Integer... params) {
						try {
							// params[0] is the 300 passed to execute, in milliseconds.
							Thread.sleep(params[0]);
						} catch (InterruptedException e) {
							Log.d(LOG_TAG, "InterruptedException");
						}
						return null;
					}
				}; 
				_SecondTap.execute(300);
	                  }

			} 
		
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {	
			WLog.d(LOG_TAG, "ACTION_POINTERDOWN",false);
			_pointer_flick_accumulator = 0;
			// Index 1 is the second pointer in this event; its start is kept apart from the first
			// pointer's.
			_pointer_prevX = me.getX(1);
			_pointer_prevY = me.getY(1);
			_callHandler.post(new Runnable() {
				
				public void run() {
					for (Controller c : _controlers) {
						_isMotioneventprocessed = c.onTouchDown(motionHappened);						
					}
				}
			});
		} 

		if (actionCode == MotionEvent.ACTION_MOVE) {
			WLog.d(LOG_TAG, "ACTION_MOVE",false);
			// _prevX and _prevY change only on ACTION_DOWN, so this is the displacement from the
			// down point. For example, a down at (100,100) followed by moves to (103,104) and
			// (106,108) adds 5 and then 10, giving 15.
			_velX = me.getX(0) - _prevX;
			_velY = me.getY(0) - _prevY;
			_flick_accumulator += Math.sqrt(_velX*_velX + _velY*_velY);
			
			if(motionHappened.getPointerCount()>1){
				_pointer_velX = me.getX(1) - _pointer_prevX;
				_pointer_velY = me.getY(1) - _pointer_prevY;
				_pointer_flick_accumulator += Math.sqrt(_pointer_velX*_pointer_velX + _pointer_velY*_pointer_velY);			
			}
			_isTouchMoveOccured = true;
			// Moves with three or more pointers still add to the accumulators but are not
			// forwarded to controllers.
			if((motionHappened.getPointerCount()<3)){
			_callHandler.post(new Runnable() {
				
				public void run() {
					for (Controller c : _controlers) {
						_isMotioneventprocessed = c.onTouchMove(motionHappened);
						
					}
				}
			});
			}
		}
		
		if (actionCode == MotionEvent.ACTION_UP ) {
			_callHandler.post(new Runnable() {
				
				public void run() {
					for (Controller c : _controlers) {
						// The threshold and flags are read when the task runs, not when it is
						// posted; a fling result is not stored in _isMotioneventprocessed.
						if(_flick_accumulator > 40. && _isTouchMoveOccured == true ) {
							c.onTouchFling(motionHappened, _velX, _velY, 0);
							WLog.d(LOG_TAG, "onTouchFling",false);
						}
						else {
							_isMotioneventprocessed = c.onTouchUp(motionHappened);
							WLog.d(LOG_TAG, "ACTION_UP",false);							
						}
						
					}
				}
			});
		}
		
		if (actionCode == MotionEvent.ACTION_POINTER_UP) {
			_callHandler.post(new Runnable() {
				
				public void run() {
					for (Controller c : _controlers) {
						// A second-pointer release uses that pointer's own accumulator and reports
						// pointer id 1 to onTouchFling.
						if(_pointer_flick_accumulator > 40. && _isTouchMoveOccured == true ) {
							c.onTouchFling(motionHappened, _pointer_velX, _pointer_velY, 1);
							WLog.d(LOG_TAG, "onTouchPOINTERFling",false);
						}
						else {
							_isMotioneventprocessed = c.onTouchUp(motionHappened);
							WLog.d(LOG_TAG, "ACTION_POINTERUP",false);
						}
						
					}
				}
			});
		}
		
	}
	}

/**
 * While this stays null, gestures are never suppressed for the keyboard.
 */
public void set_keyboardController(SysKeyboardController _keyboardController) {
	this._keyboardController = _keyboardController;
}

}
