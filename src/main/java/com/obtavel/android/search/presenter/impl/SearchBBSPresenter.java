/*
 * Passes a keyword from a SearchBbsView to a SearchBBSMode model and shows the reply. The model
 * calls back on this presenter: onSuccess casts the result to SearchBBS for showBbs, and onError
 * calls onLoadFailed.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchBBS;
import com.obtavel.android.search.model.SearchBBSMode;
import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.view.SearchBbsView;
import com.obtavel.android.search.presenter.SearchPresenter;

public class SearchBBSPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    private SearchBbsView bbsView;
    private SearchBBSMode bbsModel;

    public SearchBBSPresenter(SearchBbsView view) {
        this.bbsView = view;
        bbsModel = new SearchBBSMode();
    }

    @Override
    public void detach() {
        // After this, both callbacks skip the view, so late replies are ignored.
        this.bbsView = null;
    }

    @Override
    public void loadMore(String word) {
        bbsModel.loadMoreDataString(word, this);
    }

    @Override
    public void onSuccess(Object result) {
        if(bbsView != null){
            bbsView.showBbs((SearchBBS) result);
        }
    }

    @Override
    public void onError() {
        if(bbsView != null){
            bbsView.onLoadFailed();
        }
    }
}
