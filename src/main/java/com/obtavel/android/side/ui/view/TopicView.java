/*
 * TextView whose measured width comes from the painted bounds of plain String text plus padding,
 * with 5% added. The height measured by super is kept.
 */
package com.obtavel.android.side.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按文字实际宽度测量的TextView
 */
public class TopicView extends AppCompatTextView {

    public TopicView(Context context) {
        super(context);
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        // Spanned or other non-String text keeps the width from super.onMeasure.
        if (!TextUtils.isEmpty(text) && text instanceof String) {
            Rect bounds = new Rect();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(getTextSize());
            paint.getTextBounds((String) text, 0, text.length(), bounds);
            // Example: bounds left 2 and right 198 with padding 10 and 10 give (200 + 20) × 1.05 =
            // 231 pixels.
            setMeasuredDimension((int) ((Math.abs(bounds.left + bounds.right) + getPaddingLeft() + getPaddingRight()) * 1.05f), getMeasuredHeight());
        }
    }
}
