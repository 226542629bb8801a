/*
 * Keeps a 0/1 flag for whether Wi-Fi is on and announces when it turns off. The constructor
 * creates a receiver for WIFI_STATE_CHANGED_ACTION and registers it at once, and register_receiver
 * also seeds the flag from the current Wi-Fi state. Each broadcast runs broadcastWifiChanged,
 * which sends event 13334 only on a 1-to-0 change. It sets the flag back to 1 without any event
 * once Wi-Fi is ENABLED. unregister_receiver undoes a registration made with the view's context.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;

public class WifiController extends Controller implements IEvents {

    private WifiManager _wifi_manager;
    private BroadcastReceiver _wifi_status;
    /**
     * When seeded, this is 1 if Wi-Fi is enabled or enabling, and 0 if it is disabled, disabling
     * or unknown. It stays at its default of 0 if no WifiManager is available.
     */
    private int _connection_state;

    public WifiController(View view, EventProvider events, IActionProvider actions, GestureProvider gestureProvider,
                          SettingsProvider settings) {
        super(view, events, actions, gestureProvider, settings);
        _wifi_status = new BroadcastReceiver() {

            public void onReceive(Context context, Intent intent) {
                broadcastWifiChanged();
            }
        };
        _wifi_manager = (WifiManager) this._view.getContext().getSystemService(Context.WIFI_SERVICE);
        register_receiver();
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not registered, so call this once
     * per registration.
     */
    public void unregister_receiver() {
        this._view.getContext().unregisterReceiver(_wifi_status);
    }

    public void register_receiver() {
        this._view.getContext().registerReceiver(_wifi_status, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        if (_wifi_manager != null) {
            int wifi_state = _wifi_manager.getWifiState();
            if (wifi_state == WifiManager.WIFI_STATE_DISABLED || wifi_state == WifiManager.WIFI_STATE_DISABLING
                    || wifi_state == WifiManager.WIFI_STATE_UNKNOWN) {
                _connection_state = 0;
            } else {
                _connection_state = 1;
            }
        }
    }

    public int get_connection_state() {
        return _connection_state;
    }

    private void broadcastWifiChanged() {
        // Example: going from ENABLED to DISABLING sets the flag to 0 and broadcasts, and the
        // later DISABLED broadcast finds 0 and stays quiet. ENABLING leaves the flag unchanged.
        int wifi_state = _wifi_manager.getWifiState();
        if (wifi_state == WifiManager.WIFI_STATE_DISABLED || wifi_state == WifiManager.WIFI_STATE_DISABLING
                || wifi_state == WifiManager.WIFI_STATE_UNKNOWN) {
            if (_connection_state == 1) {
                _connection_state = 0;
                broadcastEvent(new Args<>(this, 13334, null));
            }
        }

        if (_wifi_manager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            if (_connection_state == 0) {
                _connection_state = 1;
            }
        }

    }

    public BroadcastReceiver get_wifi_status() {
        return _wifi_status;
    }
}
