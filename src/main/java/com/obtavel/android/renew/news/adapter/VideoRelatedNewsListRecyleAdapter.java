/*
 * Shows a vertical list of video news items and plays inline only the row whose index equals
 * playingPosition, while every other row is dimmed, paused and shows its cover. Binding fills in
 * the source icon, media name, up to three tags, title, comment count, cover, duration and click
 * handlers; tapping a cover saves the old row's play time, posts an ItemState event and goes
 * through playVideo to startPlayback, which attaches a VideoPlayerCallback for pause, completion,
 * definition and full-screen events. Resume times live in the shared StateCodeMap.stateCodes,
 * keyed by each item's getAuthor() value, and getSavedPlayPosition reads them back. The host must
 * call setNewsList before rows can bind, and it reads or sets playingPosition and
 * lastClickedPosition through the public accessors.
 */
package com.obtavel.android.renew.news.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.ItemState;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.renew.news.ui.VideoRelatedNewsListActivity;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.VolleyError;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.NoWifiTipUtil;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * Every row uses the single video view type, and an adapter position serves as the index into
 * newsList, the key in viewHolderMap and the value of playingPosition.
 */
public class VideoRelatedNewsListRecyleAdapter extends RecyclerView.Adapter<VideoRelatedNewsListRecyleAdapter.BaseViewHolder> {
    /**
     * The row and share click paths and the full-screen paths cast this to Activity, so the
     * adapter is expected to be built with an Activity context.
     */
    private Context context;
    /**
     * Stays null until setNewsList or appendNewsList runs, and getItemCount reports 0 while it is
     * null; setNewsList stores the caller's list reference, so later appends also change that
     * caller's list.
     */
    private ArrayList<NewsItem> newsList;

    private final int maxListSize = 1000;
    /**
     * Click debounce for opening the detail page: cleared on a row click and set again by a
     * Handler 1000 ms later, so any row click in between is ignored.
     */
    private boolean clickEnabled = true;

    /**
     * Highest position that has already slid in; a row animates only when its position is above
     * this, so scrolling back up never replays the slide.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Becomes true when the first slide-in animation ends, and from then on neither animation runs
     * until setNewsList resets it.
     */
    private boolean animationDone = false;
    /**
     * When true, each row's start delay is position * 100 ms, so row 3 begins 300 ms after binding
     * and the rows cascade.
     */
    private boolean staggerAnimation = true;

    /**
     * getItemViewType always returns this value, which is the only type onCreateViewHolder
     * inflates a layout for.
     */
    private final int viewTypeVideo = 1;
    /**
     * Only affects the row at position 0 while it is the playing row: its first bind passes
     * isNetPrompt false to playVideo, and every later bind passes true.
     */
    private boolean firstPlay = true; // 第一次进页面，第一条视频播放
    /**
     * Index of the one row allowed to show a running player; stopPlayback sets it to -1 so every
     * row binds dimmed, and playVideo and setPlayingPosition move it.
     */
    private int playingPosition = 0;  // 播放列表第0项视频
    /**
     * Recorded when a row opens the detail page or goes full screen, so the host can use
     * getLastClickedPosition to find the row that launched the other screen.
     */
    private int lastClickedPosition = 0;

    /**
     * Maps each bound position to the holder last bound there, so PlayClickListener can reach the
     * player of the previously playing row; this class only ever puts entries, so one recycled
     * holder can sit under several positions.
     */
    private Map<Integer, RecyclerView.ViewHolder> viewHolderMap = new HashMap<>();

    /**
     * No list is set here; getItemCount stays 0 until setNewsList or appendNewsList is called.
     */
    public VideoRelatedNewsListRecyleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Binds the source row and the media name, not the title: the source layout and its Glide icon
     * appear only when getExtraFour() is non-empty, and the media layout only when getExtraThree()
     * is non-empty. It must run before bindTags, which measures the source layout only while it is
     * visible.
     */
    private void bindCoverAndTitle(final VideoViewHolder holder, NewsItem item) {
        if (TextUtils.isEmpty(item.getExtraFour())) {
            holder.sourceLayout.setVisibility(View.GONE);
        } else {
            holder.sourceLayout.setVisibility(View.VISIBLE);
            //asBitmap加载静态图，0.10f为低分辨率缩略图
            Glide.with(context)
                    .asBitmap()
                    .load(item.getExtraFour())
                    .thumbnail(0.10f)
                    .placeholder(R.drawable.pd_big_placeholder)
                    .error(R.drawable.pd_big_placeholder)
                    .dontAnimate()
                    .into(holder.mediaIcon);
        }

        //自媒体
        if (TextUtils.isEmpty(item.getExtraThree())) {
            holder.mediaContentLayout.setVisibility(View.GONE);
        } else {
            holder.mediaContentLayout.setVisibility(View.VISIBLE);
            holder.mediaNameText.setText(item.getExtraThree());
        }
    }

    /**
     * Fits up to three tags into the width left after the source and extra-message blocks, hiding
     * trailing tags that do not fit. Room is computed first, then each tag is given text and a
     * background and measured, and the branch for the tag count decides which stay visible. Any
     * exception is printed and leaves the views as far as they had been set.
     */
    private void bindTags(final VideoViewHolder holder, NewsItem item) {
        try {
            // A recycled holder may still carry the previous item's tags, so all three are
            // cleared, whitened and hidden before the new item's tags are applied.
            holder.tagAText.setText("");
            holder.tagBText.setText("");
            holder.tagCText.setText("");

            holder.tagAText.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tagBText.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tagCText.setBackgroundColor(Color.parseColor("#ffffff"));

            holder.tagAText.setVisibility(View.GONE);
            holder.tagBText.setVisibility(View.GONE);
            holder.tagCText.setVisibility(View.GONE);

            // Width taken by the source layout counts only while it is visible, so an item with an
            // empty getExtraFour() leaves all that space to the tags.
            int sourceLayouthasplace = 0;
            if (holder.sourceLayout.getVisibility() == View.VISIBLE) {
                int[] sizes = ViewUtils.measure(holder.sourceLayout);
                sourceLayouthasplace = sizes[0];
            }
            int extraMsgLayoutHasPlace = 0;
            if (holder.extraMsgLayout.getVisibility() == View.VISIBLE) {
                int[] sizes = ViewUtils.measure(holder.extraMsgLayout);
                extraMsgLayoutHasPlace = sizes[0];
            }
            // Example at density 3 on a 1080 px screen, with a 300 px source block and a 200 px
            // extra block: 1080 - 300 - 200 - 75 (25 dp) = 505 px of room, which also becomes the
            // tag layout's fixed width.
            int tagLayouthasplace = context.getResources().getDisplayMetrics().widthPixels - sourceLayouthasplace - extraMsgLayoutHasPlace - DensityUtils.dpToPx(25);//有多余的，显示标签
            // The cast requires tagLayout's parent to be a RelativeLayout; any other parent throws
            // a ClassCastException, which the catch below swallows.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.tagLayout.getLayoutParams();
            lp.width = tagLayouthasplace;
            holder.tagLayout.setLayoutParams(lp);
            // A null or empty tag list skips every branch and hides the whole tag layout in the
            // else at the end.
            List<NewsTag> newsTags = item.loadRelatedItems();
            if (newsTags != null && !newsTags.isEmpty()) {
                int tagCount = newsTags.size();
                // With one tag, the whole tag layout is hidden unless the room exceeds the tag
                // width plus 5 dp; for example, 505 px of room and a 520 px tag hide it.
                if (tagCount == 1) {
                    holder.tagLayout.setVisibility(View.VISIBLE);
                    holder.tagAText.setVisibility(View.VISIBLE);
                    holder.tagAText.setText(newsTags.get(0).getTagValue());
                    holder.tagAText.setBackgroundResource(R.drawable.video_list_tag_bg_shape);

                    int space = DensityUtils.dpToPx(30);
                    int tagAWidth = holder.tagAText.getWidth();
                    //一个VideoText时候的的判断
                    int[] measures = ViewUtils.measure(holder.tagAText);
                    tagAWidth = measures[0];
                    int fiveDp = DensityUtils.dpToPx(5);
                    if (tagLayouthasplace <= tagAWidth + fiveDp) {
                        holder.tagLayout.setVisibility(View.GONE);
                    }
                } else if (tagCount == 2) {
                    holder.tagLayout.setVisibility(View.VISIBLE);
                    holder.tagAText.setVisibility(View.VISIBLE);
                    holder.tagBText.setVisibility(View.VISIBLE);

                    holder.tagAText.setText(newsTags.get(0).getTagValue());
                    holder.tagAText.setBackgroundResource(R.drawable.video_list_tag_bg_shape);
                    holder.tagBText.setText(newsTags.get(1).getTagValue());
                    holder.tagBText.setBackgroundResource(R.drawable.video_list_tag_bg_shape);

                    int tagAWidth = holder.tagAText.getWidth();
                    int[] measures = ViewUtils.measure(holder.tagAText);
                    tagAWidth = measures[0];

                    int tagBWidth = holder.tagBText.getWidth();
                    measures = ViewUtils.measure(holder.tagBText);
                    tagBWidth = measures[0];
                    int spaceBetweenTag = DensityUtils.dpToPx(5);

                    //两个VideoText时候的的判断
                    int allWidthThanLayoutWith = tagAWidth + tagBWidth + spaceBetweenTag;
                    int magicNum = DensityUtils.dpToPx(12);
                    int aWidthThanLayoutWith = tagAWidth + magicNum;
                    if (tagLayouthasplace <= allWidthThanLayoutWith) {// 标签A和标签B不能同时容下
                        if (tagLayouthasplace < allWidthThanLayoutWith && tagLayouthasplace > aWidthThanLayoutWith) {//标签A能容下，标签B不能
                            holder.tagLayout.setVisibility(View.VISIBLE);
                            holder.tagBText.setVisibility(View.GONE);
                        } else if (tagLayouthasplace < aWidthThanLayoutWith) {//标签A不能容下，标签B不能
                            holder.tagLayout.setVisibility(View.GONE);
                        }
                    }
                } else if (tagCount == 3) {
                    holder.tagLayout.setVisibility(View.VISIBLE);
                    holder.tagAText.setVisibility(View.VISIBLE);
                    holder.tagBText.setVisibility(View.VISIBLE);
                    holder.tagCText.setVisibility(View.VISIBLE);

                    holder.tagAText.setText(newsTags.get(0).getTagValue());
                    holder.tagAText.setBackgroundResource(R.drawable.video_list_tag_bg_shape);
                    holder.tagBText.setText(newsTags.get(1).getTagValue());
                    holder.tagBText.setBackgroundResource(R.drawable.video_list_tag_bg_shape);
                    holder.tagCText.setText(newsTags.get(2).getTagValue());
                    holder.tagCText.setBackgroundResource(R.drawable.video_list_tag_bg_shape);


                    int tagAWidth = holder.tagAText.getWidth();
                    int[] measures = ViewUtils.measure(holder.tagAText);
                    tagAWidth = measures[0];

                    int tagBWidth = holder.tagBText.getWidth();
                    measures = ViewUtils.measure(holder.tagBText);
                    tagBWidth = measures[0];

                    int tagCWidth = holder.tagCText.getWidth();
                    measures = ViewUtils.measure(holder.tagCText);
                    tagCWidth = measures[0];

                    int allWithThanLayoutWith = tagAWidth + tagBWidth + tagCWidth + DensityUtils.dpToPx(15);
                    int ABWithThanLayoutWith = tagAWidth + tagBWidth + DensityUtils.dpToPx(12);
                    int aWithThanLayoutWith = tagAWidth + DensityUtils.dpToPx(5);

                    if (tagLayouthasplace <= allWithThanLayoutWith) {
                        if (tagLayouthasplace < allWithThanLayoutWith && tagLayouthasplace > ABWithThanLayoutWith) {//标签A、B可以容下，标签C不能
                            holder.tagCText.setVisibility(View.GONE);
                        } else if (tagLayouthasplace < ABWithThanLayoutWith && tagLayouthasplace > aWithThanLayoutWith) {//标签A可以容下，标签B不能
                            holder.tagBText.setVisibility(View.GONE);
                            holder.tagCText.setVisibility(View.GONE);
                        } else if (tagLayouthasplace < aWithThanLayoutWith) {//标签A不能容下
                            holder.tagLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // No tags at all, so the layout is hidden and takes no room in the row.
                holder.tagLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides a row in from the right while fading it from 0.8 to full alpha over 300 ms with a
     * decelerating curve. Position 0 never comes here because bindItemView sends it to
     * animateFadeIn. Once any slide finishes, animationDone stops all further row animations.
     */
    private void animateSlideIn(final View view, final int position) {
        if (animationDone) return;

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;

            // The start offset is half of AppPaths.counter in pixels; with a counter of 1080 a row
            // starts 540 px to the right and moves back to 0.
            int targetX = AppPaths.counter/2;

            view.setTranslationX(targetX);
            view.setAlpha(0.8f);

            view.animate()
                    .translationX(0.0f)
                    .alpha(1f)
                    .setStartDelay(staggerAnimation ? (position * 100) : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Set on the first finished slide, so rows that scroll into view later
                            // appear in place without animating until setNewsList resets the flag.
                            animationDone = true;
                        }
                    })
                    .start();
        }
    }

    /**
     * Raises the first row from VideoRelatedNewsListActivity.distanceY pixels below over 200 ms
     * and fades it from 0.3 to full. Its delay is always 0 because only position 0 passes the
     * check. It does not set animationDone, so the first row animates again on each rebind until
     * some slide-in has finished.
     */
    private void animateFadeIn(final View view, final int position) {
        if (animationDone) return;

        if (position == 0) {
            float targetY = VideoRelatedNewsListActivity.distanceY;

            view.setTranslationY(targetY);
            view.setAlpha(0.3f);

            view.animate()
                    .translationY(0.0f)
                    .alpha(1f)
                    .setStartDelay(staggerAnimation ? (position * 100) : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(200)
                    .start();
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindItemView(@NonNull final BaseViewHolder holder, final int position) {
        final VideoViewHolder videoHolder = (VideoViewHolder) holder;
        // Overwrites any holder stored for this position, so the map points at whichever holder
        // currently shows this row.
        viewHolderMap.put(position, videoHolder);

        if (position == 0) {
            animateFadeIn(videoHolder.itemView, position);
        } else {
            animateSlideIn(videoHolder.itemView, position);
        }

        // Only reached from onBindViewHolder after its check for a non-empty list, so this lookup
        // does not see a null newsList.
        NewsItem newsItem = newsList.get(position);
        bindCoverAndTitle(videoHolder, newsItem);
        bindTags(videoHolder, newsItem);

        //标题
        if (StringUtils.isNotBlank(newsItem.getNewsId())) {
            // The title text is taken from getNewsId(); a blank value clears the text but leaves
            // the view's visibility unchanged.
            videoHolder.titleView.setText(newsItem.getNewsId());
            videoHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            videoHolder.titleView.setText("");
        }

        //评论数量 底部的 评论
        int comment_num = newsItem.getSortOrder();
        // The comment count comes from getSortOrder(). The string of an int is never empty, so
        // only a count of zero takes the else branch, which uses INVISIBLE so the row keeps its
        // layout space.
        if (!StringUtils.isEmpty("" + comment_num) && comment_num != 0) {
            videoHolder.commentNumText.setText("" + comment_num);
            videoHolder.commentNumText.setTextColor(context.getResources().getColor(R.color.color_video_list_light));
            videoHolder.commentIcon.setBackgroundResource(R.drawable.icon_video_middle_page_comment);
            videoHolder.commentNumLayout.setVisibility(View.VISIBLE);
        } else {
            videoHolder.commentNumText.setText("" + comment_num);
            videoHolder.commentIcon.setBackgroundResource(R.drawable.icon_video_middle_page_comment);
            videoHolder.commentNumLayout.setVisibility(View.INVISIBLE);
        }

        // 视频封面图，根据图片显示设置决定是否加载
        videoHolder.replayText.setVisibility(View.GONE);
        videoHolder.playButton.setVisibility(View.VISIBLE);
        videoHolder.playButton.setBackgroundResource(R.drawable.newplay);
        LinearLayout.LayoutParams videovp = (LinearLayout.LayoutParams) videoHolder.videoLayout.getLayoutParams();
        // Sets the video area to the 720 by 404 aspect ratio of the screen width; for a 1080 px
        // width the height is 1080 * 404 / 720 = 606 px.
        videovp.height = (int) (this.getScreenWidth() * 404 / 720f);
        videoHolder.videoLayout.setLayoutParams(videovp);
        // The cover URL comes from getTime(). When PhotoShowSettings disables photos, no image is
        // requested and a fixed local drawable is shown.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            Glide.with(context)
                    .asBitmap()
                    .load(newsItem.getTime())
                    .thumbnail(0.10f)
                    .placeholder(R.drawable.pd_big_placeholder)
                    .error(R.drawable.pd_big_placeholder)
                    .dontAnimate()
                    .into(videoHolder.videoCoverIcon);
        } else {
            videoHolder.videoCoverIcon.setImageResource(R.drawable.no_wifi_img);
        }

        // 视频时长
        if (StringUtils.isNotBlank(newsItem.getCommentUrl())) {
            // The duration label comes from getCommentUrl(), and "00:00" is shown when that is
            // blank.
            videoHolder.videoTimeText.setText(newsItem.getCommentUrl());
        } else {
            videoHolder.videoTimeText.setText("00:00");
        }

        // 相关频道 提示
        if (position == 0) {
            // The related-videos tip appears only above the first row; other rows hide it because
            // holders are reused.
            videoHolder.relatedTipsLayout.setVisibility(View.VISIBLE);
        } else {
            videoHolder.relatedTipsLayout.setVisibility(View.GONE);
        }

        //点击视频封面图，开始播放视频
        videoHolder.videoCoverIcon.setOnClickListener(new PlayClickListener(videoHolder, position));


        //单击条目，跳转到视频详情页
        videoHolder.videoRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 半透明时先恢复显示，2秒后再变回半透明
                if (videoHolder.elementsLayout.getAlpha() == 0.2f) {
                    // While the controller has dimmed the overlay to 0.2, a tap only restores full
                    // alpha and schedules a re-dim 2000 ms later through the handler. The tap is
                    // then consumed, so opening the detail page takes a second tap.
                    videoHolder.elementsLayout.setAlpha(1f);
                    videoHolder.titleView.setAlpha(1f);

                    PendingFadeViews pendingFadeViews = new PendingFadeViews();
                    pendingFadeViews.titleView = videoHolder.titleView;
                    pendingFadeViews.elementsLayout = videoHolder.elementsLayout;
                    Message message = handler.obtainMessage();
                    message.obj = pendingFadeViews;
                    handler.sendMessageDelayed(message, 2000);
                    return;
                }

                // Guards against the list having been cleared or an entry being null between
                // binding and the click.
                if (newsList == null || newsList.size() <= 0) {
                    return;
                }
                NewsItem newsItem = newsList.get(position);
                if (newsItem == null) {
                    return;
                }

                if (!clickEnabled) {
                    return;
                }

                // Blocks further row clicks for one second, so a quick double tap opens the detail
                // page once.
                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, 1000);

                //友盟统计
                MobclickAgent.onEvent(context, "zixun_video_middle_list", "zixun_video_middle_list_detail");

                // Stores the current playback time under the item's getAuthor() key, so this video
                // can resume from the same point when it is played again from this list.
                int currentPosition = videoHolder.videoPlayer.getCurrentPosition();
                StateCodeMap.stateCodes.put(newsItem.getAuthor(), currentPosition);

                Intent intent = new Intent();
                intent.putExtra("articleID", newsItem.getAuthor());
                intent.putExtra("articleTitle", newsItem.getNewsId());
                intent.putExtra("type", "" + newsItem.getCommentCount());
                intent.putExtra("pcClassId", newsItem.getExtraTwentyFive());
                int pageIndex = newsItem.getPageIndex();
                // The width and height extras fall back when fetchVideoSize has not filled
                // pageIndex or likeCount: width becomes AppPaths.counter, and height becomes
                // counter * 0.5625, so a counter of 1080 yields 1080 and 607.
                intent.putExtra("imgsrcWidth", pageIndex == 0 ? AppPaths.counter : pageIndex);
                int likeCount = newsItem.getLikeCount();
                intent.putExtra("imgsrcHeight", likeCount == 0 ? (int) (AppPaths.counter * 0.5625f) : likeCount);
                intent.putExtra("videoUrl", newsItem.getExtraSeventeen());
                intent.putExtra("imgsrcUrl", newsItem.getTime());

                lastClickedPosition = position;
                // Tells the detail page whether the clicked row is the one currently playing here.
                if (playingPosition == position) {
                    intent.putExtra("isFromVideoRelatedActivity", true);
                } else {
                    intent.putExtra("isFromVideoRelatedActivity", false);
                }
                NewsNavigator.startNewsDetail(context, intent, "" + newsItem.getCommentCount());
            }
        });

        // Dims the overlay and title to 0.2 while the player controller is shown and restores them
        // when it hides. The row click handler checks for exactly this 0.2 value.
        videoHolder.videoPlayer.setOnShowHideControllerListener(new VideoSuperPlayer.ControllerVisibilityListener() {
            @Override
            public void onControllerVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    videoHolder.elementsLayout.setAlpha(0.2f);
                    videoHolder.titleView.setAlpha(0.2f);
                } else {
                    videoHolder.elementsLayout.setAlpha(1f);
                    videoHolder.titleView.setAlpha(1f);
                }
            }
        });

        // Device rotation opens FullVideoActivity only while
        // VideoRelatedNewsListActivity.isResumed is true and the screen is still portrait. It
        // passes the item, current play time and list position, and uses the fade transition only
        // when the player reports portrait. Counter-clockwise rotation does nothing.
        videoHolder.videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {
            @Override
            public void onRotateClockwise(int angle, VideoSuperPlayer.ScreenOrientation currentOrientation) {
                if (VideoRelatedNewsListActivity.isResumed && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MobclickAgent.onEvent(context, "zixun_video_fullscreen", "auto");
                    VideoRelatedNewsListActivity.reportVideoEvent("fullscreen_on", "", newsItem.getAuthor(), newsItem.getAuthor());

                    Intent intent = new Intent(context, FullVideoActivity.class);
                    if (currentOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                        intent.putExtra("isVerticalVideo", true);
                    } else {
                        intent.putExtra("isVerticalVideo", false);
                    }
                    intent.putExtra("mNewsItem", newsItem);
                    intent.putExtra("playTime", videoHolder.videoPlayer != null ? videoHolder.videoPlayer.getCurrentPosition() : 0);
                    intent.putExtra("listPlayPosition", position);
                    lastClickedPosition = position;

                    intent.putExtra("fromPageName", ((Activity) context).getLocalClassName());
                    context.startActivity(intent);

                    if (currentOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                        ((Activity) context).overridePendingTransition(R.anim.renew_int_alpha, R.anim.renew_out_alpha);
                    }
                }
            }

            @Override
            public void onRotateCounterClockwise(int angle, VideoSuperPlayer.ScreenOrientation currentOrientation) {
            }
        });

        //初始化判断是否当前布局位置需要播放，其他布局不需要播放
        if (playingPosition == position) {
            // 当前holder获得videoPlayer对象，用于播放视频
            videoHolder.videoPlayer.setVisibility(View.VISIBLE);
            // The playing row resumes from the time saved under its getAuthor() key, or from 0
            // when none is stored.
            videoHolder.videoRootLayout.setAlpha(1f);
            int start_position = getSavedPlayPosition(newsList.get(position));

            // The first bind of row 0 passes isNetPrompt false and clears firstPlay, so every
            // later rebind of row 0, and every other playing row, passes true.
            if (playingPosition == 0) {
                if (firstPlay) {
                    playVideo(context, false, videoHolder, newsItem, position, start_position);
                } else {
                    playVideo(context, true, videoHolder, newsItem, position, start_position);
                }
                firstPlay = false;
            } else {
                playVideo(context, true, videoHolder, newsItem, position, start_position);
            }

            videoHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
            // Checked on every bind of the playing row, but showWifiTip shows its toast at most
            // once per day.
            showWifiTip();
        } else {
            // Every non-playing row is dimmed, hides its player and pauses it, so a reused holder
            // that was playing another video stops.
            videoHolder.videoRootLayout.setAlpha(0.2f);//设置半透明
            videoHolder.videoPlayer.setVisibility(View.GONE);
            videoHolder.videoPlayer.pauseVideo();
        }

        // Sharing needs a non-empty getAuthor(). It requests a share config for that id and the
        // getCommentCount() type, then launches the share UI, which reports the share start and
        // shows the result. A missing id shows a toast instead, and the analytics event is logged
        // whether or not the context is an Activity.
        videoHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsItem share = newsList.get(position);
                if (share != null && !StringUtils.isEmpty(share.getAuthor())) {
                    if (context != null && context instanceof Activity) {
                        final Activity activity = (Activity) context;
                        VideoRelatedNewsListActivity.reportVideoClick("share", "");

                        ShareRequestHelper.requestTypedShare(share.getAuthor(), String.valueOf(share.getCommentCount()), new ShareRequestHelper.ShareCallback<View.OnClickListener>(this) {
                            @Override
                            protected void onShareLoaded(ShareConstructor shareConstructor) {
                                ShareLauncher.create(activity)
                                        .setShareConfig(shareConstructor)
                                        .setAdvanceModeSetter(new ShareModeListener() {
                                            @Override
                                            public void shareMode(ShareMode shareMode) {
                                                VideoRelatedNewsListActivity.reportPageExit();
                                            }
                                        })
                                        .setShareListener(new ShareListener<ShareType, ShareResult>() {
                                            @Override
                                            public void share(ShareResult shareResult) {
                                                if (context != null) {
                                                    ShareResultNotifier.showShareResult(shareResult);
                                                }
                                            }

                                            @Override
                                            public void start(ShareType shareType) {
                                                VideoRelatedNewsListActivity.reportShare(shareType);
                                            }
                                        })
                                        .shareByConfig();
                            }
                        });
                    }
                    MobclickAgent.onEvent(context, "zixun_video_middle_list", "zixun_video_middle_list_share");
                } else {
                    Toast.makeText(context, R.string.um_share_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Off Wi-Fi, and unless NoWifiTipUtil reports the tip disabled, shows a centred toast at most
     * once per calendar day. The day comes from DateUtils2.formatDay and is kept under
     * "today_show_not_wifi_tips" in the "Settings" preferences.
     */
    private void showWifiTip() {
        if (!CommonUtil.isWifiConnected(context) && !NoWifiTipUtil.isTipDisabled(context)) {
            String today = DateUtils2.formatDay(System.currentTimeMillis());
            SharedPreferences preferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            String lastShowPinLunTime = preferences.getString("today_show_not_wifi_tips", "");
            // A stored value from an earlier day differs from today's string, so today is written
            // synchronously with commit before the toast, and later calls that day skip it.
            if (!today.equals(lastShowPinLunTime)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("today_show_not_wifi_tips", today);
                editor.commit();

                final Toast toast = Toast.makeText(context, R.string.video_notification_message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Created on every bind and holds that bind's holder and position, so it starts playback for
     * exactly the row whose cover was tapped.
     */
    class PlayClickListener implements View.OnClickListener {
        int position;
        VideoViewHolder viewHolder;

        public PlayClickListener(VideoViewHolder viewHolder, int position) {
            this.position = position;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            // The rebind happens on a later layout pass, by which time playVideo below has moved
            // playingPosition, so the old row binds dimmed and paused.
            notifyDataSetChanged();
            VideoRelatedNewsListActivity.reportVideoClick("play", "");

            // Posts an ItemState with this position as its count and selected set to true, so
            // EventBus subscribers learn which row was chosen.
            ItemState itemState = new ItemState();
            itemState.setCount(position);
            itemState.setSelected(true);
            EventBus.getDefault().post(itemState);

            // Before switching, the time reached in the previously playing row is saved under its
            // item's key so it can resume later. The check skips this when playingPosition is -1
            // or not below the map's size.
            if (viewHolderMap != null && playingPosition != -1 && viewHolderMap.size() > playingPosition) {
                VideoViewHolder offItemHolder = (VideoViewHolder) viewHolderMap.get(playingPosition);
                if (offItemHolder != null) {
                    int playTime = offItemHolder.videoPlayer.getCurrentPosition();
                    NewsItem offItem = newsList.get(playingPosition);
                    StateCodeMap.stateCodes.put(offItem.getAuthor(), playTime);
                }
            }
            // The tapped row resumes from its own saved time, or from 0 when none is stored.
            int start_position = getSavedPlayPosition(newsList.get(position));
            playVideo(context, true, viewHolder, newsList.get(position), position, start_position);
        }
    }

    /**
     * Does nothing if ActivityUtil reports the context unavailable. Otherwise it makes this row
     * the playing row before checking the URL, so an item with an empty getExtraSeventeen() still
     * becomes playingPosition. It reports "replay" when the replay prompt is visible and
     * "video_playing" otherwise, then starts playback.
     */
    public void playVideo(Context context, boolean isNetPrompt, VideoViewHolder holder, NewsItem item, int position, int startPosition) {

        if (!ActivityUtil.isAvailable(context)) {
            return;
        }

        playingPosition = position;
        String videoUrl = item.getExtraSeventeen();
        if (!TextUtils.isEmpty(videoUrl)) {
            if (holder.replayText.getVisibility() == View.VISIBLE) {
                VideoRelatedNewsListActivity.reportVideoEvent("replay", "", item.getAuthor(), item.getAuthor());
            } else {
                VideoRelatedNewsListActivity.reportVideoEvent("video_playing", "", item.getAuthor(), item.getAuthor());
            }
            startPlayback(isNetPrompt, holder, item, position, startPosition);
        }
    }

    // 隐藏播放按钮和重播提示，显示播放器并开始播放
    private void startPlayback(final boolean isNetPrompt, final VideoViewHolder holder, final NewsItem item, final int position, final int startPosition) {

        // Shows the player at full alpha and hides the play button and replay prompt before
        // loading.
        if (item == null) {
            return;
        }

        holder.replayText.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.GONE);
        holder.videoRootLayout.setAlpha(1F);
        holder.videoPlayer.setVisibility(View.VISIBLE);

        // Both arguments are the item's getAuthor() value; the same key is built again in
        // reloadVideo and stopPlayback for this item.
        String exitPlayKey = VideoRelatedNewsListActivity.buildExitPlayJson(item.getAuthor(), item.getAuthor());
        VideoSuperPlayer videoPlayer = holder.videoPlayer;

        // Only the case isNetPrompt false, on Wi-Fi, with a saved time above 0 and a row other
        // than 0 uses reloadAndPlay; every other combination calls loadAndPlay with the same key,
        // URL and start time.
        if (!isNetPrompt) {
            if (CommonUtil.isWifiConnected(context)) {
                if (startPosition > 0) {
                    if (position == 0) {
                        videoPlayer.loadAndPlay(exitPlayKey, item.getExtraSeventeen(), startPosition);
                    } else {
                        videoPlayer.reloadAndPlay(exitPlayKey, false, item.getExtraSeventeen(), startPosition);
                    }
                } else {
                    videoPlayer.loadAndPlay(exitPlayKey, item.getExtraSeventeen(), startPosition);
                }
            } else {
                videoPlayer.loadAndPlay(exitPlayKey, item.getExtraSeventeen(), startPosition);
            }
        } else {
            videoPlayer.loadAndPlay(exitPlayKey, item.getExtraSeventeen(), startPosition);
        }

        videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);

        videoPlayer.showNoWifiTip(context, 0);

        //友盟统计
        MobclickAgent.onEvent(context, "zixun_video_middle_list", "zixun_video_middle_list_play");
        // A new callback per start binds this exact holder, item and position to the player's
        // later events.
        holder.videoPlayer.setVideoPlayCallback(new VideoPlayerCallback(holder, item, position));
        // Starts the detail request whose answer fills pageIndex and likeCount, which later serve
        // as the width and height extras when the detail page is opened.
        fetchVideoSize(item);
    }

    /**
     * Receives events from the player in one row and acts on that row's holder, item and position.
     * Several of its handlers stop playback, reload the stream or open full screen.
     */
    class VideoPlayerCallback implements
            VideoSuperPlayer.VideoPlayCallback {
        NewsItem newsItem;
        VideoViewHolder viewHolder;
        int position;

        public VideoPlayerCallback(VideoViewHolder holder, NewsItem item, int position) {
            newsItem = item;
            viewHolder = holder;
            this.position = position;
        }

        @Override
        public void onCloseClick() {
            // Closing the player stops playback and clears the saved resume time for this item.
            stopPlayback();
        }

        @Override
        public void onSurfaceReleased() {
        }

        @Override
        public void onDefinitionClick(Button button) {
            showDefinitionPopup(button, viewHolder.videoPlayer);
        }

        @Override
        public void onRecommendClick(String url) {
        }

        @Override
        public void onLanguageClick(Button button) {
        }

        /**
         * Builds a focusable popup the size of the player and anchors it to the definition button,
         * shifted left by the player width and up by its height minus 24 px, so it lies over the
         * player. Each choice reloads the stream, closes the popup and sets the button label;
         * tapping the surrounding layout only closes it.
         */
        private void showDefinitionPopup(View v, VideoSuperPlayer videoPlayer) {
            View popWindowView = LayoutInflater.from(context).inflate(R.layout.definition_popwindow_content_layout, null);
            LinearLayout definition_layout = popWindowView.findViewById(R.id.definition_layout);

            TextView definition_high = popWindowView.findViewById(R.id.definition_high);
            TextView definition_lower = popWindowView.findViewById(R.id.definition_lower);

            final PopupWindow window = new PopupWindow(popWindowView, videoPlayer.getMeasuredWidth(), videoPlayer.getMeasuredHeight(), true);
            try {
                popWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            window.setBackgroundDrawable(new BitmapDrawable());
            window.showAsDropDown(v, -videoPlayer.getMeasuredWidth(), -(videoPlayer.getMeasuredHeight() - 24));
            definition_high.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a non-empty getExtraTwenty(), a new stream URL is requested; otherwise
                    // the current URL is reloaded. The label changes either way.
                    if (!TextUtils.isEmpty(newsItem.getExtraTwenty())) {
                        String pcClassId = newsItem.getExtraTwenty();
                        switchDefinition(pcClassId, true);
                    } else {
                        reloadVideo(newsItem);
                    }
                    window.dismiss();
                    videoPlayer.setDefinitionText("高清");
                }
            });

            definition_lower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(newsItem.getExtraTwenty())) {
                        String pcClassId = newsItem.getExtraTwenty();
                        switchDefinition(pcClassId, false);
                    } else {
                        reloadVideo(newsItem);
                    }
                    window.dismiss();
                    videoPlayer.setDefinitionText("标清");
                }
            });

            definition_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
        }

        /**
         * Either value of isHigh makes the same request with loadVideoUrl(pcClassId). A non-empty
         * result replaces the item's getExtraSeventeen() URL and reloads, an error reloads the
         * existing URL, an empty result changes nothing, and a null Flowable skips everything.
         */
        private void switchDefinition(final String pcClassId, final boolean isHigh) {
            if (isHigh) {
                Flowable<String> observable = NewsParser.loadVideoUrl(pcClassId);
                if (observable != null) {
                    observable.subscribe(
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (!TextUtils.isEmpty(s)) {
                                        newsItem.setExtraSeventeen(s);
                                        reloadVideo(newsItem);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    reloadVideo(newsItem);
                                }
                            });
                }
            } else {
                Flowable<String> observable = NewsParser.loadVideoUrl(pcClassId);
                if (observable != null) {
                    observable.subscribe(
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (!TextUtils.isEmpty(s)) {
                                        newsItem.setExtraSeventeen(s);
                                        reloadVideo(newsItem);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    reloadVideo(newsItem);
                                }
                            });
                }
            }
        }

        /**
         * Reloads the item's current URL from the time the player has reached and attaches a fresh
         * callback. notifyDataSetChanged then rebinds all rows, so the list reflects the row's new
         * state.
         */
        private void reloadVideo(NewsItem item) {
            if (item == null) {
                return;
            }
            VideoSuperPlayer videoPlayer = viewHolder.videoPlayer;
            // Captures the time before the reload, so a definition switch continues where the
            // viewer was instead of restarting.
            int playTime = videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;

            viewHolder.replayText.setVisibility(View.GONE);
            viewHolder.playButton.setVisibility(View.GONE);
            viewHolder.videoRootLayout.setAlpha(1F);
            viewHolder.videoPlayer.setVisibility(View.VISIBLE);
            viewHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);

            String exitPlayKey = VideoRelatedNewsListActivity.buildExitPlayJson(item.getAuthor(), item.getAuthor());
            viewHolder.videoPlayer.loadAndPlay(exitPlayKey, item.getExtraSeventeen(), playTime);
            viewHolder.videoPlayer.setVideoPlayCallback(new VideoPlayerCallback(viewHolder, item, position));
            notifyDataSetChanged();
        }

        /**
         * Clears playingPosition to -1, pauses the player, releases it through VideoPlayerFacade
         * with the item's exit key, and resets the saved time to 0 so the next play starts from
         * the beginning. It then shows the play button and hides the player.
         */
        private void stopPlayback() {
            playingPosition = -1;
            viewHolder.videoPlayer.pauseVideo();
            VideoPlayerFacade.releaseAndReport(VideoRelatedNewsListActivity.buildExitPlayJson(newsItem.getAuthor(), newsItem.getAuthor()));
            StateCodeMap.stateCodes.put(newsItem.getAuthor(), 0);
            viewHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
            viewHolder.playButton.setVisibility(View.VISIBLE);
            viewHolder.replayText.setVisibility(View.GONE);
            viewHolder.videoPlayer.setVisibility(View.GONE);
        }

        @Override
        public void onPlayerError(MediaPlayer mp, int what, int extra) {
        }

        @Override
        public void onPlayCompleted(int mCurrentPosition) {
            // Runs stopPlayback, then dims the row and shows the replay prompt instead of the play
            // button. It then posts ItemState(position + 1, false) only if a next row exists; with
            // 5 items, row 3 posts 4 and row 4 posts nothing.
            VideoRelatedNewsListActivity.reportVideoEvent("play_complete", "", newsItem.getAuthor(), newsItem.getAuthor());
            stopPlayback();
            viewHolder.videoRootLayout.setAlpha(0.2F);
            viewHolder.replayText.setVisibility(View.VISIBLE);
            viewHolder.playButton.setVisibility(View.GONE);

            if (newsList.size() > position + 1)
                EventBus.getDefault().post(new ItemState(position + 1, false));
        }

        @Override
        public void onPlayToggle(boolean isPlay) {
            // A pause saves the current time under the item's key, so a later bind or tap resumes
            // there; resuming only reports the event.
            if (isPlay) {
                VideoRelatedNewsListActivity.reportVideoEvent("continue_play", "", newsItem.getAuthor(), newsItem.getAuthor());
            } else {
                int currentPosition = viewHolder.videoPlayer != null ? viewHolder.videoPlayer.getCurrentPosition() : 0;
                StateCodeMap.stateCodes.put(newsItem.getAuthor(), currentPosition);
                VideoRelatedNewsListActivity.reportVideoEvent("playing_pause", "", newsItem.getAuthor(), newsItem.getAuthor());
            }
        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation currentOrientation) {
            // Same launch as the rotation path, but it runs in any defined orientation and does
            // not check whether the activity is resumed.
            if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_UNDEFINED) {
                VideoRelatedNewsListActivity.reportVideoEvent("fullscreen_on", "", newsItem.getAuthor(), newsItem.getAuthor());

                Intent intent = new Intent(context, FullVideoActivity.class);
                if (currentOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    intent.putExtra("isVerticalVideo", true);
                } else {
                    intent.putExtra("isVerticalVideo", false);
                }
                intent.putExtra("mNewsItem", newsItem);
                intent.putExtra("playTime", viewHolder.videoPlayer != null ? viewHolder.videoPlayer.getCurrentPosition() : 0);
                intent.putExtra("listPlayPosition", position);//保存当前播放的是哪一个视频
                lastClickedPosition = position;

                intent.putExtra("fromPageName", ((Activity) context).getLocalClassName());
                context.startActivity(intent);

                if (currentOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    ((Activity) context).overridePendingTransition(R.anim.renew_int_alpha, R.anim.renew_out_alpha);
                }
            }
        }
    }

    /**
     * Lets the host restore the clicked row, for example after returning from the detail or
     * full-screen page.
     */
    public void setLastClickedPosition(int position) {
        this.lastClickedPosition = position;
    }

    /**
     * Changes only the index; rows show the change after they next bind, for example after a
     * notifyDataSetChanged.
     */
    public void setPlayingPosition(int position) {
        this.playingPosition = position;
    }

    /**
     * Replaces the list with the caller's own reference and resets animationDone so rows animate
     * again. lastAnimatedPosition is kept, so only positions beyond the highest already slid in
     * get the slide.
     */
    public void setNewsList(ArrayList<NewsItem> mNewsList) {
        if (newsList == null) {
            newsList = new ArrayList<NewsItem>();
        }
        animationDone = false;
        newsList = mNewsList;
        notifyDataSetChanged();
    }

    /**
     * Adds all items to the current list, which after setNewsList is the caller's list, and
     * rebinds every row rather than just the new range.
     */
    public void appendNewsList(ArrayList<NewsItem> newsList) {
        if (this.newsList == null) {
            this.newsList = new ArrayList<NewsItem>();
        }
        this.newsList.addAll(newsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports 0 for both a null and an empty list, so RecyclerView binds nothing until data
        // arrives.
        return newsList != null && !newsList.isEmpty() ? newsList.size() : 0;
    }

    @Nullable
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position reports viewTypeVideo, so this branch is always taken and the null return
        // is not reached from this adapter's own types.
        if (viewType == viewTypeVideo) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.renew_news_video_related_newslist_video_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Skips binding while the list is empty, matching getItemCount.
        if (newsList != null && newsList.size() > 0) {
            int newsType = getItemViewType(position);
            if (newsType == viewTypeVideo) {
                bindItemView(holder, position);
            }
        }
    }

    public int getLastClickedPosition() {
        return lastClickedPosition;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public ArrayList<NewsItem> getNewsList() {
        return newsList;
    }

    /**
     * Exposes the live position-to-holder map as a raw Map, so the host can reach a row's player
     * by position.
     */
    public Map getViewHolderMap() {
        return viewHolderMap;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeVideo;
    }

    /**
     * Carries the two views that MyHandler dims back to 0.2 alpha after the 2-second delay started
     * by a row click.
     */
    class PendingFadeViews {
        public View titleView;
        public View elementsLayout;
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the adapter; the constructor ignores its context argument.
     */
    MyHandler handler = new MyHandler(null);

    /**
     * Static, so queued messages keep only the two views in PendingFadeViews and no reference to
     * the adapter.
     */
    static class MyHandler extends Handler {
        public MyHandler(Context context) {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message without a PendingFadeViews payload is ignored, and the instanceof check
            // also rejects a null obj.
            if (msg.obj != null && msg.obj instanceof PendingFadeViews) {
                PendingFadeViews pendingFadeViews = (PendingFadeViews) msg.obj;
                pendingFadeViews.elementsLayout.setAlpha(0.2f);
                pendingFadeViews.titleView.setAlpha(0.2f);
            }
        }
    }

    /**
     * Common holder type for the adapter's generic signature; onCreateViewHolder creates only its
     * VideoViewHolder subclass.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up every view of one video row once at creation. videoPlayer is public so the host can
     * reach the player through the holder map.
     */
    public class VideoViewHolder extends BaseViewHolder {
        protected LinearLayout videoRootLayout;
        protected TextView titleView;
        protected LinearLayout commentNumLayout;
        protected TextView commentNumText;
        protected ImageView commentIcon;
        protected RelativeLayout videoLayout;
        protected ImageView videoCoverIcon;
        public VideoSuperPlayer videoPlayer;
        protected TextView videoTimeText;
        private ImageView shareButton;

        private ImageView playButton;
        private TextView replayText;
        protected LinearLayout relatedTipsLayout;
        protected LinearLayout sourceLayout;
        protected LinearLayout tagLayout;
        protected LinearLayout mediaContentLayout;
        protected CircleImageView mediaIcon;
        protected TextView mediaNameText;
        protected TextView tagAText;
        protected TextView tagBText;
        protected TextView tagCText;
        protected RelativeLayout elementsLayout;
        protected RelativeLayout extraMsgLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoRootLayout = itemView.findViewById(R.id.video_root_layout);
            titleView = itemView.findViewById(R.id.stitle);
            commentNumLayout = itemView.findViewById(R.id.comment_num_layout);
            commentNumText = itemView.findViewById(R.id.comment_num);
            commentIcon = itemView.findViewById(R.id.comment_num_icon);
            videoLayout = itemView.findViewById(R.id.video_layout);
            videoCoverIcon = itemView.findViewById(R.id.mVideoViewIcon);
            videoPlayer = itemView.findViewById(R.id.mVideoView);
            videoTimeText = itemView.findViewById(R.id.video_time);
            shareButton = itemView.findViewById(R.id.video_share);
            playButton = itemView.findViewById(R.id.play_btn);
            replayText = itemView.findViewById(R.id.replayTextView);
            relatedTipsLayout = itemView.findViewById(R.id.related_video_tips);
            sourceLayout = itemView.findViewById(R.id.video_source);
            tagLayout = itemView.findViewById(R.id.video_tag_layout);//tag标签
            mediaContentLayout = itemView.findViewById(R.id.media_content_layout);//自己媒体
            mediaIcon = itemView.findViewById(R.id.media_icon);
            mediaNameText = itemView.findViewById(R.id.media_name);//自己媒体名字设置
            tagAText = itemView.findViewById(R.id.video_tag_a);
            tagBText = itemView.findViewById(R.id.video_tag_b);
            tagCText = itemView.findViewById(R.id.video_tag_c);
            elementsLayout = itemView.findViewById(R.id.rv_elements);
            extraMsgLayout = itemView.findViewById(R.id.extra_msg);
        }
    }

    /**
     * Returns the time saved under the item's getAuthor() key, or 0 when the item is null, the key
     * is empty or no entry exists; for example, a stored 15000 makes playback start from 15000.
     */
    private int getSavedPlayPosition(NewsItem newsItem) {
        int start_position = 0;
        if (newsItem != null) {
            String articleID = newsItem.getAuthor();
            if (StringUtils.isNotEmpty(articleID) && StateCodeMap.stateCodes.containsKey(articleID)) {
                start_position = StateCodeMap.stateCodes.get(articleID);
            }
        }
        return start_position;
    }

    /**
     * Requests the video detail for the item's getAuthor() id and, if the parsed map holds a
     * "videoInfo" item, copies its pageIndex and likeCount into this item. A failed request or
     * empty answer leaves the item unchanged.
     */
    private void fetchVideoSize(final NewsItem item) {
        if (item != null) {
            String requestUrl = NewsAccessor.getVideoNewsContentDetailUrl(item.getAuthor());
            NetContent.getStringWithPv(requestUrl, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    if (StringUtils.isNotEmpty(s)) {
                        Map<String, Object> map = NewsParser.parseVideoInfo(s);
                        if (map != null && !map.isEmpty()) {
                            NewsItem tempItem = (NewsItem) map.get("videoInfo");
                            if (tempItem != null) {
                                int width = tempItem.getPageIndex();
                                int height = tempItem.getLikeCount();
                                item.setPageIndex(width);
                                item.setLikeCount(height);
                            }
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }
    }

    /**
     * Uses AppPaths.counter as the width when it is positive. Otherwise it reads the default
     * display through the application's WindowManager, and if that service is null the width stays
     * at the DisplayMetrics default of 0.
     */
    private int getScreenWidth() {
        // 未保存屏幕宽度时，从默认Display读取
        int width = com.obtavel.android.util.image.AppPaths.counter;
        if (width <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
            }
            width = dm.widthPixels;
        }
        return width;
    }
}
