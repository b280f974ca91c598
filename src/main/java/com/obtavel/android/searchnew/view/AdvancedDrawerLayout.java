/*
 * Extends DrawerLayout in three ways. Measuring survives an IllegalStateException from the parent
 * by measuring the last child by hand. The layout finds up to two children with right gravity
 * after measuring and keeps them. On touch, a tap to the left of the first of these closes it
 * while it is open and the second is closed. onMeasure must have found both drawers before the tap
 * handling in onTouchEvent can act.
 */
package com.obtavel.android.searchnew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvancedDrawerLayout extends DrawerLayout {

    private int touchSlop;      // 最小滑动距离
    private View endDrawerView;
    private View startDrawerView;
    /**
     * Set on ACTION_DOWN and compared with the ACTION_UP position to tell a tap from a drag.
     */
    private float downX;
    private float downY;

    public AdvancedDrawerLayout(Context context) {
        this(context, null);
    }

    /**
     * True only when every bit of gravity is present in the child's absolute gravity.
     */
    boolean hasGravity(View child, int gravity) {
        final int gravityApplied = getDrawerGravity(child);
        return (gravityApplied & gravity) == gravity;
    }

    /**
     * getAbsoluteGravity resolves START and END to LEFT or RIGHT using this layout's direction, so
     * right-side checks also hold in right-to-left layouts.
     */
    int getDrawerGravity(View drawerView) {
        final int gravity = ((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).gravity;
        final int absGravity = GravityCompat.getAbsoluteGravity(gravity,
                ViewCompat.getLayoutDirection(this));
        return absGravity;
    }

    public AdvancedDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(context);

        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fallback below assumes the drawer to measure is the last child.
        final int drawerViewIndex = getChildCount()-1;
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            final float MIN_DRAWER_MARGIN = 64; // dp
            // Converts 64 dp to pixels, rounded to the nearest pixel. At density 3.0 this gives
            // (int)(192 + 0.5) = 192 px, which is taken off the width available to the drawer
            // along with its side margins.
            final int minDrawerMargin = (int) (MIN_DRAWER_MARGIN * getResources().getDisplayMetrics().density + .5f);
            final View leftDrawerView = getChildAt(drawerViewIndex);
            final LayoutParams lp = (LayoutParams) leftDrawerView.getLayoutParams();
            final int drawerWidthSpec = getChildMeasureSpec(widthMeasureSpec, minDrawerMargin + lp.leftMargin + lp.rightMargin,
                    lp.width);
            final int drawerHeightSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin,
                    lp.height);
            leftDrawerView.measure(drawerWidthSpec, drawerHeightSpec);
        }

        // The children are rescanned on each measure pass until both drawers are found. After that
        // the cached views are kept even if children change.
        if (startDrawerView == null || endDrawerView == null) {
            startDrawerView = null;
            endDrawerView = null;

            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                // The first right-gravity child becomes startDrawerView, and each later one
                // overwrites endDrawerView. With three such children, the last one wins.
                if (hasGravity(child, Gravity.RIGHT)) {
                    if (startDrawerView == null) {
                        startDrawerView = child;
                    } else {
                        endDrawerView = child;
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking drops the pointer index bits so multi-touch actions compare equal to the base
        // constants.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                downX = x;
                downY = y;
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (endDrawerView != null) {
                    if (startDrawerView != null) {
                        final float x = ev.getX();
                        final float y = ev.getY();
                        // Only touches left of the first drawer's left edge count, that is,
                        // outside that drawer.
                        if (x < startDrawerView.getLeft()) {
                            final float dx = x - downX;
                            final float dy = y - downY;
                            // Comparing squared distance with squared slop avoids a square root.
                            // For example, with a slop of 24, a move of (10, 10) gives 200 < 576
                            // and counts as a tap.
                            if ((dx * dx + dy * dy) < touchSlop * touchSlop) {    // 判断相对点击位置，消耗是否为点击事件
                                if (!isDrawerOpen(endDrawerView) && isDrawerOpen(startDrawerView)) {    // 第一个侧滑打开、第二个侧滑未打开时，点击落在第一个侧滑之外则关闭第一个侧滑
                                    closeDrawer(startDrawerView);
                                    // Returning true consumes the up event, so DrawerLayout does
                                    // not handle it as well.
                                    return true;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        // Every other action, and any up event that does not close the drawer, goes to
        // DrawerLayout.
        return super.onTouchEvent(ev);
    }

}
