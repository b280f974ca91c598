/*
 * Turns a list of NewsItem rows into many kinds of news cards in a RecyclerView. getItemViewType
 * maps each item's status to an int view type; when the status is -1 it uses getCommentCount(),
 * the image count and the item's class instead. onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder runs the shared binding (refresh marker, media header, title, tag, comment
 * count, date) before handing the row to one bind method per type. Instance state shared by these
 * methods includes newsList, channelId (which changes layout in many branches), the read markers
 * loaded from the "news_spf_name" preferences, and playingPosition and autoPlay for inline video.
 * Listeners and the isLoadingEnabled flag are static, so every adapter instance shares them.
 * Road-block and technology-package rows each host a nested horizontal LRecyclerView, which is
 * rebuilt on every bind and filled from a cache and then from the network.
 */
package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.EllipsizeTextHelper;
import com.obtavel.android.util.WebViewUtils;
import android.app.Activity;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.ViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONObject;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.obtavel.android.db.cache.VideoNewsCache;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.AddSubscribeSucessDialog;
import com.obtavel.android.renew.news.ui.SynSubscribeDialog;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.util.nettools.CacheFileUtil;
import com.obtavel.android.util.nettools.CachedContent;
import org.greenrobot.greendao.DaoException;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.renew.news.ui.AddSubscribeActivity;
import com.obtavel.android.renew.news.ui.MyFollowMediaListActivity;
import com.obtavel.android.renew.news.ui.VideoRelatedNewsListActivity;
import com.obtavel.android.renew.news.ui.view.fitpopupwindow.NoInterestPopup;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.db.cache.SubscribeCache;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.network.sign.RequestSigner;
import app.json.JsonObject;
import java.io.IOException;
import org.json.JSONException;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import com.obtavel.android.news.NewsValueHolder;
import com.obtavel.android.follow.api.FollowApi;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import com.obtavel.android.ad.youdao.YouDaoAdModel;
import com.obtavel.android.manager.AppInitializer;
import com.obtavel.android.util.UrlReporter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.PopupWindow;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.util.NetworkUtil;
import android.widget.GridView;

/**
 * 新闻列表 RecyclerView 适配器
 * 
 * 支持多种卡片样式展示
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {
    private static final String TAG = "BaseNewsListRecyleAdapt";
    
    /**
     * Common base for every holder this adapter creates. The two ad holders extend it directly,
     * while all news rows go through BaseNewsHolder, so onBindViewHolder tests the holder's class
     * before casting to either.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public static boolean globalFlag;
    /**
     * Static, so the listener registered last through setTopRefreshListener is shared by every
     * adapter instance. bindRefreshHeader calls it with the row position when the time-tips bar is
     * tapped on channel "0".
     */
    public static ItemActionCallback itemActionCallback;
    /**
     * Static listener set by setVideoRefreshListener and called from the time-tips bar on channel
     * "9". Like the other static listeners, it stays registered until another call replaces it.
     */
    public static ItemStateCallback itemStateCallback;
    public static ItemRemovedListener itemRemovedListener;
    
    private MAppliction application;
    private Context context;
    /**
     * Channel id compared by string value throughout binding. Branches for values such as "0",
     * "9", "10" and "15" change layout and behaviour. It must be non-null whenever rows are bound,
     * because equals is called on it directly.
     */
    private String channelId;
    /**
     * Backing list for all rows. Bind methods and click listeners index it by adapter position, so
     * every change to it must be followed by a notify call, as appendNews, setNewsList, setData
     * and removeItem do.
     */
    private ArrayList<NewsItem> newsList;
    /**
     * Media entries for the technology-package row. The list is recreated on each bind of that
     * row, then filled from SubscribeCache or by loadScienceList.
     */
    private ArrayList<SubscribeItem> bannerList;
    /**
     * Last RoadBlockHolder bound. bindMediaPackage, loadPackageList and onSubscribeClick all write
     * into it, including from network callbacks that arrive after binding. Those callbacks
     * therefore update whichever road-block row was bound most recently.
     */
    private RoadBlockHolder headerHolder;
    private TechnologyNumHolder footertHolder;
    /**
     * Page of the nested road-block list. A road-block bind and onRefresh reset it to 1, onBottom
     * increments it, and loadPackageList clears the old rows only when it is 1.
     */
    private int pageIndex = 1;
    /**
     * Position of the road-block row whose pack type is "2". bindMediaPackage stores it through
     * setPageIndex2, and it is read back through getPageIndex2.
     */
    private int pageIndex2;
    
    /**
     * Rows of the nested road-block list. A new list is created on every bind of that row, and
     * emptyView must be notified after it changes.
     */
    private ArrayList<NewsItem> filteredItems;
    /**
     * LRecyclerViewAdapter set on the nested road-block list around ToutiaoNewsAdapter. The cache
     * read and loadPackageList refresh the nested list through it.
     */
    private LRecyclerViewAdapter emptyView;
    
    /**
     * LRecyclerViewAdapter set on the technology-package list. It must be notified after the inner
     * adapter receives a new media list.
     */
    private LRecyclerViewAdapter loadingView;
    private int loadMoreThreshold = 10;
    private boolean hasFooter = false;
    
    /**
     * When true, bindMediaItem hides the subscribe state control and logs header clicks under the
     * "already" analytics label. Set through setHasMore.
     */
    private boolean hasMore = true;
    /**
     * Guards the media header against double taps: a click clears it, and a Handler sets it again
     * 1000 ms later.
     */
    private boolean headerClickEnabled = true;
    
    /**
     * Toggled on each bindRatingItem call. A type-35 bind while it is false sets it and shows the
     * divider; the next rating bind clears it and hides the divider. The result therefore follows
     * bind order, not list position.
     */
    private boolean isRefreshing;
    /**
     * URL of the last package request. loadPackageList uses it as the cache key when page 1
     * returns rows.
     */
    private String channelTag;
    /**
     * Position of the last-read marker. bindRefreshHeader reloads it from SharedPreferences on
     * every bind on channels "0" and "9", and removeItem shifts and saves it. The divider helpers
     * treat 0 as no marker.
     */
    private int lastItemIndex = 0;
    
    /**
     * Row whose inline player is shown. The second constructor starts it at 0, and the play
     * callbacks' reset methods set -1 so that no row matches. bindVideoItem compares it with each
     * position.
     */
    private int playingPosition = 0;
    /**
     * Set when playback starts and cleared by the reset methods and by checkAndPlaySilentVideo off
     * Wi-Fi. While it is true, binding a video row puts that row's controller into the playing
     * state.
     */
    private boolean autoPlay = false;
    /**
     * Item being bound, assigned at the start of onBindViewHolder before any type binder runs.
     * bindVideoHolder reads its sort order from here, so that binder must be called from inside
     * onBindViewHolder.
     */
    private NewsItem commentInfo;

    /**
     * Position-to-holder map filled by bindVideoItem and bindVideoHolder. getHolderCache hands out
     * this same map. Entries are overwritten, never removed, as holders are recycled.
     */
    private Map<Integer, BaseNewsHolder> holderCache = new HashMap<>();

    /**
     * Second read marker, loaded from the "seven_day_read_position" preference in
     * bindRefreshHeader. removeItem shifts and saves it the same way as lastItemIndex.
     */
    private int rightMargin = 0;

    private final int typeTen = 10;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final int typeFour = 4;
    private final int typeFive = 5;
    private final int typeSix = 6;
    private final int typeEleven = 11;
    private final int typeTwelve = 12;
    private final int typeThirteen = 13;
    private final int typeFourteen = 14;
    private final int typeFifteen = 15;
    private final int typeSixteen = 16;
    private final int typeSeventeen = 17;
    private final int typeEighteen = 18;
    private final int typeNineteen = 19;
    private final int typeThirtyFive = 35;
    private final int delayMillis = 1000;
    private final int intervalMillis = 1000;

    /**
     * Binds view type 2 into a SinglePicHolder; the cast fails for any other holder. The item's
     * getCommentCount() selects a sub-layout: 9 adds video overlays, 5 a live bar, and 29, 30 and
     * 31 different footer rows, while any other value takes the default card. It then resolves one
     * cover URL and loads it at a size derived from the screen width.
     */
    private void bindNewsItem(BaseNewsHolder viewHolder, int position) {
        SinglePicHolder holder = (SinglePicHolder) viewHolder;
        // Screen width comes from the application's display metrics, so every image size below
        // scales with the device. w_screen and dm.widthPixels hold the same value.
        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        NewsItem info = (NewsItem) newsList.get(position);
        int imageWidth = 0;
        int imageHeight = 0;
        int viewType;
        viewType = info.getCommentCount();//获取新闻类型
        //video 类型处理
        if (viewType == 9) {
            // Video sub-type: the play button, duration and play count become visible.
            // getCommentUrl() carries the duration text for this card.
            holder.playButton.setVisibility(View.VISIBLE);
            holder.videoTime.setVisibility(View.VISIBLE);
            holder.commentNum.setVisibility(View.VISIBLE);
            holder.videoTime.setText((CharSequence) info.getCommentUrl());
            int viewCount = info.getViewCount();
            String strViewCount = "";
            // Counts of 10000 and above are shown in units of 万 with one decimal, so 12345 gives
            // "1.2万次播放", while 9999 stays "9999次播放".
            if (viewCount >= 10000) {
                strViewCount = String.format("%.1f", ((Float.valueOf(viewCount).floatValue() / 10000.0f)));
                strViewCount += "万次播放";
            } else {
                strViewCount = info.getViewCount()+"次播放";
            }
            holder.commentNum.setText(strViewCount);
        } else {
            // Only the video overlays are hidden here. commentNum keeps whatever visibility it had
            // unless a later branch sets it.
            holder.playButton.setVisibility(View.GONE);
            holder.videoTime.setVisibility(View.GONE);
        }
        // getCommentCount() 5 is the live sub-type. The attendee text and the state icon are
        // always filled for it.
        if (viewType == 5) {//直播
            // On channel "15" the live card keeps its inflated layout and only the attendee count
            // and state icon below are filled. imageWidth and imageHeight then stay 0.
            if (!channelId.equals("15")) {
                holder.zhiboState.setVisibility(View.VISIBLE);
                holder.hasDiscountLayout.setVisibility(View.GONE);
                holder.userInfoLayout.setVisibility(View.GONE);
                holder.extraUserInfoLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                        .getLayoutParams();
                imageLayoutParams.width = w_screen;
                // Image box height is a fixed fraction of screen width: 1080 px gives about 330
                // px. The Glide load size uses screen width minus 30dp, which is narrower than the
                // box.
                imageLayoutParams.height = (int) (w_screen * 0.30555555f);
                imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
                imageHeight = (int) (dm.widthPixels * 0.30555555f);
                holder.imageLayout.setLayoutParams(imageLayoutParams);
                LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
                titleParam.setMargins(0, 30, 0, 20);
                holder.title.setLayoutParams(titleParam);
            }
            // getCategory() carries the attendee count text. An empty value shows the fixed
            // default of 100 participants.
            if (!TextUtils.isEmpty(info.getCategory())) {
                holder.zhiboAttendNum.setText(info.getCategory() + "人参与");
            } else {
                holder.zhiboAttendNum.setText("100人参与");
            }
            // getContent() holds a state code from "0" to "3" that picks the live-state icon. Any
            // other value leaves the previous background, and a null value throws because equals
            // is called on it.
            if (info.getContent().equals("0")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_liveing_icon);
            } else if (info.getContent().equals("1")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_live_done_icon);
            } else if (info.getContent().equals("2")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_live_advance_icon);
            } else if (info.getContent().equals("3")) {
                holder.zhiboStateIcon.setBackgroundResource(R.drawable.zhibo_state_live_coming_icon);
            }
            holder.userInfoLayout.setVisibility(View.GONE);
        } else if (viewType == 29) {
            // Sub-type 29 uses a taller box, about 558 px for a 1080 px screen. Its footer shows a
            // score from ExtraTwelve, likes from ExtraFourteen, a user name from ExtraNine and an
            // avatar from ExtraEleven.
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) (w_screen * 0.51666665f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) (dm.widthPixels * 0.51666665f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 14, 0, 18);
            holder.title.setLayoutParams(titleParam);
            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.extraUserInfoLayout.setVisibility(View.VISIBLE);
            holder.extraReferencePriceLayout.setVisibility(View.GONE);
            holder.extraWendaAnswerLayout.setVisibility(View.GONE);
            String extraTwelve = info.getExtraTwelve();
            //点赞
            String extraFourteen = info.getExtraFourteen();
            String extraNine = info.getExtraNine();
            String extraEleven = info.getExtraEleven();
            if (StringUtils.isNotEmpty(extraTwelve)) {
                holder.extraHaoshuoScore.setText(extraTwelve);
                holder.extraHaoshuoScoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.extraHaoshuoScoreLayout.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(extraFourteen)) {
                holder.commentNum.setText(extraFourteen + "赞");
                holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                // A like count of exactly "0" hides the label instead of showing "0赞"; an empty
                // count hides it too.
                if (extraFourteen.equals("0")) {
                    holder.commentNum.setVisibility(View.GONE);
                } else {
                    holder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText("" + extraFourteen);
            }
            if (StringUtils.isNotEmpty(extraNine)) {
                holder.extraUserName.setVisibility(View.VISIBLE);
                holder.extraUserName.setText(extraNine);
            } else {
                holder.extraUserName.setVisibility(View.GONE);
                holder.extraUserName.setText("");
            }
            // The avatar is circle-cropped. Without an avatar URL the name is hidden as well, even
            // if it was made visible just above.
            if (StringUtils.isNotEmpty(extraEleven)) {
                holder.extraUserLogo.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap().load(extraEleven)
                        .transform(new CircleCropTransform())
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .dontAnimate()
                        .into(holder.extraUserLogo);
            } else {
                holder.extraUserLogo.setVisibility(View.GONE);
                holder.extraUserName.setVisibility(View.GONE);
            }
        } else if (viewType == 30) {
            // Sub-type 30 shares the 29 box and footer, but shows a reference price from
            // ExtraThirty instead of the score.
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) (w_screen * 0.51666665f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) (dm.widthPixels * 0.51666665f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 14, 0, 18);
            holder.title.setLayoutParams(titleParam);
            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.extraUserInfoLayout.setVisibility(View.VISIBLE);
            holder.extraHaoshuoScoreLayout.setVisibility(View.GONE);
            holder.extraWendaAnswerLayout.setVisibility(View.GONE);
            String extraThirty = info.getExtraThirty();
            //点赞
            String extraFourteen = info.getExtraFourteen();
            String extraNine = info.getExtraNine();
            String extraEleven = info.getExtraEleven();
            if (StringUtils.isNotEmpty(extraThirty)) {
                holder.extraReferencePrice.setText(extraThirty);
                holder.extraReferencePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.extraReferencePriceLayout.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(extraNine)) {
                holder.extraUserName.setVisibility(View.VISIBLE);
                holder.extraUserName.setText(extraNine);
            } else {
                holder.extraUserName.setVisibility(View.GONE);
                holder.extraUserName.setText("");
            }
            if (StringUtils.isNotEmpty(extraFourteen)) {
                if (extraFourteen.equals("0")) {
                    holder.commentNum.setVisibility(View.GONE);
                    holder.commentNum.setText("");
                } else {
                    holder.commentNum.setText(extraFourteen + "赞");
                    holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                    holder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText("" + extraFourteen);
            }
            if (StringUtils.isNotEmpty(extraEleven)) {
                holder.extraUserLogo.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap().load(extraEleven)
                        .transform(new CircleCropTransform())
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .dontAnimate()
                        .into(holder.extraUserLogo);
            } else {
                holder.extraUserLogo.setVisibility(View.GONE);
                holder.extraUserName.setVisibility(View.GONE);
            }
        } else if (viewType == 31) {
            // Sub-type 31 uses the plain user row. A discount hint appears when ExtraTwentyFour is
            // non-empty, the name is prefixed with "导师:", and the avatar view stays hidden in both
            // cases.
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) (w_screen * 0.51666665f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) (dm.widthPixels * 0.51666665f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 14, 0, 23);
            holder.title.setLayoutParams(titleParam);

            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.VISIBLE);
            holder.userInfoLayout.setVisibility(View.VISIBLE);
            holder.extraUserInfoLayout.setVisibility(View.GONE);
            //点赞
            String extraFourteen = info.getExtraFourteen();
            String extraNine = info.getExtraNine();
            info.getExtraEleven();
            if (StringUtils.isNotEmpty(info.getExtraTwentyFour())) {
                holder.hasDiscountLayout.setVisibility(View.VISIBLE);
            } else {
                holder.hasDiscountLayout.setVisibility(View.GONE);
            }
            holder.userInfoLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(extraNine)) {
                holder.userName.setVisibility(View.VISIBLE);
                holder.userLogo.setVisibility(View.GONE);
                holder.userName.setText("导师:" + extraNine);
            } else {
                holder.userName.setVisibility(View.GONE);
                holder.userLogo.setVisibility(View.GONE);
                holder.userName.setText("");
            }
            if (StringUtils.isNotEmpty(extraFourteen)) {
                if (extraFourteen.equals("0")) {
                    holder.commentNum.setVisibility(View.GONE);
                    holder.commentNum.setText("");
                } else {
                    holder.commentNum.setText(extraFourteen + "赞");
                    holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                    holder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentNum.setVisibility(View.GONE);
                holder.commentNum.setText("" + extraFourteen);
            }
        } else {
            // Default card: clears every optional bar and both bold lines and sizes the box at 372
            // px per 720 px of width, so 1080 px gives 558 px.
            holder.zhiboState.setVisibility(View.GONE);
            holder.hasDiscountLayout.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.extraUserInfoLayout.setVisibility(View.GONE);
            holder.itemLine.setVisibility(View.VISIBLE);
            holder.boldLineBelow.setVisibility(View.GONE);
            holder.boldLineAbove.setVisibility(View.GONE);
            holder.zhiboState.setVisibility(View.GONE);
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout
                    .getLayoutParams();
            imageLayoutParams.width = w_screen;
            imageLayoutParams.height = (int) ((w_screen / 720f) * 372f);
            imageWidth = w_screen - DensityUtils.dpToPx(30.0f);
            imageHeight = (int) ((dm.widthPixels / 720f) * 372f);
            holder.imageLayout.setLayoutParams(imageLayoutParams);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            titleParam.setMargins(0, 12, 0, 16);
            holder.title.setLayoutParams(titleParam);
        }
        // Cover URL fallback: getCoverUrl() first, then the first image's alt URL from
        // loadDetailItems, then getTime(), which carries the list image URL in this adapter. For
        // example, an empty cover and an image list whose first alt is "a.jpg" loads "a.jpg".
        String headUrl = info.getCoverUrl();
        if (TextUtils.isEmpty(headUrl)) {
            List<NewsImg> list = loadDetailItems(info);
            if (list != null && list.size() > 0) {
                headUrl = list.get(0).getImgAlt();
            }
        }
        if (TextUtils.isEmpty(headUrl)) {
            headUrl = info.getTime();
        }
        if (StringUtils.isNotBlank(headUrl)) {
            holder.image.setVisibility(View.VISIBLE);
            //根据图片尺寸确定加载的策略
            if (imageWidth > 0 && imageHeight > 0) {
                // Both sizes are positive after every branch above except the channel "15" live
                // case, where they stay 0 and Glide sizes the request from the view. When
                // PhotoShowSettings disables images, a fixed drawable is shown and no request is
                // made; the same check guards every image load in this adapter.
                if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    holder.image.setImageResource(R.drawable.no_wifi_img);
                } else {
                    Glide.with(context)
                            .asBitmap().load(headUrl)
                            .placeholder(R.drawable.pdplaceholder)// 占位图
                            .error(R.drawable.pdplaceholder) //错误的占位图
                            .thumbnail(0.5f)
                            .override(imageWidth, imageHeight)
                            .dontAnimate()//去掉显示动画
                            .into(holder.image);
                }
            } else {
                if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    holder.image.setImageResource(R.drawable.no_wifi_img);
                } else {
                    Glide.with(context)
                            .asBitmap().load(headUrl)
                            .placeholder(R.drawable.pdplaceholder)// 占位图
                            .error(R.drawable.pdplaceholder) //错误的占位图
                            .thumbnail(0.5f)
                            .dontAnimate()//去掉显示动画
                            .into(holder.image);
                }
            }
        } else {
            // With no URL at all, the placeholder is set directly so a recycled row does not keep
            // an older picture.
            holder.image.setImageResource(R.drawable.pdplaceholder);
        }
    }

    /**
     * 跟帖评论的样式
     *
     * @param viewHolder
     * @param position
     */
    private void bindCommentHolder(BaseNewsHolder viewHolder, int position) {
        // Binds view type 1 into a HotCommentVideoHolder. The picture comes only from getTime(),
        // video duration and play count appear for sub-type 9, an optional hot-comment bar opens
        // the article detail, and the date is hidden when the footer row has no room for it.
        HotCommentVideoHolder holder = (HotCommentVideoHolder) viewHolder;
        final NewsItem info = (NewsItem) newsList.get(position);
        String headUrl = info.getTime();
        if (StringUtils.isNotBlank(headUrl)) {
            holder.image.setVisibility(View.VISIBLE);
            if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                holder.image.setImageResource(R.drawable.no_wifi_img);
            } else {
                Glide.with(context)
                        .asBitmap().load(headUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)// 占位图
                        .error(R.drawable.pdplaceholder) //错误的占位图
                        .dontAnimate()//去掉显示动画
                        .into(holder.image);
            }
            // For sub-type 9, the play count replaces the text only on channel "9". Elsewhere
            // commentNum keeps the comment count set in onBindViewHolder.
            if(info.getCommentCount()==9){//视频的播放次数
                if (channelId.equals("9")) {
                    holder.commentNum.setVisibility(View.VISIBLE);
                    int viewCount = info.getViewCount();
                    String strViewCount = "";
                    if (viewCount >= 10000) {
                        strViewCount = String.format("%.1f", ((Float.valueOf(viewCount).floatValue() / 10000.0f)));
                        strViewCount += "万次播放";
                    } else {
                        strViewCount = info.getViewCount()+"次播放";
                    }
                    holder.commentNum.setText(strViewCount);
                    holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                }
                if (StringUtils.isNotEmpty(info.getCommentUrl())) {
                    holder.videoTime.setVisibility(View.VISIBLE);
                    holder.videoTime.setText((CharSequence) info.getCommentUrl());
                } else {
                    holder.videoTime.setVisibility(View.GONE);
                }
            }else{
                // Non-video rows hide the duration so a recycled holder does not show an old one.
                holder.videoTime.setVisibility(View.GONE);
            }
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.drawable.pdplaceholder);
        }
        String strComment = info.getExtraSixteen();
        if (StringUtils.isNotEmpty(strComment)) {
            // This analytics event fires on every bind of a row with a hot comment, so scrolling
            // the same row back into view logs it again.
            MobclickAgent.onEvent(context, "zixun_phone_comment");
            holder.hotCommentLayout.setVisibility(View.VISIBLE);
            holder.hotCommentContent.setText("" + strComment);
            String urlUserLogo = info.getExtraEleven();
            if (StringUtils.isNotEmpty(urlUserLogo)) {
                Glide.with(context)
                        .asBitmap().load(urlUserLogo)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)// 占位图
                        .error(R.drawable.pdplaceholder) //错误的占位图
                        .dontAnimate()//去掉显示动画
                        .into(holder.hotCommentUserLogo);
            }
            // The comment text may take 520/720 of the screen width, so 1080 px allows 780 px. A
            // width of 0 or less leaves the maximum unchanged.
            int screenWidth = getScreenWidth();
            if (screenWidth > 0) {
                int textContentWidth = screenWidth * 520 / 720;
                holder.hotCommentContent.setMaxWidth(textContentWidth);
            }
            // The listener captures this bind's item. Rebinding replaces it, so a reused holder
            // always opens the item it currently shows.
            holder.hotCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The "articleID" extra carries getAuthor() and "articleTitle" carries
                    // getNewsId(). recordReadItem receives the same values, so both must
                    // change together.
                    String curColumnId = info.getAuthor();
                    intent.putExtra("articleID", curColumnId);// 获取articleID
                    intent.putExtra("articleTitle", info.getNewsId());
                    intent.putExtra("fromHotComment", true);
                    intent.putExtra("type", "" + info.getCommentCount());// 文章类型
                    NewsNavigator.startNewsDetail(context, intent, ""+info.getCommentCount());
                    MobclickAgent.onEvent(context, "zixun_phone_comment_click");
                    ApiUrls.recordReadItem(info.getAuthor(),
                            info.getNewsId(), info.getColumnId(),
                            info.getTime(), info.getEditor(), context, info.getKeywords());

                }
            });
        } else {
            holder.hotCommentLayout.setVisibility(View.GONE);
        }
        // 宽度不足以放下日期时隐藏日期
        int width = DensityUtils.dpToPx(200.0f);
        int[] widthType = ViewUtils.measure(holder.type);
        int typeWidth = widthType[0];
        int[] widthSource = ViewUtils.measure(holder.mediaSource);
        int mediaWidth = widthSource[0];
        int widthCommentNum = ViewUtils.measure(holder.commentNum)[0];
        int widthInterest = ViewUtils.measure(holder.interest)[0];
        int[] widthDate = ViewUtils.measure(holder.date);
        int dateWidth = widthDate[0];
        // The budget is 200dp minus the first value ViewUtils.measure gives for the tag, source,
        // count and interest views, minus 30dp. At density 3: 600 − 90 − 120 − 60 − 45 − 90 = 195,
        // so a date measuring 150 stays visible and one measuring 200 is hidden.
        int width_tmp = width - typeWidth - mediaWidth
                - widthCommentNum - widthInterest
                - DensityUtils.dpToPx(30.0f);
        if((width_tmp)<dateWidth){
            viewHolder.date.setVisibility(View.GONE);
        }else{
            viewHolder.date.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Called with true through the static callback field after removeItem drops a row.
     */
    public interface ItemRemovedListener {
        void onResult(boolean state);
    }

    /**
     * Receives the row position when the time-tips bar is tapped on channel "9".
     */
    public interface ItemStateCallback {
        void onResult(boolean state,int position);
    }

    /**
     * Receives the row position when the time-tips bar is tapped on channel "0".
     */
    public interface ItemActionCallback {
        void onResult(boolean state,int position);
    }

    /**
     * With a null context the constructor returns before assigning anything, so newsList stays
     * null and getItemCount reports 0 rows.
     */
    public NewsListAdapter(Context context, String channelId) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.channelId = channelId;
        application = MAppliction.getInstance();
        if (newsList == null) {
            newsList = new ArrayList<NewsItem>();
        }
    }

    /**
     * 基本新闻Holder
     */
    public class BaseNewsHolder extends BaseViewHolder {

        //标题
        protected TextView title;
        //时间
        protected TextView date;
        //底部栏
        protected RelativeLayout extraMsg;
        //评论数量
        protected TextView commentNum;
        //标签栏
        protected TextView type;
        //媒体来源
        protected TextView mediaSource;
        //间隔
        protected LinearLayout itemLine;
        //刷新时间提示栏
        protected RelativeLayout timeTipsLayout;
        protected TextView refreshTimeTips;
        protected ImageView refreshTimeTipsImg;
        //感兴趣按钮
        protected ImageView interest;
        //媒体LOGO
        protected RelativeLayout mediaHeaderLayout;
        protected ImageView mediaHeaderLogo;
        protected TextView mediaHeaderName;
        /**
         * Subscribe state control beside the media header. bindMediaItem sets its text, colour,
         * icon and click handler.
         */
        private LinearLayout subscribeStateLayout;
        private TextView subscribeStateText;
        private ImageView subscribeStateIcon;


        /**
         * Looks up the views every news layout shares. refresh_time_tips and its image are
         * searched inside time_tips_layout, so each layout inflated for a BaseNewsHolder subclass
         * must contain that layout or this constructor throws. The other lookups give null when an
         * id is missing.
         */
        public BaseNewsHolder(View inflate) {
            super(inflate);
            title = (TextView) inflate.findViewById(R.id.stitle);
            date = (TextView) inflate.findViewById(R.id.sdate);
            extraMsg = inflate.findViewById(R.id.extra_msg);
            commentNum = inflate.findViewById(R.id.comment_num);
            type = (TextView) inflate.findViewById(R.id.type);
            mediaSource = inflate.findViewById(R.id.media_source);
            itemLine = inflate.findViewById(R.id.item_line);
            timeTipsLayout = inflate.findViewById(R.id.time_tips_layout);
            refreshTimeTips = timeTipsLayout.findViewById(R.id.refresh_time_tips);
            refreshTimeTipsImg = timeTipsLayout.findViewById(R.id.refresh_time_tips_img);
            interest = inflate.findViewById(R.id.interest);
            mediaHeaderLayout = inflate.findViewById(R.id.technology_num_header_media_layout);
            mediaHeaderLogo = inflate.findViewById(R.id.technology_num_header_media_logo);
            mediaHeaderName = inflate.findViewById(R.id.technology_num_header_media_name);
            subscribeStateLayout = inflate.findViewById(R.id.technology_num_subscribe_state_layout);
            subscribeStateText = inflate.findViewById(R.id.tv_technology_num_subscribe_state);
            subscribeStateIcon = inflate.findViewById(R.id.iv_technology_num_subscribe_state);
        }

    }

    /**
     * 单一图Holder
     */
    class SinglePicHolder extends BaseNewsHolder {

        protected ImageView image;
        private RelativeLayout imageLayout;
        private ImageView zhiboStateIcon; //直播状态标识
        private TextView zhiboAttendNum; //直播参与人数
        private LinearLayout zhiboState; //直播状态信息
        private TextView videoTime;
        private ImageView playButton;
        private RelativeLayout boldLineAbove, boldLineBelow;
        private LinearLayout userInfoLayout; //用户信息栏
        private CircleImageView userLogo; //用户头像
        private TextView userName;//用户名
        private TextView hasDiscountLayout;//有优惠提示
        private RelativeLayout extraUserInfoLayout;//资讯底部用户信息栏
        private ImageView extraUserLogo;//资讯底部用户头像
        private TextView extraUserName;//资讯底部用户名
        private LinearLayout extraReferencePriceLayout;//资讯底部参考价格栏
        private TextView extraReferencePrice;//资讯底部参考价格
        private LinearLayout extraHaoshuoScoreLayout;//资讯底部好说评分栏
        private TextView extraHaoshuoScore;//资讯底部好说评分
        private LinearLayout extraWendaAnswerLayout;//资讯底部问答信息栏
        private TextView extraWendaAnswer;//资讯底部问答文本

        public SinglePicHolder(View inflate) {
            super(inflate);
            image = inflate.findViewById(R.id.image);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_relativelayout);
            playButton = inflate.findViewById(R.id.btn_video_play);
            videoTime = inflate.findViewById(R.id.video_time);
            zhiboState = inflate.findViewById(R.id.zhibo_state);
            zhiboStateIcon = inflate.findViewById(R.id.zhibo_state_icon);
            zhiboAttendNum = inflate.findViewById(R.id.zhibo_attend_num);
            boldLineAbove = inflate.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = inflate.findViewById(R.id.bold_line_below_is_bold_line);
            userInfoLayout = inflate.findViewById(R.id.user_info);
            userLogo = inflate.findViewById(R.id.user_logo);
            userName = (TextView) inflate.findViewById(R.id.user_name);

            hasDiscountLayout = inflate.findViewById(R.id.has_discount_layout);
            extraUserInfoLayout = inflate.findViewById(R.id.user_info_layout_extra);
            extraUserLogo = inflate.findViewById(R.id.user_logo_extra);
            extraUserName = inflate.findViewById(R.id.user_name_extra);
            extraReferencePriceLayout = inflate.findViewById(R.id.reference_price_extra_layout);
            extraReferencePrice = inflate.findViewById(R.id.reference_price_extra);
            extraHaoshuoScoreLayout = inflate.findViewById(R.id.haoshuo_score_extra_layout);
            extraHaoshuoScore = inflate.findViewById(R.id.haoshuo_score_extra);
            extraWendaAnswerLayout = inflate.findViewById(R.id.wenda_answer_extra_layout);
            extraWendaAnswer = inflate.findViewById(R.id.wenda_answer_extra);

        }
    }


    /**
     * 单图及产品价格Holder
     */
    class RatingViewHolder extends BaseNewsHolder {

        protected ImageView image;

        private RelativeLayout imageLayout;
        private TextView sdate;
        private TextView commentNum2;
        private LinearLayout itemLine2;

        //产品相关
        private TextView renewProductPrice;
        private ImageView renewProductFrom;
        private LinearLayout renewProductPriceLayout;


        /**
         * Image size is fixed once per holder: width is 274/720 of screen width and height is
         * 192/1280 of screen height. A 1080×1920 screen gives 411×288.
         */
        public RatingViewHolder(View inflate) {
            super(inflate);
            image = inflate.findViewById(R.id.image);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_layout);

            //产品相关 服务于 产品列表数据
            renewProductPrice = inflate.findViewById(R.id.renew_product_price);
            renewProductFrom = inflate.findViewById(R.id.renew_product_from);
            itemLine2 = inflate.findViewById(R.id.item_line);
            commentNum2 = inflate.findViewById(R.id.comment_num);
            sdate = inflate.findViewById(R.id.sdate);
            renewProductPriceLayout = inflate.findViewById(R.id.renew_product_price_layout);

            //按屏幕尺寸设置图片宽高
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) image.getLayoutParams();
            param.width = (int) (getScreenWidth() * 274 / 720.0f);
            param.height = (int) (getScreenHeight() / 1280.0f * 192);
            image.setLayoutParams(param);
        }
    }

    /**
     * Hot Comment Video Holder
     */
    class HotCommentVideoHolder extends BaseNewsHolder {

        protected ImageView image;
        private RelativeLayout imageLayout;
        private TextView videoTime;
        private LinearLayout hotCommentLayout;
        private CircleImageView hotCommentUserLogo;
        private TextView hotCommentContent;


        /**
         * Same image sizing as RatingViewHolder, computed once when the holder is created rather
         * than on each bind.
         */
        public HotCommentVideoHolder(View inflate) {
            super(inflate);
            image = inflate.findViewById(R.id.image);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_layout);
            videoTime = inflate.findViewById(R.id.video_time);

            hotCommentLayout = inflate.findViewById(R.id.hot_comment_content_layout);
            hotCommentUserLogo = inflate.findViewById(R.id.hot_comment_user_logo);
            hotCommentContent = inflate.findViewById(R.id.hot_comment_content);



            //按屏幕尺寸设置图片宽高
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) image.getLayoutParams();
            param.width = (int) (getScreenWidth() * 274 / 720.0f);
            param.height = (int) (getScreenHeight() / 1280.0f * 192);
            image.setLayoutParams(param);
        }
    }

    /**
     * 粗线分割线
     */
    class BoldLineHolder extends BaseNewsHolder {

        private RelativeLayout aboveBoldLine;
        private RelativeLayout belowBoldLine;

        public BoldLineHolder(View inflate) {
            super(inflate);
            aboveBoldLine = inflate.findViewById(R.id.bold_line_above_is_bold_line);
            belowBoldLine = inflate.findViewById(R.id.bold_line_below_is_bold_line);
        }
    }

    /**
     * 视频新闻Holder
     */
    public class ArticleHolder extends BaseNewsHolder {

        public VideoSuperPlayer videoPlayer;
        protected ImageView videoIcon;
        protected ImageView videoIconFinish;
        private ImageView playButton;
        private TextView videoTime;
        private LinearLayout videoLayout;
        private RelativeLayout imageLayout;
        private TextView videoTitle;
        private TextView replayText;
        private RelativeLayout boldLineAbove, boldLineBelow;

        /**
         * Holds both the cover (videoIcon) and the inline player. bindVideoItem and the play
         * callbacks switch between the two, so both must be present in the play-video layout.
         */
        public ArticleHolder(View inflate) {
            super(inflate);
            videoLayout = inflate.findViewById(R.id.video_layout);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_relativelayout);
            videoIcon = inflate.findViewById(R.id.mVideoViewIcon);
            videoIconFinish = inflate.findViewById(R.id.mVideoViewIconFinish);
            videoTime = inflate.findViewById(R.id.video_time);
            playButton = inflate.findViewById(R.id.play_btn);
            videoTitle = inflate.findViewById(R.id.video_title);
            replayText = inflate.findViewById(R.id.replayTextView);
            videoPlayer = inflate.findViewById(R.id.mVideoView);
            boldLineAbove = inflate.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = inflate.findViewById(R.id.bold_line_below_is_bold_line);
        }
    }

    /**
     * 直播新闻Holder
     */
    class LiveHolder extends BaseNewsHolder {

        protected ImageView image;
        private RelativeLayout zhiboLayout;
        private RelativeLayout zhiboChildLayout;
        private ImageView zhiboStateIcon;
        private TextView zhiboOverTitle;
        private TextView zhiboLivingTitle;
        private TextView zhiboPrize;
        private TextView zhiboLivingNum;
        private LinearLayout typeZhiboLayout;

        public LiveHolder(View inflate) {
            super(inflate);
            image = inflate.findViewById(R.id.image);
            zhiboLayout = inflate.findViewById(R.id.zhibo_layout);
            zhiboChildLayout = inflate.findViewById(R.id.zhibo_child_layout);
            zhiboStateIcon = inflate.findViewById(R.id.zhibo_state_icon);
            zhiboOverTitle = inflate.findViewById(R.id.zhibo_over_title);
            zhiboLivingTitle = inflate.findViewById(R.id.zhibo_living_title);
            zhiboPrize = inflate.findViewById(R.id.zhibo_prize);
            zhiboLivingNum = inflate.findViewById(R.id.zhibo_living_num);
            typeZhiboLayout = inflate.findViewById(R.id.type_zhibo_layout);
            zhiboLivingNum = inflate.findViewById(R.id.zhibo_living_num);
        }
    }
    /**
     * 3图新闻Holder
     */
    class ThreeImageHolder extends BaseNewsHolder {
        private int imageWidth = 0;
        private int imageHeight = 0;
        private int screenWidth = 0;
        private LinearLayout imageLayout;
        private ImageView imageA, imageB, imageC;
        private TextView picNum;
        private LinearLayout picNumLayout;
        private RelativeLayout boldLineAbove, boldLineBelow;

        private CircleImageView userLogo;
        private TextView userName;
        private LinearLayout userInfoLayout;

        private LinearLayout hotCommentLayout;
        private CircleImageView hotCommentUserLogo;
        private TextView hotCommentContent;


        public ThreeImageHolder(View inflate) {
            super(inflate);
            userInfoLayout = inflate.findViewById(R.id.user_info);
            userLogo = inflate.findViewById(R.id.user_logo);
            userName = (TextView) inflate.findViewById(R.id.user_name);

            hotCommentLayout = inflate.findViewById(R.id.hot_comment_content_layout);
            hotCommentUserLogo = inflate.findViewById(R.id.hot_comment_user_logo);
            hotCommentContent = inflate.findViewById(R.id.hot_comment_content);

            imageLayout = (LinearLayout) inflate.findViewById(R.id.img_layout);
            imageA = inflate.findViewById(R.id.imga);
            imageB = inflate.findViewById(R.id.imgb);
            imageC = inflate.findViewById(R.id.imgc);
            picNum = inflate.findViewById(R.id.pic_num);
            picNumLayout = inflate.findViewById(R.id.pic_num_layout);
            boldLineAbove = inflate.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = inflate.findViewById(R.id.bold_line_below_is_bold_line);

            LinearLayout.LayoutParams param_imgA = (LinearLayout.LayoutParams) imageA.getLayoutParams();
            LinearLayout.LayoutParams param_imgB = (LinearLayout.LayoutParams) imageB.getLayoutParams();
            LinearLayout.LayoutParams param_imgC = (LinearLayout.LayoutParams) imageC.getLayoutParams();

            screenWidth = getScreenWidth();
            // Three equal images fill the screen after 72 px of gaps, at a 216:144 ratio with
            // integer division. A 1080 px screen gives (1080 − 72) / 3 = 336 px wide and 144 × 336
            // / 216 = 224 px high.
            imageWidth = (screenWidth - 24 * 3) / 3;
            imageHeight = 144 * imageWidth / 216;

            param_imgC.width = param_imgB.width = param_imgA.width = imageWidth;
            param_imgC.height = param_imgB.height = param_imgA.height = imageHeight;

            imageA.setLayoutParams(param_imgA);
            imageA.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageB.setLayoutParams(param_imgB);
            imageB.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageC.setLayoutParams(param_imgC);
            imageC.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
    private int TYPE_NO_IMAGE;
    private int TYPE_DEFAULT;
    private int TYPE_BIG_IMAGE;
    private int TYPE_ROAD_BLOCK;
    private int TYPE_PRODUCT;
    private int TYPE_VIDEO;
    private int TYPE_PLAY_VIDEO;
    private int TYPE_DYNAMIC_ONE_IMAGE;
    private int TYPE_TECHNOLOGY_PACKAGE;
    private int TYPE_NATIVE_AD;
    private int TYPE_NATIVE_AD_ALT;

    private NewsItem selectedItem;

    /**
     * Binds the multi-image row. The holder must be a DynamicMultiImageHolder, or the cast fails.
     */
    private void bindMultiImageItem(BaseNewsHolder holder, final int position) {
        DynamicMultiImageHolder multiImageHolder = (DynamicMultiImageHolder) holder;
        final NewsItem item = newsList.get(position);
        int type = item.getCommentCount();// 类型
        // Only items whose getCommentCount() is 32 get the digest, time, official name and action
        // row. Any other value shows commentNum and hides the divider.
        if (type == 32) {
            // The dividers depend on the next row, so updateMediaDividers runs first. It leaves
            // them unchanged on the last row.
            updateMediaDividers(multiImageHolder, position);
            multiImageHolder.commentNum.setVisibility(View.GONE);
            // For this sub-type, getNewsId() carries the body text and is shown in the title view.
            // It must not be null, since its length is read.
            String digest = item.getNewsId();
            CharSequence sc = digest;
            // For long text, the title gets an explicit width of screen width minus 15dp when its
            // layout width is MATCH_PARENT or WRAP_CONTENT (both negative). EllipsizeTextHelper
            // then builds a three-line text ending in a blue "全文" label; if the helper returns
            // null, the full text is shown.
            if (digest.length() > 140) {
                ViewGroup.LayoutParams bodyParams = multiImageHolder.title.getLayoutParams();
                if (bodyParams.width <= 0) {
                    int width = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(15.0F);
                    bodyParams.width = width;
                    multiImageHolder.title.setLayoutParams(bodyParams);
                }
                int moreTextColor = Color.parseColor("#3690dd");
                SpannableString moreLable = EllipsizeTextHelper.create().setTextWithMoreLabel(multiImageHolder.title, digest, 3, moreTextColor, "全文");
                sc = (moreLable != null) ? moreLable : sc;
                multiImageHolder.title.setText(sc);
            } else {
                // Text of 140 characters or fewer is shown whole, up to seven lines.
                multiImageHolder.title.setMaxLines(7);
                multiImageHolder.title.setText(sc);
            }
            String time = item.getExtraFifteen();
            if (StringUtils.isNotEmpty(time)) {
                // ExtraFifteen is a time string that DateUtils2 turns into relative text. An empty
                // value hides the date.
                String timeShow = DateUtils2.formatTimeAgoFromString(time);
                multiImageHolder.date.setVisibility(View.VISIBLE);
                multiImageHolder.date.setText(timeShow);
            } else {
                multiImageHolder.date.setVisibility(View.GONE);
            }
            String officalName = item.getExtraTwentyEight();
            // ExtraTwentyEight fills the tag. An empty value hides both the tag and its container.
            if (StringUtils.isNotEmpty(officalName)) {
                multiImageHolder.tagLayout.setVisibility(View.VISIBLE);
                multiImageHolder.tagView.setVisibility(View.VISIBLE);
                multiImageHolder.tagView.setText(officalName);
            } else {
                multiImageHolder.tagLayout.setVisibility(View.GONE);
                multiImageHolder.tagView.setVisibility(View.GONE);
            }
            /**评论数*/
            String replyNum = item.getExtraNine();
            // The message row is always shown here and the interest button hidden. ExtraNine feeds
            // the comment view, which is hidden and cleared when empty.
            multiImageHolder.msgLayout.setVisibility(View.VISIBLE);
            multiImageHolder.interest.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(replyNum)) {
                multiImageHolder.commentView.setVisibility(View.VISIBLE);
                multiImageHolder.commentView.setText(replyNum);
            } else {
                multiImageHolder.commentView.setVisibility(View.GONE);
                multiImageHolder.commentView.setText("");
            }
            /**点赞数*/
            String praiseNum = item.getExtraFourteen();
            if (StringUtils.isNotEmpty(praiseNum)) {
                multiImageHolder.zanView.setText(praiseNum);
                multiImageHolder.zanView.setVisibility(View.VISIBLE);
                // isVisible() marks that this user already liked the item: blue text with the
                // pressed icon, otherwise grey with the plain icon.
                if (item.isVisible()) {
                    multiImageHolder.zanView.setTextColor(Color.parseColor("#0888F5"));
                    multiImageHolder.zanView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_down_icon, 0, 0, 0);
                } else {
                    multiImageHolder.zanView.setTextColor(Color.parseColor("#666666"));
                    multiImageHolder.zanView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_icon, 0, 0, 0);
                }
            } else {
                // An empty like count still shows "0" and keeps the colour and icon from the
                // holder's previous bind.
                multiImageHolder.zanView.setVisibility(View.VISIBLE);
                multiImageHolder.zanView.setText("0");
            }
            multiImageHolder.zanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first tap marks the item as liked. When ExtraFourteen parses as an int,
                    // it is raised by one ("12" becomes "13") and the like is reported with the
                    // user id; a parse error skips both silently. An empty count sets only the
                    // flag.
                    if (!item.isVisible()) {
                        item.setVisible(true);
                        try {
                            if (StringUtils.isNotEmpty(item.getExtraFourteen())) {
                                int praiseNnumBack = Integer.valueOf(item.getExtraFourteen()) + 1;
                                item.setExtraFourteen(praiseNnumBack + "");
                                requestDynamicThumb(item.getAuthor(), UserInfoStore.getUserId());
                            }
                        } catch (Exception e) {
                        }
                        // The item is removed and put back at the same index, then the whole list
                        // is rebound so the new count and blue state appear. The index used is the
                        // position captured when the row was bound.
                        newsList.remove(position);
                        newsList.add(position, item);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "你已经点过赞了哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            int pageNum = item.getSortOrder();
            if (StringUtils.isNotEmpty(pageNum + "")) {
                // commentNum shows getSortOrder() as text, "0" included.
                multiImageHolder.commentNum.setText(pageNum + "");
                multiImageHolder.commentNum.setVisibility(View.VISIBLE);
            } else {
                multiImageHolder.commentNum.setVisibility(View.VISIBLE);
                multiImageHolder.commentNum.setText("0");
            }
        } else {
            // Other sub-types show commentNum and hide the item line. The dynamic footer views are
            // left as the holder had them.
            multiImageHolder.commentNum.setVisibility(View.VISIBLE);
            multiImageHolder.itemLine.setVisibility(View.GONE);
        }
        List<NewsImg> uris = loadDetailItems(item);
        // With fewer than three images the grid is hidden and the method returns.
        if (uris == null || uris.isEmpty() || uris.size() < 3) {
            multiImageHolder.imageGrid.setVisibility(View.GONE);
            return;
        }
        // With images disabled the grid stays hidden rather than showing placeholders.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            multiImageHolder.imageGrid.setVisibility(View.VISIBLE);
            // A new grid adapter is created on every bind, so nothing carries over from the
            // holder's previous item.
            NewsListDynamicImageAdapter imageAdapter = new NewsListDynamicImageAdapter(context);
            LinearLayout.LayoutParams msLayoutParams = (LinearLayout.LayoutParams) multiImageHolder.imageLayout.getLayoutParams();
            multiImageHolder.imageGrid.setNumColumns(3);
            // Grid height is a whole number of rows, each 228/720 of screen width, and the list is
            // cut to a multiple of three up to nine. For example, 7 images on a 1080 px screen
            // keep the first 6 in two rows, 456 × 1080 / 720 = 684 px high.
            if (uris.size() >= 3 && uris.size() < 6) {
                msLayoutParams.height = DisplayUtil.getScreenSize()[0] * 228 / 720;
                uris = uris.subList(0, 3);
            } else if (uris.size() >= 6 && uris.size() < 9) {
                msLayoutParams.height = DisplayUtil.getScreenSize()[0] * 456 / 720;
                uris = uris.subList(0, 6);
            } else if (uris.size() >= 9) {
                msLayoutParams.height = DisplayUtil.getScreenSize()[0] * 684 / 720;
                uris = uris.subList(0, 9);
            }
            imageAdapter.setItems(uris);
            multiImageHolder.imageGrid.setLayoutParams(msLayoutParams);
            multiImageHolder.imageGrid.setAdapter(imageAdapter);
            multiImageHolder.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    // The tapped grid index (this listener's own position parameter) is passed as
                    // "position", with getAuthor() as the document id and the sub-type as "type".
                    Map<String, String> map = new HashMap<>();
                    map.put("docId", item.getAuthor());
                    map.put("type", item.getCommentCount() + "");
                    map.put("position", position + "");
                    if (context != null) {
                        PicTourLauncher.launch(map, 9, context);
                    }
                }
            });
        } else {
            multiImageHolder.imageGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the single-image row. The holder must be a DynamicSingleImageHolder. The type 32 part does
     * the same as in bindMultiImageItem.
     */
    private void bindSingleImageItem(BaseNewsHolder holder, final int position) {
        DynamicSingleImageHolder singleImageHolder = (DynamicSingleImageHolder) holder;
        final NewsItem item = newsList.get(position);
        int type = item.getCommentCount();// 类型
        if (type == 32) {
            // updateProductDividers picks the lines from the next row, the same way
            // updateMediaDividers does for the multi-image card.
            updateProductDividers(singleImageHolder, position);
            singleImageHolder.commentNum.setVisibility(View.GONE);
            String digest = item.getNewsId();
            CharSequence sc = digest;
            if (digest.length() > 140) {
                ViewGroup.LayoutParams bodyParams = singleImageHolder.title.getLayoutParams();
                if (bodyParams.width <= 0) {
                    int width = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(15.0F);
                    bodyParams.width = width;
                    singleImageHolder.title.setLayoutParams(bodyParams);
                }
                int moreTextColor = Color.parseColor("#3690dd");
                SpannableString moreLable = EllipsizeTextHelper.create().setTextWithMoreLabel(singleImageHolder.title, digest, 3, moreTextColor, "全文");
                sc = (moreLable != null) ? moreLable : sc;
                singleImageHolder.title.setText(sc);
            } else {
                singleImageHolder.title.setMaxLines(7);
                singleImageHolder.title.setText(sc);
            }
            String time = item.getExtraFifteen();
            if (StringUtils.isNotEmpty(time)) {
                String timeShow = DateUtils2.formatTimeAgoFromString(time);
                singleImageHolder.date.setVisibility(View.VISIBLE);
                singleImageHolder.date.setText(timeShow);
            } else {
                singleImageHolder.date.setVisibility(View.GONE);
            }
            String officalName = item.getExtraTwentyEight();
            if (StringUtils.isNotEmpty(officalName)) {
                singleImageHolder.tagLayout.setVisibility(View.VISIBLE);
                singleImageHolder.tagView.setVisibility(View.VISIBLE);
                singleImageHolder.tagView.setText(officalName);
            } else {
                singleImageHolder.tagLayout.setVisibility(View.GONE);
                singleImageHolder.tagView.setVisibility(View.GONE);
            }
            /**评论数*/
            String replyNum = item.getExtraNine();
            singleImageHolder.msgLayout.setVisibility(View.VISIBLE);
            singleImageHolder.interest.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(replyNum)) {
                singleImageHolder.commentView.setVisibility(View.VISIBLE);
                singleImageHolder.commentView.setText(replyNum);
            } else {
                singleImageHolder.commentView.setVisibility(View.GONE);
                singleImageHolder.commentView.setText("");
            }
            /**点赞数*/
            String praiseNum = item.getExtraFourteen();
            if (StringUtils.isNotEmpty(praiseNum)) {
                singleImageHolder.zanView.setText(praiseNum);
                singleImageHolder.zanView.setVisibility(View.VISIBLE);
                if (item.isVisible()) {
                    singleImageHolder.zanView.setTextColor(Color.parseColor("#0888F5"));
                    singleImageHolder.zanView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_down_icon, 0, 0, 0);
                } else {
                    singleImageHolder.zanView.setTextColor(Color.parseColor("#666666"));
                    singleImageHolder.zanView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_list_dynamic_zan_icon, 0, 0, 0);
                }
            } else {
                singleImageHolder.zanView.setVisibility(View.VISIBLE);
                singleImageHolder.zanView.setText("0");
            }
            singleImageHolder.zanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!item.isVisible()) {
                        item.setVisible(true);
                        try {
                            if (StringUtils.isNotEmpty(item.getExtraFourteen())) {
                                int praiseNnumBack = Integer.valueOf(item.getExtraFourteen()) + 1;
                                item.setExtraFourteen(praiseNnumBack + "");
                                requestDynamicThumb(item.getAuthor(), UserInfoStore.getUserId());
                            }
                        } catch (Exception e) {
                        }
                        newsList.remove(position);
                        newsList.add(position, item);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "你已经点过赞了哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            int pageNum = item.getSortOrder();
            if (StringUtils.isNotEmpty(pageNum + "")) {
                singleImageHolder.commentNum.setText(pageNum + "");
                singleImageHolder.commentNum.setVisibility(View.VISIBLE);
            } else {
                singleImageHolder.commentNum.setVisibility(View.VISIBLE);
                singleImageHolder.commentNum.setText("0");
            }
        } else {
            singleImageHolder.commentNum.setVisibility(View.VISIBLE);
            singleImageHolder.itemLine.setVisibility(View.GONE);
        }
        // getTime() carries the single picture URL, and getPageIndex() and getLikeCount() carry
        // its raw width and height.
        String imgAlt = item.getTime();
        if (StringUtils.isNotEmpty(imgAlt)) {
            singleImageHolder.singleImage.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) singleImageHolder.singleImage.getLayoutParams();
            int widthRaw = item.getPageIndex();
            int heightRaw = item.getLikeCount();
            // The box shape follows the picture. A wide one such as 800×600 gives 220×165dp, a
            // tall one gives 165×220dp, and equal sides give 220×220dp. Glide is asked for the
            // same size.
            if (widthRaw > heightRaw) {
                //宽图  220dp*165dp
                int width = DensityUtils.dpToPx(220.0F);
                int height = DensityUtils.dpToPx(165.0F);
                params.width = width;
                params.height = height;
            } else if (widthRaw < heightRaw) {
                //高图   165dp*220dp
                int width = DensityUtils.dpToPx(165.0F);
                int height = DensityUtils.dpToPx(220.0F);
                params.width = width;
                params.height = height;
            } else {
                //正方形
                int width = DensityUtils.dpToPx(220.0F);
                int height = DensityUtils.dpToPx(220.0F);
                params.width = width;
                params.height = height;
            }
            singleImageHolder.singleImage.setLayoutParams(params);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(context)
                        .asBitmap()
                        .load(imgAlt)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .override(params.width, params.height)
                        .dontAnimate()
                        .into(singleImageHolder.singleImage);
                // Tapping opens the picture tour at index 0, with the same map keys as the
                // multi-image grid.
                singleImageHolder.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("docId", item.getAuthor());
                        map.put("type", item.getCommentCount() + "");
                        map.put("position", 0 + "");
                        if (context != null) {
                            PicTourLauncher.launch(map, 9, context);
                        }
                    }
                });
            } else {
                singleImageHolder.singleImage.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            // With no picture URL the image is hidden entirely; the text and footer still show.
            singleImageHolder.singleImage.setVisibility(View.GONE);
        }
    }

    //话题 holder
    class HuatiHolder extends BaseNewsHolder {
        protected ImageView image;
        private RelativeLayout imageContainer;
        private TextView attendNumText;

        public HuatiHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            imageContainer = itemView.findViewById(R.id.image_relativelayout);
            attendNumText = itemView.findViewById(R.id.huati_attend_num);
        }

    }

    /**
     * Binds view type 12 into a HuatiHolder. The count, date, tag and source are hidden and the
     * interest button is shown. getSummary() gives the participant count, and the cover follows
     * the same three-step fallback as bindNewsItem.
     */
    private void bindTopicItem(BaseNewsHolder holder, final int position) {
        HuatiHolder topicHolder = (HuatiHolder) holder;
        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int height = w_screen / 3;

        NewsItem newsItem = newsList.get(position);
        newsItem.getCommentCount();
        topicHolder.commentNum.setVisibility(View.GONE);
        topicHolder.date.setVisibility(View.GONE);
        topicHolder.type.setVisibility(View.GONE);
        topicHolder.mediaSource.setVisibility(View.GONE);
        topicHolder.interest.setVisibility(View.VISIBLE);

        String peoAtent = newsItem.getSummary();
        if (StringUtils.isNotEmpty(peoAtent)) {
            topicHolder.attendNumText.setVisibility(View.VISIBLE);
            topicHolder.attendNumText.setText(peoAtent + "人参与");
        } else {
            topicHolder.attendNumText.setText("");
            topicHolder.attendNumText.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topicHolder.imageContainer.getLayoutParams();
        int width = dm.widthPixels;
        params.width = width;
        // Box height is about 0.3056 of screen width (about 330 px at 1080), while the Glide
        // request below is sized to a third of the width (360 px at 1080).
        params.height = (int) (width * 0.30555555f);
        topicHolder.imageContainer.setLayoutParams(params);
        String imgAlt = newsItem.getCoverUrl();//如果后台有封面传封面
        if (TextUtils.isEmpty(imgAlt)) {//如果后台无封面填充图集
            List<NewsImg> uris = loadDetailItems(newsItem);
            if (uris != null && uris.size() > 0) {
                imgAlt = uris.get(0).getImgAlt();
            }
        }
        if (TextUtils.isEmpty(imgAlt)) {
            imgAlt = newsItem.getTime();//填充列表头图
        }
        if (StringUtils.isNotBlank(imgAlt)) {
            topicHolder.image.setVisibility(View.VISIBLE);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(context)
                        .asBitmap()
                        .load(imgAlt)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .thumbnail(0.5f)
                        .dontAnimate()
                        .override(w_screen, height)
                        .into(topicHolder.image);

            } else {
                topicHolder.image.setImageResource(R.drawable.no_wifi_img);
            }

        } else {
            topicHolder.image.setImageResource(R.drawable.pdplaceholder);
        }

    }

    /**
     * The holder must be a BoldLineHolder, though only its commentNum is used here.
     */
    private void bindReplyCountItem(BaseNewsHolder holder, int position) {
        NewsItem item = newsList.get(position);
        int type = item.getCommentCount();// 类型
        BaseNewsHolder boldLineHolder = (BoldLineHolder) holder;
        // Only sub-type 10 replaces the comment text with "N回帖", and a count of 0 hides it. Other
        // sub-types keep the "N评论" text set in onBindViewHolder.
        if (type == 10) {
            int num = item.getSortOrder();
            if (StringUtils.isNotEmpty(num + "")) {
                boldLineHolder.commentNum.setText(num + "回帖");
                boldLineHolder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                if (num == 0) {
                    boldLineHolder.commentNum.setVisibility(View.GONE);
                } else {
                    boldLineHolder.commentNum.setVisibility(View.VISIBLE);
                }
            } else {
                boldLineHolder.commentNum.setVisibility(View.GONE);
                boldLineHolder.commentNum.setText(num + "");
            }
        }
    }

    /**
     * Binds view type 16 into an ArticleHolder, a video card that plays inline. It records the
     * holder in holderCache, sizes the cover box and loads the cover, then shows either the player
     * or the cover depending on playingPosition. Tapping the video area goes through
     * ItemClickListener2.
     */
    private void bindVideoItem(BaseNewsHolder holder, final int position) {
        holderCache.put(position, holder);
        final ArticleHolder articleHolder = (ArticleHolder) holder;
        articleHolder.mediaHeaderLayout.setVisibility(View.GONE);
        final NewsItem item = newsList.get(position);
        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) articleHolder.imageLayout.getLayoutParams();
        int width = dm.widthPixels;
        params.width = width;
        // The video box height is 0.55 of screen width, 594 px on a 1080 px screen.
        params.height = (int) (width * 0.55f);
        articleHolder.imageLayout.setLayoutParams(params);
        // Title margins are applied only when a title exists; otherwise the title view is hidden.
        if (StringUtils.isNotEmpty(item.getNewsId())) {
            articleHolder.title.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams au = (LinearLayout.LayoutParams) articleHolder.title.getLayoutParams();
            au.setMargins(0, 18, 0, 22);
            articleHolder.title.setLayoutParams(au);
        } else {
            articleHolder.title.setVisibility(View.GONE);
        }
        articleHolder.replayText.setVisibility(View.GONE);
        articleHolder.videoIconFinish.setVisibility(View.GONE);
        articleHolder.type.setVisibility(View.GONE);
        articleHolder.mediaSource.setVisibility(View.GONE);
        articleHolder.playButton.setVisibility(View.VISIBLE);
        articleHolder.playButton.setBackgroundResource(R.drawable.newplay);
        // Uses the same cover fallback as bindNewsItem: cover URL, first image alt, then
        // getTime().
        String imgAlt = item.getCoverUrl();//如果后台有封面传封面
        if (TextUtils.isEmpty(imgAlt)) {//如果后台无封面填充图集
            List<NewsImg> uris = loadDetailItems(item);
            if (uris != null && uris.size() > 0) {
                imgAlt = uris.get(0).getImgAlt();
            }
        }
        if (TextUtils.isEmpty(imgAlt)) {
            imgAlt = item.getTime();//填充列表头图
        }
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            Glide.with(context)
                    .asBitmap()
                    .load(imgAlt)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(articleHolder.videoIcon);
        } else {
            articleHolder.videoIcon.setImageResource(R.drawable.no_wifi_img);
        }
        // getThumbnail() carries the duration text for this card; a blank value shows "00:00".
        if (StringUtils.isNotBlank(item.getThumbnail())) {
            articleHolder.videoTime.setText(item.getThumbnail());
        } else {
            articleHolder.videoTime.setText("00:00");
        }
        // A new listener is built on each bind so it captures this holder and position.
        articleHolder.videoLayout.setOnClickListener(new ItemClickListener2(articleHolder, position));

        // Only the row at playingPosition shows the player. Every other row shows its cover and
        // pauses its player, so a recycled holder does not keep playing for a different item.
        if (playingPosition == position) {
            articleHolder.videoPlayer.setVisibility(View.VISIBLE);
            articleHolder.videoIcon.setVisibility(View.GONE);
        } else {
            articleHolder.videoPlayer.setVisibility(View.GONE);
            articleHolder.videoIcon.setVisibility(View.VISIBLE);
            articleHolder.videoPlayer.pauseVideo();
        }

        if (autoPlay) {
            articleHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
        }
        if (!channelId.equals("165") && !channelId.equals("210")) {
            channelId.equals("74");
        }
    }

    /**
     * Binds view type 35 into a RatingViewHolder, a product card with price, rating text, review
     * count and picture. Tapping the price bar opens getLink() in a web view and sends an
     * e-business event with getAuthor().
     */
    private void bindRatingItem(BaseNewsHolder holder, final int position) {
        RatingViewHolder ratingHolder = (RatingViewHolder) holder;
        final NewsItem item = newsList.get(position);
        if (!isRefreshing && item.getCommentCount() == 35) {
            isRefreshing = true;
            ratingHolder.itemLine2.setVisibility(View.VISIBLE);
        } else {
            isRefreshing = false;
            ratingHolder.itemLine2.setVisibility(View.GONE);
        }
        String content = item.getExtraFifteen();

        if (!TextUtils.isEmpty(content)) {
            // ExtraFifteen is the price, shown with a "￥" prefix. An empty value hides the price
            // bar.
            ratingHolder.renewProductPrice.setText("￥" + content);
            ratingHolder.renewProductPriceLayout.setVisibility(View.VISIBLE);
        } else {
            ratingHolder.renewProductPriceLayout.setVisibility(View.GONE);
        }
        // ExtraThirtySeven and ExtraThirtySix are appended unchanged to the rating and review
        // labels.
        String ddd = item.getExtraThirtySeven();
        ratingHolder.sdate.setText("好评率" + ddd);
        ratingHolder.sdate.setVisibility(View.VISIBLE);
        String sdad = item.getExtraThirtySix();
        ratingHolder.commentNum2.setText(sdad + "点评");
        ratingHolder.commentNum2.setVisibility(View.VISIBLE);
        ratingHolder.renewProductPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewUtils.openUrl(context, item.getLink());
                EBusinessEvent.sendEBusinessThread(view.getContext(), "新品详情页列表产品卡片商品", "新品详情页", "京东", item.getAuthor());
            }
        });
        String imgAlt = item.getTime();
        if (StringUtils.isNotBlank(imgAlt)) {
            ratingHolder.image.setVisibility(View.VISIBLE);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(context)
                        .asBitmap()
                        .load(imgAlt)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .into(ratingHolder.image);
            } else {
                ratingHolder.image.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            ratingHolder.image.setVisibility(View.VISIBLE);
            ratingHolder.image.setImageResource(R.drawable.pdplaceholder);
        }
    }

	//Whether the media opened from a video card is subscribed
	public static boolean isLoadingEnabled;

	/**
	 * Last TechnologyNumHolder bound. bindTechnologyPackage and the loadScienceList callback write
	 * to it.
	 */
	private TechnologyNumHolder extraHolder;

	private boolean loadingMore;
	private int TYPE_THREE_IMAGE;
	private int TYPE_ZHIBO;

	/**
	 * Click handler for the video area of a VideoHolder row (view type 6). It marks the row as
	 * playing, opens the related-news screen with the current playback position saved, and
	 * refreshes the item from the server in the background.
	 */
	class VideoItemClickListener implements View.OnClickListener {

		int position;
		VideoHolder holder;
		public VideoItemClickListener(VideoHolder holder, int position) {
			super();
			this.position = position;
			this.holder=holder;

		}

		@Override
		public void onClick(View v) {
			setPlayingPosition(position);

			NewsItem newsItem = newsList.get(position);
			openRelatedNews(context,holder,newsItem);
			// When the server answers, refreshVideoItem replaces the item at this position and
			// rebinds the whole list.
			refreshVideoItem(newsItem,position);
			if (StringUtils.isNotEmpty( channelId) && channelId.equals("9")){
				NewsClassItem channel = new NewsClassItem();
				channel.setId(channelId);
				channel.setName("视频");
			}
			MobclickAgent.onEvent(MAppliction.getInstance(),"zixun_article", "zixun_article_video");
			MobclickAgent.onEvent(MAppliction.getInstance(),"zixun_video_list", "zixun_video_list_detail");
		}
	}

	/**
	 * Binds view type 6 into a VideoHolder: title, comment count, cover, play count, duration, the
	 * media strip chosen by getSortIndex(), the share button, and up to three tags fitted to the
	 * remaining width. The player is always hidden and paused here; checkAndPlaySilentVideo is
	 * what starts playback.
	 */
	private void bindVideoHolder(BaseNewsHolder holder, final int position) {
		final VideoHolder videoHolder = (VideoHolder) holder;
		holderCache.put(position,holder);
		final NewsItem newsItem22 = newsList.get(position);
		if (StringUtils.isNotBlank(newsItem22.getNewsId())) {
			videoHolder.title.setText(newsItem22.getNewsId());
			videoHolder.title.setTextColor(Color.parseColor("#ffffff"));

		}
		// commentInfo is the same item as newsItem22 here, because onBindViewHolder assigns it
		// before dispatching.
		int commentCount=commentInfo.getSortOrder();

		if (!StringUtils.isEmpty("" + commentCount) && (commentCount != 0)) {
			holder.commentNum.setText("" + commentCount);
			// Counts above 99 turn red with the red icon, except on channels "0", "15" and "8".
			// For example, 150 on channel "2" is red.
			if (commentCount > 99 && (!channelId.equals("0") && !channelId.equals("15") && !channelId.equals("8"))) {
				videoHolder.commentNum.setTextColor(Color.parseColor("#ff6867"));
				videoHolder.commentNumIcon.setBackgroundResource(R.drawable.comment_num_red_icon);
			} else {
				videoHolder.commentNum.setTextColor(Color.parseColor("#A6A6A6"));
				videoHolder.commentNumIcon.setBackgroundResource(R.drawable.comment_num_icon);

			}
			videoHolder.commentNumLayout.setVisibility(View.VISIBLE);
		}else {
			videoHolder.commentNum.setText("" + commentCount);
			videoHolder.commentNumIcon.setBackgroundResource(R.drawable.comment_num_icon);
			// A zero count makes the layout INVISIBLE, so it keeps its space and the footer does
			// not shift.
			videoHolder.commentNumLayout.setVisibility(View.INVISIBLE);
		}


		videoHolder.type.setVisibility(View.GONE);
		videoHolder.mediaSource.setVisibility(View.GONE);
		videoHolder.videoIconFinish.setVisibility(View.GONE);
		videoHolder.replayText.setVisibility(View.GONE);

		videoHolder.playButton.setVisibility(View.VISIBLE);
		videoHolder.playButton.setBackgroundResource(R.drawable.newplay);

		if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
			Glide.with(context).asBitmap().load(newsItem22.getTime()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(videoHolder.videoIcon);
		} else {
			videoHolder.videoIcon.setImageResource(R.drawable.no_wifi_img);
		}
		int downloadAppCount = newsItem22.getViewCount();
		String currentVideoCount = "";
		// Same 万 formatting as the big-image card: 25000 plays give "2.5万次播放".
		if (downloadAppCount <10000){
			currentVideoCount = newsItem22.getViewCount() + "次播放";
		}else {
			currentVideoCount = String.format("%.1f",downloadAppCount / 10000f) + "万次播放";
		}
		videoHolder.videoPlayNum.setText(currentVideoCount);
		if (StringUtils.isNotBlank(newsItem22.getCommentUrl())) {
			videoHolder.videoTime.setText(newsItem22.getCommentUrl());
		}else{
			videoHolder.videoTime.setText("00:00");
		}

		videoHolder.videoRootLayout.setOnClickListener(new VideoItemClickListener(videoHolder,position));



		if (autoPlay){
			videoHolder.videoView.setControllerState(VideoMediaController.PageType.SHRINK,VideoMediaController.PlayState.PLAY);
		}
		// The player is hidden and paused on every bind, so a reused holder always starts on the
		// cover.
		videoHolder.videoView.setVisibility(View.GONE);
		videoHolder.videoView.pauseVideo();
		if (videoHolder.videoView != null) {
			if (StringUtils.isNotBlank(newsItem22.getNewsId())) {
				videoHolder.videoView.setVideoTitle(newsItem22.getNewsId());
			}
			videoHolder.videoView.setVideoTitleBack(View.GONE);
		}
		// getSortIndex() selects the media strip style: 1 hides it, 2 shows the name without the
		// tips icon on white, and 3 shows the tips icon on the styled background. Other values
		// keep the state set just above.
		int videoStyle = newsItem22.getSortIndex();
		// The media strip videoSource needs both the icon URL and the name; otherwise it is hidden
		// here.
		// Styles 2 and 3 below make videoSource visible again even in that case.
		if (StringUtils.isNotEmpty(newsItem22.getExtraFour()) && StringUtils.isNotEmpty(newsItem22.getExtraThree())){
			Glide.with(context).asBitmap().load( newsItem22.getExtraFour()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(videoHolder.mediaIcon);
			videoHolder.mediaName.setText(newsItem22.getExtraThree());
		} else {
			videoHolder.videoSource.setVisibility(View.GONE);
		}
		if (videoStyle == 1){
			videoHolder.videoSource.setVisibility(View.GONE);
			videoHolder.mediaName.setText("");
			videoHolder.mediaName.setTextColor(Color.parseColor("#2f2f2f"));
			videoHolder.mediaContentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}else if (videoStyle == 2){
			videoHolder.videoSource.setVisibility(View.VISIBLE);
			videoHolder.mediaNameTips.setVisibility(View.GONE);
			videoHolder.mediaName.setText(newsItem22.getExtraThree());
			videoHolder.mediaName.setTextColor(Color.parseColor("#2f2f2f"));
			videoHolder.mediaContentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}else if(videoStyle == 3){
			videoHolder.videoSource.setVisibility(View.VISIBLE);
			videoHolder.mediaNameTips.setVisibility(View.VISIBLE);
			videoHolder.mediaContentLayout.setBackgroundResource(R.drawable.biz_video_button_tips_bg);
		}
		videoHolder.videoSource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is read from newsList again when tapped, so the click follows whatever
				// the list holds at that position by then.
				NewsItem newsItem4 = newsList.get(position);
				int nullMediaStyle = newsItem4.getSortIndex();
				Intent intent = new Intent();
				switch (nullMediaStyle){
					case 1:
						break;
					case 2:
						// Style 2 opens the media home page with id (ExtraOne), name and icon.
						// "media_has_mark" is taken from the static isLoadingEnabled flag as it
						// stands when the intent is built.
						intent.setClass(context, HomePageMediaNewsListActivity.class);
						intent.putExtra("media_id",newsItem4.getExtraOne());
						intent.putExtra("media_name",newsItem4.getExtraThree());
						intent.putExtra("media_icon_url",newsItem4.getExtraFour());
						boolean has_login = StringUtils.isNotBlank(UserInfoStore.getSsid());
						//登录之后，判断是否订阅
						if (has_login){
							// When logged in (ssid not blank), the server check sets the static
							// flag asynchronously: a "state" of "0" means false, anything else
							// true, and parse or network errors set false.
							String url = String.format("https://direct.wap.example/ipj/rss/checkSub/?v=1.0&media_id=%s&ssid=%s",newsItem4.getExtraOne(),UserInfoStore.getSsid());
							NetContent.getStringWithPv(url, new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
									if (StringUtils.isNotBlank(response)){
										try {
											JSONObject jsonObject = new JSONObject(response);
											if (jsonObject.has("state")){
												if (jsonObject.getString("state").equals("0")){
													isLoadingEnabled = false;
												}else {
													isLoadingEnabled = true;
												}
											}
										} catch (Exception e) {
											isLoadingEnabled = false;
											e.printStackTrace();
										}

									}

								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									isLoadingEnabled = false;
								}
							});
						}else {
							// When not logged in, the flag becomes true if ExtraOne equals one of
							// the comma-separated ids extracted from the saved subscription
							// string.
							String subscribedIds = SubscribePrefs.getSavedSubscribeIds();
							String localIds = SubscribePrefs.extractSubscribeIds(subscribedIds);
							if (!TextUtils.isEmpty(localIds)){
								String[] ids = localIds.split(",");
								for (int r = 0;r < ids.length;r++){
									if (ids[r] != null){
										if (ids[r].equals(newsItem4.getExtraOne())){
											isLoadingEnabled = true;
											break;
										}
									}
								}
							}else {
								isLoadingEnabled = false;
							}


						}
						if (isLoadingEnabled){
							intent.putExtra("media_has_mark",true);
						}else {
							intent.putExtra("media_has_mark",false);
						}
						MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_dingyue");
						context.startActivity(intent);
						break;
					case 3:
						// Style 3 opens the article itself instead of the media page.
						NewsNavigator.openArticle(context, newsItem4);
						MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_dingyue");
						break;
				}
			}
		});
		videoHolder.videoShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing needs a non-empty getAuthor() id and an Activity context. The share
				// config is fetched first, the share sheet opens in its callback, and the result
				// is shown through ShareResultNotifier.
				if(newsItem22!=null && !TextUtils.isEmpty(newsItem22.getAuthor())){
					if (context != null && context instanceof Activity) {
						Activity activity = (Activity) context;
						ShareRequestHelper.requestTypedShare(newsItem22.getAuthor(),
								String.valueOf(newsItem22.getCommentCount()),
								new ShareRequestHelper.ShareCallback<View.OnClickListener>(this) {
									@Override
									protected void onShareLoaded(ShareConstructor constructor) {
										ShareLauncher.create(activity).setShareConfig(constructor).setAdvanceModeSetter(new ShareModeListener() {
											@Override
											public void shareMode(ShareMode shareMode) {

											}
										}).setShareListener(new ShareListener<ShareType, ShareResult>() {
											@Override
											public void share(ShareResult shareResult) {
												if(context!=null){
													ShareResultNotifier.showShareResult(shareResult);
												}
											}


											@Override
											public void start(ShareType type) {

											}
										}).shareByConfig();

									}
								});


					}
					MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_share");
				}else {
					// Without an id only a toast is shown and no share request is made.
					Toast.makeText(context, R.string.um_share_toast, Toast.LENGTH_SHORT).show();
				}


			}
		});

		// 业务模块信息展示（tag）
		videoHolder.videoTagA.setText("");
		// Tags are cleared on every bind because holders are recycled between rows with different
		// tag counts.
		videoHolder.videoTagB.setText("");
		videoHolder.videoTagC.setText("");

		videoHolder.videoTagA.setBackgroundColor(Color.parseColor("#ffffff"));
		videoHolder.videoTagB.setBackgroundColor(Color.parseColor("#ffffff"));
		videoHolder.videoTagC.setBackgroundColor(Color.parseColor("#ffffff"));
		videoHolder.videoTagA.setVisibility(View.GONE);
		videoHolder.videoTagB.setVisibility(View.GONE);
		videoHolder.videoTagC.setVisibility(View.GONE);
		//视图宽度限制
		int viewWidth = context.getResources().getDisplayMetrics().widthPixels - (videoHolder.videoSource.getVisibility() == View.VISIBLE ? ViewUtils.measure(videoHolder.videoSource)[0] : 0) - (videoHolder.extraMsg.getVisibility() == View.VISIBLE ? ViewUtils.measure(videoHolder.extraMsg)[0] : 0) - DensityUtils.dpToPx(25);
		//根据屏幕大小测定业务模块信息的宽度
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoHolder.videoTagLayout.getLayoutParams();
		// The tag row gets the width left after the media strip and the footer: screen width minus
		// each of them when visible, minus 25dp. For example, 1080 − 300 − 200 − 75 = 505 px at
		// density 3.
		layoutParams.width = viewWidth;
		videoHolder.videoTagLayout.setLayoutParams(layoutParams);
		// Tags come from loadMediaItems. One to three tags fill the matching views; any other
		// count leaves all three hidden.
		List<NewsTag> tagList = loadMediaItems(newsItem22);
		if (tagList != null && !tagList.isEmpty()){
			final int TAG_COUNT = tagList.size();
			if (TAG_COUNT == 1){
				videoHolder.videoTagLayout.setVisibility(View.VISIBLE);
				videoHolder.videoTagA.setVisibility(View.VISIBLE);
				videoHolder.videoTagA.setText(tagList.get(0).getTagValue());
				videoHolder.videoTagA.setBackgroundResource(R.drawable.biz_video_tag_bg);
				int padding = DensityUtils.dpToPx(5 + 25);
				int viewWidthLimit = videoHolder.videoTagA.getWidth();
				// With one tag, the row is hidden when the space is at most 5dp plus the tag's
				// measured width. For example, a 200 px tag at density 3 hides the row at 215 px
				// or less.
				if (viewWidth <= DensityUtils.dpToPx(5) + ViewUtils.measure(videoHolder.videoTagA)[0])
					videoHolder.videoTagLayout.setVisibility(View.GONE);
			}else if (TAG_COUNT == 2){
				videoHolder.videoTagLayout.setVisibility(View.VISIBLE);
				videoHolder.videoTagA.setVisibility(View.VISIBLE);
				videoHolder.videoTagB.setVisibility(View.VISIBLE);
				videoHolder.videoTagA.setText(tagList.get(0).getTagValue());
				videoHolder.videoTagA.setBackgroundResource(R.drawable.biz_video_tag_bg);
				videoHolder.videoTagB.setText(tagList.get(1).getTagValue());
				videoHolder.videoTagB.setBackgroundResource(R.drawable.biz_video_tag_bg);
				int x1 = videoHolder.videoTagA.getWidth();
				int x2 = ViewUtils.measure(videoHolder.videoTagA)[0];
				int x3 = videoHolder.videoTagB.getWidth();
				int x4 = ViewUtils.measure(videoHolder.videoTagB)[0];
				// With two tags, both stay when viewWidth is above viewWidthLimit. Between the two
				// limits videoTagB is dropped, and below viewWidthLimit2 the whole row is hidden. Example:
				// x2 = 200, x4 = 150 and 5dp = 15 give 365; 12dp = 36 gives 236; a viewWidth of
				// 300 drops G. A width exactly equal to either limit hides nothing.
				int viewWidthLimit = DensityUtils.dpToPx(5) + x2 + x4;
				int viewWidthLimit2 = DensityUtils.dpToPx(12) + x2;
				if (viewWidth <= viewWidthLimit){
					if (viewWidth < viewWidthLimit && viewWidth > viewWidthLimit2){
						videoHolder.videoTagLayout.setVisibility(View.VISIBLE);
						videoHolder.videoTagB.setVisibility(View.GONE);
					}else if (viewWidth < viewWidthLimit2){
						videoHolder.videoTagLayout.setVisibility(View.GONE);
					}
				}
			}else if (TAG_COUNT == 3){
				videoHolder.videoTagLayout.setVisibility(View.VISIBLE);
				videoHolder.videoTagA.setVisibility(View.VISIBLE);
				videoHolder.videoTagB.setVisibility(View.VISIBLE);
				videoHolder.videoTagC.setVisibility(View.VISIBLE);
				videoHolder.videoTagA.setText(tagList.get(0).getTagValue());
				videoHolder.videoTagA.setBackgroundResource(R.drawable.biz_video_tag_bg);
				videoHolder.videoTagB.setText(tagList.get(1).getTagValue());
				videoHolder.videoTagB.setBackgroundResource(R.drawable.biz_video_tag_bg);
				videoHolder.videoTagC.setText(tagList.get(2).getTagValue());
				videoHolder.videoTagC.setBackgroundResource(R.drawable.biz_video_tag_bg);
				int x1 = videoHolder.videoTagA.getWidth();
				int x2 = ViewUtils.measure(videoHolder.videoTagA)[0];
				int x3 = videoHolder.videoTagB.getWidth();
				int x4 = ViewUtils.measure(videoHolder.videoTagB)[0];
				int x5 = videoHolder.videoTagC.getWidth();
				int x6 = ViewUtils.measure(videoHolder.videoTagC)[0];
				// With three tags, the row keeps all three above viewWidthLimit. Between the
				// limits it drops videoTagC, then videoTagC and videoTagB. Below viewWidthLimit3 the row is hidden. A
				// width exactly equal to a limit changes nothing.
				int viewWidthLimit = DensityUtils.dpToPx(15) + x2 + x4 + x6;
				// Worked example at density 3 with measured widths 200, 150 and 120: the limits
				// are 515, 386 and 215. A width of 400 px keeps two tags, 300 keeps one, and 200
				// hides the row.
				int viewWidthLimit2 = DensityUtils.dpToPx(12) + x2 + x4;
				int viewWidthLimit3 = DensityUtils.dpToPx(5) + x2;
				if (viewWidth <= viewWidthLimit){
					if (viewWidth < viewWidthLimit && viewWidth > viewWidthLimit2){
						videoHolder.videoTagC.setVisibility(View.GONE);
					}else if (viewWidth < viewWidthLimit2 && viewWidth > viewWidthLimit3){
						videoHolder.videoTagB.setVisibility(View.GONE);
						videoHolder.videoTagC.setVisibility(View.GONE);
					}else if (viewWidth < viewWidthLimit3){
						videoHolder.videoTagLayout.setVisibility(View.GONE);
					}
				}
			}
		}else {
			videoHolder.videoTagLayout.setVisibility(View.GONE);
		}

	}
	/**
	 * The holder must be a UserAnswerHolder, or the cast throws.
	 */
	private void bindReplyHolder(BaseNewsHolder holder, final int position) {
		// Binds view type 15 into a UserAnswerHolder. A null item leaves the holder untouched.
		final UserAnswerHolder answerHolder = (UserAnswerHolder) holder;
		final NewsItem newsItem = newsList.get(position);
		if (newsItem != null){
			// getCommentCount() selects the answer style. Only 29 and 27 are filled; any other
			// value leaves the holder as it was.
			int entranceType = newsItem.getCommentCount();
			String content = "",extra_one = "",extra_two = "",extra_three = "",extra_four = "",extra_five = "";
			// For type 29 the content is ExtraSeven, the score label ExtraTwelve, likes ExtraFourteen,
			// the name ExtraNine and the avatar ExtraEleven.
			if (entranceType == 29){
				answerHolder.userInfo.setVisibility(View.GONE);
				answerHolder.userInfoLayoutExtra.setVisibility(View.VISIBLE);
				answerHolder.wendaAnswerExtraLayout.setVisibility(View.GONE);
				answerHolder.referencePriceExtraLayout.setVisibility(View.GONE);
				answerHolder.haoshuoScoreExtraLayout.setVisibility(View.VISIBLE);
				content = newsItem.getExtraSeven();
				extra_one = newsItem.getExtraTwelve();
				extra_two = newsItem.getExtraThirteen();
				extra_three = newsItem.getExtraFourteen();
				extra_four = newsItem.getExtraNine();
				extra_five = newsItem.getExtraEleven();
				// The score bar follows ExtraTwelve. A like count of "0" or an empty one hides
				// commentNum.
				if (StringUtils.isNotEmpty(extra_one)){
					answerHolder.haoshuoScoreExtraLayout.setVisibility(View.VISIBLE);
					answerHolder.haoshuoScoreExtra.setText(extra_one);
				}else {
					answerHolder.haoshuoScoreExtraLayout.setVisibility(View.GONE);
				}
				if (StringUtils.isNotEmpty(extra_three)){
					answerHolder.commentNum.setText(extra_three+"赞");
					answerHolder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
					if (extra_three.equals("0")){
						answerHolder.commentNum.setVisibility(View.GONE);
					}else {
						answerHolder.commentNum.setVisibility(View.VISIBLE);
					}
				}else {
					answerHolder.commentNum.setVisibility(View.GONE);
					answerHolder.commentNum.setText(""+extra_three);
				}
				// The name is shown only together with an avatar. Without ExtraEleven only the
				// avatar view is hidden, and the name keeps its previous state.
				if (StringUtils.isNotEmpty(extra_five)){
					answerHolder.userLogoExtra.setVisibility(View.VISIBLE);
					Glide.with(context).asBitmap().load(extra_five).transform(new CircleCropTransform()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).thumbnail(0.5f).dontAnimate().into(answerHolder.userLogoExtra);
					if (StringUtils.isNotEmpty(extra_four)){
						answerHolder.userNameExtra.setVisibility(View.VISIBLE);
						answerHolder.userNameExtra.setText(extra_four);
					}else {
						answerHolder.userNameExtra.setVisibility(View.GONE);
						answerHolder.userNameExtra.setText("");
					}

				}else {
					answerHolder.userLogoExtra.setVisibility(View.GONE);
				}
				if (StringUtils.isNotEmpty(content)){
					answerHolder.answerContent.setVisibility(View.VISIBLE);
					answerHolder.answerContent.setText(content);
				}else {
					answerHolder.answerContent.setVisibility(View.GONE);
					answerHolder.answerContent.setText("");
				}
			}else if (entranceType == 27){
				// Type 27: answer text from ExtraSix, avatar from ExtraEleven, name from
				// ExtraNine, and a reply count from ExtraEight formatted through the
				// wenda_replay_num string, hidden at "0".
				answerHolder.userInfo.setVisibility(View.GONE);
				answerHolder.userInfoLayoutExtra.setVisibility(View.VISIBLE);
				answerHolder.referencePriceExtraLayout.setVisibility(View.GONE);
				answerHolder.wendaAnswerExtraLayout.setVisibility(View.VISIBLE);
				answerHolder.haoshuoScoreExtraLayout.setVisibility(View.GONE);
				content = newsItem.getExtraSix();
				extra_one = newsItem.getExtraEleven();
				extra_two = newsItem.getExtraNine();
				extra_three = newsItem.getExtraEight();
				extra_four = newsItem.getExtraTen();
				if (StringUtils.isNotEmpty(content)){
					answerHolder.answerContent.setVisibility(View.VISIBLE);
					answerHolder.answerContent.setText(content);
				}else {
					answerHolder.answerContent.setVisibility(View.GONE);
					answerHolder.answerContent.setText("");
				}
				if (StringUtils.isNotEmpty(extra_three)){
					String s1 = context.getResources().getString(R.string.wenda_replay_num);
					answerHolder.commentNum.setText(String.format(s1,extra_three));
					answerHolder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
					if (extra_three.equals("0")){
						answerHolder.commentNum.setVisibility(View.GONE);
					}else {
						answerHolder.commentNum.setVisibility(View.VISIBLE);
					}
				}else {
					answerHolder.commentNum.setVisibility(View.GONE);
					answerHolder.commentNum.setText("");
				}
				if (StringUtils.isNotEmpty(extra_one)){
					answerHolder.userLogoExtra.setVisibility(View.VISIBLE);
					Glide.with(context).asBitmap().load(extra_one).transform(new CircleCropTransform()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).thumbnail(0.5f).dontAnimate().into(answerHolder.userLogoExtra);
					if (StringUtils.isNotEmpty(extra_two)){
						answerHolder.userNameExtra.setVisibility(View.VISIBLE);
						answerHolder.userNameExtra.setText(extra_two);
					}else {
						answerHolder.userNameExtra.setVisibility(View.GONE);
						answerHolder.userNameExtra.setText("");
					}

				}else {
					answerHolder.userLogoExtra.setVisibility(View.GONE);
				}

			}
		}
	}

	/**
	 * Binds view type 5 into a LiveHolder. The image is requested at 0.9166667 of screen width by
	 * a third of that, 990×330 at 1080 px. Attendee count and image are filled only on channels
	 * "15" and "-1"; title placement, state icon and prize badge apply on every channel.
	 */
	private void bindLiveHolder(BaseNewsHolder holder, final int position){
		LiveHolder liveHolder = (LiveHolder) holder;
		final int execeptWidth = (int) (MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels *0.9166667f);
		final int execeptHeght=execeptWidth/3;
		final NewsItem newsItem = newsList.get(position);

		String imgUrl = newsItem.getCoverUrl();
		if(TextUtils.isEmpty(imgUrl)){
			List<NewsImg> mImageAlt = loadDetailItems(newsItem);
			if (mImageAlt != null && mImageAlt.size() > 0){
				imgUrl = mImageAlt.get(0).getImgAlt();
			}
		}
		if (TextUtils.isEmpty(imgUrl)){
			imgUrl = newsItem.getTime();
		}

		if(channelId.equals("15") || channelId.equals("-1")){
			liveHolder.mediaSource.setVisibility(View.GONE);
			liveHolder.type.setVisibility(View.VISIBLE);
			liveHolder.zhiboLivingNum.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(newsItem.getCategory())){
				liveHolder.zhiboLivingNum.setText(newsItem.getCategory()+"人参与");
			}else{
				liveHolder.zhiboLivingNum.setText("100人参与");
			}

			if (StringUtils.isNotBlank(imgUrl)) {
				if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
					Glide.with(context).asBitmap().load(imgUrl).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).thumbnail(0.5f).override(execeptWidth,execeptHeght).dontAnimate().into(liveHolder.image);
				} else {
					liveHolder.image.setImageResource(R.drawable.no_wifi_img);
				}
			}else {
				// On those channels, a missing URL hides the whole image child layout.
				liveHolder.zhiboChildLayout.setVisibility(View.GONE);
			}
		}

		// The title goes to zhiboLivingTitle for items that are not pushed and to zhiboOverTitle for
		// pushed ones. The other view is hidden.
		if (!newsItem.isPushed()){
			liveHolder.zhiboLivingTitle.setText(newsItem.getNewsId());

			liveHolder.zhiboLivingTitle.setVisibility(View.VISIBLE);
			liveHolder.zhiboOverTitle.setVisibility(View.GONE);
		}else {
			liveHolder.zhiboOverTitle.setText(newsItem.getNewsId());

			liveHolder.zhiboOverTitle.setVisibility(View.VISIBLE);
			liveHolder.zhiboLivingTitle.setVisibility(View.GONE);
		}

		// Same state codes as the big-image live branch, mapped to this card's own icons.
		// getContent() must not be null.
		if (newsItem.getContent().equals("0")){
			liveHolder.zhiboStateIcon.setBackgroundResource(R.drawable.icon_liveing);
		}else if (newsItem.getContent().equals("1")){
			liveHolder.zhiboStateIcon.setBackgroundResource(R.drawable.icon_live_done);
		}else if (newsItem.getContent().equals("2")){
			liveHolder.zhiboStateIcon.setBackgroundResource(R.drawable.icon_live_trailer);
		}else if (newsItem.getContent().equals("3")){
			liveHolder.zhiboStateIcon.setBackgroundResource(R.drawable.icon_live_will);
		}
		//获奖机会
		if (newsItem.isCommentEnabled()){
			// isCommentEnabled() decides whether the "有奖" prize badge is shown.
			liveHolder.zhiboPrize.setText("有奖");
			liveHolder.zhiboPrize.setVisibility(View.VISIBLE);
		}else {
			liveHolder.zhiboPrize.setVisibility(View.GONE);
		}

	}

    private static final String LOG_TAG = "BaseNewsListRecyleAdapt";
    private int TYPE_AD_BIG_PICTURE;
    private int TYPE_TOPIC_BIG_IMAGE;
    private int TYPE_AD_GDT;

    /**
     * Static listener that removeItem notifies. It is set through setItemRemovedListener and
     * shared by every adapter instance.
     */
    public static ItemRemovedListener callback;

    /**
     * 删除不感兴趣的条目
     *
     * @param position 条目位置
     */
    private void removeItem(int position, String itemKey, String url) {

        // Positions outside the list are ignored, so a stale position after several removals does
        // nothing.
        if (newsList.size() > position) {

            NewsItem newsItem = newsList.get(position);
            if (newsItem != null) {
                String md5Id = "";
                String cId = "";
                String title = "";
                String authorId = "";
                // The ids sent to the server depend on getCommentCount(). Type 10 sends "0" plus
                // getPlayUrl(), getThumbnailSmall() and getChannelName(); type 27 sends
                // ExtraTwentyOne; any other type sends getAuthor() and empty strings for the rest.
                if (newsItem.getCommentCount() == 10) {
                    md5Id = "0";
                    cId = newsItem.getPlayUrl();
                    authorId = newsItem.getThumbnailSmall();
                    title = newsItem.getChannelName();
                } else if (newsItem.getCommentCount() == 27) {
                    md5Id = newsItem.getExtraTwentyOne();
                } else {
                    md5Id = newsItem.getAuthor();
                }
                String thumnail = newsItem.getThumbnail();
                String tagType = newsItem.getCommentCount() + "";

                String cheannel = DeviceInfo.getInstance().channel;

                // The arguments fill NO_INTEREST_URL's placeholders in order: id, type, cId,
                // author id, title, device channel, thumbnail, and itemKey, which is the reason
                // text chosen in the popup.
                String url2 = String.format(
                        NewsAccessor.NO_INTEREST_URL, md5Id, tagType, cId, authorId, title, cheannel, thumnail, itemKey);

                // The request does not wait for an answer and both callbacks are empty, so the row
                // is removed whether or not the server accepts it.
                NetContent.getStringWithPv(url2, new Response.Listener<String>() {

                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {

                    public void onErrorResponse(VolleyError error) {
                    }
                });


                String newsSource = newsItem.getSource();
                // Source "1" records the detail URL in the no-interest table, updating an existing
                // entry or inserting a new one. Other sources delete the cached news with that
                // detail URL.
                if (StringUtils.isNotBlank(newsSource) && newsSource.equals("1")) {
                    boolean isAdded = ApiUrls.hasNoInterestEntry(context, newsItem.getDetailUrl());
                    if (isAdded) {
                        ApiUrls.updateNoInterest(context, newsItem.getDetailUrl(), tagType,
                                System.currentTimeMillis(), newsSource);
                    } else {
                        ApiUrls.insertNoInterest(context, newsItem.getDetailUrl(), tagType, System.currentTimeMillis(),
                                newsSource);
                    }
                } else {
                    com.obtavel.android.db.cache.NewsCache.deleteByKeyword(newsItem.getDetailUrl());
                }



                newsList.remove(position);
                // Stored markers behind the removed row move up by one so they keep pointing at
                // the same article, and the new value is saved. With lastItemIndex 8, removing row
                // 3 stores 7; removing row 8 or later leaves it unchanged.
                if (lastItemIndex > position) {
                    lastItemIndex -= 1;
                    SharedPreferences spf = context.getSharedPreferences(
                            "news_spf_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = spf.edit();
                    ed.putInt("last_read_position", lastItemIndex);
                    ed.commit();
                }
                if (rightMargin > position) {
                    rightMargin -= 1;
                    SharedPreferences spf2 = context.getSharedPreferences(
                            "news_spf_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed2 = spf2.edit();
                    ed2.putInt("seven_day_read_position",
                            rightMargin);
                    ed2.commit();
                }
                if (callback != null)
                    callback.onResult(true); // 回调
                // Item消除动画
                notifyItemRemoved(position);

                // 刷新受影响的Item以正确处理所占空间以及Onclick位置message
                if (newsList != null && newsList.size() > position) {
                    // Rows after the removed one are rebound so the positions captured by their
                    // listeners match the list again. With 20 rows left after removing row 5, rows
                    // 5 to 19 are refreshed.
                    notifyItemRangeChanged(position, newsList.size() - position);
                }
                //友盟统计，不感兴趣
                MobclickAgent.onEvent(context, "zixun_toutiao_hate");
                // The statistics report takes the url parameter, which showNoInterestPopup fills
                // with the chosen reason id.
                StatisticsReporter.reportNoInterest(url, System.currentTimeMillis(), 1);
            }
        }
    }

    /**
     * 绑定滚动事件：上拉、下拉动作
     *
     * @param manager      布局管理器
     * @param adapter      列表适配器
     * @param recyclerView 列表
     * @param item         数据项
     */
    private void bindScrollListeners(final LinearLayoutManager manager, final ToutiaoNewsAdapter adapter, final LRecyclerView recyclerView, final NewsItem item) {

        // Only onRefresh and onBottom act. Both set the shared pageIndex field and reload the
        // package list for the road-block item: page 1 on refresh, the next page at the bottom.
        recyclerView.setLScrollStateListener(new LRecyclerView.ScrollStateListener() {

            @Override
            public void onStateChanged(int state) {

                switch (state) {

                    case RecyclerView.SCROLL_STATE_IDLE:

                        int firstCompleteVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                        if (adapter.getItems() != null) {
                            int visibleItem; // 当前可见Item
                            if (firstCompleteVisibleItem == adapter.getItems().size() - 2) {
                                visibleItem = firstCompleteVisibleItem + 1;
                            } else {
                                visibleItem = firstCompleteVisibleItem;
                            }
                            if (visibleItem == -1) {
                                manager.findFirstVisibleItemPosition();
                            }
                        }
                        break;
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }


            @Override
            public void onRefresh() {

                pageIndex = 1;
                // 设置分页起始于1
                loadPackageList(pageIndex, item);

            }

            @Override
            public void onBottom() {

                // 加载更多数据
                pageIndex++;
                loadPackageList(pageIndex, item);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        });
    }

    /**
     * 绑定媒体头部信息及订阅状态
     *
     * @param holder
     * @param position: 位置下标
     */
    private void bindMediaItem(final BaseNewsHolder holder, final int position) {

        // Channel "9" never shows the media header.
        if (channelId.equals("9")) {
            holder.mediaHeaderLayout.setVisibility(View.GONE);
        } else {
            holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
            final String authorId;
            final String authorIcon;
            final String authorName;

            boolean hasAttention;

            final NewsItem item = newsList.get(position);
            authorId = item.getExtraOne();
            authorIcon = item.getExtraFour();
            authorName = item.getExtraThree();
            hasAttention = item.isHot();

            // Outside channel "10", a logged-out user sees the header only when the local
            // subscription string contains the author key, and a logged-in user sees it when
            // isHot() is true. Channel "10" keeps the header visible as set just above.
            if (!channelId.equals("10")) {
                if (StringUtils.isEmpty(UserInfoStore.getSsid())) {
                    String savedSubscribeIds = SubscribePrefs.getSavedSubscribeIds();
                    if (StringUtils.isEmpty(savedSubscribeIds)) {
                        holder.mediaHeaderLayout.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isNotEmpty(authorId)) {
                            String authorType = item.getExtraTwo();
                            // The subscribe key is authorId + "_" + type, with type defaulting to
                            // "1". Example: author "123" with an empty type gives "123_1". It is
                            // matched as a whole entry within the saved id string.
                            String productID = authorId + "_" + (StringUtils.isEmpty(authorType) ? "1" : authorType);
                            if (hasSavedId(savedSubscribeIds, productID)) {
                                holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.mediaHeaderLayout.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mediaHeaderLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (hasAttention) {
                        holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.mediaHeaderLayout.setVisibility(View.GONE);
                    }
                }
            }

            // 判空
            if (StringUtils.isNotEmpty(authorId) && StringUtils.isNotEmpty(authorIcon)
                    && StringUtils.isNotEmpty(authorName)) {
                // 加载信息
                holder.mediaHeaderName.setText(authorName);
                // The header needs all three of id, icon and name. If any of them is empty, the
                // header is hidden at the end, whatever was decided above.
                if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    Glide.with(context).asBitmap().load(authorIcon).thumbnail(0.1f).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(holder.mediaHeaderLogo);
                } else {
                    holder.mediaHeaderLogo.setImageResource(R.drawable.no_wifi_img);
                }

                // 进入媒体专题页面
                holder.mediaHeaderLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (item != null) {
                            String mediaType = item.getExtraTwo();
                            if (StringUtils.isEmpty(mediaType))
                                mediaType = "1";
                            // 防止重复点击
                            // 连续点击有bug，startActivity打开两个activity
                            if (!headerClickEnabled) {
                                return;
                            }
                            // A Handler on the thread that handled the click sets the flag again
                            // after 1000 ms; taps in between return early.
                            headerClickEnabled = false;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    headerClickEnabled = true;
                                }
                            }, 1000);

                            // hasMore only chooses which analytics label the jump is logged under;
                            // the media page opens the same way.
                            if (hasMore) {
                                MobclickAgent.onEvent(context, "zixun_guanzhu_tiaozhuan", "zixun_guanzhu_tiaozhuan_already_homepage");
                            } else {
                                MobclickAgent.onEvent(context, "zixun_guanzhu_tiaozhuan", "zixun_guanzhu_tiaozhuan_recommend_homepage");
                            }

                            Intent intent = new Intent(context, HomePageMediaNewsListActivity.class);
                            intent.putExtra("media_id", authorId);
                            intent.putExtra("media_type", mediaType);
                            intent.putExtra("media_name", authorName);
                            intent.putExtra("media_icon_url", authorIcon);
                            context.startActivity(intent);
                        }
                    }
                });

                // With hasMore true the subscribe control is hidden. Otherwise its text and colour
                // show whether the author key is subscribed.
                if (hasMore) {
                    holder.subscribeStateLayout.setVisibility(View.GONE);
                } else {
                    holder.subscribeStateLayout.setVisibility(View.VISIBLE);

                    String savedSubscribeIds = SubscribePrefs.getSavedSubscribeIds();
                    String authorType = item.getExtraTwo();
                    String productID = authorId + "_" + (StringUtils.isEmpty(authorType) ? "1" : authorType);

                    // Channel "10" decides from the local subscription string only, whether or not
                    // the user is logged in.
                    if (channelId.equals("10")) {
                        if (StringUtils.isEmpty(savedSubscribeIds)) {
                            holder.subscribeStateText.setText("关注");

                            holder.subscribeStateText.setTextColor(Color.parseColor("#0888f5"));
                            holder.subscribeStateIcon.setVisibility(View.VISIBLE);
                        } else {
                            if (hasSavedId(savedSubscribeIds, productID)) {
                                holder.subscribeStateText.setText("已关注");
                                holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                holder.subscribeStateIcon.setVisibility(View.GONE);
                            } else {
                                holder.subscribeStateText.setText("关注");
                                holder.subscribeStateText.setTextColor(Color.parseColor("#0888f5"));
                                holder.subscribeStateIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // On other channels, a logged-out user gets the local string and the
                        // header hides when the author is not subscribed. A logged-in user gets
                        // isHot(), which decides both the control and the header.
                        if (!StringUtils.isNotEmpty(UserInfoStore.getSsid())) {
                            if (StringUtils.isEmpty(savedSubscribeIds)) {// 未登录并未关注专题新闻
                                holder.mediaHeaderLayout.setVisibility(View.GONE);
                            } else {
                                if (hasSavedId(savedSubscribeIds, productID)) {// 未登录并关注专题新闻
                                    holder.subscribeStateText.setText("已关注");
                                    holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                    holder.subscribeStateIcon.setVisibility(View.GONE);
                                    holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                                } else {// 未登录并未关注专题新闻
                                    holder.mediaHeaderLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (item.isHot()) {
                                holder.subscribeStateText.setText("已关注");
                                holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                holder.subscribeStateIcon.setVisibility(View.GONE);

                                holder.subscribeStateLayout.setVisibility(View.VISIBLE);
                                holder.mediaHeaderLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder.subscribeStateLayout.setVisibility(View.GONE);
                                holder.mediaHeaderLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    /**解决订阅状态的切换问题*/
                    holder.subscribeStateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only channel "10" toggles the subscription here. On other channels
                            // the tap does nothing.
                            if (channelId.equals("10")) {
                                String authorType = item.getExtraTwo();
                                if (StringUtils.isEmpty(authorType)) {
                                    authorType = "1";
                                }

                                //订阅到本地,已订阅则取消订阅
                                String savedSubscribeIds = SubscribePrefs
                                        .getSavedSubscribeIds();
                                String productID = authorId + "_" + authorType;

                                // An empty local list means this is a new subscription. The sync
                                // dialog is shown once and then disabled; otherwise the success
                                // dialog appears when SubscribePrefs allows it, otherwise a toast.
                                // The author is then added with its type, defaulting to "1".
                                if (StringUtils.isEmpty(savedSubscribeIds)) {
                                    if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                                        // 弹出云同步弹框
                                        Intent syn = new Intent(context,
                                                SynSubscribeDialog.class);
                                        context.startActivity(syn);
                                        // 之后不再弹出同步弹框
                                        SubscribePrefs.disableSyncSubscribeDialog();

                                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                    } else if (SubscribePrefs.shouldShowSubscribeSuccessDialog()) {
                                        // 弹出关注成功弹框
                                        Intent doPublish = new Intent(context,
                                                AddSubscribeSucessDialog.class);
                                        context.startActivity(doPublish);

                                        SubscribePrefs
                                                .markSubscribeDialogShownToday();
                                    } else {
                                        //订阅成功 toast
                                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                    }

                                    SubscribePrefs.addSubscribe(authorId, authorType);

                                    holder.subscribeStateText.setText("已关注");
                                    holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                    holder.subscribeStateIcon.setVisibility(View.GONE);
                                } else {
                                    // An author that is already subscribed is removed, and the
                                    // control returns to the blue "关注" state with its icon.
                                    if (hasSavedId(savedSubscribeIds, productID)) {
                                        SubscribePrefs.removeSubscribe(authorId, authorType);

                                        holder.subscribeStateText.setText("关注");
                                        holder.subscribeStateText.setTextColor(Color.parseColor("#0888f5"));
                                        holder.subscribeStateIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                                            // 弹出云同步弹框
                                            Intent syn = new Intent(context,
                                                    SynSubscribeDialog.class);
                                            context.startActivity(syn);
                                            // 之后不再弹出同步弹框
                                            SubscribePrefs
                                                    .disableSyncSubscribeDialog();

                                            Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                        } else if (SubscribePrefs
                                                .shouldShowSubscribeSuccessDialog()) {
                                            // 弹出关注成功弹框
                                            Intent doPublish = new Intent(
                                                    context,
                                                    AddSubscribeSucessDialog.class);
                                            context.startActivity(doPublish);

                                            SubscribePrefs
                                                    .markSubscribeDialogShownToday();
                                        } else {
                                            //订阅成功 toast
                                            Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                        }

                                        SubscribePrefs.addSubscribe(authorId, authorType);

                                        holder.subscribeStateText.setText("已关注");
                                        holder.subscribeStateText.setTextColor(Color.parseColor("#A0A0A0"));
                                        holder.subscribeStateIcon.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                holder.mediaHeaderLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Whether id occurs in savedIds as a whole entry, not as part of a longer id.
     */
    private boolean hasSavedId(String savedIds, String id) {
        // Scans every occurrence of id. A match counts only when the characters on both sides are
        // not letters or digits. With savedIds "123_1,23_1" and id "23_1", the hit inside "123_1"
        // is rejected because a "1" precedes it, and the hit after the comma is accepted. Commas
        // and underscores both count as separators. savedIds must not be null.
        int from = 0;
        int idx;
        while ((idx = savedIds.indexOf(id, from)) >= 0) {
            int end = idx + id.length();
            boolean startOk = idx == 0 || !Character.isLetterOrDigit(savedIds.charAt(idx - 1));
            boolean endOk = end == savedIds.length() || !Character.isLetterOrDigit(savedIds.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Restarting one character after the last hit also finds occurrences that overlap it.
            from = idx + 1;
        }
        return false;
    }

    /**
     * 提前加载图片集
     *
     * @param item 数据Item
     * @return
     */
    private List<NewsImg> loadDetailItems(NewsItem item) {
        // Images come from the item's cached list. When that is null or empty, it is cleared and
        // loaded again through loadImages. A DaoException falls back to NewsCache by detail URL,
        // and any other exception returns what was read so far, so callers must handle null.
        List<NewsImg> images = null;

        try {
            if (item != null) {
                images = item.getImages();

                if (images == null
                        || (images != null && images.isEmpty())) {
                    item.clearImages();
                    images = item.loadImages(); // 加载Images
                }
            }

        } catch (DaoException e) {
            // 读取失败时从缓存中查找
            if (item != null)
                images = com.obtavel.android.db.cache.NewsCache
                        .findImages(item.getDetailUrl());
        } catch (Exception e) {
        }

        return images;
    }

    /**
     * 更新条目分割线与粗分割线的显示状态
     *
     * @param holder
     */
    private void updateBoldLineVisibility(BoldLineHolder holder, int position) {

        if (newsList.size() > position + 1) {
            NewsItem item = newsList.get(position + 1);

            NewsItem boldLineItem = newsList.get(position);
            int linePosition = boldLineItem.getCommentCount();
            int status = item.getStatus();
            if (status == 4 && status == 14) {
                holder.itemLine.setVisibility(View.VISIBLE);
                holder.belowBoldLine.setVisibility(View.GONE);
            } else {
                holder.itemLine.setVisibility(View.GONE);
                if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                    holder.itemLine.setVisibility(View.VISIBLE);
                    holder.belowBoldLine.setVisibility(View.GONE);
                } else if (linePosition == 10) {
                    holder.itemLine.setVisibility(View.GONE);

                    holder.belowBoldLine.setVisibility(View.VISIBLE);
                } else {
                    holder.itemLine.setVisibility(View.VISIBLE);
                    holder.belowBoldLine.setVisibility(View.GONE);
                }
            }

            int commentCount = item.getCommentCount();
            // 底部线
            if (commentCount == 5 || commentCount == 29 || commentCount == 30 || commentCount == 31
                    || commentCount == 10) {
                holder.itemLine.setVisibility(View.VISIBLE);
                holder.belowBoldLine.setVisibility(View.GONE);
            } else {
                holder.itemLine.setVisibility(View.GONE);
                if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                    holder.belowBoldLine.setVisibility(View.GONE);
                    holder.itemLine.setVisibility(View.VISIBLE);
                } else if (linePosition == 10) {
                    holder.itemLine.setVisibility(View.GONE);

                    holder.belowBoldLine.setVisibility(View.VISIBLE);
                } else {
                    holder.itemLine.setVisibility(View.VISIBLE);
                    holder.belowBoldLine.setVisibility(View.GONE);
                }
            }
            // 顶部线
            if (position == 0 || position == lastItemIndex) {
                holder.itemLine.setVisibility(View.GONE);
                holder.aboveBoldLine.setVisibility(View.GONE);
            } else if (linePosition == 10) {
                holder.itemLine.setVisibility(View.GONE);

                holder.aboveBoldLine.setVisibility(View.VISIBLE);
            } else {
                holder.itemLine.setVisibility(View.VISIBLE);
                holder.aboveBoldLine.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 根据状态码获取图标资源
     *
     * @param item
     * @return
     */
    private int lookupIconResource(NewsItem item) {

        int res = 0;

        if (item != null) {
            String cache = item.getAuthor();
            String stateCode = cache;
            if (StringUtils.isNotEmpty(cache)) {
                if (StateCodeMap.stateCodes.containsKey(stateCode)) {
                    res = StateCodeMap.stateCodes.get(stateCode);
                }
            }
        }

        return res;

    }

    /**
     * <p>
     * 设置监听回调事件
     * </p>
     *
     * @param listener
     */
    public static void setItemRemovedListener(ItemRemovedListener listener) {
        // The field is static, so the listener set last replaces the previous one for every
        // adapter instance.
        callback = listener;
    }

    /**
     * 下拉刷新监听事件
     *
     * @param listener
     */
    public static void setTopRefreshListener(ItemActionCallback listener) {
        // Also static: the listener from the latest call receives taps from every adapter.
        itemActionCallback = listener;
    }

    /**
     * 绑定刷新提示栏(只针对头条频道与视频频道)
     *
     * @param holder
     * @param position: 位置下标
     */
    private void bindRefreshHeader(BaseNewsHolder holder, final int position) {

        // On channel "0", the read marker and the seven-day marker are reloaded from
        // SharedPreferences on every bind, so values saved elsewhere take effect at the next bind.
        if (channelId.equals("0")) {
            SharedPreferences spf = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE);
            lastItemIndex = spf.getInt("last_read_position", 0);

            holder.timeTipsLayout.setVisibility(View.GONE);
            Long lastRefreshTime;
            SharedPreferences pref = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE);
            // The row at the marker shows the refresh hint. 0 means no marker, so row 0 never
            // shows it.
            if (lastItemIndex != 0 && position == lastItemIndex) {
                // 第一条已读文章
                holder.timeTipsLayout.setVisibility(View.VISIBLE);

                // A missing refresh time defaults to now, so the hint is built from a zero
                // difference.
                lastRefreshTime = pref.getLong("last_refresh_time",
                        System.currentTimeMillis());
                String refreshIR = DateUtils2.getReadHint(lastRefreshTime,
                        System.currentTimeMillis());// 获得该update时间点和现在的差值
                holder.refreshTimeTips.setText(refreshIR);
                holder.refreshTimeTipsImg.setVisibility(View.VISIBLE);

            } else {
                holder.timeTipsLayout.setVisibility(View.GONE);
            }

            // The row just above either marker hides its item line; all other rows show it.
            if (lastItemIndex != 0 && position == lastItemIndex - 1) {// 首页分割线
                holder.itemLine.setVisibility(View.GONE);
            } else {
                rightMargin = spf.getInt(
                        "seven_day_read_position", 0);
                if (rightMargin != 0 && position == rightMargin - 1) {// 七天分割线
                    holder.itemLine.setVisibility(View.GONE);
                } else {
                    holder.itemLine.setVisibility(View.VISIBLE);
                }
            }

            // A tap passes this row's position to the static itemActionCallback. The analytics
            // label depends on which marker the row sits at.
            holder.timeTipsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemActionCallback != null) {
                        itemActionCallback.onResult(true, position);

                        if (position == lastItemIndex) {
                            MobclickAgent.onEvent(context, "zixun_toutiao_refresh_top");
                        } else if (position == rightMargin) {
                            MobclickAgent.onEvent(context, "zixun_toutiao_refresh_middle");
                        }
                    }
                }
            });

            // The interest button is shown only on channel "0"; channel "9" and all other channels
            // hide it.
            holder.interest.setVisibility(View.VISIBLE);

        } else if (channelId.equals("9")) {
            SharedPreferences spf = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE);
            // Channel "9" uses its own marker and refresh-time keys for video.
            lastItemIndex = spf.getInt("last_read_video_position", 0);

            if (lastItemIndex != 0 && position == lastItemIndex) {
                holder.timeTipsLayout.setVisibility(View.VISIBLE);
                Long lastRefreshTime = context.getSharedPreferences("news_spf_name", Context.MODE_PRIVATE).getLong("last_refresh_video_time", System.currentTimeMillis());

                String refreshIR = DateUtils2.getReadHint(lastRefreshTime, System.currentTimeMillis());
                holder.refreshTimeTips.setText(refreshIR);

                // The listener is attached only on the marker row; every other row hides the bar.
                holder.timeTipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemStateCallback != null) {
                            MobclickAgent.onEvent(context, "zixun_video_refresh_top");
                            itemStateCallback.onResult(true, position);
                        }
                    }
                });
            } else {
                holder.timeTipsLayout.setVisibility(View.GONE);
            }

            holder.interest.setVisibility(View.GONE);

        } else {
            holder.timeTipsLayout.setVisibility(View.GONE);
            holder.interest.setVisibility(View.GONE);
        }

        // The interest button opens the no-interest popup with ExtraTwentyThree. The list bounds
        // are checked at tap time because rows may have been removed since binding.
        holder.interest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (newsList != null && newsList.size() > position) {
                    NewsItem item = newsList.get(position);
                    if (item != null) {
                        String itemKey = item.getExtraTwentyThree();
                        showNoInterestPopup(v, position, itemKey);
                    }
                }
            }
        });

    }

    private CachedContent getNetToolInfo(String cacheUrl) {
        // Returns the cached entry for the URL. bindMediaPackage checks the result for null before
        // reading its content.
        return CacheFileUtil.readCache(cacheUrl);
    }

    /**
     * 视频刷新监听事件
     * @param listener
     */
    public static void setVideoRefreshListener(ItemStateCallback listener) {
        itemStateCallback = listener;
    }

    private List<NewsTag> loadMediaItems(
            NewsItem item) {
        // Tags come from the item's related list. When that is empty, the list is cleared and read
        // again, and VideoNewsCache is then searched by detail URL. A DaoException goes straight
        // to that cache; other exceptions return what was read, possibly null.
        List<NewsTag> mediaItems = null;

        try {
            if (item != null) {
                mediaItems = item.getRelatedItems();

                // 处理Media返回null的情况
                if (mediaItems == null
                        || (mediaItems != null && mediaItems.isEmpty())) {
                    item.clearRelatedItems();
                    mediaItems = item.getRelatedItems();

                    // 标签为空，从videoNewsCache
                    if (mediaItems == null || mediaItems.size() == 0) {
                        mediaItems = VideoNewsCache.findTags(item.getDetailUrl());
                    }
                }

            }

        } catch (DaoException e) {
            // 读取失败时从缓存中查找
            if (item != null)
                mediaItems = VideoNewsCache.findTags(item
                        .getDetailUrl());
        } catch (Exception e) {
        }

        return mediaItems;
    }

	/**
	 * 媒体号选项进行的数据加载
	 *
	 * @param item     item
	 */
	private void bindMediaPackage(final int pos, int pageInde, final NewsItem item) {
		// Every bind of a road-block row rebuilds its nested horizontal list: a new row list,
		// layout manager, ToutiaoNewsAdapter inside an LRecyclerViewAdapter, and a loading footer.
		// Pull refresh is turned off and the paging listeners from bindScrollListeners are
		// attached.
		filteredItems = new ArrayList<NewsItem>();
		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		headerHolder.recyclerView.setEnabledFlag(true);
		headerHolder.recyclerView.setLayoutManager(layoutManager);
		final ToutiaoNewsAdapter adapter = new ToutiaoNewsAdapter(context, filteredItems, channelId);
		emptyView = new LRecyclerViewAdapter(context, adapter);
		headerHolder.recyclerView.setAdapter(emptyView);
		final LoadingFooter adHeadLoadingView = new LoadingFooter(context);

		AdapterPositionHelper.addFooter(headerHolder.recyclerView, adHeadLoadingView);
		headerHolder.recyclerView.setPullRefreshEnabled(false);
		bindScrollListeners(layoutManager, adapter, headerHolder.recyclerView, item);

		// getShortTitle() is the pack type that selects extra query parameters: "2" adds site_id
		// (ExtraOne) and stores this position through setPageIndex2, "3" adds hand_id
		// (getIconUrl()), and "4" adds module_id (getLogoUrl()).
		String pageIndex = item.getShortTitle();
		String siteId = item.getExtraOne(); //站点id获取订阅信息用
		String handId = item.getIconUrl(); //专题id
		String moduleId = item.getLogoUrl();
		final String mediaId = item.getTime();
		final MAppliction app = MAppliction.getInstance();
		if (StringUtils.isNotBlank(pageIndex)) {
			if (filteredItems != null && filteredItems.size() == 0) {
				String url = String.format("https://lib.wap.example/ipj/package/?v=2.0&pack_type=%s&page=%s", pageIndex, pageInde);
				if (pageIndex.equals("2")) { //订阅类型的头部数据
					setPageIndex2(pos);
					if (StringUtils.isNotBlank(siteId)) {
						url = url + "&site_id=" + siteId;
					}
				} else if (pageIndex.equals("3")) { //专题类型的头部数据
					if (StringUtils.isNotBlank(handId)) {
						url = url + "&hand_id=" + handId;
					}
				} else if (pageIndex.equals("4")) { //分栏
					if (StringUtils.isNotBlank(moduleId)) {
						url = url + "&module_id=" + moduleId;
					}
				}

				// A cached response, when present, is parsed and shown at once. loadPackageList
				// then fetches the same page from the network.
				CachedContent in = getNetToolInfo(url);
				if (in != null) {
					ArrayList<NewsItem> moreList = NewsParser.parseArticleList(in.getContent());
					if ((null != moreList) && (moreList.size() > 0)) {
						filteredItems.addAll(moreList);
						emptyView.notifyDataSetChanged();
					}
				}
			}

			loadPackageList(pageInde, item);

			// For pack type "2", the more button shows the subscription state. The server checks
			// it when the user is logged in, and local ids are used when not. The round icon comes
			// from getTime().
			if (pageIndex.equals("2")) {
				//对订阅元素添加订阅事件
				headerHolder.moreView.setVisibility(View.VISIBLE);
				if (StringUtils.isNotBlank(UserInfoStore.getSsid())) {
					String urlado = String.format("https://direct.wap.example/ipj/rss/checkSub/?v=1.0&media_id=%s&ssid=%s", siteId, UserInfoStore.getSsid());
					NetContent.getStringWithPv(urlado, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							if (StringUtils.isNotBlank(response)) {
								try {
									JSONObject jsonObject = new JSONObject(response);
									if (jsonObject.has("state")) {
										String state = jsonObject.getString("state");
										if (state.equals("0")) {
											isLoadingEnabled = false;
											headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
										} else {
											isLoadingEnabled = true;
											headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
										}
									}
								} catch (Exception e) {
									isLoadingEnabled = false;
									headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
									e.printStackTrace();
								}
							}
						}

					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							isLoadingEnabled = false;
							headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
						}

					});
				} else {
					String ids = SubscribePrefs.getSavedSubscribeIds();
					String idString = SubscribePrefs.extractSubscribeIds(ids);
					if (!TextUtils.isEmpty(idString)) {
						String[] id = idString.split(",");
						for (int m = 0; m < id.length; m++) {
							if (id[m] != null) {
								if (id[m].equals(siteId)) {
									headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
									isLoadingEnabled = true;
									break;
								}
							}
						}
					} else {
						isLoadingEnabled = false;
						headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
					}
				}
				headerHolder.subscribeIcon.setVisibility(View.VISIBLE);

	            Glide.with(context)
						.asBitmap()
	                    .load(mediaId)
						.thumbnail(0.1f)
	                    .transform(new CircleCropTransform())
	                    .placeholder(com.obtavel.android.R.drawable.pdplaceholder)
	                    .error(com.obtavel.android.R.drawable.pdplaceholder) //设置错误图片
	                    .dontAnimate() //防止闪动
	                    .into(headerHolder.subscribeIcon);


				// The title always opens the media page. The more button subscribes or opens it,
				// depending on the static flag at tap time.
				headerHolder.titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(app, "zixun_toutiao", "zixun_toutiao_baoban_title");
						onSubscribeClick(true, item);
					}
				});
				headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onSubscribeClick(isLoadingEnabled, item);
					}
				});

			} else {
				//对品牌的类型进行处理
				int type = item.getCommentCount();
				String author = item.getAuthor();
				String linkUrl = item.getThumbnail();
				// Type 99 hides the more button and installs empty listeners, replacing any left
				// on a recycled holder.
				if (type == 99) { //表示是品牌栏目数据  隐藏更多和文字
					headerHolder.moreView.setVisibility(View.GONE);
					headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
					headerHolder.titleView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
				} else if (type == 18) { //表示是CP大咖
					// Type 18 opens the article from the title and the more button only when
					// getThumbnail() holds a link.
					if (StringUtils.isNotBlank(linkUrl)) { //表示有链接
						headerHolder.moreView.setVisibility(View.VISIBLE);
						headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
						headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});
						headerHolder.titleView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});

					} else {
						headerHolder.moreView.setVisibility(View.GONE);
						headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
						headerHolder.titleView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
					}
				} else {
					// Any other type opens the article unless getAuthor() is blank or "0".
					if (StringUtils.isBlank(author) || author.equals("0")) {
						headerHolder.moreView.setVisibility(View.GONE);
						headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
						headerHolder.titleView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
					} else {
						headerHolder.moreView.setVisibility(View.VISIBLE);
						headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
						headerHolder.moreView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});
						headerHolder.titleView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});
					}

				}
				// The subscribe icon is shown only for pack type "2".
				headerHolder.subscribeIcon.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * 科技产品包首页处理   科技产品包Adapter
	 */
	private void bindTechnologyPackage(final int pos, final NewsItem item) {
		// The nested list is rebuilt on every bind of the technology-package row, starting with a
		// fresh bannerList.
		bannerList = new ArrayList<>();

		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		extraHolder.recyclerView.setEnabledFlag(true);
		extraHolder.recyclerView.setLayoutManager(layoutManager);
		final TechnologyNumPackageRecyleAdapter adapter = new TechnologyNumPackageRecyleAdapter(context);
		loadingView = new LRecyclerViewAdapter(context, adapter);
		extraHolder.recyclerView.setAdapter(loadingView);
		final LoadingFooter adHeadLoadingView = new LoadingFooter(context);
		AdapterPositionHelper.addFooter(extraHolder.recyclerView, adHeadLoadingView);
		extraHolder.recyclerView.setPullRefreshEnabled(false);

		// Channel "0" labels the link 我的关注 and opens the followed-media list; other channels label
		// it 更多 and open the add-subscribe screen. Both pass the channel id.
		if (StringUtils.isNotEmpty(channelId)) {
			if (channelId.equals("0")) {
				extraHolder.moreTips.setText("我的关注");

			} else {
				extraHolder.moreTips.setText("更多");
			}
		}

		extraHolder.titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isNotEmpty(channelId)) {
					if (channelId.equals("0")) {
						Intent indent = new Intent(context, MyFollowMediaListActivity.class);  //进我关注界面
						indent.putExtra("media_from_classid", channelId);
						context.startActivity(indent);
					} else {
						Intent indent = new Intent(context, AddSubscribeActivity.class);  //进编辑界面
						indent.putExtra("media_from_classid", channelId);
						context.startActivity(indent);
					}
				}
			}
		});

		// Channel "10" uses the cached media list when it has entries and requests from the
		// network when it has none.
		if (channelId.equals("10")) {
			if (bannerList != null) {
				bannerList = (ArrayList<SubscribeItem>) SubscribeCache.findListByKey(channelId);
				if (isListEmpty()) {
					setLoading(false); //请求数据
					loadScienceList(adapter);
				} else {
					if ((bannerList != null) && (bannerList.size() > 0)) {
						adapter.setMediaList(bannerList);
						loadingView.notifyDataSetChanged();
					} else {
						setLoading(false); //请求数据
						loadScienceList(adapter);
					}
				}

			} else {
				//去请求数据
				if (isListEmpty()) {
					setLoading(false);
					loadScienceList(adapter);
				}
			}
		} else {//每天更新一次科技产品包，不是同一天则重新请求
			// Other channels request at most once a day. The saved date is compared with today's
			// formatDay text, and on a new day the date is saved before loadScienceList runs. On
			// the same day the cache is used, and an empty cache triggers a request anyway.
			boolean isRefresh = false;
			String tPackageDate = SubscribePrefs.getTechnologyPackageDate();
			String currentTime = DateUtils2.formatDay(System.currentTimeMillis());
			if (StringUtils.isNotEmpty(tPackageDate) && StringUtils.isNotEmpty(currentTime) && tPackageDate.equals(currentTime)) {

			} else
				isRefresh = true; //需要重新发起请求

			if (bannerList != null) {
				bannerList = (ArrayList<SubscribeItem>) SubscribeCache.findListByKey(channelId);
				if (isRefresh) {
					SubscribePrefs.saveTechnologyPackageDate(currentTime);
					loadScienceList(adapter);
				} else {
					if ((bannerList != null) && (bannerList.size() > 0)) {
						adapter.setMediaList(bannerList);
						loadingView.notifyDataSetChanged();
					} else {
						SubscribePrefs.saveTechnologyPackageDate(currentTime);
						loadScienceList(adapter);
					}
				}

			} else {
				if (isRefresh) {
					SubscribePrefs.saveTechnologyPackageDate(currentTime);
					loadScienceList(adapter);
				}
			}
		}
	}

	/**
	 * Whether the technology package list holds no media yet, so it has to be requested.
	 */
	private boolean isListEmpty() {
		return bannerList == null || bannerList.isEmpty();
	}

	private void setLoading(boolean loading) {
		loadingMore = loading;
	}

	/**
	 * 获取屏幕高度
	 */
	private int getScreenHeight() {
		int height;
		// AppPaths.maxCounter replaces the real screen height whenever it is positive. Otherwise
		// the default display's metrics are read.
		if (AppPaths.maxCounter > 0) {
			height = AppPaths.maxCounter;
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			height = dm.heightPixels;
		}

		return height;
	}

	/**
	 * 视频播放
	 */
	private void playVideo(ArticleHolder articleHolder, NewsItem item, int pos, int seekPosition) {
		// A null item does nothing. Otherwise the row becomes the playing one, and the player
		// loads the item id (getAuthor()) and stream URL (ExtraSeventeen) from seekPosition. A
		// VideoPlayCallback2 handles completion, errors and full screen.
		if (item == null) {
			return;
		}
		setPlayingPosition(pos);
		articleHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PLAY);
		articleHolder.videoPlayer.loadAndPlay(item.getAuthor(), item.getExtraSeventeen(), seekPosition);
		articleHolder.videoPlayer.setVideoPlayCallback(new VideoPlayCallback2(articleHolder, item, pos));
		//监听屏幕方向，
		articleHolder.videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {
			// lastState stops this listener from opening the full-screen activity twice in a row
			// while the activity stays in portrait.
			int lastState = -1;

			@Override
			public void onRotateClockwise(int isRotate, VideoSuperPlayer.ScreenOrientation type) {
				// context must be an Activity here, because the cast runs on every rotation event.
				if (((Activity) context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					// 如果当前是竖屏状态
					if (lastState == 1) {
						return;
					}
					lastState = 1;
					MobclickAgent.onEvent(context, "zixun_video_fullscreen", "auto");
					Intent intent = new Intent((Activity) context, FullVideoActivity.class);
					if (type == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {//竖屏视频
						intent.putExtra("isVerticalVideo", true);
					} else {
						intent.putExtra("isVerticalVideo", false);
					}
					intent.putExtra("mNewsItem", item);
					intent.putExtra("playTime", articleHolder.videoPlayer != null ? articleHolder.videoPlayer.getCurrentPosition() : 0);
					intent.putExtra("listPlayPosition", pos);
					// fromPageName is the activity's local class name, then "Other", then the
					// channel id: a class name "Home" on channel "9" gives "HomeOther9".
					intent.putExtra("fromPageName", ((Activity) context).getLocalClassName() + "Other" + channelId);
					((Activity) context).startActivity(intent);
				}
			}

			@Override
			public void onRotateCounterClockwise(int isRotate, VideoSuperPlayer.ScreenOrientation type) {

			}
		});
		MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
	}

	/**
	 * 获取屏幕宽度
	 */
	private int getScreenWidth() {
		int width;
		// AppPaths.counter replaces the real screen width whenever it is positive. Otherwise the
		// default display's metrics are read.
		if (AppPaths.counter > 0) {
			width = AppPaths.counter;
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
		}

		return width;
	}

	/**
	 * 列表小视频播放
	 */
	private void playSilentVideo(boolean isFiles, VideoHolder videoHolder, NewsItem item, int pos, int seekPosition) {
		// Muted list playback with the controller always hidden. With isFiles false the player
		// reloads the stream; otherwise it loads it. Both calls pass a tracking JSON built from
		// the item id twice, the URL in ExtraSeventeen, and the seek position.
		if (item == null) {
			return;
		}

		setPlayingPosition(pos);
		videoHolder.videoView.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PLAY);
		videoHolder.videoView.setAlwaysHideController(true);
		if (!isFiles) {
			videoHolder.videoView.reloadAndPlay(InformationTracker.buildVideoJson(item.getAuthor(), item.getAuthor()), false,
					item.getExtraSeventeen(), seekPosition);
		} else {
			videoHolder.videoView.loadAndPlay(InformationTracker.buildVideoJson(item.getAuthor(), item.getAuthor()),
					item.getExtraSeventeen(), seekPosition);
		}
		videoHolder.videoView.setSilence(true);
		videoHolder.videoView.setVideoPlayCallback(new NewsVideoPlayCallback(videoHolder, item, pos));
		MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
	}

	/**
	 * 弹出不感兴趣选项
	 */
	private void showNoInterestPopup(View view, final int pos, String data) {
		// context must be an Activity. The commit callback passes the reason text as removeItem's
		// itemKey and the reason id as its url.
		NoInterestPopup popup = new NoInterestPopup((Activity) context, data);
		popup.showAt(view);
		popup.setOnCommitListener(new NoInterestPopup.OnCommitListener() {
			@Override
			public void onCommit(String reason, String reasonId) {
				removeItem(pos, reason, reasonId);
			}
		});
	}

	/**
	 * 已订阅时进入媒体主页，未订阅时进行订阅
	 */
	private void onSubscribeClick(boolean isSubscribed, final NewsItem item) {
		// When the flag says subscribed, the media page opens. Its icon URL is getTime(), the same
		// one used for the road-block subscribe icon.
		if (isSubscribed) {
			Intent intent = new Intent(context, HomePageMediaNewsListActivity.class);
			intent.putExtra("media_id", item.getExtraOne());
			intent.putExtra("media_name", item.getExtraThree());
			intent.putExtra("media_icon_url", item.getTime());
			if (isLoadingEnabled) {
				intent.putExtra("media_has_mark", true);
			} else {
				intent.putExtra("media_has_mark", false);
			}
			context.startActivity(intent);
		} else if (UserInfoStore.getSsid() != null) {
			//已登录，请求服务器订阅
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The subscribe request runs on a new thread, and the result is applied on the
					// UI thread to the last bound road-block holder. A JSON error changes nothing,
					// while an IO error clears the flag without changing the icon. context must be
					// an Activity.
					Looper.prepare();
					try {
						final boolean success = MediaJsonParser.parseEsgFlag(NewsAccessor.subscribeOption(UserInfoStore.getSsid(),
								"and" + DeviceInfo.getInstance().appVersion, item.getExtraOne(), true));
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (success) {
									isLoadingEnabled = true;
									headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
								} else {
									isLoadingEnabled = false;
									headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
								}
							}
						});
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
						isLoadingEnabled = false;
					}
				}
			}).start();
		} else {
			//未登录，订阅保存在本地
			SubscribePrefs.addSubscribe(item.getExtraOne(), "1");
			// When logged out (ssid null), the subscription is stored locally with type "1", the
			// button switches at once, and the sync dialog appears only the first time.
			headerHolder.moreView.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
			isLoadingEnabled = true;
			if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
				context.startActivity(new Intent(context, SynSubscribeDialog.class));
				SubscribePrefs.disableSyncSubscribeDialog();
			}
		}
	}

	/**
	 * 重新获取视频信息并替换列表中对应位置的数据
	 */
	private void refreshVideoItem(NewsItem item, final int pos) {
		// Fetches fresh video info with parameters signed by RequestSigner. When the answer has
		// "videoInfo", the parsed item replaces the one at pos if the list is still long enough.
		// The whole list is then rebound through setData and VideoNewsCache is updated. Parse and
		// network errors are dropped.
		String articleId = item.getAuthor();
		if (StringUtils.isNotEmpty(articleId)) {
			NetContent.getStringWithPv(String.format("https://apicloud.example/index.php?c=Article_VideoSimpleInfo&id=%s&%s", articleId,
					RequestSigner.getSignParams()), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					if (StringUtils.isNotEmpty(response)) {
						try {
							JsonObject json = new JsonObject(response);
							if (json.has("videoInfo")) {
								JsonObject videoInfo = json.getJsonObject("videoInfo");
								if (videoInfo != null) {
									NewsItem newItem = NewsParser.parseNewsItem(videoInfo, "");
									if (newItem != null && newsList != null && newsList.size() > pos) {
										newsList.remove(pos);
										newsList.add(pos, newItem);
										setData(newsList);
										VideoNewsCache.updateNews(newItem);
									}
								}
							}
						} catch (Exception e) {
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});
		}
	}

	//打开相关新闻列表
	private void openRelatedNews(Context context, final VideoHolder holder, final NewsItem item) {
		int distanceX;
		int distanceY;
		// 保存当前控制条的状态码
		int[] distance = new int[2];

		// The player's on-screen location is passed as distanceX and distanceY. Its current
		// position is saved in StateCodeMap under the article id before the related-news screen
		// starts.
		holder.videoView.getLocationOnScreen(distance);
		distanceX = distance[0];
		distanceY = distance[1];

		int currentPosition = holder.videoView.getCurrentPosition();
		String articleID = item.getAuthor();
		StateCodeMap.stateCodes.put(articleID, currentPosition);
		Intent intent = new Intent(this.context,
				VideoRelatedNewsListActivity.class);
		intent.putExtra("articleID", articleID);
		intent.putExtra("distanceX", distanceX);
		intent.putExtra("distanceY", distanceY);
		context.startActivity(intent);
	}

	/**
	 * 加载图片
	 */
	private void loadImage(final String url, final ImageView imageView) {
		// Only URLs ending in ".gif.webp" go through the GIF request; all others go to
		// loadThumbnail.
		if (!TextUtils.isEmpty(url) && url.endsWith(".gif.webp")) {
			if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
				Glide.with(context)
						.asGif()
						.load(url)
						.thumbnail(0.1f)
						.diskCacheStrategy(DiskCacheStrategy.DATA) //缓存格式
						.placeholder(com.obtavel.android.R.drawable.pdplaceholder)
						.error(com.obtavel.android.R.drawable.pdplaceholder) //设置错误图片
						.dontAnimate() //防止闪动
						.centerCrop() //充满控件大小
						.listener(new RequestListener<GifDrawable>() {
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
								// A failed GIF load retries as a bitmap with ".webp" removed, so
								// "a.gif.webp" becomes "a.gif". Returning false leaves Glide's own
								// failure handling in place.
								try {
									if (!TextUtils.isEmpty(url)) {
										String nowUrl = url.replace(".webp", "");
										loadThumbnail(nowUrl, imageView);
									}
								} catch (Exception e1) {

								}
								return false;
							}

							/**
							 * 资源准备就绪时
							 */
							@Override
							public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
						}).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                        if (resource != null) {
                            // The target draws only the first frame as a bitmap, so the GIF
                            // appears as a still image in the list.
                            Bitmap bitpam = resource.getFirstFrame();
                            imageView.setImageBitmap(bitpam);
                        }
                    }
                });

			} else {
				imageView.setImageResource(com.obtavel.android.R.drawable.no_wifi_img);
			}

		} else {
			loadThumbnail(url, imageView);
		}
	}
	private LRecyclerViewAdapter scienceAdapter;// 新闻列表

	/**
	 * Holder for view type 13, which getItemViewType gives only to NewsValueHolder items.
	 */
	class VideoAdViewHolder extends BaseViewHolder {
		private ViewGroup rootLayout;
		private View videoAdTag;
		private View lineView;

		public VideoAdViewHolder(View itemView) {
			super(itemView);
			rootLayout = (ViewGroup) itemView.findViewById(com.obtavel.android.R.id.root);
			videoAdTag = itemView.findViewById(com.obtavel.android.R.id.video_ad_tag);
			lineView = itemView.findViewById(com.obtavel.android.R.id.line);
			// Click listeners are cleared on both views when the holder is created.
			videoAdTag.setOnClickListener(null);
			rootLayout.setOnClickListener(null);
		}

		/**
		 * Does nothing for a null holder or a null value. Otherwise it empties the root layout,
		 * then on channel "9" shows the ad tag without the line and elsewhere the line without the
		 * tag. An empty channel id hides only the tag.
		 */
		public void bindAd(NewsValueHolder holder) {
			if (null == holder)
				return;
			if (null == holder.getValue()) {
				return;
			}
			if (rootLayout.getChildCount() > 0) {
				rootLayout.removeAllViews();
			}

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

	/*****************************************************************
	 * **************加载合集列表
	 ******************************************************************/
	private void loadPackageList(final int pageIndex, NewsItem newsItem) {
		// The pack type must not be null, because equals is called on it. The query extras follow
		// the rules in bindMediaPackage, except that type "4" adds module_id only when it is not
		// blank.
		final String type = newsItem.getShortTitle();
		final String siteId = newsItem.getExtraOne();
		final String handId = newsItem.getIconUrl();
		final String module_id = newsItem.getLogoUrl();
		String url = String.format("https://lib.newsapp.example/ipj/package/?v=2.0&pack_type=%s&page=%s", type,
				Integer.valueOf(pageIndex));
		if (type.equals("2")) {
			if (StringUtils.isNotBlank(siteId)) {
				url += "&site_id=" + siteId;
			}
		} else if (type.equals("3")) {
			if (StringUtils.isNotBlank(handId)) {
				url += "&hand_id=" + handId;
			}
		} else if (type.equals("4") && StringUtils.isNotBlank(module_id)) {
			url += "&module_id=" + module_id;
		}
		// The exact request URL is kept as the cache key for a successful first page.
		channelTag = url;
		NetContent.getStringWithPv(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				if (StringUtils.isNotBlank(result)) {
					headerHolder.titleView.setVisibility(View.VISIBLE);
					ArrayList<NewsItem> tempItems = new ArrayList<>();
					tempItems = NewsParser.parseArticleList(result);
					if (tempItems != null && tempItems.size() > 0) {
						// The field is named explicitly because the pageIndex parameter shadows
						// it. On page 1 the old rows are cleared; later pages are appended, and an
						// empty later page leaves the list unchanged.
						if (NewsListAdapter.this.pageIndex == 1) {
							filteredItems.clear();
						}
						filteredItems.addAll(tempItems);
						// The change is announced through the emptyView wrapper adapter.
						emptyView.notifyDataSetChanged();
					} else {
						if (NewsListAdapter.this.pageIndex == 1) {
							filteredItems.clear();
						}
						emptyView.notifyDataSetChanged();
					}
					// Only a non-empty first page is cached, so an empty answer keeps the previous
					// cache.
					if (NewsListAdapter.this.pageIndex == 1 && tempItems != null && tempItems.size() > 0) {
						CacheFileUtil.writeCache(channelTag, result);
					}
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(context, "网络加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/*************************************************************
	 * *******************加载图片
	 ************************************************************/
	private void loadThumbnail(String urlStr, final ImageView icon) {
		// Loads a center-cropped bitmap with a 10% thumbnail first, or sets the no-image drawable
		// when images are disabled.
		if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
			Glide.with(context).asBitmap().load(urlStr)
					.thumbnail(0.1f)
					.placeholder(com.obtavel.android.R.drawable.pdplaceholder)
					.error(com.obtavel.android.R.drawable.pdplaceholder)
					.dontAnimate()
					.centerCrop()
					.into(icon);
		} else {
			icon.setImageResource(com.obtavel.android.R.drawable.no_wifi_img);
		}
	}

	/**************************************************************
	 * ***************加载科技号订阅列表
	 *************************************************************/
	private void loadScienceList(final TechnologyNumPackageRecyleAdapter mediaAdapter) {
		String url = "https://direct.newsapp.example/ipj/scienceList/packageScience/?v=1.0";
		// POSTs the subscribe-list params: ssid, device channel, page 1 and the saved ids. A
		// non-empty "medialist" replaces the cache under channelId, goes to the adapter, and
		// refreshes the wrapper. An empty list changes nothing, and a failure only shows a toast.
		NetContent.postJsonWithImei(url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject result) {
				if (StringUtils.isNotBlank(result.toString())) {
					extraHolder.titleView.setVisibility(View.VISIBLE);
					Map<String, Object> map = MediaJsonParser.parseMediaMapWithTotal(result.toString(), channelId);
					bannerList = (ArrayList<SubscribeItem>) map.get("medialist");
					if (null != bannerList && bannerList.size() > 0) {
						SubscribeCache.deleteByKey(channelId);
						SubscribeCache.saveAll(bannerList);
						mediaAdapter.setMediaList(bannerList);
						loadingView.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(context, "网络加载失败", Toast.LENGTH_SHORT).show();
			}
		}, FollowApi.buildSubscribeListParams(UserInfoStore.getSsid(),
				DeviceInfo.getInstance().channel,
				1,
				SubscribePrefs.getSavedSubscribeIds()));
	}

	/*****************************************************************
	 * **************计算出标题行数
	 ******************************************************************/
	private int countTitleLines(NewsItem item) {
		String title = item.getNewsId();
		int lines = 0;
		if (StringUtils.isNotBlank(title)) {
			TextPaint paint = new TextPaint();
			paint.setTextSize(DensityUtils.spToPx(17));
			DisplayMetrics displayMetrics = context.getResources()
					.getDisplayMetrics();
			int width =0;
				if (StringUtils.isNotBlank(item.getTime())) {
					width = (int) (416 * displayMetrics.widthPixels / 720f);
				} else {
					width = (int) (660 * displayMetrics.widthPixels / 720f);

				}
			lines = new StaticLayout(title, paint, width,
					Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false)
					.getLineCount();
		}
		return lines;
	}

	/************************************************************
	 * *******************获取视频地址后播放视频
	 ***********************************************************/
	@SuppressLint("CheckResult")
	private void loadContentThenBind(String url, final ArticleHolder holderArticle, final NewsItem item,
									 final int position, final int viewType) {
		// Resolves the stream URL from ExtraTwenty, stores it as ExtraSeventeen of the row at
		// position, and plays. An empty answer stops there, while an error still plays with the
		// old URL. The value passed as viewType becomes playVideo's seek position, and the
		// subscription is not kept.
		Flowable<String> observable = null;
		observable = NewsParser.loadVideoUrl(url);
		if (null != observable) {
			observable.subscribe(new Consumer<String>() {
				@Override
				public void accept(String s) throws Exception {
					if (TextUtils.isEmpty(s))
						return;
					if (!TextUtils.isEmpty(s)) {
						newsList.get(position).setExtraSeventeen(s);
					}
					playVideo(holderArticle, item, position, viewType);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					playVideo(holderArticle, item, position, viewType);
				}
			});
		}

	}

	/*****************************************************************
	 * **************动态点赞上报，结果不处理
	 ******************************************************************/
	private void requestDynamicThumb(String dynamicId, String state) {
		// Reports a like with the item id, the device channel and, in the last slot, the caller's
		// second argument, which the like handlers fill with the user id. Both callbacks ignore
		// the result.
		NetContent.getStringWithPv(String.format(NewsAccessor.NEWS_DYNAMIC_THUMB_URL, dynamicId,
				DeviceInfo.getInstance().channel, state), new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
	}

	/*****************************************************************
	 * **************根据前后条目类型切换多图条目的分割线
	 ******************************************************************/
	private void updateThreeImageDividers(ThreeImageHolder holder, int position) {
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int typeId = newsList.get(position).getCommentCount();
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else if (typeId == 10) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else if (typeId == 29) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				}
			}
			int nextTypeId = nextItem.getCommentCount();
			if (nextTypeId != 5 && nextTypeId != 29 && nextTypeId != 30 && nextTypeId != 31 && nextTypeId != 10) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else if (typeId == 10) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else if (typeId == 29) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				}
			} else if (nextTypeId == 29) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else if (nextTypeId == 30) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			if (position != 0 && position != lastItemIndex) {
				if (typeId == 10) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineAbove.setVisibility(View.VISIBLE);
				} else if (typeId == 29) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineAbove.setVisibility(View.VISIBLE);
				} else {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineAbove.setVisibility(View.GONE);
				}
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************根据后一条目类型切换单图条目的分割线
	 ******************************************************************/
	private void updateSinglePicDividers(SinglePicHolder holder, int position) {
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			}
			int nextTypeId = nextItem.getCommentCount();
			if (nextTypeId != 5 && nextTypeId != 29 && nextTypeId != 30 && nextTypeId != 31 && nextTypeId != 10) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else if (nextTypeId == 29) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else if (nextTypeId == 30) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			if (position != 0 && position != lastItemIndex) {
				holder.boldLineAbove.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************设置带颜色的新闻标签，颜色格式为 #RRGGBB
	 ******************************************************************/
	private void setNewsTag(TextView view, String text, String color) {
		// Shows the label only with a "#RRGGBB" colour. The text takes the colour, and when the
		// background is a GradientDrawable it is filled with the same colour at alpha 0x1A, so
		// "#FF6600" becomes "#1AFF6600". Any other colour form, such as an eight-digit one, hides
		// the view and clears its text.
		if (StringUtils.isNotBlank(text) && StringUtils.isNotBlank(color)) {
			if (color.startsWith("#") && color.length() == 7) {
				try {
					view.setText(text);
					view.setTextColor(Color.parseColor(color));
					view.setBackgroundResource(com.obtavel.android.R.drawable.news_type_white_bg);
					Drawable background = view.getBackground();
					if (background != null && background instanceof GradientDrawable) {
						GradientDrawable gradientBackground = (GradientDrawable) view.getBackground();
						// 背景使用同色 10% 透明度
						String lightColor = color.replace("#", "#1A");
						gradientBackground.setStroke(0, Color.parseColor(lightColor));
						gradientBackground.setColor(Color.parseColor(lightColor));
					}
					view.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				view.setText("");
				view.setVisibility(View.GONE);
			}
		} else {
			view.setText("");
			view.setVisibility(View.GONE);
		}
	}

	/*****************************************************************
	 * **************根据后一条目类型切换媒体条目的分割线
	 ******************************************************************/
	private void updateMediaDividers(DynamicMultiImageHolder holder, int position) {
		// Runs only when a next row exists, so the last row keeps its previous dividers.
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			}
			// A following sub-type 32 row gets the thin line. Anything else gets the bold line
			// below, except just above the read marker, where the thin line is used.
			if (nextItem.getCommentCount() != 32) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			// Every row except the first and the marker row also shows the bold line above; those
			// two hide both the item line and the top bold line.
			if (position != 0 && position != lastItemIndex) {
				holder.boldLineAbove.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************根据后一条目类型切换商品条目的分割线
	 ******************************************************************/
	private void updateProductDividers(DynamicSingleImageHolder holder, int position) {
		// Applies the same rules as updateMediaDividers to a DynamicSingleImageHolder.
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			}
			if (nextItem.getCommentCount() != 32) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			if (position != 0 && position != lastItemIndex) {
				holder.boldLineAbove.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************绑定多图条目
	 ******************************************************************/
	private void bindThreeImageItem(BaseNewsHolder baseHolder, int position) {
		ThreeImageHolder holder = (ThreeImageHolder) baseHolder;
		final NewsItem item = newsList.get(position);
		int typeId = item.getCommentCount();
		// Images 1 to 3 go into A, B and C through loadImage; a longer list uses its first three.
		// Views for slots with no image are not touched.
		List<NewsImg> images = loadDetailItems(item);
		if (images != null && !images.isEmpty()) {
			int size = images.size();
			if (size == 1 && images.get(0) != null) {
				loadImage(images.get(0).getImgAlt(), holder.imageA);
			} else if (size == 2) {
				if (images.get(0) != null) {
					loadImage(images.get(0).getImgAlt(), holder.imageA);
				}
				if (images.get(1) != null) {
					loadImage(images.get(1).getImgAlt(), holder.imageB);
				}
			} else if (size >= 3) {
				if (images.get(0) != null && images.get(0) != null) {
					loadImage(images.get(0).getImgAlt(), holder.imageA);
				}
				if (images.get(1) != null && images.get(1) != null) {
					loadImage(images.get(1).getImgAlt(), holder.imageB);
				}
				if (images.get(2) != null && images.get(2) != null) {
					loadImage(images.get(2).getImgAlt(), holder.imageC);
				}
			} else {
				holder.imageLayout.setVisibility(View.GONE);
			}
		}
		// getBrief() is the picture count, shown as "N图"; an empty value hides the badge.
		if (StringUtils.isNotEmpty(item.getBrief())) {
			holder.picNum.setText(item.getBrief() + "图");
			holder.picNumLayout.setVisibility(View.VISIBLE);
		} else {
			holder.picNum.setText("");
			holder.picNumLayout.setVisibility(View.GONE);
		}
		// The media header is hidden for every sub-type of this card, overriding bindMediaItem.
		// Sub-type 30 shows likes and the user row, 29 shows likes, and 10 shows replies.
		if (typeId == 30) {
			holder.mediaHeaderLayout.setVisibility(View.GONE);
			String userName = item.getExtraNine();
			String logoUrl = item.getExtraEleven();
			String thumbUpNum = item.getExtraFourteen();
			if (StringUtils.isNotEmpty(thumbUpNum)) {
				holder.commentNum.setText(thumbUpNum + "赞");
				holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
				if (thumbUpNum.equals("0")) {
					holder.commentNum.setVisibility(View.GONE);
				} else {
					holder.commentNum.setVisibility(View.VISIBLE);
				}
			} else {
				holder.commentNum.setVisibility(View.GONE);
				holder.commentNum.setText("" + thumbUpNum);
			}
			// The user name is shown only when an avatar URL exists.
			if (StringUtils.isNotEmpty(logoUrl)) {
				holder.mediaHeaderLayout.setVisibility(View.GONE);
				holder.userLogo.setVisibility(View.VISIBLE);
				Glide.with(context).asBitmap()
						.load(logoUrl).transform(new CircleCropTransform())
						.placeholder(com.obtavel.android.R.drawable.pdplaceholder)
						.error(com.obtavel.android.R.drawable.pdplaceholder).thumbnail(0.5F).dontAnimate().into(holder.userLogo);
				if (StringUtils.isNotEmpty(userName)) {
					holder.userName.setVisibility(View.VISIBLE);
					holder.userName.setText(userName);
				} else {
					holder.userName.setVisibility(View.GONE);
					holder.userName.setText("");
				}
			} else {
				holder.userName.setVisibility(View.GONE);
			}
		} else if (typeId == 29) {
			item.getExtraSeven();
			item.isVisible();
			String thumbUpNum = item.getExtraFourteen();
			item.getExtraNine();
			item.getExtraEleven();
			if (StringUtils.isNotEmpty(thumbUpNum)) {
				holder.commentNum.setText(thumbUpNum + "赞");
				holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
				if (thumbUpNum.equals("0")) {
					holder.commentNum.setVisibility(View.GONE);
				} else {
					holder.commentNum.setVisibility(View.VISIBLE);
				}
			} else {
				holder.commentNum.setVisibility(View.GONE);
				holder.commentNum.setText("" + thumbUpNum);
			}
			holder.mediaHeaderLayout.setVisibility(View.GONE);
		} else if (typeId == 10) {
			item.getExtraNine();
			item.getExtraEleven();
			int replyCount = item.getSortOrder();
			if (StringUtils.isNotEmpty("" + replyCount)) {
				holder.commentNum.setText(replyCount + "回帖");
				holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
				if (replyCount == 0) {
					holder.commentNum.setVisibility(View.GONE);
				} else {
					holder.commentNum.setVisibility(View.VISIBLE);
				}
			} else {
				holder.commentNum.setVisibility(View.GONE);
				holder.commentNum.setText("" + replyCount);
			}
			holder.mediaHeaderLayout.setVisibility(View.GONE);
		} else {
			holder.mediaHeaderLayout.setVisibility(View.GONE);
		}
		// The hot-comment bar works as in bindCommentHolder, but without the analytics events and
		// the width limit.
		String hotComment = item.getExtraSixteen();
		if (StringUtils.isNotEmpty(hotComment)) {
			holder.hotCommentLayout.setVisibility(View.VISIBLE);
			holder.hotCommentContent.setText(hotComment);
			String logoUrl = item.getExtraEleven();
			if (StringUtils.isNotEmpty(logoUrl)) {
				Glide.with(context).asBitmap().load(logoUrl)
						.thumbnail(0.1F).placeholder(com.obtavel.android.R.drawable.pdplaceholder)
						.error(com.obtavel.android.R.drawable.pdplaceholder).dontAnimate().into(holder.hotCommentUserLogo);
			}
			holder.hotCommentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("articleID", item.getAuthor());
					intent.putExtra("articleTitle", item.getNewsId());
					intent.putExtra("fromHotComment", true);
					intent.putExtra("type", "" + item.getCommentCount());
					NewsNavigator.startNewsDetail(context, intent, "" + item.getCommentCount());
					ApiUrls.recordReadItem(item.getAuthor(), item.getNewsId(), item.getColumnId(),
							item.getTime(), item.getEditor(), context, item.getKeywords());
				}
			});
		} else {
			holder.hotCommentLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Holder for view type 1000, which getItemViewType gives only to YouDaoAdModel items.
     */
    class AdViewHolder extends BaseViewHolder {
        private LinearLayout outerView;
        private TextView titleView;
        private ImageView mainImageView;
        private View lineView;


        public AdViewHolder(View view) {
            super(view);
            outerView = view.findViewById(R.id.native_outer_view);
            titleView = (TextView) view.findViewById(R.id.youdao_native_ad_title);
            mainImageView = view.findViewById(R.id.youdao_native_ad_native_main_image);
            lineView = view.findViewById(R.id.item_line);


        }


    }

    /**
     * Holder for view type 11, the big-picture ad card.
     */
    class AdBigPictureViewHolder extends BaseNewsHolder {
        protected LinearLayout videoSourceLayout;
        protected ImageView imageView;

        public AdBigPictureViewHolder(View itemView) {
            super(itemView);
            videoSourceLayout = itemView.findViewById(R.id.video_source);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Sets a white title from getNewsId(), a picture from getTime(), and a label with a 1 px
     * border in the label colour at alpha 0x29, so "#3366CC" becomes "#293366CC". The date,
     * interest, count and source are always hidden.
     */
    private void bindAdBigPictureItem(BaseNewsHolder commHolder, int position) {
        AdBigPictureViewHolder holder = (AdBigPictureViewHolder) commHolder;


        NewsItem header = newsList.get(position);


        if (StringUtils.isNotBlank(header.getNewsId())) {

            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(header.getNewsId());
            holder.title.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.title.setVisibility(View.GONE);
        }
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            Glide.with(context).asBitmap().load(header.getTime())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(holder.imageView);

        } else {
            holder.imageView.setImageResource(R.drawable.no_wifi_img);
        }

        String label = header.getLabel();
        String typeColor = header.getPubDate();
        if (StringUtils.isNotBlank(label) && StringUtils.isNotBlank(typeColor)) {
            if (typeColor.startsWith("#") && typeColor.length() == 7) {
                try {
                    commHolder.type.setText(label);
                    commHolder.type.setTextColor(Color.parseColor(typeColor));
                    commHolder.type.setBackgroundResource(R.drawable.news_type_white_corner_bg);
                    Drawable background = commHolder.type.getBackground();
                    if (background != null && background instanceof GradientDrawable) {

                        ((GradientDrawable) commHolder.type.getBackground()).setStroke(1, Color.parseColor(typeColor.replace("#", "#29")));

                    }
                    commHolder.type.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                commHolder.type.setText("");
                commHolder.type.setVisibility(View.GONE);
            }
        } else {
            commHolder.type.setText("");
            commHolder.type.setVisibility(View.GONE);
        }

        commHolder.date.setVisibility(View.GONE);
        commHolder.interest.setVisibility(View.GONE);
        commHolder.commentNum.setVisibility(View.GONE);
        commHolder.mediaSource.setVisibility(View.GONE);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Appends the rows and rebinds everything; the argument must not be null.
     */
    public void appendNews(ArrayList<NewsItem> moreBaseInfos) {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        newsList.addAll(moreBaseInfos);
        notifyDataSetChanged();
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPageIndex2(int pageIndex2) {
        this.pageIndex2 = pageIndex2;

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Returns null instead of throwing when the position is past the end.
     */
    public NewsItem getItem(int position) {
        return newsList != null && newsList.size() > position ? newsList.get(position) : null;
    }


    public int getPageIndex2() {
        return pageIndex2;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Integer, BaseNewsHolder> getHolderCache() {
        return holderCache;
    }

    /**
     * Returns the live list; a change made through it needs a notify call.
     */
    public ArrayList<NewsItem> getNewsList() {
        return newsList;
    }

    /**
     * Keeps the caller's list as it is. null is allowed and shows no rows.
     */
    public void setNewsList(ArrayList<NewsItem> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public ArrayList<SubscribeItem> getBannerList() {
        return bannerList;
    }

    /**
     * Notifies this adapter, not the technology-package list's wrapper.
     */
    public void setBannerList(ArrayList<SubscribeItem> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }


    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    @Override
    public int getItemCount() {
        if (newsList != null && !newsList.isEmpty()) {
            return newsList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Order of mapping: a status other than -1 maps first (1 and 2 unchanged, 5 to 2 except on
        // channel "15", the listed statuses to themselves, any other to 1). Status -1 starts at 1,
        // or 5 on channel "15". Then sub-type 6 with three or more images gives 3, 34 gives 1, 35
        // gives 35, a NewsValueHolder gives 13 and a YouDaoAdModel gives 1000.
        NewsItem baseInfo = newsList.get(position);
        int commentCount = baseInfo.getCommentCount();
        int status = baseInfo.getStatus();
        int type = 5;

        if (status != -1) {
            switch (status) {
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                case 5:
                    if (!channelId.equals("15")) {
                        type = 2;
                    }
                    break;
                case 3:
                case 4:
                case 6:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    type = status;
                    break;
                default:
                    type = 1;
                    break;
            }
        } else {
            if (!channelId.equals("15")) {
                type = 1;
            }
            int baseType = type;
            // loadDetailItems may read the database, and onBindViewHolder calls this method again,
            // so the lookup can run more than once per row.
            if (commentCount == 6) {
                // 图片不少于三张时使用类型3
                List<NewsImg> list = new ArrayList<>();
                list = loadDetailItems(baseInfo);
                if (list != null && list.size() >= 3) {
                    baseType = 3;
                }
            }
            if (commentCount == 34) {
                baseType = 1;
            }
            if (commentCount == 35) {
                baseType = 35;
            }

            if (baseInfo instanceof NewsValueHolder) {
                type = 13;
            } else {
                type = baseType;
            }
            if (baseInfo instanceof YouDaoAdModel) {
                type = 1000;
            }
        }

        // Type 1 without getTime() becomes 10, the no-image layout. For example, status -1 with
        // sub-type 2 and an empty getTime() gives 1 here and 10 on return.
        if (type == 1) {
            if (StringUtils.isEmpty(baseInfo.getTime())) {
                return 10;
            }
        }
        // Every value returned here has a case in onCreateViewHolder, whose default returns null.
        // A new type needs a matching case there and in onBindViewHolder.
        return type;

    }

    /**
     * 为item设置内容
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // An empty list returns before anything is bound.
        if (newsList == null || newsList.size() <= 0) return;
        final NewsItem mData = newsList.get(position);
        // commentInfo must be set before the type binders run, because bindVideoHolder reads it.
        commentInfo = mData;
        // Ad holders are bound on their own path and skip the shared news binding. Types 13 and
        // 1000 are produced only for these two item classes.
        if (holder instanceof VideoAdViewHolder && commentInfo instanceof NewsValueHolder) {
            NewsValueHolder valueHolder = (NewsValueHolder) commentInfo;
            VideoAdViewHolder videoHolder = (VideoAdViewHolder) holder;
            if (valueHolder.getValue() != null) {
                videoHolder.bindAd(valueHolder);
            }
        } else if (holder instanceof AdViewHolder && commentInfo instanceof YouDaoAdModel) {
            AdViewHolder ad = (AdViewHolder) holder;
            if (StringUtils.isNotEmpty(commentInfo.getNewsId())) {
                ad.titleView.setText(commentInfo.getNewsId());
            } else {
                ad.titleView.setText("");
            }

            String urlString = commentInfo.getCoverUrl();
            if (StringUtils.isNotEmpty(urlString)) {
                if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    Glide.with(context).asBitmap().load(urlString)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .dontAnimate()
                            .into(ad.mainImageView);

                } else {
                    ad.mainImageView.setImageResource(R.drawable.no_wifi_img);
                }

            } else {
                ad.mainImageView.setImageResource(R.drawable.no_wifi_img);
            }
            // getImageList() holds impression URLs that are pinged on every bind. getThumbnail()
            // is the landing URL, and getCommentList() holds click URLs that are pinged on tap.
            List<String> monitorUrlList = commentInfo.getImageList();

            if (monitorUrlList != null && monitorUrlList.size() > 0) {
                UrlReporter.requestUrlBatch(monitorUrlList);
            }
            String clickUrl = commentInfo.getThumbnail();
            List clickUrlList = commentInfo.getCommentList();
            ad.outerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickUrlList != null && clickUrlList.size() > 0) {
                        UrlReporter.requestUrlBatch(clickUrlList);
                    }
                    if (StringUtils.isNotEmpty(clickUrl)) {
                        WebViewUtils.openUrl(context, clickUrl);
                    }
                }
            });
        } else {

            BaseNewsHolder commHolder = (BaseNewsHolder) holder;
            // Every news row runs the refresh-marker and media-header binding before its own type
            // binder, which may then change their visibility.
            bindRefreshHeader(commHolder, position);
            bindMediaItem(commHolder, position);
            if (holder instanceof RoadBlockHolder) {

                // The road-block holder is kept in a field because network callbacks update it
                // later.
                headerHolder = (RoadBlockHolder) holder;
                NewsItem header = newsList.get(position);
                if (StringUtils.isNotBlank(header.getNewsId())) {
                    headerHolder.title.setText(header.getNewsId());
                }

                // Titles turn grey when AppInitializer's appInfoMap contains the detail URL, and
                // dark otherwise.
                if (AppInitializer.getInstance().appInfoMap != null && AppInitializer.getInstance().appInfoMap.containsKey(header.getDetailUrl())) {
                    headerHolder.title.setTextColor(Color.parseColor("#777777"));
                } else {
                    headerHolder.title.setTextColor(Color.parseColor("#222222"));
                }

                if (newsList.size() > position + 1) {
                    NewsItem item = newsList.get(position + 1);
                    if (item.getStatus() == 4) {
                        headerHolder.itemLine.setVisibility(View.VISIBLE);
                        headerHolder.belowLine.setVisibility(View.GONE);
                    } else {
                        headerHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            headerHolder.belowLine.setVisibility(View.GONE);
                        } else {
                            headerHolder.belowLine.setVisibility(View.VISIBLE);
                        }

                    }
                    // This second check sets both line views in every branch, so it decides their
                    // final state. A next row with sub-type 5 gets the thin line; other rows get
                    // the bold line below, unless this row is just above the read marker.
                    if (item.getCommentCount() == 5) {
                        headerHolder.itemLine.setVisibility(View.VISIBLE);
                        headerHolder.belowLine.setVisibility(View.GONE);
                    } else {
                        headerHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            headerHolder.belowLine.setVisibility(View.GONE);
                        } else {
                            headerHolder.belowLine.setVisibility(View.VISIBLE);
                        }

                    }
                    if (position != 0 && position != lastItemIndex) {
                        headerHolder.aboveLine.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.aboveLine.setVisibility(View.GONE);
                    }

                }
                commHolder.interest.setVisibility(View.GONE);
                // Each bind resets the nested list to page 1 and reloads it.
                pageIndex = 1;
                bindMediaPackage(position, 1, header);
            } else if (holder instanceof TechnologyNumHolder) {
                // The technology-package row follows the same pattern and is stored for the
                // asynchronous list load.
                extraHolder = (TechnologyNumHolder) holder;
                NewsItem footer = newsList.get(position);
                if (StringUtils.isNotBlank(footer.getNewsId())) {
                    extraHolder.title.setText(footer.getNewsId());
                }
                if (AppInitializer.getInstance().appInfoMap != null && AppInitializer.getInstance().appInfoMap.containsKey(footer.getDetailUrl())) {
                    extraHolder.title.setTextColor(Color.parseColor("#777777"));
                } else {
                    extraHolder.title.setTextColor(Color.parseColor("#222222"));
                }

                if (newsList.size() > position + 1) {
                    NewsItem item = newsList.get(position + 1);
                    if (item.getStatus() == 14) {
                        extraHolder.itemLine.setVisibility(View.VISIBLE);
                        extraHolder.belowLine.setVisibility(View.GONE);
                    } else {
                        extraHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            extraHolder.belowLine.setVisibility(View.GONE);
                        } else {
                            extraHolder.belowLine.setVisibility(View.VISIBLE);
                        }

                    }
                    if (item.getCommentCount() == 5) {
                        extraHolder.itemLine.setVisibility(View.VISIBLE);
                        extraHolder.belowLine.setVisibility(View.GONE);
                    } else {
                        extraHolder.itemLine.setVisibility(View.GONE);
                        if (lastItemIndex != 0 && position == lastItemIndex - 1) {
                            extraHolder.belowLine.setVisibility(View.GONE);
                        } else {
                            extraHolder.belowLine.setVisibility(View.VISIBLE);
                        }

                    }
                    if (position != 0 && position != lastItemIndex) {
                        extraHolder.aboveLine.setVisibility(View.VISIBLE);
                    } else {
                        extraHolder.aboveLine.setVisibility(View.GONE);
                    }

                }
                commHolder.interest.setVisibility(View.GONE);
                bindTechnologyPackage(position, footer);
            } else {


                if (StringUtils.isNotBlank(commentInfo.getNewsId())) {
                    commHolder.title.setText(commentInfo.getNewsId());
                }
                if (AppInitializer.getInstance().appInfoMap != null && AppInitializer.getInstance().appInfoMap.containsKey(commentInfo.getDetailUrl())) {
                    commHolder.title.setTextColor(Color.parseColor("#777777"));
                } else {
                    commHolder.title.setTextColor(Color.parseColor("#222222"));
                }

                // ExtraThirtyFour is pinged on every bind, not once per item.
                String reportUrl = commentInfo.getExtraThirtyFour();
                if (StringUtils.isNotEmpty(reportUrl)) {
                    UrlReporter.pingUrl(reportUrl);
                }


                setNewsTag(commHolder.type, commentInfo.getLabel(), commentInfo.getPubDate());

                String mediaText = commentInfo.getExtraFive();
                if (StringUtils.isNotBlank(mediaText)) {
                    commHolder.mediaSource.setText(mediaText);
                    commHolder.mediaSource.setVisibility(View.VISIBLE);
                } else {
                    commHolder.mediaSource.setText("");
                    commHolder.mediaSource.setVisibility(View.GONE);
                }

                // getSortOrder() is the comment count, and 0 hides it. Counts above 99 turn red
                // except on channels "3001", "0", "15" and "8", so 150 on channel "2" shows a red
                // "150评论".
                int sortOrderLength = commentInfo.getSortOrder();
                if (StringUtils.isEmpty("" + sortOrderLength) || sortOrderLength == 0) {
                    commHolder.commentNum.setVisibility(View.GONE);
                    commHolder.commentNum.setText("" + sortOrderLength);
                } else {
                    commHolder.commentNum.setVisibility(View.VISIBLE);
                    commHolder.commentNum.setText("" + sortOrderLength + "评论");

                    if (sortOrderLength > 99 && !channelId.equals("3001") && !channelId.equals("0") && !channelId.equals("15") && !channelId.equals("8")) {
                        commHolder.commentNum.setTextColor(Color.parseColor("#ff6867"));
                    } else {
                        commHolder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
                    }

                }


                // getColumnId() carries the publish time. Channel "1" shows it raw, channel "0"
                // shows the relative time only when the text contains today's formatDay value, and
                // other channels always show the relative time.
                String time = commentInfo.getColumnId();
                if (StringUtils.isNotBlank(commentInfo.getColumnId())) {
                    if (channelId.equals("1")) {
                        commHolder.date.setVisibility(View.VISIBLE);
                        commHolder.date.setText(time);
                    } else {

                        String timeFormat = DateUtils2.formatTimeAgoFromString(time);
                        if (channelId.equals("0")) {
                            String date = DateUtils2.formatDay(System.currentTimeMillis());
                            if (StringUtils.isNotEmpty(date)) {


                                if (time.contains(date)) {
                                    commHolder.date.setVisibility(View.VISIBLE);
                                    commHolder.date.setText(timeFormat);
                                } else {
                                    commHolder.date.setText("");
                                    commHolder.date.setVisibility(View.GONE);

                                }


                            } else {
                                commHolder.date.setText("");
                                commHolder.date.setVisibility(View.GONE);
                            }

                        } else {
                            commHolder.date.setVisibility(View.VISIBLE);
                            commHolder.date.setText(timeFormat);
                        }

                    }

                } else {
                    commHolder.date.setText("");
                    commHolder.date.setVisibility(View.GONE);
                }

                // Types 4 and 14 were handled above and 13 and 1000 on the ad path. 18 and 19
                // share one binder, and unlisted types get only the shared binding.
                int type = getItemViewType(position);

                switch (type) {
                    case 1:
                        bindCommentHolder(commHolder, position);
                        break;
                    case 2:
                        bindNewsItem(commHolder, position);
                        break;
                    case 3:
                        bindThreeImageItem(commHolder, position);
                        break;
                    case 5:
                        bindLiveHolder(commHolder, position);
                        break;
                    case 6:
                        bindVideoHolder(commHolder, position);
                        break;
                    case 35:
                        bindRatingItem(commHolder, position);
                        break;
                    case 10:
                        bindReplyCountItem(commHolder, position);
                        break;
                    case 11:
                        bindAdBigPictureItem(commHolder, position);
                        break;
                    case 12:
                        bindTopicItem(commHolder, position);
                        break;
                    case 15:
                        bindReplyHolder(commHolder, position);
                        break;
                    case 16:
                        bindVideoItem(commHolder, position);
                        break;
                    case 17:
                        bindMultiImageItem(commHolder, position);
                        break;
                    case 18:
                        bindSingleImageItem(commHolder, position);
                        break;
                    case 19:
                        bindSingleImageItem(commHolder, position);
                        break;
                    default:
                        break;
                }
            }
        }
    }
    private RoadBlockHolder roadBlockHolder;
    private String sourceTag;
    private int typeNoImage;
    private int typeDefault;
    private int typeBigImage;
    private int typeThreeImage;
    private int typeRoadBlock;
    private int typeLive;
    private int typeVideo;
    private int typeAdBigPicture;
    private int typeHuati;
    private int typeVideoAd;
    private int typeTechnologyPackage;
    private int typeWenda;
    private int typePlayVideo;
    private int typeDynamicMultiImage;
    private int typeDynamicOneImage;
    private int typeDynamicOneImageOther;
    private int typeProduct;
    private int typeYoudaoAd;
    private int typeAd;
    private boolean firstLoad;
    private int pageSize;
    private boolean isLoading;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private Map<Integer, BaseNewsHolder> holderMap;

    /**
     * Alternate constructor that keeps the given list; its elements must be NewsItem, since
     * binders read them as such. It starts playingPosition at 0 and pageIndex at 1, and unlike the
     * other constructor it does not check the context.
     */
    public NewsListAdapter(Context context, ArrayList newsList, String channelId) {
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
        playingPosition = 0;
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
        // 35 and 1000 are checked first, then 1 to 6 and 10 to 19. Any other type yields a null
        // holder, so getItemViewType must never return one.
        if (viewType != 35) {
            if (viewType != 1000) {
                switch (viewType) {
                    case 1:
                        // Type 1 pairs the default layout with HotCommentVideoHolder.
                        holder = new HotCommentVideoHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_default_item, parent, false));
                        break;
                    case 2:
                        holder = new SinglePicHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_big_image_item, parent, false));
                        break;
                    case 3:
                        holder = new ThreeImageHolder(LayoutInflater.from(context)
                                .inflate(R.layout.renew_news_base_newslist_3_image_item, parent, false));
                        break;
                    case 4:
                        holder = new RoadBlockHolder(LayoutInflater.from(context)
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
                                holder = new TechnologyNumHolder(LayoutInflater.from(context)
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
                                holder = new DynamicSingleImageHolder(LayoutInflater.from(context)
                                        .inflate(R.layout.renew_news_base_newslist_dynamic_one_image_item, parent, false));
                                break;
                            case 19:
                                // Types 18 and 19 share the same layout and holder.
                                holder = new DynamicSingleImageHolder(LayoutInflater.from(context)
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
            holder = new RatingViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.renew_news_base_newslist_product_item, parent, false));
        }
        return holder;
    }

    public void checkNetworkAndPlay(Context context, ArticleHolder holder, NewsItem newsItem, int position, int index) {
        // Without a network nothing happens. Otherwise the play button is hidden and the player
        // shown, and playback starts either directly or after resolving the URL from ExtraTwenty.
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
     * The event name depends on replayText's visibility at the time of the call: "replay" if it is
     * visible, otherwise "video_playing". With an empty extraSeventeen the cover is hidden and the
     * player is shown, but nothing starts.
     */
    public void checkAndPlaySilentVideo(Context context, boolean silent, VideoHolder holder, NewsItem newsItem, int position, int index) {
        // Off Wi-Fi the row returns to its cover and autoPlay is cleared. The silent argument is
        // passed on as playSilentVideo's isFiles.
        if (CommonUtil.isWifiConnected(context)) {
            autoPlay = true;
            holder.videoIcon.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(newsItem.getExtraSeventeen())) {
                if (holder.replayText.getVisibility() == View.VISIBLE) {
                    VideoRelatedNewsListActivity.reportVideoEvent("replay", "", newsItem.getAuthor(), newsItem.getAuthor());
                } else {
                    VideoRelatedNewsListActivity.reportVideoEvent("video_playing", "", newsItem.getAuthor(), newsItem.getAuthor());
                }
                playSilentVideo(silent, holder, newsItem, position, index);
            }
        } else {
            autoPlay = false;
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
        }
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    /**
     * The passed list replaces the current one by reference before a full rebind.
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

    /**
     * Callbacks for the inline player of an ArticleHolder row. Each start of playback creates a
     * new instance bound to that holder, item and position.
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
            // A released surface resets the row only on channels "210", "165" and "74". After 100
            // ms it shows the finished cover and the replay text.
            if (channelId.equals("210") || channelId.equals("165") || channelId.equals("74")) {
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
            // On pause, the current position is saved in StateCodeMap under the item id.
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
            // Opens full screen only when the activity is not already fixed to landscape. The
            // extras match those sent from the rotation listener in playVideo.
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
                intent.putExtra("fromPageName", ((Activity) context).getLocalClassName() + "Other" + channelId);
                ((Activity) context).startActivity(intent);
            }
        }

        @Override
        public void onPlayerError(MediaPlayer mp, int what, int extra) {
            // An error ends like a finished video, delayed by 100 ms.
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
            // resetPlayer runs first, and the finished state then hides the play button that it
            // showed.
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
            LinearLayout definitionLayout = contentView.findViewById(R.id.definition_layout);
            final TextView highDefinition = contentView.findViewById(R.id.definition_high);
            final TextView loweDefinition = contentView.findViewById(R.id.definition_lower);
            // The popup is the player's size and is anchored to the tapped button with offsets of
            // minus the player width and minus its height less 24 px; a 1080×600 player gives
            // offsets of −1080 and −576.
            final PopupWindow popupWindow = new PopupWindow(contentView, player.getMeasuredWidth(), player.getMeasuredHeight(), true);
            try {
                contentView.measure(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(view, -player.getMeasuredWidth(), -(player.getMeasuredHeight() - 24));
            highDefinition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both choices resolve the same ExtraTwenty source, and only the label
                    // differs. Without ExtraTwenty the current URL is replayed from the current
                    // position.
                    if (!TextUtils.isEmpty(news.getExtraTwenty())) {
                        String url = news.getExtraTwenty();
                        resolvePlayUrl(url, true);
                    } else {
                        playNews(news);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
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
         * Replays from the player's current position with a fresh callback.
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

        /**
         * The high and low branches behave the same. The resolved URL replaces ExtraSeventeen and
         * playback restarts; an empty answer does nothing, and an error replays the old URL.
         */
        private void resolvePlayUrl(String url, boolean isHigh) {
            if (isHigh) {
                Flowable<String> loadObservable = NewsParser.loadVideoUrl(url);
                if (loadObservable != null) {
                    loadObservable.subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String videoUrl) throws Exception {
                            if (!TextUtils.isEmpty(videoUrl)) {
                                if (StringUtils.isNotEmpty(videoUrl)) {
                                    news.setExtraSeventeen(videoUrl);
                                }
                                playNews(news);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            playNews(news);
                        }
                    });
                }
            } else {
                Flowable<String> loadObservable = NewsParser.loadVideoUrl(url);
                if (loadObservable != null) {
                    loadObservable.subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String videoUrl) throws Exception {
                            if (!TextUtils.isEmpty(videoUrl)) {
                                if (StringUtils.isNotEmpty(videoUrl)) {
                                    news.setExtraSeventeen(videoUrl);
                                }
                                playNews(news);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            playNews(news);
                        }
                    });
                }
            }
        }

        /**
         * playingPosition -1 matches no row, so the next rebind shows every video cover. The saved
         * progress for this item returns to 0 and the shared player is released.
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

    /**
     * Tap handler for an ArticleHolder video area. The item is taken when the listener is built,
     * at bind time.
     */
    class ItemClickListener2 implements View.OnClickListener {

        int position;
        NewsItem news;
        ArticleHolder holder;


        public ItemClickListener2(ArticleHolder holder, int position) {
            this.position = position;
            this.holder = holder;
            if (newsList != null && position < newsList.size()) {
                news = newsList.get(position);
            }
        }

        @Override
        public void onClick(View view) {
            if (news.getCommentCount() == 5) {
                String url = news.getExtraSeventeen();
                if (StringUtils.isNotEmpty(url)) {
                    String[] flag = url.split("://");
                    if (flag != null && flag.length > 1) {
                        String signal = flag[1];
                        if (StringUtils.isNotEmpty(signal)) {
                            NetContent.getStringWithPv(String.format("http://lib.wap.portal.example/ipj/check_signal.php?signal=%s", signal), new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (StringUtils.isNotEmpty(response)) {
                                        try {
                                            JsonObject jsonObject = new JsonObject(response);
                                            boolean hasRes = jsonObject.has("res");
                                            if (hasRes) {
                                                int res = jsonObject.getInt("res");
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
                            }, new com.android.volley.Response.ErrorListener() {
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
                // Any other sub-type plays at once when a network is available.
                checkNetworkAndPlay(context, holder, news, position, 0);
            }
        }
    }

    private int videoType;
    private int videoAdType;


    private int headerType;
    private int footerType;
    private int creativeLargeImageType;
    private int creativeGroupImageType;
    private int creativeSmallImageType;

    private int leadingCollectionType;
    private int inlineCollectionType;
    private int modelAdType;
    private int roadBlockType;

    /**
     * 视频播放的回调
     */
    class NewsVideoPlayCallback implements VideoSuperPlayer.VideoPlayCallback {

        NewsItem news;
        VideoHolder videoHolder;
        int position;

        /**
         * Callbacks for muted list playback in a VideoHolder row. They report play events through
         * InformationTracker with the item id.
         */
        public NewsVideoPlayCallback(VideoHolder videoHolder, NewsItem newsItem, int position) {
            this.news = newsItem;
            this.videoHolder = videoHolder;
            this.position = position;
        }

        /**
         * 显示清晰度
         */
        private void showDefinitionMenu(View tv, final VideoSuperPlayer videoPlayer) {
            PopupWindow mPopupWindow;
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.definition_popwindow_content_layout, null);
            LinearLayout mMulspeedLl;
            mMulspeedLl = layout.findViewById(R.id.definition_layout);
            final TextView definitionHighTv = layout.findViewById(R.id.definition_high);
            final TextView definitionLowerTv = layout.findViewById(R.id.definition_lower);
            mPopupWindow = new PopupWindow(layout,
                    videoPlayer.getMeasuredWidth(), videoPlayer.getMeasuredHeight(), true);
            try {

                layout.measure(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.showAsDropDown(tv, -videoPlayer.getMeasuredWidth(),
                    -(videoPlayer.getMeasuredHeight() - 24));
            definitionHighTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(news.getExtraTwenty())) {
                        String videoId = news.getExtraTwenty();
                        playDefinition(videoId, true);
                    } else {
                        startPlay(news);
                    }
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    videoPlayer.setDefinitionText("高清");
                }
            });
            definitionLowerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(news.getExtraTwenty())) {
                        String videoId = news.getExtraTwenty();
                        playDefinition(videoId, false);
                    } else {
                        startPlay(news);
                    }
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                    videoPlayer.setDefinitionText("标清");
                }
            });
            mMulspeedLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                }
            });
        }

        /**
         * 选择清晰度进行播放
         *
         * @param videoId
         */
        private void playDefinition(String videoId, final boolean isHigh) {
            // Same flow as the inline player's definition switch: the resolved URL replaces
            // ExtraSeventeen and playback restarts from the current position.
            if (isHigh) {
                Flowable<String> resultObservable = NewsParser.loadVideoUrl(videoId);
                if (resultObservable != null) {
                    resultObservable.subscribe(new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            if (!TextUtils.isEmpty(result)) {
                                if (StringUtils.isNotEmpty(result)) {
                                    news.setExtraSeventeen(result);
                                }
                                startPlay(news);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //如果没数据直接播放
                            startPlay(news);
                        }
                    });
                }
            } else {
                Flowable<String> resultObservable = NewsParser.loadVideoUrl(videoId);
                if (resultObservable != null) {
                    resultObservable.subscribe(new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            if (!TextUtils.isEmpty(result)) {
                                if (StringUtils.isNotEmpty(result)) {
                                    news.setExtraSeventeen(result);
                                }
                                startPlay(news);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //如果没数据直接播放
                            startPlay(news);
                        }
                    });
                }
            }
        }

        /**
         * 播放控制
         */
        private void startPlay(NewsItem news) {
            if (news == null) {
                return;
            }
            videoHolder.videoView.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
            VideoSuperPlayer videoPlayerView = videoHolder.videoView;
            int stateCode = 0;
            if (videoPlayerView != null) {
                stateCode = videoPlayerView.getCurrentPosition();
            }
            videoHolder.videoView.loadAndPlay(InformationTracker.buildVideoJson(news.getAuthor(), news.getAuthor()), news.getExtraSeventeen(), stateCode);
            videoHolder.videoView.setVideoPlayCallback(new NewsVideoPlayCallback(videoHolder, news, position));
            MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
        }

        /**
         * 重置播放状态
         */
        private void resetVideoState() {
            // Like the inline reset, except that releaseAndReport also receives the tracking JSON
            // when the shared player is released.
            autoPlay = false;
            playingPosition = -1;
            videoHolder.videoView.pauseVideo();
            VideoPlayerFacade.releaseAndReport(InformationTracker.buildVideoJson(news.getAuthor(), news.getAuthor()));
            StateCodeMap.stateCodes.put(news.getAuthor(), 0);
            videoHolder.videoView.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
            videoHolder.playButton.setVisibility(View.VISIBLE);
            videoHolder.videoView.setVisibility(View.GONE);
        }

        @Override
        public void onPlayCompleted(int currentPosition) {
            // Completion reports "play_complete", resets the player, then shows the finished cover
            // and the replay text.
            InformationTracker.reportExitPlaying("play_complete", "", news.getAuthor(), news.getAuthor());

            resetVideoState();
            videoHolder.videoIconFinish.setVisibility(View.VISIBLE);
            videoHolder.replayText.setVisibility(View.VISIBLE);
            videoHolder.playButton.setVisibility(View.GONE);
        }

        @Override
        public void onCloseClick() {
            resetVideoState();
        }

        @Override
        public void onPlayToggle(boolean isPlay) {
            // Resuming reports "continue_play". Pausing saves the position in StateCodeMap and
            // reports "playing_pause".
            if (isPlay) {
                InformationTracker.reportExitPlaying("continue_play", "", news.getAuthor(), news.getAuthor());
            } else {
                VideoSuperPlayer videoPlayerView = videoHolder.videoView;
                int stateCode = 0;
                if (videoPlayerView != null) {
                    stateCode = videoPlayerView.getCurrentPosition();
                }
                StateCodeMap.stateCodes.put(news.getAuthor(), stateCode);
                InformationTracker.reportExitPlaying("playing_pause", "", news.getAuthor(), news.getAuthor());
            }
        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation currentOrientation) {

        }

        @Override
        public void onDefinitionClick(Button tv) {
            showDefinitionMenu(tv, videoHolder.videoView);
        }

        @Override
        public void onRecommendClick(String url) {

        }

        @Override
        public void onPlayerError(MediaPlayer mp, int what, int extra) {

        }

        @Override
        public void onSurfaceReleased() {

        }


        @Override
        public void onLanguageClick(Button languageButton) {

        }


    }

    /**
     * 动态单图holder
     */
    class DynamicSingleImageHolder extends BaseNewsHolder {
        private LinearLayout imageLayout;
        private ImageView singleImage;
        private RelativeLayout tagLayout;
        private TextView tagView;
        private LinearLayout msgLayout;
        private TextView commentView;
        private TextView zanView;
        private LinearLayout userInfo;
        private CircleImageView userLogo;
        private TextView userName;
        private RelativeLayout boldLineAbove;
        private RelativeLayout boldLineBelow;

        /**
         * Uses the same view ids as the multi-image holder. bindSingleImageItem relies on the tag,
         * message, comment and like views being present.
         */
        public DynamicSingleImageHolder(View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.dynamic_mult_image_layout);
            singleImage = itemView.findViewById(R.id.dynamic_single_image);
            tagLayout = itemView.findViewById(R.id.dynamic_tag_layout);
            tagView = itemView.findViewById(R.id.dynamic_tag);
            msgLayout = itemView.findViewById(R.id.news_list_dynamic_msg_layout);
            commentView = itemView.findViewById(R.id.news_list_dynamic_comment);
            zanView = itemView.findViewById(R.id.news_list_dynamic_zan);
            userInfo = itemView.findViewById(R.id.user_info);
            userLogo = itemView.findViewById(R.id.user_logo);
            userName = itemView.findViewById(R.id.user_name);
            boldLineAbove = itemView.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = itemView.findViewById(R.id.bold_line_below_is_bold_line);
        }
    }

    /**
     * 动态多图holder
     */
    class DynamicMultiImageHolder extends BaseNewsHolder {
        private LinearLayout imageLayout;
        private GridView imageGrid;
        private RelativeLayout tagLayout;
        private TextView tagView;
        private LinearLayout msgLayout;
        private TextView commentView;
        private TextView zanView;
        private LinearLayout userInfo;
        private CircleImageView userLogo;
        private TextView userName;
        private RelativeLayout boldLineAbove;
        private RelativeLayout boldLineBelow;

        public DynamicMultiImageHolder(View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.dynamic_mult_image_layout);
            imageGrid = itemView.findViewById(R.id.dynamic_mult_image);
            tagLayout = itemView.findViewById(R.id.dynamic_tag_layout);
            tagView = itemView.findViewById(R.id.dynamic_tag);
            msgLayout = itemView.findViewById(R.id.news_list_dynamic_msg_layout);
            commentView = itemView.findViewById(R.id.news_list_dynamic_comment);
            zanView = itemView.findViewById(R.id.news_list_dynamic_zan);
            userInfo = itemView.findViewById(R.id.user_info);
            userLogo = itemView.findViewById(R.id.user_logo);
            userName = itemView.findViewById(R.id.user_name);
            boldLineAbove = itemView.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = itemView.findViewById(R.id.bold_line_below_is_bold_line);
        }
    }

    /**
     * 科技号holder
     */
    class TechnologyNumHolder extends BaseNewsHolder {
        LinearLayout rootLayout;
        LinearLayout titleView;
        RelativeLayout belowLine;
        RelativeLayout aboveLine;
        CircleImageView subscribeIcon;
        ImageView moreView;
        TextView moreTips;
        LRecyclerView recyclerView;

        public TechnologyNumHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.technology_num_root_layout);
            titleView = itemView.findViewById(R.id.technology_num_title_view);
            belowLine = itemView.findViewById(R.id.technology_num_below_is_technology_num_line);
            aboveLine = itemView.findViewById(R.id.technology_num_above_is_technology_num_line);
            subscribeIcon = itemView.findViewById(R.id.technology_num_subscribe_icon);
            moreView = itemView.findViewById(R.id.technology_num_more);
            moreTips = itemView.findViewById(R.id.technology_num_more_tips);
            recyclerView = itemView.findViewById(R.id.mTechnologyNumRecycleView);
            // Pull refresh and swiping are turned off when the holder is created, and
            // bindTechnologyPackage turns pull refresh off again after setting the adapter.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setSwiebeEnable(false);
            // 按屏幕宽度以720:360的比例设置列表高度
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            // A 1080 px wide screen gives a list 540 px high.
            layoutParams.height = (int) (widthPixels / 720.0F * 360.0F);
            layoutParams.width = widthPixels;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 路障holder
     */
    class RoadBlockHolder extends BaseNewsHolder {
        LinearLayout rootLayout;
        LinearLayout titleView;
        RelativeLayout belowLine;
        RelativeLayout aboveLine;
        CircleImageView subscribeIcon;
        ImageView moreView;
        LRecyclerView recyclerView;

        public RoadBlockHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.road_block_root_layout);
            titleView = itemView.findViewById(R.id.road_block_title_view);
            belowLine = itemView.findViewById(R.id.roadblock_below_is_roadblock_line);
            aboveLine = itemView.findViewById(R.id.roadblock_above_is_roadblock_line);
            subscribeIcon = itemView.findViewById(R.id.road_block_subscribe_icon);
            moreView = itemView.findViewById(R.id.road_block_more);
            recyclerView = itemView.findViewById(R.id.mRoadBlockRecycleView);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setSwiebeEnable(false);
            // 按屏幕宽度以720:512的比例设置列表高度
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            // A 1080 px wide screen gives a list 768 px high.
            layoutParams.height = (int) (widthPixels / 720.0F * 512.0F);
            layoutParams.width = widthPixels;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 用户回答holder
     */
    class UserAnswerHolder extends BaseNewsHolder {
        private LinearLayout extraInfoLayout;
        private RelativeLayout userInfoLayoutExtra;
        private ImageView userLogoExtra;
        private TextView userNameExtra;
        private LinearLayout referencePriceExtraLayout;
        private TextView referencePriceExtra;
        private LinearLayout haoshuoScoreExtraLayout;
        private TextView haoshuoScoreExtra;
        private LinearLayout wendaAnswerExtraLayout;
        private TextView wendaAnswerExtra;
        private LinearLayout userInfo;
        private CircleImageView userLogo;
        private TextView userName;
        protected ImageView image;
        private RelativeLayout imageLayout;
        private TextView answerContent;

        /**
         * Carries both user rows; bindReplyHolder hides the plain one and fills the extra one.
         */
        public UserAnswerHolder(View itemView) {
            super(itemView);
            userInfoLayoutExtra = itemView.findViewById(R.id.user_info_layout_extra);
            userLogoExtra = itemView.findViewById(R.id.user_logo_extra);
            userNameExtra = itemView.findViewById(R.id.user_name_extra);
            referencePriceExtraLayout = itemView.findViewById(R.id.reference_price_extra_layout);
            referencePriceExtra = itemView.findViewById(R.id.reference_price_extra);
            haoshuoScoreExtraLayout = itemView.findViewById(R.id.haoshuo_score_extra_layout);
            haoshuoScoreExtra = itemView.findViewById(R.id.haoshuo_score_extra);
            wendaAnswerExtraLayout = itemView.findViewById(R.id.wenda_answer_extra_layout);
            wendaAnswerExtra = itemView.findViewById(R.id.wenda_answer_extra);
            userInfo = itemView.findViewById(R.id.user_info);
            userLogo = itemView.findViewById(R.id.user_logo);
            userName = itemView.findViewById(R.id.user_name);
            image = itemView.findViewById(R.id.image);
            imageLayout = itemView.findViewById(R.id.image_relativelayout);
            imageLayout = itemView.findViewById(R.id.image_relativelayout);
            answerContent = itemView.findViewById(R.id.answerContent);
        }
    }

    /**
     * 话题holder
     */
    class TopicHolder extends BaseNewsHolder {
        protected ImageView image;
        private RelativeLayout imageLayout;
        private TextView attendNum;

        public TopicHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            imageLayout = itemView.findViewById(R.id.image_relativelayout);
            attendNum = itemView.findViewById(R.id.huati_attend_num);
        }
    }

    /**
     * 视频图片holder
     */
    class VideoImageHolder extends BaseNewsHolder {
        protected LinearLayout videoSource;
        protected ImageView image;

        public VideoImageHolder(View itemView) {
            super(itemView);
            videoSource = itemView.findViewById(R.id.video_source);
            image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * 视频头图holder
     */
    public class VideoHolder extends BaseNewsHolder {
        protected LinearLayout videoRootLayout;
        protected ImageView videoIcon;
        protected ImageView videoIconFinish;
        private TextView replayText;

        /**
         * Public player used by checkAndPlaySilentVideo and the muted-playback callbacks.
         */
        public VideoSuperPlayer videoView;
        protected TextView videoTime;
        private LinearLayout videoSource;
        private CircleImageView mediaIcon;
        private LinearLayout mediaContentLayout;
        private TextView mediaName;
        private ImageView mediaNameTips;
        private LinearLayout videoTagLayout;
        private TextView videoTagA;
        private TextView videoTagB;
        private TextView videoTagC;
        private TextView videoPlayNum;
        private ImageView videoShare;
        private ImageView playButton;

        protected LinearLayout commentNumLayout;
        protected TextView commentNum;
        protected ImageView commentNumIcon;


        /**
         * commentNum here hides BaseNewsHolder's field of the same name. Both are looked up by
         * R.id.comment_num in the same view, so holder.commentNum and videoHolder.commentNum in
         * bindVideoHolder refer to the same TextView.
         */
        public VideoHolder(View itemView) {
            super(itemView);
            videoRootLayout = itemView.findViewById(R.id.video_root_layout);
            videoIcon = itemView.findViewById(R.id.mVideoViewIcon);
            videoIconFinish = itemView.findViewById(R.id.mVideoViewIconFinish);
            replayText = itemView.findViewById(R.id.replayTextView);
            videoView = itemView.findViewById(R.id.mVideoView);
            videoTime = itemView.findViewById(R.id.video_time);
            videoSource = itemView.findViewById(R.id.video_source);
            mediaIcon = itemView.findViewById(R.id.media_icon);
            mediaContentLayout = itemView.findViewById(R.id.media_content_layout);
            mediaName = itemView.findViewById(R.id.media_name);
            mediaNameTips = itemView.findViewById(R.id.media_name_tips);
            videoTagLayout = itemView.findViewById(R.id.video_tag_layout);
            videoTagA = itemView.findViewById(R.id.video_tag_a);
            videoTagB = itemView.findViewById(R.id.video_tag_b);
            videoTagC = itemView.findViewById(R.id.video_tag_c);
            videoPlayNum = itemView.findViewById(R.id.video_play_num);
            videoShare = itemView.findViewById(R.id.video_share);
            playButton = itemView.findViewById(R.id.play_btn);

            commentNumLayout = itemView.findViewById(R.id.comment_num_layout);
            commentNum = itemView.findViewById(R.id.comment_num);
            commentNumIcon = itemView.findViewById(R.id.comment_num_icon);
        }
    }

}
