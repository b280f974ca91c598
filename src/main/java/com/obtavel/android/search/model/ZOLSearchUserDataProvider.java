/*
 * Fetches one page of user search results and reports them to an OnScrolllistener. requestListData
 * builds the URL from keywords, page and selector, registers the request with the inherited
 * rxManager and parses the body with parseFollowData. On the main thread it either shows the map
 * right away or, while the EventHelper says auto events are off, keeps it in requestResult with
 * its LoadType in lastOperate until notifyData replays it through showData.
 */
package com.obtavel.android.search.model;

import android.text.TextUtils;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.model.SubfragmentDataProvider;
import com.obtavel.android.util.net.NetContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ZOLSearchUserDataProvider extends SubfragmentDataProvider {
    private EventHelper eventHelper;
    /**
     * Starts empty, so notifyData before any response reaches showData with no entries and calls
     * onFail with a null LoadType.
     */
    private Map requestResult = new HashMap();
    private LoadType lastOperate = null;
    private OnScrolllistener onScrolllistener;

    public ZOLSearchUserDataProvider(OnScrolllistener onCooperateListener) {
        this.onScrolllistener = onCooperateListener;

    }

    /**
     * The result always holds theEnd set to true; list and totalPage join it only when every step
     * succeeds, because exceptions are caught and printed.
     */
    public static Map parseFollowData(String jsonString) {
        Map map = new HashMap();
        try {
            map.put("theEnd", true);
            if (TextUtils.isEmpty(jsonString)) {
                return map;
            }
            JSONObject jsonObject = JSON.parseObject(jsonString);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray listArray = dataObject.getJSONArray("list");
            List<ZOLSearchResultUserModel> list = new ArrayList<>();
            // A missing list still yields an empty list and null entries are skipped, so
            // {"data":{"totalPage":"3"}} gives an empty list with totalPage 3.
            if (listArray != null) {
                for (int i = 0; i < listArray.size(); i++) {
                    JSONObject itemObject = listArray.getJSONObject(i);
                    if (itemObject == null){
                        continue;
                    }
                    ZOLSearchResultUserModel model = itemObject.toJavaObject(ZOLSearchResultUserModel.class);
                    list.add(model);
                }
            }
            // A missing or non-numeric totalPage throws here, before list is stored, so the parsed
            // users are dropped.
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

        void onSuccess(LoadType operate, List<ZOLSearchResultUserModel> mList, int totalPage);

        void onFail(LoadType operate);
    }

    @SuppressWarnings("unchecked")
    private void showData(final LoadType operate, Map map) {

        // Maps from parseFollowData always hold theEnd, so only a null or still-empty cached map
        // counts as a failure; a failed parse reports showRefreshStatus without onSuccess or
        // onFail.
        if (map != null && map.size() > 0) {
            if (onScrolllistener != null && map.containsKey("theEnd")) {
                boolean theEnd = (Boolean) map.get("theEnd");
                if (theEnd) {
                    onScrolllistener.showRefreshStatus();
                }
            }

            if (onScrolllistener != null && map.containsKey("list")) {
                // Unboxing totalPage relies on parseFollowData storing it in the same step as
                // list.
                onScrolllistener.onSuccess(operate, (List<ZOLSearchResultUserModel>) map.get("list"), (Integer) (map.get("totalPage")));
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
        String parmas = getSortType.FollowApiUrl.getUserSearchUrl(mKeywords, page, mSelector);

        rxManager.add(NetContent.get(parmas).
                map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject jsonObject) throws Exception {
                        // Without a data object the parser gets null and returns a map holding
                        // only theEnd.
                        org.json.JSONObject js = jsonObject.optJSONObject("data");
                        return parseFollowData( js != null ? jsonObject.toString() : null);
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // 自动事件未开启时先缓存结果，待 notifyData 时再展示
                        if (eventHelper != null && !eventHelper.getAutoEventState()) {
                            requestResult = (Map) map;
                            lastOperate = operate;
                        } else {
                            // After a direct display the cache is null, so a later notifyData ends
                            // in onFail with a null LoadType.
                            requestResult = null;
                            lastOperate = null;
                            showData(operate, (Map) map);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parse errors bypass the cache and report onFail for this
                        // request's LoadType.
                        throwable.printStackTrace();
                        if (onScrolllistener != null) {
                            onScrolllistener.onFail(operate);
                        }
                    }
                }));

    }


    /**
     * Without an EventHelper every response is shown immediately.
     */
    public void setListener(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }
}
