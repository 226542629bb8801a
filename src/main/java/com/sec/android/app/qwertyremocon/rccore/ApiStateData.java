/*
 * Carries a snapshot of remote-control connection state across process boundaries as a Parcelable:
 * int status codes, two connection flags, two TVINFO objects, a 2nd-TV support flag and a float
 * version. Each setter writes only when the new value differs, and then clears unChanged. A caller
 * can set that public flag true, apply updates, and read it back to learn whether anything moved.
 * writeToParcel and readFromParcel must stay in lockstep field for field, and CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.newremoteTV.WLog;

public class ApiStateData implements Parcelable {

    private int  connectDevState;
    private int  connectInteractiveDevState;
    private boolean isInteractiveConnectState;
    private boolean isConnectState;
    private int  closeInteractiveConnectionState;
    private int  sendKeyInputEndState;
    private int  getDeviceStatusState;
    private int  closeConnectionState;
    private int  sendDataState;
    private int  onPowerSuspendModeChange;
    private int  requestDeviceStatus;
    private float  getCoreLibVersion;
    /**
     * Not parceled, so a copy rebuilt from a Parcel starts at false from this initializer. Nothing
     * in this class sets it true, so reading it tells something only after a caller has set it.
     */
    public boolean unChanged = false;

    /**
     * Both TVINFO fields start non-null, but readFromParcel replaces them with whatever
     * readParcelable returns.
     */
    private TVINFO getSavedServerInfo = new TVINFO();
    private TVINFO getServerInfo = new TVINFO();
    private boolean is2ndTVSupport;

    public ApiStateData() {
    }

    public ApiStateData(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side only shifts every later read. Booleans travel as one-element arrays, and each array
     * here must have length 1 to match the written length.
     */
    @SuppressWarnings("deprecation")
    private void readFromParcel(Parcel in) {
        connectDevState = in.readInt();
        connectInteractiveDevState = in.readInt();
        boolean[] ibl = new boolean[1];
        in.readBooleanArray(ibl);
        isInteractiveConnectState = ibl[0];
        boolean[] icl = new boolean[1];
        in.readBooleanArray(icl);
        isConnectState = icl[0];

        closeInteractiveConnectionState = in.readInt();
        sendKeyInputEndState = in.readInt();
        getDeviceStatusState = in.readInt();
        closeConnectionState = in.readInt();
        sendDataState = in.readInt();

        // CommonClassLoader is passed so the TVINFO class named in the parcel can be resolved
        // during unparceling.
        getSavedServerInfo = (TVINFO) in.readParcelable(new CommonClassLoader());
        getServerInfo = (TVINFO) in.readParcelable(new CommonClassLoader());

        boolean[] support2 = new boolean[1];
        in.readBooleanArray(support2);
        is2ndTVSupport = support2[0];
        // These three come last in both methods, after the third boolean array.
        onPowerSuspendModeChange = in.readInt();
        requestDeviceStatus = in.readInt();
        getCoreLibVersion = in.readFloat();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    /**
     * The Android framework looks this up by the name CREATOR; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ApiStateData> CREATOR = new Parcelable.Creator<ApiStateData>() {
        @Override
        public ApiStateData createFromParcel(Parcel in) {
            return new ApiStateData(in);
        }

        @Override
        public ApiStateData[] newArray(int size) {
            return new ApiStateData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(connectDevState);
        dest.writeInt(connectInteractiveDevState);
        // Wrapping each boolean in a one-element array mirrors the reads in readFromParcel.
        boolean[] ibValue = new boolean[] { isInteractiveConnectState };
        dest.writeBooleanArray(ibValue);
        boolean[] icValue = new boolean[] { isConnectState };
        dest.writeBooleanArray(icValue);
        dest.writeInt(closeInteractiveConnectionState);
        dest.writeInt(sendKeyInputEndState);
        dest.writeInt(getDeviceStatusState);
        dest.writeInt(closeConnectionState);
        dest.writeInt(sendDataState);
        // A null TVINFO field is written as null and comes back as null from readParcelable.
        dest.writeParcelable(getSavedServerInfo, 0);
        dest.writeParcelable(getServerInfo, 0);
        boolean[] value = new boolean[] { is2ndTVSupport };
        dest.writeBooleanArray(value);
        dest.writeInt(onPowerSuspendModeChange);
        dest.writeInt(requestDeviceStatus);
        dest.writeFloat(getCoreLibVersion);
    }

    public int getConnectDevState() {
        return connectDevState;
    }

    /**
     * Pattern shared by every int and boolean setter below: assigning and clearing unChanged
     * happen only on a real change, e.g. passing 3 when the field already holds 3 leaves unChanged
     * as it was.
     */
    public void setConnectDevState(int connectDevState) {
        if (this.connectDevState != connectDevState) {
            this.connectDevState = connectDevState;
            unChanged = false;
        }
    }

    public int getConnectInteractiveDevState() {
        return connectInteractiveDevState;
    }

    public void setConnectInteractiveDevState(int connectInteractiveDevState) {
        if (this.connectInteractiveDevState != connectInteractiveDevState) {
            this.connectInteractiveDevState = connectInteractiveDevState;
            unChanged = false;
        }
    }

    public int getCloseInteractiveConnectionState() {
        return closeInteractiveConnectionState;
    }

    public void setCloseInteractiveConnectionState(int closeInteractiveConnectionState) {
        if (this.closeInteractiveConnectionState != closeInteractiveConnectionState) {
            this.closeInteractiveConnectionState = closeInteractiveConnectionState;
            unChanged = false;
        }
    }

    public int getSendKeyInputEndState() {
        return sendKeyInputEndState;
    }

    public void setSendKeyInputEndState(int sendKeyInputEndState) {
        if (this.sendKeyInputEndState != sendKeyInputEndState) {
            this.sendKeyInputEndState = sendKeyInputEndState;
            unChanged = false;
        }
    }

    public int getGetDeviceStatusState() {
        return getDeviceStatusState;
    }

    public void setGetDeviceStatusState(int getDeviceStatusState) {
        if (this.getDeviceStatusState != getDeviceStatusState) {
            this.getDeviceStatusState = getDeviceStatusState;
            unChanged = false;
        }
    }

    public int getCloseConnectionState() {
        return closeConnectionState;
    }

    public void setCloseConnectionState(int closeConnectionState) {
        if (this.closeConnectionState != closeConnectionState) {
            this.closeConnectionState = closeConnectionState;
            unChanged = false;
        }
    }

    public int getSendDataState() {
        return sendDataState;
    }

    public void setSendDataState(int sendDataState) {
        if (this.sendDataState != sendDataState) {
            this.sendDataState = sendDataState;
            unChanged = false;
        }
    }

    public boolean isInteractiveConnectState() {
        return isInteractiveConnectState;
    }

    public void setInteractiveConnectState(boolean isInteractiveConnectState) {
        if (this.isInteractiveConnectState != isInteractiveConnectState) {
            this.isInteractiveConnectState = isInteractiveConnectState;
            unChanged = false;
        }
    }

    public boolean isConnectState() {
        return isConnectState;
    }

    public void setConnectState(boolean isConnectState) {
        if (this.isConnectState != isConnectState) {
            this.isConnectState = isConnectState;
            unChanged = false;
        }
    }

    public boolean isIs2ndTVSupport() {
        return is2ndTVSupport;
    }

    public void setIs2ndTVSupport(boolean is2ndTVSupport) {
        if (this.is2ndTVSupport != is2ndTVSupport) {
            this.is2ndTVSupport = is2ndTVSupport;
            unChanged = false;
        }
    }

    public TVINFO getGetSavedServerInfo() {
        return getSavedServerInfo;
    }

    /**
     * Compares content with totallyEqual rather than by reference, so an equal but distinct TVINFO
     * is not stored and the old instance is kept; a null current field always accepts the
     * argument.
     */
    public void setGetSavedServerInfo(TVINFO getSavedServerInfo) {
        if (this.getSavedServerInfo == null || !this.getSavedServerInfo.totallyEqual(getSavedServerInfo)) {
            this.getSavedServerInfo = getSavedServerInfo;
            unChanged = false;
            WLog.d("API_STATE", "setGetSavedServerInfo changed", false);
        }
    }

    public TVINFO getGetServerInfo() {
        return getServerInfo;
    }

    /**
     * Same content comparison as setGetSavedServerInfo, applied to the current server info.
     */
    public void setGetServerInfo(TVINFO getServerInfo) {
        if (this.getServerInfo == null || !this.getServerInfo.totallyEqual(getServerInfo)) {
            this.getServerInfo = getServerInfo;
            unChanged = false;
            WLog.d("API_STATE", "setGetServerInfo changed", false);
        }
    }

    public void setOnPowerSuspendModeChange(int onPowerSuspendModeChange) {
        if (this.onPowerSuspendModeChange != onPowerSuspendModeChange) {
            this.onPowerSuspendModeChange = onPowerSuspendModeChange;
            unChanged = false;
            WLog.d("API_STATE", "onPowerSuspendModeChange changed");
        }
    }

    public int getOnPowerSuspendModeChange() {
        return onPowerSuspendModeChange;
    }

    public void setRequestDeviceStatus(int requestDeviceStatus) {
        if (this.requestDeviceStatus != requestDeviceStatus) {
            this.requestDeviceStatus = requestDeviceStatus;
            unChanged = false;
            WLog.d("API_STATE", "requestDeviceStatus changed");
        }
    }

    public int getRequestDeviceStatus() {
        return requestDeviceStatus;
    }

	public float getCoreLibVersion() {
		return getCoreLibVersion;
	}

	/**
	 * Unlike the other setters, this one assigns unconditionally and leaves unChanged untouched.
	 */
	public void setCoreLibVersion(float getCoreLibVersion) {
		this.getCoreLibVersion = getCoreLibVersion;
	} 

}
