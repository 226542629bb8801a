/*
 * Watches screen on and off broadcasts, and when the screen stays off for 10 seconds while the
 * action provider reports a connection, broadcasts event 13334 through the event provider. The
 * constructor registers the receiver on the view's context, so unregister_receiver must be called
 * before that context ends. Screen off starts a DisconnectTask; screen on flags the current task
 * as cancelled and sets the screen state to true.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.view.View;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;

public class ScreenController extends Controller implements IEvents
{
	/**
	 * Starts false and becomes true at a screen-on broadcast.
	 */
	private boolean _screen_state;
	private WifiManager _screen_manager;
	private DisconnectTask _disconnectTask;
	
	public ScreenController(View view, EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureProvider, SettingsProvider settings) 
	{
		super(view, eventProvider, actionProvider, gestureProvider, settings);
		register_receiver();
	}
	
	/**
	 * Must follow a matching register_receiver; Android throws IllegalArgumentException for a
	 * receiver that is not registered.
	 */
	public void unregister_receiver()
	{
		_view.getContext().unregisterReceiver(_screen_status);
	}
	
	public void register_receiver()
	{
		IntentFilter onFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		onFilter.addAction(Intent.ACTION_SCREEN_OFF);
		_view.getContext().registerReceiver(_screen_status, onFilter);
	}

	private BroadcastReceiver _screen_status = new BroadcastReceiver() 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String action = intent.getAction();
			if (null != action) 
			{
				if(action.equals(Intent.ACTION_SCREEN_OFF))
				{
					WLog.d("ScreenManagement","ACTION_SCREEN_OFF");
					// A new task for each screen-off, with its 10000 ms wait running on the
					// AsyncTask executor.
					_disconnectTask = new DisconnectTask();
					_disconnectTask.execute(10000);
				}
				else if(action.equals(Intent.ACTION_SCREEN_ON))
				{
					WLog.d("ScreenManagement","ACTION_SCREEN_ON");
					// Cancelling only sets a flag: the sleep goes on, but the check after it skips
					// the broadcast.
					if(null != _disconnectTask)
						_disconnectTask.cancelTask();
					_screen_state = true;
				}
			
			}
		}
	};

	public boolean get_screen_state()
	{
		return _screen_state;
	}
	
	public BroadcastReceiver get_screen_status()
	{
		return _screen_status;
	}
	
	private class DisconnectTask extends AsyncTask<Integer, Void, Void> 
	{
		private boolean _isCanceled;

		@Override
		protected Void doInBackground(Integer... mmilisecond) {
			

			try {
				Thread.sleep(mmilisecond[0]);

				// Checked after the sleep, so a screen-on during the wait stops the event.
				if (!_isCanceled
						&& _actionProvider.isConnect()) {
					_eventProvider
							.broadcastEvent(new Args<Object, Object>(
									null, 13334, null));
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}
		
		public void cancelTask()
		{
			_isCanceled = true;
		}
	}
}
