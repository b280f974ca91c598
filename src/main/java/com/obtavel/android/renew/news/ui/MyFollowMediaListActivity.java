package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.MediaListLauncher;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.renew.news.ui.view.refresh.NewsRefreshHeader;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * 我的关注-媒体列表
 */
public class MyFollowMediaListActivity extends ZHActivity implements View.OnClickListener {

    /**
     * The title tap finishes the screen, since the back arrow is hidden.
     */
    private TextView titleView;
    private DataStatusView loadingView;
    private NewsRecyleView recyclerView;
    private LRecyclerViewAdapter wrapperAdapter;
    private MediaAdapter mediaAdapter;
    /**
     * Starts empty in initData and is replaced by the server list on each successful load.
     */
    private ArrayList<SubscribeItem> mediaList;
    /**
     * Keeps addHeader from adding the entry view more than once.
     */
    private boolean headerAdded = false;
    protected MAppliction app;
    /**
     * Overwritten from the "media_from_classid" extra, which becomes null if the key is missing.
     * It is passed to the parser and forwarded to AddSubscribeActivity.
     */
    private String classId = "0";

    /**
     * Milliseconds item clicks stay locked after a tap.
     */
    private final int REFRESH_INTERVAL = 1000;
    private boolean clickEnabled = true;
    /**
     * Single view type 0. onCreateViewHolder returns null for any other type.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

        private ArrayList<SubscribeItem> items;

        public class MediaViewHolder extends RecyclerView.ViewHolder {

            private RoundImageView logoImage;
            private TextView updateNumText;
            private RelativeLayout updateNumLayout;
            private TextView nameText;
            private TextView updateTimeText;
            private TextView updateTitleText;

            public MediaViewHolder(View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.my_follow_media_logo);
                updateNumText = itemView.findViewById(R.id.my_follow_media_update_num);
                updateNumLayout = itemView.findViewById(R.id.my_follow_media_update_num_layout);
                nameText = itemView.findViewById(R.id.my_follow_media_name);
                updateTimeText = itemView.findViewById(R.id.my_follow_media_update_time);
                updateTitleText = itemView.findViewById(R.id.my_follow_media_update_news_title);
            }

        }

        public MediaAdapter(ArrayList<SubscribeItem> items) {
            this.items = items;
        }

        /**
         * Replaces the list reference, not its contents, then redraws.
         */
        private void setItems(ArrayList<SubscribeItem> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public ArrayList<SubscribeItem> getItems() {
            return items;
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            // Field mapping: categoryName is the logo url and categoryId the display name.
            // authorName is the class id, and linkUrl the author id (blank becomes "1"). avatar is
            // the latest news title and videoUrl its time.
            if (items != null && items.size() > 0) {

                SubscribeItem item = items.get(position);
                String logoUrl = item.getCategoryName();
                String name = item.getCategoryId();

                String classid = item.getAuthorName();
                String authorId = item.getLinkUrl();
                if (StringUtils.isBlank(authorId)) {
                    authorId = "1";
                }
                String newsTitle = item.getAvatar();
                String newsTime = item.getVideoUrl();
                // The logo is loaded only when the url is non-empty and the photo setting is on.
                // Otherwise no_wifi_img is shown, so recycled rows never keep an old logo.
                if (StringUtils.isNotEmpty(logoUrl)) {
                    if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                        Glide.with(MyFollowMediaListActivity.this).asBitmap().load(logoUrl).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate()
                                .into(holder.logoImage);
                    } else {
                        Glide.with(MyFollowMediaListActivity.this).clear(holder.logoImage);
                        holder.logoImage.setImageResource(R.drawable.no_wifi_img);
                    }
                } else {
                    Glide.with(MyFollowMediaListActivity.this).clear(holder.logoImage);
                    holder.logoImage.setImageResource(R.drawable.no_wifi_img);
                }

                // Empty values are set to "" rather than skipped, so recycled rows show nothing
                // stale.
                if (StringUtils.isNotEmpty(name)) {
                    holder.nameText.setText(name);
                } else {
                    holder.nameText.setText("");
                }

                if (StringUtils.isNotEmpty(newsTitle)) {
                    holder.updateTitleText.setText(newsTitle);
                } else {
                    holder.updateTitleText.setText("");
                }

                if (StringUtils.isNotEmpty(newsTime)) {
                    holder.updateTimeText.setText(newsTime);
                } else {
                    holder.updateTimeText.setText("");
                }

                // Badge shows orderNum minus the index stored for "classid_authorId". For example,
                // 130 − 20 = 110 shows "99+", 25 − 20 shows "5", and zero or negative hides the
                // badge.
                String authorKey = classid + "_" + authorId;
                int orderNum = item.getOrderNum();
                int startNum = SubscribePrefs.getEntryPageIndex(authorKey);
                int num = orderNum - startNum;
                if (num > 0) {
                    String numStr = "";
                    if (num > 99) {
                        numStr = "99+";
                    } else {
                        numStr = num + "";
                    }
                    holder.updateNumText.setText(numStr);
                    holder.updateNumLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.updateNumLayout.setVisibility(View.GONE);
                    holder.updateNumText.setText("");
                }

            }
        }

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layou = LayoutInflater.from(MyFollowMediaListActivity.this);
            if (viewType == 0) {
                return new MediaViewHolder(layou.inflate(R.layout.activity_my_follow_media_list_item_layout, parent, false));
            } else {
                return null;
            }
        }

    }

    /**
     * POSTs the follow list and parses it with classId. refreshComplete runs on every path so the
     * pull header always stops.
     */
    private void loadData() {
        String url = "https://direct.wap.portal.example/ipj/scienceList/myFollow/?v=1.0";
        NetContent.postJsonWithImei(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (StringUtils.isNotEmpty(response.toString())) {
                    Map<String, Object> map = new HashMap<>();
                    map = MediaJsonParser.parseMediaMapWithTotal(response.toString(), classId);
                    // A response without "medialist" toasts and hides the list. The error status
                    // is shown only when nothing was loaded before.
                    if (map != null && map.containsKey("medialist")) {
                        mediaList = (ArrayList<SubscribeItem>) map.get("medialist");
                        if (mediaList != null) {
                        	loadingView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            mediaAdapter.setItems(mediaList);
                            mediaAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(MyFollowMediaListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                        recyclerView.setVisibility(View.INVISIBLE);
                        if (mediaList == null || mediaList.size() == 0) {
                            loadingView.setStatus(DataStatusView.Status.ERROR);
                        }
                    }
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.refreshComplete();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MyFollowMediaListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                if (mediaList == null || mediaList.size() == 0) {
                    loadingView.setStatus(DataStatusView.Status.ERROR);
                }
                recyclerView.refreshComplete();
            }
        }, FollowApi.buildSubscribeListParams(UserInfoStore.getSsid(), DeviceInfo.getInstance().channel, 1, SubscribePrefs.getSavedSubscribeIds()));

    }

    /**
     * The adapter wraps the list created in initData, so initData must run before this.
     */
    private void initViews() {
        titleView = findViewById(R.id.title);
        titleView.setText("我的关注");

        findViewById(R.id.back).setVisibility(View.GONE);
        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        recyclerView = findViewById(R.id.mLRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        NewsRefreshHeader refreshHeader = new NewsRefreshHeader(this);
        recyclerView.setRefreshHeader(refreshHeader);
        mediaAdapter = new MediaAdapter(mediaList);
        wrapperAdapter = new LRecyclerViewAdapter(this, mediaAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        addHeader();
    }

    /**
     * Inflated and registered as the list header through AdapterPositionHelper.addHeader, guarded by
     * headerAdded.
     */
    private void addHeader() {
        if (!headerAdded) {
            headerAdded = true;
            View headerView = null;
            // Inflated with the application context and no parent, so the root's layout params
            // from XML are not applied.
            headerView = ((LayoutInflater) MAppliction.getInstance().getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.activity_my_follow_media_list_header, null, false);
            setHeaderClick(headerView);
            AdapterPositionHelper.addHeader(recyclerView, headerView);
        }
    }

    /**
     * Opens AddSubscribeActivity with the current classId.
     */
    private void setHeaderClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFollowMediaListActivity.this, AddSubscribeActivity.class);
                intent.putExtra("media_from_classid", classId);
                startActivity(intent);
            }
        });
    }

    /**
     * Requires the starting intent to carry extras, because getExtras() is dereferenced directly.
     */
    private void initData() {
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);

        Bundle bun = getIntent().getExtras();
        classId = bun.getString("media_from_classid");

        mediaList = new ArrayList<SubscribeItem>();
        MobclickAgent.onEvent(this, "zixun_guanzhu_myattention");

    }

    private void bindListeners() {
        titleView.setOnClickListener(this);
        loadingView.setOnClickListener(this);
        // The position is indexed straight into the adapter's list. Taps are locked until a
        // main-thread Handler re-enables them after REFRESH_INTERVAL.
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<SubscribeItem> items = mediaAdapter.getItems();
                if (items != null && items.size() > 0) {
                    final SubscribeItem item = items.get(position);
                    if (item != null) {
                        if (!clickEnabled) {
                            return;
                        }
                        // ignore repeated taps until the interval has passed
                        clickEnabled = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickEnabled = true;
                            }
                        }, REFRESH_INTERVAL);

                        MediaListLauncher.startMediaList(MyFollowMediaListActivity.this, item);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position){

            }

        });

        // Pull-to-refresh reloads the list. The other scroll callbacks are no-ops.
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {

            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onScrolled(int dx, int dy) {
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

            @Override
            public void onBottom() {
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            // Tapping the loading or error view retries the load.
            case R.id.loadingView:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: initData sets classId and the list, initViews builds wrapperAdapter, and
     * bindListeners then attaches to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_media_list_layout);

        initData();
        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reloads on every return to the screen. The immediate notify rebinds current rows so badges
     * reflect updated SubscribePrefs before the response arrives.
     */
    @Override
    protected void onResume() {
        loadData();
        mediaAdapter.notifyDataSetChanged();
        super.onResume();
    }

}
