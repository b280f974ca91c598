/*
 * Turns paint-level fake bold on or off for a TextView, doing nothing when the view or its paint
 * is null; setBold is the shortcut for turning it on.
 */
package com.obtavel.android.util;

import android.text.TextPaint;
import android.widget.TextView;

public class TextBoldUtil {

    public static void setBold(TextView textView) {
        setFakeBold(textView, true);
    }

    public static void setFakeBold(TextView textView, boolean on) {
        if (textView != null) {
            TextPaint textPaint = textView.getPaint();
            if (textPaint != null) {
                textPaint.setFakeBoldText(on);
            }
        }
    }

}
