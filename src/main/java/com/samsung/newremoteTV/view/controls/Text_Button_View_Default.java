/*
 * A vertical stack of top label, image button and bottom label, configured from the txtAndBtnView
 * XML attributes. A label with no text is hidden; a label with text gives the button a negative
 * 15-pixel margin, its bottom margin for the top label and its top margin for the bottom label.
 * Built without attributes it creates only the two hidden labels and no button, so getButton
 * returns null until setButton stores one.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;

public class Text_Button_View_Default extends LinearLayout {

    private Button button;
    private TextView topText;
    private TextView bottomText;

    public Button getButton() {
        return button;
    }

    /**
     * Only stores the reference; the button is not added to the layout.
     */
    public void setButton(Button button) {
        this.button = button;
    }

    public Text_Button_View_Default(Context context) {
        super(context);

        this.setOrientation(LinearLayout.VERTICAL);

        topText = new TextView(context);

        this.addView(topText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        topText.setTextColor(Color.WHITE);
        topText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
        topText.setVisibility(View.GONE);

        bottomText = new TextView(context);

        this.addView(bottomText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bottomText.setTextColor(Color.WHITE);
        bottomText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
        bottomText.setVisibility(View.GONE);
    }

    public Text_Button_View_Default(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.VERTICAL);

        // Attributes are read by position: 0 is the button background drawable, 3 the top text and
        // 4 the bottom text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.txtAndBtnView, 0, 0);

        topText = new TextView(context);
        
        this.addView(topText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        topText.setTextColor(Color.WHITE);
        topText.setTextSize(14);

        // An absent attribute yields null, which TextView keeps as empty text, so the label is
        // then hidden below.
        topText.setText(a.getString(3));

        this.setClickable(false);

        button = new Button(context);

        this.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button.setId(getId());
        // getDrawable returns null when attribute 0 is absent, leaving the button without a
        // background.
        button.setBackgroundDrawable(a.getDrawable(0));

        if(topText.getText().length() == 0){
            topText.setVisibility(View.GONE);
        }
        else {
            // The margin is changed on the params object the button was added with, so it takes
            // effect at the next layout pass.
            topText.setVisibility(View.VISIBLE);
            ((LayoutParams) button.getLayoutParams()).bottomMargin = -15;
        }
        bottomText = new TextView(context);

        this.addView(bottomText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bottomText.setTextColor(Color.WHITE);
        bottomText.setTextSize(14);

        bottomText.setText(a.getString(4));

        // Same rule as the top label: empty text hides it; otherwise the button's top margin
        // becomes -15 pixels.
        if(bottomText.getText().length() == 0){
            bottomText.setVisibility(View.GONE);
        }
        else {
            bottomText.setVisibility(View.VISIBLE);
            ((LayoutParams) button.getLayoutParams()).topMargin = -15;
        }
   }
}
