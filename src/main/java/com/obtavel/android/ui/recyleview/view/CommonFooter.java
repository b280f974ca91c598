/*
 * A RelativeLayout that inflates its content into itself. The XML constructors always use the
 * default list footer layout, while the (Context, int) constructor inflates whatever layout
 * resource the caller passes. There is no constructor that takes only a Context.
 */
package com.obtavel.android.ui.recyleview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obtavel.android.R;

public class CommonFooter extends RelativeLayout {

    public CommonFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        inflate(context, R.layout.layout_recyclerview_footer, this);
    }

    public CommonFooter(Context context, int layout) {
        super(context);
        inflateLayout(context, layout);
    }

    public void inflateLayout(Context context, int layout) {
        inflate(context, layout, this);
    }

}
