/*
 * Carries a message from the TV: title, text, and parallel lists of button names and urls that
 * MessageBuilder pairs by index.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class MessageMetaData extends MetaDataItem {

	public MessageMetaData() {
		super();
	}

	// ***** type (the type attribute of a button name, e.g. "cancel")
	private String _type;

	public void set_type(String _type) {
		this._type = _type;
	}

	// ***** title
	private String _title;

	public void set_title(String _title) {
		this._title = _title;
	}

	public String get_title() {
		return _title;
	}

	// ***** text
	private String _text;

	public void set_text(String _text) {
		this._text = _text;
	}

	public String get_text() {
		return _text;
	}

	// ***** action
	private String _action;

	public void set_action(String _action) {
		this._action = _action;
	}

	// ***** buttonNames
	private ArrayList<String> _buttonNames = new ArrayList<String>();

	/**
	 * The lists start empty, so a message without buttons has empty lists rather than null; a
	 * value passed here replaces the list as given.
	 */
	public void set_buttonNames(ArrayList<String> _buttonNames) {
		this._buttonNames = _buttonNames;
	}

	public ArrayList<String> get_buttonNames() {
		return _buttonNames;
	}

	// ***** buttonUrls
	private ArrayList<String> _buttonUrls = new ArrayList<String>();

	public void set_buttonUrls(ArrayList<String> _buttonUrls) {
		this._buttonUrls = _buttonUrls;
	}

	public ArrayList<String> get_buttonUrls() {
		return _buttonUrls;
	}

	@Override
	public boolean equivalent(MetaDataItem metadata) {
		return false;
	}
}
