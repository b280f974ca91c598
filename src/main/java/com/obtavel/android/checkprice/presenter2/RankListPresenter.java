/*
 * Loads a page of series products through ProductRankOpertationData and shows them in a
 * ProductRankView, filtered by the key and value last given to setFilter. The presenter listens
 * for the model's callbacks itself. Success parses and shows the list, error shows a load error,
 * and a null result or end of data shows the empty state.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.model.impl.ProductRankOpertationData;
import com.obtavel.android.checkprice.ui.view.ProductRankView;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

public class RankListPresenter implements ProductPresenter, ProductOperationData.OnFinishedListener {
    private ProductRankView view;
    private ProductOperationData model;
    private String filterKey, filterValue;

    public RankListPresenter(ProductRankView v) {
        this.view = v;
        this.model = new ProductRankOpertationData();
    }

    /**
     * loadData must not be called after this, since model becomes null.
     */
    @Override
    public void detachView() {
        this.view = null;
        this.model = null;
    }

    @Override
    public void loadData(int page, String url) {
        // Only the first page shows the loading indicator.
        if (page == 1 && view != null)
            view.showLoading();
        model.loadMoreDataString(url, this);
    }

    /**
     * The filter is read when a response is parsed, not when it is requested, so it should be set
     * before loadData.
     */
    public void setFilter(String filterKey, String filterValue) {
        this.filterKey = filterKey;
        this.filterValue = filterValue;
    }


    @Override
    public void onError() {
        if (view != null)
            view.showLoadError();
    }

    @Override
    public void onSuccess(Object data) {
        // A null result goes to onTheEnd, so the view shows the empty state instead of a list.
        if (null != view && null != data) {
            view.hideLoading();
            view.onRankListLoaded(CheckPriceJsonParser.parseSeriesProducts((String) data, filterKey, filterValue));
        } else {
            onTheEnd();
        }
    }

    @Override
    public void onTheEnd() {
        if (view != null)
            view.onRankListEmpty();
    }

}
