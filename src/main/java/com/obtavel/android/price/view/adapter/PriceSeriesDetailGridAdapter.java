/*
 * Grid adapter for SeriesPic items that sizes every cell once, in the constructor, for a
 * three-column layout. It then hands each PriceSeriesDetailGridItemView the same layout params,
 * cell height and image loader.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obtavel.android.R;
import com.obtavel.android.price.SeriesPic;
import com.obtavel.android.price.view.PriceSeriesDetailGridItemView;
import com.obtavel.android.util.CommonUtils;
import com.obtavel.android.util.nettools.AsyncImageLoaderImage;

import java.util.List;

public class PriceSeriesDetailGridAdapter extends MainAdapter<SeriesPic> {

	private Context mContext;
	private LinearLayout.LayoutParams lp;
	/**
	 * One loader shared by every cell, with R.drawable.placeholder as its placeholder image.
	 */
	private AsyncImageLoaderImage asyncImage;
	private static final int NUMCOLUMNS = 3; //列表的列数
	private int height; //item的高度

	public PriceSeriesDetailGridAdapter(Context context, List<SeriesPic> objects,int screenWidth) {
		super(context, objects);
		mContext = context;
		asyncImage = new AsyncImageLoaderImage(getAdapterContext(),
				"picture", R.drawable.placeholder);
		//若列表为3列，求出一列的width
		int width = (screenWidth - CommonUtils.dip2px(getAdapterContext(), 15)*(NUMCOLUMNS+1))/NUMCOLUMNS;
		//求出是4：3的实际的高度
		this.height = width*3/4;
		// Each cell gets this margin on its left and right sides.
		int Recommendpadding = CommonUtils.dip2px(getAdapterContext(), 7.5f);
		// Worked example: with screenWidth 1080 and 15dp converting to 45px, width is (1080 -
		// 45*4)/3 = 300 and height is 300*3/4 = 225; integer division truncates.
		this.lp = new LinearLayout.LayoutParams(width,height);
		lp.setMargins(Recommendpadding, 0, Recommendpadding, 0);
	}

	@Override
	public void bindView(View view, Context context, int position,
			SeriesPic item, boolean isHighlight) {
		PriceSeriesDetailGridItemView v = (PriceSeriesDetailGridItemView) view;
		v.setData(item,position,lp,height,asyncImage);
	}

	@Override
	public View newView(View convertView, SeriesPic item) {
		return new PriceSeriesDetailGridItemView(mContext);
	}

}
