/*
 * Loads rank items by URL and passes the parsed list to a ProductDataCallback, with the presenter
 * as the load listener; errors and the end signal are ignored.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.DetailPresenter;
import com.obtavel.android.listener.ProductDataCallback;

public class ProductSummaryPresenter implements DetailPresenter,ProductOperationData.OnFinishedListener{
    private ProductDataCallback summaryView;
    private ProductMainData summaryModel;

    public ProductSummaryPresenter(ProductDataCallback view){
        this.summaryView = view;
        this.summaryModel = new ProductMainData();
    }
    @Override
    public void detachView() {
        this.summaryView = null;
        this.summaryModel = null;
    }

    @Override
    public void loadDetail(String url) {
        // Recreates the model cleared by detachView, so a detached presenter can still load.
        if(summaryModel == null)
            summaryModel = new ProductMainData();
        summaryModel.loadMoreDataString(url, this);
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String)data;
        // The raw string is parsed without an empty check, so how empty or malformed input is
        // handled depends on parseAssembleRankItems. The result is dropped once the view is
        // detached.
        if(summaryView != null)
            summaryView.onDataLoaded(CheckPriceJsonParser.parseAssembleRankItems(result));
    }

    @Override
    public void onError() {
    }

    @Override
    public void onTheEnd() {

    }

}
