/*
 * Loads a hot-post map through RemoteLoader.loadList and reports start, completion, the map or
 * failure to a BBSMapCallback view. The presenter passes itself as the loader callback. After
 * detach, later callbacks find no view and do nothing.
 */
package com.obtavel.android.common.presenter.bbs;

import android.text.TextUtils;

import com.obtavel.android.bbs.model.m.Loader;
import com.obtavel.android.bbs.model.m.RemoteLoader;
import com.obtavel.android.bbs.ui.view.BBSMapCallback;
import com.obtavel.android.common.presenter.PresenterContract;

import java.util.Map;

public class HotPostPresenter implements PresenterContract, Loader.Callback2 {

    private BBSMapCallback view;
    private RemoteLoader model;

    public HotPostPresenter(BBSMapCallback mapCallback) {
        this.view = mapCallback;
        this.model = new RemoteLoader();
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void loadData(String url) {

        if (view != null)
            view.onLoadStarted();

        // An empty or null URL starts no load, so onLoadStarted is followed by no completion or
        // failure callback.
        if (!TextUtils.isEmpty(url)) {
            model.loadList(url, this);
        }
    }

    @Override
    public void onSuccess(Object t) {
        // A null result is reported as a failure. A detached view also leads to onError, which
        // then does nothing.
        if (view != null && t != null) {
            view.onLoadCompleted();
            view.onMapLoaded((Map) t);
        } else {
            onError();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.onLoadFailed();
        }
    }
}
