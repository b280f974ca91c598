/*
 * Handles a choice in the activity-type popup: it stores the chosen position as the activity type,
 * restarts paging at page 1, logs an analytics event and reloads the list.
 */
package com.obtavel.android.bbs.ui;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.bbs.view.BbsActPopWindow;

class ActPopWindowItemListener extends BbsActPopWindow.ItemClickListener2 {
	
	private final BBSActListActivity activity;
		
	ActPopWindowItemListener(final BBSActListActivity activity,
			final BbsActPopWindow actPopWindow) {
		// ItemClickListener2 is an inner class of BbsActPopWindow, so its constructor needs an
		// enclosing popup instance, which this qualified super call supplies.
		actPopWindow.super();
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedActType = position;
		activity.pageIndex = 1;
		MobclickAgent.onEvent(activity, "1112");
		activity.startLoad();
	}

}
