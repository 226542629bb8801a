/*
 * Shows the device discovery menu. onCreate builds one EventProvider and one SettingsProvider,
 * gives both to a RemoteController and connects it to the saved default TV. onPostCreate attaches
 * a DeviceDiscoveryController to the menu with those same objects. The service binding follows
 * onStart and onStop, and destroying this activity ends the whole process.
 */
package com.samsung.newremoteTV.presentation;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.ResolutionManager;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.DeviceList;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.model.controllers.DeviceDiscoveryController;
import com.samsung.newremoteTV.model.controllers.EventProvider;

public class DeviceDiscoveryActivity extends BaseActivity{
	private final String LOG_TAG="DeviceDiscoveryActivity";
	private EventProvider _eventProvider;
	private IActionProvider _actionProvider;
	private DeviceDiscoveryController _deviceDiscoveryController;
	private SettingsProvider _settingsProvider;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so it comes ahead of the base class's lifecycle logging and
		// before the layout is set.
		ResolutionManager.checkResolution(false,this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.devices_menu);
		_eventProvider = new EventProvider();
		_settingsProvider = new SettingsProvider(this);
		_actionProvider = new RemoteController(_eventProvider,_settingsProvider,this);
		((RemoteController)_actionProvider).setIsReactingOnTvTitleChanging(false);
		// Uses the TV and Bluetooth MACs stored in settings. The autoconnect flag from the
		// launching intent, false when absent, is set only after this call.
		_actionProvider.connectToDefaultTV(_settingsProvider.getDefaultTVMAC(), _settingsProvider.getDefaultBTMAC());
		_actionProvider.setAutoconnectNeeded(getIntent().getBooleanExtra("com.samsung.newremoteTV.AUTOCONNECT", false));
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Created here rather than in onCreate because it needs the discoveryMenu view from the
		// layout set there and the action provider built there.
		_deviceDiscoveryController = new DeviceDiscoveryController(findViewById(R.id.discoveryMenu), _eventProvider, _actionProvider,null,_settingsProvider);
		_deviceDiscoveryController.updateDeviceList();
		_actionProvider.refreshDiscovery();
		WLog.d(LOG_TAG, "refreshed");
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		((RemoteController)_actionProvider).bindService();
	}
	@Override
	public void onBackPressed() {
		Intent shutdownIntent = new Intent("Exit");
		shutdownIntent.putExtra("com.samsung.newremoteTV.Message", "Exit");
		sendBroadcast(shutdownIntent);
		WLog.d(LOG_TAG,"Shutdown intent sent");
		// Removes the controller from the shared provider before super.onBackPressed finishes the
		// activity.
		_eventProvider.unSubscribe(_deviceDiscoveryController);
		super.onBackPressed();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The list extra may be missing, and null is then passed to refreshDiscovery unchanged.
		DeviceList tv_list = getIntent().getParcelableExtra("com.samsung.newremoteTV.DEVICESLIST");
		_deviceDiscoveryController.refreshDiscovery(tv_list);
	}
	
	@Override
	protected void onStop() {
		((RemoteController)_actionProvider).unBind();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		 super.onDestroy();
		 System.exit(0);
	}
}
