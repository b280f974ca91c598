/*
 * Abstract row view that prepares shared strings and a layout inflater, then has each subclass add
 * and look up its own widgets. Every constructor runs init, which calls inflateLayout before
 * initializeWidget so lookups find the added views. Subclasses then bind data through setData.
 */
package com.obtavel.android.checkprice.model;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * 产品参数适配器内易抽取类 提取一些公用参数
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
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// These hooks run inside the superclass constructor, before any subclass field
		// initializers, so a subclass field given an initializer would be reset after them.
		inflateLayout();
		initializeWidget();
	}

	abstract void inflateLayout();

	abstract void initializeWidget();

    public abstract void setData(Object data);

	protected void setShowString(TextView view, String attr, boolean isPrice) {
		// Null or empty text shows the no-value string, but a price shows blank. Otherwise a price
		// is prefixed, so 1799 becomes mPriceStart plus 1799, and other text is parsed as HTML.
		if (TextUtils.isEmpty(attr)) {
			view.setText(mNoValue);
			if (isPrice) {
				view.setText("");
			}
		} else {
			if (isPrice) {
				view.setText(mPriceStart + attr);
			} else {
				view.setText(Html.fromHtml(attr));
			}
		}
	}
}
