/*
 * A horizontal row with a background-image button on the left and a large white label on its
 * right, both hidden until setImage or setRightText gives them content. The button is made
 * non-clickable, so it does not consume taps and the row receives them. Both constructors build
 * the same children; only the one without attributes also centres them vertically.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ManualButton extends LinearLayout {

    private Button button;
    private TextView rightText;

    public ManualButton(Context context) {
        super(context);
        
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        button = new Button(context);

        this.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // In this constructor getId() is still View.NO_ID; in the XML constructor it is the id
        // read from attrs, which the button then shares.
        button.setId(getId());
        button.setClickable(false);
        button.setVisibility(View.GONE);

        rightText = new TextView(context);

        this.addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightText.setTextColor(Color.WHITE);
        rightText.setTextSize(30);
        rightText.setVisibility(View.GONE);
    }

    public ManualButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.HORIZONTAL);

        button = new Button(context);

        this.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        button.setId(getId());
        button.setClickable(false);
        button.setVisibility(View.GONE);

        rightText = new TextView(context);

        this.addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightText.setTextColor(Color.WHITE);
        rightText.setTextSize(30);
        rightText.setVisibility(View.GONE);
    }

    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * Takes a string resource id; showing the label is part of setting it.
     */
    public void setRightText(Integer rightTextId) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightTextId);
    }

    public Button getButton() {
        return button;
    }

    public void setImage(Integer imageId) {
        // The image becomes the button's background, and the button is shown because it starts
        // GONE.
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(imageId);
    }
}
