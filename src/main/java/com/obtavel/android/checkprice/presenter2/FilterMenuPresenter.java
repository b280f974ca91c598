/*
 * Loads a brand filter menu by URL and shows it in a ProductDataView, marking entries already
 * chosen in filterProducts. onSuccess parses the response into a map and shows the menu list and
 * the alphabet list whenever each key is present. An empty response goes to onError. A null or
 * empty map shows nothing further once loading is hidden.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.DetailPresenter;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.listener.ProductDataView;

import java.util.ArrayList;
import java.util.Map;

public class FilterMenuPresenter implements DetailPresenter,ProductOperationData.OnFinishedListener{
    private ProductDataView menuView;
    private ProductMainData menuModel;

    /**
     * Set through setFilterProducts before the response arrives so it can be applied. A null or
     * empty list skips the marking.
     */
    private ArrayList<FilterProduct> filterProducts;

    public FilterMenuPresenter(ProductDataView view){
        this.menuView = view;
        this.menuModel = new ProductMainData();
    }

    @Override
    public void detachView() {
        // Only the view is cleared. The model stays, so loadDetail still runs, but its results are
        // dropped by the null view check in onSuccess.
        this.menuView = null;
    }

    @Override
    public void loadDetail(String url) {
        if(menuView != null)
            menuView.showLoading();
        menuModel.loadMoreDataString(url, this);
    }

    public void setFilterProducts(ArrayList<FilterProduct> filterProducts) {
        this.filterProducts = filterProducts;
    }

    @Override
    public void onError() {
        if(menuView != null)
            menuView.showError();
    }

    @Override
    public void onSuccess(Object data) {
        if(menuView == null)
            return;
        String resultStr = (String)data;
        if(TextUtils.isEmpty(resultStr)){
            onError();
            return;
        }
        menuView.hideLoading();
        Map<String,Object> dataMap = CheckPriceJsonParser.parseBrandMenuMap(resultStr);
        if(dataMap == null || dataMap.size() == 0)
            return;
        if(dataMap.containsKey("menuList")){
            ArrayList dataList = (ArrayList)dataMap.get("menuList");
            // menuModel is set in the constructor and never cleared, so that part of the check
            // always passes.
            if(menuModel != null && filterProducts != null && filterProducts.size() > 0){
                dataList = ProductFilterUtils.markCheckedMenuItems(dataList, filterProducts);
            }
            menuView.showProducts(dataList);
        }
        if(dataMap.containsKey("alphabetList")){
            ArrayList imageItems = (ArrayList)dataMap.get("alphabetList");
            menuView.showMoreProducts(imageItems);
        }

    }

    @Override
    public void onTheEnd() {

    }
}
