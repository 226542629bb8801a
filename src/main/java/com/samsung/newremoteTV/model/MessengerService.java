/*
 * Runs the TV remote-control core in its own service and relays messages between bound client
 * activities and a TvRemoconApiWrapper. Clients bind, receive the binder of mMessenger, and send
 * Message objects that IncomingHandler maps to SERVICE_MESSAGES values; most values unpack a
 * Bundle and make one wrapper call. Registration keeps each client's reply Messenger in mClients
 * and its activity id in mClientActivityFlags, two lists whose entries must stay index-aligned.
 * The public broadcast methods pack events and state into Bundles and send them to a single client
 * chosen by getActiveClient, not to every registered one. onCreate builds the wrapper; onDestroy
 * nulls the client lists and ends the process.
 */
package com.samsung.newremoteTV.model;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

import com.samsung.newremoteTV.WLog;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.CommonClassLoader;
import com.sec.android.app.qwertyremocon.rccore.ParcelRemoconCode;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;

// This is the messenger service, aka the service (remote) process
public class MessengerService extends Service {

    private static String LOG_TAG = "MessengerService==";
    private static int count = 0;
    NotificationManager mNM;
    /**
     * Reply Messengers of registered clients; entry i belongs with mClientActivityFlags entry i,
     * and both are set to null in onDestroy, which the register and unregister cases check for.
     */
    private ArrayList<Messenger> mClients = new ArrayList<Messenger>();
    /**
     * Activity id each client passed in arg1 when registering; every removal must take out the
     * same position here as in mClients.
     */
    private ArrayList<Integer> mClientActivityFlags = new ArrayList<Integer>();
    /**
     * Activity ids that clients send in arg1; getActiveClient prefers id 2, then id 1, and
     * registering with id 2 also triggers a discovery refresh.
     */
    public static final int ACTIVITY_ID_MAIN = 0;
    public static final int ACTIVITY_ID_VIEW = 1;
    public static final int ACTIVITY_ID_DEVICE_DISCOVERY = 2;
    private boolean isCancelAsync = false;

    // Handles the messages sent by the clients
    class IncomingHandler extends Handler {
        /**
         * Runs one message at a time on the looper of the thread that built the handler, so the
         * client lists are only touched from that thread.
         */
        @Override
        public void handleMessage(Message msg) {
            // peekData returns null instead of creating an empty Bundle, so every case that reads
            // arguments checks data and otherwise ignores the message.
            Bundle data = msg.peekData();
            SERVICE_MESSAGES msgEnum = SERVICE_MESSAGES.getMSG(msg.what);
            switch (msgEnum) {
                // The sender's replyTo becomes its handle and arg1 its activity id; registering
                // the same Messenger twice adds two entries, and one unregister then removes only
                // the first.
                case MSG_REGISTER_CLIENT:
                    if (mClients == null) {
                        WLog.d("service", "(MSG_REGISTER_CLIENT) mClients is null => service is destroyed",
                                false);
                        break;
                    } else if (msg.replyTo != null) {
                        mClients.add(msg.replyTo);
                        mClientActivityFlags.add(msg.arg1);
                        WLog.d(LOG_TAG, " client with flag >> " + msg.arg1 + " << registered", false);
                        // For example a discovery screen registering with arg1 = 2 starts a fresh
                        // discovery at once, before any explicit refresh message.
                        if (msg.arg1 == ACTIVITY_ID_DEVICE_DISCOVERY) {
                            _tvRemoconApiWrapper.refreshDiscovery();
                        }

                        WLog.d(LOG_TAG, "MSG_REGISTER_CLIENT: " + msg.replyTo.toString() + "; "
                                + mClients.size() + " clients currently", false);
                        break;
                    } else {
                        WLog.d(LOG_TAG, "null client tried to register", false);
                    }
                    break;

                case MSG_UNREGISTER_CLIENT:
                    if (mClients == null) {
                        WLog.d("service", "(MSG_UNREGISTER_CLIENT) mClients is null => service is destroyed",
                                false);
                        break;
                    } else if (mClients.contains(msg.replyTo)) {
                        // remove is called with a primitive int, so both lists drop by position;
                        // for the Integer list, passing an Integer object would instead remove the
                        // first equal flag value.
                        int removeIndex = mClients.indexOf(msg.replyTo);
                        mClients.remove(removeIndex);
                        WLog.d(LOG_TAG, "MSG_UNREGISTER_CLIENT: " + msg.replyTo.toString() + "; "
                                + mClients.size() + " clients currently", false);
                        mClientActivityFlags.remove(removeIndex);
                    } else {
                        // replyTo may be null here, so it is checked before toString to avoid a
                        // NullPointerException in the log line.
                        String regClientName = msg.replyTo == null ? null : msg.replyTo.toString();

                        WLog.d(LOG_TAG, "client " + regClientName + " not registered", false);
                    }
                    break;
                case MSG_CONNECT_DEVICE: {
                    if (data != null) {
                        // The class loader has to be set before getParcelable so the TVINFO
                        // parcelable can be unmarshalled from the Bundle.
                        data.setClassLoader(new CommonClassLoader());
                        if (mClients != null) {
                            WLog.d(LOG_TAG, "MSG_CONNECT_DEVICE, size:", false);
                        }
                        _tvRemoconApiWrapper
                                .connectDevice((TVINFO) data.getParcelable("TVINFO"));
                    }

                }
                    break;
                case MSG_REFRESH_DISCOVERY: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_REFRESH_DISCOVERY, size:", false);
                    }
                    _tvRemoconApiWrapper.refreshDiscovery();
                }
                    break;
                case MSG_DESTROY: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_DESTROY, size:", false);
                    }
                    _tvRemoconApiWrapper.destroy();
                }
                    break;

                case MSG_CONNECT_INTERACTIVE_DEVICE: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_CONNECT_INTERACTIVE_DEVICE, size:", false);
                    }
                    _tvRemoconApiWrapper.connectInteractiveDevice();
                }
                    break;
                case MSG_CLOSE_INTERACTIVE_CONNECTION: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_CLOSE_INTERACTIVE_CONNECTION, size:", false);
                    }
                    _tvRemoconApiWrapper.closeInteractiveConnection();
                }
                    break;
                case MSG_IS_INTERACTIVE_CONNECT: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_IS_INTERACTIVE_CONNECT, size:", false);
                    }
                    _tvRemoconApiWrapper.isInteractiveConnect();
                }
                    break;
                case MSG_GET_SAVED_SERVER_INFO: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_GET_SAVED_SERVER_INFO, size:", false);
                    }
                    _tvRemoconApiWrapper.getSavedServerInfo();
                }
                    break;
                case MSG_GET_SERVER_INFO_ARRAY:
                    WLog.d(LOG_TAG, "MSG_GET_SERVER_INFO_ARRAY", false);
                    break;
                case MSG_DISCONNECT_TV: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_DISCONNECT_TV, size:", false);
                    }
                    _tvRemoconApiWrapper.disconnectTV();
                }
                    break;
                case MSG_SEND_KEY_INPUT_END: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_SEND_KEY_INPUT_END, size:", false);
                    }
                    _tvRemoconApiWrapper.sendKeyInputEnd();
                }
                    break;
                case MSG_GET_DEVICE_STATUS: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_GET_DEVICE_STATUS, size:", false);
                    }
                    _tvRemoconApiWrapper.getDeviceStatus();
                }
                    break;
                case MSG_IS_CONNECT: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_IS_CONNECT, size:", false);
                    }
                    _tvRemoconApiWrapper.isConnect();
                }
                    break;
                case MSG_CLOSE_CONNECTION: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_CLOSE_CONNECTION, size:", false);
                    }
                    _tvRemoconApiWrapper.closeConnection();
                }
                    break;
                case MSG_SEND_ACTION: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_SEND_ACTION, size:", false);
                    }
                    if (data != null) {
                        // A missing "sendAction" key makes getString return null, which is passed
                        // to the wrapper unchanged.
                        _tvRemoconApiWrapper.sendAction(data.getString("sendAction"));
                    }
                }
                    break;
                case MSG_SEND_DIRECT_REMOCON:
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_SEND_DIRECT_REMOCON, size:", false);
                    }
                    if (data != null) {
                        data.setClassLoader(new CommonClassLoader());
                        // The parcelable under "REMOCONCODE" is a ParcelRemoconCode whose
                        // remoconcode field is cast to REMOCONCODE; a missing "REMOCONTYPE" key
                        // reads as 0.
                        _tvRemoconApiWrapper.sendDirectRemocon(((REMOCONCODE) ((ParcelRemoconCode) data
                                .getParcelable("REMOCONCODE")).remoconcode), data.getInt("REMOCONTYPE"));
                    }
                    break;
                case MSG_SEND_REMOCON:
                    WLog.d(LOG_TAG, "MSG_SEND_REMOCON, size:", false);
                    if (data != null) {
                        data.setClassLoader(new CommonClassLoader());
                        _tvRemoconApiWrapper.sendRemocon(((REMOCONCODE) ((ParcelRemoconCode) data
                                .getParcelable("REMOCONCODE")).remoconcode), data.getInt("REMOCONTYPE"));
                    }
                    break;
                case MSG_SEND_DATA:
                    WLog.d(LOG_TAG, "MSG_SEND_DATA", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.sendData(data.getString("sendData"));
                    }
                    break;
                case MSG_SEND_DATA_INT:
                    WLog.d(LOG_TAG, "MSG_SEND_DATA_INT", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.sendData(data.getString("sendDataInt"));
                    }
                    break;
                case MSG_ON_POWER_SUSPEND_MODE_CHANGE:
                    WLog.d(LOG_TAG, "MSG_ON_POWER_SUSPEND_MODE_CHANGE", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.onPowerSuspendModeChange(data
                                .getBoolean("onPowerSuspendModeChange"));
                    }
                    break;
                case MSG_SEND_TOUCH_PRESS:
                    WLog.d(LOG_TAG, "MSG_SEND_TOUCH_PRESS, size:", false);
                    if (data != null) {
                        // Coordinates travel as shorts; any missing key reads as 0, so a Bundle
                        // without them sends a press at (0, 0).
                        _tvRemoconApiWrapper.sendTouchPress(data.getShort("SendTouchPressX"),
                                data.getShort("SendTouchPressY"));
                    }
                    break;
                case MSG_SEND_TOUCH_RELEASE:
                    WLog.d(LOG_TAG, "MSG_SEND_TOUCH_RELEASE, size:", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.sendTouchRelease(data.getShort("SendTouchReleaseX"),
                                data.getShort("SendTouchReleaseY"));
                    }
                    break;
                case MSG_SEND_TOUCH_MOVE:
                    WLog.d(LOG_TAG, "MSG_SEND_TOUCH_MOVE, size:", false);
                    if (data != null) {
                        // Four shorts in order: position X, Y and the deltas dX, dY.
                        _tvRemoconApiWrapper.sendTouchMove(data.getShort("SendTouchMoveX"),
                                data.getShort("SendTouchMoveY"), data.getShort("SendTouchMove_dX"),
                                data.getShort("SendTouchMove_dY"));
                    }
                    break;
                case MSG_SEND_STRETCH:
                    WLog.d(LOG_TAG, "MSG_SEND_STRETCH, size:", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.sendStretch(data.getShort("SendStretchX"),
                                data.getShort("SendStretchY"), data.getShort("SendStretch_dX"),
                                data.getShort("SendStretch_dY"));
                    }
                    break;
                case MSG_SEND_ACCELEROMETER:
                    WLog.d(LOG_TAG, "MSG_SEND_ACCELEROMETER, size:", false);
                    if (data != null) {
                        // Three float axes; missing keys read as 0.0.
                        _tvRemoconApiWrapper.sendAccelerometer(data.getFloat("SendAccelerometerX"),
                                data.getFloat("SendAccelerometerY"), data.getFloat("SendAccelerometerZ"));
                    }
                    break;
                case MSG_SEND_PINCH:
                    WLog.d(LOG_TAG, "MSG_SEND_PINCH", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.sendPinch(data.getShort("sendPinchX"),
                                data.getShort("sendPinchY"), data.getShort("sendPinch_angle"),
                                data.getShort("sendPinch_distance"));
                    }
                    break;
                case MSG_SEND_TOUCH_FLICK:
                    WLog.d(LOG_TAG, "MSG_SEND_TOUCH_FLICK", false);
                    if (data != null) {
                        // Six shorts in order: position, deltas, scroll speed and touch point
                        // count.
                        _tvRemoconApiWrapper.sendTouchFlick(data.getShort("sendTouchFlickX"),
                                data.getShort("sendTouchFlickY"), data.getShort("sendTouchFlick_dx"),
                                data.getShort("sendTouchFlick_dy"),
                                data.getShort("sendTouchFlick_scrollSpeed"),
                                data.getShort("sendTouchFlick_touchPointCount"));
                    }
                    break;
                case MSG_REQUEST_IMAGE:
                    WLog.d("native download", "MessengerService MSG_REQUEST_IMAGE", false);
                    // Without a Bundle the request is logged and dropped; a Bundle lacking "URL"
                    // still calls the wrapper with null.
                    if (data == null) {
                        WLog.d("native download", "MessengerService MSG_REQUEST_IMAGE: data is null",
                                false);
                        break;
                    }
                    _tvRemoconApiWrapper.requestInteractiveImage(data.getString("URL"));

                    break;
                case MSG_IS_SUPPORT_2NDTV: {
                    if (mClients != null) {
                        WLog.d(LOG_TAG, "MSG_IS_SUPPORT_2NDTV, size:", false);
                    }
                    _tvRemoconApiWrapper.isSuport2ndTV();
                }
                    break;
                // Both values are accepted and do nothing, which keeps them out of the default
                // branch.
                case MSG_DUALTV_START:
                case MSG_CHANNEL_START:
                    break;
                case MSG_SET_AREA_INFO:
                    WLog.d(LOG_TAG, "MSG_SET_AREA_INFO", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.setAreaInfo(data.getString("setAreaInfo"));
                    }
                    break;
                case MSG_REQUEST_BLUETOOTH_MAC:
                    WLog.d(LOG_TAG, "MSG_REQUEST_BLUETOOTH_MAC", false);
                    if (data != null) {
                        _tvRemoconApiWrapper.requestBluetoothMAC(data.getString("requestBluetoothMAC"));
                    }
                    break;
                case MSG_GET_SERVER_INFO: {
                    WLog.d(LOG_TAG, "MSG_GET_SERVER_INFO", false);
                    _tvRemoconApiWrapper.getServerInfo();
                }
                    break;
                case MSG_WANT_TO_UPDATE_API_STATE:
                    WLog.d(LOG_TAG, "MSG_WANT_TO_UPDATE_API_STATE", false);
                    _tvRemoconApiWrapper.forceToUpdateApiStateData();
                    break;
                case MSG_REQUEST_DEVICE_STATUS:
                    WLog.d(LOG_TAG, "MSG_REQUEST_DEVICE_STATUS", false);
                    _tvRemoconApiWrapper.requestDeviceStatus();
                    break;
                case MSG_GET_CORE_LIB_VERSION:
                    WLog.d(LOG_TAG, "MSG_GET_CORE_LIB_VERSION", false);
                    _tvRemoconApiWrapper.getCoreLibVersion();
                    break;

                // Any other value goes to Handler.handleMessage, which does nothing by default.
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Picks the client to talk to: Device Discovery first, then View, otherwise
     * the last registered client.
     */
    private Messenger getActiveClient() {
        // The catch returns null when the two lists are out of step and an index from one is
        // missing in the other.
        try {
            if (mClients.size() == 0) {
                WLog.d(LOG_TAG, "getActiveClient have size == 0", false);
                return null;
            }
            // indexOf boxes the int and finds the first client with that flag, so with two
            // discovery clients the earlier one wins.
            int deviceDiscoveryActiveClientIndex = mClientActivityFlags.indexOf(ACTIVITY_ID_DEVICE_DISCOVERY);

            if (deviceDiscoveryActiveClientIndex != -1) {
                WLog.d(LOG_TAG, "Active client is Device Discovery", false);
                return mClients.get(deviceDiscoveryActiveClientIndex);
            }
            int viewActiveClientIndex = mClientActivityFlags.indexOf(ACTIVITY_ID_VIEW);

            // For example flags [0, 1, 0] pick index 1; flags [0, 0] fall through to the last
            // entry, index 1.
            if (viewActiveClientIndex != -1) {
                WLog.d(LOG_TAG,
                        "getActiveClient returned >>" + mClientActivityFlags.get(viewActiveClientIndex)
                                + "<< ", false);
                return mClients.get(viewActiveClientIndex);
            } else { // flag not found
                WLog.d(LOG_TAG,
                        "getActiveClient returned >>"
                                + mClientActivityFlags.get(mClients.size() - 1) + "<< ", false);
                WLog.d(LOG_TAG, "all flags are: ", false);
                for (int i = 0; i < mClientActivityFlags.size(); i++) {
                    WLog.d(LOG_TAG, "On position " + i + " flag is >> " + mClientActivityFlags.get(i)
                            + " <<", false);
                }
                // With neither preferred flag present, the most recently registered client gets
                // the message.
                return mClients.get(mClients.size() - 1);
            }
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Delivers a message to a single client only; when no client is registered the message is
     * logged and dropped.
     */
    private void sendRemoteMessage(Message message) {

        // getActiveClient runs twice, but on the handler thread nothing changes the lists between
        // the calls, so both give the same client.
        if (getActiveClient() == null) {
            WLog.d(LOG_TAG, "getActiveClient() returned NULL", false);
        } else {
            Messenger remoteClient = getActiveClient();
            if (remoteClient != null) {
                try {
                    remoteClient.send(message);
                } catch (RemoteException e) { // client dead
                    // A RemoteException means the client process is gone, so its entries leave
                    // both lists at the same index; the message is not resent to another client.
                    int removedClientIndex = mClients.indexOf(remoteClient);
                    mClients.remove(removedClientIndex);
                    mClientActivityFlags.remove(removedClientIndex);
                }
            }
        }
    }

    /**
     * Created in onCreate and set to null in onDestroy; every handler case besides registration
     * calls into it.
     */
    private TvRemoconApiWrapper _tvRemoconApiWrapper = null;
    private SettingsProvider _settingsProvider = null;

    /**
     * One Messenger, and so one handler, serves every bound client; clients tell themselves apart
     * only through replyTo.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler());

    /**
     * The wrapper first gets this service as its callback target, then the device model, the app
     * data directory and the default area from the SettingsProvider.
     */
    public void onCreate() {
        super.onCreate();
        WLog.setIsLogPrinting(true);
        WLog.d(LOG_TAG, "onCreate()", false);

        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        showNotification("Remote service start");

        _tvRemoconApiWrapper = new TvRemoconApiWrapper();
        _settingsProvider = new SettingsProvider(this);
        _tvRemoconApiWrapper.init(MessengerService.this);

        _tvRemoconApiWrapper.init(Build.MODEL, getApplicationInfo().dataDir,
                _settingsProvider.getDefaultArea());
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    // handle service shutdown
    public void onDestroy() {
        // Nulling the lists first makes later register and unregister messages be logged and
        // ignored; the wrapper is then destroyed, cleared and released.
        super.onDestroy();
        WLog.d(LOG_TAG, "onDestroy() is called", false);
        isCancelAsync = true;
        mClients = null;
        mClientActivityFlags = null;
        _tvRemoconApiWrapper.destroy();
        _tvRemoconApiWrapper.clear();
        _tvRemoconApiWrapper = null;
        showNotification("Remote service stopped");
        stopSelf();
        // Terminates the whole process hosting the service, so nothing else runs after this and
        // all static fields start fresh on the next launch.
        System.exit(0);
    }

    // We also expose a binder to communicate with this service
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder, so all clients reach the one IncomingHandler.
        WLog.d("service", "internal service messenger is " + mMessenger.toString(), false);
        return mMessenger.getBinder();
    }

    /**
     * Logs the text and shows it as a short Toast on the service context.
     */
    private void showNotification(String text) {
        WLog.d(LOG_TAG, text, false);

        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Packs the event id, TV info and API state into one Bundle for the active client; the class
     * loader set here does not travel with the message, so a receiver must set its own before
     * reading the parcelables.
     */
    public void broadcastDiscoveryCallback(TvRemoconEventListener.RCEventID eventID, TVINFO tvInfo,
            ApiStateData stateData) {

        // No target handler is given, because Messenger.send delivers the message to the client's
        // own handler.
        Message m = Message.obtain(null, SERVICE_MESSAGES.MSG_DISCOVERY_CALLBACK.getInt());
        Bundle data = new Bundle();
        data.setClassLoader(new CommonClassLoader());
        data.putParcelable("TVINFO", tvInfo);
        data.putParcelable("ApiStateData", stateData);
        data.putInt("RCEventID", eventID.getInt());
        m.setData(data);
        sendRemoteMessage(m);
    }

    /**
     * Sends a command result with four generic parameters under keys param1 to param4; param3 and
     * param4 may be null and are stored as is.
     */
    public void broadcastCommandResultCallback(TvRemoconEventListener.RCEventID eventID, int param1, int param2,
            String param3, byte[] param4, ApiStateData stateData) {
        Message m = Message.obtain(null, SERVICE_MESSAGES.MSG_COMMAND_RESULT_CALLBACK.getInt());
        Bundle data = new Bundle();
        data.setClassLoader(new CommonClassLoader());
        data.putInt("RCEventID", eventID.getInt());
        data.putInt("param1", param1);
        data.putInt("param2", param2);
        data.putString("param3", param3);
        data.putByteArray("param4", param4);
        data.putParcelable("ApiStateData", stateData);
        m.setData(data);
        sendRemoteMessage(m);
    }

    public void broadcastUpdate(ApiStateData stateData) {
        // unChanged works as a sent marker: the update goes out only while it is false and is set
        // true before sending, so repeated calls with the same unmodified object send one message.
        if (!stateData.unChanged) {
            stateData.unChanged = true;
            WLog.d(LOG_TAG, "MSG_UPDATE_API_STATE " + stateData.isConnectState(), false);
            Message m = Message.obtain(null, SERVICE_MESSAGES.MSG_UPDATE_API_STATE.getInt());

            Bundle data = new Bundle();
            data.setClassLoader(new CommonClassLoader());
            data.putParcelable("ApiStateData", stateData);
            m.setData(data);
            sendRemoteMessage(m);
        }
    }
}
