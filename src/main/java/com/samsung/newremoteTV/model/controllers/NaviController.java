/*
 * Turns touches on a navigation panel into TV remote key codes sent through the action provider,
 * in one of two modes chosen in onEvent from the remote type. In four-direction mode, a down
 * records the start, moves lock an axis and then press directions, an up inside a vertical band
 * sends ENTER, and a fling may add one more direction. In finger-slide mode, raw presses, moves,
 * releases and two-finger pinch or stretch are forwarded instead. sendDirection keeps
 * `_spinDirection` so that a held direction is released before a new one is pressed. It also
 * broadcasts event 13413, which onEvent routes to a per-type throttled tile animation.
 */
package com.samsung.newremoteTV.model.controllers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.samsung.newremoteTV.AnimationData;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.doteAnimation.TileAnimation.AnimationType;
import com.samsung.newremoteTV.doteAnimation.TileAnimationView;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.pathAnimation.FingerPathView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.REMOCONTYPE;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.Hashtable;

public class NaviController extends TabController implements IEvents, TabHost.TabContentFactory {

    /**
     * Count of live instances. The constructor raises it and finalize lowers it, and it is only
     * logged.
     */
    private static int counter = 0;
    /**
     * Offset in pixels below the view's on-screen top. A move above it marks the gesture out of
     * bounds, and an up above it sends no ENTER.
     */
    private static final int UPPER_TOUCH_EDGE = 190;

    private static final String LOG_TAG = "NaviController";

    /**
     * The direction values are also compared as the literals 0 to 3 in sendDirection, so changing
     * them breaks the triangle animations. SPIN_NOTYET means no direction key is held, so a
     * release sends nothing.
     */
    public static final int SPIN_NOTYET = -1;
    public static final int SPIN_UP = 0;
    public static final int SPIN_DOWN = 2;
    public static final int SPIN_LEFT = 1;
    public static final int SPIN_RIGHT = 3;
    public static final int ENTER = 4;

    private NaviController _naviPtr;
    /**
     * Direction whose key was pressed (code 2) and not yet released (code 3).
     */
    private int _spinDirection;
    private TileAnimationView _tileAnimationViewAnimation;
    /**
     * Recreated on every four-direction down. A fling switches direction only while this is
     * non-null and not FINISHED, and the fling then cancels it.
     */
    private AsyncTask<Integer, Integer, Integer> _flingTime;
    /**
     * Sticky until the next down: once set by a move outside the band, both fling switches do
     * nothing.
     */
    private boolean _isOutofBonds;
    /**
     * Start time and raw start position of the gesture, used by the fling to measure its strength.
     */
    private float _firstTime;
    private float _firstCoordX;
    private float _firstCoordY;
    private float _dx;
    private float _dy;
    private int _sensivityX;
    private int _sensivityY;
    /**
     * Last start time per AnimationType, indexed by ordinal, which must stay below 12. It is
     * static, so all instances share the throttle.
     */
    static long[] animationStartTime = new long[]{0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Minimum gap in milliseconds between two plays of the same non-Circle animation type.
     */
    static final int animationTimeout = 400;
    /**
     * Axis lock for one drag. `_isHorizontal` is true when |dy| >= |dx| at lock time, and then
     * only up and down are sent.
     */
    private boolean _isHorizontal;
    private boolean _isFixedDirection;
    /**
     * Maps "UP", "DOWN", "LEFT", "RIGHT" and "ENTER" to codes. When it is null, no key code is
     * sent at all.
     */
    Hashtable<String, REMOCONCODE> _behavior;
    Bitmap bg;
    /**
     * inMain is set by event 13315. isPlayed is set once the cue animation starts, and flings
     * switch only after that.
     */
    private boolean inMain = false;
    private boolean isPlayed = false;
   
    /**
     * Pinch state: `_distOld` is the baseline from a two-finger down, and `_distNew`/`_distD` are
     * refreshed on two-finger moves. All are truncated to short.
     */
    private short _distOld, _distNew, _distD;
    private Point _midPoint, _0Point, _1Point;
    private short _slideDX, _slideDY, _slidePrevX, _slidePrevY;
    private short _sensivitySlide = 5;
    private boolean _zoomMode, _fingerSlideMode;
    /**
     * Change in finger distance, in pixels, above which a pinch or stretch is sent at fling.
     */
    private short sensivityZoom = 20;
    /**
     * True after a down or up; the next move only seeds the anchor mPreviousX/Y.
     */
    private boolean _isFirstMove;
    private float mPreviousX;
    private float mPreviousY;

    BitmapFactory.Options options = new BitmapFactory.Options();
    SettingsProvider _settingsProvider;
    private FingerPathView _fingerPathView;
    
    /**
     * Lets onTouchMove build the start state itself when no down was delivered.
     */
    private boolean _isTouchDownOccurred;
    
    private int _prev_remainderX;
    private int _prev_remainderY;

    /**
     * Wires the panel views and starts in four-direction mode. `_fingerPathView` must be looked up
     * before activate4DirectionMode, because that method calls forceStop on it.
     */
    public NaviController(ViewGroup mainViewContainer, View view, EventProvider eventProvider,
            IActionProvider actionProvider, GestureProvider gestureprovider,
            SettingsProvider settingsProvider, Hashtable<String, REMOCONCODE> behavior) {

        super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);

        options.inPreferredConfig = Bitmap.Config.RGB_565;

        _midPoint = new Point();
        _0Point = new Point();
        _1Point = new Point();


        _zoomMode = false;
        _fingerSlideMode = false;

        _naviPtr = this;

        _settingsProvider = settingsProvider;
        _spinDirection = SPIN_NOTYET;
        _behavior = behavior;
        _isFixedDirection = false;

        _tileAnimationViewAnimation = (TileAnimationView) _view
                .findViewById(R.id.navi_panel);

      
            // Shifts the tile grid by -6 horizontally and 5 vertically before any animation plays.
            _tileAnimationViewAnimation.set_tilesXOffset(-6);
            _tileAnimationViewAnimation.set_tilesYOffset(5);
       


        _fingerPathView = (FingerPathView) _view.findViewById(R.id.finger_path_view);
        activate4DirectionMode();
        (_view.findViewById(R.id.navi_mechas)).setVisibility(View.GONE);
        (_view.findViewById(R.id.navi_c)).setVisibility(View.GONE);
        counter++;
        WLog.d(LOG_TAG, " created. Number of instances : " + counter);
    }

    /**
     * Runs when the collector finalizes the object; the count is lowered before super.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        counter--;
        WLog.d(LOG_TAG, " deleted. Number of instances : "
                + counter);
        super.finalize();
    }

    /**
     * Every tag gets the same panel view.
     */
    @Override
    public View createTabContent(String tag) {
        return _view;
    }

    /**
     * Either forwards the move in finger-slide mode, or turns accumulated raw-screen drag into
     * repeated direction presses along one locked axis.
     */
    @Override
    public boolean onTouchMove(MotionEvent me) {

        // A hidden panel returns false and leaves the event unconsumed.
        if (!_view.isShown())
            return false;

        // Finger-slide mode returns before the direction logic, so no key codes are sent from
        // here.
        if (_fingerSlideMode) {
            _fingerPathView.onTouchMove(me);

            if (me.getPointerCount() == 1) {
                // Only pointers the path view is tracking are forwarded.
                if (_fingerPathView._paths.containsKey(me.getPointerId(0))) {
                    // X delta is negated, Y is not. A finger moving from x=100 to x=110 gives
                    // `_slideDX` = -10.
                    _slideDX = (short) -(me.getX() - _slidePrevX); //forced inversion
                    _slideDY = (short) (me.getY() - _slidePrevY);
                    _slidePrevX = (short) me.getX();
                    _slidePrevY = (short) me.getY();
                    _actionProvider.sendTouchMove(_slidePrevX, _slidePrevY, _slideDX, _slideDY);
                }
            } else if (me.getPointerCount() == 2) {
                    // Nothing is sent for two fingers here. For example, `_distOld` 100 and
                    // `_distNew` 130 give `_distD` 30, which the fling later compares with
                    // sensivityZoom 20.
                    _distNew = calculateDistance(me, 0, 1);
                    _distD = (short) (_distNew - _distOld);
                    _0Point.set((int) me.getX(0), (int) me.getY(0));
                    _1Point.set((int) me.getX(1), (int) me.getY(1));
            }
           
            return true;
        }

        
        
        // g1 receives the view's on-screen top-left corner.
        final int[] g1 = new int[2];
        _view.getLocationOnScreen(g1);
        
        // With the view top at 50, raw y 200 is below 50+190=240 and marks the gesture out of
        // bounds. Only onTouchDown clears the flag again.
        if (me.getRawY() > g1[1] + _view.getHeight() || me.getRawY() < g1[1] + UPPER_TOUCH_EDGE)
            _isOutofBonds = true;
        float x = 0, y = 0;

        // Without this, the start fields and the fling timer would keep values from an earlier
        // gesture.
        if (!_isTouchDownOccurred) {
            onTouchDown(me);
        }
        
        
        x = me.getRawX();
        y = me.getRawY();
        
        
        WLog.d("SSEO_DRA","NaviController::onTouchMove");
        // Deltas are measured from the anchor, which moves only when a key is sent. Small moves
        // therefore add up until one passes the threshold.
        _dx = _isFirstMove ? 0 : x - mPreviousX;
        _dy = _isFirstMove ? 0 : y - mPreviousY;
        // The first move only seeds the anchor and sends nothing.
        if (_isFirstMove) {
            WLog.d(LOG_TAG, "MOVE");
            mPreviousX = x;
            mPreviousY = y;
            _isFirstMove = false;
            return true;
        }

        // The axis locks on the first move whose delta passes either threshold. No key is sent on
        // that move.
        if (!_isFixedDirection) {
            if (Math.abs(_dx) > _settings.getPosition_TS_LR() || Math.abs(_dy) > _settings.getPosition_TS_UD()) {
                WLog.d("SSEO_DRA","NaviController::onTouchMove Calc Direction");
                // dx=10 and dy=30 give 3 >= 1, so the up/down branch is used. With dx 0 the
                // quotient is infinite, which also picks up/down.
                _isHorizontal = Math.abs(_dy / _dx) >= 1;
                _isFixedDirection = true;
          }
        } else {
            if (_isHorizontal) {

                // Screen y grows downward, so a positive dy is DOWN. Each time the threshold is
                // passed again, one more press follows and the anchor is reset.
                if (Math.abs(_dy) > _settings.getPosition_TS_UD()) {
                    if (_dy > 0) {
                        WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (down)");
                        sendDirection(SPIN_DOWN);
                    } else {
                        WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (up)");
                        sendDirection(SPIN_UP);
                    }
                    mPreviousX = x;
                    mPreviousY = y;
                }
            } else {

                // Same scheme on the x axis: a positive dx is RIGHT.
                if (Math.abs(_dx) > _settings.getPosition_TS_LR()) {
                    if (_dx > 0) {
                        WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (right)");
                        sendDirection(SPIN_RIGHT);
                    } else {
                        WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (left)");
                        sendDirection(SPIN_LEFT);
                    }
                    mPreviousX = x;
                    mPreviousY = y;
                }
            }
        }

        return true;
    }

    @Override
    public boolean onTouchUp(MotionEvent me) {
        if (!_view.isShown())
            return false;

        // In slide mode, an up inside the band sends ENTER directly, with no circle animation and
        // no reset of the four-direction state.
        if (_fingerSlideMode) {
            _fingerPathView.onTouchUp(me);
            _actionProvider.sendTouchRelease((short) me.getX(), (short) me.getY());
            final int[] g1 = new int[2];
            _view.getLocationOnScreen(g1);
            if (
                    me.getRawY() < g1[1] + _view.getHeight() - 60 && me.getRawY() > g1[1] + UPPER_TOUCH_EDGE && _behavior != null) {
                sendCommand(ENTER);
            }

        } else {
            final int[] g1 = new int[2];
            _view.getLocationOnScreen(g1);


            // The ENTER band is 60 pixels shorter at the bottom than the move band. With the view
            // top at 50 and height 600, ENTER needs 240 < raw y < 590.
            if (
                    me.getRawY() < g1[1] + _view.getHeight() - 60 && me.getRawY() > g1[1] + UPPER_TOUCH_EDGE && _behavior != null) {

                // The circle is placed relative to the move holder's on-screen top, then corrected
                // by the settings offsets.
                final int[] xy = new int[2];
                _view.findViewById(R.id.navi_move_holder).getLocationOnScreen(xy);
                // onEvent handles 13413 by playing the animation. Circle is never throttled.
                broadcastEvent(new Args<IEvents, AnimationData>(this,
                        13413,
                        new AnimationData(me.getRawX() - _settings.getLeftOffset(),
                                me.getRawY() - xy[1] - _settings.getTopOffset(),
                                AnimationType.Circle)));

                // ENTER is pressed with code 0, while directions use 2 to press and 3 to release.
                sendDirection(ENTER);
                WLog.d("Controllermy", "ENTER");
            } else {
                // Outside the band, the held direction is released.
                if (_behavior != null)
                    sendCommandOnlyRelease();
            }

            // Clears the gesture so the next move seeds a new anchor.
            mPreviousX = 0;
            mPreviousY = 0;
            _isFirstMove = true;
            _isTouchDownOccurred = false;

        }
        return true;
    }

    /**
     * When the direction changes, the old key is released first. For example, holding UP and then
     * sending RIGHT releases UP, stores RIGHT and presses RIGHT, while a repeated UP only presses
     * again. ENTER neither releases nor replaces the held direction, and it draws no triangle.
     */
    private void sendDirection(int direction) {
        if (_spinDirection != direction && direction != ENTER) {
            sendCommandOnlyRelease();
            _spinDirection = direction;
        }
        sendCommand(direction);


        if (direction == 0) {
            // North triangles sit at half the holder width plus 20, at y 140; south uses the same
            // x at y 260. The width is halved with integer division.
            final float c_x = _view.findViewById(R.id.navi_move_holder).getWidth() / 2 + 20;
            final float c_y = 140;
            broadcastEvent(new Args<IEvents, AnimationData>(this,
                    13413,
                    new AnimationData(c_x, c_y, AnimationType.NorthTriangles)));
        }

        if (direction == 2) {
            final float c_x = _view.findViewById(R.id.navi_move_holder).getWidth() / 2 + 20;
            final float c_y = 260;
            broadcastEvent(new Args<IEvents, AnimationData>(this,
                    13413,
                    new AnimationData(c_x, c_y, AnimationType.SouthTriangles)));
        }

        // West and east use fixed x values 60 and 180, at half the holder height plus 40.
        if (direction == 1) {
            final float c_x = 60;
            final float c_y = _view.findViewById(R.id.navi_move_holder).getHeight() / 2 + 40;
            broadcastEvent(new Args<IEvents, AnimationData>(this,
                    13413,
                    new AnimationData(c_x, c_y, AnimationType.WestTriangles)));
        }

        if (direction == 3) {
            final float c_x = 180;
            final float c_y = _view.findViewById(R.id.navi_move_holder).getHeight() / 2 + 40;
            broadcastEvent(new Args<IEvents, AnimationData>(this,
                    13413,
                    new AnimationData(c_x, c_y, AnimationType.EastTriangles)));
        }
    }

    /**
     * Ends a gesture. In slide mode it releases the touch and may send a pinch or stretch;
     * otherwise it may send one last direction, then releases any held key and resets.
     */
    @Override
    public boolean onTouchFling(MotionEvent me, float velX, float velY, int event) {


        if (!_view.isShown())
            return false;

        if (_fingerSlideMode) {
            _fingerPathView.onTouchUp(me);
            _actionProvider.sendTouchRelease((short) me.getX(), (short) me.getY());
            // A zoom needs a two-finger down and still two pointers here. `_zoomMode` is cleared
            // only on this path.
            if(_zoomMode && me.getPointerCount() == 2) {
                if(Math.abs(_distD) > sensivityZoom) {
                    calculateMidpoint(me, 0, 1);
                    // The angle uses the two points last stored by onTouchMove, not this event.
                    short angle = calcualteAngle(_0Point, _1Point);
                    if (_distD > 0) {
                        Log.i("onTouchMove", "sendStretch");
                        _actionProvider.sendStretch((short) _midPoint.x, (short) _midPoint.y, angle, _distNew);
                    } else {
                        Log.i("onTouchMove", "SendPinch");
                        _actionProvider.sendPinch((short) _midPoint.x, (short) _midPoint.y, angle, _distNew);
                    }
                }
                _zoomMode = false;
            }

        } else  {

            // Event times are in milliseconds. 300 pixels in 80 ms gives 300-200=100 > 50, a
            // strong switch; the same distance in 200 ms gives -200, a normal one.
            final float time = me.getEventTime() - _firstTime;
            final float X = me.getRawX() - _firstCoordX;
            final float Y = me.getRawY() - _firstCoordY;
            mPreviousX = 0;
            mPreviousY = 0;
            // flick strength: distance travelled minus a penalty for the gesture duration
            final float dist = (float) (Math.sqrt(X * X + Y * Y) - 2.5 * time);

            // The empty branch means no switch when the timer is missing or finished. Both switch
            // methods differ only in log tags.
            if (_flingTime == null || _flingTime.getStatus().equals(AsyncTask.Status.FINISHED)) {
            } else {
                if (dist > 50) {
                    perform_strong_switch(velX, velY);
            } else {
                    perform_switch(velX, velY);
            }
        }

        // cancel(true) interrupts the sleep; the task catches and logs the interruption.
        if (_flingTime != null)
            _flingTime.cancel(true);

            mPreviousX = 0;
            mPreviousY = 0;
            _isFirstMove = true;
            _isTouchDownOccurred = false;
            // Releases whatever the fling or drag left pressed.
            sendCommandOnlyRelease();
        }

        return true;
    }

    /**
     * Picks the dominant velocity axis. Equal magnitudes, an out-of-bounds gesture or a cue not
     * yet played send nothing.
     */
    private void perform_strong_switch(float velX, float velY) {
        if (!_isOutofBonds) {
            if (Math.abs(velX) > Math.abs(velY) && isPlayed) {
                if (velX > 0) {
                    WLog.d("FLICK", "STRONG_RIGHT");
                    sendDirection(SPIN_RIGHT);
                } else {
                    WLog.d("FLICK", "STRONG_LEFT");
                    sendDirection(SPIN_LEFT);
                }
            }

            if (Math.abs(velX) < Math.abs(velY) && isPlayed) {
                if (velY > 0) {
                    WLog.d("FLICK", "STRONG_DOWN");
                    sendDirection(SPIN_DOWN);
                } else {
                    WLog.d("FLICK", "STRONG_UP");
                    sendDirection(SPIN_UP);
                }
            }
        }
    }

    /**
     * Resets the axis lock and first-move flag before the visibility check, so they reset even
     * when the panel is hidden.
     */
    @Override
    public boolean onTouchDown(MotionEvent me) {

        WLog.d(LOG_TAG, "DOWN");
        _isFirstMove = true;
        _isFixedDirection = false;
        
        if (!_view.isShown())
            return false;
        if (!_view.isShown())
            return false;

        // Slide mode presses at view coordinates. A second finger enters zoom mode and records the
        // baseline distance.
        if (_fingerSlideMode) {
            _slidePrevX = (short) me.getX();
            _slidePrevY = (short) me.getY();

            _fingerPathView.onTouchDown(me);
            _actionProvider.sendTouchPress(_slidePrevX, _slidePrevY);
            if (me.getPointerCount() == 2) {
                _zoomMode = true;
                
                _distOld = calculateDistance(me, 0, 1);
            }
        } else  {
            // Records the raw start, and seeds the anchor so the first deltas are measured from
            // the down point.
            _isOutofBonds = false;
            _firstCoordX = me.getRawX();
            _firstCoordY = me.getRawY();
            _firstTime = me.getEventTime();
            mPreviousX = me.getRawX();
            mPreviousY = me.getRawY();

            // When executed, the task only sleeps for params[0] milliseconds. The fling reads its
            // status as a timer.
            _flingTime =
                    new AsyncTask<Integer, Integer, Integer>() {
                        @Override
                        protected Integer doInBackground(Integer... params) {
                            try {
                                Thread.sleep(params[0]);
                            } catch (InterruptedException e) {
                                Log.d(LOG_TAG, "InterruptedException");
                            }

                            return null;
                        }

                    };

            _sensivityX = _settings.getPosition_TS_LR();
            _sensivityY = _settings.getPosition_TS_UD();

            // Stops onTouchMove from replaying the down on every move.
            _isTouchDownOccurred = true;

        }


        return true;
    }

    private void perform_switch(float velX, float velY) {
        if (!_isOutofBonds) {
            if (Math.abs(velX) > Math.abs(velY) && isPlayed) {
                if (velX > 0) {
                    WLog.d("FLICK", "RIGHT");
                    sendDirection(SPIN_RIGHT);
                } else {
                    WLog.d("FLICK", "LEFT");
                    sendDirection(SPIN_LEFT);
                }
            }

            if (Math.abs(velX) < Math.abs(velY) && isPlayed) {
                if (velY > 0) {
                    WLog.d("FLICK", "DOWN");
                    sendDirection(SPIN_DOWN);
                } else {
                    WLog.d("FLICK", "UP");
                    sendDirection(SPIN_UP);
                }
            }
        }
    }

    /**
     * Presses the key for a direction. A direction missing from the map yields null, which is
     * passed on as is.
     */
    private void sendCommand(int direction) {
        if (_behavior != null)
            switch (direction) {
                case SPIN_UP:
                    _actionProvider.sendRemocon(_behavior.get("UP"), 2);
                    WLog.d("SSEO_SendRemocon", "UP");
                    break;

                case SPIN_RIGHT:
                    _actionProvider.sendRemocon(_behavior.get("RIGHT"), 2);
                    WLog.d("SSEO_SendRemocon", "RIGHT");
                    break;

                case SPIN_DOWN:
                    _actionProvider.sendRemocon(_behavior.get("DOWN"), 2);
                    WLog.d("SSEO_SendRemocon", "DOWN");
                    break;

                case SPIN_LEFT:
                    WLog.d("SSEO_SendRemocon", "LEFT");
                    _actionProvider.sendRemocon(_behavior.get("LEFT"), 2);
                    break;

                case ENTER:
                    WLog.d("SSEO_SendRemocon", "ENTER");
                    _actionProvider.sendRemocon(_behavior.get("ENTER"), 0);
                    break;

            }
    }

    /**
     * Releases the held direction with code 3 and always clears `_spinDirection`, even when the
     * map is null. With SPIN_NOTYET nothing is sent.
     */
    private void sendCommandOnlyRelease() {
        WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease");
        if (_behavior != null)
        switch (_spinDirection) {
            case SPIN_UP:
                _actionProvider.sendRemocon(_behavior.get("UP"), 3);
                WLog.d("SSEO_SendRemocon", "Release UP");
                break;

            case SPIN_RIGHT:
                _actionProvider.sendRemocon(_behavior.get("RIGHT"), 3);
                WLog.d("SSEO_SendRemocon", "Release RIGHT");
                break;

            case SPIN_DOWN:
                _actionProvider.sendRemocon(_behavior.get("DOWN"), 3);
                WLog.d("SSEO_SendRemocon", "Release DOWN");
                break;

            case SPIN_LEFT:
                _actionProvider.sendRemocon(_behavior.get("LEFT"), 3);
                WLog.d("SSEO_SendRemocon", "Release LEFT");
                break;
        }
        _spinDirection = SPIN_NOTYET;
    }

    @Override
    public boolean onEvent(Args<?, ?> args) {
        // A remote-type message picks the mode: FULLBROWSER2 selects finger-slide and every other
        // type four-direction. Its case falls into default, which only breaks.
        switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {

            case MSG_REMOTE_TYPE:

                Log.i("EventMessage", "_param1 " + ((CallBackArgs) args._data)._param1);

                // Get remocon type from remocon id
                switch (REMOCONTYPE.getMSG(((CallBackArgs) args._data)._param1)) {
                    case REMOTE_FULLBROWSER2:
                        activateFingerSlideMode();
                        break;
                    default:
                        activate4DirectionMode();
                        break;
                }

            default:
                break;

        }

        // Ids handled here never reach super; every other id does.
        switch (args._eventID) {
            case 13316:
            case 13345:
                return true;

            case 13413:
                playLiteDoteAnimation((AnimationData) args._data);
                return true;

            // Reports the event as not consumed, without calling super.
            case 13336:
                return false;

            case 13361:
                // The data must be a String here; "navi" in any case plays the cue once, and only
                // after 13315 has set inMain.
                if (args._data != null && ((String) args._data).equalsIgnoreCase("navi") && inMain && !isPlayed) {
                    playLiteCueAnimation();

                }
                return true;

            case 13315:

                // Plays the cue only if visible and not yet played, but marks inMain either way.
                if (!isPlayed && _view.isShown())
                    playLiteCueAnimation();
                inMain = true;
                return true;

        }


        return super.onEvent(args);

    }

    /**
     * Circle plays at once. A triangle type plays only if 400 ms passed since that type last
     * started: NorthTriangles at 1000 plays, at 1300 it is skipped, and at 1400 it plays. A zero
     * entry means the first call always plays.
     */
    private void playLiteDoteAnimation(AnimationData animationData) {
        if (animationData != null) {
            if (animationData.get_type() == AnimationType.Circle) {
                _tileAnimationViewAnimation.playAnimation(animationData.get_x(),
                        animationData.get_y(), animationData.get_type());
            } else {

                if (System.currentTimeMillis() - animationStartTime[animationData.get_type()
                        .ordinal()] >= animationTimeout) {

                    animationStartTime[animationData.get_type().ordinal()] = System
                            .currentTimeMillis();
                    WLog.d(
                            "Send PlayAnimation",
                            " x: " + animationData.get_x() + " y: " + animationData.get_y()
                                    + " type: " + animationData.get_type());

                    // Stops the running animation so the triangles never overlap it.
                    clearAnimations();

                    switch (animationData.get_type()) {

                        case NorthTriangles:
                            _tileAnimationViewAnimation.playAnimation(animationData.get_x(),
                                    animationData.get_y(), animationData.get_type());
                            break;

                        case SouthTriangles:
                            _tileAnimationViewAnimation.playAnimation(animationData.get_x(),
                                    animationData.get_y(), animationData.get_type());
                            break;

                        case WestTriangles:
                            _tileAnimationViewAnimation.playAnimation(animationData.get_x(),
                                    animationData.get_y(), animationData.get_type());
                            break;

                        case EastTriangles:
                            _tileAnimationViewAnimation.playAnimation(animationData.get_x(),
                                    animationData.get_y(), animationData.get_type());
                            break;
                    }

                }

            }
        }
    }

    private void clearAnimation(TileAnimationView animationHolder) {
        animationHolder.clearAnimation();
    }

    private void clearAnimations() {
        clearAnimation(_tileAnimationViewAnimation);
    }

    /**
     * isPlayed is set first, which enables fling switches and blocks replays. HLine is queued at
     * once and VLine after 464 ms, both on the looper of the calling thread. Positions are read
     * inside run, using sizes at that time.
     */
    private void playLiteCueAnimation() {
        isPlayed = true;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final float y = _view.findViewById(R.id.navi_move_holder).getHeight() / 2 + 40;
                final float x = 0;
                _tileAnimationViewAnimation.playAnimation(x, y, AnimationType.HLine);
            }
        }, 0);

        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                final float x = _view.findViewById(R.id.navi_move_holder).getWidth() / 2 + 20;
                final float y = 40;
                _tileAnimationViewAnimation.playAnimation(x, y, AnimationType.VLine);
            }
        }, 464);
    }

    /**
     * Swaps the visible views before slide handling starts; always returns true.
     */
    private boolean activateFingerSlideMode() {
        _tileAnimationViewAnimation.setVisibility(View.GONE);
        _fingerPathView.setVisibility(View.VISIBLE);

        _fingerSlideMode = true;
        return true;
    }

    /**
     * Stops the path view before hiding it, so no drawing is left over.
     */
    private boolean activate4DirectionMode() {
        _fingerPathView.forceStop();
        _tileAnimationViewAnimation.setVisibility(View.VISIBLE);
        _fingerPathView.setVisibility(View.GONE);
        _fingerSlideMode = false;
        return true;
    }

    /**
     * Euclidean distance truncated to short: pointers at (0,0) and (30,40) give 50.
     */
    private short calculateDistance(MotionEvent event_, int indexPoint1_, int indexPoint2_){
        return (short) Math.sqrt(
                (event_.getX(indexPoint1_) - event_.getX(indexPoint2_)) * (event_.getX(indexPoint1_) - event_.getX(indexPoint2_)) +
                        (event_.getY(indexPoint1_) - event_.getY(indexPoint2_)) * (event_.getY(indexPoint1_) - event_.getY(indexPoint2_)));

    }

    /**
     * Writes the truncated integer midpoint into the shared `_midPoint`.
     */
    private void calculateMidpoint(MotionEvent event_, int indexPoint1_, int indexPoint2_){
        _midPoint.set((int) ((event_.getX(indexPoint1_) + event_.getX(indexPoint2_)) / 2),
                (int) ((event_.getY(indexPoint1_) + event_.getY(indexPoint2_)) / 2));
    }

    /**
     * modX is the x of the point with the smaller y minus the other x. The angle is
     * acos(|modX|/`_distNew`) in degrees, mirrored when modX is negative. (0,0) and (30,40) with
     * `_distNew` 50 give modX -30, acos(0.6) ≈ 53, then 127. A ratio above 1 or a zero distance
     * gives NaN, which casts to 0.
     */
    private short calcualteAngle(Point point0_, Point point1_){
        int modX;
        short angle;

        if (point0_.y <  point1_.y) modX = point0_.x - point1_.x;
        else
           modX =  point1_.x - point0_.x;
        angle = (short ) Math.toDegrees(Math.acos(Math.abs(modX) / (float) _distNew));
       if (modX < 0) {
           angle = (short) (180 - angle);
       }
        Log.d("slideAngle", "Angle: " + angle);
        return angle;
    }
}
