/*
 * A centred text tab that switches selected state, text colour and bold weight together in a
 * single setChecked call.
 */
package com.obtavel.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of a HorizontalNavigationBar: its title, shown bold and dark while checked.
 */
public class HorizontalNavigationItemView extends AppCompatTextView {
    private static final int CHECKED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    public HorizontalNavigationItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12dp turned into pixels for this screen's density; it is used for left and right padding
        // only, and vertical padding stays 0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // A new tab starts with the unchecked grey, regular look before any caller touches it.
        setChecked(false);
    }

    public void setChannelTitle(String title) {
        setText(title);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setTextColor(checked ? CHECKED_COLOR : NORMAL_COLOR);
        setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
