/*
 * Lists the hidden channels above a footer row and returns the tapped channel to the caller as the
 * activity result. A tap on the footer opens ChannelEdit2 instead. The list is loaded from
 * DocAccessor once in onCreate and is shared by the adapter and the click handler, which looks it
 * up by position.
 */
package com.obtavel.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.api.DocAccessor;
import com.obtavel.android.model.doc.DocSubcat;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

import java.util.ArrayList;

/**
 * 新闻的更多频道导航
 * 
 */
public class ChannelMore extends ZHActivity implements AdapterView.OnItemClickListener {
	private static final String TAG = "ChannelMore";
	private LayoutInflater inflater;
	/**
	 * Same list the adapter shows; onItemClick reads it with the clicked position.
	 */
	private ArrayList<DocSubcat> docSubcatList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channelmore);
		inflater = LayoutInflater.from(this);
		ListView lv = findViewById(R.id.channel_more_list);
		TextView title = findViewById(R.id.title);
		title.setText("更多");
		// 返回按钮
		Button btnBack = findViewById(R.id.back);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				ChannelMore.super.buttonKeyBack();
				finish();
			}
		});
		docSubcatList = DocAccessor.getNavigation2(this, false, null);
		MAdapter adapter = new MAdapter(docSubcatList);
		View bottomView = inflater.inflate(R.layout.channelmore_bottom, null);
		// The footer is added before setAdapter, and the ListView then wraps the adapter in one
		// that counts the footer as a row.
		lv.addFooterView(bottomView);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

	}

	private class MAdapter extends BaseAdapter {

		private ArrayList<DocSubcat> list;

		public MAdapter(ArrayList<DocSubcat> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list shows no rows.
			return list != null ? list.size() : 0;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on each call and does not reuse convertView.
			View view = inflater.inflate(R.layout.channel_item, null);
			TextView t = view.findViewById(R.id.channel_name);
			t.setText(list.get(position).name);
			return view;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// parent.getAdapter() is the footer-wrapping adapter, so its count includes the footer,
		// e.g. 4 channels give 5 and the footer is position 4.
		Log.i(TAG, parent.getAdapter().getCount() + "    " + position);
		// the last row is the footer that opens the channel editor
		if (position == parent.getAdapter().getCount() - 1) {
			
			// Records a statistic event before opening the editor.
			Statistic.insert("9", this);
			Intent intent = new Intent(this, ChannelEdit2.class);
			intent.putExtra("backname", "栏目");
			startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("channame", docSubcatList.get(position).name);
			// The result code is the channel id parsed as an integer, so the id must be numeric;
			// the channel name travels as the channame extra.
			setResult(Integer.valueOf(docSubcatList.get(position).id), intent);
			finish();
		}
	}
}
