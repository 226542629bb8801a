/*
 * Drives the remote's number pad and its on-screen text input panel. Number buttons raise an event
 * through the event provider. The panel's EditText sends typed text, Enter and keyboard-done
 * actions to the action provider, either as data or as the remote command stored on the enter
 * button. Public flags set from outside choose whether text goes one character at a time or as the
 * whole string. A background thread started in the constructor works with the key listener through
 * a shared lock to track backspace presses, and deleteEditTextListeners detaches the watcher and
 * interrupts that thread. Voice input launches speech recognition and shows the results in a
 * dialog, and the chosen result is appended to the field.
 */
package com.samsung.newremoteTV.model.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.newremoteTV.view.controls.FadingButton;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.ArrayList;

public class NumbersController extends Controller implements
		VoiceRecognizer, IEvents {
    private static final String LOG_TAG = "NumbersController";
    /**
     * Request code passed to startActivityForResult when launching speech recognition.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
    /**
     * Upper bound on recognition candidates requested, so the results dialog lists at most seven
     * choices.
     */
    private static final int MAX_RESULTS = 7;
    /**
     * Interval in milliseconds between the backspace thread's checks of _delCount; a delete counts
     * as finished once a full interval passes with no newer DEL press.
     */
    private static final long DELAY_FOR_CHECKING_BACKSPACE_CHANGED = 300L;
    private Button _enterBtn;
    private Button _returnBtn;
    private Button _upBtn;
    private Button _downBtn;
    private Button _exitBtn;
    private View _ttxView;
    /**
     * When true, a keyboard done/enter action sends sendKeyInputEnd; when false, it sends the
     * enter button's remote command after 200 ms.
     */
    private boolean _isDoneKeyCondition = false;
    private View _main_container;
    private RelativeLayout _searchHolder;
    private EditText _editSearchText;
    private Button _btnSearchCancel;
    private Button _btnVoiceSearch;
    /**
     * Set by the key listener on each DEL event and cleared by the backspace thread, by
     * setDelPressed, and on show/hide of the edit view.
     */
    private boolean _isDelPressed = false;
    /**
     * Pending DEL key-downs. The key listener on the UI thread raises it, and the backspace thread
     * lowers it by one per 300 ms wait.
     */
    private int _delCount = 0;
    /**
     * Text length captured in beforeTextChanged, so onTextChanged can tell an empty-to-empty
     * change apart from a real edit.
     */
    private int _STRING_LENGTH_BEFORE;
    /**
     * Raised by hideEditView before it clears the text, so that clearing is not forwarded as data
     * in full-string mode.
     */
    private boolean _isHidingEditView = false;
    private boolean _isInputVisible = false;
    /**
     * Static instance count across all controllers, raised in the constructor and lowered in
     * finalize, used only for logging.
     */
    private static int counter = 0;
    private static String _LOG_ = " fffffssss";
    private Thread _backspaceThread;

    public NumbersController(ViewGroup mainViewContainer, View view, EventProvider eventProvider,
                             IActionProvider actionProvider, GestureProvider gestureprovider,
                             SettingsProvider settingsProvider, Context mContext) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider,
              mContext);
        // The search panel is looked up in the outer container, while number buttons are looked up
        // in _view inside defineNumberOnClickListener.
        _main_container = mainViewContainer;

        _STRING_LENGTH_BEFORE = 0;
        _keyboard_sync = false;
        _searchHolder = (RelativeLayout) _main_container
                        .findViewById(R.id.searchHolder);
        _editSearchText = (EditText) _searchHolder.findViewById(R.id.edit_text);
        _btnSearchCancel = (Button) _searchHolder
                           .findViewById(R.id.edit_text_cancel_btn);
        _btnVoiceSearch = (Button) _searchHolder.findViewById(R.id.edit_voice_btn);
        // The listeners read _enterBtn only when a key or editor action arrives, so installing
        // them before _enterBtn is assigned below is fine.
        setEditTextListeners();

        _editSearchText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Wires nine number holders in rows 1–3 plus the middle cell of row 4 to the shared
        // clickListener; ids not found in _view are skipped.
        defineNumberOnClickListener(R.id.numbers_tab_numbers_1_1_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_1_2_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_1_3_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_2_1_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_2_2_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_2_3_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_3_1_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_3_2_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_3_3_holder);
        defineNumberOnClickListener(R.id.numbers_tab_numbers_4_2_holder);

        _enterBtn = (Button) _searchHolder.findViewById(R.id.keyboard_enter);
        _enterBtn.setOnClickListener(button_listener);
        counter++;
        WLog.d("NumbersController", " created. Number of instances : " + counter);
        // _sleepBackspaceObject is a field initializer, so it already exists when this thread
        // starts and first locks on it.
        _backspaceThread = new Thread(getRunnable());
        _backspaceThread.setName("background_backspaceThread");
        _backspaceThread.start();
    }

    /**
     * Always returns true, whatever flag is passed.
     */
    public boolean set_isDonKeyCondition(Boolean flag) {
        _isDoneKeyCondition = flag;
        return true;
    }

    public boolean get_isDonKeyCondition() {
        return _isDoneKeyCondition;
    }

    public boolean is_isInputVisible() {
        return _isInputVisible;
    }

    public EditText get_editSearchText() {
        return _editSearchText;
    }

    public RelativeLayout get_searchHolder() {
        return _searchHolder;
    }

    /**
     * Builds the backspace worker. It first waits with no timeout until the first DEL key-down
     * notifies the lock. It then waits 300 ms at a time. When _delCount is 1 it clears
     * _isDelPressed, resets the count and waits again with no timeout. Otherwise it decrements the
     * count. Example: three quick DEL presses leave the count at 3, so the flag clears after about
     * three waits, near 900 ms, unless more presses arrive. An interrupt during any wait ends the
     * thread.
     */
    private Runnable getRunnable () {
        return new Runnable() {

			public void run() {

				WLog.d("NumbersController"+ _LOG_, "++++++THREAD WAS RUN++++++", false);

				try {
					synchronized (_sleepBackspaceObject) {
                        WLog.d("NumbersController"+_LOG_, "++++++THREAD WAS Stopped++++++", false);;
                        _sleepBackspaceObject.wait();
                    }
				} catch (InterruptedException e1) {
					return;
				}

				while (true) {
					WLog.d("NumbersController"+_LOG_, "++++++wait run++++++ "+_delCount, false);
					 try {
						 synchronized (_sleepBackspaceObject) {
	                            // A notifyAll from the key listener ends this wait early, so a new
	                            // press triggers an immediate recheck rather than a full 300 ms
	                            // delay.
	                            _sleepBackspaceObject.wait(DELAY_FOR_CHECKING_BACKSPACE_CHANGED);
							}
					} catch (InterruptedException e1) {
						return;
					}
					WLog.d("NumbersController"+_LOG_, "++++++run++++++ "+_delCount, false);
					if (_delCount == 1) {;
						_isDelPressed = false;
						WLog.d("NumbersController"+_LOG_, "++++++THREAD WAS STOPPED++++++ "+_delCount, false);;
						_delCount = 0;
						try {
							synchronized (_sleepBackspaceObject) {
	                            _sleepBackspaceObject.wait();
							}
                        } catch (InterruptedException e) {
                            return;
                        }
					} else {
						WLog.d("NumbersController"+_LOG_, "++++++continue++++++ "+_delCount, false);;
						_delCount--;
					}
				}
			}
		};
    }

    @Override
    protected void finalize() throws Throwable {
        counter--;
        WLog.d("NumbersController", " deleted. Number of instances : " + counter);
        super.finalize();
    }

    /**
     * Shared by every number button and raises event 13354 with the clicked view as the payload.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            _eventProvider.event(new Args<>(null, 13354, v));
        }
    };

    public void showTTXView(boolean isTTX) {
        // Does nothing while _ttxView is null.
        if (_ttxView != null) {
            _ttxView.setVisibility(isTTX ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Lock and wait/notify monitor shared by the key listener and the backspace thread.
     */
    private final Object _sleepBackspaceObject = new Object();

    private void setEditTextListeners() {
        _editSearchText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Each key event starts by clearing the flag, so only a DEL event leaves it set.
                _isDelPressed = false;
                if (event.getKeyCode()==KeyEvent.KEYCODE_DEL) {
                	WLog.d("NumbersController1 "+_LOG_, "KEYCODE_DEL "+_delCount+"  "+event.getAction());
                	_isDelPressed = true;
                    // Only key-down is counted, so a single press with its up event raises
                    // _delCount once.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    	WLog.d("NumbersController1 "+_LOG_, "KEYCODE_DEL+ACTION_DOWN");
                    	_delCount++;
                        synchronized (_sleepBackspaceObject) {
                        	_sleepBackspaceObject.notifyAll();
                        }
                    }
                }
                // Enter from a hardware or soft key is consumed here and sends the enter button's
                // tagged remote command; its first part is cast to REMOCONCODE and its second to
                // Integer.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    WLog.d(LOG_TAG, "SendRemoconEnter");
                    _actionProvider.sendRemocon(
                            (REMOCONCODE) ((Command) _enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(),
                            (Integer) ((Command) _enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand());
                    return true;
                } else {
                    WLog.d("NumbersController1", "random key pressed; _isDelPressed = " + _isDelPressed 
                    		+ "; event.getKeyCode(): " + event.getKeyCode() + " event.getAction(): "
                    		+ event.getAction() + " event.isTracking(): " + event.isTracking());
                    // Returning false lets the EditText handle every other key itself, including
                    // DEL.
                    return false;
                }

            }
        });
        _editSearchText.setOnEditorActionListener( new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                WLog.d(LOG_TAG + " ", "============================================");
                // Done, Next, Send and Go actions, plus a raw Enter key event, are all treated as
                // submitting input.
                if ((actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_ACTION_NEXT)
                        || (actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_GO)
                        || ((event != null)
                            && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if (_isDoneKeyCondition) {
                    	WLog.d(LOG_TAG, "sendKeyInputEnd");
                        _actionProvider.sendKeyInputEnd();
                    } else {
                    	// The Handler binds to the calling thread's looper, so the delayed send
                    	// runs back on the UI thread 200 ms later.
                    	Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								WLog.d(LOG_TAG, "SendRemoconAction");
		                        _actionProvider.sendRemocon((REMOCONCODE) ((Command) _enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(),(Integer) ((Command) _enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand());
							}
						}, 200);
                    }
                    WLog.d(LOG_TAG + " ", "send: +++++++++++++++++++++++++++++++");
                    // The soft keyboard is hidden for both submit branches before the action is
                    // consumed.
                    InputMethodManager imm = (InputMethodManager) _view.getContext().getSystemService(
                                                 Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                        _editSearchText.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        _textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Called before onTextChanged for the same edit, so _STRING_LENGTH_BEFORE holds
                // the old length when the change is handled.
                WLog.d(LOG_TAG, "NumbersController beforeTextChanged:" + s + "(" + s.length() + ")");
                _STRING_LENGTH_BEFORE = s.length();
            }

            @Override
            @SuppressLint("NewApi")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	if (s != null) {
            		WLog.d(LOG_TAG, "NumbersController onTextChanged:" + s + "(" + s.length() + ")");
            		// The sync flag suppresses exactly one change and then resets, so text set
            		// programmatically is not echoed back.
            		if (_keyboard_sync) {
                        _keyboard_sync = false;
                    } else {
                        // Character mode wins over full-string mode. It sends only the last
                        // character, and only when the edit inserted something (count > 0);
                        // deletions send nothing.
                        if (_keyboard_char) {
                            if (s.length() > 0 && count > 0) {
                                WLog.d(LOG_TAG, "sendData char");
                                _actionProvider.sendData(Character.toString(s.charAt (s.length() - 1)));
                            }
                        }
                        else if (_keyboard_fullstring) {
                        	WLog.d(LOG_TAG, "sendData _keyboard_fullstring");
                        	// Example: with the field empty before and after, both lengths are 0,
                        	// so nothing is sent. Going from "ab" to "a" sends "a" as a full
                        	// string.
                        	if ((s.length() == 0) && (_STRING_LENGTH_BEFORE == 0)) {
                                WLog.d(LOG_TAG + _LOG_, "skip initially");
                            } else if (!_isHidingEditView) {
                            	WLog.d(LOG_TAG + _LOG_, "sendData");
                                _actionProvider.sendData(s.toString());
                            }
                        }
                    }
            	}
            }
        };
        _editSearchText.addTextChangedListener(_textWatcher);
    }
    TextWatcher    _textWatcher;
    /**
     * Set from outside this class; together with _keyboard_char, it chooses how onTextChanged
     * forwards text.
     */
    public boolean _keyboard_fullstring;
    public boolean _keyboard_char;
    public boolean _keyboard_sync;

    /**
     * Besides detaching the watcher, interrupting the thread makes its current wait throw
     * InterruptedException, and the thread then returns.
     */
    public void deleteEditTextListeners() {
        _editSearchText.removeTextChangedListener(_textWatcher);
        _backspaceThread.interrupt();
    }

    @SuppressLint("NewApi")
    private void createEditView(boolean bVoice) {

        // Listeners are reinstalled on every call, which replaces any earlier ones on the same
        // buttons.
        _btnVoiceSearch.setBackgroundResource(R.drawable.btn_voice_search_action);
        _btnVoiceSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceRecognitionActivity();
            }
        });

        _btnSearchCancel.setBackgroundResource(R.drawable.btn_cancel_search_action);
        _btnSearchCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel raises event 13351 with no payload through this controller's own event
                // method, then clears the delete flag.
                NumbersController.this.event(new Args(null,13351,null));
                setDelPressed(false);
            }
        });

        // The voice button shows only when the caller asks for it and the SDK level is at least 8;
        // otherwise it is removed from layout.
        if ((Build.VERSION.SDK_INT >= 8) && (bVoice))
            _btnVoiceSearch.setVisibility(View.VISIBLE);
        else
            _btnVoiceSearch.setVisibility(View.GONE);
    }

    @Override
    public boolean onEvent(Args<?, ?> args) {
        // Event 13315 is consumed with no action, 13337 hides the TTX view, and any other id
        // returns false.
        switch (args._eventID) {
            case 13315:
                return true;
            case 13337:
                showTTXView(false);
                return true;
        }
        return false;
    }


    public void hideEditView() {
        setDelPressed(false);
        // Set before setText("") so the watcher's full-string path skips sending the cleared text.
        _isHidingEditView = true;
        // When the panel is already hidden, nothing is cleared and _isInputVisible is left
        // unchanged.
        if (_searchHolder.getVisibility() == View.VISIBLE) {
            _editSearchText.setText("");
            _searchHolder.setVisibility(View.GONE);
            _isInputVisible = false;
        }
    }

    public void showEditView(boolean singleLine, boolean focusable) {
        setDelPressed(false);
        _isHidingEditView = false;
        createEditView(true);
        _searchHolder.setVisibility(View.VISIBLE);
        _editSearchText.setSingleLine(singleLine);
        _editSearchText.setFocusable(focusable);
        // Full text input uses an opaque black background behind the panel.
        _searchHolder.findViewById(R.id.searchHolderBckGnd).setBackgroundColor(Color.rgb(0, 0, 0));
        _searchHolder.setClickable(false);
        _isInputVisible = true;
    }

	
    /**
     * Number-entry variant: the voice button is hidden, the field is single-line and not
     * focusable, and the background color is 0, which is fully transparent. Unlike showEditView,
     * it does not touch _isInputVisible or _isHidingEditView.
     */
    public void showNumberEditView() {
        createEditView(false);
        _editSearchText.setSingleLine(true);
        _editSearchText.setFocusable(false);
        _searchHolder.findViewById(R.id.searchHolderBckGnd).setBackgroundColor(Color.alpha(0));
        _searchHolder.setVisibility(View.VISIBLE);
    }

    public void appendNumberToEdit(String text) {
        // Appending goes through the TextWatcher like any other edit, so the text may be forwarded
        // according to the current keyboard mode.
        _editSearchText.append(text);
    }

    /** Fire an intent to start the voice recognition activity. */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(
            RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Voice Input");
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS,
                        MAX_RESULTS);
        // The view's context must be the Main activity, or this cast throws ClassCastException.
        // The controller is handed to Main via set_ptr before the activity is launched.
        Main m = (Main) _view.getContext();
        m.set_ptr(this);
        ((Activity) _view.getContext()).startActivityForResult(intent,
                VOICE_RECOGNITION_REQUEST_CODE);
    }

    /** Handle the results from the voice recognition activity. */
    @Override
    public void processResults(Intent intent) {
        // Collect the candidate strings the recognition engine returned
        ArrayList<CharSequence> matches = intent
                                          .getCharSequenceArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // The candidates are copied into an array because the dialog API takes CharSequence[], and
        // the final array is captured by the click listener below.
        final CharSequence[] chrseq = new CharSequence[matches.size()];
        for (int i = 0; i < matches.size(); i++)
            chrseq[i] = (CharSequence) matches.get(i);

        AlertDialog.Builder builder = new AlertDialog.Builder(_view.getContext());
        builder.setTitle("Recognition results");

        // A checked item of -1 means no entry starts selected. Picking one appends it to the
        // field, closes the dialog and asks for the soft keyboard with flag 1 (SHOW_IMPLICIT).
        builder.setSingleChoiceItems(chrseq, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                _editSearchText.append(chrseq[item]);
                dialog.cancel();
                InputMethodManager inputManager = (InputMethodManager)_view.getContext().getSystemService(
                                                      Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(_editSearchText, 1);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    protected void defineNumberOnClickListener (int id) {
        // The lookup uses _view, not the search panel; a missing id or an unhandled view type
        // leaves the view with no listener.
        View localButton = _view.findViewById(id);
        if (localButton != null) {
            if (localButton instanceof Button) {
                ((Button) localButton).setOnClickListener(clickListener);
            } else {

                if (localButton instanceof TextAndButtonView) {
                    localButton = ((TextAndButtonView)localButton).getButton();
                    localButton.setOnClickListener(clickListener);
                } else
                if (localButton instanceof FadingButton) {
                    localButton = ((FadingButton)localButton).getButton();
                    localButton.setOnClickListener(clickListener);
                } else
                if (localButton instanceof BtnWithTwoStateView) {
                    // A two-state view gets the listener on both buttons. The code reaches the
                    // second button by going from the first button back to its parent.
                    localButton = ((BtnWithTwoStateView)localButton).get_firstBtn();
                    localButton.setOnClickListener(clickListener);
                    localButton = (BtnWithTwoStateView)localButton.getParent();
                    localButton = ((BtnWithTwoStateView)localButton).get_secondBtn();
                    localButton.setOnClickListener(clickListener);
                }
            }
        }
    }

    public void setDelPressed(boolean isDelPressed) {
        _isDelPressed = isDelPressed;
    }

    public boolean isDelPressed() {
        return _isDelPressed;
    }

    /**
     * Handles only the keyboard_enter button: it hides the soft keyboard, then sends the enter
     * button's tagged remote command right away, without the editor path's 200 ms delay.
     */
    OnClickListener button_listener = new OnClickListener() {
        @Override
        public void onClick (View v) {
            switch (v.getId()) {
                case R.id.keyboard_enter: {
                    WLog.d(LOG_TAG, "keyboard_enter");
                    InputMethodManager imm = (InputMethodManager) _view.getContext().getSystemService(
                                                 Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                        _editSearchText.getWindowToken(), 0);
                    _actionProvider.sendRemocon((REMOCONCODE) ((Command) _enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(),(Integer) ((Command) _enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand());
                }
                break;
                default:
                    break;
            }

        }
    };






    // Voice recon.
    public boolean _voiceInputFlag;
}
