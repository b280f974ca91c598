/*
 * Loads the hot-sale overview and pushes its parts to a view. loadIndex fetches the index address
 * through a Volley listener and parses the body as JSON. For each of "describe", "hotSaleType" and
 * "list" found under "data", it calls the matching view method in that order. A parsing exception
 * sets the footer to Normal, and a request error sets it to NetWorkError. The view is given at
 * construction and is not null-checked.
 */
package com.obtavel.android.hotSale.presenter;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.hotSale.api.HotSaleUrls;
import com.obtavel.android.hotSale.bean.HotSaleBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONObject;

public class HotSaleIndexPresenter extends BasePresenter {
    HotSaleIndexView view;

    public HotSaleIndexPresenter(HotSaleIndexView view) {
        this.view = view;
    }

    public void loadIndex() {
        NetContent.getStringWithPv(HotSaleUrls.indexUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("data")) {
                        // If "data" is present but not an object, optJSONObject returns null and
                        // the next line throws, which the catch turns into a Normal footer.
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data.has("describe")) {
                            view.showDescribe(data.optString("describe"));
                        }
                        if (data.has("hotSaleType")) {
                            view.showHotSaleType(data.optString("hotSaleType"));
                        }
                        if (data.has("list")) {
                            // optJSONArray returns null when "list" is not an array, so toString
                            // throws into the same catch after the earlier show calls have already
                            // run.
                            List<HotSaleBean.ListBean> list = JSON.parseArray(data.optJSONArray("list").toString(), HotSaleBean.ListBean.class);
                            view.showItems(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showFooterState(LoadingFooter.State.Normal);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.showFooterState(LoadingFooter.State.NetWorkError);
            }
        });
    }

    /**
     * 展示View接口
     */
    public interface HotSaleIndexView {
        void showDescribe(String describe);

        void showItems(List<HotSaleBean.ListBean> hotSaleBeans);

        void showHotSaleType(String type);

        void showFooterState(LoadingFooter.State state);
    }
}
