/*
 * Fills a list view template with a text-filter-enabled adapter built from a string array resource
 * that the item description names.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;

public class ListViewFillStrategy extends ViewFillStrategy
{
	public ListViewFillStrategy ()
	{
		super ();
	}
	/**
	 * The action provider is not stored, so this constructor behaves like the no-argument one.
	 */
	public ListViewFillStrategy (IActionProvider actionProvider)
	{
		super ();
	}
	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		templateView.setVisibility(View.VISIBLE);
		((ListView) templateView).setTextFilterEnabled(true);
		// Each array entry becomes one row, inflated from the row layout resource id that the
		// description also supplies.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				templateView.getContext(),
		        itemDescription.getAdapterTextArrayResId(), itemDescription.getAdapterTextViewResId());
		((ListView) templateView).setAdapter(adapter);
	}

}
