/*
 * Radio group that can be locked: after setLock(true), onInterceptTouchEvent claims each touch for
 * the group itself, so the child buttons get no presses and the checked one cannot be changed by
 * tapping until setLock(false).
 */
package com.obtavel.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioGroup;

public class ReviewRadioGroup extends RadioGroup{
	private boolean lock; 
	public ReviewRadioGroup(Context context) {
		super(context);
	}

	public ReviewRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(lock){
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	public void setLock(boolean lock){
		this.lock=lock;
	}
}
