/*
 * RecyclerView whose nested LinearLayoutManager sizes the list to fit all items whenever the
 * height spec is not EXACTLY. It measures the first item once and multiplies that height by the
 * item count. The outer class only forwards constructors; the manager must be set as the layout
 * manager for the sizing to apply.
 */
package com.obtavel.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandRecyclerView extends RecyclerView {

    public ExpandRecyclerView(Context context) {
        super(context);
    }

    public ExpandRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static class ExpandLinearLayoutManager extends LinearLayoutManager {

        /**
         * Height of item 0 including its vertical margins. 0 means not yet measured, so measuring
         * repeats while it is 0 (e.g. with an empty adapter). Once set, it is never refreshed for
         * this manager.
         */
        private int cachedItemHeight;

        public ExpandLinearLayoutManager(Context context) {
            super(context);
        }

        public ExpandLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public ExpandLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Fetches and binds the view for the position so its height reflects real data. Measures
         * it against the parent specs minus this manager's padding and returns 0 when the position
         * does not exist.
         */
        private int measureItemHeight(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec) {
            int childHeight = 0;

            View childView;
            try {
                childView = recycler.getViewForPosition(position);
            } catch (IndexOutOfBoundsException e) {
                return childHeight;
            }

            recycler.bindViewToPosition(childView, position);
            if (childView != null) {
                RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        childParams.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        childParams.height);
                childView.measure(childWidthSpec, childHeightSpec);

                childHeight = childView.getMeasuredHeight() + childParams.bottomMargin + childParams.topMargin;
            }
            return childHeight;
        }

        /**
         * 高度未精确指定时，按首项高度乘以项数计算高度
         */
        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            // Runs the default measurement first; its result is then replaced by
            // setMeasuredDimension below.
            super.onMeasure(recycler, state, widthSpec, heightSpec);

            int height = 0;
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);

            // WRAP_CONTENT 时高度
            if (heightMode != View.MeasureSpec.EXACTLY) {
                int itemCount = getItemCount();
                if (cachedItemHeight == 0) {
                    int measuredHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    cachedItemHeight = measureItemHeight(recycler, 0, widthSpec, measuredHeightSpec);
                }
                // For example, 5 items of 120px give 600px plus the vertical padding.
                height = itemCount * cachedItemHeight + getPaddingTop() + getPaddingBottom();
            } else {
                height = heightSize;
            }
            // Width always takes the spec size, whatever its mode.
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            setMeasuredDimension(widthSize, height);
        }
    }

}
