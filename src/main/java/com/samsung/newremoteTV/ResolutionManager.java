/*
 * Checks the current display size of an activity and, below 480×800, ends the app, either right
 * away or through a non-cancelable dialog whose only button exits.
 */
package com.samsung.newremoteTV;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;

public class ResolutionManager {
	public ResolutionManager(Activity activity) {
	}
	
	public static void checkResolution(boolean showDialog, final Activity _activity) {
		DisplayMetrics metrics = new DisplayMetrics();
    	_activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	
    	// Height and width are both measured in the current orientation. Portrait 480×800 passes,
    	// but the same screen in landscape reports a height of 480, below 800, and fails.
    	if (metrics.heightPixels < 800
    			|| metrics.widthPixels < 480) {
    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_activity);
			alertDialogBuilder.setTitle(_activity.getResources()
					.getString(R.string.invalid_resolution_title));
			// set dialog message
			alertDialogBuilder.setMessage(
					_activity.getResources()
					.getString(R.string.string_invalid_resolution))
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									_activity.finish();
									
									// System.exit follows finish, so the whole process ends, not
									// just this activity.
									System.exit(0);
								}
							});
			if (showDialog) {
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				// Back버튼으로 종료하지 못하게 설정
				alertDialog.setCancelable(false);
				// show it
				alertDialog.show();
			} else {
				// With showDialog false the app ends without telling the user.
				_activity.finish();
				System.exit(0);
			}
    	}
		
	}

}
