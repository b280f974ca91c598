/*
 * Watches the second value of DisplayUtil.getAppScreenSize() across layout passes and reports
 * changes on the default EventBus as ScrollEvent objects. Each constructor records a starting
 * value. onLayout compares each changed layout against that value. When a navigation bar is
 * reported, it posts the size and direction of the difference and moves the stored value forward.
 * Subscribers read ScrollEvent through getDistance and isDown.
 */
package com.obtavel.android.share.component.core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import com.obtavel.android.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知view宽高变化
 */
public class MoniterNBarLayout extends LinearLayout {
    /**
     * Last reported value. It changes only after an event is posted, so a change seen while no
     * navigation bar is reported is later measured against this older value.
     */
    private int lastBarHeight = 0;

    public MoniterNBarLayout(Context context) {
        super(context);
        initBarHeight();
    }

    public MoniterNBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBarHeight();
    }

    public MoniterNBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBarHeight();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MoniterNBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBarHeight();
    }

    private void initBarHeight() {
        lastBarHeight = DisplayUtil.getAppScreenSize()[1];
    }

    private void postScrollEvent(int distance, boolean down) {
        EventBus.getDefault().post(new ScrollEvent(distance, down));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int[] sizes = DisplayUtil.getAppScreenSize();
        int barHeight = sizes[1];
        // Example: stored 1920 and now 1800 gives distance 120 with down true; stored 1800 and now
        // 1920 gives distance 120 with down false.
        if (changed && lastBarHeight != barHeight) {
            if (DisplayUtil.getNavigationBarHeightIfNoKeys() > 0) {
                postScrollEvent(Math.abs(lastBarHeight - barHeight), lastBarHeight
                        >= barHeight);
                lastBarHeight = barHeight;
            }
        }
    }

    public static class ScrollEvent {
        private int distance;
        private boolean down;

        public ScrollEvent(int distance, boolean down) {
            this.distance = distance;
            this.down = down;
        }

        public int getDistance() {
            return distance;
        }

        public boolean isDown() {
            return down;
        }
    }
}
