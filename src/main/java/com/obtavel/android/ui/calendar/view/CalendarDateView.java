/*
 * RelativeLayout that fills itself from calendar_date_view_layout, whichever constructor is used,
 * so creation from XML and from code yields the same children.
 */
package com.obtavel.android.ui.calendar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obtavel.android.R;

public class CalendarDateView extends RelativeLayout {

    public CalendarDateView(Context context) {
        super(context);
        inflateLayout();
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CalendarDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarDateView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    /**
     * Inflating with this view as root attaches the layout's views as its children; each call adds
     * another copy.
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.calendar_date_view_layout, this);
    }
}
