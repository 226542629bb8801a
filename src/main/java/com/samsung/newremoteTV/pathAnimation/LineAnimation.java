package com.samsung.newremoteTV.pathAnimation;

import android.graphics.Bitmap;

public class LineAnimation extends PointerMovePath
{
	/*
	* This class generates line path of tiles
	* */

	float dx;
	float dy;
	float length;
	float angle;
	float remainder;
	short numberOfTiles;

	public LineAnimation(int pId_, float x_, float y_ , short length_ , Bitmap bitmap_ , float spaceBetweenTiles_ , FingerPathView view_)
	{
		super(pId_,x_,y_,length_,bitmap_,spaceBetweenTiles_ , view_);
	}
	@Override
	public void generateTilesBuffer(float endX_, float endY_)
	{
		/*
		* this method generates tile buffer
		* */

		dx = endX_ - _x;
		dy = endY_ - _y;
		length = (float)Math.hypot(dx, dy);

		_distance += length;
		// Shorter moves add no tiles and leave the start point in place, so small moves accumulate
		// until one spacing is covered. _distance still counts them.
		if(length < _spaceBetweenTiles)
			return;
		numberOfTiles = (short)(length/_spaceBetweenTiles);
		// atan covers only -90 to 90 degrees; adding PI handles leftward moves. With dx = 0, dy/dx
		// is infinite and atan gives plus or minus 90 degrees.
		angle = (float) ((dx < 0)?(Math.atan(dy/dx)+Math.PI) :Math.atan(dy/dx));
		_xStep = _spaceBetweenTiles * (float) Math.cos(angle);
		_yStep = _spaceBetweenTiles * (float) Math.sin(angle);
		for (int ti = 0; ti < numberOfTiles; ti++) {
			_tiles.add(new FingerTile((int) (_x + _xStep * ti + _xStep / 2), (int) (_y + _yStep * ti + _yStep / 2), (float) Math.toDegrees(angle), 255,_view._defaultFadeRate, 255, 1, 0, _bitmap));
		}

		_lastTile = _tiles.get(_tiles.size()-1);
		//update startPoint with remainder

		remainder = ((length % _spaceBetweenTiles)/_spaceBetweenTiles  );
		_x = endX_ - remainder*_xStep;
		_y = endY_ - remainder*_yStep;
	}


	/**
	 * While _tileNumber is positive, drops a tile at the moving head. The path stays alive until
	 * all its tiles have faded.
	 */
	@Override
	public boolean nextFrame()
	{
		/*
		* this method adds a tile at the last tile position and moves the last tile one step further
		* */

		if (_tileNumber > 0)
			_tiles.add(new FingerTile(_lastTile._x, _lastTile._y, _lastTile._angle, 255,_view._defaultFadeRate, 255, 1, 0, _bitmap));

		_tileNumber--;
		_lastTile._x += _xStep;
		_lastTile._y += _yStep;

		return _tileNumber>0 || !_tiles.isEmpty();


	}


}
