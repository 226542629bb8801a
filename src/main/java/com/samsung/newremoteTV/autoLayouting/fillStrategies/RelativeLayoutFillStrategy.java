/*
 * Makes a template view visible and, when the item description gives a non-zero first image id,
 * uses that image as its background.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;

public class RelativeLayoutFillStrategy extends ViewFillStrategy
{

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		templateView.setVisibility(View.VISIBLE);
		// Null and zero both mean no image, so the template keeps its own background.
		if(itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0)
		{
			templateView.setBackgroundResource(itemDescription.get_firstImageId());
		}
	}

}
