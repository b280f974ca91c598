/*
 * Shows one board's post list, built from a BBSTopItem and a position stored in its arguments. It
 * scrolls back to the top through the inherited scrollToTop whenever a SpecInfo event is posted on
 * the default EventBus between onCreate and onDestroy.
 */
package com.obtavel.android.bbs.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.event.SpecInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BbsBoardFragment extends BBSPostListFragment {

	public static BbsBoardFragment newInstance2(BBSTopItem item,int position){
		BbsBoardFragment fragment=new BbsBoardFragment();
		Bundle bundle=new Bundle();
		bundle.putInt("position",position);
		bundle.putParcelable("board_info",item);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Delivered on the main thread because scrollToTop works on views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshing(SpecInfo specInfo){
		scrollToTop();
	}
}
