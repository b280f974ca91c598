/*
 * Builds a bottom-anchored dialog with one number-picker wheel whose rows are the texts of a list
 * of options. setPicker replaces the rows and reapplies the kept position. returnData reads the
 * wheel and stores that position for the next setPicker. It then hands the position to the result
 * listener, with the second and third positions fixed at 0.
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
import com.obtavel.android.common.wheel.listener.OptionsResultListener;

import java.util.List;

/**
 * A one-wheel options picker shown as a dialog at the bottom of the screen: the custom layout on
 * top, then a wheel with the options' texts (an option's getPickerViewText, or its toString).
 * returnData hands the wheel's position to the result listener.
 */
public class OptionsPicker<T> {
    private final Dialog dialog;
    private final View layoutView;
    private final NumberPicker wheel;
    private final OptionsResultListener resultListener;
    /**
     * Set from the builder, then updated on each returnData. It is clamped to the last row when
     * the list is shorter.
     */
    private int selectOption;

    public OptionsPicker(Context context, int layoutRes, CustomLayoutListener layoutListener,
                         OptionsResultListener resultListener, int textSize, int selectOption) {
        this.resultListener = resultListener;
        this.selectOption = selectOption;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        layoutView = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, root, false) : null;
        if (layoutView != null) {
            root.addView(layoutView);
        }
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Starts with an empty list, so the wheel has a valid range before any options arrive.
        setPicker(null);
        if (layoutListener != null && layoutView != null) {
            layoutListener.customLayout(layoutView);
        }
    }

    /** The options the wheel offers; the wheel keeps the set position while the list has it. */
    public void setPicker(List<T> options) {
        int size = options == null ? 0 : options.size();
        // The array always has at least one row, because NumberPicker needs a text for each value
        // from min to max. A null or empty list shows a single blank row and disables the wheel.
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T option = options.get(i);
            // Options that are w1.a instances show their getPickerViewText. Any other option shows
            // String.valueOf, so a null option shows "null".
            texts[i] = option instanceof w1.a ? ((w1.a) option).getPickerViewText() : String.valueOf(option);
        }
        // Clears the old texts before the range changes, so a larger max is never read against the
        // old, shorter array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selectOption, texts.length - 1));
        wheel.setEnabled(size > 0);
    }

    /** Hands the wheel's position to the result listener. */
    public void returnData() {
        // The stored position becomes the starting row for the next setPicker call.
        selectOption = wheel.getValue();
        if (resultListener != null) {
            resultListener.onOptionsSelect(selectOption, 0, 0, layoutView);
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
}
