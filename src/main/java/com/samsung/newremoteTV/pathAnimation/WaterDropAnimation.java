/*
 * Animates a tapering trail whose newest tile sits at index 0, with each later tile drawn 10%
 * smaller. While the finger moves, new tiles are pushed at the front and the oldest dropped so at
 * most _length remain. After release, nextFrame regrows the chain and slides it forward _speed
 * tiles per frame until the frame count set in release is used up.
 */
package com.samsung.newremoteTV.pathAnimation;

import android.graphics.Bitmap;
import android.util.Log;

public class WaterDropAnimation extends PointerMovePath {

		float dx;
		float dy;
		float length;
		float angle;
		float remainder;
        short numberOfTiles;
        /**
         * Total tiles the head has advanced since release; nextFrame uses it to decide how much of
         * the chain follows the head.
         */
        int _distanceInTiles = 0;

	public WaterDropAnimation(int pId_, float x_, float y_ , short length_ , Bitmap bitmap_ , float spaceBetweenTiles_ , FingerPathView view_ )
	{
		super(pId_,x_,y_,length_,bitmap_,spaceBetweenTiles_ , view_);

	}

	@Override
	public void generateTilesBuffer(float endX_, float endY_) {

		dx = endX_ - _x;
		dy = endY_ - _y;
		length = (float) Math.hypot(dx, dy);
		_distance += length;
		// Shorter moves add no tiles and keep the start point, so they accumulate; longer ones
		// replace _distance with the tile count, making updateSpeed average tiles per tick.
		if(Float.compare(length,_spaceBetweenTiles) > 0) {
            numberOfTiles = (short) (length / _spaceBetweenTiles);
            Log.d("uSpeed","numberOFTiles = "+numberOfTiles);
            _distance = numberOfTiles;

            // atan alone spans only -90..90 degrees; adding pi for leftward moves points the angle
            // along the movement direction.
            angle = (float) ((dx < 0) ? (Math.atan(dy / dx) + Math.PI) : Math.atan(dy / dx));
            _xStep = _spaceBetweenTiles * (float) Math.cos(angle);
            _yStep = _spaceBetweenTiles * (float) Math.sin(angle);
            // A move longer than the whole chain replaces it with _length fresh tiles.
            if (numberOfTiles > _length){
                numberOfTiles = _length;
                _tiles.clear();
            }
            for (int ti = 0; ti < numberOfTiles; ti++) {
                // Inserting at the front and dropping the last element keeps at most _length
                // tiles, discarding the oldest.
                if (_tiles.size() == _length)
                    _tiles.remove(_tiles.size() - 1);
                // Tile ti lies ti steps back from the end point, so index 0 is nearest the finger;
                // alpha rate 0 means these tiles shrink through updateState instead of fading.
                _tiles.add(ti, new FingerTile((int) (endX_ - _xStep * ti + _xStep / 2), (int) (endY_ - _yStep * ti + _yStep / 2), (float) Math.toDegrees(angle), 255, 0, 255, 1, (float) -0.1, _bitmap));
            }
            updateState();
            _lastTile = _tiles.get(_tiles.size() - 1);

            //update startPoint with remainder
            remainder = ((length % _spaceBetweenTiles) / _spaceBetweenTiles);
            // The leftover fraction of a spacing carries over; e.g. length 25 with spacing 10
            // gives 2 tiles and remainder 0.5, so the next move is measured from 5 px before the
            // end point.
            _x = endX_ - remainder * _xStep;
            _y = endY_ - remainder * _yStep;




        }
	}


	@Override
	public void release()
	{
		if(!_tiles.isEmpty()){
			// Each frame moves _speed tiles, so frames left are steps to the border divided by
			// speed, e.g. 12 steps at speed 3 give 4 frames.
			_tileNumber = calculateNumberOfTilesToBorder(_lastTile._x , _lastTile._y , _xStep , _yStep)/_speed;
			_view._postDownPaths.add(this);
		}
	}
	@Override
	public boolean nextFrame() {
    	
    	// Regrows a short chain behind its last tile by up to _speed tiles per frame until it
    	// reaches _length.
    	if(_tiles.size() != _length) {
            int numberOfTilesToAdd = ((_length - _tiles.size()) > _speed)? _speed: (_length - _tiles.size());
            FingerTile lastTile = _tiles.get(_tiles.size() - 1);
            for (int i = 0; i < numberOfTilesToAdd; i++)
                _tiles.add(new FingerTile((int) (lastTile._x - (i + 1) * _xStep), (int) (lastTile._y - (i + 1) * _yStep), (float) Math.toDegrees(angle), 255, 0, 255, 1, (float) (-0.1), _bitmap));
        }

        FingerTile moveTile = _tiles.get(0);
        int lastY;
        int lastX;
        _distanceInTiles += _speed;
        // Once the head has moved farther than the chain is long, every tile is laid in a straight
        // line behind it.
        if(_distanceInTiles > (_tiles.size()-1)){
            moveTile._x += _speed * _xStep;
            moveTile._y += _speed * _yStep;
            for (int i = 1; i < _tiles.size(); i++) {
                _tiles.get(i)._x = moveTile._x - (int) _xStep * (i);
                _tiles.get(i)._y = moveTile._y - (int) _yStep * (i);
            }
        }else {
            // Otherwise only the first _distanceInTiles tiles follow the head; the tile at that
            // index takes the old place of the one before it, and the rest shift one slot back.
            lastY = _tiles.get(_distanceInTiles -1)._y;
            lastX = _tiles.get(_distanceInTiles -1)._x;
            moveTile._x += _speed * _xStep;
            moveTile._y += _speed * _yStep;
            int i = 1;
            for (; i <  _distanceInTiles ; i++) {
                _tiles.get(i)._x = moveTile._x - (int) _xStep * (i);
                _tiles.get(i)._y = moveTile._y - (int) _yStep * (i);
            }
            _tiles.get( _distanceInTiles)._x = lastX;
            _tiles.get( _distanceInTiles)._y = lastY;
            for (i =_tiles.size()-1; i >  _distanceInTiles; i--) {
                _tiles.get(i)._x = _tiles.get(i - 1)._x;
                _tiles.get(i)._y = _tiles.get(i - 1)._y;
            }

        }
         updateState();
         _frameCount++;
         // Returning false ends the animation; the view's tick then removes this path from
         // _postDownPaths.
         return _tileNumber > _frameCount;

    }
    /**
     * Scale falls by 0.1 per index, e.g. index 3 gives 0.7; from index 10 it is zero or below and
     * drawTile removes that tile.
     */
    public void updateState (){
        for (FingerTile tile : _tiles)
                         tile._scale = 1 - 0.1f * _tiles.indexOf(tile);
    }

}
