/*
 * Fetches the SKU list for a product and SKU pair and turns it into a map through
 * DataParser.parseSkuDataMap on the network stream. It then hands four entries of that map to a
 * SkuDataCallback on the Android main thread. The subscription is added to the inherited
 * rxManager, and any failure along the chain ends in onLoadFailed.
 */
package com.obtavel.android.checkprice.newcheckprice.skudata;

import com.obtavel.android.checkprice.newcheckprice.ProductApiUrls;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SkuDataRequest extends BasePresenter {
    private SkuDataCallback callback;

    public SkuDataRequest(SkuDataCallback callback) {
        this.callback = callback;
    }

    public void loadSkuData(String productId, String dataSkuId) {
        String url = ProductApiUrls.buildSkuListUrl(productId, dataSkuId);
        rxManager.add(NetContent.getJsonObjectRx(url).map(new Function<JSONObject, Map>() {
            @Override
            public Map apply(JSONObject jsonObject) throws Exception {
                // The JSONObject is serialized back to text because the parser takes a string. If
                // the parser returns null, RxJava 2's map signals an error, so onLoadFailed runs
                // instead of onSkuLoaded.
                return DataParser.parseSkuDataMap(jsonObject.toString());
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                // A cast that fails here throws inside onNext, and RxJava routes that exception to
                // the error consumer below.
                if (map != null && callback != null) {
                    callback.onSkuLoaded((ProductModel) map.get("productModel"), (BaseSkuModel) map.get("defaultInfo"), (String) map.get("name"), (List) map.get("groupList"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        }));
    }

    public interface SkuDataCallback {
        void onSkuLoaded(ProductModel model, BaseSkuModel defaultSku, String name, List skuItems);

        void onLoadFailed();
    }
}
