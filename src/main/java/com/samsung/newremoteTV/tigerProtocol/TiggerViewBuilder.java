/*
 * Holds the holders, context, action provider and category label that a concrete builder draws
 * into. Subclasses implement draw for one kind of metadata, clear to remove what they drew, and
 * onSourceChanged for a new source.
 */
package com.samsung.newremoteTV.tigerProtocol;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;

/**
 * Base of the builders that draw the metadata of the interactive ("tigger") view
 * into the holders of the internet TV layout.
 */
public abstract class TiggerViewBuilder {

	protected LinearLayout _bottomMenuHolder;
	protected LinearLayout _topMenuHolder;
	protected LinearLayout _menuControlsHolder;
	protected LinearLayout _widgetsHolder;
	protected LinearLayout _dragHolder;
	protected Context _context;
	protected IActionProvider _actionProvider;
	protected TextView _categoryHolder;

	public TiggerViewBuilder(LinearLayout bottomMenuHolder,
			LinearLayout topMenuHolder,
			LinearLayout menuControlsHolder,
			LinearLayout widgetsHolder,
			LinearLayout dragHolder,
			Context context,
			IActionProvider actionProvider,
			TextView categoryHolder) {
		this._bottomMenuHolder = bottomMenuHolder;
		this._topMenuHolder = topMenuHolder;
		this._menuControlsHolder = menuControlsHolder;
		this._widgetsHolder = widgetsHolder;
		this._dragHolder = dragHolder;
		this._context = context;
		this._actionProvider = actionProvider;
		this._categoryHolder = categoryHolder;
	}

	/**
	 * The subclasses here cast the argument to their own metadata type, so passing another kind
	 * throws ClassCastException.
	 */
	public abstract void draw(MetaDataItem data);

	public abstract void clear();

	/**
	 * SourceItemsBuilder sets the category label here; MessageBuilder ignores it.
	 */
	public abstract void onSourceChanged(String source);
}
