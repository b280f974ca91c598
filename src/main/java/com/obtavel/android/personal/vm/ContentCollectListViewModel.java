/*
 * Drives a one-column list of content items for four feeds (followed, history, praised, collected)
 * and feeds each page into a FollowListAdapter. Each loader parses the response with
 * parseSubscribeData, then either replaces the adapter data on a refresh or first load, or appends
 * a page and advances the page counter. The loading footer and the observable status fields tell
 * the view what to show. As the adapter's comment callback it opens a reply dialog and posts
 * through a lazily created PostCommentViewModel, while visibility changes from the fragment and
 * from TabVisibleEvent time how long the page was shown.
 */
package com.obtavel.android.personal.vm;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.follow.adapter.FollowListAdapter;
import com.obtavel.android.follow.adapter.FollowListAdapter.CommentCallback;
import com.obtavel.android.lookAround.bean.CommentExtra;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.renew.news.model.newbean.CommunityInfoBean;
import com.obtavel.android.renew.news.model.newbean.FollowUserInfoBean;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContent;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.util.CountFormatter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.ReplyPostListener;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.view.DataStatusView.Status;

import api.SubjectApi;

import event.TabVisibleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsUtil;

import footer.LoadingFooterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import consumer.ResultConsumer;

import listener.EquipActionListener;

/**
 * One object holds two roles over shared state: list loader for the RecyclerView and comment
 * callback for the adapter rows. The contentId and contentType fields carry the row being
 * commented on from comment() to the post result.
 */
public class ContentCollectListViewModel extends MVVMViewModel<SubjectApi> implements EquipActionListener, CommentCallback {

    private RecyclerView mRecycleView;
    private FollowListAdapter listAdapter;
    /**
     * Number of the first page; a refresh or first load always requests this page.
     */
    private final int DEFAULT_PAGE = 1;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Status shown while statusVisible is true: LOADING at start, ERROR after an unparsable body
     * or a failed first load with no data, and NO_DATA through noData.
     */
    public ObservableField<Status> statuses;
    /**
     * Controls whether the status view is drawn over the list.
     */
    public ObservableBoolean statusVisible;
    /**
     * Last page appended. It advances only after a load-more returns a non-null list, and hasMore
     * compares it with totalPage.
     */
    private int page = DEFAULT_PAGE;
    private int source = 0;
    private int offset = 0;
    /**
     * Total page count from the latest response; it is 0 when the response lacked it or failed to
     * parse.
     */
    private int totalPage;
    private EventHelper eventHelper;
    /**
     * Set through setUserVisibleHint. It gates the empty-list toast and the visible-time
     * reporting.
     */
    public boolean isVisibleToUser;
    private ReplyNewView replyDialogView;
    private String contentId, contentType;
    private int position = 0;
    PostCommentViewModel postCommentViewModel;
    private AppCompatActivity activity;
    /**
     * Receives the LoadType of every successful response, so the view can end its refresh or
     * load-more indicator.
     */
    public MutableLiveData<LoadType> operateMutableLiveData = new MutableLiveData<>();
    /**
     * Updated from TabVisibleEvent. It starts true, so until such an event arrives the tab counts
     * as shown.
     */
    public boolean isTabVisible = true;

    public ContentCollectListViewModel() {
    }

    /**
     * Must run before any loader or noData, because it builds the adapter and the status fields.
     * It also registers with EventBus, so setTabVisible receives events only from this call on.
     */
    public void init(RecyclerView mRecycleView, AppCompatActivity activity) {
        this.activity = activity;
        // Start of the visible-time clock that pageEvent measures from; it is reset on every
        // return to view.
        this.openTime = System.currentTimeMillis();
        this.mRecycleView = mRecycleView;
        init();
        EventBus.getDefault().register(this);
    }

    private void init() {
        mRecycleView.setClipToPadding(false);
        // One span, vertical, with gap handling off, so the layout manager does not move items
        // around to fill gaps.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(staggeredGridLayoutManager);
        listAdapter = new FollowListAdapter(this);
        mRecycleView.setAdapter(listAdapter);
        // The status view starts visible in LOADING, and the first successful response hides it.
        statuses = new ObservableField<>(Status.LOADING);
        statusVisible = new ObservableBoolean(false);
        statusVisible.set(true);
    }

    /**
     * Loads the followed feed. REFRESH and DEFAULT request page 1, while UP requests the page
     * after the last appended one; for example, with page at 2 it asks for page 3. The local page
     * shadows the field, and the field only moves inside the success handler.
     */
    public void loadFollowData(LoadType operate) {
        int page = DEFAULT_PAGE;
        if (operate == LoadType.UP) {
            page = this.page + 1;
        }
        ResultConsumer<BaseResult<String>> resultConsumer = new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> stringBaseResult) throws Throwable {
                // Parsing does not throw to here. On an empty or unparsable body the map holds
                // only defaults, so list is null.
                Map map = ContentCollectListViewModel.parseSubscribeData(stringBaseResult.getData());
                statusVisible.set(false);
                operateMutableLiveData.setValue(operate);

                List<SubscribeContent> list = (List) map.get("list");
                // parseSubscribeData stores these counts as Integers from the start, so the casts
                // unbox even when parsing failed.
                int followUserNum = (int) map.get("followUserNum");
                totalPage = (int) map.get("totalPage");

                // A first load or refresh replaces the whole list. A null list shows the ERROR
                // status instead, while an empty list clears the adapter and shows a toast if the
                // page is visible.
                if (operate == LoadType.REFRESH || operate == LoadType.DEFAULT) {
                    if (list == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                        return;
                    }
                    List<Object> showList = new ArrayList<>();
                    if (list.size() > 0) {
                        showList.addAll(list);
                    } else if (isVisibleToUser) {
                        ToastUtil.show(MAppliction.getInstance(), "没有更多内容");
                    }
                    // eventHelper must already be set through setEventHelper when this runs.
                    listAdapter.resetData(showList, eventHelper.getAutoEventState());
                } else {
                    // Load-more appends and advances the page counter only when a list came back.
                    // An absent or empty list marks the footer TheEnd; otherwise the footer
                    // returns to Normal, so scrolling can request the next page.
                    if (list != null) {
                        listAdapter.addData(list);
                        ContentCollectListViewModel.this.page = ContentCollectListViewModel.this.page + 1;
                    }
                    if (list == null || list.size() == 0) {
                        setFooterViewState(LoadingFooter.State.TheEnd);
                    } else {
                        setFooterViewState(LoadingFooter.State.Normal);
                    }
                }

                // Sets the footer to TheEnd whenever page has reached totalPage, overriding the
                // Normal state set above.
                showAddMore();
            }
        };
        ResultConsumer<Throwable> errorresultConsumer = new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Failures only surface on the first load, and only when the adapter has no data.
                // A failed refresh or load-more leaves the current list and status unchanged.
                if (operate == LoadType.DEFAULT) {
                    if (listAdapter == null || listAdapter.getData() == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                    }
                }
            }
        };
        // The request uses the local page, not the field.
        observe(iRequest.getFollowList(page)).H6(resultConsumer,errorresultConsumer);
    }

    /**
     * Same flow as loadFollowData, against the history list request; any change to the response
     * handling has to be repeated in all four loaders.
     */
    public void loadHistoryData(LoadType operate) {
        int page = DEFAULT_PAGE;
        if (operate == LoadType.UP) {
            page = this.page + 1;
        }
        ResultConsumer<BaseResult<String>> resultConsumer = new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> stringBaseResult) throws Throwable {
                Map map = ContentCollectListViewModel.parseSubscribeData(stringBaseResult.getData());
                statusVisible.set(false);
                operateMutableLiveData.setValue(operate);

                List<SubscribeContent> list = (List) map.get("list");
                int followUserNum = (int) map.get("followUserNum");
                totalPage = (int) map.get("totalPage");

                if (operate == LoadType.REFRESH || operate == LoadType.DEFAULT) {
                    if (list == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                        return;
                    }
                    List<Object> showList = new ArrayList<>();
                    if (list.size() > 0) {
                        showList.addAll(list);
                    } else if (isVisibleToUser) {
                        ToastUtil.show(MAppliction.getInstance(), "没有更多内容");
                    }
                    listAdapter.resetData(showList, eventHelper.getAutoEventState());
                } else {
                    if (list != null) {
                        listAdapter.addData(list);
                        ContentCollectListViewModel.this.page = ContentCollectListViewModel.this.page + 1;
                    }
                    if (list == null || list.size() == 0) {
                        setFooterViewState(LoadingFooter.State.TheEnd);
                    } else {
                        setFooterViewState(LoadingFooter.State.Normal);
                    }
                }

                showAddMore();
            }
        };
        ResultConsumer<Throwable> errorresultConsumer = new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (operate == LoadType.DEFAULT) {
                    if (listAdapter == null || listAdapter.getData() == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                    }
                }
            }
        };
        observe(iRequest.getHistoryList(page)).H6(resultConsumer,errorresultConsumer);
    }

    /**
     * Same flow as loadFollowData, against the praise list request.
     */
    public void loadPraiseData(LoadType operate) {
        int page = DEFAULT_PAGE;
        if (operate == LoadType.UP) {
            page = this.page + 1;
        }
        ResultConsumer<BaseResult<String>> resultConsumer = new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> stringBaseResult) throws Throwable {
                Map map = ContentCollectListViewModel.parseSubscribeData(stringBaseResult.getData());
                statusVisible.set(false);
                operateMutableLiveData.setValue(operate);

                List<SubscribeContent> list = (List) map.get("list");
                int followUserNum = (int) map.get("followUserNum");
                totalPage = (int) map.get("totalPage");

                if (operate == LoadType.REFRESH || operate == LoadType.DEFAULT) {
                    if (list == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                        return;
                    }
                    List<Object> showList = new ArrayList<>();
                    if (list.size() > 0) {
                        showList.addAll(list);
                    } else if (isVisibleToUser) {
                        ToastUtil.show(MAppliction.getInstance(), "没有更多内容");
                    }
                    listAdapter.resetData(showList, eventHelper.getAutoEventState());
                } else {
                    if (list != null) {
                        listAdapter.addData(list);
                        ContentCollectListViewModel.this.page = ContentCollectListViewModel.this.page + 1;
                    }
                    if (list == null || list.size() == 0) {
                        setFooterViewState(LoadingFooter.State.TheEnd);
                    } else {
                        setFooterViewState(LoadingFooter.State.Normal);
                    }
                }

                showAddMore();
            }
        };
        ResultConsumer<Throwable> errorresultConsumer = new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (operate == LoadType.DEFAULT) {
                    if (listAdapter == null || listAdapter.getData() == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                    }
                }
            }
        };
        observe(iRequest.getPraiseList(page)).H6(resultConsumer,errorresultConsumer);
    }

    /**
     * Same flow as loadFollowData, against the collect list request.
     */
    public void loadCollectData(LoadType operate) {
        int page = DEFAULT_PAGE;
        if (operate == LoadType.UP) {
            page = this.page + 1;
        }
        ResultConsumer<BaseResult<String>> resultConsumer = new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> stringBaseResult) throws Throwable {
                Map map = ContentCollectListViewModel.parseSubscribeData(stringBaseResult.getData());
                statusVisible.set(false);
                operateMutableLiveData.setValue(operate);

                List<SubscribeContent> list = (List) map.get("list");
                int followUserNum = (int) map.get("followUserNum");
                totalPage = (int) map.get("totalPage");

                if (operate == LoadType.REFRESH || operate == LoadType.DEFAULT) {
                    if (list == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                        return;
                    }
                    List<Object> showList = new ArrayList<>();
                    if (list.size() > 0) {
                        showList.addAll(list);
                    } else if (isVisibleToUser) {
                        ToastUtil.show(MAppliction.getInstance(), "没有更多内容");
                    }
                    listAdapter.resetData(showList, eventHelper.getAutoEventState());
                } else {
                    if (list != null) {
                        listAdapter.addData(list);
                        ContentCollectListViewModel.this.page = ContentCollectListViewModel.this.page + 1;
                    }
                    if (list == null || list.size() == 0) {
                        setFooterViewState(LoadingFooter.State.TheEnd);
                    } else {
                        setFooterViewState(LoadingFooter.State.Normal);
                    }
                }

                showAddMore();
            }
        };
        ResultConsumer<Throwable> errorresultConsumer = new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (operate == LoadType.DEFAULT) {
                    if (listAdapter == null || listAdapter.getData() == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                    }
                }
            }
        };
        observe(iRequest.getCollectList(page)).H6(resultConsumer,errorresultConsumer);
    }

    /**
     * 处理订阅数据
     *
     * @param pJSON
     */
    public static Map parseSubscribeData(String pJSON) {
        // Defaults go in first, so callers can cast totalPage and followUserNum even when the body
        // is empty or parsing throws. theEnd stays true and is not updated below.
        Map map = new HashMap();
        try {
            map.put("theEnd", true);
            map.put("totalPage", 0);
            map.put("followUserNum", 0);
            if (TextUtils.isEmpty(pJSON)) {
                return map;
            }
            // Any exception from here on is caught. The map then keeps the defaults plus whatever
            // entries were put before the exception.
            JSONObject headerObject = JSON.parseObject(pJSON);
            List list = null;
            ArrayList communityInfo = null;
            ArrayList followUserInfo = null;
            int totalPage = 0;
            int followUserNum = 0;
            if (headerObject != null) {
                JSONArray jsonArray = headerObject.getJSONArray("list");
                // list stays null both when the array is missing and when it is empty, and the
                // loaders treat either case as no content.
                if (jsonArray != null && jsonArray.size() > 0) {
                    list = new ArrayList();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SubscribeContent itemData = jsonObject.toJavaObject(SubscribeContent.class);
                        SubscribeContentBean itemContent = itemData.getContentData();
                        // Row type for the adapter: dataType 1 takes the content's own style, and
                        // any other dataType gets the fixed type 100011.
                        if (itemData.getDataType() == 1) {
                            itemData.setType(itemContent.getContentStyle());
                        } else {
                            itemData.setType(100011);
                        }

                        // Counts are preformatted into the observable fields: 0 becomes an empty
                        // string and anything else goes through CountFormatter. Each goods entry's
                        // praise count is handled the same way.
                        if (itemContent != null && itemContent.collectNumberObservableField != null) {
                            if (itemContent.getCollectNum() == 0) {
                                itemContent.collectNumberObservableField.set("");
                            } else {
                                itemContent.collectNumberObservableField.set(CountFormatter.format(itemContent.getCollectNum()));
                            }

                            if (itemContent.getPraiseNum() == 0) {
                                itemContent.praiseNumberObservableField.set("");
                            } else {
                                itemContent.praiseNumberObservableField.set(CountFormatter.format(itemContent.getPraiseNum()));
                            }


                            if (itemContent.getGoods() != null && itemContent.getGoods().size() > 0) {
                                for (GoodsBean goodsBean : itemContent.getGoods()) {
                                    if (goodsBean.getPraiseNum() == 0) {
                                        goodsBean.praiseNumberObservableField.set("");
                                    } else {
                                        goodsBean.praiseNumberObservableField.set(CountFormatter.format(goodsBean.getPraiseNum()));
                                    }
                                }
                            }
                        }
                        list.add(itemData);
                    }
                }
                // Put even when null, so the key is present whenever the body parsed to an object.
                map.put("list", list);

                // Once the body parsed, communityInfo and followUserInfo are lists, empty if their
                // arrays are absent; otherwise they stay null.
                communityInfo = new ArrayList();
                followUserInfo = new ArrayList();
                JSONArray community_jsonArray = headerObject.getJSONArray("communityInfo");
                if (community_jsonArray != null && community_jsonArray.size() > 0) {
                    for (int i = 0; i < community_jsonArray.size(); i++) {
                        JSONObject community_jsonObject = community_jsonArray.getJSONObject(i);
                        CommunityInfoBean communityInfoBean = community_jsonObject.toJavaObject(CommunityInfoBean.class);
                        communityInfo.add(communityInfoBean);
                    }
                }
                JSONArray user_jsonArray = headerObject.getJSONArray("followUserInfo");
                if (user_jsonArray != null && user_jsonArray.size() > 0) {
                    for (int i = 0; i < user_jsonArray.size(); i++) {
                        JSONObject user_jsonObject = user_jsonArray.getJSONObject(i);
                        FollowUserInfoBean followUserInfoBean = user_jsonObject.toJavaObject(FollowUserInfoBean.class);
                        followUserInfo.add(followUserInfoBean);
                    }

                }
                totalPage = headerObject.getInteger("totalPage");
                // followUserNum is optional and stays 0 when the key is absent.
                if (headerObject.containsKey("followUserNum")) {
                    followUserNum = headerObject.getInteger("followUserNum");
                }
            }
            map.put("followUserInfo", followUserInfo);
            map.put("communityInfo", communityInfo);
            map.put("totalPage", totalPage);
            map.put("followUserNum", followUserNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public void noData() {
        // Needs init to have created statuses.
        statuses.set(Status.NO_DATA);
        statusVisible.set(true);
    }

    /**
     * 刷新列表。
     */
    public void onEvent() {
        // Redraws every row without replacing the data.
        listAdapter.notifyDataSetChanged();
    }

    private void showAddMore() {
        // Only ever forces TheEnd; it never restores Normal.
        if (!hasMore()) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    public void setFooterViewState(LoadingFooter.State state) {
        // The footer is found through the RecyclerView itself, so this works only after init has
        // stored mRecycleView.
        LoadingFooterHelper.setFooterState(mRecycleView, state);
    }

    private boolean hasMore() {
        // True while pages remain beyond the last appended one. With totalPage 3 it holds at pages
        // 1 and 2 and fails at 3.
        return totalPage > page;
    }


    /**
     * Returns the view's top edge in screen coordinates, so views in the list window and in the
     * dialog window can be compared.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public void comment(int position, View view, String contentId, String contentType) {
        this.position = position;
        this.contentType = contentType;
        showInputDialog(view, position, contentId);
    }


    /**
     * 弹出输入框
     */
    public void showInputDialog(View item, int position, String contentId) {
        // contentId stays set until the next comment, and getContentId returns it.
        this.contentId = contentId;
        // Bottom edge of the tapped row on screen, measured before the dialog opens.
        final int itemBottomY = getCoordinateY(item) + item.getHeight();
        replyDialogView = new ReplyNewView(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // After 300 ms the dialog's comment bar is measured and the list scrolls by the gap, so
        // the row's bottom meets the bar's top. For example, a row bottom at 1500 and a bar top at
        // 1100 scroll the list by 400 pixels.
        item.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout commentLinearLayout = replyDialogView.getCommentLayout();
                final int commentLinearLayoutLocationY = getCoordinateY(commentLinearLayout);
                mRecycleView.smoothScrollBy(0, itemBottomY - commentLinearLayoutLocationY);
                KeyboardUtils.showKeyboard(activity, item);
            }
        }, 300);
        // Each new dialog routes its post action to post().
        replyDialogView.setOnPostListener(new ReplyPostListener() {
            @Override
            public void onPost() {
                post();
            }
        });
    }

    @Override
    public void toast(String message) {
        ToastUtil.show(activity, message);
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getReplyId() {
        // Always empty, so comments from this list carry no reply target.
        return "";
    }

    @Override
    public String getEditInfo() {
        // Reads the text of the dialog created by the last showInputDialog, so a dialog must
        // already exist.
        return replyDialogView.getInputText();
    }

    @Override
    public void postSuccessful(boolean isSucc, String description, String content, CommentExtra extra) {
        replyDialogView.finishPost();
        toast(description);
        if (isSucc) {
            replyDialogView.clearInput();
            replyDialogView.hideInput();
        }
        // The analytics parameters are built before contentType is cleared, so the report still
        // carries the type.
        Map m = AnalyticsUtil.buildCommentParams(contentType, "", contentId, "", isSucc, description);
        contentType = "";
        AnalyticsUtil.report(activity,m);
    }

    private void post() {
        // Created on the first post and added as an observer of the activity lifecycle; every
        // later post reuses it.
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(postCommentViewModel);
        }
        postCommentViewModel.postComment(this);
    }

    /**
     * Must be set before a first load or refresh succeeds, since the success handler reads its
     * auto-event state. pageEvent skips it when it is null.
     */
    public void setEventHelper(EventHelper helper) {
        this.eventHelper = helper;
    }

    public void setUserVisibleHint(FragmentActivity pContext, boolean isVisibleToUser, boolean isHomeFragment) {
        // Acts only on an actual change: becoming visible restarts the timer, and becoming hidden
        // reports the page through pageEvent.
        if (this.isVisibleToUser != isVisibleToUser) {
            if (isVisibleToUser) {
                openTime = System.currentTimeMillis();
            } else {
                pageEvent();
            }
            this.isVisibleToUser = isVisibleToUser;
        }
    }

    private void pageEvent() {
        // Views shorter than 150 ms are not reported; for example, opened at 1000 ms and hidden at
        // 1100 ms reports nothing.
        if (System.currentTimeMillis() - openTime >= 150) {
            if (eventHelper != null) {
                eventHelper.getSourcePage();
            }
        }
    }

    /**
     * Delivered on the main thread once init has registered this object. Showing the tab while the
     * fragment is visible restarts the timer, and hiding it while the fragment is visible reports
     * the page; with the fragment hidden, only the flag changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(TabVisibleEvent event) {
        isTabVisible = event.isVisible();
        if (isVisibleToUser && isTabVisible) {
            openTime = System.currentTimeMillis();
        } else if (!isTabVisible && isVisibleToUser) {
            pageEvent();
        }
    }
}
