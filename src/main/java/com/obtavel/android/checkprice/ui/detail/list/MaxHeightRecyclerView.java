/*
 * A RecyclerView whose height can be capped by a layout attribute. The constructors that receive
 * attributes read the cap once, and each measure pass then replaces the parent's height constraint
 * with an at-most constraint of that size.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.AppResources;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Height cap in pixels. It stays 0, meaning no cap, when the view is built from code alone or
     * when the attribute is absent.
     */
    private int mMaxHeight;

    private void initialize(Context context, AttributeSet attributeSet) {
        // 获取样式属性
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppResources.Styleable.MaxHeightRecyclerView);
        // 读取自定义属性
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight );
        // 回收资源
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec){
        int measureMode= MeasureSpec.AT_MOST;
        // Example: with a cap of 500 the list may measure up to 500 px whatever the parent offers;
        // with 0 the parent's spec passes through unchanged.
        int measureHeight= mMaxHeight >0? MeasureSpec.makeMeasureSpec(mMaxHeight, measureMode):heightSpec;
        super.onMeasure(widthSpec,measureHeight);
    }
}
