/*
 * Collapses and expands a calendar panel by changing this layout's top margin as the user drags
 * vertically. The margin moves between an open margin, captured when the view is attached, and a
 * negative close margin, set from a PositionEvent. dispatchTouchEvent starts a drag once vertical
 * travel passes the paging touch slop, shifts the margin by each move delta clamped to both ends,
 * and on release snapToNearestState animates to whichever end lies on the same side of
 * midMarginTop. The panel state lives in the shared static CalendarStateHolder.state, and
 * DayFlagsEvent flags from the list decide when moves go to the children instead. A ceiling child
 * view, found through an attribute id, fades in as the panel closes.
 */
package com.obtavel.android.ui.calendar.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.core.view.ViewConfigurationCompat;

import com.obtavel.android.R;
import com.obtavel.android.ui.calendar.model.CalendarPanelState;
import com.obtavel.android.ui.calendar.model.CalendarStateHolder;
import com.obtavel.android.ui.calendar.model.event.CalendarInitEvent;
import com.obtavel.android.ui.calendar.model.event.DayFlagsEvent;
import com.obtavel.android.ui.calendar.model.event.PositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarParentView extends RelativeLayout {
    private final String logTag = "===CalendarParentView";
    private final int invalidId = -1;
    private final int initialOffset = 0;
    /**
     * Length of the snap and close animations in milliseconds.
     */
    private final int animDuration = 300;
    private final float maxAlpha = 1.0f;
    private final float minAlpha = 0.0f;

    private boolean canScrollUp;
    private boolean scrolling;
    private boolean atBottom;

    private int lastY;
    private int startX;
    private int startY;
    private int touchSlop = 0;
    private int celingViewId = invalidId;

    /**
     * Both ends hold -1 until they are set: the open margin in onAttachedToWindow, and the close
     * margin when a PositionEvent arrives.
     */
    private int openMarginTop = -1;
    private int closeMarginTop = -1;
    /**
     * Stays 0 until a PositionEvent arrives, and while it is 0 computeAlphaFraction returns 0, so
     * the ceiling view stays transparent.
     */
    private int midMarginTop = 0;

    private boolean pending = false;
    private boolean animating;
    private boolean dragging;

    private CalendarCelingParentView calendarCelingView;

    public CalendarParentView(Context context) {
        super(context);
        init(null);
    }

    public CalendarParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalendarParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Values outside 0..1 are ignored rather than clamped, so the view keeps its previous alpha.
     */
    private void setCalendarCelingViewAlpha(float alpha) {
        if (calendarCelingView != null) {
            if (alpha >= minAlpha && alpha <= maxAlpha) {
                calendarCelingView.setAlpha(alpha);
            }
        }
    }

    private void updateCalendarCelingAlpha(int offSet) {
        if (calendarCelingView != null) {
            float alpha = computeAlphaFraction(offSet);
            setCalendarCelingViewAlpha(alpha);
        }
    }


    /**
     * Returns invalidId (-1) when there are no layout params, and casts to
     * RelativeLayout.LayoutParams, so the parent must supply that type.
     */
    private int getMarginTop() {
        return getLayoutParams() != null ? ((RelativeLayout.LayoutParams) getLayoutParams()).topMargin : invalidId;
    }

    /**
     * Alpha is the fraction of the open-to-close distance already travelled. For example, with
     * open 0 and close -600, an offset of -300 gives 300/600 = 0.5. The open end gives 0, the
     * close end gives 1, and anything beyond is clamped to the 0..1 range.
     */
    private float computeAlphaFraction(int offSet) {
        float result = maxAlpha;
        if (Math.abs(midMarginTop) > 0) {
            float moveHeight = Math.abs(offSet - openMarginTop) + 0.0f;
            float totalHeight = Math.abs(closeMarginTop - openMarginTop) + 0.0f;
            result = moveHeight / totalHeight;
            if (result > maxAlpha) {
                result = maxAlpha;
            } else if (result < minAlpha) {
                result = minAlpha;
            }
        } else {
            result = minAlpha;
        }
        return result;
    }


    private void init(AttributeSet attrs) {
        // The shared panel state starts OPEN for every new instance.
        CalendarStateHolder.state = CalendarPanelState.OPEN;
        // The paging touch slop is the distance a finger must travel before a vertical drag
        // starts.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        readAttributes(attrs);
    }

    private void findCalendarCelingView() {
        if (celingViewId != invalidId) {
            View calendarCelinging = findViewById(celingViewId);
            if (calendarCelinging != null) {
                if (calendarCelinging instanceof CalendarCelingParentView) {
                    calendarCelingView = (CalendarCelingParentView) calendarCelinging;
                }
            }
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Index 1 of the styleable holds the ceiling view's resource id. The TypedArray is
        // recycled once it has been read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarParentView);
        if (typedArray != null) {
            if (typedArray.hasValue(1)) {
                celingViewId = typedArray.getResourceId(1, invalidId);
            }
            typedArray.recycle();
        }
    }


    /**
     * Skips setLayoutParams when the margin is already the target, so unchanged frames do not
     * request a layout.
     */
    private void setMarginTop(int topMargin) {
        if (getLayoutParams() != null && getMarginTop() != topMargin) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.topMargin = topMargin;
            setLayoutParams(params);
        }
    }

    /**
     * A request made while an animation runs is dropped, not queued. Each frame moves the margin
     * and updates the ceiling alpha together.
     */
    private void animateMarginTop(int before, int after) {
        if (animating || before == after) {
            return;
        }
        animating = true;
        ValueAnimator animator = ValueAnimator.ofInt(before, after);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (Integer) animation.getAnimatedValue();
                setMarginTop(i);
                updateCalendarCelingAlpha(i);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // nothing to do
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // The ceiling view is hidden only when the animation ends in the OPEN state, so
                // after closing it stays visible at full alpha.
                if (CalendarStateHolder.state == CalendarPanelState.OPEN) {
                    setCalendarCelingViewVisible(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel only clears the flag and leaves the margin wherever the animation
                // stopped.
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // nothing to do
            }
        });
        animator.start();

    }


    private void setState(CalendarPanelState state) {

        CalendarStateHolder.state = state;
    }

    /**
     * The -1 markers make the next ACTION_MOVE re-seed lastY before any delta is used.
     */
    private void resetDragging() {
        dragging = false;
        lastY = invalidId;
        startX = invalidId;
        startY = invalidId;
    }

    /**
     * midMarginTop splits the range. For example, with a PositionEvent index of 600, mid is -250:
     * a margin of -300 (at or above it) snaps closed to -600, and -100 snaps open. The state is
     * set before the animation starts.
     */
    private void snapToNearestState() {
        if (animating) {
            return;
        }

        int before = getMarginTop();
        int after;

        if (before <= midMarginTop) {
            after = closeMarginTop;
            setState(CalendarPanelState.CLOSE);
        } else {
            after = openMarginTop;
            setState(CalendarPanelState.OPEN);
        }
        animateMarginTop(before, after);
    }

    /**
     * The argument is a height in pixels despite its name.
     */
    private void setCalendarCelingViewH(int referId) {
        if (calendarCelingView != null) {
            ViewGroup.LayoutParams layoutParams = calendarCelingView.getLayoutParams();
            layoutParams.height = referId;
            calendarCelingView.setLayoutParams(layoutParams);
        }
    }

    private void setCalendarCelingViewVisible(boolean visible) {
        if (calendarCelingView != null) {
            calendarCelingView.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    /**
     * On one specific device model the close margin covers only 5/8 of the distance, so an index
     * of 600 gives -375 instead of -600.
     */
    private void setCalendarMinMarginTop(int minMargin) {
        if (Build.MANUFACTURER.equalsIgnoreCase("nubia") && Build.MODEL.equalsIgnoreCase("NX506J")) {
            closeMarginTop = -(int) (minMargin * 5 / 8f);
        } else {
            closeMarginTop = -minMargin;
        }
    }

    /**
     * Going by CalendarRecyleView's posts, canScrollUp receives its at-default-offset flag and
     * scrolling its cannot-scroll-down flag. atBottom is true when the event came from a scroll
     * and false when it came from an UP or CANCEL.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dispatchEvent(DayFlagsEvent event) {
        canScrollUp = event.isEnabled();
        scrolling = event.isVisible();
        atBottom = event.isSelected();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // whether the event is passed on to the children
        boolean handled = true;
        // Raw screen coordinates are used, so the values do not shift while this view moves with
        // its own margin.
        int touchX = (int) ev.getRawX();
        int touchY = (int) ev.getRawY();
        // The mask strips the pointer index bits so that only the action code is compared.
        int eventType = 0xff & ev.getAction();

        switch (eventType) {
            case MotionEvent.ACTION_DOWN:
                startX = touchX;
                startY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // After resetDragging, the first move only records lastY, which stops a stale
                // position from producing a jump.
                if (lastY <= invalidId || startX <= invalidId || startY <= invalidId) {
                    lastY = touchY;
                    break;
                }
                int xDiff = Math.abs(touchX - startX);
                int yDiff = Math.abs(touchY - startY);
                int dY = touchY - lastY;
                int marginTop;
                // A drag starts when vertical travel from DOWN passes the slop and is at least the
                // horizontal travel. That starting move only records lastY and does not move the
                // margin yet.
                if (!dragging && yDiff >= xDiff && yDiff > touchSlop) {
                    dragging = true;
                    lastY = touchY;
                } else if (dragging) {
                    // Moves inside the range are consumed here and not passed to the children.
                    // Reaching either end passes the event on. For example, with close at -600, a
                    // margin of -590 and a dY of -20 give -610, which is clamped to -600, sets
                    // CLOSE, and lets the children scroll.
                    handled = false;
                    marginTop = getMarginTop();
                    int newMargin = marginTop + dY;
                    if (newMargin >= openMarginTop) {
                        newMargin = openMarginTop;
                        setState(CalendarPanelState.OPEN);
                        handled = true;
                    } else if (newMargin <= closeMarginTop) {
                        newMargin = closeMarginTop;
                        setState(CalendarPanelState.CLOSE);
                        handled = true;
                    }

                    // When closed and the list flags match, the margin is left as it is, lastY
                    // advances and the move goes to the children.
                    if (CalendarStateHolder.state == CalendarPanelState.CLOSE && atBottom && !canScrollUp && !scrolling) {
                        lastY = touchY;
                        handled = true;
                        break;
                    }
                    setMarginTop(newMargin);
                    setCalendarCelingViewVisible(true);
                    updateCalendarCelingAlpha(newMargin);
                    lastY = touchY;
                } else {
                    // A small movement while OPEN with both flags set is swallowed rather than
                    // passed to the children.
                    if (yDiff <= touchSlop && CalendarStateHolder.state == CalendarPanelState.OPEN && atBottom && canScrollUp) {
                        handled = false;
                    }
                    lastY = touchY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a drag, the UP is not passed on to the children. Every UP resets drag
                // state and snaps to the nearest end. CANCEL passes through and only resets drag state.
                handled = !dragging;
                // resetDragging runs before snapToNearestState. A tap at rest does not animate,
                // because the margin already equals its snap target.
                resetDragging();
                snapToNearestState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL leaves the margin where the drag stopped, with no snap.
                handled = true;
                resetDragging();
                break;
            default:
                handled = true;
                break;
        }
        boolean result = true;
        if (handled) {
            // An IllegalArgumentException from child dispatch is swallowed, and the event is then
            // reported as handled.
            try {
                result = super.dispatchTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // keep the default result
            }
            return result;
        }
        return true;
    }

    /**
     * Sets CLOSE even when an animation is running, in which case no animation starts and the
     * margin stays where it is.
     */
    public void close() {
        setState(CalendarPanelState.CLOSE);
        animateMarginTop(getMarginTop(), closeMarginTop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The margin the layout starts with becomes the open position.
        openMarginTop = getMarginTop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The shared state becomes NONE whenever this view leaves the window.
        CalendarStateHolder.state = CalendarPanelState.NONE;
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void initCalerdarBottomView(CalendarInitEvent event) {
        // The ceiling view is looked up only when this event arrives. Until then, every ceiling
        // update is a no-op.
        findCalendarCelingView();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void maxMove(PositionEvent event) {
        if (event != null) {
            setCalendarMinMarginTop(event.getIndex());
            // For example, an index of 600 gives a mid of -250, a close margin of -600 and a
            // ceiling height of 120, with the ceiling left transparent.
            midMarginTop = -event.getIndex() * 5 / 12;
            int ceilingViewH = Math.abs(event.getIndex()) / 5;
            setCalendarCelingViewH(ceilingViewH);
            setCalendarCelingViewAlpha(0.0f);
        }
    }
}
