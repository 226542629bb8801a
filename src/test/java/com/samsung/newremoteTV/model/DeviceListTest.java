/*
 * Checks how DeviceList handles discovery events and whether its list survives a Parcel round
 * trip. Devices are matched by MAC: adding a known MAC replaces the earlier entry, and deleting
 * matches on MAC alone.
 */
package com.samsung.newremoteTV.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.RCEventID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
	private static TVINFO tv(String name, String ip, String mac) {
		// Only name, IP and MAC vary between test devices; every other field is fixed.
		return new TVINFO(name, "UE40D8000", ip, mac, 55000, 7, false, false, 2, 1, 0, "00:00:00:00:00:00");
	}

	@Test
	public void addReplacesByMacRemoveByMacAndCrossesAParcel() {
		DeviceList list = new DeviceList();
		list.publishDeviceUpdate(RCEventID.MSG_UPNP_DEVICE_ADDED, tv("Living room", "127.0.0.2", "aa:01"));
		list.publishDeviceUpdate(RCEventID.MSG_UPNP_DEVICE_ADDED, tv("Kitchen", "127.0.0.3", "aa:02"));
		list.publishDeviceUpdate(RCEventID.MSG_UPNP_DEVICE_ADDED, tv("Living room 2", "127.0.0.4", "aa:01"));
		assertEquals(2, list.getDevices().size());
		// The repeated MAC aa:01 still leaves two entries, and the newer one sits at index 1
		// behind Kitchen, so the replacing entry is placed after Kitchen.
		assertEquals("Living room 2", list.getDevices().get(1).m_szName);

		Parcel parcel = Parcel.obtain();
		list.writeToParcel(parcel, 0);
		// The read position must return to 0 after writing, or CREATOR would start reading at the
		// end of the written data.
		parcel.setDataPosition(0);
		DeviceList copy = DeviceList.CREATOR.createFromParcel(parcel);
		assertEquals("127.0.0.4", copy.getDevices().get(1).m_szIP);

		// The delete event carries a different name and IP than the Kitchen entry; only its MAC
		// aa:02 matches, and that entry is removed.
		copy.publishDeviceUpdate(RCEventID.MSG_UPNP_DEVICE_DELETED, tv("Kitchen", "127.0.0.9", "aa:02"));
		assertEquals(1, copy.getDevices().size());
		assertEquals("aa:01", copy.getDevices().get(0).m_szMAC);
	}
}
