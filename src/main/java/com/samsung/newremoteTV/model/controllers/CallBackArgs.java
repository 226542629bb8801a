/*
 * Parcelable holder for two ints, a string and a byte array. writeToParcel and readFromParcel use
 * the same order: int, int, string, then byte array. The two must stay in step, or values are read
 * into the wrong fields.
 */
package com.samsung.newremoteTV.model.controllers;

import android.os.Parcel;
import android.os.Parcelable;

public class CallBackArgs implements Parcelable {

	public int _param1;
	public int _param2;
	public String _param3;
	public byte[] _param4;

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public CallBackArgs createFromParcel(Parcel in) {
			return new CallBackArgs(in);
		}

		public CallBackArgs[] newArray(int size) {
			return new CallBackArgs[size];
		}
	};

	public CallBackArgs(int param1, int param2, String param3, byte[] param4) {
		_param1 = param1;
		_param2 = param2;
		_param3 = param3;
		_param4 = param4;
	}

	public CallBackArgs(Parcel in) {
		readFromParcel(in);
	}

	private void readFromParcel(Parcel in) {
		_param1 = in.readInt();
		_param2 = in.readInt();
		_param3 = in.readString();
		_param4 = in.createByteArray();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(_param1);
		dest.writeInt(_param2);
		dest.writeString(_param3);
		dest.writeByteArray(_param4);
	}
}
