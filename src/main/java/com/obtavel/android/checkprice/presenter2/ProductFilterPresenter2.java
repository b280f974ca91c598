/*
 * Loads filter data through ProductMainData, which reports back to this presenter as its
 * OnFinishedListener. The keyword, sortType and filterKey stored by setQueryParams are handed to
 * CheckPriceJsonParser when a result arrives, so they must be set before the response is handled.
 * detachView drops both the view and the data model.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.listener.ProductFilterView;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * 获取品牌/价格等筛选信息
 */
public class ProductFilterPresenter2 implements ProductPresenter, ProductOperationData.OnFinishedListener {

    private ProductMainData dataModel;
    private ProductFilterView view;
    private String keyword;
    private String sortType;
    private String filterKey;

    public ProductFilterPresenter2(ProductFilterView view) {
        this.view = view;
        dataModel = new ProductMainData();
    }

    @Override
    public void detachView() {
        this.view = null;
        this.dataModel = null;
    }

    /**
     * 加载筛选列表数据
     * @param url 地址
     */
    @Override
    public void loadData(int count, String url) {
        if (view != null) {
            view.showLoading();
        }
        dataModel.loadMoreDataString(url, this);
    }

    public void setQueryParams(String keyword, String sortType, String filterKey) {
        this.keyword = keyword;
        this.filterKey = filterKey;
        this.sortType = sortType;
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onTheEnd() {

    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        if (!TextUtils.isEmpty(json)) {
            // A null map or a detached view falls through to onError, which does nothing without a
            // view. Otherwise loading is hidden and each section is shown only when its key is
            // present. An empty response makes no view call.
            Map hashMap = CheckPriceJsonParser.parseProductFilters(json, keyword, sortType, filterKey);
            if (hashMap != null && view != null) {
                view.hideLoading();
                if (hashMap.containsKey("price")) {
                    view.showFilterItem((ProductFilterItem) hashMap.get("price"));
                }
                if (hashMap.containsKey("paramList")) {
                    view.showFilterList((ArrayList) hashMap.get("paramList"));
                }
                return;
            }
            onError();
        }
    }
}
