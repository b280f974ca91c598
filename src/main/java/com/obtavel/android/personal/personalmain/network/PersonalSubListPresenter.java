/*
 * Loads one page of a personal home's sub list and passes the items, the page total and the
 * triggering refresh type to a view. loadSubList builds the URL and maps the JSON reply through
 * parseSubList into a map with "theEnd", "list" and "totalPage". That map is delivered on the main
 * thread to showResult. A reply with no "data" only ends loading, while a reply whose data cannot
 * be parsed is turned into an error and reported through onFail.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSubListPresenter extends BasePresenter {
    /**
     * refreshType is passed back with every result and failure, so the view can tell which refresh
     * it answers.
     */
    public interface SubListView {
         void showList(RefreshType refreshType, List<PersonalSubListBean> list, int totalPage);

         void onFail(RefreshType refreshType);

         void onEnd();
    }

    private SubListView view;

    public PersonalSubListPresenter(SubListView view) {
        this.view = view;
    }

    /**
     * "theEnd" is always true. "list" and "totalPage" are added together, and only after both
     * parsed, so showResult can read totalPage whenever list is present. totalPage goes through
     * Integer.parseInt on its string form, so "3" or 3 both give 3; a missing or non-numeric value
     * throws and leaves only "theEnd".
     */
    public static Map parseSubList(String response) {
        Map result = new HashMap();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(response)) {
                return result;
            }
            com.alibaba.fastjson.JSONObject respObject = JSON.parseObject(response);
            com.alibaba.fastjson.JSONObject dataObject = respObject.getJSONObject("data");
            JSONArray listObject = dataObject.getJSONArray("list");
            List<PersonalSubListBean> list = listObject.toJavaList(PersonalSubListBean.class);
            int totalPage = Integer.parseInt(dataObject.getString("totalPage"));
            result.put("list", list);
            result.put("totalPage", totalPage);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void showResult(RefreshType refreshType, Map map) {
        if (map != null) {
            // Since theEnd is always true, onEnd runs for every delivered map, before showList.
            if (view != null && map.containsKey("theEnd")) {
                boolean theEnd = (boolean) map.get("theEnd");
                if (theEnd) {
                    view.onEnd();
                }
            }
            if (view != null && map.containsKey("list")) {
                List<PersonalSubListBean> list = (List<PersonalSubListBean>) map.get("list");
                // The cast unboxes the Integer that parseSubList stored alongside the list.
                int totalPage = (int) map.get("totalPage");
                view.showList(refreshType, list, totalPage);
            }
        } else {
            if (view != null) {
                view.onFail(refreshType);
            }
        }
    }

    /**
     * 加载列表数据
     */
    public void loadSubList(RefreshType refreshType, PersonalPageType pageType, int type, String pageUserId, int page) {
        String url = PersonalMainApi.buildHomeListUrl(pageUserId, page, type);
        // The own home uses the same list endpoint with an empty user id instead of pageUserId.
        if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
            url = PersonalMainApi.buildHomeListUrl("", page, type);
        }
        rxManager.add(NetContent.requestJson(url)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String json = null;
                        if (response.optJSONObject("data") != null) {
                            json = response.toString();
                        }
                        Map result = parseSubList(json);
                        // A data object that failed to parse becomes an error, so the view gets
                        // onFail rather than a bare onEnd. A reply with no data at all still
                        // passes through as end only.
                        if (json != null && !result.containsKey("list")) {
                            throw new IllegalStateException("Unparseable sub list response");
                        }
                        return result;
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        showResult(refreshType, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives network errors as well as the IllegalStateException thrown in
                        // map.
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFail(refreshType);
                        }
                    }
                }));
    }
}
