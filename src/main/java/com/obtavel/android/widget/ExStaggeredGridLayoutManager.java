/*
 * Staggered grid manager that sizes the RecyclerView from its items. onMeasure resets
 * columnHeights, measures each item through measureItem into itemSize, and adds its size along the
 * orientation to whichever column is shortest. The scroll-axis size is the largest column total
 * from getMaxColumnHeight, and the cross-axis size is the display's size, unless the parent spec
 * is EXACTLY. canScrollVertically returns false in both orientations.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 可手动设置大小的StaggeredGridLayoutManager，多用于RecyclerView中自适应大小的情况
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private static final String TAG = "ExStaggeredGridLayoutManager";
    /**
     * Running total per column. It is sized once from the constructor's spanCount, rebuilt on
     * every measure and reordered by getMaxColumnHeight.
     */
    private int[] columnHeights;
    private int[] itemSize = new int[2];
    private Context context;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation, Context context) {
        super(spanCount, orientation);
        columnHeights = new int[spanCount];
        this.context = context;
        for (int i = 0; i < columnHeights.length; i++) {
            columnHeights[i] = 0;
        }
    }

    /**
     * Ties go to the lowest column because only a strictly smaller total moves the choice.
     * Example: totals 120, 80 and 80 plus an item of 50 give 120, 130 and 80.
     */
    private void addToShortestColumn(int itemHeight){
        int minimalHeight = columnHeights[0];
        int minimalIndex = 0;
        for (int i=1; i<columnHeights.length; ++i) {
            if(minimalHeight > columnHeights[i]){
                minimalHeight = columnHeights[i];
                minimalIndex = i;
            }
        }
        columnHeights[minimalIndex] += itemHeight;
    }

    private void measureItem( RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] size ) {
        if (i >= getItemCount()) {
            return;
        }
        try  {
            View view = recycler.getViewForPosition( i );
            if( view != null ) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure( ViewGroup.getChildMeasureSpec( widthSpec, getPaddingLeft() + getPaddingRight(),
                        layoutParams.width ), ViewGroup.getChildMeasureSpec( heightSpec,
                        getPaddingTop() + getPaddingBottom(), layoutParams.height ) );
                size[ 0 ] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                size[ 1 ] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                recycler.recycleView( view );
            }
        } catch (Exception e) {
            // A failure is printed and leaves size holding the previous item's values, which
            // onMeasure then adds again for this item.
            e.printStackTrace();
        }
    }

    /**
     * Sorts the array in place into descending order by swapping and returns its first entry; for
     * example, 40, 90, 60 becomes 90, 60, 40 and gives 90. The caller's column order is lost,
     * which onMeasure tolerates because it zeroes the totals on each pass.
     */
    private int getMaxColumnHeight(int[] columnHeights){
        for(int i=0; i<columnHeights.length; ++i) {
            for(int j=i; j<columnHeights.length; ++j) {
                if(columnHeights[i] < columnHeights[j]){
                    int temp = columnHeights[i];
                    columnHeights[i] = columnHeights[j];
                    columnHeights[j] = temp;
                }
            }
        }

        return columnHeights[0];
    }

    @Override
    public void onMeasure( RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec ) {
        int widthMode = View.MeasureSpec.getMode( widthSpec );
        int heightMode = View.MeasureSpec.getMode( heightSpec );
        int widthSize = View.MeasureSpec.getSize( widthSpec );
        int heightSize = View.MeasureSpec.getSize( heightSpec );

        int itemCount = getItemCount();
        int columnCount = getSpanCount();
        for(int i=0; i<columnCount; ++i) {
            columnHeights[i] = 0;
        }

        for ( int i = 0; i < itemCount; i++ ) {
            // Both specs are UNSPECIFIED, so each item reports its natural size in both
            // directions.
            measureItem( recycler, i, View.MeasureSpec.makeMeasureSpec( i, View.MeasureSpec.UNSPECIFIED ),
                    View.MeasureSpec.makeMeasureSpec( i, View.MeasureSpec.UNSPECIFIED ), itemSize);
            if( getOrientation() == HORIZONTAL ) {
                addToShortestColumn(itemSize[0]);
            } else {
                // VERTICAL
                 addToShortestColumn(itemSize[1]);
            }
        }

        // 一边取最长的列，另一边取屏幕尺寸
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width;
        int height;
        if( getOrientation() == HORIZONTAL ) {
            width = getMaxColumnHeight(columnHeights);
            height = dm.heightPixels;
        } else {
            width = dm.widthPixels;
            height = getMaxColumnHeight(columnHeights);
        }

        // Example: vertical with two columns and items 100, 60 and 70 tall. 100 goes to column 0,
        // 60 to column 1, and 70 to column 1 because 60 < 100, giving totals 100 and 130 and a
        // height of 130.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * Returning false stops this manager from scrolling vertically in either orientation.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
