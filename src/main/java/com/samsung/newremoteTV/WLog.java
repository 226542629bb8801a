/*
 * Holds application-wide constants and a logging wrapper over android.util.Log. Verbose, info,
 * debug and warning calls print only while the static mustLogPrinting flag is on, or when their
 * mustShown argument is true; error calls print unconditionally. When the class loads, a static
 * block checks the device manufacturer and model against a fixed list to set the Bluetooth
 * power-on support flag, which getSupportBTPowerOnModel reads later. showMemoryInLog starts a
 * background loop that logs memory use for as long as the printing flag stays on.
 */
package com.samsung.newremoteTV;

import android.app.ActivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

/**
 * Logging facility wrapping android.util.Log with a switch for non-mandatory
 * messages:<br>
 * 1. Use <code>setIsLogPrinting()</code> to enable or disable printing.<br>
 * 2. Use <code>checkMustLoginPrinting()</code> to read the current state.<br>
 * 3. <code>v(), i(), d(), w()</code> print only when printing is enabled or
 * when <code>mustShown</code> is set.<br>
 * 4. <code>e()</code> always prints.
 */
public final class WLog {

	public static final boolean enableTestingModels = false;
	
	private static final String LOG_TAG = "WLog";
	/**
	 * Debug flag for tracing message printing. Set the value to <code>true</code>
	 * in order to permanent enable messages printing or use
	 * <code>setIsLogPrinting()</code> instead.
	 */
	 private static boolean mustLogPrinting = false;

	/**
	 * Application's package.
	 */
	public static final String PACKAGE_NAME = "com.samsung.newremoteTV";
	
	/**
	 * Check that device supports BT Power ON feature or not
	 */
	private static boolean supoortBTPowerOnModel = false;
	public static final boolean FEATURE_BT_POWER_ON = true;
	
	public static final int DISCONNECT_ON_AUTOSLEEP = 10*1000;
	
	
	/**
	 * Runs once, when the class is first used. Both the manufacturer test, which ignores case, and
	 * the model test must pass; otherwise the flag is set to false explicitly. mustLogPrinting is
	 * declared above, so its initializer has already run by the time the debug call inside
	 * isSupportBTPowerOnModel checks it.
	 */
	static
	{
	    //Samsung devices
	    Log.i("CHECK Device", "MANUFACTURER:" + Build.MANUFACTURER + " DEVICE:" + Build.DEVICE + " MODEL:" + Build.MODEL + " PRODUCT:" + Build.PRODUCT);
	    if(android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSupportBTPowerOnModel(Build.MODEL))
	    {
	    	Log.i("CHECK Device", "BT Power On Supported");
	    	supoortBTPowerOnModel = true;
	    }
	    else
	    {
	    	Log.i("CHECK Device", "BT Power On Not Supported");
	    	supoortBTPowerOnModel = false;
	    }	    
	   
	    
	}
	
	public static final boolean SHOW_TERMS_DIALOG = true;
	
	static public void v(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.v(tag_, msg_);
		}
	}
	
	static public void v(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.v(tag_, msg_);
		}
	}

	static public void i(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.i(tag_, msg_);
		}
	}
	
	static public void i(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.i(tag_, msg_);
		}
	}

	static public void d(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.d(tag_, msg_);
		}
	}
	
	static public void d(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.d(tag_, msg_);
		}
	}

	static public void w(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.w(tag_, msg_);
		}
	}
	
	static public void w(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.w(tag_, msg_);
		}
	}

	static public void e(String tag_, String msg_) {
		Log.e(tag_, msg_);
	}

	static public boolean checkMustLoginPrinting() {
		return mustLogPrinting;
	}

	/**
	 * The notice uses Log.i directly because WLog.i would drop it once the flag is false; enabling
	 * the flag prints nothing.
	 */
	static public void setIsLogPrinting(boolean mustLogPrinting_) {
		mustLogPrinting = mustLogPrinting_;
		if (!mustLogPrinting) {
			Log.i(
					LOG_TAG,
					"++++++++++++++++++++++++++++++++++++++++++))))):> WLog printing was DISABLED <:(((((++++++++++++++++++++++++++++++++++++++++++");
		}
	}
	
	public static boolean getSupportBTPowerOnModel()
	{
	    return supoortBTPowerOnModel;
	}
	
	/** 
	 * @param 	modelname
	 * @return 	whether the model supports BT Power On
	 */
	public static boolean isSupportBTPowerOnModel(String modelname)
	{
	    d("modelname", modelname);
	    // The matching rule differs per entry: equalsIgnoreCase needs the whole name and ignores
	    // case; startsWith is a case-sensitive prefix test, so a model that extends SHW-M130 with
	    // more characters still matches; contains matches the text anywhere in the name. A null
	    // name fails with a NullPointerException.
	    return ( modelname.equalsIgnoreCase("SHW-M190S") ||
                 modelname.startsWith("SHW-M130")     ||
                 modelname.equalsIgnoreCase("SHW-M110S") ||
                 modelname.startsWith("SGH-T959") ||
                 modelname.equalsIgnoreCase("SCH-R910") ||
                 modelname.equalsIgnoreCase("SCH-i909") ||
                 modelname.equalsIgnoreCase("SCH-I500") ||
                 modelname.equalsIgnoreCase("SCH-I400") ||
                 modelname.equalsIgnoreCase("SC-02B") ||
                 modelname.startsWith("GT-190") ||
                 modelname.startsWith("SHW-M250") ||
                 modelname.equalsIgnoreCase("GT-I9100") ||
                 modelname.equalsIgnoreCase("GT-I9000") ||
                 modelname.equalsIgnoreCase("SPH-P100") ||
                 modelname.equalsIgnoreCase("SMT-i9100") ||
                 modelname.startsWith("SHW-M180") || 
                 modelname.equalsIgnoreCase("SGH-T849") || 
                 modelname.equalsIgnoreCase("SCH-I800") || 
                 modelname.equalsIgnoreCase("SC-01C") || 
                 modelname.contains("GT-P1000") || 
                 modelname.equalsIgnoreCase("crespo4g") || 
                 modelname.equalsIgnoreCase("Nexus S"));
	}
	
	public static final boolean FEATURE_CHANNEL = false;
	
	public static final boolean IS_SMARTVIEW = false ;
	
	public static final boolean FEATURE_BROWSER_CONTROL = true;
	
	public static final boolean FEATURE_DUAL_TV = false;
	
	public static void showMemoryInLog(final int interval,
			final ActivityManager activityManager) {
		// Does nothing unless printing is already on. The same flag ends the loop, so turning it
		// off stops the logging after the current sleep.
		if (mustLogPrinting) {
			final Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();

			// THREAD_POOL_EXECUTOR lets this endless loop run without holding up tasks queued on
			// AsyncTask's default serial executor.
			new AsyncTask<Integer, Integer, Integer>() {
				@Override
				protected Integer doInBackground(Integer... integers) {
					while (mustLogPrinting) {
						try {
							// interval is passed in as the single task parameter and used as the
							// sleep time in milliseconds.
							Thread.sleep(integers[0]);

							ActivityManager.MemoryInfo memoryStatuses = new ActivityManager.MemoryInfo();
							activityManager
									.getMemoryInfo(memoryStatuses);
							Debug.getMemoryInfo(memoryInfo);

							// getTotalPss is in kilobytes, so dividing by 1024 logs megabytes:
							// 51200 becomes 50.0. mustShown is false, so this line obeys the flag.
							WLog.d("Memory.Main:getTotalPss", Float
									.toString(memoryInfo.getTotalPss() / 1024F), false);

						} catch (InterruptedException e) {
							// An interrupt ends the loop for good; nothing restarts it.
							WLog.e("Memory", "InterruptedException " + e);
							return null;
						}
					}
					return null;
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, interval);
		}
	}

	
}
