/*
 * Draws a faint, fading trace of one- and two-finger strokes on top of the children of a
 * FrameLayout. dispatchTouchEvent sees each touch before passing it on to the children. Move
 * events go to addOnePath or addTwoPaths, which use addSmoothed or addSmoothedPointer to turn each
 * new point into a circular arc and append it to every Path in a ring of ARRAY_SIZE slots. draw()
 * paints all slots after the children. After a finger lifts, draw() keeps clearing one slot per
 * frame and invalidating until the trace is gone. The touch handlers and draw() share the slot
 * indices, the fade counters and the last-point fields.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TraceLayout extends FrameLayout {

	/**
	 * Stroke width in pixels for every trace segment, applied in setPaint.
	 */
	private static Integer TRACE_SIZE = 16;
	private static Integer ARRAY_SIZE = 16; //maximum quantity of path for fading	
	private static Integer ALPHA = 17; //beginning transparency of Trace (from 0 (fully transparent) to 255 (fully opaque))
	private static Integer OFFSET = 100; //margin added around the trace bounds when invalidating
	/**
	 * Counts partial invalidations. addOnePath and addTwoPaths share it, so together they request
	 * a wider redraw on every third update.
	 */
	int InvCounter = 0;
	
	boolean isTwoFinger = false;
	boolean downInOkArea = false;
	boolean IsFirstStroke = true;
	boolean IsFirstPointerStroke = true;
	boolean OnFading = false;
	boolean OnPointerFading = false;
	/**
	 * Index of the next slot in paths to clear. After each clear it advances and wraps from
	 * ARRAY_SIZE-1 to 0, so it always points at the slot holding the longest history.
	 */
	int WhosNext = 0;
	int WhosNextPointer = 0;
	/**
	 * Number of frames drawn in the current one-finger fade; draw() resets it to 0 whenever it is
	 * not fading.
	 */
	int counter = 0;
	int pointerCounter = 0;
	
	
	Paint paint = new Paint();
	/**
	 * A (mXa,mYa) and B (mXb,mYb) are the two previous one-finger points. addSmoothed bends the
	 * next segment using them, and addOnePath shifts B into A and the new point into B after each
	 * arc.
	 */
	private float mXa = 0;
	private float mYa = 0;
	private float mXb = 0;
	private float mYb = 0;
	private float PointXa = 0;
	private float PointYa = 0;
	private float PointXb = 0;
	private float PointYb = 0;
		
	/**
	 * Every new segment is added to all slots. Each slot is cleared at a different time, so an old
	 * segment sits in fewer slots and is drawn fewer times with the low-alpha paint. That makes it
	 * look fainter than a new one.
	 */
	Path[] paths = new Path[ARRAY_SIZE];
	Path[] pointerPaths = new Path[ARRAY_SIZE];

	public TraceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPaint();
		for (int i = 0; i < ARRAY_SIZE; i++) {
		paths[i] = new Path();
		}
		for (int i = 0; i < ARRAY_SIZE; i++) {
		pointerPaths[i] = new Path();
		}
		
    }

	//DRAWING TRACE	
    @Override
	public void draw(Canvas canvas) {
		super.draw(canvas);	
		// BEGIN FADING ONE FINGER		
		if (OnFading) {	
			paths[WhosNext].reset();							
			if (WhosNext == ARRAY_SIZE - 1) {
				WhosNext = 0;
			} else {
				WhosNext++;
			}							
			for (Path dp:paths) {	
				if (dp != null) {				    						    				
					canvas.drawPath(dp,paint);							
				}
			}
			if (counter<ARRAY_SIZE-1) {
				counter++;
				invalidate();
			} else {
				if (counter == ARRAY_SIZE-1) {
					counter++;
					for (int i = 0; i < ARRAY_SIZE; i++) {						
						paths[i].reset();
						pointerPaths[i].reset();	
					}
					invalidate();
				} else {
					OnFading = false;
					counter = 0;
				}
			}
		} else {
			counter = 0;
			for (Path dp:paths) {	
				RectF rectF = new RectF();
				dp.computeBounds(rectF, false);					
				canvas.drawPath(dp,paint);			    				
			}
		}
		// END FADING ONE FINGER		
		// BEGIN FADING TWO FINGERS
		if (OnPointerFading) {	
			pointerPaths[WhosNextPointer].reset();							
			if (WhosNextPointer == ARRAY_SIZE - 1) {
				WhosNextPointer = 0;
			} else {
				WhosNextPointer++;
			}							
			for (Path dp:pointerPaths) {	
				RectF rectF = new RectF();
				dp.computeBounds(rectF, false);					
				canvas.drawPath(dp,paint);	
														
			}
			if (pointerCounter<ARRAY_SIZE) {
				invalidate();
				pointerCounter++;								
			} else {
				OnPointerFading = false;
				pointerCounter = 0;
			}
		} else {
			pointerCounter = 0;
			for (Path dp:pointerPaths) {	
				RectF rectF = new RectF();
				dp.computeBounds(rectF, false);	
					
				float bottom = rectF.bottom;
				float top = rectF.top;
				// When no two-finger fade is running, only second-finger slots whose bounds are
				// less than 180 pixels tall are drawn.
				if ((int) Math.abs(bottom-top) < 180) {				
					canvas.drawPath(dp,paint);
				}
			}
		}
		// END FADING TWO FINGERS	
	}
       
	//DISPATCHING TRACE
	@Override
    public boolean dispatchTouchEvent(MotionEvent event) {
		boolean processed = false;
		// While enabled, every event is reported as handled whatever the children return, so the
		// parent keeps delivering the rest of the gesture here. The children still receive each
		// event through super.
		if (this.isEnabled()) {
			float x, y;
			int action = event.getAction();
			int actionCode = action & MotionEvent.ACTION_MASK;
			if (actionCode == MotionEvent.ACTION_DOWN) {
				OnFading = false;
				IsFirstStroke = true;
				x = event.getX();
				y = event.getY();
				// A trace only starts when the first finger lands with y strictly between 90 and
				// 488. The flag stays set until ACTION_UP. Every slot gets the same start point so
				// that later segments join to it.
				if (y > 90 && y < 488) {
					downInOkArea = true;
				}	
				if (downInOkArea) {	
					for (int i = 0; i < ARRAY_SIZE; i++) {
						paths[i].moveTo(x, y);				
					}
				}
				this.mXa = x;
				this.mYa = y;
			} else if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
				isTwoFinger = true;
				IsFirstPointerStroke = true;
				// Pointer index 1 is the second finger; its point starts the second ring.
				x = event.getX(1);
				y = event.getY(1);
				if (downInOkArea) {	
					for (int i = 0; i < ARRAY_SIZE; i++) {
						pointerPaths[i].moveTo(x, y);				
					}
				}
				this.PointXa = x;
				this.PointYa = y;
			} else if (actionCode  == MotionEvent.ACTION_MOVE) {
				if (downInOkArea) {	
					// The number of fingers on the current move picks the handler; dropping back
					// to one finger clears isTwoFinger.
					if (event.getPointerCount() == 1) {
						addOnePath(event);
						isTwoFinger = false;
					} else {
						addTwoPaths(event);									
					}					
				}
			} else if (actionCode == MotionEvent.ACTION_UP ) {
				downInOkArea = false;
				isTwoFinger = false;
				// Lifting the last finger starts the fade that draw() runs frame by frame.
				OnFading = true;					
				invalidate();
			} else if (actionCode == MotionEvent.ACTION_POINTER_UP ) {
				OnPointerFading = true;
				isTwoFinger = false;					
				invalidate();
			}
			super.dispatchTouchEvent(event);
			processed = true;
		} else {
			processed = super.dispatchTouchEvent(event);
		}		
		return processed;
	}
        
    //TRACE SOLVING FOR ONE FINGER     	
	public void addOnePath(MotionEvent event) {		
		float x = event.getX();
		float y = event.getY();	
		if (OnFading == false) {
			int bottom;
			int top;
			int right;
			int left;        	
			// The first move after a touch down has no A-B direction yet. It only stores the point
			// as B and, if the point is within 170 pixels of the down point, adds a straight
			// segment to every slot.
			if (IsFirstStroke) {		
				if (downInOkArea && distance(x,y,mXa,mYa)<170) {
					for (Path iter:paths)
					iter.lineTo(x, y);					
				}
				mXb = x;
				mYb = y;					
				IsFirstStroke = false; 
				invalidate();
			} else {
				addSmoothed(x,y);		
				// Bounding box of the segment from B to the new point, padded by 20 pixels for the
				// partial invalidate below.
				if(mXb > x) { left  = (int) x; } else { left = (int) mXb; }
				if(mXb > x) { right = (int) mXb; } else { right = (int) x; }
				if(mYb > y) { top  = (int) y; } else { top = (int) mYb; }
				if(mYb > y) { bottom = (int) mYb; } else { bottom = (int) y; }

				// On every third update, redraws the bounds of paths[WhosNext], the oldest slot,
				// which spans the whole visible trace. The bounds grow by OFFSET and are clamped
				// to 0..480 horizontally and 0..700 vertically. For example, a left edge at 250
				// gives 150, and one at 50 gives 0.
				if (InvCounter == 2 ) {
					RectF rect = new RectF(); 	        	
					paths[WhosNext].computeBounds(rect, false);
					if ((int)rect.left >  OFFSET) {left = (int)rect.left - OFFSET;} else { left = 0;}					    		
					if ((int)rect.top  >  OFFSET) {top =  (int)rect.top - OFFSET;} else {top = 0;}
					if ((int)rect.right < 480 - OFFSET) {right = (int)rect.right + OFFSET;} else { right = 480;}
					if ((int)rect.bottom <  700 - OFFSET) {bottom =  (int)rect.bottom + OFFSET;} else {bottom = 700;}
					invalidate(left, top, right, bottom);
					InvCounter = 0; 
				} else {
					invalidate(left-20, top-20, right+20, bottom+20);
					InvCounter++;						
				}
				// Shift the window so the next arc bends away from the segment just drawn.
				mXa = mXb;
				mYa = mYb;
				mXb = x;
				mYb = y;
			}			       
		}
	}
	
	//TRACE SOLVING FOR TWO FINGERS
	public void addTwoPaths(MotionEvent event) {
		// Second-finger moves also carry the first finger, so the first trace is extended before
		// the second.
		addOnePath(event);
		int bottom;
		int top;
		int right;
		int left; 
		float x = event.getX(1);
    	float y = event.getY(1);
		// The first move after the second finger lands only stores it as B for that finger and
		// clears the flag.
		if (IsFirstPointerStroke) {
			if (downInOkArea && distance(x,y,mXa,mYa)<170) {
				for (Path iter:paths)
				iter.lineTo(x, y);				
			}
			PointXb = x;
			PointYb = y;
			IsFirstPointerStroke = false; 
			invalidate();
		} else {
			addSmoothedPointer(x,y);
			
			if(PointXb > x) { left  = (int) x; } else { left = (int) PointXb; }
			if(PointXb > x) { right = (int) PointXb; } else { right = (int) x; }
			if(PointYb > y) { top  = (int) y; } else { top = (int) PointYb; }
			if(PointYb > y) { bottom = (int) PointYb; } else { bottom = (int) y; }
			
			if (InvCounter == 2 ) {
				RectF rect = new RectF(); 	        	
				pointerPaths[WhosNextPointer].computeBounds(rect, false);
				if ((int)rect.left >  OFFSET) {left = (int)rect.left - OFFSET;} else { left = 0;}					    		
				if ((int)rect.top  >  OFFSET) {top =  (int)rect.top - OFFSET;} else {top = 0;}
				if ((int)rect.right < 480 - OFFSET) {right = (int)rect.right + OFFSET;} else { right = 480;}
				if ((int)rect.bottom <  700 - OFFSET) {bottom =  (int)rect.bottom + OFFSET;} else {bottom = 700;}
	   			invalidate(left, top, right, bottom);
	   			InvCounter = 0; 
	   		} else {
	   			invalidate(left-20, top-20, right+20, bottom+20);
	   			InvCounter++;			
	   		}	        					
			PointXa = PointXb;
			PointYa = PointYb;
			PointXb = x;
			PointYb = y;							
		}
	}
    
	/**
	 * Joins B to the new point C with a circular arc whose bend follows the turn from A-B to B-C.
	 * Gamma is the turning angle, capped at 1 radian. The chord BC subtends Gamma at the centre,
	 * so R = (BC/2)/sin(Gamma/2), and the centre lies DO = R*cos(Gamma/2) from the chord midpoint
	 * D along the chord's normal. Example: BC = 20 and Gamma = 1 give R ≈ 10/0.479 ≈ 20.9. A
	 * nearly straight turn makes R huge, so it is capped at 10000.
	 */
	public void addSmoothed(float x, float y ) {
		float Sigma;
		float Xab = mXb-mXa; 	
		float Yab = mYb-mYa; 
		float AB = length(Xab, Yab);		
		float Xbc = x-mXb;
		float Ybc = y-mYb;
		float BC = length(Xbc, Ybc);	
		float cosGamma = ((Xab)*(Xbc)+(Yab)*(Ybc))/AB/BC;
		float Gamma = (float) Math.acos( cosGamma );
		if (Gamma > 1) {
			Gamma = 1;
		}
	  	float Xd = (mXb+x)/2;
	  	float Yd = (mYb+y)/2;
	  	float BD = BC/2; 	
	  	float R = BD/(float)Math.sin(Gamma/2);
	  	if (R > 10000) {	    		
	  		R = 10000;
	  	}
	  	float DO = R*(float)Math.cos(Gamma/2);
	  	// Unit normal to BC, flipped so it does not point along A-B; this chooses the side of the
	  	// chord the centre lies on.
	  	float Xk = Ybc/BC;	  
	  	float Yk = -Xbc/BC;	
	  	Sigma = Xk*Xab+Yk*Yab;	  
	  	if (Sigma > 0){	  
	  		Xk = -Xk; 
	  		Yk = -Yk;	  
	  	}
	  	float Xo = Xd+Xk*DO;	  	
	  	float Yo = Yd+Yk*DO;	    	
	  	// One slot is cleared per new segment before the arc is added to all slots, which is what
	  	// makes older segments fade.
	  	paths[WhosNext].reset();							
		if (WhosNext == ARRAY_SIZE - 1) {
			WhosNext = 0;
		} else {
			WhosNext++;
		}									
	  	float start;
	  	float sweep;
	  	RectF rectbase = new RectF(Xo-R, Yo-R, Xo+R, Yo+R);
	  	// The sign of the cross product of A-B and B-C decides whether the arc runs from B to C or
	  	// from C to B, because addArc sweeps clockwise on screen from start.
	  	Sigma = Yab*Xbc-Xab*Ybc;	
	  	if (Sigma < 0) {
		  	start = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, mXb, mYb, R));
		  	float end = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, x, y, R));
		  	// Angles are in degrees between 0 and 360, so a start past end wraps: start 350 and
		  	// end 10 give a sweep of 20.
		  	if (start <= end) {
		  		sweep = end - start;
		  	} else {
		  		sweep = 360 - start + end;
		  	}
		} else {
			float end = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, mXb, mYb, R));
		  	start = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, x, y, R));
		  	if (start <= end) {
		  		sweep = end - start;
		  	} else {
		  		sweep = 360 - start + end;
		  	}
		} 
		float ik = distance(x,y,mXb,mYb);		
		// Arcs whose chord is 170 pixels or longer, or that sweep 180 degrees or more, are not
		// added.
		if (ik < 170 && sweep < 180) {			
			for (Path iter:paths)
			iter.addArc(rectbase, start, sweep);
		}		
	}
	
	/**
	 * Same arc construction as addSmoothed, for the second finger, using PointXa/PointYa,
	 * PointXb/PointYb and the pointerPaths ring with WhosNextPointer.
	 */
	public void addSmoothedPointer(float x, float y ) {
		 
		float Sigma;
		
		float Xab = PointXb-PointXa; 	
		float Yab = PointYb-PointYa; 
		float AB = length(Xab, Yab);
		float Xbc = x-PointXb;
		float Ybc = y-PointYb;
		float BC = length(Xbc, Ybc);
		
		
		float cosGaPointPointa = ((Xab)*(Xbc)+(Yab)*(Ybc))/AB/BC;
		
		
		float GaPointPointa = (float) Math.acos( cosGaPointPointa );
		
		
		
		if (GaPointPointa > 1) {
			GaPointPointa = 1;
		}
		
		
   		float Xd = (PointXb+x)/2;
   		float Yd = (PointYb+y)/2;
   		float BD = BC/2; 	
   		float R = BD/(float)Math.sin(GaPointPointa/2);
   		if (R>10000) {
   			R = 10000;
   		}
   		float DO = R*(float)Math.cos(GaPointPointa/2);
   		
   		float Xk = Ybc/BC;	  
   		float Yk = -Xbc/BC;	
   		
   		Sigma = Xk*Xab+Yk*Yab;
   			    		
   		if (Sigma > 0){	  
   			Xk = -Xk; 
   			Yk = -Yk;	  
   		}
   		float Xo = Xd+Xk*DO;	  	
   		float Yo = Yd+Yk*DO;
   		   		
	    pointerPaths[WhosNextPointer].reset();							
		if (WhosNextPointer == ARRAY_SIZE - 1) {
			WhosNextPointer = 0;
		} else {
			WhosNextPointer++;
		}	
		float start;
	  	float sweep;
	  	
   		RectF rectbase = new RectF(Xo-R, Yo-R, Xo+R, Yo+R);

   		Sigma = Yab*Xbc-Xab*Ybc;
   		
   		if (Sigma < 0) {
   			start = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, PointXb, PointYb, R));
   		    float end = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, x, y, R));
   		    if (start <= end) {
   		  		sweep = end - start;	  		
   		    } else {
   		  		sweep = 360 - start + end;
   		    }
   		    
    	} else {
    		float end = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, PointXb, PointYb, R));
    		start = (float)Math.toDegrees(calculateAngleByPoints(Xo, Yo, x, y, R));	  	
    		if (start <= end) {
    			sweep = end - start;
	  		} else {
	  			sweep = 360 - start + end;
	  		}
    	}

		float ik = distance(x,y,PointXb,PointYb);
		if (ik < 170 && sweep < 180) {			
			for (Path iter:pointerPaths)
			iter.addArc(rectbase, start, sweep);
		}
	}
	
	//SETTING PAINT FOR TRACE
	void setPaint() {
		// Every slot is drawn with this one paint. setAlpha replaces the colour's alpha with
		// ALPHA, so a single pass is faint and overlapping slots stack up to a brighter stroke.
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setColor(0x00FFFF00);
		paint.setAlpha(ALPHA);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(TRACE_SIZE);	
	}	
    // Returning length of segment
	public float distance (float x1, float y1, float x2, float y2) {
		float mLength = (float)Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
		return mLength;
	}
    /**
     * Returns the angle in radians of (xb,yb) around the centre (xo,yo) in screen coordinates,
     * where y grows downward, increasing clockwise from +x as addArc expects. asin gives the angle
     * from the horizontal, and the signs of the offsets pick the quadrant. For example, a point
     * straight below the centre gives PI - PI/2 = PI/2 (90 degrees), and one straight above gives
     * 3PI/2.
     */
    float calculateAngleByPoints(float xo, float yo, float xb, float yb, float R) {
    	float Phi;                  	   
    	Phi = (float)Math.asin(Math.abs(yo-yb)/R);
    	if (xo-xb >= 0 && yo-yb >= 0) {
    		Phi = (float) Math.PI + Phi;
    	} else if (xo-xb < 0 && yo-yb >= 0) {
    		Phi = (float) (2*Math.PI) - Phi;                    		
    	} else if (xo-xb >= 0 && yo-yb < 0) {                    		
    		Phi = (float) Math.PI - Phi;
    	} else if (xo-xb < 0 && yo-yb < 0) {                    		
    		Phi = Phi;
    	} else {
    		Phi = 0f;
    	}
    	return Phi;
    }    
    /**
     * Euclidean length of the vector (w,h).
     */
    public float length(float w, float h) {
    	return (float)Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));
    }
}
