/*
 * Keeps a persistent list of TVs, each with a name, a Wi-Fi MAC and a Bluetooth MAC, in Android
 * shared preferences, and mirrors that list in memory. The entry count lives in its own preference
 * file under the key number, and entry i lives in a file named BT_CONTROLLER followed by i, so the
 * entries run from BT_CONTROLLER0 up to the count minus one. The constructor reads the count and
 * then loads each entry into the list. addDevice either appends a new entry or rewrites the entry
 * whose Bluetooth MAC is already present. Lookups scan the in-memory list, so that list and the
 * stored count must grow together.
 */
package com.samsung.newremoteTV.BlueTooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.newremoteTV.WLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the list of BT Power On capable TVs in shared preferences.
 */
public class BlueToothSupportListLoader 
{
	private static final String LOG_TAG = "BlueToothSupportListLoader==";
	private Context _context_ = null;

	private SharedPreferences mSharedPreferences_NUM;
	/**
	 * Points at whichever per-index file setTvListPref opened last, so every read or write of an
	 * entry must first call setTvListPref for that index.
	 */
	private SharedPreferences mSharedPreferences_LIST;
	private SharedPreferences.Editor mSharedPreferencesEditor_NUM;	
	private SharedPreferences.Editor mSharedPreferencesEditor_LIST;

	/**
	 * Number of stored entries; it is also the index that the next new entry is written to.
	 */
	private int numOfList;
	private List<BlueToothSupportTV> mBTSupportTVList;
	
	public static final String DLL_PREF_PREFIX = "BT_CONTROLLER";
	public static final String DLL_PREF_NAME_NUM_OF_SAVED = "NUM_OF_SAVED";
	public static final String DLL_SP_NUMBER = "number";
	
	// for List
	public static final String DLL_SP_NAME = "name";
	public static final String DLL_SP_WIFI_MAC = "wifi_mac";
	public static final String DLL_SP_BT_MAC = "bt_mac";
	
	// for BT Power On
	public static final String DUMMYIP = "BT Power On";
	/**
	 * Constructor
	 * @param contextSet
	 */
	public BlueToothSupportListLoader(Context contextSet)
	{
		this._context_ = contextSet;
		
		mSharedPreferences_NUM =  _context_.getSharedPreferences(DLL_PREF_NAME_NUM_OF_SAVED, Context.MODE_PRIVATE );
    	mSharedPreferencesEditor_NUM = mSharedPreferences_NUM.edit();
    	
    	// numOfList is still 0 here, so this opens the file for index 0; later calls reopen the
    	// file for whatever index they need.
    	setTvListPref(numOfList);
    	numOfList =  load_numOfList();
    	WLog.d(LOG_TAG, "DeviceListLoader numOfList : " + numOfList);
    	load_tvList();
	}
	

	/**
	 * Inner function
	 * @param index
	 * @return
	 */
	private boolean setTvListPref(int index) 
	{
		mSharedPreferences_LIST = _context_.getSharedPreferences(DLL_PREF_PREFIX + index, Context.MODE_PRIVATE);
		mSharedPreferencesEditor_LIST = mSharedPreferences_LIST.edit();
	
		return true;
	}

	private int load_numOfList() 
	{
		// Returns 0 when nothing has been saved yet, which leaves the loaded list empty.
		return mSharedPreferences_NUM.getInt(DLL_SP_NUMBER, 0);
	}
	
	private boolean load_tvList()
	{
		if (mBTSupportTVList == null) 
		{
			mBTSupportTVList = new ArrayList<BlueToothSupportTV>();
		}
		// Reads entries 0 to count minus one in order, so a TV's position in the list equals its
		// stored index.
		for (int listIndex = 0; listIndex < numOfList; listIndex++) 
		{
			mBTSupportTVList.add(getTVInfoByIndex(listIndex));

			WLog.d(LOG_TAG, "Saved(" + listIndex + ") :" + mBTSupportTVList.get(listIndex).getTvName());
		}
		return true;
	}
	
	/**
	 * 
	 * @param index
	 * @return
	 */
	public BlueToothSupportTV getTVInfoByIndex(int index) 
	{
		// Switches the shared LIST handle to this index's file; any missing field reads back as an
		// empty string.
		setTvListPref(index);
		return new BlueToothSupportTV(
				mSharedPreferences_LIST.getString(DLL_SP_NAME, ""), 
				mSharedPreferences_LIST.getString(DLL_SP_WIFI_MAC, ""), 
				mSharedPreferences_LIST.getString(DLL_SP_BT_MAC, ""));
	}
	
	/**
	 * 
	 * @param number
	 * @return
	 */
	public boolean setNumOfList(int number)
	{
		mSharedPreferencesEditor_NUM.putInt(DLL_SP_NUMBER, number);
    	mSharedPreferencesEditor_NUM.commit();
    	numOfList = number;
    	return true;
	}
	
	public int getNumOfList()
	{
		return this.numOfList;
	}
	

	/**
	 * 
	 * @param btSupportTV
	 * @return
	 */
	public boolean addDevice(BlueToothSupportTV btSupportTV)	
	{
		// The Bluetooth MAC is the identity key, and it is compared ignoring case.
		int indexUpdate = isContainTVInfoByBTMAC(btSupportTV.getBtMacAddr());
		if (indexUpdate < 0 ) // if not contain 
		{
			WLog.d(LOG_TAG, "add Saved BT_TVInfo");
			
	    	setTvListPref(numOfList);
	    	mSharedPreferencesEditor_LIST.putString(DLL_SP_NAME, btSupportTV.getTvName());
	    	mSharedPreferencesEditor_LIST.putString(DLL_SP_WIFI_MAC, btSupportTV.getWifiMacAddr());
	    	mSharedPreferencesEditor_LIST.putString(DLL_SP_BT_MAC, btSupportTV.getBtMacAddr());
	    	mSharedPreferencesEditor_LIST.commit();	
	    	
	    	mBTSupportTVList.add(btSupportTV);
	    	
	    	// The entry is written first and the count is bumped afterwards: with 2 entries, the
	    	// new TV goes to BT_CONTROLLER2 and the stored count becomes 3.
	    	setNumOfList(++numOfList);
		}
		else
		{
			WLog.d(LOG_TAG, "update Saved BT_TVInfo" + "(" + indexUpdate + ")");
			// Only the name and the Wi-Fi MAC are rewritten, because the Bluetooth MAC already
			// matches.
			setTvListPref(indexUpdate);
			mSharedPreferencesEditor_LIST.putString(DLL_SP_WIFI_MAC, btSupportTV.getWifiMacAddr());
			mSharedPreferencesEditor_LIST.putString(DLL_SP_NAME, btSupportTV.getTvName());
			mSharedPreferencesEditor_LIST.commit();
		}
		return true;		
	}

	private int isContainTVInfoByBTMAC(String btMacAddr) 
	{
		// Returns the first matching position, or -1 if none of the first numOfList entries match.
		for (int listIndex = 0; listIndex < numOfList; listIndex++)
		{
			if(mBTSupportTVList.get(listIndex).getBtMacAddr().equalsIgnoreCase(btMacAddr) == true)
			{
				return listIndex;
			}
		}
		
		return -1;
	}
	
	public int isContainTVInfo(String wifiMacAddr) 
	{
		for (int listIndex = 0; listIndex < numOfList; listIndex++)
		{			
			if(mBTSupportTVList.get(listIndex).getWifiMacAddr().equalsIgnoreCase(wifiMacAddr) == true)
			{
				return listIndex;
			}
		}
		
		return -1;
	}
}
