/*
 * Base class for controllers: it stores the view, the event, action and gesture providers and the
 * settings, and it registers itself with the event provider when constructed. Its default onEvent
 * and touch hooks all return false, which means "not handled", so subclasses override only the
 * hooks they need. event sends Args to the first controller that handles them, while
 * broadcastEvent sends them to every subscribed controller.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;

public class Controller {
	
	protected Context _context;
	protected IActionProvider _actionProvider;
	protected EventProvider _eventProvider;
	protected GestureProvider _gestureProvider;
	protected SettingsProvider _settings;
	protected View _view;
	public final int RADIOSTATE_N		= 0;
	public final int	RADIOSTATE_T_DIS	= 1;
	public final int RADIOSTATE_P_SEL	= 2;
	public final int	RADIOSTATE_TIGER	= 3;
	

	
	public Controller(View view, EventProvider eventProvider,
			IActionProvider actionprovider, GestureProvider gestureprovider,
			SettingsProvider sett, Context context)
	{
		_view = view;
		_eventProvider = eventProvider;
		// EventProvider.subscribe posts the registration to a Handler, so this controller joins
		// the list only when that task runs, after the current message finishes.
		_eventProvider.subscribe(this);
		_actionProvider = actionprovider;
		_gestureProvider = gestureprovider;
		_settings = sett;
		_context = context;
	
		WLog.d("Controller track", this.getClass().getName() + " CREATED...");
	}

	public Controller(View view, EventProvider eventProvider,
			IActionProvider actionprovider, GestureProvider gestureprovider,
			SettingsProvider sett)
	{
		// The context is taken from the view, so view must not be null.
		this(view, eventProvider, actionprovider, gestureprovider, sett,view.getContext());
				
	}
	
	public void event(Args<?,?> args)
	{
		_eventProvider.event(args);
	}
	

	public void broadcastEvent(Args<?,?> args)
	{
		_eventProvider.broadcastEvent(args);
	}
	

	/**
	 * false lets EventProvider.event move on to the next controller; true stops that search.
	 */
	public boolean onEvent(Args<?,?> args)
	{
			return false;
	}

	public boolean onTouchDown(MotionEvent motionHappened) {
		return false;
	}

	public boolean onTouchUp(MotionEvent motionHappened) {
		return false;
	}

	public boolean onTouchMove(MotionEvent motionHappened) {
		return false;
	}
	
	public boolean onTouchFling(MotionEvent motionHappened, float accelx, float accely, int pid) {
		return false;
	}
	
	public boolean onDoubleTouch(MotionEvent motionHappened) {
		return false;
	}

	/**
	 * Only logs the class name before the normal finalization, which helps trace when controllers
	 * are collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		WLog.d("Controller track", this.getClass().getName() + " FINALIZED...");
		super.finalize();
	}
	
}
