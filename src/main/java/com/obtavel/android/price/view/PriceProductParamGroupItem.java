/*
 * Shows a group heading of the parameter comparison list, taken from the name of a QuotationItem.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.QuotationItem;

/**
 * 标题：PriceProductParamGroupItem.java 描述：参数列表对比页父items
 */
public class PriceProductParamGroupItem extends BaseItemView {
	private TextView title;
	public PriceProductParamGroupItem(Context context) {
		super(context);
	}

	public PriceProductParamGroupItem(Context context, AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_product_param_list_group_item, null));
	}
	
	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.group_title);
	}

	@Override
	public void setData(Object object) {
		// Null leaves the heading as it was; the name goes through setShowString, as the child
		// rows' values do.
		if (object != null) {
			QuotationItem mQuotationItem = (QuotationItem)object;			
			setShowString(title, mQuotationItem.getName(), false);
		}
	}


}
