/*
 * A RelativeLayout that measures exactly as its parent class does, then writes an error-level log
 * entry with the incoming height measure spec's mode and size and the resulting measured height.
 */
package com.obtavel.android.share.business.view;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class WrapRelativeLayout extends RelativeLayout{
    public WrapRelativeLayout(Context context) {
        super(context);
    }

    public WrapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public WrapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is logged after super.onMeasure, so getMeasuredHeight reflects the current pass; an
        // entry appears on every measure pass.
        Log.e("===111","widthMode:"+MeasureSpec.getMode(heightMeasureSpec)+", widthH:"+MeasureSpec.getSize(heightMeasureSpec)+", measureH:"+getMeasuredHeight());
    }
}
