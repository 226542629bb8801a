/*
 * Coordinates two soft keyboards for the remote UI. The tigger box is whichever EditText a screen
 * passes in, and the piglet box is the search box owned by NumbersController. onEvent records the
 * current page, opens or closes either keyboard, and decodes the TV's keyboard status bits into an
 * input type and line mode. For a status message the piglet keyboard is shown through callKeyboard
 * 550 ms later, and that delayed step reads the shared flags and page at that moment, so later
 * events can cancel or reshape it. Visibility flags record what this class has shown, and the
 * close methods hide a keyboard only while its flag is set.
 */
package com.samsung.newremoteTV.model.controllers;

import android.app.Service;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class SysKeyboardController extends Controller implements IEvents{

	/**
	 * Page identifiers stored in _currentpage. Only REMOTETV and INTERNETTV change keyboard
	 * behaviour later; the rest are just recorded.
	 */
	private static final int REMOTETV = 0;
	private static final int INTERNETTV = 1;
	private static final int MAINMENU = 2;
	private static final int DISCOVERYMENU = 3;
	private static final int MANUAL = 4;
	private static final int ABOUT_APPLICATION = 5;
	private static final int SUPPORTED_MODELS = 6;
	private static final int BRIEF_DESCRIPTION = 7;
	private static final int SETTINGS = 8;
	private static final int GAME_PAD = 9;
	private static final int KEYBOARD= 10;
	private static final int GESTURE_REMOTE=11;

	/**
	 * Set to 3 (DISCOVERYMENU) in the constructor. The delayed piglet step proceeds only while
	 * this is REMOTETV, so a page change before the 550 ms delay ends suppresses it.
	 */
	private int _currentpage;
	private static final String LOG_TAG = "SysKeaboard";
	private EditText tiggerEditText, pigletEditText;
	/**
	 * The "needed" flags hold a request that is still wanted. The "Visible" flags mean this class
	 * called showSoftInput and has not hidden that keyboard since. The "canceled" flag makes a
	 * pending delayed show give up.
	 */
	private boolean _isTigerKeyboardneeded = false,
	_isPigletKeyboardneeded  = false,
	_isPigletKeyboardcanceled = false,
	_isTigerKeyboardVisible = false,
	_isPigletKeyboardVisible = false;
	/**
	 * At most one delayed show is kept; a new task is created only once the previous one is no
	 * longer RUNNING.
	 */
	private AsyncTask<Integer, Object, Object> _showingPigletKeyboardAsync;
	private AsyncTask<Integer, Integer, Integer> _delay;
	protected AsyncTask<Integer, Integer, Integer> _sleepAsyncTask;
	private InputMethodManager _input;
	private NumbersController _numController;
	private boolean _bkgClick;
	private boolean _isSecondClick;
	/**
	 * Static, so it counts live instances across the process. It is incremented in the constructor
	 * and decremented in finalize, and is used only in the log lines.
	 */
	private static int counter =0;
	private int _savedInputType;
	private boolean _isSingleLine;

	protected IActionProvider _actionProvider;


	public SysKeyboardController(View view, EventProvider eventProvider, IActionProvider actionProvider,
			GestureProvider gestureProvider, SettingsProvider settings, NumbersController numbersController) {
		super(view, eventProvider, actionProvider, gestureProvider,settings);

		this._actionProvider = actionProvider;
		// Every show and hide call goes through this InputMethodManager, taken from the view's
		// context.
		_input =(InputMethodManager) _view.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
		_currentpage=3;
		_numController = numbersController;
		counter++;
		WLog.d(LOG_TAG,"Syskey created. Number of instances : "+counter);
		// The piglet box is fixed for this controller's lifetime, whereas the tigger box is
		// replaced on each accepted request.
		pigletEditText = _numController.get_editSearchText();


	}

	/**
	 * finalize runs only when the garbage collector reclaims the object, so the logged instance
	 * count can lag behind real usage.
	 */
	@Override
	protected void finalize() throws Throwable {

		counter--;
		_numController = null;
		WLog.d(LOG_TAG,"Syskey deleted. Number of instances : "+counter);
		super.finalize();
	}

	@Override
	public boolean onEvent(Args<?, ?> args) {

		// Cases ending in return stop here. Cases ending in break go on to the second switch with
		// the same id, and an id that matches nothing there is passed to the base controller.
		switch (args._eventID) {
		case 13313:

			WLog.d(LOG_TAG, "Keyboard is hidden");
			_currentpage = DISCOVERYMENU;
			closePigletKeyboard();
			closeTiggerKeyboard();


			break;
		case 13314:
			_currentpage = MAINMENU;
			closePigletKeyboard();
			closeTiggerKeyboard();
			break;
		case 13315:

			WLog.d(LOG_TAG, "MSG_SHOW_TVREMOTE_MENU");
			// Already on REMOTETV: returning early skips the second switch and the base
			// controller.
			if(_currentpage==REMOTETV)
				return true;

			_currentpage = REMOTETV;

			break;

		// Shows the tigger keyboard only if a box was requested earlier and that request is still
		// marked as needed.
		case 13316:

			WLog.d(LOG_TAG, "MSG_SHOW_INTERNETTV_MENU");
			_currentpage = INTERNETTV;
			showTiggerKeyboard();
			break;

		case 13323:

			closeTiggerKeyboard();
			closePigletKeyboard();
			_currentpage = MANUAL;
			break;

		case 13324:

			closeTiggerKeyboard();
			closePigletKeyboard();
			_currentpage = ABOUT_APPLICATION;
			break;
		case 13325:

			closeTiggerKeyboard();
			closePigletKeyboard();
			_currentpage = SUPPORTED_MODELS;
			break;

		case 13327:

			closeTiggerKeyboard();
			closePigletKeyboard();
			_currentpage = SETTINGS;

			break;

		case 13328:

			closeTiggerKeyboard();
			closePigletKeyboard();
			_currentpage = GAME_PAD;

			break;
		// Only records the KEYBOARD page and leaves both keyboards alone. Because this page is not
		// REMOTETV, a delayed piglet show still sleeping will skip.
		case 13329:

			_currentpage = KEYBOARD;

			break;
		case 13344:

			WLog.d(LOG_TAG, "MSG_PIGLET_RADIO_BUTTON_PRESSED");
			_currentpage = REMOTETV;
			closeTiggerKeyboard();
			closePigletKeyboard();

			break;
		// Clearing the piglet request makes showPigletKeyboard refuse later. The last tigger box
		// is then reused, and requestTiggerKeyboard ignores it if it is null or hidden.
		case 13345:

			WLog.d(LOG_TAG, "MSG_TIGER_RADIO_BUTTON_PRESSED");
			_isPigletKeyboardneeded = false;
			_currentpage = INTERNETTV;
			closePigletKeyboard();
			requestTiggerKeyboard(tiggerEditText);

			break;

		case 13351:

			_isPigletKeyboardneeded = false;
			closePigletKeyboard();
			return true;

		// args._data must be the EditText to use as the tigger box; any other type fails the cast
		// with ClassCastException.
		case 13352:

			requestTiggerKeyboard((EditText)args._data);

			return true;

		case 13353:

			WLog.d(LOG_TAG, "RELEASE_KEYBOARD came");
			closeTiggerKeyboard();
			return true;

		// args._data must be a View whose id belongs to a BtnWithTwoStateView inside this
		// controller's view.
		case 13354:
			WLog.d(LOG_TAG, "NUMBER_KEYBOARD came");
			View v = (View) args._data;
			number_click(v, 0);
			return true;

		case 13366:

			WLog.d(LOG_TAG, "MSG_MAIN_ON_STOP");
			closeTiggerKeyboard();
			return true;

		default:
			break;
		}

		// The second switch maps the raw id to a named message.
		switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {

		case MSG_TV_STATUS_REMOCON:
		// Hides both keyboards and the edit view, clears the flags and sets the canceled flag, so
		// a delayed piglet show still in flight does nothing.
		case MSG_TV_DISCONNECT:

			WLog.d(LOG_TAG, "REMOCON came");
			_numController.hideEditView();

			if(tiggerEditText != null && _isTigerKeyboardVisible)
				_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);

			if(pigletEditText != null && _isPigletKeyboardVisible)
				_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);

			_isPigletKeyboardVisible = false;
			_isTigerKeyboardVisible = false;
			_isTigerKeyboardneeded = false;
			_isPigletKeyboardcanceled = true;

			return true;

		case MSG_KEYBOARD_SYNC:

			// _param3 carries the text held on the TV side.
			WLog.d(LOG_TAG, "Keyboard SYNC "+((CallBackArgs) args._data)._param3);

			// On the INTERNETTV page the text is not mirrored; only the piglet request is dropped.
			if(_currentpage == INTERNETTV){

				_isPigletKeyboardneeded = false;
			}
			else{

				// Copies the TV text into the piglet box only when it differs and delete is not
				// being pressed, setting _keyboard_sync before the text changes. Example: the box
				// holds "ab" and the TV sends "abc", so the text becomes "abc" with the cursor at
				// 3.
				if(pigletEditText != null && pigletEditText.getText().toString().compareTo(((CallBackArgs) args._data)._param3) != 0 && !_numController.isDelPressed()){

					WLog.d(LOG_TAG, "fffffssss");
					_numController._keyboard_sync = true;

					pigletEditText.setText(((CallBackArgs) args._data)._param3);
					pigletEditText.setSelection(((CallBackArgs) args._data)._param3.length());
				}


				// Re-shows only if a delayed show was scheduled earlier and has finished; while it
				// is still sleeping, the delayed step does the showing. The flag 1 is the value of
				// SHOW_IMPLICIT.
				if(pigletEditText != null && _isPigletKeyboardneeded && _showingPigletKeyboardAsync!=null && _showingPigletKeyboardAsync.getStatus() != AsyncTask.Status.RUNNING){
					_input.showSoftInput(pigletEditText, 1);
					_isPigletKeyboardVisible = true;
				}
			}

			return true;

		case MSG_METADATA_RECEIVE:

			WLog.d(LOG_TAG, "METADATE_RECEIVE");

			if(tiggerEditText != null && _isTigerKeyboardVisible)
				_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
			_isTigerKeyboardVisible = false;
			_isTigerKeyboardneeded = false;
			return true;

		case MSG_TV_STATUS_KEYBOARD:

			WLog.d(LOG_TAG, "MSG_TV_STATUS_KEYBOARD");
			_numController._voiceInputFlag = true;
			// _param1 is a bitmask tested bit by bit below.
			int keyboard_status = ((CallBackArgs)args._data)._param1;


			// Bit 12 alone sets or clears NumbersController's DonKey condition, on every status
			// message.
			if((keyboard_status & (1<<12)) > 0){

				WLog.d(LOG_TAG, "set_isDonKeyCondition true");
				_numController.set_isDonKeyCondition(true);

			}
			else{
				
				WLog.d(LOG_TAG, "set_isDonKeyCondition false");
				_numController.set_isDonKeyCondition(false);
			}

			// Bit 8 suppresses any keyboard request and also leaves the fullstring and char flags
			// untouched.
			if((keyboard_status & (1<<8)) > 0){
				// no keyboard is shown for this state
			}

			else{
				// Each matching check overwrites _savedInputType and _isSingleLine, so the last
				// match wins. Status 0x42 (bits 1 and 6) first sets multiline text, then
				// single-line number. Later callKeyboard calls only refresh flags while the first
				// delayed show sleeps, and that show reads the final values. With none of these
				// bits set, no keyboard is requested.
				if((keyboard_status & (1<<0)) > 0 || (keyboard_status & (1<<9)) > 0 || (keyboard_status & (1<<10)) > 0 || (keyboard_status & (1<<11)) > 0 || (keyboard_status & (1<<4)) > 0){

					WLog.d(LOG_TAG, "Single line came");

					_savedInputType = InputType.TYPE_CLASS_TEXT;
					_isSingleLine = true;
					callKeyboard(pigletEditText, _isSingleLine);
				}
				if((keyboard_status & (1<<1)) > 0){//MULTILINE flag

					WLog.d(LOG_TAG, "Multiline came");
					_savedInputType = InputType.TYPE_CLASS_TEXT;
					
					_isSingleLine = false;
					callKeyboard(pigletEditText, _isSingleLine);
				}
				if((keyboard_status & (1<<6)) > 0){//number flag

					WLog.d(LOG_TAG, "Numberbox came");
					_savedInputType = InputType.TYPE_CLASS_NUMBER;
					_isSingleLine = true;
					callKeyboard(pigletEditText, _isSingleLine);
				}
				if((keyboard_status & (1<<2)) > 0){//password flag

					WLog.d(LOG_TAG, "Passwordbox came");
					_savedInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
					_isSingleLine = true;
					callKeyboard(pigletEditText, _isSingleLine);
				}
				WLog.d("numberscontroller",""+keyboard_status);
				// Bit 4 both selects single-line text above and turns on full-string mode; bit 3
				// sets char mode only.
				_numController._keyboard_fullstring = (keyboard_status & (1<<4)) > 0;//flag fullstring
				_numController._keyboard_char = (keyboard_status & (1<<3)) > 0;
			}

			return true;

		default:
			return super.onEvent(args);
		}
	}

	/**
	 * A null or hidden box is ignored and the previous tigger box stays. The piglet keyboard is
	 * closed before showing so both are not up at once.
	 */
	private void requestTiggerKeyboard(EditText editBox){

		if(editBox==null||!editBox.isShown())
			return;

		tiggerEditText = editBox;
		WLog.d(LOG_TAG, "REQUEST FOR KEYBOARD has come for ID : "+ tiggerEditText.toString());
		_isTigerKeyboardneeded = true;
		closePigletKeyboard();
		showTiggerKeyboard();

	}

	/**
	 * Shows the piglet edit view and soft keyboard when it is needed and the TV is connected
	 */
	private void showPigletKeyboard(){

		// Gives up if the request was cleared meanwhile (by 13345, 13351 or a sync on INTERNETTV)
		// or the TV is not connected.
		if(_isPigletKeyboardneeded && pigletEditText != null && _actionProvider.isConnect()){

			WLog.d(LOG_TAG,"_isPigletKeyboardneeded is true");
			requestFocusForView(pigletEditText);
			_numController.showEditView(_isSingleLine, true);
			_input.showSoftInput(pigletEditText, InputMethodManager.SHOW_IMPLICIT);
			requestFocusForViewViaPost(pigletEditText);
			_isPigletKeyboardVisible = true;
		}

	}

	/**
	 * Forces single-line input and a Done action on every show, overriding whatever the box had
	 * set.
	 */
	private void showTiggerKeyboard(){

		if(_isTigerKeyboardneeded && tiggerEditText != null){

			WLog.d(LOG_TAG, "Showing tigger keyboard. Edittext ID : "+tiggerEditText.toString());
			tiggerEditText.setSingleLine();
			tiggerEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
			requestFocusForView(tiggerEditText);
			_input.showSoftInput(tiggerEditText, InputMethodManager.SHOW_IMPLICIT);
			_isTigerKeyboardVisible = true;
			requestFocusForViewViaPost(tiggerEditText);
		}
	}

	/**
	 * Hides only a keyboard this class marked visible, and hides NumbersController's edit view
	 * along with it.
	 */
	private void closePigletKeyboard(){

		if(_isPigletKeyboardVisible && pigletEditText != null){

			_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
			_numController.hideEditView();
			_isPigletKeyboardVisible = false;
		}
	}

	private void closeTiggerKeyboard(){

		if(_isTigerKeyboardVisible && tiggerEditText != null){

			WLog.d(LOG_TAG, "Closing tigger keyboard. Edittext ID : "+tiggerEditText.toString());
			_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
			_isTigerKeyboardVisible = false;


		}
	}

	/**
	 * Make view focusable in touch mode and request focus
	 */
	private void requestFocusForView(View view){

		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	/**
	 * Request focus of view after a short delay
	 */
	private void requestFocusForViewViaPost(final View view){

		// Repeats the focus request 100 ms later from the view's message queue, after the calls
		// made in the current pass.
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				view.requestFocus();

			}
		}, 100);
	}

	private void number_click( View _o, int mode )
	{
		// While the TV is not connected the click is dropped.
		if ( _actionProvider.isConnect()  )
		{
			WLog.d("TabController", java.lang.Integer.toString(_o.getId()));
			sendCommand( _o.getId() );

		}

	}

	/**
	 * Marks the request needed and clears cancel even when a task is already running. The task
	 * sleeps 550 ms off the UI thread. Then, on the UI thread, it checks page REMOTETV, a box and
	 * no cancel, applies the input type saved at that moment, closes the tigger keyboard and calls
	 * showPigletKeyboard, which re-checks the request and the connection.
	 */
	private void callKeyboard(final EditText editText, boolean singleline){

		_isPigletKeyboardneeded  = true;
		_isPigletKeyboardcanceled = false;

		if(_showingPigletKeyboardAsync==null || _showingPigletKeyboardAsync.getStatus() != AsyncTask.Status.RUNNING){
			_showingPigletKeyboardAsync = new AsyncTask<Integer, Object, Object>() {

				@Override
				protected Object doInBackground(Integer... integer) {
					try {
						Thread.sleep(550);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					return null;

				}
				@Override
				protected void onPostExecute(Object values) {
					if(_currentpage == REMOTETV && editText!=null && !_isPigletKeyboardcanceled){
						editText.setInputType(_savedInputType);
						closeTiggerKeyboard();
						showPigletKeyboard();
					}
				}

			};
			_showingPigletKeyboardAsync.execute(550);
		}
	}

	/**
	 * -1 means no button. The view must be a BtnWithTwoStateView; without a Command tag,
	 * REMOCON_INVALID with type 0 is sent. 200 is passed as the long delay.
	 */
	private void sendCommand( int what ) 
	{   
		if( what!=-1 ){

			REMOCONCODE code = REMOCONCODE.REMOCON_INVALID;
			Integer code_type = 0;
			int longdelay=200;

			View btn = _view.findViewById(what);
			Command cmd = (Command)((BtnWithTwoStateView)btn).getBtnTag(R.id.tag_KEY_1);

			if(cmd!=null){

				code = (REMOCONCODE)cmd.get_firstCommand();
				code_type = (Integer) cmd.get_secondCommand();
			}

			_actionProvider.sendRemocon(code, code_type, longdelay);


		}
	}

	/**
	 * Returns this class's own visibility flag, not the input method's actual state.
	 */
	public boolean is_isPigletKeyboardVisible() {

		return _isPigletKeyboardVisible;
	}

}
