/*
 * Sets per-item spacing for a RecyclerView from the adapter's view type at each child's position.
 * Header rows get negative left, right and top insets with a small bottom gap. Every other row
 * gets the same small inset on all four sides. All sizes are dp converted to pixels through the
 * application instance.
 */
package com.obtavel.android.checkprice.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class BoardSpacingDecoration extends RecyclerView.ItemDecoration {
    private static int edgeOffset = Utils.dp2px(MAppliction.getInstance(), -11);
    private static int gapOffset = Utils.dp2px(MAppliction.getInstance(), 4);
    private static int headerOffset = Utils.dp2px(MAppliction.getInstance(), -11);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        try {
            if (parent != null) {
                // For a view being removed this can be NO_POSITION (-1). If the adapter throws on
                // that index, the catch below leaves the offsets as super set them, which is zero.
                int index = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    // 10002: header item type
                    if (adapter.getItemViewType(index) == 10002) {
                        outRect.left = Utils.dp2px(MAppliction.getInstance(), -9);
                        outRect.right = Utils.dp2px(MAppliction.getInstance(), -9);

                        outRect.top = headerOffset;
                        outRect.bottom = gapOffset;
                    } else {
                        outRect.left = Utils.dp2px(MAppliction.getInstance(), 4);
                        outRect.right = Utils.dp2px(MAppliction.getInstance(), 4);

                        // Top and bottom both get the 4 dp gap, so two neighbouring rows end up 8
                        // dp apart.
                        outRect.bottom = outRect.top = gapOffset;
                    }
                }
            }
        } catch (Exception e) {
        }

    }

}
