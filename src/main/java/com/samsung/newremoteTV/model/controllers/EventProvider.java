/*
 * Keeps a list of controllers and delivers Args to them on the thread whose Looper the provider
 * was created on, with a ReentrantLock guarding the list. event stops at the first controller
 * whose onEvent returns true, while broadcastEvent calls onEvent on all of them. A newly
 * subscribed controller replaces any listed controller that is an instance of its class; otherwise
 * it is appended.
 */
package com.samsung.newremoteTV.model.controllers;

import android.os.Handler;

import com.samsung.newremoteTV.WLog;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class EventProvider {
	private ArrayList<Controller> _controlers;
	/**
	 * Created with the provider, so it binds to the constructing thread's Looper, and every
	 * delivery runs there later rather than inside the caller.
	 */
	private Handler _callHandler = new Handler();
	private final ReentrantLock _lock = new ReentrantLock();
	private boolean mylock = false; 

	public EventProvider() {
		_controlers = new ArrayList<Controller>();
	}
	
	public void subscribe(final Controller c) {
		// The registration is posted to the calling thread's Looper, so the list changes only
		// after the current message completes.
		Handler lockhandler = new Handler();
		
		lockhandler.post(new Runnable() {

			public void run() {
				WLog.d("THREAD","Starting1",false);
				_lock.lock();
				try {
					WLog.d("THREAD","Working1",false);
					boolean temp = false;
					for(Controller iter:_controlers) {
						if(c.getClass().isInstance(iter)) {
							// set replaces in place without changing the list's size, so the
							// for-each does not fail; an append happens only after the loop ends.
							_controlers.set(_controlers.indexOf(iter), c);
							temp = true;
						}
					}
					if(temp==false)
						_controlers.add(c);
				}
				finally{
					_lock.unlock();
					WLog.d("THREAD","Releasing1",false);
				}				
			}
		});
	}

	public void unSubscribe(final Controller c) {
		_lock.lock();
		try{
			WLog.d("THREAD","LOCKED2",false);
			_controlers.remove(c);
		}
		finally{
			_lock.unlock();
			WLog.d("THREAD","UNLOCKED2",false);
		}
	}

	public void event(final Args<?, ?> args) {
		final Args<?,?> argsInternal = args;
		
		_callHandler.post(new Runnable() {
			
			public void run() {
				
				// The lock is reentrant, so an onEvent that calls event or broadcastEvent on this
				// thread only posts a new task, and that task is delivered after this one.
				_lock.lock();
				try {
					WLog.d("THREAD","LOCKED3",false);
					// stops at the first controller that handles the event
					for (Controller c : _controlers) {
						if(c.onEvent(argsInternal)) break;
					}
				}
				finally{
					_lock.unlock();
					WLog.d("THREAD","UNLOCKED3",false);
				}
			}
		});
	}

	public void broadcastEvent(final Args<?, ?> args) {
		final Args<?,?> argsInternal = args;
		
		_callHandler.post(new Runnable() {
			
			public void run() {
				
				WLog.d("THREAD","Starting4",false);
				_lock.lock();
				try {
					WLog.d("THREAD","working4",false);
					for (Controller c : _controlers) {
						c.onEvent(argsInternal);					
					}
					mylock = false;
				}
				finally{
					_lock.unlock();
					WLog.d("THREAD","releasing4",false);
				}
			}
		});		
	}
}
