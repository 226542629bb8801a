/*
 * Fills a check box: a nonzero first image replaces its check drawable, and any command is stored
 * in a field and on the view under the shared tag key. No click listener is attached, so nothing
 * here sends the command.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.CheckBox;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;

/**
 * The View fill strategy for CheckBox.
 * 
 */
public class CheckBoxFillStrategy extends ViewFillStrategy {
	private Command _currentCommand;

	public CheckBoxFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	public CheckBoxFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId().intValue() != 0) {
			((CheckBox) templateView).setButtonDrawable(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			(templateView).setTag(R.id.tag_KEY_1, _currentCommand);
		}
	}
}
