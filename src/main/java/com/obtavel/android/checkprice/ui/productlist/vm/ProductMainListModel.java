/*
 * Loads a paged product list through the request interface, caches non-empty responses, and
 * publishes results and loading states through LiveData fields for the list screen. loadProducts
 * builds a request for the current or next page, and the map step turns the response text into a
 * parsed map. The consumer then either updates the list, marks the footer as ended, or shows the
 * full-page error view. The page counter is shared state that advances only after a successful
 * next-page load. Taps on the status view retry only from ERROR, switching to LOADING first so
 * that a failed retry falls back to ERROR.
 */
package com.obtavel.android.checkprice.ui.productlist.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.cache.data.product.ProductListCache;
import com.obtavel.android.checkprice.ui.request.api.ProductListApi;
import com.obtavel.android.common.LoadType;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.net.productlist.ProductListParser;
import com.obtavel.android.net.productlist.ProductListRequest;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProductMainListModel extends ListViewModel<ProductListApi> {
    /**
     * Holds only the most recently loaded page's items, because each successful load replaces the
     * value rather than appending to it.
     */
    public MutableLiveData<List> productList = new MutableLiveData<>();
    /**
     * Set when the model is constructed and refreshed on every resume.
     */
    public long lastResumeTime = System.currentTimeMillis();
    /**
     * Last page shown successfully, starting at 1.
     */
    private int page = 1;

    public void loadProducts(LoadType loadType) {
        int requestPage = page;
        // Only UP asks for the next page, and any other type requests the current page again: with
        // page 3, an UP load requests 4 and a DEFAULT load requests 3.
        if (loadType == LoadType.UP) {
            requestPage = page + 1;
        }
        observe(iRequest.getProductList(ProductListRequest.build(requestPage)))
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String s) throws java.lang.Throwable {
                        JSONObject resultJson = new JSONObject(s);
                        JSONObject dataJson = resultJson.optJSONObject("data");
                        // Stays null when the response has no items and this is not a DEFAULT
                        // load, and is empty when the cache holds nothing; in both cases the raw
                        // response is parsed instead.
                        String result = null;
                        //有效数据则进行缓存
                        if (dataJson != null && dataJson.optJSONArray("list") != null && dataJson.optJSONArray("list").length() > 0) {
                            result = resultJson.toString();
                            ProductListCache.save(result);
                        } else if (loadType == LoadType.DEFAULT) {
                            result = ProductListCache.read();
                        }
                        Map map = ProductListParser.parse(TextUtils.isEmpty(result) ? resultJson.toString() : result);
                        return map;
                    }
                })
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws java.lang.Throwable {
                        if (map != null) {
                            // A status key only ends the footer and leaves the list and page
                            // counter untouched, and a map with neither key changes nothing.
                            if (map.containsKey("status")) {
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                            } else if (map.containsKey("list")) {
                                List list = (List) map.get("list");
                                if (list == null) {
                                    //失败的情况，没有数据
                                    if (page > 1) {
                                        loadStatus.setValue(LoadingFooter.State.TheEnd);
                                    } else {
                                        dataStatusVisible.setValue(View.VISIBLE);
                                        dataStatuses.setValue(DataStatusView.Status.ERROR);
                                    }
                                    return;
                                }
                                if (list.size() == 0) {
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                    return;
                                }
                                dataStatusVisible.setValue(View.GONE);
                                loadStatus.setValue(LoadingFooter.State.Normal);
                                // The counter advances only here, after a non-empty result, so a
                                // failed or empty UP load asks for the same next page again: page
                                // 3 becomes 4 only once page 4 arrives with items.
                                if (loadType == LoadType.UP) {
                                    page++;
                                }
                                productList.setValue(list);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws java.lang.Throwable {
                        throwable.printStackTrace();
                        // A request error updates the footer, and a full-page LOADING status
                        // returns to ERROR so retry stays available.
                        loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        if (dataStatuses.getValue() == DataStatusView.Status.LOADING) {
                            showError();
                        }
                    }
                });
    }

    public void showError() {
        dataStatusVisible.setValue(View.VISIBLE);
        dataStatuses.setValue(DataStatusView.Status.ERROR);
    }

    public void onClick(View v) {
        // The view's context is cast to Activity so the title tap can close the screen.
        if (v.getId() == R.id.title) {
            ((Activity) v.getContext()).finish();
        } else if (v.getId() == R.id.data_status) {
            if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                dataStatuses.setValue(DataStatusView.Status.LOADING);
                loadProducts(LoadType.DEFAULT);
            }
        }
    }

    @Override
    protected void resume() {
        super.resume();
        // Records when the screen last came back to the foreground.
        lastResumeTime = System.currentTimeMillis();
    }
}
