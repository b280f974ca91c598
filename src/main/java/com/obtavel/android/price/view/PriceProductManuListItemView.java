/*
 * Binds one brand row from a ManuClass (its name, checkbox state and hot badge) and writes the
 * checkbox state back to that same object on click. setData must run before onClick, because
 * onClick writes through the ManuClass kept from the last setData.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ManuClass;

/** 
 * 标题：PriceProductManuListItemView.java 
 * 描述：选择品牌Activity-->listview--itemview
 */
public class PriceProductManuListItemView extends BaseItemView implements View.OnClickListener {
	private TextView title;  //品牌条目
	private ImageView ivHot;  //hot标签
	private CheckBox checkBox;
	
	public PriceProductManuListItemView(Context context) {
		super(context);
	}

	public PriceProductManuListItemView(Context context, AttributeSet attrs) {
		super(context);
	}
	
	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_productlist_manu_list_item_view, null));
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.title);
		ivHot = findViewById(R.id.iv_hot);
		checkBox = findViewById(R.id.checkbox);

	}
	
	/**
	 * Brand from the last setData; onClick changes this object itself, so any holder of the same
	 * ManuClass sees the new checked state.
	 */
	private ManuClass mCurrentManuClass;
	@Override
	public void setData(Object object) {
		if (object != null) {		
			mCurrentManuClass = (ManuClass)object;
			// Name and checked state are applied only for a non-empty name, otherwise both keep
			// their previous values; the hot badge is updated either way.
			if (!TextUtils.isEmpty(mCurrentManuClass.getName())) {
				title.setText(mCurrentManuClass.getName());
				checkBox.setChecked(mCurrentManuClass.isChecked());
			}
			if(mCurrentManuClass.isHot()){		  		
		  		ivHot.setVisibility(View.VISIBLE);
		  	}else{
		  		ivHot.setVisibility(View.GONE);
		  	}
		}
	}

	/**
	 * 点击后将复选框状态同步到品牌数据
	 */
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		mCurrentManuClass.setChecked(checkBox.isChecked());
	}
}
