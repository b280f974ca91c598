/*
 * Wraps a ViewDragHelper and decides which touch-downs may start a drag. The host view group
 * forwards its intercept and touch calls here, and the settle calls go straight through. The list
 * of drag children is the only state this class keeps. While that list is empty, every down is
 * handed to the helper as usual.
 */
package com.obtavel.android.video.videoFloat.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewDragHelper for the floating video pages, with the views a drag may start on: once any is
 * registered, a gesture that goes down outside all of them is left to the children.
 */
public class ViewDragger {

    /** The drag callbacks, as ViewDragHelper defines them. */
    public abstract static class Callback extends ViewDragHelper.Callback {
    }

    private final ViewDragHelper helper;
    private final List<View> dragChildren = new ArrayList<>();
    private final Rect hitRect = new Rect();

    private ViewDragger(ViewDragHelper helper) {
        this.helper = helper;
    }

    public static ViewDragger create(ViewGroup forParent, float sensitivity, Callback callback) {
        return new ViewDragger(ViewDragHelper.create(forParent, sensitivity, callback));
    }

    public void addDragChild(View child) {
        if (child != null && !dragChildren.contains(child)) {
            dragChildren.add(child);
        }
    }

    /**
     * Compares the down point, in raw screen coordinates, against each registered child's bounds
     * on screen. A child counts only while it is shown. Example: a child at (0,100) that is 300x50
     * accepts a down at raw (150,120) but not one at (150,160).
     */
    private boolean startsOnDragChild(MotionEvent ev) {
        if (dragChildren.isEmpty()) {
            return true;
        }
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int[] location = new int[2];
        for (View child : dragChildren) {
            child.getLocationOnScreen(location);
            hitRect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
            if (child.isShown() && hitRect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        // Cancelling here clears any tracking the helper kept from an earlier gesture, so the rest
        // of this gesture reaches the children untouched.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !startsOnDragChild(ev)) {
            helper.cancel();
            return false;
        }
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }
}
