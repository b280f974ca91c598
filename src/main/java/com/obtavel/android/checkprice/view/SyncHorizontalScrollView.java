/*
 * Broadcasts its horizontal scroll offset on the default EventBus so other views can follow it.
 * Every scroll change posts the new x and y, and touch and fling phases post the current x with y
 * set to 0. After the finger lifts, a runnable polls every 10 ms. It reports FLING while the
 * offset keeps changing, then reports IDLE once two polls match and stops.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.obtavel.android.checkprice.model.SyncHorizontalSxrollViewPosition;

import org.greenrobot.eventbus.EventBus;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    // 滚动的X距离
    private int lastScrollX = -9999999;

    private Handler handler;

    private ObservableScrollView.ScrollListener scrollListener;

    //当前滚动状态
    private ObservableScrollView.ScrollState scrollState = ObservableScrollView.ScrollState.IDLE;

    private Runnable scrollCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastScrollX) {
                scrollState = ObservableScrollView.ScrollState.IDLE;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(scrollState);
                }
                // Removing itself ends the polling loop; the next finger lift starts it again.
                handler.removeCallbacks(this);
            } else {
                scrollState = ObservableScrollView.ScrollState.FLING;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(scrollState);
                }
                lastScrollX = getScrollX();
                handler.postDelayed(this, 10);
            }
        }
    };

    public SyncHorizontalScrollView(Context context) {
        super(context);
        initView();
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        handler = new Handler();
        // The listener ignores the state it is given and only publishes the current offset.
        scrollListener = new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrollStateChanged(ObservableScrollView.ScrollState scrollState) {
                SyncHorizontalSxrollViewPosition event = new SyncHorizontalSxrollViewPosition(getScrollX(),0);
                EventBus.getDefault().post(event);
            }
        };
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //滚动时该事件会执行
        SyncHorizontalSxrollViewPosition event = new SyncHorizontalSxrollViewPosition(l,t);
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollState = ObservableScrollView.ScrollState.TOUCH_SCROLL;
                scrollListener.onScrollStateChanged(scrollState);
                // Cancels any polling left over from an earlier lift, since the finger now
                // controls the scroll.
                handler.removeCallbacks(scrollCheckRunnable);
                break;
            case MotionEvent.ACTION_UP:
                handler.post(scrollCheckRunnable);
                break;
        }

        // Defers to the normal scroll handling, so touch behaviour is unchanged and the events
        // above are extra.
        return super.onTouchEvent(ev);
    }


    public interface ScrollStateListener {
        void onScrollStateChanged(ObservableScrollView.ScrollState scrollState);
    }

    enum ScrollState {
        IDLE,           // 滚动停止
        TOUCH_SCROLL,   // 手指拖动滚动
        FLING           // 惯性滚动
    }
}
