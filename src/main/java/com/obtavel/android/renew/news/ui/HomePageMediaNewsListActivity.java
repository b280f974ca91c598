/*
 * Shows a media account's home page: a header card with name, subscriber count, intro and icon, a
 * follow button, and a paged list of its articles. onCreate reads the intent extras, builds the
 * views, then sends two requests to the same URL: one parses the media header into mediaInfo and
 * totalCount, the other fills the article adapter. pageIndex is shared paging state:
 * pull-to-refresh, the retry tap and a new intent reset it to 1, reaching the bottom increments
 * it, and a failed later page steps it back. The follow state in subscribed comes from the intent,
 * the server, locally saved ids, the follow API callback and EventBus events, and is returned as a
 * result on back.
 */
package com.obtavel.android.renew.news.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.db.cache.SubscribeCache;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.view.NewTopLayout;
import com.obtavel.android.renew.news.adapter.HomePageMediaNewsListRecyleAdapter;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.emailweibo.PreferenceKeys;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅点击入口主页
 */
public class HomePageMediaNewsListActivity extends ZHActivity implements
        View.OnClickListener {

    /**
     * Application singleton, set in initApp; the error toast and SubscribedStateTask check it for
     * null.
     */
    private MAppliction app;
    private View titleBackground;
    private TextView titleText;
    private ImageView backButton;
    private LinearLayout subscribeHeadLayout;
    private ImageView subscribeHeadIcon;
    private TextView subscribeHeadText;
    private View headLine;
    private NewTopLayout topLayout;
    private RoundImageView mediaIcon;
    private LinearLayout subscribeLayout;
    private TextView subscribeButtonText;
    private TextView mediaNameView;
    private TextView subscribeCountView;
    private TextView introView;
    private ImageView subscribeButtonIcon;

    private NewsRecyleView recyclerView;
    /**
     * Covers the list while loading or after a page-1 failure; tapping it retries.
     */
    private DataStatusView statusView;
    private HomePageMediaNewsListRecyleAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<SubscribeItem> newsList;
    /**
     * 1-based page currently requested; reset to 1 on refresh, retry and new intent, incremented
     * at the bottom and decremented when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Derived in the list listener as ceil(totalCount / pageSize); for totalCount 25 that is
     * ceil(2.5) = 3.
     */
    private int totalPages = 0;
    private SubscribeItem mediaInfo;
    private String mediaId;
    private String intro;
    private String mediaName;
    private String iconUrl;
    /**
     * Kind of media: "2" selects the technology list URL, any other value the media list. Blank
     * values are replaced by "1".
     */
    private String mediaType = "1";
    /**
     * fromClassId is stored into the cached item's coverUrl after a follow change.
     */
    private String subscribeCount, fromClassId = "0";
    /**
     * Follow state drawn on both follow buttons and returned as hasMark on back.
     */
    private boolean subscribed;
    /**
     * Article total from the header response; stays -1 until that response is parsed, and while it
     * does the list listener judges more pages by page size.
     */
    private int totalCount = -1;
    private final int pageSize = 10;
    /**
     * Window in milliseconds during which a second list-item tap is ignored.
     */
    private final int refreshDelayMs = 1000;
    private boolean clickEnabled = true;
    /**
     * Re-applies night mode when a broadcast with action "action.refreshYejian" arrives;
     * registered in bindListeners and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("action.refreshYejian")) {
                    ThemeHelper.applyNightMode(HomePageMediaNewsListActivity.this);
                }
            }
        }
    };

    /**
     * Does nothing until the header response has set mediaInfo. The callback updates the button
     * from the result, then rewrites the returned item to this screen's id, type and class id,
     * caches it and posts it on EventBus, which also reaches this activity's own
     * changeSubscribeStateEvent.
     */
    private void toggleSubscribe() {
        if (mediaInfo != null) {
            // Copies the displayed state into mediaInfo before FollowApi.toggleFollow receives it.
            mediaInfo.setSubscribed(subscribed);
            FollowApi.toggleFollow(mediaInfo, new FollowApi.FollowCallback() {
                @Override
                public void onResult(SubscribeItem item, String result) {
                    // A result matching none of the four messages changes neither state nor
                    // button, but still reaches the caching and posting below.
                    if (result.equals(FollowApi.addFollowFailMsg)) { // 加关失败
                        Toast.makeText(HomePageMediaNewsListActivity.this, "关注失败", Toast.LENGTH_SHORT)
                                .show();
                        subscribed = false;
                        updateSubscribeButton(subscribed);
                    } else if (result.equals(FollowApi.addFollowSuccessMsg)) { // 加关注成功
                        // On success exactly one of three things follows: the sync dialog, which
                        // is then disabled, the success dialog, marked as shown today, or a toast.
                        if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                            startActivity(new Intent(HomePageMediaNewsListActivity.this,
                                    SynSubscribeDialog.class));
                            SubscribePrefs.disableSyncSubscribeDialog();
                            Toast.makeText(HomePageMediaNewsListActivity.this, "关注成功", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (SubscribePrefs.shouldShowSubscribeSuccessDialog()) {
                            startActivity(new Intent(HomePageMediaNewsListActivity.this,
                                    AddSubscribeSucessDialog.class));
                            SubscribePrefs.markSubscribeDialogShownToday();
                        } else {
                            Toast.makeText(HomePageMediaNewsListActivity.this, "关注成功", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        // Uses the author name and link URL as returned, before they are
                        // overwritten below.
                        SubscribePrefs.addSubscribe(item.getAuthorName(),
                                item.getLinkUrl());
                        subscribed = true;
                        updateSubscribeButton(subscribed);
                    } else if (result.equals(FollowApi.cancelFollowFailMsg)) { // 取消关注失败
                        Toast.makeText(HomePageMediaNewsListActivity.this, "取消关注失败", Toast.LENGTH_SHORT)
                                .show();
                        subscribed = true;
                        updateSubscribeButton(subscribed);
                    } else if (result.equals(FollowApi.cancelFollowSuccessMsg)) { // 取消关注成功
                        SubscribePrefs.removeSubscribe(item.getAuthorName(),
                                item.getLinkUrl());
                        Toast.makeText(HomePageMediaNewsListActivity.this, "取消关注成功", Toast.LENGTH_SHORT)
                                .show();
                        subscribed = false;
                        updateSubscribeButton(subscribed);
                        PreferenceKeys.defautSelect = true;
                    }
                    if (mediaInfo != null) {
                        mediaInfo.setSubscribed(subscribed);
                    }
                    // After this, linkUrl holds the media type and authorName the media id, the
                    // two fields changeSubscribeStateEvent matches on; name becomes
                    // mediaId_mediaType, the same form SubscribedStateTask searches for.
                    item.setLinkUrl(mediaType);
                    item.setAuthorName(mediaId);
                    item.setSubscribed(subscribed);
                    item.setName(mediaId + "_" + mediaType);
                    item.setCoverUrl(fromClassId);
                    SubscribeCache.updateItem(item);
                    EventBus.getDefault().post(item);
                }
            });
        }
    }

    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure on page 1 replaces the page with the error status, which can be tapped
                // to retry. A failure on a later page ends the refresh, steps the page number back
                // and toasts, so already loaded items stay.
                if (pageIndex == 1) {
                    statusView.setStatus(DataStatusView.Status.ERROR);
                } else {
                    pageIndex--;
                    recyclerView.refreshComplete();
                    if (app != null) {
                        Toast.makeText(app, "网络不给力", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        };
    }

    /**
     * Page 1 replaces the adapter contents, later pages append. An empty or unparseable response
     * on page 1 leaves the status view showing; on a later page it keeps pageIndex as is and only
     * marks the footer as ended.
     */
    private Response.Listener<String> createNewsListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayList<SubscribeItem> messages = MediaJsonParser
                        .parseArticleList(response);
                boolean hasMore;
                // Ends the pull-to-refresh indicator whatever the response held.
                recyclerView.refreshComplete();
                if (messages == null || messages.size() == 0) {
                    hasMore = false;
                    if (pageIndex != 1) {
                        setFooterLoading(false);
                    }
                } else {
                    if (pageIndex == 1) {
                        adapter.setItems(messages);
                    } else {
                        adapter.addItems(messages);
                    }
                    adapter.notifyDataSetChanged();
                    statusView.setVisibility(View.GONE);

                    // Example: totalCount 25 gives 3 pages, so page 2 keeps the footer loading and
                    // page 3 ends it. With totalCount still -1 the ceil is 0, the branch below is
                    // skipped and a full page of 10 items counts as having more.
                    totalPages = (int) Math.ceil((double) totalCount / pageSize);
                    if (totalCount > 0) {
                        hasMore = pageIndex < totalPages;
                    } else {
                        hasMore = messages.size() >= pageSize;
                    }
                }
                setFooterLoading(hasMore);
            }
        };
    }

    /**
     * start() puts only media_id and media_type; a missing string extra comes back null and a
     * missing boolean false, and only mediaType gets the fallback "1".
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        mediaId = intent.getExtras().getString("media_id");
        intro = intent.getExtras().getString("media_intro");
        mediaName = intent.getExtras().getString("media_name");
        iconUrl = intent.getExtras().getString("media_icon_url");
        subscribed = intent.getExtras().getBoolean("media_has_mark");

        mediaType = intent.getExtras().getString("media_type");
        fromClassId = intent.getExtras().getString("media_from_classid");
        if (StringUtils.isEmpty(mediaType)) {
            mediaType = "1";
        }
    }

    /**
     * Both the header and the list request use this URL, built from the current session id,
     * mediaId and pageIndex.
     */
    private String buildNewsUrl() {
        if (StringUtils.isNotEmpty(mediaType)) {
            if (mediaType.equals("2")) {
                return NewsAccessor.getTechnologyNewsListStr(UserInfoStore.getSsid(),
                        mediaId, pageIndex + "");
            } else {
                return NewsAccessor.getMediaNewsListStr(UserInfoStore.getSsid(),
                        mediaId, pageIndex + "");
            }

        } else {
            return NewsAccessor.getMediaNewsListStr(UserInfoStore.getSsid(),
                    mediaId, pageIndex + "");
        }
    }

    /**
     * Name, intro, icon and follow state are not passed here; they arrive later from
     * loadMediaInfo.
     */
    public static void start(Context context, String mediaId, String mediaType) {
        if (context != null) {
            Intent intent = new Intent(context,
                    HomePageMediaNewsListActivity.class);
            intent.putExtra("media_id", mediaId);
            intent.putExtra("media_type", mediaType);
            context.startActivity(intent);
        }
    }

    /**
     * Must run before initViews, because bindMediaInfo there draws the fields that
     * readIntentExtras sets; the EventBus registration pairs with the unregister in onDestroy.
     */
    private void initApp() {
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        EventBus.getDefault().register(this);
        readIntentExtras();
        newsList = new ArrayList<SubscribeItem>();
        MobclickAgent.onEvent(this, "zixun_guanzhu_homepage");
    }

    /**
     * Reads only the media header from the list URL, and only if pageIndex is still 1 when the
     * answer arrives; on failure the intent values stay on screen.
     */
    private void loadMediaInfo() {
        NetContent.getStringWithPv(buildNewsUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (pageIndex == 1) {
                            mediaInfo = MediaJsonParser.parseMedia(s);
                            if (mediaInfo != null) {
                                mediaName = mediaInfo.getCategoryId();    //名称
                                subscribeCount = mediaInfo.getIconHot();  //订阅数
                                intro = mediaInfo.getIcon();    //简介
                                mediaType = mediaInfo.getLinkUrl();
                                if (StringUtils.isEmpty(mediaType)) {
                                    mediaType = "1";
                                }
                                iconUrl = mediaInfo.getCategoryName();
                                // With a session id the server flag decides; without one the
                                // button shows unsubscribed first and SubscribedStateTask may
                                // switch it after scanning locally saved ids.
                                if (StringUtils.isNotEmpty(UserInfoStore.getSsid())) {
                                    if (mediaInfo.isSubscribed()) {
                                        subscribed = true;
                                    } else {
                                        subscribed = false;
                                    }
                                } else {
                                    subscribed = false;
                                    updateSubscribeButton(subscribed);
                                    new SubscribedStateTask()   //读本地库,判断是否已关注
                                            .execute();
                                }
                                bindMediaInfo();

                                // totalCount feeds the has-more check in the list listener; a null
                                // value gives 0, which makes that check fall back to page size.
                                if (mediaInfo.getPubDate() != null) {
                                    totalCount = Integer.parseInt(mediaInfo.getPubDate());
                                } else if (mediaInfo.getPubDate() == null) {
                                    totalCount = 0;
                                }
                                // The count is stored under the key mediaId_mediaType.
                                int entryPageIndex = totalCount;
                                SubscribePrefs.saveEntryPageIndex(mediaId + "_" + mediaType, entryPageIndex); //保存入口主页Index

                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    private void loadNewsPage() {
        NetContent.getStringWithPv(buildNewsUrl(),
                createNewsListener(), createErrorListener());
    }

    /**
     * Shows the loading footer when more pages remain, the end footer otherwise.
     */
    private void setFooterLoading(boolean loadMore) {
        if (loadMore) {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Called in initViews with the intent values and again after the header response; empty
     * strings keep the previous text. The icon is loaded, round-cropped, only when photo display
     * is on, and any exception from the load is swallowed.
     */
    private void bindMediaInfo() {
        if (StringUtils.isNotEmpty(mediaName)) {
            mediaNameView.setText(mediaName);
            titleText.setText(mediaName);
        }
        if (StringUtils.isNotEmpty(subscribeCount)) {
            subscribeCountView.setText(subscribeCount);
        }
        if (StringUtils.isNotEmpty(intro)) {
            introView.setText(intro);
        }
        try {
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled() && !TextUtils.isEmpty(iconUrl)) {
                Glide
                        .with(this)
                        .asBitmap()
                        .load(iconUrl)
                        .transform(new CircleCropTransform())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.icon_default_detail) //占位图
                        .error(R.drawable.icon_default_detail)  //加载错误图
                        .dontAnimate()
                        .into(mediaIcon);
            }
        } catch (Exception e) {

        }

        if (subscribed) {
            updateSubscribeButton(subscribed);
        } else {
            updateSubscribeButton(subscribed);
        }
    }

    /**
     * Must run after initViews, since every view and wrapperAdapter it touches is created there;
     * it also registers refreshReceiver.
     */
    private void bindListeners() {
        statusView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        subscribeHeadLayout.setOnClickListener(this);
        subscribeLayout.setOnClickListener(this);
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<SubscribeItem> items = adapter.getItems();
                if (null != items && items.size() > 0) {
                    // position indexes adapter.getItems() directly.
                    SubscribeItem subscribeMessage = items.get(position);
                    if (null != subscribeMessage) {
                        //避免快速双击
                        if (!clickEnabled) {
                            return;
                        }
                        // Blocks further taps for refreshDelayMs (1000 ms); a Handler on the main
                        // thread re-enables them.
                        clickEnabled = false;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                clickEnabled = true;
                            }
                        }, refreshDelayMs);

                        // Editor value "6" opens the picture tour when the SDK level string parses
                        // above 4; any other value opens a detail screen through NewsNavigator
                        // with the article plus this media's id, type and follow state.
                        if (StringUtils.isNotEmpty(subscribeMessage.getEditor()) && subscribeMessage.getEditor().equals("6")) {
                            if (Integer.valueOf(Build.VERSION.SDK).intValue() > 4) {
                                PicTourLauncher.open(HomePageMediaNewsListActivity.this, subscribeMessage.getDetailUrl(),
                                        subscribeMessage.getAvatar(), subscribeMessage.getWebsite(),

                                        "1", true, "");
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("articleID", subscribeMessage.getDetailUrl());
                            intent.putExtra("articleTitle", subscribeMessage.getAvatar());
                            intent.putExtra("type", subscribeMessage.getEditor());
                            intent.putExtra("media_has_mark", subscribed);
                            intent.putExtra("mediaId", mediaId);
                            intent.putExtra("mediaType", mediaType);
                            intent.putExtra("key_from", getClass().getSimpleName());
                            NewsNavigator.startNewsDetail(HomePageMediaNewsListActivity.this, intent, subscribeMessage.getEditor());
                        }
                        MobclickAgent.onEvent(getApplicationContext(), "zixun_dingyue", "zixun_dingyue_read_news_mediahomepage");
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the list, not the header.
                pageIndex = 1;
                loadNewsPage();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Incremented before the request; the error listener steps it back if this page
                // fails.
                pageIndex++;
                loadNewsPage();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
        // alpha tints the title background as the top layout moves; when hideTitle is true the
        // title, the title-bar follow button and the divider disappear and the back icon switches
        // drawable.
        topLayout.setIMoveListener(new NewTopLayout.OnMoveListener() {
            @Override
            public void onMove(boolean hideTitle, float alpha) {
                setTitleAlpha(alpha);
                if (hideTitle) {
                    titleText.setVisibility(View.GONE);
                    subscribeHeadLayout.setVisibility(View.GONE);
                    headLine.setVisibility(View.GONE);
                    backButton.setImageResource(R.drawable.home_page_back_bai);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    subscribeHeadLayout.setVisibility(View.VISIBLE);
                    headLine.setVisibility(View.VISIBLE);
                    backButton.setImageResource(R.drawable.home_page_back_hui);
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refreshYejian");
        registerReceiver(refreshReceiver, filter);
    }

    /**
     * Order matters: the header views are found before bindMediaInfo draws into them, and the
     * footer is added before the wrapper adapter is set. The status view stays visible until a
     * non-empty list arrives, and the title background starts fully transparent.
     */
    private void initViews() {
        setContentView(R.layout.home_page_media_news_list_layout);
        statusView = findViewById(R.id.loadingView);
        statusView.setVisibility(View.VISIBLE);
        titleBackground = findViewById(R.id.title_bac_bg);
        titleText = findViewById(R.id.back_title_name_text);
        backButton = findViewById(R.id.back_btn);
        subscribeHeadLayout = findViewById(R.id.add_subscribe_head_layout);
        subscribeHeadText = findViewById(R.id.tv_add_subscribe_head);
        subscribeHeadIcon = findViewById(R.id.iv_add_subscribe_head);
        headLine = findViewById(R.id.head_line);

        topLayout = findViewById(R.id.top_layout);
        setTitleAlpha(0);
        // Movement range of the top layout: 125 dp converted to pixels.
        topLayout.setMoveHeight(DensityUtils.dpToPx(125.0f));
        mediaIcon = findViewById(R.id.iv_media_icon);
        mediaNameView = findViewById(R.id.tv_media_name);
        subscribeCountView = findViewById(R.id.tv_media_subscribe_num);
        introView = findViewById(R.id.tv_media_intro);
        subscribeLayout = findViewById(R.id.btn_add_subscribe_layout);
        subscribeButtonText = findViewById(R.id.btn_add_subscribe);
        subscribeButtonIcon = findViewById(R.id.iv_add_subscribe);

        bindMediaInfo();
        recyclerView = findViewById(R.id.mLRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(this));
        adapter = new HomePageMediaNewsListRecyleAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(this, adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * 设置关注按钮状态
     *
     * @param subscribed
     */
    private void updateSubscribeButton(boolean subscribed) {
        // Sets both the header-card button and the title-bar button, so the two stay in step.
        if (subscribed) {
            subscribeButtonText.setText(R.string.home_page_subscribe_had_add_state);
            subscribeButtonText.setTextColor(Color.parseColor("#999999"));
            subscribeButtonIcon.setVisibility(View.GONE);
            subscribeHeadText.setText(R.string.home_page_subscribe_had_add_state);
            subscribeHeadText.setTextColor(Color.parseColor("#A0A0A0"));
            subscribeHeadIcon.setVisibility(View.GONE);
        } else {
            subscribeButtonText.setText(R.string.home_page_subscribe_no_add_state);
            subscribeButtonText.setTextColor(Color.parseColor("#2E2E2E"));
            subscribeButtonIcon.setVisibility(View.VISIBLE);
            subscribeHeadText.setText(R.string.home_page_subscribe_no_add_state);
            subscribeHeadText.setTextColor(Color.parseColor("#0888F5"));
            subscribeHeadIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * imoveListener
     *
     * @param alpha
     */
    private void setTitleAlpha(float alpha) {
        titleBackground.setAlpha(alpha);
    }

    /**
     * 取消/关注
     *
     * @param subscribeMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSubscribeStateEvent(SubscribeItem subscribeMessage) {
        // This local shadows the field; the field is assigned only when the event's authorName
        // equals mediaId and linkUrl equals mediaType, so events for other media are ignored.
        boolean subscribed = subscribeMessage.isSubscribed();
        String authorId = subscribeMessage.getAuthorName();
        String linkUrl = subscribeMessage.getLinkUrl();
        if (StringUtils.isNotEmpty(mediaId)
                && StringUtils.isNotEmpty(authorId)
                && StringUtils.isNotEmpty(mediaType)
                && StringUtils.isNotEmpty(linkUrl)
                && mediaId.equals(authorId)
                && mediaType.equals(linkUrl)) {
            this.subscribed = subscribed;
            updateSubscribeButton(subscribed);
            if (mediaInfo != null) {
                mediaInfo.setSubscribed(this.subscribed);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_add_subscribe_layout:
            case R.id.add_subscribe_head_layout:
                toggleSubscribe();
                break;
            // Tapping the error status shows loading and retries page 1 of the list only.
            case R.id.loadingView:
                statusView.setStatus(DataStatusView.Status.LOADING);
                pageIndex = 1;
                loadNewsPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two requests go out back to back and may answer in either order, which is why the
        // list listener copes with totalCount still at -1.
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        initApp();
        initViews();
        loadMediaInfo();
        loadNewsPage();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this instance for new media: the new intent replaces the old one so
        // readIntentExtras reads it, paging restarts at 1 and both requests run again; listeners
        // and the receiver stay as registered in onCreate.
        super.onNewIntent(intent);
        setIntent(intent);
        pageIndex = 1;
        readIntentExtras();
        loadMediaInfo();
        loadNewsPage();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in bindListeners and initApp.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the current follow state as hasMark with result code 114, before the default
        // back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("hasMark", subscribed);
            setResult(114, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Scans the comma-separated ids saved in SubscribePrefs for mediaId_mediaType off the main
     * thread; each match posts a UI update setting subscribed to true. It returns null and does
     * not clear the state when nothing matches.
     */
    private class SubscribedStateTask extends
            AsyncTask<Boolean, Boolean, ArrayList<SubscribeItem>> {

        @Override
        protected ArrayList<SubscribeItem> doInBackground(Boolean... params) {
            if (app != null) {
                String subscribedIds = SubscribePrefs.getSavedSubscribeIds();
                if (!TextUtils.isEmpty(subscribedIds)) {
                    String subscribeIds[] = subscribedIds.split(",");
                    for (int i = 0; i < subscribeIds.length; i++) {
                        String newsAuthorId = mediaId + "_" + mediaType;
                        if (subscribeIds[i] != null
                                && subscribeIds[i].equals(newsAuthorId)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    subscribed = true;
                                    updateSubscribeButton(subscribed);
                                }
                            });
                        }
                    }
                }

            }
            return null;
        }
    }

}
