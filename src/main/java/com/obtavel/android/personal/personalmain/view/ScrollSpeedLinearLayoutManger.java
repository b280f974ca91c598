/*
 * Linear layout manager whose smooth scrolls run at an adjustable speed: smoothScrollToPosition
 * builds a LinearSmoothScroller whose time per pixel comes from speedFactor, and the two setters
 * change that factor.
 */
package com.obtavel.android.personal.personalmain.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private float speedFactor = 0.03f;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * LinearSmoothScroller reads the result as milliseconds per pixel, and the later division
     * cancels this density when both contexts share display metrics; at density 3 this gives 0.09,
     * then 0.03 ms per pixel, so 1000 px takes about 30 ms.
     */
    public void setSlowScrollSpeed(){
        speedFactor = 0.03f*context.getResources().getDisplayMetrics().density;
    }

    /**
     * Ten times the factor set by setSlowScrollSpeed, so each pixel takes ten times as long: 0.3
     * ms per pixel, about 300 ms for 1000 px.
     */
    public void setFastScrollSpeed(){
        speedFactor = 0.3f*context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return speedFactor / displayMetrics.density;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
