/*
 * Resizes an activity's root content view to the part of the window left above the soft keyboard.
 * attach builds an adjuster with a global layout listener. On each layout pass where the visible
 * frame height changed, the listener takes content height minus visible height as the keyboard
 * height. It then sets the content child's layout height to the remaining space, or back to
 * MATCH_PARENT when it judges that no keyboard is present.
 */
package com.obtavel.android.ui.view.layout.imm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {

    private static final String STATUS_BAR_HEIGHT_NAME = "status_bar_height";
    private static final String NAVIGATION_BAR_HEIGHT_NAME = "navigation_bar_height";
    private static final String NAVIGATION_BAR_WIDTH_NAME = "navigation_bar_width";

    private View contentView;
    private FrameLayout.LayoutParams contentParams;

    private int statusBarHeight = 0;
    /**
     * Holds the visible height from the previous pass. It starts at 0, so the first pass with a
     * nonzero visible height always goes on to resize.
     */
    private int lastVisibleHeight = 0;
    private int navigationBarHeight = 0;

    private SoftInputAdjuster(final Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);
        final FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getRootView().getHeight();
                int displayHeight = content.getHeight();
                int visibleHeight = getVisibleHeight();

                // Skips unchanged passes, so the layout pass caused by setContentHeight's own
                // requestLayout does no further work.
                if (visibleHeight != lastVisibleHeight) {
                    lastVisibleHeight = visibleHeight;
                    int keyboardHeight = 0;

                    keyboardHeight = displayHeight - visibleHeight;
                    // In multi-window mode (API 24 and up), any positive difference counts as a
                    // keyboard. For example, content 1200 and visible 900 give a keyboard of 300
                    // and a content height of 900.
                    if (Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode()) {
                        if (keyboardHeight > 0) {
                            setContentHeight(displayHeight - keyboardHeight);
                        } else {
                            setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    } else {
                        // Outside multi-window mode, the difference must exceed a quarter of the
                        // content height. With content 1920 the threshold is 480: a visible height
                        // of 1000 gives 920 and shrinks the content, while a 100 px difference
                        // restores MATCH_PARENT.
                        if (keyboardHeight > (displayHeight / 4)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                setContentHeight(displayHeight - keyboardHeight + navigationBarHeight);
                            } else {
                                setContentHeight(displayHeight - keyboardHeight);
                            }
                        } else {
                            setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run after setContentView, because the constructor reads child 0 of android.R.id.content
     * and casts its params to FrameLayout.LayoutParams. No reference is returned; the instance
     * stays alive through the listener registered on the view tree.
     */
    public static void attach(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    /**
     * Uses the height of the window's visible display frame, which shrinks when the soft keyboard
     * covers part of the window.
     */
    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private int getVisibleWidth() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.right - rect.left;
    }

    private static int getSystemDimen(Context context, String dimenName) {
        int resourceId = context.getResources().getIdentifier(dimenName, "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getSystemDimen(activity, NAVIGATION_BAR_HEIGHT_NAME);
        } else {
            return 0;
        }
    }

    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getSystemDimen(activity, NAVIGATION_BAR_WIDTH_NAME);
        } else {
            return 0;
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        return getSystemDimen(activity, STATUS_BAR_HEIGHT_NAME);
    }

    /**
     * Reports a navigation bar when the real display size exceeds the app-usable size in either
     * dimension. Below API 19 the real metrics stay 0, so both differences are negative and the
     * result is false.
     */
    private static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 19) {
            /**
             * Here, use getRealMetrics. In the case of a full-screen display,
             * the width and height will contain the length of the status bar area and the navigation bar area
             */
            display.getRealMetrics(metrics);
        }
        int realHeight = metrics.heightPixels;
        int realWidth = metrics.widthPixels;

        metrics = new DisplayMetrics();

        display.getMetrics(metrics);

        int heightDifference = realHeight - metrics.heightPixels;
        int widthDifference = realWidth - metrics.widthPixels;
        return widthDifference > 0 || heightDifference > 0;
    }

    private void setContentHeight(int height) {
        if (contentParams.height != height) {
            contentParams.height = height;
            contentView.requestLayout();
        }
    }

}
