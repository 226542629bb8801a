/*
 * Holds one trail tile's position, rotation in degrees, opacity with its per-draw change and cap,
 * scale and bitmap; the view and paths mutate these fields directly each frame.
 */
package com.samsung.newremoteTV.pathAnimation;

import android.graphics.Bitmap;

public class FingerTile {

	public Bitmap _bitmap;
	public int _x;
	public int _y;
	public float _angle;
	public int _alpha;
	public int _alphaRate;
	public int _maxAlpha;
	public float _scale;
	public float _scaleRate;

	public FingerTile(int x_, int y_, float angle_, int alpha_,int alphaRate_ , int maxAlpha_ , float scale_ , float scaleRate_ , Bitmap bitmap_) {
		_x = x_;
		_y = y_;
		_angle = angle_;
		_alpha = alpha_;
		_alphaRate = alphaRate_;
		_maxAlpha = maxAlpha_;
		_scale = scale_;
		_scaleRate = scaleRate_;
		_bitmap = bitmap_;
		
		
	}
}
