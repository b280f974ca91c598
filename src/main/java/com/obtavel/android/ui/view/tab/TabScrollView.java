/*
 * Horizontal scroll view for the tab row, with a helper that computes the scroll needed to centre
 * a child on the screen; the helper only returns the delta and scrolls nothing itself.
 */
package com.obtavel.android.ui.view.tab;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.obtavel.android.MAppliction;

public class TabScrollView extends HorizontalScrollView{

	public TabScrollView(Context context) {
		super(context);
	}

	public TabScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * 自定义方案，把要选中的View放到屏幕中间
	 */
	public int customRequestChildRectangleOnScreen(View child){
		DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();  
        // A screen-wide span centred on the child, in its parent's coordinates: with a 1080 px
        // screen and an unscrolled child 200 px wide at left 500, the rect runs from 60 to 1140,
        // centred on the child's centre at 600. The superclass then returns the delta that brings
        // that span into view.
        Rect rect= new Rect(- dm.widthPixels / 2 + child.getWidth() / 2, 0, dm.widthPixels / 2 + child.getWidth() / 2, 0);  
	    rect.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());  
	    return computeScrollDeltaToGetChildRectOnScreen(rect);
	}
}
