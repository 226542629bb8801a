/*
 * Custom view holding a grid of Tile cells (default 25 columns by 30 rows, 20 px each) that
 * animations light with one shared bitmap at varying alpha. playAnimation builds a TileAnimation
 * subclass for the chosen type and registers it. A Handler-driven onTick runs every 35 ms while
 * any animation is registered: it advances each animation, which queues changed tiles in
 * _changedTiles, then invalidates the union of their rectangles. onDraw draws the queued tiles at
 * their alpha and empties the queue.
 */
package com.samsung.newremoteTV.doteAnimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.samsung.newremoteTV.R;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class TileAnimationView extends View {

	public static final float TILE_SIDE = 20.f;
	public static final float TILE_HALFSIDE = 10.f;
	public static final int DEFAULT_COLUMNS = 25;
	public static final int DEFAULT_ROWS = 30;
	private static short DELAY_BETWEEN_ANIMATION_STEPS = 35;

	private Bitmap _tileBitmap;
	private float _tilesXOffset = 0.f, _tilesYOffset = 0.f;
	public int _columns, _rows;
	public Tile[][] _tiles;
	public final Rect _drawRect = new Rect();
	private BitmapFactory.Options _bitmapFactoryOptions = new BitmapFactory.Options();
	private Paint _paint = new Paint();
	public final CopyOnWriteArrayList<Tile> _changedTiles = new CopyOnWriteArrayList<Tile>();
	public CopyOnWriteArrayList<TileAnimation> _animations = new CopyOnWriteArrayList<TileAnimation>();

	public TileAnimationView(Context context_, AttributeSet attrs,
			int defaultStyle) {
		super(context_, attrs, defaultStyle);
		init();
	}

	public TileAnimationView(Context context_) {
		super(context_);
		init();
	}

	public TileAnimationView(Context context_, AttributeSet attrs) {
		super(context_, attrs);
		init();
	}

	private void init() {
		requestFocus();
		setFocusableInTouchMode(true);
		// Decodes the tile bitmap at its pixel size, without density scaling, so it lines up with
		// the fixed 20 px grid.
		_bitmapFactoryOptions.inScaled = false;
		_columns = DEFAULT_COLUMNS;
		_rows = DEFAULT_ROWS;
		initTiles(_columns, _rows);
		setTileBitmap(R.drawable.temp, _bitmapFactoryOptions);
	}

	public void initTiles(int columns, int rows) {
		_columns = columns;
		_rows = rows;
		// Indexed [column][row]; each tile stores its own coordinates so onDraw can place it from
		// the queue alone.
		_tiles = new Tile[columns][rows];
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				_tiles[x][y] = new Tile();
				_tiles[x][y]._x = x;
				_tiles[x][y]._y = y;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas_) {
		if (!_animations.isEmpty() && !_changedTiles.isEmpty()) {
			Tile tile;
			for (Iterator<Tile> iterator = _changedTiles.iterator(); iterator
					.hasNext();) {
				tile = iterator.next();
				_paint.setAlpha((int) (tile._alpha));
				// Example with zero offsets: tile (3, 2) is drawn at x = 50, y = 20, half a tile
				// right of its column's left edge minus one tile.
				canvas_.drawBitmap(_tileBitmap, (tile._x - 1)
						* TILE_SIDE
						+ TILE_HALFSIDE
						+ _tilesXOffset,
						(tile._y - 1) * TILE_SIDE + _tilesYOffset, _paint);
				// Lets the tile advance again on the next tick; a tile that is never drawn stays
				// on its current step.
				tile._isSetNextStep = false;
			}
			// Every queued tile has been drawn, so the queue starts empty for the next tick.
			_changedTiles.clear();
		}
	}

	/**
	 * Coordinates are truncated to int pixels before each subclass converts them to a tile.
	 */
	public void playAnimation(float x_, float y_,
			TileAnimation.AnimationType type_) {
		TileAnimation tileAnimation;
		switch (type_) {
		case Circle:
			tileAnimation  = new CircleAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case Lines:
			tileAnimation  = new LinesAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case SouthArrows:
			tileAnimation  = new SouthArrowsAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case NorthArrows:
			tileAnimation  = new NorthArrowsAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case Crosses:
			tileAnimation  = new CrossesAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case NorthTriangles:
			tileAnimation  = new NorthTrianglesAnimation(
					(int) x_, (int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case SouthTriangles:
			tileAnimation  = new SouthTrianglesAnimation(
					(int) x_, (int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case EastTriangles:
			tileAnimation  = new EastTrianglesAnimation(
					(int) x_, (int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case WestTriangles:
			tileAnimation  = new WestTrianglesAnimation(
					(int) x_, (int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case HLine:
			tileAnimation  = new HLineAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		case VLine:
			tileAnimation  = new VLineAnimation((int) x_,
					(int) y_, this);
			startTileAnimation(tileAnimation);
			break;
		default:
			break;
		}

	}

	public void startTileAnimation(TileAnimation animation_) {
		// A tick chain is posted only when none is running, that is when the list was empty, so
		// adding to a busy view just joins the existing 35 ms loop.
		if (_animations.isEmpty()) {
			_animations.add(animation_);
			Timer.post(onTick);
		} else {
			_animations.add(animation_);
		}
	}

	@Override
	public void clearAnimation() {
		// Each animation ends on the next tick rather than at once, releasing its tiles through
		// nextFrame.
		for (TileAnimation animation : _animations) {
			animation.clear();
		}
	}

	public float get_tilesXOffset() {
		return _tilesXOffset;
	}

	public void set_tilesXOffset(float tilesXOffset_) {
		this._tilesXOffset = tilesXOffset_;
	}

	public float get_tilesYOffset() {
		return _tilesYOffset;
	}

	public void set_tilesYOffset(float tilesYOffset_) {
		this._tilesYOffset = tilesYOffset_;
	}

	public void setTileBitmap(int id_, BitmapFactory.Options opts_) {
		_tileBitmap = BitmapFactory.decodeResource(getResources(), id_, opts_);
	}

	public Handler Timer = new Handler();
	public Runnable onTick = new Runnable() {
		public void run() {
			// The rectangle is rebuilt each tick to cover only the animations still registered.
			_drawRect.setEmpty();
			if (!_animations.isEmpty()) {
				for (TileAnimation animation : _animations) {
					animation.nextFrame();
					_drawRect.union(animation._rect);
				}
				invalidate(_drawRect);
				// Reposts itself while animations remain; an animation that ended during this tick
				// is gone from the list at the next check.
				Timer.postDelayed(this, DELAY_BETWEEN_ANIMATION_STEPS);
			} else {
				// Once the list is empty, any tiles still queued are set to alpha 0, the whole
				// view is invalidated, and the tick chain stops.
				if (!_changedTiles.isEmpty()) {
					for (Iterator<Tile> iterator = _changedTiles.iterator(); iterator
							.hasNext();) {
						iterator.next()._alpha = 0;
					}
					invalidate();
				}
				Timer.removeCallbacks(this);
			}
		}
	};

}
