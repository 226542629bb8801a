/*
 * Builds a full-width, bold, white TextView on a group background as a section header row.
 * fillWidgetView only sets the item's title as its text.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class GroupBuilderBehavior implements WidgetBuilderBehavior {

    //force a textview as a group type.
    @Override
    public View buildWidgetView(SourceItem sourceItem,Context context,IActionProvider actionProvider) {

        TextView txView = new TextView(context);
        // AbsListView params are used because this view is returned directly as a list row: it
        // takes full width and a height that follows the text.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
        txView.setLayoutParams(layoutParams);

        //set text view params
        ((TextView)txView).setTextColor(Color.WHITE);
        ((TextView)txView).setTypeface(null,Typeface.BOLD);
        txView.setBackgroundResource(R.drawable.group_background);
        ((TextView)txView).setEllipsize(TextUtils.TruncateAt.END);

        return txView;
    }

    /**
     * Assumes rowView came from buildWidgetView, since it is cast to TextView.
     */
    @Override
    public View fillWidgetView(SourceItem sourceItem, View rowView, ListView parent, Context context,IActionProvider actionProviderFinal) {

        //set group text
        ((TextView)rowView).setText(sourceItem.getTitle());
        return rowView;
    }



}
