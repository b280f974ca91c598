/*
 * Gives every RecyclerView item a 10 dp gap on its right; the base call first zeroes all four
 * offsets.
 */
package com.obtavel.android.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once when the class loads and shared by all instances.
     */
    private static int offset = Utils.dp2px(MAppliction.getInstance(), 10f);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        try {
            outRect.right = offset;
        } catch (Exception e) {

        }
    }
}
