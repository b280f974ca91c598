/*
 * Loads rank tags from a URL through an anonymous ProductMainData and passes the parsed tags to a
 * ProductRankView. The presenter is itself the OnFinishedListener, so results come back through
 * onSuccess, while errors and end-of-data are ignored.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.ui.view.ProductRankView;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

public class MainDataPresenter implements ProductPresenter, ProductOperationData.OnFinishedListener {
    private ProductRankView view;
    private ProductMainData data;

    public MainDataPresenter(ProductRankView v) {
        this.view = v;
        this.data = new ProductMainData() {
        };
    }

    /**
     * loadData must not be called after this, since data becomes null.
     */
    @Override
    public void detachView() {
        this.view = null;
        this.data = null;
    }


    /**
     * 网络请求后对数据进行处理返回相应的数据类型
     */
    @Override
    public void loadData(int requestCode, String url) {
        // requestCode is not used, so every call loads the same way.
        data.loadMoreDataString(url, this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {
        // data must be a String. A result arriving after detachView is dropped because view is
        // then null.
        if (null != view && null != data)
            view.onTagsLoaded(CheckPriceJsonParser.parseRankTags((String) data));
    }

    @Override
    public void onTheEnd() {

    }
}
