/*
 * Holds three int codes as static constants; 0x01 is not among them.
 */
package com.sec.android.app.qwertyremocon.rccore;

public class REMOCON_TYPE 
{
	public static final int REMOCON_TYPE_NORMAL 		= 0x00;
	public static final int REMOCON_TYPE_AUTO 			= 0x02;
	public static final int REMOCON_TYPE_ONLYRELEASE 	= 0x03;
}
