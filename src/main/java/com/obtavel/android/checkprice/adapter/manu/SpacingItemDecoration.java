/*
 * Adds fixed spacing around every RecyclerView item, 6dp above and below and 4dp left and right,
 * with sizes converted once at class load.
 */
package com.obtavel.android.checkprice.adapter.manu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static int horizontalSpacing = Utils.dp2px(MAppliction.getInstance(), 4.0F);
    private static int verticalSpacing = Utils.dp2px(MAppliction.getInstance(), 6.0F);


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent == null)
            return;
        try {
            // Each neighbouring item adds its own offset, so the visible gap between two items is
            // 12dp vertically and 8dp horizontally.
            outRect.top = outRect.bottom = verticalSpacing;
            outRect.left = outRect.right = horizontalSpacing;
        } catch (Exception e) {
        }
    }
}
