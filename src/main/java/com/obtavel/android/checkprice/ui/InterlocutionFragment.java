/*
 * Shows a paged list of question-and-answer items for one product and opens related question
 * activities from it. onViewReady reads the fragment arguments, builds the list and issues the
 * first request. loadData fetches the page numbered pageIndex for proId through NetContent and
 * Volley. Each parsed response sets totalPage, updates the list footer, replaces or appends items
 * and moves pageIndex forward; onBottom asks for further pages while pageIndex does not pass
 * totalPage. The fields pageIndex, totalPage and loading are shared between the scroll listener
 * and the response callbacks, and statusView shows loading, empty or error states when the list
 * holds no items.
 */
package com.obtavel.android.checkprice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.bbs.adapter.InterlocutionAdapter;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.bbs.ui.BBSAskQuestionActivity;
import com.obtavel.android.bbs.ui.BBSNeedReplyActivity;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.bbs.ui.view.BBSBaseFragment;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.ui.MyWenDaActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.AskEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnClickListener so onClick can handle taps on the status view, which initListeners
 * registers, as well as the header view ids listed there.
 */
public class InterlocutionFragment extends BBSBaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; onViewReady passes it to the layout manager and
     * adapters, so it must run while the fragment is attached.
     */
    private Activity activity;
    protected LRecyclerView recyclerView;
    protected InterlocutionAdapter adapter;
    protected LRecyclerViewAdapter recyclerAdapter;
    private DataStatusView statusView;
    private LinearLayout wrapperLayout;
    private MAppliction app;
    private String proId, proName;
    private int position;
    private View rootView;

    /**
     * showPosts compares pageIndex with this value to decide whether a response replaces the list
     * or is appended to it.
     */
    private final int startPage = 1;
    private final int pageSize = 5;
    /**
     * Number of the next page to request; only advancePage raises it, after a parsed response, so
     * a failed request leaves it unchanged and a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Set by onBottom before a page request and cleared by advancePage, so repeated bottom events
     * cannot start a second request while one is pending.
     */
    private boolean loading = false;
    /**
     * Starts at 1 and is replaced by the server's page count after each parsed response.
     */
    private int totalPage = 1;
    private boolean isLoaded = false, isCreated = false;
    private final int clickDelay = 1000;// 进入问答页面间隔时间
    /**
     * Cleared by startActivityWithDelay and set again clickDelay milliseconds later.
     */
    private boolean canClick = true;
    // 当前滚动到的屏数，用于统计
    private int scrollPage = 1;
    /**
     * Forwarded as the sourcePage extra when a question is opened.
     */
    private String pageName = "";


    /**
     * Stores the three strings under the keys that readArguments reads back.
     */
    public static InterlocutionFragment newInstance(String proId, String proName, String pageName) {
        InterlocutionFragment fragment = new InterlocutionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("proId", proId);
        bundle.putString("proName", proName);
        bundle.putString("pageName", pageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.checkprice_interlocation_layout;
    }

    /**
     * readArguments must run before loadData, because the request URL is built from proId; the
     * LOADING status is shown before that first request.
     */
    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        readArguments();
        this.rootView = rootView;
        statusView = rootView.findViewById(R.id.loadingView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        wrapperLayout = new LinearLayout(activity);
        wrapperLayout.setOrientation(LinearLayout.VERTICAL);
        wrapperLayout.setLayoutParams(params);
        recyclerView = rootView.findViewById(R.id.mNewsRecyleView);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new InterlocutionAdapter(true);
        recyclerAdapter = new LRecyclerViewAdapter(activity, adapter);

        recyclerView.setAdapter(recyclerAdapter);
        //禁用下拉刷新功能
        recyclerView.setPullRefreshEnabled(false);
        initListeners();
        showStatus(DataStatusView.Status.LOADING);
        loadData();


        recyclerView.setNestedScrollingEnabled(true);

    }

    private boolean hasData() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    private void hideStatusView() {
        statusView.setVisibility(View.GONE);
    }

    /**
     * When the page is hidden after its view exists, reports a close event for proId that carries
     * the time recorded when it last became visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onViewReady runs, so a hide notice that arrives before the view
        // exists reports nothing.
        if (!isVisibleToUser && rootView != null) {
            ZOLFromEvent event = AskEvents.askFromEvent("back")
                    .setAction("click")
                    .setActionType("close")
                    .setStartTime(lastActiveTime)
                    .build();
            JSONObject props = new JSONObject();
            try {
                props.put("from_pro_id", proId);
            } catch (Exception e) {

            }
            ZolEventReporter.reportEventWithProps(event, null, props);
        } else if (isVisibleToUser) {
            lastActiveTime = System.currentTimeMillis();
        }
    }

    /**
     * position is never put by newInstance, and Bundle.getInt returns 0 for a missing key, so it
     * stays 0 for fragments built there.
     */
    private void readArguments() {
        app = MAppliction.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            proId = bundle.getString("proId");
            proName = bundle.getString("proName");
            position = bundle.getInt("position");
            pageName = bundle.getString("pageName");
        }
    }

    /**
     * Ignores any call made within clickDelay of the last accepted one. For example, two taps 300
     * ms apart start only one activity.
     */
    private void startActivityWithDelay(final Class<?>
                                                activityClass) {
        if (!canClick)
            return;
        canClick = false;
        // A Handler built without arguments posts to the calling thread's looper; here that is the
        // click thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canClick = true;
            }
        }, clickDelay);
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
    }

    private void setTotalPage(int total) {
        totalPage = total;
    }

    /**
     * Called only after a response was parsed into a non-empty map, which makes it the single
     * place that moves to the next page.
     */
    private void advancePage() {
        loading = false;
        pageIndex++;
    }

    private void refreshComplete() {
        if (recyclerView != null)
            recyclerView.refreshComplete();
    }

    /**
     * Reloads only when an error is shown; taps during LOADING or NOCONTENT do nothing.
     */
    private void retryLoad() {
        if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
            showStatus(DataStatusView.Status.LOADING);
            loadData();
        }
    }

    /**
     * Resetting pageIndex to startPage makes showPosts replace the whole list with the next
     * response.
     */
    private void refresh() {
        pageIndex = 1;
        loadData();
    }

    /**
     * Requests the page numbered pageIndex; the callbacks update the footer, the list and the
     * status view.
     */
    private void loadData() {
        try {
            NetContent.getStringWithPv(ProductUrls.buildProductAskListUrl(proId, pageIndex),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(final String content) {
                            refreshComplete();
                            if (!TextUtils.isEmpty(content)) {
                                Map<String, Object> map = JsonParser.parseAskReplies(content);
                                if (map != null && !map.isEmpty()) {
                                    // Example with totalPage 3: at pageIndex 1 the footer is
                                    // Normal, items replace the list and pageIndex becomes 2; at 3
                                    // the footer is TheEnd and pageIndex becomes 4, after which
                                    // onBottom stops loading.
                                    int totalPage = (Integer) map
                                            .get("totalPage");
                                    List<BBSInterlocutionItem> bbsPostList = (List<BBSInterlocutionItem>) map
                                            .get("bbsPostList");
                                    setTotalPage(totalPage);
                                    updateFooterState();
                                    showPosts(bbsPostList);
                                    // Must follow showPosts, because showPosts checks the current
                                    // pageIndex to choose between replacing and appending.
                                    advancePage();
                                }
                                // The item count, not the last response, decides between the list
                                // and the NOCONTENT state, so an empty later page keeps the items
                                // already shown.
                                if (hasData()) {
                                    setListVisible(true);
                                    hideStatusView();
                                } else {
                                    setListVisible(false);
                                    showStatus(DataStatusView.Status.NOCONTENT);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            refreshComplete();
                            // A failed request for a later page keeps the loaded items visible;
                            // the error state appears only when nothing has been loaded.
                            if (!hasData()) {
                                setListVisible(false);
                                showStatus(DataStatusView.Status.ERROR);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Exceptions thrown while building the URL or issuing the request are handled like a
            // network error.
            refreshComplete();
            if (!hasData()) {
                setListVisible(false);
                showStatus(DataStatusView.Status.ERROR);
            }
        }
    }

    private void initListeners() {
        statusView.setOnClickListener(this);

        // 问答列表点击事件
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // The wrapper adapter holds the inner adapter; only an InterlocutionAdapter can
                // map the position to an item.
                RecyclerView.Adapter recyclerAdapter = InterlocutionFragment.this.recyclerAdapter.getInnerAdapter();

                if (recyclerAdapter != null) {
                    if (recyclerAdapter instanceof InterlocutionAdapter) {
                        BBSInterlocutionItem content = ((InterlocutionAdapter) recyclerAdapter).getItemAt(position);
                        if (content != null) {
                            String askId = content.getAskId();
                            // Items without an ask id are not opened and no event is reported.
                            if (StringUtils.isNotEmpty(askId)) {
                                MobclickAgent.onEvent(getActivity(), "hudong_wenda_putong");
                                Intent intent = new Intent(getActivity(), BBSReplyListActivity.class);
                                intent.putExtra("key_ask_id", askId);
                                intent.putExtra("sourcePage", pageName);
                                startActivity(intent);

                                // The event name is one-based, so the first item gives
                                // question_local_1.
                                String eactId = "question_local_" + (position + 1);
                                ZOLFromEvent event = AskEvents.askFromEvent("question_item")
                                        .setFromPageName(eactId)
                                        .setStartTime(lastActiveTime)
                                        .setPageIndex(scrollPage)
                                        .setAction("click")
                                        .setActionType("pagefunction")
                                        .build();
                                JSONObject props = new JSONObject();
                                try {
                                    props.put("from_question_id", askId);
                                } catch (Exception e) {
                                }
                                ZolEventReporter.reportEventWithProps(event, null, props);
                            }
                        }
                    }
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onScrolled(int dx, int dy) {
                try {
                    // Integer division turns the scroll offset into a screen count; with a height
                    // of 1000 and dy of 2500 it gives 3. A height of 0 throws ArithmeticException,
                    // which is caught and leaves scrollPage unchanged.
                    scrollPage = dy / recyclerView.getHeight() + 1;
                } catch (Exception e) {
                }
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onBottom() {
                // pageIndex already points at the next page, so with totalPage 3 loading continues
                // up to pageIndex 3 and stops at 4.
                if (pageIndex <= totalPage) {
                    if (recyclerView != null && !loading) {
                        loading = true;
                        MobclickAgent.onEvent(getActivity(), "hudong_wenda_fanye");
                        toggleLoadingFooter();
                        loadNextPage();
                    }
                }

                // Reported on every bottom event, whether or not a page request was started.
                ZolEventReporter.reportEvent(AskEvents.askFromEvent("load_more")
                        .setStartTime(lastActiveTime)
                        .setPageIndex(scrollPage)
                        .setAction("slideup")
                        .setActionType("pagefunction")
                        .build());
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    /**
     * Footer stays Normal while more pages follow; when pageIndex is 3 of 3 it becomes TheEnd.
     */
    private void updateFooterState() {
        boolean flag = !(pageIndex >= totalPage);
        if (flag) {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Switches the footer to Loading unless it already shows Loading, in which case it is set back
     * to Normal.
     */
    private void toggleLoadingFooter() {
        if (LoadingFooterHelper.getLoadingState(recyclerView) != LoadingFooter.State.Loading) {
            LoadingFooterHelper.showFooter(getActivity(), recyclerView, 5,
                    LoadingFooter.State.Loading, null);
        } else {
            LoadingFooterHelper.showFooter(getActivity(), recyclerView, 5,
                    LoadingFooter.State.Normal, null);
        }
    }

    private void loadNextPage() {
        loadData();
    }

    /**
     * A null or empty page leaves the adapter untouched, so the earlier items stay on screen.
     */
    private void showPosts(List<BBSInterlocutionItem> bbsPostList) {
        if (bbsPostList != null && bbsPostList.size() > 0) {
            if (recyclerAdapter == null || adapter == null)
                return;
            if (pageIndex == startPage)
                adapter.setData(bbsPostList);
            else
                adapter.addItems(bbsPostList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the status view visible with the given status; hideStatusView is the only call in this
     * class that hides it again.
     */
    private void showStatus(DataStatusView.Status status) {
        statusView.setStatus(status);
        if (statusView.getVisibility() != View.VISIBLE)
            statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Only calls setVisibility when the target differs from the current visibility.
     */
    private void setListVisible(boolean visible) {
        int visibility = recyclerView.getVisibility();
        int targetVisibility = visible ? View.VISIBLE : View.GONE;
        if (visibility != targetVisibility)
            recyclerView.setVisibility(targetVisibility);
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loadingView:
                retryLoad();
                break;

            case R.id.bbs_interlocution_header_question:
                MobclickAgent.onEvent(getActivity(), "hudong_wenda_ask");
                startActivityWithDelay(BBSAskQuestionActivity.class);
                break;
            case R.id.bbs_interlocution_header_replay:
                MobclickAgent.onEvent(getActivity(), "hudong_wenda_answer");
                startActivityWithDelay(BBSNeedReplyActivity.class);
                break;
            case R.id.bbs_interlocution_header_my_interlocution:
                MobclickAgent.onEvent(getActivity(), "hudong_wenda_my");
                // The activity opens only when ensureLogin returns true; the tap is still counted
                // by the analytics event above.
                if (LoginHelper.ensureLogin(getActivity())) {
                    startActivityWithDelay(MyWenDaActivity.class);
                }
                break;


            default:
                break;
        }
    }
}
