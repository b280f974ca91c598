package com.obtavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide sideways to show their menu (each row is a HorizontalScrollView: the
 * content as wide as the list, then the menu buttons); closeMenu slides every row back.
 */
public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void closeMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row instanceof HorizontalScrollView) {
                ((HorizontalScrollView) row).smoothScrollTo(0, 0);
            }
        }
    }
}
