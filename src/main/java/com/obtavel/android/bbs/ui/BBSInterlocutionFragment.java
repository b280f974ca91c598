/*
 * Shows a paged list of question-and-answer items in an LRecyclerView, with a header of action
 * buttons above it and a separate ceiling header that follows scrolling. onViewReady builds the
 * adapter, header, presenter and listeners in that order and then calls requestData, which fetches
 * the page named by currentPage, parses it, and either replaces the list (first page) or appends
 * to it. currentPage advances only after a parsed response, so it always names the next page to
 * fetch; pull-to-refresh resets it to the first page and reaching the bottom fetches more while it
 * does not exceed totalPage. A status view covers the list while loading, on error and when empty,
 * and header clicks open other screens through a one-second debounce while sending analytics
 * events.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.adapter.InterlocutionAdapter;
import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.bbs.ui.view.BBSAskCelingHeaderView;
import com.obtavel.android.bbs.ui.view.BBSBaseFragment;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.common.mvp.base.feedback.FeedbackPresenter;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.ui.MyWenDaActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答碎片
 */
public class BBSInterlocutionFragment extends BBSBaseFragment implements View.OnClickListener {
    protected LRecyclerView recyclerView;
    protected LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Inner adapter that holds the items; it is wrapped by lRecyclerViewAdapter and also handed to
     * the presenter as its view.
     */
    protected InterlocutionAdapter adapter;
    private DataStatusView statusView;
    private LinearLayout headerContainer;
    /**
     * Set in onAttach and cleared in onDetach; used as the Context when onViewReady builds the
     * layout manager, wrapper adapter and header container.
     */
    private Activity activity;
    private FeedbackPresenter presenter;
    /**
     * Read lazily on the first scroll callback, then reused to turn the scroll offset into
     * scrollPage.
     */
    private int recyclerViewHeight;
    /**
     * Looked up by id in onViewReady; updateCeilingState checks it for null before use.
     */
    private BBSAskCelingHeaderView ceilingHeader;
    /**
     * 首页
     */
    private final int FIRST_PAGE = 1;
    /**
     * 页容量
     */
    private final int PAGE_SIZE = 5;
    /**
     * 当前页数
     */
    private int currentPage = FIRST_PAGE;
    /**
     * 总页数
     */
    private int totalPage = 1;
    /**
     * header 是否已挂到列表上
     */
    private boolean footerAttached = false;
    /**
     * header是否被添加
     */
    private boolean headerAdded = false;

    /**
     * 防止误吊接口
     */
    private final int CLICK_INTERVAL = 1000;

    /**
     * Debounce flag: jumpToActivity clears it and a delayed task sets it back after CLICK_INTERVAL
     * milliseconds, so only one screen opens per second.
     */
    private boolean canJump = true;
    /**
     * Index of the screen-height page the user has scrolled to, starting at 1; reported with the
     * item-click analytics event.
     */
    private int scrollPage = 1;

    public BBSInterlocutionFragment() {
    }

    public static BBSInterlocutionFragment newInstance(String param1) {
        return new BBSInterlocutionFragment();
    }

    /**
     * 更新吸顶Header的状态
     *
     * @param scrollDirection 滑动方向
     */
    private void updateCeilingState(BBSAskCelingHeaderView.ScrollDirection scrollDirection) {
        if (ceilingHeader != null) {
            ceilingHeader.setScrollDirection(scrollDirection);
        }
    }

    /**
     * Dereferences statusView, lRecyclerViewAdapter, recyclerView and ceilingHeader, so it must
     * run after onViewReady has assigned them.
     */
    private void initListeners() {
        statusView.setOnClickListener(this);
        //设置item点击事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                //点击item 跳转到问答详情页
                RecyclerView.Adapter adp = lRecyclerViewAdapter.getInnerAdapter();
                if (adp != null && adp instanceof InterlocutionAdapter) {
                    InterlocutionAdapter ita = (InterlocutionAdapter) adp;
                    // The position passed in is used directly as an index into the inner adapter's
                    // items.
                    BBSInterlocutionItem taInterlocutionItem = ita.getItemAt(position);
                    if (taInterlocutionItem != null) {
                        String askId = taInterlocutionItem.getAskId();
                        // Only a valid ask id leads to marking the item read, opening the reply
                        // list and sending the events; otherwise the click does nothing.
                        if (StringUtil.isValid(askId)) {
                            //设置为已读帖子
                            markQuestionRead(askId);
                            MobclickAgent.onEvent(getActivity(), "hudong_wenda_putong");
                            Intent intent = new Intent(getActivity(), BBSReplyListActivity.class);
                            intent.putExtra("key_ask_id", askId);
                            startActivity(intent);
                            // lastActiveTime comes from the base fragment; scrollPage records how
                            // far down the list the tapped item was.
                            ZOLFromEvent fromEvent = AskEvents.questionListFromEvent("question_item")
                                    .setAction("navigate").setStartTime(lastActiveTime).setPageIndex(scrollPage).build();
                            ZOLToEvent toEvent = AskEvents.answerListToEvent();
                            // The same askId is sent as both the source and target question; a
                            // JSONException from put is swallowed, so the event is still sent with
                            // whatever was added.
                            JSONObject extra = new JSONObject();
                            try {
                                extra.put("from_question_id", askId);
                                extra.put("to_question_id", askId);
                            } catch (JSONException ignored) {

                            }
                            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
                        }
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //设置上滑和下滑的事件
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onScrollDown() {
                updateCeilingState(BBSAskCelingHeaderView.ScrollDirection.DOWN);

            }

            @Override
            public void onScrolled(int xTotal, int yTotal) {
                // The ceiling header is given the total vertical offset so it can position itself.
                ceilingHeader.onScrollChanged(yTotal);
                try {
                    if (recyclerViewHeight == 0) {
                        recyclerViewHeight = recyclerView.getHeight();
                    }
                    // Example: height 1000 and yTotal 2500 give 2500 / 1000 + 1 = 3. If the height
                    // is still 0, the integer division throws ArithmeticException, which is caught
                    // and leaves scrollPage unchanged.
                    scrollPage = yTotal / recyclerViewHeight + 1;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onScrollUp() {
                updateCeilingState(BBSAskCelingHeaderView.ScrollDirection.UP);
            }

            @Override
            public void onBottom() {
                // currentPage has already been advanced past the last loaded page, so with
                // totalPage 3, page 3 loaded makes it 4 and further bottom events request nothing.
                if (currentPage <= totalPage) {
                    MobclickAgent.onEvent(getActivity(), "hudong_wenda_fanye");
                    loadNextPage();
                }
            }

            @Override
            public boolean onHeaderStartPullDown() {
                // Clears the ceiling header's direction when a pull-down starts.
                updateCeilingState(BBSAskCelingHeaderView.ScrollDirection.NONE);
                return false;
            }
        });
        //处理吸顶Header点击
        ceilingHeader.setClickListener(new BBSAskCelingHeaderView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(int id) {
                // Mirrors onClick for the inline header buttons, but sends only the Umeng events
                // and none of the ZolEventReporter events.
                switch (id) {
                    case R.id.bbs_interlocution_header_my_interlocution:
                        MobclickAgent.onEvent(getActivity(), "hudong_wenda_my");
                        // Opening "my" questions requires login; otherwise the login screen is
                        // shown instead.
                        if (LoginHelper.isLoggedIn()) {
                            jumpToActivity(MyWenDaActivity.class);
                        } else {
                            LoginHelper.launchLogin(getActivity());
                        }
                        break;
                    case R.id.bbs_interlocution_header_question:
                        MobclickAgent.onEvent(getActivity(), "hudong_wenda_ask");
                        jumpToActivity(BBSAskQuestionActivity.class);
                        break;
                    case R.id.bbs_interlocution_header_replay:
                        MobclickAgent.onEvent(getActivity(), "hudong_wenda_answer");
                        jumpToActivity(BBSNeedReplyActivity.class);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * 更新底部加载提示
     */
    private void updateFooterState() {
        // Runs after setTotalPage but before increasePage, so currentPage is the page just
        // received and totalPage holds the value from this response.
        if (currentPage < totalPage) {
            //一页已加载完成了
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        } else {
            // Reached when the page just received is the last one or beyond, e.g. currentPage 3
            // with totalPage 3, so the footer shows the end state.
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Two flags guard two separate steps: headerAdded stops a second inflation into the container,
     * and footerAttached stops the container from being added to the list twice. onDestroyView
     * resets both so a recreated view gets a fresh header.
     */
    private void addHeaderView() {
        //将header添加到recyclerview的头部，并且实现吸顶的效果
        if (!headerAdded) {
            headerAdded = true;
            // Uses getActivity(), so this must run while the fragment is attached.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; it takes its layout from headerContainer when added.
            View headerView = inflater.inflate(R.layout.bbs_interlocution_header, null, false);
            headerContainer.addView(headerView);
            bindHeaderClicks(headerView);
        }
        if (!footerAttached) {
            footerAttached = true;
            AdapterPositionHelper.addHeader(recyclerView, headerContainer);
        }
    }

    /**
     * Flips the footer between Loading and Normal on each call, passing PAGE_SIZE to the helper.
     */
    private void toggleLoadingFooter() {
        LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
        if (state != LoadingFooter.State.Loading) {
            LoadingFooterHelper.showFooter(getActivity(), recyclerView, PAGE_SIZE, LoadingFooter.State.Loading, null);
        } else {
            LoadingFooterHelper.showFooter(getActivity(), recyclerView, PAGE_SIZE, LoadingFooter.State.Normal, null);
        }
    }

    private boolean hasData() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    /**
     * Changes visibility only when it differs from the current value.
     */
    private void setRecyclerVisible(boolean visible) {
        int visibility = recyclerView.getVisibility();
        int targetVisibility = visible ? View.VISIBLE : View.GONE;
        if (visibility != targetVisibility) {
            recyclerView.setVisibility(targetVisibility);
        }
    }

    /**
     * Besides setting the status, makes the status view visible if it was hidden.
     */
    private void setStatus(DataStatusView.Status status) {
        //设置加载状态
        statusView.setStatus(status);
        if (statusView.getVisibility() != View.VISIBLE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    private void hideStatusView() {
        //隐藏加载状态
        statusView.setVisibility(View.GONE);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // The status view is tagged R.id.loadingView, which onClick uses to trigger a retry.
        statusView = view.findViewById(R.id.loadingView);
        LinearLayout.LayoutParams holderLl = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //用于承载header
        headerContainer = new LinearLayout(activity);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(holderLl);
        recyclerView = view.findViewById(R.id.mNewsRecyleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //初始化adapter
        adapter = new InterlocutionAdapter();
        //包装adapter
        lRecyclerViewAdapter = new LRecyclerViewAdapter(activity, adapter);
        //设置adapter
        recyclerView.setAdapter(lRecyclerViewAdapter);
        //添加header
        addHeaderView();
        //寻找吸顶header
        findCeilingHeader(view);
        //初始化presenter
        initPresenter();
        //初始化事件
        initListeners();
        //设置初始状况下为加载中的状态
        setStatus(DataStatusView.Status.LOADING);
        //加载数据
        requestData();
    }

    private void findCeilingHeader(View view) {
        //寻找吸顶的header
        ceilingHeader = view.findViewById(R.id.ceiling_header);
    }

    private void initPresenter() {
        //初始化presenter
        presenter = new FeedbackPresenter();
        // The adapter receives the presenter's view callbacks.
        presenter.setView(adapter);
    }

    /**
     * A null or empty list, or a missing adapter, returns without touching the current items.
     */
    private void setListData(List<BBSInterlocutionItem> list) {
        if (list == null || list.size() <= 0 || lRecyclerViewAdapter == null || adapter == null) {
            return;
        }
        // Runs before increasePage, so currentPage is the page just received; refresh sets it to
        // 1, making the response replace the old items instead of appending.
        if (currentPage == FIRST_PAGE) {
            adapter.setData(list);
        } else {
            adapter.addItems(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void setTotalPage(int pages) {
        this.totalPage = pages;
    }

    /**
     * Called only after a parsed, non-empty response, so a failed request leaves currentPage
     * pointing at the same page for the next try.
     */
    private void increasePage() {
        currentPage++;
    }


    /**
     * Ends the pull-to-refresh indicator; called on every outcome of a request.
     */
    private void stopRefresh() {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
        }
    }

    /**
     * Acts only in the ERROR state, so tapping the status view while loading or showing no content
     * does nothing.
     */
    private void retryOnError() {
        //若显示error，点击后触发重试事件
        DataStatusView.Status status = statusView.getCurrentStatus();
        if (status == DataStatusView.Status.ERROR) {
            setStatus(DataStatusView.Status.LOADING);
            requestData();
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        try {
            // The URL is built from currentPage at the moment of the call.
            NetContent.getStringWithPv(BbsDataHelper.buildAppIndexUrl(currentPage), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    stopRefresh();
                    // An empty response only stops the refresh indicator; the list and status view
                    // stay as they were.
                    if (!TextUtils.isEmpty(response)) {
                        Map<String, Object> map = JsonParser.parseAskReplies(response);
                        if (map != null && !map.isEmpty()) {
                            // The parser's map carries the page count under "totalPage" and the
                            // items under "bbsPostList".
                            int totalPage = (int) map.get("totalPage");
                            List<BBSInterlocutionItem> list = (List<BBSInterlocutionItem>) map.get("bbsPostList");
                            // Order matters: setListData and updateFooterState both read
                            // currentPage before increasePage moves it on.
                            setListData(list);
                            setTotalPage(totalPage);
                            updateFooterState();
                            increasePage();
                        }
                        // Checked whether or not parsing succeeded, so an unparseable first
                        // response leaves the list hidden with the no-content status.
                        if (hasData()) {
                            //有数据了
                            setRecyclerVisible(true);
                            hideStatusView();
                        } else {
                            //依旧没有数据
                            setRecyclerVisible(false);
                            setStatus(DataStatusView.Status.NOCONTENT);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //出错了
                    stopRefresh();
                    //没有数据的话，recyclerView换成错误提示视图
                    if (!hasData()) {
                        // Only when nothing is loaded yet; a failed next-page load keeps the
                        // existing items on screen.
                        setRecyclerVisible(false);
                        setStatus(DataStatusView.Status.ERROR);
                    }
                }
            });
        } catch (Exception e) {
            //出错了
            stopRefresh();
            //没有数据的话，recyclerView换成错误提示视图
            if (!hasData()) {
                // Same handling as onErrorResponse for exceptions thrown while building or sending
                // the request.
                setRecyclerVisible(false);
                setStatus(DataStatusView.Status.ERROR);
            }
        }
    }

    /**
     * 标记问题已读
     */
    private void markQuestionRead(String askId) {
        // presenter is null after onDestroyView, and an empty id is skipped.
        if (presenter != null && !TextUtils.isEmpty(askId)) {
            presenter.submitFeedback(askId);
        }
    }

    /**
     * 绑定header中各按钮的点击事件
     */
    private void bindHeaderClicks(View header) {
        //设置头部点击事件监听
        header.findViewById(R.id.bbs_interlocution_header_question).setOnClickListener(this);
        header.findViewById(R.id.bbs_interlocution_header_replay).setOnClickListener(this);
        header.findViewById(R.id.bbs_interlocution_header_my_interlocution).setOnClickListener(this);
    }

    /**
     * 刷新
     */
    private void refresh() {
        //设置列表状态为第一页
        currentPage = FIRST_PAGE;
        requestData();
        // The refresh event is sent right after the request starts, not after its response.
        ZolEventReporter.sendFromEvent(AskEvents.questionListFromEvent("refresh")
                .setStartTime(lastActiveTime).build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bbs_interlocution_layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the activity after detaching.
        activity = null;
    }

    private void loadNextPage() {
        //加载下一页
        requestData();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bbs_interlocution_header_question:
                //点击提问
                MobclickAgent.onEvent(getActivity(), "hudong_wenda_ask");
                jumpToActivity(BBSAskQuestionActivity.class);
                // Only the ask-question button sends a combined from/to event; the other two send
                // a from event only.
                ZolEventReporter.sendFromToEvent(AskEvents.questionListFromEvent("top_hotaera")
                        .setSubSection("ask_question").setAction("navigate").setStartTime(lastActiveTime).build(),
                        AskEvents.askQuestionToEvent());
                break;
            case R.id.bbs_interlocution_header_replay:
                //点击回答
                MobclickAgent.onEvent(getActivity(), "hudong_wenda_answer");
                jumpToActivity(BBSNeedReplyActivity.class);
                ZolEventReporter.sendFromEvent(AskEvents.questionListFromEvent("top_hotaera")
                        .setSubSection("answer_question").setStartTime(lastActiveTime).build());
                break;
            case R.id.bbs_interlocution_header_my_interlocution:
                //点击我的问答
                MobclickAgent.onEvent(getActivity(), "hudong_wenda_my");

                // Logged-out users go to the login screen and no ZolEventReporter event is sent.
                if (LoginHelper.isLoggedIn()) {
                    jumpToActivity(MyWenDaActivity.class);
                    ZolEventReporter.sendFromEvent(AskEvents.questionListFromEvent("top_hotaera")
                            .setSubSection("my_ask").setStartTime(lastActiveTime).build());
                } else {
                    LoginHelper.launchLogin(getActivity());
                }

                break;

            case R.id.loadingView:
                //点击了错误提示视图
                retryOnError();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到某个activity,防吊接口
     */
    private void jumpToActivity(Class<?> clazz) {
        // Returns at once while a previous jump is within its one-second window.
        if (!canJump) return;
        //不可以点击，快速返回
        canJump = false;
        // The Handler uses the calling thread's looper; clicks arrive on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置可以点击，重置状态
                canJump = true;
            }
        }, CLICK_INTERVAL);
        // The activity starts immediately; only later jumps are delayed by the flag.
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is cleared and dropped; the flags are reset so the next onViewReady
        // re-inflates and re-attaches the header into its new container.
        presenter.clear();
        presenter = null;
        headerAdded = false;
        footerAttached = false;
    }
}
