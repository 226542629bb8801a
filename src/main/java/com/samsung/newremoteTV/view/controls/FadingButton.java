/*
 * Wraps a single Button in a centring LinearLayout and paints a highlight drawable behind it while
 * it is pressed. The inner button's touch handler calls goDownTransition on press and
 * goUpTransition on release or cancel, and touchDown and touchUp let other code trigger the same
 * pair. The highlight is set as the outer layout's background, not the button's, so the layout's
 * XML background is moved onto the button at construction to keep that slot free. The highlight
 * drawable is resolved lazily from the resource id and cached in _highlightBackground for later
 * presses.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.newremoteTV.R;

public class FadingButton extends LinearLayout {

    private ButtonFade button;
    /**
     * Drawable resource id for the highlight; it stays null when the view is built without
     * attributes, and then only setHighlightBackground supplies a highlight.
     */
    private Integer _buttonHighlightBackgroundId;
    private Drawable _highlightBackground = null;
    private int _buttonHeight;
    private int _buttonWidth;

    public FadingButton(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER);
        button = new ButtonFade(context);
        this.addView(button);
    }

    public FadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FadingBtn, 0, 0);

        // Attributes are read by position within the FadingBtn set: 0 is the highlight resource, 1
        // and 2 are the button width and height in pixels, each 0 when absent.
        set_buttonHighlightBackgroundId(a.getResourceId(0, -1));
        set_buttonWidth(a.getDimensionPixelSize(1, 0));
        set_buttonHeight(a.getDimensionPixelSize(2, 0));

        a.recycle();

        this.setGravity(Gravity.CENTER);

        button = new ButtonFade(context);

        this.addView(button, new LayoutParams(get_buttonWidth(), get_buttonHeight()));
        // After super(context, attrs) the layout already holds the id from XML, so the inner
        // button is given that same id.
        button.setId(getId());

        // Move the layout's own background onto the inner button
        if (this.getBackground() != null) {
            button.setBackgroundDrawable(this.getBackground());
            this.setBackgroundDrawable(null);
        }

    }

    public void set_buttonHighlightBackgroundId(
            Integer buttonHighlightBackgroundId_) {
        this._buttonHighlightBackgroundId = buttonHighlightBackgroundId_;
    }

    public Integer get_additionalBackground() {
        return _buttonHighlightBackgroundId;
    }

    public Button getButton() {
        return button;
    }

    public int get_buttonHeight() {
        return _buttonHeight;
    }

    public void set_buttonHeight(int buttonHeight) {
        this._buttonHeight = buttonHeight;
    }

    public int get_buttonWidth() {
        return _buttonWidth;
    }

    public void set_buttonWidth(int buttonWidth) {
        this._buttonWidth = buttonWidth;
    }
    
    public void setHighlightBackground(Drawable highlightBackground_) {
        this._highlightBackground = highlightBackground_;
    }
    
    public Drawable getHighlightBackground() {
        return _highlightBackground;
    }
    
    public void goDownTransition() {

        // The drawable is loaded only once; a value set through setHighlightBackground or by an
        // earlier press is reused.
        if (_highlightBackground == null && _buttonHighlightBackgroundId != null) {
            _highlightBackground = this.getContext().getResources()
                    .getDrawable(_buttonHighlightBackgroundId);
        }
        setBackgroundDrawable(_highlightBackground);

        // A TransitionDrawable fades from its first layer to its second over 400 ms each time the
        // button goes down.
        if (_highlightBackground instanceof TransitionDrawable) {

            ((TransitionDrawable) _highlightBackground).startTransition(400);

        }
    }

    public void goUpTransition() {

        // Clearing the layout background removes the highlight at once, with no reverse fade.
        setBackgroundDrawable(null);

        if (getBackground() != null) {
            getBackground().setCallback(null);
        }
    }
    
    public void touchDown() {

        goDownTransition();

    }

    public void touchUp() {

        goUpTransition();

    }
    
    /**
     * Non-static, so its touch handler can call the enclosing layout's transition methods.
     */
    private class ButtonFade extends Button {

        public ButtonFade(Context context) {
            super(context);
        }

        public ButtonFade(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ButtonFade(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                goDownTransition();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                goUpTransition();
            }
            
            if(event.getAction() == MotionEvent.ACTION_CANCEL) {
                goUpTransition();
            }

            // The base handler still runs, so pressed state and click listeners behave as on a
            // plain Button.
            return super.onTouchEvent(event);
        }
    }
}
