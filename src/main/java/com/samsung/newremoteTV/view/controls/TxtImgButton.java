/*
 * Builds a compound button in code. A Button fills the whole layout as the clickable background, a
 * caption TextView is centred along the top and an ImageView pictogram is centred along the
 * bottom. Both are added after the Button, so they draw over it. The setters load resource ids
 * into these views, and the getters hand out the inner views, for example to attach listeners to
 * the Button.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;

public class TxtImgButton extends RelativeLayout {
	private ImageView _image;
	private TextView _text;
	private Button _button;
	
	public TxtImgButton(Context context) {
		this(context, null);
	}

	public TxtImgButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this._button = new Button(context);
		this.addView(_button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The inner Button takes the id that the super constructor read from XML for this layout.
		_button.setId(this.getId());
		//TEXT			
		_text = new TextView(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(_text, params);
		_text.setTextColor(0xFFFFFFFF);
    	_text.setGravity(Gravity.CENTER);
    	_text.setTextSize(11);
    	_text.setId(R.id.ttx_textbutton);
    	// A top padding of 30 pixels moves the caption down from the top edge.
    	_text.setPadding(0, 30, 0, 0);
    	//IMAGE
    	_image = new ImageView(context);
    	LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(_image, params1);
    	// getLayoutParams returns the params just attached, so the 23-pixel bottom margin lifts
    	// the pictogram off the bottom edge.
    	LayoutParams layoutParams2 = (LayoutParams) _image.getLayoutParams();
    	layoutParams2.setMargins(0, 0, 0, 23);
		
	}
	
	/**
	 * txt is a string resource id that setText(int) loads; a null Integer fails when unboxed.
	 */
	public void set_text(Integer txt) {
		_text.setText(txt);
		_text.setVisibility(View.VISIBLE);
	}
	public TextView get_text() {
		return _text;
	}
	public Button getButton() {
		return _button;
	}

	/**
	 * Sets the background of the full-size Button, not the pictogram; setPictogram does that for
	 * the ImageView.
	 */
	public void setImage(Integer img) {
		_button.setBackgroundResource(img);
	}
	
	public ImageView getImage() {
		return _image;
	}
	
	public void setPictogram(Integer img) {
		_image.setBackgroundResource(img);
	}
}
