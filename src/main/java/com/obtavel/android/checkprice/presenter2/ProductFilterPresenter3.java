/*
 * Loads a page of filtered products and pushes the parsed result to a FilterListView. loadData
 * posts the raw request params on the EventBus, then asks ProductMainData to fetch, with this
 * presenter as listener. The result comes back through onSuccess or onError. In onSuccess,
 * CheckPriceJsonParser turns the body into a map of items, title ladder, subcategory name and
 * total count. The sorted and filtered flags, set before loading, are passed into that parsing.
 * detachView clears both references, so later callbacks change nothing, and the next load
 * recreates the data object.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductSubcateName;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.listener.FilterListView;
import com.obtavel.android.data.holder.TextHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class ProductFilterPresenter3 implements ProductPresenter, ProductOperationData.OnFinishedListener {

    private FilterListView view;
    private ProductMainData mainData;
    private boolean filtered;
    private boolean sorted;
    public ProductFilterPresenter3(FilterListView view) {
        this.view = view;
        mainData = new ProductMainData();
    }

    @Override
    public void detachView() {
        this.view = null;
        this.mainData = null;
    }

    @Override
    public void loadData(int loadType, String params) {
        // Only load type 1 shows the loading indicator; other types load without it.
        if (loadType == 1 && view != null){
            view.showLoading();
        }
        // mainData is null after detachView, so it is rebuilt before fetching.
        if (mainData == null) {
            mainData = new ProductMainData();
        }
        EventBus.getDefault().post(new TextHolder(params));
        mainData.loadMoreDataString(params,this);
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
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
        String s = (String) result;
        // A callback arriving after detachView finds view null and is ignored.
        if (view != null) {
            view.hideLoading();
            if (!TextUtils.isEmpty(s)) {
                Map map = CheckPriceJsonParser.parseProductData(s, sorted, filtered);
                if (map != null) {
                    if (map.containsKey("data") && map.get("data") != null) {
                        view.showFilterItems((ArrayList) map.get("data"));

                    }
                    if (map.containsKey("ladder") && !TextUtils.isEmpty((CharSequence) map.get("ladder"))) {
                        String titles = (String) map.get("ladder");
                        view.showFilterTitle(titles);
                    }
                    if (map.containsKey("subcateName")) {
                        String subcateName = (String) map.get("subcateName");
                        if (!TextUtils.isEmpty(subcateName)) {
                            EventBus.getDefault().post(new ProductSubcateName(subcateName));
                        }
                    }
                    if (map.containsKey("allNum")) {
                        String allNum = (String) map.get("allNum");
                        // countAll stays 1 when allNum is null or not numeric, because parseInt
                        // throws and the exception is swallowed.
                        int countAll = 1;
                        try {
                            // 20 items per page
                            int allCounts = Integer.parseInt(allNum);
                            // This is ceiling division into pages of 20. For example, 45 items
                            // gives 45/20 = 2 plus 1, so 3 pages, while 40 items gives exactly 2.
                            if (allCounts % 20 == 0) {
                                countAll = allCounts / 20;
                            } else {
                                countAll = allCounts / 20 + 1;
                            }
                        } catch (Exception e) {
                        }
                        view.showFilterCount(countAll);
                    }
                }
            } else {
                // An empty or null body is treated as an error and shows the error view.
                onError();
            }
        }
    }

}
