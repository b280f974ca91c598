/*
 * Footer for the product list whose only behaviour is showing or hiding an inner block of its
 * inflated layout.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.obtavel.android.R;

/**
 * 产品列表底部视图
 */
public class PriceProductListFooterView extends BaseItemViewLinear {

	private RelativeLayout dialogView;

	public PriceProductListFooterView(Context context) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(R.layout.price_product_list_footer, null));
	}

	@Override
	protected void initializeWidget() {
		dialogView = findViewById(R.id.price_porduct_footer_dialog);
	}

	@Override
	public void setData(Object object) {

	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it directly
	 * to that block.
	 */
	public void setFooterViewVisiable(int v) {

		dialogView.setVisibility(v);
	}
}
