/*
 * Adds no behaviour to AppCompatEditText. The three constructors pass their arguments straight
 * through, so it can be created in code or inflated from layout XML.
 */
package com.obtavel.android.bbs.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The title and content fields of the post editor.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
