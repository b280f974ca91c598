package com.obtavel.android.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a decimal number field to at most integerDigits digits before the point and decimalDigits
 * after it: what is typed beyond either limit is taken off again.
 */
public class DecimalInputWatcher implements TextWatcher {

    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputWatcher(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }
        String text = editable.toString();
        int point = text.indexOf('.');
        int integerLength = point >= 0 ? point : text.length();
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            editable.delete(point + 1 + decimalDigits, text.length());
        } else if (integerLength > integerDigits) {
            editable.delete(integerDigits, integerLength);
        }
    }
}
