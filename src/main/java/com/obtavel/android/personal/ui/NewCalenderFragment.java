/*
 * Shows a month-grouped calendar of product events as a list of month title rows and event rows,
 * with a sticky title above it that follows scrolling. loadData3 asks the presenter for data
 * starting at lastDate. showCalendarList stores the returned groups and starts a status lookup
 * through a new LiveSubscribeUtil, and only when a ProductReserveMessage arrives does liveMessage
 * merge the statuses and append the rows to items. In home mode (TYPE_HOME), load-more, title rows
 * and the sticky title are turned off, and reloads come from TextState events and from resuming;
 * in other modes each page's returned date becomes the cursor for load-more.
 */
package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.mvp.contract.NewsCalenderContract;
import com.obtavel.android.chat.event.TextState;
import com.obtavel.android.mvp.presenter.CalendarPresenter;
import com.obtavel.android.checkprice.model.ProductReserveMessage;
import com.obtavel.android.checkprice.utils.LiveSubscribeUtil;
import com.obtavel.android.personal.adapter.CalendarItemBinder;
import com.obtavel.android.personal.adapter.CalendarTitleBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import com.obtavel.android.personal.bean.CalenderReviewStatus;
import com.obtavel.android.personal.bean.NewsCalender;
import com.obtavel.android.personal.bean.NewsFeed;
import com.obtavel.android.personal.bean.TextViewBean;
import com.obtavel.android.personal.model.NewCalenderMainModel;
import com.obtavel.android.personal.mvpframe.PlainMvpFragment;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.smartrefresh.layout.SmartRefreshLayout;

import me.drakeet.multitype.Items;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCalenderFragment extends PlainMvpFragment<CalendarPresenter, NewCalenderMainModel> implements NewsCalenderContract.NewsCalenderView {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView titleView;
    /**
     * Row index whose text feeds the sticky title; updateTitle reads adapter items at this index.
     */
    private int firstVisiblePosition = 0;
    /**
     * Date cursor: set by the constructor, then replaced by each page's returned date outside home
     * mode, or by TextState text in home mode.
     */
    private String lastDate = "";
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Only compared with 1, where showCalendarList clears items; it grows on load-more and is
     * reset to 1 by TextState and onResume.
     */
    private int page = 1;
    /**
     * The date the last load-more asked for; when it equals lastDate, no newer date came back and
     * load-more stops.
     */
    private String requestDate = "";
    private LiveSubscribeUtil liveSubscribeUtil;
    private List<NewsCalender> calenderList;
    /**
     * Index in items where the current page's rows begin; liveMessage replaces everything from
     * here on, so a repeated status message does not duplicate rows.
     */
    private int pageStart;
    private View rootView3;
    private boolean paused;

    public static final int TYPE_HOME = 1;
    private int type;

    /**
     * The no-argument constructor below leaves lastDate empty and type 0, which behaves as
     * non-home mode.
     */
    @SuppressLint("ValidFragment")
    public NewCalenderFragment(String date, int type) {
        this.lastDate = date;
        this.type = type;
    }

    public void showStatus(boolean isAllPage, DataStatusView.Status status) {
        showStatus2(isAllPage, status);
    }

    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.loadCalendar(lastDate, type);
        }

    }


    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {
        super.onFooterStateChanged(state);

    }

    @Override
    protected boolean hasPresenter() {
        return super.hasPresenter();
    }

    @Override
    public void showLoading(boolean isShow) {
        super.showLoading(isShow);
    }

    @Override
    public void onRequestEnd() {

        super.onRequestEnd();
    }

    @Override
    public void showStatus2(boolean isAllPage, DataStatusView.Status status) {
        super.showStatus2(isAllPage, status);
    }

    @Override
    public void initView() {
        super.initView();
    }

    public NewCalenderFragment() {
    }


    @Override
    public void initListener() {
        EventBus.getDefault().register(this);
        rootView3 = getRootView();
        if (rootView3 != null) {
            recyclerView = rootView3.findViewById(R.id.new_calender_listview);
            statusView = rootView3.findViewById(R.id.data_status);
            refreshLayout = rootView3.findViewById(R.id.smart_refresh_layout);
            // The refresh header is disabled and collapsed to zero height, so only the footer side
            // of the layout is ever used.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setHeaderHeight(0);
            refreshLayout.setHeaderMaxDragRate(0);
            // Home mode also collapses the footer and disables load-more, so a single page is all
            // it shows.
            if (type == TYPE_HOME){
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setFooterHeight(0);
                refreshLayout.setFooterMaxDragRate(0);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }

            titleView = rootView3.findViewById(R.id.tv);
            adapter = new MultiTypeAdapter();
            adapter.register(NewsCalender.class, new CalendarTitleBinder());
            // Title rows and feed rows are told apart by class: NewsCalender uses the title binder
            // and NewsFeed uses the item binder.
            adapter.register(NewsFeed.class, new CalendarItemBinder(getActivity(), liveSubscribeUtil, type));
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    @Override
    public void initData() {
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    loadData3();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Stops when the cursor has not moved since the last request. For example, if a
                // page returns date D and the previous load-more already asked for D,
                // setNoMoreData ends paging; otherwise D is recorded and the next page loads.
                if (!TextUtils.isEmpty(lastDate) && requestDate.equals(lastDate)) {
                    NewCalenderFragment.this.refreshLayout.setNoMoreData(true);
                } else {
                    requestDate = lastDate;
                    page++;
                    loadData3();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Captured when the listener is built in initData, after initListener has set the
            // LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            int titleHeight;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // type 1 is TYPE_HOME, which has no title rows and a hidden title, so the sticky
                // logic is skipped.
                if (items == null || items.size() == 0 || type == 1) {
                    return;
                }
                titleHeight = titleView.getHeight();
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                // The logic compares against the row after the first visible one, so it needs at
                // least two rows past firstPos.
                if (firstPos < 0 || firstPos + 1 >= items.size()) {
                    return;
                }
                Object nextCalender = items.get(firstPos + 1);
                View firstVisibleItem = layoutManager.findViewByPosition(firstPos + 1);
                if (firstVisibleItem != null) {
                    if (dy > 0) {
                        // When the next row is a month title whose top has reached the sticky
                        // title's bottom, the sticky title moves up by the overlap so the new
                        // month pushes the old one out: titleHeight 60 and next top 20 give
                        // setY(-40).
                        if (nextCalender instanceof NewsCalender) {
                            if (firstVisibleItem.getTop() <= titleHeight) {
                                titleView.setY(-(titleHeight - firstVisibleItem.getTop()));
                            } else {
                                titleView.setY(0);
                            }
                        }
                        // Once the first visible row changes while scrolling down, the title takes
                        // that row's date and snaps back to 0.
                        if (firstVisiblePosition != firstPos) {
                            firstVisiblePosition = firstPos;
                            updateTitle();
                            titleView.setY(0);
                        }
                    } else {
                        // Scrolling up refreshes the title on every scroll callback and repeats
                        // the push-out offset for an incoming title row.
                        updateTitle();
                        if (nextCalender instanceof NewsCalender) {
                            firstVisiblePosition = firstPos;
                            if (firstVisibleItem.getTop() <= titleHeight) {
                                titleView.setY(-(titleHeight - firstVisibleItem.getTop()));
                            } else {
                                titleView.setY(0);
                            }
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onRequestFailed() {

        super.onRequestFailed();
    }

    @Override
    public void onRequestEmpty() {
        super.onRequestEmpty();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveMessage(ProductReserveMessage message) {
        if (message != null) {
            // Needs the groups stored by showCalendarList and a non-empty status list; each status
            // is matched by event id against every feed in every group.
            if (calenderList != null && message.getReviewStatusList() != null && message.getReviewStatusList().size() > 0) {
                for (CalenderReviewStatus calenderReviewStatus : message.getReviewStatusList()) {
                    for (NewsCalender newsCalender : calenderList) {
                        for (NewsFeed newsFeed : newsCalender.newsFeedList) {
                            if (newsFeed.getId().equals(calenderReviewStatus.getEvent_id() )) {
                                newsFeed.setStatus(calenderReviewStatus.getStatus());
                            }
                        }
                    }
                }
                // Rows are appended here, not in showCalendarList, so the list only fills once
                // statuses have arrived, and the title is read from them only then.
                items.subList(Math.min(pageStart, items.size()), items.size()).clear();
                items.addAll(buildItemList(calenderList));
                adapter.setItems(items);
                notifyAdapter();
                updateTitle();
            }
        }
    }


    /**
     * Flattens groups into rows, each NewsCalender followed by its NewsFeed entries; home mode
     * leaves out the group rows so only feeds appear.
     */
    private List<Object> buildItemList(List<NewsCalender> listData) {
        List<Object> list = new ArrayList<>();
        for (NewsCalender newsCalender : listData) {
            if (type!=TYPE_HOME){
                list.add(newsCalender);
            }
            list.addAll(newsCalender.newsFeedList);
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inflateLayout(R.layout.new_calender_fragment_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(TextState event) {
        // Only home mode reacts; empty text falls back to the current date, and resetting page
        // makes showCalendarList clear the old rows.
        if (event != null && type == TYPE_HOME) {
            lastDate = event.getText();
            if (StringUtils.isEmpty(lastDate)) {
                lastDate = DateFormatUtils.getCurrentDate();
            }
            page = 1;
            loadData3();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on return happens only after a pause and once a status lookup has been created,
        // and only in home mode.
        if (paused && liveSubscribeUtil != null) {
            if (TYPE_HOME == type) {
                paused = false;
                page = 1;
                if (type!=TYPE_HOME){
                    lastDate = "";
                }
                loadData3();
            }
        }
    }

    @Override
    public void showCalendarList(List<NewsCalender> list, String date, String productValue) {
        // Page 1 clears the rows first so a reload replaces rather than appends.
        if (page == 1) {
            items.clear();
            notifyAdapter();
        }
        if (TextUtils.isEmpty(date)) {
            refreshLayout.finishLoadMore();
        }
        // Home mode keeps the date set by TextState; other modes take the server's date as the
        // next load-more cursor.
        if (type!=TYPE_HOME){
            lastDate = date;
        }
        if (list != null && list.size() > 0) {
            calenderList = list;
            // pageStart is taken before any rows are added, since this page's rows only arrive
            // later in liveMessage.
            pageStart = items.size();
            liveSubscribeUtil = new LiveSubscribeUtil(getActivity());
            liveSubscribeUtil.loadCalendarStatus(productValue);

        } else {
            // An empty result in home mode still refreshes the adapter so the cleared list shows
            // as empty; other modes keep their existing rows.
            if (type == TYPE_HOME) {
                adapter.setItems(items);
                notifyAdapter();
            }
        }
        refreshLayout.finishLoadMore();
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        // Casts the row at firstVisiblePosition to TextViewBean and turns text "X-Y" into the
        // heading "X年Y月新品"; in home mode the title is set but hidden.
        TextViewBean bean = (TextViewBean) adapter.getItems().get(firstVisiblePosition);
        String date = bean.getText();
        titleView.setText(date.replace("-", "年") + "月新品");
        if (type == TYPE_HOME) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
    }

}
