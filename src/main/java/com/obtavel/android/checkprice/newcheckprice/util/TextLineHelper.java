package com.obtavel.android.checkprice.newcheckprice.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Line counts of a text view's text laid out at a given width, before the view itself is laid out.
 */
public class TextLineHelper {

    /** Lines that the view's text takes at {@code width} pixels with the view's paint; 0 for no text. */
    public static int measureLines(TextView textView, int width) {
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text) || width <= 0) {
            return 0;
        }
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), false);
        return layout.getLineCount();
    }
}
