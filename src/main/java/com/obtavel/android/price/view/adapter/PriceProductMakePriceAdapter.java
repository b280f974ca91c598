/*
 * Adapter that shows MakePrice items in PriceProductDetailMakePriceItemView rows, passing each row
 * the item, its position and the staticstics value fixed at construction.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obtavel.android.price.MakePrice;
import com.obtavel.android.price.view.PriceProductDetailMakePriceItemView;

import java.util.List;

public class PriceProductMakePriceAdapter extends MainAdapter<MakePrice> {

	private Context mContext;
	/**
	 * Left at 0 when the two-argument constructor is used.
	 */
	private int staticstics;

	public PriceProductMakePriceAdapter(Context context,
			List<MakePrice> objects) {
		super(context, objects);
		mContext = context;
	}

	/**
	 * Java picks this overload over the Context one for FragmentActivity arguments; both store the
	 * same fields.
	 */
	public PriceProductMakePriceAdapter(FragmentActivity context,
			List<MakePrice> objects, int staticstics) {
		super(context, objects);
		mContext = context;
		this.staticstics = staticstics;

	}

	public PriceProductMakePriceAdapter(Context context,
			List<MakePrice> objects, int staticstics) {
		super(context, objects);
		mContext = context;
		this.staticstics = staticstics;
	}

	@Override
	public void bindView(View view, Context context, int position,
			MakePrice item, boolean isHighlight) {
		PriceProductDetailMakePriceItemView v = (PriceProductDetailMakePriceItemView) view;
		v.setData(item, position, staticstics);
	}

	@Override
	public View newView(View convertView, MakePrice item) {
		return new PriceProductDetailMakePriceItemView(mContext);
	}

}
