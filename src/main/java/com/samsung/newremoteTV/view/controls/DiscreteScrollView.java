/*
 * Vertical scroll view that snaps to fixed y offsets called anchors. Touch handling in
 * onInterceptTouchEvent and onTouchEvent tracks drags and velocity. On release, a fast flick of
 * more than 75 px moves one anchor up or down, and any other release snaps to the nearest page.
 * Snapping is animated by ScrollTask, an AsyncTask that publishes 49 steps at 20 ms each and eases
 * the position toward the target, then calls the listener's onScrollEnds. A new touch or snap
 * stops any running task, and currentAnchor and _currentCoord are shared by the touch code and the
 * task.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.tigerProtocol.DiscreteScrollListener;

public class DiscreteScrollView extends ScrollView  {	

	
	/**
	 * A value of 0 means there is no previous move sample, so the first ACTION_MOVE after a down
	 * or up only records its y.
	 */
	private float mLastMotionY;
    private boolean isMultiTouch;
	Integer []_anchors;
	private float downPoint;
	private int mMinimumVelocity;
	private int mMaximumVelocity;
	/**
	 * Index into _anchors of the anchor last reached, which flicks step from.
	 */
	private int currentAnchor = 0;
	private float pointerDownPoint;
	Integer _anchorsNumber;
	private int _pageHeight;
	private EventProvider _eventProvider;
	ScrollTask _scrollingTask;
	/**
	 * The last y passed to scrollTo, used as the start of smooth scrolls and for rounding to the
	 * nearest page.
	 */
	private int _currentCoord = 0;
    private VelocityTracker mVelocityTracker;
    private DiscreteScrollListener _scrollListener;
    /**
     * Set by the first scrollTo call with y 0; see scrollTo.
     */
    private boolean isThrown = false; 
    
	public DiscreteScrollView(Context context) {
		super(context);
	}
	
	/**
	 * Page height used for nearest-page rounding on release, and it must be non-zero before the
	 * first non-flick release or that division fails.
	 */
	public void set_pageHeight(int _pageHeight) {
		this._pageHeight = _pageHeight;
	}

	public DiscreteScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		// Only this constructor reads the fling limits, and the other constructors leave both at
		// 0.
		mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setScrollbarFadingEnabled(false); 
	}

	public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Copies the offsets so that index i is anchor i, and every anchor number passed to
	 * scrollToAnchor or smoothScrollToAnchor must fall within this range.
	 */
	public void setAnchors(int... anchors) {
		_anchorsNumber = anchors.length;
		_anchors = new Integer[_anchorsNumber];
		
		for(int i=0; i < _anchorsNumber; i++)
				_anchors[i] = anchors[i];
	}

	/**
	 * Jumps without animation and does not affect a running ScrollTask.
	 */
	public void scrollToAnchor(int number) {
		int a = _anchors[number];
		scrollTo(0, a);
		currentAnchor = number;
	}	

	
	
	public static Integer FULL_A = 0, FULL_B = 1, FULL_C = 2, FULL_D = 3;

	@Override
	public void scrollTo(int x, int y) {
		// The first request for y 0 scrolls to 500 instead and leaves _currentCoord unchanged,
		// while later requests for 0 go through normally.
		if(y == 0 && !isThrown) {
			super.scrollTo(0, 500);
			isThrown = true;
		}
		else {
			_currentCoord = y;
			super.scrollTo(x, y);
		}
	}
	
	public void smoothScrollToAnchor(int number ) {
		WLog.d("Smooth", "Scrolling!!!!");
		// The offset is fixed at the start: moving to anchor 800 from 200 gives 600, and each step
		// scrolls to 200 + 600 * k.
		final int offset = _anchors[number] - _currentCoord;
		final int localCoord = _currentCoord;
		
		// A running task is both killed and stopped: killAsync ends its loop and makes
		// onPostExecute skip the snap, the anchor update and the listener.
		if(_scrollingTask != null && _scrollingTask.getStatus() == AsyncTask.Status.RUNNING)
				_scrollingTask.killAsync = true;
		
		if(_scrollingTask != null && _scrollingTask.getStatus() == AsyncTask.Status.RUNNING)
				_scrollingTask.stopTask();
		
		_scrollingTask = new ScrollTask(offset, localCoord, number);
			
			_scrollingTask.execute(0);
	}

	class ScrollTask extends AsyncTask<Integer, Integer, Integer> {
		private int offset;
		private int number;
		private int localCoord;
		private boolean _isScrollInterupted = false;
		public boolean killAsync = false; 
		
		public ScrollTask(int oset, int lC, int nmb) {
			number = nmb;
			localCoord = lC;
			offset = oset;
		}
		
		protected void onProgressUpdate(Integer... values) {
			// k = 1 - e^(-i/3), so step 3 gives about 0.63, step 9 about 0.95 and step 49 nearly
			// 1, which makes the motion start fast and slow down.
			float koef = (float) (1 - Math.exp(- (double)values[0]/15 * 5));
			
			scrollTo(0,(int) (localCoord + offset*koef));
			}
		
		@Override
		protected void onPostExecute(Integer result) {
			// The flag is reset so that the same object reads as not killed afterwards.
			if(killAsync) {
				killAsync = false;
				WLog.d("Fullaction", "asynctask died");
				return;
			}
			// Snaps to the exact anchor, since the eased value never quite reaches it.
			if(!_isScrollInterupted)
				scrollTo(0, _anchors[number]);
				
				// Runs even when a touch stopped the task, so the next flick steps from this
				// target anchor.
				currentAnchor = number;
				
				if(!_isScrollInterupted && _scrollListener !=null )
					_scrollListener.onScrollEnds();
			}

		@Override
		protected Integer doInBackground(Integer... params) {
			// 49 steps of 20 ms give about one second of animation, and publishProgress values are
			// delivered on the UI thread.
			for (int i = 1; i < 50; i++) {
				try {
					Thread.sleep(20);
					if(killAsync)
						return 0;
					if(!_isScrollInterupted)
						publishProgress(i);
					else
						return 0;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		}
			return 0;
	}
		/**
		 * Set by a new touch, so the loop stops at its next step and onPostExecute neither snaps
		 * nor calls the listener.
		 */
		public void stopTask() {
			_isScrollInterupted = true;
		}
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
            	// Tells the listener on every down, then stops any animation so that the finger
            	// takes over.
            	if(_scrollListener !=null )
               _scrollListener.onScrollBegins();
                this.downPoint = (float) ev.getY();
                mLastMotionY = 0;
                isMultiTouch = false;
                if(_scrollingTask != null)
                	_scrollingTask.stopTask();
                WLog.d("ACTION", "DISCRETE - DOWN");
                break;
            }

            case MotionEvent.ACTION_UP:
            	final VelocityTracker velocityTracker = mVelocityTracker;
                velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

                int initialVelocity = (int) velocityTracker.getYVelocity();
            
                // A flick needs exactly one child, a speed above the system minimum and more than
                // 75 px between down and up.
                if (
                	(getChildCount() == 1) && ((Math.abs(initialVelocity) > mMinimumVelocity) && (Math.abs(downPoint - ev.getY()) > 75))) {
                		// This nested if has no braces, so the else below belongs to the velocity
                		// test, and during multi-touch a qualifying flick does nothing.
                		if(!isMultiTouch)
                		if (initialVelocity > 0) {
                    		if(currentAnchor!=0)
                    			smoothScrollToAnchor(currentAnchor - 1);
                    		else smoothScrollToAnchor(currentAnchor);
                        				WLog.d("ACTION", "DISCRETE - FLICK UP");
                    } 
                	else {
                		if(currentAnchor!=(_anchorsNumber - 1))
                			smoothScrollToAnchor(currentAnchor + 1);
                		else smoothScrollToAnchor(currentAnchor);
                        				WLog.d("ACTION", "DISCRETE - FLICK DOWN");
                    }
                	
                } else {
                		// Rounds to the nearest page: with a page height of 400 and a coord of
                		// 650, (650 + 200) / 400 = 2, and the result is capped at the last anchor.
                		int newAnchor = (_currentCoord + _pageHeight/2)/ _pageHeight;
                		if (newAnchor > _anchorsNumber -1 ) newAnchor = _anchorsNumber -1;
                		smoothScrollToAnchor(newAnchor);
                    		    WLog.d("ACTION", "DISCRETE - STAY");
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }

                mLastMotionY = 0;
                break;
            
            case MotionEvent.ACTION_MOVE: {
                final float y = ev.getY();

                // Skips the first sample and any jump of 150 px or more, so a stray large delta
                // does not jerk the view.
                if (Math.abs(mLastMotionY) > 0.00001) {
                    int deltaY = (int) (mLastMotionY - y);
                    if (Math.abs(deltaY) < 150) {
                        scrollBy(0, deltaY);
                    }
                }
                mLastMotionY = y;
                break;
            }
            
				case MotionEvent.ACTION_POINTER_DOWN: {
					// Y of the second pointer at index 1, kept as an alternative start point.
					pointerDownPoint = ev.getY(1);
					isMultiTouch=true;
					WLog.d("ACTION", "DISCRETE - POINTER DOWN");
            
				} break;
            
				case MotionEvent.ACTION_POINTER_UP: {
					// When the pointer at index 0 has id 1, flick distance is measured from where
					// the second pointer touched down.
					if(ev.getPointerId(0) == 1) {
						downPoint = pointerDownPoint;
						}	

					isMultiTouch=false;
					WLog.d("ACTION", "DISCRETE - POINTER UP");
				}
				break;
            
            default:
                return super.onInterceptTouchEvent(ev);
        }
				return super.onInterceptTouchEvent(ev);
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        final int action = ev.getAction();
        float y;

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                this.downPoint = (float) ev.getY();
                mLastMotionY = 0;
                isMultiTouch = false;
                if(_scrollingTask != null)
                	_scrollingTask.stopTask();
                WLog.d("ACTION", "DISCRETE - DOWN");
                break;
            }
                
                
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = mVelocityTracker;
                velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

                int initialVelocity = (int) velocityTracker.getYVelocity();
                
                if ((getChildCount() == 1) && ((Math.abs(initialVelocity)
                        > mMinimumVelocity) && (Math.abs(downPoint - ev.getY()) > 75))) {
                	if(!isMultiTouch)
                    if (initialVelocity > 0) {
                    	if(currentAnchor!=0)
                    		smoothScrollToAnchor(currentAnchor - 1);
                    	else smoothScrollToAnchor(currentAnchor);
                    } else {
                    	if(currentAnchor!=(_anchorsNumber - 1))
                    		smoothScrollToAnchor(currentAnchor + 1);
                    	else smoothScrollToAnchor(currentAnchor);
                    }
                } 
                
                else {
                    int newAnchor = (_currentCoord + _pageHeight/2)/ _pageHeight;
                    if (newAnchor > _anchorsNumber -1 ) newAnchor = _anchorsNumber -1;
                    smoothScrollToAnchor(newAnchor);
                }
                
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }

                mLastMotionY = 0;
                WLog.d("ACTION", "DISCRETE - UP");
                break;
            
            case MotionEvent.ACTION_MOVE: {
                y = ev.getY();

                if (Math.abs(mLastMotionY) > 0.0001) {
                    int deltaY = (int) (mLastMotionY - y);
                    if (Math.abs(deltaY) < 150) {
                        scrollBy(0, deltaY);
                    }
                }
                mLastMotionY = y;
                break;
            }
                
            case MotionEvent.ACTION_POINTER_DOWN: {
                pointerDownPoint = ev.getY(1);
                isMultiTouch=true;
                
            } break;
                
            // Falls through into default, which only breaks.
            case MotionEvent.ACTION_POINTER_UP: {
        		if(ev.getPointerId(0) == 1)
                {
                	downPoint = pointerDownPoint;
                }
        			
                isMultiTouch=false;
            }    
                
            default:
                break;
        }

        return true;
    }

    public void set_scrollListener(DiscreteScrollListener _scrollListener) {
		this._scrollListener = _scrollListener;
	}

}
