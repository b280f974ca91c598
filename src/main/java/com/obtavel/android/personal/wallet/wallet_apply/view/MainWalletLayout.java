/*
 * Narrows its first child once, on the first draw in which the second child has a measured width
 * of zero: the first child is set to 68% of its measured width, so 500 px becomes 340 px.
 */
package com.obtavel.android.personal.wallet.wallet_apply.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

public class MainWalletLayout extends RelativeLayout {
    /**
     * Set when the first child is narrowed. The new layout params trigger another layout and draw,
     * and this flag keeps the change from repeating.
     */
    boolean widthAdjusted = false;

    public MainWalletLayout(Context context) {
        super(context);
    }

    public MainWalletLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainWalletLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public MainWalletLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The layout needs at least two children: index 0 is resized and index 1 is tested.
        View view = this.getChildAt(0);
        View leftAdapterView = this.getChildAt(1);
        int leftLayoutWidth = leftAdapterView.getMeasuredWidth();
        // Shrink the first child once when the second child has no width
        if (!widthAdjusted && leftLayoutWidth == 0) {
            widthAdjusted = true;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int viewWidth = view.getMeasuredWidth();
            lp.width = (int) (viewWidth * 0.68f);
            view.setLayoutParams(lp);
        }
    }
}
