/*
 * A RelativeLayout that inflates its content into itself. The XML constructors use the default
 * list header layout, while the (Context, int) constructor inflates a layout resource chosen by
 * the caller. Both inflate methods are public, and each call adds another copy of the layout as
 * children.
 */
package com.obtavel.android.ui.recyleview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obtavel.android.R;

public class CommonHeader extends RelativeLayout {

    int viewType;

    public CommonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        inflate(context, R.layout.layout_recyclerview_header, this);
    }

    public CommonHeader(Context context, int layout) {
        super(context);
        inflateLayout(context, layout);
    }

    public void inflateLayout(Context context, int layout) {
        inflate(context, layout, this);
    }


}
