/*
 * Forwards pull gestures on the search result list to its fragment: pulling down refreshes, and
 * pulling up starts a SearchTask unless one is running.
 */
package com.obtavel.android.ui;

import android.os.AsyncTask;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.obtavel.android.view.pullrefresh.PullToRefreshBase;

 class MainSearchResultFragmentRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
 	final 	MainSearchResultFragment	 fragment;
 	MainSearchResultFragmentRefreshListener(MainSearchResultFragment	 f){
 		fragment=f;
 	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.onRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A new SearchTask is made each time because an AsyncTask instance can run only once; the
		// status check keeps two loads from overlapping.
		if (fragment.searchTask == null
				|| fragment.searchTask.getStatus() != AsyncTask.Status.RUNNING) {
			fragment.searchTask =fragment. new SearchTask();
			Object[] params = { fragment.searchType, false };
			NBSAsyncTaskInstrumentation.execute(fragment.searchTask, params);
		}
	}

}
