/*
 * Shows favorites in bulk-delete mode, where each row's checkbox puts its item into, or takes it
 * out of, a deletion map held by the application object MAppliction. The flag passed in picks one
 * of four row kinds (product, article, bbslist or bbs), which decides the row text and which
 * fields form the map key and value. Product rows use the String map from getDeleteStringArray,
 * and the other kinds use the String[] map from getDeleteF. getView also writes each bound row
 * into its map, so the maps fill as rows are shown. Both maps are read through get calls and never
 * created here.
 */
package com.obtavel.android.custom_adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.entity.MyFavorriteEntity;
import com.obtavel.android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MyFavorite_ApdaterForEditAllDelete implements ListAdapter {
	private static final String TAG = "MyFavorite_ApdaterForMenuAllDelete";

	/**
	 * Product deletion map, refetched from the application on each product bind; the checkbox
	 * listeners write through it and hand it back with setDeleteStringArray.
	 */
	private Map<String, String> deleteStringArray;
	private LayoutInflater inflater;
	private ArrayList<MyFavorriteEntity> list;
	/**
	 * An R.id value choosing the row kind; it stays fixed for the adapter's lifetime.
	 */
	private int flag;
	private MAppliction publicInfo;
	/**
	 * Deletion map for article, bbslist and bbs rows, keyed by one id field of the row and holding
	 * a few of its text fields.
	 */
	private HashMap<String, String[]> delArr;
	/**
	 * Lives as long as the adapter, so a new adapter over the same items marks every product
	 * again.
	 */
	private HashSet<String> markedIds = new HashSet<String>();

	public MyFavorite_ApdaterForEditAllDelete(Context context, ArrayList<MyFavorriteEntity> list, int flag) {
		this.flag = flag;
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.publicInfo = (MAppliction) context.getApplicationContext();

	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows don't react as list items; only the checkbox inside each row takes input.
		return false;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, paired with getViewTypeCount, so ListView only hands
		// back a recycled view that was built for that same position.
		return position;
	}

	// Every displayed item is marked for deletion up front; unchecking removes it again.
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewCache vc;
		switch (flag) {
		case R.id.product:
			deleteStringArray = publicInfo.getDeleteStringArray();
			// Product ids are keys with null values, so only the key matters. Each id is marked
			// only on its first bind, so an unchecked row stays unchecked after scrolling.
			if (markedIds.add(list.get(position).id)) {
				deleteStringArray.put(list.get(position).id, null);
			}
			if (view == null) {
				vc = new ViewCache();
				view = inflater.inflate(R.layout.my_favorite_itemformenu_alldel, null);
				vc.tv1 = view.findViewById(R.id.f_first_row);
				vc.tv2 = view.findViewById(R.id.f_second_row);
				vc.cb = view.findViewById(R.id.deletecheckbox);
				view.setTag(vc);
			} else {
				vc = (ViewCache) view.getTag();
			}
			// Set on every bind, which replaces any listener left on a reused checkbox.
			vc.cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(
						CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						deleteStringArray.put(list.get(position).id, null);
						publicInfo.setDeleteStringArray(deleteStringArray);
					} else {
						String id = list.get(position).id;
						if (id != null) {
							deleteStringArray.remove(id);
							publicInfo.setDeleteStringArray(deleteStringArray);
						}

					}

				}
			});
			vc.tv1.setText(list.get(position).name);
			vc.tv2.setText(list.get(position).price);
			break;
		case R.id.article:
				delArr = publicInfo.getDeleteF();
				// The bind-time value carries five fields ending with type, while a later re-check
				// through the listener stores four, without type.
				String[] strArray = { list.get(position).docid, list.get(position).stitle, list.get(position).sdate,
						list.get(position).scont, list.get(position).type };
				delArr.put(list.get(position).docid, strArray);
				if (view == null) {
					vc = new ViewCache();
					view = inflater.inflate(R.layout.my_favorite_itemformenu_alldel, null);
					vc.tv1 = view.findViewById(R.id.f_first_row);
					vc.tv2 = view.findViewById(R.id.f_second_row);
					vc.cb = view.findViewById(R.id.deletecheckbox);
					// Set only when the view is first inflated; because a view is reused only for
					// its own position, the captured position still matches.
					vc.cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(
								CompoundButton buttonView, boolean isChecked) {

							if (isChecked) {
								Log.i(TAG, "选中" + position);
								String[] strArray = { list.get(position).docid, list.get(position).stitle,
										list.get(position).sdate, list.get(position).scont };
								delArr.put(list.get(position).docid, strArray);
								publicInfo.setDeleteF(delArr);
							} else {
								Log.i(TAG, "取消选中" + position);
								// Entries are removed by docid, the same key used when they were
								// put.
								delArr.remove(list.get(position).docid);
								publicInfo.setDeleteF(delArr);
							}

						}
					});
					view.setTag(vc);
				} else {
					vc = (ViewCache) view.getTag();
				}
				
				vc.tv1.setText(list.get(position).stitle);
				vc.tv2.setVisibility(View.VISIBLE);
				vc.tv2.setText(list.get(position).scont);
			break;
		case R.id.bbslist:
			delArr = publicInfo.getDeleteF();
			String[] strArray1 = { list.get(position).bbsid_list, list.get(position).bid_list,
					list.get(position).title_list };
			// bbslist rows are keyed by bbsid_list, with bbsid_list, bid_list and title_list as
			// the value.
			delArr.put(list.get(position).bbsid_list, strArray1);
			if (view == null) {
				vc = new ViewCache();
				view = inflater.inflate(R.layout.my_favorite_itemformenu_alldel, null);
				vc.tv1 = view.findViewById(R.id.f_first_row);
				vc.tv2 = view.findViewById(R.id.f_second_row);
				vc.cb = view.findViewById(R.id.deletecheckbox);
				view.setTag(vc);
			} else {
				vc = (ViewCache) view.getTag();
			}
			vc.tv1.setText(list.get(position).title_list);
			vc.tv2.setVisibility(View.GONE);
			vc.cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(
						CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						Log.i(TAG, "选中" + position);
						String[] strArray = { list.get(position).bbsid_list, list.get(position).bid_list,
								list.get(position).title_list };
						delArr.put(list.get(position).bbsid_list, strArray);
						publicInfo.setDeleteF(delArr);
					} else {
						Log.i(TAG, "取消选中" + position);
						delArr.remove(list.get(position).bbsid_list);
						publicInfo.setDeleteF(delArr);
					}

				}
			});
			break;
		case R.id.bbs:
			delArr = publicInfo.getDeleteF();
			String[] strArray2 = { list.get(position).bbsid, list.get(position).bid, list.get(position).bookid };
			// bbs rows are keyed by bookid, with bbsid, bid and bookid as the value; the listener
			// below uses the same key for put and remove.
			delArr.put(list.get(position).bookid, strArray2);
			if (view == null) {
				vc = new ViewCache();
				view = inflater.inflate(R.layout.my_favorite_itemformenu_alldel, null);
				vc.tv1 = view.findViewById(R.id.f_first_row);
				vc.tv2 = view.findViewById(R.id.f_second_row);
				vc.cb = view.findViewById(R.id.deletecheckbox);
				view.setTag(vc);
			} else {
				vc = (ViewCache) view.getTag();
			}
			vc.tv1.setText(list.get(position).title);
			vc.tv2.setVisibility(View.GONE);
			vc.cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(
						CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						Log.i(TAG, "选中" + position);
						String[] strArray = { list.get(position).bbsid, list.get(position).bid,
								list.get(position).bookid };
						delArr.put(list.get(position).bookid, strArray);
						publicInfo.setDeleteF(delArr);
					} else {
						Log.i(TAG, "取消选中" + position);
						delArr.remove(list.get(position).bookid);
						publicInfo.setDeleteF(delArr);
					}

				}
			});
			break;

		}
		// If flag matches none of the four cases, convertView comes back unchanged, possibly null.
		return view;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs at least one view type, hence 1 for an empty list; with n items this
		// matches the n types from getItemViewType.
		return list.size() > 0 ? list.size() : 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		// Reports non-empty even with zero items, so the ListView won't switch to an empty view.
		return false;
	}

	/**
	 * Observers aren't kept, so this adapter has no way to tell the ListView that the list
	 * changed.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
	}

	/**
	 * Kept in the row's tag so a reused view skips the findViewById lookups.
	 */
	class ViewCache {
		TextView tv1;
		TextView tv2;
		CheckBox cb;
	}

}
