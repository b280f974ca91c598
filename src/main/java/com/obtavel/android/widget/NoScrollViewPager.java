/*
 * A ViewPager whose swiping can be switched off: while the flag is false both touch hooks return
 * false, so drags neither turn pages nor get consumed, yet setCurrentItem still changes pages from
 * code.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
	/**
	 * Starts false, so paging by touch is off until setScanScroll(true).
	 */
	private boolean scanScroll = false;
	public NoScrollViewPager(Context context) {
		super(context);
	}
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/* 
	 * 是否可以进行滑动 
	 */  
	public void setScanScroll(boolean isCanScroll) {  
		scanScroll = isCanScroll;  
	}  

	@Override  
	public boolean onInterceptTouchEvent(MotionEvent ev) {  
		if (scanScroll) {  
			return super.onInterceptTouchEvent(ev);  
		} else {  
			return false;  
		}  
	}  

	@Override  
	public boolean onTouchEvent(MotionEvent ev) {  
		if (scanScroll) {  
			return super.onTouchEvent(ev);  
		} else {  
			return false;  
		}  
	}  

	/**
	 * These overrides only pass through to ViewPager.
	 */
	@Override  
	public void scrollTo(int x, int y) {  
		super.scrollTo(x, y);  
	}  

	@Override  
	public void setCurrentItem(int item, boolean smoothScroll) {  
		super.setCurrentItem(item, smoothScroll);  
	}  

	@Override  
	public void setCurrentItem(int item) {  
		super.setCurrentItem(item);  
	}
}
