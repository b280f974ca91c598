/*
 * Scrolls the category tab strip so that the tab of the current pager page sits in the middle of
 * the screen.
 */
package com.obtavel.android.renew.news.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.ui.view.tab.TabRadioGroup;

/**
 * 把当前分类标签滚动到屏幕中间。
 */
class NewsMainMoveListener implements TabRadioGroup.IMoveListener {

	final NewsMainFragment fragment;

	NewsMainMoveListener(NewsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void reset() {
		int position = fragment.mViewPager.getCurrentItem();
		View v = fragment.mClassContent.getChildAt(position);
		DisplayMetrics metric = MAppliction.getInstance().getResources()
				.getDisplayMetrics();
		// A screen-wide rectangle centred on the tab. For example, a 1080px screen and a 200px tab
		// give -440..640, so requesting it on screen scrolls the tab's centre to mid-screen.
		Rect rect = new Rect(-metric.widthPixels / 2 + v.getWidth() / 2,
				0, metric.widthPixels / 2 + v.getWidth() / 2, 0);
		fragment.mClassScrollView.requestChildRectangleOnScreen(v, rect, false);
		fragment.mClassContent.setExecuteRequestChildRectangleOnScreen(true);
	}

}
