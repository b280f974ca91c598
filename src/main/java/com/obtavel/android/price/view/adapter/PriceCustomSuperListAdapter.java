/*
 * Adapter that shows each SuperClass item in a new PriceCostomSuperListItemView and passes it the
 * item on every bind; position, highlight and choice state are not used.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavel.android.price.SuperClass;
import com.obtavel.android.price.view.PriceCostomSuperListItemView;

import java.util.List;

public class PriceCustomSuperListAdapter extends MainAdapter<SuperClass> {

	private Context mContext;

	public PriceCustomSuperListAdapter(Context context, List<SuperClass> objects) {
		super(context, objects);
		mContext = context;
	}

	@Override
	public void bindView(View view, Context context, int position,
			SuperClass item, boolean isHighlight) {
		PriceCostomSuperListItemView v = (PriceCostomSuperListItemView) view;
		v.setData(item);
	}

	@Override
	public View newView(View convertView, SuperClass item) {
		return new PriceCostomSuperListItemView(mContext);
	}

}
