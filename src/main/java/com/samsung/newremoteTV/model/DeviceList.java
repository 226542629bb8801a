/*
 * Keeps the list of discovered TVs up to date from UPnP add and delete events, using the MAC
 * address as the identity. It can be sent through a Parcel as a count followed by each TVINFO. The
 * Parcel constructor used by CREATOR must create an empty list before readfromParcel appends to
 * it. writeToParcel and readfromParcel must keep the same field order.
 */
package com.samsung.newremoteTV.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.newremoteTV.WLog;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;
import java.util.Vector;

public class DeviceList implements Parcelable{
    
    private static final String LOG_TAG = "DeviceList ";
    
    private ArrayList<TVINFO> mDevices;

    
    
    /**
     * Stores the caller's list itself, not a copy, so later changes through either reference
     * affect both.
     */
    public DeviceList(ArrayList<TVINFO> devices ){
        mDevices = devices;
    }
    
    public DeviceList(){
        mDevices = new ArrayList<TVINFO>();
    }
    
    /**
     * Copies the Vector's elements, so later changes to the Vector are not seen here.
     */
    public DeviceList(Vector<TVINFO> devices ){
        mDevices = new ArrayList<TVINFO>();
        for (TVINFO device : devices){
            mDevices.add(device);
        }
    }
    
    /**
     * Returns the live list; callers that modify it change this object's contents.
     */
    public ArrayList<TVINFO> getDevices(){
        return mDevices;
    }
    
    /*Removes device from the list if mac of the list item is the same as mac of the param*/
    public boolean removeByMacDevice(String mac){
        boolean removed = false;
        // Walks backward so that removing an entry does not shift indices still to be visited;
        // every entry with a matching MAC is removed, duplicates included.
        for (int indexList = mDevices.size()-1; indexList >= 0; --indexList ){
            if (mDevices.get(indexList).m_szMAC.equals(mac)){
                WLog.d("DeviceList device list", "removeByMacDevice() device was REMOVED, name " + mDevices.get(indexList).toString());
                mDevices.remove(indexList);
                removed = true;
            }
        }
        return removed;
    }
    
    public void publishDeviceUpdate(TvRemoconEventListener.RCEventID type, TVINFO device) {
        switch (type) {
            case MSG_UPNP_DEVICE_ADDED:{
                // Removing older entries with the same MAC first means a repeated announcement
                // replaces the device instead of listing it twice.
                removeByMacDevice(device.m_szMAC);
                mDevices.add(device);
                WLog.d("DeviceList device list", "device is added, name " + device.toString());
                break;
            }
            case MSG_UPNP_DEVICE_DELETED:{
                // remove(Object) relies on TVINFO equality; if that finds nothing, entries are
                // still dropped by MAC match.
                if (mDevices.remove(device)){
                    WLog.d("DeviceList device list", "device was removed; mac: " + device.toString());
                }
                else{
                    removeByMacDevice(device.m_szMAC);
                    WLog.d("DeviceList device list", " no such device: " + device.toString());                    
                }
                break;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The count is written first so that the reader knows how many parcelables follow.
        parcel.writeInt(mDevices.size());
        for (int i = 0; i < mDevices.size(); i++){
            parcel.writeParcelable(mDevices.get(i), flags);
    
        }
        
    }
    
    /**
     * Appends to the current contents without clearing them first.
     */
    public void readfromParcel (Parcel inParcel){
        int count = inParcel.readInt();
        for (int i=0; i < count; i++){
            mDevices.add((TVINFO)inParcel.readParcelable(TVINFO.class.getClassLoader()));
        }
        
    }

    public static final Parcelable.Creator<DeviceList> CREATOR
        = new Parcelable.Creator<DeviceList>() {
        public DeviceList createFromParcel(Parcel in) {
            return new DeviceList(in);
        }

        public DeviceList[] newArray(int size) {
            return new DeviceList[size];
        }
    };

    public DeviceList (Parcel inParcel){
        mDevices = new ArrayList<TVINFO>();
        readfromParcel(inParcel);
    }

    public void clear() {
        mDevices.clear();
    }
}
