/*
 * Supplies the channel page's fragments by position and keeps a map from each position to the
 * fragment in use, which the activity reads to reach the first page. The page count equals the
 * number of tab labels, and a null label array gives zero pages. The forum key decides which
 * fragment type fills positions 1 and 2.
 */
package com.obtavel.android.bbs.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class BBSSupageAdapter extends FragmentPagerAdapter {

	private View mView;
	private String mType;
	private String mBbs;
	private String[] mClassArray;
	/**
	 * Filled both when getItem creates a fragment and when instantiateItem returns one the
	 * FragmentManager already holds, so after a restore it still points at the live fragment.
	 */
	private HashMap<Integer, Fragment> mFragments;

	private boolean isDIy = false;

	public BBSSupageAdapter(FragmentManager fm, String[] classArray,
			String bbs, String type, View view) {
		super(fm);
		mBbs = bbs;
		mType = type;
		if (classArray != null) {
			mClassArray = classArray;
		} else {
			mClassArray = new String[] {};
		}

		mFragments = new HashMap<Integer, Fragment>();
		
		mView = view;

		if(bbs.equals("diybbs")){
			isDIy = true;
		}
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Fragment fragment = (Fragment) super
				.instantiateItem(container, position);
		mFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super
				.instantiateItem(container, position);
		mFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment mFragment = null;

		// Position 0 is the sortable top page. For diybbs, positions 1 and 2 are plate pages with
		// the flag true, then false. Other forums get brand and products pages there, and position
		// 3 is always a plate page.
		if (position == 0) {
			mFragment = new BBSSubpageTopFragment(mBbs, mType);
		} else if(position == 1){
			if(isDIy){
				mFragment = new BBSSubpagePlateFragment(mBbs, true);
			}else{
				mFragment = new BBSSubpageBrandFragment(mBbs);
			}
		}else if(position == 2){
			if(isDIy){
				mFragment = new BBSSubpagePlateFragment(mBbs, false);
			}else{
				mFragment = new BBSSubpageProductsFragment(mBbs, mView);
			}
		}else if(position == 3){
			mFragment = new BBSSubpagePlateFragment(mBbs, false);
		}

		if (mFragment != null) {
			mFragments.put(position, mFragment);
		}
		Fragment fragment = mFragments.get(position);

		// When no case matches and nothing is stored for the position, a blank Fragment is
		// returned instead of null.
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
