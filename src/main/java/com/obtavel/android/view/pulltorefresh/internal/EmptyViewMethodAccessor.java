/*
 * Declares two setters that each take the View to use as the empty view.
 */
package com.obtavel.android.view.pulltorefresh.internal;

import android.view.View;

/**
 * 设置空视图的方法访问接口
 *
 */
public interface EmptyViewMethodAccessor {

	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);

}
