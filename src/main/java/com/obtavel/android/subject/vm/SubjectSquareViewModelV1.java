/*
 * Loads the square list page by page through SubjectApi.getSquareList and publishes the parsed
 * rows through LiveData fields. loadData picks the page from currentPage and sends the request; on
 * success it hands the JSON string to parseResponse. parseResponse returns a map holding the row
 * list and an optional totalPage. For page one it also puts a tab row of type 20 and a row of type
 * 21 ahead of the items, and sets tabData and channels as side effects. currentPage moves only
 * after a page with rows arrives, so a failed or empty UP load leaves the next UP on the same page
 * number.
 */
package com.obtavel.android.subject.vm;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.subject.bean.SubjectContent.ChannelBean;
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

import com.obtavel.android.mvvm.core.ResultConsumer;

import com.obtavel.android.subject.api.SubjectApi;

public class SubjectSquareViewModelV1 extends ListViewModel<SubjectApi> {
    /**
     * Raw-typed. Each successful page is posted as its own list, not appended to the rows of
     * earlier pages.
     */
    public MutableLiveData contentList = new MutableLiveData();
    public MutableLiveData<SubjectData> tabData = new MutableLiveData<>();
    public MutableLiveData<List<ChannelBean>> channels = new MutableLiveData<>();
    public MutableLiveData<Void> theEndEvent = new MutableLiveData<>();
    public MutableLiveData<Void> emptyEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> loadingVisible = new MutableLiveData<>();
    public MutableLiveData<LoadType> requestType = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPage = new MutableLiveData<>();
    /**
     * Last page that returned rows. It is 0 before any load and is reset to 1 by a successful
     * DEFAULT or REFRESH.
     */
    private int currentPage = 0;
    private EventHelper eventHelper;

    /**
     * Called only when a DEFAULT load yields no rows.
     */
    private void noDataView() {
        loadingVisible.setValue(8);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(0);
    }

    /**
     * Returns null rather than an empty list when the array is null or empty. Each element is
     * serialised back to text and parsed with GsonUtil. An itemCardType from 1 to 8 becomes the
     * row type, while any other value or a null bean becomes -1. So itemCardType 9 gives type -1
     * with the bean still attached.
     */
    public static List<SubjectData> parseSubjectList(JSONArray jsonArray) {
        List<SubjectData> subjectList = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            subjectList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jb = jsonArray.getJSONObject(i);
                SubjectContentBean subjectContentBean = GsonUtil.Companion.disGsonJson(jb.toString(), SubjectContentBean.class);
                SubjectData subjectData = new SubjectData();
                subjectData.setList(subjectContentBean);
                if (subjectContentBean == null) {
                    subjectData.setType(-1);
                } else if (subjectContentBean.getItemCardType() == 1) {
                    subjectData.setType(1);
                } else if (subjectContentBean.getItemCardType() == 2) {
                    subjectData.setType(2);
                } else if (subjectContentBean.getItemCardType() == 3) {
                    subjectData.setType(3);
                } else if (subjectContentBean.getItemCardType() == 4) {
                    subjectData.setType(4);
                } else if (subjectContentBean.getItemCardType() == 5) {
                    subjectData.setType(5);
                } else if (subjectContentBean.getItemCardType() == 6) {
                    subjectData.setType(6);
                } else if (subjectContentBean.getItemCardType() == 7) {
                    subjectData.setType(7);
                } else if (subjectContentBean.getItemCardType() == 8) {
                    subjectData.setType(8);
                } else {
                    subjectData.setType(-1);
                }
                subjectList.add(subjectData);
            }
        }
        return subjectList;
    }

    /**
     * Converts each element to a TabListBean with fastjson and wraps all of them in one
     * SubjectData of type 20. Null or empty input gives null.
     */
    public static SubjectData parseTabData(JSONArray jsonArray) {
        SubjectData subjectData = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            List<TabListBean> tabListBean = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jb = jsonArray.getJSONObject(i);
                TabListBean tabList = jb.toJavaObject(TabListBean.class);
                tabListBean.add(tabList);
            }
            if (tabListBean.size() > 0) {
                subjectData = new SubjectData(20);
                subjectData.setTabList(tabListBean);
            }
        }
        return subjectData;
    }

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @SuppressLint("CheckResult")
    public void loadData(LoadType loadType) {
        // UP asks for the page after currentPage, so 3 gives 4. DEFAULT and REFRESH restart at
        // page 1.
        int pageNum = loadType == LoadType.UP ? currentPage + 1 : 1;
        observe(iRequest.getSquareList(pageNum)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // Set before parsing, so observers know the load type even when the result has no
                // rows.
                requestType.setValue(loadType);
                if (loadType == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(8);
                    loadingVisible.setValue(8);
                }
                // For page 1, this call also sets tabData and channels.
                Map data = parseResponse(result.getData(), pageNum);
                List list = (List) data.get("list");
                // On page 1, any body that parses to an object always carries the type 21 row, so
                // this branch is taken even when there are no items.
                if (list != null && list.size() > 0) {
                    contentList.setValue(list);
                    loadStatus.setValue(LoadingFooter.State.Normal);
                    //默认下拉加载 需要更新pageNum 为正确数值
                    if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                        currentPage = 1;
                        // The value is null when the response has no totalPage.
                        totalPage.setValue((Integer) data.get("totalPage"));
                    } else {
                        // Only UP reaches here, and its pageNum was currentPage + 1, so the
                        // counter now equals the page just shown.
                        currentPage++;
                    }
                } else {//list 为null 或者为空
                    // Null means the body was blank, parsed to null, or parsing threw before the
                    // list was stored. For UP this is treated as the end of the list.
                    if (list == null) {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            theEndEvent.setValue(null);
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                        }
                    } else {//list 为空
                        // An empty list only happens on a page after the first whose list array
                        // held no items.
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            emptyEvent.setValue(null);
                        }
                    }
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (loadType == LoadType.DEFAULT) {
                    // Setting the current value again makes LiveData notify its observers once
                    // more with the same rows.
                    contentList.setValue(contentList.getValue());
                } else {
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    /**
     * Returns a map with theEnd set to TRUE, a list entry that is null when the body is blank or
     * not parsed, and totalPage when the body has it.
     */
    public Map parseResponse(String data, int pageNum) {
        Map result = new HashMap();
        try {
            result.put("theEnd", Boolean.TRUE);
            if (TextUtils.isEmpty(data)) {
                return result;
            }
            JSONObject jb = JSON.parseObject(data);
            List<SubjectData> subjectList = null;
            if (jb != null) {
                subjectList = new ArrayList<>();
                if (pageNum == 1) {
                    SubjectData tabData1 = parseTabData(jb.getJSONArray("tabList"));
                    if (tabData1 != null)
                        subjectList.add(tabData1);
                    // This row is added on every first page, even when tabList is missing.
                    subjectList.add(new SubjectData(21));
                    // This is set even when the value is null.
                    tabData.setValue(tabData1);
                    //channel 列表
                    JSONArray channel = jb.getJSONArray("channel");
                    // A missing channel array leaves channels unchanged.
                    List<ChannelBean> channelBeans = channel == null ? null : channel.toJavaList(ChannelBean.class);
                    if (channelBeans != null)
                        channels.setValue(channelBeans);

                }
                // The items come after the page-one header rows.
                List<SubjectData> subjectList1 = parseSubjectList(jb.getJSONArray("list"));
                if (subjectList1 != null && subjectList1.size() > 0) {
                    subjectList.addAll(subjectList1);
                }
            }
            result.put("list", subjectList);
            if (jb.containsKey("totalPage")) {
                result.put("totalPage", jb.getInteger("totalPage").intValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
