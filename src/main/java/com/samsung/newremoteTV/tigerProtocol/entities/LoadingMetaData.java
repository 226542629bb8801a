package com.samsung.newremoteTV.tigerProtocol.entities;

public class LoadingMetaData extends MetaDataItem {

	public LoadingMetaData() {
		super();
	}

	// ***** title: the text of the progress dialog
	private String _title;

	public void setTitle(String title) {
		this._title = title;
	}

	public String getTitle() {
		return _title;
	}

	// ***** type: "open", "openbg" or "close"
	private String _type;

	public void setType(String type) {
		this._type = type;
	}

	public String getType() {
		return _type;
	}

	@Override
	public boolean equivalent(MetaDataItem metadata) {
		return false;
	}
}
