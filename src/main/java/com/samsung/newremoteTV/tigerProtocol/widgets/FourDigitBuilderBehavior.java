package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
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
		CodeBoxBuilderBehavior.watchDigits(convertView, digits, actionProvider);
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
