/*
 * Draws a step indicator on its own canvas. onMeasure sizes the view to one icon, a gap and one
 * line of text. onDraw splits the width into equal cells, joins neighbouring icons with a line and
 * centres each label under its icon. The setters change the steps, the reached position, the
 * icons, the colours and the text size, and each setter except setComplectingPosition returns this
 * for chaining.
 */
package com.obtavel.android.personal.wallet.withdrawcash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of steps: one icon a step, evenly spaced on a line, with its label below. The line and the
 * labels up to the completing position take the completed colours, the rest the uncompleted ones.
 */
public class StepViewLayout extends View {

    /**
     * Never null: setSteps turns null into an empty array, and onDraw draws nothing when there are
     * no steps.
     */
    private String[] steps = new String[0];
    private int completingPosition;
    /**
     * May be null or shorter than steps; a step without an icon is drawn without one.
     */
    private Drawable[] icons;
    private int completedLineColor = Color.BLUE;
    private int uncompletedLineColor = Color.LTGRAY;
    private int completedTextColor = Color.BLACK;
    private int uncompletedTextColor = Color.GRAY;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initialisers run after View's constructor, so getResources is ready for dp here.
     */
    private final int iconSize = dp(16);
    private final int gap = dp(8);

    public StepViewLayout(Context context) {
        super(context);
        init();
    }

    public StepViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(12);
    }

    private int dp(float value) {
        // The result is truncated to whole pixels: 2 dp at density 1.75 is 3.5, kept as 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The step reached: it and the steps before it count as completed. */
    public void setComplectingPosition(int position) {
        this.completingPosition = position;
        // Only the colours depend on the position, so a redraw is enough and no new layout is
        // needed.
        invalidate();
    }

    public StepViewLayout setSteps(String[] steps, int completingPosition) {
        this.steps = steps == null ? new String[0] : steps;
        this.completingPosition = completingPosition;
        requestLayout();
        invalidate();
        return this;
    }

    /** The label size, in sp. */
    public StepViewLayout setTextSize(int sp) {
        // The measured height depends on the text's ascent and descent, so a new layout is
        // requested.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        return this;
    }

    public StepViewLayout setCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public StepViewLayout setUncompletedLineColor(int color) {
        uncompletedLineColor = color;
        invalidate();
        return this;
    }

    public StepViewLayout setCompletedTextColor(int color) {
        completedTextColor = color;
        invalidate();
        return this;
    }

    public StepViewLayout setUncompletedTextColor(int color) {
        uncompletedTextColor = color;
        invalidate();
        return this;
    }

    /** One icon a step, in step order. */
    public StepViewLayout setStepIcons(Drawable[] icons) {
        this.icons = icons;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered width whatever the mode. The height is padding, icon, gap and one text
        // line, then fitted to the spec by resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + iconSize + gap + (int) (textPaint.descent() - textPaint.ascent()) + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.length;
        if (count == 0) {
            return;
        }
        // With 300 px of content and three steps, each cell is 100 px and the centres fall at 50,
        // 150 and 250.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float lineY = getPaddingTop() + iconSize / 2f;
        // ascent is negative, so subtracting it puts the top of the text just below the gap.
        float textY = getPaddingTop() + iconSize + gap - textPaint.ascent();
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + cell * (i + 0.5f);
            if (i < count - 1) {
                // The segment after step i is completed while i < completingPosition. With
                // position 1, the first segment is completed and the second is not.
                linePaint.setColor(i < completingPosition ? completedLineColor : uncompletedLineColor);
                // The line runs from this icon's right edge to the next icon's left edge. With 100
                // px cells and a 32 px icon, the first segment runs from 66 to 134.
                canvas.drawLine(centerX + iconSize / 2f, lineY, centerX + cell - iconSize / 2f, lineY, linePaint);
            }
            Drawable icon = icons != null && i < icons.length ? icons[i] : null;
            if (icon != null) {
                int left = (int) (centerX - iconSize / 2f);
                icon.setBounds(left, getPaddingTop(), left + iconSize, getPaddingTop() + iconSize);
                icon.draw(canvas);
            }
            // Labels use <=, so the reached step's own label is completed: with position 1, labels
            // 0 and 1 take the completed colour.
            textPaint.setColor(i <= completingPosition ? completedTextColor : uncompletedTextColor);
            canvas.drawText(steps[i] == null ? "" : steps[i], centerX, textY, textPaint);
        }
    }
}
