/*
 * Declares everything the app can ask of the TV link. This covers setup and teardown, opening and
 * closing the normal and interactive connections, power and status queries, and sending keys,
 * text, touch gestures, remote codes and motion data. Callers get results back as return values,
 * or as ApiStateData and TVINFO objects. The comments inside the interface group the methods into
 * connection, power and data sending.
 */
package com.samsung.newremoteTV.model;

import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;

public interface IActionProvider {
    void init(String szPackageName, String szAppID, String szAppLabel);

    void destroy();
    
    //connection
    boolean connectToDefaultTV(String ip, String mac);
    boolean setDefaultTVTempararyForBTPowerON(String ip, String mac);
    boolean isConnect();
    int connectDevice(TVINFO dstInfo);
    int closeConnection();
    float getCoreLibVersion();
    boolean isSuport2ndTV();
    void setConnectToDefaultTV(int device);
    void setAutoconnectNeeded(boolean needAutoconnect);
    boolean isInteractiveConnect();
    int connectInteractiveDevice();
    int closeInteractiveConnection();
    
    void refreshDiscovery();
    void disconnectTV();

    // Power
    int getDeviceStatus();
    int onPowerSuspendModeChange(boolean bPowerSuspendMode);
    int requestDeviceStatus();
    boolean startChannel();
    void leaveInteractiveMode();
    void requestBluetoothMAC(String bt_addr_TV);

    //sending data
    ApiStateData getDeviceState();
    int sendKeyInputEnd();
    int sendData(int key_input);
    int sendData(String data);
    void sendTouchMove(short x, short y, short deltaX, short deltaY);
    void sendTouchPress(short x, short y);
    void sendTouchFlick(short InitX, short InitY, short endX, short endY, short velocityX, short velocityY);
    void sendTouchRelease(short x, short y);
    void sendPinch(short InitX, short InitY, short endX, short endY);
    void sendStretch(short InitX, short InitY, short endX, short endY);
    void requestNativeImageDownload(String szFilePath);
    boolean startDualTV();
    boolean sendRemocon(REMOCONCODE code, int iTimeSec);
    boolean sendDirectRemocon(REMOCONCODE code, int iTimeSec);
    /**
     * Overload of sendRemocon that also passes a pan_id.
     */
    boolean sendRemocon(REMOCONCODE code, int iTimeSec, int pan_id);
    void setAreaInfo(String regionInfo);
    void sendAction(String actionString);
    TVINFO getServerInfo();
    /**
     * AccelerometerListener calls this at most about once per 100 ms. It passes either the
     * gravity-filtered acceleration or the raw reading minus the calibrated baseline.
     */
    void sendAccelerometer(float x, float y, float z);

    TVINFO getSavedServerInfo();
    
}
