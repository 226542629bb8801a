/*
 * Fills a child key view. The first and second images are handed over as the old and new parent
 * background ids. The command is given to the view and also tagged on it. The view is then told to
 * set its parent view and is given the action provider; no click listener is attached here.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.ChildKey;

/**
 * The View fill strategy for ChildKey.
 * 
 */
public class ChildKeyFillStrategy extends ViewFillStrategy {
	private Command _currentCommand;

	public ChildKeyFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	public ChildKeyFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId().intValue() != 0) {
			((ChildKey) templateView).setOldParentBgId(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId().intValue() != 0) {
			((ChildKey) templateView).setNewParentBgId(itemDescription.get_secondImageId());
		}
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((ChildKey) templateView).setCurrentCommand(_currentCommand);
			(templateView).setTag(R.id.tag_KEY_1, _currentCommand);
		}
		((ChildKey) templateView).setParentView();
		((ChildKey) templateView).setActionProvider(_actionProvider);
	}
}
