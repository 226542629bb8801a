/*
 * Holds one grid cell's pending alpha values and plays them back one per tick. When animations
 * overlap on the cell, their lists are merged position by position, keeping the brighter value.
 */
package com.samsung.newremoteTV.doteAnimation;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tile {
	public CopyOnWriteArrayList<Short> _animationSteps = new CopyOnWriteArrayList<Short>();
	public Iterator<Short> _currentStep;
	public int _x, _y;
	public boolean _isSetNextStep = false;

	public int _inAnimations = 0;
	public int _alpha = 255;

	public void setAnimationSteps(short[] animationSteps_) {
		int i = 0;
		// merge with steps still pending from other animations, keeping the brighter value
		if (!_animationSteps.isEmpty()) {
			// The for-each walks a snapshot, so set() inside the loop does not disturb it.
			// Example: pending [200, 100, 0] merged with [154, 254, 224, 181] gives [200, 254,
			// 224, 181].
			for (int step : _animationSteps) {
				if (i > animationSteps_.length - 1)
					break;
				if (animationSteps_[i] != 0) {
					if (animationSteps_[i] > step) {
						_animationSteps.set(i, animationSteps_[i]);
					}
				}
				i++;
			}
		}
		for (; i < animationSteps_.length; i++) {
			_animationSteps.add(animationSteps_[i]);
		}
		// The new snapshot iterator starts at the merged list's head, which is the next pending
		// step.
		_currentStep = _animationSteps.iterator();
		_inAnimations++;
	}

	public boolean setNextAnimationStep() {
		// _isSetNextStep stops a tile shared by two animations from advancing twice in one tick;
		// onDraw resets it after drawing the tile.
		if (_currentStep.hasNext() && !_isSetNextStep) {
			Short next_state = _currentStep.next();
			_alpha = next_state;
			// The consumed value is always the live list's head, so removing its first equal
			// occurrence drops exactly that step and leaves only pending ones for the next merge.
			_animationSteps.remove(next_state);
			_isSetNextStep = true;
			return true;
		}
		return false;
	}
}
