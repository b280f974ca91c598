/*
 * Shows up to 20 products stored for comparison and lets the user tick two of the same
 * subcategory. It then opens ProductCompareActivity with those two, or the user can switch into an
 * edit mode where rows show delete buttons instead of checkboxes. onResume reloads the rows from
 * PriceAccessor's cursor into priceProCompareList, which the adapter renders; row taps, deletes
 * and the edit button change the checked list, write the change back through PriceAccessor and
 * recompute canCompare. The flags isEditStatus, canCompare and canAddCompare are shared by all
 * handlers: starting a comparison needs canCompare with edit mode off, and adding needs
 * canAddCompare with edit mode off. Row images load only while the list is idle, driven by the
 * scroll listener.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.api.PriceAccessor;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.util.image.AsyncImageLoader;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

import java.util.ArrayList;
import java.util.List;

/**
 * 比价选择比较类 1.判断选择产品类型，都成选中时显示 2.列表为可编辑模式，编辑状态下不可对比
 * 
 */

@SuppressLint({ "ShowToast", "NewApi" })
public class PriceCompareActivity extends ZHActivity implements
		OnScrollListener, OnClickListener,OnItemClickListener {

	private TextView priceCompareTitle, priceNumView;
	private Button priceEdit, priceStartCompareBtn;
	private LinearLayout priceAddCompareView, priceNoCompareDataView,
			priceAddCompareBtn;
	private ListView priceCompareListView;

	private PriceCompareListAdapter priceCompareAdapter;
	private List<ProductPlain> priceProCompareList;
	// Ticked entries of priceProCompareList, holding the same objects; the start button works only
	// when it has exactly two with equal subcategory ids.
	private List<ProductPlain> priceCheckedProList;
	// True while rows show delete buttons; flipped by the function button and reset when the last
	// row is deleted.
	private boolean isEditStatus;
	// Gates opening the product selection page from either add button.
	private boolean canAddCompare;
	private boolean canCompare;
	private boolean mStartLoad = true;// 判断ListView是否静止，第一次进入页面，滑动以前，也需要加载图片
	private MAppliction mApp;
	// Cap on stored products, shown as the denominator of the "(n/20)" counter; the loops and size
	// checks below use the literal 20 instead of this field.
	private final int num = 20; // 总共显示的个数

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 状态栏背景
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager
				.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		setContentView(R.layout.price_compare_select_view);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
		mApp = (MAppliction) this.getApplication();
		priceCompareTitle = findViewById(R.id.title);
		priceCompareTitle.setOnClickListener(this);
		priceEdit = findViewById(R.id.function);
		priceEdit.setBackgroundResource(R.color.transparent_color);
		priceEdit.setTextColor(this.getResources().getColor(
				R.color.text_color_1));
		priceEdit.setTextSize(18);
		priceEdit.setOnClickListener(this);
		priceEdit.setText(this.getResources().getString(
				R.string.price_compare_edit));
		priceCompareTitle.setText(this.getResources().getString(
				R.string.price_product_compare_text));
		priceCompareListView = findViewById(R.id.price_compare_list);
		priceCompareAdapter = new PriceCompareListAdapter();
		LayoutInflater inflater = (LayoutInflater) PriceCompareActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer holds the add row and the counter; it is added before setAdapter, which older
		// ListView versions require for footers.
		View layout = inflater.inflate(R.layout.price_compare_footerview, null);
		priceAddCompareView = layout.findViewById(R.id.price_ll_add_compare);
		priceNumView = layout.findViewById(R.id.price_num_view);
		priceAddCompareView.setOnClickListener(this);
		priceCompareListView.addFooterView(layout);
		priceProCompareList = new ArrayList<ProductPlain>();
		priceCheckedProList = new ArrayList<ProductPlain>();
		priceCompareListView.setAdapter(priceCompareAdapter);
		priceCompareListView.setOnItemClickListener(this);
		priceCompareListView.setOnScrollListener(this);
		priceNoCompareDataView = findViewById(R.id.price_ll_no_compare_view);
		priceAddCompareBtn = findViewById(R.id.price_add_compare_btn);
		priceAddCompareBtn.setOnClickListener(this);
		priceStartCompareBtn = findViewById(R.id.price_start_compare_btn);
		priceStartCompareBtn.setOnClickListener(this);
		
		// The list was created empty just above, so the page starts in its empty state; onResume
		// then loads the stored products and redraws.
		if (priceProCompareList == null || priceProCompareList.size() == 0) {
			priceNoCompareDataView.setVisibility(View.VISIBLE);
			priceCompareListView.setVisibility(View.GONE);
			priceEdit.setVisibility(View.GONE);
			canAddCompare = true;
		} else {
			priceNoCompareDataView.setVisibility(View.GONE);
			priceCompareListView.setVisibility(View.VISIBLE);
			priceEdit.setVisibility(View.VISIBLE);
			canAddCompare = false;
		}
		mApp.setSlidingFinish(this);
	}

	@Override
	protected void onResume() {
		// Reloads on every resume, including on return from the selection page that the add
		// buttons start.
		getCompareData();
		super.onResume();
	}

	/**
	 * 从缓存中获得比较产品列表
	 */
	private void getCompareData() {
		// Cursor columns are read by index: 0 product id, 1 name, 2 picture URL, 3 subcategory id,
		// 4 checked flag.
		Cursor cursor = PriceAccessor
				.queryCompareData(getApplicationContext());// 取出数据库对象
		// A null cursor is treated the same as an empty list: empty view shown, counter "(0/20)",
		// adding allowed.
		if (cursor == null) {
			priceNoCompareDataView.setVisibility(View.VISIBLE);
			priceCompareListView.setVisibility(View.GONE);
			priceNumView.setText("("+0+"/"+num+")");
			canAddCompare = true;
		} else {
			int count = 0;
			priceProCompareList = new ArrayList<ProductPlain>();
			// At most 20 rows are read and the rest are ignored; column 4 equal to 1 means
			// checked, and any other value means unchecked.
			while (cursor.moveToNext() && count < 20) {// 遍历数据库对象
				ProductPlain product = new ProductPlain();// 每一个产品将数据库中的信息放入该产品的缓存中
				product.setProID(cursor.getString(0));
				product.setName(cursor.getString(1));
				product.setPic(cursor.getString(2));
				product.setSubcateID(cursor.getString(3));
				if (cursor.getInt(4) == 1) {
					product.setChecked(true);
				} else {
					product.setChecked(false);
				}
				priceProCompareList.add(product);// 将这个每一个产品加到列表中
				count++;
			}
			if(!cursor.isClosed()){
				cursor.close();
			}
			if (priceProCompareList != null && priceProCompareList.size() != 0) {
				priceNoCompareDataView.setVisibility(View.GONE);
				priceCompareListView.setVisibility(View.VISIBLE);
				priceCompareAdapter.notifyDataSetChanged();// 更新数据
				priceNumView.setText("("+priceProCompareList.size()+"/"+num+")");
				// At exactly 20 rows the footer add row is hidden and canAddCompare is cleared, so
				// both add buttons do nothing.
				if (priceProCompareList.size() == 20) {
					canAddCompare = false;
					priceAddCompareView.setVisibility(View.GONE);
				}else{
					priceAddCompareView.setVisibility(View.VISIBLE);
				}
				priceStartCompareBtn.setBackgroundResource(R.drawable.price_compare_start);
				priceEdit.setVisibility(View.VISIBLE);
				// Rebuilds the checked list from the fresh rows; its button background replaces
				// the one set just above.
				getCheckProData();
			} else {
				priceNoCompareDataView.setVisibility(View.VISIBLE);
				priceCompareListView.setVisibility(View.GONE);
				priceStartCompareBtn.setBackgroundResource(R.drawable.price_compare_btn_gray);
				priceNumView.setText("("+0+"/"+num+")");
				priceEdit.setVisibility(View.GONE);
				priceAddCompareView.setVisibility(View.VISIBLE);
				canAddCompare = true;
			}
		}
	}

	/**
	 * 刷新选中数据
	 */
	private void getCheckProData() {
		// Rebuilds the checked list by scanning every row, then enables comparing only when
		// exactly two are checked and their subcategory ids match. For example, three checked
		// rows, or two with ids A and B, leave the button gray. Unlike updateCheckedData, it does
		// not look at edit mode.
		priceCheckedProList.clear();
		for (int i = 0; i < priceProCompareList.size(); i++) {
			if (priceProCompareList.get(i).isChecked()) {
				priceCheckedProList.add(priceProCompareList.get(i));
			}
		}
		if (priceCheckedProList.size() == 2
				&& priceCheckedProList
						.get(0)
						.getSubcateID()
						.equals(priceCheckedProList.get(1).getSubcateID())) {
			priceStartCompareBtn
					.setBackgroundResource(R.drawable.price_compare_start);
			canCompare = true;
		} else {
			priceStartCompareBtn
					.setBackgroundResource(R.drawable.price_compare_btn_gray);
			canCompare = false;
		}
	}

	// Applies one product whose checked flag the caller has already changed: it adds or removes
	// that product in priceCheckedProList, then recomputes canCompare, which needs a matching pair
	// and edit mode off.
	private void updateCheckedData(ProductPlain product) {

		// Checked products are appended, so checking A then B gives [A, B], and B's subcategory is
		// compared with A's.
		if (product.isChecked()) {
			priceCheckedProList.add(product);
			if (priceCheckedProList.size() == 2
					&& priceCheckedProList
							.get(0)
							.getSubcateID()
							.equals(product.getSubcateID())) {
				if (!isEditStatus) {
					priceStartCompareBtn
							.setBackgroundResource(R.drawable.price_compare_start);
					canCompare = true;
				} else {
					priceStartCompareBtn
							.setBackgroundResource(R.drawable.price_compare_btn_gray);
					canCompare = false;
				}
			} else {
				priceStartCompareBtn
						.setBackgroundResource(R.drawable.price_compare_btn_gray);
				canCompare = false;
			}
		} else {
			// Unchecked products are removed and the remaining pair is compared; for example, [A,
			// B, C] minus B leaves [A, C].
			priceCheckedProList.remove(product);
			if (priceCheckedProList.size() == 2
					&& priceCheckedProList
							.get(0)
							.getSubcateID()
							.equals(priceCheckedProList.get(1).getSubcateID())) {
				if (!isEditStatus) {
					priceStartCompareBtn
							.setBackgroundResource(R.drawable.price_compare_start);
					canCompare = true;
				} else {
					priceStartCompareBtn
							.setBackgroundResource(R.drawable.price_compare_btn_gray);
					canCompare = false;
				}
			} else {
				priceStartCompareBtn
						.setBackgroundResource(R.drawable.price_compare_btn_gray);
				canCompare = false;
			}
		}

	}

	/**
	 * 内部类，获取选择列表adapter
	 */
	private class PriceCompareListAdapter extends BaseAdapter {

		public int getCount() {
			// Reads the field on every call, so a list replaced by getCompareData or by the delete
			// handler is picked up at the next notifyDataSetChanged.
			return priceProCompareList.size();
		}

		public Object getItem(int position) {
			return priceProCompareList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			final ProductPlain product = priceProCompareList.get(position);

			ViewHolder holder = null;
			
			// New rows cache their views in a ViewHolder; the icon is also stored under
			// tag_view_array_key so startLoadPic can reach it from a child view alone.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.price_compare_listview_item, null);
				holder.priceCompareIcon = (ImageView) convertView
						.findViewById(R.id.price_compare_icon);
				holder.priceCompareTitle = (TextView) convertView
						.findViewById(R.id.price_compare_title);
				holder.priceCheckIv = (ImageView) convertView
						.findViewById(R.id.price_compare_cb);
				holder.priceDelete = (Button) convertView
						.findViewById(R.id.price_compare_delete);
				convertView.setTag(R.string.tag_view_array_key, holder.priceCompareIcon);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
				
				holder.priceCompareIcon = (ImageView) convertView
						.getTag(R.string.tag_view_array_key);
			}

			// An empty name clears the title a reused row last showed.
			if (!TextUtils.isEmpty(product.getName())) {
				holder.priceCompareTitle.setText(product.getName());
			} else {
				holder.priceCompareTitle.setText("");
			}
			// Icons are set only when the application's canLoadImage allows it.
			if (mApp.canLoadImage()) {
				if (TextUtils.isEmpty(product.getPic())) {
					holder.priceCompareIcon.setImageBitmap(null);
					holder.priceCompareIcon
							.setBackgroundResource(R.drawable.pdplaceholder);
				} else {
					// During a scroll a placeholder is shown instead; once the list goes idle,
					// onScrollStateChanged loads the visible icons at 200 by 155.
					if (mStartLoad) {
						AsyncImageLoader.setViewImage(holder.priceCompareIcon,
								product.getPic(), 200, 155);
					} else {
						holder.priceCompareIcon.setImageBitmap(null);
						holder.priceCompareIcon
								.setBackgroundResource(R.drawable.pdplaceholder);
					}
				}
			}

			if (product.isChecked()) {
				holder.priceCheckIv
						.setBackgroundResource(R.drawable.price_compare_select);
			} else {
				holder.priceCheckIv
						.setBackgroundResource(R.drawable.price_compare_unselect);
			}

			// Edit mode swaps each row's checkbox image for its delete button.
			if (isEditStatus) {
				holder.priceDelete.setVisibility(View.VISIBLE);
				holder.priceCheckIv.setVisibility(View.GONE);
			} else {
				holder.priceDelete.setVisibility(View.GONE);
				holder.priceCheckIv.setVisibility(View.VISIBLE);
			}
			// A new listener is set on each bind so it captures this row's product.
			holder.priceDelete.setOnClickListener(new OnClickListener() {

				public void onClick(View view) {
					NBSEventTrace.onClickEvent(view);
					// The product is unchecked before updateCheckedData so that call takes its
					// removal branch and recomputes canCompare from what is left.
					product.setChecked(false);// 删除，则不选中
					priceProCompareList.remove(product);
					priceCheckedProList.remove(product);
					notifyDataSetChanged();
					updateCheckedData(product);
					// Removes the product from storage by id, so it stays gone after the next
					// onResume reload.
					PriceAccessor.delCompare(getApplicationContext(),
							product.getProID());
					priceNumView.setText("("+priceProCompareList.size()+"/"+num+")");
					// Any size under 20 allows adding again, even though the footer stays hidden
					// until edit mode ends.
					if(priceProCompareList.size()<20){
						canAddCompare = true ;
					}
					// When the last row is deleted, the page leaves edit mode and returns to its
					// empty state with the button reading "edit" again.
					if (priceProCompareList.size() == 0) {
						priceNoCompareDataView.setVisibility(View.VISIBLE);
						priceCompareListView.setVisibility(View.GONE);
						priceEdit.setVisibility(View.GONE);
						// 如果列表数据全部删除，则要重置
						priceProCompareList = new ArrayList<ProductPlain>();
						isEditStatus = false;
						canCompare = false;
						priceEdit.setText(PriceCompareActivity.this
								.getResources().getString(
										R.string.price_compare_edit));
						priceAddCompareView.setVisibility(View.VISIBLE);
					}
					Statistic.insert("948",
							PriceCompareActivity.this.getApplicationContext());
					MobclickAgent.onEvent(PriceCompareActivity.this.getApplicationContext(), "948");
				}
			});

			// The product is stored on the row view so startLoadPic can read each visible child's
			// picture URL.
			convertView.setTag(R.string.tag_value_key, product);
			return convertView;
		}

	}

	// Views of one inflated row, looked up once and reused when the row is recycled.
	static class ViewHolder {
		ImageView priceCompareIcon, priceCheckIv;
		TextView priceCompareTitle;
		Button priceDelete;
	}

	/* 以下是滑动时加载图片 */

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle sets mStartLoad so getView loads images again, and also loads the rows already
		// visible; touch scroll and fling both turn loading off.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			mStartLoad = true;
			if (mApp.canLoadImage()) {
				startLoadPic();
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			mStartLoad = false;
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			mStartLoad = false;
			break;
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	private void startLoadPic() {
		// The local num counts visible rows, not the 20 cap; getChildAt index 0 is the first
		// visible row.
		int start = priceCompareListView.getFirstVisiblePosition();
		int end = priceCompareListView.getLastVisiblePosition();
		int num = end - start + 1;
		for (int i = 0; i < num; i++) {
			View view = priceCompareListView.getChildAt(i);
			// The footer child has neither tag set, so the null checks skip it.
			if (view != null) {
				ImageView img = (ImageView) view
						.getTag(R.string.tag_view_array_key);
				Object tag = view.getTag(R.string.tag_value_key);
				String value = tag instanceof ProductPlain ? ((ProductPlain) tag)
						.getPic() : null;
				if (img != null && value != null) {

					AsyncImageLoader.setViewImage(img, value, 200, 155);
				}
			}
		}
	}

	/**
	 * 键盘事件，返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the reverse slide animation and returns true, so the default handling
		// does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			return true;
		}
		// Other keys go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击事件
	 */
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.back:
		case R.id.title:
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			break;
		case R.id.function:
			// Leaving edit mode recomputes canCompare from the current checked pair and shows the
			// add row again if there is room.
			if (isEditStatus) {
				isEditStatus = false;
				priceEdit.setText(this.getResources().getString(
						R.string.price_compare_edit));
				if (priceCheckedProList.size()==2
						&&priceCheckedProList.get(0).getSubcateID()
						.equals(priceCheckedProList.get(1).getSubcateID()) ) {
					priceStartCompareBtn
							.setBackgroundResource(R.drawable.price_compare_start);
					canCompare = true;
				} else {
					priceStartCompareBtn
							.setBackgroundResource(R.drawable.price_compare_btn_gray);
					canCompare = false;
				}
				//当产品数量少于20个时，显示添加产品按钮
				if(priceProCompareList.size()<20){
					canAddCompare = true;
					priceAddCompareView.setVisibility(View.VISIBLE);
				}else{
					priceAddCompareView.setVisibility(View.GONE);
				}
			} else {
				// Entering edit mode blocks comparing and hides the add row until editing ends.
				isEditStatus = true;
				priceEdit.setText(this.getResources().getString(
						R.string.price_compare_edit_complete));
				priceStartCompareBtn
						.setBackgroundResource(R.drawable.price_compare_btn_gray);
				canCompare = false;
				priceAddCompareView.setVisibility(View.GONE);
				Statistic.insert("947",
						PriceCompareActivity.this.getApplicationContext());
				MobclickAgent.onEvent(PriceCompareActivity.this.getApplicationContext(), "947");
			}
			priceNumView.setText("("+priceProCompareList.size()+"/"+num+")");
			// Redraws all rows so each one swaps between its checkbox and its delete button.
			priceCompareAdapter.notifyDataSetChanged();
			break;
		case R.id.price_ll_add_compare:
		case R.id.price_add_compare_btn:
			if (!isEditStatus) { // 非编辑状态下转入产品选择页面
				if (canAddCompare) {
					Intent intent = new Intent(getApplicationContext(),
							PriceSelectCompareActivity.class);
					intent.putExtra("IS_COMPARE", true);
					intent.putExtra("IS_SAVE", true);
					startActivity(intent);
					Statistic.insert("946",
							PriceCompareActivity.this.getApplicationContext());
					MobclickAgent.onEvent(PriceCompareActivity.this.getApplicationContext(), "946");
				}

			}
			break;
		case R.id.price_start_compare_btn:
			// canCompare is only true with exactly two checked, so both indices exist; the first
			// checked product goes to the left side.
			if (canCompare && !isEditStatus) {
				Intent comparisonIntent = new Intent(getApplicationContext(),
						ProductCompareActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putParcelable("compare_left",
						priceCheckedProList.get(0));
				mBundle.putParcelable("compare_right",
						priceCheckedProList.get(1));
				mBundle.putString("backname", "产品对比");
				mBundle.putBoolean("isToolCome", true);
				comparisonIntent.putExtras(mBundle);
				startActivity(comparisonIntent);

			} else if (isEditStatus) {
				Toast.makeText(getApplicationContext(),
						"编辑状态下不能对比", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(),
						"选择同类中的两款产品以对比", Toast.LENGTH_SHORT)
						.show();
			}
			// The event is recorded on every tap of the start button, whichever branch ran.
			Statistic.insert("949", getApplicationContext());
			MobclickAgent.onEvent(PriceCompareActivity.this.getApplicationContext(), "949");
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// A position equal to the list size is the footer row, which only triggers the redraw.
		if (position < priceProCompareList.size()) {
			if (priceProCompareList.get(position).isChecked()) {
				priceProCompareList.get(position).setChecked(false);// 已被选中，则切换未选中
				// Writes 0 or 1, the same values getCompareData reads back from column 4.
				PriceAccessor
						.updateCompareData(getApplicationContext(),
								priceProCompareList.get(position).getProID(), 0);
			} else {
				priceProCompareList.get(position).setChecked(true);// 反之未选则中被选中
				PriceAccessor
						.updateCompareData(getApplicationContext(),
								priceProCompareList.get(position).getProID(), 1);
			}
			updateCheckedData(priceProCompareList.get(position));
		}
		priceCompareAdapter.notifyDataSetChanged();
	
	}

}
