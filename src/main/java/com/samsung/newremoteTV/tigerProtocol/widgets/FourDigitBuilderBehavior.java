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
 * Widget builder strategy for a four digit code (PIN): once all four boxes hold a digit,
 * the onClick action is sent with its bracketed placeholder replaced by the code.
 */
public class FourDigitBuilderBehavior implements WidgetBuilderBehavior {

	private static final int[] DIGIT_IDS = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4};

	//the watchers are added once per view; the action they send is the view's tag, set on each fill
	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, final IActionProvider actionProvider) {
		final View convertView = LayoutInflater.from(context).inflate(R.layout.four_digit_widget, null);
		final EditText[] digits = new EditText[DIGIT_IDS.length];
		for (int i = 0; i < DIGIT_IDS.length; i++) {
			digits[i] = (EditText) convertView.findViewById(DIGIT_IDS[i]);
		}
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
					//move on to the next box
					if (index < digits.length - 1) {
						digits[index + 1].requestFocus();
					}
					StringBuilder code = new StringBuilder();
					for (EditText digit : digits) {
						if (digit.length() == 0) {
							return;
						}
						code.append(digit.getText());
					}
					String fullAction = (String) convertView.getTag();
					String placeholder = fullAction.substring(fullAction.indexOf("["), fullAction.indexOf("]") + 1);
					actionProvider.sendAction(fullAction.replace(placeholder, code));
				}
			});
		}
		return convertView;
	}

	@Override
	public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, IActionProvider actionProvider) {
		TextView title = (TextView) convertView.findViewById(R.id.txtDigitTitle);
		if (sourceItem.getTitle() != null) {
			title.setVisibility(View.VISIBLE);
			title.setText(sourceItem.getTitle());
		} else {
			title.setVisibility(View.GONE);
		}
		convertView.setTag(sourceItem.getOnClick());
		return convertView;
	}
}
