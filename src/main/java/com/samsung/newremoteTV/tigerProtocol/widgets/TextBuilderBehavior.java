/*
 * Shows a plain text widget: buildWidgetView inflates the text layout and fillWidgetView puts the
 * item's title and description into it.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class TextBuilderBehavior implements WidgetBuilderBehavior {

    @Override
    public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {

        return LayoutInflater.from(context).inflate(R.layout.text_widget, null);
    }

    @Override
    public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, IActionProvider actionProvider) {

        TextView textView;

        textView = (TextView) convertView.findViewById(R.id.textWidgetTitle);
        // A missing title hides its view, so it takes no space.
        if (sourceItem.getTitle() != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(sourceItem.getTitle());
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = (TextView) convertView.findViewById(R.id.textWidgetDescription);
        // A null description leaves whatever text the view already holds.
        if (sourceItem.getDescription() != null) {
            textView.setText(sourceItem.getDescription());
        }


        return convertView;
    }
}
