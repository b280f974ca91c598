/*
 * Shows one left-hand filter category row, displaying the key of a FilterMoreLeft item in its
 * single title view.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterMoreLeft;

/**
 * 产品筛选左侧列表条目视图
 */

public class PricePorductFilterLeftListItemView extends BaseItemView {

	private TextView title;

	public PricePorductFilterLeftListItemView(Context context) {
		super(context);
	}

	public PricePorductFilterLeftListItemView(Context context,
			AttributeSet attrs) {
		super(context);
		mContext = context;
	}

	@Override
	protected void inflateLayout() {
		// Uses the inflater inherited from BaseItemView to attach the row layout.
		addView(mInflater.inflate(
				R.layout.price_product_filters_leftlist_item_view, null));
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.filter_left_listitem_title);
	}

	@Override
	public void setData(Object object) {
		// A null item leaves the title as it was, so a recycled row may keep earlier text.
		if (object != null) {
			FilterMoreLeft mFilterObject = (FilterMoreLeft) object;
			setShowString(title, mFilterObject.getKey(), false);
		}
	}
}
