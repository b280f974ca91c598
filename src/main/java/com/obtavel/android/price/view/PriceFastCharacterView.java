/*
 * Letter index strip that jumps a ListView to the first row for a letter. inflateLayout(list,
 * listView) takes one letter per ListView row, in row order. It adds a TextView for each distinct
 * letter and remembers the position where that letter first appears. For example, [A, A, B] maps A
 * to 0 and B to 2, so tapping B selects row 2.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ManuClass;

import java.util.HashMap;
import java.util.List;

/**
 * 快速字母导航控件
 */
public class PriceFastCharacterView extends LinearLayout implements View.OnClickListener {

	private Context mContext;
	private LayoutInflater mInflater;
	private LinearLayout layout;
	// 点击字母时定位的listview
	private ListView mListView;

	// 数据的源
	private List<ManuClass> mData = null;
	//热门品牌
	private List<ManuClass> hotData = null;
	
	private List<String> datalist;
	// 存储每个字母出现的第一个位置
	private HashMap<String, Integer> map = new HashMap<String, Integer>();


	public PriceFastCharacterView(Context context) {
		super(context);
		mContext = context;
		// Only builds the empty container, and the letters are added later by inflateLayout(list,
		// v).
		inflateLayout();
	}

	private void inflateLayout() {
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout) mInflater.inflate(
				R.layout.price_fast_character_list, null);
		addView(layout);
	}

	public void setLayoutHeight(int height) {
		// The strip is fixed at 40 pixels wide with the given height.
		LayoutParams nparams = new LayoutParams(40, height);
		layout.setLayoutParams(nparams);
	}
	
	/**
	 * 添加view
	 */
	public void inflateLayout(List<String> list,ListView v) {
		// Must run before any letter is clicked, since onClick uses mListView.
		mListView =v;
		initializeWidget(list);
	}

	/**
	 * 快速导航 ABC字母
	 */
	private void initializeWidget(List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			TextView textView = new TextView(mContext);
			textView.setBackgroundResource(R.drawable.price_product_main_zimu);
			textView.setText(list.get(i));
			//大小写是一个颜色
			textView
					.setTextColor(getResources().getColor(R.color.product_sift_textcolor));
		    textView.setOnClickListener(this);
			//居中
			textView.setGravity(Gravity.CENTER);
			// Duplicate letters keep their first index and get no second view. The map persists,
			// so letters from an earlier call are skipped on a later one.
			if (!map.containsKey(list.get(i))) {
				map.put(list.get(i), i);
				layout.addView(textView);
			}
		}
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		TextView textView = (TextView) view;
		// Only letters present in the map move the list.
		if (map.get(textView.getText()) != null) {
			mListView.setSelection(map.get(""+textView.getText()));
		}
	}

	/**
	 * 定位到相对应的位置
	 */
	private void fastTo(final String s) {
		if (!TextUtils.isEmpty(s)) {
			Handler handler = new Handler();
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (mData == null || mData.size() == 0) {
						return;
					}
					for (int i = 0; i < mData.size(); i++) {
						String temp = mData.get(i).getFirstPingyin();
						Log.d("hf","in fastTo  mData.size="+mData.size()+"  temp="+temp);
						if (temp != null
							&& (temp.toLowerCase().equals(s) || temp
										.toUpperCase().equals(s))) {
							if(hotData==null){
								mListView.setSelection(i);
							}else{
								mListView.setSelection(hotData.size()+i );
							}
							break;
						}
					}
				}
			});
		}
	}
}
