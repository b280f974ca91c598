/*
 * RelativeLayout subclass that adds no behaviour of its own, since each constructor passes
 * straight to the parent. FloatViewGroup searches for a direct child of this type and registers
 * its children as drag targets.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

/**
 * function:可被拖拽的 ViewGroup
 */
public class DragViewGroup extends RelativeLayout{

    public DragViewGroup(Context context) {
        super(context);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This constructor forwards to the four-argument RelativeLayout constructor, which only exists
     * from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DragViewGroup(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
