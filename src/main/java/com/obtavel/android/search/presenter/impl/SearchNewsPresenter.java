/*
 * Passes a keyword from a SearchNewsView to a SearchNewsMode model and shows the reply. With this
 * presenter as listener, onSuccess casts the result to SearchNews for showNews, and onError calls
 * onLoadFailed.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.search.model.SearchNewsMode;
import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.view.SearchNewsView;
import com.obtavel.android.search.presenter.SearchPresenter;

public class SearchNewsPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    private SearchNewsView newsView;
    private SearchNewsMode newsModel;

    public SearchNewsPresenter(SearchNewsView view) {
        this.newsView = view;
        newsModel = new SearchNewsMode();
    }

    @Override
    public void detach() {
        // Both callbacks test this field, so replies that arrive after detach change nothing on
        // screen.
        this.newsView = null;
    }

    @Override
    public void loadMore(String word) {
        newsModel.loadMoreDataString(word, this);
    }


    @Override
    public void onSuccess(Object result) {
        if(newsView != null){
            newsView.showNews((SearchNews)result);
        }
    }

    @Override
    public void onError() {
        if(newsView != null) {
            newsView.onLoadFailed();
        }
    }
}
