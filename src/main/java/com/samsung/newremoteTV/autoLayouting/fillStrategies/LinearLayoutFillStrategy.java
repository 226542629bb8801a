/*
 * Applies the item description's first image as the template view's background; the view is left
 * untouched when no image id is given.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;

public class LinearLayoutFillStrategy extends ViewFillStrategy
{

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		//set the background
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0)
		{
			templateView.setBackgroundResource(itemDescription.get_firstImageId());
			// Visibility is switched on only inside this branch, so an item without an image keeps
			// whatever visibility the template had.
			templateView.setVisibility(View.VISIBLE);
		}

	}

}
