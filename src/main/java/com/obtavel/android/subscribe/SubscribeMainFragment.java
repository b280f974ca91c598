/*
 * Shows the subscription home screen: a header row of followed topics above a paged feed of topic
 * entries, with pull-to-refresh and load-more. The root view is inflated once in onCreate, which
 * also binds the listeners and requests page 1, and every onCreateView returns it. loadData asks
 * the presenter for the current page, and showMainData receives the header list, the feed batch
 * and a total, rebuilds the header, merges the batch, advances page and sets the footer. Bus
 * events either pull-refresh the visible screen (ReservedStub) or reload from page 1
 * (SubscribeCounter). The static lastRefreshTime is stamped whenever the screen is created,
 * resumed or made visible.
 */
package com.obtavel.android.subscribe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.mvpframe.PlainMvpFragment;
import com.obtavel.android.renew.news.ui.v750.TopicListDetailActivity;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.UpdateEvent;
import com.obtavel.android.statistics.event.TopicFollowEvents;
import com.obtavel.android.subscribe.adapter.HeaderAdapter;
import com.obtavel.android.subscribe.adapter.SubscribeFeedAdapter;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.subscribe.model.MyFollowBean;
import com.obtavel.android.subscribe.model.SubscribeMainBean;
import com.obtavel.android.subscribe.presenter.MainModelImpl;
import com.obtavel.android.subscribe.presenter.SubscribeMainContract;
import com.obtavel.android.subscribe.presenter.SubscribeMainPresenterImpl;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅首页
 */
public class SubscribeMainFragment extends PlainMvpFragment<SubscribeMainPresenterImpl, MainModelImpl> implements SubscribeMainContract.View2 {

    private View rootView8;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter listAdapter;
    private SubscribeFeedAdapter mainAdapter;

    /**
     * 列表数据
     */
    private List<SubscribeMainBean> subscribeList = new ArrayList<>();

    /**
     * Next page to request; reset to 1 by retry, pull refresh and SubscribeCounter, and raised by
     * showMainData after each result.
     */
    private int page = 1;

    /**
     * Parsed from the total given to showMainData and compared with the number of loaded feed
     * items to decide whether more can be loaded.
     */
    private int totalPage = 0;

    /**
     * Static time in milliseconds shared by all instances; this class only writes it.
     */
    public static long lastRefreshTime;
    // 订阅顶部列表相关
    private RelativeLayout headerLayout;
    private RecyclerView headerRecycler;
    private TextView subscribeButton;
    private LinearLayout nullLayout;

    /**
     * Ensures the header layout is inflated and added to the list only once; later calls reuse its
     * views.
     */
    private boolean headerShown;
    private ScrollDistanceTracker mainHelper;

    @Override
    public void onRequestError() {
        super.onRequestError();

        // With no feed items the full error status is shown; otherwise the rows stay, the footer
        // shows a network error and the pull refresh stops.
        if (subscribeList.size() == 0) {
            showStatus2(true, DataStatusView.Status.ERROR);
        } else {
            onRequestEmpty();
            setFooterState(LoadingFooter.State.NetWorkError);
            recyclerView.refreshComplete();
        }
    }

    private void initViews(View view) {
        statusView = view.findViewById(R.id.data_status);
        recyclerView = view.findViewById(R.id.recyleView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span with orientation 1 (vertical) and gap strategy 0 (no gap handling), so the
        // staggered manager lays items out as a single column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        staggeredGridLayoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mainAdapter = new SubscribeFeedAdapter(this);
        listAdapter = new LRecyclerViewAdapter(getActivity(), mainAdapter);
        recyclerView.setAdapter(listAdapter);
        mainHelper = new ScrollDistanceTracker();
        mainHelper.onScrollChanged(recyclerView);
    }


    private void loadData(RefreshType refreshType) {
        // A null type or a missing presenter makes this a no-op. Only UP (load more or retry)
        // shows the loading footer, while REFRESH relies on the pull header; both request the
        // current page.
        if (refreshType == null) {
            return;
        }
        if (!hasPresenter()) {
            return;
        }
        if (RefreshType.UP == refreshType) {
            setFooterState(LoadingFooter.State.Loading);
        }
        presenter.loadPage(page);
    }

    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    private void bindEvents() {
        // 设置失败点击重试
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatus2(true, DataStatusView.Status.LOADING);
                page = 1;
                loadData(RefreshType.UP);
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData(RefreshType.REFRESH);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onBottom() {
                // Skipped while loading or after the end, so the same page is not requested twice.
                // page advances only in showMainData.
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                    return;
                }
                loadData(RefreshType.UP);
            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View view, int i) {
            }

            @Override
            public void onItemClick(View view, int i) {
                // The bounds check keeps a stale position from reaching get. isZType is true for
                // any isOfficial other than "0", including null: "1" gives true, "0" gives false.
                if (subscribeList != null && subscribeList.size() > i) {
                    SubscribeMainBean mainBean = subscribeList.get(i);
                    boolean isZType = !"0".equals(mainBean.getClassInfo().getIsOfficial());
                    TopicListDetailActivity.start(getActivity(),
                            mainBean.getClassInfo().getClass_id(), isZType);

                    TopicFollowEvents.sendTopicHomepageEntry(mainBean.getClassInfo().getClass_id(), isZType);
                }

            }
        });
    }

    /**
     * Called on every showMainData, and it changes the caller's list: an all-topics entry of type
     * 2 is put first, and if the list then holds 10 or more entries an all-my-topics entry of type
     * 1 goes last. With 9 followed topics the list grows to 10 and then 11; with 8 it becomes 9
     * and gets no trailing entry.
     */
    private void setupHeader(final List<MyFollowBean> items) {
        if (!headerShown) {
            headerShown = true;
            headerLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.subscribe_header_layout, null, false);
            nullLayout = headerLayout.findViewById(R.id.null_layout);
            headerRecycler = headerLayout.findViewById(R.id.head_recycle_view);
            subscribeButton = headerLayout.findViewById(R.id.tv_subscribe);
            // 添加头布局
            AdapterPositionHelper.addHeader(recyclerView, headerLayout);
        }

        // A null or empty list shows the empty layout, whose button opens all topics, and the
        // adapter gets the list unchanged.
        if (items == null || items.size() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
            MyFollowBean allItem = new MyFollowBean();
            allItem.setType(2);
            allItem.setTitle(getString(R.string.subscribe_all_topic));
            items.add(0, allItem);
            if (items.size() >= 10) {
                MyFollowBean allFollowItem = new MyFollowBean();
                allFollowItem.setType(1);
                allFollowItem.setTitle(getString(R.string.subscribe_all_my_topic));
                items.add(allFollowItem);
            }
        }

        // 处理 头部东西，话题和关注
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headerRecycler.setLayoutManager(linearLayoutManager);
        // A new adapter and click listener are made on each call, so the header always reflects
        // the latest list.
        HeaderAdapter adapter = new HeaderAdapter(items);
        headerRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new HeaderAdapter.HeaderItemClickListener() {
            @Override
            public void onItemChosen(View view, int position) {
                if (items != null && items.size() > position) {
                    MyFollowBean followBean = items.get(position);
                    if (followBean != null) {
                        // Type 2 opens the all-topics screen with subStatus 2, type 1 opens
                        // followed topics with subStatus 1, and any other type opens that topic's
                        // detail page; each also sends its own analytics event.
                        if (followBean.getType() == 2) {
                            // 全部话题
                            SubTopicMainActivity.start(getActivity(), 2, getContext().getResources().getString(R.string.subscribe_all_topic));
                            TopicFollowEvents.sendTopicAllClick();
                        } else if (followBean.getType() == 1) {
                            // 我的关注
                            SubTopicMainActivity.start(getActivity(), 1, getContext().getResources().getString(R.string.subscribe_all_my_topic));
                            TopicFollowEvents.sendTopicFollowClick();
                        } else {
                            // 普通的话题
                            boolean isZType = !"0".equals(followBean.getTagType());
                            TopicListDetailActivity.start(getActivity(), followBean.getTagId(), isZType);
                            TopicFollowEvents.sendTopicFollowRecClick(items.get(position).getTagId(), isZType);
                        }
                    }
                }
            }
        });
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubTopicMainActivity.start(getActivity(), 2, getContext().getResources().getString(R.string.subscribe_all_topic));
                TopicFollowEvents.sendTopicAllRecClick();
            }
        });
    }

    private void updateFooterState(int cnt) {
        // For example, with a total of 45, 40 loaded items keep the footer Normal and 45 set
        // TheEnd; while totalPage is still 0 any count sets TheEnd.
        if (cnt < totalPage) {
            setFooterState(LoadingFooter.State.Normal);
        } else {
            setFooterState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {
        setFooterState(state);
        recyclerView.refreshComplete();
    }

    @Override
    public void showMainData(List<MyFollowBean> headerList, List<SubscribeMainBean> subscribeMainBeanList, String total) {
        onRequestEmpty();
        setupHeader(headerList);
        // An empty total keeps the last totalPage.
        if (!TextUtils.isEmpty(total)) {
            totalPage = Integer.parseInt(total);
        }

        // On page 1 a non-empty batch replaces the feed; an empty batch shows the error status
        // only when nothing was loaded before, and otherwise leaves the old rows. Later pages
        // append any non-null batch, and page advances in every case.
        if (page == 1) {
            if (subscribeMainBeanList != null && subscribeMainBeanList.size() != 0) {
                subscribeList.clear();
                subscribeList.addAll(subscribeMainBeanList);
            } else if (subscribeList.size() == 0) {
                showStatus2(true, DataStatusView.Status.ERROR);
            }
        } else if (subscribeMainBeanList != null) {
            subscribeList.addAll(subscribeMainBeanList);
        }
        page++;

        // Only the visible fragment posts the update event, and it carries the raw batch, not the
        // merged list.
        if (getUserVisibleHint()) {
            UpdateEvent.postUpdateList(subscribeMainBeanList);
        }
        // The footer uses the size of the whole merged feed.
        updateFooterState(subscribeList.size());
        mainAdapter.setSubscribeItems(subscribeList);
        recyclerView.refreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ReservedStub reservedStub) {
        // Ignored unless this fragment is the visible one, so only the shown screen scrolls to the
        // top and refreshes.
        if (this.getUserVisibleHint()) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView8 = LayoutInflater.from(getActivity()).inflate(R.layout.subscribe_main_fragment_view, (ViewGroup) getActivity().findViewById(R.id.vPager), false);
        // 观察者模式
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(rootView8);
        bindEvents();
        // The first page is requested inside onCreate, before any view is attached.
        loadData(RefreshType.REFRESH);
        onRequestFailed();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If the cached view still has a parent, it is removed from that parent so the view
        // can be attached again.
        ViewGroup parent = (ViewGroup) rootView8.getParent();
        if (parent != null) {
            parent.removeView(rootView8);
        }
        // Stamped each time the view is handed out, as also in onResume and on becoming visible.
        lastRefreshTime = System.currentTimeMillis();
        return rootView8;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        lastRefreshTime = System.currentTimeMillis();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatusEvent(SubscribeCounter event) {
        // Handled even when not visible: any follow-count change reloads page 1 with the loading
        // footer, and the reply rebuilds both header and feed.
        page = 1;
        loadData(RefreshType.UP);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lastRefreshTime = System.currentTimeMillis();
        }
    }
}
