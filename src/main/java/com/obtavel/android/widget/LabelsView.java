/*
 * Turns a list of strings into TextView children and places them left to right, starting a new
 * line when the next label would pass the width. onMeasure and onLayout apply the same wrapping
 * rule, so the measured height matches where the labels are put. Selection is held only as each
 * child's selected flag, and a position is the child's index. setSelects and the tap handler both
 * change these flags.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A row of text labels that wraps onto further lines. Labels can be tapped; with SINGLE the tapped
 * label becomes the one selected label, with MULTI a tap toggles it, with NONE taps select
 * nothing. The listener hears every tap.
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {
        NONE,
        SINGLE,
        MULTI
    }

    public interface LabelClickListener {
        void onLabelClick(View label, String labelText, int position);
    }

    private final int horizontalGap;
    private final int verticalGap;
    private final int paddingH;
    private final int paddingV;
    /**
     * SINGLE is the mode until setSelectType is called.
     */
    private SelectType selectType = SelectType.SINGLE;
    private LabelClickListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gaps and the label padding are fixed in dp and turned into pixels once, here.
        horizontalGap = dp(8);
        verticalGap = dp(8);
        paddingH = dp(10);
        paddingV = dp(4);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows one label per text, in order, none selected. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            // Each label's click lambda keeps the index it had when created; setLabels rebuilds
            // all children, so those indexes stay equal to child indexes.
            final int position = i;
            final String text = labels.get(i);
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A label is a plain TextView with 12 sp text; selection only flips its selected flag.
            label.setPadding(paddingH, paddingV, paddingH, paddingV);
            label.setOnClickListener(v -> onLabelTapped(v, text, position));
            addView(label);
        }
    }

    private void onLabelTapped(View label, String text, int position) {
        // The selection is changed before the listener is called, so the listener sees the new
        // state.
        if (selectType == SelectType.SINGLE) {
            setSelects(position);
        } else if (selectType == SelectType.MULTI) {
            label.setSelected(!label.isSelected());
        }
        if (listener != null) {
            listener.onLabelClick(label, text, position);
        }
    }

    public void setOnLabelClickListener(LabelClickListener listener) {
        this.listener = listener;
    }

    /** NONE also clears any selection. */
    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        if (selectType == SelectType.NONE) {
            // Calling it with no positions only clears every flag.
            setSelects();
        }
    }

    /** Selects the labels at the positions and no others; with SINGLE only the first counts. */
    public void setSelects(int... positions) {
        // Every flag is cleared first, so the positions given replace the old selection instead of
        // adding to it.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        if (selectType == SelectType.NONE) {
            return;
        }
        // Out-of-range positions are skipped. With SINGLE, setSelects(5, 1, 2) on 3 labels selects
        // only label 1, the first valid one.
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                getChildAt(position).setSelected(true);
                if (selectType == SelectType.SINGLE) {
                    return;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps, and all labels are measured on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A line breaks only when it already holds a label, so a label wider than maxWidth
            // still gets a line of its own. Example: with maxWidth 300, gap 8 and widths 100, 120
            // and 90, the line reaches 228 and then 326 > 300, so the 90 px label starts line two.
            if (lineWidth > 0 && bounded && lineWidth + horizontalGap + w > maxWidth) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight + verticalGap;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalGap : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        widest = Math.max(widest, lineWidth);
        height += lineHeight;
        // resolveSize clamps the content size to the parent's spec, so an EXACTLY or AT_MOST
        // height can cut off lower lines.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x already includes the gap after the previous label, so x + w > maxRight is the same
        // test as onMeasure's when the laid-out width matches the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalGap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalGap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
