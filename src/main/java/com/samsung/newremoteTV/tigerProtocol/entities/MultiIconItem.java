/*
 * Pairs an icon URL with a position in a list; the constructor sets both, and the getters only
 * read them.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

public class MultiIconItem {
	String _iconUrl = "";
	int _positionInList = 0;
	public MultiIconItem (int positionInList, String iconUrl) {
		_positionInList = positionInList;
		_iconUrl = iconUrl;
	}
	public String get_iconUrl() {
		return _iconUrl;
	}
	
	public int get_positionInList() {
		return _positionInList;
	}
}
