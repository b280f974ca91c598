/*
 * Concrete refresh header that shows an image scaled with the pull. The image's frame animation
 * runs whenever the header is taller than its minimum height, and a random tip from today's cached
 * tips is shown when the animation starts. The minimum height comes from a HeaderHeightListener if
 * one is set, otherwise from two dimension resources when needSetMinHeight is on, and otherwise it
 * is zero. refreshHeight is a fixed dimension added on top of that minimum, so the pull distance
 * needed stays constant.
 */
package com.obtavel.android.ui.recyleview.view.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.RefreshTipsItem;
import com.obtavel.android.ui.refresh.listener.HeaderHeightListener;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.RefreshTipsCache;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Random;

public class DefaultFreshHeader extends BaseFreshHeader {
    private ImageView refreshImage;
    private ArrayList<RefreshTipsItem> tips;
    private TextView tipsText;
    private boolean needSetMinHeight;
    private HeaderHeightListener heightListener;

    public DefaultFreshHeader(Context context) {
        super(context);
        initView(context);
    }


    public DefaultFreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The starting height passes through setVisibleHeight, so any value below the minimum height
     * is raised to it.
     */
    public DefaultFreshHeader(Context context, int height) {
        super(context);
        initView(context);
        setVisibleHeight(height);

    }


    public DefaultFreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DefaultFreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * A tip with an empty title leaves the previous text in place, and with no tips loaded nothing
     * changes.
     */
    private void showRandomTip() {

        if (tips != null) {
            int size = tips.size();
            if (size > 0) {

                Random random = new Random();
                int index = random.nextInt(size);
                RefreshTipsItem item = tips.get(index);
                if (item != null) {
                    String tipStr = item.getTipsTitle();
                    if (StringUtils.isNotEmpty(tipStr)) {
                        tipsText.setText(tipStr);
                    }
                }
            }
        }
    }

    /**
     * Runs after the superclass constructor has inflated the layout into the container, so the
     * views can be found here. The 0.2 scale matches the lower bound used by onScaleChanged. Tips
     * are loaded once, for the day the view is created.
     */
    private void initView(Context context) {

        refreshImage = findViewById(R.id.refresh_img);
        tipsText = findViewById(R.id.refresh_img_tips);
        refreshImage.setScaleX(.2f);
        refreshImage.setScaleY(.2f);
        String todayStr = DateUtils2.formatDay(System.currentTimeMillis());
        if (StringUtils.isNotEmpty(todayStr)) {
            tips = RefreshTipsCache.queryTipsByDate(todayStr);
        }
        // At this point no listener is set and needSetMinHeight is false, so the header collapses
        // to the base minimum.
        setVisibleHeight(getMinHeight());
    }

    /**
     * A tip is picked only when the animation goes from stopped to running, not on every size
     * change. If the drawable throws, a static image replaces it.
     */
    private void startRefreshAnimation() {
        if (refreshImage != null) {
            try {
                Drawable drawable = refreshImage.getDrawable();
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                        showRandomTip();
                    }
                }
            } catch (Exception e) {
                refreshImage.setImageResource(R.drawable.icon_refresh_header_img1);
            }

        }
    }

    private void stopRefreshAnimation() {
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

    @Override
    protected int getMinHeight() {
        // Also reached from the superclass constructor through calculateRefreshHeight, while
        // heightListener is still null and needSetMinHeight is still false.
        int minHeight = super.getMinHeight();
        if (heightListener != null) {
            minHeight = heightListener.getHeaderHeight();
        } else {
            if (needSetMinHeight) {
                minHeight = getResources().getDimensionPixelOffset(R.dimen.news_top_bar_height) +
                        getResources().getDimensionPixelOffset(R.dimen.page_layout_top_height);
            }
        }
        return minHeight;
    }

    @Override
    protected int calculateRefreshHeight() {
        // Example: a 60 px dimension with a 120 px minimum gives 180, so the pull past the minimum
        // is always 60 px.
        return (int) getContext().getResources().getDimension(R.dimen.refresh_header_height) + getMinHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_default_layout;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int minHeight = getMinHeight();
        if (h <= minHeight) {
            stopRefreshAnimation();
        } else if (h > minHeight) {
            startRefreshAnimation();
        }
    }

    public void setHeaderHeightListener(HeaderHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    /**
     * Order matters: the flag changes getMinHeight first, then the visible height is clamped to
     * the new minimum, then refreshHeight is recomputed from it.
     */
    public void setIsNeedSetHeaderMinHeight(boolean isNeedSetHeaderMinHeight) {
        this.needSetMinHeight = isNeedSetHeaderMinHeight;
        setVisibleHeight(getMinHeight());
        setRefreshHeight(calculateRefreshHeight());

    }

    @Override
    public void setState(int state) {
        super.setState(state);

        // Entering state 2 forces the image to full size, regardless of the last scale set through
        // onScaleChanged.
        if (state == 2) {
            float scaleX = refreshImage.getScaleX();
            if (scaleX != 1) {
                refreshImage.setScaleX(1f);
                refreshImage.setScaleY(1f);
            }
        }

    }

    /**
     * Reapplies the current minimum height. This is needed after setHeaderHeightListener, which
     * does not resize anything itself.
     */
    public void resetHeights() {
        setVisibleHeight(getMinHeight());
        setRefreshHeight(calculateRefreshHeight());
    }

    @Override
    protected void onScaleChanged(float scale) {
        refreshImage.setScaleX(scale);
        refreshImage.setScaleY(scale);
    }
}
