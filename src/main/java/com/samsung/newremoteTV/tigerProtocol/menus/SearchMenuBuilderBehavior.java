/*
 * Builds a search menu from a MenuItem. The menu has an edit field whose tag holds the item's
 * on-event template and a history button whose tag holds the item's history action. A submit from
 * the keyboard first raises event 13353, then replaces the template's bracketed placeholder with
 * the typed text and sends the result. The button sends its tag string unchanged. A touch release
 * on the field and the end of draw both raise event 13352 with the field.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;

public class SearchMenuBuilderBehavior implements MenuBuilderBehavior,  IEvents {
	private EventProvider _eventProvider;
	public SearchMenuBuilderBehavior(EventProvider p) {
		_eventProvider = p;
	}

	@Override
	public View draw(MenuItem menuItem, Context context, final IActionProvider provider) {
		View searchHolder = LayoutInflater.from(context).inflate(R.layout.search_menu, null);		
		
		final EditText tw = (EditText) searchHolder.findViewById(R.id.search_edit);
		Button btn = (Button) searchHolder.findViewById(R.id.history);
		tw.setFocusable(true);
		tw.setTag(menuItem.getOnEvent());
		
		// A null history becomes an empty string, so the button then sends "".
		btn.setTag(menuItem.getOnHistory() != null ? menuItem.getOnHistory() : "" );
		
		tw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND 
					|| actionId == EditorInfo.IME_ACTION_DONE
					|| actionId == EditorInfo.IME_ACTION_GO
					|| actionId == EditorInfo.IME_ACTION_NEXT
					|| (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
					// This event is raised before the action is built and sent.
					_eventProvider.event(new Args<>(null, 13353, null));
					String on = (String)v.getTag();
					// The first "[" through the first "]" is the placeholder. "find?q=[x]" with
					// "tv" becomes "find?q=tv".
					String pattern = on.substring(on.indexOf("["), on.indexOf("]")+1);
					String action = on.replace(pattern, v.getText());
					provider.sendAction(action);
				}
				// It returns true for every editor action, matched or not, so the default keyboard
				// handling never runs.
				return true;
			}
		});
		
		tw.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent me) { 
				if (me.getAction() == MotionEvent.ACTION_UP) {
					_eventProvider.event(new Args<>(null, 13352, tw));
				}
				// Returning false leaves normal touch handling of the field in place.
				return false;
			}
		});
		
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				provider.sendAction((String)arg0.getTag());
			}
		});
		// The event is raised once at draw time, before the wrapper is built.
		_eventProvider.event(new Args<>(null, 13352, tw));
		LinearLayout holder = new LinearLayout(context);
		// The wrapper takes full width and only the height its content needs.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		holder.setLayoutParams(lp);
		holder.addView(searchHolder);
		return holder;
	}
}
