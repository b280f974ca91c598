/*
 * Custom view that splits its height into 27 equal rows, one per LETTERS entry. It draws each
 * label centred in its row and maps a touch's y to a row. selectedIndex links the two:
 * dispatchTouchEvent sets it and calls invalidate, and onDraw paints that row in the highlight
 * color. Lifting or cancelling the touch resets it to -1, so no row stays highlighted.
 */
package com.obtavel.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtavel.android.util.DensityUtils;

/**
 * The letter index bar of the city list: "定位" then A to Z, top to bottom. A touch or a move
 * reports the letter under the finger to the listener.
 */
public class CityFastCharacterView extends View {
    private static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener listener;
    private int selectedIndex = -1;
    private final Paint paint = new Paint();

    public CityFastCharacterView(Context context) {
        super(context);
    }

    public CityFastCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Finds the row under the finger. With height 540, rows are 20 px tall, and y = 50 gives
        // 50 / 540 × 27 = 2.5, truncated to 2, which is "B". Truncation goes toward zero, so a
        // point slightly above the top still maps to 0. Points further out give an index outside
        // 0..26, which the check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
        } else if (index != selectedIndex && index >= 0 && index < LETTERS.length) {
            selectedIndex = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Returning true keeps the whole gesture, including the moves and the final up, coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.dpToPx(12));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? 0xff3f85ff : 0xff777777);
            float x = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of row i, so row 0's label ends on the line at one
            // row height.
            canvas.drawText(LETTERS[i], x, rowHeight * (i + 1), paint);
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
