/*
 * Network data source for SKU data: both URL requests pass the URL to NetContent.getStringRx and
 * hand back its Flowable of the response string unchanged.
 */
package com.obtavel.android.checkprice.newcheckprice.contract;

import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class ProductSkuNetDataSource implements ProductSkuContract.ProductSkuDataSource {

    @Override
    public Flowable<String> requestSkuList(String url) {
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> requestSkuPrice(String url) {
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<JSONObject> requestSkuParams(JSONObject requestParams) {
        return null;
    }
}
