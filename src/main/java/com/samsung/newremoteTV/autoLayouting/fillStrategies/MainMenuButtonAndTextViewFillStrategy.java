/*
 * Fills a main menu text-and-button view: white 13.6-size bottom text, a button 135 pixels high,
 * an image, and the item's command attached to the button as a keyed tag. No click listener is
 * installed here.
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

public class MainMenuButtonAndTextViewFillStrategy extends ViewFillStrategy
{
	public MainMenuButtonAndTextViewFillStrategy()
	{
		super();
	}
	
	/**
	 * The action provider argument is ignored and not kept.
	 */
	public MainMenuButtonAndTextViewFillStrategy(IActionProvider actionProvider)
	{
		super();
	}
	
	/**
	 * Overwritten on each call that carries a command, so it holds the command of the last such
	 * item filled by this instance.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		// The text and image ids are passed on without a zero check, so every item replaces both
		// the bottom text and the image.
		templateView.setVisibility(View.VISIBLE);
		
		//set the text
		((TextAndButtonView)templateView).setBottomText(itemDescription.get_firstTextId());
		((TextAndButtonView)templateView).getBottomTextView().setTextColor(Color.WHITE);
		((TextAndButtonView)templateView).getBottomTextView().setTextSize(13.6f);
		((TextAndButtonView)templateView).getButton().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 135));
		
		//set the image
		((TextAndButtonView)templateView).setImage(itemDescription.get_firstImageId());
		
		//set command as tag
		if (itemDescription.get_command()!=null)
		{
			// The command goes on the inner button under the tag_KEY_1 key, not on the outer view.
			_currentCommand = itemDescription.get_command();
			((TextAndButtonView)templateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
		}
	}

}
