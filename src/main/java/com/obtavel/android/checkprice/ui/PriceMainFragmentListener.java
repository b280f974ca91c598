/*
 * Reacts to a SlidingLayer in PriceMainFragment, acting only once the layer has closed. On close
 * it passes -1 to the main adapter's setSelectPosition, redraws, hides the slide hint and half
 * background, and records event "866". The "loadSlideHalfbg" preference is written true on the
 * first close.
 */
package com.obtavel.android.checkprice.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.statistics.Statistic;

class PriceMainFragmentListener implements SlidingLayer.OnInteractListener {
    /**
     * The fragment whose package-visible fields this listener reads and changes.
     */
    final PriceMainFragment fragment;
	
	PriceMainFragmentListener(PriceMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOpen() {
		if(!fragment.mSlidingLayer.isOpened()){
		}
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onOpened() {
		
	}

	@Override
	public void onClosed() {
		fragment.mMainAdapter.setSelectPosition(-1);
    	fragment.mMainAdapter.notifyDataSetChanged();
    	fragment.priceSlideHintView.setVisibility(View.GONE);
    	fragment.priceSlideHalfBg.setVisibility(View.GONE); 
    	// The views are already hidden above; this branch only stores the flag, and only while it
    	// is still false.
    	if (!fragment.pref
				.getBoolean("loadSlideHalfbg", false)) {
			fragment.priceSlideHintView.setVisibility(View.GONE);
			fragment.priceSlideHalfBg.setVisibility(View.GONE); 
			SharedPreferences.Editor editor = fragment.pref.edit();
			editor.putBoolean("loadSlideHalfbg", true);
			editor.commit();
		}
    	Statistic.insert("866", fragment.getActivity());
    	MobclickAgent.onEvent(fragment.getActivity(), "866");
	}

	
}
