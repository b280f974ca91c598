/*
 * Supplies one fragment per tab title to the pager, with a page count equal to the number of
 * titles. Each fragment it creates, or that the pager restores, is recorded in a map keyed by
 * position, and getmFragments exposes that map.
 */
package com.obtavel.android.bbs.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.HashMap;

public class MyPublishBbsAdapter extends FragmentPagerAdapter {
	private String[] mClassArray;
	private HashMap<Integer, Fragment> mFragments;

	public MyPublishBbsAdapter(FragmentManager fm, String[] classArray) {
		super(fm);
		if (classArray != null) {
			mClassArray = classArray;
		} else {
			// A null array becomes an empty one, so getCount returns 0.
			mClassArray = new String[] {};
		}
		mFragments = new HashMap<Integer, Fragment>();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Fragment fragment = (Fragment) super
				.instantiateItem(container, position);
		// Records the fragment the pager actually uses, which may be one restored by the fragment
		// manager rather than a new one from getItem.
		mFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment mFragment = null;
		if (i == 0) { // 第一个位置实例化ReplyMyFragment
			mFragment = new ReplyMyFragment();
		} else if (i == 1) { // 第二个位置实例化MyReplyFragment
			mFragment = new MyReplyFragment();
		} else if (i == 2) { // 第三个位置实例化PublishedFragment
			mFragment = new PublishedFragment();
		}
		if (mFragment != null) {
			mFragments.put(i, mFragment);
		}
		// Positions past 2 get a plain empty Fragment when the map holds nothing for them.
		Fragment fragment = mFragments.get(i);
		if (fragment == null) {
			fragment = new Fragment();
			mFragment = fragment;
		}
		return mFragment;
	}

	@Override
	public int getCount() {
		return mClassArray.length;
	}

	public HashMap<Integer, Fragment> getmFragments() {
		return mFragments;
	}

}
