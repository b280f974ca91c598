/*
 * A SlidingDrawer that builds its own contents when it is constructed. Both constructors store the
 * context and inflate the compare layout, which has two product slots, each with an image, a name
 * and a delete button, and a versus image between them. Clicks on those three views go first to
 * NBSEventTrace and then to a switch on the view id.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;

/**
 * "價格產品比較"类
 */
public class PriceProductCompareSliding extends SlidingDrawer implements
		View.OnClickListener {

	private Context mContext;

	private LayoutInflater mInflater;
	
	private ImageView mFirstImage, mSecondImage;

	private Button mFirstDelete, mSecondDelete;
	
	private TextView mFirstName, mSecondName;
	private ImageView mVs;

	public PriceProductCompareSliding(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflation happens inside the constructor so the child views exist before the drawer is
		// used.
		inflateLayout();
	}

	public PriceProductCompareSliding(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		inflateLayout();
	}

	private void inflateLayout() {
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(mInflater.inflate(
				R.layout.price_product_compare_slidingdrawer, null));
		// Must run after addView, because findViewById searches only the views already attached
		// under this drawer.
		initializeWidget();

	}

	private void initializeWidget() {
		mFirstImage = findViewById(R.id.first_image);
		mSecondImage = findViewById(R.id.second_image);
		mFirstDelete = findViewById(R.id.first_delete);
		mSecondDelete = findViewById(R.id.second_delete);
		mFirstName = findViewById(R.id.first_txt);
		mSecondName = findViewById(R.id.second_txt);
		
		mVs = findViewById(R.id.img_vs);
		
		mFirstDelete.setOnClickListener(this);
		mSecondDelete.setOnClickListener(this);
		mVs.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		
		}

	}
}
