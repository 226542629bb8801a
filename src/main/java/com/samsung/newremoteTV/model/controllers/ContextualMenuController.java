/*
 * Fills the hidden menu owned by the Main activity from an XML menu resource, then attaches one
 * shared click listener that turns item clicks into remote codes sent through the action provider
 * or into events broadcast to every subscribed controller. getMenuForMainMenu and
 * getMenuForSelectedModel each clear the menu, inflate a resource and then call setMenuListeners,
 * because freshly inflated items carry no listener. Every method casts the view's context to Main,
 * so the view must belong to that activity.
 */
package com.samsung.newremoteTV.model.controllers;

import android.view.MenuItem;
import android.view.View;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ContextualMenuController extends Controller implements IEvents {

	public ContextualMenuController(View view, EventProvider eventProvider,
			IActionProvider actionprovider, GestureProvider gestureprovider,
			SettingsProvider settings) {
		// The base constructor registers this controller with the event provider, so it also
		// receives the events that the menu listener broadcasts.
		super(view, eventProvider, actionprovider, gestureprovider, settings);
	
		
	}

	
	/**
	 * Walks the top-level items and one level of submenus, giving each the shared listener; items
	 * nested deeper get none, and an empty menu is left untouched.
	 */
	private void setMenuListeners()
	{
		if(((Main) this._view.getContext()).getHiddenMenu().size() != 0)
		{
			int size_of_menu = ((Main) this._view.getContext()).getHiddenMenu().size();
			for(int i = 0; i < size_of_menu; i++ )
			{
				MenuItem mi =  ((Main) this._view.getContext()).getHiddenMenu().getItem(i);
				 mi.setOnMenuItemClickListener(menuItemClickListener);

				 if(mi.hasSubMenu())
				{
					int size_of_sub_menu = mi.getSubMenu().size();
					for(int j = 0; j < size_of_sub_menu; j++)
					{
						mi.getSubMenu().getItem(j).setOnMenuItemClickListener(menuItemClickListener);
					}
				}
			}
		
		}
	}

	public void getMenuForMainMenu()
	{
		((Main) this._view.getContext()).getHiddenMenu().clear();
		((Main) this._view.getContext()).getMenuInflater().inflate(R.menu.contextual_menu_main_menu_bd, ((Main) this._view.getContext()).getHiddenMenu());
	
		setMenuListeners();
	}
	
	/**
	 * rc_id must not be null, since the switch unboxes it; any id not listed leaves the current
	 * menu as it is.
	 */
	public void getMenuForSelectedModel(Integer rc_id)
	{
		
		switch(rc_id)
		{
		case 63:
		case 64:
		case 65:
		case 71:
			
				((Main) this._view.getContext()).getHiddenMenu().clear();
				((Main) this._view.getContext()).getMenuInflater().inflate(R.menu.contextual_menu_bd_p_pvr, ((Main) this._view.getContext()).getHiddenMenu());
				
		 		// Relies on the inflated resource having at least six items, with the sixth
		 		// carrying a submenu; only that submenu's header is cleared.
		 		MenuItem menu_auto_discovery_bd_p_pvr = ((Main) this._view.getContext()).getHiddenMenu().getItem(5);
		 		menu_auto_discovery_bd_p_pvr.getSubMenu().clearHeader();
		 		
			break;
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 72:
		
			((Main) this._view.getContext()).getHiddenMenu().clear();
			((Main) this._view.getContext()).getMenuInflater().inflate(R.menu.contextual_menu_bd_hts_xr, ((Main) this._view.getContext()).getHiddenMenu());
			
			MenuItem menu_auto_discovery_bd_hts_xr = ((Main) this._view.getContext()).getHiddenMenu().getItem(5);
			menu_auto_discovery_bd_hts_xr.getSubMenu().clearHeader();
			
			break;
		default:
			break;
		}
		// Runs in every case, including default, so the menu that is already shown gets its
		// listeners attached again.
		setMenuListeners();
	
		
	}
	
	
	 /**
	  * One listener serves every item from both menu resources and the main menu, dispatching on
	  * the item id alone.
	  */
	 MenuItem.OnMenuItemClickListener  menuItemClickListener = new MenuItem.OnMenuItemClickListener() {

		   public boolean onMenuItemClick(MenuItem item) {
		     
			   switch(item.getItemId())
			     {
			      case R.id.menu_function_bd_hts_xr: 		   
			    	  _actionProvider.sendRemocon(REMOCONCODE.REMOCON_BD_FUNCTION, 0); 
			    	  break;
			      
			      case R.id.menu_auto_discovery_bd_p_pvr:		
			      case R.id.menu_auto_discovery_bd_hts_xr:
			      case R.id.menu_auto_discovery_bd:		
			    	  // Here `this` is the anonymous listener, not the controller, so the
			    	  // broadcast Args carry the listener as their source.
			    	  broadcastEvent(new Args<Object, Object>(this, 13313, null)); break;	    	  
			      case R.id.menu_settings:				
			    	  broadcastEvent(new Args<Object, Object>(this, 13327, null)); break;
			      case R.id.menu_tray_eject_bd_p_pvr:
			      case R.id.menu_tray_eject_bd_hts_xr:		
			    	  _actionProvider.sendRemocon(REMOCONCODE.REMOCON_BD_EJECT, 0); 
			    	  break; 			    	
			      case R.id.menu_keyboard_bd_p_pvr:	
			      case R.id.menu_keyboard_bd_hts_xr:	
			    	  broadcastEvent(new Args<Object, Object>(this, 13329, null)); break;
			      case R.id.menu_home_bd_p_pvr:	
			      case R.id.menu_home_bd_hts_xr: 		
			    	  broadcastEvent(new Args<Object, Object>(this, 13314, null)); break; 	
			      case R.id.menu_power_off_bd_p_pvr:		
			      case R.id.menu_power_off_bd_hts_xr: 		
			    	  _actionProvider.sendRemocon(REMOCONCODE.REMOCON_POWER, 0);	
			    	  // Power off sends the power code and then broadcasts the same event id as
			    	  // the auto discovery items.
			    	  broadcastEvent(new Args<Object, Object>(this, 13313, null)); break; 
			      case R.id.menu_search_bd_p_pvr:		
			      case R.id.menu_search_bd_hts_xr:		
			    	  _actionProvider.sendRemocon(REMOCONCODE.REMOCON_BD_SEARCH, 0);  break;
			      default: break;
			     }
		     
               // Returning false leaves the click unconsumed, so Android's normal menu handling
               // still runs after this listener.
               return false;
		   }
		  };
}
