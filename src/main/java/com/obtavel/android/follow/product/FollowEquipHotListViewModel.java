/*
 * Loads and pages the list for a followed-equipment screen and handles collect toggles on its
 * rows. loadList picks one of three requests (the user's own products, an equipment index, or
 * followed products) from sourceType and a server config flag. It turns the response into
 * BuyPhoneBean rows tagged with numeric view types and publishes them through LiveData. When the
 * followed list is empty, rows come from a recommendation list instead, and currentPage and
 * totalPage carry paging across calls. iRequest is assigned in init and used by both loadList and
 * requestCollection, which needs a login and reports the new collect state and count.
 */
package com.obtavel.android.follow.product;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.common.AppConfig;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.equip.bean.EquipBeanNew;
import com.obtavel.android.equip.bean.EquipContentNew;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.FollowProductEquipResult;
import com.obtavel.android.favorites.MineProductEquipBean;
import com.obtavel.android.favorites.ProductEquipCollectRefreshEvent;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.searchnew.ui.SearchApi;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import functions.ResultConsumer;

/**
 * @description : 关注的产品装备列表
 */
public class FollowEquipHotListViewModel extends ListViewModel<SearchApi> {
    /**
     * Set to the LoadType of each successful response before any rows are built, so observers know
     * which kind of load the new rows came from.
     */
    public MutableLiveData<LoadType> loadTypeData = new MutableLiveData<>();

    /**
     * 手机
     */
    public MutableLiveData<List<BuyPhoneBean>> buyPhoneList = new MutableLiveData<>();

    public MutableLiveData<Void> refreshTrigger = new MutableLiveData<>();

    /**
     * 没有更多数据
     */
    public MutableLiveData<Void> loadMoreEnd = new MutableLiveData<>();

    /**
     * Starts as GONE; loadList and noDataView only ever set it to GONE in the shown code.
     */
    public MutableLiveData<Integer> listVisible = new MutableLiveData<>(View.GONE);

    /**
     * 收藏状态  0未收藏  1已收藏
     */
    public MutableLiveData<Integer> collectState = new MutableLiveData<>();

    /**
     * 收藏数量
     */
    public MutableLiveData<String> collectNumText = new MutableLiveData<>();

    // "mineProduct"：我的产品
    public String sourceType;
    public String pageTitle;

    /**
     * Last page successfully counted; 0 until the first response that yields at least one row, and
     * advanced only when a response yields rows.
     */
    private int currentPage = 0;

    /**
     * Taken from whichever response section supplied the rows, and compared with currentPage to
     * decide when to emit loadMoreEnd.
     */
    private int totalPage = 0;

    public int pageSize = 0;

    private EventHelper eventHelper;
    /**
     * 我关注的数据是否为空
     */
    private boolean isListEmpty = false;

    private boolean hasLoaded = false;

    /**
     * Calls equals on the literal, so a null sourceType gives false rather than throwing.
     */
    public boolean isMineProduct() {
        if ("mineProduct".equals(sourceType)) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("CheckResult")
    public void loadList(final LoadType loadType) {

        // Every load type except UP asks for page 1; UP asks for the page after the last counted
        // one, e.g. currentPage 2 requests page 3.
        int page = 1;
        if (loadType == LoadType.UP) {
            page = currentPage + 1;
        }
        // Copied into a final local so the anonymous consumer can compare it after the response
        // arrives.
        final int requestPage = page;

        Flowable<BaseResult<FollowProductEquipResult>> observable = null;
        // Only the mine-product request passes the extra fixed argument 7; the index and followed
        // requests take the page alone.
        if (isMineProduct()) {
            observable = iRequest.getMineProductEquip(UserManager.getUserId(), UserManager.getToken(), requestPage, 7);
        } else {
            if (AppConfig.ServerConfig.getConfig().isEquipIndexEnabled()) {
                observable = iRequest.getEquipIndexList(UserManager.getUserId(), UserManager.getToken(), requestPage);
            } else {
                observable = iRequest.getFollowProductEquip(UserManager.getUserId(), UserManager.getToken(), requestPage);
            }
        }

        // The first consumer receives a parsed result, the second any Throwable from the request.
        observe(observable).H6(new ResultConsumer<BaseResult<FollowProductEquipResult>>() {
            @Override
            public void accept(BaseResult<FollowProductEquipResult> result) throws Throwable {
                loadTypeData.setValue(loadType);
                // A DEFAULT load hides both the status view and the list first; noDataView may
                // show the status view again below.
                if (loadType == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    listVisible.setValue(View.GONE);
                }

                FollowProductEquipResult data = result.getData();
                boolean isListLoadError = false;
                // Recomputed only for page 1, so later pages reuse the mode chosen by the last
                // page-1 response. After these steps isListEmpty always equals isListLoadError,
                // except that mine-product mode forces it to false. hasLoaded is set only when
                // that value changes.
                if (requestPage == 1) {
                    isListLoadError = data.getFollowList() == null || data.getFollowList().getList() == null || data.getFollowList().getList().isEmpty();

                    if (AppConfig.ServerConfig.getConfig().isEquipIndexEnabled()) {
                        isListEmpty = true;
                    }
                    if (isListLoadError != isListEmpty) {
                        hasLoaded = true;
                        isListEmpty = isListLoadError;
                    }
                    if (isMineProduct()) {
                        isListEmpty = false;
                    }
                }
                List<BuyPhoneBean> list = new ArrayList<>();
                // Recommendation mode: the followed list was empty on page 1, so rows come from
                // recommendations instead.
                if (isListEmpty) {
                    if (requestPage == 1) {
                        // The 902 row is added only on page 1, ahead of the recommendation rows.
                        list.add(new BuyPhoneBean(902, "", false));

                    }

                    // With the index flag on, totalPage comes from the top-level total. Otherwise
                    // it comes from the recommend list, and is 0 when that list is absent.
                    if (AppConfig.ServerConfig.getConfig().isEquipIndexEnabled()) {
                        totalPage = data.getTotalPage();
                    } else {
                        totalPage = data.getRecommendList() != null ? data.getRecommendList().getTotalPage() : 0;
                    }
                    //推荐列表
                    if (AppConfig.ServerConfig.getConfig().isEquipIndexEnabled()) {
                        // With the index flag on, recommendations are read from list2 rather than
                        // from getRecommendList.
                        if (data.getList2() != null && !data.getList2().isEmpty()) {
                            List<EquipContentNew> list2 = data.getList2();
                            for (int i = 0; i < list2.size(); i++) {
                                EquipContentNew equipContent = list2.get(i);
                                BuyPhoneBean mineFollow = new BuyPhoneBean(1008, equipContent, false);
                                // coverShowType 1 to 4 maps to view types 1004 to 1007, and any
                                // other value keeps 1008, e.g. coverShowType 3 gives 1006.
                                // parseEquipList uses the same mapping.
                                if (equipContent.getCoverShowType() == 1) {
                                    mineFollow.setType(1004);
                                } else if (equipContent.getCoverShowType() == 2) {
                                    mineFollow.setType(1005);
                                } else if (equipContent.getCoverShowType() == 3) {
                                    mineFollow.setType(1006);
                                } else if (equipContent.getCoverShowType() == 4) {
                                    mineFollow.setType(1007);
                                }
                                list.add(mineFollow);
                            }
                        } else {
                            // A 903 row stands in when there are no recommendations, so the list
                            // is never empty in this mode.
                            list.add(new BuyPhoneBean(903, "", false));
                        }
                    } else if (data.getRecommendList() != null && !data.getRecommendList().getList().isEmpty()) {
                        List<EquipContentNew> recommendList = data.getRecommendList().getList();
                        for (int i = 0; i < recommendList.size(); i++) {
                            EquipContentNew equipContent = recommendList.get(i);
                            BuyPhoneBean mineFollow = new BuyPhoneBean(1008, equipContent, false);
                            if (equipContent.getCoverShowType() == 1) {
                                mineFollow.setType(1004);
                            } else if (equipContent.getCoverShowType() == 2) {
                                mineFollow.setType(1005);
                            } else if (equipContent.getCoverShowType() == 3) {
                                mineFollow.setType(1006);
                            } else if (equipContent.getCoverShowType() == 4) {
                                mineFollow.setType(1007);
                            }
                            list.add(mineFollow);
                        }
                    } else {
                        list.add(new BuyPhoneBean(903, "", false));
                    }

                } else {
                    // 我的产品
                    if (isMineProduct()) {
                        // Mine-product mode: a null total is treated as 0 pages.
                        if (data.getTotalPage() != null) {
                            totalPage = data.getTotalPage();
                        } else {
                            totalPage = 0;
                        }
                        if (data.getList() != null && !data.getList().isEmpty()) {
                            List<MineProductEquipBean> list2 = data.getList();
                            for (int i = 0; i < list2.size(); i++) {
                                MineProductEquipBean equipBean = list2.get(i);
                                MyEquipmentResultInfo resultInfo = equipBean.getEquipData();
                                // Entries without equipment data are skipped, so a page can yield
                                // fewer rows than it returned, or none, which is then treated as
                                // the end of the data.
                                if (resultInfo != null) {
                                    BuyPhoneBean buyPhoneBean = new BuyPhoneBean(904, resultInfo, false);
                                    list.add(buyPhoneBean);
                                }
                            }
                        }
                    } else {
                        //只显示关注的手机
                        totalPage = data.getFollowList() != null ? data.getFollowList().getTotalPage() : 0;
                        // Followed mode: every followed item becomes a 904 row, and totalPage
                        // comes from the follow list.
                        if (data.getFollowList() != null && !data.getFollowList().getList().isEmpty()) {
                            List<MyEquipmentResultInfo> followList = data.getFollowList().getList();
                            for (int i = 0; i < followList.size(); i++) {
                                MyEquipmentResultInfo info = followList.get(i);

                                //我关注的手机
                                BuyPhoneBean mineFollow = new BuyPhoneBean(904, info, false);
                                list.add(mineFollow);
                            }

                        }
                    }

                }

                // buyPhoneList receives only this response's rows. DEFAULT and REFRESH reset
                // currentPage to 1 and UP increments it. Example: totalPage 3 and currentPage 2,
                // then an UP success makes it 3 and emits loadMoreEnd. A missing total of 0 emits
                // it on the first page.
                if (list.size() > 0) {
                    buyPhoneList.setValue(list);
                    loadStatus.setValue(LoadingFooter.State.Normal);
                    if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                        currentPage = 1;
                    } else {
                        currentPage++;
                    }
                    if (currentPage == totalPage || currentPage > totalPage) {
                        loadMoreEnd.setValue(null);
                    }
                } else {
                    // An empty DEFAULT load shows the no-data view. An empty REFRESH or UP load
                    // only ends paging and sets the footer to TheEnd, leaving currentPage
                    // unchanged.
                    if (loadType == LoadType.DEFAULT) {
                        showLog("清单加载异常::默认加载页面时 无数据");
                        noDataView();
                    } else {
                        loadMoreEnd.setValue(null);
                        loadStatus.setValue(LoadingFooter.State.TheEnd);
                    }
                }

            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure a DEFAULT load shows the no-data view, while other loads only switch
                // the footer to NetWorkError and keep the current rows and paging.
                if (loadType == LoadType.DEFAULT) {
                    showLog("清单加载异常::" + throwable.getMessage());
                    noDataView();
                } else {
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }


    @Override
    public void init() {
        // Creates the request interface that every other network call in this class uses.
        iRequest = ApiClient.getInstance().create(SearchApi.class);
    }


    /**
     * Hides the list and shows the status view with NO_DATA; loadList calls it for an empty or
     * failed DEFAULT load.
     */
    public void noDataView() {
        listVisible.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);

    }

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }


    /**
     * 把 Json 数组转换为装备列表
     *
     * @param list 数据
     * @return 无数据时返回 null
     */
    public static List<EquipBeanNew> parseEquipList(JSONArray list) {
        // Returns null, not an empty list, for null or empty input, so callers must null-check.
        // Each element is converted with fastjson toJavaObject into EquipContentNew and wrapped in
        // a new EquipBeanNew whose type defaults to 1008.
        List<EquipBeanNew> equipBeans = null;
        //网络数据大于0
        if (list != null && list.size() > 0) {
            equipBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                //从Json获取单位个体
                EquipContentNew equipContent = list.getJSONObject(i).toJavaObject(EquipContentNew.class);
                //合成一个新对象
                EquipBeanNew equipBean = new EquipBeanNew();
                //添加 数据
                equipBean.setContentNew(equipContent);
                //默认类型
                equipBean.setType(1008);

                if (equipContent.getCoverShowType() == 1) {
                    equipBean.setType(1004);
                } else if (equipContent.getCoverShowType() == 2) {
                    equipBean.setType(1005);
                } else if (equipContent.getCoverShowType() == 3) {
                    equipBean.setType(1006);
                } else if (equipContent.getCoverShowType() == 4) {
                    equipBean.setType(1007);
                }
                equipBeans.add(equipBean);
            }
        } else {
            equipBeans = null;
        }
        //返回空对象 或者 装有 数据的列表
        return equipBeans;
    }


    /**
     * A user who is not logged in is sent to login and nothing else happens. position must be a
     * valid index into mData. Only rows carrying EquipContentNew (the recommendation rows) trigger
     * a request; 904 rows hold MyEquipmentResultInfo and are ignored. isCollect 1 sends flag 0 to
     * uncollect, and any other value sends 1.
     */
    public void onCollectClick(int position, List<BuyPhoneBean> mData, final boolean isFollow) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin();
            return;
        }
        BuyPhoneBean bean = mData.get(position);
        if (bean != null && bean.getData() instanceof EquipContentNew) {
            EquipContentNew equipConten = (EquipContentNew) bean.getData();
            //0取消收藏 1收藏
            int collectFlag = equipConten.getIsCollect() == 1 ? 0 : 1;
            requestCollection(equipConten.getContentId(), collectFlag, isFollow);
        }
    }

    /**
     * The request is sent with the current user id and token, the target flag and the content id.
     */
    private void requestCollection(final int equipmentId, final int collectFlag, final boolean isEctType) {
        Flowable obser = observe(iRequest.goCollection(UserManager.getUserId(), UserManager.getToken(),
                collectFlag, equipmentId));

        obser.H6(
                new ResultConsumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Throwable {
                        // On errcode "0" with data, collectState gets the flag that was sent and
                        // collectNumText gets the formatted count from the returned CommonBean.
                        // Any other errcode changes no state.
                        switch (result.getErrcode()) {
                            case "0":
                                if (result.getData() != null) {
                                    collectState.setValue(collectFlag);
                                    collectNumText.setValue(((CommonBean) result.getData()).getCollectNumFormat());

                                    //发送 通知 产品收藏刷新列表
                                    if (collectFlag == 1) {
                                        // The refresh event is posted only after collecting, not
                                        // after uncollecting.
                                        EventBus.getDefault().post(new ProductEquipCollectRefreshEvent(1, null));
                                    }

                                }
                                break;
                            // These two codes show the server's errmsg through totastInfo; no
                            // collect state is changed.
                            case "40200":
                            case "40201":
                                totastInfo.setValue(result.getErrmsg());
                                break;
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    // Request failures change no state and show nothing.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 忽略错误
                    }
                }
        );
    }

}
