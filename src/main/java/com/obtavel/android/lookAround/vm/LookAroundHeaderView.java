/*
 * Binds the look-around list header and handles its clicks. The constructor registers this object
 * as the view model of both the header-extra and calendar bindings, and keeps the inflater and
 * calendar binding that later calls depend on. showCalendars rebuilds the calendar strip with one
 * inflated item view per entry, and onClick opens another screen or a web page depending on the
 * tapped view. Two public helpers turn epoch seconds into display strings.
 */
package com.obtavel.android.lookAround.vm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.ProductAllActivity;
import com.obtavel.android.checkprice.ui.ProductRankingsActivity;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity;
import com.obtavel.android.databinding.LookAroundCalendarItemBinding2;
import com.obtavel.android.databinding.LookAroundHeadBinding;
import com.obtavel.android.databinding.LookAroundHeadCalendarBinding;
import com.obtavel.android.lookAround.bean.LookAroundCalendar;
import com.obtavel.android.personal.ui.NewCalenderActivity;
import com.obtavel.android.util.WebViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LookAroundHeaderView {
    private LookAroundHeadBinding headerBinding;
    private LayoutInflater inflater;
    private LookAroundHeadCalendarBinding calendarBinding;

    public LookAroundHeaderView(LayoutInflater inflater, LookAroundHeadBinding headBinding) {
        this.inflater = inflater;
        this.headerBinding = headBinding;
        // Setting this as the view model on both bindings lets their layouts call onClick and the
        // format helpers.
        headerBinding.headerExtra.setViewModel(this);
        calendarBinding = headBinding.headerContent;
        calendarBinding.setViewModel(this);
    }

    /**
     * Builds an explicit intent for the given class. An ActivityNotFoundException is caught and
     * ignored, so the tap then does nothing.
     */
    private void startActivitySafely(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }


    /**
     * The input is seconds, so it is multiplied by 1000 for Date's milliseconds: 86400 becomes
     * 86400000 ms, one day after the epoch, formatted as month-day in the default time zone.
     */
    public String formatDate(long seconds) {
        SimpleDateFormat fmtT = new SimpleDateFormat("MM-dd");
        return fmtT.format(new Date(seconds * 1000));
    }

    public String formatDateTime(long value) {
        // Zero means no value and yields null rather than a 1970 date.
        if (value == 0) {
            return null;
        }
        SimpleDateFormat fmtT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return fmtT.format(new Date(value * 1000));
    }

    /**
     * A null or empty list leaves the strip and its visibility exactly as they were. Otherwise the
     * old item views are removed first, so repeated calls replace items instead of stacking them.
     */
    public void showCalendars(List<LookAroundCalendar> list) {
        if (list != null && list.size() > 0) {
            calendarBinding.calendarLayout.removeAllViews();
            calendarBinding.getRoot().setVisibility(View.VISIBLE);
            calendarBinding.calendarLayout.setVisibility(View.VISIBLE);
            // Each item keeps its left arrow except the last one. With three entries, items 0 and
            // 1 show arrows and item 2 hides it. A single entry is also the last, so it has no
            // arrow.
            if (list.size() == 1) {
                LookAroundCalendar item = list.get(0);
                LookAroundCalendarItemBinding2 itemBinding = LookAroundCalendarItemBinding2.inflate(inflater);
                itemBinding.leftArrow.setVisibility(View.GONE);
                bindCalendarItem(itemBinding, item);
                calendarBinding.calendarLayout.addView(itemBinding.getRoot());
            } else {
                for (int i = 0; i < list.size(); i++) {
                    LookAroundCalendar item = list.get(i);
                    LookAroundCalendarItemBinding2 itemBinding = LookAroundCalendarItemBinding2.inflate(inflater);
                    if (i == list.size() - 1) {
                        itemBinding.leftArrow.setVisibility(View.GONE);
                    }
                    bindCalendarItem(itemBinding, item);
                    calendarBinding.calendarLayout.addView(itemBinding.getRoot());
                }
            }
        }
    }

    /**
     * Date text goes to dateText, title to monthText and time to weekText.
     */
    public void bindCalendarItem(LookAroundCalendarItemBinding2 itemBinding, LookAroundCalendar calendar) {
        itemBinding.dateText.setText(calendar.getCalendarDate());
        itemBinding.monthText.setText(calendar.getCalendarTitle());
        itemBinding.weekText.setText(calendar.getCalendarTime());
    }

    /**
     * Dispatches on the tapped view's id. Four ids open activities through startActivitySafely,
     * one opens a fixed page through WebViewUtils, and any other id is ignored.
     */
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.all_product) {
            startActivitySafely(v.getContext(), ProductAllActivity.class);
        } else if (id == R.id.diy) {
            startActivitySafely(v.getContext(), ProductAssembleSquareActivity.class);
        } else if (id == R.id.Ladder_list) {
            WebViewUtils.openUrl(v.getContext(), "https://m.portal.example/tianti/");
        } else if (id == R.id.ranking) {
            startActivitySafely(v.getContext(), ProductRankingsActivity.class);
        } else if (id == R.id.calendar_more) {
            startActivitySafely(v.getContext(), NewCalenderActivity.class);

        }
    }
}
