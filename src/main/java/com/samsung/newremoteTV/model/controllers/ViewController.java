/*
 * Runs the app's screen flow. A ViewFlipper holds the main menu, settings, remote tab-host and
 * internet-TV views, and onEvent switches among them in answer to numeric event IDs and
 * remote-control messages; anything it does not consume goes on to the base Controller. A table of
 * Model objects, keyed by the connected device's type number, decides which layouts
 * DefaultViewLayouter applies and which tab controllers setTabView builds. The main-menu path
 * rebuilds those layouts and controllers whenever a refill is pending. After each view switch,
 * set_subcribers brings the gesture subscriptions in line with the displayed view. A nested
 * BTManager tracks phone and TV Bluetooth addresses and retries the TV address request a bounded
 * number of times, and the class also builds the disconnect, auth-failure, connecting, demo and
 * terms-of-use dialogs.
 */
package com.samsung.newremoteTV.model.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.samsung.newremoteTV.BlueTooth.BlueToothSupportListLoader;
import com.samsung.newremoteTV.BlueTooth.BlueToothSupportTV;
import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.DefaultViewLayouter;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_AVRModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_HTSModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_HTS_2_1_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_HTS_2_1_Model;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_HTS_5_1_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_HTS_5_1_Model;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_HTS_7_1_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_PModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_PVRModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_PVR_SMARTModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_P_3DModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_P_5300_Model;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_BRAZIL_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_BRAZIL_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_BRA_1050_5000_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_BRA_1050_5500_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_BRA_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_BRA_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1050_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1050_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_CHINA_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_CHINA_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_1050_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_1050_5000_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_1050_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_SRS_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1050_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1050_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_ITALY_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_ITALY_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_5500_630_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_5550_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_KO_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_1050_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_1050_5010_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_1050_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NOTTX_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NOTTX_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1050_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1050_4000_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1050_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1050_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1050_4000_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1050_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_1060_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_1060_5500_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_1060_5550_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_1060_BBY_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_1060_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_3D_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_EXCLUSIVE_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_default_Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.RemoteController;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.newremoteTV.presentation.GamePadActivity;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.presentation.ManualActivity;
import com.samsung.newremoteTV.view.controls.CustomFrameLayout;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Owns the sub-controllers it creates and replaces them when layouts are refilled, so fields such
 * as _fullController, _numbersController and _playbackController hold the instances built by the
 * most recent setTabView call.
 */
public class ViewController extends Controller implements IEvents {

    private static final String Beg_html_tags = "        <![CDATA[\n<html>\n <head></head>\n <body style=\"text-align:justify;color:white;background-color:0F1923;\">\n <font  color=\"#FFFFFF\" size=\"2\">";
    private static final String End_html_tags = "    </font>\n </body>\n</html>\n]]>";
    private static Integer GYRO_SEND_INTERVAL = 100;
    private static final String LOG_TAG = "ViewController==";

    /**
     * Views inflated once by setViews. The code stores the result of applyLayoutForModel back into
     * these fields, so they must be read again after a refill rather than cached elsewhere.
     */
    private View _mainMenuView;
    private View _settingsView;
    private View _fullModeTab;
    private View _channelTab;
    private View _naviTab;
    private View _progTab;
    private View _progTab_bdpvr;
    private View _tvRemoteDefaultView;

    /**
     * Alternative playback layouts: BD HTS and AVR models use the first, BD P models the second,
     * and every other model uses _playBackTab.
     */
    private View _playBackTab_bdhts;
    private View _playBackTab_bdp;

    private View _internetTVView;
    private View _browserView;

    private View _tvRemoteView;
    private View _playBackTab;

    private ViewController _ptr;
    /**
     * The dialog from the four-argument buildDialog; building a new one dismisses the old. The
     * delayed runnables read this field 3 s later, so they test whichever dialog is current at
     * that moment.
     */
    private Dialog _dialog;
    /**
     * Created by showConnectionDialog; cancelled on MSG_TV_CONNECT_FAIL and dismissed on
     * MSG_TV_CONNECT_SUCCESS.
     */
    private Dialog _dialogConnecting;
    private Dialog _dialogDisconnecting;

    /**
     * View switches go through indexOfChild, so any view passed in must be one of the children
     * added to this flipper in createViews.
     */
    private ViewFlipper _flipper;
    /**
     * Controllers bound to the current layouts; the refill in the 13314 handler and setTabView
     * replace them with new instances for the new model.
     */
    private MainMenuController _mainMenuController;
    private NaviController _naviController;
    private ChannelController _channelController;
    private ApplicationSettingsController _applicationSettingsController;
    private FullController _fullController;
    private ProgController _progController;
    private PlaybackController _playbackController;
    private InternetTVController _internetTVController;
    private TVRemoteTabController _tvRemoteTabController;
    private BaseToolbarController _baseToolBarController;
    private ContextualMenuController _contextualMenuController;
    private ManualController _manualController;

    private AsyncTask<Integer, Integer, Integer> _gestureTimer;
    private boolean _iststampdown;
    private boolean _iststampleft;
    private boolean _iststampright;
    private boolean _iststampup;

    /**
     * Passed to subscribeController as its "already subscribed" state; while one is false, every
     * call made while the tab-host view is shown subscribes that controller.
     */
    private boolean _isMainMenuSubscribed = false;
    private boolean _isGamePadSubscribed;
    private boolean _isChannelSubscribed;
    private boolean _isNaviSubscribed;
    private boolean _isProgSubscribed;
    private boolean _keyboardSubscribed;
    /**
     * Sent to DeviceDiscoveryActivity as the AUTOCONNECT extra. The back key and a click on the
     * auth-failure dialog clear it; the disconnect dialogs and the default reconnect button set
     * it.
     */
    private boolean _isAutoconnectNeeded;
    private boolean _isSameTypeDevice = false;
    private NumbersController _numbersController;
    private SysKeyboardController _keyboardController;
    /**
     * Set when the demo dialog's button is pressed; from then on the notice is not shown again for
     * this controller's lifetime.
     */
    private boolean DemoPlayNotificationWasShown = false;
    /**
     * Maps device type numbers to layout models, filled once by fillKnownModels. Key -100 is used
     * while not connected, key 0 is the fallback for an unknown type, and key 74 is the fallback
     * for a failed name lookup.
     */
    private Hashtable<Integer, Model> _knownModels = new Hashtable<Integer, Model>();
    private Model _currentModel;
    /**
     * When true, the next main-menu event rebuilds layouts and controllers for the saved device
     * type. The reset events set it and that rebuild clears it.
     */
    private boolean _refillLayouts = true;
    /**
     * Connected TV info, set from outside through set_tvinfo. It is compared by MAC when a device
     * is deleted and passed to GamePadActivity and back to the main menu.
     */
    private TVINFO _tvinfo;
    /**
     * The last tab-change event (13361). The remote-view handlers pass it to
     * prepareForTvRemoteMenu and makeTabBitmaps so the same tab's layout and bitmaps come back.
     */
    private Args<?, ?> currentTabInArgs;
    /**
     * Area list handed to every ApplicationSettingsController built here.
     */
    private final ArrayList<String> AREA;

    private WifiController _wifi_controller;

    SettingsProvider _settingsProvider;

    /**
     * Adds a 120-pixel-wide Spinner at the top-left of the base toolbar holder and lists every
     * known model by its toString, sorted. Choosing an entry broadcasts 13313, resets the current
     * model's layout on the root view, then makes the chosen name the current model.
     */
    private void fillTestSpinner() {
        ViewGroup _holder;
        Spinner s;

        _holder = (ViewGroup) _view.findViewById(R.id.baseToolBar_holder);
        s = new Spinner(_context);

        int pixels = 120;

        s.setLayoutParams(new AbsoluteLayout.LayoutParams(pixels,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));

        _holder.addView(s);

        s.setVisibility(View.VISIBLE);

        ArrayAdapter<CharSequence> adapter;

        adapter = new ArrayAdapter<CharSequence>(_context,
                android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        s.setAdapter(adapter);

        // Hashtable iteration order is unspecified, so the list order comes only from the sort
        // below. Keys -100 and 74 each hold a TV_default_Model, so that model is added twice.
        Iterator<Model> items = _knownModels.values().iterator();

        while (items.hasNext()) {
            Model m = items.next();
            adapter.add(m.toString());
        }

        sortElementsByName(adapter);

        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos,
                    long id) {
                // The old model's layout is reset before _currentModel is replaced, so
                // resetViewForModel works on the model whose layout is actually applied.
                broadcastEvent(new Args<Object, Object>(this, 13313, null));
                _defaultViewLayouter.resetViewForModel(_currentModel, _view);
                _currentModel = getModel(parent.getAdapter().getItem(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sorts in descending case-insensitive order; for example "b", "A", "c" becomes "c", "b", "A".
     * The cast means every item must be a String.
     */
    private void sortElementsByName(ArrayAdapter<CharSequence> adapter) {
        adapter.sort(new Comparator<CharSequence>() {
            @Override
            public int compare(CharSequence s1, CharSequence s2) {
                // reverse because we add elements always on top of list
                return -((String) s1).compareToIgnoreCase((String) s2);
            }
        });
    }

    /**
     * Searches all models linearly, comparing toString ignoring case. The first match in Hashtable
     * iteration order wins, so with duplicate names the choice is arbitrary.
     */
    private Model getModel(String name_) {
        Iterator<Model> items = _knownModels.values().iterator();
        while (items.hasNext()) {
            Model m = items.next();
            if (m.toString().equalsIgnoreCase(name_)) {
                return m;
            }
        }

        // No name matched, so the model under key 74 (TV_default_Model) is returned.
        Model m = _knownModels.get(74);
        return m;
    }

    private Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
    private int lastMemory = 0;

    /**
     * Logs total PSS in megabytes and the change since the previous call, only when WLog allows
     * printing. Debug reports PSS in kilobytes, so 51200 logs "50.0" and, after an earlier 40960,
     * "INC(10.0)".
     */
    public void debugMemoryInfo(String header_str) {
        if (WLog.checkMustLoginPrinting() == false) {
            return;
        }

        WLog.d("SSEO_debugMemoryInfo",
                "----------------------------------------");
        WLog.d("SSEO_debugMemoryInfo", " after" + header_str + "Memory is:");
        Debug.getMemoryInfo(memoryInfo);
        WLog.d("SSEO_debugMemoryInfo",
                Float.toString((float) memoryInfo.getTotalPss() / 1024)
                        + "  INC("
                        + Float.toString((float) (memoryInfo.getTotalPss() - lastMemory) / 1024)
                        + ")");
        // lastMemory starts at 0, so the first call's increment equals the whole total.
        lastMemory = memoryInfo.getTotalPss();
    }

    /**
     * Picks the back action from the displayed flipper child. On the internet-TV view it passes
     * 13336 to event(); on the main menu it disconnects, turns off default-TV connection, zeroes
     * the toolbar and full states and broadcasts 13313. It returns true in every case, including
     * when no branch matched, so back always counts as consumed.
     */
    public boolean onBackKeyDown() {
        if (_flipper.getCurrentView().equals(_internetTVView))
            this.event(new Args<Object, Object>(this, 13336, _internetTVView));
        else if (_flipper.getCurrentView().equals(_mainMenuView)) {
            _isAutoconnectNeeded = false;
            disconnectTV();
            _actionProvider.setConnectToDefaultTV(0);
            _baseToolBarController.set_State(0);
            _fullController.set_State(0);
            broadcastEvent(new Args<Object, Object>(this, 13313, null));
        } else if (_flipper.getCurrentView().equals(_tvRemoteView)) {

            // Closing the numbers input comes first: one back press hides it and a second press
            // returns to the main menu.
            if (_numbersController.is_isInputVisible()) {
                event(new Args<Object, Object>(null, 13351, null));
            } else {
                broadcastEvent(new Args<Object, Object>(this, 13314, null));
            }
        } else if (_flipper.getCurrentView().equals(_settingsView)) {
            // Pending settings are committed before leaving the settings view.
            _settingsProvider.commit();
            broadcastEvent(new Args<Object, Object>(this, 13314, null));
        }
        return true;
    }

    private void disconnectTV() {
        _actionProvider.disconnectTV();
    }

    /**
     * Must run before createViews, which adds the screens to this flipper.
     */
    private void initFlipper() {
        _flipper = (ViewFlipper) _view.findViewById(R.id.details);
    }

    /**
     * Decode options shared by makeTabBitmaps. RGB_565 stores 2 bytes per pixel instead of the 4
     * of ARGB_8888, which halves the memory of those backgrounds.
     */
    BitmapFactory.Options options565 = new BitmapFactory.Options();

    /**
     * Builds everything in a fixed order. The model table comes first because getSelectedModel
     * reads it, and the layouter comes before createViews because createViews applies layouts. The
     * flipper is found before any view is added to it.
     */
    public ViewController(View view, EventProvider eventProvider,
                          IActionProvider actionProvider, ArrayList<String> AREA,
                          GestureProvider gestureprovider, SettingsProvider settingsProvider,
                          Context context)

    {

        super(view, eventProvider, actionProvider, gestureprovider,
                settingsProvider, context);
        options565.inPreferredConfig = Bitmap.Config.RGB_565;

        this.AREA = AREA;
        _settingsProvider = settingsProvider;

        // Must precede getSelectedModel, which returns entries from _knownModels.
        fillKnownModels();

        // Type 0 gives TV_default_Model when not connected and TV_US_Model when connected; see
        // getSelectedModel.
        _currentModel = getSelectedModel(0);

        // A model is filled only when isFilled reports false. When the second TV is supported,
        // fillwithOhterFeature(1) is used instead of fill.
        if (_currentModel.isFilled() == false) {
            if (_actionProvider.isSuport2ndTV()) {
                WLog.d("SSEO_2NDTV", "current model is support 2ndTV !!!");
                _currentModel.fillwithOhterFeature(1);
            } else {
                WLog.d("SSEO_2NDTV", "current model is without 2ndTV !!!");
                _currentModel.fill();
            }
        }

        // add menu
        ((Main) _view.getContext()).openOptionsMenu();

        _contextualMenuController = new ContextualMenuController(_view,
                _eventProvider, _actionProvider, _gestureProvider, _settings);

        _defaultViewLayouter = new DefaultViewLayouter(_eventProvider,
                _actionProvider);

        _ptr = this;
        initFlipper();
        createViews();

        // The root stays hidden until the 13314 handler's posted runnable makes it visible.
        _view.setVisibility(View.INVISIBLE);

        // The Wi-Fi controller is built after createViews and exposed through get_wifi_controller.
        _wifi_controller = new WifiController(_view, _eventProvider,
                _actionProvider, _gestureProvider, _settingsProvider);

        _isTigerMode = false;

        // _fullController is assigned only in setTabView's full-tab branch, so this call relies on
        // the initial model's tab order including that tab.
        _baseToolBarController.set_State(0);
        _fullController.set_State(0);
        _isChannelSubscribed = false;
        _isNaviSubscribed = false;
        _isProgSubscribed = false;

        // Start on the main menu; isDemoNotifyMustBeShown later reads the child displayed before
        // the next switch.
        _flipper.setDisplayedChild(_flipper.indexOfChild(_mainMenuView));

        // BTManager starts activities through _context_, so it is set before BTManager is created.
        _context_ = view.getContext();

        // BTManager's pairingDialog field initializer builds a Dialog from _view's context, so it
        // can only be created after super has set _view.
        mBTManager = new BTManager();
        mDeviceListLoader = new BlueToothSupportListLoader(_context_);

    }

    private Context _context_ = null;

    /**
     * Handles app events in the first switch and remote-control messages in the second, where
     * getMSG maps the integer ID to its enum. A case that returns true ends handling. Cases that
     * break (13328, 13368 and unmatched IDs) go on to the second switch and then to
     * Controller.onEvent, whose result is returned.
     */
    @Override
    public boolean onEvent(Args<?, ?> args) {
        WLog.d(LOG_TAG, "onEvent() Command id is " + args._eventID, false);
        switch (args._eventID) {

            // Full reset to device discovery. A Boolean payload sets whether discovery should
            // autoconnect; layouts are marked for refill, and the toolbar and full controller
            // return to state 0. The title-change TV info is cleared, the hidden menu group is
            // hidden, and discovery is started, which also disconnects the TV.
            case 13313: {
                if (args._data != null && args._data instanceof Boolean) {
                    _isAutoconnectNeeded = (Boolean) args._data;
                }
                _refillLayouts = true;
                _baseToolBarController.set_State(0);
                _fullController.set_State(0);
                ((RemoteController) _actionProvider).set_tvInfo_of_TV_whose_title_changed(null);
                _actionProvider.setAutoconnectNeeded(false);
                System.gc();
                ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                showDeviceDiscoveryActivity();
                _isSameTypeDevice = false;

                // Posted to the looper instead of run now, so set_subcribers runs after this
                // handler has returned.
                new Handler().post(
                        new Runnable() {

                            @Override
                            public void run()
                            {
                                set_subcribers();
                            }

                        });

                return true;
            }

            // Returns to the main menu by queuing three messages: a rebuild runnable, a display
            // runnable, then layout-listener setup 200 ms later. Messages posted from one thread
            // to the same looper run in order, so the rebuild replaces _mainMenuView before the
            // display runnable looks it up in the flipper.
            case 13314: {
                showDialog(false);
                WLog.d(LOG_TAG, "MSG_SHOW_MAIN_MENU isConnect: " + _actionProvider.isConnect());

                // Does nothing unless setAdvancedMemorySave is true.
                prepareForMainMenu();

                ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);

                new Handler().post(new Runnable() {
                    public void run() {
                        // _refillLayouts is tested first, and wasAreaChanged is called only when
                        // it is false. By then a refill has stored a controller in
                        // _applicationSettingsController, since createViews does not store the one
                        // it builds.
                        if (_refillLayouts || _applicationSettingsController.wasAreaChanged()) {
                            _refillLayouts = false;
                            // The reset uses the old model, so views are cleared of the layout
                            // actually applied before the new model is chosen.
                            _defaultViewLayouter.resetViewForModel(
                                    _currentModel, _view);

                            // Picks the model from the saved device's type: while not connected
                            // this gives the -100 model, and a connected but unknown type gives
                            // the key-0 model.
                            _currentModel = getSelectedModel(_actionProvider
                                    .getSavedServerInfo().m_nType);

                            WLog.d("enableTestingModels", "current model is: " + _currentModel.toString());

                            if (_currentModel.isFilled() == false) {
                                if (_actionProvider.isSuport2ndTV()) {
                                    WLog.d("SSEO_2NDTV",
                                            "current model is support 2ndTV !!!");
                                    _currentModel.fillwithOhterFeature(1);
                                } else {
                                    WLog.d("SSEO_2NDTV",
                                            "current model is without 2ndTV !!!");
                                    _currentModel.fill();
                                }
                            }

                            // Each view field takes the return value of applyLayoutForModel, and a
                            // new controller is bound to that view.
                            _mainMenuView = _defaultViewLayouter
                                    .applyLayoutForModel(_currentModel,
                                            _mainMenuView, R.id.main_menu);
                            _mainMenuController = new MainMenuController(
                                    _mainMenuView, _eventProvider,
                                    _actionProvider, _gestureProvider,
                                    _settings,
                                    _currentModel.getGestureBehavior());

                            _settingsView = _defaultViewLayouter
                                    .applyLayoutForModel(_currentModel,
                                            _settingsView, R.id.settings);
                            _applicationSettingsController = new ApplicationSettingsController(
                                    _settingsView, _eventProvider,
                                    _actionProvider, _settingsProvider, AREA,
                                    _gestureProvider);
                            // The area flag is cleared after the new settings controller is built,
                            // so the next 13314 refills only after another area change or a reset
                            // event.
                            _applicationSettingsController
                                    .set_isAreaWasChanged(false);
                            // Rebuilds the tab host and all tab controllers for the new model.
                            setTabView();
                            _isSameTypeDevice = true;
                            // The internet-TV and toolbar controllers keep their instances but are
                            // told the new model.
                            _internetTVController.setCurrentModel(_currentModel);
                            _baseToolBarController.setCurrentModel(_currentModel);

                            Runtime.getRuntime().gc();
                        }
                    }
                });

                new Handler().post(new Runnable() {
                    public void run() {
                        // Read before the flipper switches, so it reflects the view being left;
                        // coming back from settings or the tab host returns true and suppresses
                        // the demo notice.
                        boolean demo_notify_must_be_shown = isDemoNotifyMustBeShown(_flipper
                                .getDisplayedChild());
                        _view.setVisibility(View.VISIBLE);
                        _flipper.setDisplayedChild(_flipper
                                .indexOfChild(_mainMenuView));
                        //controller setup has already been finished here - so subscribe controllers
                        set_subcribers();
                        // show demo notification message
                        if (!_actionProvider.isConnect()
                                && !demo_notify_must_be_shown
                                && _settingsProvider.getShowDemoNotifAgain()
                                && !DemoPlayNotificationWasShown) {

                            // Shown only when not connected, the previous view was neither
                            // settings nor the tab host, the stored preference still allows it,
                            // and its button has not been pressed during this controller's life.
                            demo_notification_show();
                        }
                    }
                });

                // View heights are zero until layout has run, and setOnLayoutListeners reads them;
                // this delay puts that setup after the display switch queued above.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setOnLayoutListeners();
                    }
                }, 200);

                return true;
            }

            // Shows a remote. Radio state 3 selects the internet-TV view and any other state the
            // tab-host view. The internet view shows Main's dialogs; the tab-host view hides them
            // and loads the contextual menu only for BD device types (63 to 73), otherwise hiding
            // the menu group.
            case 13315:
            case 13316: {
                prepareForTvRemoteMenu(currentTabInArgs);
                ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, true);

                if (_baseToolBarController.get_radioState() == 3) {
                    WLog.d(LOG_TAG, "Switching to Tigger");
                } else {
                    WLog.d(LOG_TAG, "Switching to Piglet");
                }

                _flipper.setDisplayedChild(_flipper
                        .indexOfChild(_baseToolBarController.get_radioState() == 3 ? _internetTVView
                                : _tvRemoteView));

                if (_flipper.getCurrentView().equals(_internetTVView)) {
                    ((Main) _view.getContext()).setHiddenMenuTiger();
                    showDialog(true);
                } else {
                    if (isBDdevice(_actionProvider.getSavedServerInfo().m_nType)) {
                        _contextualMenuController.getMenuForSelectedModel(_actionProvider
                                .getSavedServerInfo().m_nType);
                    } else {
                        ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                    }

                    showDialog(false);
                }
                set_subcribers();

                return true;
            }

            // Enters _isTigerMode: the image download interval is decreased, the toolbar is set to
            // state 3 and the internet-TV view is displayed. 13348 is then passed through event();
            // makeTabBitmaps(null) returns without work.
            case 13345: {
                prepareForTvRemoteMenu(null);
                ImageFromWeb.getInstance().decreaseDownloadInterval();
                ((Main) _view.getContext()).setHiddenMenuTiger();
                _isTigerMode = true;
                _baseToolBarController.set_State(3);

                _flipper.setDisplayedChild(_flipper.indexOfChild(_internetTVView));
                event(new Args<Object, Object>(this, 13348, null));
                set_subcribers();
                showDialog(true);

                makeTabBitmaps(null);
                return true;
            }

            // Leaves _isTigerMode: the download interval is increased and radio state 3 is lowered
            // to 2, so a later 13315 picks the tab-host view. The last recorded tab's bitmaps are
            // reloaded.
            case 13344: {
                prepareForTvRemoteMenu(currentTabInArgs);
                ImageFromWeb.getInstance().increaseDownloadInterval();
                ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                _isTigerMode = false;
                if (_baseToolBarController.get_radioState() == 3)
                    _baseToolBarController.set_State(2);
                _flipper.setDisplayedChild(_flipper.indexOfChild(_tvRemoteView));
                set_subcribers();
                showDialog(false);

                makeTabBitmaps(currentTabInArgs);
                return true;
            }

            // Settings: hides Main's dialogs, runs the memory-save preparation and switches
            // through setVisibleView, which also clears the hidden menu.
            case 13327: {
                showDialog(false);
                prepareForSettings();
                setVisibleView(_settingsView);
                return true;
            }

            // Starts ManualActivity with the device list and current model as extras; for putExtra
            // to accept it, Model must be Serializable or Parcelable.
            case 13323:
                Intent i = new Intent(_view.getContext(), ManualActivity.class);
                i.putExtra("com.samsung.newremoteTV.DEVICESLIST",
                        ((RemoteController) _actionProvider).getDeviceList());
                i.putExtra("com.samsung.newremoteTV.MODEL", _currentModel);
                _view.getContext().startActivity(i);
                return true;

            // Unlike the other activity launches this case breaks, so the event also passes
            // through the second switch and Controller.onEvent.
            case 13328:
                Intent game_pad = new Intent(_view.getContext(),
                        GamePadActivity.class);
                game_pad.putExtra("com.samsung.newremoteTV.MODEL", _currentModel);
                game_pad.putExtra("com.samsung.newremoteTV.TVINFO", _tvinfo);
                game_pad.putExtra("com.samsung.newremoteTV.DEVICESLIST",
                        ((RemoteController) _actionProvider).getDeviceList());
                _view.getContext().startActivity(game_pad);
                break;

            // Toolbar and full controller go to state 0; 13315 is rebroadcast to redraw only while
            // a remote view is displayed.
            case 13330:
                _baseToolBarController.set_State(0);
                _fullController.set_State(0);
                if (isTVRemoteMode())
                    broadcastEvent(new Args<Object, Object>(this, 13315, null));
                return true;

            case 13331:
                _baseToolBarController.set_State(1);
                _fullController.set_State(1);
                if (isTVRemoteMode())
                    broadcastEvent(new Args<Object, Object>(this, 13315, null));
                return true;

            // State 3 in _isTigerMode, otherwise 2. 13315 and 13316 reach the same handler, which
            // then picks the view from the radio state just set.
            case 13332:
                _baseToolBarController.set_radioState(_isTigerMode ? 3 : 2);
                _fullController.set_State(_isTigerMode ? 3 : 2);
                if (isTVRemoteMode())
                    broadcastEvent(new Args<Object, Object>(this, _isTigerMode ? 13316 : 13315, null));
                return true;


            // Network-failure dialog. The OK button and a 3-second timeout do the same work: clear
            // the device list, enable default-TV connection and autoconnect, then broadcast 13313.
            // The timeout acts only if the dialog is still showing, so a click within 3 s prevents
            // a second reset.
            case 13334: {
                buildDialog(R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail,
                        R.string.string_Ok, new View.OnClickListener() {

                            public void onClick(View v) {
                                _dialog.cancel();
                                ((RemoteController) _actionProvider).clearDeviceList();
                                _actionProvider.setConnectToDefaultTV(1);
                                _isAutoconnectNeeded = true;
                                broadcastEvent(new Args<Object, Object>(this, 13313, null));
                            }
                        });

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (_dialog.isShowing()) {
                            _dialog.dismiss();
                            ((RemoteController) _actionProvider).clearDeviceList();
                            _actionProvider.setConnectToDefaultTV(1);
                            _isAutoconnectNeeded = true;
                            broadcastEvent(new Args<Object, Object>(this, 13313, null));
                        }
                    }
                }, 3000);
                return true;
            }

            // Returns to the main menu with the stored TVINFO as payload.
            case 13335:
                broadcastEvent(new Args<Object, Object>(this, 13314, _tvinfo));
                return true;

            // Acts like the back key; the makeTabBitmaps(null) call returns without work.
            case 13343: {
                onBackKeyDown();
                makeTabBitmaps(null);
                return true;
            }

            // Combines the 13313 reset with restoring the remote state. Autoconnect and
            // _isTigerMode are cleared, layouts are marked for refill and discovery is started.
            // The last tab's preparation runs, the download interval is increased and that tab's
            // bitmaps are reloaded.
            case 13369: {
                _isAutoconnectNeeded = false;
                _refillLayouts = true;
                _isTigerMode = false;
                _baseToolBarController.set_State(0);
                _fullController.set_State(0);
                ((RemoteController) _actionProvider).set_tvInfo_of_TV_whose_title_changed(null);
                _actionProvider.setAutoconnectNeeded(false);
                System.gc();
                ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                showDeviceDiscoveryActivity();
                _isSameTypeDevice = false;

                new Handler().post(new Runnable() {
                    public void run() {
                        set_subcribers();
                    }
                });

                prepareForTvRemoteMenu(currentTabInArgs);
                ((Main) _view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                ImageFromWeb.getInstance().increaseDownloadInterval();
                _isTigerMode = false;
                showDialog(false);

                makeTabBitmaps(currentTabInArgs);
                return true;
            }

            // Tab change. The payload names the tab ("navi", "full", "channel", "playback" or
            // "prog"); bitmaps are reloaded only when a payload is present, and the args are kept
            // for later restores.
            case 13361:
                prepareForTabChanged(args);

                if (args._data != null) {
                    makeTabBitmaps(args);
                }

                currentTabInArgs = args;
                return true;

            // Shown only while the stored preference asks for it; accepting the terms clears that
            // preference.
            case 13367:
                if (_settings.getShowTermsOfUseAgain())
                    term_of_use_show();
                return true;

            // Reads the phone's Bluetooth address again, schedules a delayed MAC request, then
            // checks the bond state for any TV address already saved.
            case 13363: {
                // init some variable again
                //to try to request BT MAC Address again.
                mBTManager.resetBTAddrOnMobile();
                this.tryRequestBTMacAddrFirstTime();
                mBTManager.onBluetoothEnabled();

                WLog.d(LOG_TAG, "MSG_TRY_REQUEST_BT_ADDR : "
                        + mBTManager._BT_MACADDR_TV_);
                return true;
            }

            // With the TV's Bluetooth address known, checks pairing and records the saved server's
            // name, MAC and Bluetooth MAC in the support-list loader.
            case 13359: {
                mBTManager.onBluetoothEnabled();
                BlueToothSupportTV tv_info_obj = new BlueToothSupportTV(
                        _actionProvider.getSavedServerInfo().m_szName,
                        _actionProvider.getSavedServerInfo().m_szMAC,
                        _actionProvider.getSavedServerInfo().m_szBluetoothMAC);
                mDeviceListLoader.addDevice(tv_info_obj);
                WLog.d(LOG_TAG, "MSG_BT_ADDRESS_EABLED : "
                        + mBTManager._BT_MACADDR_TV_);
                return true;
            }

            // Starts the channel action, then breaks so the event continues to the second switch
            // and Controller.onEvent.
            case 13368:

                _actionProvider.startChannel();
                break;

            default:
                break;
        }

        switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {

            // Turns a device-removed notice into a disconnect broadcast only when the removed
            // device's MAC equals the connected TV's. With no TV info or no payload it returns
            // true and does nothing else.
            case MSG_UPNP_DEVICE_DELETED: {

                boolean isNull = false;

                if (_tvinfo == null) {
                    WLog.d("MSG_UPNP_DEVICE_DELETED",
                            "tvinfo null");
                    isNull = true;
                } else if (args == null) {
                    WLog.d("MSG_UPNP_DEVICE_DELETED",
                            "args null");
                    isNull = true;
                } else if (args._data == null) {
                    WLog.d("MSG_UPNP_DEVICE_DELETED",
                            "args._data == null");
                    isNull = true;
                }

                if (!isNull) {
                    // The payload is cast to TVINFO; a null MAC on the stored TV skips the
                    // comparison.
                    if (_tvinfo.m_szMAC != null
                            && _tvinfo.m_szMAC
                            .equals(((TVINFO) args._data).m_szMAC)) {
                        broadcastEvent(new Args<Object, Object>(
                                this,
                                TvRemoconEventListener.RCEventID.MSG_TV_DISCONNECT.getInt(),
                                null));
                    }
                }
                return true;
            }

            // Same dialog and 3-second timeout as 13334, but with the device-disconnected message.
            case MSG_TV_DISCONNECT: {
                buildDialog(R.string.string_Message_Disconnect, R.string.string_Device_Disconnected,
                        R.string.string_Ok, new View.OnClickListener() {

                            public void onClick(View v) {
                                _dialog.cancel();
                                ((RemoteController) _actionProvider).clearDeviceList();
                                _actionProvider.setConnectToDefaultTV(1);
                                _isAutoconnectNeeded = true;
                                broadcastEvent(new Args<Object, Object>(this, 13313, null));
                            }
                        });

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (_dialog.isShowing()) {
                            _dialog.dismiss();
                            ((RemoteController) _actionProvider).clearDeviceList();
                            _actionProvider.setConnectToDefaultTV(1);
                            _isAutoconnectNeeded = true;
                            broadcastEvent(new Args<Object, Object>(this, 13313, null));
                        }
                    }
                }, 3000);
                return true;
            }
            // Consumed without action so it does not reach Controller.onEvent.
            case MSG_REMOTE_TYPE: {
                return true;
            }

            // Auth failure or denial. Clicking OK disables default-TV connection, turns
            // autoconnect off and opens discovery directly. The 3-second timeout instead disables
            // default-TV connection and broadcasts 13313, leaving _isAutoconnectNeeded as it was.
            case MSG_AUTH_FAIL:
            case MSG_AUTH_DENY: {
                buildDialog(R.string.string_Message_Disconnect, R.string.string_Message_Auth_Fail,
                        R.string.string_Ok, new View.OnClickListener() {

                            public void onClick(View v) {
                                _dialog.cancel();
                                _actionProvider.setConnectToDefaultTV(0);
                                _isAutoconnectNeeded = false;
                                showDeviceDiscoveryActivity();
                            }
                        });

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (_dialog.isShowing()) {
                            _dialog.dismiss();
                            _actionProvider.setConnectToDefaultTV(0);
                            broadcastEvent(new Args<Object, Object>(this, 13313, null));
                        }
                    }
                }, 3000);
                return true;
            }

            // Closes the connecting dialog if there is one and shows the two-argument dialog,
            // whose OK broadcasts 13313.
            case MSG_TV_CONNECT_FAIL: {
                if (_dialogConnecting != null) {
                    _dialogConnecting.cancel();
                    _dialogConnecting.dismiss();
                }
                buildDialog(R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail);
                return true;
            }

            // Dismisses the connecting dialog if it is showing and consumes the message.
            case MSG_TV_CONNECT_SUCCESS: {
                WLog.d("ViewController== double connect", "MSG_TV_CONNECT_SUCCESS came");
                if (_dialogConnecting != null && _dialogConnecting.isShowing())
                    _dialogConnecting.dismiss();
                return true;
            }

            // Four outcomes. If Bluetooth is off, the user is asked to enable it. While fewer than
            // five tries are spent and the TV reports an all-zero address (spaced or colon form),
            // the count rises and the request is sent again. After that an all-zero address is
            // ignored, and any other address resets the count, is saved and triggers 13359.
            case MSG_BT_ADDRESS: {
                WLog.d(LOG_TAG, "MSG_BT_ADDRESS  ");

                if (!mBTManager.isEnabled()) {
                    mBTManager.callActivityToSetEnable();
                } else if (mBTManager.isKeepTryingBTRequest()
                        && (_actionProvider.getServerInfo().m_szBluetoothMAC
                        .equalsIgnoreCase(" 0: 0: 0: 0: 0: 0") || _actionProvider
                        .getServerInfo().m_szBluetoothMAC
                        .equalsIgnoreCase("00:00:00:00:00:00"))) {
                    // Starting from 0, requests go out at counts 1 through 5; at 5,
                    // isKeepTryingBTRequest is false, so a sixth all-zero reply falls to the next
                    // branch and is ignored.
                    mBTManager.increaseTryCount();
                    WLog.d(LOG_TAG, "TV is not Ready Count "
                            + mBTManager.tryCount);

                    _actionProvider.requestBluetoothMAC(mBTManager._BT_MACADDR_MOBILE_);
                } else if (_actionProvider.getServerInfo().m_szBluetoothMAC
                        .equalsIgnoreCase(" 0: 0: 0: 0: 0: 0")
                        || _actionProvider.getServerInfo().m_szBluetoothMAC
                        .equalsIgnoreCase("00:00:00:00:00:00")) {
                    // the TV reports no Bluetooth address; nothing to do
                } else {
                    mBTManager.resetTryCount();
                    // saveTvMac turns spaces into '0', so " 0:1a:2b:3c:4d:5e" from the third
                    // callback parameter becomes "00:1A:2B:3C:4D:5E" after upper-casing. 13359 is
                    // broadcast whatever saveTvMac returns.
                    mBTManager.saveTvMac(((CallBackArgs) args._data)._param3
                            .toUpperCase());
                    WLog.d(LOG_TAG, "(autoconnect)TV BT MAC ADDR : "
                            + mBTManager._BT_MACADDR_TV_);
                    broadcastEvent(new Args<Object, Object>(this, 13359, null));
                }

                return true;
            }

            default:
                break;
        }

        // Anything not consumed above goes to the base class.
        boolean result = super.onEvent(args);

        return result;
    }

    /**
     * Title-less, cancelable dialog. Its button records that the notice was seen and, if the
     * checkbox is ticked, turns the stored show-again preference off. Dismissing with back leaves
     * DemoPlayNotificationWasShown false, so the notice can appear again on a later main-menu
     * return.
     */
    private void demo_notification_show() {
        // This local shadows the _dialog field, so the notice is independent of buildDialog's
        // dialog and of its delayed checks.
        final Dialog _dialog = new Dialog(_view.getContext());
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(R.layout.demo_notification_view, null);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialog.addContentView(layout, param);
        _dialog.setCancelable(true);

        (layout.findViewById(R.id.demo_notification_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (((CheckBox) layout.findViewById(R.id.demo_notification_checkbox)).isChecked())
                    _settingsProvider.setShowDemoNotifAgain(false);
                DemoPlayNotificationWasShown = true;
                _dialog.cancel();
                _dialog.dismiss();
            }
        });

        _dialog.show();
    }

    /**
     * Terms dialog whose accept button starts disabled and is enabled once the text has been
     * scrolled near its end. Accept stores that the terms need not be shown again; decline only
     * closes the dialog.
     */
    private void term_of_use_show() {
        final Dialog _dialog = new Dialog(_view.getContext(), R.style.NewBorderDialogTheme);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(R.layout.terms_of_use_view, null);

        (layout.findViewById(R.id.terms_of_use_scroll)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                final int h = (layout.findViewById(R.id.terms_of_use_text)).getHeight();

                Log.d("zzz", " " + (layout.findViewById(R.id.terms_of_use_scroll)).getScrollY());

                // Enabled during a touch once scrollY exceeds the text height minus 410; for a
                // 2000 px text that means above 1590.
                if ((layout.findViewById(R.id.terms_of_use_scroll)).getScrollY() > h - 410) {
                    (layout.findViewById(R.id.terms_of_use_button_accept)).setEnabled(true);
                }

                // After the finger lifts the view may keep flinging, so a background task polls
                // the position every 100 ms until it stops changing. It succeeds as soon as the
                // position reaches height minus 360, which is 1640 for a 2000 px text. If the view
                // is still at 0, the loop never runs and the result is false.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // wait until the fling stops and enable the accept button if the text was read to the end
                    AsyncTask<Void, Void, Boolean> m_task = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... arg0) {
                            int curr_y = 0;
                            ScrollView scroll = (ScrollView) (layout.findViewById(R.id.terms_of_use_scroll));
                            while (scroll.getScrollY() != curr_y) {
                                curr_y = scroll.getScrollY();
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                if (curr_y >= h - 360) {
                                    return true;
                                }
                            }
                            return false;
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {
                            // onPostExecute runs on the UI thread, so the button can be enabled
                            // here.
                            if (result) {
                                (layout.findViewById(R.id.terms_of_use_button_accept))
                                        .setEnabled(true);
                            }
                        }
                    };
                    m_task.execute();
                }
                // Returning false leaves the touch to the ScrollView, so scrolling still works.
                return false;
            }
        });

        TextView m_tv = (TextView) layout.findViewById(R.id.terms_of_use_text);

        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialog.addContentView(layout, param);
        _dialog.setCancelable(true);

        ((Button) layout.findViewById(R.id.terms_of_use_button_accept)).setEnabled(false);

        (layout.findViewById(R.id.terms_of_use_button_decline)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _dialog.cancel();
                _dialog.dismiss();
            }
        });

        (layout.findViewById(R.id.terms_of_use_button_accept)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _settings.setShowTermsOfUseAgain(false);
                _dialog.cancel();
                _dialog.dismiss();
            }
        });

        _dialog.show();
    }

    /**
     * Shows or hides the two dialogs Main returns for the given flag, skipping either that is
     * null. hide keeps them so a later show can bring them back.
     */
    private void showDialog(boolean showDialog) {
        if (showDialog) {
            if (((Main) _view.getContext()).getDialog(true) != null)
                ((Main) _view.getContext()).getDialog(true).show();
            if (((Main) _view.getContext()).getAlertDialog(true) != null)
                ((Main) _view.getContext()).getAlertDialog(true).show();
        } else {
            if (((Main) _view.getContext()).getDialog(false) != null)
                ((Main) _view.getContext()).getDialog(false).hide();
            if (((Main) _view.getContext()).getAlertDialog(false) != null)
                ((Main) _view.getContext()).getAlertDialog(false).hide();
        }

    }

    /**
     * Clears the hidden menu, switches the flipper and updates gesture subscriptions for the new
     * view.
     */
    private void setVisibleView(View view) {
        ((Main) _view.getContext()).getHiddenMenu().clear();
        _flipper.setDisplayedChild(_flipper.indexOfChild(view));
        set_subcribers();
    }

    /**
     * Created in the constructor before createViews; all layout application and reset goes through
     * it.
     */
    private DefaultViewLayouter _defaultViewLayouter;

    /**
     * Gates the four prepareFor methods; while it is false each of them returns without doing
     * anything.
     */
    private boolean setAdvancedMemorySave = false;

    /**
     * When enabled, clears the tab and settings layouts, reapplies the main-menu layout and
     * rebinds its buttons before the menu is shown.
     */
    private void prepareForMainMenu() {
        if (setAdvancedMemorySave) {
            // memory save
            WLog.d("Memory.Main:", "prepareForMainMenu");
            _defaultViewLayouter.resetViewForModel(_currentModel, _naviTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _fullModeTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _channelTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _settingsView);
            _mainMenuView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _mainMenuView, R.id.main_menu);
            _mainMenuController.setButtonsListeners();
            System.gc();
        }
    }

    /**
     * When enabled, clears every layout, restores the main menu, then reapplies only the layout of
     * the tab named in args._data and rebinds its buttons. With null args it only clears, and the
     * payload must be a String for the casts below.
     */
    private void prepareForTabChanged(Args<?, ?> args) {
        if (setAdvancedMemorySave) {

            WLog.d("Memory.Main:", "prepareForTabChanged");
            _defaultViewLayouter.resetViewForModel(_currentModel, _mainMenuView);
            _defaultViewLayouter.resetViewForModel(_currentModel, _naviTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _fullModeTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _channelTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _progTab_bdpvr);

            _defaultViewLayouter.resetViewForModel(_currentModel, _settingsView);
            View playback;

            // Same class-based choice as setTabView, so both methods work on the same playback
            // view.
            if (_currentModel instanceof BD_HTSModel
                    || _currentModel instanceof BD_AVRModel) {
                playback = _playBackTab_bdhts;
            } else if (_currentModel instanceof BD_PModel
                    || _currentModel instanceof BD_P_3DModel) {
                playback = _playBackTab_bdp;
            } else
                playback = _playBackTab;

            _defaultViewLayouter.resetViewForModel(_currentModel, playback);
            _mainMenuView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _mainMenuView, R.id.main_menu);
            _mainMenuController.setButtonsListeners();
            if (args == null) {
                System.gc();
            } else {

                if (args._data != null && ((String) args._data).equalsIgnoreCase("navi"))
                    _defaultViewLayouter.applyLayoutForModel(_currentModel, _naviTab, R.id.navi_tab);

                if (args._data != null && ((String) args._data).equalsIgnoreCase("full")) {
                    _defaultViewLayouter.applyLayoutForModel(_currentModel, _fullModeTab, R.id.full_mode);
                    _fullController.setButtonsListeners();
                }
                if (args._data != null && ((String) args._data).equalsIgnoreCase("channel")) {
                    _defaultViewLayouter.applyLayoutForModel(_currentModel, _channelTab, R.id.channel_tab);
                    _channelController.setButtonsListeners();
                }
                if (args._data != null && ((String) args._data).equalsIgnoreCase("playback")) {
                    _defaultViewLayouter.applyLayoutForModel(_currentModel, playback, R.id.play_back);
                    _playbackController.setButtonsListeners();
                }
                if (args._data != null && ((String) args._data).equalsIgnoreCase("prog"))
                    _defaultViewLayouter.applyLayoutForModel(_currentModel, _progTab_bdpvr, R.id.prog_tab);

                System.gc();
            }
        }
    }

    /**
     * When enabled, prepares the last recorded tab through prepareForTabChanged; null args only
     * clear the layouts.
     */
    private void prepareForTvRemoteMenu(Args<?, ?> a) {
        if (setAdvancedMemorySave) {
            WLog.d("Memory.Main:", "prepareForTvRemoteMenu");
            prepareForTabChanged(a);
            System.gc();
        }
    }

    /**
     * When enabled, clears the menu and tab layouts and reapplies the settings layout.
     */
    private void prepareForSettings() {
        if (setAdvancedMemorySave) {
            WLog.d("Memory.Main:", "prepareForSettings");
            _defaultViewLayouter.resetViewForModel(_currentModel, _mainMenuView);
            _defaultViewLayouter.resetViewForModel(_currentModel, _naviTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _fullModeTab);
            _defaultViewLayouter.resetViewForModel(_currentModel, _channelTab);
            _settingsView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _settingsView, R.id.settings);
            System.gc();
        }
    }

    /**
     * With a null parent the inflated root is returned unattached, so the caller decides where it
     * goes.
     */
    private View inflateLayout(int id, ViewGroup parent) {

        LayoutInflater mInflater = LayoutInflater.from(_view
                .getContext());
        return mInflater.inflate(id, parent);
    }

    /**
     * Inflates every screen, tab panel and tab-button layout once, unattached. createViews and
     * setTabView then lay them out for the current model.
     */
    private void setViews() {
        _mainMenuView = inflateLayout(R.layout.main_menu, null);
        _settingsView = inflateLayout(R.layout.settings, null);

        _fullModeTab = inflateLayout(R.layout.full_mode, null);
        _channelTab = inflateLayout(R.layout.channelvolume, null);

        _tabLayout1 = inflateLayout(R.layout.tab_button_1_holder, null);
        _naviTab = inflateLayout(R.layout.navi_tab, null);

        _progTab_bdpvr = inflateLayout(R.layout.prog_tab_bdpvr, null);

        _tabLayout2 = inflateLayout(R.layout.tab_button_2_holder, null);
        _tabLayout3 = inflateLayout(R.layout.tab_button_3_holder, null);

        _playBackTab_bdhts = inflateLayout(R.layout.playback_bdhts_tab, null);
        _playBackTab_bdp = inflateLayout(R.layout.playback_bdp_tab, null);
        _playBackTab = inflateLayout(R.layout.playback_tab, null);

        _tabLayout4 = inflateLayout(R.layout.tab_button_4_holder, null);
        _tabLayout5 = inflateLayout(R.layout.tab_button_5_holder, null);

        _tvRemoteView = inflateLayout(R.layout.tv_remote_tabhost, null);
        _internetTVView = inflateLayout(R.layout.internet_tv, null);

    }

    /**
     * Inflates all views, lays out main menu and settings for _currentModel, wraps them in
     * controllers and adds them to the flipper in order: main menu, settings, tab host, internet
     * TV. The toolbar controller binds to baseToolBar_holder, which already sits in the root view.
     */
    private void createViews() {
        setViews();

        _mainMenuView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _mainMenuView, R.id.main_menu);
        _mainMenuController = new MainMenuController((_mainMenuView),
                _eventProvider, _actionProvider, _gestureProvider,
                _settings, _currentModel.getGestureBehavior());
        _flipper.addView(_mainMenuView);

        _settingsView = _defaultViewLayouter.applyLayoutForModel(_currentModel, _settingsView, R.id.settings);
        // This settings controller is not stored; _applicationSettingsController is first assigned
        // by the main-menu refill.
        new ApplicationSettingsController(_settingsView,
                _eventProvider, _actionProvider, _settingsProvider, AREA,
                _gestureProvider);
        _flipper.addView(_settingsView);
        _flipper.addView(_tvRemoteView);

        setTabView();

        _internetTVController = new InternetTVController((_internetTVView),
                _eventProvider, _actionProvider, _gestureProvider,
                _settings, _currentModel);
        _flipper.addView(_internetTVView);

        // region BaseToolbar
        View _baseToolBarView = _view.findViewById(R.id.baseToolBar_holder);
        _baseToolBarController = new BaseToolbarController(_baseToolBarView,
                _eventProvider, _actionProvider, _gestureProvider, _settings);
        _baseToolBarController.setCurrentModel(_currentModel);
    }

    /**
     * Rebuilds the remote tab host for _currentModel. Any previous tab controller is unsubscribed
     * and cleared. Then one loop per tab kind scans the model's tab order and, when that kind is
     * present, lays out its panel, builds its controller and tab button, and stores them in fixed
     * slots: channel 0, full 1, navi 2, prog 3, playback 4.
     */
    private void setTabView() {
        View[] tabs_layout = new View[5];
        TabController[] tab_controller = new TabController[5];

        //if tv_remote_tab_controller exists before - clear all its stuff
        if (_tvRemoteTabController != null)
        {
            _eventProvider.unSubscribe(_tvRemoteTabController);
            _tvRemoteTabController.clearAllTabs();
            _tvRemoteTabController = null;
        }

        // The tab host itself gets the model's layout, with 0 as the id argument; the field takes
        // the returned view.
        _tvRemoteView = _defaultViewLayouter.applyLayoutForModel(_currentModel,
                _tvRemoteView, 0);

        _tvRemoteTabController = new TVRemoteTabController(_tvRemoteView,
                _eventProvider, _actionProvider, _gestureProvider,
                _settings);

        // Each tab controller receives the tab host as holder and its own panel view.
        ViewGroup pigletHolder = (ViewGroup) _tvRemoteView;

        // Separate loops fix the build order (channel, full, navi, playback, prog) regardless of
        // the order in which the model lists its tabs.
        for (Integer tab : _currentModel.get_tab_order()) {
            switch (tab) {

                case Model.TAB_CH_VOL: {
                    View channel = _defaultViewLayouter.applyLayoutForModel(_currentModel, _channelTab,
                            R.id.channel_tab);
                    _channelController = new ChannelController(pigletHolder,
                            channel,
                            _eventProvider, _actionProvider,
                            _gestureProvider, _settings,
                            _currentModel.getGestureBehavior());

                    tab_controller[0] = _channelController;

                    tabs_layout[0] = _defaultViewLayouter.applyLayoutForModel(_currentModel,
                            _tabLayout1, R.id.tab_button_1_holder);
                }
            }
        }

        for (Integer tab : _currentModel.get_tab_order()) {
            switch (tab) {

                case Model.TAB_FULL: {
                    View fullMode = _defaultViewLayouter.applyLayoutForModel(_currentModel, _fullModeTab,
                            R.id.full_mode);
                    // The old numbers controller is unsubscribed and its edit-text listeners
                    // removed before a new one replaces it.
                    if (_numbersController != null) {
                        Log.d("numberscontroller", "numberscontroller nullify");
                        _eventProvider.unSubscribe(_numbersController);
                        _numbersController.deleteEditTextListeners();
                    }

                    _numbersController = new NumbersController(pigletHolder,
                            fullMode,
                            _eventProvider, _actionProvider,
                            _gestureProvider, _settings, _context);
                    // The gesture provider's keyboard controller is rebuilt around the new numbers
                    // controller.
                    _gestureProvider.set_keyboardController(new SysKeyboardController(_view, _eventProvider,
                            _actionProvider, _gestureProvider, _settingsProvider, _numbersController));
                    _fullController = new FullController(
                            pigletHolder,
                            fullMode,
                            _eventProvider, _actionProvider,
                            _gestureProvider, _settings, _currentModel);

                    tab_controller[1] = _fullController;

                    tabs_layout[1] = _defaultViewLayouter.applyLayoutForModel(_currentModel,
                            _tabLayout3, R.id.tab_button_3_holder);
                }
            }
        }

        for (Integer tab : _currentModel.get_tab_order())
            switch (tab) {

                case Model.TAB_NAVIGATION: {
                    View navi = _defaultViewLayouter.applyLayoutForModel(
                            _currentModel, _naviTab, R.id.navi_tab);
                    _naviController = new NaviController(pigletHolder, navi, _eventProvider,
                            _actionProvider, _gestureProvider, _settings,
                            _currentModel.getGestureBehavior());

                    tab_controller[2] = _naviController;
                    tabs_layout[2] = _defaultViewLayouter
                            .applyLayoutForModel(_currentModel, _tabLayout2,
                                    R.id.tab_button_2_holder);
                }
            }

        // Same class-based playback choice as prepareForTabChanged.
        View playback;

        if (_currentModel instanceof BD_HTSModel
                || _currentModel instanceof BD_AVRModel) {
            playback = _playBackTab_bdhts;
        } else if (_currentModel instanceof BD_PModel
                || _currentModel instanceof BD_P_3DModel) {
            playback = _playBackTab_bdp;
        } else
            playback = _playBackTab;

        for (Integer tab : _currentModel.get_tab_order()) {
            switch (tab) {
                case Model.TAB_PLAYBACK: {
                    View playbackTab = _defaultViewLayouter.applyLayoutForModel(_currentModel, playback,
                            R.id.playback_tab);
                    // The previous playback controller is unsubscribed from the event provider
                    // before the new one is built.
                    if (_playbackController != null)
                        _eventProvider.unSubscribe(_playbackController);
                    _playbackController = new PlaybackController(pigletHolder,
                            playbackTab, _eventProvider, _actionProvider,
                            _gestureProvider, _settings);

                    tab_controller[4] = _playbackController;

                    tabs_layout[4] = _defaultViewLayouter.applyLayoutForModel(_currentModel,
                            _tabLayout4, R.id.tab_button_4_holder);
                }
            }
        }

        for (Integer tab : _currentModel.get_tab_order())
            switch (tab) {

                case Model.TAB_PROG: {
                    View prog = _defaultViewLayouter
                            .applyLayoutForModel(_currentModel,
                                    _progTab_bdpvr, R.id.prog_tab);

                    if (_progController != null)
                        _eventProvider.unSubscribe(_progController);

                    _progController = new ProgController(pigletHolder,
                            prog,
                            _eventProvider, _actionProvider,
                            _gestureProvider, _settings,
                            _currentModel.getGestureBehavior());

                    tab_controller[3] = _progController;

                    tabs_layout[3] = _defaultViewLayouter.applyLayoutForModel(_currentModel,
                            _tabLayout5, R.id.tab_button_5_holder);
                }
            }

        // Slots for tab kinds missing from the model's order stay null.
        appendTabs(tabs_layout, tab_controller);

    }

    /**
     * Adds the first get_tab_count entries of the tab order, using each entry as the slot index
     * into both arrays. Every entry must therefore be 0 to 4 and name a slot setTabView filled.
     * For example, order {1, 0, 2} with count 3 appends slots 1, 0 and 2.
     */
    private void appendTabs(View[] tabs_layout, TabController[] tab_controller) {
        int[] tab_oder = _currentModel.get_tab_order();

        for (int i = 0; i < _currentModel.get_tab_count(); i++) {
            _tvRemoteTabController.appendTab(tab_controller[tab_oder[i]],
                    tabs_layout[tab_oder[i]]);
            // Every tab button starts deselected with TAB_COL0R text.
            tabs_layout[tab_oder[i]].setSelected(false);
            ((TextAndButtonView) tabs_layout[tab_oder[i]]).getBottomTextView().setTextColor(_view.getResources().getColor(R.color.TAB_COL0R));
        }

        // The first tab listed in the order starts selected; with order {1, 0, 2}, that is slot
        // 1's button.
        int num_selected = 0;
        tabs_layout[tab_oder[num_selected]].setSelected(true);

    }

    // Hides the search holder buttons while the piglet holder has its full height
    private void setOnLayoutListeners() {

        // Computes a target height once, then on each layout of pigletHolder hides the search
        // holder's buttons when the frame's height equals it and shows them otherwise. For
        // example, root height 1280 and view height 1200 give 1280 − (1200 − 762) / 2 − 38 = 1280
        // − 219 − 38 = 1023, with integer division dropping any half.
        new Handler().post(new Runnable() {
            public void run() {

                final Integer current_layout_height = (_view.getRootView().getHeight()
                        - (((_view.getHeight() - 762)) / 2))
                        - 38;
                CustomFrameLayout customFrameLayout = (CustomFrameLayout) _view
                        .findViewById(R.id.pigletHolder);

                customFrameLayout
                        .setOnLayoutListener(new CustomFrameLayout.OnLayoutListener() {
                            public void onLayout(boolean changed, int l, int t,
                                                 int r, int b) {
                                FrameLayout frameLayout = (FrameLayout) _view
                                        .findViewById(R.id.pigletHolder);

                                // Comparing the Integer with an int unboxes it, so the heights
                                // compare by value.
                                if (current_layout_height == frameLayout
                                        .getHeight()) {
                                    RelativeLayout _searchHolder = (RelativeLayout) _view
                                            .findViewById(R.id.searchHolder);
                                    ((LinearLayout) _searchHolder.findViewById(R.id.holder_button)).setVisibility(
                                            View.INVISIBLE);
                                } else {
                                    RelativeLayout _searchHolder = (RelativeLayout) _view
                                            .findViewById(R.id.searchHolder);
                                    ((LinearLayout) _searchHolder.findViewById(R.id.holder_button)).setVisibility(
                                            View.VISIBLE);
                                }
                            }
                        });
            }

        });

    }

    /**
     * Public so other classes can read the mode. 13345 sets it, 13344 and 13369 clear it, and
     * 13332 uses it to choose radio state 3 or 2.
     */
    public boolean _isTigerMode;

    private View _tabLayout1;
    private View _tabLayout2;
    private View _tabLayout3;
    private View _tabLayout4;
    private View _tabLayout5;

    /**
     * True while either the tab-host or the internet-TV view is displayed; used to rebroadcast the
     * display event only when a remote is on screen.
     */
    private boolean isTVRemoteMode() {
        return _flipper.getDisplayedChild() == _flipper
                .indexOfChild(_tvRemoteView)
                || _flipper.getDisplayedChild() == _flipper
                .indexOfChild(_internetTVView);
    }

    /**
     * Delegates the check to the tab controller only while the tab-host view is shown; any other
     * view returns true.
     */
    public boolean isDoubleTapping() {
        return _flipper.getCurrentView().equals(_tvRemoteView) ?  _tvRemoteTabController.checkDoubleTap() : true;
    }

    /**
     * Clears image downloads, the image cache and the internet-TV parser's tasks, then
     * disconnects. It then launches discovery with the autoconnect flag, the current device list
     * and the default TV MAC from settings.
     */
    private void showDeviceDiscoveryActivity() {
        // clear download tasks and suspend parser
        ImageFromWeb.getInstance().clearDownloadQueue();
        ImageFromWeb.getInstance().clearCache();
        _internetTVController.get_parseScheduler().clearsTasks();

        disconnectTV();
        Intent i = new Intent(_view.getContext(),
                DeviceDiscoveryActivity.class);
        i.putExtra("com.samsung.newremoteTV.AUTOCONNECT", _isAutoconnectNeeded);
        i.putExtra("com.samsung.newremoteTV.DEVICESLIST", ((RemoteController) _actionProvider)
                .getDeviceList());

        // These checks only log what is being passed; the intent is sent either way.
        if (((RemoteController) _actionProvider).getDeviceList() == null) {
            WLog.d("device list", "device list is null");
        } else if (((RemoteController) _actionProvider).getDeviceList()
                .getDevices() == null) {
            WLog.d("device list",
                    "devicelist.mDevices is null when writing to parcel");

        } else {
            WLog.d("device list",
                    "devices number when writing to parcel is "
                            + ((RemoteController) _actionProvider)
                            .getDeviceList().getDevices().size());
        }

        i.putExtra("com.samsung.newremoteTV.TVINFO", _settingsProvider.getDefaultTVMAC());
        _view.getContext().startActivity(i);
    }

    /**
     * Replaces any current _dialog with a title-less one built from dialog_view. A zero title,
     * message or button id leaves that part unset and not made visible by this code, and a zero
     * button id also leaves the listener unset.
     */
    private void buildDialog(int title, int message, int buttonText,
                             View.OnClickListener listener) {
        if (_dialog != null) {
            _dialog.dismiss();
            _dialog = null;
        }

        _dialog = new Dialog(_view.getContext());
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View layout = ((Main) _view.getContext())
                .getLayoutInflater().inflate(R.layout.dialog_view, null);

        if (title != 0) {
            ((TextView) layout.findViewById(R.id.dialog_title))
                    .setText(title);
            layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        }
        if (message != 0) {
            ((TextView) layout.findViewById(R.id.dialog_message))
                    .setText(message);
            layout.findViewById(R.id.dialog_message)
                    .setVisibility(View.VISIBLE);
        }
        if (buttonText != 0) {
            ((Button) layout.findViewById(R.id.dialog_button))
                    .setText(buttonText);
            layout.findViewById(R.id.dialog_button)
                    .setVisibility(View.VISIBLE);
            // A null listener gets a default that sets autoconnect, clears the device list,
            // enables default-TV connection, opens discovery and closes the dialog.
            layout.findViewById(R.id.dialog_button).setOnClickListener(listener != null ? listener : new View.OnClickListener() {
                public void onClick(View view) {
                    WLog.d("Reconnect", "Clicked");
                    _isAutoconnectNeeded = true;
                    ((RemoteController) _actionProvider).clearDeviceList();
                    _actionProvider.setConnectToDefaultTV(1);
                    showDeviceDiscoveryActivity();
                    _dialog.cancel();
                    _dialog.dismiss();
                }
            });
        }

        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialog.addContentView(layout, param);
        _dialog.show();
    }

    /**
     * Updates the gesture subscriptions of the channel, navi and prog controllers against the
     * tab-host view. It runs after each flipper switch so that those controllers are unsubscribed
     * whenever another view is shown.
     */
    private void set_subcribers() {
        subscribeController(_tvRemoteView, _channelController,
                _isChannelSubscribed);
        subscribeController(_tvRemoteView, _naviController, _isNaviSubscribed);
        subscribeController(_tvRemoteView, _progController, _isProgSubscribed);
    }

    /**
     * Subscribes when the given view is displayed, the controller exists and the flag is false.
     * Otherwise it unsubscribes, which also happens for a null controller.
     */
    private void subscribeController(View mode, Controller controller,
                                     boolean isSubcribed) {
        if (_flipper.getDisplayedChild() == _flipper.indexOfChild(mode)
                && controller != null) {
            if (!isSubcribed) {
                _gestureProvider.subscribe(controller);
            }
        } else {
            _gestureProvider.unSubscribe(controller);
        }
    }

    /**
     * The listed types are exactly 63 through 73, the same keys fillKnownModels gives the BD
     * models; for example 64 is true and 74 is false.
     */
    private boolean isBDdevice(int current_model) {

        return (current_model == 64 || current_model == 63 || current_model == 65) /* BDP */
                || (current_model == 72) /* BD AVR */
                || (current_model == 71 || current_model == 73) /* BD PVR */
                || (current_model == 70 || current_model == 69
                || current_model == 68 || current_model == 67 || current_model == 66) /* BD HTS */;
    }

    /**
     * Not connected returns the -100 model whatever the type. Connected returns the model for the
     * type, or the key-0 model for an unknown type such as 62.
     */
    private Model getSelectedModel(int m_nType ) {
        WLog.d(LOG_TAG + " incorrect model", "model type is " + m_nType);

        if (!_actionProvider.isConnect())
            return _knownModels.get(-100);

            // Get general type
        else if (_knownModels.containsKey(m_nType))
            return _knownModels.get(m_nType);
        else {
            WLog.d(LOG_TAG,
                    ">>>>>>>>>>>>>>>>>>>>>>>> Unknown MODEL <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            return _knownModels.get(0);
        }
    }

    /**
     * Each key is a device type number as read from the server info's m_nType. The keys cover 0 to
     * 61, 63 to 74 and -100, with no repeats, so no put overwrites another.
     */
    private void fillKnownModels() {

        _knownModels.put(74, new TV_default_Model());

        _knownModels.put(0, new TV_US_Model());

        _knownModels.put(1, new TV_US_EXCLUSIVE_Model());
        _knownModels.put(2, new TV_US_3D_Model());
        _knownModels.put(7, new TV_EU_Model());
        _knownModels.put(5, new TV_EU_3D_Model());
        _knownModels.put(6, new TV_EU_SRS_Model());
        _knownModels.put(9, new TV_ITALY_Model());
        _knownModels.put(8, new TV_ITALY_3D_Model());
        _knownModels.put(11, new TV_BRAZIL_Model());
        _knownModels.put(10, new TV_BRAZIL_3D_Model());
        _knownModels.put(19, new TV_TAIWAN_Model());
        _knownModels.put(18, new TV_TAIWAN_3D_Model());
        _knownModels.put(13, new TV_READY_Model());
        _knownModels.put(12, new TV_READY_3D_Model());
        _knownModels.put(15, new TV_READY_NOTTX_Model());
        _knownModels.put(14, new TV_READY_NOTTX_3D_Model());
        _knownModels.put(20, new TV_US_1180_Model());
        _knownModels.put(21, new TV_US_1060_BBY_Model());
        _knownModels.put(22, new TV_US_1060_3D_Model());
        _knownModels.put(24, new TV_US_1060_5550_Model());
        _knownModels.put(25, new TV_US_1060_5500_Model());
        _knownModels.put(23, new TV_US_1060_Model());

        _knownModels.put(4, new TV_KO_Model());
        _knownModels.put(3, new TV_KO_3D_Model());
        _knownModels.put(27, new TV_KO_1060_3D_Model());
        _knownModels.put(26, new TV_KO_1180_Model());
        _knownModels.put(28, new TV_KO_1060_Model());
        _knownModels.put(29, new TV_KO_1060_5550_Model());
        _knownModels.put(30, new TV_KO_1060_5500_630_Model());
        _knownModels.put(31, new TV_EU_1180_Model());
        _knownModels.put(32, new TV_EU_1060_Model());
        _knownModels.put(33, new TV_EU_1050_3D_Model());
        _knownModels.put(34, new TV_EU_1050_Model());
        _knownModels.put(35, new TV_EU_1050_5000_Model());
        _knownModels.put(36, new TV_ITALY_1180_Model());
        _knownModels.put(37, new TV_ITALY_1060_Model());
        _knownModels.put(38, new TV_ITALY_1050_3D_Model());
        _knownModels.put(39, new TV_ITALY_1050_Model());
        _knownModels.put(40, new TV_BRA_1180_Model());
        _knownModels.put(41, new TV_BRA_1060_Model());
        _knownModels.put(42, new TV_BRA_1050_5500_Model());
        _knownModels.put(43, new TV_BRA_1050_5000_Model());

        // China models
        _knownModels.put(17, new TV_CHINA_Model());
        _knownModels.put(16, new TV_CHINA_3D_Model());
        _knownModels.put(55, new TV_CHINA_1060_Model());
        _knownModels.put(57, new TV_CHINA_1050_Model());
        _knownModels.put(56, new TV_CHINA_1050_3D_Model());
        _knownModels.put(54, new TV_CHINA_1180_Model());

        // Taiwan models
        _knownModels.put(58, new TV_TAIWAN_1060_Model());
        _knownModels.put(59, new TV_TAIWAN_1050_3D_Model());
        _knownModels.put(60, new TV_TAIWAN_1050_Model());
        _knownModels.put(61, new TV_TAIWAN_1050_4000_Model());

        // Ready models
        _knownModels.put(44, new TV_READY_1180_Model());
        _knownModels.put(45, new TV_READY_1060_Model());
        _knownModels.put(46, new TV_READY_1050_3D_Model());
        _knownModels.put(47, new TV_READY_1050_Model());
        _knownModels.put(48, new TV_READY_1050_5010_Model());
        _knownModels.put(49, new TV_READY_NO_TTX_1180_Model());
        _knownModels.put(50, new TV_READY_NO_TTX_1060_Model());
        _knownModels.put(51, new TV_READY_NO_TTX_1050_3D_Model());
        _knownModels.put(52, new TV_READY_NO_TTX_1050_Model());
        _knownModels.put(53, new TV_READY_NO_TTX_1050_4000_Model());

        // BD models
        _knownModels.put(64, new BD_PModel());
        _knownModels.put(63, new BD_P_3DModel());
        _knownModels.put(65, new BD_P_5300_Model());
        _knownModels.put(72, new BD_AVRModel());
        // BD-HTS models
        _knownModels.put(70, new BD_HTS_2_1_Model());
        _knownModels.put(69, new BD_HTS_5_1_Model());
        _knownModels.put(68, new BD_HTS_2_1_3D_Model());
        _knownModels.put(67, new BD_HTS_5_1_3D_Model());
        _knownModels.put(66, new BD_HTS_7_1_3D_Model());
        // BD-PVR models
        _knownModels.put(71, new BD_PVRModel());
        _knownModels.put(73, new BD_PVR_SMARTModel());

        // model used while not connected
        _knownModels.put(-100, new TV_default_Model());

    }

    public WifiController get_wifi_controller() {
        return _wifi_controller;
    }

    public TVINFO get_tvinfo() {
        return _tvinfo;
    }

    public void set_tvinfo(TVINFO _tvinfo) {
        this._tvinfo = _tvinfo;
    }

    private BTManager mBTManager;

    private BlueToothSupportListLoader mDeviceListLoader;

    /**
     * Holds the phone's and TV's Bluetooth addresses and the retry count for asking the TV for its
     * address. Without a default adapter the constructor leaves the phone address null, and
     * isEnabled returns false.
     */
    class BTManager {
        private BluetoothAdapter mBTAdapter;
        private BluetoothDevice mBTDevice_TV = null;

        String _BT_MACADDR_MOBILE_;
        String _BT_MACADDR_TV_ ;
        /**
         * Delay in milliseconds before the request sent by tryRequestBTMacAddrFirstTime.
         */
        final Integer _BTMAC_REQ_SLEEP_ = 1000;

        /**
         * isKeepTryingBTRequest allows requests while tryCount is below this value.
         */
        final int tryMaxNumber = 5;
        int tryCount;

        /**
         * Request code sent with ACTION_REQUEST_ENABLE; the activity result comes back under it.
         */
        final int BT_ENABLE_REQUEST_CODE = 7584;

        /**
         * Created with the BTManager and reused; _pairingDialogCreated records whether its content
         * has been added.
         */
        final Dialog pairingDialog = new Dialog(_view.getContext(), R.style.NewBorderDialogTheme);
        private boolean _pairingDialogCreated = false;

        public BTManager()
        {
            mBTAdapter = BluetoothAdapter.getDefaultAdapter();
            if(mBTAdapter != null)
            {
                WLog.d(LOG_TAG, "BTManager Created (Succeed)");
                tryCount = 0;
                resetBTAddrOnMobile();

            }
            else
            {
                WLog.d(LOG_TAG, "BTManager Created (Failed)");
            }
        }

        public boolean isEnabled() {
            return mBTAdapter != null && mBTAdapter.isEnabled();
        }

        /**
         * Asks the system to enable Bluetooth through the hosting activity, so _context_ must be
         * an Activity for the cast.
         */
        public void callActivityToSetEnable() {
            WLog.d(LOG_TAG, "callActivityToSetEnable");
            if (mBTAdapter != null && !mBTAdapter.isEnabled()) {
                ((Activity) _context_).startActivityForResult(new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE), BT_ENABLE_REQUEST_CODE);
            }
        }

        /**
         * The first call adds the title-less content and shows the dialog; later calls only show
         * it again, because requestWindowFeature is allowed only before content is added. Yes
         * opens Bluetooth settings; No cancels the dialog.
         */
        private void showPairingDialog() {
            if (_pairingDialogCreated) {
                if (!pairingDialog.isShowing()) pairingDialog.show();
            } else {
                _pairingDialogCreated = true;
                if (!pairingDialog.isShowing()) {
                    pairingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    final View layout = ((Main) _view.getContext())
                            .getLayoutInflater().inflate(R.layout.pairing_dialog, null);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView tv = (TextView) layout.findViewById(R.id.bluetooth_dialog_message);
                    tv.setText(R.string.pairing_dialog_message);

                    Button b = (Button) layout.findViewById(R.id.bluetooth_dialog_button1);
                    b.setText(R.string.yes);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // hide keeps the dialog for reuse while the user is in Bluetooth
                            // settings.
                            pairingDialog.hide();
                            _context_.startActivity(new Intent(
                                    Settings.ACTION_BLUETOOTH_SETTINGS));
                        }
                    });

                    b = (Button) layout.findViewById(R.id.bluetooth_dialog_button2);
                    b.setText(R.string.no);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pairingDialog.cancel();
                        }
                    });

                    pairingDialog.addContentView(layout, param);
                    pairingDialog.show();
                }
            }
        }

        public void invokeAPIrequestBTMAC() {

        }

        public boolean isKeepTryingBTRequest() {
            return tryCount < tryMaxNumber;
        }

        public int increaseTryCount() {
            return ++tryCount;
        }

        public int resetTryCount() {
            return (tryCount = 0);
        }

        /**
         * Replaces spaces with '0' and validates the result. checkBluetoothAddress accepts only
         * upper-case "XX:XX:XX:XX:XX:XX", which is why the caller upper-cases first. A valid
         * address is bound to a BluetoothDevice for bond checks; after an invalid one,
         * mBTDevice_TV keeps its earlier value.
         */
        private boolean saveTvMac(String mac_address_tv) {
            boolean result = false;

            _BT_MACADDR_TV_ = mac_address_tv
                    .replace(' ', '0');
            if (BluetoothAdapter.checkBluetoothAddress(_BT_MACADDR_TV_) == false) {
                WLog.w(LOG_TAG, "saveTvMac (invalid)" + _BT_MACADDR_TV_);
                result = false;
            } else {
                WLog.i(LOG_TAG, "saveTvMac (valid)" + _BT_MACADDR_TV_);
                mBTDevice_TV = mBTAdapter.getRemoteDevice(_BT_MACADDR_TV_);
                result = true;
            }

            return result;
        }

        /**
         * Reads the phone's address only while the adapter is on; otherwise it stores the colon
         * all-zero form. Always returns true.
         */
        private boolean resetBTAddrOnMobile() {
            if (mBTAdapter != null && mBTAdapter.isEnabled()) {
                _BT_MACADDR_MOBILE_ = mBTAdapter.getAddress();
            } else {
                _BT_MACADDR_MOBILE_ = "00:00:00:00:00:00";
            }

            return true;
        }

        /**
         * Acts only when a TV address is saved, is not the spaced all-zero form, and a device has
         * been bound. An unbonded TV brings up the pairing dialog; the bonding and bonded states
         * are only logged.
         */
        public void onBluetoothEnabled() {

            if (_BT_MACADDR_TV_ == null) {
                WLog.d("BT", "null");
            } else {
                WLog.d("BT", _BT_MACADDR_TV_);
            }

            if (_BT_MACADDR_TV_ != null
                    && !_BT_MACADDR_TV_.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0")
                    && mBTDevice_TV != null) {
                switch (mBTDevice_TV.getBondState()) {
                    case BluetoothDevice.BOND_NONE: {
                        WLog.d(LOG_TAG, "triggerTVPowerOn BondState (BOND_NONE)");
                        showPairingDialog();
                        break;
                    }
                    case BluetoothDevice.BOND_BONDING: {
                        WLog.d(LOG_TAG, "triggerTVPowerOn BondState (BOND_BONDING)");
                        break;
                    }
                    case BluetoothDevice.BOND_BONDED: {
                        WLog.d(LOG_TAG, "triggerTVPowerOn BondState (BOND_BONDED)");
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends the MAC request from an AsyncTask background thread after sleeping 1000 ms, so the
     * caller is not blocked; an interrupt skips the request. Returns true without waiting for the
     * result.
     */
    public boolean tryRequestBTMacAddrFirstTime() {
        WLog.d(LOG_TAG, "Moblie BT MAC ADDR : " + mBTManager._BT_MACADDR_MOBILE_);
        AsyncTask<Integer, Integer, Integer> _requestMAC = new AsyncTask<Integer, Integer, Integer>()
        {
            @Override
            protected Integer doInBackground(Integer... sleepTime)
            {
                try
                {
                    WLog.d(LOG_TAG, " RequestBluetoothMAC befor sleep : " + sleepTime[0].toString());
                    Thread.sleep(sleepTime[0]);
                    WLog.d(LOG_TAG, " RequestBluetoothMAC after sleep : " + sleepTime[0].toString());
                    _actionProvider.requestBluetoothMAC(mBTManager._BT_MACADDR_MOBILE_);
                }
                catch (InterruptedException e)
                {
                    Log.d(LOG_TAG, "InterruptedException");
                }
                return null;
            }
        };
        _requestMAC.execute(mBTManager._BTMAC_REQ_SLEEP_);
        return true;
    }

    // Checks the view at the given flipper index before showing the demo notification
    private boolean isDemoNotifyMustBeShown(int index_) {
        // The caller shows the demo notice only when this returns false, that is, when the child
        // at index_ is neither the settings view nor the tab-host view.
        boolean ret = false;

        if (_flipper.getChildAt(index_).equals(_settingsView)
                || _flipper.getChildAt(index_).equals(_tvRemoteView)) {
            ret = true;
        }

        return ret;
    }

    /**
     * The last decoded tab backgrounds, replaced on each makeTabBitmaps call for the full tab.
     */
    Bitmap navi_bg, full_bg, play_bg, dot_bg, play_bg_d_tv;

    // Reloads the tab background bitmaps when the full-mode tab is shown
    void makeTabBitmaps(Args<?, ?> a) {
        // Acts only when args is non-null and its payload equals "full" ignoring case. Each
        // background is decoded only if its ImageView exists in the current hierarchy. A null
        // payload's NullPointerException or a non-String payload's ClassCastException is caught as
        // a RuntimeException, and an OutOfMemoryError while decoding is caught and logged.
        if (a != null) {
            try {
                if (((String) a._data).equalsIgnoreCase("full")) {
                    if (_view.findViewById(R.id.full_mode_bg) != null) {
                        // main_bg is decoded with default options; the other three backgrounds use
                        // the RGB_565 options.
                        full_bg = BitmapFactory.decodeResource(
                                _view.getResources(), R.drawable.main_bg);
                        ((ImageView) _view.findViewById(R.id.full_mode_bg)).setImageBitmap(full_bg);
                    }

                    if (_view.findViewById(R.id.play_back) != null) {
                        play_bg = BitmapFactory.decodeResource(
                                _view.getResources(), R.drawable.panel_meca,
                                options565);
                        ((ImageView) _view.findViewById(R.id.play_back)).setImageBitmap(play_bg);
                    }

                    if (_view.findViewById(R.id.play_back_d_tv) != null) {
                        play_bg_d_tv = BitmapFactory.decodeResource(
                                _view.getResources(), R.drawable.panel_meca_02,
                                options565);
                        ((ImageView) _view.findViewById(R.id.play_back_d_tv)).setImageBitmap(play_bg_d_tv);
                    }

                    if (_view.findViewById(R.id.panel_navi_bg) != null) {
                        navi_bg = BitmapFactory.decodeResource(
                                _view.getResources(), R.drawable.panel_navi,
                                options565);
                        ((ImageView) _view.findViewById(R.id.panel_navi_bg)).setImageBitmap(navi_bg);
                    }
                }
                System.gc();

            } catch (OutOfMemoryError e) {
                WLog.d("BITMAPS", "Out of memory error happed");

            } catch (RuntimeException e) {
                WLog.e("BITMAPS", "RuntimeException error happed");

            }
        }

    }

    /**
     * Builds and shows the connecting dialog with title, message and progress indicator but no
     * button. Connect success dismisses it and connect failure cancels it.
     */
    public void showConnectionDialog() {
        _dialogConnecting = new Dialog(_view.getContext());
        _dialogConnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(R.layout.dialog_view, null);

        ((TextView) layout.findViewById(R.id.dialog_title)).setText(R.string.string_Message_Connecting);
        layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.dialog_message)).setText(R.string.string_Message_Select_Allow);
        layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialogConnecting.addContentView(layout, param);

        _dialogConnecting.show();

    }

    /**
     * Separate from the four-argument version: it uses _dialogDisconnecting and always shows
     * title, message and an OK button. OK broadcasts 13313 before closing the dialog.
     */
    public void buildDialog(int title, int message) {

        _dialogDisconnecting = new Dialog(_view.getContext());
        _dialogDisconnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(R.layout.dialog_view, null);


        ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
        layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
        layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);

        ((Button) layout.findViewById(R.id.dialog_button)).setText(R.string.string_Ok);
        layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);

        layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                broadcastEvent(new Args<Object, Object>(this, 13313, null));

                _dialogDisconnecting.cancel();
                _dialogDisconnecting.dismiss();
            }
        });

        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialogDisconnecting.addContentView(layout, param);
        _dialogDisconnecting.show();


    }

    /**
     * Forwards to the internet-TV controller created in createViews.
     */
    public void onTvConnectSuccess() {
        this._internetTVController.onTvConnectSuccess();
    }

    /**
     * Sets the same state on the toolbar and the full controller, as the 13330 and 13331 handlers
     * do.
     */
    public void setToUpdateRadioState(int state) {
        _baseToolBarController.set_State(state);
        _fullController.set_State(state);
    }

}
