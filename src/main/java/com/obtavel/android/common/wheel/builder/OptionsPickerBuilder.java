package com.obtavel.android.common.wheel.builder;

import android.content.Context;

import com.obtavel.android.common.wheel.listener.CustomLayoutListener;
import com.obtavel.android.common.wheel.listener.OptionsResultListener;
import com.obtavel.android.common.wheel.view.OptionsPicker;

/**
 * Collects the options picker's settings; build() makes a picker from them. As with the time
 * picker, the wheel look settings (button texts drawn by the custom layout, line spacing) have no
 * counterpart on the platform's number picker, so only the text size of them is applied.
 */
public class OptionsPickerBuilder {
    final Context context;
    final OptionsResultListener resultListener;
    int layoutRes;
    CustomLayoutListener customLayoutListener;
    int contentTextSize;
    int selectOption;

    public OptionsPickerBuilder(Context context, OptionsResultListener listener) {
        this.context = context;
        this.resultListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.customLayoutListener = listener;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** The position the wheel starts on. */
    public OptionsPickerBuilder setSelectOptions(int option) {
        this.selectOption = option;
        return this;
    }

    public <T> OptionsPicker<T> build() {
        return new OptionsPicker<>(context, layoutRes, customLayoutListener, resultListener, contentTextSize, selectOption);
    }
}
