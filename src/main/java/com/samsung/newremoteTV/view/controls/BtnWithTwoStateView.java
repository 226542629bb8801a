/*
 * Builds a two-state button control in which two same-sized buttons share one slot in a
 * RelativeLayout and only one of them is visible at a time. A top label, a bottom label, a right
 * label and a top image are layered over the buttons at fixed pixel offsets. The constructors
 * create the children, read sizes and colors, and then lay everything out. Callers set the images
 * for the first and second buttons, and swapButtons toggles which button shows while recoloring
 * the top label with the on or off color resource. Command lookups go through whichever button is
 * visible.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;

public class BtnWithTwoStateView extends RelativeLayout {
	private Integer _topTextStringId;
	private String _topTextString;
	private Integer _topTextSize;
	private TextView _topText;
	/**
	 * Color resource ids for the top label: _off applies while the first button shows and _on
	 * while the second button shows.
	 */
	private Integer _off;
	private Integer _on;

	private TextView _bottomText;
	private Integer _bottomTextStringId;
	
	private int _buttonWidth;
	private int _buttonHeight;

	private ImageView _topImage;

	private ButtonFade _firstBtn;
	private ButtonFade _secondBtn;
	/**
	 * Set only by setSecondBtnImage, and until then swapButtons does nothing.
	 */
	private boolean _isSwapable = false;
	
	private TextView _rightText;
	
	public BtnWithTwoStateView(Context context) {
		super(context);
		initViews(context);
		// Without attributes, the buttons are wrap_content and no top-text size or colors are
		// read.
		addParamsToView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	public BtnWithTwoStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		// Attributes are read by index: 0 is width, 1 is height, 2 is top text, 3 is the off
		// color, 4 is the on color and 5 is the top text size.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.btnWithTwoState);
		set_buttonWidth(a.getDimensionPixelSize(0, 0));
		set_buttonHeight(a.getDimensionPixelSize(1,0));
		set_topText(a.getString(2));
		// The default size is 13sp converted to pixels with the display metrics, so it becomes 26
		// px at a density scale of 2.
		set_topTextSize(a.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics())));
		set_topTextColorOff(a.getResourceId(3, R.color.btn_twoSt_off_COLOR));
		set_topTextColorOn(a.getResourceId(4, R.color.btn_twoSt_on_COLOR));
		// The array is recycled before layout because only the copied values are used afterwards.
		a.recycle();
		addParamsToView(_buttonWidth, _buttonHeight);
	}
	
	private void initViews(Context context) {
		_topImage = new ImageView(context);
		_firstBtn = new ButtonFade(context);
		_secondBtn = new ButtonFade(context);
		_topText = new TextView(context);
		_bottomText = new TextView(context);
		_rightText = new TextView(context);
	}
	
	/**
	 * Child order sets drawing order, so adding the buttons first makes the labels and the image
	 * draw over them.
	 */
	private void addParamsToView(int buttonWidth_, int buttonHeight_) {
		addView(_firstBtn, new RelativeLayout.LayoutParams(buttonWidth_, buttonHeight_));
		// Both buttons take the container's id as it is at this call, so an id assigned later is
		// not copied to them.
		_firstBtn.setId(this.getId());
		
		// The second button starts hidden so that the control opens in its first state.
		_secondBtn.setVisibility(View.GONE);
		
		addView(_secondBtn, new RelativeLayout.LayoutParams(buttonWidth_, buttonHeight_));
		_secondBtn.setId(this.getId());
		
		RelativeLayout.LayoutParams params  = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(_topText, params);
		((MarginLayoutParams)_topText.getLayoutParams()).setMargins(0, 25, 0, 0);
		_topText.setGravity(Gravity.CENTER);
		// This size is in sp, and setFirstButtonImage later replaces it with the pixel size read
		// from attributes.
		_topText.setTextSize(13);
		
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(_bottomText, params2);
		((MarginLayoutParams)_bottomText.getLayoutParams()).setMargins(0, 110, 0, 0);
		_bottomText.setGravity(Gravity.CENTER);
		_bottomText.setTextColor(getResources().getColor(R.color.btn_twoSt_on_COLOR));
		_bottomText.setTextSize(13);

		// Added with the default RelativeLayout params (wrap_content) and no centering rule, so it
		// is placed only by its margins.
		addView(_rightText);
		((MarginLayoutParams)_rightText.getLayoutParams()).setMargins(145, 62, 0, 0);
		_rightText.setGravity(Gravity.CENTER);
		_rightText.setTextColor(0xffffffff);
		_rightText.setTextSize(13);
		
		RelativeLayout.LayoutParams params_ = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params_.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		addView(_topImage, params_);
		
		((MarginLayoutParams)_topImage.getLayoutParams()).setMargins(0, 28, 0, 0);
	}
	


	private void set_topTextSize(Integer pixelSize) {
		if(pixelSize != null)
			_topTextSize = pixelSize;
	}
	public void set_topTextColorOff(Integer color) {
		if(color != null) {
			WLog.d("color", "_off color is set");
			_off = color;
		}
	}
	public void set_topTextColorOn(Integer color) {
		if(color != null) {
			_on = color;
		}
	}
	private void set_topText(String string) {
		if(string != null)
			_topTextString = string;
		// A null argument keeps the previous string, which is null unless it was set earlier, so
		// the label may end up empty.
		_topText.setText(_topTextString);
	}

	private void set_buttonHeight(int obtainStyledAttributes) {
		_buttonHeight = obtainStyledAttributes;
	}

	private void set_buttonWidth(int obtainStyledAttributes) {
		_buttonWidth = obtainStyledAttributes;
	}

/// FIRST BUTTON
	public Button get_firstBtn() {
		return _firstBtn;
	}
	
	/**
	 * Resets the control to the first state whatever was showing before, then applies the stored
	 * pixel text size and the off color. A color id of null or -1 is skipped, and a missing
	 * resource is logged instead of thrown.
	 */
	public void setFirstButtonImage(Integer imageId) {
		_firstBtn.setVisibility(View.VISIBLE);
		_secondBtn.setVisibility(View.GONE);
		_firstBtn.setBackgroundResource(imageId);
		if(_topTextSize != null)
			_topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, _topTextSize);
		try {
			if(_off != null && _off != -1)
				_topText.setTextColor(getContext().getResources().getColor(_off));
		} catch(Resources.NotFoundException e) {
			WLog.e("Resources.NotFoundException", e.toString());
		}
	}
/// SECOND BUTTON
		
	public Button get_secondBtn() {
		return _secondBtn;
	}
	/**
	 * Only stores the image and enables swapping, leaving visibility to swapButtons.
	 */
	public void setSecondBtnImage(Integer imageId) {
		_isSwapable = true;
		_secondBtn.setBackgroundResource(imageId);
	}
	
	/**
	 * The tag comes from the visible button, so the command follows the current state, and the
	 * result is null when both buttons are hidden.
	 */
	public Object getBtnTag(int tag) {
		if (_firstBtn.getVisibility() == View.VISIBLE)
			return _firstBtn.getTag(tag);
		else if (_secondBtn.getVisibility() == View.VISIBLE)
			return _secondBtn.getTag(tag);
		else
			return null;
	}
	
	public Command getCommand() { return (Command)getBtnTag(R.id.tag_KEY_1); }
	
	/**
	 * Toggles between the two buttons only after setSecondBtnImage has been called. Each branch
	 * recolors the top label, skipping a color id of null or 0 and logging a missing resource.
	 */
	public void swapButtons() {
		if (_isSwapable && _firstBtn.getVisibility() == View.VISIBLE) {
			_firstBtn.setVisibility(View.GONE);
			_secondBtn.setVisibility(View.VISIBLE);
			WLog.d("color", "settextcolor "+_on);
			try {
				if(_on != null && _on != 0)
					_topText.setTextColor(getContext().getResources().getColor(_on));
			} catch(Resources.NotFoundException e) {
				WLog.e("Resources.NotFoundException", e.toString());
			}
		} else 	if (_isSwapable && _secondBtn.getVisibility() == View.VISIBLE) {
			_secondBtn.setVisibility(View.GONE);
			_firstBtn.setVisibility(View.VISIBLE);
			WLog.d("color", "settextcolor "+_off);
			try {
				if(_off != null && _off != 0)
					_topText.setTextColor(getContext().getResources().getColor(_off));
			} catch(Resources.NotFoundException e) {
				WLog.e("Resources.NotFoundException", e.toString());
			}
		}
	}
//TOP TEXT	
	public TextView get_topText() {
		return _topText;
	}
	
	public void set_topTextStringId(int _topTextStringId) {
		this._topTextStringId = _topTextStringId;
		_topText.setText(this._topTextStringId);
		// _topTextSize is unboxed here, so it must already be set, which only the attribute
		// constructor does.
		_topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, _topTextSize);
		try {
			if(_off != null && _off != 0)
				_topText.setTextColor(getContext().getResources().getColor(_off));
		} catch(Resources.NotFoundException e) {
			WLog.e("Resources.NotFoundException", e.toString());
		}
	}
//BOTTOM TEXT

	public TextView get_bottomText() {
		return _bottomText;
	}
	
	/**
	 * Only replaces the field, so the TextView already in the layout stays where it is while later
	 * setBottomTextStringId calls go to the new view.
	 */
	public void set_bottomText(TextView _bottomText) {
		this._bottomText = _bottomText;
	}
	
	public Integer getBottomTextStringId() {
		return _bottomTextStringId;
	}
	
	public void setBottomTextStringId(Integer bottomTextStringId_) {
		this._bottomTextStringId = bottomTextStringId_;
		_bottomText.setText(_bottomTextStringId);
	}

//	TOP IMAGE

	public ImageView get_topImage() {
		return _topImage;
	}
	
	public void set_topImage(int imageId) {
		_topImage.setBackgroundResource(imageId);
	}

	//RIGHT TEXT
	public TextView getRightText() { return _rightText;	}
	public void setRightTextStringId(int textId_) { _rightText.setText(textId_);}

	/**
	 * A plain Button subclass with no added behavior, used for both state buttons.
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
	}
}
