/*
 * Right-hand filter list adapter that wraps each FilterMoreRigth item in a new
 * PriceProductFilterRightListItemView and passes it the item on every bind, ignoring the position
 * and highlight flag.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavel.android.checkprice.model.FilterMoreRigth;
import com.obtavel.android.price.view.PriceProductFilterRightListItemView;

import java.util.List;

public class PriceProductFilterRightListAdapter extends
		MainAdapter<FilterMoreRigth> {

	private Context mContext;

	public PriceProductFilterRightListAdapter(Context context,
			List<FilterMoreRigth> objects) {
		super(context, objects);
		mContext = context;
	}

	@Override
	public void bindView(View view, Context context, int position,
			FilterMoreRigth item, boolean isHighlight) {
		PriceProductFilterRightListItemView v = (PriceProductFilterRightListItemView) view;
		v.setData(item);
	}

	@Override
	public View newView(View convertView, FilterMoreRigth item) {
		return new PriceProductFilterRightListItemView(mContext);
	}

}
