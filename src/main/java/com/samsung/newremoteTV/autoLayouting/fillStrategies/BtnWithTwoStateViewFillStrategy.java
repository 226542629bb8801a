/*
 * Fills a two-button view from an item description: colors, images and texts are applied only when
 * the description supplies them, and each button gets a command tag and a click listener. With a
 * command table, key 0 drives the first button and key 1 the second. Without a table, a single
 * command drives the first button. The table and the single command are kept in fields that both
 * listeners share. At click time the listeners read those fields and pass each command's remote
 * code and numeric argument to the action provider.
 */
package com.samsung.newremoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.RelativeLayout;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * The View fill strategy for BtnWithTwoStateView.
 * 
 */
public class BtnWithTwoStateViewFillStrategy extends ViewFillStrategy {
	/**
	 * Holds the last command table seen by setAttributes: key 0 is the first button's command and
	 * key 1 the second's. A later call that supplies no table leaves it set.
	 */
	private Hashtable<Integer, Command> _currentHashTableCommand;
	/**
	 * Holds the last single command seen; listener1 sends it in addition to any table entry for
	 * key 0.
	 */
	private Command 					_currentCommand;

	public BtnWithTwoStateViewFillStrategy(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}

	public BtnWithTwoStateViewFillStrategy() {
	}

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);					
		if (itemDescription.get_color1() != null) {
			((BtnWithTwoStateView) templateView).set_topTextColorOff(itemDescription.get_color1());
		}
		if (itemDescription.get_color2() != null) {
			((BtnWithTwoStateView) templateView).set_topTextColorOn(itemDescription.get_color2());
		}
		if (itemDescription.get_secondImageId().intValue() != 0) {
			((BtnWithTwoStateView) templateView).setSecondBtnImage(itemDescription.get_secondImageId());
		}
		// The second button is wired only when a table exists; a lone command never reaches it.
		if (itemDescription.get_commandHashtable() != null) {
			_currentHashTableCommand = itemDescription.get_commandHashtable();
			((BtnWithTwoStateView) templateView).get_secondBtn().setTag(R.id.tag_KEY_1, _currentHashTableCommand.get(1));
			((BtnWithTwoStateView) templateView).get_secondBtn().setOnClickListener(listener2);
		}
		if (itemDescription.get_firstImageId().intValue() != 0) {
			((BtnWithTwoStateView) templateView).setFirstButtonImage(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_commandHashtable() != null) {
			_currentHashTableCommand = itemDescription.get_commandHashtable();
			((BtnWithTwoStateView) templateView).get_firstBtn().setTag(R.id.tag_KEY_1, _currentHashTableCommand.get(0));
			((BtnWithTwoStateView) templateView).get_firstBtn().setOnClickListener(listener1);
		}else if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((BtnWithTwoStateView) templateView).get_firstBtn().setTag(R.id.tag_KEY_1, _currentCommand);
			((BtnWithTwoStateView) templateView).get_firstBtn().setOnClickListener(listener1);
		}
		if (itemDescription.get_firstTextId().intValue() != 0) {
			((BtnWithTwoStateView) templateView).set_topTextStringId(itemDescription.get_firstTextId());
		}
		if (itemDescription.get_secondTextId().intValue() != 0) {
			((BtnWithTwoStateView) templateView).setBottomTextStringId(itemDescription.get_secondTextId());				
		}
		if (itemDescription.get_thirdImageId() != 0) {
			((BtnWithTwoStateView) templateView).set_topImage(itemDescription.get_thirdImageId());
		}
		if (itemDescription.get_thirdTextId() != 0) {
			((BtnWithTwoStateView) templateView).setRightTextStringId(itemDescription.get_thirdTextId());
		}
		// A fourth command value, when present, is used as a pixel top margin for the bottom text,
		// so a value of 20 pushes it down 20 px. The command is also stored in the field, so
		// listener1 sends it as well.
		if (itemDescription.get_command()!=null) {
			if (itemDescription.get_command().get_fourthCommand()!=null) {
				_currentCommand = itemDescription.get_command();
				RelativeLayout.LayoutParams params  = (RelativeLayout.LayoutParams) ((BtnWithTwoStateView) templateView).get_bottomText().getLayoutParams();
				params.setMargins(0, (Integer)_currentCommand.get_fourthCommand(), 0, 0);
			}	
		}	
	}
	
	View.OnClickListener listener1 = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {

			// Both checks run, so with table {0: A} and a stored command C, one click sends A and
			// then C.
			if (_currentHashTableCommand != null) {
				if (_currentHashTableCommand.containsKey(0)) {
					_actionProvider.sendRemocon((REMOCONCODE) _currentHashTableCommand.get(0).get_firstCommand(), (int)(_currentHashTableCommand.get(0).get_secondCommand()));
				}				
			}
			if (_currentCommand!=null) {
				_actionProvider.sendRemocon((REMOCONCODE)_currentCommand.get_firstCommand(), (int)(_currentCommand.get_secondCommand()));
			}
		}
	};
	
	View.OnClickListener listener2 = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {

			if (_currentHashTableCommand != null) {
				if (_currentHashTableCommand.containsKey(1)) {
					_actionProvider.sendRemocon((REMOCONCODE) _currentHashTableCommand.get(1).get_firstCommand(), (int)(_currentHashTableCommand.get(1).get_secondCommand()));
				}				
			}
		}
	};
}
