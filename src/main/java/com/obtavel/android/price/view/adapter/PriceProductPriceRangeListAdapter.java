/*
 * Price range list adapter for PriceRangeRadioButtonClass items. Every row view is built with the
 * same allpriceselect check box given to the constructor, and each bind passes only the item.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obtavel.android.price.PriceRangeRadioButtonClass;
import com.obtavel.android.price.view.PriceProductPriceRangeListItemView;

import java.util.List;

public class PriceProductPriceRangeListAdapter extends
		MainAdapter<PriceRangeRadioButtonClass> {

	private Context mContext;
	/**
	 * One check box shared by all rows, handed to each row view when newView creates it.
	 */
	private CheckBox allpriceselect;

	public PriceProductPriceRangeListAdapter(Context context,
			List<PriceRangeRadioButtonClass> objects, CheckBox allpriceselect) {
		super(context, objects);
		mContext = context;
		this.allpriceselect = allpriceselect;
	}

	@Override
	public void bindView(View view, Context context, int position,
			PriceRangeRadioButtonClass item, boolean isHighlight) {
		PriceProductPriceRangeListItemView v = (PriceProductPriceRangeListItemView) view;
		v.setData(item);
	}

	@Override
	public View newView(View convertView, PriceRangeRadioButtonClass item) {
		return new PriceProductPriceRangeListItemView(mContext, allpriceselect);
	}

}
