/*
 * A RelativeLayout whose four constructors only pass their arguments to the matching
 * RelativeLayout constructors, so it lays out children exactly as RelativeLayout does; the
 * four-argument form needs API 21, as its annotation marks.
 */
package com.obtavel.android.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FloatHeaderView extends RelativeLayout {

    public FloatHeaderView(Context context) {
        super(context);
    }

    public FloatHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
