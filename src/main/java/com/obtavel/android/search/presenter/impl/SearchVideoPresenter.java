/*
 * Loads video results for a keyword through a SearchVideoMode model but shows them on a
 * SearchNewsView. The result is cast to SearchNews and passed to showNews, the same view call the
 * news presenter uses; errors go to onLoadFailed.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.model.SearchVideoMode;
import com.obtavel.android.search.view.SearchNewsView;
import com.obtavel.android.search.presenter.SearchPresenter;

public class SearchVideoPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    private SearchNewsView videoView;
    private SearchVideoMode videoModel;

    public SearchVideoPresenter(SearchNewsView view) {
        this.videoView = view;
        videoModel = new SearchVideoMode();
    }

    @Override
    public void detach() {
        // Callbacks after this check for null and do nothing.
        this.videoView = null;
    }

    @Override
    public void loadMore(String word) {
        videoModel.loadMoreDataString(word, this);
    }


    @Override
    public void onSuccess(Object result) {
        if(videoView != null){
            videoView.showNews((SearchNews)result);
        }
    }

    @Override
    public void onError() {
        if(videoView != null){
            videoView.onLoadFailed();
        }
    }

}
