package com.obtavel.android.checkprice.newcheckprice.contract;

import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

/**
 * Groups the MVP pieces for the SKU feature: a data source with two URL-based string requests and
 * one JSON parameter request, each returning an RxJava Flowable; an abstract presenter typed over
 * that source and view; and the view callbacks the presenter drives.
 */
public interface ProductSkuContract {
    interface ProductSkuDataSource extends MVPModel {
        Flowable<String> requestSkuList(String url);

        Flowable<String> requestSkuPrice(String url);

        Flowable<JSONObject> requestSkuParams(JSONObject requestParams);
    }

    abstract class ProductSkuPresenter extends BasePresenter<ProductSkuDataSource, ProductSkuView> {
        public abstract void loadSkuData();

        /**
         * waterWall is passed as given, and each implementation decides how it changes the
         * refresh.
         */
        public abstract void refreshSkuData(boolean waterWall);
    }

    interface ProductSkuView extends RequestView {

        void showSkuInfo(ProductModel skuList, BaseSkuModel skuPrice, String name, String url, List<String> list);

        void showLoading(boolean b);

        void showSkuCount(int size);
    }
}
