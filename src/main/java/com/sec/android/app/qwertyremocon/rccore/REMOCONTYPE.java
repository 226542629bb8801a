/*
 * Enumerates remote-control layout types, each carrying a fixed int code from 0x01 to 0x1A through
 * a constant-specific getInt override. getMSG is the reverse lookup: each code from 0x01 through
 * 0x1A returns the constant whose getInt yields that code, so getMSG(x.getInt()) == x holds for
 * every constant. Anything else, including 0x00, negatives or 0x1B, falls through to
 * REMOTE_DEFAULT, whose code is 0x01, so unknown codes are not preserved on a round trip.
 */
package com.sec.android.app.qwertyremocon.rccore;

public enum REMOCONTYPE
{
	 /**
	  * Codes follow declaration order, one above the ordinal: REMOTE_DEFAULT is ordinal 0 with
	  * code 0x01, and REMOTE_CONDITIONAL_DEFAULT is ordinal 25 with 0x1A.
	  */
	 REMOTE_DEFAULT{
		 public int getInt() { return 0x01; } 
	 },  
	 REMOTE_4DIRECTION{
		 public int getInt() { return 0x02; }
	 },  
	 REMOTE_NUMBERIC{
		 public int getInt() { return 0x03; }
	 },  
	 REMOTE_PLAYBACK{
		 public int getInt() { return 0x04; }
	 },  
	 REMOTE_YAHOO{
		 public int getInt() { return 0x05; }
	 },  
	 REMOTE_YAHOO_EU{
		 public int getInt() { return 0x06; }
	 },  
	 REMOTE_PSIZE{
		 public int getInt() { return 0x07; }
	 },  
	 REMOTE_FULLBROWSER{
		 public int getInt() { return 0x08; }
	 },  
	 REMOTE_INTERNET{
		 public int getInt() { return 0x09; }
	 },  
	 REMOTE_DATASERVICE{
		 public int getInt() { return 0x0A; }
	 },  
	 REMOTE_ROOMEQ{
		 public int getInt() { return 0x0B; }
	 },  
	 REMOTE_TTX{
		 public int getInt() { return 0x0C; }
	 },  
	 REMOTE_MHP{
		 public int getInt() { return 0x0D; }
	 },  
	 REMOTE_FULLBROWSER2{
		 public int getInt() { return 0x0E; }
	 },  
	 REMOTE_FULLBROWSER3{
		 public int getInt() { return 0x0F; }
	 },  
	 REMOTE_FULLBROWSER4{
		 public int getInt() { return 0x10; }
	 },  
	 REMOTE_FULLBROWSER5{
		 public int getInt() { return 0x11; }
	 },  
	 REMOTE_FULLBROWSER6{
		 public int getInt() { return 0x12; }
	 },  
	 REMOTE_FULLBROWSER7{
		 public int getInt() { return 0x13; }
	 },  
	 REMOTE_FULLBROWSER8{
		 public int getInt() { return 0x14; }
	 },  
	 REMOTE_HDMICEC{
		 public int getInt() { return 0x15; }
	 },
	 REMOTE_USBDLNA{
		 public int getInt() { return 0x16; }
	 },
	 REMOTE_INTERNET_4DIRECTION{
		 public int getInt() { return 0x17; }
	 },
	 REMOTE_COLOR{
		 public int getInt() { return 0x18; }
	 },
	 REMOTE_IR{
		 public int getInt() { return 0x19; }
	 },
	 REMOTE_CONDITIONAL_DEFAULT{
		 public int getInt() { return 0x1A; }
	 },
	 
	 /**
	  * This semicolon closes the constant list; it is required because the enum declares members
	  * after it.
	  */
	 ;
	 // Maps a numeric remote type back to its constant; unknown values map to REMOTE_DEFAULT
	 public static REMOCONTYPE getMSG( int msgid )
	 {
		 REMOCONTYPE msg;
		 // A constant added to the enum needs a matching case here too, otherwise its code decodes
		 // to REMOTE_DEFAULT. Example: getMSG(0x15) returns REMOTE_HDMICEC, and
		 // REMOTE_HDMICEC.getInt() returns 0x15.
		 switch ( msgid )
	     {
  		 case 0x02:
			 msg = REMOCONTYPE.REMOTE_4DIRECTION;
			 break;
		 case 0x03:
			 msg = REMOCONTYPE.REMOTE_NUMBERIC;
			 break;
		 case 0x04:
			 msg = REMOCONTYPE.REMOTE_PLAYBACK;
			 break;
		 case 0x05:
			 msg = REMOCONTYPE.REMOTE_YAHOO;
			 break;
		 case 0x06:
			 msg = REMOCONTYPE.REMOTE_YAHOO_EU;
			 break;
		 case 0x07:
			 msg = REMOCONTYPE.REMOTE_PSIZE;
			 break;
		 case 0x08:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER;
			 break;
		 case 0x09:
			 msg = REMOCONTYPE.REMOTE_INTERNET;
			 break;
		 case 0x0A:
			 msg = REMOCONTYPE.REMOTE_DATASERVICE;
			 break;
		 case 0x0B:
			 msg = REMOCONTYPE.REMOTE_ROOMEQ;
			 break;
		 case 0x0C:
			 msg = REMOCONTYPE.REMOTE_TTX;
			 break;
		 case 0x0D:
			 msg = REMOCONTYPE.REMOTE_MHP;
			 break;
		 case 0x0E:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER2;
			 break;
		 case 0x0F:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER3;
			 break;
		 case 0x10:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER4;
			 break;
		 case 0x11:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER5;
			 break;
		 case 0x12:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER6;
			 break;
		 case 0x13:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER7;
			 break;
		 case 0x14:
			 msg = REMOCONTYPE.REMOTE_FULLBROWSER8;
			 break;
		 case 0x15:
			 msg = REMOCONTYPE.REMOTE_HDMICEC;
			 break;
		 case 0x16:
			 msg = REMOCONTYPE.REMOTE_USBDLNA;
			 break;
		 case 0x17:
			 msg = REMOCONTYPE.REMOTE_INTERNET_4DIRECTION;
			 break;
		case 0x18:
			msg = REMOCONTYPE.REMOTE_COLOR;
			 break;
		 case 0x19:
			 msg = REMOCONTYPE.REMOTE_IR;
			 break;
		 case 0x1A:
			 msg = REMOCONTYPE.REMOTE_CONDITIONAL_DEFAULT;
			 break;
		 // 0x01 shares the default branch, which is how REMOTE_DEFAULT decodes.
		 case 0x01:
		 default:
			 msg = REMOCONTYPE.REMOTE_DEFAULT;
			 break;
		 }
		 return msg;
	 }
	 /**
	  * Abstract, so every constant must supply its own body; each constant is therefore an
	  * anonymous subclass of REMOCONTYPE.
	  */
	 public abstract int getInt();
}
