package com.obtavel.android.view.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 下拉加载LoadingView 接口
 * 
 * 
 */
public interface ILoadingLayout {
	/**
	 * 设置下拉加载的图标
	 * 
	 * @param imageDrawable
	 */
	public void setLoadingDrawable(Drawable imageDrawable);

	/**
	 * 下拉加载最后一行的显示文字 Set the Last Updated Text. This will be displayed
	 * under the main label. When set to null, the view will be hidden..
	 */
	public void setLastUpdatedLabel(CharSequence label);

	/**
	 * 下拉加载中的文字
	 */
	public void setPullLabel(CharSequence label);

	/**
	 * 下拉加载中的文字
	 */
	public void setRefreshingLabel(CharSequence label);

	/**
	 * 松开下拉文字
	 * 
	 * @param label
	 */
	public void setReleaseLabel(CharSequence label);

	/**
	 * Sets the typeface used for the text this loading layout shows.
	 */
	public void setTextTypeface(Typeface tf);

}
