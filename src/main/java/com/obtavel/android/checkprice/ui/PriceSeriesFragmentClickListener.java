/*
 * Each click runs a new PriceGroupAsynctask on the fragment, because an AsyncTask instance can
 * execute only once.
 */
package com.obtavel.android.checkprice.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PriceSeriesFragmentClickListener implements View.OnClickListener {
	final PriceSeriesFragment fragment;

	PriceSeriesFragmentClickListener(PriceSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		fragment.new PriceGroupAsynctask().execute();
	}
}
