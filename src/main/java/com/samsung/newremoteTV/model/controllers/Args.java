/*
 * Carries one event between controllers: sender, numeric ID, payload and a _result the constructor
 * leaves unset.
 */
package com.samsung.newremoteTV.model.controllers;

public class Args<TController, TData> {
	public TController _sender;
	public int _eventID;
	public TData _data;
	public int _result;

	public Args(TController sender, int msg, TData data) {
		_sender = sender;
		_eventID = msg;
		_data = data;
	}
}
