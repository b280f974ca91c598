/*
 * Draws a vertical strip of letters and turns finger position into a letter selection.
 * dispatchTouchEvent maps the touch y to a letter index, calls onLetterChanged when the index
 * changes on a press or move, and on lift clears the selection and calls onTouchReleased. onDraw
 * splits the height evenly among the letters and bolds the selected one. The list comes from
 * setList, and both paths share the selection through selectedIndex.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtavel.android.AppResources;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductFastCharacterView extends View {
    private OnTouchingLetterChangedListener touchListener;//监听器
    private List<String> letters = new ArrayList<>();
    /**
     * -1 means no letter is selected; it is reset to this on every lift.
     */
    private int selectedIndex = -1;// 选中项的索引
    Paint paint = new Paint();// 画笔

    /**
     * Read from the XML attribute at position 0; stays true unless that attribute is present and
     * false.
     */
    private boolean enabled = true;

    public ProductFastCharacterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ProductFastCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The one-argument constructor skips this, leaving enabled at true.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, AppResources.StyleableAttrs.ProductFastCharacterView);
        int index = 0;

        if (array.hasValue(index)) {
            enabled = array.getBoolean(index, true);
        }
        array.recycle();
    }

    public ProductFastCharacterView(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Handles every event here without calling super, so this view's onTouchEvent and any
        // OnTouchListener are never reached, and returning true consumes every event.
        final int action = ev.getAction();// getAction()返回event的状态码
        final float y = ev.getY();// 记录下触点的Y坐标
        // The previous selection lets repeated events on the same letter skip the callback.
        final int oldChoose = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;// 监听器
        // The letter index comes from the touch height. With height 520px, 26 letters and y=260,
        // it is 260/520*26 = 13.
        final int c = (int) (y / getHeight() * letters.size());// 随机触点在此View上y坐标所占百分比，乘以字母数组长度就是现在选择的字母

        switch (action) {
            case MotionEvent.ACTION_UP://放手,清除选中状态
                touching = false;
                // Clearing to -1 makes the next press report its letter even when it lands on the
                // last selected one.
                selectedIndex = -1;
                postInvalidate();
                if (touchListener != null) {
                    touchListener.onTouchReleased();
                }
                break;
            case MotionEvent.ACTION_DOWN://按下
                touching = true;
                // 出去重复值,当触点落在各区域内的时候再传入数据
                if (oldChoose != c && listener != null) {
                    // A press at y equal to the full height gives an index of letters.size(),
                    // which this bound drops.
                    if (c < letters.size()) {
                        listener.onLetterChanged(letters.get(c));
                        selectedIndex = c;
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://移动,传入当前代表的字母
                // 出去重复值
                if (oldChoose != c && listener != null) {
                    // Dragging past either end gives an out-of-range index, which is ignored so
                    // the last valid letter stays selected; a small overshoot above still
                    // truncates to 0.
                    if (c >= 0 && c < letters.size()) {
                        listener.onLetterChanged(letters.get(c));
                        selectedIndex = c;
                        postInvalidate();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Set true on press and false on lift.
     */
    boolean touching = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int singleHeight;

        //单个字母的高度
        if (this.letters != null && this.letters.size() > 0) {
            // Each letter gets an equal band after 1dp is reserved. With 520px left for 26 letters
            // that is 20px, and integer division drops any remainder.
            singleHeight = (height - DensityUtils.dpToPx(1)) / letters.size();
        } else {
            singleHeight = DensityUtils.dpToPx(12);
        }
        for (int i = 0; i < letters.size(); i++) {
            paint.setAntiAlias(true);//抗锯齿
            paint.setTextSize(DensityUtils.dpToPx(12));//字体大小
            paint.setColor(getResources().getColor(R.color.color_333333));//字体颜色
            if (i == selectedIndex) {
                paint.setFakeBoldText(true);//加粗字体
            }
            //位置坐标信息及绘制字符
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // The baseline of letter i sits at the bottom of its band plus 3px; with 20px bands,
            // letter 2 is drawn at y 63.
            float yPos = singleHeight * i + singleHeight + 3;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // Resetting after each letter clears the bold flag so only the selected letter is
            // bold; this is why size and color are set again at the top of the loop.
            paint.reset();//重置画笔
        }
    }

    /**
     * 暴露个接口，设置字母列表   --------------1
     *
     * @param list
     */
    public void setList(List<String> list) {
        // Keeps the caller's list reference without copying or redrawing. A change to the list
        // shows at the next draw and changes the touch mapping at once.
        this.letters = list;
    }

    /**
     * 向外公开的方法  --------------2
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // 创建了一个回调接口-------------3
    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);

        void onTouchReleased();
    }

}
