package com.obtavel.android.renew.news.ui.v750.view.fragments.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

/**
 * Two-column grid: 5 dp on each side of an item and 10 dp above it, so columns stand 10 dp apart. The list header (view type 10002) gets no space.
 */
public class ExtendedItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEADER_TYPE = 10002;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        if (adapter == null || position == RecyclerView.NO_POSITION || adapter.getItemViewType(position) == HEADER_TYPE) {
            return;
        }
        int half = Utils.dp2px(MAppliction.getInstance(), 5.0F);
        outRect.left = half;
        outRect.right = half;
        outRect.top = half * 2;
    }
}
