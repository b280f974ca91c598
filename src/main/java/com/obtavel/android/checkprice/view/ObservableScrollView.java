/*
 * Extends a horizontal scroll view to report whether scrolling is driven by touch, continues as a
 * fling, or has stopped. onTouchEvent marks touch scrolling on every move and starts
 * scrollCheckTask when the finger lifts. The task polls the scroll position every 50 ms on the
 * handler, reporting FLING while it changes and IDLE once it holds still. The state field,
 * lastScrollX and the task are shared between these two paths.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {

    /**
     * Starting far from any real scroll position makes the first check after a lift report FLING
     * and poll again. The value is not reset afterwards, so later checks compare against the last
     * polled position.
     */
    private int lastScrollX = -9999999;
    private Handler handler;
    private ScrollState scrollState = ScrollState.IDLE;
    private ScrollListener scrollListener;

    public enum ScrollState {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface ScrollListener {
        void onScrollStateChanged(ScrollState scrollState);
    }

    public ObservableScrollView(Context context) {
        super(context);
        init();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Created during construction, so it posts to the looper of the thread that built the
        // view.
        handler = new Handler();
        // A no-op default, so the touch path can call it without a null check.
        scrollListener = new ScrollListener() {
            @Override
            public void onScrollStateChanged(ScrollState scrollState) {
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Reported on every move event, not only on change. Removing the pending task
                // stops an earlier fling poll from overriding the touch state.
                scrollState = ScrollState.TOUCH_SCROLL;
                scrollListener.onScrollStateChanged(scrollState);
                handler.removeCallbacks(scrollCheckTask);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // The first check runs on the next handler pass rather than after 50 ms, so a lift
                // with no movement since the last poll reports IDLE at once.
                handler.post(scrollCheckTask);
                break;
        }
        return super.onTouchEvent(ev);
    }

    // 每50ms检查一次滚动位置，位置不再变化即视为停止
    private Runnable scrollCheckTask = new Runnable() {
        @Override
        public void run() {
            // Example: a lift at x 300 with lastScrollX 120 reports FLING and stores 300. If x is
            // 420 at the next poll, it reports FLING again. When a later poll still reads 420, it
            // reports IDLE and stops.
            if (getScrollX() == lastScrollX) {
                scrollState = ScrollState.IDLE;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(scrollState);
                }
                handler.removeCallbacks(this);
            } else {
                scrollState = ScrollState.FLING;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(scrollState);
                }
                lastScrollX = getScrollX();
                handler.postDelayed(this, 50);
            }
        }
    };

}
