/*
 * Shows the manual screens for the model passed in the launching intent. onCreate builds its own
 * event, settings and remote-controller objects and loads the device list and model from intent
 * extras; onPostCreate builds the manual and Wi-Fi controllers on the inflated view. The back key
 * first returns from a manual section to the main menu and only then leaves the activity. The
 * controller's service is bound in onStart and unbound in onStop, and the process exits in
 * onDestroy.
 */
package com.samsung.newremoteTV.presentation;

import android.app.ActivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.DeviceList;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.model.controllers.ManualController;
import com.samsung.newremoteTV.model.controllers.WifiController;

public class ManualActivity extends BaseActivity {
	
	private final String LOG_TAG = "ManualActivity";
	
	private EventProvider 		_eventProvider;
	private IActionProvider 	_actionProvider;
	private Model 				_currentModel;
	private SettingsProvider 	_settingsProvider;
	private WifiController 		_wifiController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual_new_activity);		
		
		_eventProvider = new EventProvider();
		_settingsProvider = new SettingsProvider(this);
		// The controller is built here, so the device list from the intent can be applied to it
		// before it is used.
		_actionProvider = new RemoteController(_eventProvider,_settingsProvider, this);

		DeviceList devicesList = (DeviceList)(getIntent().getParcelableExtra("com.samsung.newremoteTV.DEVICESLIST"));
		if (devicesList != null) {
			((RemoteController)_actionProvider).setDeviceList(devicesList);
		}
		// The model extra is required: toString on the next line throws if it is missing.
		_currentModel = (Model) getIntent().getParcelableExtra("com.samsung.newremoteTV.MODEL");
		Log.d(LOG_TAG, _currentModel.toString());
		WLog.showMemoryInLog(1000, (ActivityManager) getSystemService(ACTIVITY_SERVICE));
	}
	
	protected void onPostCreate(Bundle savedInstanceState) {

		super.onPostCreate(savedInstanceState);
				
		// Built after the content view exists; the null passed as the fourth argument is the same
		// slot that Main fills with its region list.
		new ManualController(findViewById(R.id.manual), _currentModel, _eventProvider, _actionProvider, null,_settingsProvider);
		_wifiController = new  WifiController(findViewById(R.id.manual), _eventProvider, _actionProvider, null,_settingsProvider);
		Log.d(LOG_TAG, _currentModel.toString());
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		((RemoteController)_actionProvider).bindService();
	}
	
	@Override
	public void onBackPressed() {
		// While a section is open the main menu is GONE; back restores the menu and title and
		// hides every section holder, and only a back press with the menu visible closes the
		// activity.
		if (findViewById(R.id.manual_main_menu).getVisibility() == View.GONE) {
			findViewById(R.id.manual_main_menu).setVisibility(View.VISIBLE);
			TextView textView = (TextView) findViewById(R.id.TVTitle);
			textView.setText(R.string.string_Manual_main);
			findViewById(R.id.manual_bluetooth_holder).setVisibility(View.GONE);
			findViewById(R.id.manual_game_control).setVisibility(View.GONE);
			findViewById(R.id.manual_remote).setVisibility(View.GONE);
			findViewById(R.id.manual_channel_holder).setVisibility(View.GONE);
			findViewById(R.id.manual_dualtv_holder).setVisibility(View.GONE);
			findViewById(R.id.manual_settings_holder).setVisibility(View.GONE);
		} else if (findViewById(R.id.manual_main_menu).getVisibility() == View.VISIBLE) {
			super.onBackPressed();
		}		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registers the Wi-Fi receiver on each resume; it is unregistered only in onDestroy.
		_wifiController.register_receiver();
	}
	
	@Override
	protected void onStop() {
		((RemoteController)_actionProvider).unBind();		
		super.onStop();			
	}
	
	@Override
	protected void onDestroy() {
		_wifiController.unregister_receiver();
		super.onDestroy();	
		// Ends the whole process after the activity is destroyed.
		System.exit(0);			
	}

	@Override
	protected void finalize() throws Throwable {
		WLog.d("ManualActivity Controller track","--------" +this.getClass().getName() + " FINALIZED...");
		super.finalize();
	}
	

	
}
