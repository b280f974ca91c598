/*
 * Row view that shows a SuperClass's name and description in two text views. It inflates its own
 * layout into the RelativeLayout base and fills the views through the base's HTML-aware
 * setShowString.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.price.SuperClass;

public class PriceCostomSuperListItemView extends BaseItemView {

	private TextView intro, title;

	public PriceCostomSuperListItemView(Context context) {
		super(context);
	}

	public PriceCostomSuperListItemView(Context context, AttributeSet attrs) {
		// The attrs are ignored, and only the context is passed on.
		super(context);
	}

	@Override
	protected void inflateLayout() {
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(mInflater.inflate(R.layout.price_custom_super_list_item_view,
				null));
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.title);
		intro = findViewById(R.id.intro);
	}

	@Override
	public void setData(Object obj) {
		// A null object leaves the previous texts in place.
		if (obj != null) {
			// Any non-SuperClass object throws a ClassCastException.
			SuperClass mSuperClass = (SuperClass) obj;
			setShowString(title, mSuperClass.getName(), false);
			setShowString(intro, mSuperClass.getDescribe(), false);
		}
	}

}
