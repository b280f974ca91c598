/*
 * Loads the category menu through ProductMainData, which calls back into this presenter as its
 * OnFinishedListener, and hands the items from CheckPriceJsonParser.parseHotMenu to the view.
 * detachView clears only the view, so a callback that arrives later finds no view and makes no
 * view call.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.listener.AdListView;
import com.obtavel.android.checkprice.presenter.DetailPresenter;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.ArrayList;

public class ProductMenuPresenter implements DetailPresenter, ProductOperationData.OnFinishedListener {

    private ProductMainData dataModel;
    private AdListView view;

    public ProductMenuPresenter(AdListView view) {
        this.view = view;
        dataModel = new ProductMainData();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 拿到分类
     * @param url 地址
     */
    @Override
    public void loadDetail(String url) {
        if (view != null) {
            view.showLoading();
        }
        dataModel.loadMoreDataString(url, this);
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void onTheEnd() {
    }

    @Override
    public void onSuccess(Object result) {
        // Loading is hidden before parsing; a null or empty parse result then goes to onError,
        // which hides loading again and shows the error. An empty JSON string leaves the view
        // untouched.
        if (view != null) {
            String json = (String) result;
            if (!TextUtils.isEmpty(json)) {
                view.hideLoading();
                ArrayList<ProductMainMenuItem> products = CheckPriceJsonParser.parseHotMenu(json);
                if (products != null && products.size() > 0) {
                    view.showAdList(products);
                } else {
                    onError();
                }
            }
        } else {
            onError();
        }
    }
}
