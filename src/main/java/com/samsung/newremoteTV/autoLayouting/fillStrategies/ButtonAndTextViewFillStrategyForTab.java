/*
 * Fills a text-and-button view used as a tab. The bottom text is always set from the first text
 * id, with white as the selected color, a color resource as the unselected color, size 12 and a
 * black drop shadow. An optional icon, an optional background for the whole view and an optional
 * command tag on the button follow; no click listener is attached here.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;

/**
 * The View fill strategy for ButtonAndTextView tab.
 * 
 */
public class ButtonAndTextViewFillStrategyForTab extends ViewFillStrategy {
	private Command _currentCommand;

	public ButtonAndTextViewFillStrategyForTab(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	public ButtonAndTextViewFillStrategyForTab() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		((TextAndButtonView) templateView).setBottomText(itemDescription.get_firstTextId());
		((TextAndButtonView) templateView).setSelectedColorText(0xFFFFFFFF);
		((TextAndButtonView) templateView).setUnSelectedColorText(templateView.getResources().getColor(R.color.TAB_COL0R));
		((TextAndButtonView) templateView).getBottomTextView().setTextSize(12f);
		((TextAndButtonView) templateView).getBottomTextView().setShadowLayer(1.6f, 1.3f, 1.3f, 0xFF000000);

		
		
		if ((itemDescription.get_firstImageId() != null) && (itemDescription.get_firstImageId().intValue() != 0)) {
			((TextAndButtonView) templateView).setImage(itemDescription.get_firstImageId());
		}

		// The second image becomes the background of the whole tab view, not of the inner button.
		if ((itemDescription.get_secondImageId() != null) && (itemDescription.get_secondImageId().intValue() != 0)) {
			(templateView).setBackgroundResource(itemDescription.get_secondImageId());
		}

		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((TextAndButtonView) templateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
		}
	}
}
