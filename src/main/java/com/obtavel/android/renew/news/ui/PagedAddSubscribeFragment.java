/*
 * Shows a paged list of media sources to follow, ten rows per page. Page 1 loads from onCreate and
 * pull-to-refresh, each bottom scroll asks for the next page, and a status-view tap repeats the
 * current page. loadData reads the page field when it builds the request, and each reply is
 * handled by the page it asked for: page 1 replaces the adapter's list and later pages append to
 * it. The footer shows Loading or TheEnd based on the reported total or the page size. A failed
 * later page rolls the counter back, and follow-state events update the matching row in place.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.follow.api.MediaListLauncher;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint({"ValidFragment", "NewApi"})
public class PagedAddSubscribeFragment extends Fragment implements View.OnClickListener {

    // Rows per page. Used to derive the last page and, when no total is reported, to detect a
    // short page.
    private static final int PAGE_SIZE = 10;

    public MAppliction application;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<SubscribeItem> items;
    private MediaSubscribeAdapter adapter;
    private NewsRecyleView recyclerView;
    private DataStatusView statusView;
    // Sent as the media type in the list request.
    private String mediaType = "2";
    // Next page to request, starting at 1. Reset to 1 on refresh, raised on bottom scroll, and
    // lowered after a failed later page.
    private int page = 1;
    private String classId = "0";
    private View rootView;

    private final int clickDelay = 1000;
    private boolean clickEnabled = true;

    private void initView() {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_subscribe_layout, null, false);
        statusView = rootView.findViewById(R.id.mDataStatusView);
        statusView.setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.mLRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MediaSubscribeAdapter(getActivity(), items);
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
        LoadingFooter mLoadingFooter = new LoadingFooter(getActivity());
        // The loading footer view is attached through AdapterPositionHelper.addFooter.
        AdapterPositionHelper.addFooter(recyclerView, mLoadingFooter);
    }

    private void loadData() {
        String url = "https://api.example/ipj/rss/rssList/?v=6.0";
        // Captured so the handlers act on the page this request asked for, even if onBottom or
        // onRefresh changes page before the reply arrives.
        final int requestPage = page;
        Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (StringUtils.isNotEmpty(response.toString())) {
                    // Every non-error reply first resets the footer to Normal and ends the refresh
                    // indicator.
                    resetLoadingState();
                    Map<String, Object> map = new HashMap<>();
                    map = MediaJsonParser.parseMediaMapWithTotal(response.toString(), classId);
                    if (map != null && map.containsKey("medialist")) {
                        items = (ArrayList<SubscribeItem>) map.get("medialist");
                        // 服务端未返回总数时的默认值
                        int totalCount = 0;
                        if (map.containsKey("totalNum")) {
                            // The parser must store totalNum as an Integer; any other type fails
                            // this cast.
                            totalCount = (Integer) map.get("totalNum");
                        }

                        // A later page with no rows still takes this branch, so paging can end;
                        // only an empty first page shows the error status. For example, page 3
                        // returns 0 rows and no total, so updateNoMoreState(0, 0) sets TheEnd and
                        // nothing is appended.
                        if (items != null && (items.size() != 0 || requestPage != 1)) {
                            recyclerView.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.GONE);
                            // The footer state is set before the rows are placed, and it reads the
                            // page field, not requestPage.
                            updateNoMoreState(totalCount, items.size());
                            if (requestPage == 1)
                                adapter.setItems(items);
                            else {
                                adapter.addItems(items);
                            }
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            if (items == null || items.size() == 0) {
                                statusView.setStatus(DataStatusView.Status.ERROR);
                            }
                        }
                    }
                } else {
                    resetLoadingState();
                }

            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Rolls back only if no later request has moved page since, and never below 1. A
                // failed page 2, with page still 2, sets page to 1 so the next bottom scroll asks
                // for page 2 again.
                if (requestPage == page && page > 1) {
                    page--;
                }
                resetLoadingState();
                // Checks the adapter's rows rather than the items field, which holds only the last
                // reply.
                if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setStatus(DataStatusView.Status.ERROR);
                }
            }

        };

        // page is read here, so callers set it before calling loadData. The saved subscribe ids
        // are read when the request is built.
        NetContent.requestJson(url, success, error, FollowApi.buildMediaListParams(UserInfoStore.getSsid(), page, "1", SubscribePrefs.getSavedSubscribeIds(), mediaType));
    }

    private void initData() {
        application = MAppliction.getInstance();
        EventBus.getDefault().register(this);
        // getExtras() must be non-null here, so the host activity's intent has to carry extras.
        classId = getActivity().getIntent().getExtras().getString("media_from_classid");
        items = new ArrayList<>();
        MobclickAgent.onEvent(getActivity(), "zixun_guanzhu_addattention");
    }

    private void initListener() {
        statusView.setOnClickListener(this);

        // 点击后进入媒体列表
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View viewHolder, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {

                ArrayList<SubscribeItem> items = adapter.getItems();
                if (getActivity() != null && items != null && items.size() > 0) {
                    SubscribeItem item = items.get(position);
                    if (getActivity() != null && item != null) {

                        // A tap while clickEnabled is false returns before the analytics event and
                        // the launch. The gate reopens clickDelay ms after the last accepted tap.
                        if (!clickEnabled) {
                            return;
                        }
                        clickEnabled = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickEnabled = true;
                            }
                        }, clickDelay);

                        if (item.hasSubscribed()) {
                            MobclickAgent.onEvent(getActivity(), "zixun_guanzhu_tiaozhuan", "zixun_guanzhu_tiaozhuan_already_article");
                        } else {
                            MobclickAgent.onEvent(getActivity(), "zixun_guanzhu_tiaozhuan", "zixun_guanzhu_tiaozhuan_recommend_article");
                        }

                        MediaListLauncher.startMediaList(getActivity(), item);
                    }
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            public void onScrollUp() {

            }

            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            public void onRefresh() {

                // Reset before loadData because the request reads page when it is built.
                page = 1;
                loadData();
            }

            public void onBottom() {
                // Raised before the request; the error handler lowers it again if this page fails.
                page++;
                loadData();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initListener();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives the fragment's view, so it is detached from any earlier container
        // before being returned again.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }


        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so row updates from events stop only when the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // No request is made on resume. Loads come from onCreate, refresh, bottom scroll and
        // status-view taps.
        getUserVisibleHint();

        super.onResume();
    }

    // When the server reports a total, pageTotal is totalCount divided by PAGE_SIZE in int
    // arithmetic, and paging ends once page passes it. A total of 30 gives 3, so page 3 keeps the
    // Loading footer and page 4 shows TheEnd. Without a total, a page returning fewer than
    // PAGE_SIZE rows, such as 7, ends paging.
    private void updateNoMoreState(int totalCount, int total) {

        int listTotalSize = totalCount;
        int pageTotal = (int) Math.ceil(listTotalSize / PAGE_SIZE);
        if (listTotalSize > 0) {
            if (page > pageTotal) {
                setFooterLoading(false);
                recyclerView.setNoMore(true);
            } else {
                setFooterLoading(true);
                recyclerView.setNoMore(false);
            }
        } else {
            if (total < PAGE_SIZE) {
                setFooterLoading(false);
                recyclerView.setNoMore(true);
            } else {
                setFooterLoading(true);
                recyclerView.setNoMore(false);
            }
        }

    }

    private void setFooterLoading(boolean isLoading) {
        // true shows the Loading footer and false shows the TheEnd footer.
        if (isLoading) {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    private void resetLoadingState() {
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        recyclerView.refreshComplete();
    }

    // Matches rows the same way as the unpaged list, except that a row's empty link is compared as
    // "2". The adapter is notified whenever its list is non-empty, whether or not a row matched.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSubscribeStateEvent(SubscribeItem subscribeItem) {
        ArrayList<SubscribeItem> items = adapter.getItems();
        if (items != null && items.size() > 0) {
            boolean needNotify = false;
            for (int i = 0; i < items.size(); i++) {
                SubscribeItem item = items.get(i);
                String authorName = item.getAuthorName();
                String linkUrl = item.getLinkUrl();

                if (StringUtils.isEmpty(linkUrl)) {
                    linkUrl = "2";
                }

                boolean hasSubscribed = subscribeItem.isSubscribed();
                String authorName2 = subscribeItem.getAuthorName();
                String linkUrl2 = subscribeItem.getLinkUrl();

                if (StringUtils.isNotEmpty(authorName) &&
                        StringUtils.isNotEmpty(authorName2) &&
                        StringUtils.isNotEmpty(linkUrl) &&
                        StringUtils.isNotEmpty(linkUrl2) &&
                        authorName.equals(authorName2) &&
                        linkUrl.equals(linkUrl2)) {
                    item.setSubscribed(hasSubscribed);
                    items.remove(i);
                    items.add(i, item);
                    needNotify = true;
                    break;
                }

            }

            if (needNotify) {
                adapter.setItems(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Retries with the current page value, which may be above 1 after an earlier failure.
        switch (v.getId()) {
            case R.id.mDataStatusView:
                loadData();
                break;
        }

    }
}
