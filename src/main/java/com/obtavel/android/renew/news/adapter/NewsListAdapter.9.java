package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.news.NewsValueHolder;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.util.StringUtils;

import io.reactivex.Flowable;
import java.util.ArrayList;

/**
 * 功能说明 : 资讯列表公用adapter
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {
    private static final String TAG = "BaseNewsListRecyleAdapt";

    private final int videoType;
    private final int videoAdType;


    private final int headerType;
    private final int footerType;
    private final int creativeLargeImageType;
    private final int creativeGroupImageType;
    private final int creativeSmallImageType;

    private final int leadingCollectionType;
    private final int inlineCollectionType;
    private final int modelAdType;
    private final int roadBlockType;


    private String channelTag;
    private String channelId;
    private boolean hasMore2;
    private MAppliction application;
    private Context context;
    private boolean autoPlay;
    private ArrayList<NewsItem> newsList;
    /**
     * -1 means no item is playing. resetVideoState() writes this value.
     */
    private int playingPosition;
    private ArrayList<SubscribeItem> bannerList;

    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 视频播放的回调
     */
    class NewsVideoPlayCallback implements VideoSuperPlayer.VideoPlayCallback {

        NewsItem news;
        VideoHolder videoHolder;
        int position;

        public NewsVideoPlayCallback(VideoHolder videoHolder, NewsItem newsItem, int position) {
            this.news = newsItem;
            this.videoHolder = videoHolder;
            this.position = position;
        }

        /**
         * 显示清晰度
         */
        private void showDefinitionMenu(View tv, final VideoSuperPlayer videoPlayer) {
            // The popup and its options are built fresh on every definition click. Each instance
            // is dropped once it is dismissed.
            PopupWindow mPopupWindow;
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.definition_popwindow_content_layout, null);
            LinearLayout mMulspeedLl;
            mMulspeedLl = (LinearLayout) layout.findViewById(R.id.definition_layout);
            final TextView definitionHighTv = (TextView) layout.findViewById(R.id.definition_high);
            final TextView definitionLowerTv = (TextView) layout.findViewById(R.id.definition_lower);
            // The popup is given the player's measured size and is focusable, so it covers the
            // player and takes focus until it is dismissed.
            mPopupWindow = new PopupWindow(layout,
                    videoPlayer.getMeasuredWidth(), videoPlayer.getMeasuredHeight(), true);
            try {

                // Measures with size 0 and UNSPECIFIED mode, so the content takes its natural
                // size. Any failure is printed and ignored, and the popup is still shown.
                layout.measure(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The platform PopupWindow needs a background drawable to close on outside touches on
            // older Android versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The popup is shifted left by the player width and up by the player height minus 24.
            // For example, with a 1080×608 player the offset is (-1080, -584) from the anchor
            // button's lower-left corner.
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
                    // The label is set on click, whichever branch ran and whether or not a new URL
                    // arrives.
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
            // Tapping anywhere on the menu container outside the two options only closes the popup
            // and leaves the definition unchanged.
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
            if (isHigh) {
                l_2<String> resultObservable = NewsParser.loadVideoUrl(videoId);
                // If no request object comes back, nothing happens: no playback starts and the
                // item keeps its old URL.
                if (resultObservable != null) {
                    resultObservable.i6(new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            if (!TextUtils.isEmpty(result)) {
                                if (StringUtils.isNotEmpty(result)) {
                                    // startPlay reads the URL from getExtraSeventeen(), so the new
                                    // URL has to be stored on the item first. An empty result
                                    // stores nothing and starts nothing. On the error path the URL
                                    // already on the item is played.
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
                l_2<String> resultObservable = NewsParser.loadVideoUrl(videoId);
                if (resultObservable != null) {
                    resultObservable.i6(new io.reactivex.functions.Consumer<String>() {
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
            // A null item is ignored and the player state is left unchanged.
            if (news == null) {
                return;
            }
            // The controller is switched to the shrunk playing state before loading, so the
            // controls already show "playing" while the video loads.
            videoHolder.videoView.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
            VideoSuperPlayer videoPlayerView = videoHolder.videoView;
            int stateCode = 0;
            // The player's current position is read before loadAndPlay so playback resumes where
            // it was rather than from the start. If the holder has no player, 0 is passed and
            // playback starts from the beginning.
            if (videoPlayerView != null) {
                stateCode = videoPlayerView.getCurrentPosition();
            }
            videoHolder.videoView.loadAndPlay(InformationTracker.buildVideoJson(news.getAuthor(), news.getAuthor()), news.getExtraSeventeen(), stateCode);
            // A fresh callback is installed on every start. It carries this item, holder and
            // position, so later completion, pause and close events report against the item that
            // was just started.
            videoHolder.videoView.setVideoPlayCallback(new NewsVideoPlayCallback(videoHolder, news, position));
            MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
        }

        /**
         * 重置播放状态
         */
        private void resetVideoState() {
            // playingPosition -1 marks that no list item is playing, and autoPlay is switched off,
            // so nothing restarts by itself after a close or completion.
            autoPlay = false;
            playingPosition = -1;
            videoHolder.videoView.pauseVideo();
            // The player is paused first, then released, with the exit reported under the author
            // key.
            VideoPlayerFacade.releaseAndReport(InformationTracker.buildVideoJson(news.getAuthor(), news.getAuthor()));
            // The saved position for this author is reset to 0 so the next play of this video
            // starts from the beginning. The same key is also written on pause in onPlayToggle.
            StateCodeMap.stateCodes.put(news.getAuthor(), 0);
            videoHolder.videoView.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
            videoHolder.playButton.setVisibility(View.VISIBLE);
            videoHolder.videoView.setVisibility(View.GONE);
        }

        @Override
        public void onPlayCompleted(int currentPosition) {
            // The completion is reported before the state reset clears the player.
            InformationTracker.reportExitPlaying("play_complete", "", news.getAuthor(), news.getAuthor());

            // resetVideoState() must run before the three lines below. It makes the play button
            // visible again, and onPlayCompleted then hides it and shows the finish icon and
            // replay text in its place. Swapping the order would leave both the play button and
            // the replay state on screen.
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
            if (isPlay) {
                InformationTracker.reportExitPlaying("continue_play", "", news.getAuthor(), news.getAuthor());
            } else {
                VideoSuperPlayer videoPlayerView = videoHolder.videoView;
                int stateCode = 0;
                if (videoPlayerView != null) {
                    stateCode = videoPlayerView.getCurrentPosition();
                }
                // On pause, the current position is stored under the author key so a later start
                // can resume from it. Resuming only sends a report and saves nothing.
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
     * 视频点击事件
     */
    class VideoItemClickListener implements View.OnClickListener {

        int position;
        VideoHolder holder;

        public VideoItemClickListener(VideoHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position was captured when the listener was created, so it must still be a valid
            // index into newsList when the click happens. Otherwise get() throws.
            setPlayingPosition(position);
            NewsItem news = newsList.get(position);
            openRelatedNews(context, holder, news);
            loadVideoInfo(news, position);
            if (StringUtils.isNotEmpty(channelId) && channelId.equals("9")) {
                NewsClassItem newsClassItem = new NewsClassItem();
                newsClassItem.setId(channelId);
                newsClassItem.setName("视频");
            }

            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_article", "zixun_article_video");
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_video_list", "zixun_video_list_detail");
        }
    }

    /**
     * 广告封面
     */
    class AdViewHolder extends BaseViewHolder {
        private ImageView mainImageView;
        private TextView titleView;
        private LinearLayout outerView;
        private View lineView;

        public AdViewHolder(View itemView) {
            super(itemView);
            outerView = itemView.findViewById(R.id.native_outer_view);
            titleView = itemView.findViewById(R.id.youdao_native_ad_title);
            mainImageView = itemView.findViewById(R.id.youdao_native_ad_native_main_image);
            lineView = itemView.findViewById(R.id.item_line);
        }
    }

    /**
     * 视频广告
     */
    class VideoAdViewHolder extends BaseViewHolder {
        private View lineView;
        private ViewGroup rootLayout;
        private View videoAdTag;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root);
            videoAdTag = itemView.findViewById(R.id.video_ad_tag);
            lineView = itemView.findViewById(R.id.line);

            // Passing null removes any listener. The platform View still marks the view clickable,
            // so taps on these two views are consumed and do nothing.
            videoAdTag.setOnClickListener(null);
            rootLayout.setOnClickListener(null);
        }

        public void bindAd(NewsValueHolder vHolder) {
            // With no holder or no value, the method returns before clearing, so the views from
            // the previous bind stay in place.
            if (vHolder == null || vHolder.getValue() == null) {
                return;
            }
            //先清除所有之前填充的View
            if (rootLayout.getChildCount() > 0) {
                rootLayout.removeAllViews();
            }

            // For channel "9" the divider is hidden and the video ad tag is shown. For any other
            // non-empty channel it is the reverse. With no channel id, only the tag is hidden, and
            // the divider keeps whatever visibility it had before.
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
            // Pull-to-refresh and swiping are turned off on this nested list.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setSwiebeEnable(false);
            // 按屏幕宽度以720:360的比例设置列表高度
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            // The cast assumes the list's parent in the layout is a LinearLayout. Any other parent
            // type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            // The height is width × 360 / 720 rounded down. For example, 1080 px wide gives 540 px
            // and 720 px wide gives 360 px.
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
            // The height is width × 512 / 720 rounded down. For example, 1080 px wide gives 768 px
            // and 720 px wide gives 512 px.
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
