package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.samsung.newremoteTV.ImageFromWeb;
import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * Widget builder strategy for a row of up to three album pictures: the multiTitles are the
 * picture references and a click on a picture sends the multiURL at the same position.
 */
public class AlbumBuilderBehavior implements WidgetBuilderBehavior {

	private static final int[] IMAGE_IDS = {R.id.albumImage1, R.id.albumImage2, R.id.albumImage3};

	@Override
	public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {

		return LayoutInflater.from(context).inflate(R.layout.album_widget, null);
	}

	@Override
	public View fillWidgetView(SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProviderFinal) {

		int len = sourceItem.get_multiTitles().size();

		for (int i = 0; i < IMAGE_IDS.length; i++) {
			ImageView imageView = (ImageView) convertView.findViewById(IMAGE_IDS[i]);
			if (i < len) {
				imageView.setVisibility(View.VISIBLE);
				ImageFromWeb image = ImageFromWeb.getInstance();
				image.downloadBitmap(sourceItem.get_multiTitles().get(i), imageView, actionProviderFinal);
				imageView.setTag(i < sourceItem.get_multiUrls().size() ? sourceItem.get_multiUrls().get(i) : null);
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String action = (String) v.getTag();
						if (action != null) {
							actionProviderFinal.sendAction(action);
						}
					}
				});
			} else {
				//keep the place of a missing picture so the others keep their width
				imageView.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
}
