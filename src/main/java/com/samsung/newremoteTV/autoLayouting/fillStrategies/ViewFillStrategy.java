/*
 * Base class for the fill strategies. It holds the action and event providers used by subclass
 * click handlers and declares setAttributes, which each subclass implements to copy one item
 * description onto a template view. It also offers two helpers that decode the description's first
 * image resource as an RGB_565 bitmap; one returns the bitmap and the other wraps it in a
 * drawable.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.EventProvider;

public abstract class ViewFillStrategy implements IViewFillStrategy
{

	/**
	 * Assigned by some subclass constructors or by setActionProvider; otherwise it stays null.
	 */
	protected IActionProvider _actionProvider;
	/**
	 * Only setEventProvider assigns this; no constructor does.
	 */
	protected EventProvider _eventProvider;
	
	public ViewFillStrategy()
	{
		
	}
	
	/**
	 * The provider argument is ignored here; subclasses that need it assign _actionProvider
	 * themselves.
	 */
	public ViewFillStrategy(IActionProvider actionProvider)
	{
		
	}
	
	public void setEventProvider(EventProvider eventProvider)
	{
		_eventProvider = eventProvider;
	}
	
	public void setActionProvider(IActionProvider actionProvider)
	{
		_actionProvider = actionProvider;
	}
	
	@Override
	public abstract void setAttributes(View templateView, ItemDescription itemDescription);

	public BitmapDrawable setBitmapDrawable(View templateView, ItemDescription itemDescription)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel with no alpha, instead of 4 for ARGB_8888, so a 100x100
		// image takes 20,000 bytes rather than 40,000. Dithering softens the banding that the
		// reduced color depth can cause.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;
		Bitmap bmp = BitmapFactory.decodeResource(
				templateView.getResources(), itemDescription.get_firstImageId(), options);
				
		// The drawable is built without passing the view's Resources.
		return new BitmapDrawable(bmp);
	}
	
	public Bitmap setBitmap(View templateView, ItemDescription itemDescription)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;
		Bitmap bmp = BitmapFactory.decodeResource(
				templateView.getResources(), itemDescription.get_firstImageId(), options);
				
		return bmp;
	}
}
