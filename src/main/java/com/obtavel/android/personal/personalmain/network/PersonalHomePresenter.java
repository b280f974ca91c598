/*
 * Loads the base profile data for a personal home page and hands it to a view. loadHomeData picks
 * the endpoint and fetches JSON through NetContent's observable. parseHomeData converts the reply
 * into a map keyed "theEnd" and "data", which is delivered on the Android main thread to showData;
 * showData calls onEnd and then showHome. Errors raised anywhere in the chain go to onFail
 * instead.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class PersonalHomePresenter extends BasePresenter {

    /**
     * These callbacks are driven by the presenter; they run on the main thread because the chain
     * switches there with observeOn before subscribe.
     */
    public interface PersonalHomeView {
        void showHome(PersonalHomeBaseBeanNew data);

        void onFail();

        void onEnd();
    }

    private PersonalHomeView view;

    public PersonalHomePresenter(PersonalHomeView view) {
        this.view = view;
    }

    /**
     * Always returns a map holding "theEnd" as true, and holds "data" only when parsing succeeded.
     * A null or empty response, a missing "data" object or any parse exception leaves only
     * "theEnd". For example, with {"data":null}, getJSONObject returns null and the resulting
     * NullPointerException is caught.
     */
    public static Map parseHomeData(String response, PersonalPageType pageType, String pageUserId) {
        Map result = new HashMap();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(response)) {
                return result;
            }
            JSONObject respObject = JSON.parseObject(response);
            PersonalHomeBaseBeanNew data = respObject.getJSONObject("data").toJavaObject(PersonalHomeBaseBeanNew.class);
            // On one's own home the follow button is hidden and isSelf is set. On another user's
            // page the button is hidden only when pageUserId equals the logged-in user id.
            if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
                data.isShowFollowButton.set(false);
                data.isSelf.set(true);
            } else {
                if (!TextUtils.isEmpty(pageUserId) && pageUserId.equals(UserInfoStore.getUserId())) {
                    data.isShowFollowButton.set(false);
                } else {
                    data.isShowFollowButton.set(true);
                }
                data.isSelf.set(false);
            }
            result.put("data", data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showData(Map map) {
        if (map != null) {
            // Because parseHomeData always sets theEnd to true, onEnd runs on every successful
            // load, before showHome.
            if (view != null && map.containsKey("theEnd")) {
                boolean theEnd = (boolean) map.get("theEnd");
                if (theEnd) {
                    view.onEnd();
                }
            }
            if (view != null && map.containsKey("data")) {
                PersonalHomeBaseBeanNew data = (PersonalHomeBaseBeanNew) map.get("data");
                view.showHome(data);
            }
        } else {
            if (view != null) {
                view.onFail();
            }
        }
    }

    /**
     * 加载基本信息
     */
    public void loadHomeData(String pageUserId, PersonalPageType pageType) {
        String url = PersonalMainApi.buildHomeBaseDataUrl(pageUserId);
        // The own-home page uses the center endpoint with an empty id and ignores pageUserId.
        if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
            url = PersonalMainApi.buildCenterBaseDataUrl("");
        }
        rxManager.add(NetContent.requestJson(url)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject response) throws Exception {
                        String json = null;
                        // A reply without a "data" object becomes a null string, so the view gets
                        // only onEnd and no showHome.
                        if (response.optJSONObject("data") != null) {
                            json = response.toString();
                        }
                        return parseHomeData(json, pageType, pageUserId);
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        showData(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives network errors and anything thrown inside map; the view gets
                        // onFail without onEnd.
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFail();
                        }
                    }
                }));
    }
}
