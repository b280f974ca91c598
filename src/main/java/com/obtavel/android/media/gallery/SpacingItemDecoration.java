/*
 * Adds a fixed gap of 10 dp on the right of every item in a RecyclerView, including the last.
 */
package com.obtavel.android.media.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.util.DensityUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;
    public SpacingItemDecoration() {
        // Converted to pixels once here; later changes to the public field apply from the next
        // layout pass.
        spacing = DensityUtils.dpToPx(10F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes the rect, so only the right edge gets space.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = spacing;
    }
}
