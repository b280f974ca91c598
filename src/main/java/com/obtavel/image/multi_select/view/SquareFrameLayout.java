/*
 * A FrameLayout made square: its measured height is always set to its measured width.
 */
package com.obtavel.image.multi_select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
	
	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareFrameLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children keep the sizes they were measured to against the original height spec.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
