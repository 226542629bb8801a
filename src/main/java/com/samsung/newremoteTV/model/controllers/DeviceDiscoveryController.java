/*
 * Drives the device-discovery screen. It keeps a Vector of TVINFO entries behind a list adapter,
 * fills it from discovery events and full device-list refreshes, and turns taps into connection
 * requests through the action provider. When the Bluetooth power-on feature is active, TVs saved
 * in the Bluetooth list are shown as placeholder entries marked with TEMP_BTP_TYPE. Discovery
 * swaps a placeholder for the live entry when it finds that TV, and swaps it back when the TV
 * vanishes. A placeholder's power button opens an RFCOMM socket to the TV from a worker thread,
 * guarded by a debounce, a 40-second timeout and dialogs. After a connection succeeds, the TV's
 * Bluetooth address is requested, retried and saved, so the TV appears as a placeholder on later
 * preloads.
 */
package com.samsung.newremoteTV.model.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.newremoteTV.BlueTooth.BlueToothSupportListLoader;
import com.samsung.newremoteTV.BlueTooth.BlueToothSupportTV;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.DeviceList;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.DeviceDiscoveryActivity;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;

public class DeviceDiscoveryController extends Controller implements IEvents {

    private static final String LOG_TAG = "DeviceDiscoveryController==";
    /**
     * Compared with the digits after the first five characters of the connected TV's model name,
     * but only when its model-year code is 1; see isBTSupportedByCurrentModel.
     */
    private static final int MINIMAL_MODEL_CODE_WITH_BT_SUPPORT_2011 = 8000;
    private Context _context_ = null;
    /**
     * Type value given to placeholder entries built from the saved Bluetooth list. The item
     * listener ignores taps on such rows, the adapter draws them with the TV icon and an enabled
     * power button, and delete handling skips them when matching a MAC.
     */
    private final int TEMP_BTP_TYPE = -555;

    /**
     * How long, in milliseconds, the connecting dialog may stay up after event 13335 before it is
     * replaced by the authentication-failed dialog: 40 * 1000 = 40000 ms.
     */
    private static final long TIMEOUT_HIDE_AUTH_DIALOG = 40 * 1000;

    /**
     * Saved list of Bluetooth power-on capable TVs. isContainTVInfo returns an index of zero or
     * more when a Wi-Fi MAC is in it, and the code uses that to decide whether an entry becomes or
     * replaces a placeholder.
     */
    private BlueToothSupportListLoader mDeviceListLoader;
    /**
     * Holds the list shown on screen and the adapter that reads it; every mutation made through it
     * notifies the adapter.
     */
    private TvInfoListWrapper _tvInfoListHoder;
    private TextView _disconnect_text;
    /**
     * Shared by buildFailDialog and showTryAgainDialog; buildFailDialog dismisses whatever is
     * stored here before replacing it.
     */
    private Dialog _dialog;
    private Dialog _dialogDisconnecting;
    private Dialog _dialogConnecting;
    private ListView _lvDevices;
    private Dialog _dialogRefresh;
    /**
     * Kept across refreshes so a new search is not started while one is running. An AsyncTask
     * instance can execute only once, so a new one is created after the old one has finished.
     */
    private AsyncTask _refreshDataAsyncTask;
    /**
     * Time the connecting dialog was last shown. The delayed check for event 13335 measures from
     * this value, so a newer dialog restarts the 40-second window and stale checks do nothing.
     */
    private long mDialogShowTime = 0;

    /**
     * Finds the views and wires the refresh, list and demo buttons; the adapter exists before the
     * ListView is bound to it. When the Bluetooth power-on model flag is set, saved TVs are added
     * as placeholders at once, so they show before any discovery result arrives.
     */
    public DeviceDiscoveryController(View view, EventProvider eventProvider, IActionProvider actionProvider,
            GestureProvider gestureprovider, SettingsProvider settingsProvider) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        _disconnect_text = (TextView) _view.findViewById(R.id.devices_not_found_View);
        _tvInfoListHoder = new TvInfoListWrapper(new DeviceAdapter(_view.getContext()));

        Button _refreshButton = (Button) _view.findViewById(R.id.refreshButton);
        _refreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshDiscovery();
                // The refresh dialog is closed after 4000 ms whether or not discovery has
                // answered; MSG_TV_CONNECT_SUCCESS or event 13335 can close it sooner.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (_dialogRefresh.isShowing()) {
                            _dialogRefresh.cancel();
                            _dialogRefresh.dismiss();
                        }
                    }
                }, 4000);
            }
        });

        _lvDevices = (ListView) _view.findViewById(R.id.ListView01);
        _lvDevices.setTextFilterEnabled(true);
        _lvDevices.setAdapter(_tvInfoListHoder.getDeviceAdapter());
        _lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap does not connect a placeholder row; such rows are reached through their
                // power button instead. A return of -1 from connectDevice counts as failure and is
                // only logged.
                if (_tvInfoListHoder.getTvInfoList().get(position).m_nType != TEMP_BTP_TYPE) {
                    WLog.d(LOG_TAG, "connectDevice");
                    if (_actionProvider.connectDevice(_tvInfoListHoder.getTvInfoList().get(position)) == -1) {
                        WLog.d(LOG_TAG, "Connect failed");
                    } else
                        WLog.d(LOG_TAG, "Connect success");
                }
            }
        });
        _view.findViewById(R.id.demoPlayButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The demo entry is a fresh TVINFO with only its name set to the demo title; it
                // goes straight to the main screen without any connection.
                final TVINFO tmp = new TVINFO();
                tmp.m_szName = _view.getContext().getResources().getString(R.string.string_Demo_Play_Title);
                showMainActivity(tmp);
            }
        });

        // mBTPowerOnTrigger was already created by its field initializer before this line runs;
        // its later methods use _context_ for the enable intent and the toast.
        _context_ = view.getContext();
        mDeviceListLoader = new BlueToothSupportListLoader(_context_);
        if (WLog.getSupportBTPowerOnModel()) {
            WLog.d("BTPOWER", "DeviceDiscoveryController Constructor  preLoadBTListBeforeSearch", true);
            preLoadBTListBeforeSearch();
        }
    }

    /**
     * Turns each saved Bluetooth TV into a placeholder TVINFO that carries the saved name, Wi-Fi
     * MAC and Bluetooth MAC with type TEMP_BTP_TYPE. Each placeholder goes both into the on-screen
     * list and into the RemoteController's device list. With no saved TVs nothing changes,
     * including the not-found text.
     */
    private void preLoadBTListBeforeSearch() {
        final int tmpNum = mDeviceListLoader.getNumOfList();
        int index = 0;
        if (tmpNum == 0) {
            WLog.d(LOG_TAG, "Has no BT Saved List ");
        } else {
            // Hides the not-found text so the screen does not show an empty-list message while
            // placeholders are being listed.
            _disconnect_text.setVisibility(View.GONE);
            WLog.d(LOG_TAG, "BT Saved List " + tmpNum);
            BlueToothSupportTV tmpBTSupportTV = null;
            for (; index < tmpNum; index++) {
                tmpBTSupportTV = mDeviceListLoader.getTVInfoByIndex(index);
                final TVINFO tvInfo = new TVINFO(tmpBTSupportTV.getTvName(), "Name", "BT Power On",
                        tmpBTSupportTV.getWifiMacAddr(), -1, TEMP_BTP_TYPE, false, false, 0, 5050, 0,
                        tmpBTSupportTV.getBtMacAddr());
                // The wrapper skips an entry equal to one already listed, so repeating the preload
                // does not duplicate rows.
                _tvInfoListHoder.addTvInfoToList(tvInfo);
                // Removing any equal entry before adding leaves exactly one copy of the
                // placeholder in the controller's list, placed at the end.
                if (((RemoteController) _actionProvider).getDeviceList().getDevices().contains(tvInfo)) {
                    ((RemoteController) _actionProvider).getDeviceList().getDevices().remove(tvInfo);
                }
                ((RemoteController) _actionProvider).getDeviceList().getDevices().add(tvInfo);
                WLog.d(LOG_TAG, "SaveList(" + index + "):" + tmpBTSupportTV.getWifiMacAddr());
            }
        }
    }

    /**
     * Rebuilds the screen for a new search. It clears the list, re-adds placeholders, shows a
     * progress dialog and asks the action provider to search again on a background thread. Results
     * arrive later through onEvent and refreshDiscovery(DeviceList).
     */
    private void refreshDiscovery() {
        _tvInfoListHoder.clear();
        updateDeviceList();
        if (WLog.getSupportBTPowerOnModel()) {
            WLog.d("BTPOWER", "DeviceDiscoveryController refreshDiscovery  preLoadBTListBeforeSearch", true);
            preLoadBTListBeforeSearch();
        }
        // A new dialog object replaces the field each time, so the delayed close posted by the
        // caller acts on this latest dialog.
        _dialogRefresh = new Dialog(_view.getContext());
        _dialogRefresh.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(
                R.layout.dialog_view, null);
        layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.dialog_message)).setText("Refreshing..");
        ((TextView) layout.findViewById(R.id.dialog_message)).setTextSize(20);
        ((TextView) layout.findViewById(R.id.dialog_message)).setGravity(Gravity.CENTER);
        layout.findViewById(R.id.dialog_message).setPadding(0, 40, 0, 0);
        layout.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialogRefresh.addContentView(layout, param);
        _dialogRefresh.show();
        // With an empty list this shows the not-found text behind the refresh dialog; when
        // placeholders are listed it hides the text.
        showSearchAnimation(true);
        // The outer check skips starting while a search is running. The inner check reuses an
        // existing task that has not finished, which can only be one still PENDING. A FINISHED
        // task is replaced, because an AsyncTask may execute only once.
        if (_refreshDataAsyncTask == null || _refreshDataAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
            if (_refreshDataAsyncTask == null || _refreshDataAsyncTask.getStatus() == AsyncTask.Status.FINISHED) {
                _refreshDataAsyncTask = new AsyncTask() {

                    @Override
                    protected Object doInBackground(Object... params) {
                        // The Wi-Fi state is only logged. The search itself is the action
                        // provider's refreshDiscovery, run off the UI thread.
                        WifiManager _wifi_manager = (WifiManager) _view.getContext().getSystemService(
                                Context.WIFI_SERVICE);
                        WLog.d(LOG_TAG, "" + _wifi_manager.getWifiState());
                        _actionProvider.refreshDiscovery();
                        return null;
                    }
                };
            }
            _refreshDataAsyncTask.execute();
        }
    }

    /**
     * Notifies the adapter so the ListView rereads the Vector. Adapter notifications belong on the
     * UI thread, and the thread name is logged to show where this ran.
     */
    public void updateDeviceList() {
        WLog.d("thread tvinfolist", Thread.currentThread().getName());
        _tvInfoListHoder.updateDeviceList();
    }

    /**
     * Handles Bluetooth power-on for one stored TV device at a time. A TV address is set by
     * setUpBtPowerOnFeature or saveTvMac. triggerTVPowerOn then checks pairing and starts a worker
     * thread that opens an RFCOMM socket to that TV. The outer-class flags btPowerOnAutoConnted
     * and btPowerNetworkErrorOccured tell the timeout whether discovery or an error has already
     * ended the attempt.
     */
    private class BTPowerOnTrigger {

        private SettingsProvider _settingsProvider;

        private BluetoothAdapter mBTAdapter = null;
        private btPowerTriggerThread mBTPowerTriggerThread;
        private BluetoothDevice mBTDevice_TV = null;
        /**
         * Normalised TV Bluetooth address, with spaces turned into zeros; onEvent also reads it
         * for logging.
         */
        private String _MAC_ADDRESS_TV_ = "";
        /**
         * This phone's Bluetooth address, or a zero-filled string when Bluetooth was off. It is
         * sent to the TV with each Bluetooth MAC request.
         */
        private String _MAC_ADDRESS_MOBILE_ = "";

        /**
         * Set when setUpBtPowerOnFeature finds a usable address; tryRequestBTMacAddrFirstTime
         * clears it.
         */
        private boolean _ENABLE_BT_P_ = false;
        private BluetoothSocket mBTTriggerSocket = null;

        /**
         * Minimum gap between two accepted power-on triggers; a tap within 500 ms of the last
         * accepted one is dropped.
         */
        private final long _intervalTrigger = 500; // 500 ms
        /**
         * Delay before the Bluetooth MAC request that follows a connection: 1 * 1000 = 1000 ms,
         * used as the AsyncTask's sleep.
         */
        private final int _BTMAC_REQ_SLEEP_ = 1 * 1000;
        private long _timeLastTrigger;
        /**
         * Counts re-requests for the TV's Bluetooth address. Once it reaches _NUM_OF_TRY_MAC_, a
         * zero address no longer causes another request.
         */
        private int _tryBTMACCount = 0;
        private final int _NUM_OF_TRY_MAC_ = 4;
        /**
         * Time in milliseconds, measured from the last accepted trigger, after which the progress
         * dialog gives way to the try-again dialog.
         */
        private int _BTPOTimeout = 40 * 1000;

        private boolean _BTConnectionCancelled = false;
        /**
         * While true, triggerTVPowerOn skips the interval check. It is set only when an adapter
         * exists and is cleared by the first accepted trigger.
         */
        private boolean _isFirstTimeTriggerBTPowerOn;

        /**
         * Reads the default adapter once; on a phone without Bluetooth hardware it stays null and
         * the first-trigger flag stays false. The phone's address is read only if Bluetooth is on
         * at construction time.
         */
        public BTPowerOnTrigger() {
            mBTAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBTAdapter == null) {
                WLog.e(LOG_TAG, "Device Discovery Controller : Bluetooth is not available");
            } else {
                if (mBTAdapter.isEnabled()) {
                    _MAC_ADDRESS_MOBILE_ = mBTAdapter.getAddress();
                } else
                    _MAC_ADDRESS_MOBILE_ = "00:00:00:00:00:00";
                WLog.i(LOG_TAG, " Bluetooth MAC ADDR (Mobile) : " + _MAC_ADDRESS_MOBILE_);
                _isFirstTimeTriggerBTPowerOn = true;
            }
        }

        public boolean setUpBtPowerOnFeature(String sBTMacAddr_TV) {

            // Example: " 0:1A:2B:3C:4D:5E" becomes "00:1A:2B:3C:4D:5E" before validation.
            // checkBluetoothAddress accepts only upper-case hex, so a lower-case address fails
            // here.
            _MAC_ADDRESS_TV_ = sBTMacAddr_TV.replace(' ', '0');
            // Returns true only when Bluetooth is on and the address is valid. With Bluetooth off
            // it shows the settings prompt and returns false; with an invalid address it returns
            // false without a dialog.
            if (!mBTAdapter.isEnabled()) {
                _ENABLE_BT_P_ = false;
                WLog.i(LOG_TAG, "BT_P_O Not Supported!! BlueTooth Off");
                showEnableBluetoothDialog();
            } else if (BluetoothAdapter.checkBluetoothAddress(_MAC_ADDRESS_TV_)) {
                mBTDevice_TV = mBTAdapter.getRemoteDevice(_MAC_ADDRESS_TV_);
                _ENABLE_BT_P_ = true;
                WLog.i(LOG_TAG, "BT_P_O Supported!! MAC(TV): " + _MAC_ADDRESS_TV_ + "MAC (Mobile): "
                        + _MAC_ADDRESS_MOBILE_ + "/BoneState/:" + mBTDevice_TV.getBondState());
            } else {
                _ENABLE_BT_P_ = false;
                WLog.i(LOG_TAG, "BT_P_O Not Supported!! Invalid MAC (Not Supported)");
                return false;
            }
            return _ENABLE_BT_P_;
        }

        private boolean isEnabledBluetoothOnMobile() {
            if (mBTAdapter.isEnabled())
                return true;
            else
                return false;
        }

        /**
         * Asks the system to turn Bluetooth on through an activity result that carries
         * BT_ENABLE_REQUEST_CODE, so the context must be an Activity. Returns true whether or not
         * a request was made; the outcome reaches the activity's result callback.
         */
        private boolean setEnableBluetoothOnMobile() {
            if (!mBTAdapter.isEnabled()) {
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) _context_).startActivityForResult(enableBT, BT_ENABLE_REQUEST_CODE);
            }
            return true;
        }

        /**
         * Rereads this phone's address and is used by event 13363 before asking the TV again. When
         * Bluetooth is off it stores the space-padded zero form, not the colon form set by the
         * constructor.
         */
        private boolean resetBTAddrOnMobile() {
            if (mBTAdapter.isEnabled()) {
                _MAC_ADDRESS_MOBILE_ = mBTAdapter.getAddress();
            } else
                _MAC_ADDRESS_MOBILE_ = " 0: 0: 0: 0: 0: 0";
            return true;
        }

        /**
         * Uses the same space-to-zero normalisation as setUpBtPowerOnFeature. A valid address
         * replaces the TV device object. An invalid one keeps the old device object and returns
         * false, though _MAC_ADDRESS_TV_ already holds the new text.
         */
        private boolean saveTvMac(String mac_address_tv) {
            _MAC_ADDRESS_TV_ = mac_address_tv.replace(' ', '0');
            boolean result = false;
            if (!BluetoothAdapter.checkBluetoothAddress(_MAC_ADDRESS_TV_)) {
                WLog.w(LOG_TAG, "saveTvMac (invalid)" + _MAC_ADDRESS_TV_);
            } else {
                WLog.i(LOG_TAG, "saveTvMac (valid)" + _MAC_ADDRESS_TV_);
                result = true;
                mBTDevice_TV = mBTAdapter.getRemoteDevice(_MAC_ADDRESS_TV_);
            }
            return result;
        }

        public boolean triggerTVPowerOn(TVINFO triggeredDevice) {
            // Example of the debounce: after an accepted tap at t=1000 ms, a tap at t=1400 gives
            // 400 <= 500 and returns false without moving _timeLastTrigger. A tap at t=1600 gives
            // 600 and is accepted.
            long curTime = System.currentTimeMillis();
            if (_isFirstTimeTriggerBTPowerOn == false) {
                if (curTime - _timeLastTrigger <= _intervalTrigger) {
                    WLog.i(LOG_TAG, "Skip Power On Trigger (Interval) : " + curTime);
                    return false;
                }
            }

            // An accepted tap updates the time even if it then stops on a missing device or on the
            // bond state.
            _timeLastTrigger = curTime;
            _isFirstTimeTriggerBTPowerOn = false;
            WLog.i(LOG_TAG, "Power On Trigger Time : " + curTime);
            if (mBTDevice_TV == null)
                return false;

            // Only a bonded TV is triggered. An unpaired TV opens the Bluetooth settings prompt, a
            // TV still pairing shows a toast, and both return false.
            switch (mBTDevice_TV.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                WLog.d(LOG_TAG, "triggerTVPowerOn BondState (BOND_NONE)");
                showEnableBluetoothDialog();
                return false;
            case BluetoothDevice.BOND_BONDING:
                WLog.d(LOG_TAG, "triggerTVPowerOn BondState (BOND_BONDING)");
                Toast.makeText(_context_, "in Progress Paring”.", Toast.LENGTH_SHORT).show();
                return false;
            case BluetoothDevice.BOND_BONDED:
                WLog.d(LOG_TAG, "triggerTVPowerOn BondState (BOND_BONDED)");
                break;
            }

            WLog.d(LOG_TAG, "TV Addr=" + mBTDevice_TV.getAddress() + "Name : " + mBTDevice_TV.getName());
            // Starts a new thread for each accepted trigger. The TVINFO is remembered so
            // MSG_UPNP_DEVICE_ADDED can connect to it when it appears. The timeout is armed after
            // the dialog is shown, because its check requires the dialog to be showing.
            mBTPowerTriggerThread = new btPowerTriggerThread(mBTDevice_TV);
            mBTPowerTriggerThread.start();
            _autoConnectTVINFO = triggeredDevice;
            showBTPowerTriggerDialog();
            timeoutHandlerEnable();
            return true;
        }

        /**
         * Clears both outcome flags, then checks them after _BTPOTimeout. The socket is closed and
         * try-again is shown only if neither an auto-connect nor a network error happened, more
         * than 40 s have passed since the last trigger, and the progress dialog is still up. A
         * later trigger moves _timeLastTrigger, so an earlier pending check finds less than 40 s
         * and does nothing.
         */
        private void timeoutHandlerEnable() {
            btPowerOnAutoConnted = false;
            btPowerNetworkErrorOccured = false;
            final android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!btPowerNetworkErrorOccured && !btPowerOnAutoConnted
                            && (System.currentTimeMillis() - _timeLastTrigger) > _BTPOTimeout
                            && _BTPOProgressdialog.isShowing()) {
                        WLog.i("Bluetooth Power Trigger", "ConnectionTimeout");
                        if (mBTPowerTriggerThread != null)
                            mBTPowerTriggerThread.cancel();
                        _BTPOProgressdialog.hide();
                        showTryAgainDialog();
                    }
                }
            }, _BTPOTimeout);
        }

        /**
         * Builds a fresh progress dialog into the outer-class field that the timeout, the
         * discovery handler and event 13360 read. Cancel hides it, closes a still-running trigger
         * socket and calls setConnectToDefaultTV(1) on the action provider.
         */
        public void showBTPowerTriggerDialog() {
            _BTPOProgressdialog = new Dialog(_view.getContext());
            _BTPOProgressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final View layout = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(
                    R.layout.pairing_progress_dialog, null);
            ((TextView) layout.findViewById(R.id.bluetooth_dialog_message)).setText(R.string.it_takes_30_seconds);
            final Button b = (Button) layout.findViewById(R.id.bluetooth_cancel_button);
            b.setText(R.string.string_Cancel);
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    _BTPOProgressdialog.hide();
                    if (mBTPowerTriggerThread != null && mBTPowerTriggerThread.isAlive()) {
                        mBTPowerTriggerThread.cancel();
                    }
                    _actionProvider.setConnectToDefaultTV(1);
                }
            });
            final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            _BTPOProgressdialog.addContentView(layout, param);
            _BTPOProgressdialog.show();
        }

        /**
         * Swaps the device list for the Bluetooth info view, forces a layout pass on it, then
         * makes the list visible again alongside it.
         */
        public void bluetoothInfoShow() {
            _view.findViewById(R.id.devicesListView).setVisibility(View.GONE);
            _view.findViewById(R.id.bluetoothInfo).setVisibility(View.VISIBLE);
            _view.findViewById(R.id.bluetoothInfo).forceLayout();
            _view.findViewById(R.id.devicesListView).setVisibility(View.VISIBLE);
        }

        public void showTryAgainDialog() {
            // Not cancelable, so only OK closes it, and OK then reveals the Bluetooth info view.
            AlertDialog.Builder builder = new AlertDialog.Builder(_view.getContext());
            builder.setPositiveButton(R.string.string_Ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    bluetoothInfoShow();
                }
            }).setCancelable(false).setMessage(R.string.please_try_again);
            _dialog = builder.create();
            _dialog.show();
            _dialog.show();

        }

        /**
         * Opens an RFCOMM socket to the TV for MY_UUID; the logs mark the blocking connect call as
         * the triggering step. Its outcome is only logged, except for one error message. cancel
         * closes the socket from another thread.
         */
        private class btPowerTriggerThread extends Thread {
            private BluetoothSocket mmSocket;
            private final BluetoothDevice mmDevice;

            public btPowerTriggerThread(BluetoothDevice device) {
                mmDevice = device;
            }

            public void run() {
                btPowerOnAutoConnted = false;
                setName("BT Power Trigger Thread");
                // Any Bluetooth scan is stopped first, since an ongoing scan slows socket
                // connections.
                mBTAdapter.cancelDiscovery();

                try {
                    WLog.i(LOG_TAG, "btPowerTriggerThread try to create Socket << Start ");
                    mmSocket = mmDevice.createRfcommSocketToServiceRecord(MY_UUID);
                    WLog.i(LOG_TAG, "btPowerTriggerThread try to create Socket End >>");
                } catch (IOException e) {
                    WLog.e(LOG_TAG, "create BT Socket failed");
                }

                // If socket creation failed, mmSocket is still null. connect then throws
                // NullPointerException, which the broad catch absorbs without broadcasting
                // anything.
                try {
                    WLog.i(LOG_TAG, "btPowerTriggerThread try to Triggering << Start");
                    mmSocket.connect();
                    WLog.i(LOG_TAG, "btPowerTriggerThread try to Triggering End >>");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the "Unable to start Service Discovery" message is treated as the TV
                    // not supporting the feature. It is broadcast as event 13360, which hides the
                    // progress dialog and shows the network-error dialog. The message is
                    // null-checked first, since an exception may carry none.
                    if (e.getMessage() != null && e.getMessage().contains("Unable to start Service Discovery")) {
                        WLog.e(LOG_TAG, "BT Power Not Supported (Unable to start Service Discovery)");
                        // BT power-on trigger failed
                        _eventProvider.broadcastEvent(new Args<>(this, 13360, null));
                    }
                }

                // Clears the outer field under the trigger's lock, so cancel paths that check for
                // null see the thread as finished.
                synchronized (BTPowerOnTrigger.this) {
                    mBTPowerTriggerThread = null;
                }
            }

            /**
             * Closing the socket makes a blocking connect in run throw, which ends the thread.
             */
            public void cancel() {
                try {
                    if (mmSocket != null)
                        mmSocket.close();
                } catch (IOException e) {
                    WLog.e(LOG_TAG, "close() of connect socket failed.");
                }
            }
        }
    }

    /**
     * Hands the chosen TV to the main screen. It unbinds the controller and broadcasts a "Connect"
     * intent carrying the TV, a DeviceList built from the on-screen entries and the API state,
     * then finishes this activity. The view's context must be a DeviceDiscoveryActivity.
     */
    private void showMainActivity(TVINFO tvinfo) {
        ((RemoteController) _actionProvider).unBind();
        WLog.d("Main", "sending intent to main");
        Intent i = new Intent("Connect");
        i.putExtra("com.samsung.newremoteTV.TVINFO", tvinfo);
        i.putExtra("com.samsung.newremoteTV.DEVICESLIST", new DeviceList(_tvInfoListHoder.getTvInfoList()));
        i.putExtra("com.samsung.newremoteTV.ApiStateData", _actionProvider.getDeviceState());
        _view.getContext().sendBroadcast(i);
        ((DeviceDiscoveryActivity) _view.getContext()).finish();
    }

    /**
     * Maps the raw event ID to a remote-control message; anything not matched falls to the default
     * branch, which switches on the raw number. Returns true when the event is handled here; some
     * cases also pass the event to the superclass.
     */
    @Override
    public boolean onEvent(Args args) {
        TVINFO tempTVINFO;
        switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {
        // Both authentication outcomes are handled the same way, and only while the connecting
        // dialog is showing, so a late authentication event does nothing.
        case MSG_AUTH_DENY:
        case MSG_AUTH_FAIL:
            if (_dialogConnecting.isShowing()) {
                buildFailDialog(R.string.string_Message_Disconnect,
                        R.string.string_Authentication_Failed_Incorrect_TV, R.string.string_Ok);
                _dialogConnecting.dismiss();
            }
            return true;
        case MSG_TV_DISCONNECT:
            if (_dialogConnecting != null) {
                _dialogConnecting.cancel();
                _dialogConnecting.dismiss();
            }
            return true;
        // Closes the connecting dialog if one was ever made and shows the network-failure dialog;
        // that dialog's OK broadcasts 13313 to bring back the discovery menu.
        case MSG_TV_CONNECT_FAIL:
            if (_dialogConnecting != null) {
                _dialogConnecting.cancel();
                _dialogConnecting.dismiss();
            }
            buildDialog(R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail);
            return true;
        case MSG_UPNP_DEVICE_ADDED:
            WLog.d("device list", "MSG_UPNP_DEVICE_ADDED in DeviceDiscovery");
            // With the power-on feature, a newly found TV whose MAC is in the saved Bluetooth list
            // takes over its placeholder's index, keeping the row position, and is removed from
            // the controller's device list by MAC. Other new TVs are appended.
            if (WLog.getSupportBTPowerOnModel()) {
                if (!_tvInfoListHoder.getTvInfoList().contains(args._data)) {
                    if (mDeviceListLoader.isContainTVInfo(((TVINFO) args._data).m_szMAC) >= 0) {
                        // Scans from the end and stops at the first MAC match, so only one row is
                        // replaced.
                        for (int i = _tvInfoListHoder.getTvInfoList().size() - 1; i >= 0; --i) {
                            if (_tvInfoListHoder.getTvInfoList().elementAt(i).m_szMAC.equals(((TVINFO) args._data).m_szMAC)) {
                                WLog.d("device list",
                                        " getDeviceList() SIZE::: "
                                                + ((RemoteController) _actionProvider).getDeviceList().getDevices()
                                                        .size());
                                if (((RemoteController) _actionProvider).getDeviceList().removeByMacDevice(
                                        ((TVINFO) args._data).m_szMAC)) {
                                    WLog.d("device list", " " + _tvInfoListHoder.getTvInfoList().elementAt(i).toString()
                                            + " WAS REMOVED");
                                } else {
                                    WLog.d("device list", " " + _tvInfoListHoder.getTvInfoList().elementAt(i).toString()
                                            + " WAS ++NOT++ REMOVED");
                                }
                                _tvInfoListHoder.removeTvInfoFromList(i);
                                _tvInfoListHoder.addTvInfoToList(i, (TVINFO) args._data);
                                // If this TV is the one a power-on trigger is waiting for, the
                                // progress dialog closes and btPowerOnAutoConnted stops the
                                // timeout from showing try-again, then the connection starts. The
                                // MACs are compared ignoring case.
                                if (_BTPOProgressdialog != null && _BTPOProgressdialog.isShowing()
                                        && ((TVINFO) args._data).m_szMAC.equalsIgnoreCase(_autoConnectTVINFO.m_szMAC)) {
                                    _BTPOProgressdialog.cancel();
                                    btPowerOnAutoConnted = true;
                                    if (_actionProvider.connectDevice((TVINFO) args._data) == -1) {
                                        WLog.d("BTPO autoconnect", "connect failed");
                                    } else
                                        WLog.d("BTPO autoconnect", "connect succeeded");
                                }
                                updateDeviceList();
                                _disconnect_text.setVisibility(_tvInfoListHoder.getDeviceAdapter().isEmpty() ? View.VISIBLE
                                        : View.GONE);
                                break;
                            }
                        }
                    } else {
                        _tvInfoListHoder.addTvInfoToList(((TVINFO) args._data));
                    }

                    _disconnect_text.setVisibility(View.GONE);
                    updateDeviceList();
                }
            } else {
                WLog.d(LOG_TAG, "device " + ((TVINFO) args._data).m_szMAC);
                // Without the feature, an entry equal to one already listed is ignored, so
                // repeated announcements do not duplicate rows.
                if (!_tvInfoListHoder.getTvInfoList().contains(args._data)) {
                    _tvInfoListHoder.addTvInfoToList(((TVINFO) args._data));
                    _disconnect_text.setVisibility(View.GONE);
                    updateDeviceList();
                }
            }
            return true;
        case MSG_UPNP_DEVICE_DELETED:
            // Handles a vanished live entry. If its MAC is saved for Bluetooth, a placeholder
            // built from the saved record takes its index and replaces any equal entry in the
            // controller's device list. Otherwise the row is removed. Placeholders themselves are
            // never matched here.
            if (WLog.getSupportBTPowerOnModel()) {
                for (int i = _tvInfoListHoder.getTvInfoList().size() - 1; i >= 0; --i) {
                    if (_tvInfoListHoder.getTvInfoList().elementAt(i).m_szMAC.equals(((TVINFO) args._data).m_szMAC)
                            && (_tvInfoListHoder.getTvInfoList().elementAt(i).m_nType != TEMP_BTP_TYPE)) {
                        final int indexUpdate;
                        if ((indexUpdate = mDeviceListLoader.isContainTVInfo(((TVINFO) args._data).m_szMAC)) >= 0) {
                            BlueToothSupportTV tmpBTSupportTV = mDeviceListLoader.getTVInfoByIndex(indexUpdate);
                            _tvInfoListHoder.removeTvInfoFromList(i);
                            final TVINFO tvInfo = new TVINFO(tmpBTSupportTV.getTvName(), "Name", "BT Power On",
                                    tmpBTSupportTV.getWifiMacAddr(), -1, TEMP_BTP_TYPE, false, false, 0, 5050, 0,
                                    tmpBTSupportTV.getBtMacAddr());
                            _tvInfoListHoder.addTvInfoToList(i, tvInfo);
                            if (((RemoteController) _actionProvider).getDeviceList().getDevices().contains(tvInfo)) {
                                ((RemoteController) _actionProvider).getDeviceList().getDevices().remove(tvInfo);
                            }
                            ((RemoteController) _actionProvider).getDeviceList().getDevices().add(tvInfo);
                            WLog.d(LOG_TAG, "Update SaveList(" + indexUpdate + "):" + tmpBTSupportTV.getWifiMacAddr());
                        } else
                            _tvInfoListHoder.removeTvInfoFromList(i);
                        _disconnect_text.setVisibility(_tvInfoListHoder.getDeviceAdapter().isEmpty() ? View.VISIBLE
                                : View.GONE);
                        break;
                    }
                }
                // When the vanished TV is the current server, event 13334 is broadcast.
                if (_actionProvider.getServerInfo().m_szMAC.equals(((TVINFO) args._data).m_szMAC)) {
                    WLog.d("SSEO", "Should invoke disconnect");
                    broadcastEvent(new Args<>(this, 13334, null));
                }
                updateDeviceList();
            } else {
                for (int i = _tvInfoListHoder.getTvInfoList().size() - 1; i >= 0; --i) {
                    if (_tvInfoListHoder.getTvInfoList().elementAt(i).m_szMAC.equals(((TVINFO) args._data).m_szMAC)
                            && (_tvInfoListHoder.getTvInfoList().elementAt(i).m_nType != TEMP_BTP_TYPE)) {
                        _tvInfoListHoder.removeTvInfoFromList(i);
                        _disconnect_text.setVisibility(_tvInfoListHoder.getDeviceAdapter().isEmpty() ? View.VISIBLE
                                : View.GONE);
                        break;
                    }
                }

                updateDeviceList();
            }
            return true;
        case MSG_TV_CONNECT_SUCCESS:
            // Closes any refresh dialog. The delayed runnable opens the main screen only if the
            // connecting dialog from event 13335 is still showing one second later; otherwise this
            // screen stays.
            if (_dialogRefresh != null) {
                if (_dialogRefresh.isShowing()) {
                    _dialogRefresh.cancel();
                    _dialogRefresh.dismiss();
                }
            }
            WLog.d("DeviceDiscoveryController== double connect", "MSG_TV_CONNECT_SUCCESS came", false);
            WLog.d(LOG_TAG, "Connected to " + _autoConnectTVINFO.m_szName);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (_dialogConnecting != null && _dialogConnecting.isShowing()) {
                        _dialogConnecting.dismiss();
                        showMainActivity(_autoConnectTVINFO);
                    }
                }
            }, 1000);

            // With the power-on feature and a supported model, tryRequestBTMacAddrFirstTime sends
            // the TV's Bluetooth address request after 1000 ms.
            if (WLog.getSupportBTPowerOnModel()) {
                tempTVINFO = _actionProvider.getSavedServerInfo();
                if (isBTSupportedByCurrentModel()) {

                    tryRequestBTMacAddrFirstTime();
                    WLog.d(LOG_TAG, "Device " + tempTVINFO.m_szName + " with model name " + tempTVINFO.m_szModelName
                            + " SUPPORTS BTPO");
                } else
                    WLog.d(LOG_TAG, "Device " + tempTVINFO.m_szName + " with model name " + tempTVINFO.m_szModelName
                            + "; model year is " + tempTVINFO.m_nModelYear + " does NOT SUPPORT BTPO");
            }
            return true;
        case MSG_BT_ADDRESS:
            WLog.d(LOG_TAG, "MSG_BT_ADDRESS  ");
            // With Bluetooth off on the phone, the user is asked to enable it. Otherwise a TV
            // address other than either zero form is saved, and event 13359 stores the TV in the
            // saved list.
            if (!mBTPowerOnTrigger.isEnabledBluetoothOnMobile()) {
                mBTPowerOnTrigger.setEnableBluetoothOnMobile();
            } else if (mBTPowerOnTrigger._tryBTMACCount >= mBTPowerOnTrigger._NUM_OF_TRY_MAC_
                    || (!_actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0") && !_actionProvider
                            .getServerInfo().m_szBluetoothMAC.equalsIgnoreCase("00:00:00:00:00:00"))) {
                if (!_actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0")
                        && !_actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase("00:00:00:00:00:00")) {
                    mBTPowerOnTrigger._tryBTMACCount = 0;
                    // The address comes from the callback's third parameter and is upper-cased, as
                    // checkBluetoothAddress requires; the retry counter is reset beforehand.
                    mBTPowerOnTrigger.saveTvMac(((CallBackArgs) args._data)._param3.toUpperCase());
                    WLog.d(LOG_TAG, "(autoconnect)TV BT MAC ADDR : " + mBTPowerOnTrigger._MAC_ADDRESS_TV_);
                    // save the connected TV as BT power-on capable
                    broadcastEvent(new Args<>(this, 13359, null));
                }
            } else {
                // A zero address is re-requested: counts go 1, 2, 3, 4 on four replies. A fifth
                // zero reply finds 4 >= 4 and the inner check false, so nothing more is sent.
                mBTPowerOnTrigger._tryBTMACCount++;
                WLog.d(LOG_TAG, "TV is not Ready Count " + mBTPowerOnTrigger._tryBTMACCount);
                _actionProvider.requestBluetoothMAC(mBTPowerOnTrigger._MAC_ADDRESS_MOBILE_);
            }
            return true;
        // There is no break: the image message only logs, then falls into the raw-ID switch below.
        case MSG_IMAGE_RECEIVE:
            WLog.d("native download", "msg_image_receive in device discovery");
        default:
            switch (args._eventID) {
            case 13313: // show discovery menu
                WLog.d(LOG_TAG, "MSG_SHOW_DISCOVERY_MENU updateDeviceList()");
                // Refreshes the list, then lets the superclass handle the menu event as well.
                updateDeviceList();
                return super.onEvent(args);
            // These three IDs are consumed here without any action.
            case 13314:
            case 13315:
            case 13316:
                return true;
            case 13333: // refresh discovery
                // Same sequence as the refresh button: start a search, then close its dialog after
                // 4000 ms.
                refreshDiscovery();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (_dialogRefresh.isShowing()) {
                            _dialogRefresh.cancel();
                            _dialogRefresh.dismiss();
                        }
                    }
                }, 4000);
                return true;
            case 13335: // connecting to the TV in args._data
                // Shows the connecting dialog, closes the refresh dialog and arms a 40-second
                // check. If the connecting dialog is still showing then, the check swaps it for
                // the authentication-failed dialog.
                _autoConnectTVINFO = (TVINFO) args._data;
                mDialogShowTime = System.currentTimeMillis();
                showConnectionDialog();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (_dialogConnecting.isShowing()) {
                            if ((System.currentTimeMillis() - mDialogShowTime) >= TIMEOUT_HIDE_AUTH_DIALOG) {
                                _dialogConnecting.cancel();
                                _dialogConnecting.dismiss();
                                buildFailDialog(R.string.string_Message_Disconnect,
                                        R.string.string_Authentication_Failed_Incorrect_TV, R.string.string_Ok);
                            }
                        }
                    }
                }, TIMEOUT_HIDE_AUTH_DIALOG);
                if (_dialogRefresh != null) {
                    if (_dialogRefresh.isShowing()) {
                        _dialogRefresh.cancel();
                        _dialogRefresh.dismiss();
                    }
                }

                return true;
            case 13359: // save the connected TV as BT power-on capable
                // Records the saved server's name, Wi-Fi MAC and Bluetooth MAC in the saved
                // Bluetooth list, so later preloads list that TV as a placeholder.
                BlueToothSupportTV tv_info_obj = new BlueToothSupportTV(_actionProvider.getSavedServerInfo().m_szName,
                        _actionProvider.getSavedServerInfo().m_szMAC, _actionProvider.getSavedServerInfo().m_szBluetoothMAC);
                mDeviceListLoader.addDevice(tv_info_obj);
                return true;
            case 13360: // BT power-on trigger failed
                WLog.d("Bluetooth Power On", "network error in BTPO thread");
                // Hides the power-on progress dialog and shows the network-error dialog, whose
                // flag stops the timeout from also showing try-again.
                _BTPOProgressdialog.hide();
                showNetworkErrorDialog();
                return super.onEvent(args);
            case 13363: // reset the mobile BT address and ask the TV again
                // The refreshed phone address is the one sent by the delayed request.
                mBTPowerOnTrigger.resetBTAddrOnMobile();
                tryRequestBTMacAddrFirstTime();
                return true;
            default:
                return super.onEvent(args);
            }
        }
    }

    /*
     * check if current device supports BT protocol for BT Power On Feature
     */
    private boolean isBTSupportedByCurrentModel() {

        // Decides power-on support from the current server. A model-year code above 1 always
        // qualifies, code 1 qualifies only when the number after the fifth character is at least
        // 8000, and anything lower never does. Example: "ABCDE8000" gives substring(5) = "8000",
        // and 8000 >= 8000 is true. A non-numeric tail leaves -1 and fails.
        TVINFO tempTVINFO = _actionProvider.getServerInfo();
        String stringModelName = tempTVINFO.m_szModelName;
        int intModelName = -1;
        try {
            intModelName = Integer.parseInt((tempTVINFO.m_szModelName).substring(5, stringModelName.length()));
        } catch (NumberFormatException e) {
            Log.d(LOG_TAG, "number parsing exception in isBTSupportedByCurrentModel");
        }
        WLog.d("BTPOWERON", tempTVINFO.toString(), false);
        WLog.d("BTPOWERON", "ParseInt Model:" + intModelName, true);

        boolean result = false;

        if (tempTVINFO.m_nModelYear == 1) {
            WLog.d("BTPOWERON", "2011 Model:over 8000", true);
            if (intModelName >= MINIMAL_MODEL_CODE_WITH_BT_SUPPORT_2011) {
                result = true;
            }
        } else if (tempTVINFO.m_nModelYear > 1) {
            WLog.d("BTPOWERON", "2012 Model", true);
            result = true;
        } else {
            WLog.d("BTPOWERON", "2010 Model", true);
            result = false;
        }

        return result;
    }

    /**
     * Offers to open the system Bluetooth settings: OK hides the dialog and starts the settings
     * screen, Cancel just cancels. Always returns false.
     */
    private boolean showEnableBluetoothDialog() {
        final Dialog pairingDialog = new Dialog(_view.getContext());
        pairingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogView = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(
                R.layout.pairing_dialog, null);
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ((TextView) dialogView.findViewById(R.id.bluetooth_dialog_message)).setText(R.string.check_bluetooth_settings);

        Button b = (Button) dialogView.findViewById(R.id.bluetooth_dialog_button1);
        b.setText(R.string.string_Ok);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pairingDialog.hide();
                _context_.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
        b = (Button) dialogView.findViewById(R.id.bluetooth_dialog_button2);
        b.setText(R.string.string_Cancel);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pairingDialog.cancel();
            }
        });
        pairingDialog.addContentView(dialogView, param);
        pairingDialog.show();
        return false;
    }

    /**
     * Read by BTPowerOnTrigger and onEvent alike; replaced by each showBTPowerTriggerDialog call.
     */
    private Dialog _BTPOProgressdialog;
    private AsyncTask<Integer, Integer, Integer> _requestMAC;
    /**
     * Created by its field initializer, so it exists before the constructor body runs and before
     * any event reaches onEvent.
     */
    private BTPowerOnTrigger mBTPowerOnTrigger = new BTPowerOnTrigger();
    /**
     * Service UUID the trigger thread connects to.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * TV chosen for the current connection. It is set by event 13335 and by an accepted power-on
     * trigger, and MSG_TV_CONNECT_SUCCESS passes it to the main screen.
     */
    private TVINFO _autoConnectTVINFO;

    /**
     * Set when discovery finds the TV a trigger was waiting for; while it is true the timeout does
     * not show try-again.
     */
    private boolean btPowerOnAutoConnted = false;
    /**
     * Set by showNetworkErrorDialog; it also stops the timeout from showing try-again.
     */
    private boolean btPowerNetworkErrorOccured = false;
    /**
     * Request code for the enable-Bluetooth activity result.
     */
    public static final int BT_ENABLE_REQUEST_CODE = 7584;

    /**
     * With isWifi true, the not-found text follows the adapter's emptiness both ways. With false,
     * it is only shown for an empty list and never hidden.
     */
    public void showSearchAnimation(boolean isWifi) {
        if (isWifi) {
            if (_tvInfoListHoder.getDeviceAdapter().isEmpty()) {
                _disconnect_text.setVisibility(View.VISIBLE);
            } else {
                _disconnect_text.setVisibility(View.GONE);
            }
        } else {
            if (_tvInfoListHoder.getTvInfoList().isEmpty()) {
                _disconnect_text.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The dialog previously in _dialog is dismissed first, so only one is kept. A zero resource ID
     * leaves that part of the layout unset, with the visibility the layout defines.
     */
    private void buildFailDialog(int res_title, int res_msg, int res_button) {
        if (_dialog != null) {
            _dialog.dismiss();
            _dialog = null;
        }
        _dialog = new Dialog(_view.getContext());
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = LayoutInflater.from(_view.getContext()).inflate(R.layout.dialog_view, null);
        if (res_title != 0) {
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(res_title);
            layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        }
        if (res_msg != 0) {
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(res_msg);
            layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        }
        if (res_button != 0) {
            ((Button) layout.findViewById(R.id.dialog_button)).setText(res_button);
            layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    WLog.d("Reconnect", "Clicked");
                    _dialog.cancel();
                    _dialog.dismiss();
                }
            });
        }
        final ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialog.addContentView(layout, param);
        _dialog.show();
    }

    /**
     * Stored in _dialogDisconnecting. Its OK broadcasts the show-discovery-menu event 13313 before
     * closing.
     */
    public void buildDialog(int res_title, int res_msg) {
        _dialogDisconnecting = new Dialog(_view.getContext());
        _dialogDisconnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(
                R.layout.dialog_view, null);
        ((TextView) layout.findViewById(R.id.dialog_title)).setText(res_title);
        layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.dialog_message)).setText(res_msg);
        layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        ((Button) layout.findViewById(R.id.dialog_button)).setText(R.string.string_Ok);
        layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // show discovery menu
                broadcastEvent(new Args<>(this, 13313, null));
                _dialogDisconnecting.cancel();
                _dialogDisconnecting.dismiss();
            }
        });
        final ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialogDisconnecting.addContentView(layout, param);
        _dialogDisconnecting.show();
    }

    /**
     * A connecting dialog that is still showing is dismissed before the field is replaced, so the
     * timeout and success checks act on the new dialog.
     */
    public void showConnectionDialog() {
        Log.d(LOG_TAG, "Connecting... dialog created");
        if (_dialogConnecting != null && _dialogConnecting.isShowing()) {
            Log.d(LOG_TAG, "Old dialog is not hidden. Why new dialog is created???");
            _dialogConnecting.dismiss();
        }
        _dialogConnecting = new Dialog(_view.getContext());
        _dialogConnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(
                R.layout.dialog_view, null);
        ((TextView) layout.findViewById(R.id.dialog_title)).setText(R.string.string_Message_Connecting);
        layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.dialog_message)).setText(R.string.string_Message_Select_Allow);
        layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);
        final ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialogConnecting.addContentView(layout, param);
        _dialogConnecting.show();
    }

    /**
     * Sets btPowerNetworkErrorOccured first so a pending timeout sees the error; OK only hides the
     * dialog.
     */
    public void showNetworkErrorDialog() {
        btPowerNetworkErrorOccured = true;
        final Dialog oneMoreDialog = new Dialog(_view.getContext());
        oneMoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(
                R.layout.notification_dialog, null);
        ((TextView) layout.findViewById(R.id.bluetooth_dialog_message)).setText(R.string.check_the_network);
        Button b = (Button) layout.findViewById(R.id.bluetooth_ok_button);
        b.setText(R.string.string_Ok);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                oneMoreDialog.hide();
            }
        });
        oneMoreDialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        oneMoreDialog.show();
    }

    /**
     * Clears _ENABLE_BT_P_, then sleeps _BTMAC_REQ_SLEEP_ (1000 ms) on a background thread and
     * asks the TV for its Bluetooth address, sending this phone's address. An interrupted sleep
     * skips the request. Returns true at once, before the request is sent.
     */
    public boolean tryRequestBTMacAddrFirstTime() {
        WLog.d(LOG_TAG, "Moblie BT MAC ADDR : " + mBTPowerOnTrigger._MAC_ADDRESS_MOBILE_);
        mBTPowerOnTrigger._ENABLE_BT_P_ = false;
        _requestMAC = new AsyncTask<Integer, Integer, Integer>() {
            protected Integer doInBackground(final Integer... params) {
                try {
                    WLog.d(LOG_TAG, " RequestBluetoothMAC befor sleep : " + params[0].toString());
                    Thread.sleep(params[0]);
                    WLog.d(LOG_TAG, " RequestBluetoothMAC after sleep : " + params[0].toString());
                    _actionProvider.requestBluetoothMAC(mBTPowerOnTrigger._MAC_ADDRESS_MOBILE_);
                } catch (InterruptedException e) {
                    Log.d(LOG_TAG, "InterruptedException");
                }
                return null;
            }
        };
        _requestMAC.execute(mBTPowerOnTrigger._BTMAC_REQ_SLEEP_);
        return true;
    }

    /**
     * Rebuilds the list from a full discovery result: placeholders first, then every placeholder
     * whose MAC also appears in the result is removed, then every discovered device is appended. A
     * null array or an empty array returns after the clear and preload, leaving the controller's
     * list and the default connection untouched.
     */
    public void refreshDiscovery(final DeviceList deviceList) {
        if (deviceList == null) {
            WLog.e("device list", "device list is null in refresh discovery");
            return;
        }
        _tvInfoListHoder.clear();
        if (WLog.getSupportBTPowerOnModel()) {
            WLog.d("BTPOWER", "DeviceDiscoveryController refreshDiscovery  preLoadBTListBeforeSearch", true);
            preLoadBTListBeforeSearch();
        }
        WLog.e("device list", "device list NOT NULL in refresh discovery");
        final ArrayList<TVINFO> devices = deviceList.getDevices();
        if (devices == null) {
            WLog.e("device list", "DeviceList.mDevices is null in refresh discovery");
            return;
        }
        if (devices.size() == 0) {
            WLog.e("device list", "DeviceList.mDevices size = 0 in refresh discovery");
            return;
        }

        for (int indexList = 0; indexList < devices.size(); ++indexList) {
            if (mDeviceListLoader.isContainTVInfo(devices.get(indexList).m_szMAC) >= 0) {
                WLog.d("device list", "in refreshDiscovery() isContainTVInfo == true: "
                        + devices.get(indexList).toString());
                // The --i after a removal keeps i on the element that shifted into the freed slot.
                // Example: in [P1, P2, B] with both P rows matching, removing index 0 shifts P2 to
                // 0, and --i followed by ++i checks index 0 again. MACs are compared ignoring case
                // here.
                for (int i = 0; i < _tvInfoListHoder.getTvInfoList().size(); ++i) {
                    if (_tvInfoListHoder.getTvInfoList().get(i).m_szMAC
                            .equalsIgnoreCase(devices.get(indexList).m_szMAC)) {
                        WLog.d("device list if", "in refreshDiscovery() removed from list: "
                                + _tvInfoListHoder.getTvInfoList().get(i).m_szName);
                        _tvInfoListHoder.removeTvInfoFromList(_tvInfoListHoder.getTvInfoList().get(i));
                        --i;
                    }
                }
            }
        }
        // addTvInfoToList skips entries equal to ones already listed.
        for (TVINFO device : devices) {
            _tvInfoListHoder.addTvInfoToList(device);
        }
        updateDeviceList();
        // The controller gets a DeviceList built from the final on-screen list, then connects to
        // its default device.
        _disconnect_text.setVisibility(_tvInfoListHoder.getDeviceAdapter().isEmpty() ? View.VISIBLE : View.GONE);
        ((RemoteController) _actionProvider).setDeviceList(new DeviceList(_tvInfoListHoder.getTvInfoList()));
        ((RemoteController) _actionProvider).connectToDefaultDevice();
    }

    /**
     * Keeps the list the adapter draws from, and every mutator notifies the adapter, so callers
     * belong on the UI thread. getTvInfoList returns the live Vector, so code that changes it
     * directly must call updateDeviceList itself.
     */
    private final class TvInfoListWrapper {
        private Vector<TVINFO> _tvInfoList;
        private DeviceAdapter _deviceAdapter;

        public TvInfoListWrapper(DeviceAdapter deviceAdapter) {
            _tvInfoList = new Vector<TVINFO>();
            _deviceAdapter = deviceAdapter;
        }

        /**
         * Does nothing, not even a notify, when an equal TVINFO is already listed.
         */
        public void addTvInfoToList(final TVINFO tvinfo) {
            WLog.d("thread tvinfolist", Thread.currentThread().getName());
            if (!_tvInfoList.contains(tvinfo)) {
                _tvInfoList.add(tvinfo);
                updateDeviceList();
            }
        }

        /**
         * Inserts without a duplicate check; position must lie between 0 and the current size.
         */
        public void addTvInfoToList(int position, final TVINFO tvinfo) {
            WLog.d("thread tvinfolist", Thread.currentThread().getName());
            _tvInfoList.add(position, tvinfo);
            updateDeviceList();
        }

        /**
         * Removes the first equal entry, and notifies even when nothing matched.
         */
        public void removeTvInfoFromList(final TVINFO tvinfo) {
            WLog.d("thread tvinfolist", Thread.currentThread().getName());
            _tvInfoList.remove(tvinfo);
            updateDeviceList();
        }

        public void removeTvInfoFromList(int index) {
            WLog.d("thread tvinfolist", Thread.currentThread().getName());
            // The index must be valid; Vector throws otherwise.
            _tvInfoList.remove(index);
            updateDeviceList();
        }

        public void clear() {
            WLog.d("thread tvinfolist", Thread.currentThread().getName());
            _tvInfoList.clear();
            updateDeviceList();
        }

        public void updateDeviceList() {
            WLog.d("thread tvinfolist", Thread.currentThread().getName());
            this._deviceAdapter.notifyDataSetChanged();
        }

        public Vector<TVINFO> getTvInfoList() {
            return _tvInfoList;
        }

        public DeviceAdapter getDeviceAdapter() {
            return _deviceAdapter;
        }
    }

    /**
     * Adapter over the wrapper's Vector. getItem returns the position rather than the TVINFO, so
     * listeners read the Vector by position.
     */
    class DeviceAdapter extends BaseAdapter {
        private Context _context;

        DeviceAdapter(Context c) {
            _context = c;
        }

        public int getCount() {
            return _tvInfoListHoder.getTvInfoList().size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new 100-pixel row each time and does not reuse convertView. Types 0 to 62 and
         * placeholders show icon_tv with the name; any other type shows icon_bluray with the model
         * name. Every row shows the IP.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Create a new RelativeLayout object
            RelativeLayout oneDeviceLayout = new RelativeLayout(_context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            oneDeviceLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 100));
            oneDeviceLayout.setBackgroundResource(R.drawable.auto_discovery_background);

            ImageView deviceIcon = new ImageView(_context);
            deviceIcon.setId(R.id.imageId);
            // Places the icon at the left edge, centred vertically.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            TextView deviceName = new TextView(_context);
            TextView deviceIP = new TextView(_context);
            deviceName.setEllipsize(TextUtils.TruncateAt.END);
            if (_tvInfoListHoder.getTvInfoList().elementAt(position).m_nType >= 0
                    && _tvInfoListHoder.getTvInfoList().elementAt(position).m_nType <= 62
                    || _tvInfoListHoder.getTvInfoList().elementAt(position).m_nType == TEMP_BTP_TYPE) {
                deviceIcon.setBackgroundResource(R.drawable.icon_tv);
                WLog.d("SSEO_TEMP", "TV Case Set Friendly Name ~~~ ");

                deviceName.setText(_tvInfoListHoder.getTvInfoList().elementAt(position).m_szName);
                deviceIP.setText(_tvInfoListHoder.getTvInfoList().elementAt(position).m_szIP);

            } else {
                deviceIcon.setBackgroundResource(R.drawable.icon_bluray);
                WLog.d("SSEO_BD_FRIENDLY_NAME",
                        "BD Case Set Model Name ~~~ "
                                + _tvInfoListHoder.getTvInfoList().elementAt(position).m_szModelName);

                deviceName.setText(_tvInfoListHoder.getTvInfoList().elementAt(position).m_szModelName);
                deviceIP.setText(_tvInfoListHoder.getTvInfoList().elementAt(position).m_szIP);
            }

            oneDeviceLayout.addView(deviceIcon, params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams paramsIP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The name sits at the top and the IP at the bottom, both to the right of the icon,
            // with 9-pixel margins.
            params1.addRule(RelativeLayout.RIGHT_OF, deviceIcon.getId());
            paramsIP.addRule(RelativeLayout.RIGHT_OF, deviceIcon.getId());
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            paramsIP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params1.topMargin = 9;
            paramsIP.bottomMargin = 9;
            params1.rightMargin = 15;
            setDeviceTextViewParams(deviceName);
            setDeviceTextViewParams(deviceIP);

            if (WLog.getSupportBTPowerOnModel()) {
                WLog.d("BTPOWER", "DeviceDiscoveryController getview FEATURE_BT_POWER_ON", true);
                Button BTPowerButton = new Button(_context);
                BTPowerButton.setId(R.id.bluetooth_power_on_btn);
                // Both text views are kept left of the power button's id. The button itself then
                // gets fresh params at the right edge, centred vertically.
                params1.addRule(RelativeLayout.LEFT_OF, BTPowerButton.getId());
                paramsIP.addRule(RelativeLayout.LEFT_OF, BTPowerButton.getId());
                oneDeviceLayout.addView(deviceName, params1);
                oneDeviceLayout.addView(deviceIP, paramsIP);
                params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params1.addRule(RelativeLayout.CENTER_VERTICAL);
                // The click reads the row by the position captured when the row was built;
                // setUpBtPowerOnFeature must succeed before the trigger runs.
                BTPowerButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        WLog.d(LOG_TAG, "BT Power On Triggering ");
                        if (mBTPowerOnTrigger.setUpBtPowerOnFeature(_tvInfoListHoder.getTvInfoList().get(position)
                                .m_szBluetoothMAC)) {
                            mBTPowerOnTrigger.triggerTVPowerOn(_tvInfoListHoder.getTvInfoList().get(position));
                        }
                    }
                });
                int deviceIndex = mDeviceListLoader.isContainTVInfo(_tvInfoListHoder.getTvInfoList()
                        .elementAt(position).m_szMAC);
                // Only rows whose MAC is in the saved list get a button state. A placeholder gets
                // an enabled power button added to the row and a different background. A live
                // entry gets a dimmed, disabled button that is not added to the layout.
                if (deviceIndex >= 0) {
                    if (_tvInfoListHoder.getTvInfoList().elementAt(position).m_nType == TEMP_BTP_TYPE) {
                        BTPowerButton.setBackgroundResource(R.drawable.btn_list_power);
                        BTPowerButton.setEnabled(true);
                        BTPowerButton.setFocusable(true);
                        oneDeviceLayout.addView(BTPowerButton, params1);
                        oneDeviceLayout.setBackgroundResource(R.drawable.image_desc_shape_nor);
                    } else {
                        BTPowerButton.setBackgroundResource(R.drawable.btn_list_power_dim);
                        BTPowerButton.setEnabled(false);
                    }
                }
            } else {
                oneDeviceLayout.addView(deviceName, params1);
                oneDeviceLayout.addView(deviceIP, paramsIP);
            }
            return oneDeviceLayout;
        }
    }

    /**
     * Shared style for name and IP: 30-pixel white single-line text with a black shadow and
     * 10-pixel left padding.
     */
    private void setDeviceTextViewParams(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f);
        t.setPadding(10, 0, 0, 0);
        t.setShadowLayer(1.6f, 1.3f, 1.3f, Color.BLACK);
        t.setTextColor(Color.WHITE);
        t.setSingleLine();
    }
}
