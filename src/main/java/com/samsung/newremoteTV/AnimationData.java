/*
 * Immutable value object pairing an x,y position with a TileAnimation type. All three are set once
 * in the constructor and only read back through the getters.
 */
package com.samsung.newremoteTV;

import com.samsung.newremoteTV.doteAnimation.TileAnimation;

public class AnimationData {
	
	private float 		_x 		= 0f;
	private float 		_y 		= 0f;
	private TileAnimation.AnimationType _type = null;
	
	public AnimationData(float x_, float y_,TileAnimation.AnimationType type_){
		_x = x_;
		_y = y_;
		_type = type_;
	}
	
	public float get_x() {
		return _x;
	}

	public float get_y() {
		return _y;
	}
	public TileAnimation.AnimationType get_type() {
		return _type;
	}

}
