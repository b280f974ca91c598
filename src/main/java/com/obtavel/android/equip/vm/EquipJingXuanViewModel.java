/*
 * Loads the curated feed and keyword search results, turns each JSON response into typed rows, and
 * publishes the outcome through LiveData. It also toggles an item's collected state and loads a
 * single message object. loadList and loadSearch each pass the response body to parseListResult.
 * That method builds header rows through parseBannerBean and parseNavigateBean, and content rows
 * through parseContentList. Both loaders read and write the same currentPage and totalPages, so
 * interleaving a feed load with a search load moves one shared page counter. Collecting runs
 * onCollectClick, then requestCollect, then onCollectResult.
 */
package com.obtavel.android.equip.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.equip.bean.AdModuleListBean;
import com.obtavel.android.equip.bean.EquipBeanNew;
import com.obtavel.android.equip.bean.EquipContentNew;
import com.obtavel.android.equip.bean.JingXuanMsg;
import com.obtavel.android.equip.bean.NavigateButtonListBean;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obtavel.android.mvvm.core.ResultConsumer;

/**
 * 精选列表
 */
public class EquipJingXuanViewModel extends ListViewModel<EquipApi> {

    /**
     * Set to the request's LoadType at the start of every successful response, before list
     * changes, so observers can tell which kind of load the new rows belong to.
     */
    public MutableLiveData<LoadType> loadType = new MutableLiveData<>();
    public MutableLiveData<List<EquipBeanNew>> list = new MutableLiveData<>();
    /**
     * Fired only for non-DEFAULT loads whose parsed map has no "list" entry, which happens when
     * the body is empty or parsing fails; theEndEvent covers the last page and an empty parsed
     * list.
     */
    public MutableLiveData<Void> noMoreDataEvent = new MutableLiveData<>();
    /**
     * 已经到底啦事件
     */
    public MutableLiveData<Void> theEndEvent = new MutableLiveData<>();
    /**
     * Starts hidden; the loaders hide it on a successful DEFAULT response, and noDataView hides
     * it.
     */
    public MutableLiveData<Integer> loadingVisible = new MutableLiveData<>(View.GONE);
    //收藏结果
    public MutableLiveData<Integer> collectState = new MutableLiveData<>();
    //收藏数文本结果
    public MutableLiveData<String> collectNumText = new MutableLiveData<>();
    //精选消息数据
    public MutableLiveData<JingXuanMsg> jingXuanMsg = new MutableLiveData<>();

    //搜索结果：1-有结果，-1-无结果
    public MutableLiveData<Integer> resultStatus = new MutableLiveData<>(
            0);

    /**
     * Last page that returned rows: 0 before any load and reset to 1 by DEFAULT or REFRESH. UP
     * requests currentPage + 1.
     */
    private int currentPage = 0;
    /**
     * Overwritten from every successful response, and set to 0 when the response carries no
     * totalPage.
     */
    private int totalPages = 0;
    public int pageSize = 0;


    /**
     * Returns a raw map with "theEnd" (always true), "totalPage" and "list". Page 1 starts with
     * the banner, navigation and optional divider rows, followed by rows from "list" and then
     * "contentList". Any exception is printed and swallowed, so callers must treat a missing key
     * as a failed parse. Example: page 1 with isShowBener true and no banner, navigation or items
     * gives a list holding only the type 1003 divider.
     */
    public static Map parseListResult(String data, int page, boolean isShowBener) {
        Map map = new HashMap<>();

        try {
            // Stored first so that every return path carries it, including the early return and
            // the catch.
            map.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return map;
            }

            List<EquipBeanNew> temp = null;
            // A null parse result ends in the catch below, leaving the map with only "theEnd".
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject != null) {
                temp = new ArrayList<>();
                // Header rows are added only on the first page, so appended later pages never
                // repeat them.
                if (page == 1) {
                    //Banner
                    EquipBeanNew bannerBean = parseBannerBean(jsonObject.getJSONArray("adModuleList"));
                    if (bannerBean != null) {
                        temp.add(bannerBean);
                    }
                    //导航
                    EquipBeanNew navigateBean = parseNavigateBean(jsonObject.getJSONArray("navigateButtonList"));
                    if (navigateBean != null) {
                        temp.add(navigateBean);
                    }

                    // The divider is added even when there is no banner or navigation, so the
                    // first page of loadList is never an empty list.
                    if (isShowBener) {
                        //分割
                        EquipBeanNew divider = new EquipBeanNew();
                        divider.setType(1003);
                        temp.add(divider);
                    }
                }
                //List内容
                List<EquipBeanNew> beans = parseContentList(jsonObject.getJSONArray("list"));
                if (beans != null && beans.size() > 0) {
                    temp.addAll(beans);
                }
                List<EquipBeanNew> contentBeans = parseContentList(jsonObject.getJSONArray("contentList"));
                if (contentBeans != null && contentBeans.size() > 0) {
                    temp.addAll(contentBeans);
                }
            }

            // getInteger yields null when the key is absent; the loaders turn that into totalPages
            // 0.
            map.put("totalPage", jsonObject.getInteger("totalPage"));
            map.put("list", temp);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Packs the whole ad array into one row of type 1000; returns null for a null or empty array
     * so the caller skips the row.
     */
    public static EquipBeanNew parseBannerBean(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.size() > 0) {
            List<AdModuleListBean> bannerBeanList = jsonArray.toJavaList(AdModuleListBean.class);
            if (bannerBeanList != null && bannerBeanList.size() > 0) {
                EquipBeanNew eb = new EquipBeanNew();
                eb.setBannerBeanList(bannerBeanList);
                eb.setType(1000);
                return eb;
            }
        }
        return null;
    }

    /**
     * Same scheme as parseBannerBean: all navigation buttons go into one row of type 1001, or null
     * when the array is absent or empty.
     */
    public static EquipBeanNew parseNavigateBean(JSONArray jsonArray) {
        EquipBeanNew eb = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            List<NavigateButtonListBean> temp = new ArrayList<>();
            temp = jsonArray.toJavaList(NavigateButtonListBean.class);
            if (temp != null && temp.size() > 0) {
                eb = new EquipBeanNew();
                eb.setNavigateButtonList(temp);
                eb.setType(1001);
            }
        }
        return eb;
    }

    /**
     * Wraps each element in a row whose type comes from coverShowType: 1→1004, 2→1005, 3→1006,
     * 4→1007, and any other value keeps 1008. Example: coverShowType 3 gives 1006. Returns null,
     * not an empty list, for a null or empty array.
     */
    public static List<EquipBeanNew> parseContentList(JSONArray jsonArray) {

        List<EquipBeanNew> temp = null;
        if (jsonArray != null && jsonArray.size() > 0) {
            temp = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                EquipContentNew contentNew = jo.toJavaObject(EquipContentNew.class);
                EquipBeanNew eb = new EquipBeanNew();
                eb.setContentNew(contentNew);
                eb.setType(1008);
                if (contentNew.getCoverShowType() == 1) {
                    eb.setType(1004);
                } else if (contentNew.getCoverShowType() == 2) {
                    eb.setType(1005);
                } else if (contentNew.getCoverShowType() == 3) {
                    eb.setType(1006);
                } else if (contentNew.getCoverShowType() == 4) {
                    eb.setType(1007);
                }
                temp.add(eb);
            }
        }
        return temp;
    }


    //请求收藏
    private void requestCollect(int contentId, int isCollect, boolean isEventHelper) {
        // isCollect is the target state chosen by onCollectClick (1 to collect, 0 to remove).
        // Errors go to ignoreError, so a failed request changes no LiveData.
        observe(iRequest.goCollection(
                UserManager.getUserId(),
                UserManager.getToken(),
                isCollect,
                contentId
        )).subscribe(baseResult -> {
            onCollectResult(isCollect,baseResult);
        }, EquipJingXuanViewModel::ignoreError);

    }


    /**
     * On errcode "0" with data, publishes the requested state and the server's formatted count.
     * Codes "40200" and "40201" show the server message through totastInfo. Any other code is
     * ignored.
     */
    private void onCollectResult(int isCollect , BaseResult<CommonBean> baseResult) throws Throwable {
        switch (baseResult.getErrcode()) {
            case "0": {
                if (baseResult.getData() != null) {
                    //收藏成功
                    collectState.setValue(isCollect);
                    collectNumText.setValue(baseResult.getData().getCollectNumFormat());

                }
                break;
            }
            case "40200":
            case "40201":
                totastInfo.setValue(baseResult.getErrmsg());
                break;
        }

    }

    /**
     * Empty error handler, used so failed collect calls leave all state as it was.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {

    }

    /**
     * UP requests the next page and every other type requests page 1. Example: currentPage 2 and
     * totalPages 3 with UP requests page 3; rows come back, currentPage becomes 3, and because 3 ≥
     * 3 theEndEvent fires.
     */
    public void loadList(final LoadType type) {

        int page = type == LoadType.UP ? currentPage + 1 : 1;

        observe(iRequest.getJingXuanList(
                page
        )).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
                loadType.setValue(type);
                // Status and loading views are hidden before parsing so that noDataView below can
                // show the status view again for an empty first load.
                if (type == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    loadingVisible.setValue(View.GONE);
                }

                Map m = parseListResult(baseResult.getData(), page, true);
                // The cast unboxes the Integer stored by parseListResult.
                totalPages = m.get("totalPage") != null ? (int) m.get("totalPage") : 0;
                List<EquipBeanNew> cdl = (List<EquipBeanNew>) m.get("list");
                if (cdl != null && cdl.size() > 0) {
                    list.setValue(cdl);
                    loadStatus.setValue(LoadingFooter.State.Normal);
                    // The counter moves only when rows arrive, so a failed or empty UP load asks
                    // for the same page next time.
                    if (type == LoadType.DEFAULT || type == LoadType.REFRESH) {
                        currentPage = 1;
                    } else {
                        currentPage++;
                    }
                    // Acts as currentPage ≥ totalPages; with totalPages 0 from a missing key, the
                    // first page already signals the end.
                    if (currentPage == totalPages || currentPage > totalPages) {
                        theEndEvent.setValue(null);
                    }
                } else {
                    // A null list means an empty body or a failed parse, while an empty list means
                    // the JSON parsed but held no rows. DEFAULT shows the no-data view in both
                    // cases; other types differ only in which event fires.
                    if (cdl == null) {
                        if (type == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            noMoreDataEvent.setValue(null);
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                        }
                    } else {
                        if (type == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            theEndEvent.setValue(null);
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                        }
                    }
                }

            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed DEFAULT load shows the no-data view and other types mark the footer as
                // a network error. The page counters stay unchanged.
                if (type == LoadType.DEFAULT) {
                    noDataView();
                } else {
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }


    private EventHelper eventHelper;

    public EventHelper getEventHelper() {
        return eventHelper;
    }


    /**
     * Hides the loading view and shows the status view in its NO_DATA state.
     */
    public void noDataView() {
        loadingVisible.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    /**
     * Without a login it opens the login flow and sends nothing. Otherwise it flips the item's
     * state: isCollect 1 becomes 0, and any other value becomes 1.
     */
    public void onCollectClick(int position, List<EquipBeanNew> mCache, boolean isEventHelper) {

        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin();
            return;
        }
        EquipContentNew contentNew = mCache.get(position).getContentNew();
        int isCollect = 0;
        if (contentNew.getIsCollect() == 1) {
            isCollect = 0;
        } else {
            isCollect = 1;
        }
        requestCollect(
                contentNew.getContentId(),
                isCollect,
                isEventHelper
        );

    }

    /**
     * Publishes the parsed message, or null when the body is null or the request fails, so
     * observers always receive a value.
     */
    public void loadJingXuanMsg() {
        observe(iRequest.getJingXuanMsg())
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        if (baseResult.getData() != null) {
                            JSONObject json = JSON.parseObject(baseResult.getData());
                            jingXuanMsg.setValue(json.toJavaObject(JingXuanMsg.class));
                        } else {
                            jingXuanMsg.setValue(null);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        jingXuanMsg.setValue(null);
                    }
                });
    }

    /**
     * Same paging and signalling as loadList, with keyWord and filterType passed to the server and
     * resultStatus also set. It shares currentPage with loadList, so a search resets or advances
     * the feed's counter too.
     */
    public void loadSearch(final LoadType type, String keyWord, int filterType) {

        int page = type == LoadType.UP ? currentPage + 1 : 1;

        observe(iRequest.searchJingXuan(
                keyWord,
                filterType,
                page

        )).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
                loadType.setValue(type);
                if (type == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    loadingVisible.setValue(View.GONE);
                }

                // With isShowBener false, page 1 gets no divider row, so a search with no header
                // or items yields an empty list and reaches the -1 branch.
                Map m = parseListResult(baseResult.getData(), page, false);
                totalPages = m.get("totalPage") != null ? (int) m.get("totalPage") : 0;
                List<EquipBeanNew> cdl = (List<EquipBeanNew>) m.get("list");
                if (cdl != null && cdl.size() > 0) {

                    resultStatus.setValue(1);

                    list.setValue(cdl);
                    loadStatus.setValue(LoadingFooter.State.Normal);
                    if (type == LoadType.DEFAULT || type == LoadType.REFRESH) {
                        currentPage = 1;
                    } else {
                        currentPage++;
                    }
                    if (currentPage == totalPages || currentPage > totalPages) {
                        theEndEvent.setValue(null);
                    }
                } else {

                    // Set for null and empty lists alike, including an UP load past the last page.
                    resultStatus.setValue(-1);

                    if (cdl == null) {
                        if (type == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            noMoreDataEvent.setValue(null);
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                        }
                    } else {
                        if (type == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            theEndEvent.setValue(null);
                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                        }
                    }
                }

            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors leave resultStatus at its previous value.
                if (type == LoadType.DEFAULT) {
                    noDataView();
                } else {
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }
}
