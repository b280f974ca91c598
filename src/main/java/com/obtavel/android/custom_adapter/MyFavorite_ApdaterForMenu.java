/*
 * Shows favorites in menu mode, inflating a fresh row on each getView call and wiring its checkbox
 * to add or remove the item in a deletion map held by the application object. The flag picks
 * product, article, bbslist or bbs rows. Products go to the String map from getDeleteStringArray,
 * which the constructor replaces with an empty HashMap; the other kinds go to the String[] map
 * from getDeleteF. Nothing is marked when a row is bound: entries appear only when a checkbox is
 * checked and are removed when it is unchecked.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyFavorite_ApdaterForMenu implements ListAdapter {
	protected static final String TAG = "MyFavorite_ApdaterForMenu";

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<MyFavorriteEntity> list;
	/**
	 * These three view fields are overwritten on every getView call and are used only while that
	 * call builds its row.
	 */
	private TextView textViewFirst;
	private TextView textViewSecond;
	private int flag;
	private CheckBox checkBox;
	private Map<String, String> deleteStringArray;
	private MAppliction publicInfo;
	/**
	 * The initial empty map is replaced through getDeleteF before every put or remove, so edits go
	 * to the application's map.
	 */
	private HashMap<String, String[]> delArr = new HashMap<>();

	public MyFavorite_ApdaterForMenu(Context context, ArrayList<MyFavorriteEntity> list, int flag) {
		this.context = context;
		this.list = list;
		this.flag = flag;
		inflater = LayoutInflater.from(context);
		publicInfo = (MAppliction) context.getApplicationContext();
		// Each adapter starts with a new empty product map that its rows then share.
		publicInfo.setDeleteStringArray(new HashMap<String, String>());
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
		// Each position is its own view type, matching the n types reported by getViewTypeCount.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		publicInfo = (MAppliction) context.getApplicationContext();
		// Fetched on each bind and captured by the product listener, so checks go into the map the
		// application holds at that moment.
		deleteStringArray = publicInfo.getDeleteStringArray();
		// ListView passes positions from 0 upward, so rows normally take the else branch with the
		// menu layout and a checkbox.
		if (position < 0) {
			view = inflater.inflate(R.layout.my_favorite_itemformenu_alldel, null);
			textViewFirst = view.findViewById(R.id.f_first_row);
			textViewSecond = view.findViewById(R.id.f_second_row);

		} else {
			// A new view every time, ignoring convertView, so each row gets its own checkbox and a
			// listener bound to its own position.
			view = inflater.inflate(R.layout.my_favorite_itemformenu, null);
			textViewFirst = view.findViewById(R.id.f_first_row);
			textViewSecond = view.findViewById(R.id.f_second_row);
			checkBox = view.findViewById(R.id.deletecheckbox);
			switch (flag) {
			case R.id.product:
				textViewFirst.setText(list.get(position).name);
				textViewSecond.setText(list.get(position).price);

				checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked) {

						if (isChecked) {
							// The value is null; only the id key records the product for deletion.
							deleteStringArray.put(String.valueOf(list.get(position).id), null);
							publicInfo.setDeleteStringArray(deleteStringArray);
						} else {
							String id = String.valueOf(list.get(position).id);
							if (id != null) {
								deleteStringArray.remove(id);
								publicInfo.setDeleteStringArray(deleteStringArray);
							}

						}

					}
				});
				break;
			case R.id.article:
				textViewFirst.setText(list.get(position).stitle);
				textViewSecond.setVisibility(View.VISIBLE);
				textViewSecond.setText(list.get(position).scont);
				checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked) {

						if (isChecked) {
							String[] strArray = { list.get(position).docid, list.get(position).stitle,
									list.get(position).sdate, list.get(position).scont };
							// Refetched from the application on each change rather than kept from
							// binding.
							delArr = publicInfo.getDeleteF();
							delArr.put(list.get(position).docid, strArray);
							publicInfo.setDeleteF(delArr);
						} else {
							delArr = publicInfo.getDeleteF();
							delArr.remove(list.get(position).docid);
							publicInfo.setDeleteF(delArr);
						}

					}
				});
				break;
			case R.id.bbslist:
				textViewFirst.setText(list.get(position).title_list);
				textViewSecond.setVisibility(View.GONE);
				checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked) {

						if (isChecked) {
							String[] strArray = { list.get(position).bbsid_list, list.get(position).bid_list,
									list.get(position).title_list };
							delArr = publicInfo.getDeleteF();
							// bbslist entries are keyed by bbsid_list for both put and remove.
							delArr.put(list.get(position).bbsid_list, strArray);
							publicInfo.setDeleteF(delArr);
						} else {
							delArr = publicInfo.getDeleteF();
							delArr.remove(list.get(position).bbsid_list);
							publicInfo.setDeleteF(delArr);
						}

					}
				});
				break;
			case R.id.bbs:
				textViewFirst.setText(list.get(position).title);
				textViewSecond.setVisibility(View.GONE);
				checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked) {

						if (isChecked) {
							String[] strArray = { list.get(position).bbsid, list.get(position).bid,
									list.get(position).bookid };
							delArr = publicInfo.getDeleteF();
							// bbs entries are keyed by bbsid here for both put and remove.
							delArr.put(list.get(position).bbsid, strArray);
							publicInfo.setDeleteF(delArr);
						} else {
							delArr = publicInfo.getDeleteF();
							delArr.remove(list.get(position).bbsid);
							publicInfo.setDeleteF(delArr);
						}

					}
				});
				break;
			}
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs at least one view type, hence 1 for an empty list.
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

}
