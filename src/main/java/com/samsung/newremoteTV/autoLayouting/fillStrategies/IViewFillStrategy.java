package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;

/**
 * Fill strategy interface for different view types.
 * 
 */
public interface IViewFillStrategy {

	/**
	 * All client logic related with data mapping
	 * to view should be completed in this method.
	 * 
	 * @param templateView
	 *            view which should be used to display data
	 * @param itemDescription
	 *            object which contain all data which 
	 *            should be showed at view
	 */
	public void setAttributes(View templateView, ItemDescription itemDescription);

}
