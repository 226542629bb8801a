/*
 * Builds and binds list rows for source items that carry an image and a description, using the
 * source_list_item layout with its second text line shown. buildWidgetView inflates a row once and
 * caches it in a field, so every later call on the same builder returns that same view.
 * fillWidgetView tags the row with the item identifier and then runs the details, selection,
 * click, reorder mark, title, description and image setters in that order. Action strings reach
 * the IActionProvider through click listeners, and single-choice selection is coordinated through
 * the ReordableSourceListView passed as parent.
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
 * Builder of widget type IMAGE_DESC.
 *
 */
public class ImageDescBuilderBehavior implements WidgetBuilderBehavior {

    /**
     * Holds the first row inflated by buildWidgetView. This class never clears it, so one builder
     * instance returns a single view from every build call.
     */
    private View convertView;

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
        // Once a row is cached, inflation is skipped and this call's sourceItem and context are
        // not used.
        if (convertView != null) {
            return convertView;
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The local variable shadows the field until it is copied into it below.
        View convertView = mInflater.inflate(R.layout.source_list_item, null);
        CheckBox checkLayout = (CheckBox) convertView.findViewById(R.id.checkLayout);
        // The check box starts non-clickable until setSelectionProperties attaches a listener,
        // which Android uses to make it clickable again.
        checkLayout.setClickable(false);
        this.convertView = convertView;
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
    public View fillWidgetView(SourceItem sourceItemFinal, View convertView,
            ListView parent, Context context, IActionProvider actionProvider) {
        // The identifier goes under the key_identifier tag, separate from the plain tag that holds
        // the row's onClick action.
        convertView.setTag(R.id.key_identifier,sourceItemFinal.getIdentifier());
        setSourceItemDetails(sourceItemFinal, convertView, actionProvider);
        // The cast requires the list to be a ReordableSourceListView; any other ListView throws
        // ClassCastException here.
        setSelectionProperties(sourceItemFinal, convertView,
                (ReordableSourceListView) parent, actionProvider);
        setSourceItemClickAction(sourceItemFinal, convertView, actionProvider);
        setSourceItemReorderMark(sourceItemFinal, convertView);
        setSourceItemTitle(sourceItemFinal, convertView);
        // The description is filled after the title; each of these setters adds its LEFT_OF rule
        // to the parent layout of its own text view.
        setSourceItemDescription(sourceItemFinal, convertView);
        setSourceItemImage(sourceItemFinal, convertView, actionProvider);

        return convertView;
    }

    /**
     * Fills the details icon with onTrue property
     * @param sourceItemFinal
     * @param convertView
     * @param actionProviderFinal
     */
    private void setSourceItemDetails(final SourceItem sourceItemFinal,
            View convertView, final IActionProvider actionProviderFinal) {
        // onTrue holds the action string for the details icon; it is kept as the icon's tag and
        // sent on tap.
        if((sourceItemFinal.getOnTrue() != null) && (sourceItemFinal.getOnTrue().length() != 0)) {
            ImageView imgDetails = (ImageView) convertView.findViewById(R.id.detailsIcon);
            imgDetails.setTag(sourceItemFinal.getOnTrue());
            imgDetails.setVisibility(View.VISIBLE);
            // The icon is made clickable explicitly, although attaching the listener would also do
            // so.
            imgDetails.setClickable(true);
            imgDetails.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String) v.getTag());
                }
            });
        } else {
            // A null or empty onTrue hides the details icon.
            convertView.findViewById(R.id.detailsIcon).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the select/_selected properties of the row's check box.
     * @param sourceItemFinal
     * @param convertView
     * @param parent
     * @param actionProviderFinal
     */
    private void setSelectionProperties(final SourceItem sourceItemFinal,
            View convertView, final ReordableSourceListView parent,
            final IActionProvider actionProviderFinal) {
        // A non-null select value shows the check box; a null value hides it and removes its
        // listener.
        if (sourceItemFinal.get_select() != null) {
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkLayout);
            checkBox.setVisibility(View.VISIBLE);
            // During binding, a selected single-choice item records itself on the parent, so a
            // click on another row later knows which identifier to unselect.
            if (sourceItemFinal.get_select().equalsIgnoreCase("single") && sourceItemFinal.get_selected()) {
                parent.setSelectedItem(true);
                parent.setIdentifierOfSelectedItem(sourceItemFinal.getIdentifier());
            }           
            // The checked state always comes from the item, which overrides what a recycled row
            // showed.
            if (sourceItemFinal.get_selected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // The check box flips its own checked state on click; this listener sends the matching
            // action and updates the item to match.
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sourceItemFinal.get_select() != null) {
                        String strSelected = "select?id="
                                + sourceItemFinal.getIdentifier();
                        String strUnselected = "unselect?id="
                                + sourceItemFinal.getIdentifier();
                        // selection is the state before the click. If it is true, unselect?id= is
                        // sent; if false, select?id= is sent. The item flag is then flipped with
                        // the string "false" or "true".
                        boolean selection = sourceItemFinal.get_selected();
                        if (sourceItemFinal.get_select().equalsIgnoreCase("multi")) {
                            actionProviderFinal.sendAction((selection ? strUnselected
                                    : strSelected));
                            sourceItemFinal.set_selected((selection ? "false": "true"));
                        } else {
                            // In single mode any selection recorded on the parent is cleared
                            // first. Example: with A selected, clicking B sends unselect?id=A,
                            // then select?id=B, and the parent then records B as the selected
                            // item.
                            if (parent.hasSelectedItem()) {
                                String identifier = parent.getIdentifierOfSelectedItem();
                                parent.unselectSelectedItem(sourceItemFinal);
                                // If the previous item's row is on screen and is not the clicked
                                // view, its check box is unchecked directly. If that row is off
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
                            sourceItemFinal.set_selected((selection ? "false"
                                    : "true"));
                            // The parent receives this item's new state and identifier even when
                            // the click turned the selection off.
                            parent.setSelectedItem(sourceItemFinal.get_selected());
                            parent.setIdentifierOfSelectedItem(sourceItemFinal.getIdentifier());
                        }
                    }
                }
            });
        } else {
            // Removing the listener keeps a recycled, non-selectable row from sending actions for
            // another item.
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkLayout);
            checkBox.setOnClickListener(null);
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the onClick property for the row.
     * @param sourceItemFinal
     * @param convertView
     * @param actionProviderFinal
     */
    private void setSourceItemClickAction(SourceItem sourceItemFinal,
            View convertView, final IActionProvider actionProviderFinal) {
        // The action string is stored as the row's plain tag and read back at click time, so the
        // listener holds no item data.
        if (sourceItemFinal.getOnClick() != null) {
            convertView.setTag(sourceItemFinal.getOnClick());
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String) v.getTag());
                }
            });
        } else {
            convertView.setTag(null);
            convertView.setOnClickListener(null);
            // Besides dropping the tag and listener, the row is marked non-clickable so it no
            // longer acts as a click target.
            convertView.setClickable(false);
        }
    }

    /**
     * Fills the image view with image using download by URL.
     * @param sourceItemFinal
     * @param convertView
     * @param actionProvider
     */
    private void setSourceItemImage(final SourceItem sourceItemFinal,
            View convertView, final IActionProvider actionProvider) {
        // A null or empty image URL hides the whole icon layout so no picture from a recycled row
        // remains.
        if ((sourceItemFinal.getImage() != null)
                && (sourceItemFinal.getImage().length() != 0)) {
            convertView.findViewById(R.id.iconLayout).setVisibility(
                    View.VISIBLE);
            ImageView imgIcon = (ImageView) convertView
                    .findViewById(R.id.noImage);
            ImageFromWeb image = ImageFromWeb.getInstance();
            image.downloadBitmap(sourceItemFinal.getImage(), imgIcon,
                    actionProvider);
            // The URL is also stored as the icon's tag once the download request has been handed
            // to ImageFromWeb.
            imgIcon.setTag(sourceItemFinal.getImage());
        } else {
            convertView.findViewById(R.id.iconLayout).setVisibility(
                    View.GONE);
        }
    }

    /**
     * Fills the description of the textView based on title/description properties.
     * Manages the display of title/description layout based on these properties. 
     * @param sourceItem
     * @param convertView
     */
    private void setSourceItemDescription(SourceItem sourceItem,
            View convertView) {
        // A null or empty description hides bottomText, so a recycled row does not keep the
        // previous item's description.
        if ((sourceItem.getDescription() != null)
                && (sourceItem.getDescription().length() != 0)) {
            TextView bottomText = (TextView) convertView
                    .findViewById(R.id.bottomText);
            convertView.findViewById(R.id.bottomText).setVisibility(
                    View.VISIBLE);
            // params is the same object that the repeated getLayoutParams calls below return, so
            // the rules added through those calls are the ones set back on the layout.
            LayoutParams params = (LayoutParams)( (LinearLayout) bottomText.getParent()).getLayoutParams();
            if ((sourceItem.getOnTrue() != null)
                    && (sourceItem.getOnTrue().length() != 0)) {
                ((LayoutParams) ((LinearLayout) bottomText.getParent())
                        .getLayoutParams()).addRule(RelativeLayout.LEFT_OF,
                        R.id.detailsIcon);
            }
            // Both branches use the same LEFT_OF verb, so when onTrue and mode are both set the
            // later rule wins and the text ends left of the reorder mark.
            if ((sourceItem.getMode() != null)
                    && (sourceItem.getMode().length() != 0)) {
                ((LayoutParams) ((LinearLayout) bottomText.getParent())
                        .getLayoutParams()).addRule(RelativeLayout.LEFT_OF,
                        R.id.moveableMark);
            }
            ((LinearLayout) bottomText.getParent()).setLayoutParams(params);
            String string = sourceItem.getDescription();
            // A linebreak value of wrap, in any case, lets the description wrap with no ellipsis;
            // otherwise the line count comes from its newlines.
            if (sourceItem.get_linebreakDescription() != null && sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap") ) {          
                bottomText.setSingleLine(false);
                bottomText.setEllipsize(null);
            } else {
                if (string.contains("\n")) {
                    // Counts newlines from index 1 onward. For "Line A\nLine B" it finds 1 and
                    // sets 2 lines. A description without a newline keeps the layout's line
                    // setting.
                    int i = 1;
                    int len = string.length();
                    int counter = 0;
                    bottomText.setSingleLine(false);
                    while(i < len) {
                        if(string.charAt(i) == '\n') {
                            counter++;            
                        }
                        i++;
                    }
                    bottomText.setLines(counter+1);
                }
            }          
            bottomText.setText(sourceItem.getDescription());
            // WRAP_CONTENT height lets the text view grow to the line count chosen above.
            bottomText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        } else {
            convertView.findViewById(R.id.bottomText).setVisibility(
                    View.GONE);
        }
    }

    /**
     * Fills the title of the textView based on title/description properties.
     * Manages the display of title/description layout based on these properties. 
     * @param sourceItem
     * @param convertView
     */
    private void setSourceItemTitle(SourceItem sourceItem, View convertView) {
        // Unlike the image-only row, the title keeps its layout alignment here because the
        // description sits below it. A null title leaves the title area unchanged.
        if (sourceItem.getTitle() != null) {
            TextView topText = (TextView) convertView
                    .findViewById(R.id.topText);
            LayoutParams params = (LayoutParams) ((LinearLayout) topText
                    .getParent()).getLayoutParams();
            if ((sourceItem.getOnTrue() != null)
                    && (sourceItem.getOnTrue().length() != 0)) {
                params.addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
            }
            if ((sourceItem.getMode() != null)
                    && (sourceItem.getMode().length() != 0)) {
                // This LEFT_OF replaces the detailsIcon anchor set just above whenever both onTrue
                // and mode are present.
                params.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            ((LinearLayout) topText.getParent()).setLayoutParams(params);
            String string = sourceItem.getTitle();       
            if(sourceItem.get_linebreakTitle() != null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap") ) {          
                topText.setSingleLine(false);
                topText.setEllipsize(null);
            } else {
                if (string.contains("\n")) {                
                    // Counts newlines from index 1. For "Movies\nNew" it finds 1 and sets 2 lines.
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
            // The height is changed in place on the title view's existing layout params.
            topText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Fills the reorder mark in case of _mode property.
     * @param sourceItemFinal
     * @param convertView
     */
    private void setSourceItemReorderMark(SourceItem sourceItemFinal,
            View convertView) {
        ImageView moveImageView = (ImageView) convertView
                .findViewById(R.id.moveableMark);
        // reorderSource shows the drag mark and reorderTarget hides it; both store the identifier
        // and mode as tags on the mark. Any other non-empty mode leaves the mark unchanged.
        if((sourceItemFinal.getMode() != null) && (sourceItemFinal.getMode().length() != 0)) { 
            if (sourceItemFinal.getMode().equalsIgnoreCase("reorderSource")) {
                moveImageView.setTag(R.id.key_identifier, sourceItemFinal.getIdentifier());
                moveImageView.setTag(R.id.key_mode,sourceItemFinal.getMode());
                moveImageView.setVisibility(View.VISIBLE);
            } 
            if (sourceItemFinal.getMode().equalsIgnoreCase("reorderTarget")) {
                moveImageView.setTag(R.id.key_identifier, sourceItemFinal.getIdentifier());
                moveImageView.setTag(R.id.key_mode, sourceItemFinal.getMode());
                moveImageView.setVisibility(View.GONE);
            }
        } else {
            // Without a mode the mode tag is cleared and the mark hidden, so a recycled row does
            // not keep a reorder mode.
            moveImageView.setTag(R.id.key_identifier, sourceItemFinal.getIdentifier());
            moveImageView.setTag(R.id.key_mode,null);
            moveImageView.setVisibility(View.GONE);
        }
    }

}
