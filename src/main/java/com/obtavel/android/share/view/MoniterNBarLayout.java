/*
 * Tracks the screen's display height and broadcasts any change in it over the default EventBus.
 * Every constructor samples the height, and it is compared again after each layout pass. When a
 * changed layout finds a different height while ScreenUtil reports a positive navigation bar
 * height, a ScrollEvent with the size and direction of the change is posted. The new height then
 * becomes the baseline for the next comparison.
 */
package com.obtavel.android.share.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obtavel.android.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据控件知否变化进行通知
 */

public class MoniterNBarLayout extends LinearLayout {
    /**
     * Holds the last display height read from ScreenUtil, not a navigation bar height; it stays 0
     * until a constructor samples it.
     */
    private int navBarHeight = 0;

    public MoniterNBarLayout(Context context) {
        super(context);
        recordNavBarHeight();
    }

    public MoniterNBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recordNavBarHeight();
    }

    public MoniterNBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recordNavBarHeight();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MoniterNBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        recordNavBarHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int currenHeight = ScreenUtil.getDisplaySize()[1];
        if (changed && (navBarHeight != currenHeight) && ScreenUtil.getNavigationBarHeight() > 0) {
            // up is true only when the height shrank, since equal heights never reach this point;
            // a stored 1920 and a current 1794 post distance 126 with up true, and growing back to
            // 1920 posts 126 with up false.
            postNavBarEvent(Math.abs(navBarHeight - currenHeight), navBarHeight >= currenHeight);
            navBarHeight = currenHeight;
        }
    }

    private void recordNavBarHeight() {
        navBarHeight = ScreenUtil.getDisplaySize()[1];
    }

    private void postNavBarEvent(int diff, boolean isUp) {
        EventBus.getDefault().post(new ScrollEvent(diff, isUp));
    }

    /**
     * 只有当前位置与初始位置相比较有一定变化时才进行通知
     */
    public static class ScrollEvent {
        private int distance;
        private boolean up;

        public ScrollEvent(int distance, boolean up) {
            this.distance = distance;
            this.up = up;
        }

        /**
         * 是否向上？向下？
         */
        public boolean isUp() {
            return up;
        }

        /**
         * @return 距离变化值？
         */
        public int getDistance() {
            return distance;
        }
    }
}
