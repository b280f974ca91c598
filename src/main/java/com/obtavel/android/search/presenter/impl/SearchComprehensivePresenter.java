/*
 * Loads search filters for a keyword through a SearchComprehensiveMode model and shows them on a
 * SearchFilterView. loadMore signals onLoadStart before the request; onSuccess ends the load and
 * passes the result, cast to Map, to showFilters; onError only calls onLoadFailed. Callbacks after
 * detach are ignored.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchComprehensiveMode;
import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.view.SearchFilterView;
import com.obtavel.android.search.presenter.SearchPresenter;

import java.util.Map;

public class SearchComprehensivePresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    private SearchFilterView comprehensiveView;
    private SearchComprehensiveMode comprehensiveModel;

    public SearchComprehensivePresenter(SearchFilterView view) {
        this.comprehensiveView = view;
        comprehensiveModel = new SearchComprehensiveMode();
    }

    @Override
    public void detach() {
        this.comprehensiveView = null;

    }

    @Override
    public void loadMore(String word) {
        if (comprehensiveView != null) {
            comprehensiveView.onLoadStart();
        }
        comprehensiveModel.loadMoreDataString(word, this);
    }

    @Override
    public void onSuccess(Object result) {
        if (comprehensiveView != null) {
            comprehensiveView.onLoadFinish();
            comprehensiveView.showFilters((Map) result);
        }
    }

    @Override
    public void onError() {
        if (comprehensiveView != null) {
            // The failure path does not call onLoadFinish, so the view has to end its loading
            // state in onLoadFailed.
            comprehensiveView.onLoadFailed();
        }

    }

}
