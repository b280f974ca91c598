package com.obtavel.android.checkprice.newcheckprice.contract;

import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

import org.json.JSONObject;

/**
 * The list and price requests go through the same string request call and differ only in the URL
 * passed in.
 */
public class ProductSkuNetDataSource implements ProductSkuContract.ProductSkuDataSource {

    @Override
    public l_2<String> requestSkuList(String str) {
        return NetContent.getStringRx(str);
    }

    @Override
    public l_2<String> requestSkuPrice(String str) {
        return NetContent.getStringRx(str);
    }

    @Override
    public l_2<JSONObject> requestSkuParams(JSONObject requestParams) {
        return null;
    }
}
