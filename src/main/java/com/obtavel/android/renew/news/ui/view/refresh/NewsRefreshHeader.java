/*
 * A news-page refresh header built on BaseFreshHeader. It inflates from view stubs a refresh image
 * with a random tip for today and an update-count view, and animates its visible height around the
 * value from getMinHeight. The int states come from the base class: a release past refreshHeight
 * sets state 2, and in state 3 the count view follows the header's height. After the release the
 * height animates to refreshHeight, and if a count is showing it then moves to the count view's 30
 * dp and a bounce plays. The end of the bounce queues a Handler message that calls finishRefresh
 * 300 ms later. A new pull while the count is visible cancels the bounce or the pending message
 * and finishes the refresh at once.
 */
package com.obtavel.android.renew.news.ui.view.refresh;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.RefreshTipsItem;
import com.obtavel.android.renew.news.ui.RefreshUpdateCountView;
import com.obtavel.android.ui.refresh.listener.AnimationEndCallback;
import com.obtavel.android.ui.refresh.listener.HeaderHeightListener;
import com.obtavel.android.ui.recyleview.view.refresh.BaseFreshHeader;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.RefreshTipsCache;

import java.util.ArrayList;
import java.util.Random;

/**
 * 新闻页刷新控件
 */
public class NewsRefreshHeader extends BaseFreshHeader {
    private ImageView refreshImage;
    private TextView refreshTipsText;
    /**
     * Today's tips from RefreshTipsCache. This stays null when the formatted date is empty.
     */
    private ArrayList<RefreshTipsItem> tips;

    private RefreshUpdateCountView updateCountView;

    // 用于显示更新篇数
    private Handler handler;
    // 用于显示更新篇数
    private final int messageWhat = 100;
    // 动画执行时间
    private final int animationDuration = 200;
    // 显示更新篇数延迟时间
    private final int hideDelay = 300;
    // 更新篇数显示延迟时间
    private final int updateCountDelay = 100;

    // 是否处于松手后的刷新高度动画中
    private boolean loading = false;

    /**
     * The start of the first bounce does not call showCountView, and each later start forces the
     * count view visible.
     */
    private boolean firstRun = true;

    /**
     * Kept so that onPull can cancel a running bounce. A new set is built only when none is
     * running.
     */
    private AnimatorSet bounceAnimator;

    /**
     * When set, it supplies the whole minimum height in place of the sum of dimensions in
     * getMinHeight.
     */
    private HeaderHeightListener heightListener;

    public NewsRefreshHeader(Context context) {
        super(context);
        initViews();
    }

    public NewsRefreshHeader(Context context, int initHeight) {
        super(context);
        initViews();

        // 设置具体高度
        setVisibleHeight(initHeight);
    }

    public NewsRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewsRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public NewsRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_news_layout;
    }

    /**
     * 取得当前刷新图下面的小提示字符串
     */
    private void updateTip() {
        // The index is drawn uniformly. A null or empty list, a null item or an empty title leaves
        // the previous text as it was.
        if (tips != null) {
            int length = tips.size();
            if (length > 0) {
                Random random = new Random();
                int index = random.nextInt(length);
                RefreshTipsItem tipItem = tips.get(index);
                if (tipItem != null) {
                    String content = tipItem.getTipsTitle();
                    if (StringUtils.isNotEmpty(content)) {
                        refreshTipsText.setText(content);
                    }
                }
            }
        }
    }

    /**
     * 重置更新篇数view内的数字
     */
    private void resetUpdateCount() {
        if (updateCountView != null) {
            // After the number is cleared, restoreHeight animates back to the minimum height. None
            // of this happens when the count view is missing.
            updateCountView.clearCount();
            restoreHeight();
        }
    }

    private void restoreHeight() {
        int minHeight = getMinHeight();
        // A minimum of 0 or less starts no animation.
        if (minHeight > 0) {
            animateVisibleHeight(minHeight);
        }
    }

    private boolean isUpdateCountShowing() {
        if (updateCountView != null) {
            return updateCountView.isCountShowing();
        }

        return false;
    }

    private void hideCountView() {
        if (updateCountView != null) {
            if (updateCountView.getVisibility() != View.GONE) {
                updateCountView.setVisibility(View.GONE);
            }
        }
    }


    private void initViews() {
        // The Handler must exist before anything can queue messages. Each ViewStub can be inflated
        // only once, so this runs once per instance, from each constructor.
        initHandler();

        // 初始化refresh图片和之下的小提示信息
        View refreshLayout = ((ViewStub) findViewById(R.id.refresh_layout)).inflate();
        refreshImage = refreshLayout.findViewById(R.id.refresh_img);
        // The image starts at 0.2 scale. onScaleChanged and setState(2) change it later.
        refreshImage.setScaleX(0.2f);
        refreshImage.setScaleY(0.2f);
        refreshTipsText = refreshLayout.findViewById(R.id.refresh_img_tips);

        String today = DateUtils2.formatDay(System.currentTimeMillis());
        if (StringUtils.isNotEmpty(today)) {
            tips = RefreshTipsCache.queryTipsByDate(today);
        }
        updateTip();

        // 初始化更新篇数
        View updateCount = ((ViewStub) findViewById(R.id.update_article_layout)).inflate();
        updateCountView = updateCount.findViewById(R.id.refresh_count);
        updateCountView.setVisibility(View.GONE);

        // header view的默认高度为最小高度
        int minHeight = getMinHeight();
        setVisibleHeight(minHeight);
    }

    /**
     * 当前是否处于刷新图显示状态
     */
    private boolean isRefreshingState() {
        return getState() == 3;
    }

    /**
     * 更新篇数view是否可见
     */
    private boolean isCountVisible() {
        return updateCountView.getVisibility() == View.VISIBLE;
    }

    /**
     * @param top header当前高度
     */
    private void moveCountView(int top) {
        int countHeight = getUpdateCountViewHeight();
        // Puts the count view one count-height above the given top. With top 400 and 30 dp = 90
        // px, translationY becomes 310.
        int translateY = top - countHeight;
        updateCountView.setTranslationY(translateY);
    }


    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that builds the view. Only
        // messages with what 100 lead to finishRefresh.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == messageWhat) {
                    finishRefresh();
                }
            }
        };
    }

    /**
     * 完全结束刷新
     */
    private void finishRefresh() {
        // Order: the base completion runs first, then loading is cleared, the count view is shown
        // at translation 0, the count is cleared and the height animates back to the minimum.
        super.completeRefresh();
        loading = false; // 标注刷新设置为false

        showCountView();
        resetUpdateCount();
        restoreHeight();
    }

    private void sendDelayedHide() {
        if (handler != null) {
            // finishRefresh runs 300 ms after the bounce ends.
            handler.sendEmptyMessageDelayed(messageWhat, hideDelay);
        }
    }

    private void cancelDelayedHide() {
        if (handler != null) {
            if (handler.hasMessages(messageWhat)) {
                handler.removeMessages(messageWhat);
            }
        }
    }

    /**
     * 更新篇数view弹动
     */
    private void playBounceAnimation() {
        // A bounce already running is left alone, and no second one starts. Each new one scales
        // the count view from 0.5 to 1 over 200 ms with overshoot.
        if (updateCountView == null) return;

        if (bounceAnimator == null ||
                (bounceAnimator != null && !bounceAnimator.isRunning())) {

            ObjectAnimator countScaleX = ObjectAnimator.ofFloat(updateCountView, "scaleX", 0.5f, 1.0f);
            ObjectAnimator countScaleY = ObjectAnimator.ofFloat(updateCountView, "scaleY", 0.5f, 1.0f);

            bounceAnimator = new AnimatorSet();
            bounceAnimator.setDuration(animationDuration);
            bounceAnimator.setInterpolator(new OvershootInterpolator());
            bounceAnimator.play(countScaleX).with(countScaleY);

            bounceAnimator.addListener(new Animator.AnimatorListener() {
                // This flag belongs to one listener, so it covers one animator set. It keeps the
                // cancelled run from also queueing the delayed hide.
                private boolean cancelled = false;

                @Override
                public void onAnimationStart(Animator animation) {
                    if (!firstRun)
                        showCountView();
                    firstRun = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        sendDelayedHide();
                    }
                }

                // AnimatorSet.cancel() reports onAnimationCancel and then onAnimationEnd. A
                // cancelled bounce therefore finishes the refresh at once and does not queue the
                // delayed hide.
                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    finishRefresh();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            bounceAnimator.start();
        }
    }

    private void showCountView() {
        if (updateCountView != null) {
            if (updateCountView.getVisibility() != View.VISIBLE) {
                // Resetting the translation removes any offset that moveCountView left from
                // tracking the header.
                updateCountView.setTranslationY(0F);
                updateCountView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startImageAnimation() {
        if (refreshImage == null) {
            return;
        }

        // The animation starts only if the drawable is an AnimationDrawable that is not running,
        // and each start also picks a new tip. Any exception swaps in a still image.
        try {
            Drawable drawable = refreshImage.getDrawable();
            if (drawable != null
                    && drawable instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) drawable;

                if (!animation.isRunning()) {
                    animation.start();
                    updateTip();
                }
            }
        } catch (Exception e) {
            refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
        }
    }

    private void stopImageAnimation() {
        if (refreshImage == null) {
            return;
        }

        try {
            // The animation stops only when it is running, and any exception swaps in the same
            // still image.
            Drawable drawable = refreshImage.getDrawable();
            if (drawable != null
                    && drawable instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) drawable;

                if (animation.isRunning()) {
                    animation.stop();
                }
            }
        } catch (Exception e) {
            refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
        }
    }

    private int getUpdateCountViewHeight() {
        // This is a fixed 30 dp no matter what the view measures. At density 3 it is 90 px.
        return DensityUtils.dpToPx(30.0f);
    }

    /**
     * 重新计算刷新要显示图和更新篇数view和的高度
     */
    public void refreshHeaderHeight() {
        // Call this after the inputs to getMinHeight change. Setting the listener alone does not
        // update refreshHeight.
        setRefreshHeight(calculateRefreshHeight());
    }


    @Override
    public void onPull(float deltaY) {
        super.onPull(deltaY);
        // Either branch ends in finishRefresh once. Cancelling a running bounce reaches it through
        // onAnimationCancel, and otherwise the pending message is dropped and the refresh finishes
        // directly.
        if (getState() == 2 && isCountVisible()) {
            // 下拉的过程中，更新item view需要动画处理隐藏
            if (bounceAnimator != null && bounceAnimator.isRunning()) {
                bounceAnimator.cancel();
            } else {
                cancelDelayedHide();
                finishRefresh();
            }
        }
    }

    @Override
    public boolean onRelease() {
        // Example: with refreshHeight 600, a visible height of 650 and state 0, the state becomes
        // 2 and the method returns true. At 500 it animates back to the minimum and returns false.
        // If the state was already 2 it animates again but returns false.
        int visibleHeight = getVisibleHeight();

        boolean isOnRefresh = false;

        if (getVisibleHeight() > this.refreshHeight && state < 2) {
            setState(2);
            isOnRefresh = true;
        }
        int destHeight = getMinHeight();

        if (state == 2) {
            loading = true; // 标注当前进入刷新状态

            // The height moves to refreshHeight over 300 ms. Then, if a count is showing, it moves
            // to 30 dp over 100 ms and the bounce plays. With no count, loading ends here.
            animateHeightWithCallback(this.refreshHeight, hideDelay, new AnimationEndCallback() {
                @Override
                public void onAnimationEnd() {
                    int updateCountViewHeight = getUpdateCountViewHeight();
                    boolean showing = isUpdateCountShowing();

                    if (updateCountViewHeight > 0 && showing) {
                        // 有更新
                        animateHeightWithCallback(updateCountViewHeight, updateCountDelay, new AnimationEndCallback() {
                            @Override
                            public void onAnimationEnd() {
                                // 用于文章篇数更新view的显示
                                playBounceAnimation();
                            }
                        });
                    } else {
                        // 没有更新
                        loading = false;
                    }
                }
            });
        } else {
            animateVisibleHeight(destHeight);
        }

        return isOnRefresh;
    }

    @Override
    public void onRefreshComplete() {
        int updateCountViewHeight = getUpdateCountViewHeight();
        boolean showing = isUpdateCountShowing();

        if (updateCountViewHeight > 0 && showing) {
            // 有更新
            if (!loading) {
                animateHeightWithCallback(updateCountViewHeight, updateCountDelay, new AnimationEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        // 用于文章篇数更新view的显示和隐藏
                        playBounceAnimation();
                    }
                });
            }
        } else {
            // 没有更新
            super.onRefreshComplete();
            resetUpdateCount();
        }
    }

    /**
     * 用于获取文章篇数更新view的子view
     */
    public RefreshUpdateCountView getRefreshCountView() {
        return updateCountView;
    }


    /**
     * 取得最小高度(刷新图头部到刷新顶部条之间的那部分高度)
     */
    @Override
    protected int getMinHeight() {
        // Without a listener this is the bar height plus the page header height, plus the count
        // view's height only when its text is non-empty. For example, 144 + 120 + 90 = 354.
        int minHeight = 0;

        if (heightListener != null) {
            minHeight = heightListener.getHeaderHeight();
        } else {
            int barHeight = getResources().getDimensionPixelOffset(R.dimen.news_top_bar_height);
            int pageHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.page_layout_top_height);
            int updateCountHeight = 0;

            if (updateCountView != null) {
                TextView countView = updateCountView.findViewById(R.id.news_refresh_update_count_view);
                String countString = countView.getText().toString();

                if (countView != null
                        && StringUtils.isNotEmpty(countString)) {
                    updateCountHeight = updateCountView.getHeight();
                }
            }

            minHeight = barHeight + pageHeaderHeight + updateCountHeight;
        }

        return minHeight;
    }

    /**
     * 刷新时需要显示的总高度(刷新图部分+最小高度)
     */
    @Override
    protected int calculateRefreshHeight() {
        // Example: a refresh_header_height of 240 on top of a minimum of 354 gives 594.
        int refreshImgMinHeight = (int) getContext().getResources().getDimension(R.dimen.refresh_header_height);

        return refreshImgMinHeight + getMinHeight();
    }

    @Override
    protected void onScaleChanged(float scale) {
        // The image grows in both directions by the same scale factor that the base class reports.
        refreshImage.setScaleX(scale);
        refreshImage.setScaleY(scale);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The frame animation runs only while the header is taller than its minimum. In state 3
        // the count view is moved to follow the new height.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int minHeight = getMinHeight();

        if (height <= minHeight) {
            stopImageAnimation();
        } else if (height > minHeight) {
            startImageAnimation();
        }

        if (isRefreshingState()) {
            // 刷新状态更新浮层View位置
            moveCountView(height);
        }
    }

    public void setHeaderHeightListener(HeaderHeightListener listener) {
        // This only stores the listener, and heights are recomputed only through
        // refreshHeaderHeight.
        heightListener = listener;
    }

    @Override
    public void setState(int state) {
        // Entering state 2 snaps the image to full scale. Any state other than 3 hides the count
        // view.
        super.setState(state);
        if (state == 2 &&
                refreshImage.getScaleX() != 1.0f) {
            refreshImage.setScaleX(1.0f);
            refreshImage.setScaleY(1.0f);
        }

        if (state != 3) {
            hideCountView();
        }
    }

}
