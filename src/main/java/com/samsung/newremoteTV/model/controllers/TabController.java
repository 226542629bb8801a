/*
 * Wires the buttons of a tab's view to remote-control commands and to click-driven animations. A
 * plain click is delayed 400 ms on an AsyncTask, and a second click inside that window suppresses
 * the send. Otherwise do_click calls sendCommand with the Command that getCommandPar finds in the
 * button's R.id.tag_KEY_1 tag. Buttons registered for continuous sending hand press-and-hold
 * handling to ContinuouslySending instead. sendCommand keeps previousRemoconType between calls, so
 * a press sent with type 2 is followed by a type-3 release on the next non-auto send rather than
 * by a normal key.
 */
package com.samsung.newremoteTV.model.controllers;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;

import com.samsung.newremoteTV.AnimationData;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ContinuouslySending;
import com.samsung.newremoteTV.doteAnimation.TileAnimation;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.newremoteTV.view.controls.ChannelFadeButton;
import com.samsung.newremoteTV.view.controls.ChildKey;
import com.samsung.newremoteTV.view.controls.FadingButton;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.samsung.newremoteTV.view.controls.TxtImgButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TabController extends Controller implements IEvents, TabHost.TabContentFactory {

    private static final String LOG_TAG = "TabController";
    /**
     * _isAuto starts true, and do_click sets it back to true after each delayed click. sendCommand
     * only sends auto (type 2) commands while it is true.
     */
    protected boolean _isButtonPressed, _isAuto;
    protected ViewGroup _main_container;
    /**
     * Set when a click arrives while the 400 ms delay task is still running. do_click reads it to
     * skip the send and then clears it.
     */
    private boolean _isSecondClick;
    /**
     * The pending delayed-click task is shared by every button wired through
     * defineOnClickListener, so a click on any of them during the delay counts as the second
     * click.
     */
    private AsyncTask<Integer, Integer, Integer> _delay;
    /**
     * One instance is shared by all buttons wired in defineButtonContinuouslySendingListener.
     */
    private ContinuouslySending _continuouslySending;
    /**
     * Holds the second command of the last send: 2 after an auto send, which makes the next
     * non-auto send a release only, and 0 after a normal send.
     */
    private int previousRemoconType = 0;

    public TabController(ViewGroup main_container, View view, EventProvider events, IActionProvider actionProvider,
                         GestureProvider gestureprovider, SettingsProvider settings) {
        super(view, events, actionProvider, gestureprovider, settings);
        _main_container = main_container;
        _isAuto = true;
        _isButtonPressed = false;
        _continuouslySending = new ContinuouslySending(this._actionProvider);
    }


    @Override
    public View createTabContent(String tag) {
        return null;
    }

    protected void defineOnClickListener(int oktag) {
        Button button = new Button(_view.getContext());
        if (this._view.findViewById(oktag) != null) {

            // Wrapper views expose their inner Button, and the listener goes on that inner button,
            // so its id is what do_click later passes to sendCommand.
            if (this._view.findViewById(oktag) instanceof Button) {
                button = (Button) this._view.findViewById(oktag);

            } else if (this._view.findViewById(oktag) instanceof TextAndButtonView) {
                button = ((TextAndButtonView) this._view.findViewById(oktag)).getButton();

            } else if (this._view.findViewById(oktag) instanceof FadingButton) {
                button = ((FadingButton) this._view.findViewById(oktag)).getButton();

            } else if (this._view.findViewById(oktag) instanceof TxtImgButton) {
                button = ((TxtImgButton) this._view.findViewById(oktag)).getButton();

            }

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {

                    // A click that arrives while the previous delay is still RUNNING is treated as
                    // a double click. It only raises the flag, and the pending task decides in
                    // onPostExecute. Example: taps at 0 ms and 250 ms give one do_click at about
                    // 400 ms, which sends nothing.
                    if (_delay != null && _delay.getStatus() == AsyncTask.Status.RUNNING) {
                        _isSecondClick = true;
                    } else {
                        _delay = new AsyncTask<Integer, Integer, Integer>() {

                            @Override
                            protected Integer doInBackground(Integer... milis) {
                                try {
                                    // milis[0] is the 400 passed to execute below. An interruption
                                    // only logs, and the click then runs early.
                                    Thread.sleep(milis[0]);
                                } catch (InterruptedException ex) {
                                    Log.d("TabController", "InterruptedException");
                                }
                                return null;
                            }

                            // onPostExecute runs on the UI thread, so do_click and the send happen
                            // there after the delay.
                            protected void onPostExecute(Integer result) {
                                do_click(view);
                                super.onPostExecute(result);
                            }
                        };
                        _delay.execute(400);
                    }
                }
            });
        }
    }

    /**
     * Wires a rewind/fast-forward style button for hold-to-repeat sending. Any click listener is
     * removed, and a new ContinuouslySending created for this call installs a touch listener
     * carrying the button's Command.
     */
    protected void defineRewFFButtonContinuouslySendingListener(int id) {
        Button button = new Button(this._view.getContext());
        if (this._view.findViewById(id) != null) {

            if (this._view.findViewById(id) instanceof Button) {
                button = (Button) this._view.findViewById(id);

            } else if (this._view.findViewById(id) instanceof TextAndButtonView) {
                button = ((TextAndButtonView) this._view.findViewById(id)).getButton();

            } else if (this._view.findViewById(id) instanceof FadingButton) {
                button = ((FadingButton) this._view.findViewById(id)).getButton();

            } else if (this._view.findViewById(id) instanceof ChildKey) {
                button = (Button) this._view.findViewById(id);

            } else if (this._view.findViewById(id) instanceof BtnWithTwoStateView) {
                button = ((BtnWithTwoStateView) _view.findViewById(id)).get_firstBtn();
            }

            button.setOnClickListener(null);
            ContinuouslySending cs = new ContinuouslySending(_actionProvider);
            // getCommandPar looks the id up again in _view, so for wrapper types it is the inner
            // button's id that must resolve to a view carrying the Command tag.
            cs.setRewFFButtonTouchListener(button, getCommandPar(button.getId()));

        }

    }

    /**
     * Works like the rewind/fast-forward variant, but keeps a click listener that broadcasts a
     * circle tile animation (event 13412) for the four channel/volume spinner buttons.
     * Hold-to-repeat sending is registered on the shared _continuouslySending.
     */
    protected void defineButtonContinuouslySendingListener(int id) {
        Button button = new Button(this._view.getContext());
        if (this._view.findViewById(id) != null) {

            if (this._view.findViewById(id) instanceof Button) {
                button = (Button) this._view.findViewById(id);

            } else if (this._view.findViewById(id) instanceof TextAndButtonView) {
                button = ((TextAndButtonView) this._view.findViewById(id)).getButton();

            } else if (this._view.findViewById(id) instanceof FadingButton) {
                button = ((FadingButton) this._view.findViewById(id)).getButton();

            } else if (this._view.findViewById(id) instanceof ChildKey) {
                button = (Button) this._view.findViewById(id);

            } else if (this._view.findViewById(id) instanceof BtnWithTwoStateView) {
                button = ((BtnWithTwoStateView) _view.findViewById(id)).get_firstBtn();
            }

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int id = v.getId();

                    switch (id) {
                        case R.id.tv_chvol_spinner_up_btn:
                            // The width is halved with integer division before the float add, so a
                            // 301-pixel holder gives 20 + 150 = 170.0. The other spinner cases use
                            // a fixed coordinate on one axis and half the holder's height on the
                            // other.
                            float x = 20.0f + _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2;
                            broadcastEvent(new Args<>(this, 13412, new AnimationData(x, 120, TileAnimation.AnimationType.Circle)));
                            break;

                        case R.id.tv_chvol_spinner_minus_btn:
                            float y1 = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2;
                            broadcastEvent(new Args<>(this, 13412, new AnimationData(80, y1, TileAnimation.AnimationType.Circle)));
                            break;

                        case R.id.tv_chvol_spinner_plus_btn:
                            float y = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2;
                            broadcastEvent(new Args<>(this, 13412, new AnimationData(440, y,  TileAnimation.AnimationType.Circle)));
                            break;

                        case R.id.tv_chvol_spinner_down_btn:
                            float x1 = 20.0f + _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2;
                            broadcastEvent(new Args<>(this, 13412, new AnimationData(x1, 480,  TileAnimation.AnimationType.Circle)));
                            break;

                        default:
                            break;
                    }

                }
            });

            // Other ids fall through the switch with no animation but still get continuous
            // sending.
            _continuouslySending.setButtonTouchListener(button, getCommandPar(button.getId()));
        }

    }

    /**
     *
     * Sends a release command when the given remocon type is 2.
     *
     * @param key
     *            A REMOCONCODE to send.
     * @param mode
     *            A Remocon Type.
     * @return A flag whether the release command was sent.
     */
    private boolean sendCommandOnlyRelease(REMOCONCODE key, Integer mode) {

        WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease tab, type:" + mode);

        // mode is unboxed for the switch; the only caller passes the int field
        // previousRemoconType, so it is never null.
        switch (mode) {
            case 2: {
                this._actionProvider.sendRemocon(key, 3);
                WLog.d("SSEO_SendRemocon", "Release " + key);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Restarts the frame animation in the view's background. The background must be an
     * AnimationDrawable or the cast throws, and a null background is skipped inside the Runnable.
     */
    protected void playAnimation(ImageView imageview) {
        final AnimationDrawable anim = (AnimationDrawable) imageview.getBackground();

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                if (anim != null) {
                    // Stopping first makes start replay from the first frame even if the animation
                    // is already running.
                    anim.stop();
                    anim.start();
                }
            }
        });
    }

    /**
     * Runs after the 400 ms delay. A first click with a live connection sends the command as
     * non-auto and non-long-press. A disconnected provider returns before the flags are reset, but
     * _isSecondClick is already false on that path.
     */
    private void do_click(View v) {
        if (!this._isSecondClick) {
            if (_actionProvider.isConnect() == false) {
                return;
            }
            WLog.d("auto_sending", Integer.toString(v.getId()), false);

            sendCommand(v.getId(), true, false);

        }
        // default is being auto.
        _isAuto = true;
        // Reset second click flag
        _isSecondClick = false;

    }

    /**
     * Reads the Command a button carries in its R.id.tag_KEY_1 tag, either on the view itself or
     * on the inner button of TextAndButtonView, FadingButton and BtnWithTwoStateView. Matching is
     * by exact class name, so a subclass of a listed type matches none of the tests. That case,
     * like an id with no view, yields null, which is logged as a warning and returned.
     */
    private Command getCommandPar(int id) {

        Command commandInTag = null;

        View view = this._view.findViewById(id);

        if (view != null && view.getClass().getName().compareTo(TextAndButtonView.class.getName()) == 0) {

            commandInTag = (Command) ((TextAndButtonView) view).getButton().getTag(R.id.tag_KEY_1);
        }

        if (view != null && view.getClass().getName().compareTo(FadingButton.class.getName()) == 0) {

            commandInTag = (Command) ((FadingButton) view).getButton().getTag(R.id.tag_KEY_1);
        }

        if (view != null && view.getClass().getName().compareTo(Button.class.getName()) == 0) {

            commandInTag = (Command) view.getTag(R.id.tag_KEY_1);
        }

        if (view != null && view.getClass().getName().compareTo(ChannelFadeButton.class.getName()) == 0) {

            commandInTag = (Command) view.getTag(R.id.tag_KEY_1);
        }

        if (view != null && view.getClass().getName().compareTo(TxtImgButton.class.getName()) == 0) {

            commandInTag = (Command) view.getTag(R.id.tag_KEY_1);
        }

        if (view != null && view.getClass().getName().compareTo(ChildKey.class.getName()) == 0) {

            commandInTag = (Command) view.getTag(R.id.tag_KEY_1);
        }

        if (view != null && view.getClass().getName().compareTo(BtnWithTwoStateView.class.getName()) == 0) {

            commandInTag = (Command) ((BtnWithTwoStateView) view).get_firstBtn().getTag(R.id.tag_KEY_1);
        }

        if (commandInTag == null) {
            WLog.w("getCommandPar", "<< Cannot get command parameter >>");
        }
        return commandInTag;

    }

    /**
     * Trace of three calls: an auto call (isNotAuto false, _isAuto true) sends (key, 2, 100) and
     * stores 2. The next non-auto call sends (key, 3), resets the type to 0 and returns. The call
     * after that, non-auto and not a long press, sends (key, 0). A null Command leaves
     * firstCommand as REMOCON_INVALID, and it is still sent.
     */
    private void sendCommand(int id, boolean isNotAuto, boolean longPressEvent) {

        REMOCONCODE firstCommand = REMOCONCODE.REMOCON_INVALID;
        Integer secondCommand = 0;

        Command commandPar = getCommandPar(id);

        if (commandPar != null) {
            firstCommand = (REMOCONCODE) commandPar.get_firstCommand();
            secondCommand = (Integer) commandPar.get_secondCommand();
        }

        WLog.d("SSEO_SendRemocon", " _isAuto: " + this._isAuto, false);
        if (isNotAuto) {
            if (sendCommandOnlyRelease(firstCommand, this.previousRemoconType)) {
                WLog.d("SSEO_SendRemocon", " OnlyRelease: " + firstCommand, false);
                previousRemoconType = 0;
                return;
            }

            // A non-auto long press sends nothing here, but it still records the Command's own
            // second command as previousRemoconType below.
            if (!longPressEvent) {
                secondCommand = 0;
                this._actionProvider.sendRemocon(firstCommand, secondCommand);
                WLog.d("SSEO_SendRemocon", " normal: " + firstCommand, false);
            }
        } else if (this._isAuto) {
            secondCommand = 2;
            previousRemoconType = secondCommand;
            this._actionProvider.sendRemocon(firstCommand, secondCommand, 100);
        } else {
            // don't send command
            WLog.d("SSEO_SendRemocon", " not auto: " + firstCommand, false);
        }
        // Stores the same 2 after the auto branch and 0 after a normal send.
        previousRemoconType = secondCommand;
    }

    /**
     * Shared listener that forwards the clicked view as event 13354, with a null sender, to
     * _eventProvider.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            View view = v;
            @SuppressWarnings("unchecked")
            Args<Object, Object> e = new Args<>(null, 13354, (Object) view);
            _eventProvider.event(e);
        }
    };
}
