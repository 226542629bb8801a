/*
 * Wraps a single remote-control code as a Parcelable so it can travel in a Parcel. The code is
 * held as Object, written with writeValue, which records its type, and restored with readValue.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelRemoconCode implements Parcelable{  
    /**
     * Starts at REMOCON_INVALID when built with no arguments.
     */
    public Object remoconcode = REMOCONCODE.REMOCON_INVALID;
    
    public ParcelRemoconCode() 
    {  
    }
    
    public ParcelRemoconCode(Parcel source) 
    {  
        readFromParcel(source);  
    }  
    
    public ParcelRemoconCode(REMOCONCODE remoconcode_) 
    {  
    	remoconcode = remoconcode_;
    }
       
    private void readFromParcel(Parcel in) 
    { 
    	// Reads back whatever writeToParcel wrote; the loader passed here resolves types that need
    	// class loading.
    	remoconcode = in.readValue(Object.class.getClassLoader());        
    } 
           
    public int describeContents(){  
        return 0;  
    }  
      
    public void writeToParcel(Parcel dest, int flags) {  
    	dest.writeValue(remoconcode);
    }  
    
    public static final Parcelable.Creator<ParcelRemoconCode> CREATOR = new Parcelable.Creator<ParcelRemoconCode>() 
    {
    	public ParcelRemoconCode createFromParcel(Parcel in) 
    	{
    		return new ParcelRemoconCode(in);
        }

        public ParcelRemoconCode[] newArray(int size) 
        {
            return new ParcelRemoconCode[size];
        }
    };  
}
