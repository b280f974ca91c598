/*
 * Loads one page of PersonalZuoPinBean items for a personal home and hands them, the page total
 * and the triggering refresh type to a view. loadZuoPinList picks the endpoint and maps the JSON
 * reply through parseZuoPinList into a map with "theEnd", "list" and "totalPage". That map reaches
 * showResult on the main thread. A reply without "data" only ends loading, and a reply whose data
 * cannot be parsed is raised as an error and reported with onFail.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.bean.PersonalZuoPinBean;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalZuoPinPresenter extends BasePresenter {

    /**
     * Every callback runs on the main thread, and the two list callbacks receive the refreshType
     * the load was started with.
     */
    public interface ZuoPinView {
        void showList(RefreshType refreshType, List<PersonalZuoPinBean> list, int totalPage);

        void onFail(RefreshType refreshType);

        void onEnd();
    }

    private ZuoPinView view;

    public PersonalZuoPinPresenter(ZuoPinView view) {
        this.view = view;
    }

    /**
     * The map always holds "theEnd" as true, and gains "list" and "totalPage" together only when
     * both parse. For example, "totalPage":"2" yields 2, while a missing totalPage makes
     * Integer.parseInt throw and leaves "theEnd" alone.
     */
    public static Map parseZuoPinList(String response) {
        Map result = new HashMap();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(response)) {
                return result;
            }
            com.alibaba.fastjson.JSONObject respObject = JSON.parseObject(response);
            com.alibaba.fastjson.JSONObject dataObject = respObject.getJSONObject("data");
            JSONArray listObject = dataObject.getJSONArray("list");
            List<PersonalZuoPinBean> list = listObject.toJavaList(PersonalZuoPinBean.class);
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
            // onEnd fires on every delivered map, ahead of showList, because theEnd is never
            // false.
            if (view != null && map.containsKey("theEnd")) {
                boolean theEnd = (boolean) map.get("theEnd");
                if (theEnd) {
                    view.onEnd();
                }
            }
            if (view != null && map.containsKey("list")) {
                List<PersonalZuoPinBean> list = (List<PersonalZuoPinBean>) map.get("list");
                // The cast unboxes the Integer stored next to the list, which is present whenever
                // "list" is.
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
     * 加载作品列表
     */
    public void loadZuoPinList(RefreshType refreshType, PersonalPageType pageType, int type, String pageUserId, int page) {
        String url = PersonalMainApi.buildHomeOpusUrl(pageUserId, page, type);
        // The own home switches to the center opus endpoint with an empty id, ignoring pageUserId.
        if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
            url = PersonalMainApi.buildCenterOpusUrl("", page, type);
        }
        rxManager.add(NetContent.requestJson(url)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String json = null;
                        if (response.optJSONObject("data") != null) {
                            json = response.toString();
                        }
                        Map result = parseZuoPinList(json);
                        // Separates an absent data object, which yields onEnd only, from one that
                        // failed to parse, which becomes an error and reaches onFail.
                        if (json != null && !result.containsKey("list")) {
                            throw new IllegalStateException("Unparseable opus list");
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
                        // Covers network errors and the exception thrown in map; the view gets
                        // onFail without onEnd.
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFail(refreshType);
                        }
                    }
                }));
    }
}
