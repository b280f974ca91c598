/*
 * Loads the list for one subject page by page through SubjectApi.getSubjectSquareList, sending
 * subjectId with the page number, and publishes the parsed rows through LiveData fields. loadData
 * picks the page from currentPage, and parseResponse maps the JSON string to a row list and an
 * optional totalPage. currentPage advances only after rows arrive. Unlike
 * SubjectSquareViewModelV1, parseResponse adds no header rows, and nothing here sets tabData or
 * channels, so page one can come back with no rows.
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

public class SubjectSquareViewModelV2 extends ListViewModel<SubjectApi> {
    /**
     * Raw-typed. It receives each page's rows on their own, not appended to earlier ones.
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
     * Last page that returned rows, and 0 before the first load. currentPage is not tied to
     * subjectId; only a successful DEFAULT or REFRESH resets it to 1.
     */
    private int currentPage = 0;
    private EventHelper eventHelper;

    private void noDataView() {
        loadingVisible.setValue(8);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(0);
    }

    /**
     * Returns null rather than an empty list for a null or empty array. Each element goes through
     * GsonUtil. An itemCardType from 1 to 8 is kept as the row type, and any other value or a null
     * bean becomes -1; for example, 0 gives -1.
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
     * Wraps every element, converted to a TabListBean, in a single SubjectData of type 20. It
     * returns null for null or empty input.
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
    public void loadData(LoadType loadType, String subjectId) {
        // After one loaded page, UP asks for 2. DEFAULT and REFRESH always ask for 1.
        int pageNum = loadType == LoadType.UP ? currentPage + 1 : 1;
        observe(iRequest.getSubjectSquareList(pageNum, subjectId)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // Set before the body is examined, so observers see the load type for empty
                // results too.
                requestType.setValue(loadType);
                if (loadType == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(8);
                    loadingVisible.setValue(8);
                }
                Map data = parseResponse(result.getData(), pageNum);
                List list = (List) data.get("list");
                // Page one can be empty here because no header rows are added. An empty page one
                // sends DEFAULT to noDataView and REFRESH to emptyEvent.
                if (list != null && list.size() > 0) {
                    contentList.setValue(list);
                    loadStatus.setValue(LoadingFooter.State.Normal);
                    //默认下拉加载 需要更新pageNum 为正确数值
                    if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                        currentPage = 1;
                        // The value is null when the body has no totalPage.
                        totalPage.setValue((Integer) data.get("totalPage"));
                    } else {
                        // Only UP gets here, so currentPage catches up to the page it just
                        // requested.
                        currentPage++;
                    }
                } else {//list 为null 或者为空
                    // Null comes from a blank body, a body parsed to null, or an exception before
                    // the list was stored. For UP this is reported as the end of the list.
                    if (list == null) {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            theEndEvent.setValue(null);
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                        }
                    } else {//list 为空
                        // Empty means the list array was missing or held no items.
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
                    // Setting the same value again makes LiveData notify observers again with the
                    // rows they already have.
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
     * Returns a map with theEnd set to TRUE, the parsed rows under list, and totalPage when the
     * body has it.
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
                // Only the list array is read from the body.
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
