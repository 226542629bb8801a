/*
 * Builds and binds a rating-bar row widget: buildWidgetView inflates the score layout, and
 * fillWidgetView, run on each bind of that view, sets the bar to the item's default and sends the
 * bar's integer progress as a score action whenever the rating changes.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class ScoreBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public View buildWidgetView(final SourceItem item, Context ctx,
			IActionProvider actionProvider) {
		
		LayoutInflater inflater = LayoutInflater.from(ctx);
        View scoreWidget = inflater.inflate(R.layout.score_widget, null);
        
        return scoreWidget;
	}

	@Override
	public View fillWidgetView(final SourceItem item, View viewToFill,
			ListView listView, Context ctx,
			final IActionProvider actionProviderFinal) {
		
        RatingBar rating = (RatingBar)viewToFill.findViewById(R.id.scoreBar);
        // Detaching the old listener first keeps setRating below from sending a score action
        // through the listener of a previous binding.
        rating.setOnRatingBarChangeListener(null);
        rating.setRating(item.getDefault());
        
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// The progress is sent rather than the float rating, so the query value is always
				// an integer.
				Integer tmpRating = ratingBar.getProgress();
				String action = "action?score=" + tmpRating.toString();
				actionProviderFinal.sendAction(action);
			}
		});
        
        // With a null title the text is left untouched, so a reused view keeps the title from its
        // earlier binding.
        if (item.getTitle() != null) {
            TextView scoreTitle = (TextView)viewToFill.findViewById(R.id.scoreTitle);
            scoreTitle.setText(item.getTitle());
        }
        
        return viewToFill;
	}

}
