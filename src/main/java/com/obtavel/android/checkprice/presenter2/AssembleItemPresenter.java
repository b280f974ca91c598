/*
 * Loads a list of assemble items by URL through ProductMainData and shows them in a
 * ProductSearchView, with the presenter itself as the load listener. onSuccess expects a JSON
 * array string. An empty string or text that does not parse as an array is reported through
 * onError.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.DetailPresenter;
import com.obtavel.android.listener.ProductSearchView;

import java.util.ArrayList;

import org.json.JSONArray;

public class AssembleItemPresenter implements DetailPresenter,ProductOperationData.OnFinishedListener{
    private ProductSearchView itemView;
    private ProductOperationData itemModel;

    public AssembleItemPresenter(ProductSearchView view){
        this.itemView = view;
        this.itemModel = new ProductMainData();
    }
    @Override
    public void detachView() {
        this.itemView = null;
        // loadDetail must not run after detachView, since it calls through itemModel without a
        // null check.
        this.itemModel = null;
    }

    @Override
    public void loadDetail(String url) {
        itemModel.loadMoreDataString(url,this);
    }

    @Override
    public void onError() {
        if(itemView != null)
            itemView.showError();
    }

    @Override
    public void onSuccess(Object data) {
        String resultStr = (String)data;
        if(TextUtils.isEmpty(resultStr)){
            onError();
            return;
        }
        JSONArray array = null;
        // A parse failure is swallowed and leaves array null, which the check below turns into
        // onError.
        try{
            array = new JSONArray(resultStr);
        }catch (Exception e){}

        if(array == null){
            onError();
            return;
        }

        if(itemView != null) {
            itemView.hideLoading();
            ArrayList<PriceAssembleItem> items = CheckPriceJsonParser.parseAssembleItems(array);
            itemView.showSearchResults(items);
        }

    }

    @Override
    public void onTheEnd() {

    }
}
