/*
 * A SeekBar whose touch handler always returns false, so touches never move it and its progress
 * changes only when code sets it, as the rank rows do.
 */
package com.obtavel.android.ui.produ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class PromSeekBar extends SeekBar{

	public PromSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PromSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PromSeekBar(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
