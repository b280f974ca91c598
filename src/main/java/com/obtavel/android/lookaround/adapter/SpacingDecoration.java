/*
 * Adds 6dp on all four sides of every item, so neighbouring items sit 12dp apart and the outer
 * items sit 6dp from the list's edges.
 */
package com.obtavel.android.lookaround.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.util.DensityUtils;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted to pixels once, when the class loads.
     */
    private static int spacing = DensityUtils.dpToPx(6.0F);  //四周间隔

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.right = spacing;
        outRect.left = spacing;
    }

}
