/*
 * Feeds a ViewPager with header pages built from a list of SummaryHeaderItem: type 1 gives a video
 * page, type 2 a live page, and any other type an image page. Pages are inflated fresh in
 * instantiateItem and removed in destroyItem. notifyDataSetChanged arms a countdown so
 * getItemPosition forces the pages on screen to be rebuilt. Video pages share adapter-level state:
 * the NewsItem, play button and replay text of the last built video page, and the player last
 * tapped, which resumeVideo and stopVideo act on from outside. Playback runs playVideo then
 * setupVideoPlayer, which installs callbacks that can hand the stream to FullVideoActivity, and
 * state changes go to the PriceStatusListener.
 */
package com.obtavel.android.checkprice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.SummaryHeaderItem;
import com.obtavel.android.checkprice.model.SummaryVideo;
import com.obtavel.android.checkprice.ui.LiveStatus;
import com.obtavel.android.checkprice.utils.LiveStatusUtils;
import com.obtavel.android.checkprice.view.TimeTextView;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.listener.LiveActionListener;
import com.obtavel.android.listener.PriceStatusListener;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.util.ToastUtils;

import java.util.List;

/**
 * 产品头布局摘要图适配器 支持视频功能
 */
public class ProductHeadPagerAdapter extends PagerAdapter {

    private Context context;
    private List<SummaryHeaderItem> items;
    /**
     * Number of upcoming getItemPosition calls that still answer POSITION_NONE.
     * notifyDataSetChanged sets it to the item count so each page currently attached is recreated
     * once.
     */
    private int refreshCount = 0;
    private String productId;
    private LiveActionListener itemListener;
    /**
     * Carries the video id, name and URL of the most recently built video page; each call to
     * createVideoItem replaces it, and setupVideoPlayer and the full-screen intents read it.
     */
    private NewsItem newsItem;
    /**
     * Set by playVideo and cleared by pauseVideo; stopVideo acts only while it is true, and
     * automatic full screen on rotation requires it.
     */
    private boolean videoPlaying;
    private PriceStatusListener videoStateListener;
    /**
     * Play button and replay text of the most recently built video page; the click handlers in
     * createVideoItem and stopVideo read these fields at click time, not at build time.
     */
    private ImageView playButton;
    private TextView replayText;
    /**
     * Player the user last started with play or replay; null until then, which makes resumeVideo
     * and stopVideo do nothing.
     */
    private VideoSuperPlayer currentPlayer;

    public ProductHeadPagerAdapter(Context context, String productId, LiveActionListener itemListener) {
        this.context = context;
        this.productId = productId;
        this.itemListener = itemListener;
    }

    /**
     * Created per playback in setupVideoPlayer, holding the player plus the cover and replay views
     * passed to it, and hides or hands off the player as playback ends, fails or goes full screen.
     */
    class VideoPlayerCallback implements VideoSuperPlayer.VideoPlayCallback {
        public VideoPlayerCallback(VideoSuperPlayer player, ImageView cover, TextView replayText) {
            this.player = player;
            this.cover = cover;
            this.replayText = replayText;
        }

        VideoSuperPlayer player;
        ImageView cover;
        TextView replayText;

        /**
         * 关闭播放
         */
        private void stopAndHide() {
            // Pauses the player, releases the shared VideoPlayerFacade, resets the controller to
            // the shrunk paused state and hides the player; used on both completion and close.
            player.pauseVideo();
            VideoPlayerFacade.release();
            player.setControllerState(
                    VideoMediaController.PageType.SHRINK,
                    VideoMediaController.PlayState.PAUSE);
            player.setVisibility(View.GONE);
        }

        @Override
        public void onPlayCompleted(int mEnterplayer_nomal) {
            // After completion the player and cover are hidden and only the replay text stays,
            // whose handler in createVideoItem restarts playback from position 0.
            stopAndHide();
            if (player != null) {
                player.setVisibility(View.GONE);
            }
            if (cover != null) {
                cover.setVisibility(View.GONE);
            }

            if (replayText != null) {
                replayText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCloseClick() {
            stopAndHide();
        }

        @Override
        public void onRecommendClick(String id) {

        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation orientation) {
            if (context != null && newsItem != null) {
                // Launches only when the activity is not already locked to landscape; it passes
                // the orientation as a vertical flag, the shared NewsItem, the current position (0
                // without a player) and the activity's class name.
                if (((Activity) context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    MobclickAgent.onEvent(context, "chanpinku_detail_vedio", "uanping");
                    Intent intent = new Intent((Activity) context,
                            FullVideoActivity.class);
                    if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                        intent.putExtra("isVerticalVideo", true);
                    } else {
                        intent.putExtra("isVerticalVideo", false);
                    }
                    intent.putExtra("mNewsItem", newsItem);
                    intent.putExtra("playTime", player != null ? player.getCurrentPosition() : 0);
                    intent.putExtra("fromPageName", ((Activity) context).getLocalClassName());
                    ((Activity) context).startActivity(intent);
                }
            }
        }

        @Override
        public void onPlayerError(MediaPlayer mp, int error, int extra) {
            // On a player error the player is hidden and the cover gets a fallback background
            // instead of the video frame.
            player.setVisibility(View.GONE);
            cover.setBackgroundResource(R.drawable.product_detail_share_alpha);
        }

        @Override
        public void onPlayToggle(boolean isPause) {
        }

        @Override
        public void onSurfaceReleased() {
        }

        @Override
        public void onLanguageClick(Button lanShow) {

        }

        @Override
        public void onDefinitionClick(Button mDefiPopTv) {

        }
    }

    /**
     * Image page: Glide shows a tenth-size thumbnail first and the placeholder while loading or on
     * error, and an exception thrown by the Glide call falls back to the placeholder too. A tap on
     * the image calls onLiveRefresh.
     */
    private View createPicItem(final int position) {
        SummaryHeaderItem pic = items.get(position);
        final View view = LayoutInflater.from(context).inflate(R.layout.product_detail_head_viewpage_item, null);
        ImageView imageview = view.findViewById(R.id.image_view);
        try {
            Glide.with(context).asBitmap().load(pic.getPic()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(imageview);
        } catch (Exception e) {
            imageview.setImageResource(R.drawable.pdplaceholder);
        }
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onLiveRefresh();
            }
        });
        return view;
    }

    private View createLiveItem(final int position) {
        // The cast relies on every type 2 item being a LiveInfo.
        final LiveInfo liveInfo = (LiveInfo) items.get(position);
        final View view = LayoutInflater.from(context).inflate(R.layout.product_detail_head_viewpage_live_item, null);

        final TextView liveTimeText = view.findViewById(R.id.live_time);
        TextView titleText = view.findViewById(R.id.live_title);

        titleText.setText(liveInfo.getTitle());
        LinearLayout comingLayout = view.findViewById(R.id.coming_soon_layout);
        TextView stateText = view.findViewById(R.id.live_info);
        TextView subscribeText = view.findViewById(R.id.live_subscribe);
        LinearLayout downTimeLayout = view.findViewById(R.id.live_down_time_layout);
        TimeTextView downTime = view.findViewById(R.id.live_down_time);
        LinearLayout paramLayout = view.findViewById(R.id.forecast_param_layout);


        // The subscribe text is shown only when the time status is 0 and hidden for every other
        // status.
        if (liveInfo.getTimeStatus() == 0) {
            subscribeText.setVisibility(View.VISIBLE);
        } else {
            subscribeText.setVisibility(View.GONE);
        }

        String liveStatus = liveInfo.getLiveStatus();
        RecyclerView recyclerView = view.findViewById(R.id.live_param);

        // Any live status other than "3", including empty, shows timing. Status 0 shows the
        // formatted start time and lets LiveStatusUtils bind the actions, 1 and 2 show the item's
        // time tip, and other values leave the time text as inflated.
        if (TextUtils.isEmpty(liveStatus) || !liveStatus.equals("3")) {
            int status = liveInfo.getTimeStatus();
            switch (status) {
                case 0:
                    liveTimeText.setText(LiveStatusUtils.formatLiveTime(liveInfo.getLiveStartTime()));
                    LiveStatusUtils.bindLiveActions(liveInfo.getLiveStartTime(), view, liveInfo, itemListener);
                    break;
                case 1:
                case 2:
                    liveTimeText.setText(liveInfo.getTimeTip());
                    break;
                default:
                    break;
            }
        } else {
            // Status "3" switches to playback mode: the coming-soon layout appears, countdown,
            // time, state and parameter views are hidden, and the subscribe text becomes a replay
            // label.
            comingLayout.setVisibility(View.VISIBLE);

            downTimeLayout.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.INVISIBLE);
            stateText.setVisibility(View.GONE);
            paramLayout.setVisibility(View.GONE);

            subscribeText.setText("直播回看");
            view.setBackgroundResource(R.drawable.product_liveing_back);
            subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onLiveSubscribe(LiveStatus.PLAYBACK, liveInfo);
                    }
                }
            });
            // A click on the whole page is wired only when the item has a live article ID; it
            // reports onLiveUnsubscribe with PLAYBACK.
            if (!TextUtils.isEmpty(liveInfo.getLiveArticleID())) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onLiveUnsubscribe(LiveStatus.PLAYBACK, liveInfo);
                        }
                    }
                });
            }
        }
        // In both branches the parameter list is laid out three per row with a LiveParamAdapter
        // over the item's parameter array.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        LiveParamAdapter paramAdapter = new LiveParamAdapter(liveInfo.getParamArr());
        recyclerView.setAdapter(paramAdapter);
        return view;
    }

    private View createVideoItem(final int position) {
        // The cast relies on every type 1 item being a SummaryVideo.
        final SummaryVideo summaryVideo = (SummaryVideo) items.get(position);
        newsItem = new NewsItem();

        // The NewsItem fields are filled crosswise: video id goes into author, video name into
        // newsId, and the video URL into extraSeventeen, which setupVideoPlayer plays.
        newsItem.setAuthor(summaryVideo.getVideoId());
        newsItem.setNewsId(summaryVideo.getVideoName());
        newsItem.setExtraSeventeen(summaryVideo.getVideoUrl());
        final View view = LayoutInflater.from(context).inflate(R.layout.product_detail_head_viewpage_video_item, null);
        ImageView imageview = view.findViewById(R.id.image_view);
        playButton = view.findViewById(R.id.btn_video_play);
        replayText = view.findViewById(R.id.replayTextView);
        final VideoSuperPlayer player = view.findViewById(R.id.mVideoView);
        try {
            Glide.with(context).asBitmap().load(summaryVideo.getPic()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(imageview);
        } catch (Exception e) {
            imageview.setImageResource(R.drawable.pdplaceholder);
        }
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String moreVideo = summaryVideo.isMoreVideo();
                // When isMoreVideo is "1", the tap opens the article detail page through
                // NewsNavigator with type "9" and reports onPriceFailed(true, null) instead of
                // playing inline.
                if (!TextUtils.isEmpty(moreVideo) && moreVideo.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("articleID", summaryVideo.getVideoId());
                    intent.putExtra("type", "9");
                    intent.putExtra("product_id", productId);
                    intent.putExtra("sourcePage", "产品综述页");
                    NewsNavigator.startNewsDetail(context, intent, "9");
                    if (videoStateListener != null) {
                        videoStateListener.onPriceFailed(true, null);
                    }
                } else {
                    // Otherwise the tapped player becomes current, a network toast is queued for
                    // its next layout, playback starts at 0 with isLive true (so loadAndPlay), and
                    // the URL is reported through onPriceFailed(false, url).
                    currentPlayer = player;
                    player.setVisibility(View.VISIBLE);
                    if (player != null) {
                        checkNetworkOnLayout(player);
                    }
                    playVideo(true, player, 0, playButton, replayText);
                    if (videoStateListener != null) {
                        videoStateListener.onPriceFailed(false, newsItem.getExtraSeventeen());
                    }
                }
            }
        });
        // Replay restarts the same player from position 0 like the play button, but does not
        // notify the listener.
        replayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //无wifi提示条
                currentPlayer = player;
                player.setVisibility(View.VISIBLE);
                if (player != null) {
                    checkNetworkOnLayout(player);
                }
                playVideo(true, player, 0, playButton, replayText);
            }
        });
        return view;
    }

    /**
     * 布局完成后获取准确的尺寸,据此设置非WiFi提示的位置
     *
     * @param parent
     */
    private void checkNetworkOnLayout(final View parent) {
        if (parent != null) {
            parent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on the first layout pass, so the network
                            // check runs once per play or replay tap.
                            parent.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            try {
                                // The toast appears only without WiFi and when
                                // ToastUtils.shouldShowNotWifiTip returns false; any exception is
                                // swallowed.
                                if (!(CommonUtil.isWifiConnected(context)) && !ToastUtils.shouldShowNotWifiTip(context)) {
                                    Toast toast = Toast.makeText(context, R.string.video_notification_message, Toast.LENGTH_SHORT);
                                    // Places the toast half the measured player height below the
                                    // top, e.g. a 400 px tall player gives a 200 px offset; a
                                    // height of 0 centers it instead.
                                    int y = parent.getHeight() / 2;
                                    if (y != 0) {
                                        toast.setGravity(Gravity.TOP, 0, y);
                                    } else {
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                    }
                                    toast.show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    private void setupVideoPlayer(boolean isLive, final VideoSuperPlayer player, int time, ImageView cover, TextView replayText) {
        // Without a NewsItem nothing is loaded and no callbacks are installed.
        if (null == newsItem) {
            return;
        }
        MobclickAgent.onEvent(context, "chanpinku_detail_vedio", "bofang");
        player.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
        // isLive false uses reloadAndPlay and true uses loadAndPlay; in both cases time is the
        // start position handed to the player.
        if (!isLive) {
            player.reloadAndPlay("",false,newsItem.getExtraSeventeen(),time);
        } else {
            player.loadAndPlay("", newsItem.getExtraSeventeen(), time);
        }
        player.setVideoPlayCallback(new VideoPlayerCallback(player, cover, replayText));

        player.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {
            @Override
            public void onRotateClockwise(int currentPosition, VideoSuperPlayer.ScreenOrientation orientation) {
                if (newsItem != null && context != null) {
                    // Rotation opens full screen only while videoPlaying is true and the current
                    // configuration is not landscape; the intent carries the same extras as the
                    // full-screen click except the page name.
                    if (videoPlaying && ((Activity) context).getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        MobclickAgent.onEvent(context, "zixun_video_fullscreen", "auto");
                        Intent intent = new Intent((Activity) context,
                                FullVideoActivity.class);
                        if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                            intent.putExtra("isVerticalVideo", true);
                        } else {
                            intent.putExtra("isVerticalVideo", false);
                        }
                        intent.putExtra("mNewsItem", newsItem);
                        intent.putExtra("playTime", player != null ? player.getCurrentPosition() : 0);
                        ((Activity) context).startActivity(intent);
                    }
                }
            }

            @Override
            public void onRotateCounterClockwise(int currentPosition, VideoSuperPlayer.ScreenOrientation orientation) {

            }
        });
    }


    private void playVideo(boolean isLive, VideoSuperPlayer player, int time, ImageView cover, TextView replayText) {
        // Marks playback before setup so rotation callbacks and stopVideo see the player as
        // playing, then reports onPriceLoaded(true, url).
        videoPlaying = true;
        player.setVisibility(View.VISIBLE);

        setupVideoPlayer(isLive, player, time, cover, replayText);
        if (videoStateListener != null) {
            videoStateListener.onPriceLoaded(true, newsItem.getExtraSeventeen());
        }
    }

    private void pauseVideo(final VideoSuperPlayer player) {
        videoPlaying = false;
        VideoPlayerFacade.pause();
        // The Handler is bound to the calling thread's looper, and the player is hidden 1000 ms
        // after the pause while the controller is reset and the listener gets onPriceLoaded(false,
        // null) right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                player.setVisibility(View.GONE);
            }
        }, 1000);

        player.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
        if (videoStateListener != null) {
            videoStateListener.onPriceLoaded(false, null);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 items, notifyDataSetChanged sets the count to 3, so the next three calls
        // return POSITION_NONE and later calls fall back to the default answer.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Without a context no page is built and the container itself is returned as the page key.
        if (context == null) {
            return container;
        }

        View view = null;
        if (items.get(position).getType() == 1) {
            view = createVideoItem(position);
        } else if (items.get(position).getType() == 2) {
            view = createLiveItem(position);
        } else {
            view = createPicItem(position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The countdown is set before calling super so the pager's pass over existing pages
        // already sees it.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    public void setItemsWithListener(List<SummaryHeaderItem> items, PriceStatusListener videoStateListener) {
        // Replaces the list and rebuilds the pages, then stores the listener that later play and
        // pause events report to.
        this.items = items;
        notifyDataSetChanged();
        this.videoStateListener = videoStateListener;
    }

    /**
     * 恢复播放视频
     */
    public void resumeVideo(boolean isLive, int time) {
        // Restarts the last tapped player at the given time; isLive chooses loadAndPlay or
        // reloadAndPlay, and the play button and replay text of the last built video page are
        // passed to the callback.
        if (currentPlayer != null) {
            playVideo(isLive, currentPlayer, time, playButton, replayText);
        }
    }

    /**
     * 暂停播放视频
     */
    public void stopVideo() {
        // Acts only while a video is playing; after pausing it restores the play icon, shows the
        // play button and hides the replay text.
        if (currentPlayer != null && videoPlaying) {
            pauseVideo(currentPlayer);
            if (playButton != null) {
                playButton.setBackgroundResource(R.drawable.product_detail_video_play);
                playButton.setVisibility(View.VISIBLE);
                replayText.setVisibility(View.GONE);
            }

        }
    }


    public void setItems(List<SummaryHeaderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updatePic(String pic) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                SummaryHeaderItem item = items.get(i);
                // Only image (type 0) and video (type 1) items get the new picture, and live items
                // are left as they are. The items are changed in place in the caller's list before
                // all pages are rebuilt.
                if (item != null && (item.getType() == 0 || item.getType() == 1)) {
                    item.setPic(pic);
                }
            }
            notifyDataSetChanged();
        }
    }

}
