/*
 * Handler that, on message 0, moves NewsMainFragment's pager to the first category whose id is
 * "4". Other messages, or a list without that id, leave the page unchanged.
 */
package com.obtavel.android.renew.news.ui;

import android.os.Handler;
import android.os.Message;

import com.obtavel.android.renew.news.model.NewsClassItem;

/**
 * 收到消息 0 时，切换到 id 为 "4" 的分类页面。
 */
class NewsMainShowClassHandler extends Handler {

	final NewsMainFragment fragment;

	NewsMainShowClassHandler(NewsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			for (int i = 0 ; i < fragment.showClassList.size() ; i++) {
				if (((NewsClassItem) fragment.showClassList.get(i)).getId().equals("4")) {
					fragment.mViewPager.setCurrentItem(i);
					break;
				}
			}
			break;

		default:
			break;
		}
	}

}
