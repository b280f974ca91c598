/*
 * Shows one right-hand filter option as a title and a checkbox bound to a FilterMoreRigth item.
 * When onClick runs, it writes the checkbox state back into that item. setData must be called
 * first, since onClick reads the bound item.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterMoreRigth;

/**
 * 产品筛选右侧列表条目视图
 */

public class PriceProductFilterRightListItemView extends BaseItemView implements View.OnClickListener{

	private TextView title;
	
	private CheckBox checkBox;

	private FilterMoreRigth mCurrentChildClass;

	public PriceProductFilterRightListItemView(Context context) {
		super(context);
	}

	public PriceProductFilterRightListItemView(Context context,
			AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_product_filters_rightlist_item_view, null));
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.filter_right_listitem_title);
		checkBox = findViewById(R.id.filter_right_listitem_checkbox);
	}

	@Override
	public void setData(Object object) {
		if (object != null) {
			mCurrentChildClass = (FilterMoreRigth) object;
			// Items with an empty key leave both the title and the checkbox as they were, so a
			// recycled row keeps its earlier state.
			if (!TextUtils.isEmpty(mCurrentChildClass.getKey())) {
			setShowString(title, mCurrentChildClass.getKey(), false);
			checkBox.setChecked(mCurrentChildClass.isChecked());
			}
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Copies the checkbox's current state into the model, so the item's checked flag follows
		// what the user sees.
		mCurrentChildClass.setChecked(checkBox.isChecked());
	}
}
