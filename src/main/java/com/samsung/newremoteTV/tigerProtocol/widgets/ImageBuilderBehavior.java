/*
 * Builds and binds list rows for image-type source items. buildWidgetView inflates the shared
 * source_list_item layout, and fillWidgetView fills it for one item. fillWidgetView tags the row
 * with the item identifier and then runs the private setters in a fixed order: details icon,
 * selection check box, row click, reorder mark, title, image. Most setters have an else branch
 * that hides or clears their part, so a recycled row does not keep the previous item's state.
 * Click listeners pass action strings to the IActionProvider, and single-choice selection is
 * coordinated through the ReordableSourceListView passed as parent.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.ReordableSourceListView;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * Builder of widget type IMAGE.
 *
 */
public class ImageBuilderBehavior implements WidgetBuilderBehavior {

    /*
     * (non-Javadoc)
     * @see
     * com.samsung.newremoteTV.tigerProtocol.widgets.WidgetBuilderBehavior#
     * buildWidgetView
     * (com.samsung.newremoteTV.tigerProtocol.entities.SourceItem,
     * android.content.Context,
     * com.samsung.newremoteTV.model.IActionProvider)
     */
    @Override
    public View buildWidgetView(SourceItem sourceItem, Context context,
            IActionProvider actionProvider) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With a null root the inflated row is not attached to any parent; the list view attaches
        // it later.
        View convertView = mInflater.inflate(R.layout.source_list_item, null);
        CheckBox checkLayout = (CheckBox) convertView
                .findViewById(R.id.checkLayout);
        // The check box starts non-clickable, but setSelectionProperties attaches a listener to
        // selectable items, and Android's setOnClickListener makes a view clickable again.
        checkLayout.setClickable(false);
        return convertView;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.samsung.newremoteTV.tigerProtocol.widgets.WidgetBuilderBehavior#
     * fillWidgetView
     * (com.samsung.newremoteTV.tigerProtocol.entities.SourceItem,
     * android.view.View, android.widget.ListView, android.content.Context,
     * com.samsung.newremoteTV.model.IActionProvider)
     */
    @Override
    public View fillWidgetView(SourceItem sourceItem, View convertView,
            ListView parent, Context context, IActionProvider actionProvider) {

        // The identifier goes under the key_identifier tag, separate from the plain tag that
        // setSourceItemClickAction uses for the onClick action string.
        convertView.setTag(R.id.key_identifier, sourceItem.getIdentifier());

        setSourceItemDetails(sourceItem, convertView, actionProvider);
        // The cast requires the list to be a ReordableSourceListView; any other ListView throws
        // ClassCastException here.
        setSelectionProperties(sourceItem, convertView,
                (ReordableSourceListView) parent, actionProvider);
        setSourceItemClickAction(sourceItem, convertView, actionProvider);
        setSourceItemReorderMark(sourceItem, convertView);
        // The title setter reads onTrue and mode straight from the item, so its LEFT_OF rule does
        // not depend on what the details and reorder setters did.
        setSourceItemTitle(sourceItem, convertView);
        setSourceItemImage(sourceItem, convertView, actionProvider);

        return convertView;
    }

    /**
     * Fills the image view with image using download by URL.
     * @param sourceItem
     * @param convertView
     * @param actionProvider
     */
    private void setSourceItemImage(SourceItem sourceItem, View convertView,
            final IActionProvider actionProvider) {
        // A null or empty image URL hides the whole icon layout, so no picture from a recycled row
        // stays visible.
        if ((sourceItem.getImage() != null)
                && (sourceItem.getImage().length() != 0)) {
            convertView.findViewById(R.id.iconLayout).setVisibility(View.VISIBLE);
            ImageView imgIcon = (ImageView) convertView
                    .findViewById(R.id.noImage);
            ImageFromWeb image = ImageFromWeb.getInstance();
            // The shared ImageFromWeb instance is given the URL, the target image view and the
            // action provider to load the bitmap.
            image.downloadBitmap(sourceItem.getImage(), imgIcon, actionProvider);
        } else {
            convertView.findViewById(R.id.iconLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the title of the textView based on title/description properties.
     * Manages the display of title/description layout based on these properties. 
     * @param sourceItem
     * @param convertView
     */
    private void setSourceItemTitle(SourceItem sourceItem, View convertView) {
        // With a null title nothing in the text area is touched, so a recycled row keeps the title
        // layout it already had.
        if (sourceItem.getTitle() != null) {
            TextView topText = (TextView) convertView
                    .findViewById(R.id.topText);
            TextView bottomText = (TextView) convertView
                    .findViewById(R.id.bottomText);
            // This row type never shows a description, so the bottom line is hidden and the title
            // is centred vertically in its place.
            bottomText.setVisibility(View.GONE);
            LayoutParams params = (LayoutParams) ((LinearLayout) topText
                    .getParent()).getLayoutParams();
            // addRule with anchor 0 removes ALIGN_PARENT_TOP so it no longer competes with
            // CENTER_VERTICAL.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            if((sourceItem.getOnTrue() != null) && (sourceItem.getOnTrue().length() != 0)) {
                params.addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
            }
            if((sourceItem.getMode() != null) && (sourceItem.getMode().length() != 0)) {
                // Both branches set the same LEFT_OF verb, so when onTrue and mode are both
                // present the later call wins and the text ends left of the reorder mark.
                params.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            ((LinearLayout) topText.getParent()).setLayoutParams(params);
            String string = sourceItem.getTitle();       
            // A linebreak value of wrap, in any case, lets the title wrap freely with no ellipsis;
            // otherwise the line count comes from the embedded newlines.
            if(sourceItem.get_linebreakTitle() != null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap") ) {          
                topText.setSingleLine(false);
                topText.setEllipsize(null);
            } else {
                if (string.contains("\n")) {                
                    // Counts newline characters from index 1 onward. For "News\nSports\nKids" it
                    // finds 2 and sets 3 lines. A title without a newline keeps the layout's own
                    // line setting.
                    int i = 1;
                    int len = string.length();
                    int counter = 0;
                    topText.setSingleLine(false);
                    while(i < len) {
                        if(string.charAt(i) == '\n') {
                            counter++;            
                        }
                        i++;
                    }
                    topText.setLines(counter+1);
                }
            }          
            topText.setText(sourceItem.getTitle());
            // The height is changed on the existing params object so the view grows to the line
            // count set above.
            topText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Fills the reorder mark in case of _mode property.
     * @param sourceItem
     * @param convertView
     */
    private void setSourceItemReorderMark(SourceItem sourceItem,
            View convertView) {
        ImageView moveImageView = (ImageView) convertView
                .findViewById(R.id.moveableMark);
        // reorderSource shows the drag mark and reorderTarget hides it; both store the identifier
        // and mode as tags on the mark. A non-empty mode that matches neither leaves the mark
        // unchanged.
        if((sourceItem.getMode() != null) && (sourceItem.getMode().length() != 0)) { 
            if (sourceItem.getMode().equalsIgnoreCase("reorderSource")) {
                moveImageView.setTag(R.id.key_identifier,
                        sourceItem.getIdentifier());
                moveImageView.setTag(R.id.key_mode, sourceItem.getMode());
                moveImageView.setVisibility(View.VISIBLE);
            } 
            if (sourceItem.getMode().equalsIgnoreCase("reorderTarget")) {
                moveImageView.setTag(R.id.key_identifier,
                        sourceItem.getIdentifier());
                moveImageView.setTag(R.id.key_mode, sourceItem.getMode());
                moveImageView.setVisibility(View.GONE);
            }
        } else {
            // Without a mode the mode tag is cleared, so a recycled row no longer carries the
            // previous item's reorder mode.
            moveImageView.setTag(R.id.key_identifier, sourceItem.getIdentifier());
            moveImageView.setTag(R.id.key_mode,null);
            moveImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the onClick property for the row.
     * @param sourceItem
     * @param convertView
     * @param actionProviderFinal
     */
    private void setSourceItemClickAction(SourceItem sourceItem,
            View convertView, final IActionProvider actionProviderFinal) {
        // The action string is kept in the row's plain tag and read back when the row is clicked,
        // so the listener itself holds no item data.
        if (sourceItem.getOnClick() != null) {
            convertView.setTag(sourceItem.getOnClick());
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String) v.getTag());
                }
            });
        } else {
            // Clearing both the tag and the listener stops a recycled row from sending the
            // previous item's action.
            convertView.setTag(null);
            convertView.setOnClickListener(null);
        }
    }

    /**
     * Sets the select/_selected properties of the row's check box.
     * @param sourceItem
     * @param convertView
     * @param parent
     * @param actionProviderFinal
     */
    private void setSelectionProperties(final SourceItem sourceItem,
            View convertView, final ReordableSourceListView parent,
            final IActionProvider actionProviderFinal) {
        // A non-null select value shows the check box; a null value hides it and removes its
        // listener.
        if (sourceItem.get_select() != null) {
            CheckBox checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkLayout);
            checkBox.setVisibility(View.VISIBLE);
            // During binding, a selected single-choice item registers itself with the parent, so a
            // later click on another row knows which identifier to unselect.
            if (sourceItem.get_select().equalsIgnoreCase("single")
                    && sourceItem.get_selected()) {
                parent.setSelectedItem(true);
                parent.setIdentifierOfSelectedItem(sourceItem.getIdentifier());
            }
            // The checked state is always taken from the item, which overrides whatever a recycled
            // row displayed.
            if (sourceItem.get_selected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // The check box toggles its own checked state when clicked; this listener only sends
            // the matching action and updates the item.
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sourceItem.get_select() != null) {
                        String strSelected = "select?id="
                                + sourceItem.getIdentifier();
                        String strUnselected = "unselect?id="
                                + sourceItem.getIdentifier();
                        // selection is the state before the click. If it is true, unselect?id= is
                        // sent; if false, select?id= is sent. The item flag is then flipped by
                        // passing the string "false" or "true".
                        boolean selection = sourceItem.get_selected();
                        if (sourceItem.get_select().equalsIgnoreCase("multi")) {
                            actionProviderFinal.sendAction((selection ? strUnselected
                                    : strSelected));
                            sourceItem.set_selected((selection ? "false"
                                    : "true"));
                        } else {
                            // In single mode any selection recorded on the parent is cleared
                            // first. Example: with A selected, clicking B sends unselect?id=A,
                            // then select?id=B, and the parent then records B.
                            if (parent.hasSelectedItem()) {
                                String identifier = parent.getIdentifierOfSelectedItem();
                                parent.unselectSelectedItem(sourceItem);
                                // If the previous item's row is on screen and is not the clicked
                                // view, its check box is unchecked directly. If that row is not on
                                // screen, only the unselect action is sent.
                                View view = parent.getVisibleSelectedItem(identifier);
                                if (view != null) {
                                    if (!v.equals(view)) {
                                        ((CheckBox) view
                                                .findViewById(R.id.checkLayout))
                                                .setChecked(false);
                                        actionProviderFinal.sendAction("unselect?id="
                                                + identifier);
                                    }
                                } else {
                                    actionProviderFinal.sendAction("unselect?id="
                                                    + identifier);
                                }
                            }
                            actionProviderFinal
                                    .sendAction((selection ? strUnselected
                                            : strSelected));
                            sourceItem.set_selected((selection ? "false"
                                    : "true"));

                            // The parent receives this item's new state and identifier even when
                            // the click unselected it.
                            parent.setSelectedItem(sourceItem.get_selected());
                            parent.setIdentifierOfSelectedItem(sourceItem
                                    .getIdentifier());
                        }
                    }
                }
            });
        } else {
            CheckBox checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkLayout);
            checkBox.setVisibility(View.GONE);
            checkBox.setOnClickListener(null);
        }
    }

    /**
     * Fills the details icon with onTrue property.
     * @param sourceItem
     * @param convertView
     * @param actionProviderFinal
     */
    private void setSourceItemDetails(SourceItem sourceItem, View convertView,
            final IActionProvider actionProviderFinal) {
        // onTrue holds the action string for the details icon; it is stored as the icon's tag and
        // sent when the icon is tapped.
        if((sourceItem.getOnTrue() != null) && (sourceItem.getOnTrue().length() != 0)) {
            ImageView imgDetails = (ImageView) convertView
                    .findViewById(R.id.detailsIcon);
            imgDetails.setTag(sourceItem.getOnTrue());
            imgDetails.setVisibility(View.VISIBLE);
            imgDetails.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String) v.getTag());
                }
            });
        } else {
            convertView.findViewById(R.id.detailsIcon).setVisibility(View.GONE);
        }
    }
}
