/*
 * Makes a text view template visible and sets its text from the item description's first string
 * resource id when one is given.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.TextView;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;

public class TextViewFillStrategy extends ViewFillStrategy
{
	public TextViewFillStrategy()
	{
		super();
	}
	
	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		templateView.setVisibility(View.VISIBLE);
		// A null or zero id leaves the template's own text in place.
		if (itemDescription.get_firstTextId() != null && itemDescription.get_firstTextId() != 0)
		{
			((TextView)templateView).setText(itemDescription.get_firstTextId());
		}
		
	}

}
