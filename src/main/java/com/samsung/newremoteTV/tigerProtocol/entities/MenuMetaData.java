/*
 * Wraps the list of menu items for one menu; the list starts empty, and the getter returns it live
 * so callers can fill it.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class MenuMetaData extends MetaDataItem {
	
	public MenuMetaData() {
		super();
	}
	
	//***** MenuItems 
	private ArrayList <MenuItem> _menuItems = new ArrayList<MenuItem>();
	public ArrayList<MenuItem> get_menuItems() {
		return _menuItems;
	}

	public void set_menuItems(ArrayList<MenuItem> _menuItems) {
		this._menuItems = _menuItems;
	}

	@Override
	public boolean equivalent(MetaDataItem metadata) {
		return false;
	}
}
