/*
 * Runs the game pad screen. onCreate builds a RemoteController, lays out the pad and the toolbar
 * for the Model passed in the intent, and creates controllers for both views. All of them share
 * one EventProvider, and the pad controller also subscribes to a GestureProvider that receives
 * every touch. Accelerator and wifi registration follow resume, pause and destroy. finish detaches
 * the controllers, and onDestroy ends the process.
 */
package com.samsung.newremoteTV.presentation;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.DefaultViewLayouter;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.DeviceList;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.model.controllers.BaseToolbarController;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.model.controllers.GamePadController;
import com.samsung.newremoteTV.model.controllers.GestureProvider;

public class GamePadActivity extends BaseActivity{
	private final String LOG_TAG = "GamePadActivity";
	/**
	 * Shared by the RemoteController, the layouter, the GestureProvider and both controllers.
	 */
	private EventProvider _eventProvider;
	private GestureProvider _gestureProvider;
	private IActionProvider _actionProvider;
	private SettingsProvider _settingsProvider;
	private View _gamePadView, _baseToolBarView;
	private Model _currentModel;
	private DefaultViewLayouter _defaultViewLayouter;
	private BaseToolbarController _baseToolBarController;
	private GamePadController _gamePadController;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_pad);
		_eventProvider = new EventProvider();
		_settingsProvider = new SettingsProvider(this);
		_actionProvider = new RemoteController(_eventProvider,_settingsProvider,this);
		DeviceList tv_list = getIntent().getParcelableExtra("com.samsung.newremoteTV.DEVICESLIST");
		// The device list extra is optional, and setDeviceList is skipped when it is absent.
		if (tv_list!=null)
			((RemoteController)_actionProvider).setDeviceList(tv_list);
		_defaultViewLayouter = new DefaultViewLayouter(_eventProvider,_actionProvider);
		WLog.d("RemoteController", "created in GamePad");
		// The model extra is required, because toString is called on it at once. It also drives
		// both layouts and the game pad controller.
		_currentModel = getIntent().getParcelableExtra("com.samsung.newremoteTV.MODEL");
		WLog.d(LOG_TAG,_currentModel.toString());
		_gamePadView =findViewById(R.id.game_pad);
		// applyLayoutForModel returns the view to use, and that view replaces the one just looked
		// up. The toolbar is looked up by its holder id but laid out with the baseToolBar id.
		_gamePadView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _gamePadView, R.id.game_pad);
		_baseToolBarView = findViewById(R.id.baseToolBar_holder);
		_baseToolBarView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _baseToolBarView, R.id.baseToolBar);
		_gestureProvider = new GestureProvider(this, _eventProvider);
		_baseToolBarController = new BaseToolbarController(_baseToolBarView,_eventProvider,_actionProvider,_gestureProvider,_settingsProvider);
		_gamePadController = new GamePadController(_gamePadView, _eventProvider, _actionProvider,_gestureProvider,_settingsProvider,_currentModel);
		_gestureProvider.subscribe(_gamePadController);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Each touch goes to the gesture provider first and then through normal dispatch. The
		// method returns false whatever the views did with the touch.
		_gestureProvider.broadcastGesture(me, false);
		super.dispatchTouchEvent(me);
		return false;
	}
	@Override
	protected void onStart() {
		super.onStart();
		((RemoteController) _actionProvider).bindService();
	}
	@Override
	public void onBackPressed() {
		WLog.d(LOG_TAG,"Shutdown intent sent");
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The wifi receiver is registered on every resume but unregistered only in onDestroy,
		// while the accelerator is paired with onPause.
		_gamePadController.get_wifi_controller().register_receiver();
		_gamePadController.register_accelerator();
	}
	@Override
	protected void onPause() {
		super.onPause();
		_gamePadController.unregister_accelerator();
	}
	
	@Override
	protected void onStop() {
		((RemoteController) _actionProvider).unBind();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Relies on finish leaving _gamePadController set, and runs before super.onDestroy and
		// System.exit.
		_gamePadController.get_wifi_controller().unregister_receiver();
		super.onDestroy();
		System.exit(0);
	}
	@Override
	public void finish() {
		// Detaches the controllers from both providers and drops view, model and layouter
		// references before the framework finishes the activity. _gamePadController is kept
		// because onDestroy still uses it.
		_eventProvider.unSubscribe(_baseToolBarController);
		_gestureProvider.unSubscribe(_gamePadController);
		_eventProvider.unSubscribe(_gamePadController);
		_gamePadView = null;
		_baseToolBarView = null;
		_currentModel =null;
		_defaultViewLayouter = null;
		_baseToolBarController = null;
		
		super.finish();
	}
}
