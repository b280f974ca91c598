/*
 * Loads recommended offers for a product and SKU pair and delivers them to a RecomCallback on the
 * Android main thread. loadRecom fetches a JSONObject, turns it back into a string and lets
 * parseData convert the "data" array into ProductSkuRecomBean objects under the "list" key. The
 * subscriber forwards that list to onSuccess. Any error in fetching, mapping or delivery goes to
 * onFail. The subscription is registered with the inherited rxManager.
 */
package com.obtavel.android.checkprice.newcheckprice.skudata;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.checkprice.newcheckprice.ProductApiUrls;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SkuRecomRequest extends BasePresenter {
    private RecomCallback callback;

    public SkuRecomRequest(RecomCallback callback) {
        this.callback = callback;
    }

    /**
     * theEnd is always true. Null or empty input yields a map without "list"; a parse failure is rethrown.
     */
    private Map parseData(String data) {
        Map dataMap = new HashMap();
        try {
            dataMap.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return dataMap;
            }
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
            // fastjson's toJavaList maps each element of the array to one ProductSkuRecomBean. If
            // "data" is missing, getJSONArray yields null, and the exception that follows is
            // rethrown wrapped.
            dataMap.put("list", jsonObject.getJSONArray("data").toJavaList(ProductSkuRecomBean.class));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return dataMap;
    }

    public void loadRecom(String productId, String skuId) {
        String url = ProductApiUrls.buildSkuRelevantUrl(productId, skuId);
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        String result = null;
                        // org.json's getJSONArray throws JSONException when "data" is missing or
                        // is not an array, and that exception reaches onFail through the error
                        // consumer.
                        if (jsonObject.getJSONArray("data") != null) {
                            result = jsonObject.toString();
                        }
                        return parseData(result);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map recomMap) throws Exception {
                        // A map without "list" produces no callback at all, so neither onSuccess
                        // nor onFail runs.
                        if (recomMap != null && recomMap.containsKey("list")) {
                            if (callback != null) {
                                callback.onSuccess((List) recomMap.get("list"));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                }));
    }

    public interface RecomCallback {
        void onFail();

        void onSuccess(List list);
    }
}
