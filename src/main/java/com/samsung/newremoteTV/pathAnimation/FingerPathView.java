/*
 * Draws fading, rotated bitmap tiles along the paths of fingers touching the view. The touch
 * handlers create one path per pointer in _paths, feed it each move, and on lift hand it to
 * _postDownPaths so it keeps animating after release. A Handler-driven tick, started by the first
 * move, updates each live path's speed, advances each released path one frame and invalidates only
 * the area holding tiles. The tick stops itself once both collections are empty. onDraw draws
 * every tile of both collections, and drawTile advances each tile's fade and drops finished ones.
 */
package com.samsung.newremoteTV.pathAnimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.newremoteTV.R;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FingerPathView extends View {

    /**
     * Tiles are drawn this many pixels above the touch point; drawTile and calculateDrawRect both
     * subtract it so the invalidated area matches what is drawn.
     */
    private static int Y_OFFSET = 60;

    public Bitmap _srcBitmap;
    public Bitmap _dstBitmap;
    /**
     * Set when the tick is posted and cleared when it stops, so onTouchMove starts at most one
     * tick loop.
     */
    private boolean _isPlaying = false;
    /**
     * Target period between ticks in milliseconds; onTick shortens its next delay by the time
     * already elapsed.
     */
    public int _postDelayedTime = 40;

    public int _spaceBetweenTiles;
    /**
     * Paths of fingers still down, keyed by pointer id; a path leaves this map when its finger
     * lifts.
     */
    public TreeMap<Integer, PointerMovePath> _paths = new TreeMap<Integer, PointerMovePath>();
    /**
     * Released paths still animating; copy-on-write iteration lets onTick remove entries while
     * looping over them.
     */
    public CopyOnWriteArrayList<PointerMovePath> _postDownPaths = new CopyOnWriteArrayList<PointerMovePath>();
    private Paint _paint;
    private Matrix _transformMatrix;

    /**
     * Per-draw alpha change for LineAnimation tiles: draw n shows 255 - 10(n-1), so the 27th draw
     * finds a negative alpha and removes the tile.
     */
    public int _defaultFadeRate = -10;
    private final short _defaultTailLength = 10;
    private Rect _drawRect = new Rect();
    /**
     * Half the diagonal of the path bitmap, the farthest a rotated, unscaled tile pixel can reach
     * from the tile centre; sizes the dirty rectangle.
     */
    private int radius;

    public FingerPathView(Context context_, AttributeSet attrs, int defStyle) {
        super(context_, attrs, defStyle);
        init();
    }

    public FingerPathView(Context context_, AttributeSet attrs) {
        super(context_, attrs);
        init();

    }

    public FingerPathView(Context context_) {
        super(context_);
        init();
    }

    //Main Timer
    public Handler Timer = new Handler();
    public Runnable onTick = new Runnable() {

        // Both timestamps start at view construction, so the first tick's measured interval runs
        // from then.
        long lastTickTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        long delay;

        @Override
        public void run() {
            // Nothing left to draw or animate: stop rescheduling and let the next move restart the
            // loop.
            if (_paths.isEmpty() && _postDownPaths.isEmpty()) {
                Timer.removeCallbacks(this);
                _isPlaying = false;
            } else {
                Iterator<PointerMovePath> iterator;
                iterator = _paths.values().iterator();
                while (iterator.hasNext()) {
                    PointerMovePath path = iterator.next();
                    // Live paths only accumulate speed here; their tiles come from touch moves,
                    // not from the tick.
                    path.updateSpeed();
                }
                iterator = _postDownPaths.iterator();
                while (iterator.hasNext()) {
                    PointerMovePath path = iterator.next();
                    // nextFrame returns false once a released path has finished; dropping it lets
                    // the tick eventually stop.
                    if (!path.nextFrame())

                        _postDownPaths.remove(path);
                }
                // Only the union of tile bounds is redrawn, not the whole view.
                calculateDrawRect();
                invalidate(_drawRect);

                lastTickTime = currentTime;
                currentTime = System.currentTimeMillis();
                // Example: with a 40 ms target and 15 ms since the previous tick, the next runs
                // after 25 ms; if 55 ms passed the delay is -15 and is clamped to 0.
                delay = _postDelayedTime - (currentTime - lastTickTime);
                if (delay < 0) {
                    Log.d("onTickDelay", " Delay < 0. Delay = " + delay);
                    delay = 0;
                }
                Timer.postDelayed(onTick, delay);
            }
        }
    };

    private void init() {
        _paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        _paint.setFilterBitmap(true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // _srcBitmap's width sets _spaceBetweenTiles; _dstBitmap is the image given to every path
        // created in onTouchDown.
        _srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.finger_touch, options);
        _dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.src_finger_path, options);
        if (_srcBitmap == null)
            _spaceBetweenTiles = Integer.MAX_VALUE;
        else{
            _spaceBetweenTiles = _srcBitmap.getWidth()/6;
        }
        _transformMatrix = new Matrix();
        if (_dstBitmap != null)
            radius = (int) Math.hypot(_dstBitmap.getHeight() / 2, _dstBitmap.getWidth() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas_) {
        // A hidden view stops the tick and discards all paths instead of drawing.
        if(getVisibility() != VISIBLE){
            forceStop();
            return;
        }
        for (PointerMovePath path : _paths.values()) {
            if (!path._tiles.isEmpty()) {
                for (FingerTile tile_ : path._tiles)
                    drawTile(canvas_, path, tile_);
            }
        }
        for (PointerMovePath path : _postDownPaths) {
            if (!path._tiles.isEmpty()) {
                for (FingerTile tile_ : path._tiles)
                    drawTile(canvas_, path, tile_);
            }
        }
    }

    /**
     * Draws one tile with its current alpha, then adds _alphaRate to that alpha for the next
     * frame. A rising alpha above _maxAlpha is clamped and its rate reversed; a falling alpha at
     * or below zero removes the tile, which onDraw's loops tolerate because _tiles is
     * copy-on-write.
     */
    private void drawTile(Canvas canvas_, PointerMovePath path_, FingerTile tile_) {
        _transformMatrix.reset();
        //Set paint alpha;
        if (tile_._alpha > tile_._maxAlpha && tile_._alphaRate > 0) {
            tile_._alpha = tile_._maxAlpha;
            tile_._alphaRate = -(tile_._alphaRate);
            _paint.setAlpha(tile_._alpha);

        } else if (tile_._alpha <= 0 && tile_._alphaRate <= 0) {
            _paint.setAlpha(0);
            path_._tiles.remove(tile_);

        } else if (tile_._alpha < 0 && tile_._alphaRate > 0) {
            // A negative alpha that is still rising is drawn invisible until it climbs above zero.
            _paint.setAlpha(0);
        } else
            _paint.setAlpha(tile_._alpha);


        //Set paint scale;
        if (Float.compare(tile_._scale, 0) <= 0) {
            // A scale at or below zero removes the tile; the tiny positive scale and zero alpha
            // keep this last draw valid and invisible.
            if (path_._tiles.contains(tile_))
                path_._tiles.remove(tile_);
            tile_._scale = (float) 0.01;
            tile_._alpha = 0;
        }
        int dstHalfHeight = tile_._bitmap.getHeight() / 2;
        int dstHalfWidth = tile_._bitmap.getWidth() / 2;
        // The matrix applies these in reverse order: rotate and scale about the bitmap centre,
        // then translate so that centre sits at (x, y - Y_OFFSET).
        _transformMatrix.setTranslate(tile_._x - dstHalfWidth, tile_._y - Y_OFFSET - dstHalfHeight);
        _transformMatrix.preScale(tile_._scale, tile_._scale, dstHalfWidth, dstHalfHeight);
        _transformMatrix.preRotate(tile_._angle, dstHalfWidth, dstHalfHeight);
        canvas_.drawBitmap(tile_._bitmap, _transformMatrix, _paint);

        // The alpha step comes after drawing, so the value set above is the one shown this frame.
        tile_._alpha += tile_._alphaRate;
    }

    /**
     * Starts a path for each new pointer and returns whether the event was handled. Tiles are
     * spaced half the path bitmap's width apart.
     */
    public boolean onTouchDown(MotionEvent event_) {

        int action = event_.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK; // Bitwise AND
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerCount = event_.getPointerCount();
                // With no live paths every pointer in the event gets a full-length path; otherwise
                // only the pointer that went down gets one, with tail length 0.
                if (_paths.isEmpty()) {
                    for (int i = 0; i < pointerCount; i++)
                    {
                        int id = event_.getPointerId(i);
                        _paths.put(id, new LineAnimation(id, event_.getX(i), event_.getY(i), _defaultTailLength, _dstBitmap, _dstBitmap.getWidth() / 2, this));
                    }
                } else {
                    // Unpacks which pointer index this down event refers to from the action value.
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int id = event_.getPointerId(pointerIndex);
                    _paths.put(id, new LineAnimation(id, event_.getX(pointerIndex), event_.getY(pointerIndex), (short) 0, _dstBitmap, _dstBitmap.getWidth() / 2, this));
                }
                return true;
            }
            case MotionEvent.ACTION_DOWN: {
                // A first-finger down is accepted only when local and raw coordinates coincide;
                // otherwise no path is created and false is returned.
                if (Float.compare(event_.getX(), event_.getRawX()) == 0 &&
                        Float.compare(event_.getY(), event_.getRawY()) == 0) {
                    _paths.put(event_.getPointerId(0), new LineAnimation(event_.getPointerId(0), event_.getX(),
                            event_.getY(), _defaultTailLength, _dstBitmap, _dstBitmap.getWidth() / 2, this));
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Extends every live path to its pointer's current position; pointers absent from the event
     * (index -1) are skipped. The first move also starts the tick loop.
     */
    public boolean onTouchMove(MotionEvent event_) {
        int pointerIndex;

        if (event_.getAction() != MotionEvent.ACTION_MOVE)
            return false;

        for (PointerMovePath path : _paths.values()) {
            pointerIndex = event_.findPointerIndex(path._pointerId);
            if (pointerIndex != -1)
                path.generateTilesBuffer(event_.getX(pointerIndex), event_.getY(pointerIndex));
        }
        if (!_isPlaying) {
            _isPlaying = true;
            Timer.post(onTick);

        }

        return true;

    }

    /**
     * release queues a path that has tiles on _postDownPaths to finish animating; the path leaves
     * _paths either way. ACTION_UP releases every remaining path.
     */
    public boolean onTouchUp(MotionEvent event_) {
        int action = event_.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK; // Bitwise AND
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (_paths.containsKey(event_.getPointerId(pointerIndex))) {
                    _paths.get(event_.getPointerId(pointerIndex)).release();
                    _paths.remove(event_.getPointerId(pointerIndex));
                }

                return true;
            }
            case MotionEvent.ACTION_UP: {
                for (PointerMovePath path : _paths.values())
                    path.release();
                _paths.clear();
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the tick at once and drops all live and released paths; onDraw calls this when the
     * view is not visible.
     */
    public boolean forceStop() {
        _isPlaying = false;
        Timer.removeCallbacks(onTick);
        _paths.clear();
        _postDownPaths.clear();
        return true;
    }

    /**
     * Builds the union of squares of side 2*radius around each tile's drawn centre; stays empty
     * when there are no tiles.
     */
    private void calculateDrawRect() {
        _drawRect.setEmpty();
        for (PointerMovePath path : _paths.values())
            for (FingerTile tile : path._tiles)
                _drawRect.union(tile._x - radius, tile._y - Y_OFFSET - radius, tile._x + radius, tile._y - Y_OFFSET + radius);
        for (PointerMovePath path : _postDownPaths)
            for (FingerTile tile : path._tiles)
                _drawRect.union(tile._x - radius, tile._y - Y_OFFSET - radius, tile._x + radius, tile._y - Y_OFFSET + radius);
    }


}
