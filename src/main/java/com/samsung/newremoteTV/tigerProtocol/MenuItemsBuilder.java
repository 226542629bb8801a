/*
 * Builds the on-screen menu from a MenuMetaData list and switches it as the user moves between
 * entries. draw clears the four holders and turns each MenuItem into a MenuContent. Each
 * MenuContent holds an optional top strip of action buttons, a center control from a MenuBuilder
 * whose behavior is picked by item type, and a bottom tab button. These are stored in
 * _currentMenuItems under the item identifier, and then the first entry is shown. onSourceChanged
 * later swaps the top and center views for a chosen identifier and highlights the matching bottom
 * tab, while each item's hidden titles and urls are kept as keyed tags on its button and copied
 * into the options menu of the context, which must be a Main. draw must run before
 * onSourceChanged, and set_currentModel before draw for the controls that take the model.
 */
package com.samsung.newremoteTV.tigerProtocol;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.newremoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.newremoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.newremoteTV.tigerProtocol.menus.ChVolControlMenuBuilderBehavior;
import com.samsung.newremoteTV.tigerProtocol.menus.MediaControlMenuBuilderBehavior;
import com.samsung.newremoteTV.tigerProtocol.menus.MediaMenuBuilderBehavior;
import com.samsung.newremoteTV.tigerProtocol.menus.MenuBuilder;
import com.samsung.newremoteTV.tigerProtocol.menus.MousepadMenuBuilderBehavior;
import com.samsung.newremoteTV.tigerProtocol.menus.QwertyMenuBuilderBehavior;
import com.samsung.newremoteTV.tigerProtocol.menus.SearchMenuBuilderBehavior;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Keeps the views of the most recently drawn menu so later source changes and tab clicks can reuse
 * them without rebuilding.
 */
public class MenuItemsBuilder extends TiggerViewBuilder {

    /**
     * Title-and-listener pairs for the current smart menu; cleared and refilled whenever the smart
     * menu is rebuilt, and handed to Main with it.
     */
    ArrayList<ItemMenu> _itemMenuArrayList;
    /**
     * Item count of the menu being drawn; set before any button is made so createButton can tell
     * when it is building the only button.
     */
    private int _number;
    /**
     * MenuContent per item identifier, with the empty string for items without one; tab clicks and
     * onSourceChanged look entries up here, and a repeated identifier keeps only the last item's
     * content.
     */
    Hashtable<String, MenuContent> _currentMenuItems;
    /**
     * Bottom tab buttons in menu item order, kept so draw can lay them out after its loop.
     */
    ArrayList<View> _currentBottomItems;
    ArrayList<MenuItem> _menuItems;
    /**
     * Resource ids used as tag keys for hidden titles and urls; every createButton or
     * setOptionsMenuForSmart call replaces both arrays, and smart menu listeners read these fields
     * when clicked, so they always see the latest arrays.
     */
    private int[] _id_titles;
    private int[] _id_urls;
    private Menu _smartMenu;
    /**
     * Hidden title count of the item most recently passed to createButton; smart menu listeners
     * made there also read this field at click time.
     */
    private int _hiddenCount;
    private Model _currentModel;
    /**
     * Maps an item identifier to the text shown in the category holder.
     */
    private Hashtable<String, String> _menuItemsId;
    private EventProvider _eventProvider;
    private IActionProvider _actionProvider;

    /**
     * Keeps the event and action providers and the identifier-to-category map, and starts with
     * empty collections so onSourceChanged finds no entries before the first draw.
     */
    public MenuItemsBuilder(LinearLayout bottomMenuHolder,
                            LinearLayout topMenuHolder,
                            LinearLayout menuControlsHolder,
                            LinearLayout widgetsHolder,
                            LinearLayout dragHolderImage,
                            Context context,
                            IActionProvider actionProvider,
                            EventProvider eventProvider,
                            TextView categoryHolder,
                            Hashtable<String,String> menuItemsId) {
        super(bottomMenuHolder,
                topMenuHolder,
                menuControlsHolder,
                widgetsHolder,
                dragHolderImage,
                context,
                actionProvider,
                categoryHolder);
        this._eventProvider = eventProvider;
        this._menuItemsId = menuItemsId;
        _itemMenuArrayList = new ArrayList<ItemMenu>();
        _currentMenuItems = new Hashtable<String, MenuContent>();
        _currentBottomItems = new ArrayList<View>();
        this._actionProvider = actionProvider;
    }

    /**
     * Rebuilds every holder from scratch for new metadata: items become MenuContent entries in one
     * pass, then a single item, or the first of several, is put on screen. The data must be a
     * MenuMetaData, since it is cast without a check.
     */
    @Override
    public void draw(MetaDataItem data) {
        this._topMenuHolder.removeAllViews();
        this._bottomMenuHolder.removeAllViews();
        this._widgetsHolder.removeAllViews();
        this._menuControlsHolder.removeAllViews();
        // remove all views every time when set new metaDataItems
        Runtime.getRuntime().gc();

        // _number must be set here, before createButton runs in the loop below, because it decides
        // whether a lone button fills the smart menu at once.
        _menuItems = ((MenuMetaData) data).get_menuItems();
        _number = _menuItems.size();
        _currentMenuItems.clear();
        _currentBottomItems.clear();
        // One builder serves the whole loop, and its behavior is replaced only when a known type
        // is met. An item of any other type reuses whatever behavior the builder already holds.
        MenuBuilder menuBuilder = new MenuBuilder(this._context,_actionProvider);

        // Row that collects the bottom tab buttons; it is put on screen only when there are two or
        // more items.
        LinearLayout bottomHolder1 = new LinearLayout(this._context);
        bottomHolder1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomHolder1.setGravity(Gravity.CENTER);

        for (MenuItem mi : _menuItems) {
            // An exit item broadcasts its event and ends draw at once, leaving the holders empty;
            // items earlier in the list are already stored in _currentMenuItems.
            if (mi.getType().equalsIgnoreCase("exit")) {
                this._eventProvider.broadcastEvent(
                        new Args<>(this, 13330, null));
                return;
            } else if (mi.getType().equalsIgnoreCase("media")) {
                menuBuilder.setBuilderBehavior(new MediaMenuBuilderBehavior());
            } else if (mi.getType().equalsIgnoreCase("remote")) {
                // A remote item only broadcasts its event, then still gets a MenuContent and a
                // bottom button like any other item.
                this._eventProvider.broadcastEvent(
                        new Args<>(this, 13331, null));
            } else if (mi.getType().equalsIgnoreCase("mediacontrol")) {
                // Receives the model last stored by set_currentModel, which is null if that was
                // never called.
                menuBuilder.setBuilderBehavior(new MediaControlMenuBuilderBehavior(this._currentModel));
            } else if (mi.getType().equalsIgnoreCase("mousepad")) {
                menuBuilder.setBuilderBehavior(new MousepadMenuBuilderBehavior());
            } else if (mi.getType().equalsIgnoreCase("qwerty")) {
                menuBuilder.setBuilderBehavior(new QwertyMenuBuilderBehavior(this._eventProvider));
            } else if (mi.getType().equalsIgnoreCase("search")) {
                menuBuilder.setBuilderBehavior(new SearchMenuBuilderBehavior(this._eventProvider));
            } else if (mi.getType().equalsIgnoreCase("chvolcontrol")) {
                menuBuilder.setBuilderBehavior(new ChVolControlMenuBuilderBehavior(this._currentModel));
            }
            MenuContent menuContent = new MenuContent();
            // The top strip is built only when the item has at least one multi title.
            if (mi.get_multiTitles().size() > 0) {
                menuContent.setTopItems(createTopStrip(mi));
            }
            // The center control may be null, in which case the entry keeps no menu controls and
            // nothing is added to the center holder for it.
            View menuControl = menuBuilder.buildWidget(mi);
            if (menuControl != null) {
                menuContent.setMenuControls(menuControl);
            }

            View bottomButton = createButton(mi);
            menuContent.setBottomButton(bottomButton);
            _currentBottomItems.add(bottomButton);
            // Only a non-empty onClick becomes the action, so an item without one leaves getAction
            // null for its tab click.
            if (mi.getOnClick() != null && !mi.getOnClick().equalsIgnoreCase("")) {
                menuContent.setAction(mi.getOnClick());
            }
            menuContent.setType(mi.getType());

            // When the first item's type is exactly remote (a case-sensitive match, unlike the
            // checks above), nothing is stored, so tab clicks and onSourceChanged find no entry.
            // Each stored item also reapplies layout and category text, so the last one wins until
            // the first item is shown below.
            if( !_menuItems.get(0).getType().equals("remote")){
                if (mi.getIdentifier() != null) {
                    _currentMenuItems.put(mi.getIdentifier(), menuContent);
                    putMenuControlsInCenter(mi.getIdentifier());
                } else {
                    // if no identifier, key it under the empty string
                    _currentMenuItems.put("", menuContent);
                    putMenuControlsInCenter("");
                }
            }
        }
        // A single item gets no bottom tab. Its top strip goes into the bottom holder and the top
        // holder is hidden, which is why onSourceChanged skips the top strip when there is one
        // item.
        if (_menuItems.size() == 1) {
            // Starts as an empty MenuContent so a remote item adds nothing; a lookup of a key that
            // was not stored yields null, which the check below catches.
            MenuContent mc = new MenuContent();
            if( ! _menuItems.get(0).getType().equals("remote")){
                if (_menuItems.get(0).getIdentifier() != null) {
                    mc = _currentMenuItems.get(_menuItems.get(0).getIdentifier());
                    putMenuControlsInCenter(_menuItems.get(0).getIdentifier());
                } else {
                    mc = _currentMenuItems.get("");
                    putMenuControlsInCenter("");
                }
            }

            if (mc != null) {
                if (mc.getTopItems() != null) {
                    this._bottomMenuHolder.addView(mc.getTopItems());
                    this._topMenuHolder.setVisibility(View.GONE);
                }
                if (mc.getMenuControls() != null) {
                    this._menuControlsHolder.addView(mc.getMenuControls());
                }
            }
        }
        // With several items, the first one's top strip and center control are shown and its
        // layout reapplied, replacing the layout left by the last item in the loop.
        if (_menuItems.size() > 1) {
            String firstId = _menuItems.get(0).getIdentifier() != null ? _menuItems.get(0).getIdentifier() : "";
            if (_currentMenuItems.containsKey(firstId)) {
                MenuContent mc = _currentMenuItems.get(firstId);
                this._topMenuHolder.setVisibility(View.VISIBLE);
                if (mc.getTopItems() != null) {
                    this._topMenuHolder.addView(mc.getTopItems());
                }
                putMenuControlsInCenter(firstId);
                if (mc.getMenuControls() != null) {
                    this._menuControlsHolder.addView(mc.getMenuControls());
                }
            }
            // Every bottom button goes in, including those of duplicate identifiers or of a menu
            // whose first item is remote.
            for (View btn : _currentBottomItems) {
                bottomHolder1.addView(btn);
            }
            // More than three tabs scroll sideways. For example, four items give a scrolling row,
            // while three get the plain menu_bg background and stay fixed.
            if (_currentBottomItems.size() > 3) {
                this._bottomMenuHolder.addView(wrapInHorizontalScroll(bottomHolder1));
            } else {
                bottomHolder1.setBackgroundResource(R.drawable.menu_bg);
                this._bottomMenuHolder.addView(bottomHolder1);
            }
        }
    }

    /**
     * Nothing to release here; draw clears the holders itself at its start.
     */
    @Override
    public void clear() {
    }

    /**
     * Builds one bottom tab for an item: a 155-pixel-wide RelativeLayout with its name, optionally
     * an icon above it, and tags holding the identifier and hidden menu entries. A click sets the
     * category text, rebuilds the smart menu for this item and sends the stored action. When the
     * menu has only one item, the smart menu is filled here, since that tab is never shown.
     */
    private View createButton(final MenuItem menuItem) {
        ArrayList<String> hidden_titles = menuItem.get_hiddenTitles();
        ArrayList<String> hidden_urls = menuItem.get_hiddenUrls();

        RelativeLayout button;

        // _hiddenCount is a field, so this also changes the count seen by listeners made for
        // earlier buttons.
        if (hidden_titles != null) {
            _hiddenCount = hidden_titles.size();
        } else {
            _hiddenCount = 0;
        }
        button = new RelativeLayout(this._context);
        button.setBackgroundResource(R.drawable.tc_softkey_bg_4);
        //create button' title
        TextView buttonText = new TextView(this._context);
        buttonText.setText(menuItem.getName());
        buttonText.setTextColor(Color.WHITE);
        buttonText.setGravity(Gravity.CENTER);

        WLog.d("MenuItemsBuilder", menuItem.getIcon() + "");
        // A null or empty icon url gives a text-only button centered in the tab.
        if (menuItem.getIcon() != null && menuItem.getIcon().length() != 0) {
            ImageView iconView = new ImageView(this._context);
            ImageFromWeb iw = ImageFromWeb.getInstance();
            iw.downloadBitmap(menuItem.getIcon(), iconView, _actionProvider);
            // The drawable is checked right after downloadBitmap returns, so the icon layout is
            // used only when that call has already set an image; otherwise the text is centered
            // alone.
            if (iconView.getDrawable() == null) {
                button.addView(buttonText);
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) buttonText.getLayoutParams();
                rl.addRule(RelativeLayout.CENTER_IN_PARENT);

            } else {
                buttonText.setId(0);
                iconView.setId(1);
                // The icon is 40 by 40 pixels, centered with a 10-pixel top margin, and the text
                // sits directly below it.
                iconView.setLayoutParams(new RelativeLayout.LayoutParams(40, 40));
                button.addView(iconView, 0);
                button.addView(buttonText, 1);
                RelativeLayout.LayoutParams rl1 = (RelativeLayout.LayoutParams) buttonText.getLayoutParams();
                rl1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rl1.addRule(RelativeLayout.BELOW, iconView.getId());
                rl1.topMargin = 0;
                RelativeLayout.LayoutParams ii = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                ii.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ii.topMargin = 10;
            }
        } else {
            button.addView(buttonText);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) buttonText.getLayoutParams();
            rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        button.setLayoutParams(new RelativeLayout.LayoutParams(155, RelativeLayout.LayoutParams.MATCH_PARENT));
        button.setPadding(0, 0, 0, 0);
        // This identifier tag is what the click listener and setBackgroundForMenuButton match
        // against; a null identifier is read back as the empty-string key.
        button.setTag(menuItem.getIdentifier());
        // create hidden menu for further using
        Resources resource = this._context.getResources();
        _id_titles = new int[_hiddenCount];
        _id_urls = new int[_hiddenCount];

        if (_hiddenCount != 0) {
            for (int i = 0; i < _hiddenCount; i++) {
                // Hidden entries are stored as keyed tags, and View.setTag(int, Object) accepts
                // only application resource ids as keys. So the numbered title and url resources
                // must exist for each index; for three hidden titles the keys come from
                // key_hidden_menu_title1 to 3. Hidden urls, when present, need at least as many
                // entries as titles.
                _id_titles[i] = resource.getIdentifier("key_hidden_menu_title" + (i+1), "id", this._context.getPackageName());
                _id_urls[i] = resource.getIdentifier("id/key_hidden_menu_url" + (i+1), "id", this._context.getPackageName());

                String hTitle = null;
                String hUrl = null;
                if (hidden_titles != null) {
                    hTitle = hidden_titles.get(i);
                }
                button.setTag(_id_titles[i], hTitle);
                if (hidden_urls != null) {
                    hUrl = hidden_urls.get(i);
                }
                button.setTag(_id_urls[i], hUrl);
            }
        }
        // create smart menu
        _smartMenu = ((Main) this._context).getHiddenMenu();
        // Reads the tag at click time and falls back to the empty-string key, matching how draw
        // stores items without an identifier; a tab whose key is not stored does nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View btnTab) {
                String tag = (String) btnTab.getTag();
                if (tag == null) {
                    tag = "";
                }
                if (_currentMenuItems.containsKey(tag)) {
                    String action = _currentMenuItems.get(tag).getAction();
                    _categoryHolder.setText(menuItem.getTitle());
                    setOptionsMenuForSmart(btnTab, menuItem);
                    _actionProvider.sendAction(action);
                }
            }
        });
        // if there is only one button
        if (_number == 1) {
            // if we have hidden menu in this MenuItem
            if (_hiddenCount != 0) {
                // Clears Main's hidden menu and refills it with one entry per hidden title, using
                // the index as item id. Because entries are added in order after the clear,
                // getItem(j) is the entry just added.
                if (_smartMenu != null) {
                    _smartMenu.clear();
                    if (_itemMenuArrayList != null) {
                        _itemMenuArrayList.clear();
                    }
                    for (int j = 0; j < _hiddenCount; j++) {
                        this._smartMenu.add(0, j, 0, (CharSequence) button.getTag(_id_titles[j]));

                        android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener = new android.view.MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(android.view.MenuItem item) {
                                // Finds the url whose hidden title equals the clicked title
                                // ignoring case, the last match winning, and sends it; with no
                                // match an empty action is sent. Count, key arrays and tags are
                                // read at click time.
                                String str = item.getTitle().toString();
                                String actionHidden = "";
                                for (int k = 0; k < _hiddenCount; k++) {
                                    if (str.equalsIgnoreCase((String) button.getTag(_id_titles[k]))) {
                                        actionHidden = (String) button.getTag(_id_urls[k]);
                                    }
                                }
                                _actionProvider.sendAction(actionHidden);
                                // A title of Tools also broadcasts its event; returning false
                                // leaves the click to the normal menu handling as well.
                                if (str.equalsIgnoreCase("Tools"))
                                    _eventProvider.broadcastEvent(new Args<>(this, 13315, null));

                                return false;
                            }
                        };
                        this._smartMenu.getItem(j).setOnMenuItemClickListener(onMenuItemClickListener);
                        // The same listener is kept with its title in an ItemMenu and passed to
                        // Main with the menu.
                        ItemMenu itemMenu = new ItemMenu();
                        itemMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                        itemMenu.set_menuItemTitle((String) this._smartMenu.getItem(j).getTitle());
                        _itemMenuArrayList.add(itemMenu);
                    }
                }
                if (_itemMenuArrayList != null) {
                    ((Main) this._context).setHiddenMenu(_smartMenu, true, _itemMenuArrayList);
                }
            } else {
                ((Main) this._context).getMenuItemArrayList().clear();
                ((Main) this._context).getHiddenMenu().clear();
            }
        }
        return button;
    }


    /**
     * Builds a horizontal row of 150 by 92 buttons, one per multi title, each sending its paired
     * url as an action when clicked. Titles and urls are paired by index, and a title past the end
     * of the url list sends an empty string; for example, titles A, B, C, D with urls u1, u2 make
     * C and D send "".
     */
    private View createTopStrip(final MenuItem menuItem) {

        ArrayList<String> titles = menuItem.get_multiTitles();
        ArrayList<String> urls = menuItem.get_multiUrls();

        LinearLayout topStrip = new LinearLayout(this._context);
        topStrip.setOrientation(LinearLayout.HORIZONTAL);
        topStrip.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        topStrip.setPadding(0, 0, 0, 0);
        topStrip.setGravity(Gravity.CENTER);

        for (int i = 0; i < titles.size(); i++) {

            String title = titles.get(i);
            String url = "";
            if (i < urls.size()) {
                url = urls.get(i);
            }


            Button menuButton = new Button(this._context);
            menuButton.setBackgroundResource(R.drawable.tigger_top_menu_bckg_action);
            menuButton.setText(title);
            menuButton.setTextColor(Color.WHITE);
            menuButton.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(150, 92);
            menuButton.setLayoutParams(buttonParams);

            menuButton.setTag(url);
            menuButton.setFocusable(true);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View btnTab) {
                    String action = (String) btnTab.getTag();
                    _actionProvider.sendAction(action);
                }
            });
            topStrip.addView(menuButton);

        }

        View result = null;
        // Uses the same three-button threshold as the bottom row in draw.
        if (titles.size() > 3) {
            result = wrapInHorizontalScroll(topStrip);
        } else {
            topStrip.setBackgroundResource(R.drawable.menu_bg);
            result = topStrip;
        }

        return result;
    }

    /**
     * Wraps a row in a full-width scroll view 92 pixels high, matching the top strip button
     * height; draw reuses it for the bottom tab row.
     */
    private View wrapInHorizontalScroll(View topStrip) {
        HorizontalScrollView topScroll = new HorizontalScrollView(this._context);
        topScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 92));
        topScroll.setPadding(0, 0, 0, 0);
        topScroll.addView(topStrip);
        return topScroll;
    }

    /**
     * Switches the screen to the item with the given identifier: sets category text and tag,
     * replaces top strip and center control from _currentMenuItems, then rehighlights the bottom
     * tab. The title must be non-null because Hashtable rejects null keys, and an unknown
     * identifier leaves the top and center holders empty with null category text.
     */
    @Override
    public void onSourceChanged(String title) {

        String titleMenu = _menuItemsId.get( title );

        this._categoryHolder.setText( titleMenu );
        this._categoryHolder.setTag( title );
        this._topMenuHolder.removeAllViews();
        // The top strip is skipped for a single item because draw already placed that item's strip
        // in the bottom holder.
        if (_currentMenuItems.containsKey(title) && (_currentMenuItems.get(title).getTopItems() != null) && _menuItems.size() != 1) {
            this._topMenuHolder.addView(_currentMenuItems.get(title).getTopItems());
        }
        this._menuControlsHolder.removeAllViews();
        if (_currentMenuItems.containsKey(title) && _currentMenuItems.get(title).getMenuControls() != null) {
            putMenuControlsInCenter(title);
            this._menuControlsHolder.addView(_currentMenuItems.get(title).getMenuControls());
        }
        // The bottom holder is handled in three shapes: one scroll view wrapping the tab row, one
        // plain tab row, or more than one child; each is passed to setBackgroundForMenuButton.
        if (this._bottomMenuHolder != null) {
            if (this._bottomMenuHolder.getChildCount() == 1 && this._bottomMenuHolder.getChildAt(0) instanceof HorizontalScrollView) {
                LinearLayout layout = (LinearLayout) ((HorizontalScrollView) this._bottomMenuHolder.getChildAt(0)).getChildAt(0);
                setBackgroundForMenuButton(layout);
            }
            if (this._bottomMenuHolder.getChildCount() == 1 && this._bottomMenuHolder.getChildAt(0) instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) this._bottomMenuHolder.getChildAt(0);
                setBackgroundForMenuButton(layout);
            }

            if (this._bottomMenuHolder.getChildCount() != 1 && this._bottomMenuHolder.getChildCount() != 0) {
                setBackgroundForMenuButton(this._bottomMenuHolder);
            }
        }
    }

    /**
     * Resets each RelativeLayout child to the normal tab background, then highlights the one whose
     * tag matches the category holder tag ignoring case. It also rebuilds the smart menu from the
     * menu item at the same index, a pairing that holds because tabs are added in menu item order.
     * Scrolling puts the highlighted tab one tab width from the left edge: a tab at left 465 and
     * width 155 scrolls to 310, keeping the previous tab in view.
     */
    private void setBackgroundForMenuButton(LinearLayout layout) {
        int size = layout.getChildCount();
        for (int i = 0; i < size; i++) {
            if (layout.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout laychild = (RelativeLayout) layout.getChildAt(i);
                laychild.setBackgroundResource(R.drawable.tc_softkey_bg_4);
                if (laychild.getTag() != null) {
                    if (this._categoryHolder.getTag() != null && this._categoryHolder.getTag().toString().equalsIgnoreCase((String) laychild.getTag())) {
                        laychild.setBackgroundResource(R.drawable.tc_softkey_btn_4);
                        setOptionsMenuForSmart(laychild, _menuItems.get(i));
                        if (this._bottomMenuHolder.getChildAt(0) instanceof HorizontalScrollView) {
                            ((HorizontalScrollView) this._bottomMenuHolder.getChildAt(0)).scrollTo(laychild.getLeft() - laychild.getWidth(), laychild.getTop());
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions the center control and widgets holders for the item with this key and sets the
     * category text and tag; nothing changes for a key not in _currentMenuItems. Fresh layout
     * params are built on each call, so rules from an earlier item do not carry over.
     */
    private void putMenuControlsInCenter(String title) {
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams parmsSources = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (_currentMenuItems.containsKey(title)) {
            String type = _currentMenuItems.get(title).getType();
            String titleMenu = _menuItemsId.get(title);

            this._categoryHolder.setText( titleMenu );
            this._categoryHolder.setTag( title );

            // Search puts the controls at the top and fills the space between them and the bottom
            // holder with widgets; a rule subject of 0 leaves ABOVE unset.
            if (type.equalsIgnoreCase("search")) {
                parms.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                parms.addRule(RelativeLayout.ABOVE, 0);
                parmsSources.addRule(RelativeLayout.ABOVE, R.id.bottomMenuHolder);
                parmsSources.addRule(RelativeLayout.BELOW, R.id.menuControlsHolder);
            } else {
                // Other types pin the controls just above the bottom holder and the widgets
                // between the top holder and the controls. The top holder's own params are changed
                // in place to align it to the top.
                parms.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                parmsSources.addRule(RelativeLayout.BELOW, R.id.topMenuHolder);
                parmsSources.addRule(RelativeLayout.ABOVE, R.id.menuControlsHolder);
                parms.addRule(RelativeLayout.ABOVE, R.id.bottomMenuHolder);
                RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) this._topMenuHolder.getLayoutParams();
                paramsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            this._menuControlsHolder.setLayoutParams(parms);
            this._widgetsHolder.setLayoutParams(parmsSources);
        }
    }

    /**
     * Everything draw built for one item, kept so tab clicks and onSourceChanged can put it back
     * on screen: top strip, center control, bottom tab, click action, and the type that
     * putMenuControlsInCenter uses to choose the layout.
     */
    public class MenuContent {
        private View _topItems;
        private View _menuControls;
        private View _bottomButton;
        private String _action;

        public View getTopItems() {
            return _topItems;
        }

        public void setTopItems(View topItems) {
            _topItems = topItems;
        }

        public View getMenuControls() {
            return _menuControls;
        }

        public void setMenuControls(View menuControls) {
            _menuControls = menuControls;
        }

        public View getBottomButton() {
            return _bottomButton;
        }

        public void setBottomButton(View bottomButton) {
            _bottomButton = bottomButton;
        }

        public String getAction() {
            return _action;
        }

        private String _type;

        public void setAction(String action) {
            _action = action;
        }

        public void setType(String type) {
            _type = type;
        }

        public String getType() {
            return _type;
        }
    }


    /**
     * One smart menu entry's title and click listener, collected into the list handed to Main with
     * the menu.
     */
    public class ItemMenu {
        private android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener;

        public String get_menuItemTitle() {
            return _menuItemTitle;
        }

        public void set_menuItemTitle(String _menuItemTitle) {
            this._menuItemTitle = _menuItemTitle;
        }

        private String _menuItemTitle;


        public android.view.MenuItem.OnMenuItemClickListener getOnMenuItemClickListener() {
            return onMenuItemClickListener;
        }

        public void setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
            this.onMenuItemClickListener = onMenuItemClickListener;
        }


    }

    /**
     * Read only in draw, when MediaControlMenuBuilderBehavior and ChVolControlMenuBuilderBehavior
     * are made, so it affects controls built by the next draw.
     */
    public void set_currentModel(Model _currentModel) {
        this._currentModel = _currentModel;
    }

    /**
     * Rebuilds Main's smart menu from one item's hidden titles and urls, first storing them as
     * keyed tags on the given view in the same way createButton does. An item without hidden
     * titles clears Main's menu and item list instead.
     */
    private void setOptionsMenuForSmart(View btnTab, MenuItem menuItem) {
        ArrayList<String> hidden_titles = menuItem.get_hiddenTitles();
        ArrayList<String> hidden_urls = menuItem.get_hiddenUrls();
        int numberOfTitles = 0;
        if (menuItem.get_hiddenTitles() != null) {
            numberOfTitles = menuItem.get_hiddenTitles().size();
        }
        Resources resource = this._context.getResources();
        _id_titles = new int[numberOfTitles];
        _id_urls = new int[numberOfTitles];

        if (numberOfTitles != 0) {
            for (int i = 0; i < numberOfTitles; i++) {
                _id_titles[i] = resource.getIdentifier("key_hidden_menu_title" + (i + 1), "id", this._context.getPackageName());
                _id_urls[i] = resource.getIdentifier("id/key_hidden_menu_url" + (i + 1), "id", this._context.getPackageName());

                String hTitle = null;
                String hUrl = null;
                if (hidden_titles != null) {
                    hTitle = hidden_titles.get(i);
                }
                btnTab.setTag(_id_titles[i], hTitle);
                if (hidden_urls != null) {
                    hUrl = hidden_urls.get(i);
                }
                btnTab.setTag(_id_urls[i], hUrl);
            }
        }
        if (numberOfTitles != 0) {
            if (_smartMenu != null) {
                _smartMenu.clear();
                if (_itemMenuArrayList != null) {
                    _itemMenuArrayList.clear();
                }
                for (int j = 0; j < numberOfTitles; j++) {
                    this._smartMenu.add(0, j, 0, (CharSequence) btnTab.getTag(_id_titles[j]));

                    // effectively final copy of the count for the listener
                    int i = numberOfTitles;
                    // The listener copies the count in i but still reads the _id_titles field and
                    // the view's tags when clicked, so a later rebuild changes which keys it looks
                    // up.
                    android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener = new android.view.MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(android.view.MenuItem item) {
                            String str = item.getTitle().toString();
                            String actionHidden = "";
                            for (int k = 0; k < i; k++) {
                                if (str.equalsIgnoreCase((String) btnTab.getTag(_id_titles[k]))) {
                                    actionHidden = (String) btnTab.getTag(_id_urls[k]);
                                }
                            }
                            _actionProvider.sendAction(actionHidden);
                            if (str.equalsIgnoreCase("Tools"))
                                _eventProvider.broadcastEvent(new Args<>(this, 13315, null));

                            return false;
                        }
                    };
                    this._smartMenu.getItem(j).setOnMenuItemClickListener(onMenuItemClickListener);
                    ItemMenu itemMenu = new ItemMenu();
                    itemMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                    itemMenu.set_menuItemTitle((String) this._smartMenu.getItem(j).getTitle());
                    if (_itemMenuArrayList != null) {
                        _itemMenuArrayList.add(itemMenu);
                    }
                }
            }
            if (_itemMenuArrayList != null) {
                ((Main) this._context).setHiddenMenu(_smartMenu, true, _itemMenuArrayList);
            }
        } else {
            ((Main) this._context).getMenuItemArrayList().clear();
            ((Main) this._context).getHiddenMenu().clear();
        }

    }
}
