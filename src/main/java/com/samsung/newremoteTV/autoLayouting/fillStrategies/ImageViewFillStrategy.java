/*
 * Fills an image view: a nonzero first image id sets the displayed image and a nonzero second id
 * sets the background, while a null or zero id leaves each as it is; no command or listener is
 * involved.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.ImageView;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;

/**
 * The View fill strategy for ImageView.
 * 
 */
public class ImageViewFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId().intValue() != 0) {
			((ImageView) templateView).setImageResource(itemDescription.get_firstImageId());
		}

		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId().intValue() != 0) {
			(templateView).setBackgroundResource(itemDescription.get_secondImageId());
		}		
	}	
}
