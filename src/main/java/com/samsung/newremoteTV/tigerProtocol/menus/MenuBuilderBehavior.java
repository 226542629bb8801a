/*
 * Contract each menu behaviour implements: inflate and wire a view for a menu item, given the
 * context and action provider.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.View;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;

public interface MenuBuilderBehavior {
	public View draw(MenuItem menuItem, Context context, IActionProvider actionProvider);
}
