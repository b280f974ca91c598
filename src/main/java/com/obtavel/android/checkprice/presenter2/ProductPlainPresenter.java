/*
 * Loads recommended product plans by URL through ProductMainData and shows them in a
 * ProductRecommendView, with the presenter as the load listener. onSuccess hides loading first. It
 * then sends empty text, text that is not a JSON array, or an empty array to onError instead of
 * showing results.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.listener.ProductRecommendView;

import java.util.ArrayList;

import org.json.JSONArray;

public class ProductPlainPresenter implements ProductPresenter,ProductOperationData.OnFinishedListener{
    private ProductRecommendView plainView;
    private ProductOperationData plainModel;

    public ProductPlainPresenter(ProductRecommendView view){
        this.plainView = view;
        this.plainModel = new ProductMainData();
    }

    @Override
    public void detachView() {
        this.plainView = null;
        this.plainModel = null;
    }

    @Override
    public void loadData(int forward, String url) {
        // The model is recreated if detachView cleared it, so loading can start again after a
        // detach. The forward argument is not used.
        if(plainModel == null)
            plainModel = new ProductMainData();
        plainModel.loadMoreDataString(url, this);
    }

    @Override
    public void onError() {
        if(plainView != null)
            plainView.showError();
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String)data;
        if(plainView != null) {
            // Loading is hidden before validation, so the error paths below also end the loading
            // state.
            plainView.hideLoading();
            if(TextUtils.isEmpty(result)){
                onError();
                return;
            }
            JSONArray array = null;
            try{
                array = new JSONArray(result);
            }catch (Exception e){}
            if(array == null || array.length() == 0){
                onError();
                return;
            }
            ArrayList<ProductPlain> plains = CheckPriceJsonParser.parseProductPlains(array, true);
            plainView.showRecommend(plains);
        }
    }

    @Override
    public void onTheEnd() {

    }
}
