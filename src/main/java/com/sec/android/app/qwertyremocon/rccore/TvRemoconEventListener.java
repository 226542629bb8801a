/*
 * Declares the callback contract that TvRemoconApi uses to deliver native events: one method for
 * command and status results and one for discovery. It also defines the RCEventID codes and a set
 * of keyboard status flags. Each event has two numeric forms: its declaration position, which
 * TvRemoconApi uses to pick it from values(), and the protocol code returned by getInt and decoded
 * by getMSG.
 */
package com.sec.android.app.qwertyremocon.rccore;

public interface TvRemoconEventListener {
	/**
	 * Each keyboard constant is a separate bit (0x1 to 0x1000 with no overlaps), so they can be
	 * combined: for example 0x1004 is PASSWORD together with DONEKEY, and a test uses value &
	 * flag.
	 */
	public static final int TV_STATUS_KEYBOARD_TEXTINPUT = 0x00001;
	public static final int TV_STATUS_KEYBOARD_TEXTAREA = 0x00002;
	public static final int TV_STATUS_KEYBOARD_PASSWORD = 0x00004;
	public static final int TV_STATUS_KEYBOARD_FULLSTRING = 0x00010;
	public static final int TV_STATUS_KEYBOARD_JOYSTICK = 0x00020;
	public static final int TV_STATUS_KEYBOARD_NUMBER = 0x0040;
	public static final int TV_STATUS_KEYBOARD_CHAR = 0x0008;
	public static final int TV_STATUS_KEYBOARD_IR_NUMBER = 0x0100;
	public static final int TV_STATUS_KEYBOARD_URL = 0x0200;
	public static final int TV_STATUS_KEYBOARD_SEARCH = 0x0400;
	public static final int TV_STATUS_KEYBOARD_EDITCHANNELNAME = 0x0800;
	public static final int TV_STATUS_KEYBOARD_DONEKEY = 0x1000;
	public static final int TV_STATUS_KEYBOARD_SPECIAL1 = 0x0080;
	/**
	 * Declaration order matters, because TvRemoconApi picks events by values()[index]; inserting
	 * or reordering constants changes which event each native index yields.
	 */
	public enum RCEventID {
		MSG_INVALID {
			public int getInt() {
				return -1;
			}
		},
		/**
		 * Codes are grouped by tens: 11 and 12 discovery, 21 to 23 connection, 31 to 34
		 * authentication, 41 to 49 session messages.
		 */
		MSG_UPNP_DEVICE_ADDED {
			public int getInt() {
				return 11;
			}
		},
		MSG_UPNP_DEVICE_DELETED {
			public int getInt() {
				return 12;
			}
		},

		MSG_TV_CONNECT_SUCCESS {
			public int getInt() {
				return 21;
			}
		},
		MSG_TV_CONNECT_FAIL {
			public int getInt() {
				return 22;
			}
		},
		MSG_TV_DISCONNECT {
			public int getInt() {
				return 23;
			}
		},

		MSG_AUTHENTICATE {
			public int getInt() {
				return 31;
			}
		},
		MSG_AUTH_FULL {
			public int getInt() {
				return 32;
			}
		},
		MSG_AUTH_DENY {
			public int getInt() {
				return 33;
			}
		},
		MSG_AUTH_FAIL {
			public int getInt() {
				return 34;
			}
		},

		MSG_REMOCON {
			public int getInt() {
				return 41;
			}
		},
		MSG_TV_STATUS_REMOCON {
			public int getInt() {
				return 42;
			}
		},
		MSG_TV_STATUS_KEYBOARD {
			public int getInt() {
				return 43;
			}
		},
		MSG_KEYBOARD_SYNC {
			public int getInt() {
				return 44;
			}
		},
		MSG_APP_EXIT {
			public int getInt() {
				return 45;
			}
		},
		MSG_METADATA_RECEIVE {
			public int getInt() {
				return 46;
			}
		},
		MSG_BT_ADDRESS {
			public int getInt() {
				return 47;
			}
		},
		MSG_IMAGE_RECEIVE {
			public int getInt() {
				return 48;
			}
		},

		MSG_REMOTE_TYPE {
			public int getInt() {
				return 49;
			}
		};

		/**
		 * Each constant supplies its own body, so every constant is an anonymous subclass holding
		 * its fixed protocol code.
		 */
		public abstract int getInt();

		/**
		 * The inverse of getInt: the hex cases are the same numbers as the decimal codes, e.g.
		 * 0x2B = 43 gives MSG_TV_STATUS_KEYBOARD. Any unknown value, including -1, gives
		 * MSG_INVALID, so getMSG(e.getInt()) returns e for every constant.
		 */
		public static RCEventID getMSG(int iType) {
			RCEventID res;

			switch(iType) {

				case 0x0000000B:
					res = MSG_UPNP_DEVICE_ADDED;
					break;
				case 0x0000000C:
					res = MSG_UPNP_DEVICE_DELETED;
					break;


				case 0x00000015:
					res = MSG_TV_CONNECT_SUCCESS;
					break;
				case 0x00000016:
					res = MSG_TV_CONNECT_FAIL;
					break;
				case 0x00000017:
					res = MSG_TV_DISCONNECT;
					break;


				case 0x0000001F:
					res = MSG_AUTHENTICATE;
					break;
				case 0x00000020:
					res = MSG_AUTH_FULL;
					break;
				case 0x00000021:
					res = MSG_AUTH_DENY;
					break;
				case 0x00000022:
					res = MSG_AUTH_FAIL;
					break;

				case 0x00000029:
					res = MSG_REMOCON;
					break;
				case 0x0000002A:
					res = MSG_TV_STATUS_REMOCON;
					break;
				case 0x0000002B:
					res = MSG_TV_STATUS_KEYBOARD;
					break;
				case 0x0000002C:
					res = MSG_KEYBOARD_SYNC;
					break;
				case 0x0000002D:
					res = MSG_APP_EXIT;
					break;
				case 0x0000002E:
					res = MSG_METADATA_RECEIVE;
					break;
				case 0x0000002F:
					res = MSG_BT_ADDRESS;
					break;
				case 0x00000030:
					res = MSG_IMAGE_RECEIVE;
					break;
				case 0x00000031:
					res = MSG_REMOTE_TYPE;
					break;

				default:
					res = MSG_INVALID;
			}
			return res;
		}
	};

	/**
	 * evtID comes from TvRemoconApi's index lookup, and the other arguments are passed through
	 * from native code unchanged.
	 */
	void onCommandResultCallback(RCEventID evtID, int errNo, int msgVal, String msg, byte[] data); /*Device control(including feedback information)*/
	void onDeviceDiscoveryCallback(RCEventID evtID, TVINFO pTVInfo); /*Discovery information*/
}
