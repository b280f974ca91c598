/*
 * Makes a RecyclerView scroll by itself: a Runnable moves the content a few pixels and then
 * reposts itself. startPolling and stopPolling set the polling flag and queue or remove that task.
 * The task checks both polling and pollEnabled on every run, so clearing either one ends the loop
 * at the next tick. A finger going down pauses the scroll and the end of the gesture resumes it.
 */
package com.obtavel.android.equip.marquee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private boolean polling = false;
    /**
     * At 2 px per tick every 12 ms, the nominal speed is about 167 px per second on each axis,
     * though real spacing depends on the main thread's queue.
     */
    private static final long pollDelayMs = 12;
    private PollTask pollTask;
    public boolean pollEnabled = true;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollTask(this);
    }

    /**
     * 开始滚动
     */
    public void startPolling() {
        // Removing the pending task first keeps only one copy queued; two copies would each repost
        // and double the speed.
        if (polling) {
            //若正在滚动，先暂停。
            stopPolling();
        }
        polling = true;
        pollEnabled = true;
        postDelayed(pollTask, pollDelayMs);

    }

    /**
     * 停止滚动
     */
    public void stopPolling() {
        polling = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // A touch-up restarts scrolling only while pollEnabled is true; stopPolling alone
                // leaves it true, so lifting the finger still resumes.
                if (pollEnabled) {
                    startPolling();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * A pollable task which tells the RecyclerView to scroll
     * 定义滚动开启任务
     */
    static class PollTask implements Runnable {

        /**
         * Weak reference, so the static task does not on its own keep the view reachable; once
         * cleared, the loop ends.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<AutoPollRecyclerView>(view);
        }

        @Override
        public void run() {
            // An IllegalStateException here is logged and swallowed, and because the repost is
            // skipped, scrolling stays stopped until startPolling runs again.
            try {

                AutoPollRecyclerView view = viewRef.get();
                if (view != null && AutoPollRecyclerView.isPolling(view) && view.pollEnabled ) {
                    //滚动指定像素，之后每12ms再滚动。
                    view.scrollBy(2, 2);
                    view.postDelayed(AutoPollRecyclerView.getPollTask(view), pollDelayMs);
                }
            }catch (IllegalStateException e){
                Log.i("IllegalStateException"," IllegalStateException "+e);
            }

        }
    }

    /**
     * Reposting this same instance each tick is what lets removeCallbacks in stopPolling find and
     * cancel it.
     */
    static PollTask getPollTask(AutoPollRecyclerView v) {
        return v.pollTask;
    }

    static boolean isPolling(AutoPollRecyclerView v) {
        return v.polling;
    }
}
