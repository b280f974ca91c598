/*
 * Shows a list of media sources to follow. The fragment builds its view once in onCreate, requests
 * the list from a fixed endpoint, and passes the parsed SubscribeItem rows to
 * MediaSubscribeAdapter, which is wrapped in LRecyclerViewAdapter for pull-to-refresh. onCreate
 * must run initData, initView, initListener and loadData in that order, because the adapter takes
 * the items list and the listeners need the views. Tapping a row opens its media list. Tapping the
 * status view, pulling down, or resuming while visible requests the list again. Follow-state
 * changes arrive as SubscribeItem events on the EventBus and update the matching row in place.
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
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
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
public class AddSubscribeFragment extends Fragment implements View.OnClickListener {


    public MAppliction application;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<SubscribeItem> items;
    private MediaSubscribeAdapter adapter;
    private NewsRecyleView recyclerView;
    private DataStatusView statusView;
    // Sent as the last argument of the list request's parameters.
    private String mediaType = "3";
    // Passed to the JSON parser. initData replaces it with the intent extra, which is null when
    // that extra is absent.
    private String classId = "0";
    private View rootView;

    // Milliseconds during which a row tap blocks further row taps.
    private final int clickDelay = 1000;
    private boolean clickEnabled = true;

    private void initView() {
        // Inflated with no parent, so onCreateView can hand out this same view each time it is
        // called.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_subscribe_layout, null, false);
        statusView = rootView.findViewById(R.id.mDataStatusView);
        statusView.setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.mLRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with the same list object as the items field, so initData must create
        // that list before this runs.
        adapter = new MediaSubscribeAdapter(getActivity(), items);
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    // Always requests page 1. A parsed list replaces the adapter's list. A failed request ends the
    // refresh indicator and, with no rows, shows the error status.
    private void loadData() {
        String url = "https://api.example/ipj/rss/rssList/?v=6.0";
        Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Both branches end the pull-to-refresh indicator. A reply without a medialist key
                // leaves the rows and the status view as they were.
                if (StringUtils.isNotEmpty(response.toString())) {
                    recyclerView.refreshComplete();
                    Map<String, Object> map = new HashMap<>();
                    map = MediaJsonParser.parseMediaMapWithTotal(response.toString(), classId);
                    if (map != null && map.containsKey("medialist")) {
                        // After adapter.setItems, the field and the adapter hold the same list. On
                        // an empty result, the field takes the empty list while the adapter keeps
                        // its earlier rows.
                        items = (ArrayList<SubscribeItem>) map.get("medialist");
                        if (items != null && items.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.GONE);
                            adapter.setItems(items);
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            if (items == null || items.size() == 0) {
                                statusView.setStatus(DataStatusView.Status.ERROR);
                            }
                        }
                    }
                } else {
                    recyclerView.refreshComplete();
                }
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                recyclerView.refreshComplete();
                // The emptiness check reads the items field. The status view is made visible again
                // because a successful load hides it.
                if (items == null || items.size() == 0) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setStatus(DataStatusView.Status.ERROR);
                }
            }

        };

        // The saved subscribe ids are read when the request is built, so a follow made since the
        // last load changes the next request.
        NetContent.requestJson(url, success, error, FollowApi.buildMediaListParams(UserInfoStore.getSsid(), 1, "1", SubscribePrefs.getSavedSubscribeIds(), mediaType));
    }

    private void initData() {
        application = MAppliction.getInstance();
        EventBus.getDefault().register(this);
        // getExtras() must be non-null here, so the host activity's intent has to carry extras.
        classId = getActivity().getIntent().getExtras().getString("media_from_classid");
        items = new ArrayList<>();
        // Logs one analytics event each time the fragment is created.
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

                // The row is looked up in the adapter's current list using the click position.
                ArrayList<SubscribeItem> items = adapter.getItems();
                if (getActivity() != null && items != null && items.size() > 0) {
                    SubscribeItem item = items.get(position);
                    if (getActivity() != null && item != null) {

                        // The first tap closes the gate, and a Handler on the tapping thread
                        // reopens it clickDelay ms later. A tap at 0 ms opens the list, one at 400
                        // ms returns here, and one at 1100 ms opens it again.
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

                        // Only the analytics label depends on hasSubscribed; both paths launch the
                        // same screen.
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

                // Every response path in loadData ends the refresh indicator, so the pull is
                // always completed.
                loadData();
            }

            public void onBottom() {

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
        // first. Android rejects adding a view that already has a parent.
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
        // Pairs with the register call in initData. The subscription lasts from onCreate to
        // onDestroy, not just while the view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Refetches only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            loadData();
        }
        super.onResume();
    }


    // Finds the first row whose author name and link URL both equal the event's, and copies the
    // event's subscribed flag to it. A row's empty link is compared as "1", but the event's link
    // must itself be non-empty. Row ("A", "") matches event ("A", "1") but not event ("A", "").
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
                    linkUrl = "1";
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
                    // Removing and re-adding at index i keeps the row's position. setItems then
                    // receives the same list, so the adapter does not clear it.
                    items.remove(i);
                    items.add(i, item);
                    needNotify = true;
                    break;
                }

            }

            if (needNotify) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the status view is registered with this listener; tapping it retries the request.
        switch (v.getId()) {
            case R.id.mDataStatusView:
                loadData();
                break;
        }

    }
}
