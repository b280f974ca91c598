/*
 * Presenter that does nothing: every SearchPresenter and OnFinishedListener method is empty, so
 * loads, results and errors never reach any view.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.presenter.SearchPresenter;

public class EmptySearchPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    @Override
    public void detach() {

    }

    @Override
    public void loadMore(String key) {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }
}
