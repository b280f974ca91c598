/*
 * A ViewPager that, when nested inside another scrolling container, decides on every touch event
 * whether the parent may intercept it. dispatchTouchEvent runs each event through trackTouch,
 * which feeds a VelocityTracker, records the down point and may lock the drag as horizontal.
 * trackTouch then maps the current velocity to a direction code with resolveDirection. Swipes past
 * the first or last page, and vertical swipes, let the parent intercept unless the drag is locked;
 * other horizontal swipes forbid it. The tracker and the lock are state shared across calls,
 * living from ACTION_DOWN until the gesture ends.
 */
package com.obtavel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.viewpager.widget.ViewPager;

public class NestableViewPager extends ViewPager {

    /**
     * Obtained on ACTION_DOWN, then recycled and nulled on UP, CANCEL or OUTSIDE; every other
     * event type relies on it already existing.
     */
    private VelocityTracker velocityTracker = null;
    /**
     * Last velocities in pixels per second, overwritten on every tracked event.
     */
    private float velocityX = 0;
    private float velocityY = 0;
    // 按下时的坐标
    private float downX;
    private float downY;
    // 是否为横向滑动
    private boolean dragLocked;

    public NestableViewPager(Context context) {
        super(context);
    }

    public NestableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int trackTouch(MotionEvent event) {

        // getAction includes pointer-index bits, so pointer down/up events match no case and only
        // refresh the velocity below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // The lock is reset here and on ACTION_UP but not on ACTION_CANCEL. While it is
                // set, dispatchTouchEvent stops releasing the parent at the first or last page.
                dragLocked = false;
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                // Once locked, the decision holds until ACTION_UP or the next ACTION_DOWN.
                if (!dragLocked) {
                    // 移动超过10像素后判断是否为横向滑动
                    if (Math.abs(event.getY() - downY) > 10
                            || Math.abs(event.getX() - downX) > 10) {
                        // Once either offset passes 10 raw pixels, the larger offset decides. For
                        // example, dx 15 and dy 4 locks the drag; dx 6 and dy 12 stays unlocked,
                        // and the next move is judged again.
                        if (Math.abs(event.getX() - downX) > Math.abs(event
                                .getY() - downY))
                            dragLocked = true;
                        else
                            dragLocked = false;
                    }
                }
                break;
            // UP falls through CANCEL into OUTSIDE, so all three end the gesture, but only UP
            // clears the lock.
            case MotionEvent.ACTION_UP:
                dragLocked = false;
                System.out.println("cigar--action up " + " not locked");
            case MotionEvent.ACTION_CANCEL:
                System.out.println("cigar--action cancle " + " not locked");
            case MotionEvent.ACTION_OUTSIDE:
                System.out.println("cigar--action outside " + " not locked");
                // An argument of 1000 gives pixels per second; the velocities must be read before
                // the tracker is recycled.
                velocityTracker.computeCurrentVelocity(1000);
                velocityX = velocityTracker.getXVelocity();
                velocityY = velocityTracker.getYVelocity();
                velocityTracker.clear();
                velocityTracker.recycle();
                velocityTracker = null;
                return resolveDirection(velocityX, velocityY);
        }
        // DOWN and MOVE end up here. A DOWN has a single sample, giving velocity (0, 0), which
        // resolveDirection reports as 2.
        velocityTracker.computeCurrentVelocity(1000);
        velocityX = velocityTracker.getXVelocity();
        velocityY = velocityTracker.getYVelocity();
        return resolveDirection(velocityX, velocityY);
    }

    /**
     * 根据滑动速度确定滑动方向
     *
     * @param velocityX 横向速度
     * @param velocityY 纵向速度
     * @return 1横向且速度为正; 2横向且速度不为正; 3纵向且速度为正; 4纵向且速度不为正
     * @see #trackTouch(MotionEvent)
     */
    private int resolveDirection(float velocityX, float velocityY) {

        final float absX = Math.abs(velocityX);
        final float absY = Math.abs(velocityY);
        // Ties and zero speed count as horizontal, so (0, 0) gives 2 and (300, 300) gives 1. When
        // vertical wins, the sign of velocityX no longer matters.
        if (velocityX > 0) {
            if (absX >= absY)
                return 1;
            else {
                if (velocityY > 0)
                    return 3;
                else
                    return 4;
            }

        } else {
            if (absX >= absY)
                return 2;
            else {
                if (velocityY > 0)
                    return 3;
                else
                    return 4;
            }
        }

    }

    /**
     * 处理事件分发<br>
     * 在第一项横向正向滑动、在最后一项横向反向滑动或纵向滑动时，若未锁定横向滑动则允许父级拦截事件；<br>
     * 其余横向滑动禁止父级拦截事件<br>
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Without an adapter there are no pages to compare, so events pass straight through and no
        // tracker is obtained.
        if (getAdapter() == null) {
            return super.dispatchTouchEvent(event);
        }
        int direction;
        direction = trackTouch(event);
        // Every branch forwards the event to ViewPager and returns true whatever that call
        // returned, so this view claims each gesture from ACTION_DOWN on.
        switch (direction) {
            case 1: // 横向正向滑动
            {
                // A positive X velocity at page 0 is a swipe past the first page, so the parent
                // may take it unless the drag is locked. On other pages the parent is barred so
                // the pager turns pages.
                if (getCurrentItem() == 0) {
                    if (!dragLocked)
                        getParent().requestDisallowInterceptTouchEvent(false);
                    super.dispatchTouchEvent(event);
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    super.dispatchTouchEvent(event);
                    return true;
                }
            }
            case 2: // 横向反向滑动
            {
                // Mirror of case 1 for the last page, index count - 1.
                if (getCurrentItem() == getAdapter().getCount() - 1) {
                    if (!dragLocked)
                        getParent().requestDisallowInterceptTouchEvent(false);
                    super.dispatchTouchEvent(event);
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    super.dispatchTouchEvent(event);
                    return true;
                }
            }
            case 3: // 纵向滑动
            case 4: // 纵向滑动

            // resolveDirection only returns 1 to 4, so the shared branch is reached only by 3 and
            // 4 falling through.
            case 0:
            default:
                if (!dragLocked)
                    getParent().requestDisallowInterceptTouchEvent(false);
                super.dispatchTouchEvent(event);
                return true;
        }
    }
}
