/*
 * Carries up to four arbitrary command values plus an optional table of named REMOCONCODE entries,
 * and can be packed into an Android Parcel and rebuilt from one. writeToParcel and readFromParcel
 * must agree on the order: four values, an entry count, all keys, then all values. CREATOR builds
 * instances through the Parcel constructor, which delegates to readFromParcel.
 */
package com.samsung.newremoteTV.autoLayouting;

import android.os.Parcel;
import android.os.Parcelable;

import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Enumeration;
import java.util.Hashtable;

public class Command implements Parcelable {
	private Object firstCommand = null;
	private Object secondCommand = null;
	private Object thirdCommand = null;
	private Object fourthCommand = null;
	private Hashtable<String, REMOCONCODE> extra = null;
	
	public Command() {
	}

	public Command(Object first) {
		this.firstCommand = first;
	}
	
	public Command(Object first, Object second) {
		this.firstCommand = first;
		this.secondCommand = second;
	}
	
	public Command(Object first, Object second, Object third) {
		this.firstCommand = first;
		this.secondCommand = second;
		this.thirdCommand = third;
	}
	
	public Command(Object first, Object second, Object third, Object fourth) {
		this.firstCommand = first;
		this.secondCommand = second;
		this.thirdCommand = third;
		this.fourthCommand = fourth;
	}
	
	public Object get_firstCommand() {
		return firstCommand;
	}

	public void setFirstCommand(Object firstCommand) {
		this.firstCommand = firstCommand;
	}

	public Object get_secondCommand() {
		return secondCommand;
	}

	public void setSecondCommand(Object secondCommand) {
		this.secondCommand = secondCommand;
	}

	public Object get_thirdCommand() {
		return thirdCommand;
	}

	public void setThirdCommand(Object thirdCommand) {
		this.thirdCommand = thirdCommand;
	}

	public Object get_fourthCommand() {
		return fourthCommand;
	}

	public void setFourthCommand(Object fourthCommand) {
		this.fourthCommand = fourthCommand;
	}

	public Hashtable<String, REMOCONCODE> get_extraCommands() {
		return extra;
	}

	public void set_extraCommands(Hashtable<String, REMOCONCODE> extra) {
		this.extra = extra;
	}

	public Command(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// writeValue tags each value with its type, so any Parcel-supported value, or null, can
		// occupy a slot.
		parcel.writeValue(firstCommand);
		parcel.writeValue(secondCommand);
		parcel.writeValue(thirdCommand);
		parcel.writeValue(fourthCommand);
		
		// A null table and an empty table both write a count of 0, so either one comes back as
		// null after a round trip.
		if (extra != null) {
			parcel.writeInt(extra.size());
			
			// Keys and values go out in two separate passes, and the reader pairs the i-th key
			// with the i-th value. The two enumerations must therefore visit entries in the same
			// order, and the table must not change in between. Two entries A and B write 2, A, B,
			// the value of A, then the value of B.
			Enumeration<String> e = extra.keys();
			while (e.hasMoreElements()) {
				parcel.writeString(e.nextElement());
			}
			
			Enumeration<REMOCONCODE> r = extra.elements();
			while (r.hasMoreElements()) {
				parcel.writeValue(r.nextElement());
			}
		} else {
			parcel.writeInt(0);
		}
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<Object>() {
		@Override
		public Command createFromParcel(Parcel in) {
			return new Command(in);
		}

		@Override
		public Command[] newArray(int size) {
			return new Command[size];
		}
	};

	public void readFromParcel(Parcel parcel) {
		firstCommand = parcel.readValue(Object.class.getClassLoader());
		secondCommand = parcel.readValue(Object.class.getClassLoader());
		thirdCommand = parcel.readValue(Object.class.getClassLoader());
		fourthCommand = parcel.readValue(Object.class.getClassLoader());
		
		int size = parcel.readInt();
		
		// With a count of 0, extra is left as it was, which is null for an instance built from a
		// Parcel.
		if (size != 0) {
			extra = new Hashtable<String, REMOCONCODE>();
			
			String[] tmp_str = new String[size];
			REMOCONCODE[] tmp_rem = new REMOCONCODE[size];
			
			int iter;
			for(iter = 0; iter < size; iter++){
				tmp_str[iter] = parcel.readString();
			}
			
			// All keys were read first because they were written first; each value is then matched
			// to the key at the same position.
			for(iter = 0; iter < size; iter++){
				tmp_rem[iter] = (REMOCONCODE) parcel.readValue(REMOCONCODE.class.getClassLoader());
				extra.put(tmp_str[iter], tmp_rem[iter]);
			}
		}
	}
}
