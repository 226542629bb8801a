/*
 * Wraps the static TvRemoconApi core library for the rest of the app. Most query and command
 * methods store the core's return value in one shared ApiStateData, broadcast it through
 * MessengerService and return the stored value. Core events come back through the two listener
 * callbacks and are forwarded together with a freshly gathered state. init(MessengerService) must
 * run before any method that broadcasts, and init(String, String, String) registers this object as
 * the core's callback handler before TvRemoconApi.Create.
 */
package com.samsung.newremoteTV.model;

import android.util.Log;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconApi;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.Vector;

/**
 * Serves as both the command-side provider and the core's event listener, so calls and callbacks
 * mutate and broadcast the same stateData instance.
 */
public class TvRemoconApiWrapper implements TvRemoconEventListener,	IActionProvider, IEvents {

	private static final String LOG_TAG = "TvRemoconApiWrapper==";	
	/**
	 * One object for the wrapper's whole life; each call overwrites only its own field and
	 * broadcasts the whole object, so receivers see the latest value of every field.
	 */
	private ApiStateData stateData;
	/**
	 * Static, so it counts live wrappers across the process: incremented in the constructor,
	 * decremented in finalize, and used only in log lines.
	 */
	private static int countObjects = 0;	
	private boolean autoconnectNeeded;
	/**
	 * Modes for _autoconnect; connectDevice resets it to DONT_CONNECT and
	 * setDefaultTVTempararyForBTPowerON sets it to 1, the CONNECT_NEXT_TIME value.
	 */
	public static final int DONT_CONNECT_NEXT_TIME = -1;
	public static final int DONT_CONNECT = 0;
	public static final int CONNECT_NEXT_TIME = 1;
	private int _autoconnect;
	/**
	 * Start empty; replaced by connectDevice (TV MAC only), connectToDefaultTV and
	 * setDefaultTVTempararyForBTPowerON.
	 */
	private String _defaultTVMac = "";
	private String _defaultBTMAC = "";

	/**
	 * Target of every broadcast; set only by init(MessengerService), and reset to null by clear().
	 */
	private MessengerService mService;

	@SuppressWarnings("unused")
	public static int TV_STATUS_DTV = 0;
	public static int TV_STATUS_APP = 1;
	
	public TvRemoconApiWrapper(){	
		countObjects++;
		WLog.d(LOG_TAG, " CREATED; countObjects = " + countObjects , false);    	
		stateData = new ApiStateData();
		this.autoconnectNeeded=true;
	}

	/**
	 * Drops both references, so after this no method that reads stateData or broadcasts can run on
	 * this wrapper.
	 */
	public void clear(){
		mService = null;
		stateData = null;
	}
	
	@Override
	protected void finalize() throws Throwable {
		countObjects--;
		WLog.d(LOG_TAG, " FINALIZED; countObjects = " + countObjects , false);
		super.finalize();
	}

	@Override
	public void setAutoconnectNeeded(boolean autoconnectNeeded) {
		this.autoconnectNeeded = autoconnectNeeded;
	}

	@Override
	public int connectDevice(TVINFO tvInfo) {
		WLog.d(LOG_TAG + " double connectSOCKET debug", "connectDevice() called", false);
		if (tvInfo == null) {
			WLog.d(LOG_TAG, "tvinfo empty", false);
			return -1;
		} else {
			if (isInteractiveConnect()) {
				closeInteractiveConnection();
			}
			
			if (isConnect()) {
				closeConnection();
			}
			_autoconnect = DONT_CONNECT;
			_defaultTVMac = tvInfo.m_szMAC;
			WLog.d(LOG_TAG, "TvRemoconApi.ConnectDevice", false);
			stateData.setConnectDevState(TvRemoconApi.ConnectDevice(
					tvInfo.m_szName, tvInfo.m_szModelName, tvInfo.m_szIP,
					tvInfo.m_szMAC, 55000));
			mService.broadcastUpdate(stateData);
			return stateData.getConnectDevState();
		}
	}

	@Override
	public int connectInteractiveDevice() {
		WLog.d(LOG_TAG + " double connectSOCKET debug", "connectInteractiveDevice() called. isInteractiveConnect() is " + isInteractiveConnect(), false);
		stateData.setConnectInteractiveDevState(TvRemoconApi.ConnectInteractiveDevice());
		mService.broadcastUpdate(stateData);
		return stateData.getConnectInteractiveDevState();
	}

	@Override
	public int closeInteractiveConnection() {
		WLog.d(LOG_TAG + " double connectSOCKET debug", "closeInteractiveConnection() called", false);
		stateData.setCloseInteractiveConnectionState(TvRemoconApi.CloseInteractiveConnection());
		mService.broadcastUpdate(stateData);
		return stateData.getCloseInteractiveConnectionState();
	}

	@Override
	public boolean isInteractiveConnect() {
		stateData.setInteractiveConnectState(TvRemoconApi.IsInteractiveConnect());
		mService.broadcastUpdate(stateData);
		WLog.d(LOG_TAG, "isInteractiveConnect() called; result is " + stateData.isInteractiveConnectState(), false);
		return stateData.isInteractiveConnectState();
	}

	@Override
	public boolean startChannel() {
		return false;
	}

	@Override
	public boolean startDualTV() {
		return false;
	}

	@Override
	public boolean isSuport2ndTV() {
		if(TvRemoconApi.GetSavedServerInfo().m_nSupportFunction == 3
				&& TvRemoconApi.GetSavedServerInfo().m_nDeviceType == 0){
			stateData.setIs2ndTVSupport(true);
		} else {
			stateData.setIs2ndTVSupport(false);
		}

		mService.broadcastUpdate(stateData);
		WLog.d(LOG_TAG, "isSuport2ndTV() called; result is " + stateData.isIs2ndTVSupport(), false);
		return stateData.isIs2ndTVSupport();
	}

	@Override
	public void refreshDiscovery() {
		gatheredState();
		WLog.d(LOG_TAG,"refreshDiscovery() called", false);
		TvRemoconApi.RefreshDiscovery();
	}

	@Override
	public TVINFO getSavedServerInfo() {
		WLog.d(LOG_TAG,"getSavedServerInfo() called", false);
		stateData.setGetSavedServerInfo(TvRemoconApi.GetSavedServerInfo());
		stateData.getGetSavedServerInfo().m_nType = TvRemoconApi.GetServerInfo().m_nType;
		WLog.d(LOG_TAG,"stateData.getSavedServerInfo.m_nType = " + stateData.getGetSavedServerInfo().m_nType, false);
		mService.broadcastUpdate(stateData);
		return stateData.getGetSavedServerInfo();
	}

	public void init(MessengerService context) {
		mService = context;
	}

	@Override
	public void onDeviceDiscoveryCallback(RCEventID nEvtID, TVINFO tvInfo) {
		WLog.d(LOG_TAG, "onDeviceDiscoveryCallback() called, event is " + nEvtID.toString(), false);
		mService.broadcastDiscoveryCallback(nEvtID, tvInfo, gatheredState());
	}

	@Override
	public void onCommandResultCallback(RCEventID nEvtID, int nValue, int nValue2, String szValue, byte[] abtValue) {
		if(nEvtID == RCEventID.MSG_TV_CONNECT_SUCCESS) {
			WLog.d(LOG_TAG + " double connect", "MSG_TV_CONNECT_SUCCESS");
		}
		
		if (nEvtID == RCEventID.MSG_METADATA_RECEIVE) {
			WLog.d(LOG_TAG + " metadata", szValue);
		}
		WLog.d(LOG_TAG, "onCommandResultCallback() called, event is " + nEvtID.toString(), false);
		mService.broadcastCommandResultCallback(nEvtID, nValue, nValue2, szValue, abtValue, gatheredState());
	}
	
	/**
	 * Rereads connection, device status, interactive state and both server infos from the core.
	 * The 2nd-TV flag comes from isSuport2ndTV, which broadcasts, so every gather emits one
	 * update. Returns the shared instance, not a copy.
	 */
	private ApiStateData gatheredState() {
		WLog.d(LOG_TAG, "gatheredState() called", false);
		stateData.setConnectState(TvRemoconApi.IsConnect());
		stateData.setGetDeviceStatusState(TvRemoconApi.GetDeviceStatus());
		stateData.setInteractiveConnectState(TvRemoconApi.IsInteractiveConnect());
		stateData.setGetSavedServerInfo(TvRemoconApi.GetSavedServerInfo());
		stateData.setGetServerInfo(TvRemoconApi.GetServerInfo());
		stateData.setIs2ndTVSupport(isSuport2ndTV());
		return stateData;
	}
	
	/**
	 * Refreshes every field and clears unChanged before broadcasting.
	 */
	public void forceToUpdateApiStateData(){
		gatheredState();
		stateData.unChanged = false;
		mService.broadcastUpdate(stateData);
	}

	
	@Override
	public void init(String macAddres, String camera_download_dir, String cc) {
		WLog.d(LOG_TAG, "init() called", false);
		TvRemoconApi.getinstance().setcallbackHdr(this);
		
		Log.d("UnSat_1", macAddres);
		Log.d("UnSat_2",camera_download_dir);
		Log.d("UnSat_3",cc);
		
		
		TvRemoconApi.Create(macAddres, camera_download_dir, cc);
		
		stateData.setCoreLibVersion(TvRemoconApi.GetCoreLibVersion());
		WLog.d(LOG_TAG, "CoreLibVer : " + stateData.getCoreLibVersion(), false);
	}

	@Override
	public void destroy() {
		WLog.d(LOG_TAG, "destroy() called", false);
		if (TvRemoconApi.IsInteractiveConnect()) {
			TvRemoconApi.CloseInteractiveConnection();
		}
		
		if (TvRemoconApi.IsConnect()) {
			TvRemoconApi.CloseConnection();
		}
		
		TvRemoconApi.Destroy();
	}

	@Override
	public void disconnectTV() {
		WLog.d(LOG_TAG, "disconnectTV() called", false);
		if (isInteractiveConnect()) {
			closeInteractiveConnection();
		}
		
		if (isConnect()) {
			closeConnection();
		}
	}

	@Override
	public void sendAction(String action) {
		Integer result = TvRemoconApi.SendInteractiveAction(action);
		WLog.d(LOG_TAG, "Sending Action " + action + " result " + result.toString(), false);
	}

	@Override
	public boolean sendRemocon(REMOCONCODE rcData, int dwValue) {
		return sendRemocon(rcData, dwValue, 200);
	}

	@Override
	public boolean sendRemocon(REMOCONCODE rcData, int dwValue, int delay) {
		TvRemoconApi.SendRemocon(rcData, dwValue);
		WLog.d(LOG_TAG + "SendRemocon", "     >>> " + rcData + " <<<  type: " + dwValue, false);
		return true;
	}
	@Override
	public boolean sendDirectRemocon(REMOCONCODE rcData, int dwValue) {
		TvRemoconApi.SendRemocon(rcData, dwValue);
		WLog.d(LOG_TAG + "sendDirectRemocon", "     >>> " + rcData + " <<<  type: " + dwValue, false);
		return false;
	}
	
	@Override
	public int sendKeyInputEnd() {
		WLog.d("sendKeyInputEnd()", "Call", false);
		stateData.setSendKeyInputEndState(TvRemoconApi.SendKeyInputEnd());
		mService.broadcastUpdate(stateData);
		return stateData.getSendKeyInputEndState();
	}

	@Override
	public int getDeviceStatus() {
		WLog.d(LOG_TAG, "getDeviceStatus() called", false);
		stateData.setGetDeviceStatusState(TvRemoconApi.GetDeviceStatus());
		mService.broadcastUpdate(stateData);
		return stateData.getGetDeviceStatusState();
	}

	@Override
	public ApiStateData getDeviceState() {
		return stateData;
	}

	@Override
	public boolean isConnect() {
		stateData.setConnectState(TvRemoconApi.IsConnect());
		mService.broadcastUpdate(stateData);
		WLog.d(LOG_TAG, "isConnect() called " + stateData.isConnectState(), false);
		return stateData.isConnectState();
	}

	@Override
	public int closeConnection() {
		WLog.d(LOG_TAG + " double connectSOCKET debug", "closeConnection() called", false);
		stateData.setCloseConnectionState(TvRemoconApi.CloseConnection());
		mService.broadcastUpdate(stateData);
		return stateData.getCloseConnectionState();
	}

	@Override
	public int sendData(String strSendData) {
		WLog.d(LOG_TAG, "sendData(String ) called", false);
		WLog.d(LOG_TAG, "sendData(Numberscontroller ) called : " + strSendData, false);
		stateData.setSendDataState(TvRemoconApi.SendData(strSendData));
		mService.broadcastUpdate(stateData);
		return stateData.getSendDataState();
	}

	@Override
	public int sendData(int dwSendData) {
		WLog.d(LOG_TAG, "sendData(int ) called", false);
		stateData.setSendDataState(TvRemoconApi.SendData(dwSendData));
		mService.broadcastUpdate(stateData);
		return stateData.getSendDataState();
	}

	@Override
	public int onPowerSuspendModeChange(boolean bEnterSuspendMode) {
		WLog.d(LOG_TAG, "onPowerSuspendModeChange(boolean ) called", false);
		stateData.setOnPowerSuspendModeChange(TvRemoconApi.OnPowerSuspendModeChange(bEnterSuspendMode));
		mService.broadcastUpdate(stateData);
		return stateData.getOnPowerSuspendModeChange();
	}

	@Override
	public int requestDeviceStatus() {
		WLog.d(LOG_TAG, "requestDeviceStatus() called", false);
		stateData.setRequestDeviceStatus(TvRemoconApi.RequestDeviceStatus());
		mService.broadcastUpdate(stateData);
		return stateData.getRequestDeviceStatus();
	}

	@Override
	public float getCoreLibVersion() {
		WLog.d(LOG_TAG, "getCoreLibVersion() called", false);
		stateData.setCoreLibVersion(TvRemoconApi.GetCoreLibVersion());
		mService.broadcastUpdate(stateData);
		return stateData.getCoreLibVersion();
	}

	@Override
	public void requestNativeImageDownload(String strURL) {
	}

	@Override
	public void leaveInteractiveMode() {
		WLog.d(LOG_TAG, "leaveInteractiveMode() called", false);
		closeInteractiveConnection();
	}
	@Override
	public boolean connectToDefaultTV(String tvMac, String btMac) {
		WLog.d(LOG_TAG, "connectToDefaultTV() called", false);
		_defaultTVMac = tvMac;
		_defaultBTMAC = btMac;
		if(_defaultTVMac == null ){
			_defaultTVMac = "";
			_defaultBTMAC = "";
			return false;
		} else {
			WLog.d(LOG_TAG, "TV :" + _defaultTVMac + " BT: " + _defaultBTMAC, false);
			return true;
		}
	}

	@Override
	public boolean setDefaultTVTempararyForBTPowerON(String defaultTVMac, String defaultBTMAC) {
		_autoconnect = 1;
		_defaultTVMac = defaultTVMac;
		_defaultBTMAC = defaultBTMAC;
		return true;
	}

	@Override
	public void requestBluetoothMAC(String strWifiMAC) {
		WLog.d(LOG_TAG, "requestBluetoothMAC(String ) called", false);
		TvRemoconApi.RequestBluetoothMAC(strWifiMAC);
	}

	@Override
	public TVINFO getServerInfo() {
		WLog.d(LOG_TAG, "getServerInfo() called", false);
		stateData.setGetServerInfo(TvRemoconApi.GetServerInfo());
		mService.broadcastUpdate(stateData);
		return stateData.getGetServerInfo();
	}

	@Override
	public void setAreaInfo(String area) {
		WLog.d(LOG_TAG, "setAreaInfo(" + area + ") called", false);
		TvRemoconApi.SetAreaInfo(area);
		gatheredState();
		mService.broadcastUpdate(stateData);
	}

	@Override
	public void setConnectToDefaultTV(int autoconnect) {
		this._autoconnect = autoconnect;
	}

	@Override
	public void sendTouchPress(short x, short y) {
		WLog.d(LOG_TAG, "sendTouchPress() called", false);
		TvRemoconApi.SendTouchPress(x, y);
		
	}

	@Override
	public void sendTouchRelease(short x, short y) {
		WLog.d(LOG_TAG, "sendTouchRelease() called", false);
		TvRemoconApi.SendTouchRelease(x, y);
		
	}

	@Override
	public void sendTouchMove(short x, short y, short dx, short dy) {
		WLog.d(LOG_TAG, "sendTouchMove() called", false);
		TvRemoconApi.SendTouchMove(x, y, dx, dy);
		
	}

	@Override
	public void sendStretch(short x, short y, short direction, short distance) {
		WLog.d(LOG_TAG, "sendStretch() called", false);
		TvRemoconApi.SendStretch(x, y, direction, distance);
	}

	@Override
	public void sendAccelerometer(float x, float y, float z) {
		WLog.d(LOG_TAG, "sendAccelerometer() called", false);
		TvRemoconApi.SendAccelerometer(x, y, z);
		
	}

	@Override
	public void sendTouchFlick(short x, short y, short dx, short dy, short velleft, short velop) {
		WLog.d(LOG_TAG, "sendTouchFlick() called", false);
		TvRemoconApi.SendTouchFlick(x, y, dx, dy, velleft, velop);
		
	}

	@Override
	public void sendPinch(short x, short y, short direction, short distance) {
		WLog.d(LOG_TAG, "sendPinch() called", false);
		TvRemoconApi.SendPinch(x, y, direction, distance);

	}
	


    /**
     * FIFO of image URLs consumed by the runnable from getSendingRunnable; entries are taken from
     * index 0.
     */
    private Vector<String> _downloadingURLQueue = new Vector<String>();

    /**
     * Guards removal of the head URL from the queue.
     */
    private final Object _syncObject = new Object();
	/**
	 * When set, the worker pauses once for up to IMAGE_REQUEST_DELAY before checking the queue,
	 * then clears the flag.
	 */
	private boolean sleepflag = false;
	/**
	 * Monitor the worker waits on, with a timeout while sleepflag is set and without one when the
	 * queue is empty, until another thread notifies it.
	 */
	private final Object _sleepObject = new Object();
	
    /**
     * Builds an endless worker loop. With three queued URLs it sends them to the core one at a
     * time about 50 ms apart, then blocks on _sleepObject. An interrupt is printed and the loop
     * continues, so the runnable never returns.
     */
    private Runnable getSendingRunnable(){
    	Runnable runnable = new Runnable() {
                                       @Override
                                       public void run() {
                                    	   while (true) {
												if (sleepflag) {
	                                            	   try {
	                                          			synchronized (_sleepObject) {
	                                          				_sleepObject.wait(IMAGE_REQUEST_DELAY);
	                                          			}
	                                          		} catch (InterruptedException e) {
	                                          			e.printStackTrace();
	                                          		}

													sleepflag = false;
                                                   }
												if (!_downloadingURLQueue.isEmpty()) {
													String urlToDownload;
													synchronized (_syncObject) {
														urlToDownload = _downloadingURLQueue.remove(0);
													}
													TvRemoconApi.RequestInteractiveImage(urlToDownload);
													WLog.d("native download",
														   "tvremoconapi.requestinteractiveimage() called in background thread",
														   false);
													try {
														Thread.sleep(IMAGE_REQUEST_DELAY);
													} catch (Exception e) {
														e.printStackTrace();
													}
												} else {
													try {
														synchronized (_sleepObject) {
															_sleepObject.wait();
														}
													} catch (InterruptedException e) {
														e.printStackTrace();
													}
                                                   }

                                    	   }
                                       }};
		return runnable;
    }
    
    
	private Thread _imageDownloadThread;

	/**
	 * Milliseconds, used both as the pause after each request and as the bounded wait while
	 * sleepflag is set.
	 */
	private static final int IMAGE_REQUEST_DELAY = 50;

	/**
	 * Flag to switch background image request
	 */
	private static final boolean FEATURE_BACKGROUND_IMAGE_REQUEST = false;
	
    /**
     * Sends the request to the core on the caller's thread, without using the queue.
     */
    public void requestInteractiveImage(String strURL) {
    	WLog.d("native download","tvremoconapi.requestinteractiveimage() called", false);
    	TvRemoconApi.RequestInteractiveImage(strURL);
    }
    

}
