/*
 * Supplies a ViewPager with one placeholder page, showing a fixed placeholder drawable with the
 * progress view hidden. Each page view also serves as its own key object and is added to and
 * removed from the ViewPager directly.
 */
package com.obtavel.android.util.view.ga;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obtavel.android.R;

public class ErrorLoadPagerAdapter extends PagerAdapter {

	private final LayoutInflater mInflater;

	public ErrorLoadPagerAdapter(Context c) {
		mInflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view.equals(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// PagerAdapter's ViewGroup overloads call these View-container versions by default, and
		// the container must be a ViewPager for the cast.
		View convertView = mInflater.inflate(R.layout.product_content_image16,
				null);
		convertView.findViewById(R.id.progress_small_title_)
				.setVisibility(View.GONE);
		ImageView im = (ImageView) convertView
				.findViewById(R.id.testimageswitch);
		im.setVisibility(View.VISIBLE);
		im.setImageResource(R.drawable.pictour_bplaceholder);
		((ViewPager) container).addView(convertView, 0);
		return convertView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
