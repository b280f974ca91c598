/*
 * LinearLayout counterpart of the relative-layout base, with the same construction order: init
 * loads the prefix and no-value strings, then calls the subclass's inflateLayout before
 * initializeWidget. Its setShowString treats empty values the same whether or not they are prices,
 * and shows other values as plain text.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;

public abstract class BaseItemViewLinear extends LinearLayout {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected String mPriceStart = null;
	protected String mNoValue = null;

	public BaseItemViewLinear(Context context) {
		super(context);
		init(context);
	}

	public BaseItemViewLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseItemViewLinear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化变量
	 * @param context
	 */
	private void init(Context context) {
		// Runs from every constructor, and therefore before any field initializers the subclass
		// declares.
		mContext = context;
		mPriceStart = mContext.getString(R.string.price_start);
		mNoValue = mContext.getString(R.string.price_no_value);

		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflateLayout();
		initializeWidget();
	}

	/**
	 * 加载布局
	 */
	abstract void inflateLayout();

	/**
	 * 初始化控件
	 */
	abstract void initializeWidget();

	/**
	 * 设定数据
	 * 
	 * @param obj
	 */
	public abstract void setData(Object obj);

	/**
	 * 把字符串的数据显示在指定的TextView控件上
	 * @param target 目标控件
	 * @param value 字串
	 * @param isPrice 是否为价格，是则做特定处理
	 */
	protected void setShowString(TextView target, String value, boolean isPrice) {
		// An empty price also shows the no-value text here, not a blank.
		if (TextUtils.isEmpty(value)) {
			target.setText(mNoValue);
		} else {
			if (isPrice) {
				target.setText(mPriceStart + value);
			} else {
				// The value is set as plain text, so any markup in it is shown literally.
				target.setText(value);
			}
		}
	}
}
