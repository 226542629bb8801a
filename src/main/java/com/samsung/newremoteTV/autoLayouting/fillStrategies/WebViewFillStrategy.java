/*
 * Makes a web view template visible, loads the item's first string resource into it as HTML, hides
 * its vertical scrollbar and sets normal text size.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;

public class WebViewFillStrategy extends ViewFillStrategy
{
	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		templateView.setVisibility(View.VISIBLE);
		// The string is loaded as UTF-8 HTML; a null or zero id loads nothing, so any earlier
		// content stays.
		if (itemDescription.get_firstTextId() != null && itemDescription.get_firstTextId() != 0)
		{
			((WebView)templateView).loadData(templateView.getContext().getString(itemDescription.get_firstTextId()), "text/html", "utf-8");
		}
		
		templateView.setVerticalScrollBarEnabled(false);
		((WebView)templateView).getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		
	}

}
