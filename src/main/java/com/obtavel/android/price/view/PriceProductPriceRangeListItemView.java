/*
 * Binds one price-range row with a checkbox to a PriceRangeRadioButtonClass and keeps that
 * object's checked flag in step with the box when it is clicked. Unchecking a row also unchecks
 * the shared "all prices" box passed to the constructor.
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
import com.obtavel.android.price.PriceRangeRadioButtonClass;

public class PriceProductPriceRangeListItemView extends BaseItemView implements View.OnClickListener{

	private TextView title;  //价格区间条目
	private CheckBox checkBox;
	private  CheckBox allpriceselect;
	public PriceProductPriceRangeListItemView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor stores allpriceselect, and onClick reads it whenever the box ends up
	 * unchecked.
	 */
	public PriceProductPriceRangeListItemView(Context context,CheckBox allpriceselect) {
		super(context);
		this.allpriceselect=allpriceselect;
	}
	
	public PriceProductPriceRangeListItemView(Context context, AttributeSet attrs) {
		super(context);
	}
	
	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_productlist_pricerange_list_item_view, null));
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.title);
		checkBox = findViewById(R.id.checkbox);

	}
	private PriceRangeRadioButtonClass pricerange;
	@Override
	public void setData(Object object) {
		if (object != null) {		
		pricerange = (PriceRangeRadioButtonClass)object;
			// The title shows getItemid; title and checked state change only when that value is
			// non-empty.
			if (!TextUtils.isEmpty(pricerange.getItemid())) {
				title.setText(pricerange.getItemid());
				checkBox.setChecked(pricerange.isChecked());
			}
		}
	}

	/**
	 * 点击后同步复选框状态，取消选中时同时取消“全部价格”
	 */
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Needs setData to have run first, because pricerange is set there.
		pricerange.setChecked(checkBox.isChecked());
		if(!checkBox.isChecked()){
			allpriceselect.setChecked(false);
		}
	
	}
	

}
