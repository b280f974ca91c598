/*
 * Adds a fixed right-hand gap after every item of a RecyclerView, the last one included; the gap
 * is 10 dp, converted to pixels once when the decoration is built.
 */
package com.obtavel.android.checkprice.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.util.DensityUtils;

/**
 * 在右边设置 10dp 的空间
 */

public class RightSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing= DensityUtils.dpToPx(10.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right=spacing;
    }
}
