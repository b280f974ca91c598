/*
 * Linear layout manager that sizes the RecyclerView to its content. onMeasure runs measureItem on
 * every adapter position. measureItem fetches and binds a view from the recycler, measures it
 * against the parent spec minus padding, writes its margin-inclusive size into cachedSize and
 * recycles it. Sizes add up along the orientation, while the cross size comes from the first item
 * only. An EXACTLY spec still wins on either axis.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持自适应大小的LinearLayoutManager
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Shared output of measureItem, with width at 0 and height at 1, overwritten for each item.
     */
    private int[] cachedSize = new int[2];

    public CustomLinearLayoutManager( Context context ) {
        super( context );
    }

    private void measureItem( RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] size ) {
        View view = recycler.getViewForPosition( i );
        recycler.bindViewToPosition( view, i );
        if( view != null ) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            view.measure( ViewGroup.getChildMeasureSpec( widthSpec, getPaddingLeft() + getPaddingRight(),
                    layoutParams.width ), ViewGroup.getChildMeasureSpec( heightSpec,
                            getPaddingTop() + getPaddingBottom(), layoutParams.height ) );
            // Margins are added so the totals in onMeasure match the space each item takes.
            size[ 0 ] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            size[ 1 ] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;

            recycler.recycleView( view );
        }
    }

    @Override
    public void onMeasure( RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec ) {
        int widthMode = View.MeasureSpec.getMode( widthSpec );
        int heightMode = View.MeasureSpec.getMode( heightSpec );
        int widthSize = View.MeasureSpec.getSize( widthSpec );
        int heightSize = View.MeasureSpec.getSize( heightSpec );

        int width = 0;
        int height = 0;

        for ( int i = 0; i < getItemCount(); i++ ) {
            if( getOrientation() == HORIZONTAL ) {
                // The scroll axis gets an UNSPECIFIED spec so each item reports its natural width,
                // not one bounded by the parent.
                measureItem( recycler, i, View.MeasureSpec.makeMeasureSpec( i, View.MeasureSpec.UNSPECIFIED ),
                        heightSpec, cachedSize );
                width += cachedSize[0];
                // Example: three items 50, 60 and 70 wide and 40, 30 and 50 tall give width 180
                // and height 40, taken from the first item. With no items both stay 0.
                if( i == 0 ) {
                    height = cachedSize[1];
                }
            } else {
                // VERTICAL
                measureItem( recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec( i, View.MeasureSpec.UNSPECIFIED ),
                        cachedSize );
                height += cachedSize[1];
                if( i == 0 ) {
                    width = cachedSize[0];
                }
            }
        }
        setMeasuredDimension( widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height );
    }

}
