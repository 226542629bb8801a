/*
 * Makes a seek bar template visible and stores the first part of the item's command as the view's
 * unkeyed tag.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;

public class SeekBarFillStrategy extends ViewFillStrategy {

	Command _currentCommand;

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		// set command as tag
		if (itemDescription.get_command() != null
				&& itemDescription.get_command().get_firstCommand() != null) {
			_currentCommand = itemDescription.get_command();
			// Only the first command part is kept, in the plain tag rather than under tag_KEY_1;
			// an item without a command or first part leaves any existing tag in place.
			templateView.setTag(_currentCommand.get_firstCommand());
		}

	}

}
