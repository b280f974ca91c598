/*
 * Reserves a fixed 20-pixel strip under each RecyclerView item and paints the strips between items
 * with a resource color. getItemOffsets makes the room, and onDraw, which runs before the items
 * themselves are drawn, fills it across the parent's width inside its padding.
 */
package com.obtavel.android.personal.personalmain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private Paint dividerPaint;
    private Context context;

    public SpaceDecoration(Context content) {
        this.context = content;
        // Pixel height of each strip and also the bottom offset, so every painted strip exactly
        // fills its reserved gap.
        spacing = 20;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.color_EFF2F5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();


        // Stops before the last attached child, so its reserved strip stays unpainted; with zero
        // or one child nothing is drawn.
        for (int index = 0; index < childCount - 1; index++) {
            View child = parent.getChildAt(index);
            int top = child.getBottom();
            int bottom = top + spacing;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }

    }
}
