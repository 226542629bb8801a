/*
 * A vertical stack of a top label, a background-image button and a bottom label, each hidden until
 * its setter gives it content. The button is non-clickable, so touches on it are left to the
 * container. When the selected state changes, only the bottom label is recoloured, using the
 * colours given to setSelectedColorText and setUnSelectedColorText. The constructors differ only
 * in that the one without attributes centres both labels horizontally.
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

import com.samsung.newremoteTV.R;

public class TextAndButtonView extends LinearLayout {

    private Button button;
    private TextView topText;
    private TextView bottomText;
    /**
     * -1 is opaque white as an ARGB int, so until these are set the bottom label stays white
     * through selection changes.
     */
    private int selectedColor = -1;
    private int unSelectedColor = -1;

    public TextAndButtonView(Context context) {
        super(context);
        
        this.setOrientation(LinearLayout.VERTICAL);

        topText = new TextView(context);

        this.addView(topText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        topText.setTextColor(Color.WHITE);
        topText.setGravity(Gravity.CENTER_HORIZONTAL);
        // The label size comes from the dim_20px dimension resource, resolved to whole pixels.
        topText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
        topText.setVisibility(View.GONE);

        button = new Button(context);

        this.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Copies the container's id; without XML attributes that id is View.NO_ID.
        button.setId(getId());
        button.setClickable(false);
        button.setVisibility(View.GONE);

        bottomText = new TextView(context);

        this.addView(bottomText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bottomText.setTextColor(Color.WHITE);
        bottomText.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
        bottomText.setVisibility(View.GONE);
    }

    public TextAndButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.setOrientation(LinearLayout.VERTICAL);

        topText = new TextView(context);

        this.addView(topText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        topText.setTextColor(Color.WHITE);
        topText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
        topText.setVisibility(View.GONE);

        button = new Button(context);

        this.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Here the id was read from the XML attributes by the super constructor, so the button
        // shares it.
        button.setId(getId());
        button.setClickable(false);
        button.setVisibility(View.GONE);

        bottomText = new TextView(context);

        this.addView(bottomText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bottomText.setTextColor(Color.WHITE);
        bottomText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
        bottomText.setVisibility(View.GONE);
    }
    
    @Override
    public void dispatchSetSelected(boolean selected) {
        // The base call passes the selected state to all children before the bottom label's colour
        // is replaced.
        super.dispatchSetSelected(selected);
        if (selected) {
            bottomText.setTextColor(selectedColor);
        } else {
            bottomText.setTextColor(unSelectedColor);
        }
    }
    
    public TextView getTopTextView() {
        return topText;
    }

    /**
     * Takes a string resource id and shows the label, which starts GONE.
     */
    public void setTopText(Integer topTextId) {
        topText.setVisibility(View.VISIBLE);
        topText.setText(topTextId);
    }

    public TextView getBottomTextView() {
        return bottomText;
    }

    public void setBottomText(Integer bottomTextId) {
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setText(bottomTextId);
    }

    public Button getButton() {
        return button;
    }

    /**
     * The image is set as the button's background and the button is shown, since it starts GONE.
     */
    public void setImage(Integer imageId) {
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(imageId);
    }
    
    public void setSelectedColorText(int color) {
        selectedColor = color;
    }

    public void setUnSelectedColorText(int color) {
        unSelectedColor = color;
    }
}
