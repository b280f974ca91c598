/*
 * Extends LinearLayoutManager so that smoothScrollToPosition runs a custom LinearSmoothScroller.
 * The scroller's time per pixel comes from the scrollSpeed field, and it aligns the target view's
 * start with the list's start. The two setters rescale scrollSpeed by screen density, and
 * exceptions from the base layout pass are printed instead of thrown.
 */
package com.obtavel.android.renew.news.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private float scrollSpeed = 0.03f;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
        setScrollSpeed();
    }

    /**
     * Once calculateSpeedPerPixel divides the density back out, this gives 0.03 ms per pixel, a
     * tenth of the time per pixel that setScrollSpeed sets.
     */
    public void setSlowScrollSpeed() {
        float density = context.getResources().getDisplayMetrics().density;
        this.scrollSpeed = density * 0.03f;
    }

    public void setScrollSpeed() {
        float density = context.getResources().getDisplayMetrics().density;
        this.scrollSpeed = density * 0.3f;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            //这里返回滑动每个像素所需要的毫秒数
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // With scrollSpeed = density * 0.3 and the same metrics, this yields 0.3 ms per
                // pixel on any screen, so a 1000 px scroll is timed at about 300 ms.
                return scrollSpeed / displayMetrics.density;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                         int snapPreference) {
                // Ignores snapPreference, so the target view's start always lands on the box
                // start.
                return boxStart - viewStart;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
