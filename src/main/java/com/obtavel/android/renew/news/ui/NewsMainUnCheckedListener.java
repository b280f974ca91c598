/*
 * Reacts to a tap on the already-selected category tab by sending the current pager page's
 * fragment to the top of its list and refreshing it.
 */
package com.obtavel.android.renew.news.ui;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.obtavel.android.renew.picture.ui.PictureMainFragment;
import com.obtavel.android.ui.view.tab.TabRadioGroup;

/**
 * 再次点击当前分类时，让当前页面的列表回到顶部并刷新。
 */
class NewsMainUnCheckedListener implements TabRadioGroup.OnUnCheckedChangeListener {

	final NewsMainFragment fragment;

	NewsMainUnCheckedListener(NewsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUnCheckedChanged(RadioGroup group, int checkedId) {


		int currentFragmentIndex = fragment.mViewPager.getCurrentItem();
		// The fragment map is keyed by pager index; a missing map, a missing entry or a null
		// fragment does nothing. Each supported type has its own setListView2TopAndRefresh, so the
		// call is dispatched by cast, and a fragment of any other type is ignored.
		if (fragment.mFragments != null
				&& fragment.mFragments.containsKey(currentFragmentIndex)) {

			Fragment curretnFragment = (Fragment) fragment.mFragments.get(currentFragmentIndex);
			if (curretnFragment != null) {
				if (curretnFragment instanceof NewsListFragment) {
					((NewsListFragment) curretnFragment)
							.setListView2TopAndRefresh(true, false);

				} else if (curretnFragment instanceof TFNewsListFragment) {
					((TFNewsListFragment) curretnFragment)
							.setListView2TopAndRefresh(true, false);

				} else if (curretnFragment instanceof PictureMainFragment) {
					((PictureMainFragment) curretnFragment)
							.setListView2TopAndRefresh(true, false);

				} else if (curretnFragment instanceof NewsSubscribeFragment) {
					((NewsSubscribeFragment) curretnFragment)
							.setListView2TopAndRefresh(true, false);

				}
				
			}

		}
	}

}
