/*
 * Shows a list of media sources the user can subscribe to. onCreate builds everything before any
 * view is requested: it reads the class id from the activity's intent, registers with EventBus,
 * inflates the layout, wires the listeners and sends the first request. A successful response is
 * parsed into a "medialist" that replaces the adapter's rows; a failure shows the error state only
 * when no rows are shown yet. A tap on a row opens that source's media list, with a one-second
 * guard against repeated taps. Subscription events posted on EventBus update the matching row, and
 * the list reloads on pull-to-refresh, on a tap on the status view and on each resume while the
 * user-visible hint is true.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.MediaListLauncher;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.item.listener.OnItemClickListener2;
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
public class RssSubscribeFragment extends Fragment implements View.OnClickListener {

    // Used only as the context for the failure toast, so the toast is skipped while it is null.
    public MAppliction application;
    private View rootView;
    private DataStatusView statusView;
    private NewsRecyleView recyclerView;
    private MediaSubscribeAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<SubscribeItem> items;
    // Sent as the last argument of the list request parameters; nothing in this class changes it.
    private String mediaType = "1";
    // Replaced in initData with the value from the intent extras, then passed to the parser on
    // every response.
    private String classId = "0";
    // Milliseconds during which further row taps are ignored; used with clickEnabled below.
    private final int clickDelay = 1000;
    private boolean clickEnabled = true;

    private void initView() {
        // Inflated with no parent because the fragment has no container yet in onCreate;
        // onCreateView later returns this same view.
        rootView = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_add_subscribe_layout, null, false);
        statusView = rootView.findViewById(R.id.mDataStatusView);
        // Starts visible so the status view fills the screen until the first response decides what
        // to show.
        statusView.setVisibility(View.VISIBLE);

        recyclerView = rootView.findViewById(R.id.mLRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Receives the list created in initData, so initData must already have run when this line
        // executes.
        adapter = new MediaSubscribeAdapter(getActivity(), items);
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    private void loadData() {
        // The request parameters are built when the call is made, so each reload reads the current
        // session id and saved subscription ids; the listeners run later, when the response
        // arrives.
        NetContent.postJsonWithImei("https://api.example/ipj/rss/rssList/?v=6.0", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                // Both branches call refreshComplete so the pull-to-refresh indicator stops
                // whatever the body holds.
                if (StringUtils.isNotEmpty(json.toString())) {
                    recyclerView.refreshComplete();
                    Map<String, Object> dataMap = new HashMap<String, Object>();
                    dataMap = MediaJsonParser.parseMediaMapWithTotal(json.toString(), classId);
                    if (dataMap != null && dataMap.containsKey("medialist")) {
                        // The field is replaced by the parsed list, and setItems points the
                        // adapter at that new list rather than at the one given to it in initView.
                        items = (ArrayList<SubscribeItem>) dataMap.get("medialist");
                        if (items != null && items.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.GONE);
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty list hides the rows and sets the error status; the status
                            // view's visibility is not changed here, so it stays hidden if an
                            // earlier load had hidden it.
                            recyclerView.setVisibility(View.INVISIBLE);
                            if (null == items || items.size() == 0) {
                                statusView.setStatus(DataStatusView.Status.ERROR);
                            }
                        }
                    } else {
                        if (null != application) {
                            Toast.makeText(application, "网络不给力", Toast.LENGTH_SHORT).show();
                        }
                        // Only an empty list turns into the error screen; rows already on screen
                        // stay after a failed reload.
                        if (null == items || items.size() == 0) {
                            recyclerView.setVisibility(View.INVISIBLE);
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setStatus(DataStatusView.Status.ERROR);
                        }
                    }
                } else {
                    recyclerView.refreshComplete();
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                recyclerView.refreshComplete();
                // On a network error the same rule holds: existing rows are kept, and the error
                // state appears only when there are none.
                if (null == items || items.size() == 0) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setStatus(DataStatusView.Status.ERROR);
                }
            }
        }, FollowApi.buildMediaListParams(UserInfoStore.getSsid(), 1, "1", SubscribePrefs.getSavedSubscribeIds(), mediaType));
    }

    // Expects the activity's intent to carry extras; a missing extras bundle would throw on the
    // next line.
    private void initData() {
        application = MAppliction.getInstance();
        // Paired with the unregister in onDestroy, so events reach this fragment from creation to
        // destruction.
        EventBus.getDefault().register(this);
        Bundle bundle = getActivity().getIntent().getExtras();
        classId = bundle.getString("media_from_classid");
        items = new ArrayList<SubscribeItem>();
        MobclickAgent.onEvent(getActivity(), "zixun_guanzhu_addattention");
    }

    private void initListener() {
        statusView.setOnClickListener(this);
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {

            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's list, which after a load is the list parsed from the latest
                // response.
                ArrayList<SubscribeItem> items = adapter.getItems();
                if (getActivity() == null || items == null || items.size() <= 0)
                    return;
                SubscribeItem item = items.get(position);
                if (getActivity() == null || item == null)
                    return;
                // Ignore repeated taps until the delay has passed
                if (!clickEnabled) {
                    return;
                }
                // Example: a tap at 0 ms opens the list and clears the flag; taps before 1000 ms
                // return here, and the Handler posts the reset on the current thread's looper.
                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickDelay);
                MediaListLauncher.startMediaList(getActivity(), item);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });

        // Only onRefresh acts here; onBottom does nothing, so this list is never paged.
        recyclerView
                .setLScrollListener(new LRecyclerView.ScrollListener() {

                    @Override
                    public void onRefresh() {
                        loadData();
                    }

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
                    public void onBottom() {

                    }

                    @Override
                    public boolean onHeaderStartPullDown() {
                        return false;
                    }

                });
    }

    // Runs on the main thread, so it can touch the adapter. A row matches when both its author
    // name and link URL equal the event's. A row with an empty link URL is compared as "1": a row
    // with no link and author "A" matches an event with author "A" and link "1". The loop stops at
    // the first match.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSubscribeStateEvent(SubscribeItem item) {
        ArrayList<SubscribeItem> items = adapter.getItems();
        if (items == null || items.size() <= 0) {
            return;
        }
        boolean isNeedresh = false;
        for (int i = 0; i < items.size(); i++) {
            SubscribeItem dataItem = items.get(i);
            String objName = dataItem.getAuthorName();
            String objUrl = dataItem.getLinkUrl();
            if (StringUtils.isEmpty(objUrl)) {
                objUrl = "1";
            }
            boolean subState = item.isSubscribed();
            String authorName = item.getAuthorName();
            String linkUrl = item.getLinkUrl();
            // A row or an event with any empty name or URL is skipped, so it never matches.
            if (!StringUtils.isNotEmpty(objName) || !StringUtils.isNotEmpty(authorName) || !StringUtils.isNotEmpty(objUrl) || !StringUtils.isNotEmpty(linkUrl)) {
                continue;
            }
            if (objName.equals(authorName) && objUrl.equals(linkUrl)) {
                dataItem.setSubscribed(subState);
                // Removing and reinserting at the same index keeps the row in place.
                items.remove(i);
                items.add(i, dataItem);
                isNeedresh = true;
                break;
            }
        }
        if (isNeedresh) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the status view is the retry action after an error.
        if (v.getId() == R.id.mDataStatusView) {
            loadData();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView needs the list from initData, initListener needs the views
        // from initView, and loadData needs the views and adapter to show the response.
        initData();
        initView();
        initListener();
        loadData();
    }

    // The inflater and container are not used; the view built in onCreate is reused.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view exists before this runs. If it is still attached to an earlier container, it is
        // removed from that container so the view can be attached again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // A reload runs on every resume while the hint is true, so on first display this request
        // follows the one sent from onCreate. It runs before super.onResume.
        if (getUserVisibleHint()) {
            loadData();
        }
        super.onResume();
    }

}
