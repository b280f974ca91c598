/*
 * Loads one page at a time of followed people, or of recommended people when there are none, from
 * FollowPeopleApi and publishes the result through LiveData fields for the screen to observe.
 * loadData works out the page number from the load type and the page counter. It sends the raw
 * JSON string to parseData, which returns an untyped Map holding the followed list, the
 * recommended list and their total page counts. The success callback chooses which list to publish
 * from the login state and whether the followed list is empty, then advances the page counter and
 * fires endOfListEvent on the last page. A failure shows either the no-data view or a
 * network-error footer.
 */
package com.obtavel.android.follow.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.follow.bean.FollowPeopleBean;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.view.DataStatusView;

import followapi.FollowPeopleApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultConsumer;

public class FollowPeopleViewModel extends ListViewModel<FollowPeopleApi> {
    private EventHelper eventHelper;
    public MutableLiveData<List<FollowPeopleBean>> followList = new MutableLiveData<List<FollowPeopleBean>>();
    public MutableLiveData<List<FollowPeopleBean>> hotList = new MutableLiveData<List<FollowPeopleBean>>();
    public MutableLiveData<Void> emptyEvent = new MutableLiveData<>();
    public MutableLiveData<Void> endOfListEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> footerVisible = new MutableLiveData<>();
    public MutableLiveData<LoadType> requestType = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPage = new MutableLiveData<>();
    /**
     * Last page loaded with success: 0 before any load, set to 1 after a DEFAULT or REFRESH load
     * and increased by one after an UP load, so the next UP load requests page + 1.
     */
    private int page = 0;

    /**
     * Hides the footer and shows the status view in the NO_DATA state; it is only called when a
     * DEFAULT load fails.
     */
    private void noDataView() {
        footerVisible.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Returns a Map with "theEnd" (always true), "follow_list", "followTotalPage", "hot_list" and
     * "hotTotalPage". Each key except "theEnd" is present only when its JSON section or field
     * exists. A null or empty response gives a map with only "theEnd". An exception is caught, and
     * the keys already put are returned.
     */
    public static Map parseData(String responseData, int requestPage) {
        Map resultMap = new HashMap();
        try {
            // Put before any parsing so the key exists even after the early return or an
            // exception.
            resultMap.put("theEnd", true);
            if (TextUtils.isEmpty(responseData)) {
                return resultMap;
            }
            com.alibaba.fastjson.JSONObject JSONObjects = JSON.parseObject(responseData);
            if (JSONObjects != null) {
                com.alibaba.fastjson.JSONObject jsonObject = JSONObjects.getJSONObject("followList");
                List<FollowPeopleBean> followDataList = new ArrayList<>();
                if (jsonObject != null) {
                    JSONArray jsonArrays = jsonObject.getJSONArray("list");
                    // parseFollowList returns null for a missing or empty array, hence the null
                    // and size check before addAll.
                    List<FollowPeopleBean> followList = parseFollowList(jsonArrays, false);
                    if (followList != null && followList.size() > 0) {
                        followDataList.addAll(followList);
                    }
                    if (jsonObject.containsKey("totalPage")) {
                        resultMap.put("followTotalPage", jsonObject.getInteger("totalPage").intValue());
                    }
                    // Put whenever the "followList" object exists, so callers can get an empty
                    // list here rather than null.
                    resultMap.put("follow_list", followDataList);
                }

                com.alibaba.fastjson.JSONObject hotData = JSONObjects.getJSONObject("recommendList");
                if (hotData != null) {
                    JSONArray jsonArrays = hotData.getJSONArray("list");
                    List<FollowPeopleBean> newHotList = parseFollowList(jsonArrays, false);
                    // the first page starts with a header item
                    if (requestPage == 1) {
                        // The header row goes in at index 0 even when there are no
                        // recommendations, so page 1 always has at least one item: type 1 when
                        // logged out, type 2 when logged in. For example, two recommended people
                        // give three items with the header first.
                        if (newHotList == null) {
                            newHotList = new ArrayList<>();
                        }
                        if (UserManager.isLoggedOut()) {
                            FollowPeopleBean itemHint = new FollowPeopleBean();
                            itemHint.setType(1);
                            newHotList.add(0, itemHint);
                        } else {
                            FollowPeopleBean itemHint = new FollowPeopleBean();
                            itemHint.setType(2);
                            newHotList.add(0, itemHint);
                        }
                    }
                    if (hotData.containsKey("totalPage")) {
                        resultMap.put("hotTotalPage", hotData.getInteger("totalPage").intValue());
                    }
                    resultMap.put("hot_list", newHotList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }


    /**
     * Converts each array element to a string and parses it with Gson into a FollowPeopleBean. It
     * returns null for a null or empty array. Each bean is tagged with isRecomm, and its
     * observable followStatusField is seeded from getFollowStatus. A null result from Gson is
     * still added, so the list size always equals the array size.
     */
    public static List<FollowPeopleBean> parseFollowList(com.alibaba.fastjson.JSONArray jsonArray, Boolean isRecomm) {
        List<FollowPeopleBean> newData = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            newData = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                FollowPeopleBean bean = GsonUtil.parser.fromJson(jsonObject.toString(), FollowPeopleBean.class);
                if (bean != null) {
                    bean.setRecomm(isRecomm);
                    bean.followStatusField.set(bean.getFollowStatus());
                }
                newData.add(bean);
            }
        }
        return newData;
    }

    public void loadData(LoadType type) {
        // Only UP loads use the counter; DEFAULT and REFRESH always request page 1. For example,
        // after two successful loads page is 2, so UP requests page 3.
        int requestPage = 1;
        if (type == LoadType.UP) {
            requestPage = requestPage + page;
        }
        final int finalRequestPage = requestPage;
        observe(iRequest.getFollowPeopleList(requestPage)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // Published first so observers know which load type the list values that follow
                // belong to.
                requestType.setValue(type);
                if (type == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    footerVisible.setValue(View.GONE);
                }

                Map resultMap = parseData(result.getData(), finalRequestPage);
                List<FollowPeopleBean> followList = (List<FollowPeopleBean>) resultMap.get("follow_list");
                List<FollowPeopleBean> hotMaps = (List<FollowPeopleBean>) resultMap.get("hot_list");
                // A logged-out user always gets the recommended list and its total. A logged-in
                // user gets the followed list when it is non-empty, and otherwise falls back to
                // the recommended list.
                if (UserManager.isLoggedOut()) {
                    hotList.setValue(hotMaps);
                    totalPage.setValue((Integer) resultMap.get("hotTotalPage"));
                } else {
                    if (followList != null && followList.size() > 0) {
                        FollowPeopleViewModel.this.followList.setValue(followList);
                        // The footer is reset to Normal only when followed people are shown.
                        loadStatus.setValue(LoadingFooter.State.Normal);
                        totalPage.setValue((Integer) resultMap.get("followTotalPage"));
                    } else {
                        hotList.setValue(hotMaps);
                        totalPage.setValue((Integer) resultMap.get("hotTotalPage"));
                    }
                }

                // The counter changes only on success, so after a failed UP load a retry requests
                // the same page again.
                if (type == LoadType.DEFAULT || type == LoadType.REFRESH) {
                    page = 1;
                } else {
                    page++;
                }
                // End of list means the requested page is at or past the total: with totalPage 3,
                // requesting page 3 fires the event. A missing total stores null, so the event
                // never fires.
                if (totalPage.getValue() != null && finalRequestPage >= totalPage.getValue()) {
                    endOfListEvent.setValue(null);
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (type == LoadType.DEFAULT) {
                    // Sets the current value again so active observers are notified and redraw,
                    // even though nothing changed.
                    followList.setValue(followList.getValue());
                    noDataView();
                } else {
                    // A failed REFRESH or UP load only marks the footer with a network error and
                    // leaves page as it was.
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }


    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }
}
