/*
 * Hit-tests screen points against views using on-screen positions and measured sizes, and measures
 * views without constraints. The x and y arguments are screen coordinates, as from
 * MotionEvent.getRawX and getRawY, not coordinates local to a view.
 */
package com.obtavel.android.util;

import android.view.View;

import java.util.ArrayList;

public class ViewUtils {

    /**
     * 查询根节点下落在指定点下的子节点
     *
     * @param root
     * @param x
     * @param y
     * @return
     */
    public static View findClickableViewAt(View root, int x, int y) {
        // getTouchables collects the touchable views under root. The first clickable one whose
        // bounds contain the point wins, so list order decides between overlapping views.
        ArrayList<View> vs = root.getTouchables();
        if (vs != null) {
            for (View v : vs) {
                if (isClickableAt(v, x, y)) {
                    return v;
                }
            }
        }

        return null;
    }

    private static boolean isClickableAt(View v, int x, int y) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int tlX = location[0];
        int tlY = location[1];
        int rightX = tlX + v.getMeasuredWidth();
        int bottomY = tlY + v.getMeasuredHeight();
        // Edges are inclusive on both sides: a view at x 100 with measured width 50 matches any x
        // from 100 to 150.
        return v.isClickable() && y >= tlY && y <= bottomY && x >= tlX && x <= rightX;
    }

    /**
     * 判断一个点是否在view内
     *
     * @param v
     * @param x
     * @param y
     * @return
     */
    public static boolean isPointInView(View v, int x, int y) {
        if (v == null) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int tlX = location[0];
        int tlY = location[1];
        int rightX = tlX + v.getMeasuredWidth();
        int bottomY = tlY + v.getMeasuredHeight();
        return y >= tlY && y <= bottomY && x >= tlX && x <= rightX;
    }

    /** Measures the view unconstrained and returns its width and height, usable before layout. */
    public static int[] measure(View v) {
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new int[]{v.getMeasuredWidth(), v.getMeasuredHeight()};
    }

}
