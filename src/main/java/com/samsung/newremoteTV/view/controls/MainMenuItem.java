/*
 * Builds a menu row in code: an optional image on the left, a vertical column holding a bold white
 * title and a smaller grey description, and a one-pixel grey divider along the bottom. The image,
 * the title and the description each start GONE and become visible only when their setter supplies
 * a resource, so a row shows just the parts it was given. When the row's selected state changes,
 * the description is recoloured with the selected or unselected colour the caller set. Touch
 * events go through to the RelativeLayout handling unchanged.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainMenuItem extends RelativeLayout {

    private ImageView imageView;
    private LinearLayout textLayout;
    private TextView titleText;
    private TextView descText;
    private LinearLayout buttonLayout;
    private int rotation;
    /**
     * Both colours default to -1, which as an ARGB int is opaque white, so an unset colour leaves
     * the description white when the selection changes.
     */
    private int selectedColor = -1;
    private int unSelectedColor = -1;

    public MainMenuItem(Context context) {
        super(context);
        init(context);
    }

    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Image about the button
        imageView = new ImageView(context);
        // Views built in code have no id, so one is derived from the object's hash code to let the
        // RIGHT_OF rules refer to the image.
        imageView.setId(imageView.hashCode());
        imageView.setVisibility(GONE);
        addView(imageView);

        // Container for the text, placed right of the image
        textLayout = new LinearLayout(context);
        textLayout.setGravity(Gravity.CENTER);
        textLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutParams prms = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        prms.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
        prms.addRule(RelativeLayout.CENTER_VERTICAL);
        textLayout.setLayoutParams(prms);

        addView(textLayout);
        
        // TitleText : main 
        titleText = new TextView(context);
        titleText.setId(titleText.hashCode());
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(16);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        prms = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        prms.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
        prms.addRule(RelativeLayout.CENTER_VERTICAL);

        titleText.setLayoutParams(prms);
        // Radius 1.6 with offsets 0 and -1 draws a black shadow one pixel above the text.
        titleText.setShadowLayer(1.6f, 0, -1, Color.BLACK);

        textLayout.addView(titleText);

        titleText.setVisibility(GONE);

        // DescText : sub
        descText = new TextView(context);
        descText.setId(descText.hashCode());
        descText.setTextColor(Color.rgb(149, 149, 149));
        descText.setTextSize(12);

        descText.setShadowLayer(1.6f, 0, -1, Color.BLACK);

        prms = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        descText.setLayoutParams(prms);
        textLayout.addView(descText);

        descText.setVisibility(GONE);

        // Divider: full width, 1 pixel high, pinned to the bottom edge, in semi-transparent grey.
        ImageView line = new ImageView(context);
        prms = new LayoutParams(LayoutParams.MATCH_PARENT,
                1);
        prms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        line.setBackgroundColor(Color.argb(140, 140, 140, 140));
        addView(line, prms);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // The base call passes the selected state on to every child; only the description's colour
        // is then replaced here.
        super.dispatchSetSelected(selected);
        if (selected) {
            descText.setTextColor(selectedColor);
        } else {
            descText.setTextColor(unSelectedColor);
        }
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * Takes a string resource id and also makes the title visible, since it starts GONE.
     */
    public void setTitleText(Integer titleTextId) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(titleTextId);
    }

    public TextView getDescTextView() {
        return descText;
    }

    public void setDescText(Integer descTextId) {
        descText.setVisibility(View.VISIBLE);
        descText.setText(descTextId);
    }

    /**
     * The image is applied as the view's background rather than as its image content, and the view
     * is shown because it starts GONE.
     */
    public void setImage(Integer imageId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(imageId);
    }


    public void setSelectedColorText(int color) {
        selectedColor = color;
    }

    public void setUnSelectedColorText(int color) {
        unSelectedColor = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {

        // Every action falls through to the base handling; no case changes the result.
        switch (me.getAction()) {
        case MotionEvent.ACTION_DOWN:
            break;

        case MotionEvent.ACTION_UP:
            break;
        default:
            break;
        }
        return super.onTouchEvent(me);
    }

    public View getImage() {
        return imageView;
    }
}
