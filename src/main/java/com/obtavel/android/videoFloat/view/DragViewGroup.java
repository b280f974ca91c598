/*
 * A RelativeLayout with no behaviour of its own; each constructor only forwards to the matching
 * superclass one. FloatViewGroup finds a direct child of this type after inflation and treats it
 * as the one view it lets be dragged.
 */
package com.obtavel.android.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * ClassName DragViewGroup
 * Description  页面中随手势发生位移的内容区域
 */
public class DragViewGroup extends RelativeLayout {

    public DragViewGroup(Context context) {
        super(context);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
