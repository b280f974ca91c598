/*
 * Loads the community list. loadList builds the URL, fetches JSON through NetContent, parses it
 * into a Map in the map step, and reports to the CommunityListView on the main thread. The
 * org.json response is turned back into text and parsed again with fastjson into CommunityListBean
 * objects. The subscription is added to the inherited rxManager, and the view is called only when
 * it is non-null.
 */
package com.obtavel.android.community.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.community.api.CommunityApi;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommunityListPresenter extends BasePresenter {
    private CommunityListView view;

    public CommunityListPresenter(CommunityListView view) {
        this.view = view;
    }

    /**
     * Returns a map that always holds theEnd set to true and holds list only when parsing
     * succeeds. Empty input, a missing data or list node, or any parse error leaves list out,
     * because the exception is swallowed.
     */
    private Map parseData(String json) {
        Map result = new HashMap();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            JSONArray jsonCommunityArray = object.getJSONObject("data").getJSONArray("list");
            List<CommunityListBean> communityList = new ArrayList<>();
            for (int i = 0; i < jsonCommunityArray.size(); i++) {
                communityList.add(jsonCommunityArray.getJSONObject(i).toJavaObject(CommunityListBean.class));
            }
            result.put("list", communityList);
        } catch (Exception e) {
        }
        return result;
    }

    public void loadList() {
        String url = CommunityApi.buildAllListUrl();
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        // A response without a data object yields null here, which parseData turns
                        // into a map holding only theEnd.
                        String content = jsonObject.optJSONObject("data") != null ? jsonObject.toString() : null;
                        Map data = parseData(content);
                        return data;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // When "list" is absent, onFail is called, as it is for an error from
                        // the request chain.
                        if (map != null && map.containsKey("list")) {
                            if (view != null) {
                                view.onSuccess((List) map.get("list"));
                            }
                        } else if (view != null) {
                            view.onFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFail();
                        }
                    }
                }));
    }

    /**
     * Both callbacks run on the main thread; onSuccess receives a List of CommunityListBean.
     */
    public interface CommunityListView {
        void onSuccess(List list);

        void onFail();
    }
}
