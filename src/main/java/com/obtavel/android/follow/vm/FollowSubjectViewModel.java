/*
 * Loads one page at a time of followed subjects, or of hot subjects when there are none, from
 * SubjectApi and publishes them through LiveData fields. loadData picks the page from the load
 * type and the page counter, then sends the raw JSON to parseSubjectData. parseSubjectData returns
 * a Map with the followed subjects wrapped as SubjectData items, the hot subjects as ReWenBean
 * items and the followed total page count. On success, only a logged-in user with a non-empty
 * followed list updates totalPage, endOfListEvent and page; every other case just publishes the
 * hot list. parseTabData separately turns a JSON array of tabs into a single SubjectData row.
 */
package com.obtavel.android.follow.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.publictry.ui.hotsort.bean.ReWenBean;
import com.obtavel.android.subject.bean.SubjectContentBean;
import com.obtavel.android.subject.bean.SubjectData;
import com.obtavel.android.subject.bean.TabListBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultConsumer;

import subjectapi.SubjectApi;

public class FollowSubjectViewModel extends ListViewModel<SubjectApi> {
    private EventHelper eventHelper;
    public MutableLiveData followList = new MutableLiveData<List<SubjectData>>();
    public MutableLiveData<List<ReWenBean>> hotList = new MutableLiveData<List<ReWenBean>>();
    public MutableLiveData<Void> emptyEvent = new MutableLiveData<>();
    public MutableLiveData<Void> endOfListEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> footerVisible = new MutableLiveData<>();
    public MutableLiveData<LoadType> requestType = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPage = new MutableLiveData<>();
    /**
     * Page counter: set to 0 by REFRESH before the request, to 1 after a successful DEFAULT or
     * REFRESH load of followed subjects, and increased by one after such an UP load.
     */
    public int page = 0;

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
     * Parses each element with Gson into a SubjectContentBean and wraps it in a SubjectData. The
     * view type copies itemCardType when it is 1 to 8 and is -1 for any other value, so
     * itemCardType 9 gives type -1. It returns null for a null or empty array.
     */
    public static List<SubjectData> parseSubjectList(com.alibaba.fastjson.JSONArray jsonArray) {
        List<SubjectData> newData = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            newData = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                SubjectContentBean bean = GsonUtil.parser.fromJson(jsonObject.toString(), SubjectContentBean.class);
                // A wrapper is made for every element, so the result has one entry per array
                // element.
                SubjectData data = new SubjectData();
                data.setList(bean);
                if (bean != null && bean.getItemCardType() == 1) {
                    data.setType(1);
                } else if (bean.getItemCardType() == 2) {
                    data.setType(2);
                } else if (bean.getItemCardType() == 3) {
                    data.setType(3);
                } else if (bean.getItemCardType() == 4) {
                    data.setType(4);
                } else if (bean.getItemCardType() == 5) {
                    data.setType(5);
                } else if (bean.getItemCardType() == 6) {
                    data.setType(6);
                } else if (bean.getItemCardType() == 7) {
                    data.setType(7);
                } else if (bean.getItemCardType()==8){
                    data.setType(8);
                }else {
                    data.setType(-1);
                }
                newData.add(data);
            }
        }
        return newData;
    }

    /**
     * Returns a Map with "theEnd" (always true), "follow_list", "followTotalPage" when present,
     * and "hot_list" when "hotSubjectInfo" exists. No total page count is stored for the hot list.
     * A null or empty response returns before "follow_list" is put, and an exception is caught,
     * returning the keys put so far.
     */
    public static Map parseSubjectData(String responseData, int requestPage) {
        Map resultMap = new HashMap();
        try {
            resultMap.put("theEnd", true);
            if (TextUtils.isEmpty(responseData)) {
                return resultMap;
            }
            com.alibaba.fastjson.JSONObject JSONObjects = JSON.parseObject(responseData);
            List<SubjectData> followDataList = null;
            if (JSONObjects != null) {
                com.alibaba.fastjson.JSONObject jsonObject = JSONObjects.getJSONObject("followSubjectInfo");
                // Created before checking "followSubjectInfo", so any parsed response yields a
                // non-null list, empty when that section is missing.
                followDataList = new ArrayList<>();
                if (jsonObject != null) {
                    com.alibaba.fastjson.JSONArray jsonArrays = jsonObject.getJSONArray("list");
                    List<SubjectData> followList = parseSubjectList(jsonArrays);
                    if (followList != null && followList.size() > 0) {
                        followDataList.addAll(followList);
                    }
                    if (jsonObject.containsKey("totalPage")) {
                        resultMap.put("followTotalPage", jsonObject.getInteger("totalPage").intValue());
                    }
                }

                com.alibaba.fastjson.JSONObject hotData = JSONObjects.getJSONObject("hotSubjectInfo");
                if (hotData != null) {
                    com.alibaba.fastjson.JSONArray jsonArray = hotData.getJSONArray("list");
                    // Parsed in a single Gson call into ReWenBean items; null when the "list"
                    // array is absent.
                    List<ReWenBean> newHotList = jsonArray == null ? null : GsonUtil.parser.fromJsonList(jsonArray.toString(), ReWenBean.class);
                    // the first page starts with a header item
                    if (requestPage == 1) {
                        // On page 1 a header item is put at index 0 even if the list was empty:
                        // contentType 1 when logged out, 2 when logged in.
                        if (newHotList == null) {
                            newHotList = new ArrayList<>();
                        }
                        if (UserManager.isLoggedOut()) {
                            ReWenBean itemHint = new ReWenBean();
                            itemHint.setContentType(1);
                            newHotList.add(0, itemHint);
                        } else {
                            ReWenBean itemHint = new ReWenBean();
                            itemHint.setContentType(2);
                            newHotList.add(0, itemHint);
                        }
                    }
                    resultMap.put("hot_list", newHotList);
                }
            }

            // Put outside the JSONObjects check, so it is null when the response parsed to null.
            resultMap.put("follow_list", followDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    public void loadData(final LoadType type) {
        // REFRESH always requests page 1. Zeroing the counter first means a failed refresh leaves
        // it at 0, so a later UP load requests page 1 again.
        if (type == LoadType.REFRESH) {
            page = 0;
        }

        int requestPage = 1;
        if (type == LoadType.UP) {
            requestPage = requestPage + page;
        }
        final int finalRequestPage = requestPage;
        observe(iRequest.getFollowSubjectList(requestPage)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                requestType.setValue(type);
                if (type == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    footerVisible.setValue(View.GONE);
                }

                Map resultMap = parseSubjectData(result.getData(), finalRequestPage);
                List<SubjectData> followList = (List<SubjectData>) resultMap.get("follow_list");
                List<ReWenBean> hotMaps = (List<ReWenBean>) resultMap.get("hot_list");
                // For a logged-out user only the hot list is published; totalPage, page and
                // endOfListEvent stay as they were.
                if (UserManager.isLoggedOut()) {
                    hotList.setValue(hotMaps);
                } else {
                    if (followList != null && followList.size() > 0) {
                        FollowSubjectViewModel.this.followList.setValue(followList);
                        loadStatus.setValue(LoadingFooter.State.Normal);
                        // Only this branch updates the paging state. For example, with
                        // followTotalPage 2, an UP load of page 2 fires endOfListEvent and raises
                        // page from 1 to 2.
                        totalPage.setValue((Integer) resultMap.get("followTotalPage"));
                        if (totalPage.getValue() != null && finalRequestPage >= totalPage.getValue()) {
                            endOfListEvent.setValue(null);
                        }

                        if (type == LoadType.DEFAULT || type == LoadType.REFRESH) {
                            page = 1;
                        } else {
                            page++;
                        }
                    } else {
                        // The fallback to hot subjects leaves the page counter unchanged.
                        hotList.setValue(hotMaps);
                    }
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (type == LoadType.DEFAULT) {
                    // A failed DEFAULT load sets the current value again so observers redraw. Any
                    // other load type marks the footer with a network error.
                    followList.setValue(followList.getValue());
                } else {
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }

    /**
     * Converts each element to a TabListBean with fastjson and wraps the whole list in one
     * SubjectData built with 20. It returns null when the array is null or empty.
     */
    public static SubjectData parseTabData(com.alibaba.fastjson.JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.size() > 0) {
            List<TabListBean> tabList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                TabListBean tabListBean = jsonObject.toJavaObject(TabListBean.class);
                tabList.add(tabListBean);
            }
            if (tabList.size() > 0) {
                SubjectData subjectData = new SubjectData(20);
                subjectData.setTabList(tabList);
                return subjectData;
            }
            return null;
        } else {
            return null;
        }
    }

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }
}
