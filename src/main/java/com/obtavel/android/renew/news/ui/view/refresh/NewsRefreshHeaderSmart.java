/*
 * Runs a pull-to-refresh header that scales and animates a refresh image, shows a random tip title
 * cached for today, and after a refresh can reveal an update-count view before collapsing. When
 * the pull passes refreshHeight, onRelease animates to that height. If a count is showing, it then
 * shrinks to the count view's height and plays a scale-in animation. The end of that animation
 * posts a delayed message, and its handler calls onRefreshFinished to complete the refresh and
 * return to the minimum height. A new pull while a count is visible in state 2 cuts this sequence
 * short, and the isRefreshing flag decides whether onRefreshComplete or onRelease's callback
 * starts the count animation.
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
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.RefreshTipsCache;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * 下拉刷新Header
 */

public class NewsRefreshHeaderSmart extends BaseFreshHeader {

    private ImageView refreshImage;
    private TextView refreshTips;
    /**
     * Tips returned by RefreshTipsCache for today's formatted date in initViews; stays null when
     * that date string is empty, and showRandomTitle then does nothing.
     */
    private ArrayList<RefreshTipsItem> newsList;
    private RefreshUpdateCountView updateCountView;
    /**
     * Kept after starting so onPull can cancel a running scale-in and so playUpdateCountAnimation
     * does not start a second set while one runs.
     */
    private AnimatorSet animatorSet;
    /**
     * Carries the delayed messageWhat message; receiving it is what finishes a refresh that showed
     * the update count.
     */
    private Handler handler5;
    private HeaderHeightListener heightListener;
    private final int messageWhat = 100;
    private final int animDuration = 200;
    private final int hideDelay = 300;
    private final int resetDelay = 100;
    /**
     * Set when onRelease enters state 2; cleared when the post-release animation finds no count to
     * show, or by onRefreshFinished. While set, onRefreshComplete leaves the count animation to
     * onRelease's callback.
     */
    private boolean isRefreshing = false;
    /**
     * The first scale-in start skips showUpdateCount; every later start calls it.
     */
    private boolean firstAnimation=true;


    /**
     * 随机显示一个刷新标题
     */
    private void showRandomTitle() {
        if (newsList != null) {
            int size = newsList.size();
            if (size > 0) {
                // Picks an index uniformly in 0..size-1, so with 4 tips each has a one in four
                // chance; an empty title keeps the previous text.
                Random random = new Random();
                int randomIndex = random.nextInt(size);
                RefreshTipsItem item = newsList.get(randomIndex);
                if (item != null) {
                    String title = item.getTipsTitle();
                    if (StringUtils.isNotEmpty(title)) {
                        refreshTips.setText(title);
                    }
                }
            }
        }
    }

    /**
     * 刷新更新条数View
     */
    private void dismissUpdateCount() {
        if (updateCountView != null) {
            updateCountView.clearCount();
            // Clearing the count can change getMinHeight, because the resource-based height adds
            // the count view's height only while its text is non-empty, so the header re-animates
            // to the new minimum.
            adjustVisibleHeight();
        }
    }

    private void adjustVisibleHeight() {
        int min = getMinHeight();
        // A minimum of zero or less leaves the height untouched.
        if (min > 0) {
            animateVisibleHeight(min);
        }
    }

    private boolean isUpdateCountShowing() {
        if (updateCountView != null) {
            return updateCountView.isCountShowing();
        }
        return false;
    }

    private void hideUpdateCount() {
        if (updateCountView != null) {
            if (updateCountView.getVisibility() != GONE) {
                updateCountView.setVisibility(GONE);
            }
        }
    }



    private void initViews() {
        initHandler();
        // Both ViewStubs come from the layout returned by getLayoutId; a stub can be inflated only
        // once, so each constructor calls initViews exactly once.
        View containerLayout = ((ViewStub) findViewById(R.id.refresh_layout)).inflate();
        refreshImage = containerLayout.findViewById(R.id.refresh_img);
        // The image starts at a fifth of its size; onScaleChanged grows it as the header is
        // pulled.
        refreshImage.setScaleX(0.2f);
        refreshImage.setScaleY(0.2f);
        refreshTips = containerLayout.findViewById(R.id.refresh_img_tips);
        refreshTips.setVisibility(GONE);
        String today = DateUtils2.formatDay(System.currentTimeMillis());
        if (StringUtils.isNotEmpty(today)) {
            newsList = RefreshTipsCache.queryTipsByDate(today);
        }
        showRandomTitle();
        View newsCountLayout = ((ViewStub) findViewById(R.id.update_article_layout)).inflate();
        updateCountView = newsCountLayout.findViewById(R.id.refresh_count);
        updateCountView.setVisibility(GONE);
        int min = getMinHeight();
        setVisibleHeight(min);
    }

    private boolean isRefreshingState() {
        return getState() == 3;
    }




    private boolean isUpdateCountVisible() {
        return updateCountView.getVisibility() == VISIBLE;
    }

    private void updateCountTranslation(int top) {
        int height = getUpdateCountViewHeight();
        // The count view's vertical offset follows the header height: with h = 300 px and the 30
        // dp count height at density 3 (90 px), translation is 300 - 90 = 210 px.
        int translation = top - height;
        updateCountView.setTranslationY(translation);
    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the constructing thread, so
        // onRefreshFinished runs on that thread.
        handler5 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == messageWhat) {
                    onRefreshFinished();
                }
            }
        };
    }

    /**
     * Completes the base refresh, makes the count view visible at zero offset, then clears its
     * count and animates back to the minimum height.
     */
    private void onRefreshFinished() {
        super.completeRefresh();
        isRefreshing = false;
        showUpdateCount();
        dismissUpdateCount();
        adjustVisibleHeight();
    }

    private void scheduleHide() {
        if (handler5 != null) {
            // Fires hideDelay (300 ms) after the count scale-in ends, unless cancelHide or a new
            // pull removes it first.
            handler5.sendEmptyMessageDelayed(messageWhat, hideDelay);
        }
    }


    /**
     * Removing the pending message keeps a direct onRefreshFinished call from onPull from being
     * followed by a second one from the handler.
     */
    private void cancelHide() {
        if (handler5 != null && handler5.hasMessages(messageWhat)) {
            handler5.removeMessages(messageWhat);
        }
    }


    private void playUpdateCountAnimation() {
        if (updateCountView != null) {
            if (animatorSet != null && (animatorSet == null || animatorSet.isRunning())) {
                return;
            }
            ObjectAnimator scaleXDownAnimator = ObjectAnimator.ofFloat(updateCountView, "scaleX", 0.5f, 1f);
            ObjectAnimator scaleYDownAnimator = ObjectAnimator.ofFloat(updateCountView, "scaleY", 0.5f, 1f);
            // A fresh set each time scales the count view from half to full size over 200 ms,
            // overshooting slightly before settling.
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(animDuration);
            animatorSet.setInterpolator(new OvershootInterpolator());
            animatorSet.play(scaleXDownAnimator).with(scaleYDownAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    if(!firstAnimation){
                        showUpdateCount();
                    }
                    firstAnimation=false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android calls onAnimationEnd after onAnimationCancel; the flag stops a
                    // cancelled run, whose refresh is already finished, from also scheduling the
                    // hide.
                    if (!cancelled) {
                        scheduleHide();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    // Cancellation only comes from onPull, so a new pull finishes the refresh at
                    // once instead of waiting for the hide message.
                    onRefreshFinished();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
    }

    private void showUpdateCount() {
        if (updateCountView != null) {
            if (updateCountView.getVisibility() != View.VISIBLE) {
                // Clears the offset updateCountTranslation applies while in state 3.
                updateCountView.setTranslationY(0f);
                updateCountView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startImageAnimation() {
        if (this.refreshImage != null) {
            try {
                Drawable drawable = refreshImage.getDrawable();
                // Only an AnimationDrawable is started; any exception swaps in a static icon.
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                        // A new title is picked each time the animation starts, which
                        // onSizeChanged triggers whenever the header grows past the minimum
                        // height.
                        showRandomTitle();
                    }
                }
            } catch (Exception e) {
                refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
            }
        }
    }

    private void stopImageAnimation() {
        if (refreshImage != null) {
            try {
                Drawable drawable = refreshImage.getDrawable();
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            } catch (Exception e) {
                refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
            }
        }
    }

    /**
     * 获取通知条数view的高度
     */
    private int getUpdateCountViewHeight() {
        // A fixed 30 dp rather than a measured height; it is both the target height after refresh
        // and the offset in updateCountTranslation.
        return DensityUtils.dpToPx(30f);
    }

    /**
     * 重置刷新动画高度
     */
    public void resetRefreshHeight() {
        // Recomputed because getMinHeight depends on the listener, resources and the count text at
        // call time.
        setRefreshHeight(calculateRefreshHeight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_news_smart_layout;
    }

    @Override
    public void onPull(float scale) {
        super.onPull(scale);
        // A pull while the count is visible in state 2: a running scale-in is cancelled, and its
        // listener finishes the refresh; otherwise the pending hide is dropped and the refresh
        // finishes here.
        if (getState() == 2 && isUpdateCountVisible()) {
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
            } else {
                cancelHide();
                onRefreshFinished();
            }

        }

    }

    @Override
    public boolean onRelease() {
        int curHeight = getVisibleHeight();
        boolean refreshing = false;
        // A refresh starts only when the pull exceeds refreshHeight and the state is below 2, and
        // only then is true returned. Releasing again while already in state 2 re-runs the
        // animation but returns false.
        if (getVisibleHeight() > refreshHeight && state < 2) {
            setState(2);
            refreshing = true;
        }
        int minHeight = getMinHeight();
        if (state == 2) {
            isRefreshing = true;
            animateHeightWithCallback(refreshHeight, hideDelay, new AnimationEndCallback() {
                @Override
                public void onAnimationEnd() {
                    int countHeight = getUpdateCountViewHeight();
                    boolean countShowing = isUpdateCountShowing();
                    // countHeight is always 30 dp in pixels and so positive; the branch really
                    // depends on whether a count is showing.
                    if (countHeight > 0 && countShowing) {
                        animateHeightWithCallback(countHeight, resetDelay, new AnimationEndCallback() {
                            @Override
                            public void onAnimationEnd() {
                                playUpdateCountAnimation();
                            }
                        });
                    }else{
                        // With nothing to show, the flag is cleared so a later onRefreshComplete
                        // can complete normally.
                        isRefreshing=false;
                    }
                }
            });
        } else {
            animateVisibleHeight(minHeight);
        }
        return refreshing;
    }

    @Override
    public void onRefreshComplete() {
        int countHeight = getUpdateCountViewHeight();
        boolean countShowing = isUpdateCountShowing();
        if (countHeight > 0 && countShowing) {
            // While onRelease's height animation is still running, nothing happens here; its
            // callback plays the count animation once it ends.
            if (!isRefreshing) {
                animateHeightWithCallback(countHeight, resetDelay, new AnimationEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        playUpdateCountAnimation();
                    }
                });
            }
        } else {
            // With no count showing, the base completion runs and the count is cleared, which
            // re-animates to the minimum height.
            super.onRefreshComplete();
            dismissUpdateCount();
        }
    }

    public RefreshUpdateCountView getRefreshCountView() {
        return updateCountView;
    }

    @Override
    protected int getMinHeight() {
        int minHeight = 0;
        // A listener's height replaces the resource-based calculation entirely.
        if (heightListener != null) {
            minHeight = heightListener.getHeaderHeight();
        } else {
            int topBarHeight = getResources().getDimensionPixelOffset(R.dimen.news_top_bar_height);
            int tabHeight = getResources().getDimensionPixelOffset(R.dimen.page_layout_top_height1);
            int countHeight = 0;
            if (updateCountView != null) {
                TextView tips = updateCountView.findViewById(R.id.news_refresh_update_count_view);
                String tipsCount = tips.getText().toString();
                if (tips != null && StringUtils.isNotEmpty(tipsCount)) {
                    // The count view's height is added only while its text is non-empty, for
                    // example 150 + 120 + 90 = 360 px with a count shown.
                    countHeight = updateCountView.getHeight();
                }
            }
            minHeight = topBarHeight + tabHeight + countHeight;
        }
        return minHeight;
    }

    public NewsRefreshHeaderSmart(Context context) {
        super(context);
        initViews();
    }

    public NewsRefreshHeaderSmart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewsRefreshHeaderSmart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public NewsRefreshHeaderSmart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * initViews first sets the minimum height; the given visibleHeight then replaces it.
     */
    public NewsRefreshHeaderSmart(Context context, int visibleHeight) {
        super(context);
        initViews();
        setVisibleHeight(visibleHeight);
    }

    @Override
    protected int calculateRefreshHeight() {
        // The refresh threshold sits one refresh_header_height above the minimum, for example 180
        // + 360 = 540 px.
        return (int) (getContext().getResources().getDimension(R.dimen.refresh_header_height)) + getMinHeight();
    }

    @Override
    protected void onScaleChanged(float scale) {
        refreshImage.setScaleX(scale);
        refreshImage.setScaleY(scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int minHeight = getMinHeight();
        // The image animation runs only while the header is taller than its minimum height and
        // stops at or below it.
        if (h <= minHeight) {
            stopImageAnimation();
        } else if (h > minHeight) {
            startImageAnimation();
        }
        // In state 3 the count view's offset follows each new header height.
        if (isRefreshingState()) {
            updateCountTranslation(h);
        }

    }

    /**
     * 设置高度监听
     */
    public void setHeaderHeightListener(HeaderHeightListener listener) {
        this.heightListener = listener;
    }


    @Override
    public void setState(int state) {
        super.setState(state);
        // Entering state 2 snaps the image to full size, since pull scaling may have stopped short
        // of 1.
        if (state == 2 && refreshImage.getScaleX() != 1) {
            refreshImage.setScaleX(1);
            refreshImage.setScaleY(1);
        }
        // Every state other than 3 hides the count view.
        if (state != 3) {
            hideUpdateCount();
        }
    }

}
