/*
 * Abstract RelativeLayout base for item views that show price data. Each constructor runs init,
 * which loads the price prefix and no-value strings and gets the inflater. It then calls the
 * subclass's inflateLayout and initializeWidget in that order. Subclasses fill their widgets in
 * setData and send text through setShowString.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * 自定义View基类<br>
 * 描述：它包括了以下内容:<br>
 * >加载各自的布局<br>
 * >初始化控件<br>
 * >初始化数据<br>
 * 
 */
public abstract class BaseItemView extends RelativeLayout {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected String mPriceStart = null;
	protected String mNoValue = null;

	public BaseItemView(Context context) {
		super(context);
		init(context);
	}

	public BaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		mPriceStart = mContext.getString(R.string.price_start);
		mNoValue = mContext.getString(R.string.price_no_value);

		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must exist before initializeWidget looks up child views. Both hooks run
		// inside the superclass constructor, before the subclass's own field initializers run, so
		// subclasses must not depend on those fields here.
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
	 * 把字符串的数据显示在指定的TextView控件上 <br>具体逻辑如下:<br>
	 * 1,若value是空值，显示无值提示；若isPrice为真，则显示空串<br>
	 * 2，若isPrice为真，则加上价格前缀，直接显示<br>
	 * 3，其它方式把该值当成html格式字串，然后转化成相应的文本
	 * 
	 * @param target
	 *            目标控件
	 * @param value
	 *            字串
	 * @param isPrice
	 *            是否为价格，是则做特定处理
	 */
	protected void setShowString(TextView target, String value, boolean isPrice) {
		// An empty or null price shows an empty string, while any other empty value shows the
		// no-value text.
		if (TextUtils.isEmpty(value)) {
			target.setText(mNoValue);
			if (isPrice) {
				target.setText("");
			}
		} else {
			if (isPrice) {
				// A price value such as "299" is shown with the localized price prefix in front of
				// it.
				target.setText(mPriceStart + value);
			} else {
				// Non-price values are parsed as HTML, so any markup in them is rendered as styled
				// text rather than shown literally.
				target.setText(Html.fromHtml(value));
			}
		}
	}
}
