/*
 * Button that swaps its parent view's background while pressed: on finger down the parent gets the
 * new background resource and on finger up it gets the old one. The event then goes on to normal
 * Button handling. setParentView and both background ids must be set before the first touch.
 */
package com.samsung.newremoteTV.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.model.IActionProvider;

public class ChildKey extends Button {

	private View parentView;
	private int newParentBgId;
	private int oldParentBgId;
	private Command currentCommand;
	private IActionProvider actionProvider;

	public ChildKey(Context context) {
		super(context);
	}
	
	public ChildKey(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildKey(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setParentView() {
		// Must be called after the key is attached to a parent, because onTouchEvent dereferences
		// parentView on both down and up.
		parentView = (View)this.getParent();
	}
	
	public void setOldParentBgId(int oldParentBgId) {
		this.oldParentBgId = oldParentBgId;
	}
	
	public void setNewParentBgId(int newParentBgId) {
		this.newParentBgId = newParentBgId;
	}
	
	public void setCurrentCommand(Command currentCommand) {
		this.currentCommand = currentCommand;
	}
	
	public void setActionProvider(IActionProvider actionProvider) {
		this.actionProvider = actionProvider;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
	    if(event.getAction() == MotionEvent.ACTION_DOWN) {
	    	WLog.d("onActionDown", "++++++++++++++++++++++++++++++");
	    	parentView.setBackgroundResource(newParentBgId);
	    }
	    if(event.getAction() == MotionEvent.ACTION_UP){
	    	WLog.d("onActionUp", "++++++++++++++++++++++++++++++");
	    	parentView.setBackgroundResource(oldParentBgId);
	    }
        // Passing the event on keeps the Button's pressed state and click callbacks working.
        return super.onTouchEvent(event);
    }
}
