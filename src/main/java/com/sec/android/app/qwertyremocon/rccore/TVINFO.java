/*
 * Holds the description of one remote-control target (name, model name, IP, MAC and Bluetooth MAC,
 * port, type, TTX/MHP flags, support level, model year, device type) and carries it across Android
 * Parcels through writeToParcel, the Parcel constructor and CREATOR. The int constants give the
 * model ids, device types and support levels that code elsewhere stores in these fields. There are
 * two kinds of sameness. equals and hashCode look only at MAC, IP and model name, with exact case.
 * totallyEqual compares every field and ignores case in strings. readFromParcel must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TVINFO implements Parcelable {
	public static final int DEVICE_TV = 0;
	public static final int DEVICE_BD = 1;
	public static final int DEVICE_2011 = 1; // same value as DEVICE_BD

	/**
	 * MODEL_MAX is one above the highest regional id (MODEL_TAIWAN_1050_4000 = 61). The Blu-ray
	 * ids follow at 63 to 73, and TV_MODEL_SDK = 74 sits just below DEVICE_MODEL_MAX = 75, so
	 * every id in this table falls in 0..74.
	 */
	public static final int MODEL_MAX = 62;
	public static final int TV_MODEL_US = 0;
	public static final int TV_MODEL_US_EXCLUSIVE = 1;
	public static final int TV_MODEL_US_3D = 2;
	public static final int TV_MODEL_KO_3D = 3;
	public static final int TV_MODEL_KO = 4;
	public static final int TV_MODEL_EU_3D = 5;
	public static final int TV_MODEL_EU_SRS = 6;
	public static final int TV_MODEL_EU = 7;
	public static final int TV_MODEL_ITALY_3D = 8;
	public static final int TV_MODEL_ITALY = 9;
	public static final int TV_MODEL_BRAZIL_3D = 10;
	public static final int TV_MODEL_BRAZIL = 11;
	public static final int TV_MODEL_READY_3D = 12;
	public static final int TV_MODEL_READY = 13;
	public static final int TV_MODEL_READY_NOTTX_3D = 14;
	public static final int TV_MODEL_READY_NOTTX = 15;
	public static final int TV_MODEL_CHINA_3D = 16;
	public static final int TV_MODEL_CHINA = 17;
	public static final int TV_MODEL_TAIWAN_3D = 18;
	public static final int TV_MODEL_TAIWAN = 19;
	public static final int TV_MODEL_SDK = 74;
	public static final int DEVICE_MODEL_MAX = 75;
	/* Variable for Bluray Model Mapping Table */
	public static final int BD_MODEL_P_3D = 63;
	public static final int BD_MODEL_P = 64;
	public static final int BD_MODEL_P_5300 = 65;
	public static final int BD_MODEL_HTS_3D_7_1 = 66;
	public static final int BD_MODEL_HTS_3D_5_1 = 67;
	public static final int BD_MODEL_HTS_3D_2_1 = 68;
	public static final int BD_MODEL_HTS_5_1 = 69;
	public static final int BD_MODEL_HTS_2_1 = 70;
	public static final int BD_MODEL_PVR = 71;
	public static final int BD_MODEL_XR = 72;
	public static final int BD_MODEL_PVR_T7800 = 73;

	/*US Raling Model Mapping Table*/
	public static final int MODEL_US_1180 = 20;
	public static final int MODEL_US_1060_BBY = 21;
	public static final int MODEL_US_1060_3D = 22;
	public static final int MODEL_US_1060 = 23;
	public static final int MODEL_US_1060_5550 = 24;
	public static final int MODEL_US_1060_5500 = 25;

	/*KO Raling Model Mapping Table*/
	public static final int MODEL_KO_1180 = 26;
	public static final int MODEL_KO_1060_3D = 27;
	public static final int MODEL_KO_1060 = 28;
	public static final int MODEL_KO_1060_5550 = 29;
	public static final int MODEL_KO_1060_5500 = 30;

	/*EU Raling Model Mapping Table*/
	public static final int MODEL_EU_1180 = 31;
	public static final int MODEL_EU_1060 = 32;
	public static final int MODEL_EU_1050_3D = 33;
	public static final int MODEL_EU_1050 = 34;
	public static final int MODEL_EU_1050_5000 = 35;

	/*ITALY Raling Model Mapping Table*/
	public static final int MODEL_ITALY_1180 = 36;
	public static final int MODEL_ITALY_1060 = 37;
	public static final int MODEL_ITALY_1050_3D = 38;
	public static final int MODEL_ITALY_1050 = 39;

	/*BRAZIL Raling Model Mapping Table*/
	public static final int MODEL_BRAZIL_1180 = 40;
	public static final int MODEL_BRAZIL_1060 = 41;
	public static final int MODEL_BRAZIL_1050_5500 = 42;
	public static final int MODEL_BRAZIL_1050_5000 = 43;


	/*READY Raling Model Mapping Table*/
	public static final int MODEL_READY_1180 = 44;
	public static final int MODEL_READY_1060 = 45;
	public static final int MODEL_READY_1050_3D = 46;
	public static final int MODEL_READY_1050 = 47;
	public static final int MODEL_READY_1050_5010 = 48;

	/*READY_NOTTX Raling Model Mapping Table*/
	public static final int MODEL_READY_NOTTX_1180 = 49;
	public static final int MODEL_READY_NOTTX_1060 = 50;
	public static final int MODEL_READY_NOTTX_1050_3D = 51;
	public static final int MODEL_READY_NOTTX_1050 = 52;
	public static final int MODEL_READY_NOTTX_1050_4000 = 53;

	/*CHINA Raling Model Mapping Table*/
	public static final int MODEL_CHINA_1180 = 54;
	public static final int MODEL_CHINA_1060 = 55;
	public static final int MODEL_CHINA_1050_3D = 56;
	public static final int MODEL_CHINA_1050 = 57;

	/*TAIWAN Raling Model Mapping Table*/
	public static final int MODEL_TAIWAN_1060 = 58;
	public static final int MODEL_TAIWAN_1050_3D = 59;
	public static final int MODEL_TAIWAN_1050 = 60;
	public static final int MODEL_TAIWAN_1050_4000 = 61;

	/**
	 * Both values are negative, so neither can clash with any model id above, which all lie in
	 * 0..74.
	 */
	public static final int TV_DEMO_PLAY = -100;
	public static final int TV_MODEL_NOT_SUPPORT = -1;
	public int m_nModelYear;
	public int m_nDeviceType;
	public String m_szBluetoothMAC;
	public String m_szName;
	public String m_szModelName;
	public String m_szIP;
	public String m_szMAC;
	public int m_nPort;
	public int m_nType;
	public boolean m_bTTX;
	public boolean m_bMHP;
	public int m_nSupportFunction;
	public static final int TV_SUPPORT_NONE = 0;
	public static final int TV_SUPPORT_REMOCON = 1;
	public static final int TV_SUPPORT_INTERACTIVE = 2;
	public static final int TV_SUPPORT_2NDTV = 3;
	/**
	 * Leaves every string null and every number zero or false; such an object is never
	 * totallyEqual to anything, because that method rejects a null name, MAC or model name.
	 */
	public TVINFO() {
	}

	/**
	 * The arguments come in the same order as the Parcel format, except that the Parcel writes
	 * model year, device type and Bluetooth MAC after the support level.
	 */
	public TVINFO(String szName, String szModelName, String szIP, String szMAC, int nPort,
					  int nType, boolean bTTX, boolean bMHP, int nSupportFunction, int nModelYear, int nDeviceType, String szBluetoothMAC) {
		m_szName = szName;
		m_szModelName = szModelName;
		m_szIP = szIP;
		m_szMAC = szMAC;
		m_nPort = nPort;
		m_nType = nType;
		m_bTTX = bTTX;
		m_bMHP = bMHP;
		m_nSupportFunction = nSupportFunction;
		m_nModelYear = nModelYear;
		m_nDeviceType = nDeviceType;
		m_szBluetoothMAC = szBluetoothMAC;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof is also false for null, so equals(null) returns false without a cast.
		if(!(o instanceof TVINFO)) {
			return false;
		}
		// TextUtils.equals counts two nulls as equal and otherwise compares exactly, so MACs
		// "AA:BB" and "aa:bb" differ here even though totallyEqual would accept them.
		return (TextUtils.equals(m_szMAC, ((TVINFO)o).m_szMAC) &&
			        TextUtils.equals(m_szIP, ((TVINFO)o).m_szIP) &&
			        TextUtils.equals(m_szModelName, ((TVINFO)o).m_szModelName));
	}

	/// Must be overridden together with {@link #equals(Object)}.
	@Override
	public int hashCode() {
		// Hashes the same three fields equals compares and maps null to 0, matching how
		// TextUtils.equals treats two nulls, so objects that are equal always get the same hash.
		int result = m_szModelName != null ? m_szModelName.hashCode() : 0;
		result = 31 * result + (m_szIP != null ? m_szIP.hashCode() : 0);
		result = 31 * result + (m_szMAC != null ? m_szMAC.hashCode() : 0);
		return result;
	}

	public boolean totallyEqual(TVINFO tv) {
		// Only this object's name, MAC and model name are checked up front; a null in the same
		// field of tv also gives false, because equalsIgnoreCase(null) returns false.
		if ((tv == null) || (m_szName == null) || (m_szMAC == null) || (m_szModelName == null)) {
			return false;
		}

		// The ints and booleans must match exactly. IP and Bluetooth MAC may be null on both
		// sides. Name, MAC and model name must be non-null and match ignoring case.
		return	(m_bMHP == tv.m_bMHP) &&
				(m_nDeviceType == tv.m_nDeviceType) &&
				(m_bTTX == tv.m_bTTX) &&
				(m_nModelYear == tv.m_nModelYear) &&
				(m_nPort == tv.m_nPort) &&
				(m_nSupportFunction == tv.m_nSupportFunction) &&
				(m_nType == tv.m_nType) &&
				(equalsIgnoreCaseOrNull(m_szBluetoothMAC, tv.m_szBluetoothMAC)) &&
				(equalsIgnoreCaseOrNull(m_szIP, tv.m_szIP)) &&
				(m_szName.equalsIgnoreCase(tv.m_szName)) &&
				(m_szMAC.equalsIgnoreCase(tv.m_szMAC)) &&
				(m_szModelName.equalsIgnoreCase(tv.m_szModelName));
	}

	/**
	 * Counts null as equal only to null; a non-null a against a null b gives false through
	 * equalsIgnoreCase.
	 */
	private static boolean equalsIgnoreCaseOrNull(String a, String b) {
		return (a == null) ? (b == null) : a.equalsIgnoreCase(b);
	}

	/**
	 * Used by CREATOR to rebuild an object from what writeToParcel wrote.
	 */
	public TVINFO(Parcel in) {
		this.readFromParcel(in);
	}

	@Override
	public String toString() {
		// Leaves out port, type, flags, support level, year and device type, so two different
		// objects can print the same.
		return "Name: " + m_szName + "; ModelName: " + m_szModelName + "; sz_MAC: " + m_szMAC + "; Blu..MAC: " + m_szBluetoothMAC + "; IP: " + m_szIP;
	}

	/**
	 * Required by Parcelable so that Android can build TVINFO objects and arrays when it unparcels
	 * them.
	 */
	public static final Parcelable.Creator<TVINFO> CREATOR = new Parcelable.Creator<TVINFO>() {
		@Override
		public TVINFO createFromParcel(Parcel in) {
			return new TVINFO(in);
		}

		@Override
		public TVINFO[] newArray(int size) {
			return new TVINFO[size];
		}
	};

	private void readFromParcel(Parcel in) {
		m_szName = in.readString();
		m_szModelName = in.readString();
		m_szIP = in.readString();
		m_szMAC = in.readString();
		m_nPort = in.readInt();
		m_nType = in.readInt();
		// One single-element array is reused for both flags, matching the single-element arrays
		// writeToParcel writes for TTX and then MHP.
		boolean[] b = new boolean[1];
		in.readBooleanArray(b);
		m_bTTX = b[0];
		in.readBooleanArray(b);
		m_bMHP = b[0];
		m_nSupportFunction = in.readInt();
		m_nModelYear = in.readInt();
		m_nDeviceType = in.readInt();
		m_szBluetoothMAC = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(m_szName);
		dest.writeString(m_szModelName);
		dest.writeString(m_szIP);
		dest.writeString(m_szMAC);
		dest.writeInt(m_nPort);
		dest.writeInt(m_nType);
		boolean[] b = new boolean[1];
		b[0] = m_bTTX;
		dest.writeBooleanArray(b);
		b[0] = m_bMHP;
		dest.writeBooleanArray(b);
		dest.writeInt(m_nSupportFunction);
		dest.writeInt(m_nModelYear);
		dest.writeInt(m_nDeviceType);
		dest.writeString(m_szBluetoothMAC);
	}
}
