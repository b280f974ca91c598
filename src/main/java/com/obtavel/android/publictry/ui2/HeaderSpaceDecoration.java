/*
 * Sets item offsets for a RecyclerView. Items of view type 10002 get 10dp negative offsets on
 * left, right and top. Every other item gets a 10dp top gap and no side gap.
 */
package com.obtavel.android.publictry.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class HeaderSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once when the class loads, using the application instance for the dp conversion.
     */
    private static int spacing = Utils.dp2px(MAppliction.getInstance(), 10.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent == null)
            return;
        try {
            // 头部条目抵消间距
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null)
                return;
            int itemType = adapter.getItemViewType(position);
            if (itemType == 10002) {
                outRect.left = -spacing;
                outRect.right = -spacing;
                outRect.top = -spacing;
                outRect.bottom = 0;
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = spacing;
                outRect.bottom = 0;
            }
        } catch (Exception e) {
        }
    }

}
