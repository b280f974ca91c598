/*
 * Tracks vertical scroll distance to toggle a header through EventBus. Scrolling down more than
 * 140dp while the header is shown posts a SwitchModel with checked false; scrolling up more than
 * 100dp while it is hidden posts one with checked true. After either post the tracker stays
 * disabled until an EnableSumEvent arrives, which needs this object registered with EventBus.
 * scrollListener must be added to a RecyclerView to feed it.
 */
package com.obtavel.android.renew.news.ui.v750.bindingadapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.renew.news.ui.v750.view.fragments.model.SwitchModel;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.Logger;

import org.greenrobot.eventbus.Subscribe;

/**
 * 滑动距离追踪器
 *
 */
public class ScrollDistanceTracker {

    boolean enabled = true;

    boolean headerShown = true;

    int scrollDistance;
    int reverseScrollDistance;

    /**
     * Forwards the state and dy to this tracker, then has a staggered grid reassign spans;
     * exceptions from that step are ignored.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            ScrollDistanceTracker.this.onScrollStateChanged(newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            ScrollDistanceTracker.this.onScrolled(dy);
            try {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) manager).invalidateSpanAssignments();

                }
            } catch (Exception e) {

            }
        }
    };

    public void onScrollChanged(RecyclerView recyclerView) {

    }

    public void onScrollStateChanged(int newState) {
        // Idle resets both distances, so a threshold must be crossed before the list stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollDistance = 0;
            reverseScrollDistance = 0;
        }
    }

    public void onScrolled(int dy) {
        Logger.logInfo("==", "dy:" + dy);
        if (headerShown) {
            scrollDistance += dy;
            // Upward movement only undoes earlier downward progress: +200px then -300px leaves 0,
            // not -100.
            if (scrollDistance < 0) {
                scrollDistance = 0;
            }
        } else {
            reverseScrollDistance += dy;
            if (reverseScrollDistance > 0) {
                reverseScrollDistance = 0;
            }
        }


        // Counters keep accumulating while disabled, so the one not reset here can fire on the
        // first scroll step after EnableSumEvent.
        if (enabled && headerShown && scrollDistance > DensityUtils.dpToPx(140)) {
            SwitchModel start = new SwitchModel();
            start.checked = false;
            org.greenrobot.eventbus.EventBus.getDefault().post(start);
            headerShown = false;
            scrollDistance = 0;
            enabled = false;
        }


        if (enabled && !headerShown && reverseScrollDistance < -DensityUtils.dpToPx(100)) {
            SwitchModel start = new SwitchModel();
            start.checked = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(start);
            headerShown = true;
            reverseScrollDistance = 0;
            enabled = false;
        }

    }

    @Subscribe
    public void setEnableSum(EnableSumEvent event) {
        enabled = true;
    }


    public static class EnableSumEvent {

    }

}
