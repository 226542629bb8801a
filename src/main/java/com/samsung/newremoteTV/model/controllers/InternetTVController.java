/*
 * Turns XML metadata pushed by the TV into on-screen menus, source panels, messages and loading
 * indicators, and reacts to connection and remote-control events. Metadata strings go from onEvent
 * through processMetadata into the ParseScheduler queue, and one AsyncTask at a time parses a
 * string in the background with MetaDataParser. On the UI thread, buildMetaDataItems then stores
 * the parsed item in MetadataKeeper and hands it to the builder for its kind. All four builders
 * draw into the same six layout holders, and the menu and source builders also share the
 * _menuItemsId table that each menu pass refills. Events not ended by an early return are finally
 * passed to the base Controller.
 */
package com.samsung.newremoteTV.model.controllers;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;
import com.samsung.newremoteTV.tigerProtocol.MenuItemsBuilder;
import com.samsung.newremoteTV.tigerProtocol.MetaDataParser;
import com.samsung.newremoteTV.tigerProtocol.SourceItemsBuilder;
import com.samsung.newremoteTV.tigerProtocol.TiggerViewBuilder;
import com.samsung.newremoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceMetaData;
import com.samsung.newremoteTV.tigerProtocol.loading.LoadingBuilder;
import com.samsung.newremoteTV.tigerProtocol.messages.MessageBuilder;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;
import java.util.Hashtable;

import org.xml.sax.SAXException;

public class InternetTVController extends Controller implements IEvents {

    private static final String LOG_TAG = "InternetTVController";
    /**
     * Holders found in the constructor. The same instances are given to every builder, so any
     * builder, a disconnect or event 13313 can clear what another builder drew.
     */
    private LinearLayout _dragHolder;
    private TextView _categoryHolder;
    private LinearLayout _topMenuHolder;
    private LinearLayout _bottomMenuHolder;
    private LinearLayout _menuControlsHolder;
    private LinearLayout _widgetsHolder;
    /**
     * Each builder is kept under the TiggerViewBuilder type, so the menu builder must be cast back
     * to MenuItemsBuilder before set_currentModel is called.
     */
    private TiggerViewBuilder _menuItemsBuilder;
    private TiggerViewBuilder _sourceItemsBuilder;
    private TiggerViewBuilder _messageBuilder;
    private TiggerViewBuilder _loadingBuilder;
    private MetadataKeeper _metadataKeeper;
    private ParseScheduler _parseScheduler;
    /**
     * Maps a menu item identifier to its title. The one instance is handed to both the menu and
     * the source builder, so they see the table as it was refilled by the latest menu metadata.
     */
    private Hashtable<String, String> _menuItemsId;
    private boolean _isGesturing;
    /**
     * Set the first time non-empty metadata mentions "menu" or "source", which causes one
     * broadcast of event 13332. It is cleared on connect success and by events 13313, 13330, 13331
     * and 13336, so the next such metadata broadcasts again.
     */
    private boolean _interactiveTvMode;
    
    /**
     * Passed to the menu builder before each menu draw and read when event 13336 sends the return
     * key; setCurrentModel replaces it.
     */
    private Model _currentModel;
    
    /**
     * Returns the single scheduler made in the constructor, so every caller works on the same task
     * queue.
     */
    public ParseScheduler get_parseScheduler() {
        return _parseScheduler;
    }

    /**
     * _view and _context come from the base Controller, so the holders can only be looked up after
     * the super call. If an id is absent from the layout, findViewById returns null and later
     * clears on that holder fail.
     */
    public InternetTVController(
        View view,
        EventProvider eventProvider,
        IActionProvider actionProvider,
        GestureProvider gestureProvider,
        SettingsProvider settingsProvider,
        Model currentModel)
    {
        super(view, eventProvider, actionProvider, gestureProvider, settingsProvider);
        
        WLog.d(LOG_TAG, "InternetTVController created");
        
        _currentModel = currentModel;
        
        _dragHolder = (LinearLayout) _view.findViewById(R.id.dragHolder);
        _categoryHolder = (TextView) _view.findViewById(R.id.categoryHolder);
        _topMenuHolder = (LinearLayout) _view.findViewById(R.id.topMenuHolder);
        _bottomMenuHolder = (LinearLayout) _view.findViewById(R.id.bottomMenuHolder);
        _menuControlsHolder = (LinearLayout) _view.findViewById(R.id.menuControlsHolder);
        _widgetsHolder = (LinearLayout) _view.findViewById(R.id.widgetsHolder);
        // The table must exist before the builders are built, because they receive this reference
        // and not a copy made later.
        _menuItemsId = new Hashtable<String, String>();
        _metadataKeeper = new MetadataKeeper(); 
        _menuItemsBuilder = new MenuItemsBuilder(_bottomMenuHolder,
                    _topMenuHolder,
                    _menuControlsHolder, 
                    _widgetsHolder, 
                    _dragHolder,
                    _context,
                    _actionProvider,
                    _eventProvider,
                    _categoryHolder,
                    _menuItemsId);
        _sourceItemsBuilder = new SourceItemsBuilder(_bottomMenuHolder,
                    _topMenuHolder,
                    _menuControlsHolder,
                    _widgetsHolder,
                    _dragHolder,
                    _context,
                    _actionProvider,
                    _eventProvider,
                    _categoryHolder,
                    _menuItemsId);
        // The message and loading builders take neither the event provider nor the menu id table,
        // unlike the menu and source builders.
        _messageBuilder = new MessageBuilder(_bottomMenuHolder,
                    _topMenuHolder,
                    _menuControlsHolder,
                    _widgetsHolder,
                    _dragHolder,
                    _context,
                    _actionProvider,
                    _categoryHolder, 
                    _currentModel);
        _loadingBuilder = new LoadingBuilder(_bottomMenuHolder,
                    _topMenuHolder,
                    _menuControlsHolder,
                    _widgetsHolder,
                    _dragHolder,
                    _context,
                    _actionProvider,
                    _categoryHolder);
        // ParseScheduler is an inner class, so its threads reach back into this controller through
        // buildMetaDataItems.
        _parseScheduler = new ParseScheduler();
        
    }
 
    /**
     * The first check only logs. An interactive connection is opened only when the saved server
     * reports a support level of at least 2 and none is open yet. For example, a level of 1 skips
     * it, and a level of 2 with no interactive connection opens it.
     */
    public void onTvConnectSuccess(){
        WLog.d(LOG_TAG, "connect success");
    	
      	if (_actionProvider.isInteractiveConnect() == true) {
      		Log.d("double connection","isInteractiveConnect is true, something is wrong...");
 		}
		if(_actionProvider.getSavedServerInfo().m_nSupportFunction >= 2 && _actionProvider.isInteractiveConnect() == false){
			WLog.d(LOG_TAG,"connected Interactivly Device");
			_actionProvider.connectInteractiveDevice();
		}
        
        // Cleared so that the next metadata naming a menu or source broadcasts 13332 again.
        _interactiveTvMode = false;
    }
    
    @Override
    public boolean onEvent(Args<?, ?> args) {
        // Handled in two passes: first by the message type decoded from the event ID, then by the
        // raw ID. Only events that return early skip the second pass and the base class.
        WLog.d(LOG_TAG, "" + args._eventID);
        
        switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {
        case MSG_METADATA_RECEIVE:
          	// With no TV connection, metadata is dropped and the event is consumed, so neither the
          	// second switch nor the base class sees it.
          	if ((!_actionProvider.isConnect())) {
        		 WLog.d(LOG_TAG + " METADATA", "CAME in DEMO_PLAY!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        		 return true;
        	 }
            WLog.d(LOG_TAG + " METADATA", "CAME");            
            // The payload is assumed to be CallBackArgs, with the XML in _param3; a null string
            // would fail at the length check.
            String metadata = ((CallBackArgs)args._data)._param3;
            WLog.d(LOG_TAG + " METADATA", metadata);
            
            if(metadata.length() != 0) {
                // Plain substring matching: "<menu></menu>" matches, and so does any string
                // holding "<source>" or "<sourceItem>". Once the flag is set, later metadata does
                // not broadcast until the flag is cleared.
                if (false == _interactiveTvMode && 
                        (metadata.contains("menu") || metadata.contains("source"))) {
                    
                    _interactiveTvMode = true;
                    broadcastEvent(new Args<Object, Object>(this, 13332, null));
                }
            }

			try {
				if(metadata.contains("<menu>")){
					WLog.d("Syskeaboard", "HIDDING_TIGGER_KEYBOARD because of >>> ");
					WLog.d("Syskeaboard", metadata);
					WLog.d("Syskeaboard", "<<< metadata came");
				}
				// The drag holder is emptied as soon as metadata arrives, before its parse has
				// even been queued. Returning true skips the second switch and the base class, and
				// the drawing happens later, asynchronously.
				_dragHolder.removeAllViews();
				return processMetadata(metadata);
			 }catch (java.lang.OutOfMemoryError e) {
				 // After an OutOfMemoryError the event falls through to the second switch and the
				 // base class, as if it had not been handled.
				 WLog.d(LOG_TAG,"Out of memory error happened");
			 }
            break;
        case MSG_TV_DISCONNECT:
            // On disconnect all five layout holders are emptied and the category label is blanked.
            _bottomMenuHolder.removeAllViews();
            _menuControlsHolder.removeAllViews();
            _widgetsHolder.removeAllViews();
            _topMenuHolder.removeAllViews();
            _dragHolder.removeAllViews();
            _categoryHolder.setText("");
            break;
        case MSG_TV_CONNECT_SUCCESS:
        	WLog.d(LOG_TAG + " double connect", "MSG_TV_CONNECT_SUCCESS came");
        	onTvConnectSuccess();
            break;
        case MSG_IMAGE_RECEIVE :
            {
            	WLog.d("native download","msg_image_receive in internettvcontroller");
            	// _param3 is only logged here; the downloaded image data comes from _param4 and
            	// goes to the shared ImageFromWeb instance.
            	if(((CallBackArgs)args._data)._param3!=null) {
            		WLog.d("native download",((CallBackArgs)args._data)._param3);
            	}
            	
            	ImageFromWeb imageFromWeb = ImageFromWeb.getInstance();
            	
            	imageFromWeb.onImageDownloadComplete(((CallBackArgs)args._data)._param4);
            }
            break;
        default:
            break;
        }

        // Raw event IDs, checked for every event that did not return above, including those the
        // first switch already handled.
        switch (args._eventID) {
        case 13313: {
            WLog.d(LOG_TAG, "MSG_SHOW_DISCOVERY_MENU"); 
            
            // Same clearing as on disconnect, plus clearing the interactive flag and the loading
            // builder's content.
            _widgetsHolder.removeAllViews();
            _dragHolder.removeAllViews();
            _bottomMenuHolder.removeAllViews();
            _menuControlsHolder.removeAllViews();
            _topMenuHolder.removeAllViews();
            _categoryHolder.setText("");
            
            this._interactiveTvMode = false;
            
            _loadingBuilder.clear();
            
        } break;
        // Both IDs only clear the interactive flag and then reach the base class.
        case 13330:
        case 13331:
            this._interactiveTvMode = false;
            break;
        case 13336: {
                // The event counts as this controller's own only when its data equals this
                // controller's view.
                if (_view.equals(args._data) == true) {
                    // an event from this controller's own view sends the return key to the TV
                    ItemDescription itemDescription = (ItemDescription) _currentModel.get_associationTable().get(R.id.return_remocode);
                    // Looks up the item mapped to return_remocode in the current model and sends
                    // its first command; a missing mapping would fail at get_command.
                    REMOCONCODE code = (REMOCONCODE) itemDescription.get_command().get_firstCommand();

                    _actionProvider.sendRemocon(code, 0);
                    return true;
                }
                
                // Events from any other source only clear the interactive flag before going on to
                // the base class.
                this._interactiveTvMode = false;
            }
            
            break;
        case 13344:
        	// Both radio-button IDs are only logged, then handled by the base class.
        	WLog.d(LOG_TAG, "MSG_PIGLET_RADIO_BUTTON_PRESSED");
        	break;
        case 13345:
        	WLog.d(LOG_TAG, "MSG_TIGER_RADIO_BUTTON_PRESSED");
        	break;
        default:
            break;
       }

       return super.onEvent(args);
    }
    
    /**
     * Always returns true at once; the result is drawn later, when the queued parse finishes and
     * onPostExecute runs.
     */
    private boolean processMetadata(String metadata) {
        _parseScheduler.addParseTask(metadata);
        return true;
    }
    
    /**
     * Runs on the UI thread from onPostExecute. A null item, for example when the parser
     * recognized nothing, draws nothing. Any exception stops this pass and is logged only if it
     * has a message.
     */
    private void buildMetaDataItems(MetaDataParser metaDataHandler) {
        WLog.d("metadatabuildParseThread", "building elements");
        try{
            MetaDataItem metadataItem = metaDataHandler.getMetaData();
            
            if(null!=metadataItem) {
                // Only the latest item of each kind is kept, replacing the one before it.
                _metadataKeeper.keep(metadataItem);
            }
            	
            if(null!=metadataItem) {
            	
                if(metadataItem instanceof MenuMetaData){
                	
                    // Emptied before the refill so identifiers from the previous menu do not
                    // remain. Items missing an identifier or a title are skipped, since Hashtable
                    // rejects null keys and values, and a repeated identifier keeps the last
                    // title.
                    _menuItemsId.clear();
                    
                    if (null != ((MenuMetaData)metadataItem).get_menuItems()) {
                        for (int i=0; i < ((MenuMetaData) metadataItem).get_menuItems().size(); i++) {
                            if (null != ((MenuItem) ((MenuMetaData) metadataItem).get_menuItems().get(i)).getIdentifier() && null != ((MenuItem) ((MenuMetaData) metadataItem).get_menuItems().get(i)).getTitle()) {
                                _menuItemsId.put(((MenuItem) ((MenuMetaData) metadataItem).get_menuItems().get(i)).getIdentifier(),
                                        ((MenuItem) ((MenuMetaData) metadataItem).get_menuItems().get(i)).getTitle());
                            }
                        }
                    }
                    
                    ((MenuItemsBuilder) _menuItemsBuilder).set_currentModel(_currentModel);
                    // The model is set on the builder first, so each menu draw uses the current
                    // one.
                    _menuItemsBuilder.draw(metadataItem);
                } else if(metadataItem instanceof SourceMetaData){
                	
                	// Before a new source is drawn, pending image downloads are dropped and a
                	// garbage collection is requested.
                	ImageFromWeb imageFromWeb = ImageFromWeb.getInstance();
                	
                	imageFromWeb.clearDownloadQueue();
                	System.gc();
                	WLog.d("SSEO_ImageDown","call ClearCached & GC()");
                	
                    // The menu builder is told which menu the source belongs to before the source
                    // is drawn. The loading builder is cleared only after the draw.
                    _menuItemsBuilder.onSourceChanged(((SourceMetaData)metadataItem).get_menuId());
                    _sourceItemsBuilder.draw(metadataItem);
                    
                    _loadingBuilder.clear();
                    
                } else if (metadataItem instanceof MessageMetaData) {
                    _messageBuilder.draw(metadataItem);
                } else if (metadataItem instanceof LoadingMetaData) {
                    _loadingBuilder.draw(metadataItem);
                }
            }                   
         } catch (Exception ex) {
            String message = ex.getMessage();
            
            if (null != message) {
                WLog.e(LOG_TAG, message);
            }
         }
    }
    
    /**
     * Affects the next menu draw and the next return-key lookup for event 13336.
     */
    public void setCurrentModel(Model model) {
        this._currentModel = model;
    }
    
    /**
     * Keeps the latest parsed item of each of the four kinds in its own slot. An item of any other
     * type is ignored.
     */
    private class MetadataKeeper {
        MetaDataItem _menuMetaData;
        MetaDataItem _sourceMetaData;
        MetaDataItem _messageMetaData;
        MetaDataItem _loadingMetaData;
        
        public void keep(MetaDataItem metadataItem){
            if(metadataItem instanceof MenuMetaData){
                _menuMetaData = metadataItem;
            } else if(metadataItem instanceof SourceMetaData){
                _sourceMetaData = metadataItem;
            } else if(metadataItem instanceof MessageMetaData) {
                _messageMetaData = metadataItem;
            } else if(metadataItem instanceof LoadingMetaData) {
                _loadingMetaData = metadataItem;
            }                
        }

        public MetaDataItem getMenuMetaData() {
            return _menuMetaData;
        }
        
        public MetaDataItem getSourceMetaData() {
            return _sourceMetaData;
        }
        
        public MetaDataItem getMessageMetaData() {
            return _messageMetaData;
        }
        
        public MetaDataItem getLoadingMetaData() {
            return _loadingMetaData;
        }
    }

    /**
     * Keeps a first-in, first-out list of raw metadata strings and an array of thread slots. With
     * one slot, only one parse runs at a time, and the next one starts from onParseComplete.
     */
    public class ParseScheduler implements OnParseCompleteListener {
        private static final String LOG_TAG = "ParseScheduler";
        private ArrayList<String> _parseTask;
        private ParseThread[]  _parseThread;
        /**
         * The size of the slot array, and so the number of parses that may run at once.
         */
        private final int THREAD_MAX_NUMBER = 1;
        
        public ParseScheduler() {
            _parseTask = new ArrayList<String>();
            _parseThread = new ParseThread[THREAD_MAX_NUMBER];
        }
        
        /**
         * Appends, then tries to start a parse. If the slot is busy, the string waits in the list
         * until the running parse completes.
         */
        public void addParseTask(String metadata) {
            _parseTask.add(metadata);
            
            WLog.d(LOG_TAG, metadata);
            WLog.d(LOG_TAG, "Task added number of tasks : " + _parseTask.size());
            lookForFreeThread(null);
            
        }
        
        /**
         * A slot is free if it is empty, not RUNNING, or holds the thread that just finished. That
         * last test is needed because onParseComplete runs inside onPostExecute, while AsyncTask
         * still reports RUNNING. For example, with A running, adding B leaves [B] queued, and when
         * A completes, B is taken from index 0 and started.
         */
        private void lookForFreeThread(ParseThread currentParseThread) {
            for(int threadIter=0; threadIter < THREAD_MAX_NUMBER; threadIter++) {
                if(_parseThread[threadIter] == null || _parseThread[threadIter].getStatus() != AsyncTask.Status.RUNNING || _parseThread[threadIter].equals(currentParseThread)){
                    // A new AsyncTask is made for each task, since one instance can be executed
                    // only once.
                    _parseThread[threadIter] = new ParseThread(_parseTask.remove(0), this);
                    
                    WLog.d(LOG_TAG, "Task removed number of tasks : " + _parseTask.size());
                    
                    _parseThread[threadIter].execute();
                    break;
                }
            }
        }
        
        /**
         * Drops queued strings only; a parse already running still finishes and draws.
         */
        public void clearsTasks(){
            _parseTask.clear();
        }

        @Override
        public void onParseComplete(ParseThread prthread) {
            // The thread that just finished is passed in so lookForFreeThread can reuse its slot.
            if (!_parseTask.isEmpty()) {
                lookForFreeThread(prthread);
            }
        }
        
        /**
         * doInBackground parses on a worker thread, and onPostExecute builds views on the UI
         * thread.
         */
        class ParseThread extends AsyncTask<Void, Void, Void> {
            private static final String LOG_TAG = "ParseThread";
            public MetaDataParser _metaDataHandler;
            private String _metadata;
            private OnParseCompleteListener _scheduler;
            
            public ParseThread(String metadata, OnParseCompleteListener metadataScheduler) {
                _metadata = metadata;
                _scheduler = metadataScheduler;
                _metaDataHandler = new MetaDataParser();
            }
            
            @Override
            protected Void doInBackground(Void... params) {
                WLog.d(LOG_TAG, "Trying to parse ");
                try {
                    // Xml.parse feeds the string to the handler as SAX events. On a SAXException
                    // the trace is printed, and the build step still runs with whatever the
                    // handler collected.
                    Xml.parse(_metadata, _metaDataHandler);
                } catch (SAXException e) {
                    e.printStackTrace();
                }
                return null;
            }
            
            @Override
            protected void onPostExecute(Void result) {
                // The parser and string are released after building, and only then is the
                // scheduler told, so the next task starts after this one's views are drawn.
                buildMetaDataItems(_metaDataHandler);
                _metaDataHandler = null;
                _metadata = null;
                _scheduler.onParseComplete(this);
            }
            
            /**
             * Gives the thread a new string, listener and fresh parser, the same fields the
             * constructor sets.
             */
            public void reset(String metadata, OnParseCompleteListener metadataScheduler) {
                _metadata = metadata;
                _scheduler = metadataScheduler;
                _metaDataHandler = new MetaDataParser();
            }
        }
    }

    /**
     * Lets ParseThread report completion without depending on ParseScheduler directly.
     */
    private interface OnParseCompleteListener {
        public void onParseComplete(ParseScheduler.ParseThread prthread);
    }
    
    /**
     * A menu document with an empty root element.
     */
    private static final String menu = 
            "<menu>\r\n" +
            "</menu>";
    
    /**
     * A sample message document with a title, text, and two button names whose onClick URLs are
     * listed in the same order.
     */
    private static final String message = 
            "<message>\r\n" +
            "   <title>Title</title>\r\n" +
            "   <text>Message Description</text>\r\n" +
            "   <buttonNames>\r\n" +
            "       <name type='cancel'>Cancel</name>\r\n" +
            "       <name>Ok</name>\r\n" +
            "   </buttonNames>\r\n" +
            "   <buttonURLs>\r\n" +
            "       <onClick>action?message=cancel</onClick>\r\n" +
            "       <onClick>action?message=ok</onClick>\r\n" +
            "   </buttonURLs>\r\n" +
            "</message>";
    
    /**
     * A table source item with identifier table1, a head of two columns and sixteen rows. Each
     * cell has a title and an action URL.
     */
    private static final String tableSourceItem =
            "<sourceItem>\r\n" +
            "   <type>table</type>\r\n" +
            "   <identifier>table1</identifier>\r\n" +
            "   <table>\r\n" +
            "       <head>\r\n" +
            "           <col>\r\n" +
            "               <title>No</title>\r\n" +
            "               <url>action?table=number</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Title</title>\r\n" +
            "               <url>action?table=title</url>\r\n" +
            "           </col>\r\n" +
            "       </head>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>1</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test1</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>2</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test2</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>3</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test3</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>4</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test4</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>5</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test5</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>6</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test6</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>7</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test7</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>8</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test8</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>9</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test9</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>10</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test10</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>11</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test11</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>12</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test12</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>13</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test13</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>14</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test14</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>15</title>\r\n" +
            "               <url>action?table=no1</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test15</title>\r\n" +
            "               <url>action?table=test1</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "       <row>\r\n" +
            "           <col>\r\n" +
            "               <title>16</title>\r\n" +
            "               <url>action?table=no2</url>\r\n" +
            "           </col>\r\n" +
            "           <col>\r\n" +
            "               <title>Test16</title>\r\n" +
            "               <url>action?table=test2</url>\r\n" +
            "           </col>\r\n" +
            "       </row>\r\n" +
            "   </table>\r\n" +
            "</sourceItem>\r\n";
    
    /**
     * The same table under identifier table2. No URL contains "table1", so only the identifier
     * changes.
     */
    private static final String tableSourceItem2 = tableSourceItem.replace("table1", "table2");
    
    /**
     * Three source items with no enclosing root: a button, a checkbox with true and false URLs,
     * and a combobox whose five titles match its five URLs by position.
     */
    private static final String anotherSourceItem = 
            "<sourceItem>\r\n" +
            "        <type>button</type>\r\n" +
            "        <identifier>button1</identifier>\r\n" +
            "        <title>Button 4</title>\r\n" +
            "        <onClick>action?select=login</onClick>\r\n" +
            "    </sourceItem>\r\n" +
            "    <sourceItem>\r\n" +
            "        <type default='true'>checkbox</type>\r\n" +
            "        <identifier>checkbox1</identifier>\r\n" +
            "        <title>JavaScript</title>\r\n" +
            "        <onTrue>action?javascript=on</onTrue>\r\n" +
            "        <onFalse>action?javascript=off</onFalse>\r\n" +
            "    </sourceItem>\r\n" +
            "    <sourceItem>\r\n" +
            "        <type default='4'>combobox</type>\r\n" +
            "        <identifier>combobox1</identifier>\r\n" +
            "        <title>TV Model</title>\r\n" +
            "        <onClick>action?select=model</onClick>\r\n" +
            "        <multiTitles>\r\n" +
            "            <title>US</title>\r\n" +
            "            <title>Europe</title>\r\n" +
            "            <title>Italy</title>\r\n" +
            "            <title>Korea</title>\r\n" +
            "            <title>Asia</title>\r\n" +
            "        </multiTitles>\r\n" +
            "        <multiURLs>\r\n" +
            "            <url>action?model=us</url>\r\n" +
            "            <url>action?model=europe</url>\r\n" +
            "            <url>action?model=italy</url>\r\n" +
            "            <url>action?model=korea</url>\r\n" +
            "            <url>action?model=asia</url>\r\n" +
            "        </multiURLs>\r\n" +
            "    </sourceItem>\r\n";
    
    /**
     * A single-select source for menuID1 that holds only the first table.
     */
    private static final String source =
            "<source>\r\n" +
            "    <menuID>menuID1</menuID>\r\n" +
            " <select>single</select>\r\n" +
            tableSourceItem +
            "</source>";
    
    /**
     * A single-select source for menuID1 that holds table1, the button, checkbox and combobox
     * items, and then table2.
     */
    private static final String multitablesource = 
            "<source>\r\n" +
            "    <menuID>menuID1</menuID>\r\n" +
            " <select>single</select>\r\n" +
            tableSourceItem + 
            anotherSourceItem +
            tableSourceItem2 +
            " </source>";
}
