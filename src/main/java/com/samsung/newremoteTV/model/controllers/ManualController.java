/*
 * Runs the in-app manual screen: a menu of section buttons, one panel per section, and a title
 * bar. The constructor must call initView first, because initViewActivity and the hiding calls use
 * the views it looks up; the menu stays visible and every section panel is hidden. Each menu
 * button hides the menu and passes its section index (1 to 6) to changeManualShownView, which
 * hides all panels, sets the title and shows one panel. onEvent turns removal of the saved TV into
 * internal event 13334, which opens a disconnect dialog; a click or a 3-second timer then launches
 * device discovery and finishes the manual activity.
 */
package com.samsung.newremoteTV.model.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_Model;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.newremoteTV.presentation.ManualActivity;
import com.samsung.newremoteTV.view.controls.DiscreteScrollView;
import com.samsung.newremoteTV.view.controls.ManualButton;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

/**
 * Also receives remote-control events through onEvent, which handles only device removal and event
 * 13334 and passes any other event to the superclass.
 */
public class ManualController extends Controller implements IEvents{
	
	/**
	 * Sent as the AUTOCONNECT extra to the discovery screen; every path in this class that
	 * launches that screen sets it to true first.
	 */
	private boolean _isAutoconnectNeeded = false;
	private ManualController ptr;
	private View _view;
	private Model _currentModel;
	private View manual_remote;
	private View manual_bluetooth;
	private View manual_view;
	private View manual_main_menu;
	private View manual_dualtv;
	private View manual_channel;
	private View manual_game;
	private View manual_settings;
	private 	DiscreteScrollView scrollView;
	/**
	 * Created once in the constructor so that the event 13334 handler and its delayed timer act on
	 * the same instance; the timer's isShowing check depends on that.
	 */
	private Dialog disconnecDialog;
	private ManualButton btButton;
	private ManualButton remoteButton;
	private ManualButton channelButton;
	private ManualButton dualTVButton;
	private ManualButton gameButton;
	private ManualButton settingsButton;
	private Button bt_power_btn;
	private Button s_app_btn;
	
	/**
	 * The order matters: initView fills the view and button fields, and initViewActivity and the
	 * setVisibility calls below would fail on null fields if they ran first.
	 */
	public ManualController(View view, Model model, EventProvider eventProvider,
			IActionProvider actionProvider,GestureProvider gestureprovider, SettingsProvider settingsProvider){
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
		_view = view;
		_currentModel = model;
		ptr = this;
		initView();
		
		initViewActivity();
		
		manual_remote.setVisibility(View.GONE);
		manual_bluetooth.setVisibility(View.GONE);
		
		manual_channel.setVisibility(View.GONE);
		manual_dualtv.setVisibility(View.GONE);
		manual_settings.setVisibility(View.GONE);
		manual_game.setVisibility(View.GONE);
		
		disconnecDialog = new Dialog(_view.getContext());
		disconnecDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Builds the menu with the title set for index 0; each setManBtn call styles a button and
	 * makes it visible, so a button not passed to setManBtn keeps the visibility it had.
	 */
	private void initViewActivity(){
		setBaseToolBar(0);
		((TextView)_view.findViewById(R.id.manual_game_text_1)).setText(R.string.string_manual_game_01);
		((TextView)_view.findViewById(R.id.manual_game_text_2)).setText(R.string.string_manual_game_02);
		((TextView)_view.findViewById(R.id.manual_game_text_3)).setText(R.string.string_manual_game_03);
		setManBtn(remoteButton, R.string.string_Manual_remote, R.drawable.icon_manual_remote);
		// BD_Model devices skip this call, so their game button keeps the visibility it has in the
		// layout.
		if(!(_currentModel instanceof BD_Model)){
			setManBtn(gameButton, R.string.string_Manual_game, R.drawable.icon_manual_game);	
		}
		// The Bluetooth power-on button needs both the feature flag and a model that is not
		// BD_Model; otherwise it is set to GONE, overriding the VISIBLE that initView may have
		// set.
		if(WLog.getSupportBTPowerOnModel() && !(_currentModel instanceof BD_Model)) {
			WLog.d("BTPOWER", "ManualController initViewActivity FEATURE_BT_POWER_ON", true);
			setManBtn(btButton, R.string.string_Bluetooth_Power_on, R.drawable.icon_manual_bluetooth_power);
		}
		else{
			btButton.setVisibility(View.GONE);
		}
		// Dual TV and channel buttons are always hidden
		dualTVButton.setVisibility(View.GONE);
		channelButton.setVisibility(View.GONE);
		setManBtn(settingsButton, R.string.string_Manual_settings, R.drawable.icon_manual_settings);
	}
	// Define text, margins and image of buttons on the main screen of Manual Activity

	private void setManBtn(View temp, int sString, int sImage){
		((ManualButton)temp).setRightText(sString);
		((ManualButton)temp).getRightTextView().setTextColor(Color.WHITE);
		((ManualButton)temp).getRightTextView().setTextSize(22);
		((LinearLayout.LayoutParams) ((ManualButton)temp).getRightTextView().getLayoutParams()).topMargin=10;
		((LinearLayout.LayoutParams) ((ManualButton)temp).getRightTextView().getLayoutParams()).leftMargin=30;
		((LinearLayout.LayoutParams) ((ManualButton)temp).getButton().getLayoutParams()).leftMargin=10;
		
		((ManualButton)temp).setImage(sImage);
		// Visibility is set last, so this call is what shows a button on the menu.
		temp.setVisibility(View.VISIBLE);
	
	}
	/**
	 * Uses the same index mapping as changeManualShownView (0 menu, 1 Bluetooth, 2 remote, 3 dual
	 * TV, 4 channel, 5 game, 6 settings); any other number leaves the title unchanged.
	 */
	public void setBaseToolBar(int num) {
		TextView title = (TextView)_view.findViewById(R.id.TVTitle);
		switch(num)
		{
		case 0:
			title.setText(_view.getResources().getText(R.string.string_Manual_main));
			break;
		case 1:
			title.setText(_view.getResources().getText(R.string.string_Bluetooth_Power_on));
			break;
		case 2:
			title.setText(_view.getResources().getText(R.string.string_Manual_remote));
			break;
		case 3:
			title.setText(_view.getResources().getText(R.string.string_Manual_dualtv));
			break;
		case 4:
			title.setText(_view.getResources().getText(R.string.string_Manual_channel));
			break;
		case 5:
			title.setText(_view.getResources().getText(R.string.string_Manual_game));
			break;
		case 6:
			title.setText(_view.getResources().getText(R.string.string_Manual_settings));
			break;
		}
	}
	// Finds the views, sets up the info dialog and the button listeners
	private void initView(){
		manual_view = _view.findViewById(R.id.manual);
		manual_main_menu = _view.findViewById(R.id.manual_main_menu);
		// One info dialog is shared by the Bluetooth power-on and app buttons; each click replaces
		// the message text before showing it, so the dialog shows the text of the last button
		// pressed.
		final Dialog _dialog = new Dialog(_view.getContext());
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The cast needs the view's context to be a ManualActivity; any other context throws
		// ClassCastException here.
		final View layout = ((ManualActivity)_view.getContext()).getLayoutInflater().inflate(
				R.layout.dialog_manual_2, null);
		
		layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
		((TextView)layout.findViewById(R.id.dialog_message)).setTextSize(15);
		layout.findViewById(R.id.dialog_message).setPadding(0, 0, 0, 0);
		Button b = (Button)layout.findViewById(R.id.dialog_button);
		b.setText(R.string.string_manual_ok);
		b.setVisibility(View.VISIBLE);
		b.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				_dialog.dismiss();
			}
		});
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The OK button only dismisses the dialog, and because it is cancelable the back key
		// closes it too.
		_dialog.addContentView(layout, param);
		_dialog.setCancelable(true);
		
		manual_game = _view.findViewById(R.id.manual_game_control);
		btButton = (ManualButton) this._view.findViewById(R.id.manual_button_1);
		// When the flag is on, this can make the button visible for any model; initViewActivity
		// runs later and hides it again for BD_Model.
		if(WLog.getSupportBTPowerOnModel()) {
			WLog.d("BTPOWER", "ManualController initView FEATURE_BT_POWER_ON", true);
			btButton.setVisibility(View.VISIBLE);
		}
		// Each menu button follows the same pattern: it hides the menu, then passes its section
		// index to changeManualShownView, which also hides the menu.
		btButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				manual_main_menu.setVisibility(View.INVISIBLE);
				changeManualShownView(1);
			}
		});
		remoteButton = (ManualButton) this._view.findViewById(R.id.manual_button_2);
		remoteButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				manual_main_menu.setVisibility(View.INVISIBLE);
				changeManualShownView(2);
			}
		});
		dualTVButton = (ManualButton) this._view.findViewById(R.id.manual_button_3);
		dualTVButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				manual_main_menu.setVisibility(View.INVISIBLE);
				changeManualShownView(3);
			}
		});
		channelButton = (ManualButton) this._view.findViewById(R.id.manual_button_4);
		channelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				manual_main_menu.setVisibility(View.INVISIBLE);
				changeManualShownView(4);
			}
		});
		gameButton = (ManualButton) this._view.findViewById(R.id.manual_button_5);
		gameButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				manual_main_menu.setVisibility(View.INVISIBLE);
				changeManualShownView(5);
			}
		});
		settingsButton = (ManualButton) this._view.findViewById(R.id.manual_button_6);
		settingsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				manual_main_menu.setVisibility(View.INVISIBLE);
				changeManualShownView(6);
			}
		});
		
		bt_power_btn = (Button) this._view.findViewById(R.id.bt_power_on_btn);
		bt_power_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((TextView)layout.findViewById(R.id.dialog_message)).setText(R.string.string_manual_Bluetooth_Power_on_btn_dialog);
				_dialog.show();
			}
		});
		
		s_app_btn = (Button) this._view.findViewById(R.id.samsung_app_btn);
		s_app_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((TextView)layout.findViewById(R.id.dialog_message)).setText(R.string.string_manual_samsung_app_dialog);
				_dialog.show();
			}
		});
		
		
		
		manual_bluetooth = _view.findViewById(R.id.manual_bluetooth_holder);
		manual_remote = _view.findViewById(R.id.manual_remote);
		manual_dualtv= _view.findViewById(R.id.manual_dualtv_holder);
		manual_channel= _view.findViewById(R.id.manual_channel_holder);
		manual_game= _view.findViewById(R.id.manual_game_control);
		manual_settings= _view.findViewById(R.id.manual_settings_holder);
		scrollView=(DiscreteScrollView)_view.findViewById(R.id.manual_scrollView);
		// The scroll view snaps between two anchors, at offsets 0 and 680, with a page height of
		// 682, and starts at the first anchor.
		scrollView.set_pageHeight(682);
		scrollView.setAnchors(0,680);
		scrollView.scrollToAnchor(0);
		
	}
	@Override
	public boolean onEvent(Args<?, ?> args){
		boolean h = true;
		// The ID is first mapped to a named message; only IDs that do not map to device deletion
		// reach the inner switch, which compares the raw number.
		switch(TvRemoconEventListener.RCEventID.getMSG(args._eventID)){
		case MSG_UPNP_DEVICE_DELETED:
			// A removal counts only when its MAC matches the saved TV's MAC; the removal of any
			// other device is ignored but still returns true. This calls equals on the saved MAC,
			// so a null saved MAC would throw.
			String apMac = _actionProvider.getSavedServerInfo().m_szMAC;
			if(apMac.equals(((TVINFO) args._data ).m_szMAC))
				broadcastEvent(new Args<>(this, 13334, null));	
			break;			
		default:
			switch(args._eventID){
			case 13334:
				buildDialog(disconnecDialog, R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail,
					R.string.string_Ok, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								disconnecDialog.cancel();
								((RemoteController) _actionProvider)
										.clearDeviceList();
								_actionProvider.setConnectToDefaultTV(1);
								_isAutoconnectNeeded = true;
								showDeviceDiscoveryActivity();
							}
				});
				// The Handler uses the looper of the thread handling the event, so the timer runs
				// on that same thread.
				Handler handler = new Handler();

				// Reconnect automatically if the dialog is still shown after 3 seconds
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// If the dialog's button was already pressed, buildDialog's handler has
						// cancelled the dialog, so this check stops discovery from opening a
						// second time.
						if (disconnecDialog.isShowing()) {
							disconnecDialog.dismiss();
							((RemoteController) _actionProvider)
									.clearDeviceList();
							_actionProvider.setConnectToDefaultTV(1);
							_isAutoconnectNeeded = true;
							showDeviceDiscoveryActivity();
						}
					}
				}, 3 * 1000);
				break;			
				default:
					h=super.onEvent(args);
					break;
			}
			break;			
		}
		return h;		
	}
	// Visibilty of different Manual screens
	void changeManualShownView(int number){
		
		// Hides every panel before showing one, so at most one section or the menu is visible at a
		// time.
		WLog.d("MANUAL", "MSG_SHOW_MANUAL");
		manual_main_menu.setVisibility(View.GONE);
		manual_remote.setVisibility(View.GONE);
		manual_bluetooth.setVisibility(View.GONE);
		manual_dualtv.setVisibility(View.GONE);
		manual_channel.setVisibility(View.GONE);
		manual_settings.setVisibility(View.GONE);
		manual_game.setVisibility(View.GONE);
		setBaseToolBar(number);	
		switch (number){
		case 0:
			manual_main_menu.setVisibility(View.VISIBLE);
			break;
		// With the Bluetooth feature flag off, index 1 sets the title but leaves every panel and
		// the menu hidden.
		case 1:
			if(WLog.getSupportBTPowerOnModel()) {
				WLog.d("BTPOWER", "ManualCaontroller changeManualShownView FEATURE_BT_POWER_ON", true);
				manual_bluetooth.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			manual_remote.setVisibility(View.VISIBLE);
			break;
		case 3:
			manual_dualtv.setVisibility(View.VISIBLE);
			break;
		case 4:
			manual_channel.setVisibility(View.VISIBLE);
			break;
		case 5:
			manual_game.setVisibility(View.VISIBLE);
			break;
		case 6:
			manual_settings.setVisibility(View.VISIBLE);
			break;
		}
		
	}
	
	/**
	 * Removes the click listeners from all eight buttons; each one is an inner class that refers
	 * back to this controller.
	 */
	public void resetListeners(){
		btButton.setOnClickListener(null);
		remoteButton.setOnClickListener(null);
		gameButton.setOnClickListener(null);
		dualTVButton.setOnClickListener(null);
		channelButton.setOnClickListener(null);
		settingsButton.setOnClickListener(null);
		bt_power_btn.setOnClickListener(null);
		s_app_btn.setOnClickListener(null);
	}
	// Creates and shows Dialog Window 
	private void buildDialog(final Dialog dialog, int resTitle,
			int resMessage, int resButtonName, View.OnClickListener listener) {
		// Inflates a new layout on every call and adds it to the given dialog, which is then shown
		// right away.
		View layout = ((ManualActivity) _view.getContext())
				.getLayoutInflater().inflate(R.layout.dialog_view,
						null);
		// A resource id of 0 skips that part, so it keeps the visibility it has in the inflated
		// layout.
		if (resTitle != 0) {
			((TextView) layout.findViewById(R.id.dialog_title))
					.setText(resTitle);
			layout.findViewById(R.id.dialog_title).setVisibility(
					View.VISIBLE);
		}
		if (resMessage != 0) {
			((TextView) layout.findViewById(R.id.dialog_message))
					.setText(resMessage);
			layout.findViewById(R.id.dialog_message).setVisibility(
					View.VISIBLE);
		}
		if (resButtonName != 0) {
			((Button) layout.findViewById(R.id.dialog_button))
					.setText(resButtonName);
			layout.findViewById(R.id.dialog_button).setVisibility(
					View.VISIBLE);
			// The button sets the autoconnect flag, clears the device list, asks to connect to the
			// default TV and launches discovery, then closes the dialog.
			layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WLog.d("Reconnect", "Clicked");
					_isAutoconnectNeeded = true;
					((RemoteController) _actionProvider).clearDeviceList();
					_actionProvider.setConnectToDefaultTV(1);
					showDeviceDiscoveryActivity();
					dialog.cancel();
					dialog.dismiss();
				}
			});
		}
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.addContentView(layout, params);
		dialog.show();
	}
	// Launches Device Discovery screen
	private void showDeviceDiscoveryActivity() {
		// Disconnects from the current TV, if connected, before handing over to the discovery
		// screen.
		if (_actionProvider.isConnect()) {
			_actionProvider.disconnectTV();
		}
		sendBroadcast();
		Intent i = new Intent(_view.getContext(),
				DeviceDiscoveryActivity.class);
		// Passes the autoconnect flag, the default TV's MAC, the device list and the device state
		// to the discovery screen.
		i.putExtra("com.samsung.newremoteTV.AUTOCONNECT", _isAutoconnectNeeded);
		i.putExtra("com.samsung.newremoteTV.TVINFO", _settings.getDefaultTVMAC());
		i.putExtra("com.samsung.newremoteTV.DEVICESLIST",
				((RemoteController) _actionProvider).getDeviceList());
		i.putExtra("com.samsung.newremoteTV.ApiStateData",
				_actionProvider.getDeviceState());
		// Starts discovery and then finishes the manual activity, so the manual screen is removed
		// from the back stack.
		_view.getContext().startActivity(i);
		((ManualActivity) _view.getContext()).finish();

	}
	// Sending broadcast
	private void sendBroadcast() {
		// Broadcasts UPDATE_RADIO_STATE with a RADIOSTATE_N value of 0 to any registered
		// receivers, sent before discovery starts.
		Intent intent = new Intent("UPDATE_RADIO_STATE");
		intent.putExtra(
				"com.samsung.newremoteTV.RADIOSTATE_N",
				0);
		_view.getContext().sendBroadcast(intent);
	}

}
