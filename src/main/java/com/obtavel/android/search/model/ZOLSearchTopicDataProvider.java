/*
 * Fetches one page of topic search results and reports them to an OnScrolllistener.
 * requestListData builds the URL from keywords, page and selector, registers the request with the
 * inherited rxManager and converts the response with parseFollowData. On the main thread it either
 * shows the map at once or, while the EventHelper reports auto events off, keeps it in
 * requestResult with its LoadType in lastOperate. notifyData later replays that stored pair
 * through showData, which turns the map into listener calls.
 */
package com.obtavel.android.search.model;

import android.text.TextUtils;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.model.SubfragmentDataProvider;
import com.obtavel.android.util.net.NetContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class ZOLSearchTopicDataProvider extends SubfragmentDataProvider {
    private EventHelper eventHelper;
    /**
     * Starts as an empty map, so notifyData before any response reaches showData with no keys and
     * triggers no callback.
     */
    private Map requestResult = new HashMap();
    private LoadType lastOperate = null;
    private OnScrolllistener onScrolllistener;

    public ZOLSearchTopicDataProvider(OnScrolllistener onCooperateListener) {
        this.onScrolllistener = onCooperateListener;

    }

    /**
     * Always returns a map whose theEnd is true; list and totalPage are added only if the whole
     * parse succeeds, since any exception, such as a missing data or list node, is caught and
     * printed.
     */
    public static Map parseFollowData(String jsonString) {
        Map map = new HashMap();
        try {
            map.put("theEnd", true);
            if (TextUtils.isEmpty(jsonString)) {
                return map;
            }
            com.alibaba.fastjson.JSONObject dataObject;
            JSONArray listArray;
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonString);
            dataObject = jsonObject.getJSONObject("data");
            listArray = dataObject.getJSONArray("list");
            List<ZOLSearchResultTopicModel> list = new ArrayList<>();
            for (int i = 0; i < listArray.size(); i++) {
                com.alibaba.fastjson.JSONObject itemObject = listArray.getJSONObject(i);
                ZOLSearchResultTopicModel model = itemObject.toJavaObject(ZOLSearchResultTopicModel.class);
                list.add(model);
            }
            // totalPage is parsed before list is stored, so a missing or non-numeric totalPage
            // also drops the items already parsed.
            int totalPage = Integer.parseInt(dataObject.getString("totalPage"));
            map.put("list", list);
            map.put("totalPage", totalPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    public interface OnScrolllistener {
        void showRefreshStatus();

        void onSuccess(LoadType operate, List<ZOLSearchResultTopicModel> mList, int totalPage);

        void onFail(LoadType operate);
    }

    @SuppressWarnings("unchecked")
    private void showData(final LoadType operate, Map map) {

        // A map from parseFollowData is never null, so a failed parse still reports
        // showRefreshStatus and never onFail; onFail is reached here only through notifyData after
        // requestResult was cleared.
        if (map != null) {
            if (onScrolllistener != null && map.containsKey("theEnd")) {
                boolean theEnd = (Boolean) map.get("theEnd");
                if (theEnd) {
                    onScrolllistener.showRefreshStatus();
                }
            }

            if (onScrolllistener != null && map.containsKey("list")) {
                // Unboxing totalPage relies on parseFollowData storing it in the same step as
                // list.
                onScrolllistener.onSuccess(operate, (List<ZOLSearchResultTopicModel>) map.get("list"), (Integer) (map.get("totalPage")));
            }
        } else {
            if (onScrolllistener != null) {
                onScrolllistener.onFail(operate);
            }
        }
    }

    public void notifyData() {
        showData(lastOperate, requestResult);
    }

    public void requestListData(final LoadType operate, int page, String mKeywords,
                                String mSelector) {
        String parmas = getSortType.FollowApiUrl.getTopicSearchUrl(mKeywords, page, mSelector);

        rxManager.add(NetContent.get(parmas).
                map(jsonObject -> {
                    JSONObject js = jsonObject.optJSONObject("data");
                    return parseFollowData(js != null ? jsonObject.toString() : null);
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(map -> {

                            // 自动事件未开启时先缓存结果，待 notifyData 时再展示
                            if (eventHelper != null && !eventHelper.getAutoEventState()) {
                                requestResult = (Map) map;
                                lastOperate = operate;
                            } else {
                                // Clearing the cache here means a later notifyData passes null and
                                // the listener gets onFail with a null LoadType.
                                requestResult = null;
                                lastOperate = null;
                                showData(operate, (Map) map);
                            }
                        }, throwable -> {
                            // Network or mapping errors skip the cache and report onFail with this
                            // request's LoadType.
                            throwable.printStackTrace();
                            if (onScrolllistener != null) {
                                onScrolllistener.onFail(operate);
                            }
                        }
                ));

    }


    /**
     * With no EventHelper set, every response is shown as soon as it arrives.
     */
    public void setListener(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }
}
