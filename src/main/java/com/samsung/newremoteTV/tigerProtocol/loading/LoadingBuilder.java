/*
 * Shows and hides a progress dialog in response to loading metadata items whose type is "open" or
 * "close". It also registers the dialog with the Main activity, so the activity tracks whether a
 * dialog is open and which dialog it holds. Only one dialog exists at a time because it is held in
 * a static field shared by every instance. clear() and the Back key both tear it down through the
 * same path.
 */
package com.samsung.newremoteTV.tigerProtocol.loading;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.tigerProtocol.TiggerViewBuilder;
import com.samsung.newremoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;

public class LoadingBuilder extends TiggerViewBuilder {
/**
 * Static, so a later "open" from any LoadingBuilder first dismisses the dialog an earlier one
 * created.
 */
private static AlertDialog _dialog;
	
	public LoadingBuilder(LinearLayout _bottomMenuHolder,
			LinearLayout _topMenuHolder,
			LinearLayout _menuControlsHolder,
			LinearLayout _widgetsHolder,
			LinearLayout _dragHolder,
			Context _context,
			IActionProvider _actionProvider,
			TextView tv) {
		super(_bottomMenuHolder, _topMenuHolder, _menuControlsHolder,
				_widgetsHolder, _dragHolder, _context, _actionProvider, tv);
	}

	@Override
	public void draw(MetaDataItem metaDataItem) {
		// The cast assumes only loading items are routed here; the type is compared without regard
		// to case, so "OPEN" and "Open" also match.
		final LoadingMetaData loadingData = (LoadingMetaData)metaDataItem;

		if(loadingData.getType().equalsIgnoreCase("open"))
		{
			WLog.d("ParseScheduler", "open");
			((Main)_context).setIsDialogOpened(true);
			if(_dialog != null)
				_dialog.dismiss();
			_dialog = new ProgressDialog(_context);
			_dialog.setMessage(loadingData.getTitle());
			_dialog.setCancelable(true);
			((Main)_context).setAlertDialog(_dialog);
			// The listener returns true for every key, so all keys are consumed while the dialog
			// has focus; only the release of Back acts, by running clear().
			_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
						clear();
					}
					return true;
				}
			});
			
		}                                    
		else if(loadingData.getType().equalsIgnoreCase("openbg"))
		{
		}
		else if(loadingData.getType().equalsIgnoreCase("close"))
		{
			WLog.d("ParseScheduler", "close");
			((Main)_context).setIsDialogOpened(false);
			if(_dialog != null && !((Main)_context).getIsDialogOpened())
			{
					// Both the local reference and the copy stored on Main are dismissed and
					// cleared, as in clear().
					_dialog.dismiss();
					_dialog = null;
					((Main)_context).getAlertDialog().dismiss();
					((Main)_context).setAlertDialog(null);
			}
		}
	}
	
	
	@Override
	public void clear()
	{
		WLog.d("LoadingBuilder::clear","function called");
		// Has no effect when no dialog is held, so calling it twice or before any "open" changes
		// nothing.
		if(_dialog != null)
		{
			WLog.d("LoadingBuilder::clear","function called dialog dismissed");
			_dialog.dismiss();
			_dialog = null;
			((Main)_context).getAlertDialog().dismiss();
			((Main)_context).setAlertDialog(null);
		}
	}

	@Override
	public void onSourceChanged(String source) {
	}
}
