/*
 * Button that animates its background, and its top compound drawable if there is one, through
 * TransitionDrawable fades on touch. A finger down runs the forward transition, and a finger up or
 * a cancel reverses it. The _buttonHighlighted flag pairs each reverse with an earlier forward run
 * so that a fade is never reversed twice.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class ChannelFadeButton extends Button {
	private boolean _buttonHighlighted;
	TransitionDrawable _buttonSelected;
	Drawable[] compoundDrawables;
	private int id;
	private View view;

	public ChannelFadeButton(Context context) {
		super(context);
		this.setOnTouchListener(fade_touch_listener);
		this.id = this.getId();
		this.view = this;
	}

	public ChannelFadeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(fade_touch_listener);
		this.id = this.getId();
		this.view = this;
		
	}

	public ChannelFadeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnTouchListener(fade_touch_listener);
		this.id = this.getId();
		this.view = this;
	}

	

	/**
	 * Returns false so that the Button still receives the event and its click handling keeps
	 * working.
	 */
	OnTouchListener fade_touch_listener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent me) {
			switch(me.getAction()) {
			//finger down
			case MotionEvent.ACTION_DOWN:
				goDownTransition();
				break;
			//finger up
			case MotionEvent.ACTION_UP:
				goUpTransition();
				break;
			case MotionEvent.ACTION_CANCEL:
				// On cancel, the reverse transition is posted to the current thread's looper
				// instead of running right away.
				Handler h = new Handler();
				h.post(new Runnable() {
					@Override
					public void run() {
						goUpTransition();
					}
				});
				break;
			}
			return false;
		}
		};
		
		public void goDownTransition() {
			((TransitionDrawable)ChannelFadeButton.this.getBackground()).startTransition(100);
			compoundDrawables = ChannelFadeButton.this.getCompoundDrawables();
			if(compoundDrawables != null) {
				// Index 1 is the top drawable, and when it is present it must also be a
				// TransitionDrawable.
				if(compoundDrawables[1] != null) {
					_buttonSelected= (TransitionDrawable) compoundDrawables[1];
					_buttonSelected.startTransition(100);
				}
			}
			_buttonHighlighted = true;
		}
		
		
		public void goUpTransition() {
			// Skips the reverse when no forward run came before it, such as a second up or cancel
			// in a row.
			if (_buttonHighlighted) {
			((TransitionDrawable)ChannelFadeButton.this.getBackground()).reverseTransition(100);
			compoundDrawables = ChannelFadeButton.this.getCompoundDrawables();
				if(compoundDrawables != null) {
					if(compoundDrawables[1] != null) {
						_buttonSelected= (TransitionDrawable) compoundDrawables[1];
						_buttonSelected.reverseTransition(100);
					}
				}
			
			_buttonHighlighted = false;
			}
		}



}
