/*
 * Scrolls a RecyclerView horizontally by itself. A Runnable moves the content scrollNum pixels and
 * reposts itself every 16 ms while polling and autoScrolling are both true. startPolling sets both
 * flags and queues the task, and stopPolling clears polling and removes it.
 */
package com.obtavel.android.equip.marquee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class MyAutoPollRecyclerView extends RecyclerView {
    private boolean polling;
    private boolean autoScrolling;
    private static final long pollDelayMs = 16;
    /**
     * Pixels per tick: the default 2 every 16 ms gives about 125 px per second, and a negative
     * value scrolls the other way. It is read on every tick, so a change applies without
     * restarting.
     */
    private int scrollNum = 2;

    public void setScrollNum(int num) {
        this.scrollNum = num;
    }

    public MyAutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPolling() {
        if (polling) {
            //若正在滚动，先暂停。
            stopPolling();
        }
        autoScrolling = true;
        polling = true;
        postDelayed(scrollTask, pollDelayMs);
    }

    public void stopPolling() {
        polling = false;
        removeCallbacks(scrollTask);
    }
    MyAutoPollRecyclerView.ScrollTask scrollTask = new MyAutoPollRecyclerView.ScrollTask(this);


    private class ScrollTask implements Runnable {

        private final WeakReference<MyAutoPollRecyclerView> viewRef;

        public ScrollTask(MyAutoPollRecyclerView view) {
            viewRef = new WeakReference<MyAutoPollRecyclerView>(view);
        }

        @Override
        public void run() {
            MyAutoPollRecyclerView view = viewRef.get();
            if (view != null && isPolling(view) && isAutoScrolling(view)) {
                //滚动指定像素，之后每16ms再滚动。
                view.scrollBy(view.scrollNum, 0);
                view.postDelayed(view.scrollTask, pollDelayMs);
            }


        }
    }

    static boolean isAutoScrolling(MyAutoPollRecyclerView v) {
        return v.autoScrolling;
    }

    static boolean isPolling(MyAutoPollRecyclerView v) {
        return v.polling;
    }

    /**
     * Returns false without calling super, so the view neither drags nor consumes touches, and
     * later events of the gesture are not sent to it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
