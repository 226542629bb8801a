/*
 * Base for tile animations: converts a touch point to a start tile, loads per-tile alpha lists
 * into the view's grid, and each tick advances every loaded tile. A subclass's constructor must
 * call generateRulesOfAnimation after super. After _steps frames the animation removes itself from
 * the view and releases its tiles.
 */
package com.samsung.newremoteTV.doteAnimation;

import android.graphics.Rect;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TileAnimation {
	public enum AnimationType {
		Circle, Lines, SouthArrows, NorthArrows, Crosses, NorthTriangles, SouthTriangles, EastTriangles, WestTriangles, HLine, VLine
	}

	public int _x0, _y0;
	protected TileAnimationView _tileAnimationView;
	public Rect _rect;
	public CopyOnWriteArrayList<Tile> _animatedTiles;
	protected int _steps = 0;

	public TileAnimation(int x_, int y_, int steps_,
			TileAnimationView tileAnimationView_) {
		_steps = steps_;
		_tileAnimationView = tileAnimationView_;
		_animatedTiles = new CopyOnWriteArrayList<Tile>();
		_rect = new Rect();
		// Pixel to tile by truncating division, e.g. x_ = 215 with zero offset gives 10.75, so
		// column 10.
		_x0 = (int) ((x_ + _tileAnimationView.get_tilesXOffset()) / TileAnimationView.TILE_SIDE);
		_y0 = (int) ((y_ - _tileAnimationView.get_tilesYOffset()) / TileAnimationView.TILE_SIDE + 0.f);
	}

	public abstract void generateRulesOfAnimation();

	public void nextFrame() {
		// An animation of N steps advances N times; the call after that unregisters it.
		if (_steps != 0) {
			Tile tile;
			for (Iterator<Tile> iterator = _animatedTiles.iterator(); iterator
					.hasNext();) {
				tile = iterator.next();
				if (tile.setNextAnimationStep()) {
					_tileAnimationView._changedTiles.add(tile);
				}
			}
			_steps--;
		} else {
			_tileAnimationView._animations.remove(this);
			for (Tile tile : _animatedTiles) {
				// Steps are cleared only when no other animation still uses the tile, so
				// overlapping animations keep their merged values.
				tile._inAnimations--;
				if (tile._inAnimations == 0) {
					tile._animationSteps.clear();
				}
			}
		}
	}

	public void setTileRules(int offsetX_, int offsetY_, short[] rules_) {
		// Targets outside the grid are skipped silently, so shapes near an edge are clipped.
		if (_x0 + offsetX_ >= 0 && _y0 + offsetY_ >= 0
				&& _x0 + offsetX_ < _tileAnimationView._columns
				&& _y0 + offsetY_ < _tileAnimationView._rows) {
			_tileAnimationView._tiles[_x0 + offsetX_][_y0 + offsetY_]
					.setAnimationSteps(rules_);
			_animatedTiles.add(_tileAnimationView._tiles[_x0 + offsetX_][_y0
					+ offsetY_]);
		}
	}

	public void clear() {
		// Zero steps makes the next nextFrame call end the animation.
		_steps = 0;
	}

}
