/*
 * Mutable holder for one TV's name, Wi-Fi MAC and Bluetooth MAC, as stored and matched by the list
 * loader; it keeps each value as given, with no checks.
 */
package com.samsung.newremoteTV.BlueTooth;

/**
 * BlueToothSupportTV
 *
 */
public class BlueToothSupportTV 
{
	private String mTvName;
	private String mWifiMacAddr;
	private String mBtMacAddr;

	/**
	 * 
	 * @param sTvName
	 * @param sWifiMacAddr
	 * @param sBtMacAddr
	 */
	public BlueToothSupportTV(String sTvName, String sWifiMacAddr, String sBtMacAddr)
	{
		this.mTvName = sTvName;
		this.mWifiMacAddr = sWifiMacAddr;
		this.mBtMacAddr = sBtMacAddr;
	}

	/**
	 * Each setter returns true unconditionally.
	 */
	public boolean setTvName(String sTvName) 
	{
		this.mTvName = sTvName;
		return true;
	}
	
	public boolean setWifiMacAddr(String sWifiMacAddr) 
	{
		this.mWifiMacAddr = sWifiMacAddr;
		return true;
	}
	
	public boolean setBtMacAddr(String sBtMacAddr) 
	{
		this.mBtMacAddr = sBtMacAddr;
		return true;
	}

	public String getTvName() 
	{
		return mTvName;
	}

	public String getWifiMacAddr() 
	{
		return mWifiMacAddr;
	}

	public String getBtMacAddr() 
	{
		return mBtMacAddr;
	}
}
