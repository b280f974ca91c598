/*
 * Supplies rows for the right column of a filter popup. The backing list can be swapped at any
 * time through setResourse, which also redraws the list. Each row shows the entry's key; a checked
 * entry gets a different text color and a visible check mark. Inflated rows are reused through a
 * holder kept in the row tag.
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
import com.obtavel.android.checkprice.model.FilterMoreRigth;

import java.util.List;

public class FilterMoreRigthAdapter extends BaseAdapter {
	private List<FilterMoreRigth> moreRightList;
	private LayoutInflater inflater;
	private Context mContext;

	public FilterMoreRigthAdapter(List<FilterMoreRigth> moreRightList,
			Context context) {
		inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.moreRightList = moreRightList;
		mContext = context;
	}

	/**
	 * 更改右侧页面的内容
	 * 
	 */
	public void setResourse(List<FilterMoreRigth> moreRigths) {
		// Stores the given reference without copying it. notifyDataSetChanged makes the list view
		// query getCount and getView again. A null list is allowed and shows zero rows.
		this.moreRightList = moreRigths;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return moreRightList == null ? 0 : moreRightList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the entry, as the left adapter also does.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreRightHolder viewHolder = null;
		// On the first use of a row it is inflated and its child views are cached in the holder.
		// Recycled rows fetch that holder back from the tag.
		if (convertView == null) {
			viewHolder = new MoreRightHolder();
			convertView = inflater.inflate(R.layout.price_pop_textview_right,
					null);
			viewHolder.button = (TextView) convertView
					.findViewById(R.id.filter_view);
			viewHolder.line = convertView.findViewById(R.id.line);
			viewHolder.checked = (ImageView) convertView
					.findViewById(R.id.checked);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MoreRightHolder) convertView.getTag();
		}

		FilterMoreRigth filterClass = moreRightList.get(position);

		viewHolder.button.setText(filterClass.getKey());
		viewHolder.line.setVisibility(View.VISIBLE);
		// 判断右侧是否被选中
		if (!filterClass.isChecked()) {
			viewHolder.button.setTextColor(mContext.getResources().getColor(
					R.color.productparamcolor));
			viewHolder.checked.setVisibility(View.GONE);
		} else {
			viewHolder.button.setTextColor(mContext.getResources().getColor(
					R.color.text_color_4));
			viewHolder.checked.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class MoreRightHolder {
		TextView button;
		TextView line;
		ImageView checked;
	}
}
