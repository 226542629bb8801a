/*
 * Builds a text-entry menu from a MenuItem. The edit field is prefilled with the item's history
 * after three HTML entities are turned back into characters, and the item's on-event template is
 * stored as the field's tag. When Enter is released, or the keyboard reports send, done, go or
 * next, the soft keyboard is hidden. The template's bracketed placeholder is then replaced by the
 * current text and sent through the provider. A touch release on the field and the end of draw
 * both raise event 13352 with the field. The listeners read the view fields rather than captured
 * locals, so a later draw call redirects them to the newest views.
 */
package com.samsung.newremoteTV.tigerProtocol.menus;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;

public class QwertyMenuBuilderBehavior implements MenuBuilderBehavior {

	private LinearLayout _searchHolder;
	private EventProvider _eventProvider;
	private EditText _editText;
	private Button _btnCancel;

	public QwertyMenuBuilderBehavior(EventProvider p) {
		_eventProvider = p;
	}

	@Override
	public View draw(MenuItem menuItem, Context context, final IActionProvider provider) {
		_searchHolder = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.qwerty_menu, null);
		_editText = (EditText) _searchHolder.findViewById(R.id.edit_text);
		_btnCancel = (Button) _searchHolder.findViewById(R.id.edit_text_cancel_btn);

		_btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel only clears the field; nothing is sent.
				_editText.setText("");
			}
		});

		// The plain tag holds the action template that both submit listeners read back.
		_editText.setTag(menuItem.getOnEvent());
		String history = (menuItem.getOnHistory() != null ? menuItem.getOnHistory() : "");
		history = history.replace("&amp;", "&");
		history = history.replace("&gt;", ">");
		history = history.replace("&lt;", "<");

		// The unescaped history is kept under its own tag key, next to the template in the plain
		// tag.
		_editText.setTag(R.id.key_on_history, history);
		_editText.setText(history);

		_editText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				boolean result = false;
				// Key listeners see both down and up, so acting only on up sends once per Enter
				// press.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
					InputMethodManager imm = (InputMethodManager) _searchHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
					String on = (String) view.getTag();
					// The pattern runs from the first "[" through the first "]", and every copy of
					// it is replaced. "find?q=[x]" with text "cat" becomes "find?q=cat".
					String pattern = on.substring(on.indexOf("["), on.indexOf("]") + 1);
					String action = on.replace(pattern, ((TextView) view).getText());
					provider.sendAction(action);
					result = true;
				}
				return result;
			}
		});

		_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// The key event can be null for keyboard actions, so it is checked before
				// getKeyCode.
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_NEXT
						|| (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
					InputMethodManager imm = (InputMethodManager) _searchHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
					String on = (String) v.getTag();
					String pattern = on.substring(on.indexOf("["), on.indexOf("]") + 1);
					String action = on.replace(pattern, v.getText());
					provider.sendAction(action);
					handled = true;
				}
				return handled;
			}
		});

		_editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				if (me.getAction() == MotionEvent.ACTION_UP) {
					_eventProvider.event(new Args(null, 13352, _editText));
				}
				// Returning false lets the EditText still handle the touch for focus and cursor
				// placement.
				return false;
			}
		});

		LinearLayout holder = new LinearLayout(context);

		// The wrapper has a fixed height of 685 pixels at full width, on a black background.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 685);
		holder.setLayoutParams(lp);
		holder.setBackgroundColor(Color.BLACK);
		holder.addView(_searchHolder);
		_editText.setFocusable(true);
		// The event is raised once when the menu is drawn, after the field is made focusable.
		_eventProvider.event(new Args(null, 13352, _editText));
		return holder;
	}

}
