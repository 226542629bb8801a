/*
 * Drives the main toolbar: for each event ID it changes the title text, which buttons show, the
 * two radio buttons and which of two toolbars is visible, and it turns clicks back into events.
 * onEvent first resets the radio state on a TV-disconnect code. It then dispatches on the raw ID
 * and hands unknown IDs to the base controller. The power click needs a model set through
 * setCurrentModel, sends the power code and then returns to discovery. _radioState keeps the last
 * state given to set_State or set_radioState, and some events show it again.
 */
package com.samsung.newremoteTV.model.controllers;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class BaseToolbarController extends Controller implements IEvents {
    /**
     * Last radio mode: 0 shows only the title, 1 shows the title with piglet checked, and 2 and 3
     * show the radios with piglet or tigger checked.
     */
    private int _radioState;
    /**
     * Source of the power button's command. It stays null until setCurrentModel is called, and the
     * power click needs it.
     */
    private Model _currentModel;

    /**
     * Field initializers run after the super constructor returns, so these lookups read _view as
     * the base class left it.
     */
    private final Button _btPowerButton = (Button) _view.findViewById(R.id.btpower);
    private final Button _powerButton = (Button) _view.findViewById(R.id.power);
    private final RadioButton _radio_piglet = (RadioButton) _view.findViewById(R.id.radio_piglet);
    private final RadioButton _radio_tiger = (RadioButton) _view.findViewById(R.id.radio_tigger);
    private final TextView _tvTitleTextView = (TextView) _view.findViewById(R.id.TVTitle);
    private final Button _auto_discoveryButton = (Button) _view.findViewById(R.id.auto_discovery_button);
    private final Button _manualButton = (Button) _view.findViewById(R.id.manual_button);
    private Button _calibration_button = (Button) _view.findViewById(R.id.calibration_button);
    private CheckBox _calibration_chkbox = (CheckBox) _view.findViewById(R.id.calibration_chkbox);


    public BaseToolbarController(View view, EventProvider eventProvider,
                                 IActionProvider actionProvider,  GestureProvider gestureprovider,SettingsProvider settingsProvider) {
        super(view, eventProvider, actionProvider,gestureprovider, settingsProvider);

        _radio_piglet.setOnClickListener(click_listener);
        _radio_tiger.setOnClickListener(click_listener);
        _btPowerButton.setOnClickListener(click_listener);
        _powerButton.setOnClickListener(click_listener);
        _auto_discoveryButton.setOnClickListener(click_listener);
        _manualButton.setOnClickListener(click_listener);
        _calibration_chkbox.setOnCheckedChangeListener(changeListener);
        _calibration_button.setOnClickListener(click_listener);
        // The calibration button starts unclickable and becomes clickable only while the checkbox
        // is checked.
        _calibration_button.setClickable(false);
    }

    @Override
    public boolean onEvent(Args<?, ?> msg) {
        boolean consume = false;
        // This first switch does not set consume, so a disconnect resets the radios and still goes
        // through the ID switch below.
        switch (TvRemoconEventListener.RCEventID.getMSG(msg._eventID)) {
            case MSG_TV_DISCONNECT:
                set_State(0);
                break;
        }

        switch (msg._eventID) {
            // Both IDs reset the toolbar for discovery. The BT power button appears only when not
            // connected and when the saved Bluetooth MAC has a valid address format.
            case MSG_SHOW_DISCOVERY_MENU:
            case 13334:
                set_State(0);
                if (!_actionProvider.isConnect() && BluetoothAdapter.checkBluetoothAddress(_settings.getDefaultBTMAC()))
                    _btPowerButton.setVisibility(View.VISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                consume = true;
                break;

            // Shows the standard toolbar. When connected, the title is the device name from the
            // payload if there is one, otherwise from saved server info. When not connected, the
            // demo title is used. showRadio(0) hides the radios without changing _radioState.
            case 13314:
                if (!_actionProvider.isConnect())
                    _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Demo_Play_Title));
                else {
                    if (msg._data != null)
                        setTitleString((TVINFO) msg._data);
                    else
                        setTitleString(_actionProvider.getSavedServerInfo());
                }
                _powerButton.setVisibility(View.VISIBLE);

                _btPowerButton.setVisibility(View.INVISIBLE);
                _auto_discoveryButton.setVisibility(View.INVISIBLE);

                showRadio(0);
                _view.findViewById(R.id.baseToolBar).setVisibility(View.VISIBLE);
                _view.findViewById(R.id.game_baseToolBar).setVisibility(View.GONE);
                consume = true;
                break;
            // 13315 and 13316 do the same thing: hide the discovery buttons and show the stored
            // radio state again.
            case 13315:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                showRadio(_radioState);
                consume = true;
                break;
            case 13316:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                showRadio(_radioState);
                consume = true;
                break;

            // GONE rather than INVISIBLE, so these buttons give up their layout space.
            case 13323:
                _auto_discoveryButton.setVisibility(View.GONE);
                _manualButton.setVisibility(View.GONE);
                _btPowerButton.setVisibility(View.GONE);
                consume = true;
                break;
            case 13324:
                _tvTitleTextView.setText(_view.getResources().getText(
                        R.string.string_About_Application));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.VISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                consume = true;
                break;

            case 13325:
                _tvTitleTextView.setText(_view.getResources().getText(
                        R.string.string_Supported_Models));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.VISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                consume = true;
                break;
            case 13327:
                _tvTitleTextView.setText(_view.getResources().getText(
                        R.string.string_Settings));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                consume = true;
                break;
            case 13329:
                if (!_actionProvider.isConnect())
                    _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Demo_Play_Title));
                else
                    setTitleString(_actionProvider.getSavedServerInfo());

                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                consume = true;
                break;
            case 13344:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                consume = true;
                break;
            case 13345:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                consume = true;
                break;
            // The payload must be a TVINFO here, and when not connected the title is left as it
            // is.
            case 13365:
                if (_actionProvider.isConnect()) {
                    setTitleString((TVINFO) msg._data);
                }
                consume = true;
                break;
            // Same title logic as 13329, but it swaps the standard toolbar for the game toolbar,
            // the reverse of 13314.
            case 13416:
                if (!_actionProvider.isConnect())
                    _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Demo_Play_Title));
                else
                    setTitleString(_actionProvider.getSavedServerInfo());

                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                _view.findViewById(R.id.baseToolBar).setVisibility(View.GONE);
                _view.findViewById(R.id.game_baseToolBar).setVisibility(View.VISIBLE);
                consume = true;
                break;

            default:
                // Unhandled IDs go to the base controller, including a disconnect that matched
                // only the first switch.
                consume = super.onEvent(msg);
                break;
        }

        return consume;
    }

    /**
     * Inside this anonymous class, this is the listener, so events sent from here carry the
     * listener as sender, not the controller.
     */
    private View.OnClickListener click_listener = new View.OnClickListener() {
        public void onClick(View button) {
            switch (button.getId()) {

                case R.id.calibration_button:
                    // Sent through event, while every other click here uses broadcastEvent.
                    event(new Args<Object, Object>(this,
                            13358, null));
                    break;

                case R.id.auto_discovery_button:
                    _actionProvider.setConnectToDefaultTV(0);
                    broadcastEvent(new Args<Object, Object>(this,
                            MSG_SHOW_DISCOVERY_MENU, null));
                    break;

                case R.id.manual_button:
                    broadcastEvent(new Args<Object, Object>(this,
                            13323, null));
                    break;

                case R.id.radio_piglet:
                    broadcastEvent(new Args<Object, Object>(this,
                            13344, null));
                    break;

                case R.id.radio_tigger:
                    broadcastEvent(new Args<Object, Object>(this,
                            13345, null));
                    break;

                case R.id.power:
                    // Reads the power item's command pair from the current model: the first part
                    // is the remote code and the second the mouse mode. setCurrentModel must have
                    // run first.
                    REMOCONCODE ir_power = (REMOCONCODE) ((ItemDescription) _currentModel
                            .get_associationTable().get(R.id.power_remocode))
                            .get_command().get_firstCommand();
                    Integer mouse_mode = (Integer) ((ItemDescription) _currentModel
                            .get_associationTable().get(R.id.power_remocode))
                            .get_command().get_secondCommand();

                    ((RemoteController) _actionProvider).getDeviceList()
                            .removeByMacDevice(_actionProvider.getSavedServerInfo().m_szMAC);
                    // Sent after the saved TV's entry has been removed from the device list by
                    // MAC, which needs the action provider to be a RemoteController.
                    _actionProvider.sendDirectRemocon(ir_power, mouse_mode);
                    // Uses -1 here, where auto discovery uses 0. Then 13369 goes out with a null
                    // sender, discovery is shown with payload false, and the context, cast to
                    // Main, hides hidden-menu group 0.
                    _actionProvider.setConnectToDefaultTV(-1);
                    broadcastEvent(new Args<Object, Object>(null,
                            13369, null));
                    broadcastEvent(new Args<Object, Object>(this,
                            MSG_SHOW_DISCOVERY_MENU, false));
                    ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                    break;

                case R.id.btpower:
                    WLog.d("BT Power On", "Button Pressed!!!!");
                    broadcastEvent(new Args<Object, Object>(this,
                            13356, null));
                    break;

                default:
                    break;
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                _calibration_button.setClickable(true);
            } else {
                _calibration_button.setClickable(false);
            }
            // Every toggle sends 13512 with the new checked state as a Boolean payload.
            broadcastEvent(new Args<Object, Object>(this, 13512, isChecked));
        }
    };

    /**
     * First sets visibility from the state: 0 shows only the title, and any other value shows only
     * the radios. Then per state: 1 checks piglet, disables tigger and goes back to title only; 2
     * enables tigger and checks piglet; 3 enables and checks tigger. Other nonzero values change
     * only visibility.
     */
    private void showRadio(int state) {
        _radio_piglet.setVisibility((state == 0) ? View.INVISIBLE : View.VISIBLE);
        _radio_tiger.setVisibility((state == 0) ? View.INVISIBLE : View.VISIBLE);
        _tvTitleTextView.setVisibility((state == 0) ? View.VISIBLE : View.INVISIBLE);

        switch (state) {
            case 1:
                _radio_piglet.setChecked(true);
                _radio_tiger.setEnabled(false);

                _radio_piglet.setVisibility(View.INVISIBLE);
                _radio_tiger.setVisibility(View.INVISIBLE);
                _tvTitleTextView.setVisibility(View.VISIBLE);
                break;
            case 2:
                _radio_tiger.setEnabled(true);
                _radio_piglet.setChecked(true);
                break;
            case 3:
                _radio_tiger.setEnabled(true);
                _radio_tiger.setChecked(true);

                break;
        }

    }

    public void setCurrentModel(Model model) {
        this._currentModel = model;
    }

    public final int get_radioState() {
        return _radioState;
    }

    /**
     * Updates both the UI and _radioState. set_radioState changes only the stored value, which
     * shows at the next 13315 or 13316.
     */
    public void set_State(int state) {
        showRadio(state);
        _radioState = state;
    }

    public void set_radioState(int _radioState) {
        this._radioState = _radioState;
    }

    /**
     * Device type 1 shows the model name and any other type shows the friendly name. info must be
     * non-null.
     */
    private void setTitleString(TVINFO info) {
        WLog.d("SSEO_BD_FRIENDLY_NAME", "BaseToolbarController setTitleString");
        if (info.m_nDeviceType == 1/*TYPE_BDP*/) {
            WLog.d("SSEO_BD_FRIENDLY_NAME", "BD Case ModelName :" + info.m_szModelName);
            _tvTitleTextView.setText(info.m_szModelName);
        } else {
            WLog.d("SSEO_BD_FRIENDLY_NAME", "TV Case FriendlyName :" + info.m_szName);
            _tvTitleTextView.setText(info.m_szName);
        }
    }
}
