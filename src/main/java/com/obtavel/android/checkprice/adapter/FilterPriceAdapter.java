/*
 * Turns a list of price ranges into rows of a single text view. Each row shows the range's price
 * value, in a highlight color when the range is checked.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterPrice;
import com.obtavel.android.util.DensityUtil;

import java.util.List;

public class FilterPriceAdapter extends BaseAdapter {
	private List<FilterPrice> list;
	private LayoutInflater inflater;
	private DensityUtil densityUtil;
	private Context mContext;
	public FilterPriceAdapter(List<FilterPrice> list, Context context) {
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.list = list;
		densityUtil = new DensityUtil(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		// Unlike the two filter column adapters, there is no null check here, so the list passed
		// in must never be null.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No holder is used, so filter_view is looked up again on every call, even when the list
		// view supplies a recycled row.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.price_pop_textview, null);
		}
		TextView button = ((TextView) convertView.findViewById(R.id.filter_view));
		FilterPrice priceRange = list.get(position);
		button.setText(priceRange.getPriceValue());

		// The color is set in both branches, because a recycled row would otherwise keep the
		// previous range's color.
		if (!priceRange.isCheck()) {
			button.setTextColor(mContext.getResources().getColor(R.color.productparamcolor));
		} else {
			button.setTextColor(mContext.getResources().getColor(R.color.text_color_4));
		}
		return convertView;
	}
}
