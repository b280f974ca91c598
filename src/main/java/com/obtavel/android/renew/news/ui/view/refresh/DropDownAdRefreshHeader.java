/*
 * Renders the news channel's pull-to-refresh header in one of two modes, chosen from the drop-down
 * ad returned by NewsAccessor: a full-width ad image, or a default frame-animated icon with a
 * random tip for today. Pull height is turned into a progress value posted over EventBus. State
 * changes drive the ad loading icon and its text. Releasing far enough over an ad with content
 * expands the header toward full screen and posts the ad article. When a refresh ends with an
 * update count to show, the header shrinks, scales the count in and finishes one second later
 * through a handler message. Ad reloads that arrive over EventBus are held until state 0 or 3 and
 * then rebuild the layout.
 */
package com.obtavel.android.renew.news.ui.view.refresh;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.holder.ArticleHolder;
import com.obtavel.android.data.holder.DormantStub;
import com.obtavel.android.data.holder.FloatHolder;
import com.obtavel.android.data.holder.IdHolder;
import com.obtavel.android.data.holder.LegacyStub;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsArticle;
import com.obtavel.android.renew.news.model.RefreshTipsItem;
import com.obtavel.android.renew.news.ui.RefreshUpdateCountView;
import com.obtavel.android.statistics.ad.AdSecondFloorTracker;
import com.obtavel.android.ui.recyleview.view.refresh.BaseFreshHeader;
import com.obtavel.android.ui.refresh.listener.AnimationEndCallback;
import com.obtavel.android.ui.home.callback.SimpleCallback;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.RefreshTipsCache;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯频道下拉广告刷新Header。
 */
public class DropDownAdRefreshHeader extends BaseFreshHeader {

    /**
     * Base refresh dimension plus the ad default show height, recomputed by updateHeaderHeight; in
     * ad mode it is the height where pull progress reaches 0.
     */
    private int refreshHeight;
    /**
     * Last height seen in onSizeChanged; onRelease and setState compare it with adStartHeight.
     */
    private int visibleHeight;
    /**
     * Tip text next to the default icon; it exists only after the default stub has been inflated.
     */
    private TextView refreshImageTips;

    /**
     * Receives the ad article from notifyLoadAdListener, which only calls it when both the
     * listener and adItem are set.
     */
    public interface LoadAdListener {
        void onAdReady(NewsArticle adItem);
    }

    /**
     * setState reports true on state 2 and false on state 3; other states are not reported.
     */
    public interface StateListener {
        void onStateChanged(boolean isRefreshing);
    }

    /**
     * headerMode takes one of these values; MODE_NONE lasts only from resetAdLayout until
     * bindHeaderContent picks a mode again.
     */
    private final int MODE_NONE = -1;
    private final int MODE_DEFAULT = 1;
    private final int MODE_AD = 2;
    /**
     * Created in initResources; its only message, MSG_REFRESH, finishes the refresh through
     * onRefreshDone.
     */
    private Handler handler3;
    private final int MSG_REFRESH = 100;
    private final int ANIM_DURATION = 300;
    // 更新数量提示缩放动画的持续时间。
    private final int AD_ANIM_DURATION = 300;
    // 更新数量提示动画结束后，延迟 1 秒复位。
    private final int REFRESH_DELAY = 1000;
    private final int SHOW_THRESHOLD = 100;

    private final float MAX_SCALE = 1.0f;
    private final float MIN_SCALE = 0.0f;

    // 广告模式下的文案提示。
    private String adToRefreshText;
    /**
     * Ad text shown in state 2; adToRefreshText is shown in the other states before the jump
     * threshold.
     */
    private String adRefreshingText;
    /**
     * Inflated once in either mode; its visibility is the flag that onPull, onSizeChanged and
     * onAttachedToWindow use to see whether the count tip is on screen.
     */
    private RefreshUpdateCountView updateCountView;
    /**
     * Scale-in animation for the count tip; while it runs, animateUpdateCount will not start
     * another, and onPull cancels it instead.
     */
    private AnimatorSet adAnimatorSet;
    /**
     * Ad text set in state 3.
     */
    private String adRefreshingLabel = "";

    /**
     * Sum of the top bar and page top dimensions; used as the minimum height and as the base of
     * the shrink target in onRefreshComplete.
     */
    private int adDefaultShowHeight;
    private int extraHeight;
    private LoadAdListener loadAdListener;

    /**
     * Release threshold for opening the ad: two fifths of screen height, e.g. 2000 px gives 800
     * px.
     */
    private int adStartHeight;
    private ImageView adLoadingView;
    private TextView adLoadingText;
    private View adLayout;

    /**
     * Set when a new ad arrives while the state is neither 0 nor 3; setState applies it once the
     * state becomes 0 or 3.
     */
    private boolean pendingLoadAd;
    /**
     * Only true while resetAdLayout runs from loadAd or setState, because resetLoadFlags clears it
     * right after; onPull and setState skip ad handling while it is true.
     */
    private boolean adLoadDone;
    private ImageView adImage;
    private NewsArticle adItem;
    /**
     * True when the ad has a title and either an id or a url; onRelease only expands into the ad
     * when it is set.
     */
    private boolean hasAdContent;

    private ValueAnimator adHeightAnimator;
    /**
     * Received over EventBus and subtracted from the target height in expandAdHeight.
     */
    private int bottomViewHeight;
    private int headerMode = MODE_NONE;
    private View refreshDefaultLayout;
    private ImageView refreshImage;
    /**
     * Tips cached for today's date; null or empty leaves the tip text unchanged.
     */
    private ArrayList<RefreshTipsItem> tipList;
    private StateListener stateListener;

    public DropDownAdRefreshHeader(Context context) {
        super(context);
        initHeader();
    }

    public DropDownAdRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public DropDownAdRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeader();
    }

    public DropDownAdRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHeader();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_ad_layout;
    }

    /**
     * initResources must run first, since it sets the thresholds and creates the handler before
     * the layout is bound.
     */
    private void initHeader() {
        initResources();
        bindHeaderContent();
    }

    /**
     * 初始化布局。
     */
    private void bindHeaderContent() {
        // 是否为广告模式。
        boolean isAdMode = false;

        // A new ad is fetched on every bind, so resetAdLayout can switch between modes.
        adItem = getAdItem();
        if (adItem != null) {
            // 有广告图片地址时为广告模式。
            isAdMode = !TextUtils.isEmpty(adItem.getTime());

            // 有标题，且有 id 或 url 时可跳转广告。
            hasAdContent =
                    (!TextUtils.isEmpty(adItem.getTitle()) && !TextUtils.isEmpty(adItem.getId()))
                            || (!TextUtils.isEmpty(adItem.getTitle()) && !TextUtils.isEmpty(adItem.getUrl()));
        }

        if (isAdMode) {
            headerMode = MODE_AD;
            // 加载广告内容布局。
            if (adLayout == null) {
                // The null checks make each stub inflate at most once across rebinds.
                View inflatedView = ((ViewStub) findViewById(R.id.ad_layout)).inflate();
                adLayout = inflatedView.findViewById(R.id.refresh_ad_layout);
                adImage = inflatedView.findViewById(R.id.refresh_ad_img);
                adLoadingView = inflatedView.findViewById(R.id.ad_loding);
                adLoadingText = inflatedView.findViewById(R.id.ad_loding_text);
            }

            // 调整广告视图宽高。
            int[] adSize = computeAdSize(adItem.getCommentCount(),adItem.getType());
            setAdSize(adSize[0], adSize[1]);

            // 加载广告图片。
            try {
                // Any exception thrown while starting the image load is caught and ignored.
                Glide.with(getContext()).asBitmap().load(adItem.getTime()).
                        override(adSize[0], adSize[1]).centerCrop().into(adImage);
            } catch (Exception e) {

            }
        } else {
            headerMode = MODE_DEFAULT;
            // 加载默认内容布局。
            if (refreshDefaultLayout == null) {
                View inflatedView = ((ViewStub) findViewById(R.id.refresh_layout)).inflate();
                refreshDefaultLayout = inflatedView.findViewById(R.id.refresh_default_layout);
                refreshImage = inflatedView.findViewById(R.id.refresh_img);
                refreshImageTips = inflatedView.findViewById(R.id.refresh_img_tips);
            }

            // The icon starts small; onScaleChanged grows it while pulling, and setState sets it
            // to full size in state 2.
            refreshImage.setScaleX(0.2f);
            refreshImage.setScaleY(0.2f);

            String currentData = DateUtils2.formatDay(System.currentTimeMillis());
            if(StringUtils.isNotEmpty(currentData)){
                tipList = RefreshTipsCache.queryTipsByDate(currentData);
                showRandomTip();
            }
            // Posts full progress so listeners start from 1 in default mode.
            postPullProgress(1f);
        }

        if (updateCountView == null) {
            // The count tip is inflated in both modes and stays hidden until animateUpdateCount
            // shows it.
            updateCountView = ((RefreshUpdateCountView) ((ViewStub) findViewById(R.id.update_article_layout)).inflate()
                    .findViewById(R.id.refresh_count));
            updateCountView.setVisibility(GONE);
        }

        if (headerMode == MODE_DEFAULT) {
            refreshDefaultLayout.setVisibility(VISIBLE);
            if (adLayout != null)
                adLayout.setVisibility(GONE);
        } else if (headerMode == MODE_AD) {
            adLayout.setVisibility(VISIBLE);
            if (refreshDefaultLayout != null)
                refreshDefaultLayout.setVisibility(GONE);
        }
        updateHeaderHeight();
    }

    /**
     * Scales the source size to the screen width while keeping the aspect ratio, e.g. 750x300 on a
     * 1080 px wide screen gives 1080x432; a zero or negative dimension returns {0, 0}.
     */
    private int[] computeAdSize(int width, int height) {
        int[] adSize = new int[]{0, 0};
        if (width > 0 && height > 0) {
            int[] screenSize = DisplayUtil.getScreenSize();
            int adW = screenSize[0];
            int adH = height * adW / width;

            adSize[0] = adW;
            adSize[1] = adH;
        }
        return adSize;
    }

    /**
     * Leaves the layout params unchanged when either size is not positive, so a zero size from
     * computeAdSize keeps the layout's own height.
     */
    private void setAdSize(int width, int height) {
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            adLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * MODE_NONE uses the default dimension too, so every mode yields a height. The local
     * extraHeight shadows the field, which is left unchanged.
     */
    private void updateHeaderHeight() {
        Context context = getContext();
        int resId = 0;
        int extraHeight = 0;
        if (headerMode == MODE_DEFAULT || headerMode == MODE_NONE) {
            resId = R.dimen.refresh_header_height;
        } else if (headerMode == MODE_AD) {
            resId = R.dimen.refresh_header_ad_refreshing_height;
        }
        if (resId > 0) {
            refreshHeight = (int) context.getResources().getDimension(resId);
            extraHeight = getAdDefaultShowHeight();
            refreshHeight += extraHeight;
        }
        setRefreshHeight(refreshHeight);
    }

    /**
     * 初始化资源。
     */
    private void initResources() {
        adStartHeight = DisplayUtil.getScreenSize()[1] * 2 / 5;
        adToRefreshText = getResources().getString(R.string.refresh_header_ad_to_refresh);
        adRefreshingText = getResources().getString(R.string.refresh_header_ad_refreshing);
        adDefaultShowHeight = getAdDefaultShowHeight();

        // Handler is built without a Looper, so it posts to the looper of the thread running the
        // constructor.
        handler3 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                if (what == MSG_REFRESH) {
                    onRefreshDone();
                }
            }
        };
    }

    /**
     * EventBus event that ends the refresh and clears the count at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetHeader(DormantStub dormantStub) {
        onRefreshDone();
    }

    /**
     * 刷新当前 Header 的视图，校正下拉的高度。
     */
    private void resetAdLayout() {
        // Hides the current content before rebinding so that only the newly chosen layout stays
        // visible.
        if (headerMode == MODE_DEFAULT) {
            refreshDefaultLayout.setVisibility(GONE);
        } else if (headerMode == MODE_AD) {
            adLayout.setVisibility(GONE);
        }
        headerMode = MODE_NONE;
        bindHeaderContent();
    }

    @Override
    public void onPull(float rawDistance) {
        // Pull is passed to the base class only in default mode or in ad mode while no ad reload
        // is being applied.
        if (headerMode == MODE_DEFAULT || (headerMode == MODE_AD && !adLoadDone)) {
            super.onPull(rawDistance);

            // Pulling in state 2 while the count tip is visible ends the tip early: a running
            // animation is cancelled, and its cancel callback finishes the refresh; otherwise the
            // pending delayed message is removed and the refresh finishes now.
            if (getState() == 2) {
                // 更新数量提示正在显示时，取消其动画或直接复位。
                if (isUpdateCountVisible()) {
                    if (adAnimatorSet != null && adAnimatorSet.isRunning()) {
                        adAnimatorSet.cancel();
                    } else {
                        cancelRefreshMessage();
                        onRefreshDone();
                    }
                }
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        visibleHeight = h;
        if (headerMode == MODE_DEFAULT) {
            // The frame animation runs only while the header is taller than the minimum height.
            int commonHeight = getMinHeight();
            if (h <= commonHeight) {
                stopFrameAnimation();
            } else if (h > commonHeight) {
                startFrameAnimation();
            }

            if (isRefreshing()) {
                // While refreshing, the count tip is kept at the bottom edge of the header as it
                // resizes.
                moveUpdateCount(h);
            }
        } else if(headerMode == MODE_AD){
            // Below the default show height nothing is posted, so listeners keep the last
            // progress.
            int adHeight = getAdDefaultShowHeight();
            if(h >= adHeight) {
                if (!isUpdateCountVisible()) {
                    adHeight += getUpdateCountViewHeight();
                }
                float minHeightPercent = h - adHeight;
                float height = refreshHeight - adHeight;
                float currentPercent = 0.0f + minHeightPercent;
                // Progress runs from 1 at adHeight down to 0 at refreshHeight, clamped to that
                // range. With adHeight 200 plus a 90 px count area, refreshHeight 500 and h 395:
                // 1 - 105 / 210 = 0.5.
                float progress = 1 - (currentPercent / height);
                if(progress >=1){
                    progress = 1;
                } else if(progress <= 0){
                    progress = 0;
                }
                int state = this.state;
                // A visible count tip pins progress at 1.
                if(isUpdateCountVisible()){
                    progress = 1;
                }
                if (state != 2 || isRefreshing || state == 2){
                    postPullProgress(progress);
                }
            }
        }
    }

    private boolean isRefreshing() {
        return getState() == 3;
    }

    /**
     * 更新按钮区域是否正在显示。
     */
    private boolean isUpdateCountVisible() {
        return updateCountView.getVisibility() == VISIBLE;
    }

    private void postPullProgress(float progress) {
        FloatHolder holder = new FloatHolder();
        holder.setValue(progress);
        EventBus.getDefault().post(holder);
    }

    private void moveUpdateCount(int h) {
        // E.g. h 300 and count height 90 give a translation of 210, so the tip's bottom meets the
        // header's bottom.
        int targetHeight = h - getUpdateCountViewHeight();
        updateCountView.setTranslationY(targetHeight);
    }

    @Override
    public boolean onRelease() {
        // Releasing in state 1 below the threshold in ad mode records an analytics view event and
        // an ad show report.
        if (headerMode == MODE_AD && state == 1 && visibleHeight < adStartHeight) {
            MobclickAgent.onEvent(getContext(), "toutiao_pull_adpic", "toutiao_pull_adpic_view");
            AdSecondFloorTracker.reportShow();
        }
        // Past the threshold over an ad with content, the click is reported and the header
        // expands; returning false bypasses the base release.
        if (headerMode == MODE_AD && hasAdContent && visibleHeight >= adStartHeight) {
            MobclickAgent.onEvent(getContext(), "toutiao_pull_adpic", "toutiao_pull_adpic_view_detail");
            if (adItem != null) {
                AdSecondFloorTracker.reportClick(adItem.getUrl());
            }
            expandAdHeight();
            return false;
        } else {
            return super.onRelease();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomViewHeight(IdHolder idHolder) {
        if (idHolder != null)
            bottomViewHeight = idHolder.getValue();
    }

    @Override
    public void onRefreshComplete() {
        // 有更新数量提示时，先收缩到默认显示高度再展示提示。
        int targetHeight = adDefaultShowHeight + getUpdateCountViewHeight();
        boolean isUpdateCountVisible = isUpdateCountShowing();
        boolean needShowAd = headerMode == MODE_AD && visibleHeight > adStartHeight;
        if (targetHeight > 0 && isUpdateCountVisible && !needShowAd) {
            // Ad mode shrinks over 300 ms and default mode over 100 ms; the scale-in starts only
            // once the shrink ends.
            int duration = headerMode == MODE_AD ? AD_ANIM_DURATION : 100;
            animateHeightWithCallback(targetHeight, duration, new AnimationEndCallback() {

                @Override
                public void onAnimationEnd() {
                    animateUpdateCount();
                }
            });
        } else {
            // Without a count to show, the base class finishes at once and any stale count is
            // cleared.
            super.onRefreshComplete();
            resetUpdateCount();
        }
    }

    public RefreshUpdateCountView getRefreshCountView() {
        return updateCountView;
    }

    private boolean isUpdateCountShowing() {
        // Uses the view's own count flag, not its visibility, so a count can be set before the tip
        // is shown.
        return updateCountView != null ? updateCountView.isCountShowing() : false;
    }

    /**
     * Returns 0 outside ad mode. In ad mode a non-positive height such as a layout constant falls
     * back to the base class minimum, not to this class's override.
     */
    @Override
    protected int getMaxHeight() {
        int result = 0;
        if (headerMode == MODE_AD) {
            int adLayoutHeight = getAdLayoutHeight();
            if (adLayoutHeight > 0)
                result = adLayoutHeight;
            else
                result = super.getMinHeight();
        }

        return result;
    }

    @Override
    protected int getMinHeight() {
        // Clamps a non-positive sum of the two dimensions to 0.
        return adDefaultShowHeight > 0 ? adDefaultShowHeight : 0;
    }

    /**
     * Recomputes so that the current mode and dimensions are used each time the base class asks.
     */
    @Override
    protected int calculateRefreshHeight() {
        updateHeaderHeight();
        return refreshHeight;
    }

    /**
     * Also called with null from preloadAd. The new ad is applied at once only in state 0 or 3;
     * otherwise pendingLoadAd leaves it for setState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadAd(LegacyStub legacyStub) {
        // 设置标记，等待状态变化时处理此消息。
        pendingLoadAd = true;

        // 当前状态允许时，直接改变界面。
        int state = getState();
        if (state == 0 || state == 3) {
            pendingLoadAd = false;
            adLoadDone = true;
            // Header 要根据情况改变内容布局。
            resetAdLayout();
            resetLoadFlags();
        }
    }

    private void notifyLoadAdListener() {
        if (loadAdListener != null && adItem != null) {
            loadAdListener.onAdReady(adItem);
        }
    }

    public void setLoadAdListener(LoadAdListener loadAdListener) {
        this.loadAdListener = loadAdListener;
    }

    /**
     * 广告加载图标是否正在显示。
     */
    private boolean isAdLoadingVisible() {
        return adLoadingView.getVisibility() == VISIBLE;
    }

    private void startAdLoading() {
        showAdLoading();
        startAdLoadingAnimation();
    }

    private void stopAdLoadingAnimation() {
        adLoadingView.clearAnimation();
    }

    /**
     * Skips setText when the text is already shown.
     */
    private void setAdRefreshText(String text) {
        if (!adLoadingText.getText().equals(text)) {
            adLoadingText.setText(text);
        }
    }

    /**
     * Ignores non-positive heights; e.g. 1600 sets the threshold to 800.
     */
    private void setAdStartHeight(int height) {
        if (height > 0) {
            adStartHeight = height / 2;
        }
    }

    /**
     * Reuses the view's animation: an ended one is restarted, a missing one is loaded with the
     * application context, and a running one is left alone.
     */
    private void startAdLoadingAnimation() {
        // 查看是否已有动画。
        Animation animation = adLoadingView.getAnimation();
        if (animation != null && animation.hasEnded()) {
            animation.start();
        } else if (animation == null) {
            animation = AnimationUtils.loadAnimation(MAppliction.getInstance(), R.anim.refresh_header_ad_repeat);
            adLoadingView.startAnimation(animation);
        }
    }

    /**
     * INVISIBLE keeps the icon's space in the layout so the text does not shift.
     */
    private void hideAdLoading() {
        if (isAdLoadingVisible()) {
            adLoadingView.setVisibility(INVISIBLE);
        }
    }

    private void showAdLoading() {
        if (!isAdLoadingVisible()) {
            adLoadingView.setVisibility(VISIBLE);
        }
    }

    /**
     * 清除广告加载标识。
     */
    private void resetLoadFlags() {
        pendingLoadAd = false;
        adLoadDone = false;
    }

    private void resetAdViews() {
        stopAdLoadingAnimation();
        hideAdLoading();
    }

    /**
     * Starts the frame drawable only if it is not already running, and picks a new tip on each
     * start; if the drawable call throws, a static frame is shown instead.
     */
    private void startFrameAnimation() {
        if (refreshImage != null) {
            try {
                Drawable drawable = refreshImage.getDrawable();
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    AnimationDrawable frameAnim = (AnimationDrawable) drawable;
                    if (!frameAnim.isRunning()) {
                        frameAnim.start();
                        showRandomTip();
                    }
                }
            } catch (Exception e) {
                refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
            }
        }
    }

    /**
     * Stops the frame drawable if it is running; if the call throws, the same static frame is set.
     */
    private void stopFrameAnimation() {
        if (refreshImage != null) {
            try {
                Drawable drawable = refreshImage.getDrawable();
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    AnimationDrawable frameAnim = (AnimationDrawable) drawable;
                    if (frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                }
            } catch (Exception e) {
                refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
            }
        }
    }

    private int getAdDefaultShowHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.news_top_bar_height)
                + getResources().getDimensionPixelOffset(R.dimen.page_layout_top_height);
    }

    /**
     * 广告 item。
     */
    private NewsArticle getAdItem() {
        return NewsAccessor.getDropDownDisplayAd();
    }

    /**
     * The ad's source text, shown while pulling past the jump threshold in state 1.
     */
    private String getAdJumpRefreshText() {
        return adItem != null ? adItem.getSource() : "";
    }

    /**
     * The layout params height, set by setAdSize; it can be a negative layout constant when
     * setAdSize made no change.
     */
    private int getAdLayoutHeight() {
        return adLayout.getLayoutParams().height;
    }

    /**
     * Header 更新提示控件的高度。
     */
    private int getUpdateCountViewHeight() {
        // A fixed dimension, not the measured height, so it can be used before the tip is laid
        // out.
        return getResources().getDimensionPixelOffset(R.dimen.dp_30);
    }

    /**
     * Keeps a second save from starting while one is still running.
     */
    private boolean adPreloading;

    /**
     * 预加载广告。
     */
    private void preloadAd() {
        if (!adPreloading) {
            adPreloading = true;
            NewsAccessor.saveDropDownDisplayAd(new SimpleCallback() {
                @Override
                public void result() {
                    adPreloading = false;
                    loadAd(null);
                }
            });
        }
    }

    /**
     * Shared finish path for the delayed message, the reset event, the animation cancel and the
     * early end in onPull.
     */
    private void onRefreshDone() {
        super.completeRefresh();

        resetUpdateCount();
    }

    /**
     * Finishes the refresh 1000 ms later.
     */
    private void scheduleRefreshMessage() {
        if (handler3 != null) {
            handler3.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY);
        }
    }

    private void cancelRefreshMessage() {
        if (handler3 != null && handler3.hasMessages(MSG_REFRESH)) {
            handler3.removeMessages(MSG_REFRESH);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is skipped if already done, so repeated attaches do not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onDetachedFromWindow removes the pending finish message, so a tip still on screen after
        // reattach gets a new one unless its animation is still running.
        if (isUpdateCountVisible() && (adAnimatorSet == null || !adAnimatorSet.isRunning())) {
            scheduleRefreshMessage();
        }
    }

    /**
     * 开启动画，并在动画结束后延迟复位更新文章的提示。
     */
    private void animateUpdateCount() {
        // Does nothing while a previous scale animation is running.
        if (updateCountView != null && (adAnimatorSet == null || adAnimatorSet != null && !adAnimatorSet.isRunning())) {
            ObjectAnimator scaleAnim1 = ObjectAnimator.ofFloat(updateCountView, "scaleX", 0.5f, 1f);
            ObjectAnimator scaleAnim2 = ObjectAnimator.ofFloat(updateCountView, "scaleY", 0.5f, 1f);
            adAnimatorSet = new AnimatorSet();
            adAnimatorSet.setDuration(AD_ANIM_DURATION);
            adAnimatorSet.setInterpolator(new OvershootInterpolator());
            adAnimatorSet.play(scaleAnim1).with(scaleAnim2);
            adAnimatorSet.addListener(new Animator.AnimatorListener() {
                // AnimatorSet calls onAnimationEnd after onAnimationCancel as well; this flag
                // keeps a cancelled run from also scheduling the delayed finish.
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    // The tip is made visible only when scaling starts, after the header has
                    // shrunk.
                    showUpdateCount();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 延迟一定时间恢复。
                    if (!cancelled) {
                        scheduleRefreshMessage();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    onRefreshDone();
                }
            });
            adAnimatorSet.start();
        }
    }

    private void hideUpdateCount() {
        if (updateCountView != null && updateCountView.getVisibility() != GONE) {
            updateCountView.setVisibility(GONE);
        }
    }

    /**
     * 显示更新文章按钮。
     */
    private void showUpdateCount() {
        if (updateCountView != null && updateCountView.getVisibility() != VISIBLE) {
            // Clears the offset left by moveUpdateCount before showing the tip.
            updateCountView.setTranslationY(0);
            updateCountView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending finish so it cannot fire on a detached header.
        cancelRefreshMessage();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Expands only inside an Activity and only while no expansion is running. The target is app
     * screen height minus status bar, key-less navigation bar and bottom view, e.g. 2000 - 60 - 0
     * - 150 = 1790.
     */
    private void expandAdHeight() {
        if (getContext() instanceof Activity) {
            if (adItem != null && (adHeightAnimator == null || adHeightAnimator != null && !adHeightAnimator.isRunning())) {
                adHeightAnimator = ValueAnimator.ofInt(getVisibleHeight(),
                        DisplayUtil.getAppScreenSize()[1] - DisplayUtil.getStatusBarHeight() - DisplayUtil.getNavigationBarHeightIfNoKeys() - bottomViewHeight);
                adHeightAnimator.setInterpolator(new DecelerateInterpolator());
                adHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int height = (int) animation.getAnimatedValue();
                        // Bypasses getMaxHeight so the header can grow past the ad's own height.
                        setVisibleHeightIgnoreMaxHeight(height);
                    }
                });
                adHeightAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Posts the ad article once the expansion finishes; a cancelled expansion
                        // also reaches this callback.
                        ArticleHolder articleHolder = new ArticleHolder();
                        articleHolder.setArticle(adItem);
                        EventBus.getDefault().post(articleHolder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                adHeightAnimator.start();
            }
        }
    }

    @Override
    protected void onScaleChanged(float scale) {
        // Only the default icon follows the pull scale; the ad image does not scale.
        if (headerMode == MODE_DEFAULT) {
            refreshImage.setScaleX(scale);
            refreshImage.setScaleY(scale);
        }
    }

    @Override
    public void setState(int state) {
        // The base state is set first so the checks below read the new this.state.
        super.setState(state);

        // 有待处理的广告时，在合适的状态更新布局信息。
        if (pendingLoadAd && (this.state == 3 || this.state == 0)) {
            pendingLoadAd = false;
            adLoadDone = true;
            resetAdLayout();
            resetLoadFlags();
        } else if (this.state == 3) {
            preloadAd();
        }

        // Default mode sets the icon to full size in state 2 in case the pull left it smaller.
        if (headerMode == MODE_DEFAULT && state == 2 && refreshImage.getScaleX() != 1) {
            refreshImage.setScaleX(1);
            refreshImage.setScaleY(1);
        } else if (headerMode == MODE_AD && !adLoadDone) {
            // Ad mode: state 2 shows the spinning icon and refreshing text, state 3 hides the
            // icon, and the other states show a still icon with the jump or pull text depending on
            // the threshold.
            int currentState = this.state;
            if (currentState == 2) {
                startAdLoading();
                setAdRefreshText(adRefreshingText);
            } else if (currentState == 3) {
                resetAdViews();
                setAdRefreshText(adRefreshingLabel);
            } else {
                stopAdLoadingAnimation();
                showAdLoading();
                if (this.state == 1 && visibleHeight >=
                        adStartHeight) {
                    setAdRefreshText(getAdJumpRefreshText());
                } else {
                    setAdRefreshText(adToRefreshText);
                }
            }
        }

        // The count tip may only stay visible in state 3.
        if (state != 3) {
            hideUpdateCount();
        }

        if (stateListener != null) {

            if (state == 2) {
                stateListener.onStateChanged(true);
            } else if (state == 3) {
                stateListener.onStateChanged(false);
            }

        }
    }

    /**
     * 设置小图标帧动画的提示语。
     */
    private void showRandomTip() {
        // Picks a tip uniformly at random; a null item or empty title leaves the current text.
        if (tipList != null) {
            int size = tipList.size();
            if (size > 0) {
                Random random = new Random();
                int index = random.nextInt(size);
                RefreshTipsItem tipsItem = tipList.get(index);
                if (tipsItem != null) {
                    String tipsTitle = tipsItem.getTipsTitle();
                    if (StringUtils.isNotEmpty(tipsTitle))
                        refreshImageTips.setText(tipsTitle);
                }
            }

        }
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Clears the count so a later onRefreshComplete does not show it again.
     */
    private void resetUpdateCount() {
        if (updateCountView != null) {
            updateCountView.clearCount();
        }
    }
}
