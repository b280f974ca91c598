/*
 * Feeds the left column of a filter popup into a list view, one row per entry, reusing inflated
 * rows through a holder stored in each row's tag. Each row shows the entry's key. A checked entry
 * gets a white background, a different text color and a hidden hLine. A marker image shows
 * whenever the entry's child check flag is set.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterMoreLeft;

import java.util.List;

public class FilterMoreLeftAdapter extends BaseAdapter {
	private List<FilterMoreLeft> moreLeftList;
	private LayoutInflater inflater;
	private Context mContext ;
	public FilterMoreLeftAdapter(List<FilterMoreLeft> moreLeftList , Context context) {
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.moreLeftList = moreLeftList;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the adapter can be built before data arrives. getView
		// still reads the list directly, so it must be set by the time rows are drawn.
		return moreLeftList == null ? 0 : moreLeftList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry, so callers that need the entry must read it from
		// their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeftHolder holder;
		// Rows are inflated only when the list view offers none to recycle. The holder kept with
		// setTag lets recycled rows skip the findViewById lookups.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.price_pop_textview_left, null);

			holder = new LeftHolder();
			holder.button = ((TextView) convertView.findViewById(R.id.filter_view));
			holder.line = ((TextView) convertView.findViewById(R.id.line));
			holder.hLine = ((TextView) convertView.findViewById(R.id.h_line));
			holder.imageView = ((ImageView) convertView.findViewById(R.id.filter_select_img));
			convertView.setTag(holder);
		} else {
			holder = (LeftHolder) convertView.getTag();
		}
		holder.line.setVisibility(View.VISIBLE);
		FilterMoreLeft leftItem = moreLeftList.get(position);
		// Both branches set visibility, because a recycled row still carries the image state of
		// the entry it showed before.
		if (leftItem.isChildCheck()) {
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		// Background, text color and hLine visibility are all reset in each branch, so a recycled
		// row never keeps a stale highlight.
		if (leftItem.isCheck()) {
			holder.button.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.button.setTextColor(mContext.getResources().getColor(R.color.text_color_4));
			holder.hLine.setVisibility(View.GONE);
		} else {
			holder.button.setBackgroundColor(mContext.getResources().getColor(R.color.product_bg_day));
			holder.button.setTextColor(mContext.getResources().getColor(R.color.productparamcolor));
			holder.hLine.setVisibility(View.VISIBLE);
		}
		holder.button.setText(leftItem.getKey());
		return convertView;
	}

	class LeftHolder {
		TextView button;
		TextView line;
		TextView hLine;
		ImageView imageView;
	}
}
