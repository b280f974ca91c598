/*
 * Shows one name-and-value row of the parameter comparison list from a ProductDetailsItem.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductDetailsItem;

/**
 * 标题：PriceProductParamChildItem.java 描述：参数列表对比页子items
 */
public class PriceProductParamChildItem extends BaseItemView {
	private TextView title;
	private TextView content;

	public PriceProductParamChildItem(Context context) {
		super(context);
	}

	public PriceProductParamChildItem(Context context, AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_product_param_list_child_item, null));
		// The child views are looked up right after the layout is added, so title and content are
		// set as soon as inflation finishes.
		initializeWidget();
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.child_title);
		content = findViewById(R.id.child_content);
	}

	@Override
	public void setData(Object object) {
		// Null leaves the row unchanged; any type other than ProductDetailsItem throws
		// ClassCastException.
		if(object == null){
			return;
		}
		ProductDetailsItem mProductDetailsItem = (ProductDetailsItem)object;
		title.setText(mProductDetailsItem.getName());	
		setShowString(content, mProductDetailsItem.getValue(), false);
	}

}
