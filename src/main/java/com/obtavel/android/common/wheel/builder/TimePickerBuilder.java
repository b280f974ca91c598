package com.obtavel.android.common.wheel.builder;

import android.content.Context;

import com.obtavel.android.common.wheel.listener.CustomLayoutListener;
import com.obtavel.android.common.wheel.listener.TimeResultListener;
import com.obtavel.android.common.wheel.listener.TimeSelectCallback;
import com.obtavel.android.common.wheel.view.CustomTimePickerView;

import java.util.Calendar;

/**
 * Collects the time picker's settings; build() makes a picker view from them. The wheel look
 * settings (label, line spacing, text offset, centred label) have no counterpart on the
 * platform's number pickers the view uses, so only the text size of them is applied.
 */
public class TimePickerBuilder {
    final Context context;
    final TimeResultListener resultListener;
    TimeSelectCallback selectCallback;
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    int layoutRes;
    CustomLayoutListener customLayoutListener;
    int contentTextSize;
    boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, TimeResultListener listener) {
        this.context = context;
        this.resultListener = listener;
    }

    public TimePickerBuilder setTimeSelectCallback(TimeSelectCallback callback) {
        this.selectCallback = callback;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.customLayoutListener = listener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public CustomTimePickerView build() {
        return new CustomTimePickerView(context, layoutRes, customLayoutListener, resultListener, selectCallback,
                type, date, startDate, endDate, contentTextSize);
    }
}
