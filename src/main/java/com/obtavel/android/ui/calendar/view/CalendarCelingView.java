/*
 * Horizontal row of seven equal-width CalendarGridView cells, each tagged with its column index 0
 * to 6. setDatas hands one CalendarDay to each cell by position. The cells are removed on detach
 * and rebuilt on attach, and the new cells stay blank until setDatas runs again.
 */
package com.obtavel.android.ui.calendar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtavel.android.R;
import com.obtavel.android.ui.calendar.model.CalendarDay;

public class CalendarCelingView extends LinearLayout {

    private final int columnCount = 7;

    public CalendarCelingView(Context context) {
        super(context);
        addCells();
    }

    public CalendarCelingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCells();
    }

    public CalendarCelingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addCells();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarCelingView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addCells();
    }

    /**
     * Zero width with weight 1 splits the row evenly; the tag is what a cell reports as
     * cellPosition when clicked.
     */
    private void addCells() {
        for (int i = 0; i < columnCount; i++) {
            RelativeLayout gridView = new CalendarGridView(getContext());
            gridView.setTag(R.string.calendar_celling_gride_tag, i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1.0f;
            addView(gridView, lp);
        }
    }

    /*
     * 解除所有view
     * */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Until the next attach, setDatas does nothing because the child count is no longer seven.
        // The cells are recreated on re-attach.
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The empty check keeps the constructor's cells from being duplicated on the first attach.
        if (getChildCount() == 0) {
            addCells();
        }
    }

    public void setDatas(CalendarDay[] datas) {
        // All checks must pass or no cell changes; for example, a six-day array updates nothing.
        // Children that are not grid cells are skipped.
        if (datas != null && getChildCount() == columnCount && datas.length == columnCount) {
            for (int i = 0; i < columnCount; i++) {
                View view = getChildAt(i);
                if (view != null && view instanceof CalendarGridView) {
                    ((CalendarGridView) view).setDateInfo(datas[i]);
                }
            }

        }
    }
}
