/*
 * Shows search results for one keyword in a two-column staggered grid and reports page statistics.
 * initView reads the arguments, builds the adapters, wires the view-model observers through
 * listener(), loads the first page and registers with EventBus; onDestroy unregisters. Results,
 * status view, footer and sort tabs are all driven by the view model's LiveData, and bottom
 * scrolls request further pages. A page-duration timer is reset on resume, on becoming visible and
 * on a keyword change, and is reported on pause, on being hidden while resumed, and before the
 * keyword changes. notifyDataCheck fires viewModel.onEvent once, when the fragment is both visible
 * and resumed.
 */
package com.obtavel.android.searchnew.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.common.LoadType;

import com.obtavel.android.R;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.SearchContentFragmentBinding;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.renew.news.model.newbean.SelectedBean;
import com.obtavel.android.searchnew.adapter.SearchContentAdapter;
import com.obtavel.android.searchnew.util.SearchEvents;
import com.obtavel.android.searchnew.vm.SearchContentViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import analytics.PageEventStatistics;

import annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import footer.LoadingFooterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistics.ContentStatistics;
import statistics.PageEventReporter;

import events.PageScrollEvent;
import events.SearchKeyChangedEvent;

@Deprecated
public class SearchContentResultFragment
        extends MVVMFragment<SearchContentViewModel, SearchContentFragmentBinding>
        implements EventHelper, SearchContentAdapter.ItemListener {
    /**
     * Values of viewModel.orderBy; the observer's switch ignores any other value.
     */
    private static final int SORT_HOT = 1;
    private static final int SORT_NEWEST = 2;
    private String searchContent;
    private LRecyclerView mRecycleView;
    public LRecyclerViewAdapter mAdapter;
    private SearchContentAdapter contentListAdapter;
    private int position;

    public ObservableBoolean statusVisible;
    public ObservableField<DataStatusView.Status> statuses;
    /**
     * Last value given to setUserVisibleHint; together with isResume it decides when a
     * page-duration event is sent.
     */
    public boolean isVisibleToUser;

    /**
     * isFirstLoad and autoSendEvent together make notifyDataCheck send viewModel.onEvent only once
     * until setFirstLoad(true) re-arms it.
     */
    private boolean isFirstLoad = true;
    private boolean isResume = false;
    private boolean autoSendEvent = false;

    /**
     * Empty until setSourcePage is called; included in every statistics report.
     */
    private String sourcePage = "";

    /**
     * Needs viewModel and binding to exist; initView calls it before the first loadList so the
     * first result is observed.
     */
    private void listener() {
        viewModel.listData.observe(this, new Observer<List<SelectedBean>>() {
            @Override
            public void onChanged(List<SelectedBean> data) {
                mRecycleView.refreshComplete();
                // An UP load appends the page and reports nothing. Any other load type replaces
                // the data, shows or hides the grid and sort bar depending on emptiness (a null
                // list counts as empty), and reports the outcome.
                if (viewModel.loadTypeLiveData.getValue() == LoadType.UP) {//上拉加载
                    contentListAdapter.addData(data);
                } else {
                    contentListAdapter.setData(data);
                    if (data == null || data.size() == 0) {
                        mRecycleView.setVisibility(View.GONE);
                        binding.sortLayout.setVisibility(View.GONE);
                        PageEventStatistics.report(getContext(),
                                searchContent,
                                getPageName(),
                                getSourcePage(),
                                "无结果");
                    } else {
                        mRecycleView.setVisibility(View.VISIBLE);
                        binding.sortLayout.setVisibility(View.VISIBLE);
                        PageEventStatistics.report(getContext(),
                                searchContent,
                                getPageName(),
                                getSourcePage(),
                                "有结果");
                    }
                }
                // Reapplied after every delivery, whether the page was appended or replaced.
                contentListAdapter.setSessionInfo(viewModel);

            }
        });
        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any value other than GONE, INVISIBLE included, makes the status view visible.
                binding.dataStatusView.setVisibility(integer == View.GONE ? View.GONE : View.VISIBLE);
            }
        });
        viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State state) {
                viewModel.setFooterViewState(binding.recyclerView, state);
            }
        });
        viewModel.dataStatuses.observe(this, new Observer<DataStatusView.Status>() {
            @Override
            public void onChanged(DataStatusView.Status status) {
                binding.dataStatusView.setStatus(status);
                // Only NO_DATA gets the custom message; other statuses keep the view's own text.
                if (status == DataStatusView.Status.NO_DATA) {
                    binding.dataStatusView.setmErrorText("抱歉，没有找到相关内容");
                }
            }
        });
        viewModel.orderBy.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Both known values recolour the selected tab, show the status view in LOADING and
                // reload from the first page.
                switch (integer) {
                    case SORT_HOT:
                        binding.tvSortHot.setTextColor(getResources().getColor(R.color.color_040F29));
                        binding.tvSortNewest.setTextColor(getResources().getColor(R.color.color_666D7D));
                        viewModel.dataStatusVisible.setValue(View.VISIBLE);
                        viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                        viewModel.loadList(LoadType.DEFAULT, searchContent);
                        break;
                    case SORT_NEWEST:
                        binding.tvSortHot.setTextColor(getResources().getColor(R.color.color_666D7D));
                        binding.tvSortNewest.setTextColor(getResources().getColor(R.color.color_040F29));
                        viewModel.dataStatusVisible.setValue(View.VISIBLE);
                        viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                        viewModel.loadList(LoadType.DEFAULT, searchContent);
                        break;
                }
            }
        });
        // A tap retries only from ERROR; taps while LOADING or NO_DATA are ignored.
        binding.dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                    viewModel.loadList(LoadType.DEFAULT, searchContent);
                }
            }
        });
        binding.tvSortHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setValue notifies the orderBy observer above at once, which recolours the tabs.
                viewModel.orderBy.setValue(SORT_HOT);
                viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                viewModel.loadList(LoadType.DEFAULT, searchContent);
            }
        });
        binding.tvSortNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.orderBy.setValue(SORT_NEWEST);
                viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                viewModel.loadList(LoadType.DEFAULT, searchContent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_content_fragment;
    }

    /**
     * The argument keys must match the ones read back in initView.
     */
    public static SearchContentResultFragment newInstance(String s, int i) {
        SearchContentResultFragment searchContentResultFragment = new SearchContentResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", s);
        bundle.putInt("position", i);
        searchContentResultFragment.setArguments(bundle);
        return searchContentResultFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without arguments, searchContent stays null and position stays 0.
        if (getArguments() != null) {
            searchContent = getArguments().getString("searchContent");
            position = getArguments().getInt("position");
        }
        mRecycleView = binding.recyclerView;
        contentListAdapter = new SearchContentAdapter(getChildFragmentManager(), this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(staggeredGridLayoutManager);
        mRecycleView.setClipToPadding(false);
        mAdapter = new LRecyclerViewAdapter(mRecycleView.getContext(), contentListAdapter, 2);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLScrollListener(lScrollListener);
        // Pull-to-refresh is off, which is why onRefresh below is empty.
        mRecycleView.setPullRefreshEnabled(false);
        SearchEvents searchEvents = new SearchEvents();
        searchEvents.bindTo(mRecycleView);
        viewModel.setSessionInfo(this);
        listener();
        viewModel.loadList(LoadType.DEFAULT, searchContent);
        // Registered last; onDestroy unregisters it, so hideTop and refreshList run only between
        // those two points.
        EventBus.getDefault().register(this);
    }

    public LRecyclerView.OnLScrollListener lScrollListener = new LRecyclerView.OnLScrollListener() {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // Ignored while a page is loading or once the end is reached. Setting the footer to
            // Loading before the request makes repeated bottom hits drop out until the state
            // changes.
            LoadingFooter.State state = LoadingFooterHelper.getState(mRecycleView);
            if (state == LoadingFooter.State.TheEnd||
                    state == LoadingFooter.State.Loading) {
                return;//判断加载状态
            }
            viewModel.setFooterViewState(binding.recyclerView, LoadingFooter.State.Loading);
            viewModel.loadList(LoadType.UP, searchContent);
        }

        @Override
        public void onRefresh() {


        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {


        }
    };

    @Override
    public void clickItem(int position, String contentType) {
        // The bounds check skips stale positions, and any exception while reading the content id
        // or reporting is caught and printed, so one bad item cannot crash the page.
        if (contentListAdapter != null && contentListAdapter.getData().size() > position) {
            try {
                String contentId = contentListAdapter.getData().get(position).getList().getContentId();
                // position + 1 makes the reported sequence one-based.
                onItemShowStatistics(requireContext(), contentId, position + 1, contentType, viewModel.orderByParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideTop(PageScrollEvent event) {
        if (event.visible) {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.topDivider.setVisibility(View.VISIBLE);
        } else {
            binding.topLayout.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(SearchKeyChangedEvent event) {
        // An empty key is ignored. Otherwise the time spent on the old keyword is reported and the
        // timer reset before searchContent is replaced, so each keyword gets its own duration.
        if (!TextUtils.isEmpty(event.getSearchKey().getKeyName())) {
            showLog("内容埋点 1 ");
            pageEvent();
            resetTime();
            searchContent = event.getSearchKey().getKeyName();
            viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
            viewModel.loadList(LoadType.DEFAULT, searchContent);
        }
    }

    @Override
    protected SearchContentViewModel initFragViewModel() {
        return new SearchContentViewModel();
    }


    @Override
    @NotNull
    public String getPageName() {
        return "搜索内容列表页";
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keji_Key_Seq joins the position and "01" as a string, so position 3 gives "301".
     */
    void onItemShowStatistics(Context context, String itemId, int position, String contentType,String orderBy) {
        Map<String, String> map = new HashMap<>();
        map.put("Keji_Key_PageName", getPageName());
        map.put("Keji_Key_SourcePage", getSourcePage());
        map.put("Keji_Key_SearchKeyWord", searchContent);
        map.put("Keji_Key_Filter", orderBy);
        map.put("Keji_Key_ContentType", contentType);
        map.put("Keji_Key_Seq", position + "01");
        map.put("Keji_Key_ContentID", itemId);
        map.put("Keji_Key_Location", "普通列表");
        ContentStatistics.report(context, map);
    }

    /**
     * A duration is reported only if the fragment was visible, so pausing a hidden page sends
     * nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        if (isVisibleToUser) {
            showLog("内容埋点 3 ");
            pageEvent();
        }

    }

    /**
     * Restarts the timer and may fire the one-time event if the fragment is also visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        resetTime();
        notifyDataCheck();
    }

    private void resetTime() {
        openTime = System.currentTimeMillis();
    }


    /**
     * The duration is the milliseconds since openTime was last reset, sent as a string with the
     * current sort parameter.
     */
    private void pageEvent() {
        long duration = System.currentTimeMillis() - openTime;
        String orderBy = viewModel.orderByParam;

        PageEventReporter.report(getContext(), PageEventReporter.build(getPageName(),
                getSourcePage(), searchContent, orderBy, duration + ""));
    }


    /**
     * this.isVisibleToUser still holds the old value here. A report is sent only on a
     * visible-to-hidden change while resumed: visible and resumed, then a hint of false, sends the
     * event before the field is updated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resetTime();
        } else if (isResume && this.isVisibleToUser) {
            showLog("内容埋点 2 ");
            pageEvent();
        }
        this.isVisibleToUser = isVisibleToUser;
        setAdapterVisible(isVisibleToUser);
        if (isVisibleToUser) {
            notifyDataCheck();
        }


    }

    /**
     * Both flags are required, so whichever of onResume or setUserVisibleHint(true) comes second
     * triggers the event.
     */
    private void notifyDataCheck() {
        if (isVisibleToUser && isResume) {
            if (isFirstLoad && !autoSendEvent) {
                viewModel.onEvent();
                isFirstLoad = false;
                autoSendEvent = true;
            }
        }
    }

    private void setAdapterVisible(boolean isVisible) {
        if (contentListAdapter == null) return;
        contentListAdapter.setVisibleState(isVisible);
    }

    public void setAutoSendEvent(boolean sendEvent) {
        this.autoSendEvent = sendEvent;
    }

    @Override
    public boolean getAutoEventState() {
        return this.autoSendEvent;
    }

    @Override
    public String getSourcePage() {
        // Each read is logged.
        showLog("Keji_Event_Search_PageFunction 读取来源页面 " + sourcePage);
        return sourcePage;
    }

    /**
     * true clears autoSendEvent so the next visible-and-resumed moment fires onEvent again; false
     * marks the event as already sent.
     */
    @Override
    public void setFirstLoad(boolean firstLoad) {
        this.isFirstLoad = firstLoad;
        setAutoSendEvent(!firstLoad);
    }

    @Override
    public void setSourcePage(@NotNull String via) {
        showLog("Keji_Event_Search_PageFunction 设置来源页面 " + via);
        sourcePage = via;
    }
}
