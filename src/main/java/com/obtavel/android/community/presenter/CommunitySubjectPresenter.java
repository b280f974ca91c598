/*
 * Runs a subject search. loadSubjects builds the search URL for a key and page, fetches JSON,
 * parses it into a Map in the map step, and reports to the SubjectListView on the main thread. The
 * parsed map carries the CommunitySubjectBean list together with the total page count. A response
 * that cannot be read leads to onEmpty, while onFail is called only for an error in the request
 * chain.
 */
package com.obtavel.android.community.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.community.api.CommunityApi;
import com.obtavel.android.community.bean.CommunitySubjectBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunitySubjectPresenter extends BasePresenter {
    private SubjectListView view;

    public CommunitySubjectPresenter(SubjectListView view) {
        this.view = view;
    }

    /**
     * totalPage is read first and put first, so whenever list is present, totalPage is present
     * too. A missing totalPage makes the unboxing throw; the exception is swallowed and the map
     * holds only theEnd.
     */
    private Map parseData(String json) {
        Map result = new HashMap();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            JSONObject object = JSON.parseObject(json);
            JSONObject data = object.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            int totalPage = data.getInteger("totalPage");
            List<CommunitySubjectBean> communityList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                communityList.add(jsonArray.getJSONObject(i).toJavaObject(CommunitySubjectBean.class));
            }
            result.put("totalPage", totalPage);
            result.put("list", communityList);
        } catch (Exception e) {
        }
        return result;
    }

    public void loadSubjects(String key, int page) {
        String url = CommunityApi.buildSearchUrl(key, page);
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject jsonObject) throws Exception {
                        String content = jsonObject.optJSONObject("data") != null ? jsonObject.toString() : null;
                        Map data = parseData(content);
                        return data;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // A map without list, from empty input or a parse error, leads to onEmpty.
                        // The cast of totalPage relies on its being stored as an Integer along
                        // with the list.
                        if (map != null) {
                            if (map.containsKey("list") && view != null) {
                                view.onSubjectsLoaded((List) map.get("list"), (int) map.get("totalPage"));
                            } else {
                                view.onEmpty();
                            }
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
     * onSubjectsLoaded gets the CommunitySubjectBean list and the totalPage sent by the server.
     * All three callbacks are called on the main thread.
     */
    public interface SubjectListView {
        void onSubjectsLoaded(List list, int totalPage);

        void onEmpty();

        void onFail();
    }
}
