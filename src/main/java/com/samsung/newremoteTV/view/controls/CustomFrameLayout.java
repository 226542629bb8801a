/*
 * Frame layout that passes each layout pass, with its changed flag and bounds, to one optional
 * listener once its children are laid out.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {

	public interface OnLayoutListener {
		void onLayout(boolean changed, int l, int t, int r, int b);
	}

	/**
	 * Only one listener is held; setting another replaces it, and null stops the reports.
	 */
	private OnLayoutListener _onLayoutListener;

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
		_onLayoutListener = onLayoutListener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The superclass runs first, so the children are already positioned when the listener is
		// called.
		super.onLayout(changed, l, t, r, b);
		// the listener is set only after the first layout passes
		if (_onLayoutListener != null)
			_onLayoutListener.onLayout(changed, l, t, r, b);
	}
}
