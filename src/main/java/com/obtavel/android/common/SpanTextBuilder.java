package com.obtavel.android.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A SpannableStringBuilder that appends a piece of text together with the spans that style it.
 */
public class SpanTextBuilder extends SpannableStringBuilder {

    public SpanTextBuilder append(CharSequence text, Object span) {
        return appendStyled(text, span);
    }

    public SpanTextBuilder appendSpan(CharSequence text, Object span) {
        return appendStyled(text, span);
    }

    /** Appends text with each span over exactly that text; null text appends nothing. */
    public SpanTextBuilder appendStyled(CharSequence text, Object... spans) {
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
