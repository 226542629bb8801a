/*
 * Bridges the app and a bound messenger service that talks to the TV. Almost every public call
 * packs its arguments into a Bundle and posts it through sendServiceMessage. Query methods then
 * return a value from the cached ApiStateData, which IncomingHandler replaces whenever the service
 * sends state. Remote key presses go through a one-slot, throttled queue that a background sending
 * thread drains. A second background thread holds back device-deleted discovery events for three
 * seconds, so a TV that vanishes and comes back under a new name is reported as renamed instead of
 * deleted. Discovery callbacks also drive autoconnect to the default TV MAC, and every send is
 * dropped until bindService has produced a service connection.
 */
package com.samsung.newremoteTV.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.CallBackArgs;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.samsung.newremoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.newremoteTV.presentation.Main;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.CommonClassLoader;
import com.sec.android.app.qwertyremocon.rccore.ParcelRemoconCode;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.Vector;

/**
 * Serves both the UI action interface and the event interface. All outgoing calls are
 * asynchronous, so a value read from stateData is the last state the service pushed, which may not
 * yet include the reply to the call just made.
 */
public class RemoteController implements IActionProvider, IEvents
{
    private static final String LOG_TAG = "RemoteController==";
    /**
     * MAC of the TV to autoconnect to. Empty means no default, and both autoconnect checks need a
     * non-empty value equal to the discovered device's MAC.
     */
    private String _defaultTVMac = "";
    private String _defaultBTMAC = "";
    /**
     * Holds one of the three connect constants below. connectDevice sets DONT_CONNECT, and a
     * discovery callback turns DONT_CONNECT_NEXT_TIME into CONNECT_NEXT_TIME.
     */
    private int _autoconnect = CONNECT_NEXT_TIME;

    /**
     * Last ApiStateData received from the service. IncomingHandler replaces it as a whole, and
     * every query method reads it.
     */
    private ApiStateData stateData = new ApiStateData();

    private Context _context;

    /**
     * Deletion event held back while waiting to see whether the same TV reappears; null when
     * nothing is pending. Guarded by _sleepTVTitleObject.
     */
    private TVINFO _tvInfo_of_deleted_TV = null;
    /**
     * Set when an ADDED event matched the held-back deletion. The title thread clears it after its
     * wait instead of broadcasting the deletion.
     */
    private boolean _isTvTitleChange = false;
    private TVINFO _tvInfo_of_TV_whose_title_changed = null;

    /**
     * How long, in milliseconds, a deletion is held back before it is broadcast as a real
     * deletion.
     */
    private static final int DELAY_FOR_CHECKING_IS_TV_TITLE_CHANGED = 3000;

    // For change TV Title for observing
    private Handler _delay = new Handler();
    /**
     * Set to 1 while a deletion is pending and dropped to 0 when it is resolved as a rename or
     * broadcast. The title thread broadcasts only when it is exactly 1.
     */
    private int _deviceRename_NumOfDeviceDeleted = 0;
    /**
     * When false, deletions are broadcast at once and never held back.
     */
    private boolean _isReactingOnTvTitleChanging = true;
    /**
     * Loop condition of both background threads, cleared by notifyAllThreadsToStop.
     */
    private boolean _isRunAllTreads = true;

    // Pause in ms for sending of commands
    private int DELAY_FOR_SENDING_NORMAL_COMMANDS = 250;
    /**
     * Pause after a type 2 command, half the normal pause, so repeated type 2 keys drain from the
     * queue twice as fast.
     */
    private int DELAY_FOR_SENDING_AUTO_COMMANDS = 125;


    /**
     * Lock around queue additions and removals and around the throttle fields updated in
     * sendRemocon.
     */
    private final Object _syncObject = new Object();
    /**
     * Monitor the sending thread waits on, both when idle and during the pause after
     * sendDirectRemocon.
     */
    private final Object _sleepObject = new Object();

    /**
     * Commands waiting for the sending thread. It holds at most one entry, except when a type 3
     * command is added to a non-empty queue.
     */
    private Vector<CommandContainer> _remoteCommandQueue = new Vector<CommandContainer>();

    /**
     * Capacity for ordinary commands: one is queued only when the queue is empty.
     */
    private static final int MAX_COMMAND_QUEUE_SIZE = 1;
    /**
     * Gap in milliseconds that must pass since the last accepted command before a new one is
     * considered while the queue is still occupied.
     */
    private static final long MINIMAL_THRESHOLD = 100;

    /**
     * Monitor for the title-change thread; it also guards the pending-deletion fields.
     */
    private final Object _sleepTVTitleObject = new Object();
    /**
     * startDelaySending sets this to the same TVINFO as _tvInfo_of_deleted_TV. The title thread
     * compares the two names before it broadcasts.
     */
    private TVINFO _currentTvInfo = new TVINFO();
    /**
     * Arrival time of the last command that passed the throttle check, in System.currentTimeMillis
     * units.
     */
    private long _previousCommandSendTime = 0;

    /**
     * Type and code of the last command actually queued. A type 3 is accepted only right after a
     * type 2 with the same code.
     */
    int _previousType = -1;
    REMOCONCODE _previousRCCode = REMOCONCODE.REMOCON_INVALID;

    /**
     * Values for _autoconnect.
     */
    public static final int DONT_CONNECT_NEXT_TIME = -1;
    public static final int DONT_CONNECT = 0;
    public static final int CONNECT_NEXT_TIME = 1;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected. While it is null, every
     * outgoing message is logged and dropped.
     */
    private Messenger serviceMessenger = null;
    /**
     * True from client registration in onServiceConnected until unBind or a service disconnect. It
     * prevents a second bind or registration.
     */
    private boolean bound = false;

    /**
     * Sent as replyTo on registration, so the service can post its callbacks to IncomingHandler.
     */
    private final Messenger clientMessenger = new Messenger
            (new IncomingHandler());

    /**
     * Kind of connection that was lost when the service disconnected. It is kept in
     * flag_connection_dropped to decide on a reconnect after the next bind.
     */
    private final static int CONNECTION_NOT_DROPPED = 0;
    private final static int CONNECTION_SIMPLE_DROPPED = 1;
    private final static int CONNECTION_INTERACTIVE_DROPPED = 2;
    private int flag_connection_dropped = CONNECTION_NOT_DROPPED;

    private EventProvider _eventProvider;
    private SettingsProvider _settingsProvider;
    /**
     * Set by sendDirectRemocon. The sending thread then waits interval milliseconds before its
     * next queued command and clears it.
     */
    private boolean sleepflag  =false;
    private long interval=250;

    /**
     * Gate for autoconnect to the default TV; the constructor sets it to true.
     */
    private boolean isAutoconnectNeeded;

    private Thread _commandSendingThread;
    private Thread _tvTitleChangeThread;
    /**
     * Device list that discovery callbacks update; setDeviceList can replace it.
     */
    private DeviceList mDeviceList;

    public RemoteController(EventProvider eventProvider, SettingsProvider settingsProvider,
            Context applicationContext)
    {
        _eventProvider = eventProvider;
        _settingsProvider = settingsProvider;
        // Both threads start here, before _context and mDeviceList are assigned. The sending
        // thread blocks on the empty queue, and the title thread blocks until the first notify.
        _commandSendingThread = new Thread(this.getSendingRunnable());
        _commandSendingThread.setName("background");
        _commandSendingThread.start();
        _tvTitleChangeThread = new Thread(this.getTvTitleChangeRun());
        _tvTitleChangeThread.setName("background_tvTitleChangeThread");
        _tvTitleChangeThread.start();
        isAutoconnectNeeded = true;
        _context = applicationContext;
        mDeviceList = new DeviceList();
    }

    /**
     * Setter. sets isReactingOnTvTitleChanging;
     *
     * @param isReactingOnTvTitleChanging
     */
    public void setIsReactingOnTvTitleChanging(boolean isReactingOnTvTitleChanging)
    {
        _isReactingOnTvTitleChanging = isReactingOnTvTitleChanging;
    }

    /**
     * Getter.
     *
     * @return State Data of mTVRC
     */
    public ApiStateData getStateData()
    {
        return stateData;
    }

    /**
     * Set API state to storage.
     *
     * @param stateData
     */
    public void setStateData(ApiStateData stateData)
    {
        this.stateData = stateData;
    }

    /**
     * provide getting state of last command sent
     *
     * @return ApiStateData object with last command execution status
     */
    @Override
    public ApiStateData getDeviceState()
    {
        return getStateData();
    }

    @Override
    public void setAutoconnectNeeded(boolean isAutoConnect)
    {
        // Logs the old value, then overwrites it.
        WLog.d(LOG_TAG, "isaBoolean : " + isAutoconnectNeeded, false);
        isAutoconnectNeeded = isAutoConnect;
    }

    /**
     * Asks the service to download an image
     *
     * @param url : address of image
     */
    @Override
    public void requestNativeImageDownload(String url)
    {
        WLog.d("ImageFromWebtemp", "Requesting image - " + url);
        Bundle bundle = new Bundle();
        // The service reads the image address from the URL key.
        bundle.putString("URL", url);
        sendServiceMessage(SERVICE_MESSAGES.MSG_REQUEST_IMAGE, bundle);
    }

    public void setDeviceList(DeviceList deviceList)
    {
        // Later discovery updates, clears and autoconnect lookups all go to the new list.
        mDeviceList = deviceList;
    }

    /**
     * Connects to the default TV if it is in the device list and no connection exists
     */
    public void connectToDefaultDevice()
    {
        WLog.d("device list", "connect to default device invoked; " +
                mDeviceList.getDevices().size()+" devices in list", false);
        WLog.d("device list",
                "connect to default device invoked; MAC is " + _defaultTVMac
                        + "; isConnect is "
                        + isConnect() + "; isaboolean is " + isAutoconnectNeeded, false);

        // Only the first device whose MAC equals the default is connected. Because of
        // short-circuiting, isConnect and isAutoconnectNeeded are evaluated only for that match,
        // and each isConnect call posts its own MSG_IS_CONNECT request.
        for (TVINFO device : mDeviceList.getDevices())
        {
            WLog.d("device list", device.m_szMAC, false);
            if (_defaultTVMac.length() != 0
                    && _defaultTVMac.equals(device.m_szMAC)
                    && !isConnect()
                    && isAutoconnectNeeded)
            {
                WLog.d("device list", "connectToDefaultDevice AutoConnect", false);
                connectDevice(device);
                break;
            }
        }
    }

    /**
     * Device List cleaner
     */
    public void clearDeviceList()
    {
        WLog.d("device list", "cleared...", false);
        // Clears the list in place, so anyone holding the same DeviceList sees it empty.
        mDeviceList.getDevices().clear();
    }

    /**
     * Initialise connector to corelib
     *
     * @param context app context
     */
    public void init(Context context)
    {
        // Replaces the context used by bindService, unBind and registerClient; registerClient
        // picks its arg1 tag from this context's class.
        this._context = context;
    }

    /**
     * Notify that we want to shutdown all threads
     */
    public void notifyAllThreadsToStop()
    {
        // The flag is cleared before the notifies, so a woken thread sees false at its loop check
        // and exits. A thread inside Thread.sleep exits only after the sleep ends.
        _isRunAllTreads = false;
        synchronized (_sleepTVTitleObject)
        {
            _sleepTVTitleObject.notifyAll();
        }
        synchronized (_sleepObject)
        {
            _sleepObject.notifyAll();
        }
    }

    /**
     * @return Runnable object for sending commands
     */
    private Runnable getSendingRunnable()
    {
        // Consumer loop for _remoteCommandQueue. It first pauses if a direct command was sent,
        // then sends one queued command and sleeps for that command type's delay, or waits for
        // sendRemocon to notify.
        return new Runnable()
        {

            @Override
            public void run()
            {
                while (_isRunAllTreads)
                {

                    // A direct command was just sent, so wait interval ms (250 by default) before
                    // sending queued commands, keeping the two kinds apart.
                    if(sleepflag){
                        try
                        {
                            synchronized (_sleepObject)
                            {
                                _sleepObject.wait(interval);
                            }
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        // Cleared after one pause, so several direct commands in a row still cause
                        // only one wait per pass.
                        sleepflag =false;
                    }

                    // Emptiness is checked without the lock. Only this thread removes entries, so
                    // a non-empty queue stays non-empty until the remove below.
                    if (!_remoteCommandQueue.isEmpty())
                    {
                        CommandContainer currentCommand = null;

                        synchronized (_syncObject)
                        {
                            // Always takes the head, so commands leave in the order sendRemocon
                            // added them.
                            currentCommand = _remoteCommandQueue.remove(0);
                        }

                        Bundle bundle = new Bundle();
                        // The bundle carries a ParcelRemoconCode, so it gets CommonClassLoader for
                        // unparcelling.
                        bundle.setClassLoader(new CommonClassLoader());
                        ParcelRemoconCode code = new ParcelRemoconCode(currentCommand._rccode);
                        bundle.putParcelable("REMOCONCODE", code);
                        bundle.putInt("REMOCONTYPE", currentCommand._type);
                        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_REMOCON, bundle);

                        try
                        {
                            // Pacing: 125 ms after a type 2 command and 250 ms after any other, so
                            // at most one queued command goes out per pause.
                            Thread.sleep(currentCommand.getDelay());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else
                    {
                        try
                        {
                            synchronized (_sleepObject)
                            {
                                // The re-check runs under _sleepObject, the monitor sendRemocon
                                // notifies on. A command added just before this block is therefore
                                // seen, and a notify that arrives later wakes the wait.
                                if (_remoteCommandQueue.isEmpty())
                                {
                                    _sleepObject.wait();
                                }
                            }
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }


    /**
     * Connect to a device
     *
     * @param tvInfo device to connect to
     * @return 0 if the request was sent, -1 if tvInfo is null
     */
    @Override
    public int connectDevice(TVINFO tvInfo)
    {

        // Null info is rejected before any message, settings write or event.
        if (tvInfo == null)
        {
            WLog.d(LOG_TAG, "_currentTvInfo empty", false);
            return -1;
        }
        // Connection attempt
        Bundle bundle = new Bundle();
        // The bundle carries a parcelable TVINFO, so it gets the class loader.
        bundle.setClassLoader(new CommonClassLoader());
        bundle.putParcelable("TVINFO", tvInfo);
        sendServiceMessage(SERVICE_MESSAGES.MSG_CONNECT_DEVICE, bundle);
        // The target's MAC is saved as the default TV whenever a settings provider exists. The
        // connect request has already been sent either way.
        if (_settingsProvider == null)
        {
            WLog.d("autoconnect", "Settings provider null", false);
        }
        else
        {
            _settingsProvider.setDefaultTVMAC(tvInfo.m_szMAC);
            _settingsProvider.commit();
        }
        // broadcast the connection attempt
        _eventProvider.event(new Args<>(this, 13335,
                tvInfo));
        // Returns 0 as soon as the request is posted; the real outcome arrives later through
        // service callbacks. Storing the MAC makes later discovery callbacks for this device
        // autoconnect while no connection is reported.
        _autoconnect = DONT_CONNECT;
        _defaultTVMac = tvInfo.m_szMAC;
        return 0;
    }

    /**
     * Initiate interactive connection to a device
     *
     * @return result of connection attempt
     */
    @Override
    public int connectInteractiveDevice()
    {
        // Request then cached read, the pattern used by the query methods below. The message is
        // posted, and the current stateData value is returned without waiting for the service.
        sendServiceMessage(SERVICE_MESSAGES.MSG_CONNECT_INTERACTIVE_DEVICE);
        return stateData.getConnectInteractiveDevState();
    }

    /**
     * Interactive connection closer
     *
     * @return result of connection closing attempt
     */
    @Override
    public int closeInteractiveConnection()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_CLOSE_INTERACTIVE_CONNECTION);
        return stateData.getCloseInteractiveConnectionState();
    }

    /**
     * Check whether interactive connection established
     *
     * @return Connection status, true if Connected
     */
    @Override
    public boolean isInteractiveConnect()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_IS_INTERACTIVE_CONNECT);
        return stateData.isInteractiveConnectState();
    }

    /**
     * Checks whether the connected device supports a second TV
     */
    @Override
    public boolean isSuport2ndTV()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_IS_SUPPORT_2NDTV);
        return stateData.isIs2ndTVSupport();
    }

    /**
     * start dual video on connected device
     *
     * @return always false
     */
    @Override
    public boolean startDualTV()
    {
        // The return value is fixed at false, whatever the service answers.
        sendServiceMessage(SERVICE_MESSAGES.MSG_DUALTV_START);
        return false;
    }

    /**
     * start channel list process on connected device
     *
     * @return always false
     */
    @Override
    public boolean startChannel()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_CHANNEL_START);
        return false;
    }

    /**
     * refresh discovery process
     * clears the device list and asks the service to discover again
     *
     */
    @Override
    public void refreshDiscovery()
    {
        // The list is emptied first, so a device reappears only when a discovery callback reports
        // it again.
        mDeviceList.clear();
        sendServiceMessage(SERVICE_MESSAGES.MSG_REFRESH_DISCOVERY);
    }

    /**
     * Requests last saved server info (tvinfo of last connected device)
     */
    @Override
    public TVINFO getSavedServerInfo()
    {
        // Returns the cached saved server info; isTvTitleChange compares against this cached
        // value.
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_SAVED_SERVER_INFO);
        return stateData.getGetSavedServerInfo();
    }

    /**
     * @return DeviceList instance currently present in the application
     */
    public DeviceList getDeviceList()
    {
        return mDeviceList;
    }

    /**
     * Callback for DeviceDiscovery module
     * passes responses from remote server to the application
     *
     * @param nEvtID notification ID (from corelib wrapper
     * @param pTVInfo device which response is related to
     */
    public void onDeviceDiscoveryCallback(TvRemoconEventListener.RCEventID nEvtID,
            TVINFO pTVInfo)
    {
        WLog.d(LOG_TAG, "onDeviceDiscoveryCallback() Command is " + nEvtID.toString() +
                "; Device: " + pTVInfo.m_szName,false);


        // adding or updating device via DeviceList provided by the Application
        mDeviceList.publishDeviceUpdate(nEvtID, pTVInfo);


        // a deleted event may be held back to find out whether the TV was renamed

        boolean isTVRenamed = isTvTitleChange(nEvtID, pTVInfo);

        // A held-back deletion is not broadcast here; the title thread broadcasts it later unless
        // the TV reappears. An ADDED event is always broadcast, even when it resolves a rename.
        if (!isTVRenamed)
        {
            // broadcast the event
            _eventProvider.event(new Args<>(this, nEvtID.getInt(), pTVInfo));
        }


        WLog.d("device list", "connecttodefaultdevice invoked; MAC is " + _defaultTVMac + "; isConnect is "
                + isConnect() + "; isaboolean is "
                + isAutoconnectNeeded, false);
        // Autoconnect when the event is for the default TV, no connection is reported and
        // autoconnect is enabled. connectDevice then sets _autoconnect to DONT_CONNECT, so the
        // check below does not change it.
        if (_defaultTVMac.length() != 0
                && _defaultTVMac.equals(pTVInfo.m_szMAC)
                && !isConnect()
                && isAutoconnectNeeded)
        {
            WLog.d(LOG_TAG, "onDeviceDiscoveryCallback AutoConnect", false);
            connectDevice(pTVInfo);
        }
        // DONT_CONNECT_NEXT_TIME lasts for one discovery callback; the next callback turns it into
        // CONNECT_NEXT_TIME.
        if (_autoconnect == DONT_CONNECT_NEXT_TIME)
        {
            _autoconnect = CONNECT_NEXT_TIME;
        }
    }

    /**
     * Once this is set, every later MSG_UPDATE_API_STATE overwrites the saved server name and
     * model with this TV's values.
     */
    public void set_tvInfo_of_TV_whose_title_changed(TVINFO _tvInfo_of_TV_whose_title_changed)
    {
        this._tvInfo_of_TV_whose_title_changed = _tvInfo_of_TV_whose_title_changed;
    }

    /**
     * Method check device for belonging to BD model
     */
    private boolean isBDDevice(int current_model)
    {
        // True exactly for model values 63 through 72 inclusive. Devices of these types skip the
        // hold-back of deletion events.
        return current_model == 64
                || current_model == 63
                || current_model == 65
                || current_model == 72
                || current_model == 71
                || current_model == 70
                || current_model == 69
                || current_model == 68
                || current_model == 67
                || current_model == 66;
    }

    /**
     * Returns true only when the event is a deletion that is being held back. Worked case: a TV is
     * deleted at t=0 and the title thread starts a 3000 ms wait. If an ADDED event arrives at
     * t=1200 and the pending deletion equals the saved server info, a rename event goes out and
     * the deletion is dropped. Otherwise the deletion is broadcast at about t=3000.
     */
    private boolean isTvTitleChange(TvRemoconEventListener.RCEventID nEvtID, TVINFO pTVInfo)
    {
        boolean isTVRenamed = false;

        if (nEvtID == TvRemoconEventListener.RCEventID.MSG_UPNP_DEVICE_DELETED && _isReactingOnTvTitleChanging)
        {
            // The type comes from the cached saved server info, not from the deleted device.
            if (!isBDDevice(getSavedServerInfo().m_nType))
            {
                startDelaySending(pTVInfo);
                isTVRenamed = true;
            }
        }
        else if (_tvInfo_of_deleted_TV != null && nEvtID == TvRemoconEventListener.RCEventID.MSG_UPNP_DEVICE_ADDED)
        {
            synchronized (_sleepTVTitleObject)
            {
                // Checked again inside the lock, since the title thread may have broadcast and
                // cleared the pending deletion after the outer test.
                if (_tvInfo_of_deleted_TV != null && _tvInfo_of_deleted_TV.equals(getSavedServerInfo()))
                {
                    // Rename notification carrying the reappeared TV's info. The caller still
                    // broadcasts the ADDED event itself.
                    _eventProvider.event(new Args<>(this, 13365, pTVInfo));
                    _tvInfo_of_TV_whose_title_changed = pTVInfo;
                    _isTvTitleChange = true;
                    _tvInfo_of_deleted_TV = null;
                    // Requests fresh state. When it arrives, IncomingHandler copies the new name
                    // and model into the saved server info.
                    iWantToUpdateApiState();
                    _deviceRename_NumOfDeviceDeleted--;
                    // Wakes the title thread early; it then sees _isTvTitleChange, clears it and
                    // broadcasts nothing.
                    _sleepTVTitleObject.notifyAll();
                }
            }
        }
        return isTVRenamed;
    }

    private void iWantToUpdateApiState()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_WANT_TO_UPDATE_API_STATE);
    }

    /**
     * send a service message to update API state state.
     */
    public void forceUpdateApiStateData()
    {
        this.iWantToUpdateApiState();
    }


    /**
     * Starts or restarts the hold-back window for a deletion.
     */
    private void startDelaySending(final TVINFO finalPTVInfo)
    {
        synchronized (_sleepTVTitleObject)
        {
            // A deletion still pending is broadcast right away, so replacing it does not lose it.
            if (_tvInfo_of_deleted_TV != null)
            {
                _eventProvider.event(new Args<>(this,
                        TvRemoconEventListener.RCEventID.MSG_UPNP_DEVICE_DELETED.getInt(), _tvInfo_of_deleted_TV));
            }
            _currentTvInfo = finalPTVInfo;
            _tvInfo_of_deleted_TV = finalPTVInfo;
            _isTvTitleChange = false;
            // Set to 1 rather than incremented, so only one deletion is tracked at a time.
            _deviceRename_NumOfDeviceDeleted = 1;
            // Wakes the title thread from its untimed wait so that it starts the 3000 ms window.
            _sleepTVTitleObject.notifyAll();
        }
    }

    /**
     * Title-change thread. It waits until a deletion is held back, then waits up to
     * DELAY_FOR_CHECKING_IS_TV_TITLE_CHANGED. If no rename was seen it broadcasts the deletion,
     * then waits untimed for the next one.
     */
    private Runnable getTvTitleChangeRun()
    {
        return new Runnable()
        {

            @Override
            public void run()
            {
                WLog.d("TV title change", "++++++THREAD WAS RUN++++++", false);
                try
                {
                    // Initial untimed wait. Nothing happens until startDelaySending,
                    // isTvTitleChange or notifyAllThreadsToStop sends a notify.
                    synchronized (_sleepTVTitleObject)
                    {
                        _sleepTVTitleObject.wait();
                    }
                }
                catch (InterruptedException e1)
                {
                    e1.printStackTrace();
                }

                while (_isRunAllTreads)
                {
                    try
                    {
                        synchronized (_sleepTVTitleObject)
                        {
                            // Ends after 3000 ms, or sooner when an ADDED match, a new deletion or
                            // a stop request sends a notify.
                            _sleepTVTitleObject.wait(DELAY_FOR_CHECKING_IS_TV_TITLE_CHANGED);
                        }
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    if (!_isTvTitleChange)
                    {
                        TVINFO deletedTV = null;
                        synchronized (_sleepTVTitleObject)
                        {
                            logTVTitleChanged();

                            // Names are compared ignoring case. startDelaySending sets both fields
                            // to the same TVINFO, so this passes whenever the pending deletion is
                            // still there.
                            if (_deviceRename_NumOfDeviceDeleted == 1 && _tvInfo_of_deleted_TV != null
                                    && _tvInfo_of_deleted_TV.m_szName.equalsIgnoreCase(_currentTvInfo.m_szName))
                            {
                                deletedTV = _currentTvInfo;
                                _tvInfo_of_deleted_TV = null;
                                _deviceRename_NumOfDeviceDeleted--;
                            }
                        }
                        // The event is sent after the synchronized block ends, so listeners run
                        // without _sleepTVTitleObject held.
                        if (deletedTV != null)
                        {
                            _eventProvider.event(new Args<>(this,
                                    TvRemoconEventListener.RCEventID.MSG_UPNP_DEVICE_DELETED.getInt(), deletedTV ));
                            WLog.d("TV title change", "RUN just MSG_UPNP_DEVICE_DELETED ;", false);
                        }
                    }
                    else
                    {
                        // A rename was recorded during the window and its event has already gone
                        // out, so only the flag is reset.
                        _isTvTitleChange = false;
                    }

                    WLog.d("TV title change", "++++++THREAD WAS STOPPED++++++", false);
                    try
                    {
                        // Untimed wait for the next notify. On waking, the loop re-checks
                        // _isRunAllTreads and starts another timed window.
                        synchronized (_sleepTVTitleObject)
                        {
                            _sleepTVTitleObject.wait();
                        }
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Debug dump of the rename-tracking fields; the title thread calls it while holding
     * _sleepTVTitleObject.
     */
    private void logTVTitleChanged()
    {
        WLog.d("TV title change", "1.RUN _isTvTitleChange: " + _isTvTitleChange
                + "; " + _deviceRename_NumOfDeviceDeleted, false);
        WLog.d("TV title change", "2.RUN _currentTvInfo.m_szName: " + _currentTvInfo.m_szName, false);
        if (_tvInfo_of_deleted_TV != null)
        {
            WLog.d("TV title change", "3.RUN _tvInfo_of_deleted_TV: " + _tvInfo_of_deleted_TV.m_szName, false);
        }
        if (_tvInfo_of_TV_whose_title_changed != null)
        {
            WLog.d("TV title change",
                    "4.RUN _tvInfo_of_TV_whose_title_changed: " + _tvInfo_of_TV_whose_title_changed.m_szName + ";", false);
        }
    }

    /**
     * Callback from CoreLib wrapper to send command results to application
     * passes responses from remote server related to one of previously sent commands
     *
     * @param nEvtID notification ID (from corelib wrapper
     * @param param1
     * @param param2
     * @param param3
     * @param thumbnailData
     */
    public void onCommandResultCallback(TvRemoconEventListener.RCEventID nEvtID, int param1, int param2, String param3,
            byte[] thumbnailData)
    {
        // The four raw values are wrapped in CallBackArgs without being interpreted.
        _eventProvider.broadcastEvent(new Args<>(this, nEvtID.getInt(), new CallBackArgs(param1, param2, param3, thumbnailData)));
        WLog.d(LOG_TAG, "CommandResult :" + nEvtID.toString(),false);
    }

    @Override
    public void init(String strPhoneName, String strSaveDataPath, String areaInfo)
    {
    }

    @Override
    public void destroy()
    {
        // Only posts the request; the background threads keep running until
        // notifyAllThreadsToStop.
        sendServiceMessage(SERVICE_MESSAGES.MSG_DESTROY);
    }

    @Override
    public void disconnectTV()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_DISCONNECT_TV);
    }

    /**
     * @param text Send common Text data (Action)
     */
    @Override
    public void sendAction(String text)
    {
        Bundle bundle = new Bundle();
        bundle.putString("sendAction", text);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_ACTION, bundle);
        WLog.d(LOG_TAG, "Sending Action " + text + " result " ,false);

    }

    /**
     * @param rccode RemoconCdoe
     * @param type Type of remocon
     * @return Send result
     */
    @Override
    public boolean sendRemocon(REMOCONCODE rccode, int type)
    {
        return sendRemocon(rccode, type, 200);
    }

    public boolean thresholdExceeded(long currentCommandTime)
    {
        // Strictly greater. With the previous command at 1000 ms, a command at 1100 is not past
        // the threshold and one at 1101 is.
        return currentCommandTime - _previousCommandSendTime > MINIMAL_THRESHOLD;
    }

    /**
     * @param rccode RemoconCdoe
     * @param type Type of remocon
     * @param delay
     * @return command result
     */
    @Override
    public boolean sendRemocon(REMOCONCODE rccode, int type, int delay)
    {
        long currentCommandTime = System.currentTimeMillis();
        WLog.d("syskeasendremocon", "" + rccode.name()) ;

        // Throttle traced. Queue empty: the command is queued and its time recorded. Command B 50
        // ms later while A still waits: dropped. Command C 150 ms later while A still waits: its
        // time is recorded but it is not queued, because the single slot is full. Every path
        // returns true, so callers cannot tell a dropped command from a queued one.
        synchronized (_syncObject)
        {
            // drop the command while the queue is busy and the threshold is not reached, unless it is type 3
            if (_remoteCommandQueue.size() > 0 && !thresholdExceeded(currentCommandTime) && type != 3)
            {
                return true;
            }
            else
            {
                // type 3 is only queued right after a type 2 of the same command
                if (type == 3 && (_previousType != 2 || !sameCommand(rccode)))
                {
                    // A type 3 that does not follow a queued type 2 with the same code is dropped.
                    // _previousType and _previousRCCode change only when a command is actually
                    // queued.
                    return true;
                }
                // Recorded even when the command then finds the slot full and is not queued.
                _previousCommandSendTime = currentCommandTime;
                // Type 3 skips the capacity limit, so the queue can briefly hold two entries.
                if (_remoteCommandQueue.size() < MAX_COMMAND_QUEUE_SIZE || type == 3)
                {
                    _previousRCCode = rccode;
                    _previousType = type;
                    _remoteCommandQueue.add(new CommandContainer(rccode, type, delay));
                }
            }
        }

        synchronized (_sleepObject)
        {
            // A thread in TIMED_WAITING is sleeping after a send or pausing after a direct
            // command, and it re-checks the queue when that ends, so no notify is sent. Otherwise
            // the notify wakes an idle wait.
            if (_commandSendingThread.getState() != Thread.State.TIMED_WAITING)
            {
                _sleepObject.notifyAll();
            }
        }

        return true;
    }

    /**
     * @param rccode RemoconCdoe
     * @param type Type of remocon
     * @return command result (bad usage!)
     */
    @Override
    public boolean sendDirectRemocon(REMOCONCODE rccode, int type)
    {

        // Skips the queue and the throttle. The flag makes the sending thread pause before its
        // next queued command, so direct and queued keys do not go out back to back.
        sleepflag =true;
        Bundle bundle = new Bundle();
        bundle.setClassLoader(new CommonClassLoader());

        ParcelRemoconCode code = new ParcelRemoconCode(rccode);
        bundle.putParcelable("REMOCONCODE", code);
        bundle.putInt("REMOCONTYPE", type);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_DIRECT_REMOCON, bundle);

        return false;
    }

    /**
     * Service for set area information of country, language, gmt
     *
     * @param strData area information ("US:English:GMT-9:00")
     */
    @Override
    public void setAreaInfo(String strData)
    {
        Bundle bundle = new Bundle();
        bundle.putString("setAreaInfo", strData);
        // The string is passed through unparsed under the setAreaInfo key.
        sendServiceMessage(SERVICE_MESSAGES.MSG_SET_AREA_INFO, bundle);
    }

    /**
     * api for request bluetooth mac
     *
     * @param _data request data
     */
    @Override
    public void requestBluetoothMAC(String _data)
    {
        Bundle bundle = new Bundle();
        bundle.putString("requestBluetoothMAC", _data);
        sendServiceMessage(SERVICE_MESSAGES.MSG_REQUEST_BLUETOOTH_MAC, bundle);
    }

    /**
     * Requests info of the current server
     */
    @Override
    public TVINFO getServerInfo()
    {
        // Cached read, like the other query methods.
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_SERVER_INFO);
        return stateData.getGetServerInfo();
    }

    private boolean sameCommand(REMOCONCODE rccode)
    {
        return _previousRCCode == rccode;
    }

    /**
     * Send command which signifies end of input interactive mode
     *
     * @return result of sending output
     */
    @Override
    public int sendKeyInputEnd()
    {
        WLog.d("sendKeyInputEnd()", "Call",false);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_KEY_INPUT_END);
        return stateData.getSendKeyInputEndState();
    }

    /**
     * returns device current state
     *
     * @return data of the current state
     */
    @Override
    public int getDeviceStatus()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_DEVICE_STATUS);
        return stateData.getGetDeviceStatusState();
    }

    /**
     * @return Connection status, true if Connected
     */
    @Override
    public boolean isConnect()
    {
        // Posts MSG_IS_CONNECT, then reads the cached flag twice, once for the log and once for
        // the result.
        sendServiceMessage(SERVICE_MESSAGES.MSG_IS_CONNECT);
        WLog.d(LOG_TAG, "isConnect() called "+stateData.isConnectState(), false);
        return stateData.isConnectState();
    }

    /**
     * @return result of closing the connection
     */
    @Override
    public int closeConnection()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_CLOSE_CONNECTION);
        return stateData.getCloseConnectionState();
    }

    /**
     * @param _data text data to send
     * @return result of sendData
     */
    @Override
    public int sendData(String _data)
    {
        Bundle bundle = new Bundle();
        bundle.putString("sendData", _data);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_DATA, bundle);
        // The string and int variants both return getSendDataState, so they report the same cached
        // field.
        return stateData.getSendDataState();
    }

    /**
     * Send integer data to a device
     *
     * @param _data integer data to send
     * @return result of sendData
     */
    @Override
    public int sendData(int _data)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("sendDataInt", _data);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_DATA_INT, bundle);
        return stateData.getSendDataState();
    }

    /**
     * Method specifies environment state with suspend mode connection
     *
     * @param bEnterSuspendMode : true or false
     */
    @Override
    public int onPowerSuspendModeChange(boolean bEnterSuspendMode)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("onPowerSuspendModeChange",bEnterSuspendMode);
        sendServiceMessage(SERVICE_MESSAGES.MSG_ON_POWER_SUSPEND_MODE_CHANGE, bundle);
        return stateData.getOnPowerSuspendModeChange();
    }

    /**
     * get device (TV) status
     */
    @Override
    public int requestDeviceStatus()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_REQUEST_DEVICE_STATUS);
        return stateData.getRequestDeviceStatus();
    }

    /**
     * Requests the core library version
     */
    @Override
    public float getCoreLibVersion()
    {
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_CORE_LIB_VERSION);
        return stateData.getCoreLibVersion();
    }

    /**
     * Send command to leave an interactive mode
     */
    @Override
    public void leaveInteractiveMode()
    {
        // Same call as closeInteractiveConnection; its result is discarded.
        closeInteractiveConnection();
    }

    /**
     * Connect to Default TV
     *
     * @param strTVMAC
     * @param strBTMAC
     */
    @Override
    public boolean connectToDefaultTV(String strTVMAC, String strBTMAC)
    {
        // Both fields are assigned first. A null TV MAC then resets both to empty, so the
        // autoconnect checks that call length() still work, and false is returned.
        _defaultTVMac = strTVMAC;
        _defaultBTMAC = strBTMAC;

        if (_defaultTVMac == null)
        {
            _defaultTVMac = "";
            _defaultBTMAC = "";
            return false;
        }
        else
        {
            WLog.d(LOG_TAG, "(autoconnect) TV :" + _defaultTVMac + " BT: " + _defaultBTMAC, false);
            return true;
        }
    }

    /**
     * Sets the default TV and enables autoconnect
     */
    @Override
    public boolean setDefaultTVTempararyForBTPowerON(String strTVMAC, String strBTMAC)
    {
        // Also resets _autoconnect to CONNECT_NEXT_TIME and always returns true.
        _autoconnect = CONNECT_NEXT_TIME;
        _defaultTVMac = strTVMAC;
        _defaultBTMAC = strBTMAC;
        return true;
    }

    @Override
    public void setConnectToDefaultTV(int autoconnect)
    {
        _autoconnect = autoconnect;
    }

    /**
     * touch press, release, move
     */
    @Override
    public void sendTouchPress(short x, short y)
    {
        // Touch and gesture values are posted at once, with no queue, throttle or range check,
        // unlike sendRemocon.
        Bundle bundle = new Bundle();
        bundle.putShort("SendTouchPressX", x);
        bundle.putShort("SendTouchPressY", y);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_PRESS, bundle);
    }

    @Override
    public void sendTouchRelease(short x, short y)
    {
        Bundle bundle = new Bundle();
        bundle.putShort("SendTouchReleaseX", x);
        bundle.putShort("SendTouchReleaseY", y);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_RELEASE, bundle);
    }

    @Override
    public void sendTouchMove(short x, short y, short dx, short dy)
    {
        Bundle bundle = new Bundle();
        bundle.putShort("SendTouchMoveX", x);
        bundle.putShort("SendTouchMoveY", y);
        bundle.putShort("SendTouchMove_dX", dx);
        bundle.putShort("SendTouchMove_dY", dy);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_MOVE, bundle);
    }

    /**
     * stretch gesture
     */
    @Override
    public void sendStretch(short x, short y, short dx, short dy)
    {
        Bundle bundle = new Bundle();
        bundle.putShort("SendStretchX", x);
        bundle.putShort("SendStretchY", y);
        bundle.putShort("SendStretch_dX", dx);
        bundle.putShort("SendStretch_dY", dy);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_STRETCH, bundle);
    }

    /**
     * Sends accelerometer values
     */
    @Override
    public void sendAccelerometer(float x, float y, float z)
    {
        Bundle bundle = new Bundle();
        bundle.putFloat("SendAccelerometerX", x);
        bundle.putFloat("SendAccelerometerY", y);
        bundle.putFloat("SendAccelerometerZ", z);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_ACCELEROMETER, bundle);
    }

    /**
     * Method send gesture of flicks to TV
     */
    @Override
    public void sendTouchFlick(short _srcx, short _srcy, short _dx, short _dy, short _scrollSpeed, short _touchPointCount)
    {
        Bundle bundle = new Bundle();
        bundle.putShort("sendTouchFlickX", _srcx);
        bundle.putShort("sendTouchFlickY", _srcy);
        bundle.putShort("sendTouchFlick_dx", _dx);
        bundle.putShort("sendTouchFlick_dy", _dy);
        bundle.putShort("sendTouchFlick_scrollSpeed", _scrollSpeed);
        bundle.putShort("sendTouchFlick_touchPointCount", _touchPointCount);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_FLICK, bundle);
    }

    @Override
    public void sendPinch(short _srcx, short _srcy, short _angle, short _distance)
    {
        Bundle bundle = new Bundle();
        bundle.putShort("sendPinchX", _srcx);
        bundle.putShort("sendPinchY", _srcy);
        bundle.putShort("sendPinch_angle", _angle);
        bundle.putShort("sendPinch_distance", _distance);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_PINCH, bundle);
    }

    /* *************************
     * Service connector methods
     * *************************/


    /**
     * Registers this instance in service as client
     * If connect is true - registers callbacks
     * otherwise unregisters them
     *
     * @param connect
     */
    private void registerClient(boolean connect)
    {
        WLog.d("service", "bindservice; registerClient ",false);

        Message msg;
        if (connect)
        {
            msg = Message.obtain(null, SERVICE_MESSAGES.MSG_REGISTER_CLIENT.getInt());
        }
        else
        {
            msg = Message.obtain(null, SERVICE_MESSAGES.MSG_UNREGISTER_CLIENT.getInt());
        }

        // replyTo tells the service where to post callbacks for this client.
        msg.replyTo = clientMessenger;

        // arg1 tags the client by the kind of context it was created with: 0 for Main, 2 for
        // DeviceDiscoveryActivity, 1 for anything else.
        if (_context instanceof Main)
        {
            WLog.d("=", "MAIN register message sent",false);
            msg.arg1 = 0;
        }
        else if (_context instanceof DeviceDiscoveryActivity)
        {
            WLog.d("=", "DEVICE DISCOVERY register message sent",false);
            msg.arg1 = 2;
        }
        else
        {
            WLog.d("=", "VIEW register message sent",false);
            msg.arg1 = 1;
        }
        try
        {
            // Needs serviceMessenger to be set. Both callers run only after onServiceConnected has
            // assigned it: onServiceConnected itself, and unBind while bound.
            serviceMessenger.send(msg);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends message without data
     *
     * @param type
     */
    private void sendServiceMessage(SERVICE_MESSAGES type)
    {
        WLog.d(LOG_TAG, "trying to send " + type.toString(),false);
        // Before the service connects, or after it disconnects, the message is dropped and the
        // caller gets whatever the cached stateData holds.
        if (serviceMessenger == null)
        {
            WLog.d(LOG_TAG, "serviceMessenger is NULL!!!!!!!!!!!!",false);
            return;
        }
        // arg1 and arg2 are always 0 here; any payload goes in the data bundle.
        Message msg = Message.obtain(null, type.getInt(), 0, 0);

        try
        {
            serviceMessenger.send(msg);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * send message with data bundle
     *
     * @param type   type from {@link SERVICE_MESSAGES}
     * @param bundle data bundle
     */
    private void sendServiceMessage(SERVICE_MESSAGES type, Bundle bundle)
    {
        WLog.d(LOG_TAG, "trying to send " + type.toString(),false);
        if (serviceMessenger == null)
        {
            WLog.d(LOG_TAG, " serviceMessenger is NULL!!!!!!!!!!!!",false);
            return;
        }

        Message msg = Message.obtain(null, type.getInt(), 0, 0);

        try
        {
            // The caller's bundle is attached as is, along with any class loader it set.
            msg.setData(bundle);
            serviceMessenger.send(msg);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Binds to service and registers this instance as
     * callbacks client
     */
    public void bindService()
    {
        // Binding is asynchronous: bound stays false and messages are dropped until
        // mConnection.onServiceConnected runs. BIND_AUTO_CREATE creates the service if it is not
        // running.
        if (!bound)
        {
            WLog.d("service", "bindservice; mConnection is " + mConnection.toString() ,false);
            _context.bindService(new Intent(_context, MessengerService.class), mConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds from service
     */
    public void unBind()
    {
        if (bound)
        {
            // Unregisters while the messenger is still valid, before unbinding.
            registerClient(false);
            // unbindService throws IllegalArgumentException when the connection is not registered.
            // That case is logged, and bound is cleared anyway.
            try
            {
                _context.unbindService(mConnection);
            }
            catch (IllegalArgumentException e)
            {
                WLog.e(LOG_TAG, "Service not registered");
            }
            bound = false;
        }
    }

    /**
     * Service callback methods
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {

        // A fresh messenger is stored on every connection. Registration and any reconnect happen
        // only when not already bound.
        public void onServiceConnected(ComponentName className,
                IBinder iBinder)
        {
            // get messenger
            serviceMessenger = new Messenger(iBinder);

            if (!bound)
            {
                registerClient(true);
                bound = true;
            }
            else
            {
                return;
            }
            // After the service comes back from a dropped connection, simple or interactive,
            // reconnect using the server info cached in stateData. If that info is null,
            // connectDevice returns -1 without sending.
            switch (flag_connection_dropped)
            {
                // reconnect the device if the connection was dropped
                case CONNECTION_SIMPLE_DROPPED:
                case CONNECTION_INTERACTIVE_DROPPED:
                {
                    connectDevice(stateData.getGetServerInfo());
                }
                break;
                default:
                    break;
            }

        }

        // Classifies the lost connection from cached state: not connected gives NOT_DROPPED,
        // connected without interactive gives SIMPLE_DROPPED, and connected with interactive gives
        // INTERACTIVE_DROPPED.
        public void onServiceDisconnected(ComponentName className)
        {
            WLog.d(LOG_TAG, "service disconnected",false);
            //store the last connection state and connection lost: simple or interactive.
            if (!stateData.isConnectState())
            {
                flag_connection_dropped = CONNECTION_NOT_DROPPED;
            }
            else
            {
                if (!stateData.isInteractiveConnectState())
                {
                    flag_connection_dropped = CONNECTION_SIMPLE_DROPPED;
                }
                else
                {
                    flag_connection_dropped = CONNECTION_INTERACTIVE_DROPPED;
                }
            }
            // Nulling the messenger turns every send into a logged no-op until the next
            // onServiceConnected.
            serviceMessenger = null;
            bound = false;
        }
    };

    /**
     * callback methods for corelib wrapper service
     * they process messages send from service
     */
    class IncomingHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            // peekData returns null when the message has no bundle. Such messages are only logged,
            // including any the default branch would have handled.
            Bundle data = msg.peekData();
            if (data==null) WLog.d(LOG_TAG, "data null",false);
            else
            switch (SERVICE_MESSAGES.getMSG(msg.what))
            {
                case MSG_SET_VALUE:// unused
                {
                    WLog.d(LOG_TAG, "MSG_SET_VALUE",false);
                }
                break;
                case MSG_DISCOVERY_CALLBACK:
                {
                    WLog.d(LOG_TAG, "MSG_DISCOVERY_CALLBACK",false);
                    data.setClassLoader(new CommonClassLoader());
                    // A discovery callback with an unknown event ID or no TVINFO is dropped before
                    // stateData is touched.
                    if (TvRemoconEventListener.RCEventID.getMSG(data.getInt("RCEventID")) == null)
                    {
                        WLog.d(LOG_TAG, "RCEventID is null",false);
                        break;
                    }
                    if (data.getParcelable("TVINFO") == null)
                    {
                        WLog.d(LOG_TAG, "TVINFO is null",false);
                        break;
                    }
                    // stateData is replaced before the callback, so the autoconnect and rename
                    // checks read the state sent with this event.
                    stateData = data.getParcelable("ApiStateData");
                    onDeviceDiscoveryCallback(
                            TvRemoconEventListener.RCEventID.getMSG(data.getInt("RCEventID")),
                            (TVINFO)data.getParcelable("TVINFO"));
                }
                break;
                case MSG_COMMAND_RESULT_CALLBACK:
                {
                    WLog.d(LOG_TAG, "MSG_COMMAND_RESULT_CALLBACK",false);
                    data.setClassLoader(new CommonClassLoader());
                    stateData = data.getParcelable("ApiStateData");
                    onCommandResultCallback(
                            TvRemoconEventListener.RCEventID.getMSG(msg.getData().getInt("RCEventID")),
                            data.getInt("param1"), data.getInt("param2"),
                            data.getString("param3"), data.getByteArray("param4"));
                }
                break;
                case MSG_UPDATE_API_STATE:
                {
                    data.setClassLoader(new CommonClassLoader());
                    stateData = data.getParcelable("ApiStateData");
                    // Once a rename has been recorded, every state update has its saved server
                    // name and model overwritten with the renamed TV's values, so the new title
                    // survives later updates.
                    if (_tvInfo_of_TV_whose_title_changed != null)
                    {
                        TVINFO tvinfo_temp = stateData.getGetSavedServerInfo();
                        tvinfo_temp.m_szName = _tvInfo_of_TV_whose_title_changed.m_szName;
                        tvinfo_temp.m_szModelName = _tvInfo_of_TV_whose_title_changed.m_szModelName;
                        stateData.setGetSavedServerInfo(tvinfo_temp);
                    }
                    WLog.d(LOG_TAG, "MSG_UPDATE_API_STATE "+((ApiStateData)data.getParcelable("ApiStateData")).isConnectState(),false);
                }
                break;
                default:
                    super.handleMessage(msg);
            }

        }
    }

    /**
     * One queued key press: code, type and a delay value. The pause after sending comes from
     * getDelay, which switches on the type.
     */
    private class CommandContainer
    {
        public REMOCONCODE _rccode;
        public int _type;
        public int _delay;

        public CommandContainer(REMOCONCODE rccode, int type, int delay)
        {
            _rccode = rccode;
            _type = type;
            _delay = delay;
        }

        public CommandContainer()
        {
        }

        @Override
        public boolean equals(Object obj)
        {
            // Two containers are equal when they hold the same code and type. obj must be a
            // CommandContainer, or the cast throws ClassCastException.
            CommandContainer container = (CommandContainer) obj;
            if (container._rccode == _rccode && container._type == _type)
            {
                return true;
            }
            return false;
        }

        public int getDelay()
        {
            // Type 2 gets the short auto delay of 125 ms; 0, 3 and any other value get the normal
            // 250 ms.
            switch (_type)
            {
                case 0:
                case 3:
                    return DELAY_FOR_SENDING_NORMAL_COMMANDS;
                case 2:
                    return DELAY_FOR_SENDING_AUTO_COMMANDS;
                default:
                    return DELAY_FOR_SENDING_NORMAL_COMMANDS;
            }
        }

        @Override
        public int hashCode()
        {
            // Usual 31-multiplier combination of code, type and delay; a null code contributes 0.
            int result = _rccode != null ? _rccode.hashCode() : 0;
            result = 31 * result + _type;
            result = 31 * result + _delay;
            return result;
        }
    }

}
