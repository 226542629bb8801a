/*
 * Binds a SourceItem onto a picture_widget view: the title text, an image downloaded from the
 * item's image value, and an optional click action on the image that sends the onClick string
 * through the IActionProvider.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

public class PictureBuilderBehavior  implements WidgetBuilderBehavior {

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {

		View convertView = LayoutInflater.from(context).inflate(R.layout.picture_widget, null);

		return convertView;
	}

	@Override
	public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProvider) {

		final IActionProvider actionProviderFinal = actionProvider;
		if (sourceItem.getTitle()!=null){
			TextView topText = (TextView)convertView.findViewById(R.id.pictureTextTitle);
			topText.setText(sourceItem.getTitle()); 
		}

		ImageView imageView = (ImageView)convertView.findViewById(R.id.pictureImage);
		// The download is skipped for a null or empty image, which leaves whatever picture the
		// view already shows.
		if (sourceItem.getImage() != null && !sourceItem.getImage().isEmpty()){
			ImageFromWeb image = ImageFromWeb.getInstance();
			image.downloadBitmap(sourceItem.getImage(), imageView,actionProvider);
		}

		// The action string is kept as the image's tag and read back at click time.
		if (sourceItem.getOnClick()!=null){
			imageView.setTag(sourceItem.getOnClick());
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String)v.getTag());

				}
			});
		} else {
			// Clearing the tag and listener stops a reused view from sending a previous item's
			// action.
			imageView.setTag(null);
			imageView.setOnClickListener(null);
		}

		return convertView;
	}
}
