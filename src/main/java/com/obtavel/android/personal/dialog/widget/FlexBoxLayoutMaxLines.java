/*
 * Extends FlexboxLayout so that the line limit is stored here and applied by cutting the computed
 * list of flex lines. The base class is always told there is no limit.
 */
package com.obtavel.android.personal.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

// FlexboxLayout that trims its flex lines to maxLines itself
public class FlexBoxLayoutMaxLines extends FlexboxLayout {

    /**
     * A value of zero or below, including the default -1, means no limit.
     */
    private int maxLines = -1;

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        final List<FlexLine> flexLines = super.getFlexLinesInternal();
        final int size = flexLines.size();
        if (maxLines > 0 && size > maxLines) {
            flexLines.subList(maxLines, size).clear();
        }
        return flexLines;
    }

    public FlexBoxLayoutMaxLines(Context context) {
        this(context, null);
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Copies whatever limit the base constructor holds into maxLines.
        this.setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);   // the base layout must not trim; trimming happens in getFlexLinesInternal()
    }

    @Override
    @Deprecated
    public int getMaxLine() {
        return -1;   //make caller not to trim;
    }

    @Override
    public void setMaxLine(int maxLine) {
        // Only stores the value; it neither calls the base setter nor requests a new layout.
        this.maxLines = maxLine;
    }

    public int getMaxLines() {
        return maxLines;
    }
}
