/*
 * Adds vertical spacing around RecyclerView items using one fixed pixel margin supplied at
 * construction.
 */
package com.obtavel.android.personal.personalmain.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecoration(int margin){
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the first, gets margin below; items at adapter position 1 or later
        // also get margin above, so with margin 8 the first item has top 0 and each later gap is
        // 16.
        outRect.bottom = margin;
        //noinspection deprecation
        if(parent.getChildPosition(view) >= 1){
            outRect.top = margin;
        }
    }
}
