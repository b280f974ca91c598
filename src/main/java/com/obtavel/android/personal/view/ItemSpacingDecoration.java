/*
 * Gives RecyclerView items of view type 10000 negative left and right offsets of one 15dp spacing,
 * so they stretch past the list's side padding. Every other item gets zero offsets on all four
 * sides.
 */
package com.obtavel.android.personal.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once, when the class is first loaded, from the application instance. It is then
     * shared by every decoration object.
     */
    private static int spacing = Utils.dp2px(MAppliction.getInstance(), 15.0F);


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent != null) {
            try {
                // For a view that is being removed, this can be NO_POSITION (-1). An exception
                // from the adapter lookup is swallowed below, leaving outRect as super set it.
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    int itemViewType = adapter.getItemViewType(position);
                    // 该类型的条目向两侧扩展，抵消外层间距
                    if (itemViewType == 10000) {
                        // Negative offsets widen the item into the parent's padding by one spacing
                        // on each side, and top and bottom stay at 0.
                        outRect.left = -spacing;
                        outRect.right = -spacing;
                        outRect.top = 0;
                        outRect.bottom = 0;
                    } else {
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = 0;
                        outRect.bottom = 0;
                    }
                }
            } catch (Exception e) {

            }
        }

    }
}
