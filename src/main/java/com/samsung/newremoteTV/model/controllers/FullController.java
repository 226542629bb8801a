/*
 * Drives the full remote tab: it sets up a DiscreteScrollView with four page anchors, wires a
 * shift checkbox that swaps the faces of the two-state buttons under num_holder, and registers
 * repeat-sending listeners on the direction, spinner and playback buttons. onEvent reacts to a few
 * event ids, mostly by scrolling to an anchor, and passes the rest to TabController. The scroll
 * view reports the start and end of scrolling through DiscreteScrollListener, and these are
 * rebroadcast as events.
 */
package com.samsung.newremoteTV.model.controllers;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.tigerProtocol.DiscreteScrollListener;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.newremoteTV.view.controls.DiscreteScrollView;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class FullController extends TabController  implements DiscreteScrollListener {

	

	/**
	 * Anchor and page sizes: the anchors fall at 200, 800, 1400 and 2000, each one page height of
	 * 600 apart.
	 */
	int _anchorOffset = 200;
	int i = 600;
	DiscreteScrollView _discreteView; 
	CheckBox shiftChkb;
	/**
	 * Field initializers run after the super constructor returns, so _view is already set when
	 * this lookup runs.
	 */
	AbsoluteLayout localView = (AbsoluteLayout) _view.findViewById(R.id.num_holder);
	private boolean isPlayed = false;
	public FullController(ViewGroup mainViewContainer, View view, EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider, Model model) {
		super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);	
		
		_discreteView = (DiscreteScrollView) _view.findViewById(R.id.scroll_full_mode); 
		_discreteView.set_scrollListener(this);
		// With offset 200 and i 600 this passes 200, 200+600=800, 200+1200=1400 and 200+1800=2000.
		_discreteView.setAnchors(_anchorOffset, _anchorOffset+i, _anchorOffset+2*i, _anchorOffset+3*i);
		_discreteView.set_pageHeight(i);
		// The initial scroll position of 700 lies between the first anchor (200) and the second
		// (800).
		_discreteView.scrollTo(0, 700);
		shiftChkb = (CheckBox) _view.findViewById(R.id.full_a_four_btn_3_shift);
		
		setButtonsListeners();
	}

		public View createTabContent(String tag) {
			
			return this._view; 
		}

		
		
	
		@Override
		public boolean onEvent(Args<?, ?> args) {
			
			// The id is first mapped through RCEventID.getMSG; a TV disconnect resets the state
			// and then still runs the id switch below.
			switch(TvRemoconEventListener.RCEventID.getMSG(args._eventID))
			{
			case MSG_TV_DISCONNECT:set_State(0);break;	
			
			default:
			}
			
			switch(args._eventID) {

			// Returning true stops EventProvider.event at this controller, but broadcasts still
			// reach every other controller.
			case 13313:
				set_State(0);
				return true;

			case 13336:
				return false;
				
	        case 13361: {
	        	// Scrolls to anchor 0 only the first time the data is "full" (case ignored),
	        	// because isPlayed stays true afterwards; non-null data must be a String or the
	        	// cast throws.
	        	if( args._data != null && ((String)(args._data)).equalsIgnoreCase("full") && !isPlayed) {
		        	_discreteView.smoothScrollToAnchor(0);
		        	isPlayed = true;
	        	}	
	            return true;
	        }
	        case 13362: {
	        	
	        	// The scroll is posted so that it runs after the current event delivery, not
	        	// during it.
	        	Handler handler = new Handler();
				
				handler.post(new Runnable(){
					
					public void run()
					{
					WLog.d("MSG_SCROLL_TO_FULL_C","FullController");
					_discreteView.smoothScrollToAnchor(_discreteView.FULL_C);
					}
				});
	            return true;
	        }
			}

			// Any id not matched above, including 13336, which returns false directly, is left to
			// TabController.
			return super.onEvent(args);
		}
	
	
		
		private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener()
		{

			// Both branches do the same thing, so each toggle swaps every BtnWithTwoStateView
			// directly under num_holder, and two toggles restore the original faces.
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				WLog.d("color", "onCheckedChangedListener invoked");
				if(isChecked) {
					for (int i = 0; i < localView.getChildCount(); ++i)
						if (localView.getChildAt(i) instanceof BtnWithTwoStateView)
							((BtnWithTwoStateView) localView.getChildAt(i)).swapButtons();
					
				} else {
					for (int i = 0; i < localView.getChildCount(); ++i)
						if (localView.getChildAt(i) instanceof BtnWithTwoStateView)
							((BtnWithTwoStateView) localView.getChildAt(i)).swapButtons();
				}
			}
			
		};

	public void set_State(int state)
	{
	}	
	
	public void setButtonsListeners(){	
		shiftChkb.setOnCheckedChangeListener(changeListener);
		
	defineButtonContinuouslySendingListener(R.id.full_c_up);
	defineButtonContinuouslySendingListener(R.id.full_c_down);
	defineButtonContinuouslySendingListener(R.id.full_c_left);
	defineButtonContinuouslySendingListener(R.id.full_c_right);
	
	defineButtonContinuouslySendingListener(R.id.spinner_plus_btn);
	defineButtonContinuouslySendingListener(R.id.spinner_minus_btn);
	defineButtonContinuouslySendingListener(R.id.spinner_up_btn);
	defineButtonContinuouslySendingListener(R.id.spinner_down_btn);
	
	defineButtonContinuouslySendingListener(R.id.full_d_3_1_holder);
	defineButtonContinuouslySendingListener(R.id.full_d_3_2_holder);
	defineButtonContinuouslySendingListener(R.id.full_d_3_3_holder);
	defineButtonContinuouslySendingListener(R.id.full_d_3_4_holder);
	// The two-image rewind and fast-forward holders use the RewFF variant of the repeat-sending
	// listener.
	defineRewFFButtonContinuouslySendingListener(R.id.full_d_3_1_holder_two_images);
	defineRewFFButtonContinuouslySendingListener(R.id.full_d_3_3_holder_two_images);
	
	defineButtonContinuouslySendingListener(R.id.playback_rewind_rew1);
	defineButtonContinuouslySendingListener(R.id.playback_rewind_for1);
	defineButtonContinuouslySendingListener(R.id.playback_rewind_rew2);
	defineButtonContinuouslySendingListener(R.id.playback_rewind_for2);
	
	}

	/**
	 * Called by the scroll view; the broadcast lets every controller react to the start of
	 * scrolling.
	 */
	public void onScrollBegins() {
		_eventProvider.broadcastEvent(new Args<Object, Object>(this, 13417, null));
	}

	/**
	 * Paired with onScrollBegins, so controllers see the end of the same scroll.
	 */
	public void onScrollEnds() {
		_eventProvider.broadcastEvent(new Args<Object, Object>(this, 13418, null));
		
	}
	
}
