/*
 * Loads one hot-sale list, chosen by subcategory and platform, and shows its items and title.
 * loadList builds the address through HotSaleUrls and parses the response into a map holding
 * "title" and "list". On the main thread it shows the items, or the empty state when the list is
 * null, and then the title. A network or parsing failure shows the empty state.
 */
package com.obtavel.android.hotSale.presenter;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.hotSale.api.HotSaleUrls;
import com.obtavel.android.hotSale.bean.HotSaleItem;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HotSaleListPresenter extends BasePresenter {

    private HotSaleListView view;

    public HotSaleListPresenter(HotSaleListView view) {
        this.view = view;
    }

    /**
     * Returns a raw map with the title string under "title" and the parsed HotSaleItem list under
     * "list". A response without a "data" object leaves data null, and the first optString throws
     * into loadList's error consumer.
     */
    private Map parseHotSaleData(JSONObject result) {
        if (null != result) {
            Map map = new HashMap<>();
            JSONObject data = result.optJSONObject("data");
            map.put("title", data.optString("title"));
            map.put("list", JSON.parseArray(data.optString("list"), HotSaleItem.class));
            return map;
        }
        return null;
    }

    public void loadList(String subId, String platform) {
        NetContent.getJsonObjectRx(HotSaleUrls.buildListUrl(subId, platform))
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(@NonNull JSONObject result) throws Exception {
                        return parseHotSaleData(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map data) throws Exception {
                        if (null != view && data != null) {
                            // The unchecked casts depend on parseHotSaleData storing exactly these
                            // types under these keys, so changing one side means changing the
                            // other.
                            List<HotSaleItem> list = (List<HotSaleItem>) data.get("list");
                            if (null != list) {
                                view.showItems(list);
                            } else {
                                view.showEmpty();
                            }
                            // The title is shown in both branches, so an empty list still gets its
                            // heading.
                            view.showTitle((String) data.get("title"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != view) {
                            view.showEmpty();
                        }
                    }
                });
    }


    /**
     * 页面接口
     */
    public interface HotSaleListView {
        void showItems(List<HotSaleItem> list);

        void showTitle(String title);

        void showEmpty();
    }
}
