/*
 * Shows the user's navigation channels in one drag-sortable list and writes each reorder back
 * through DocAccessor. getArr builds the list as the visible channels, then one marker row with no
 * id, then the hidden channels, so the marker's position equals the visible count. Each drop first
 * moves the item inside the adapter. It then compares both positions with that count to tell
 * whether the channel changed visibility, and passes sort positions with the marker row taken out.
 */
package com.obtavel.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.api.DocAccessor;
import com.obtavel.android.model.doc.DocSubcat;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.nettools.TouchListView;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelEdit extends ZHActivity {
	private static final String TAG = "ChannelEdit";
	private static final String TEXT_2 = "更多";
	/**
	 * Backing list shared with the adapter; ArrayAdapter remove and insert edit it in place, so it
	 * follows the on-screen order.
	 */
	ArrayList<DocSubcat> list;
	LayoutInflater inflater;
	TouchListAdapter adapter;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channeledit);
		context = this;
		inflater = LayoutInflater.from(this);
		// Built before the adapter is created, because the adapter wraps this same list.
		list = getArr();
		Intent intent = getIntent();
		String backname = intent.getStringExtra("backname");
		TextView title = findViewById(R.id.title);
		title.setText(backname);
		Button btn_back = findViewById(R.id.back);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				ChannelEdit.super.buttonKeyBack();
				finish();
			}

		});
		adapter = new TouchListAdapter(this, R.layout.channeledit_item, list);
		TouchListView tlv = findViewById(R.id.touchlist);
		tlv.setAdapter(adapter);
		// Both listeners are field initialisers, which run before onCreate, so they are already
		// set here.
		tlv.setDropListener(onDrop);
		tlv.setRemoveListener(onRemove);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private TouchListView.DropListener onDrop = new TouchListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			DocSubcat item = adapter.getItem(from);
			adapter.remove(item);
			adapter.insert(item, to);
			// Visible-channel count, read after the in-adapter move; it is also the marker row's
			// position, e.g. with 3 visible channels the marker sits at 3.
			int length = DocAccessor.getCount(context,true);
			Log.i(TAG, "lengtht长度："+length);
			// Moved from above the marker to at or below it, so the channel is hidden; e.g. with
			// length 3, a drop from 1 to 5 hides it and sorts 1 to 4, the target shifted by one
			// for the marker.
			if (from<length && to>=length) {
				Log.i(TAG, "从显示-->隐藏 id:" + item.id);
				try {
					DocAccessor.updataNavigationRow(context, Integer.valueOf(item.id),
							false);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				length = length -1;
				int updatafrom = to - 1;
				DocAccessor
						.updataNavigationSort(context, from, updatafrom);
			}else if (from>length && to<=length) {
				Log.i(TAG, "从隐藏-->显示 id:" + item.id);
				length = length +1;
				try {
					DocAccessor.updataNavigationRow(context, Integer.valueOf(item.id),
							true);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				int updatafrom = from - 1;
				DocAccessor
				.updataNavigationSort(context, updatafrom, to);
			}else {
				Log.i(TAG, "内部区域调整");
				// Within one section: a move among hidden rows takes the marker out of both
				// positions, e.g. 5 to 6 becomes 4 to 5, while a move among visible rows passes
				// unchanged.
				int offset = (from > length && to > length) ? 1 : 0;
				DocAccessor.updataNavigationSort(context, from - offset, to - offset);
			}
			Log.i(TAG, "from:" + from + " to:" + to);
		}
	};

	private TouchListView.RemoveListener onRemove = new TouchListView.RemoveListener() {
		@Override
		public void remove(int which) {
			// Only the adapter row goes; nothing is written through DocAccessor here.
			adapter.remove(adapter.getItem(which));
		}
	};

	private ArrayList<DocSubcat> getArr() {
		DocSubcat dt = new DocSubcat();
		ArrayList<DocSubcat> arr1 = new ArrayList<DocSubcat>();
		arr1.addAll(DocAccessor.getNavigation(this, true,null));
		dt = new DocSubcat();
		// Marker row: it has a name but no id, which is how getView tells it apart from channels.
		dt.name = TEXT_2;
		arr1.add(dt);
		arr1.addAll(DocAccessor.getNavigation(this,false,null));
		return arr1;
	}

	private class TouchListAdapter extends ArrayAdapter<DocSubcat> {
		public TouchListAdapter(Context context, int textViewResourceId,
				List<DocSubcat> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public DocSubcat getItem(int position) {
			return super.getItem(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows with an id use the channel layout and the id-less marker uses the other layout;
			// a row with neither returns convertView as given, and each call inflates a new view.
			if (getItem(position).id != null) {
				convertView = inflater.inflate(R.layout.channeledit_item,
						parent, false);
				TextView t = (TextView) convertView
						.findViewById(R.id.channel_name);
				t.setText(getItem(position).name);
			}else if (getItem(position).name != null) {
				convertView = inflater.inflate(R.layout.channeledit_other_item,null);
				TextView text = convertView.findViewById(R.id.text);
				text.setText(getItem(position).name);
			}

			return convertView;

		}

	}
	
}
