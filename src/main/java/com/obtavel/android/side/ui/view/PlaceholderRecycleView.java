/*
 * RecyclerView that shows a shimmering skeleton of ten rows of a given layout and hides itself
 * with hide.
 */
package com.obtavel.android.side.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.view.skeleton_screen.core.Skeleton;

/**
 * 占位图列表
 */
public class PlaceholderRecycleView extends RecyclerView {

    public PlaceholderRecycleView(Context context) {
        super(context);
    }

    public PlaceholderRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 占位图 隐藏
     */
    public void hide() {
        // Only a VISIBLE view is changed, so INVISIBLE stays as it is.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * 占位图展示
     */
    public void show(int layoutRes) {
        // The skeleton is rebuilt on every call with a 30-degree shimmer lasting 1200.
        Skeleton.with(this).setFrozen(false).setAngle(30).setShimmer(true).setDuration(1200).setCount(10).setLayoutRes(layoutRes).show();
        // Only a GONE view is made visible, so an INVISIBLE one stays hidden.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }
}
