/*
 * Holds the per-pointer state shared by the trail animations: start point, step vector, tiles and
 * a running speed estimate. Subclasses add tiles in generateTilesBuffer while the finger moves and
 * advance them in nextFrame after release. release computes how many frames remain by stepping
 * from the last tile toward the view's edge and queues the path on the view.
 */
package com.samsung.newremoteTV.pathAnimation;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PointerMovePath {
    public int _pointerId;
    protected float _x;
    protected float _y;
    protected float _xStep = 0;
    protected float _yStep = 0;
    protected FingerTile _lastTile;
    public short _length;
    public CopyOnWriteArrayList<FingerTile> _tiles;
    protected float _spaceBetweenTiles;
    protected short _frameCount = 0;
    protected int _distancePerTick = 0;
    protected int _distance = 0;
    protected int _ticks = 0;
    protected int _speed = 1;

    protected Bitmap _bitmap;
    protected FingerPathView _view;
    protected int _tileNumber;

    protected PointerMovePath(int pId_, float x_, float y_ , short length_ , Bitmap bitmap_ , float spaceBetweenTiles_ , FingerPathView view_)
    {
        _pointerId = pId_;
        _x = x_;
        _y = y_;
        _pointerId = pId_;
        _length = length_;
        _view = view_;
        _spaceBetweenTiles = spaceBetweenTiles_;
        _lastTile = null;
        _bitmap = bitmap_;
        _tiles = new CopyOnWriteArrayList<FingerTile>();
    }

    public void release(){
        if(!_tiles.isEmpty()){
            _tileNumber = calculateNumberOfTilesToBorder(_lastTile._x , _lastTile._y , _xStep , _yStep);
            _view._postDownPaths.add(this);
        }
    }
    /**
     * Counts steps of (xStep, yStep) until the point leaves 0..width horizontally or 0..height+100
     * vertically. Example: width 100, x 50, xStep 20 gives x = 50, 70, 90 inside and 110 outside,
     * so 3.
     */
    protected int calculateNumberOfTilesToBorder(float x_, float y_, float xStep_, float yStep_) {
        int numberOfTiles = 0;
        for (; (x_ >= 0 && x_ <= _view.getWidth()) && ((y_ >= 0) && (y_) <= _view.getHeight() + 100); numberOfTiles++) {
            x_ += xStep_;
            y_ += yStep_;
        }
        return numberOfTiles;
    }

    /**
     * _speed is the average _distance per tick since the last reset, with _distance cleared each
     * tick; an average of zero resets the counters and sets speed to 1. Example: distances 30 then
     * 10 give speeds 30 then 20.
     */
    public void updateSpeed(){
        Log.d("uSpeed","___________________________________________");
        Log.d("uSpeed"," _distance = "+_distance);
        Log.d("uSpeed","_distancePerTick = "+_distancePerTick);
        Log.d("uSpeed","___________________________________________");
        _ticks++;
        _distancePerTick +=  _distance;
        _distance = 0;
        _speed = _distancePerTick/_ticks;
        if(_speed == 0) {
            _distancePerTick = 0;
            _ticks = 0;
            _speed = 1;
        }
    }
    public abstract boolean nextFrame();
    public abstract void generateTilesBuffer(float endX_, float endY_);
}
