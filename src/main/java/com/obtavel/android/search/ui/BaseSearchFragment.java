/*
 * Shared state for the search result tabs: the cached list height, the screen index worked out
 * from scrolling, and the time the tab last became visible.
 */
package com.obtavel.android.search.ui;

import androidx.fragment.app.Fragment;

public class BaseSearchFragment extends Fragment {

    public int listHeight;//recycleView的高度
    public int scrollPage = 1;//通过滚动，可以推出查看的是第几屏
    public long visibleTime;//进入当前搜索结果页的时间

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleTime = System.currentTimeMillis();
        }
    }
}
