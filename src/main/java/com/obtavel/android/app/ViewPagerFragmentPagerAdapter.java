/*
 * Pager adapter that records each fragment it places into the pager and attaches the activity's
 * update listener to it. Subclasses define the page count and create the pages.
 */
package com.obtavel.android.app;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public abstract class ViewPagerFragmentPagerAdapter extends FragmentPagerAdapter {

	protected final ViewPagerFragment[] mFragments;
	protected final ViewPagerFragment.OnUpdateListener mOnUpdateListener;
	
	public ViewPagerFragmentPagerAdapter(FragmentManager fm, ViewPagerFragment.OnUpdateListener onUpdateListener) {
		super(fm);
		mOnUpdateListener = onUpdateListener;
		// getCount runs inside this constructor, before subclass fields are assigned, so an
		// override must not depend on them.
		mFragments = new ViewPagerFragment[getCount()];
	}

	@Override
	public abstract int getCount();
	
	@Override
	public abstract ViewPagerFragment getItem(int position);	
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    // 取出缓存中的fragment放入数组并设置更新监听
		mFragments[position] = (ViewPagerFragment) super.instantiateItem(container, position);
		mFragments[position].setOnUpdateListener(mOnUpdateListener);
	    return mFragments[position];
	}

}
