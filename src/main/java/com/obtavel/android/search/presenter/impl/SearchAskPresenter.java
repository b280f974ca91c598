/*
 * Passes a keyword from a SearchAskView to a SearchBBSInterlocutionMode model and shows what comes
 * back. loadMore hands this presenter to the model as its listener; onSuccess casts the result to
 * SearchAsk for showAsk, and onError reports onLoadFailed.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchAsk;
import com.obtavel.android.search.model.SearchBBSInterlocutionMode;
import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.view.SearchAskView;
import com.obtavel.android.search.presenter.SearchPresenter;

public class SearchAskPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    private SearchAskView askView;
    private SearchBBSInterlocutionMode askModel;

    public SearchAskPresenter(SearchAskView view) {
        this.askView = view;
        askModel = new SearchBBSInterlocutionMode();
    }

    @Override
    public void detach() {
        // Both callbacks check for null, so a reply arriving after detach is dropped.
        this.askView = null;
    }


    @Override
    public void loadMore(String word) {
        askModel.loadMoreDataString(word,this);
    }


    @Override
    public void onSuccess(Object result) {
        if(askView != null){
            askView.showAsk((SearchAsk)result);
        }
    }

    @Override
    public void onError() {
        if(askView != null){
            askView.onLoadFailed();
        }
    }

}
