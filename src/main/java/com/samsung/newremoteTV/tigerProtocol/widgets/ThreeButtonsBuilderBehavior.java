/*
 * Shows a row of three buttons. buildWidgetView inflates the layout, and fillWidgetView gives each
 * button a title and a URL tag from the item's parallel title and URL lists, sending the tag as an
 * action on click.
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

public class ThreeButtonsBuilderBehavior implements WidgetBuilderBehavior {

    @Override
    public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {

        return LayoutInflater.from(context).inflate(R.layout.three_buttons_widget, null);
    }

    @Override
    public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProviderFinal) {

        // The title count drives the loop, so there must be no more than three titles and at least
        // as many URLs as titles; buttons past the count keep their earlier text, tag and
        // listener.
        int len = sourceItem.get_multiTitles().size();

        final Button[] buttons = new Button[3];

        buttons[0] = (Button) convertView.findViewById(R.id.leftOfThreeButton);
        buttons[1] = (Button) convertView.findViewById(R.id.centerOfThreeButton);
        buttons[2] = (Button) convertView.findViewById(R.id.rightOfThreeButton);

        for (int i = 0; i < len; i++) {
            buttons[i].setText((CharSequence) sourceItem.get_multiTitles().get(i));
            buttons[i].setTag(sourceItem.get_multiUrls().get(i));
            buttons[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String action = (String) v.getTag();
                    // A button whose URL entry is null does nothing when clicked.
                    if (action != null) {
                        actionProviderFinal.sendAction(action);
                    }
                }
            });
        }

        return convertView;
    }
}
