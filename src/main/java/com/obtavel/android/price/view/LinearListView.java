/*
 * Non-scrolling list that inflates a template holding a title, a phone title and a container. It
 * fills the container with one view per adapter item, all created at build time. Only the adapter
 * constructor, setAdapter and refreshList build the content, and they supply the template and
 * mContext that setTitle and setMoreButtonText need. Row and more-button listeners are read while
 * the content is built, so they must be set before building or followed by refreshList. A more
 * button is appended after the rows unless the first item is marked as more-product.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.price.BaseInfo;

public class LinearListView extends LinearLayout {
	private LayoutInflater mInflater;
	private BaseAdapter mAdapter; // 适配器
	private Context mContext;
	private LinearLayout mContainer; // 容器
	private TextView mMoreBtn; // 查看更多按钮
	private View.OnClickListener mMoreListener;
	private TextView mTitle; // 标题
	private TextView mTitlePhone;
	private View.OnClickListener onClickListener = null;

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearListView(Context context) {
		super(context);
	}


	public LinearListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A null adapter leaves the view empty, with no template.
	 */
	public LinearListView(Context context, BaseAdapter adapter) {
		super(context);

		if (adapter != null) {
			mAdapter = adapter;
			mContext = context;
			makeItemViews();
		}
	}

	/**
	 * 设置适配器
	 * 
	 * @param context
	 * @param adapter
	 */
	public void setAdapter(Context context, BaseAdapter adapter) {
		if (adapter != null) {
			mAdapter = adapter;
			mContext = context;
			// Removes the previous template, because makeItemViews adds a new template on every
			// call.
			this.removeAllViews();
			makeItemViews();
		}
	}

	/**
	 * 加载模板
	 */
	private void inflaterView() {
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载NxM布局
		View v = mInflater.inflate(
				R.layout.price_product_custom_listview_item, null);

		// 把它加载到Father里
		this.addView(v);

		// 获取标题引用
		mTitle = v.findViewById(R.id.custom_item_title);
		// 若是在线报价就部分不一样
		mTitlePhone = (TextView) v
				.findViewById(R.id.custom_item_title_phone);
		// 获取容器引用
		mContainer = v.findViewById(R.id.content);
	}

	/**
	 * 设置列表的标题
	 * 
	 * @param resid
	 *            资源ID
	 */
	public void setTitle(int resid) {
		// 若是在线报价就部分不一样
		mTitle.setText(resid);
		// The resolved strings are compared case-insensitively, and only the bottom-area title
		// shows the phone title.
		if (getResources().getString(resid).equalsIgnoreCase(
				getResources().getString(
						R.string.price_product_detail_bottom_area_title))) {
			mTitlePhone.setVisibility(View.VISIBLE);
		} else {
			mTitlePhone.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置列表的标题
	 * 
	 * @param string
	 *            标题文本
	 */
	public void setTitle(String string) {
		mTitle.setText(string);
	}

	/**
	 * 设置查看更多按钮的文本
	 * 
	 * @param id
	 *            资源ID
	 */
	public void setMoreButtonText(int id) {
		// mContext is only assigned when an adapter is set, so this needs setAdapter or the
		// adapter constructor to have run first.
		Log.d("zol", "============" + mContext.getString(id));
		if (mMoreBtn != null) {
			mMoreBtn.setText(id);
		}
	}

	/**
	 * 获取自定义listview的适配器
	 * 
	 * @return
	 */
	public BaseAdapter getAdapter() {
		return mAdapter == null ? null : mAdapter;
	}

	/**
	 * 制造列表内容列表器
	 */
	private void makeItemViews() {
		inflaterView();

		if (mAdapter != null) {
			mContainer.removeAllViews();

			Log.d("hf", "in LinearListView **mAdapter.count="
					+ mAdapter.getCount());

			// 获取适配器里的条数
			int count = mAdapter.getCount();

			if (mAdapter.getCount() > 0) {
				// The first item must be a BaseInfo, and its kind name replaces the title when it
				// is not empty.
				BaseInfo mBaseInfo = (BaseInfo) mAdapter.getItem(0);
				// 获得标题
				String title = mBaseInfo.getKindName();
				if (!TextUtils.isEmpty(title)) {
					mTitle.setText(title);
				}
			}

			// 循环把价格适配器中的内容显示到LinearListView中
			for (int i = 0; i < count; i++) {
				// A null convertView and parent mean every row is created fresh, with no
				// recycling.
				View item = mAdapter.getView(i, null, null);
				item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
				// The listener is captured here, so a later setOnclickLinstener only takes effect
				// after a rebuild.
				item.setOnClickListener(onClickListener);
				// Using the index as the id lets the click listener recover the row position from
				// v.getId().
				item.setId(i);

				mContainer.addView(item, i);
			}

			// 若首项未标记更多产品，则加载更多按钮
			if (mAdapter.getCount() > 0
					&& !((BaseInfo) mAdapter.getItem(0)).isMoreproduct()) {
				addMoreButton(count);
			}
		}
	}

	/**
	 * 添加查看更多按钮
	 * 
	 * @param pos
	 */
	private void addMoreButton(int pos) {
		// mContext is only null when the adapter was never set.
		if (mContext != null) {
			mMoreBtn = new TextView(mContext);
			mMoreBtn.setText(R.string.price_product_detail_center_area_allbtn);

			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			mMoreBtn.setBackgroundResource(R.drawable.price_product_main_activity_listview);
			mMoreBtn.setLayoutParams(lparams);
			mMoreBtn.setTextColor(getResources().getColor(R.color.grey));
			mMoreBtn.setGravity(Gravity.CENTER);

			// The more listener is read at creation, so it must be set before the button is built.
			mMoreBtn.setOnClickListener(mMoreListener);

			mContainer.addView(mMoreBtn, pos);
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 */
	public void setOnMoreLinstener(View.OnClickListener listener) {
		mMoreListener = listener;
	}

	/**
	 * 设置按钮的显示与隐藏
	 * 
	 * @param isShow
	 */
	public void setMoreButtonVisibility(boolean isShow) {
		if (mMoreBtn != null) {
			if (isShow) {
				if (mAdapter != null) {
					// The button is removed and re-added at getCount(), so it ends up after all
					// rows with the current listener.
					mContainer.removeView(mMoreBtn);
					addMoreButton(mAdapter.getCount());
				}
			} else {
				// The reference is kept, so the button can be shown again later.
				mContainer.removeView(mMoreBtn);
			}
		}
	}

	/**
	 * 刷新列表
	 */
	public void refreshList() {
		this.removeAllViews();
		makeItemViews();
	}

	/**
	 * 设置监听器
	 */
	public void setOnclickLinstener(
			android.view.View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * 隐藏底部的按钮
	 */
	public void reMoreBtn() {
		if (mMoreBtn != null) {
			// The button stays in the container with GONE visibility, unlike
			// setMoreButtonVisibility(false), which removes it.
			mMoreBtn.setVisibility(View.GONE);
		}
	}

}
