/*
 * Java front end to the native RemoteApi library. A static initializer loads the library, static
 * native methods send commands to the device, and two static callbacks take events from native
 * code and pass them to a single listener. That listener sits on a singleton that getinstance
 * creates on first use, and the public constructor also takes the singleton slot when it is empty.
 * Each callback looks up the singleton again, so a listener receives events only if it was
 * registered with setcallbackHdr on that same instance.
 */
package com.sec.android.app.qwertyremocon.rccore;

import com.samsung.newremoteTV.WLog;

public class TvRemoconApi {
	public static final int TV_STATUS_DTV = 0;
	public static final int TV_STATUS_APP = 1;
	private static TvRemoconApi m_gTvRemocon = null;
	/**
	 * Counts objects constructed minus objects finalized; it is only logged and affects no
	 * behaviour.
	 */
	private static int countObjects = 0;
	private static final String LOG_TAG = "TvRemoconApi";

	static {
		// A failed load is logged and swallowed, so the class still loads, but calling any native
		// method afterwards throws UnsatisfiedLinkError.
		try {
			WLog.d("LoadLibrary", "load RemoteApicountObjects");
            System.loadLibrary("RemoteApi");
        } catch (UnsatisfiedLinkError ule) {
        	WLog.e("JNI", ule.getMessage());
        }
	}

	public static TvRemoconApi getinstance() {
		// Creates the instance lazily on first call; the constructor then stores it in
		// m_gTvRemocon itself, and the assignment here stores the same object again.
		if( m_gTvRemocon == null ) {
			WLog.d(LOG_TAG, "getinstance() call CREATED; countObjects = " + countObjects, false);
			m_gTvRemocon = new TvRemoconApi();
		}
		return m_gTvRemocon;
	}

	public TvRemoconApi() {
		countObjects++;
		// An object built directly with new becomes the singleton only if none exists yet; later
		// instances keep their own listener field, and the callbacks never read it.
		if( m_gTvRemocon == null ) {
			WLog.d(LOG_TAG, "m_gTvRemocon countObjects = " + countObjects, false);
			m_gTvRemocon = this;
		}
		WLog.d(LOG_TAG, "new CREATED; countObjects = " + countObjects, false);
	}

	@Override
	protected void finalize() throws Throwable {
		countObjects--;
		WLog.d(LOG_TAG, " FINALIZED; countObjects = " + countObjects, false);

		super.finalize();
	}

	/* native function --- JNI */
	public static native float GetCoreLibVersion();
	/**
	 * All native methods are static and are backed by the RemoteApi library loaded above, so they
	 * do not depend on which instance exists.
	 */
	public static native int Create(String DeviceName, String UuidName, String QwertyDescFilePath);
	public static native int Destroy();

	public static native TVINFO GetSavedServerInfo();
	public static native void RequestBluetoothMAC(String ip);	//* request BT MAC

	public static native TVINFO GetServerInfo();
	public static native TVINFO[] GetServerInfoArray(); /*Bring TVINFOArray from JNI*/
	public static native int ConnectDevice(String SelectedTvInfoIP, String curTVInfoModelName, String curTVInfoMAC, String curTVInfoBluetoothMAC, int selectedPort);
	public static native int CloseConnection();
	public static native boolean IsConnect();

	public static native int SendData(int keyCode);
	public static native int SendData(String keyCode);

	public static native void SendAccelerometer(float aixx, float aixy, float aixz );
	public static native int RequestDeviceStatus();
	public static native int GetDeviceStatus();

	public static native void SendStretch(short a, short b, short c, short d);
	public static native void SendPinch(short a, short b, short c, short d);
	public static native void SendTouchFlick(short a, short b, short c, short d, short e, short f);
	public static native  void SendTouchMove(short a, short b, short c, short d);
	public static native  void SendTouchPress(short a, short b);
	public static native  void SendTouchRelease(short a, short b);

	public static native int SendInteractiveAction(String savePath);

	public static native int ConnectInteractiveDevice();
	public static native boolean IsInteractiveConnect();
	public static native int CloseInteractiveConnection();
	public static native void RequestInteractiveImage(String path);

	public static native int OnPowerSuspendModeChange(boolean bSuspend);

	public static native void SendTouchEventPress(int a, int b, int c, int d, int e, int f);
	public static native void SendTouchEventRelease(int a, int b, int c, int d, int e, int f);
	public static native void SendTouchEventMove(int a, int b, int c, int d, int e, int f);

	public static native void SendMultiTouchBegin(int fingerId, int origin_x, int origin_y, int addedLength);
	public static native void SendMultiTouchMove(int fingerId, int origin_x, int origin_y, int addedLength);
	public static native void SendMultiTouchEnd(int fingerId, int origin_x, int origin_y, int addedLength);

	public static native int SendRemocon(REMOCONCODE keyCode, int keyAction);
	public static native int SendKeyInputEnd();

	public static native int RefreshDiscovery();
	public static native void SetAreaInfo(String szAreaInfo);

	/**
	 * Holds one listener per instance; setting a new one replaces the old, and null makes the
	 * callbacks drop events after logging them.
	 */
	private TvRemoconEventListener m_CBEvtListener = null;

	public void setcallbackHdr (TvRemoconEventListener cbhdr) {
		m_CBEvtListener = cbhdr;
	}

	public TvRemoconEventListener getcallbackHdr () {
		return m_CBEvtListener;
	}

	public static void OnCommandResultCallback(int nMSGID, int nErrNO, int nMsgValue, String szMsg, byte[] szData) { /*From JNI*/
		WLog.i("info","onCommandResultCallback : " + nMSGID );
		// nMSGID is used as an index into values(), that is, declaration order, and not decoded
		// through getMSG. Index 1 gives MSG_UPNP_DEVICE_ADDED and 11 gives MSG_TV_STATUS_REMOCON.
		// Anything outside 0..18 throws ArrayIndexOutOfBoundsException.
		TvRemoconEventListener.RCEventID rcEvtID = TvRemoconEventListener.RCEventID.values()[nMSGID];
		// getinstance creates the singleton if none exists yet, in which case no listener is set
		// and the event is dropped.
		TvRemoconEventListener pcb = TvRemoconApi.getinstance().getcallbackHdr();
		if( pcb != null )
			pcb.onCommandResultCallback(rcEvtID, nErrNO, nMsgValue, szMsg, szData);
	}

	public static void OnDeviceDiscoveryCallback(int nMSGID, TVINFO pTVINFO) { /*From JNI*/
		WLog.i("info","onDeviceDiscoveryCallback : " + nMSGID);
		// Same ordinal lookup and null-listener rule as OnCommandResultCallback; pTVINFO is passed
		// on unchanged.
		TvRemoconEventListener.RCEventID rcEvtID = TvRemoconEventListener.RCEventID.values()[nMSGID];
		TvRemoconEventListener  pcb = TvRemoconApi.getinstance().getcallbackHdr();
		if( pcb != null )
			pcb.onDeviceDiscoveryCallback(rcEvtID, pTVINFO );
	}
}
