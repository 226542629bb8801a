/*
 * Binds the settings screen: a region spinner, two seek bars and a version label, all found under
 * the controller's view. The spinner starts on the stored default area. When the user picks a
 * different area, the listener writes it to the settings provider and the action provider and sets
 * a flag that callers read through wasAreaChanged. Each visible seek bar turns its 0-based
 * progress into a stored value through setPosition and back through getPosition, and the bar's tag
 * picks which setting is used. Events other than the discovery-menu message go to the base
 * controller.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;

import java.util.ArrayList;

public class ApplicationSettingsController extends Controller implements IEvents {
    private static final String LOG_TAG = "ApplicationSettingsController";

    /**
     * Step between stored seek-bar values, so progress p is stored as 150 - (p+1)*10.
     */
    private final Integer increase_curr_position = 10;

    /**
     * Area names in the same order as the spinner's string resource, because spinner positions
     * index straight into this list.
     */
    private ArrayList<String> _AREA;
    private SettingsProvider _settingsProvider;
    private Spinner _spinnerSettings;
    /**
     * Set when the user picks an area other than the stored default, and cleared when the stored
     * one is reselected or through set_isAreaWasChanged.
     */
    private boolean _isAreaWasChanged = false;

    public ApplicationSettingsController(View view, EventProvider eventProvider,
                                         IActionProvider actionProvider, SettingsProvider settingsProvider,
                                         ArrayList<String> AREA, GestureProvider gestureprovider) {
        super(view, eventProvider, actionProvider,gestureprovider ,settingsProvider);
        _AREA = AREA;
        // Runs before _settingsProvider is assigned below, and only needs _view and
        // _actionProvider from the base class.
        setDisplayedSWVersion();

        _settingsProvider = settingsProvider;
        _spinnerSettings = (Spinner) _view.findViewById(R.id.settings_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter
                .createFromResource(_view.getContext(),
                        R.array.string_array_regions,
                        android.R.layout.simple_spinner_item);
        adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _spinnerSettings.setAdapter(adapter);
        _spinnerSettings.setSelection(_AREA.indexOf(_settingsProvider
                .getDefaultArea()));
        _spinnerSettings
                .setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View v, int position, long id) {
                        // Compares against the area stored right now, so picking the stored area
                        // again writes nothing and leaves the flag false.
                        if (_AREA.indexOf(_settingsProvider.getDefaultArea()) == position) {
                            _isAreaWasChanged = false;
                            WLog.d(LOG_TAG, "still is "
                                            + _AREA.get(position), false);
                        } else {
                            _isAreaWasChanged = true;
                            WLog.d(LOG_TAG, "changed to "
                                            + _AREA.get(position), false);
                            // The new area is stored first, so picking the same position again
                            // later counts as unchanged.
                            _settingsProvider.setDefaultArea(_AREA.get(position));
                            _actionProvider.setAreaInfo(_AREA.get(position));
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        SeekBar _seekBar1 = (SeekBar) _view.findViewById(R.id.settings_seek_1);
        // A bar left INVISIBLE in the layout gets no starting value and no listener.
        if(_seekBar1.getVisibility() != View.INVISIBLE){
        	// getPosition returns a 1-based step, so one is subtracted to get the progress: a
        	// stored 100 gives (150-100)/10 = 5, which is progress 4 and label 5.
        	_seekBar1.setProgress(getPosition(_seekBar1).intValue() - 1);
        	_seekBar1.setOnSeekBarChangeListener(seek_bar_listener);
            ((TextView) _view.findViewById(R.id.progress_settings_text_1))
                    .setText(Integer.toString(getPosition(_seekBar1).intValue()));
        }
        
        SeekBar _seekBar2 = (SeekBar) _view.findViewById(R.id.settings_seek_2);
        if(_seekBar2.getVisibility() != View.INVISIBLE){
        	 _seekBar2.setProgress(getPosition(_seekBar2).intValue() - 1);
        	 _seekBar2.setOnSeekBarChangeListener(seek_bar_listener);
             ((TextView) _view.findViewById(R.id.progress_settings_text_2))
                     .setText(Integer.toString(getPosition(_seekBar2).intValue()));
        }
    }

	SeekBar.OnSeekBarChangeListener seek_bar_listener = new SeekBar.OnSeekBarChangeListener() {
		
		Integer integer_current_position_TTG;
		
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onProgressChanged(SeekBar seekBar, int position,
				boolean from_user) {
			integer_current_position_TTG = (position+1)*increase_curr_position;
			switch (seekBar.getId()) {
			case R.id.settings_seek_1:
				// Stores the raw 0-based progress, while the label shows it 1-based to match what
				// getPosition computes.
				setPosition(seekBar.getTag(), position);
				((TextView) _view.findViewById(R.id.progress_settings_text_1))
						.setText(Integer.toString(position + 1));
				break;
			case R.id.settings_seek_2:
				setPosition(seekBar.getTag(), position);
				((TextView) _view.findViewById(R.id.progress_settings_text_2))
						.setText(Integer.toString(position + 1));
				break;
			default:
				break;
			}
		}
	};

    
    /**
     * Turns 0-based progress into the stored value: progress 0 gives 140 and progress 4 gives 100.
     * The tag must be a String, matched without regard to case, and a tag matching neither name
     * stores nothing.
     */
    public void setPosition(Object tag, Integer integer_current_position_TTG) {
        if (((String)tag).equalsIgnoreCase("seek_TS_LR"))
            _settingsProvider.setPosition_TS_LR(150 - (integer_current_position_TTG+1)*increase_curr_position);
        if (((String)tag).equalsIgnoreCase("seek_TS_UD"))
            _settingsProvider.setPosition_TS_UD(150 - (integer_current_position_TTG+1)*increase_curr_position);
    }

    /**
     * Reverses setPosition with integer division and returns the 1-based step, so a stored 100
     * gives 5. A tag matching neither name returns 0, which the constructor turns into progress
     * -1.
     */
    public Integer getPosition(SeekBar seekbar) {
    	
        if (((String)seekbar.getTag()).equalsIgnoreCase("seek_TS_LR"))
            return (150 - _settingsProvider.getPosition_TS_LR()) / increase_curr_position;
        if (((String)seekbar.getTag()).equalsIgnoreCase("seek_TS_UD"))
            return (150 - _settingsProvider.getPosition_TS_UD()) / increase_curr_position;
        return 0;

    }

    /**
     * If the package lookup fails, the exception is swallowed, pInfo stays null and the label
     * keeps its layout text. Otherwise the label shows the version name, the core library version
     * and the version code.
     */
    public void setDisplayedSWVersion(){
        PackageInfo pInfo = null;
        try {
            String packageName = _view.getContext().getPackageName();
            pInfo = _view.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if(pInfo != null){
            int versionCode = pInfo.versionCode;
            String versionName = pInfo.versionName;

            TextView textView = (TextView) _view.findViewById(R.id.settings_text_Tv_Remote_CoreLib_Ver);
            textView.setTextColor(Color.rgb(200,200,200));
            textView.setTextSize(12);
            textView.setShadowLayer(1.6f, 1.3f, 1.3f, Color.rgb(1, 20, 1));

            String str_version = "TVRemote - " + versionName + " - CoreLib." + _actionProvider.getCoreLibVersion();
            str_version += "\nversionCode = " + versionCode;
            textView.setText(str_version);
        }
    }

    public boolean wasAreaChanged() {
        return _isAreaWasChanged;

    }

    public void set_isAreaWasChanged(boolean _isAreaWasChanged) {
        this._isAreaWasChanged = _isAreaWasChanged;
    }

    /**
     * The discovery-menu message is consumed with only a log line, so the base controller never
     * sees it.
     */
    public boolean onEvent(Args<?, ?> msg) {
        boolean consume = false;
        switch (msg._eventID) {

            case MSG_SHOW_DISCOVERY_MENU:
                WLog.d(LOG_TAG,"MSG_SHOW_DISCOVERY_MENU");
                consume = true;
                break;

            default:
                consume = super.onEvent(msg);
                break;
        }
        return consume;
    }
}
