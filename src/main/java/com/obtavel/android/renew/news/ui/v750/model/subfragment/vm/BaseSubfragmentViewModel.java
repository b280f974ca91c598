/*
 * Shared base for sub-page controllers: it holds an optional presenter that destroy() tears down,
 * and records in lastActiveTime the wall-clock millisecond of the latest markActive() call.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;

public abstract class BaseSubfragmentViewModel {

    public BasePresenter presenter;

    public long lastActiveTime;

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
    }

    public void markActive() {
        lastActiveTime = System.currentTimeMillis();
    }


    public void attachPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

}
