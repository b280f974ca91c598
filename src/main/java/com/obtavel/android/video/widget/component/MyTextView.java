/*
 * Text view that stores fold, hide and forbid-fold flags and fold styling values, while drawing
 * its text as a plain TextView. Only folded and hidden are exposed through getters and setters.
 * Its one behavior change is in touch handling: on a move it asks its parent not to intercept, so
 * a scrolling parent does not take the gesture.
 */
package com.obtavel.android.video.widget.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    private boolean hidden = false;
    private boolean forbidFold = false;
    public boolean folded = false;
    private boolean needsRelayout = false;
    private static String ellipsis = "...";
    private static String unfoldText = "  展开";
    private static String foldText = "  收起";
    private int foldLines = 2;
    private int foldColor = Color.parseColor("#FFF4F6FA");
    private float lineSpacingMultiplier = 1;
    private float lineSpacingExtra = 0;
    private String text;
    private boolean updatingText = false;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isFolded() {
        return folded;
    }

    public boolean isHidden() {
        return hidden;
    }


    public void setFold(boolean fold) {
        this.folded = fold;
    }


    /**
     * The argument is stored as hidden as given.
     */
    public void setHide(boolean show) {
        this.hidden = show;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each move event repeats the request; all other events go straight to TextView.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

}
