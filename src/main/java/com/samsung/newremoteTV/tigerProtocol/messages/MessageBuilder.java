/*
 * Shows a message as a dialog with one button per button name. draw first dismisses any earlier
 * dialog, builds the new one and hands it to Main instead of showing it. A button click, or the
 * back key released, dismisses it through clear, which also detaches it from Main. _context must
 * be the Main activity, since it is cast to Main for inflating and for holding the dialog.
 */
package com.samsung.newremoteTV.tigerProtocol.messages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.tigerProtocol.TiggerViewBuilder;
import com.samsung.newremoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.ArrayList;

/**
 * Shows a message of the TV in a dialog: title, text and one button per button name.
 * A button sends its url to the TV; the back key sends the return key, as the back key
 * of the internet TV view does.
 */
public class MessageBuilder extends TiggerViewBuilder {

	private Model _currentModel;
	private Dialog _dialog;

	public MessageBuilder(LinearLayout bottomMenuHolder,
			LinearLayout topMenuHolder,
			LinearLayout menuControlsHolder,
			LinearLayout widgetsHolder,
			LinearLayout dragHolder,
			Context context,
			IActionProvider actionProvider,
			TextView categoryHolder,
			Model currentModel) {
		super(bottomMenuHolder, topMenuHolder, menuControlsHolder,
				widgetsHolder, dragHolder, context, actionProvider, categoryHolder);
		this._currentModel = currentModel;
	}

	@Override
	public void draw(MetaDataItem metaDataItem) {
		MessageMetaData messageData = (MessageMetaData) metaDataItem;

		clear();

		_dialog = new Dialog(_context, R.style.NewBorderDialogTheme);
		View layout = ((Main) _context).getLayoutInflater().inflate(R.layout.message, null);

		((TextView) layout.findViewById(R.id.message_title_textview)).setText(messageData.get_title());
		((TextView) layout.findViewById(R.id.message_textview)).setText(messageData.get_text());

		LinearLayout buttonHolder = (LinearLayout) layout.findViewById(R.id.message_button_holder);
		ArrayList<String> names = messageData.get_buttonNames();
		ArrayList<String> urls = messageData.get_buttonUrls();
		// The names decide how many buttons there are; a name with no url at its index gets an
		// empty url, so three names with two urls give the third button "".
		for (int i = 0; i < names.size(); i++) {
			String url = "";
			if (i < urls.size()) {
				url = urls.get(i);
			}

			Button button = new Button(_context);
			button.setText(names.get(i));
			button.setTag(url);
			// Zero width with weight 1 makes the buttons share the row equally.
			button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the url is sent.
					clear();
					_actionProvider.sendAction((String) v.getTag());
				}
			});
			buttonHolder.addView(button);
		}

		_dialog.setContentView(layout);
		// Not cancelable, so back does not simply close it; the key listener below decides
		// instead.
		_dialog.setCancelable(false);
		_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode != KeyEvent.KEYCODE_BACK) {
					return false;
				}
				// Only the release acts, while both down and up are consumed by returning true, so
				// one press sends the return key once.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					// The return key is sent, with 0 as second value, only if the model maps it;
					// the dialog closes either way.
					if (_currentModel.get_associationTable().containsKey(R.id.return_remocode)) {
						REMOCONCODE code = (REMOCONCODE) ((ItemDescription) _currentModel.get_associationTable()
								.get(R.id.return_remocode)).get_command().get_firstCommand();
						_actionProvider.sendRemocon(code, 0);
					}
					clear();
				}
				return true;
			}
		});
		// Main shows it only while the internet TV view is shown
		((Main) _context).setDialog(_dialog);
	}

	@Override
	public void clear() {
		// With no dialog shown this does nothing, so draw can call it first.
		if (_dialog != null) {
			_dialog.dismiss();
			_dialog = null;
			((Main) _context).setDialog(null);
		}
	}

	@Override
	public void onSourceChanged(String source) {
	}
}
