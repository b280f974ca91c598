/*
 * Requests JSON strings from the contract's data source, checks their errcode on the main thread
 * and pushes the parsed results to the contract view. loadCollectStatus reads the product detail
 * and shows its isCollection value. It falls back to 1 when there is no session token or the
 * request fails. loadSku parses the SKU list into a map and passes five of its entries to
 * showSkuInfo, then ends the loading indicator. Both subscriptions are added to the inherited
 * disposables, and each callback tests view for null before using it. The static helpers use
 * fastjson to map the response's "data" object onto beans.
 */
package com.obtavel.android.checkprice.newcheckprice.skudata;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.checkprice.newcheckprice.ProductApiUrls;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductDetailBean;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuBean;
import com.obtavel.android.checkprice.newcheckprice.contract.ProductSkuContract;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.util.Logger;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SkuPresenter extends ProductSkuContract.ProductSkuPresenter {
    @Override
    public void loadSkuData() {

    }

    @Override
    public void refreshSkuData(boolean showLoading) {

    }

    public void loadCollectStatus(String productId) {
        // Without a session token no request is made, and 1 is shown at once; this is the same
        // value used on failure.
        if (UserInfoStore.getSsid() == null) {
            view.showSkuCount(1);
            return;
        }
        // model is cast to the data-source interface, so it must implement ProductSkuDataSource or
        // this line throws ClassCastException.
        disposables.add(((ProductSkuContract.ProductSkuDataSource) model).requestSkuList(ProductApiUrls.buildProDetailUrl(productId))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (view != null) {
                            JSONObject obj = new JSONObject(result);
                            // A response that lacks errcode, or has a non-zero one, leaves the
                            // view unchanged. A malformed string makes the JSONObject constructor
                            // throw, which reaches the error consumer and shows 1.
                            if (obj.has("errcode") && obj.optInt("errcode") == 0) {
                                ProductDetailBean detailBean = parseDetail(result);
                                if (detailBean != null && detailBean.getProInfo() != null) {
                                    view.showSkuCount(detailBean.getProInfo().getIsCollection());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showSkuCount(1);
                        }
                    }
                }));
    }

    public void loadSku(String productId, String dataSkuId) {
        disposables.add(((ProductSkuContract.ProductSkuDataSource) model).requestSkuPrice(ProductApiUrls.buildSkuListUrl(productId, dataSkuId))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (view != null) {
                            JSONObject obj = new JSONObject(result);
                            // showLoading(false) below runs whatever errcode comes back; only
                            // errcode 0 also updates the SKU info.
                            if (obj.has("errcode") && obj.optInt("errcode") == 0) {
                                Map<String, Object> data = DataParser.parseSkuDataMap(result);
                                if (data != null) {
                                    view.showSkuInfo((ProductModel) data.get("productModel"), (BaseSkuModel) data.get("defaultInfo"), (String) data.get("name"), (String) data.get("JDicon"), (List) data.get("groupList"));
                                }
                            }
                            view.showLoading(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showLoading(false);
                        }
                    }
                }));
    }

    /**
     * Returns the "data" object as a ProductDetailBean. It returns null when parsing fails or
     * "data" is absent, because the resulting exception is caught here.
     */
    private static ProductDetailBean parseDetail(String data) {
        try {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
            return object.getJSONObject("data").toJavaObject(ProductDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ProductSkuBean parseSku(String data) {
        try {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
            ProductSkuBean skuBean = object.getJSONObject("data").toJavaObject(ProductSkuBean.class);
            // The default composite id is split on underscores, so "12_34" gives "12" and "34".
            // Each value whose itemId, as text, equals one of these parts is marked checked. A
            // missing skuDefault or value list throws, and the method then returns null.
            String[] defaultSKU = skuBean.getSkuDefault().getComposite().split("_");
            List<ProductSkuBean.SkuListDTO> skuList = skuBean.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                for (ProductSkuBean.SkuListDTO skuListDTO : skuList) {
                    List<ProductSkuBean.SkuListDTO.ValueDTO> value = skuListDTO.getValue();
                    for (ProductSkuBean.SkuListDTO.ValueDTO valueDTO : value) {
                        for (String s : defaultSKU) {
                            if (s.equals(valueDTO.getItemId() + "")) {
                                valueDTO.setCheck(true);
                                Logger.logError("mira", "defaultSKU:" + valueDTO.getItemName());
                            }
                        }
                    }
                }
            }
            return skuBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
