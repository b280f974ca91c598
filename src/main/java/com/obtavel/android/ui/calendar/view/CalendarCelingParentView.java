/*
 * A two-page ViewFlipper that shows one row of seven day cells. Horizontal flings become
 * MonthSwitchEvent requests on the EventBus; the flipper does not move on its own. When a
 * CalendarDatesEvent arrives, it writes the days into the current page. If the event is switched,
 * it first toggles to the other page, fills it, then animates to it. It is subscribed only between
 * attach and detach, and each attach posts CalendarInitEvent and then CalendarAttachEvent.
 */
package com.obtavel.android.ui.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.obtavel.android.R;
import com.obtavel.android.ui.calendar.model.CalendarDay;
import com.obtavel.android.ui.calendar.model.MonthDirection;
import com.obtavel.android.ui.calendar.model.event.CalendarAttachEvent;
import com.obtavel.android.ui.calendar.model.event.CalendarDatesEvent;
import com.obtavel.android.ui.calendar.model.event.CalendarInitEvent;
import com.obtavel.android.ui.calendar.model.event.MonthSwitchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarCelingParentView extends ViewFlipper implements GestureDetector.OnGestureListener {

    private final String logTag = "===CalendarCelingParentView";

    private Animation slideInLeft;
    private Animation slideOutLeft;
    private Animation slideInRight;
    private Animation slideOutRight;

    /**
     * Whichever of the two children holds the latest days; on a switched event it is toggled
     * before binding, so the incoming page is filled before it slides in.
     */
    private CalendarCelingView currentView;
    private CalendarCelingView firstView;
    private CalendarCelingView secondView;

    private GestureDetector gestureDetector;

    public CalendarCelingParentView(Context context) {
        super(context);
        init();
    }

    public CalendarCelingParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private MonthSwitchEvent createSwitchEvent(MonthDirection direction) {
        MonthSwitchEvent event = new MonthSwitchEvent();
        event.setDirection(direction);
        return event;
    }

    private void bindDays(CalendarCelingView view, CalendarDay[] days) {
        if (view != null && days != null && days.length > 0) {
            view.setDatas(days);
        }
    }

    private void init() {
        loadAnimations();
        createChildViews();
    }

    /**
     * Two children suffice: with two pages, showNext and showPrevious both land on the other
     * child, which matches the toggle of currentView in setDates.
     */
    private void createChildViews() {
        firstView = new CalendarCelingView(getContext());
        secondView = new CalendarCelingView(getContext());
        addView(firstView);
        addView(secondView);
        currentView = firstView;
    }

    private void showPreviousMonth() {
        setInAnimation(slideInRight);
        setOutAnimation(slideOutRight);
        showPrevious();
    }

    /**
     * A null or NONE direction matches neither branch, so nothing is shown or animated.
     */
    private void switchMonth(MonthDirection direction) {
        if (direction == MonthDirection.LAST_MONTH) {
            showPreviousMonth();
        } else if (direction == MonthDirection.NEXT_MONTH) {
            showNextMonth();
        }
    }

    private void showNextMonth() {
        setInAnimation(slideInLeft);
        setOutAnimation(slideOutLeft);
        showNext();
    }

    /**
     * setDuration makes all four slides take 400 ms whatever the resources specify. The gesture
     * detector is built here because both touch methods use it.
     */
    private void loadAnimations() {
        slideInLeft = AnimationUtils.loadAnimation(getContext(), R.anim.calendar_push_left_in);
        slideOutLeft = AnimationUtils.loadAnimation(getContext(), R.anim.calendar_push_left_out);
        slideInRight = AnimationUtils.loadAnimation(getContext(), R.anim.calendar_push_right_in);
        slideOutRight = AnimationUtils.loadAnimation(getContext(), R.anim.calendar_push_right_out);
        slideInLeft.setDuration(400);
        slideOutLeft.setDuration(400);
        slideInRight.setDuration(400);
        slideOutRight.setDuration(400);
        gestureDetector = new GestureDetector(this);
    }

    private void postSwitchEvent(MonthDirection direction) {
        EventBus.getDefault().post(createSwitchEvent(direction));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the detector reports the event handled, the children never see it. The listener
        // callbacks below all return false, so taps still reach the cells.
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering first lets this view receive any CalendarDatesEvent posted in reaction to
        // the two events below. The guard avoids EventBus's error on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new CalendarInitEvent());
        EventBus.getDefault().post(new CalendarAttachEvent());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Flings are still detected although this returns false, because dispatchTouchEvent feeds the
     * detector every event.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    // A horizontal swipe of more than 100px requests the next or previous month
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the start and end x positions count, and velocity is ignored. For example, down at
        // x=300 and up at x=150 gives 150 > 100, so NEXT_MONTH is requested; a 60px swipe requests
        // nothing.
        if (e1.getX() - e2.getX() > 100) {
            postSwitchEvent(MonthDirection.NEXT_MONTH);
        }
        if (e1.getX() - e2.getX() < -100) {
            postSwitchEvent(MonthDirection.LAST_MONTH);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Returning true keeps the rest of a gesture that no child took flowing to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Priority 1 puts this ahead of default-priority subscribers on the main thread, where the
     * view updates must run.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void setDates(CalendarDatesEvent event) {
        if (event != null) {
            MonthDirection direction = event.getDirection();
            CalendarDay[] days = event.getDays();
            if (days != null) {
                // For example, with currentView at firstView and a switched NEXT_MONTH event,
                // secondView gets the days and showNext slides it in. A non-switched event redraws
                // the visible page in place.
                if (event.isSwitched()) {
                    if (currentView == firstView) {
                        currentView = secondView;
                    } else {
                        currentView = firstView;
                    }
                }
                if (currentView != null) {
                    bindDays(currentView, days);
                    if (event.isSwitched()) {
                        switchMonth(direction);
                    }
                }
            }
        }
    }
}
