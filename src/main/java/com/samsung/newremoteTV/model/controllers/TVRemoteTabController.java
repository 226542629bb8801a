/*
 * Builds and drives the TabHost of the remote screen. Tabs are added from button views whose tag
 * carries a Command, and each tab change is broadcast as event 13361 with the tab tag. Event 13362
 * switches to the tab tagged "full" after a short delay. setup() runs in the constructor, before
 * appendTab can add tabs.
 */
package com.samsung.newremoteTV.model.controllers;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TabHost;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;

public class TVRemoteTabController extends Controller  implements IEvents {

	private TabHost _tabHost;
	public TVRemoteTabController( View view, EventProvider eventProvider,
			IActionProvider actionProvider,
			GestureProvider gestureprovider, SettingsProvider settingsProvider) {
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
		// A TabHost not hosted by a TabActivity needs setup() before tabs are added.
		_tabHost = (TabHost) _view.findViewById(R.id.tabhost);
		_tabHost.setup();

		_tabHost.setOnTabChangedListener ( new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tagName) {
				broadcastEvent( new Args<>(this, 13361, tagName));
				// Leaving for any tab but "full" (case-insensitive) unchecks the shift checkbox,
				// if the layout has one.
				if(!tagName.equalsIgnoreCase("full")){
					if(_view.findViewById(R.id.full_a_four_btn_3_shift)!=null)
						((CheckBox)_view.findViewById(R.id.full_a_four_btn_3_shift)).setChecked(false);
				}
			}
		} );
	}

	public void appendTab(TabController controller, View view){

		// The tab tag is the Command's first value, so the view must be a TextAndButtonView whose
		// button holds a Command with a String first value; otherwise no tab is added.
		Command cmd = (Command)((TextAndButtonView)view).getButton().getTag(R.id.tag_KEY_1);
		if(cmd!=null && cmd.get_firstCommand()!=null){
			String id = (String) cmd.get_firstCommand();

			WLog.d("COMMAND_TAB_SPEC", id);
			_tabHost.addTab(_tabHost.newTabSpec(id).setIndicator(view).setContent(controller));
		}

	}
	
	/**
	 * False only for the "channel" tab (case-insensitive), true for every other tab.
	 */
	public boolean checkDoubleTap(){
		String tabName = _tabHost.getCurrentTabTag();
		
		if(tabName.equalsIgnoreCase("channel"))
			return false;
		
		return true;
	}

	@Override
	public boolean onEvent(Args<?, ?> args) {

		switch(args._eventID){
		case 13362:
			// Posted 150 ms later on a Handler bound to the calling thread's looper; the event is
			// consumed either way.
			if(!_tabHost.getCurrentTabTag().equalsIgnoreCase("full")){
				Handler h = new Handler();
				h.postDelayed(new Runnable(){

					@Override
					public void run() {
						WLog.d("MSG_SWITCH_TAB_TO_FULL", "TvRemoteTabController");
						setTabByTag("full");
					}
				}
				, 150);
			}
			return true;
		}
		return super.onEvent(args);
	}
	
	/**
	 * Selects tab 0 before hiding the indicators and clearing the tabs.
	 */
	public void clearAllTabs(){
		
		if(_tabHost != null){
			if(_tabHost.getCurrentTab()!=0)
				_tabHost.setCurrentTab(0);
			for(int it = 0; it < _tabHost.getChildCount(); it++){
				_tabHost.getTabWidget().getChildTabViewAt(it).setVisibility(View.GONE);
				_tabHost.clearAllTabs();
			}
		}
	}

	public void setTabByTag(String tabId){
		_tabHost.setCurrentTabByTag(tabId);
	}
}
