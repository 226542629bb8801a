/*
 * Shows a pair of buttons whose tags hold the actions to send. buildWidgetView inflates the
 * layout, and fillWidgetView fills the left button from the item's title and onClick value and the
 * right one from its onTrue and onFalse values.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class TwoButtonsBuilderBehavior implements WidgetBuilderBehavior {

    @Override
    public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {

        return LayoutInflater.from(context).inflate(R.layout.two_buttons_widget, null);
    }

    @Override
    public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProviderFinal) {

        Button leftButton = (Button) convertView.findViewById(R.id.leftOfTwoButton);
        Button rightButton = (Button) convertView.findViewById(R.id.rightOfTwoButton);

        // A null title or onTrue leaves the button's existing text, but the tags are set either
        // way, so a null action replaces the old one.
        if (sourceItem.getTitle() != null) {
            leftButton.setText(sourceItem.getTitle());
        }
        leftButton.setTag(sourceItem.getOnClick());
        if (sourceItem.getOnTrue() != null) {
            rightButton.setText(sourceItem.getOnTrue());
        }
        rightButton.setTag(sourceItem.getOnFalse());

        // One listener serves both buttons and reads the action from whichever was clicked; a null
        // tag is ignored.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String action = (String) v.getTag();
                if (action != null) {
                    actionProviderFinal.sendAction(action);
                }
            }
        };

        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        return convertView;
    }
}
