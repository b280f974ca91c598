/*
 * Reports to subclasses when a search page first becomes visible and each later visibility change.
 * onViewCreated keeps the first view it gets and reports visibility if the page is already
 * visible. setUserVisibleHint reports later changes, but only once a view has been kept.
 * onFirstVisible runs once per fragment instance, and onCreate and onDestroy reset all flags.
 */
package com.obtavel.android.search.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseSearchFragment {
    private static final String TAG = LazyLoadFragment.class.getSimpleName();

    private boolean firstLoad;
    private boolean visibleLoaded;
    private boolean useCachedView;
    private View rootView;

    /** 是否已经加载过View */
    protected boolean isLoaded() {
        return visibleLoaded;
    }

    /**
     * resetState sets this back to true in onCreate, so a false value must be set after onCreate
     * to last.
     */
    protected void setUseCachedView(boolean isUseCacheView) {
        this.useCachedView = isUseCacheView;
    }
    private void resetState() {
        firstLoad = true;
        visibleLoaded = false;
        rootView = null;
        useCachedView = true;//默认使用缓存
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView is kept until onDestroy, so a view recreated later skips these visibility
        // checks.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    onFirstVisible();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                visibleLoaded = true;
            }
        }
        // With caching on, the parent receives the first kept view instead of the new one.
        super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (firstLoad && isVisibleToUser) {
            onFirstVisible();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            visibleLoaded = true;
        } else if (visibleLoaded) {
            visibleLoaded = false;
            onVisibilityChanged(false);
        }
    }

    protected void onFirstVisible() {

    }

    protected void onVisibilityChanged(boolean visible) {

    }
}
