/*
 * Adapter for FilterMoreRigth items shown as PriceProductDetailNormalParamItemView rows, each
 * bound with the item and its position.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obtavel.android.checkprice.model.FilterMoreRigth;
import com.obtavel.android.price.view.PriceProductDetailNormalParamItemView;

import java.util.List;

public class PriceProductNormalParamAdapter extends
		MainAdapter<FilterMoreRigth> {

	private Context mContext;

	public PriceProductNormalParamAdapter(Context context,
			List<FilterMoreRigth> objects) {
		super(context, objects);
		mContext = context;
	}

	/**
	 * Java picks this overload for FragmentActivity arguments; it has the same effect as the
	 * Context constructor.
	 */
	public PriceProductNormalParamAdapter(FragmentActivity context,
			List<FilterMoreRigth> objects) {
		super(context, objects);
		mContext = context;
	}

	@Override
	public void bindView(View view, Context context, int position,
			FilterMoreRigth item, boolean isHighlight) {
		PriceProductDetailNormalParamItemView v = (PriceProductDetailNormalParamItemView) view;
		v.setData(item, position);
	}

	@Override
	public View newView(View convertView, FilterMoreRigth item) {

		return new PriceProductDetailNormalParamItemView(mContext);
	}

}
