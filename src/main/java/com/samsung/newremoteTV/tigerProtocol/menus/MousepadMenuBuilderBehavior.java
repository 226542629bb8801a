/*
 * Inflates a mousepad layout, wires its exit and return buttons to remote key codes, and turns
 * touch gestures on the view into query-string actions sent through the provider. A single finger
 * produces touch, untouch and move actions with its coordinates. A second finger starts a zoom
 * keyed on the distance between the first two pointers, which is then reported while moving and
 * when a finger lifts. The last position, start distance and last move time live in instance
 * fields, so every view one instance draws shares them.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class MousepadMenuBuilderBehavior implements MenuBuilderBehavior {
	/**
	 * %.0f rounds each float to a whole number, so x=120.6 is sent as "x=121". Width and height
	 * are always sent as 480 and 580, whatever the view's real size.
	 */
	String touchAction = "mousepad?event=touch&x=%.0f&y=%.0f&width=480&height=580";
	String untouchAction = "mousepad?event=untouch&x=%.0f&y=%.0f&width=480&height=580";
	String moveAction = "mousepad?event=move&x=%.0f&y=%.0f&width=480&height=580";
	String zoomStartAction = "mousepad?zoomstart=%.0f&width=480&height=580";
	String zoomAction = "mousepad?zoom=%.0f&width=480&height=580";
	String zoomEndAction = "mousepad?zoomend=%.0f&width=480&height=580";
	
	private float _previousX;
	private float _previousY;
	private float _previousDist;
	/**
	 * Move and zoom thresholds are in the touch event's pixel coordinates.
	 */
	private float sensivityY = 25;
	private float sensivityX = 25;
	private float sensivityZoom = 40;
	/**
	 * This is event time in milliseconds. It starts at 0, so the first move only has to pass the
	 * distance check.
	 */
	private long _lastMoveTime;

	@Override
	public View draw(MenuItem item, Context context, final IActionProvider provider) {
		View view = LayoutInflater.from(context).inflate(R.layout.mousepad_menu, null);
		
		setButtonClickHandler(R.id.btn_exit, REMOCONCODE.REMOCON_EXIT, provider, view );
		setButtonClickHandler(R.id.btn_return, REMOCONCODE.REMOCON_RETURN, provider, view );

		
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				// Masking strips the pointer-index bits, so a second finger's down or up matches
				// ACTION_POINTER_DOWN or ACTION_POINTER_UP.
				int action = (event.getAction() & MotionEvent.ACTION_MASK);
				switch(action)
				{
					case MotionEvent.ACTION_DOWN:
					{
						_previousX = event.getX();
						_previousY = event.getY();
						provider.sendAction(String.format(touchAction, _previousX, _previousY));
						result = true;
						break;
					}
					case MotionEvent.ACTION_UP:
					{
						provider.sendAction(String.format(untouchAction, event.getX(), event.getY()));
						result = true;
						break;
					}
					case MotionEvent.ACTION_MOVE:
					{
						if (event.getPointerCount() == 1) {
							// The previous point changes only when a move is sent, so small steps
							// add up against the last sent point. For example, from (100,100) to
							// (110,130), dy=30 reaches 25, and the move is sent if 200 ms have
							// passed.
							if ((Math.abs(_previousX - event.getX()) >= sensivityX || Math.abs(_previousY - event.getY()) >= sensivityY)
									&& event.getEventTime() - _lastMoveTime >= 200) {
								_previousX = event.getX();
								_previousY = event.getY();
								provider.sendAction(String.format(moveAction, event.getX(), event.getY()));
								_lastMoveTime = event.getEventTime();
							}
						} else {
							float currentDist = spacing(event);
							// _previousDist is set only at pointer-down, so once the spread
							// differs from the start by 40 or more, every later move sends zoom.
							// From 200 to 245, it sends "zoom=245".
							if (Math.abs(currentDist - _previousDist) >= sensivityZoom) {
								provider.sendAction(String.format(zoomAction, currentDist));
							}
						}
						result = true;
						break;
					}
					case MotionEvent.ACTION_POINTER_DOWN:
					{
						_previousDist = spacing(event);
						provider.sendAction(String.format(zoomStartAction, _previousDist));
						result = true;
						break;
					}
					case MotionEvent.ACTION_POINTER_UP:
					{
						// At pointer-up the lifting finger is still in the event, so spacing still
						// has two pointers.
						float currentDist = spacing(event);
						provider.sendAction(String.format(zoomEndAction, currentDist));
						result = true;
						break;
					}

				}
				return result;
			}
		});
		return view;
	}

	private void setButtonClickHandler(int btnResId, final REMOCONCODE remoconCode, final IActionProvider actionProvider, View parentView) {
		ImageButton imageButton = (ImageButton) parentView.findViewById(btnResId);
		// A layout without the given button id is skipped without a listener.
		if (imageButton != null) {
			imageButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					actionProvider.sendRemocon(remoconCode, 0);
				}
			});
		}
	}

	// Distance between the first two pointers.
	private float spacing(MotionEvent event) {
		// Pointers at (0,0) and (30,40) give sqrt(900+1600)=50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}	
}
