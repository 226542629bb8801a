/*
 * Logs every lifecycle callback, back press and finish through WLog, tagged with the runtime
 * subclass's simple name, so each activity extending it reports its own name without overriding
 * these methods. Each override calls the framework method first and then logs, except onDestroy.
 */
package com.samsung.newremoteTV.presentation;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.samsung.newremoteTV.WLog;

/**
 * 
 * This BaseActivity is parent Activity  for all TV App activities<br>
 * This Activity calls WLog.d on each lifecycle callback<br>
 *
 */
public class BaseActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This entry is written before setIsLogPrinting(false) is called, so it goes out under
		// whatever printing setting WLog had until then.
		WLog.d(getClass().getSimpleName(),": onCreate()");
		WLog.setIsLogPrinting(false);
	}
	@Override
	protected void onStart() {
		super.onStart();
		WLog.d(getClass().getSimpleName(),": onStart()");
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		WLog.d(getClass().getSimpleName(),": onConfigurationChanged()");
	}
	@Override
	protected void onResume() {
		super.onResume();
		WLog.d(getClass().getSimpleName(),": onResume()");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		WLog.d(getClass().getSimpleName(),": onRestart()");
	}
	@Override
	protected void onPause() {
		super.onPause();
		WLog.d(getClass().getSimpleName(),": onPause()");
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		WLog.d(getClass().getSimpleName(),": onBackPressed()");
	}
	@Override
	protected void onStop() {
		super.onStop();
		WLog.d(getClass().getSimpleName(),": onStop()");
	}
	@Override
	public void finish() {
		super.finish();
		WLog.d(getClass().getSimpleName(),": finish()");
	}
	@Override
	protected void onDestroy() {
		// Logs before super.onDestroy, while the activity has not yet been torn down.
		WLog.d(getClass().getSimpleName(),": onDestroy()");
		super.onDestroy();
	}
}
