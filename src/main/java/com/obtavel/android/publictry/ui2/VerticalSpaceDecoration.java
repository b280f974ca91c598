/*
 * Gives every item the same offsets: bottomSpacing defaults to 6dp and topSpacing to 0. Both are
 * public fields a caller can change before layout.
 */
package com.obtavel.android.publictry.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing = Utils.dp2px(MAppliction.getInstance(), 6.0F);
    public int topSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;
    }
}
