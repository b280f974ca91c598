/*
 * Shows one key/value row of a product's normal parameters from a FilterMoreRigth item. The name
 * is shown with a full-width colon appended, and the value sits beside it. Binding goes through
 * setData(Object, int), where the int chooses the row background.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterMoreRigth;

/**
 * 产品详情中的常规参数条目视图
 */

public class PriceProductDetailNormalParamItemView extends BaseItemView {

	// 参数名
	private TextView title;

	// 参数值
	private TextView content;

	private RelativeLayout relative;

	public PriceProductDetailNormalParamItemView(Context context) {
		super(context);
	}

	public PriceProductDetailNormalParamItemView(Context context,
			AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {

		addView(mInflater.inflate(
				R.layout.price_product_detail_normalparam_item, null));

	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.normal_param_item_key);
		content = findViewById(R.id.normal_param_item_content);
		relative = findViewById(R.id.relative);
	}

	@Override
	public void setData(Object object) {

	}

	public void setData(Object object, int num) {
		// Row 0 uses the listview1 drawable and every other row uses the plain one; this runs even
		// for a null item.
		if (num == 0) {
			relative
					.setBackgroundResource(R.drawable.price_product_main_activity_listview1);
		} else {
			relative
					.setBackgroundResource(R.drawable.price_product_main_activity_listview);
		}

		if (object != null) {
			FilterMoreRigth mFilterClass = (FilterMoreRigth) object;

			// A name of "Colour" is shown as "Colour：", with the full-width colon.
			title.setText(mFilterClass.getName() + "：");
			setShowString(content, mFilterClass.getVal(), false);
		}
	}

}
