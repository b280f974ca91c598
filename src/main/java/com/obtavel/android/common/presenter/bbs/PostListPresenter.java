/*
 * Loads a post list through RemoteLoader and reports start, completion, the list or failure to a
 * BBSListCallback view. loadData signals the start and passes the URL to the loader, with this
 * presenter as the callback. onSuccess checks the result map before it hands postList to the view.
 * After detach, callbacks still arrive but find no view and do nothing.
 */
package com.obtavel.android.common.presenter.bbs;

import com.obtavel.android.bbs.model.m.Loader;
import com.obtavel.android.bbs.model.m.RemoteLoader;
import com.obtavel.android.bbs.ui.view.BBSListCallback;
import com.obtavel.android.common.presenter.PresenterContract;

import java.util.ArrayList;
import java.util.Map;

public class PostListPresenter implements PresenterContract, Loader.Callback2 {

    private BBSListCallback view;
    private Loader model;

    public PostListPresenter(BBSListCallback view) {
        this.view = view;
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

        model.load(url, this);
    }

    @Override
    public void onSuccess(Object t) {
        if (view != null && t != null) {
            Map result = (Map) t;
            // A response without errorCode goes to onError. Only errorCode "1" with a postList key
            // reaches the view; any other code, or a missing postList, goes to onError.
            if (result.containsKey("errorCode")) {
                // The code must equal the String "1". A numeric value such as Integer 1 does not
                // match and goes to onError.
                if (result.get("errorCode").equals("1")) {
                    if (result.containsKey("postList")) {
                        if (view != null) {
                            view.onLoadCompleted();
                        }
                        // onLoadCompleted runs first, then the postList value is cast to ArrayList
                        // and passed to the view.
                        view.onListLoaded((ArrayList) result.get("postList"));
                    } else {
                        onError();
                    }
                } else {
                    onError();
                }
            } else {
                onError();
            }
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
