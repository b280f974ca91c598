/*
 * Gives items of view type 10002 a negative offset of 7dp on the left and right, so they reach 7dp
 * further out on both sides, while other types keep zero offsets.
 */
package com.obtavel.android.lookaround.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class SideSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Negative on purpose, and computed once per class load from the app's display density.
     */
    private static int horizontalSpacing = Utils.dp2px(MAppliction.getInstance(), -7f);  //横向间隔

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        try {

            if (parent != null) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    int itemViewType = adapter.getItemViewType(position);
                    // Any other view type keeps the zero offsets set by super.
                    if (itemViewType == 10002) {
                        outRect.left = horizontalSpacing;
                        outRect.right = horizontalSpacing;
                    }
                }
            }


        } catch (Exception e) {

        }


    }


}
