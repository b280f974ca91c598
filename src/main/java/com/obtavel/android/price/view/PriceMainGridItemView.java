/*
 * Renders one cell of the price grid from a ChildClass item and lets the user remove it through
 * the owning PriceCustomGridAdapter. setData with a position chooses between an add cell, a
 * picture cell and a plain coloured cell. It always hides the delete icon first, so a recycled
 * cell starts out of delete mode, and setDeleteVisible later switches that mode on or off. A click
 * on the delete icon hands the bound item back to the adapter, so setData must have run before it.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.price.ChildClass;
import com.obtavel.android.price.view.adapter.PriceCustomGridAdapter;
import com.obtavel.android.util.image.AsyncImageLoader;

/**
 * "價格"自定义网格中的单个条目视图
 */

public class PriceMainGridItemView extends BaseItemView implements
		View.OnClickListener {

	private TextView title;

	private ImageView delete;

	private ImageView add;

	private ImageView image;

	/**
	 * Mirrors whether the delete icon is showing; it is set true only by setDeleteVisible(true)
	 * and reset to false on every bind.
	 */
	public boolean deleteState = false;

	private ChildClass mCurrentItem;

	/**
	 * Set only by the constructor that takes the adapter; it receives the deleteItem calls made
	 * from onClick.
	 */
	private PriceCustomGridAdapter mAdapter;

	private int currentPos;

	private LinearLayout llAdd;

	private RelativeLayout relativeLayout;



	public PriceMainGridItemView(Context context, AttributeSet attrs) {
		super(context);

	}

	public PriceMainGridItemView(Context context, PriceCustomGridAdapter adapter) {
		super(context);
		mAdapter = adapter;
	}

	@Override
	protected void inflateLayout() {

		// Fetches the inflater from the context here rather than using an inherited one, then
		// attaches the grid cell layout as this view's child.
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(mInflater.inflate(R.layout.price_custom_main_grid_item_view,
				null));
	}

	public void setDeleteVisible(boolean visible) {

		if (visible) {
			delete.setVisibility(View.VISIBLE);
			deleteState = true;
		} else {
			delete.setVisibility(View.GONE);
			deleteState = false;
		}

	}

	@Override
	protected void initializeWidget() {

		title = findViewById(R.id.title);
		delete = findViewById(R.id.delete);
		add = findViewById(R.id.add);
		image = findViewById(R.id.image);
		relativeLayout = findViewById(R.id.layout_grid);
		llAdd = findViewById(R.id.ll_add);
		delete.setOnClickListener(this);

		llAdd.setOnClickListener(this);

	}

	@Override
	public void setData(Object object) {

	}

	/**
	 * A null item does nothing, so the cell keeps its previous content. An item that is neither
	 * the add button nor named only has its delete state reset.
	 */
	public void setData(Object object, int currentPos) {

		if (object != null) {
			mCurrentItem = (ChildClass) object;

			this.currentPos = currentPos;
			delete.setVisibility(View.GONE);

			deleteState = false;

			// Add cell: the title and image are hidden and only the add block is shown.
			if(mCurrentItem.isAddButton()){
				title.setVisibility(View.GONE);
				image.setVisibility(View.GONE);
				llAdd.setVisibility(View.VISIBLE);
			}else if (!TextUtils.isEmpty(mCurrentItem.getName())) {

				title.setVisibility(View.VISIBLE);
				llAdd.setVisibility(View.GONE);

				title.setText(mCurrentItem.getName());
				if (!TextUtils.isEmpty(mCurrentItem.getPicUrl())) {
					image.setVisibility(View.VISIBLE);
					title.setTextColor(Color.BLACK);
					relativeLayout.setBackgroundResource(R.drawable.price_grid_image);
					// Loads the picture asynchronously at 200 by 155, on a light background with
					// black text so the title stays readable.
					AsyncImageLoader.setViewImage(image, mCurrentItem.getPicUrl(),200,155);
					System.out.println("sdfsdfsdfsdfsdfsdf" + mCurrentItem.getPicUrl());

				} else {
					title.setTextColor(Color.WHITE);
					image.setVisibility(View.GONE);
					// Cells without a picture cycle through seven backgrounds by position, so
					// position 9 gives 9 % 7 = 2 and uses price_grid_image3. A negative position
					// yields a negative remainder, matches no branch and keeps the old background.
					if(currentPos%7 == 0){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image1);
					}else if(currentPos%7 == 1){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image2);
					}else if(currentPos%7 == 2){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image3);
					}else if(currentPos%7 == 3){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image4);
					}else if(currentPos%7 == 4){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image5);
					}else if(currentPos%7 == 5){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image6);
					}else if(currentPos%7 == 6){
						relativeLayout.setBackgroundResource(R.drawable.price_grid_image7);
					}
				}

 			}

		}

	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		// Only the delete icon acts on a click; the adapter removes the item bound in setData.
		case R.id.delete:

			mAdapter.deleteItem(mCurrentItem);
			break;

		}

	}


}
