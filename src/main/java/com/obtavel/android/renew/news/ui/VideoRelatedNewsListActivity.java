/*
 * Shows a list of videos related to one article, loaded page by page from
 * NewsAccessor.ArticleVideoRelatedURL, and moves autoplay to the item that settles at the top
 * after each scroll. onCreate reads the intent, resolves a device id, builds the list, fires the
 * first load and then attaches listeners. Scrolling to the bottom loads further pages until
 * currentPage passes maxPage. Playback offsets are saved per item in StateCodeMap.stateCodes on
 * pause and restored on resume, and EventBus messages drive auto-scrolling and fullscreen exits.
 * Statistics calls share the static openTime and viewScreen values, so the static report methods
 * run without an instance.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.adapter.VideoRelatedNewsListRecyleAdapter;
import com.obtavel.android.renew.news.adapter.VideoRelatedNewsListRecyleAdapter.VideoViewHolder;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.ItemState;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.renew.news.ui.view.ScrollSpeedLinearLayoutManger;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DeviceIdUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoRelatedNewsListActivity extends ZHActivity implements View.OnClickListener {

    private boolean enabled = true;
    private boolean canAutoScroll=false;
    private String deviceId;
    private String articleId;// 文章id
    /**
     * Sent in the request URL: 1 for the first page, a retry or a refresh, and 0 when onBottom
     * appends the next page.
     */
    private int loadMode = 1;
    private int firstPage = 1;
    private int currentPage = firstPage;
    private int pageSize = 15;
    /**
     * While currentPage stays at or below this value the footer is kept in Loading; once onBottom
     * pushes it to 11 the footer shows TheEnd.
     */
    private int maxPage = 10;
    private final int limit = 1000;
    /**
     * Static, so once the first page of any instance has been reported it stays false for later
     * instances in the same process unless reset.
     */
    public static boolean firstRecommend = true;// 第一次推荐
    private String sourcePage;
    /**
     * The position chosen after the last idle scroll; -1 means none yet, so the first idle always
     * counts as a change.
     */
    private int lastPlayPosition = -1;
    /**
     * Holds the getAuthor value of the item last saved, restored or zoomed, and is passed as both
     * ids in the exit-play reports.
     */
    private String currentArticleId = "";
    /*view*/
    private Button backButton;
    /**
     * Static state read by the static report helpers: viewScreen is the 1-based screen index
     * reached while scrolling, and openTime is reset on each resume.
     */
    public static boolean isResumed;
    public static int viewScreen = 1;
    public static long openTime = System.currentTimeMillis();
    public static boolean hasPlayed = false; //是否播放过
    /**
     * Filled from the intent extras in initIntentData; the onScrolled parameters with the same
     * names shadow these fields.
     */
    public static int distanceX = 0;
    public static int distanceY = 0;
    /*view*/
    private DataStatusView statusView;
    private MAppliction app;
    private VideoRelatedNewsListRecyleAdapter adapter;
    private LRecyclerViewAdapter headerAdapter;
    private NewsRecyleView recyclerView;
    private ScrollSpeedLinearLayoutManger layoutManager;

    /**
     * 上报邻居文章
     */
    private void reportNearbyArticles(int position) {
        // Joins the getAuthor values of the previous, current and next items with commas and sends
        // that one string as both ids of a play report. At position 0 only the item and its
        // successor are used. With four items, position 1 gives "a0,a1,a2" and position 3 gives
        // "a2,a3". A null list or a negative position leaves the string empty. An index past the
        // end throws inside the try, so nothing is reported.
        try {
            ArrayList<NewsItem> newsList = adapter.getNewsList();
            StringBuffer sb = new StringBuffer();
            if (newsList != null && position >= 0) {
                if (position == 0) {
                    NewsItem newsItem = newsList.get(position);
                    String author1 = newsItem.getAuthor();
                    sb.append(author1);
                    if (newsList.size() > position + 1) {
                        NewsItem newsItem2 = newsList.get(position + 1);
                        String author2 = newsItem2.getAuthor();
                        sb.append(",");
                        sb.append(author2);
                    }
                } else {
                    NewsItem newsItem = newsList.get(position - 1);
                    String author1 = newsItem.getAuthor();
                    sb.append(author1);
                    sb.append(",");
                    sb.append(newsList.get(position).getAuthor());
                    if (newsList.size() > position + 1) {
                        NewsItem newsItem2 = newsList.get(position + 1);
                        String author2 = newsItem2.getAuthor();
                        sb.append(",");
                        sb.append(author2);
                    }
                }
            }
            String article_id = sb.toString();
            String video_id = sb.toString();//与article_id一致
            VideoRelatedNewsListActivity.reportPlayEvent(article_id, video_id);
        } catch (Exception e) {
        }
    }

    private void resolveDeviceId() {
        // If the channel value is empty, a fresh id comes from DeviceIdUtil. Otherwise the current
        // id is kept and a block list is fetched; the reply arrives through the listener, so a
        // request URL built before it arrives keeps the earlier id. Errors leave the id unchanged.
        deviceId = DeviceInfo.getInstance().channel;
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdUtil.resolveId(deviceId);
        } else {
            String noSaftUrl = "http://recapi.news-portal.example/article_recommend.forbidden_imei.api";
            NetContent.getStringWithPv(noSaftUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (StringUtils.isNotEmpty(response)) {
                                // 查询禁止列表中设备id是否被禁止
                                if (response.contains(deviceId)) { // 被禁止
                                    // The reply is searched as plain text, so the id counts as
                                    // listed if it appears anywhere in it, even inside a longer
                                    // value; it is cleared so resolveId receives null rather than
                                    // the listed id.
                                    deviceId = null;
                                    deviceId = DeviceIdUtil.resolveId(deviceId);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );
        }
    }

    /**
     * exit_playing 此参数带播放视频的 from_article_id 和 from_video_id
     *
     * @param from_article_id
     * @param from_video_id
     * @return
     */
    public static String buildExitPlayJson(String from_article_id, String from_video_id) {
        // Returns JSON text with fixed page keys plus the current static openTime and viewScreen;
        // if building it throws, the empty string is returned.
        String extStr = "";
        try {
            JSONObject object = new JSONObject();
            object.put("fromService", "information");
            object.put("fromServiceDetail", "index_channel");
            object.put("fromCategoryPage", "sub_list");
            object.put("fromSubcategoryPage", "video_middle_list");
            object.put("fromFunction", "exit_playing");
            object.put("fromFunctionValue", "");
            object.put("openTime", openTime);
            object.put("viewScreen", viewScreen);
            object.put("from_article_id", from_article_id);
            object.put("from_video_id", from_video_id);
            extStr = object.toString();
        } catch (Exception e) {
        }
        return extStr;
    }

    private void initIntentData() {
        setStatusBarColor(Color.BLACK);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        Intent mIntent = getIntent();
        articleId = mIntent.getStringExtra("articleID");
        distanceX = mIntent.getIntExtra("distanceX", 0);
        distanceY = mIntent.getIntExtra("distanceY", 0);
        sourcePage = mIntent.getStringExtra("sourcePage");
        // This registration must be matched by the unregister in onDestroy; both the ItemState
        // handler and the ChannelData handler depend on it.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "zixun_video_middle_list", "zixun_video_list_middle_list");
    }

    private void resetFooterNormal() {
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        recyclerView.refreshComplete();
    }

    /*
    重新回到页面时，恢复视频的播放位置
     */
    private void resumePlayback(int position) {
        // Looks up the item's saved offset by its getAuthor key. Zero means nothing was saved, so
        // the list is only refreshed. Otherwise, if the adapter's last clicked position differs,
        // playback moves there after 500 ms; if it matches, the video resumes at the saved offset
        // right away.
        if (position < 0) {
            return;
        }
        if (headerAdapter != null && adapter != null) {
            Map<Integer, VideoViewHolder> viewHolderMap = adapter.getViewHolderMap();
            // The size check treats the holder map as keyed 0 to size-1, so a position at or past
            // its size is skipped.
            if (viewHolderMap != null && position != -1 && viewHolderMap.size() > position) {
                VideoViewHolder holder = viewHolderMap.get(position);
                if (holder != null) {
                    NewsItem newsItem = adapter.getNewsList().get(position);
                    int currentPosition = 0;
                    // The assignment inside the condition also updates currentArticleId to this
                    // item's key, even when no offset is stored for it.
                    if (StringUtils.isNotEmpty(currentArticleId = newsItem.getAuthor()) && StateCodeMap.stateCodes.containsKey(currentArticleId)) {
                        currentPosition = StateCodeMap.stateCodes.get(currentArticleId);
                    }
                    if (currentPosition == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        final int recordedPosition = adapter.getLastClickedPosition();
                        if (recordedPosition != position) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setPlayingPosition(recordedPosition);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 500);
                        } else {
                            adapter.playVideo(this, false, holder, newsItem, position, currentPosition);
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载相关文章
     */
    private void loadArticles() {
        // The URL takes articleId, loadMode and deviceId in that order, so callers set currentPage
        // and loadMode before calling.
        String url = String.format(NewsAccessor.ArticleVideoRelatedURL, articleId, loadMode, deviceId);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String timeNow = DateUtils2.formatDay(System.currentTimeMillis());
                        Map<String, Object> result = NewsParser.parseNewsPage(response, timeNow);
                        // An empty or unparsable page returns here without touching the footer, so
                        // a load-more footer stays in Loading.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        ArrayList<NewsItem> newsList = (ArrayList<NewsItem>) result.get("list");
                        if (newsList != null && newsList.size() > 0 && adapter != null
                                && headerAdapter != null) {
                            if (newsList != null && newsList.size() > 0) {
                                NewsParser.fetchVideoUrls(newsList);
                                if (adapter != null && adapter != null) {
                                    // Page one, whether from the first load, a retry or a refresh,
                                    // replaces the list; any later page is appended.
                                    if (currentPage == firstPage) {
                                        adapter.setNewsList(newsList);
                                        if (firstRecommend) {
                                            // Called after setNewsList, so it reads the list of
                                            // this page.
                                            reportNearbyArticles(0);
                                            firstRecommend = false;
                                        }
                                    } else {
                                        adapter.appendNewsList(newsList);
                                    }
                                    headerAdapter.notifyDataSetChanged();
                                }
                            }
                            resetFooterNormal();
                        }
                        // Runs even when the page had no items. For example, after onBottom raises
                        // currentPage to 11 with maxPage 10, the footer switches to TheEnd and
                        // marks no more pages.
                        if (currentPage <= maxPage) {
                            updateFooterState(true);
                        } else {
                            updateFooterState(false);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed first page switches the whole screen to the error view, which
                        // retries on click; a failed later page only ends the loading state and
                        // shows a toast.
                        if (currentPage == firstPage) {
                            statusView.setStatus(DataStatusView.Status.ERROR);
                        } else {
                            recyclerView.refreshComplete();
                            if (app != null)
                                Toast.makeText(app, "网络不给力", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    private void savePlaybackPosition() {
        if (headerAdapter == null || adapter == null) {
            return;
        }
        // Stores the player's current offset under the playing item's getAuthor key so that
        // resumePlayback can continue from it. Nothing is saved unless the playing position is
        // below the holder map size and a holder exists there.
        Map<Integer, VideoViewHolder> viewHolderMap = adapter.getViewHolderMap();
        int playingPosition = adapter.getPlayingPosition();
        if (viewHolderMap != null && viewHolderMap.size() > playingPosition) {
            VideoViewHolder viewHolder = viewHolderMap.get(playingPosition);
            if (viewHolder != null) {
                NewsItem newsItem = adapter.getNewsList().get(playingPosition);
                currentArticleId = newsItem.getAuthor();
                int currentPosition = viewHolder.videoPlayer.getCurrentPosition();
                StateCodeMap.stateCodes.put(currentArticleId, currentPosition);
            }
        }
    }

    private void updateItemAlpha() {
        if (layoutManager == null) {
            return;
        }
        // Fades each visible item by the top edge of its view on screen (location[1] is the top
        // y), capped to 0..255 and floored at 0.2. A top of 100 with height 600 gives 100/255,
        // about 0.39. A top of 700 with height 600 gives 1 - 255/255 = 0, which is raised to 0.2.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // A missing view ends the whole pass, so items after it keep their previous alpha.
            if (itemView == null) {
                return;
            }
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            int bottom = location[1];
            int itemViewHeight = itemView.getHeight();
            float alpha = 0.5f;
            if (bottom <= itemViewHeight) {
                int tranY = bottom > 0 ? bottom : 0;
                tranY = tranY > 255 ? 255 : tranY;
                alpha = (float) tranY / 255.0f;
                alpha = alpha < 0.2f ? 0.2f : alpha;
            } else if (bottom > itemViewHeight) {
                int tranY = bottom > 0 ? bottom : 0;
                tranY = tranY > 255 ? 255 : tranY;
                alpha = 1.0f - (float) tranY / 255.0f;
                alpha = alpha < 0.2f ? 0.2f : alpha;
            }
            itemView.setAlpha(alpha);
        }
    }

    private void updateFooterState(boolean state) {
        // true reopens loading at the footer; false marks the list as having no more pages.
        if (state) {
            recyclerView.setNoMore(false);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        } else {
            recyclerView.setNoMore(true);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    private void setListeners() {
        // 错误状态点击监听
        statusView.setOnClickListener(this);
        // 返回按钮
        backButton.setOnClickListener(this);
        recyclerView.setLScrollStateListener(new LRecyclerView.ScrollStateListener() {
            @Override
            public void onStateChanged(int newState) {
                // Runs only when scrolling stops; targetPosition is one less than the first fully
                // visible item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //可视位置
                    int targetPosition=layoutManager.findFirstCompletelyVisibleItemPosition()-1;
                    // For a user scroll, when the target is the second-last item and is already
                    // playing, the target moves to the last item; with 10 items, target 8 equal to
                    // lastPlayPosition 8 becomes 9. Auto-scrolls skip this step.
                    if (adapter.getNewsList()!=null&&!canAutoScroll) {//不是自动滚动的时候
                        //可视位置为倒数第二条，并且播放位置也为倒数第二条的时候，可视位置 +1
                        if ((targetPosition==adapter.getNewsList().size()-2)&&(targetPosition==lastPlayPosition)){
                            targetPosition+=1;
                        }
                    }
                    //仅 WIFI 状态下或自动滚动时切换播放位置
                    if (lastPlayPosition != targetPosition) {
                        // Playback moves only on Wi-Fi or during an auto-scroll, and the old
                        // offset is saved first. The neighbour report is sent on any change, even
                        // when playback stays put.
                        if (CommonUtil.isWifiConnected(VideoRelatedNewsListActivity.this)||canAutoScroll) {
                            savePlaybackPosition();
                            adapter.setPlayingPosition(targetPosition);
                            adapter.notifyDataSetChanged();
                        }
                        reportNearbyArticles(targetPosition);
                    }
                    // Updated whether or not playback moved, so the next idle compares against
                    // this target.
                    lastPlayPosition = targetPosition;
                }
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
                try {
                    int height = recyclerView.getHeight();
                    if (height > 0) {
                        // Integer division gives the 1-based screen count: distanceY 2500 over
                        // height 1000 gives 3. This uses the parameters here, not the static
                        // fields with the same names.
                        viewScreen = distanceY / height + 1;
                    }
                } catch (Exception e) {

                }
                updateItemAlpha();
            }

            @Override
            public void onRefresh() {
                // Reloads page 1 in mode 1, which replaces the list.
                currentPage = 1;
                loadMode = 1;
                loadArticles();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onBottom() {
                // Advances the page and switches to append mode before loading; the reply handler
                // then compares currentPage with maxPage.
                currentPage++;
                loadMode = 0;
                loadArticles();
            }


        });
    }

    /**
     * 分享
     */
    public static void reportShare(ShareType type) {
        // Static, so it runs without an instance and reads whatever openTime and viewScreen the
        // last instance left.
        StatisticsReporter.reportShare(ShareEvents.getShareChannelName(type), openTime, viewScreen);
    }

    private void reportBackClick() {
        //目前点击返回功能放在onDestroy方法中
        StatisticsReporter.reportClick("click",
                "index_channel",
                "sub_list",
                "video_middle_list",
                "back",
                "", openTime, viewScreen);
    }

    /**
     * 上报页面退出
     */
    public static void reportPageExit() {
        StatisticsReporter.reportPageExit(openTime, viewScreen);
    }

    /**
     * Each id is added only when StringUtils.isNotEmpty accepts it, so either key may be missing
     * from the object sent.
     */
    public static void reportVideoEvent(String event, String lablelValue, String articleId, String videoId) {
        try {
            JSONObject object = new JSONObject();
            if (StringUtils.isNotEmpty(articleId)) {
                object.put("from_article_id", articleId);
            }
            if (StringUtils.isNotEmpty(videoId)) {
                object.put("from_video_id", videoId);
            }
            StatisticsReporter.reportVideoEvent(event, lablelValue, openTime, viewScreen, object);
        } catch (Exception e) {

        }

    }

    public static void reportPlayEvent(String articleId, String videoId) {
        try {
            JSONObject object = new JSONObject();
            if (StringUtils.isNotEmpty(articleId)) {
                object.put("from_article_id", articleId);
            }
            if (StringUtils.isNotEmpty(videoId)) {
                object.put("from_video_id", videoId);
            }
            StatisticsReporter.reportPlay(openTime, viewScreen, object);
        } catch (Exception e) {

        }
    }

    public static void reportVideoClick(String articleId, String videoId) {
        StatisticsReporter.reportVideoClick("sub_list", "video_middle_list", articleId, videoId, openTime, viewScreen);
    }

    private void initViews() {
        // The footer is attached before the wrapping LRecyclerViewAdapter is set, and
        // pull-to-refresh is turned off here.
        setContentView(R.layout.renew_news_video_related_newslist_view);
        statusView = findViewById(R.id.loadingView);
        backButton = findViewById(R.id.back);
        recyclerView = findViewById(R.id.mLRecyclerView);
        layoutManager=new ScrollSpeedLinearLayoutManger(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置尾部
        LoadingFooter footerView = new LoadingFooter(this);
        AdapterPositionHelper.addFooter(recyclerView, footerView);
        adapter = new VideoRelatedNewsListRecyleAdapter(this);
        headerAdapter = new LRecyclerViewAdapter(this, adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setPullRefreshEnabled(false);
    }


    @Override
    public void onClick(View v) {
        // Both back ids close the screen. Tapping the status view retries page 1, but loadMode
        // keeps its last value.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.loadingView:
                statusView.setStatus(DataStatusView.Status.LOADING);
                currentPage = 1;
                loadArticles();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the device id is resolved before the first URL is built, and the views
        // must exist before setListeners and the load callbacks use recyclerView, statusView and
        // the adapter.
        initIntentData();
        resolveDeviceId();
        initViews();
        loadArticles();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        Logger.logInfo("ht", "onDestroy!");
        super.onDestroy();
        // 当前不是默认位置时，通知重置视频状态
        if (adapter.getPlayingPosition() != 0) {
            // The event is posted to EventBus with the id "video_reset_state_type".
            ChannelData data = new ChannelData();
            data.setId("video_reset_state_type");
            EventBus.getDefault().post(data);
        }
        // Releases the player with an exit report that names currentArticleId as both ids.
        // reportBackClick then sends a back click on every destroy, whatever closed the screen.
        VideoPlayerFacade.releaseAndReport(buildExitPlayJson(currentArticleId, currentArticleId));
        EventBus.getDefault().unregister(this);//解除订阅
        reportBackClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ItemState itemState) {
        if (itemState != null) {
            int count = itemState.getCount();
            // canAutoScroll is taken from the event, so the scroll-idle handler treats the next
            // stop as automatic. The list scrolls to count + 1 only while this activity is
            // resumed.
            canAutoScroll = itemState.isSelected();
            if (isResumed) {
                recyclerView.smoothScrollToPosition(count + 1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks playback and saves the offset before pausing, so resumePlayback can restore it.
        // hasPlayed records whether the playing position was away from 0.
        VideoPlayerFacade.playbackBlocked = true;
        isResumed = false;
        savePlaybackPosition();
        VideoPlayerFacade.pauseAndReport(buildExitPlayJson(currentArticleId, currentArticleId));
        if (adapter.getPlayingPosition() == 0) {
            hasPlayed = false;
        } else {
            hasPlayed = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo("ht", "onResume!");
        // Unblocks playback and restores the playing item. The neighbour report is skipped until
        // the first page has sent its own, and openTime restarts so later reports count from this
        // resume.
        VideoPlayerFacade.playbackBlocked = false;
        isResumed = true;
        int playingPosition = adapter.getPlayingPosition();
        resumePlayback(playingPosition);
        if (!firstRecommend) {
            reportNearbyArticles(playingPosition);
        }
        openTime = System.currentTimeMillis();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStop() {
        Logger.logInfo("ht", "onstop!");
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChannelData channel) {
        if (channel != null) {
            final String id = channel.getId();
            if (StringUtils.isNotBlank(id)) {
                if (id.equals("video_zoom_type")) {
                    final int position = channel.getPosition();
                    String playState = channel.getName();
                    String activityTag = channel.getLabel();
                    // Only reacts to zoom events tagged with this activity's local class name and
                    // carrying a play state. An index past the list, or a state that is not a
                    // number, throws and is caught below.
                    if (StringUtils.isNotEmpty(activityTag) && activityTag.equals(this.getLocalClassName()) && StringUtils.isNotEmpty(playState)) {
                        try {
                            String remoteId = adapter.getNewsList().get(position).getAuthor();
                            currentArticleId = remoteId;
                            VideoRelatedNewsListActivity.reportVideoEvent("fullscreen_off", "", currentArticleId, currentArticleId);
                            String remoteState = playState;
                            // A state of 0 is reported as play_complete after the fullscreen_off
                            // event, and 100 ms later the list scrolls to position + 2.
                            if (Integer.valueOf(remoteState) == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerView.smoothScrollToPosition(position + 2);
                                    }
                                }, 100);
                                VideoRelatedNewsListActivity.reportVideoEvent("play_complete", "", currentArticleId, currentArticleId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
    }

}
