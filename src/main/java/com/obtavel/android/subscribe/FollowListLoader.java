/*
 * Fetches one page of a user's follow list over the network, turns the JSON into a map and reports
 * the outcome to a LoadCallback on the main thread. loadFollowList builds the request, the map
 * step hands the response text to parseFollowList, and dispatchResult reads the map keys "theEnd",
 * "list" and "total_page" to choose onEmpty, onLoaded or both. A stream error goes to onFail
 * instead.
 */
package com.obtavel.android.subscribe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.subscribe.model.SubUserDataModel;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowListLoader extends BasePresenter {
    private LoadCallback callback;

    public FollowListLoader(LoadCallback callback) {
        this.callback = callback;
    }


    /**
     * "theEnd" is preset to true, so a null or empty body, a missing field or a parse error all
     * yield a map that reports empty. "list" and "total_page" are put only after both have parsed,
     * so they appear together or not at all. For data holding three items and num "5", the map is
     * theEnd false, a list of three and total_page 5.
     */
    public static Map parseFollowList(String body) {
        Map map = new HashMap();
        try {
            // for empty insurance
            map.put("theEnd", true);

            if (TextUtils.isEmpty(body)) {
                return map;
            }

            JSONObject json = JSON.parseObject(body);
            JSONObject data = json.getJSONObject("data");

            List<SubUserDataModel> list = data.getJSONArray("list").toJavaList(SubUserDataModel.class);
            int totalPageNum = Integer.parseInt(data.getString("num"));

            map.put("list", list);
            map.put("total_page", totalPageNum);
            map.put("theEnd", list.isEmpty());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private void dispatchResult(RefreshType type, Map map) {
        if (map != null) {
            // An empty parsed list passes both checks, so onEmpty runs first and onLoaded then
            // receives the empty list.
            if (callback != null && map.containsKey("theEnd") && (boolean) map.get("theEnd")) {
                callback.onEmpty();
            }

            if (callback != null && map.containsKey("list")) {
                callback.onLoaded(type, (List<SubUserDataModel>) map.get("list"), (int) map.get("total_page"));
            }
        } else {
            if (callback != null) {
                callback.onFail(type);
            }
        }
    }

    public interface LoadCallback {
        void onFail(RefreshType type);

        void onEmpty();

        void onLoaded(RefreshType type, List<SubUserDataModel> list, int totalPageNum);
    }

    public void loadFollowList(final RefreshType type, int page, String myId, int subType) {
        String url = String.format("http://api.example/Article/FollowList/V1?ci=and766&userid=%s&page=%d&type=%d", myId
                , page, subType);

        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject object) throws Exception {
                        // The whole response text is passed on, not only "data", because
                        // parseFollowList reads "data" itself; a response without a "data" object
                        // becomes null and so an empty result.
                        String data = (object.optJSONObject("data")) != null ? object.toString() : null;
                        return parseFollowList(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        dispatchResult(type, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (callback != null) {
                            callback.onFail(type);
                        }
                    }
                }));
    }


}
