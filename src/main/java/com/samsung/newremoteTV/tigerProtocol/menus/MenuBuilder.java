/*
 * Holds a context and action provider and passes view creation to whichever MenuBuilderBehavior
 * was set last; buildWidget returns null until setBuilderBehavior has been given a non-null
 * behaviour.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.View;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;

public class MenuBuilder {

	private Context _context;
	private IActionProvider _actionProvider;
	private MenuBuilderBehavior _builderBehavior;

	public MenuBuilder(Context context, IActionProvider actionProvider)
	{
		_context = context;
		_actionProvider = actionProvider;
	}
	
	/**
	 * Replaces any earlier behaviour, and later buildWidget calls use the new one.
	 */
	public void setBuilderBehavior(MenuBuilderBehavior builderBehavior){
		_builderBehavior=builderBehavior;
	}
	
	public View buildWidget(MenuItem menuItem) {
		View view = null;
		if (_builderBehavior != null)
			view = _builderBehavior.draw(menuItem, _context, _actionProvider);
		return view;
	}



}
