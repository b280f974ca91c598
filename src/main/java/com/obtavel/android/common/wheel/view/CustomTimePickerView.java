/*
 * Builds a bottom-anchored dialog of number-picker wheels for a date and time, and keeps the
 * chosen moment in one Calendar, current, that every wheel edit writes into. A wheel change
 * updates current. refresh then clamps current into the start/end range and resets each shown
 * wheel's range and value from it, and the select callback gets the new date. The constructor
 * builds the wheels before calling setDate. returnData reads current, so it gives the last clamped
 * date, including fields that have no wheel.
 */
package com.obtavel.android.common.wheel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.obtavel.android.common.wheel.listener.CustomLayoutListener;
import com.obtavel.android.common.wheel.listener.TimeResultListener;
import com.obtavel.android.common.wheel.listener.TimeSelectCallback;

import java.util.Calendar;

/**
 * A time picker shown as a dialog at the bottom of the screen: the custom layout on top, then one
 * wheel for each of year, month, day, hour, minute and second that the type enables. The date
 * stays within the range; moving a wheel tells the select callback the new date, and returnData
 * hands it to the result listener.
 */
public class CustomTimePickerView {
    /**
     * Indexed like the type flags and the wheels array: slot i is the wheel for FIELDS[i].
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Dialog dialog;
    private final View layoutView;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar startDate;
    private final Calendar endDate;
    /**
     * Fields whose wheel is hidden keep the value they got from the initial date or from the range
     * clamp.
     */
    private final Calendar current = Calendar.getInstance();
    private final TimeSelectCallback selectCallback;
    private TimeResultListener resultListener;
    private int selectedType;

    public CustomTimePickerView(Context context, int layoutRes, CustomLayoutListener layoutListener,
                                TimeResultListener resultListener, TimeSelectCallback selectCallback,
                                boolean[] type, Calendar date, Calendar startDate, Calendar endDate, int textSize) {
        this.resultListener = resultListener;
        this.selectCallback = selectCallback;
        this.startDate = startDate;
        this.endDate = endDate;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        layoutView = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, root, false) : null;
        if (layoutView != null) {
            root.addView(layoutView);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Only enabled fields get a wheel. A null or short type array leaves the remaining fields
        // hidden, and their slots in wheels stay null.
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from Android Q, so older devices keep the
            // default size.
            if (textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
            // Zero width with weight 1 gives every shown wheel an equal share of the row.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        root.addView(row);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs after the wheels exist, so refresh can set their ranges. The custom layout is wired
        // last, once the whole dialog is built.
        setDate(date != null ? date : Calendar.getInstance());
        if (layoutListener != null && layoutView != null) {
            layoutListener.customLayout(layoutView);
        }
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public void setTimeResultListener(TimeResultListener listener) {
        this.resultListener = listener;
    }

    /** Hands the wheels' date to the result listener. */
    public void returnData() {
        if (resultListener != null) {
            resultListener.onTimeSelect(current.getTime(), layoutView);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void onWheelChanged(int index, int value) {
        if (index <= 1) {
            // A new year or month keeps the day, or the month's last day if it has fewer.
            int day = current.get(Calendar.DAY_OF_MONTH);
            // Moving to day 1 first stops the lenient Calendar from rolling over; without it, 31
            // January set to February would land in March. The month wheel shows 1 to 12, so its
            // value is lowered by one. For example, 31 January moved to wheel value 2 ends as 28
            // February, or 29 in a leap year.
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], index == 1 ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[index], value);
        }
        // refresh sets the wheels with setValue, which does not fire the change listener, so this
        // call does not recurse.
        refresh();
        if (selectCallback != null) {
            selectCallback.onTimeSelectChanged(current.getTime());
        }
    }

    private void refresh() {
        // Clamps current into the range first, so the wheel ranges below are built from a date
        // inside it.
        if (startDate != null && current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
        int year = current.get(Calendar.YEAR);
        // With no bound, the year wheel spans 100 years either side of the current year.
        setWheel(0, startDate != null ? startDate.get(Calendar.YEAR) : year - 100,
                endDate != null ? endDate.get(Calendar.YEAR) : year + 100, year);
        // Month and day limits narrow only in the boundary year and month. For a start of 15 March
        // 2020 with current in March 2020, the month wheel starts at 3 and the day wheel at 15.
        boolean startYear = startDate != null && startDate.get(Calendar.YEAR) == year;
        boolean endYear = endDate != null && endDate.get(Calendar.YEAR) == year;
        int month = current.get(Calendar.MONTH);
        setWheel(1, startYear ? startDate.get(Calendar.MONTH) + 1 : 1, endYear ? endDate.get(Calendar.MONTH) + 1 : 12,
                month + 1);
        boolean startMonth = startYear && startDate.get(Calendar.MONTH) == month;
        boolean endMonth = endYear && endDate.get(Calendar.MONTH) == month;
        setWheel(2, startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, current.get(Calendar.MINUTE));
        setWheel(5, 0, 59, current.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        // A hidden field has no wheel, so there is nothing to update.
        if (wheel == null) {
            return;
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }
}
