/*
 * Sets item offsets for a three-column grid so the gaps between columns are equal, and pushes
 * every row after the first down by 16dp.
 */
package com.obtavel.android.community.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.util.DensityUtil;

public class SubjectItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SubjectItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position modulo 3. With spacing 10 the left offsets
        // are 0, 3 and 6 and the right offsets are 6, 3 and 0.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.right = spacing * 2 / 3;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            // Each column gets 2s/3 of horizontal offset in total. Both inner gaps therefore equal
            // spacing: 2s/3 + s/3 between columns 0 and 1, and s/3 + 2s/3 between columns 1 and 2.
            outRect.left = spacing / 3;
            outRect.right = spacing / 3;
        } else {
            outRect.left = spacing * 2 / 3;
            outRect.right = 0;
        }

        // Positions 0 to 2 form the first row and get no top offset. A view with no adapter
        // position (-1) falls into the last-column branch above, because -1 % 3 is -1, and gets no
        // top offset here.
        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = DensityUtil.dp2px(16f);
        } else {
            outRect.top = 0;
        }
    }
}
