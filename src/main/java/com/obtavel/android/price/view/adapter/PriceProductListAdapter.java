/*
 * Product list adapter that shows ProductPlain items and asks for more: binding the last row sends
 * empty message 0 to the handler while isHaveNextpage is true.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.price.view.PriceProductListItemView;

import java.util.List;

public class PriceProductListAdapter extends MainAdapter<ProductPlain> {

	private Context mContext;
	/**
	 * Stays null with the two-argument constructor, which turns off the next-page request.
	 */
	private Handler mHandler;
	public boolean isHaveNextpage = true;

	public PriceProductListAdapter(Context context, List<ProductPlain> objects) {
		super(context, objects);
		mContext = context;
	}

	public PriceProductListAdapter(Context context, List<ProductPlain> objects,
			Handler handler) {
		super(context, objects);
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void bindView(View view, Context context, int position,
			ProductPlain item, boolean isHighlight) {
		PriceProductListItemView v = (PriceProductListItemView) view;
		v.setData(item);

		// Fires on each bind of the last row, so scrolling it back into view sends message 0 again
		// while isHaveNextpage stays true.
		if (position == getCount() - 1 && isHaveNextpage&& mHandler != null) {
			mHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public View newView(View convertView, ProductPlain item) {
		return new PriceProductListItemView(mContext);
	}

}
