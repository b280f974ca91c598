/*
 * Truncates a string so that it, followed by "..." and a clickable label, fits within a set number
 * of lines of a TextView, and returns the result as a SpannableString. Each setText variant stores
 * the view, text, line limit and color in fields. buildDisplayText then hands the text to
 * buildEllipsizedText, which measures candidates through ellipsizeToFit and attaches spans to the
 * label. The one MoreClickSpan colors the label and forwards clicks to the callback set through
 * setOnMoreClickListener. Fields persist between calls, so a label set by setTextWithMoreLabel
 * also applies to later setText calls.
 */
package com.obtavel.android.util;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 构造末尾有"...查看详请”字样的SpannableString
 */
public class EllipsizeTextHelper {
    private static final String ELLIPSIS = "...";

    private static final int DEFAULT_COLOR = Color.parseColor("#FF0000");
    private static final String DEFAULT_MORE_LABEL = "查看详情";

    private TextView textView;
    private String text;
    private int maxLines;
    /**
     * Fixed spacing passed to StaticLayout, so measurement always uses 1x line height with no
     * extra, whatever the TextView's own spacing is.
     */
    private final float lineSpacingMultiplier = 1f;
    private final float lineSpacingExtra = 0f;
    private int textColor = DEFAULT_COLOR;

    private String moreLabel = DEFAULT_MORE_LABEL;

    /**
     * A single span is shared by every SpannableString this helper returns, so a later color or
     * listener change also applies to earlier results when they are next drawn.
     */
    private MoreClickSpan moreClickSpan = new MoreClickSpan();

    public static EllipsizeTextHelper create() {
        return new EllipsizeTextHelper();
    }

    private SpannableString buildEllipsizedText(String oldText) {
        String newText = ellipsizeToFit(oldText);

        SpannableString ss = new SpannableString(newText);
        // Checks for the suffix that ellipsizeToFit appends when it shortens the text. With the
        // default four-character label and a 20-character result, the spans cover offsets 16 to
        // 20.
        if (newText.endsWith(ELLIPSIS + moreLabel)) {
            int start = newText.length() - moreLabel.length();
            int end = newText.length();
            ss.setSpan(moreClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label "全文" keeps normal size; any other label is drawn at 0.82 of the text size.
            if (moreLabel.equals("全文")) {
                ss.setSpan(new RelativeSizeSpan(1f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(new RelativeSizeSpan(0.82f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ss;
    }

    private Layout buildStaticLayout(String text) {
        ViewGroup.LayoutParams p = textView.getLayoutParams();;
        // Width comes from LayoutParams, not the measured width, so MATCH_PARENT, WRAP_CONTENT or
        // zero give null and the text comes back unshortened. For example, width 300 with 10
        // padding on each side lays out at 280.
        if (p.width <= 0) return null;
        int width = p.width - textView.getPaddingLeft() - textView.getPaddingRight();

        return new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,lineSpacingMultiplier, lineSpacingExtra, false);
    }

    private SpannableString buildDisplayText() {
        if (TextUtils.isEmpty(text) || textView == null) return null;

        return buildEllipsizedText(text);
    }

    /**
     * Recursively trims oldText until oldText plus "..." and the label fits in maxLines. maxLines
     * must be at least 1, because maxLines - 1 is used as a line index.
     */
    private String ellipsizeToFit(String oldText) {
        String newText = oldText + ELLIPSIS + moreLabel;
        Layout layout = buildStaticLayout(newText);

        if (layout == null) return oldText;

        if (layout.getLineCount() > maxLines) {
            // Example: maxLines 2, the second line ends at offset 30 and oldText has 40
            // characters. endIndex becomes 30, then 29, and the next pass lays out the first 29
            // characters plus the suffix. Each pass is shorter by at least one character.
            int endIndex = layout.getLineEnd(maxLines - 1);
            if (oldText.length() < endIndex) endIndex = oldText.length();
            endIndex -= 1;
            return ellipsizeToFit(oldText.substring(0, endIndex));
        } else if (!text.equals(oldText)) {
            return newText;
        }
        return oldText;
    }

    /***组装最终的文本信息***/
    public SpannableString setText(TextView textView, String text, int maxLines, int color) {
        // Empty text or a null view returns null without changing the stored state.
        if(TextUtils.isEmpty(text) || textView == null) return null;
        this.textView = textView;
        this.text = text;
        this.maxLines = maxLines;
        textColor = color;
        moreClickSpan.setColor(color);

        return buildDisplayText();
    }

    public SpannableString setTextWithMoreLabel(TextView textView, String text, int maxLines, int color,String label) {
        if(TextUtils.isEmpty(text) || textView == null) return null;
        this.textView = textView;
        this.text = text;
        this.maxLines = maxLines;
        textColor = color;
        moreClickSpan.setColor(color);
        this.moreLabel=label;
        return buildDisplayText();
    }


    /**
     * Also rejects an empty label; here the label comes before the line count.
     */
    public SpannableString setTextWithMoreLabelAndLines(TextView textView, String text, String label,int line, int color) {
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(label) || textView == null) return null;
        this.textView = textView;
        this.text = text;
        this.maxLines =line;
        this.moreLabel=label;
        textColor = color;
        moreClickSpan.setColor(color);
        return buildDisplayText();
    }

    /**
     * 设置点击按钮的回调
     * @param listener
     */
    public void setOnMoreClickListener(WeakClickCallback<?> listener) {
        if (moreClickSpan != null) moreClickSpan.setListener(listener);
    }

    private static class MoreClickSpan extends ClickableSpan {

        private WeakClickCallback<?> listener;
        private int color = DEFAULT_COLOR;

        public MoreClickSpan() {
        }

        public MoreClickSpan(int color) {
            this.color = color;
        }

        public MoreClickSpan(int color, WeakClickCallback<?> listener) {
            this.color = color;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) listener.onMoreClick();
        }

        public void setListener(WeakClickCallback<?> listener) {
            this.listener = listener;
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setShader(null);
                ds.setColor(color);
            } catch (Exception e) {
                ds.setColor(DEFAULT_COLOR);
            }
        }
    }

    /**
     * Holds its target only through a WeakReference, so a span keeping this callback does not keep
     * the target strongly reachable; subclasses implement onMoreClick.
     */
    public static abstract class WeakClickCallback<T> {
        private WeakReference<T> targetRef;

        public WeakClickCallback(T targetRef) {
            this.targetRef = new WeakReference<>(targetRef);
        }

        abstract public void onMoreClick();
    }
}
