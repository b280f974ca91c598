/*
 * Reports this list's scroll position to the calendar panel by posting a DayFlagsEvent on the
 * default EventBus after every scroll and on touch UP or CANCEL. Each event carries whether the
 * offset is at or above a recorded default offset, whether the list can still scroll down, and
 * whether it came from a scroll (true) or a release (false). The default offset is the first
 * nonzero vertical offset seen after creation, or after a CalendarPlaceholderEvent clears the
 * record.
 */
package com.obtavel.android.ui.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.calendar.model.event.CalendarPlaceholderEvent;
import com.obtavel.android.ui.calendar.model.event.DayFlagsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarRecyleView extends RecyclerView {
    private final String logTag = "===MyRecyleView";
    private boolean offsetRecorded = false;
    private int defaultOffset = 0;

    public CalendarRecyleView(Context context) {
        super(context);
    }

    public CalendarRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarRecyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private DayFlagsEvent buildScrollEvent(boolean enable) {
        DayFlagsEvent event = new DayFlagsEvent();
        event.setSelected(enable);
        event.setEnabled(isScrolledToDefault());
        event.setVisible(isAtBottom());
        return event;
    }

    private boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * Returns false when the content fits with no scroll range. For example, with a default of
     * 200, an offset of 150 gives a diff of -50, which returns true.
     */
    private boolean isScrolledToDefault() {
        int offSet = computeVerticalScrollOffset();
        int diff = offSet - defaultOffset;
        int scrollRange = computeVerticalScrollRange() - computeVerticalScrollExtent();
        return scrollRange != 0 && diff <= 0;
    }

    private void postScrollEvent(boolean enable) {
        EventBus.getDefault().post(buildScrollEvent(enable));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only the first nonzero offset is kept, until resetDefaultOffset clears the flag.
        if (!offsetRecorded) {
            int offSet = computeVerticalScrollOffset();
            if (offSet != 0) {
                defaultOffset = offSet;
                offsetRecorded = true;
            }
        }
        postScrollEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The action is compared unmasked, so only single-pointer UP and CANCEL match. The event
        // is posted before the list handles the touch.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // end scroll
                postScrollEvent(false);
        }
        boolean result;
        try {
            // Any exception from RecyclerView's handling turns into a result of false.
            result = super.onTouchEvent(e);
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void resetDefaultOffset(CalendarPlaceholderEvent event) {
        // The next nonzero scroll offset becomes the new default.
        offsetRecorded = false;
    }

}
