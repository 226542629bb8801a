/*
 * Fills a text-and-button view. The top and bottom texts get white color and size 13.6 when their
 * ids are nonzero, and the button is given wrap-content width and a height of 135. An optional
 * image and a command tag are then applied. The command is stored both in a field and on the
 * button under the shared tag key.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;

/**
 * The View fill strategy for ButtonAndTextView.
 * 
 */
public class ButtonAndTextViewFillStrategy extends ViewFillStrategy {
	/**
	 * Holds the command from the most recent setAttributes call that supplied one; calls without a
	 * command leave it unchanged.
	 */
	private Command _currentCommand;

	public ButtonAndTextViewFillStrategy(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}

	public ButtonAndTextViewFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		// A zero id means no text, and the styling is applied only together with the text, so an
		// absent line keeps its existing color and size.
		if (itemDescription.get_firstTextId().intValue() != 0) {
			((TextAndButtonView) templateView).setTopText(itemDescription.get_firstTextId());
			((TextAndButtonView) templateView).getTopTextView().setTextColor(Color.WHITE);
			((TextAndButtonView) templateView).getTopTextView().setTextSize(13.6f);
		}
		if (itemDescription.get_secondTextId().intValue() != 0) {
			((TextAndButtonView) templateView).setBottomText(itemDescription.get_secondTextId());
			((TextAndButtonView) templateView).getBottomTextView().setTextColor(Color.WHITE);
			((TextAndButtonView) templateView).getBottomTextView().setTextSize(13.6f);

		}	

		(((TextAndButtonView) templateView).getButton()).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 135));
		
		
		if (itemDescription.get_firstImageId().intValue() != 0) {
			((TextAndButtonView) templateView).setImage(itemDescription.get_firstImageId());
		}
		
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((TextAndButtonView) templateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
		}
		
		(((TextAndButtonView) templateView).getButton()).setOnClickListener(listener);
	}
		
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
		}
	};
}
