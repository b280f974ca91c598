/*
 * Runs a paged, single-column feed of followed content. It builds the layout manager and a wrapped
 * adapter, requests pages through the API, parses each JSON reply into a map, and gives the
 * adapter header rows plus items. The scroll listener and EventBus events for channel refresh,
 * login change and tab visibility trigger refreshes, next-page loads and page-time reports, which
 * depend on the visible and tabVisible flags. It also acts as the adapter's comment callback: it
 * creates a reply view whose post goes through a lazily created PostCommentViewModel that calls
 * back into postSuccessful. A floating activity button's click and close handlers read saved ad
 * settings, open links and report statistics.
 */
package com.obtavel.android.follow.vm;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.AppConfig;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.csgstatistics.CsgStatistics;
import com.obtavel.android.databinding.ContentListBinding;
import com.obtavel.android.follow.adapter.FollowListAdapter;
import com.obtavel.android.login.util.CacheUtil;
import com.obtavel.android.lookAround.bean.CommentExtra;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.renew.event.ChannelRefreshEvent;
import com.obtavel.android.renew.news.model.newbean.CommunityInfoBean;
import com.obtavel.android.renew.news.model.newbean.FollowUserInfoBean;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContent;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.util.CountFormatter;
import com.obtavel.android.ui.main_dialog_util.MainDialogEvent;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.ReplyPostListener;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.UrlChecker;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.NetworkUtil2;
import com.obtavel.android.view.DataStatusView;

import com.obtavel.android.common.LoadType;

import pagestat.PageStatistics;

import followapi.SubjectApi;

import loginevent.LoginStateEvent;

import tabevent.ScrollTopEvent;
import tabevent.TabVisibleEvent;

import adstat.AdStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import footer.LoadingFooterHelper;

import commentstat.AnalyticsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.ResultConsumer;

import equip.EquipActionListener;

/**
 * View model for the followed-content list. It is also the equipment action listener, and the
 * comment callback handed to FollowListAdapter in init, so the adapter and PostCommentViewModel
 * call back into the methods below.
 */
public class FollowContentListViewModel extends MVVMViewModel<SubjectApi> implements EquipActionListener, FollowListAdapter.CommentCallback {
    private AppCompatActivity activity;
    private LRecyclerView recyclerView;
    public LRecyclerViewAdapter wrapperAdapter;
    public StaggeredGridLayoutManager layoutManager;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    private FollowListAdapter adapter;

    private final int firstPage = 1;

    /**
     * Changes only when a next-page (UP) load returns a non-null list, in which case it is
     * incremented after the items are appended.
     */
    private int currentPage = firstPage;
    /**
     * Overwritten by every successful response; hasMore compares it against currentPage.
     */
    private int totalPage;

    /**
     * Replaced by a new instance on each showInputDialog call. getEditInfo and postSuccessful read
     * it, so a comment must have been started before a post completes.
     */
    private ReplyNewView replyView;
    private int lastCount = 0;
    private int pendingCount = 0;
    /**
     * Set by comment() and cleared to an empty string once postSuccessful has sent the comment
     * analytics.
     */
    private String pendingReplyId;
    private int commentIndex = 0;
    private String contentId;
    private EventHelper eventHelper;

    private ContentListBinding binding;
    PostCommentViewModel postCommentViewModel;
    private int channelId = 0;
    public boolean visible;


    public LRecyclerView.OnLScrollListener scrollListener = new LRecyclerView.OnLScrollListener() {
        @Override
        public void onBottom() {

            // A bottom callback while the footer shows TheEnd or Loading does nothing; otherwise
            // the next page is requested.
            LoadingFooter.State state = LoadingFooterHelper.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            loadData(LoadType.UP);
        }

        @Override
        public void onRefresh() {
            loadData(LoadType.REFRESH);
        }

        @Override
        public void onScrolled(int dx, int dy) {
            updateScrollState();
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };
    /**
     * Returns the largest entry, for example [3, 5] gives 5. The array must hold at least one
     * element; it does here because its length is the span count.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void updateScrollState() {
        if (layoutManager == null) {
            return;
        }
        // One slot per span. With the single span set in init, the array has one entry, and
        // findMax just returns it.
        int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstCompletelyVisibleItemPositions(lastVisibleItemPositions);
        int firstVisibleItem = findMax(lastVisibleItemPositions);
        showLog("=================firstVisibleItem: " + firstVisibleItem);
        // Only a fully visible first position equal to 1 posts false. Any other value posts true,
        // including -1 when no item is completely visible, or 4 after scrolling.
        if (firstVisibleItem == 1) {
            EventBus.getDefault().post(new ScrollTopEvent(false));
        } else {
            EventBus.getDefault().post(new ScrollTopEvent(true));
        }
    }

    public boolean tabVisible = true;//Tab是否可见
    private boolean clickEnabled = true;//融合后底色是否冷却完成标志位
    public boolean floatButtonClosed = false;//融合后底色的悬浮按钮关闭标志位
    public MutableLiveData<MainDialogEvent> dialogLiveData = null;


    /**
     * The order matters: recyclerView and binding must be assigned before init uses them, and
     * EventBus registration comes last, so no subscribed event arrives before the adapter and
     * status fields exist.
     */
    public FollowContentListViewModel(ContentListBinding binding, AppCompatActivity activity, int channelId) {

        super();
        this.activity = activity;
        this.channelId = channelId;
        showLog("初始化 mFloatActiveClosed");
        // Reads back the flag that onFloatCloseClick persists under the same key, so a closed
        // float button stays closed for later instances.
        floatButtonClosed = CacheUtil.getBoolean("main_ad_float_button_closed");

        openTime = System.currentTimeMillis();
        recyclerView = binding.recyclerView;
        this.binding = binding;


        new com.obtavel.android.renew.news.ui.v750.util.RecyclerViewHelper().attach(recyclerView);
        init();

        EventBus.getDefault().register(this);
    }

    //关闭悬浮图标
    public void onFloatCloseClick(View view) {
        showLog("手动关闭浮纽，重置mFloatActiveClosed");
        // Sets and persists the flag, posts a MainDialogEvent with false, then reports the close
        // with type 2 and source 1.
        floatButtonClosed = true;
        CacheUtil.getInstance().putBoolean("main_ad_float_button_closed", floatButtonClosed);
        EventBus.getDefault().post(new MainDialogEvent(false));
        reportFloatClosed(2, 1);
    }

    /**
     * Sends a fire-and-forget POST with the user id and the two codes as decimal strings, for
     * example 2 becomes "2". Both listeners are empty, so neither the response nor a failure has
     * any effect.
     */
    private void reportFloatClosed(int type, int from) {

        String url = AppConfig.ServerConfig.getInstance().getBaseUrl() + "/api/v1/csg.ad.activeentryadclose";

        Map<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("type", type + "");
        params.put("sourceType", from + "");
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };

        NetContent.post(
                url, listener, errorListener, params);
    }

    //处理活动按钮点击
    private void handleActiveButtonClick(View view) {

        // Mode 0 is Context.MODE_PRIVATE. Any key that was never saved yields an empty string or
        // false, so an unset type never matches "1".
        SharedPreferences sp = view.getContext().getSharedPreferences(
                "active_button_info", 0);

        String link = sp.getString("active_button_link", "");
        String linkSurl = sp.getString("active_button_link_surl", "");
        String type = sp.getString("active_button_type", "");
        String id_from_ad = sp.getString("adMaterial_Id", "");

        // The ad click is reported before any login check, so it is counted even when the user is
        // sent to the login screen instead.
        CsgStatistics.reportAdClick(view.getContext(), "", "", id_from_ad);

        //是否需要登录
        String login = sp.getString("active_button_login", "");
        sp.getString("active_button_sign", "");
        //是否强制登录
        boolean arOnce = sp.getBoolean("active_ar", false);

        // Only type "1" goes further. For any other type, the method ends after the click report.
        if (type.equals("1")) {
            // When the forced-login flag is set, a logged-out user is sent to login and a
            // login-required statistic is recorded.
            if (arOnce) {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin((Activity) view.getContext());
                    AdStatistics.reportLoginRequired();
                    return;
                }
            } else {//如果上次该广告不需要强制登录
                //且需要登录，则跳转至登录页面
                if (StringUtil.isNotEmpty(login) && login.equals("1")) {

                    if (!LoginUtil.isLogin()) {
                        LoginUtil.toLogin((Activity) view.getContext());
                        AdStatistics.reportLoginRequired();
                        return;
                    }

                    WebViewShouldUtil wvsu = new WebViewShouldUtil(view.getContext());
                    boolean handled = wvsu.handleUrl(link);

                    if (!handled) {
                        UrlChecker.openUrl(view.getContext(), link);
                    }
                    AdStatistics.reportLinkClick(link, UserManager.getSessionId(), true);
                } else {

                    // Without a login requirement, a connected device with a non-empty linkSurl
                    // launches an ACTION_VIEW intent for that URI. Other cases use the same link
                    // handling as the login branch. The statistic always carries link, even when
                    // linkSurl was opened.
                    if (NetworkUtil2.isConnected(view.getContext())) {

                        if (!TextUtils.isEmpty(linkSurl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(linkSurl));
                            view.getContext().startActivity(intent);
                            AdStatistics.reportLinkClick(link, UserManager.getSessionId(), true);
                        } else {

                            WebViewShouldUtil wvsu = new WebViewShouldUtil(view.getContext());
                            boolean handled = wvsu.handleUrl(link);

                            if (!handled) {
                                UrlChecker.openUrl(view.getContext(), link);
                            }
                            AdStatistics.reportLinkClick(link, UserManager.getSessionId(), true);
                        }

                    } else {
                        WebViewShouldUtil wvsu = new WebViewShouldUtil(view.getContext());
                        boolean handled = wvsu.handleUrl(link);

                        if (!handled) {
                            UrlChecker.openUrl(view.getContext(), link);
                        }
                        AdStatistics.reportLinkClick(link, UserManager.getSessionId(), true);
                    }
                }
            }
        }
    }

        //点击活动图标后，防止频繁点击
    public void onActiveButtonClick(final View view) {

        // Debounce: the first click clears clickEnabled, and a Handler re-enables it 1000 ms
        // later. Clicks at 0 ms and 400 ms open once, and a click at 1100 ms opens again. new
        // Handler() uses the calling thread's Looper, so this must run on a looper thread such as
        // the main thread.
        if (!clickEnabled) {
            return;
        }
        clickEnabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);

        handleActiveButtonClick(view);
    }

    private void init() {

        dialogLiveData = new MutableLiveData<>();

        recyclerView.setClipToPadding(false);
        // A single-span vertical staggered grid behaves like a plain list; GAP_HANDLING_NONE stops
        // the manager from re-arranging items to close gaps.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets this instance as its comment callback. It is wrapped in
        // LRecyclerViewAdapter, and the wrapper is what the LRecyclerView and the binding use.
        adapter = new FollowListAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLScrollListener(scrollListener);
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(false);
        // After these two calls, loading is true and stays true until the first successful
        // response sets it false.
        loading.set(true);

    }

    public void loadDefaultData() {
        loadData(LoadType.DEFAULT);
    }

    /**
     * With totalPage 3, currentPage 2 gives true and currentPage 3 gives false. A totalPage of 0
     * always gives false.
     */
    private boolean hasMore() {
        return totalPage > currentPage;
    }

    public void loadData(LoadType type) {

        // DEFAULT and REFRESH always request page 1. UP requests the page after currentPage, so
        // currentPage 2 asks for page 3.
        int page = 1;
        if (type == LoadType.UP) {
            page = currentPage + 1;
        }


        observe(iRequest.getFollowContentList(page, channelId))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        Map<String, Object> map = parseSubscribeData(baseResult.getData());
                        loading.set(false);

                        // Only first-page loads end the pull-to-refresh animation. Next-page loads
                        // update the footer instead.
                        if (type == LoadType.REFRESH || type == LoadType.DEFAULT) {
                            recyclerView.refreshComplete();
                        }

                        List<SubscribeContent> contentList = (List<SubscribeContent>) map.get("list");
                        // These values come from the map built by parseSubscribeData and are
                        // unboxed into ints.
                        int followUserNum = (Integer) map.get("followUserNum");
                        totalPage = (Integer) map.get("totalPage");
                        if (type == LoadType.REFRESH || type == LoadType.DEFAULT) {

                            // parseSubscribeData returns a null list when "list" is missing or
                            // empty, so an empty first page shows the ERROR status with loading
                            // true, and then retry goes through onErrorClick.
                            if (contentList == null) {
                                loading.set(true);
                                dataStatus.set(DataStatusView.Status.ERROR);
                                return;
                            }

                            //此处添加头布局
                            List<SubscribeContent> dataList = new ArrayList<>();

                            // Header rows go first: a logged-in user gets one row of type -9999, a
                            // logged-out user following nobody gets one row of type -8888, and a
                            // logged-out user with follows gets no header row.
                            if (UserManager.isLogin()) {
                                SubscribeContent b2 = new SubscribeContent();
                                b2.setType(-9999);
                                dataList.add(b2);
                            } else {
                                if (followUserNum == 0) {
                                    //关注页未关注任何用户显示关注按钮和推荐社区
                                    SubscribeContent b1 = new SubscribeContent();
                                    b1.setType(-8888);
                                    dataList.add(b1);
                                }
                            }

                            if (contentList.size() > 0) {
                                dataList.addAll(contentList);
                            } else {
                                if (visible) {
                                    ToastUtil.show(MAppliction.getInstance(), "没有更多内容");
                                }
                            }
                            // Replaces all adapter rows. eventHelper must have been set through
                            // setEventHelper before any first-page response arrives.
                            adapter.setData(dataList, eventHelper.getAutoEventState());
                        } else {
                            // Next-page loads append and advance currentPage only on a non-null
                            // list. A null or empty list puts the footer at TheEnd, and a
                            // non-empty one at Normal.
                            if (contentList != null) {
                                adapter.addData(contentList);
                                currentPage++;
                            }

                            if (contentList == null || contentList.size() == 0) {
                                setFooterViewState(LoadingFooter.State.TheEnd);
                            } else {
                                setFooterViewState(LoadingFooter.State.Normal);
                            }
                        }

                        // Can override the Normal footer set above: once totalPage is not greater
                        // than currentPage, the footer shows TheEnd.
                        showAddMore();

                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        //请求失败时不做处理
                    }
                });
    }

    /**
     * Returns a raw map with the keys theEnd (always true), list, followUserInfo, communityInfo,
     * totalPage and followUserNum. Empty input returns a map holding only theEnd. Any exception is
     * printed and caught, and the map is returned with whatever keys were stored before it.
     */
    public static Map parseSubscribeData(String data) {

        List<SubscribeContent> contentList;
        List<FollowUserInfoBean> userInfoBeans;
        List<CommunityInfoBean> communityInfoBeans;
        Map<String, Object> map = new HashMap<>();
        int followUserNum = 0;
        int totalPage = 0;
        try {
            map.put("theEnd", true);

            if (TextUtils.isEmpty(data)) {
                return map;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject != null) {
                followUserNum = jsonObject.getInteger("followUserNum");
                JSONArray contentArray = jsonObject.getJSONArray("list");
                if (contentArray != null && contentArray.size() > 0) {
                    contentList = new ArrayList<>();
                    for (int i = 0; i < contentArray.size(); i++) {
                        JSONObject itemContent = contentArray.getJSONObject(i);
                        SubscribeContent content = itemContent.toJavaObject(SubscribeContent.class);
                        SubscribeContentBean bean = content.getContentData();
                        // Data type 1 takes its row type from the bean's contentStyle; every other
                        // data type gets row type 100011.
                        if (content.getDataType() == 1) {
                            content.setType(bean.getContentStyle());
                        } else {
                            content.setType(100011);
                        }

                        if (bean != null) {
                            // The follow button on each item shows only when the response reports
                            // zero followed users.
                            if (followUserNum > 0) {
                                bean.setShowFollowBtn(false);
                            } else {
                                bean.setShowFollowBtn(true);
                            }
                        }

                        if (bean != null) {
                            // Count labels are set only when the collect field exists. A zero
                            // count becomes an empty string, and other counts go through
                            // CountFormatter. Praise counts and the praise count of each goods
                            // entry follow the same rule inside this guard.
                            if (bean.collectNumberObservableField != null) {
                                if (bean.getCollectNum() == 0) {
                                    bean.collectNumberObservableField.set("");
                                } else {
                                    bean.collectNumberObservableField.set(CountFormatter.format(bean.getCollectNum()));
                                }

                                if (bean.getPraiseNum() == 0) {
                                    bean.praiseNumberObservableField.set("");
                                } else {
                                    bean.praiseNumberObservableField.set(CountFormatter.format(bean.getPraiseNum()));
                                }

                                if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                                    for (GoodsBean goodsBean : bean.getGoods()) {
                                        if (goodsBean.getPraiseNum() == 0) {
                                            goodsBean.praiseNumberObservableField.set("");
                                        } else {
                                            goodsBean.praiseNumberObservableField.set(CountFormatter.format(goodsBean.getPraiseNum()));
                                        }
                                    }
                                }
                            }
                        }
                        contentList.add(content);
                    }
                } else {
                    // A missing or empty array gives a null list. loadData treats this as an error
                    // on the first page and as the end on later pages.
                    contentList = null;
                }
                map.put("list", contentList);

                // When the JSON object parses, both info lists are non-null and possibly empty.
                // They are null only when parseObject returned null.
                userInfoBeans = new ArrayList<>();
                communityInfoBeans = new ArrayList<>();
                JSONArray communityArray = jsonObject.getJSONArray("communityInfo");
                if (communityArray != null && communityArray.size() > 0) {
                    for (int i = 0; i < communityArray.size(); i++) {
                        JSONObject itemContent = communityArray.getJSONObject(i);
                        communityInfoBeans.add(itemContent.toJavaObject(CommunityInfoBean.class));
                    }
                }

                JSONArray userArray = jsonObject.getJSONArray("followUserInfo");
                if (userArray != null && userArray.size() > 0) {
                    for (int i = 0; i < userArray.size(); i++) {
                        JSONObject itemContent = userArray.getJSONObject(i);
                        userInfoBeans.add(itemContent.toJavaObject(FollowUserInfoBean.class));
                    }
                }

                // Read last, so an exception in an earlier step leaves totalPage at 0 and
                // followUserNum at whatever was already read.
                totalPage = jsonObject.getInteger("totalPage");
            } else {
                userInfoBeans = null;
                communityInfoBeans = null;
            }

            map.put("followUserInfo", userInfoBeans);
            map.put("communityInfo", communityInfoBeans);
            map.put("totalPage", totalPage);
            map.put("followUserNum", followUserNum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ChannelRefreshEvent event) {

        // Only a visible list reacts: it jumps to the top and forces the LRecyclerView refresh.
        if (this.visible) {
            recyclerView.scrollToPosition(0);
            recyclerView.forceToRefresh();
        }
    }

    public void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterViewState(recyclerView, state);
    }

    /**
     * Only ever moves the footer to TheEnd; setting it back to Normal is left to loadData.
     */
    private void showAddMore() {
        if (!hasMore()) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void comment(int index, View view, String contentId, String articleId) {
        // The article id is kept for the analytics report in postSuccessful; the content id goes
        // to showInputDialog.
        commentIndex = index;
        pendingReplyId = articleId;
        showInputDialog(view, index, contentId);
    }

    //onErrorView点击事件
    public void onErrorClick(View view) {
        // Retry happens only when the status view itself is clicked while in ERROR. The status
        // switches to LOADING before page 1 is requested again.
        if (view.getId() == R.id.data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadDefaultData();
            }
        }
    }


    /**
     * Returns the Y coordinate of the view's top edge on screen, from getLocationOnScreen.
     */
    private int getCoordinateY(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public String getEditInfo() {
        return replyView.getInputText();
    }

    @Override
    public String getReplyId() {
        return "";
    }

    private void pageEvent() {

        long closeTime = System.currentTimeMillis();
        // Time since the last openTime reset. Opened at 1000 ms and closed at 1120 ms gives 120
        // and no report; closing at 1300 ms reports "300".
        long gap = closeTime - openTime;
        if (gap >= 150) { //如果时间大于150ms才记录上报
            String sourcePage = "";
            // sourcePage stays an empty string when no EventHelper was set.
            if (eventHelper != null) {
                sourcePage = eventHelper.getSourcePage();
            }
            PageStatistics.reportPageTime(activity, "", sourcePage, "", "", gap + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannel(ChannelRefreshEvent event) {

        if (this.visible) {
            recyclerView.scrollToPosition(0);
            recyclerView.forceToRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(TabVisibleEvent event) {

        // If the tab becomes visible while the page is visible, the timer restarts. If the tab
        // hides while the page is visible, the elapsed time is reported. When the page itself is
        // hidden, neither happens.
        tabVisible = event.isVisible();

        if (this.visible && tabVisible) {
            openTime = System.currentTimeMillis();
        } else if (!tabVisible && this.visible) {
            pageEvent();
        }
    }


    public void setUserVisibleHint(FragmentActivity ctx, boolean isVisibleToUser, boolean lazyLoad) {
        // Acts only on an actual change, so repeated calls with the same value neither restart the
        // timer nor report time twice.
        if (this.visible != isVisibleToUser) {

            if (isVisibleToUser) {
                openTime = System.currentTimeMillis();
            } else {
                pageEvent();
            }
            this.visible = isVisibleToUser;
        }
    }

    @Override
    public void postSuccessful(boolean success, String msg, String postId, CommentExtra info) {
        // The progress indicator is hidden and the message is shown for every result, but the
        // input is cleared and dismissed only on success. Analytics uses the pending article id
        // and the current content id.
        replyView.hideProgress();
        toast(msg);
        if (success) {
            replyView.clearInput();
            replyView.dismiss();
        }
        Map map = AnalyticsUtil.buildCommentParams(pendingReplyId, "", contentId, "", success, msg);
        pendingReplyId = "";
        AnalyticsUtil.reportComment(activity, map);
    }

    @Override
    public void toast(String msg) {
        ToastUtil.show(activity, msg);
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    public void showInputDialog(View view, int index, String contentId) {
        this.contentId = contentId;
        // Screen Y of the tapped view's bottom edge. After 300 ms the list scrolls by this value
        // minus the input layout's top. For example, 900 - 600 scrolls content up 300 pixels, so
        // the tapped item sits just above the input.
        int editTopY = getCoordinateY(view) + view.getHeight();
        replyView = new ReplyNewView(activity, android.R.style.Theme_Translucent_NoTitleBar);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout rl = replyView.getInputLayout();
                int y = getCoordinateY(rl);
                binding.recyclerView.smoothScrollBy(0, editTopY - y);
                KeyboardUtils.showKeyboard(activity, view);
            }
        }, 300);
        // Posting from the reply view goes through post(), which uses this instance as the source
        // of the text and the content id.
        replyView.setOnPostListener(new ReplyPostListener() {
            @Override
            public void onPost() {
                post();
            }
        });
    }
    private void post() {
        // The comment view model is created once and added as an observer of the activity
        // lifecycle. Later posts reuse it, and it calls back through getEditInfo, getContentId and
        // postSuccessful.
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(postCommentViewModel);
        }
        postCommentViewModel.postComment(this);
    }

    public void onEvent() {
        // Rebinds every row, including the header rows added in loadData.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(LoginStateEvent event) {
        // Unlike the channel-refresh handlers, this one ignores visibility: any login-state change
        // scrolls to the top and forces a refresh.
        recyclerView.scrollToPosition(0);
        recyclerView.forceToRefresh();
    }

    public void setEventHelper(EventHelper helper) {
        // Must be called before the first page arrives, because loadData reads its auto event
        // state. pageEvent uses it for the source page only when it is non-null.
        this.eventHelper = helper;
    }
}
