/*
 * Sets a text-image button's text, stores the item's command on the outer view under tag_KEY_1,
 * and gives its inner button a click listener that sends the command as a remote-control code. The
 * send runs directly in onClick, with no handler post and no event broadcasts.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.TxtImgButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TxtImgBtnFillStrategy extends ViewFillStrategy
{
	public TxtImgBtnFillStrategy()
	{
		super();
	}
	
	/**
	 * Keeps the provider the listener needs; otherwise it must come from setActionProvider.
	 */
	public TxtImgBtnFillStrategy(IActionProvider actionProvider)
	{
		super();
		_actionProvider = actionProvider;
	}
	
	/**
	 * Shared by the one listener, so clicks send the command of the last item filled with one.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription)
	{
		templateView.setVisibility(View.VISIBLE);
		//set the text
		((TxtImgButton)templateView).set_text(itemDescription.get_firstTextId());
		//set command as tag
		if (itemDescription.get_command()!=null)
		{
			_currentCommand = itemDescription.get_command();
			// The tag goes on the outer view here, while the listener goes on the inner button.
			templateView.setTag(R.id.tag_KEY_1, _currentCommand);
		}
		
		((TxtImgButton)templateView).getButton().setOnClickListener(listener);
	}
	
	View.OnClickListener listener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			WLog.d("onClick", "++++++++++++++++++++++++++++++");
			// Requires the action provider to be set, the first part to be a REMOCONCODE and the
			// second an Integer.
			if (_currentCommand != null)
			{	
				//send remocon
				_actionProvider.sendRemocon((REMOCONCODE)_currentCommand.get_firstCommand(), (Integer)_currentCommand.get_secondCommand());
			}
		}			
	};
}
