/*
 * Adapter that shows each ManuClass item in a new PriceProductManuListItemView and passes it the
 * item on every bind; position and highlight are not used.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavel.android.checkprice.model.ManuClass;
import com.obtavel.android.price.view.PriceProductManuListItemView;

import java.util.List;

public class PriceProductManuListAdapter extends MainAdapter<ManuClass> {

	private Context mContext;

	public PriceProductManuListAdapter(Context context,
			List<ManuClass> objects) {
		super(context, objects);
		mContext = context;
	}

	@Override
	public void bindView(View view, Context context, int position,
			ManuClass item, boolean isHighlight) {
		PriceProductManuListItemView v = (PriceProductManuListItemView) view;
		v.setData(item);
	}

	@Override
	public View newView(View convertView, ManuClass item) {
		return new PriceProductManuListItemView(mContext);
	}

}
