/*
 * Builds a list row that is a password field: the item's title becomes the hint and its onClick
 * value is an action template. When Enter is released, the first bracketed part of the template is
 * replaced by the typed text and the result is sent. Enter and touch also raise coded events
 * through the EventProvider given to the constructor.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class PasswordBuilderBehavior implements WidgetBuilderBehavior,IEvents {
	/**
	 * Passed in by the constructor and shared by the editor and touch listeners.
	 */
	EventProvider _eventProvider;
	public PasswordBuilderBehavior(EventProvider eventProvider){
		_eventProvider=eventProvider;
	}
	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {
		View convertView=new EditText(context);
		// Full width and 70 pixels high, with input masked by the password transformation.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,70));
		((EditText)convertView).setTransformationMethod(new PasswordTransformationMethod());
		return convertView;
	}
	@Override
	public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		convertView.setTag(sourceItem.getOnClick());
		if (sourceItem.getTitle() != null){
			((EditText)convertView).setHint(sourceItem.getTitle());
		} 
		((EditText)convertView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			     // Only the key-up of Enter with a non-null event acts. Editor actions without a
			     // key event are still consumed, because true is returned.
			     if(event!=null)
			    if(event.getAction()==(KeyEvent.ACTION_UP )&& event.getKeyCode()==(KeyEvent.KEYCODE_ENTER)){
			    	_eventProvider.event(new Args<>(null,13353,null));
				String fullAction=(String) v.getTag();
				// Replace the bracketed placeholder with the entered text
				String placeholder = fullAction.substring(fullAction.indexOf("["),fullAction.indexOf("]") + 1);
			    String action = fullAction.replace(placeholder, v.getText());
			    actionProviderFinal.sendAction(action);
			    }    
			    
			    return true;
				}
		});
		convertView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false so the field still takes focus and handles the touch normally
				// after the event is raised.
				if(event.getAction()==MotionEvent.ACTION_UP)
				_eventProvider.event(new Args<>(null,13352,v));
				return false;
			}
		});
		
		return convertView;
	}

}
