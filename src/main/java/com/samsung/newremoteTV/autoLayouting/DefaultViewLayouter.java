/*
 * Fills a template view tree from a Model. For each view id in the model's association table it
 * finds the matching view and picks a fill strategy class by the view's exact runtime class name,
 * optionally narrowed by the holder id. It creates that strategy by reflection and hands it the
 * view and its ItemDescription. Strategy choice uses two static maps of class names, filled once
 * in the static initializer and shared by all instances. For the full-mode holder, the container
 * is rebuilt from the model's fill order before lookup. The reset methods undo a layout by hiding
 * views and clearing listeners, tags and backgrounds.
 */
package com.samsung.newremoteTV.autoLayouting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.BtnWithTwoStateViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ButtonAndTextViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ButtonAndTextViewFillStrategyForTab;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ButtonFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ChannelFadeButtonFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.CheckBoxFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ChildKeyFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.FadingButtonFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.IViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ImageButtonFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ImageViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.LinearLayoutFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ListViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.MainMenuButtonAndTextViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.MainMenuItemFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ManualButtonFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.RelativeLayoutFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.SeekBarFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.TextAndButtonViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.TextViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.WebViewFillStrategy;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.newremoteTV.view.controls.ChannelFadeButton;
import com.samsung.newremoteTV.view.controls.ChildKey;
import com.samsung.newremoteTV.view.controls.FadingButton;
import com.samsung.newremoteTV.view.controls.MainMenuItem;
import com.samsung.newremoteTV.view.controls.ManualButton;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;

import java.util.HashMap;
import java.util.Hashtable;

public class DefaultViewLayouter implements ILayouter
{

	/**
	 * Maps a view's fully qualified class name to the fill strategy class name used when no
	 * holder-specific entry applies. Lookups match the exact runtime class, so a subclass of a
	 * listed view gets no strategy unless it is listed itself.
	 */
	private static HashMap<String,String> _holderIndependentStrategyHashMap = new HashMap<String,String>();
	/**
	 * Checked before the independent map. For example, idHolder 2131165507 with a
	 * TextAndButtonView forms the key that selects ButtonAndTextViewFillStrategy instead of
	 * TextAndButtonViewFillStrategy.
	 */
	private static HashMap<String,String> _holderDependentStrategyHashMap = new HashMap<String,String>();

	/**
	 * Both providers are injected into every strategy that getViewFillStrategy creates.
	 */
	private IActionProvider _actionProvider;
	private EventProvider _eventProvider;
	
	static {
		
		_holderIndependentStrategyHashMap.put(TextAndButtonView.class.getName(), TextAndButtonViewFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(TextView.class.getName(), TextViewFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(Button.class.getName(), ButtonFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(FadingButton.class.getName(), FadingButtonFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(ChannelFadeButton.class.getName(), ChannelFadeButtonFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(ListView.class.getName(), ListViewFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(SeekBar.class.getName(), SeekBarFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(LinearLayout.class.getName(), LinearLayoutFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(RelativeLayout.class.getName(), RelativeLayoutFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(ImageView.class.getName(), ImageViewFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(ImageButton.class.getName(), ImageButtonFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(CheckBox.class.getName(), CheckBoxFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(BtnWithTwoStateView.class.getName(), BtnWithTwoStateViewFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(WebView.class.getName(), WebViewFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(ChildKey.class.getName(), ChildKeyFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(ManualButton.class.getName(), ManualButtonFillStrategy.class.getName());
		_holderIndependentStrategyHashMap.put(MainMenuItem.class.getName(), MainMenuItemFillStrategy.class.getName());
		
		// Keys are the holder id followed by the view class name
		_holderDependentStrategyHashMap.put("2131165543"+TextAndButtonView.class.getName(), MainMenuButtonAndTextViewFillStrategy.class.getName());
		
		_holderDependentStrategyHashMap.put("2131165507"+TextAndButtonView.class.getName(), ButtonAndTextViewFillStrategy.class.getName());
		
		_holderDependentStrategyHashMap.put("2131165755"+TextAndButtonView.class.getName(), ButtonAndTextViewFillStrategyForTab.class.getName());
		_holderDependentStrategyHashMap.put("2131165756"+TextAndButtonView.class.getName(), ButtonAndTextViewFillStrategyForTab.class.getName());
		_holderDependentStrategyHashMap.put("2131165757"+TextAndButtonView.class.getName(), ButtonAndTextViewFillStrategyForTab.class.getName());
		_holderDependentStrategyHashMap.put("2131165758"+TextAndButtonView.class.getName(), ButtonAndTextViewFillStrategyForTab.class.getName());
		_holderDependentStrategyHashMap.put("2131165759"+TextAndButtonView.class.getName(), ButtonAndTextViewFillStrategyForTab.class.getName());
		_holderDependentStrategyHashMap.put("2131165268"+AbsoluteLayout.class.getName(), ButtonAndTextViewFillStrategyForTab.class.getName());


	}
	
	/**
	 * Holds the parent passed to the latest applyLayoutForModel call; views are searched in it and
	 * it is returned as the result.
	 */
	private View _templateView = null;
	
	public DefaultViewLayouter(EventProvider eventProvider, IActionProvider actionProvider)
	{
		_actionProvider = actionProvider;
		_eventProvider = eventProvider;
	}

	
	/**
	 * Returns a fresh strategy instance on each call. It returns null when neither map has an
	 * entry or instantiation fails, and callers must skip the view on null.
	 */
	private IViewFillStrategy getViewFillStrategy(View layoutingView, int idHolder)
	{


		Class<?> strategyClass;
		try {
			
			// The int and the class name are joined with no separator, matching how the keys were
			// built in the static block.
			if (_holderDependentStrategyHashMap.containsKey(idHolder+layoutingView.getClass().getName()))
				strategyClass = Class.forName(_holderDependentStrategyHashMap.get(idHolder+layoutingView.getClass().getName()));	
			else
			{
				// Falls back to the holder-independent mapping. A miss here is routed through
				// ClassNotFoundException, so a missing entry and an unloadable class both end in
				// the same logged null return.
				if (_holderIndependentStrategyHashMap.containsKey(layoutingView.getClass().getName()))
					strategyClass = Class.forName(_holderIndependentStrategyHashMap.get(layoutingView.getClass().getName()));
				else throw new ClassNotFoundException();

			}
		} catch (ClassNotFoundException e1) {
			WLog.e("ClassNotFound", "Class "+_holderDependentStrategyHashMap.get(idHolder+layoutingView.getClass().getName())+" not found");
			return null;
		}

		ViewFillStrategy strategy = null;
		
		try 
		{
			// Each strategy class needs an accessible no-argument constructor and must extend
			// ViewFillStrategy. Otherwise the exception, including a ClassCastException, is caught
			// below and null is returned.
			strategy = (ViewFillStrategy) strategyClass.newInstance();
			strategy.setEventProvider(_eventProvider);
			strategy.setActionProvider(_actionProvider);
		}
		catch (Exception e) {
			WLog.e("fillStrategy", "Fill strategy for view "+ layoutingView.getClass().getName()+" not found. Please add it to strategyHashMap");
			strategy = null;
		}
		

		return strategy;
	}
	
	@Override
	public View applyLayoutForModel(Model device, View viewParent, int idHolder)
	{
		_templateView = viewParent;
			
		Hashtable<Integer, ItemDescription> _associationTable = device.get_associationTable();
		
		// The full-mode container is rebuilt before the loop so that views inflated from the
		// model's fill order already exist when findViewById looks them up.
		if (idHolder == R.id.full_mode)	{
			addViewsToFullMode(device, viewParent);
		}
				
		// Each key is a view id. Hashtable gives no defined iteration order, so strategies must
		// not depend on being applied in sequence.
		for(Integer currentPositionId: _associationTable.keySet())
		{		
			View currentLayoutingView = _templateView.findViewById(currentPositionId);
			
			// Ids with no matching view under this template are skipped without logging.
			if (currentLayoutingView != null)
			{
				IViewFillStrategy fillStrategy = getViewFillStrategy(currentLayoutingView, idHolder);
				if (fillStrategy != null)
					fillStrategy.setAttributes(currentLayoutingView, _associationTable.get(currentPositionId));
			}
		}
		
		// Returns the same object that was passed in as viewParent, now filled.
		return _templateView;
	}

	/**
	 * Undoes applyLayoutForModel for the same ids. Each found view is made invisible and loses its
	 * click listener, its tag_KEY_1 tag and its background; some custom controls also have their
	 * inner views cleared.
	 */
	public void resetViewForModel(Model currentModel, View viewParent){
		
		for (Integer currentPositionId : currentModel.get_associationTable().keySet()){
			View currentLayoutingView = viewParent.findViewById(currentPositionId);
					
				if (currentLayoutingView != null){
					
					resetViewBackgroundForModel(currentLayoutingView);
					
					currentLayoutingView.setVisibility(View.INVISIBLE);
					currentLayoutingView.setOnClickListener(null);
					
					if (currentLayoutingView.getTag(R.id.tag_KEY_1) != null) {
						currentLayoutingView.setTag(R.id.tag_KEY_1, null);
					}
										
					// These class checks compare exact runtime class names, so a subclass of these
					// controls gets only the generic reset above.
					if(currentLayoutingView.getClass().getName().compareTo(TextAndButtonView.class.getName()) == 0){
						if(((TextAndButtonView) currentLayoutingView).getButton().getTag(R.id.tag_KEY_1) != null) {
							((TextAndButtonView) currentLayoutingView).getButton().setTag(R.id.tag_KEY_1, null);
						}
						resetViewBackgroundForModel((((TextAndButtonView) currentLayoutingView).getButton()));
					}
					
					// LinearLayout, ManualButton and MainMenuItem are collapsed with GONE,
					// overriding the earlier INVISIBLE, so they stop taking layout space.
					if (currentLayoutingView.getClass().getName().compareTo(LinearLayout.class.getName()) == 0){
						currentLayoutingView.setVisibility(View.GONE);
					}
					
					if (currentLayoutingView.getClass().getName().compareTo(ManualButton.class.getName()) == 0){
						currentLayoutingView.setVisibility(View.GONE);
						resetViewBackgroundForModel((((ManualButton) currentLayoutingView).getButton()));
					}
					
					if (currentLayoutingView.getClass().getName().compareTo(MainMenuItem.class.getName()) == 0){
						currentLayoutingView.setVisibility(View.GONE);
						resetViewBackgroundForModel((((MainMenuItem) currentLayoutingView).getImage()));
					}
					
					if (currentLayoutingView.getClass().getName().compareTo(FadingButton.class.getName()) == 0){
						resetViewBackgroundForModel(((FadingButton) currentLayoutingView).getButton());
						((FadingButton) currentLayoutingView).setHighlightBackground(null);
						if (((FadingButton) currentLayoutingView).getHighlightBackground() != null){
							((FadingButton) currentLayoutingView).getHighlightBackground().setCallback(null);
						}
					}
					
					// Sets the off-state top text color to white and clears the backgrounds of the
					// two buttons and the top image.
					if (currentLayoutingView.getClass().getName().compareTo(BtnWithTwoStateView.class.getName()) == 0){
						((BtnWithTwoStateView) currentLayoutingView).set_topTextColorOff(Color.WHITE);
						((BtnWithTwoStateView) currentLayoutingView).set_topTextColorOff(Color.WHITE);
						
						resetViewBackgroundForModel(((BtnWithTwoStateView) currentLayoutingView).get_firstBtn());
						resetViewBackgroundForModel(((BtnWithTwoStateView) currentLayoutingView).get_secondBtn());
						resetViewBackgroundForModel(((BtnWithTwoStateView) currentLayoutingView).get_topImage());	
					}
				
				}
		}		
	}
	/**
	 * Clears only the backgrounds of the model's views, leaving visibility, listeners and tags as
	 * they are.
	 */
	public void resetViewImagesForModel(Model currentModel, View viewParent){

		for(Integer currentPositionId : currentModel.get_associationTable().keySet()){
			View currentLayoutingView = viewParent.findViewById(currentPositionId);

				if (currentLayoutingView != null){
					// The old drawable's callback is detached before it is replaced, so the
					// drawable no longer holds a reference back to this view.
					if (currentLayoutingView.getBackground()!=null)
						currentLayoutingView.getBackground().setCallback(null);		   
					// A resource id of 0 removes the background.
					currentLayoutingView.setBackgroundResource(0);				
				}
		}
	}
	/**
	 * Null-safe helper applying the same two steps to one view. resetViewForModel uses it for
	 * outer views and for inner buttons and images.
	 */
	public void resetViewBackgroundForModel(View currentLayoutingView){

		if (currentLayoutingView != null){
			if (currentLayoutingView.getBackground() !=null){
				currentLayoutingView.getBackground().setCallback(null);	
			}
			currentLayoutingView.setBackgroundResource(0);				
		}
				
	}
	
	/**
	 * Expects the template to contain R.id.parent_full_mode as a LinearLayout. The result is a
	 * spacer, then one inflated view per layout id in the model's fill order, kept in that order,
	 * then another spacer.
	 */
	private void addViewsToFullMode(Model currentModel, View templateView)
	{
		LinearLayout parent = (LinearLayout) templateView.findViewById(R.id.parent_full_mode);
		LayoutInflater mInflater = LayoutInflater.from(templateView.getContext());
		
		// Clearing first keeps repeated layouts from appending duplicate copies.
		parent.removeAllViews();
		
		addEmptyRegion(parent);
		
		for (int id : currentModel.getFillOrder())
		{	
			parent.addView((View) mInflater.inflate(id, null));
		}
		
		addEmptyRegion(parent);
	}
	
	
	/**
	 * Adds an empty child that fills the parent's width and is 200 pixels tall, padding the start
	 * or end of the full-mode list.
	 */
	private void addEmptyRegion(LinearLayout parent)
	{
		LinearLayout emp_reg = new LinearLayout(parent.getContext());
		LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
		parent.addView(emp_reg, params);
		
	}
}
