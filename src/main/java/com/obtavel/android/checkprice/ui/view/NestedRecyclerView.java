package com.obtavel.android.checkprice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list whose last item holds an inner list (the child that the provider hands out).
 * While the outer list can still scroll down it takes the inner list's scrolls and flings;
 * once at its bottom, the inner list scrolls. A fling that stops the outer list at its bottom
 * goes on in the inner list.
 */
public class NestedRecyclerView extends RecyclerView {

    public interface ChildRecyclerViewProvider {
        RecyclerView getChildRecyclerView();
    }

    private ChildRecyclerViewProvider childRecyclerViewHelper;
    private final List<OnScrollListener> scrollStateListeners = new ArrayList<>();
    private int flingVelocityY;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChildRecyclerViewHelper(ChildRecyclerViewProvider helper) {
        this.childRecyclerViewHelper = helper;
    }

    /**
     * The listener hears the outer list's scroll states only.
     */
    public void addScrollStateListener(OnScrollListener listener) {
        scrollStateListeners.add(listener);
    }

    @Nullable
    private RecyclerView childRecyclerView() {
        return childRecyclerViewHelper == null ? null : childRecyclerViewHelper.getChildRecyclerView();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            flingVelocityY = 0;
        }
        for (OnScrollListener listener : scrollStateListeners) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling down, the outer list moves first until it reaches its bottom.
        if (dy > 0 && canScrollVertically(1)) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean handled = super.fling(velocityX, velocityY);
        flingVelocityY = handled && velocityY > 0 ? velocityY : 0;
        return handled;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The outer fling reached the bottom: the inner list goes on with it.
        if (flingVelocityY > 0 && !canScrollVertically(1)) {
            RecyclerView child = childRecyclerView();
            if (child != null) {
                child.fling(0, flingVelocityY);
            }
            flingVelocityY = 0;
        }
    }
}
