/*
 * Fetches products related to an article and hands them to a ProductRecommendView through
 * showProducts. loadProductList uses the signed related-product URL in an Rx chain handed to
 * rxManager, parsing proList with org.json and fastjson. loadRecommendGoods goes through
 * NewsAccessor's listener callbacks and parses the reply string with fastjson alone.
 */
package com.obtavel.android.video.presenter;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.video.api2.ApiUrls;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductRecommendPresenter extends BasePresenter {
    /**
     * May be null, so every callback checks it.
     */
    private ProductRecommendView view;

    public interface ProductRecommendView {
        void showMessage(String message);

        void showProducts(List<ProductInfo> list);
    }

    public ProductRecommendPresenter(ProductRecommendView view) {
        this.view = view;
    }

    public void loadProductList(String articleId) {
        String url = ApiUrls.getRelProListUrl(articleId);
        // The Disposable returned by subscribe is handed to rxManager, which is inherited from
        // BasePresenter.
        rxManager.add(NetContent.getJsonObjectRx(url).map(new Function<JSONObject, List<ProductInfo>>() {
            @Override
            public List<ProductInfo> apply(JSONObject jsonObject) throws Exception {
                // Returning null from map is an error in RxJava 2, so a null reply or a missing
                // proList reaches the error consumer.
                if (jsonObject != null && jsonObject.has("proList")) {
                    return parseProducts(jsonObject.optJSONArray("proList"));
                } else {
                    return null;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProductInfo>>() {
                    @Override
                    public void accept(List<ProductInfo> product) throws Exception {
                        if (view != null) {
                            view.showProducts(product);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            // A failure is reported as a null list, the same way as missing data.
                            view.showProducts(null);
                        }
                    }
                }));
    }

    public void loadRecommendGoods(String articleId) {
        NewsAccessor.getVideoRecommGoodsNameNew(articleId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject != null) {
                            // If proList is absent, getJSONArray returns null and the resulting
                            // exception is caught below, so the view is not updated.
                            List<ProductInfo> productInfoList = jsonObject.getJSONArray("proList").toJavaList(ProductInfo.class);
                            if (view != null) {
                                view.showProducts(productInfoList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // On a request error nothing reaches the view.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * A null array returns null. Otherwise each element is cast to an org.json JSONObject,
     * re-serialised and parsed by fastjson, and null results are dropped, so three elements with
     * one null result give a list of two.
     */
    private List<ProductInfo> parseProducts(JSONArray array) {
        if (array != null) {
            List<ProductInfo> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.opt(i);
                ProductInfo info = JSON.parseObject(object.toString(), ProductInfo.class);
                if (info != null) {
                    list.add(info);
                }
            }
            return list;
        } else {
            return null;
        }
    }
}
