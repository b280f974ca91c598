/*
 * Item decoration that makes items of one view type spread wider than their slot, by giving them
 * negative left and right offsets with zero top and bottom offsets.
 */
package com.obtavel.android.video.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes the rect, so any other view type, or any failed lookup below, keeps
        // zero offsets.
        super.getItemOffsets(rect, view, parent, state);
        if (parent != null) {
            // Any exception from the position or view type lookup is swallowed, leaving the zero
            // offsets from the super call.
            try {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter mAdapter = parent.getAdapter();
                if (mAdapter != null) {
                    int itemViewType = mAdapter.getItemViewType(position);
                    switch (itemViewType) {
                        // items of view type 10002 get negative horizontal offsets
                        case 10002:
                            // A negative inset on both sides stretches the item past the parent's
                            // padding by the dp2px value of 7 dp on each edge.
                            rect.left = Utils.dp2px(MAppliction.getInstance(), -7.0F);
                            rect.right = Utils.dp2px(MAppliction.getInstance(), -7.0F);
                            rect.top = Utils.dp2px(MAppliction.getInstance(), 0.0F);
                            rect.bottom = Utils.dp2px(MAppliction.getInstance(), 0.0F);
                            break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
