package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * Widget builder strategy for a code of up to seven digits. The items attribute gives the
 * number of digits; once they are all typed, the onClick action is sent with its bracketed
 * placeholder replaced by the code.
 */
public class CodeBoxBuilderBehavior implements WidgetBuilderBehavior {

	private static final int[] DIGIT_IDS = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
			R.id.digit_5, R.id.digit_6, R.id.digit_7};

	//the watchers are added once per view; the action they send is the view's tag, set on each fill
	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, final IActionProvider actionProvider) {
		final View convertView = LayoutInflater.from(context).inflate(R.layout.codebox_widget, null);
		final EditText[] digits = new EditText[DIGIT_IDS.length];
		for (int i = 0; i < DIGIT_IDS.length; i++) {
			digits[i] = (EditText) convertView.findViewById(DIGIT_IDS[i]);
		}
		watchDigits(convertView, digits, actionProvider);
		return convertView;
	}

	@Override
	public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, IActionProvider actionProvider) {
		TextView textView;

		textView = (TextView) convertView.findViewById(R.id.txtCodeBoxTitle);
		if (sourceItem.getTitle() != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(sourceItem.getTitle());
		} else {
			textView.setVisibility(View.GONE);
		}

		textView = (TextView) convertView.findViewById(R.id.txtItems);
		if (sourceItem.getDescription() != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(sourceItem.getDescription());
		} else {
			textView.setVisibility(View.GONE);
		}

		//empty the boxes and show as many as the code has digits
		for (int i = 0; i < DIGIT_IDS.length; i++) {
			EditText digit = (EditText) convertView.findViewById(DIGIT_IDS[i]);
			digit.setText("");
			digit.setVisibility(i < sourceItem.getItems() ? View.VISIBLE : View.GONE);
		}
		convertView.setTag(sourceItem.getOnClick());
		return convertView;
	}

	//sends the view's tag, its placeholder replaced by the code, once every box in use holds a digit
	static void watchDigits(final View convertView, final EditText[] digits, final IActionProvider actionProvider) {
		for (int i = 0; i < digits.length; i++) {
			final int index = i;
			digits[i].addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (s.length() == 0) {
						return;
					}
					//move on to the next box in use
					if ((index < digits.length - 1) && (digits[index + 1].getVisibility() == View.VISIBLE)) {
						digits[index + 1].requestFocus();
					}
					StringBuilder code = new StringBuilder();
					for (EditText digit : digits) {
						if (digit.getVisibility() == View.VISIBLE) {
							if (digit.length() == 0) {
								return;
							}
							code.append(digit.getText());
						}
					}
					String fullAction = (String) convertView.getTag();
					String placeholder = fullAction.substring(fullAction.indexOf("["), fullAction.indexOf("]") + 1);
					actionProvider.sendAction(fullAction.replace(placeholder, code));
				}
			});
		}
	}
}
