package com.obtavel.android.ui.produ;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over any data items: each row inflates one layout, and for every given view id the
 * ViewBinder is handed that view and the row's item to fill it.
 */
public class GeneralAdapter extends BaseAdapter {

	/** Fills one view of a row from the row's item. */
	public interface ViewBinder {
		boolean setViewValue(View view, Object data, String textRepresentation, int position);
	}

	private final LayoutInflater inflater;
	private final List<Object> data;
	private final int resource;
	private final int[] to;
	private ViewBinder viewBinder;

	@SuppressWarnings("unchecked")
	public GeneralAdapter(Context context, List<?> data, int resource, int[] to) {
		this.inflater = LayoutInflater.from(context);
		this.data = (List<Object>) data;
		this.resource = resource;
		this.to = to;
	}

	public void setViewBinder(ViewBinder viewBinder) {
		this.viewBinder = viewBinder;
	}

	/** Appends the next page's items to the list the adapter was given. */
	public void add(List<?> items) {
		data.addAll(items);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : inflater.inflate(resource, parent, false);
		Object item = data.get(position);
		for (int id : to) {
			View view = row.findViewById(id);
			if (view != null && viewBinder != null) {
				viewBinder.setViewValue(view, item, String.valueOf(item), position);
			}
		}
		return row;
	}
}
