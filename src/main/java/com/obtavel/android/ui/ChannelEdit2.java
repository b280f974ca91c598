/*
 * Edits channel visibility through one drag list built from two fixed header rows and two data
 * lists. Position 0 is the first header, list1 follows, then the second header, then list2.
 * DraggableListAdapter maps positions onto these pieces and writes the change to DocAccessor
 * whenever a channel leaves or enters list1. A drop calls remove and then insert, so the target
 * position is read against the list after the removal.
 */
package com.obtavel.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.api.DocAccessor;
import com.obtavel.android.model.doc.DocSubcat;
import com.obtavel.android.util.nettools.DraggableListView;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;

public class ChannelEdit2 extends ZHActivity {
	private static final String TEXT_1 = "导航";
	private static final String TEXT_2 = "更多";
	/**
	 * Visible channels, loaded with true below; list2 holds the hidden ones.
	 */
	ArrayList<DocSubcat> list1;
	ArrayList<DocSubcat> list2;
	/**
	 * Header rows with a name and no id, shown at position 0 and at list1.size() + 1.
	 */
	DocSubcat docSubcat1;
	DocSubcat docSubcat2;
	LayoutInflater inflater;
	DraggableListAdapter adapter;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channeledit2);
		context = this;
		inflater = LayoutInflater.from(this);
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
				ChannelEdit2.super.buttonKeyBack();
				finish();
			}
		});
		docSubcat1 = new DocSubcat();
		docSubcat1.name = TEXT_1;
		docSubcat2 = new DocSubcat();
		docSubcat2.name = TEXT_2;
		list1 = DocAccessor.getNavigation2(this, true, null);
		list2 = DocAccessor.getNavigation2(this, false, null);
		adapter = new DraggableListAdapter();
		DraggableListView dlv = findViewById(R.id.draggableListView);
		dlv.setAdapter(adapter);
		dlv.setDropListener(onDrop);
	}

	private class DraggableListAdapter extends BaseAdapter {

		/**
		 * Guards the list edits; notifyDataSetChanged runs after the lock is released.
		 */
		private final Object mLock = new Object();

		public void remove(int index) {
			synchronized (mLock) {
				// the two header rows are never removed
				if (index != 0 && index != list1.size() + 1) {
					// E.g. with a list1 of 3, index 2 removes list1[1] and marks it hidden, while
					// index 6 removes list2[1]; the id must parse as an integer.
					if (index <= list1.size()) {
						DocSubcat ds = list1.get(index - 1);
						DocAccessor.updataNavigationRow(context,
								Integer.valueOf(ds.id), false);
						list1.remove(index - 1);
					} else {
						list2.remove(index - list1.size() - 2);
					}
				}
			}
			notifyDataSetChanged();
		}

		public void insert(DocSubcat object, int index) {
			synchronized (mLock) {
				// Index 0 is the first header's slot, so the item goes to the head of list1 and is
				// marked visible.
				if (index == 0) {
					list1.add(0, object);
					DocAccessor.updataNavigationRow(context,
							Integer.valueOf(object.id), true);
				} else {
					if (index <= list1.size()) {
						list1.add(index - 1, object);
						DocAccessor.updataNavigationRow(context,
								Integer.valueOf(object.id), true);
					} else if (index == list1.size() + 1) {
						list1.add(index - 1, object);
						DocAccessor.updataNavigationRow(context,
								Integer.valueOf(object.id), true);
					} else {
						// Past the second header the item goes to list2, and no DocAccessor call
						// is made.
						list2.add(index - list1.size() - 2, object);
					}
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// The extra 2 counts the header rows.
			return list1.size() + list2.size() + 2;
		}

		@Override
		public Object getItem(int position) {
			if (position == 0) {
				return docSubcat1;
			} else if (position <= list1.size()) {
				return list1.get(position - 1);
			} else if (position == list1.size() + 1) {
				return docSubcat2;
			} else {
				return list2.get(position - list1.size() - 2);
			}

		}

		@Override
		public long getItemId(int position) {
			return (long) position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DocSubcat docSubcat = (DocSubcat) getItem(position);
			if (docSubcat.id != null) {
				convertView = inflater.inflate(R.layout.channeledit_item,
						parent, false);
				TextView t = (TextView) convertView
						.findViewById(R.id.channel_name);
				t.setText(docSubcat.name);
			} else if (docSubcat.name != null) {
				convertView = inflater.inflate(R.layout.channeledit_other_item,
						null);
				TextView text = convertView.findViewById(R.id.text);
				text.setText(docSubcat.name);
			}
			// Each row is tagged with its list position.
			convertView.setTag(position);

			return convertView;

		}

	}

	private DraggableListView.DropListener onDrop = new DraggableListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			System.out.println(from + ">>" + to);
			// The item is read before remove so it can be inserted again at the new position.
			DocSubcat item = (DocSubcat) adapter.getItem(from);
			adapter.remove(from);
			adapter.insert(item, to);
		}
	};

}
