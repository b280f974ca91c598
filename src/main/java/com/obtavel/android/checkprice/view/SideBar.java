/*
 * Vertical index bar that draws a list of letters evenly spaced over a usable height and
 * highlights the selected letter on a filled circle. onSizeChanged computes usableHeight and
 * viewWidth, which onDraw and onTouchEvent both use. Touches map their Y position to a letter
 * index, redraw when the index changes and report to OnIndexChangeListener. topPadding and
 * bottomPadding are in dp and are converted to pixels wherever they are used.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.obtavel.android.AppResources.StyleableAttrs;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {

    private List<String> letters = new ArrayList<>();
    private Paint textPaint;
    private Paint circlePaint;
    private float textSize;
    private int viewWidth;
    /**
     * dp values; onSizeChanged lowers them to 80 and 40 on smaller screens, and they keep those
     * values afterwards.
     */
    private int bottomPadding = 160;
    private int topPadding = 80;
    private int circleRadius = DensityUtils.dpToPx(7.0F);
    private int usableHeight;
    private int itemHeight;
    private int textColor;
    /**
     * -1 means no letter is highlighted.
     */
    private int selectedIndex = -1;
    private int highlightColor;
    private OnIndexChangeListener indexChangeListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads textColor and textSize, so it must run after readAttributes, as the three-argument
     * constructor does.
     */
    private void initPaints() {
        textPaint = new Paint();
        //防抖动
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // The circle color is overwritten for each letter in onDraw.
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by index from the styleable array; the text size falls back to 34 pixels
        // when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SideBar);
        textColor = array.getColor(0,Color.GRAY);
        highlightColor = array.getColor(1,Color.WHITE);
        textSize = array.getDimensionPixelSize(2,34);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters == null || letters.size() <= 0) {
            return;
        }
        //对于每个字符项来说都给予同等的高度空间
        itemHeight = usableHeight / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            String word = letters.get(i);
            float wordWidth = textPaint.measureText(word);
            //字符应该居中实现
            float x = viewWidth / 2 - wordWidth / 2;
            float y = viewWidth / 2;
            // The selected letter draws in highlightColor over a circle in textColor; every other
            // circle is drawn fully transparent.
            if (selectedIndex == i) {
                textPaint.setColor(highlightColor);
                circlePaint.setColor(textColor);
            } else {
                textPaint.setColor(textColor);
                //0表示全部为透明色
                circlePaint.setColor(0);
            }
            // The circle center sits half a radius above the letter's baseline.
            canvas.drawCircle(y, (i + 1) * itemHeight + DensityUtils.dpToPx(topPadding) - circleRadius / 2, circleRadius, circlePaint);
            canvas.drawText(word, x, DensityUtils.dpToPx(topPadding) + (i + 1) * itemHeight, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        int[] screenSize = DisplayUtil.getScreenSize();
        // Checks the second value returned by DisplayUtil.getScreenSize against 1280 before the
        // padding is used below.
        if (screenSize[1] <= 1280) {
            topPadding = 40;
            bottomPadding = 80;
        }
        // Only the bottom padding is subtracted here; onTouchEvent subtracts the top padding from
        // the touch Y itself.
        usableHeight = h - DensityUtils.dpToPx(bottomPadding);
        viewWidth = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (letters != null) {
                    //event.getY()已是相对本控件的坐标
                    int index = (int) (((event.getY() - DensityUtils.dpToPx(topPadding)) / usableHeight) * letters.size());
                    if (index >= 0 && index < letters.size()) {
                        // Both callbacks fire on every DOWN and MOVE event inside the range, even
                        // when the index has not changed; a redraw happens only on a change.
                        if (indexChangeListener != null) {
                            indexChangeListener.onLetterSelected(letters.get(index));
                            indexChangeListener.onLetterTouched(event.getY(), String.valueOf(letters.get(index)), index);
                        }
                        if (index != selectedIndex) {
                            selectedIndex = index;
                            invalidate();
                        }
                    }
                }
                break;
            // The highlighted index is kept on release. The method returns true for every event,
            // so this view consumes all touches it receives.
            case MotionEvent.ACTION_UP:
                invalidate();
                if (indexChangeListener != null) {
                    indexChangeListener.onTouchReleased();
                }
                break;
        }
        return true;
    }

    /**
     * No range check: an index outside the letters simply highlights nothing.
     */
    public void setIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    public void setIndexChangeListener(OnIndexChangeListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }

    /**
     * Stores the caller's list itself; a null list is allowed because onDraw and onTouchEvent
     * check for it.
     */
    public void setList(List<String> list) {
        this.letters = list;
        invalidate();
    }

    /**
     * Overloads View.setTag(Object): a call with a String-typed argument resolves here and stores
     * no tag. It highlights the first letter contained in title; for letters A, B, C and title
     * "Beijing" it picks index 1. A title with no match leaves the selection unchanged.
     */
    public void setTag(String title) {
        int index = -1;
        if (!TextUtils.isEmpty(title) && letters != null) {
            for (int i = 0; i < letters.size(); i++) {
                if (title.contains(letters.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            selectedIndex = index;
            invalidate();
        }
    }

    public interface OnIndexChangeListener {
        void onLetterSelected(String letter);
        void onLetterTouched(float offset, String letter, int position);
        void onTouchReleased();
    }

}
