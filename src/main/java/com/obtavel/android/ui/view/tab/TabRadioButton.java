/*
 * Tab radio button that is drawn enlarged when selected: selected() applies SCALE_MAX, normal()
 * applies SCALE_MIN, and customScale applies any factor between them. On API 11 and later the
 * whole view is scaled through setScaleX and setScaleY. On older versions only the text size
 * changes, computed as the size captured at construction times the factor.
 */
package com.obtavel.android.ui.view.tab;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

public class TabRadioButton extends RadioButton{

	private final int SDK_VERSION=Build.VERSION.SDK_INT;
	private final int SDK_11=11;
	private float mTextSize=0;
	

	public TabRadioButton(Context context) {
		super(context);
		init();
	}

	public TabRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TabRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TabRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init(){
		// Captured once, so repeated api10 calls scale from the original size instead of
		// compounding.
		mTextSize=getTextSize();
	}

	public void selected() {
		if (SDK_VERSION >= SDK_11) {
			api11(TabConstant.SCALE_MAX);
		}else{
			api10(TabConstant.SCALE_MAX);
		}
	}
	
	public void normal() {
		if (SDK_VERSION >= SDK_11) {
			api11(TabConstant.SCALE_MIN);
		}else{
			api10(TabConstant.SCALE_MIN);
		}
	}
	
	/**
	 * 自定义缩放大小倍数[1.0f,1.15f]
	 */
	public void customScale(float scaleFloat){
		// Out-of-range factors such as 1.2 or 0.9 leave the current scale unchanged.
		if (scaleFloat < TabConstant.SCALE_MIN
				|| scaleFloat > TabConstant.SCALE_MAX) {
			return;
		}
		if (SDK_VERSION >= SDK_11) {
			api11(scaleFloat);
		}else{
			api10(scaleFloat);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void api11(float scaleFloat) {
		setScaleX(scaleFloat);
		setScaleY(scaleFloat);
	}
	
	/**
	 * 单位:px
	 */
	private void api10(float scaleFloat){
		// E.g. 30 px text at 1.15 becomes 34.5 px.
		setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize*scaleFloat);
	}
}
