/*
 * Broadcasts this horizontal scroll view's position over the default EventBus so that other views
 * can follow it. Every scroll change posts a ScrollSyncEvent with the new offsets. When a finger
 * lifts, a Runnable on the main-thread Handler polls every 10 ms, reposting the current x while
 * the view flings. Polling stops once two polls see the same x. A touch move cancels pending
 * polls, so polling only runs between a lift and rest.
 */
package com.obtavel.android.electricity.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.obtavel.android.checkprice.view.ObservableScrollView;
import com.obtavel.android.electricity.event.ScrollSyncEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听控件滚动
 */
public class SyncEleHorizontalScrollView extends HorizontalScrollView {

    enum ScrollState {
        IDLE, TOUCH_SCROLL, FLING;
    }

    /**
     * The initial value makes the first poll after a lift see a change, so at least one more check
     * is scheduled.
     */
    private int lastScrollX = -9999999;

    private Handler scrollHandler;

    private ObservableScrollView.ScrollType scrollState = ObservableScrollView.ScrollType.IDLE;

    private ObservableScrollView.ScrollViewListener scrollStateListener;

    public SyncEleHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public SyncEleHorizontalScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public SyncEleHorizontalScrollView(Context context, AttributeSet attr,
                                       int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    private void init() {
        scrollHandler = new Handler();
        // Every state change, whether touch, fling or idle, becomes a ScrollSyncEvent carrying the
        // current x and a y of 0; the state itself is not sent.
        scrollStateListener = new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollStateChanged(ObservableScrollView.ScrollType scrollState) {
                ScrollSyncEvent scrollEvent = new ScrollSyncEvent(getScrollX(), 0);
                EventBus.getDefault().post(scrollEvent);
            }
        };
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollSyncEvent scrollEvent = new ScrollSyncEvent(l, t);
        EventBus.getDefault().post(scrollEvent);
    }

    // 每10毫秒检查一次滚动位置，位置不再变化时视为滚动结束
    private Runnable scrollChecker = new Runnable() {

        @Override
        public void run() {
            // Two polls 10 ms apart at the same x mean the fling has settled, and the IDLE
            // callback posts the final position.
            if (getScrollX() == lastScrollX) {
                scrollState = ObservableScrollView.ScrollType.IDLE;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrollState);
                }
                scrollHandler.removeCallbacks(this);
            } else {
                scrollState = ObservableScrollView.ScrollType.FLING;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrollState);
                }
                lastScrollX = getScrollX();
                scrollHandler.postDelayed(this, 10L);
            }
        }
    };

    public interface ScrollStateListener {

        void onScrollStateChanged(ObservableScrollView.ScrollType scrollType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollState = ObservableScrollView.ScrollType.TOUCH_SCROLL;
                scrollStateListener.onScrollStateChanged(scrollState);
                // Cancels any poll still pending from an earlier lift, so the finger drives the
                // state while dragging.
                scrollHandler.removeCallbacks(scrollChecker);
                break;
            case MotionEvent.ACTION_UP:
                scrollHandler.post(scrollChecker);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
