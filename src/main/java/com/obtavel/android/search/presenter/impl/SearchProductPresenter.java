/*
 * Passes a keyword from a SearchProductView to a SearchProductMode model and shows the reply. The
 * model calls this presenter back: onSuccess casts the result to SearchProduct for showProduct,
 * and onError calls onLoadFailed.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.model.SearchProduct;
import com.obtavel.android.search.model.SearchProductMode;
import com.obtavel.android.search.view.SearchProductView;
import com.obtavel.android.search.presenter.SearchPresenter;

public class SearchProductPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener {

    private SearchProductView productView;
    private SearchProductMode productModel;

    public SearchProductPresenter(SearchProductView view) {
        this.productView = view;
        productModel = new SearchProductMode();
    }

    @Override
    public void detach() {
        // Once this is null, both callbacks skip the view, so a reply to an earlier loadMore is
        // dropped.
        this.productView = null;
    }

    @Override
    public void loadMore(String word) {
        productModel.loadMoreDataString(word,this);
    }


    @Override
    public void onSuccess(Object result) {
        if(productView != null){
            productView.showProduct((SearchProduct) result);
        }
    }

    @Override
    public void onError() {
        if (productView != null) {
            productView.onLoadFailed();
        }
    }

}
