package com.obtavel.android.util.nettools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The gallery that the big-picture screen pages its images in (prod_bigimage's gallery_view).
 */
public class ZolGallery extends Gallery {

	public ZolGallery(Context context) {
		super(context);
	}

	public ZolGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
