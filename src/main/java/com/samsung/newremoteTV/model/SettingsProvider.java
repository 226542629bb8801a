/*
 * Caches the remote's user settings in memory from the private SharedPreferences file
 * "TVRemoteControl" and writes them back on demand. The constructor loads each key with a fallback
 * default into public fields. The setters and any direct field writes change only those fields, so
 * callers must call commit() for changes to outlive this object. readSettings() reloads the fields
 * from the store, dropping any uncommitted changes to the values it reads.
 */
package com.samsung.newremoteTV.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsProvider {
    
	/**
	 * Backing store opened with mode 0 (private to the app); readSettings() replaces it.
	 */
	SharedPreferences _settings;
	
	public static final String PREFS_NAME = "TVRemoteControl";
	private String defaultTV;
	public String defaultBT;
	public Integer Position_TS_LR;
	public Integer Position_TS_UD;
	public String DefaultArea;
	public Boolean IsDeviceHasBigHeap;
	public Boolean showDemoNotifAgain;
	public Boolean showTermsOfUseAgain;
	public Integer DeviceDesirebleHeapSize;
	public Integer TopOffset;
	public Integer LeftOffset;
	
	/**
	 * Defaults apply only when a key was never saved: empty MACs, 100 for both positions,
	 * "AREA_US", a heap size of 30, zero offsets, the big-heap flag off and both "show again"
	 * flags on.
	 */
	public SettingsProvider(Context context) {
		_settings = context.getSharedPreferences(PREFS_NAME, 0);
		defaultTV = _settings.getString("defaultTV", "");
		defaultBT = _settings.getString("defaultBT", "");
		// The key contains a space, so commit() must write exactly "Position TS_LR" or the saved
		// value will never be read back.
		Position_TS_LR = _settings.getInt("Position TS_LR", 100);
		Position_TS_UD = _settings.getInt("Position TS_UD", 100);
		
		String defaultAreaName = "AREA_US";
		
		DefaultArea = _settings.getString("DefaultArea", defaultAreaName );
		IsDeviceHasBigHeap = _settings.getBoolean("IsDeviceHasBigHeap", false);
		
		showDemoNotifAgain = _settings.getBoolean("ShowDemoNotificationAgain", true);
		showTermsOfUseAgain = _settings.getBoolean("ShowTermsOfUseNotificationAgain", true);
		DeviceDesirebleHeapSize = _settings.getInt("DeviceDesirebleHeapSize", 30);
		TopOffset = _settings.getInt("TopOffset", 0);
		LeftOffset = _settings.getInt("LeftOffset", 0);
	}
	
	/**
	 * Returns "" rather than null when no TV has been saved.
	 */
	public String getDefaultTVMAC()
	{
		return defaultTV;
	}
	
	public String getDefaultBTMAC()
	{
		return defaultBT;
	}
	
	/**
	 * Changes only the cached value, like every setter here; it is lost unless commit() runs
	 * afterwards.
	 */
	public void setDefaultTVMAC(String mac)
	{
		defaultTV = mac;
	}

	public void setDefaultBTMAC(String mac)
	{
		defaultBT = mac;
	}
	
	public Integer getPosition_TS_LR()
	{
		return Position_TS_LR;
	}
	
	public void setPosition_TS_LR(int position)
	{
		Position_TS_LR = position;
	}
	
	public Integer getPosition_TS_UD()
	{
		return Position_TS_UD;
	}
	
	public void setPosition_TS_UD(int position)
	{
		Position_TS_UD = position;
	}
	
	public void setDefaultArea(String area)
	{
		DefaultArea = area;
	}
	
	public String getDefaultArea() {
		return DefaultArea;
	}

	public void setIsDeviceHasBigHeap(boolean flag) {
		IsDeviceHasBigHeap = flag;
	}
	
	public boolean getIsDeviceHasBigHeap() {
		return IsDeviceHasBigHeap;
	}

	public void setShowDemoNotifAgain(boolean flag) {
		showDemoNotifAgain = flag;
	}
	
	public boolean getShowDemoNotifAgain() {
		return showDemoNotifAgain;
	}

	public Boolean getShowTermsOfUseAgain() {
		return showTermsOfUseAgain;
	}

	public void setShowTermsOfUseAgain(boolean flag) {
		showTermsOfUseAgain = flag;
	}
	
	public void setDeviceDesirebleHeapSize(int value) {
		DeviceDesirebleHeapSize = value;
	}
	
	public int getDeviceDesirebleHeapSize() {
		return DeviceDesirebleHeapSize;
	}
	
	public void setTopOffset(int paddingTop) {
		TopOffset = paddingTop;
	}
	
	public int getTopOffset() {
		return TopOffset;
	}
	
	public void setLeftOffset(int paddingLeft) {
		LeftOffset = paddingLeft;
	}
	
	public int getLeftOffset() {
		return LeftOffset;
	}
	
	/**
	 * Writes every cached field under the same keys the constructor reads, and editor.commit()
	 * stores them synchronously. The Integer and Boolean fields are unboxed by putInt and
	 * putBoolean, so a public field set to null makes this throw before anything is saved.
	 */
	public void commit()
	{
		SharedPreferences.Editor editor = _settings.edit();
		editor.putString("defaultTV", defaultTV);
		editor.putString("defaultBT", defaultBT);
		editor.putInt("Position TS_LR", Position_TS_LR);
		editor.putInt("Position TS_UD", Position_TS_UD);
		editor.putString("DefaultArea", DefaultArea);
		editor.putBoolean("IsDeviceHasBigHeap", IsDeviceHasBigHeap);
		editor.putBoolean("ShowDemoNotificationAgain", showDemoNotifAgain);		
		editor.putBoolean("ShowTermsOfUseNotificationAgain", showTermsOfUseAgain);
		editor.putInt("DeviceDesirebleHeapSize", DeviceDesirebleHeapSize);
		editor.putInt("TopOffset", TopOffset);
		editor.putInt("LeftOffset", LeftOffset);
		editor.commit();		
	}

	/**
	 * Reopens the store and overwrites the cached values with what was last committed, so edits
	 * made since then are discarded.
	 */
	public void readSettings(Context context) {
		_settings = context.getSharedPreferences(PREFS_NAME, 0);
		defaultTV = _settings.getString("defaultTV", "");
		defaultBT = _settings.getString("defaultBT", "");
		Position_TS_LR = _settings.getInt("Position TS_LR", 100);
		Position_TS_UD = _settings.getInt("Position TS_UD", 100);
		
		String defaultAreaName = "AREA_US";
		
		DefaultArea = _settings.getString("DefaultArea", defaultAreaName );
		IsDeviceHasBigHeap = _settings.getBoolean("IsDeviceHasBigHeap", false);
		showDemoNotifAgain = _settings.getBoolean("ShowDemoNotificationAgain", true);
		DeviceDesirebleHeapSize = _settings.getInt("DeviceDesirebleHeapSize", 30);
		TopOffset = _settings.getInt("TopOffset", 0);
		LeftOffset = _settings.getInt("LeftOffset", 0);
	}
}
