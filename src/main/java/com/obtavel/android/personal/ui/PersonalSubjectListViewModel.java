/*
 * Loads one page of subject data for the personal subject list and publishes the outcome through
 * LiveData fields that the view observes. requestData picks the page number from the LoadType,
 * sends the request through iRequest, hands the response string to parseData, and then chooses
 * between the followed list and the hot/recommended list based on login state. parseData returns a
 * loose Map keyed by strings, and requestData casts those entries back to their types. The page
 * counter is shared across calls and advanced only after a successful response, so load-more
 * requests must follow a successful first load or refresh.
 */
package com.obtavel.android.personal.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.follow.bean.FollowPeopleBean;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.common.LoadType;
import request.SubjectApi;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSubjectListViewModel extends ListViewModel<SubjectApi> {
    /**
     * Posted only for a logged-in user whose followed list came back non-empty.
     */
    public MutableLiveData<List<FollowPeopleBean>> followList = new MutableLiveData<>();
    /**
     * Posted when the user is not logged in, or is logged in but follows nothing.
     */
    public MutableLiveData<List<FollowPeopleBean>> hotList = new MutableLiveData<>();
    public MutableLiveData<Void> refreshSignal = new MutableLiveData<>();
    public MutableLiveData<Void> reloadSignal = new MutableLiveData<>();
    public MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    //记录刷新类型
    public MutableLiveData<LoadType> refreshType = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPage = new MutableLiveData<>();
    /**
     * Last page loaded successfully. It stays 0 until the first success, so a load-more before
     * that requests page 1.
     */
    private int page = 0;
    private EventHelper eventHelper;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Builds a map with the keys theEnd, follow_list, followTotalPage and hot_list. A key is
     * present only when its JSON section exists. If an exception is thrown, the catch returns
     * whatever entries were put before it.
     */
    public static Map parseData(String json, int page) {
        Map map = new HashMap();
        try {
            // Put first so that even an empty or unparsable response yields a map that contains
            // theEnd.
            map.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return map;
            }
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject != null) {
                JSONObject followObject = jsonObject.getJSONObject("followList");
                List<FollowPeopleBean> follow_list = new ArrayList<>();
                if (followObject != null) {
                    List<FollowPeopleBean> list = parseFollowList(followObject.getJSONArray("list"), false);
                    if (list != null && list.size() > 0) {
                        follow_list.addAll(list);
                    }
                    // Added only when the server sends it, so callers reading followTotalPage can
                    // get null.
                    if (followObject.containsKey("totalPage")) {
                        map.put("followTotalPage", followObject.getInteger("totalPage").intValue());
                    }
                    map.put("follow_list", follow_list);
                }
                JSONObject recommendObject = null;
                recommendObject = jsonObject.getJSONObject("recommendList");
                if (recommendObject != null) {
                    List<FollowPeopleBean> hot_list = parseFollowList(recommendObject.getJSONArray("list"), false);
                    // On the first page a placeholder bean is inserted at index 0: type 1 for a
                    // logged-out user, type 2 for a logged-in one. If the recommend array is
                    // empty, the page-1 list ends up holding only that placeholder. On later pages
                    // an empty array leaves hot_list as null.
                    if (page == 1) {
                        if (hot_list == null) {
                            hot_list = new ArrayList<>();
                        }
                        if (UserManager.isNotLogin()) {
                            FollowPeopleBean followPeopleBean = new FollowPeopleBean();
                            followPeopleBean.setType(1);
                            hot_list.add(0, followPeopleBean);
                        } else {
                            FollowPeopleBean followPeopleBean = new FollowPeopleBean();
                            followPeopleBean.setType(2);
                            hot_list.add(0, followPeopleBean);
                        }
                    }
                    map.put("hot_list", hot_list);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Returns null rather than an empty list when the array is null or empty, which is why callers
     * check for null.
     */
    public static List<FollowPeopleBean> parseFollowList(JSONArray jsonArray, Boolean isRecomm) {
        List<FollowPeopleBean> followList = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            followList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element is serialized back to a string and parsed with Gson. A bean that
                // fails to parse stays null and is still added at 135, so the list can contain
                // null entries.
                FollowPeopleBean followPeopleBean = GsonUtil.INSTANCE.fromJson(jsonObject.toString(), FollowPeopleBean.class);
                if (followPeopleBean != null) {
                    followPeopleBean.setRecomm(isRecomm);
                    //关注状态
                    followPeopleBean.followStatusField.set(followPeopleBean.getFollowStatus());
                }
                followList.add(followPeopleBean);
            }
        }
        return followList;
    }

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    public void requestData(LoadType loadType) {
        // This local shadows the field. Example: with this.page = 3, UP requests page 4, and every
        // other type requests page 1.
        int page = loadType == LoadType.UP ? this.page + 1 : 1;
        observe(iRequest.getSubjectList(page)).H6(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
                // Set before the lists are posted, so observers of those lists can read which kind
                // of load produced them.
                refreshType.setValue(loadType);
                if (loadType == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    listVisibility.setValue(View.GONE);
                }
                Map map = parseData(baseResult.getData(), page);
                List<FollowPeopleBean> followList_ = (List<FollowPeopleBean>) map.get("follow_list");
                List<FollowPeopleBean> hotList_ = (List<FollowPeopleBean>) map.get("hot_list");
                // When logged in, a non-empty follow list wins and the loading footer is reset to
                // Normal. Otherwise the recommended list is shown, which may be null.
                if (UserManager.isNotLogin()) {
                    hotList.setValue(hotList_);

                } else {
                    if (followList_ != null && followList_.size() > 0) {
                        followList.setValue(followList_);
                        loadStatus.setValue(LoadingFooter.State.Normal);
                    } else {
                        hotList.setValue(hotList_);
                    }
                }
                // A first load or refresh resets the counter to 1 and publishes the follow total.
                // Any other type increments it, so after UP from 3 the counter becomes 4, matching
                // the page just requested.
                if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                    PersonalSubjectListViewModel.this.page = 1;
                    totalPage.setValue((Integer) map.get("followTotalPage"));
                } else {
                    PersonalSubjectListViewModel.this.page++;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On a failed first load, the current follow list is re-posted so observers fire
                // again. On other loads the footer switches to its network-error state.
                if (loadType == LoadType.DEFAULT) {
                    followList.setValue(followList.getValue());
                } else {
                    //失败页脚效果
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }

    /**
     * Hides the list and shows the data-status view in its no-data state.
     */
    private void noDataView() {
        listVisibility.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }
}
