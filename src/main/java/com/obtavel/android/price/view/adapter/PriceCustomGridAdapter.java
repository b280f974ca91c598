/*
 * Grid adapter for ChildClass items, each shown in a PriceMainGridItemView that is built with this
 * adapter and bound with the item and its position. deleteItem posts its work to a Handler. That
 * work removes the item from the shown list, then marks the matching entry unchecked in the list
 * saved in SharedPreferences under a key ending in the item's super class id. Only when that save
 * succeeds does it also save the shown list under the key without the suffix, and only if the list
 * differs from the stored copy.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.obtavel.android.price.ChildClass;
import com.obtavel.android.price.utils.PreferenceUtils;
import com.obtavel.android.price.view.PriceMainGridItemView;

import java.util.Iterator;
import java.util.List;

public class PriceCustomGridAdapter extends MainAdapter<ChildClass> {

	private Context mContext;

	/**
	 * The same list object the superclass holds as mList, so removals here also change what
	 * getCount reports.
	 */
	List<ChildClass> list = null;

	SharedPreferences mSp = null;

	public PriceCustomGridAdapter(Context context, List<ChildClass> objects,
			SharedPreferences sp) {
		super(context, objects);
		mContext = context;
		list = objects;
		mSp = sp;

	}

	@Override
	public void bindView(View view, Context context, int position,
			ChildClass item, boolean isHighlight) {

		PriceMainGridItemView v = (PriceMainGridItemView) view;
		v.setData(item, position);
	}

	@Override
	public View newView(View convertView, ChildClass item) {
		return new PriceMainGridItemView(mContext, this);
	}

	/**
	 * 删除
	 * 
	 * @param item
	 */
	public void deleteItem(final ChildClass item) {
		// new Handler() binds to the calling thread's Looper, so deleteItem must run on a thread
		// that has one, such as the main thread; the work then runs there after the current
		// message.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				// 修改列表
				for (Iterator<ChildClass> it = list.iterator(); it.hasNext();) {
					ChildClass i = it.next();
					// Items match by id, and only the first match is removed; no
					// notifyDataSetChanged follows, so the grid does not redraw here.
					if (i.getId() == item.getId()) {
						it.remove();
						break;
					}
				}

				// When this yields null, no preference is written.
				List<ChildClass> masterList = (List<ChildClass>) PreferenceUtils
						.getObject(mSp, "custom_gridview_data_key381_"
								+ item.getSuperClassId(), null);
				Log.d("hf", "in PriceCustomGridAdapter get masterList.size="
						+ (masterList == null ? 0 : masterList.size()));

				// 修改数据
				if (masterList != null) {
					// 修改checked的值
					for (Iterator<ChildClass> it = masterList.iterator(); it
							.hasNext();) {
						ChildClass i = it.next();
						if (i.getId() == item.getId()) {
							i.setChecked(false);
							break;
						}
					}

					if (PreferenceUtils.putObject(mSp, "custom_gridview_data_key381_" + item.getSuperClassId(),
							masterList)) {
						Log.d("hf", "save the ids data is success in PriceCustomGridAdapter!!");

						if (list != null) {
							// Reached only after the master list was saved; the shown list is
							// written only when it differs from the stored copy.
							if (!PreferenceUtils.isObjectEqual(mSp, "custom_gridview_data_key381", list)) {
								if(PreferenceUtils.putObject(mSp, "custom_gridview_data_key381", list)){
									Log.d("hf", "save the grid data is success in PriceCustomGridAdapter!!");
								}else{
									Log.d("hf", "save the grid data is fail in PriceCustomGridAdapter!!");
								}
							}
						}

					} else {
						Log.d("hf", "save the ids data is fail in PriceCustomGridAdapter!!");
					}
				}
			}
		});
	}

}
