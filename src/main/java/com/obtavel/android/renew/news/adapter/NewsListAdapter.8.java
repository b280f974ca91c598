package com.obtavel.android.renew.news.adapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.news.NewsValueHolder;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.VideoRelatedNewsListActivity;
import com.obtavel.android.ui.update.UpdateUtil;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.VolleyError;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {

    private static final String TAG = "BaseNewsListRecyleAdapt";
    private RoadPackageBlockHolder roadBlockHolder;
    private String sourceTag;
    private boolean autoPlay;
    private final int typeNoImage;
    private final int typeDefault;
    private final int typeBigImage;
    private final int typeThreeImage;
    private final int typeRoadBlock;
    private final int typeLive;
    private final int typeVideo;
    private final int typeAdBigPicture;
    private final int typeHuati;
    private final int typeVideoAd;
    private final int typeTechnologyPackage;
    private final int typeWenda;
    private final int typePlayVideo;
    private final int typeDynamicMultiImage;
    private final int typeDynamicOneImage;
    private final int typeDynamicOneImageOther;
    private final int typeProduct;
    private final int typeYoudaoAd;
    private final int typeAd;
    private boolean firstLoad;
    private int playingPosition;
    private int pageIndex;
    private int pageSize;
    private boolean isLoading;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private Map<Integer, BaseNewsHolder> holderMap;
    private Context context;
    private String channelId;
    private MAppliction application;
    private ArrayList<NewsItem> newsList;

    public NewsListAdapter(Context context, ArrayList newsList, String channelId) {
        // These codes must match the literals in onCreateViewHolder. They are not contiguous: 7–9
        // have no holder, and typeYoudaoAd and typeAd both hold 1000, so both build an
        // AdViewHolder.
        typeNoImage = 10;
        typeDefault = 1;
        typeBigImage = 2;
        typeThreeImage = 3;
        typeRoadBlock = 4;
        typeLive = 5;
        typeVideo = 6;
        typeAdBigPicture = 11;
        typeHuati = 12;
        typeVideoAd = 13;
        typeTechnologyPackage = 14;
        typeWenda = 15;
        typePlayVideo = 16;
        typeDynamicMultiImage = 17;
        typeDynamicOneImage = 18;
        typeDynamicOneImageOther = 19;
        typeProduct = 35;
        typeYoudaoAd = 1000;
        typeAd = 1000;
        firstLoad = true;
        // resetPlayer sets this to -1.
        playingPosition = 0;
        // Paging starts at page 1 with 10 items per page.
        pageIndex = 1;
        pageSize = 10;
        isLoading = false;
        firstVisiblePosition = 0;
        lastVisiblePosition = 0;
        holderMap = new HashMap<>();
        this.context = context;
        this.newsList = newsList;
        this.channelId = channelId;
        application = MAppliction.getInstance();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Maps a view type to its holder and layout. 35 and 1000 are checked first, then 1–6, then
        // 10–19. Any other type gets a null holder, so every type returned for a row must be one
        // of these literals.
        if (viewType != 35) {
            if (viewType != 1000) {
                switch (viewType) {
                    case 1:
                        holder = new DefaultItemHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_default_item, parent, false));
                        break;
                    case 2:
                        holder = new BigImageHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_big_image_item, parent, false));
                        break;
                    case 3:
                        holder = new ThreeImageHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_3_image_item, parent, false));
                        break;
                    case 4:
                        holder = new RoadPackageBlockHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_toutiao_newslist_road_block_view, parent, false));
                        break;
                    case 5:
                        holder = new LiveHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_zhibo_item, parent, false));
                        break;
                    case 6:
                        holder = new VideoHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_video_newslist_video_item, parent, false));
                        break;
                    default:
                        switch (viewType) {
                            case 10:
                                holder = new BoldLineHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_no_image_item, parent, false));
                                break;
                            case 11:
                                holder = new AdBigPictureViewHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_newslist_ads_big_picture_item, parent, false));
                                break;
                            case 12:
                                holder = new HuatiHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_huati_newslist_big_image_item, parent, false));
                                break;
                            case 13:
                                holder = new VideoAdViewHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.item_toutiao_ad_gdt_layout, parent, false));
                                break;
                            case 14:
                                holder = new HeaderHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_toutiao_newslist_technology_package_view, parent, false));
                                break;
                            case 15:
                                holder = new UserAnswerHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_wenda_no_image_item, parent, false));
                                break;
                            case 16:
                                holder = new ArticleHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_play_video_item, parent, false));
                                break;
                            case 17:
                                holder = new DynamicMultiImageHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_dynamic_mult_image_item, parent, false));
                                break;
                            case 18:
                                holder = new DynamicOneImageHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_dynamic_one_image_item, parent, false));
                                break;
                            case 19:
                                holder = new DynamicOneImageHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_dynamic_one_image_item, parent, false));
                                break;
                            default:
                                holder = null;
                                break;
                        }
                        break;
                }
            } else {
                holder = new AdViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.youdao_native_ad_big_image_item, parent, false));
            }
        } else {
            holder = new ProductHolder(LayoutInflater.from(context)
                    .inflate(R.layout.renew_news_base_newslist_product_item, parent, false));
        }
        return holder;
    }

    /**
     * Does nothing when no network is available, and autoPlay keeps its old value. When
     * extraTwenty is set, content is loaded before binding; otherwise the video plays at once.
     */
    public void checkNetworkAndPlay(Context context, ArticleHolder holder, NewsItem newsItem, int position, int index) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            autoPlay = true;
            holder.playButton.setVisibility(View.GONE);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(newsItem.getExtraTwenty())) {
                loadContentThenBind(newsItem.getExtraTwenty(), holder, newsItem, position, index);
            } else {
                playVideo(holder, newsItem, position, index);
            }
        }
    }

    /**
     * The event name depends on replayView's visibility at the time of the call: "replay" if it is
     * visible, otherwise "video_playing". With an empty extraSeventeen the cover is hidden and the
     * player is shown, but nothing starts.
     */
    public void checkAndPlaySilentVideo(Context context, boolean silent, VideoHolder holder, NewsItem newsItem, int position, int index) {
        if (UpdateUtil.canAutoPlay(context)) {
            autoPlay = true;
            holder.coverView.setVisibility(View.GONE);
            holder.playerView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(newsItem.getExtraSeventeen())) {
                if (holder.replayView.getVisibility() == View.VISIBLE) {
                    VideoRelatedNewsListActivity.reportVideoEvent("replay", "", newsItem.getAuthor(), newsItem.getAuthor());
                } else {
                    VideoRelatedNewsListActivity.reportVideoEvent("video_playing", "", newsItem.getAuthor(), newsItem.getAuthor());
                }
                playSilentVideo(silent, holder, newsItem, position, index);
            }
        } else {
            // When auto-play is not allowed, the cover stays in front and the player view stays
            // hidden.
            autoPlay = false;
            holder.coverView.setVisibility(View.VISIBLE);
            holder.playerView.setVisibility(View.GONE);
        }
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws every row. A null argument
     * leaves newsList null.
     */
    public void setData(ArrayList<NewsItem> newsList) {
        if (this.newsList == null) {
            this.newsList = new ArrayList<>();
        }
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public interface StateCallback {
        void onResult(boolean state);
    }

    public interface ItemStateCallback {
        void onResult(boolean state, int value);
    }

    public interface ItemActionCallback {
        void onResult(boolean state, int value);
    }

    /**
     * Bound to one holder, item and position. playNews installs a new instance each time playback
     * restarts.
     */
    class VideoPlayCallback2 implements VideoSuperPlayer.VideoPlayCallback {

        NewsItem news;
        int position;
        ArticleHolder holder;

        public VideoPlayCallback2(ArticleHolder holder, NewsItem news, int position) {
            this.news = news;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onCloseClick() {
            resetPlayer();
        }

        @Override
        public void onSurfaceReleased() {
            // Only channels "210", "165" and "74" react to a released surface; other channels keep
            // the player state as it is. new Handler() binds to the calling thread's Looper, so
            // this must run on a thread that has one.
            if (channelId.equals("210") || channelId.equals("165") || channelId.equals("74")) {
                // The 100 ms delay moves the reset to a later main-loop pass instead of running it
                // inside the player's own callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetPlayer();
                        holder.videoPlayer.setVisibility(View.GONE);
                        holder.videoIconFinish.setVisibility(View.VISIBLE);
                        holder.videoIcon.setVisibility(View.VISIBLE);
                        holder.replayText.setVisibility(View.VISIBLE);
                        holder.playButton.setVisibility(View.GONE);
                        NewsListAdapter.this.notifyDataSetChanged();
                    }
                }, 100);
            }
        }

        @Override
        public void onPlayToggle(boolean playOrPause) {
            // false means paused. The current position is stored under the item's author key, and
            // resetPlayer later overwrites it with 0.
            if (!playOrPause) {
                int currentPosition = 0;
                if (holder.videoPlayer != null) {
                    currentPosition = holder.videoPlayer.getCurrentPosition();
                }
                StateCodeMap.stateCodes.put(news.getAuthor(), currentPosition);
            }
        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation screenOrientation) {
            // context must be an Activity, or these casts throw. Full screen starts only when the
            // activity is not already locked to landscape.
            if (((Activity) context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //切换竖屏播放进入横屏 如果不是横屏播放的情况下
                Intent intent = new Intent((Activity) context, FullVideoActivity.class);
                if (screenOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    intent.putExtra("isVerticalVideo", true);
                } else {
                    intent.putExtra("isVerticalVideo", false);
                }
                intent.putExtra("mNewsItem", news);
                int currentPosition = 0;
                if (holder.videoPlayer != null) {
                    currentPosition = holder.videoPlayer.getCurrentPosition();
                }
                intent.putExtra("playTime", currentPosition);
                intent.putExtra("listPlayPosition", position);
                // For example, a local class name "ui.MainActivity" with channelId "74" gives
                // "ui.MainActivityOther74".
                intent.putExtra("fromPageName", ((Activity) context).getLocalClassName() + "Other" + channelId);
                ((Activity) context).startActivity(intent);
            }
        }

        @Override
        public void onPlayerError(MediaPlayer mp, int what, int extra) {
            // Leaves the row in the same state as onPlayCompleted: cover, finish icon and replay
            // text shown, play button hidden. Unlike completion, it is deferred by 100 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    resetPlayer();
                    holder.videoPlayer.setVisibility(View.GONE);
                    holder.videoIconFinish.setVisibility(View.VISIBLE);
                    holder.videoIcon.setVisibility(View.VISIBLE);
                    holder.replayText.setVisibility(View.VISIBLE);
                    holder.playButton.setVisibility(View.GONE);
                    NewsListAdapter.this.notifyDataSetChanged();
                }
            }, 100);
        }

        @Override
        public void onPlayCompleted(int playPosition) {
            // Runs synchronously, unlike the delayed reset on error or surface release.
            resetPlayer();
            holder.videoPlayer.setVisibility(View.GONE);
            holder.videoIconFinish.setVisibility(View.VISIBLE);
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.replayText.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.GONE);
            notifyDataSetChanged();
        }

        @Override
        public void onDefinitionClick(Button view) {
            showDefinitionMenu(view, holder.videoPlayer);
        }

        @Override
        public void onRecommendClick(String url) {

        }

        @Override
        public void onLanguageClick(Button lang) {
        }

        /**
         * 显示清晰度选择面板
         */
        private void showDefinitionMenu(View view, final VideoSuperPlayer player) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.definition_popwindow_content_layout, null);
            LinearLayout definitionLayout = (LinearLayout) contentView.findViewById(R.id.definition_layout);
            final TextView highDefinition = (TextView) contentView.findViewById(R.id.definition_high);
            final TextView loweDefinition = (TextView) contentView.findViewById(R.id.definition_lower);
            // The popup takes the player's measured size and is focusable. A non-null background
            // lets outside touches and the back key dismiss it.
            final PopupWindow popupWindow = new PopupWindow(contentView, player.getMeasuredWidth(), player.getMeasuredHeight(), true);
            try {
                contentView.measure(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Shifts the popup left by the player width and up by its height minus 24 px. For a
            // 1080×608 player this gives offsets −1080 and −584.
            popupWindow.showAsDropDown(view, -player.getMeasuredWidth(), -(player.getMeasuredHeight() - 24));
            highDefinition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If extraTwenty is set, a new play url is resolved from it first. Otherwise
                    // the current extraSeventeen is replayed.
                    if (!TextUtils.isEmpty(news.getExtraTwenty())) {
                        String url = news.getExtraTwenty();
                        resolvePlayUrl(url, true);
                    } else {
                        playNews(news);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // The label is set right after the click, before any url load has finished.
                    player.setDefinitionText("高清");
                }
            });
            loweDefinition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(news.getExtraTwenty())) {
                        String url = news.getExtraTwenty();
                        resolvePlayUrl(url, false);
                    } else {
                        playNews(news);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    player.setDefinitionText("标清");
                }
            });
            definitionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        /**
         * Restarts from the player's current position, so switching definition keeps the playback
         * time. It installs a fresh callback bound to the same holder and position.
         */
        private void playNews(NewsItem news) {
            if (news == null) {
                return;
            }
            holder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
            int playTime = 0;
            if (holder.videoPlayer != null) {
                playTime = holder.videoPlayer.getCurrentPosition();
            }
            holder.videoPlayer.loadAndPlay(news.getAuthor(), news.getExtraSeventeen(), playTime);
            holder.videoPlayer.setVideoPlayCallback(new VideoPlayCallback2(holder, news, position));
            MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
        }

        private void resolvePlayUrl(String url, boolean isHigh) {
            // Both branches request the same url and run the same steps; isHigh only selects the
            // branch.
            if (isHigh) {
                l_2<String> loadObservable = NewsParser.loadVideoUrl(url);
                // If no observable comes back, nothing plays. The popup is still dismissed and the
                // label still changes.
                if (loadObservable != null) {
                    loadObservable.i6(new g_2<String>() {
                        @Override
                        public void accept(String str) throws Exception {
                            // An empty result plays nothing. An error replays whatever url
                            // extraSeventeen already holds.
                            if (!TextUtils.isEmpty(str)) {
                                if (StringUtils.isNotEmpty(str)) {
                                    news.setExtraSeventeen(str);
                                }
                                playNews(news);
                            }
                        }
                    }, new g_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            playNews(news);
                        }
                    });
                }
            } else {
                l_2<String> loadObservable = NewsParser.loadVideoUrl(url);
                if (loadObservable != null) {
                    loadObservable.i6(new g_2<String>() {
                        @Override
                        public void accept(String str) throws Exception {
                            if (!TextUtils.isEmpty(str)) {
                                if (StringUtils.isNotEmpty(str)) {
                                    news.setExtraSeventeen(str);
                                }
                                playNews(news);
                            }
                        }
                    }, new g_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            playNews(news);
                        }
                    });
                }
            }
        }

        /**
         * Clears the saved position to 0, so the next play of this item starts from the beginning.
         * playingPosition becomes -1, and the shared player is released through VideoPlayerFacade.
         */
        private void resetPlayer() {
            autoPlay = false;
            playingPosition = -1;
            holder.videoPlayer.pauseVideo();
            VideoPlayerFacade.release();
            StateCodeMap.stateCodes.put(news.getAuthor(), 0);
            holder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
            holder.playButton.setVisibility(View.VISIBLE);
            holder.videoPlayer.setVisibility(View.GONE);
        }

    }

    class AdViewHolder extends BaseViewHolder {
        private LinearLayout outerView;
        private TextView titleView;
        private ImageView mainImageView;
        private View lineView;

        public AdViewHolder(View itemView) {
            super(itemView);
            outerView = (LinearLayout) itemView.findViewById(R.id.native_outer_view);
            titleView = (TextView) itemView.findViewById(R.id.youdao_native_ad_title);
            mainImageView = (ImageView) itemView.findViewById(R.id.youdao_native_ad_native_main_image);
            lineView = itemView.findViewById(R.id.item_line);
        }

    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class VideoAdViewHolder extends BaseViewHolder {
        private ViewGroup rootLayout;
        private View videoAdTag;
        private View lineView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root);
            videoAdTag = itemView.findViewById(R.id.video_ad_tag);
            lineView = itemView.findViewById(R.id.line);
            // 不需要点击事件
            videoAdTag.setOnClickListener(null);
            rootLayout.setOnClickListener(null);

        }

        public void bindAd(NewsValueHolder nativeAd) {
            if (nativeAd != null && nativeAd.getValue() != null) {
                // Holders are recycled, so earlier children are removed before rebinding. Nothing
                // changes unless nativeAd and its value are both non-null.
                if (rootLayout.getChildCount() > 0) {
                    rootLayout.removeAllViews();
                }
                // Channel "9" shows the ad tag and hides the divider; other channels do the
                // reverse. With an empty channelId only the tag is hidden, and the divider keeps
                // whatever visibility it had before.
                if (!TextUtils.isEmpty(channelId)) {
                    if (channelId.equals("9")) {
                        lineView.setVisibility(View.GONE);
                        videoAdTag.setVisibility(View.VISIBLE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                        videoAdTag.setVisibility(View.GONE);
                    }
                } else {
                    videoAdTag.setVisibility(View.GONE);
                }
            }
        }
    }

    class AdBigPictureViewHolder extends BaseNewsHolder {

        protected ImageView imageView;
        protected LinearLayout videoSourceLayout;

        public AdBigPictureViewHolder(View itemView) {
            super(itemView);
            videoSourceLayout = (LinearLayout) itemView.findViewById(R.id.video_source);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }

    }

    class HuatiHolder extends BaseNewsHolder {
        private TextView attendNumText;
        protected ImageView image;
        private RelativeLayout imageContainer;

        public HuatiHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            imageContainer = (RelativeLayout) itemView.findViewById(R.id.image_relativelayout);
            attendNumText = (TextView) itemView.findViewById(R.id.huati_attend_num);
        }

    }

    class BoldLineHolder extends BaseNewsHolder {
        private RelativeLayout aboveBoldLine;
        private RelativeLayout belowBoldLine;

        public BoldLineHolder(View itemView) {
            super(itemView);
            aboveBoldLine = (RelativeLayout) itemView.findViewById(R.id.bold_line_above_is_bold_line);
            belowBoldLine = (RelativeLayout) itemView.findViewById(R.id.bold_line_below_is_bold_line);
        }

    }

    class ItemClickListener2 implements View.OnClickListener {

        int position;
        NewsItem news;
        ArticleHolder holder;


        public ItemClickListener2(ArticleHolder holder, int position) {
            this.position = position;
            this.holder = holder;
            // The item is captured once, at construction. If position is past the end of newsList,
            // or the list is null, news stays null for the whole life of this listener.
            if (newsList != null && position < newsList.size()) {
                news = newsList.get(position);
            }
        }

        @Override
        public void onClick(View view) {
            // Items whose getCommentCount() is 5 must pass a server check before playing. Every
            // other item goes straight to checkNetworkAndPlay.
            if (news.getCommentCount() == 5) {
                String url = news.getExtraSeventeen();
                if (StringUtils.isNotEmpty(url)) {
                    String[] flag = url.split("://");
                    if (flag != null && flag.length > 1) {
                        String signal = flag[1];
                        if (StringUtils.isNotEmpty(signal)) {
                            NetContent.getStringWithPv(String.format("http://lib.wap.portal.example/ipj/check_signal.php?signal=%s", signal), new com.obtavel.android.util.net.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (StringUtils.isNotEmpty(response)) {
                                        try {
                                            f.q.b.d_2 jsonObject = new f.q.b.d_2(response);
                                            boolean hasRes = jsonObject.k("res");
                                            if (hasRes) {
                                                int res = jsonObject.v("res");
                                                // Only res == 1 starts playback; any other value
                                                // shows the toast. A response without "res", a body
                                                // that fails to parse, or a request error ends
                                                // silently.
                                                if (res == 1) {
                                                    //在直播
                                                    checkNetworkAndPlay(context, holder, news, position, 0);
                                                } else {
                                                    //没有在直播
                                                    Toast.makeText(context, "当前没有正在进行的直播~", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }, new com.obtavel.android.util.net.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                        } else {
                            Toast.makeText(context, "当前没有正在进行的直播~", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(context, "当前没有正在进行的直播~", Toast.LENGTH_SHORT).show();
                }
            } else {
                checkNetworkAndPlay(context, holder, news, position, 0);
            }
        }
    }
}
