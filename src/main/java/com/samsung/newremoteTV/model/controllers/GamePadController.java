/*
 * Turns touches on the game pad into remote key presses and tile animations. A gesture counts only
 * when its touch down lands inside the move holder. Lifting the finger then sends the enter key
 * with a circle animation at the touch point, and a fling sends the left, right, up or down key
 * with a triangle animation. sendKey looks the key up in the current model, sends its command and
 * broadcasts the animation data, and onEvent plays animation data received with event 13415 on the
 * tile view. The accelerometer listener is registered only while the toggle event has switched it
 * on.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.newremoteTV.AnimationData;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.doteAnimation.TileAnimation.AnimationType;
import com.samsung.newremoteTV.doteAnimation.TileAnimationView;
import com.samsung.newremoteTV.model.AccelerometerListener;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class GamePadController extends Controller implements IEvents {

	private static final String LOG_TAG = "GamePadController";

	private Model _currentModel;
	private WifiController _wifi_controller;
	private SensorManager _sensorManager;
	private AccelerometerListener _accelerometerListener;
	private boolean _isAccelerometerOn;
	private View _moveHolder;
	private TileAnimationView _tileAnimationViewAnimation;
	/**
	 * Set by onTouchDown and cleared by onTouchUp or onTouchFling, so each touch down inside the
	 * holder yields at most one key.
	 */
	private boolean _isTouchDownOccurred;

	public GamePadController(View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureprovider,
			SettingsProvider settingsProvider, Model currentModel) {
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);

		_currentModel = currentModel;
		_wifi_controller = new WifiController(_view, _eventProvider,
				_actionProvider, _gestureProvider, _settings);

		_sensorManager = (SensorManager) _context.getSystemService(Context.SENSOR_SERVICE);
		_accelerometerListener = new AccelerometerListener(_actionProvider);
		_isAccelerometerOn = false;

		_moveHolder = _view.findViewById(R.id.game_pad_move_holder);
		_tileAnimationViewAnimation = (TileAnimationView) _view.findViewById(R.id.game_pad_panel);
		// The animations add these offsets to the rectangles they compute from tile positions.
		_tileAnimationViewAnimation.set_tilesXOffset(-6);
		_tileAnimationViewAnimation.set_tilesYOffset(5);

		// the toolbar shows its game part (accelerometer toggle and calibration)
		broadcastEvent(new Args<Object, Object>(this, 13416, null));
	}

	public WifiController get_wifi_controller() {
		return _wifi_controller;
	}

	public void register_accelerator() {
		// Does nothing while the toggle is off, so callers need not check it.
		if (_isAccelerometerOn) {
			_sensorManager.registerListener(_accelerometerListener,
					_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void unregister_accelerator() {
		if (_isAccelerometerOn) {
			_sensorManager.unregisterListener(_accelerometerListener);
		}
	}

	@Override
	public boolean onEvent(Args<?, ?> args) {
		switch (args._eventID) {

		case 13512:
			if ((Boolean) args._data) {
				// The flag is set before registering and cleared after unregistering, since both
				// methods do nothing while it is false.
				_isAccelerometerOn = true;
				register_accelerator();
			} else {
				unregister_accelerator();
				_isAccelerometerOn = false;
			}
			WLog.d(LOG_TAG, "accelerometer " + _isAccelerometerOn);
			return true;

		case 13358:
			_accelerometerListener.calibrate();
			return true;

		case 13415:
			AnimationData animationData = (AnimationData) args._data;
			_tileAnimationViewAnimation.playAnimation(animationData.get_x(),
					animationData.get_y(), animationData.get_type());
			return true;
		}

		return super.onEvent(args);
	}

	@Override
	public boolean onTouchDown(MotionEvent me) {
		final int[] xy = new int[2];
		_moveHolder.getLocationOnScreen(xy);
		// Half-open bounds on screen coordinates: a holder at x 100 with width 200 takes raw x
		// from 100 up to but not including 300.
		_isTouchDownOccurred = me.getRawX() >= xy[0] && me.getRawX() < xy[0] + _moveHolder.getWidth()
				&& me.getRawY() >= xy[1] && me.getRawY() < xy[1] + _moveHolder.getHeight();
		return _isTouchDownOccurred;
	}

	@Override
	public boolean onTouchUp(MotionEvent me) {
		if (!_isTouchDownOccurred)
			return false;
		_isTouchDownOccurred = false;

		final int[] xy = new int[2];
		// Subtracting the view's screen position gives coordinates inside the tile view; a release
		// at raw (250, 400) over a view at (0, 100) plays the circle at (250, 300).
		_tileAnimationViewAnimation.getLocationOnScreen(xy);
		sendKey(R.id.enter, new AnimationData(me.getRawX() - xy[0],
				me.getRawY() - xy[1], AnimationType.Circle));
		return true;
	}

	@Override
	public boolean onTouchFling(MotionEvent me, float velX, float velY, int pid) {
		if (!_isTouchDownOccurred)
			return false;
		_isTouchDownOccurred = false;

		// velX, velY: the way the finger went since it touched down
		final float c_x = _moveHolder.getWidth() / 2 + 20;
		final float c_y = _moveHolder.getHeight() / 2 + 40;
		// Equal magnitudes fall to the vertical branch; velX -5 with velY 3 sends left.
		if (Math.abs(velX) > Math.abs(velY)) {
			if (velX > 0)
				sendKey(R.id.mecha_right, new AnimationData(180, c_y, AnimationType.EastTriangles));
			else
				sendKey(R.id.mecha_left, new AnimationData(60, c_y, AnimationType.WestTriangles));
		} else {
			if (velY > 0)
				sendKey(R.id.mecha_down, new AnimationData(c_x, 260, AnimationType.SouthTriangles));
			else
				sendKey(R.id.mecha_up, new AnimationData(c_x, 140, AnimationType.NorthTriangles));
		}
		return true;
	}

	// sends the command the model gives the game pad key, and plays its animation
	private void sendKey(int keyId, AnimationData animationData) {
		Command command = _currentModel.get_associationTable().get(keyId).get_command();
		_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(),
				(Integer) command.get_secondCommand());
		WLog.d("SSEO_SendRemocon", "game pad " + command.get_firstCommand());
		broadcastEvent(new Args<Object, AnimationData>(this, 13415, animationData));
	}
}
