package com.samsung.newremoteTV.tigerProtocol;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.newremoteTV.tigerProtocol.widgets.WidgetBuilder;

import java.util.ArrayList;

/**
 * Adapter of the source items list. Every source item is one row, except a table,
 * which gives one row per table row. The rows are built and filled by the WidgetBuilder.
 */
public class SourceItemsAdapter extends BaseAdapter {

	/**
	 * Told when the data shown by the rows has changed (e.g. an image has been downloaded)
	 */
	public interface AdapterNotifier {
		void onDataChanged();
	}

	private static final String TABLE = "table";

	// view types 1..21 are the widget types of SourceItem.getItemType(),
	// the view types of the tables follow them
	private static final int WIDGET_VIEW_TYPE_COUNT = 22;

	private WidgetBuilder _widgetBuilder;
	private ArrayList<SourceItem> _rowItems = new ArrayList<SourceItem>();
	private ArrayList<Integer> _rowIndexes = new ArrayList<Integer>();
	private ArrayList<Integer> _rowViewTypes = new ArrayList<Integer>();
	private int _viewTypeCount;

	public SourceItemsAdapter(ArrayList<SourceItem> sourceItems, WidgetBuilder widgetBuilder) {
		this._widgetBuilder = widgetBuilder;
		setSourceItems(sourceItems);
	}

	/**
	 * Shows new source items. The view types must stay the same as long as the adapter
	 * is set to its list, so the new items have to be equivalent to the shown ones.
	 */
	public void setSourceItems(ArrayList<SourceItem> sourceItems) {
		_rowItems.clear();
		_rowIndexes.clear();
		_rowViewTypes.clear();
		_viewTypeCount = WIDGET_VIEW_TYPE_COUNT;
		for (SourceItem item : sourceItems) {
			if (TABLE.equalsIgnoreCase(item.getType())) {
				// a table with a head has one view type for the head and one for the rows
				int rows = item.getViewCount();
				for (int i = 0; i < rows; i++) {
					_rowItems.add(item);
					_rowIndexes.add(i);
					_rowViewTypes.add(_viewTypeCount + ((item.getViewTypeCount() == 2 && i > 0) ? 1 : 0));
				}
				_viewTypeCount += item.getViewTypeCount();
			} else if (item.getItemType() != -1) {
				_rowItems.add(item);
				_rowIndexes.add(0);
				_rowViewTypes.add(item.getItemType());
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * @return the first row of the source item, or -1 if it is not shown
	 */
	public int getPosition(SourceItem item) {
		return _rowItems.indexOf(item);
	}

	@Override
	public int getCount() {
		return _rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return _rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return _viewTypeCount;
	}

	@Override
	public int getItemViewType(int position) {
		return _rowViewTypes.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SourceItem item = _rowItems.get(position);
		_widgetBuilder.set_builderBehavior(_widgetBuilder.getBuilderBehavior(item.getType(), _rowIndexes.get(position)));
		if (convertView == null) {
			convertView = _widgetBuilder.buildView(item);
		}
		return _widgetBuilder.fillView(item, convertView, (ListView) parent);
	}
}
