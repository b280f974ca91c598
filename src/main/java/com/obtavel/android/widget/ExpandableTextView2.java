package com.obtavel.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its text folded to a few lines and, when tapped, unfolds it up to a larger
 * number of lines (with a height animation if asked); a second tap folds it again. Text that fits
 * in the folded lines does not react to taps.
 */
public class ExpandableTextView2 extends AppCompatTextView implements View.OnClickListener {
    private int foldedLines = Integer.MAX_VALUE;
    private int openMaxLine = Integer.MAX_VALUE;
    private boolean hasAnimation;
    private int textWidth;
    private boolean expanded;
    private boolean expandable;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getMaxLines() > 0) {
            foldedLines = getMaxLines();
        }
        setOnClickListener(this);
    }

    /** The width the text is laid out in, to know how many lines it takes. */
    public void initWidth(int width) {
        textWidth = width;
    }

    /** Lines shown folded. */
    @Override
    public void setMaxLines(int maxLines) {
        if (!expanded) {
            foldedLines = maxLines;
        }
        super.setMaxLines(maxLines);
    }

    /** Lines shown unfolded. */
    public void setOpenMaxLine(int lines) {
        openMaxLine = lines;
    }

    public void setHasAnimation(boolean animate) {
        hasAnimation = animate;
    }

    /** Shows text folded; it unfolds on a tap only when it takes more than the folded lines. */
    public void setOriginalText(CharSequence text) {
        expanded = false;
        setText(text);
        super.setMaxLines(foldedLines);
        int width = textWidth - getPaddingLeft() - getPaddingRight();
        if (text == null || width <= 0) {
            expandable = false;
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
        expandable = layout.getLineCount() > foldedLines;
    }

    @Override
    public void onClick(View view) {
        if (!expandable) {
            return;
        }
        expanded = !expanded;
        int lines = expanded ? openMaxLine : foldedLines;
        if (!hasAnimation || getLayout() == null) {
            super.setMaxLines(lines);
            return;
        }
        int from = getHeight();
        super.setMaxLines(lines);
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int to = getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        });
        animator.setDuration(200).start();
    }
}
