/*
 * A package-private ImageView made square by replacing its measured height with its measured
 * width.
 */
package com.obtavel.image.multi_select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class SquaredImageView extends ImageView {
	
	public SquaredImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquaredImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The width comes from the normal measure pass, including any drawable-based sizing.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
