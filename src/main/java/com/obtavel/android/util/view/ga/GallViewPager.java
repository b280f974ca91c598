package com.obtavel.android.util.view.ga;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.view.touchview.TouchImageView;

/**
 * 根据 TouchImageView 的状态决定是否由 ViewPager 处理触摸事件。
 */
public class GallViewPager extends ViewPager {

    private View overlayView;

    public GallViewPager(Context context) {
        super(context);
    }


    public GallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Set from outside to the image currently shown. While it is null, this pager takes every
     * touch for itself and never pages.
     */
    public TouchImageView touchImageView;

    /**
     * Recorded on ACTION_DOWN and used by later MOVE and UP events as the origin of the drag.
     */
    PointF startPoint;


    @SuppressLint("NewApi")
    private float[] computeDragDelta(MotionEvent event) {
        int action = event.getAction();
        float[] result = null;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startPoint = new PointF(event.getX(0), event.getY(0));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                PointF eventPoint = new PointF(event.getX(0), event.getY(0));
                result = new float[2];
                result[0] = eventPoint.x - startPoint.x;
                result[1] = eventPoint.y - startPoint.y;
                break;
        }

        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 滑动方向
        float[] dragDelta = null;
        try {
            // 抬起时先交给 ViewPager 处理
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Calling the superclass on release lets ViewPager finish its own gesture tracking
                // even when a check below decides not to page.
                super.onInterceptTouchEvent(event);
            }
            dragDelta = computeDragDelta(event);

            if (touchImageView == null) {
                // Intercepting everything sends all following events to onTouchEvent, whose null
                // branch likewise consumes them without paging.
                return true;
            }

            if (touchImageView.isZoomed()) {//当前是放大状态
                return super.onInterceptTouchEvent(event);
            }

            // 可向左滑动且手指向左移动时交给 ViewPager 处理
            if (dragDelta != null && touchImageView.canSwipeLeft && (dragDelta[0] < 0)) {
                return super.onInterceptTouchEvent(event);
            }

            // 可向右滑动且手指向右移动时交给 ViewPager 处理
            if (dragDelta != null && touchImageView.canSwipeRight && (dragDelta[0] > 0)) {
                return super.onInterceptTouchEvent(event);
            }

            // 没有位移数据时，任一方向可滑动即交给 ViewPager 处理
            if (dragDelta == null && (touchImageView.canSwipeRight || touchImageView.canSwipeLeft)) {
                return super.onInterceptTouchEvent(event);
            }


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // Not intercepting keeps the gesture with the child view, so the image can pan within its
        // bounds.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 滑动方向
        float[] dragDelta = null;
        try {
            // 抬起时先交给 ViewPager 处理
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                super.onTouchEvent(event);
            }
            dragDelta = computeDragDelta(event);

            if (touchImageView == null) {
                // Consumes the event without paging, mirroring the intercept path.
                return true;
            }

            if (touchImageView.isZoomed()) {//当前是放大状态
                return super.onTouchEvent(event);
            }


            // 可向左滑动且手指向左移动时交给 ViewPager 处理
            if (dragDelta != null && touchImageView.canSwipeLeft && (dragDelta[0] < 0)) {
                return super.onTouchEvent(event);
            }


            // 可向右滑动且手指向右移动时交给 ViewPager 处理
            if (dragDelta != null && touchImageView.canSwipeRight && (dragDelta[0] > 0)) {
                return super.onTouchEvent(event);
            }

            // 没有位移数据时，任一方向可滑动即交给 ViewPager 处理
            if (dragDelta == null && (touchImageView.canSwipeRight || touchImageView.canSwipeLeft)) {
                return super.onTouchEvent(event);
            }


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // Reports the event as unhandled by the pager, so the pager neither turns nor scrolls for
        // it.
        return false;
    }

    public void setView(View view) {
        overlayView = view;
    }
}
