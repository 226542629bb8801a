/*
 * Mutable holder for one menu entry's strings (identifier, type, title, url, name, icon, click,
 * event and history urls) and for four lists of titles and urls. It is filled through setters and
 * read through getters, with no checks on any value.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class MenuItem extends MetaDataItem {

	/**
	 * Every String field stays null until its setter runs.
	 */
	public MenuItem() {
		super();
	}

	//***** Identifier 
	private String identifier;
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public String getIdentifier () {
		return identifier;
	}
	//***** Type 
	private String type;
	public void setType(String type) {
		this.type = type;
	}
	
	public String getType () {
		return type;
	}
	//***** Title 
	private String title;
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle () {
		return title;
	}
	//***** Url 
	private String url;
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUrl () {
		return url;
	}
	//***** Name 
	private String name;
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName () {
		return name;
	}
	//***** Icon 
	private String icon;
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getIcon () {
		return icon;
	}
	//***** onClick 
	private String onClick;
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	
	public String getOnClick () {
		return onClick;
	}
	//***** _multiTitles 
	private ArrayList <String> _multiTitles = new ArrayList<String>();
	public void set_multiTitles(ArrayList<String> _multiTitles) {
		this._multiTitles = _multiTitles;
	}
	
	public ArrayList<String> get_multiTitles () {
		return _multiTitles;
	}
	//***** _multiUrls 
	private ArrayList <String> _multiUrls = new ArrayList<String>();
	public void set_multiUrls(ArrayList<String> _multiUrls) {
		this._multiUrls = _multiUrls;
	}
	
	public ArrayList<String> get_multiUrls () {
		return _multiUrls;
	}
	
	//***** _onEvent url for command onEvent 
	private String _onEvent;
	public String getOnEvent () {
		return _onEvent;
	}
	public void setOnEvent(String onEvent) {
		this._onEvent = onEvent;
	}
	
	//***** _onHistory url for command onHistory 
	private String _onHistory;
	public String getOnHistory () {
		return _onHistory;
	}
	public void setOnHistory(String onHistory) {
		this._onHistory = onHistory;
	}
	
	/**
	 * Unlike the multi lists, this and the hidden url list have no initial value, so their getters
	 * return null until set.
	 */
	private ArrayList <String> _hiddenTitles;
	public ArrayList<String> get_hiddenTitles() {
		return _hiddenTitles;
	}
	public void set_hiddenTitles(ArrayList<String> _hiddenTitles) {
		this._hiddenTitles = _hiddenTitles;
	}
	private ArrayList <String> _hiddenUrls;
	public ArrayList<String> get_hiddenUrls() {
		return _hiddenUrls;
	}
	public void set_hiddenUrls(ArrayList<String> _hiddenUrls) {
		this._hiddenUrls = _hiddenUrls;
	}
	
	/**
	 * Returns false for every argument, even this same item, so any comparison made through this
	 * method treats the items as different.
	 */
	@Override
	public boolean equivalent(MetaDataItem metadata) {
		return false;
	}
	
}
