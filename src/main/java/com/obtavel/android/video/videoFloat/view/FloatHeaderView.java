/*
 * RelativeLayout subclass with no added behaviour. Its four constructors only forward to the
 * matching parent constructor.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class FloatHeaderView extends RelativeLayout {

    public FloatHeaderView(Context context) {
        super(context);
    }

    public FloatHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This form needs API 21 because the parent constructor it calls was added then.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatHeaderView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
