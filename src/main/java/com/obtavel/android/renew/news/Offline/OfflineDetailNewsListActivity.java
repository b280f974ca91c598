/*
 * Shows the saved articles of one offline channel and opens the article the user taps. onCreate
 * reads the stored offline data at OfflineDialogActivity.OFFLINE_BASE_URL, parses it with
 * NewsData.parserOfflineData, and keeps the news list of the channel whose id equals the "classID"
 * extra. OfflineNewsAdapter draws that list from cached images, and onItemClick passes the chosen
 * article's fields to OfflineNewsContentActivity.
 */
package com.obtavel.android.renew.news.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.OfflineClassItem;
import com.obtavel.android.renew.news.model.OfflineNewsItem;
import com.obtavel.android.util.image.AsyncImageLoader;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.List;

import org.json.JSONException;

public class OfflineDetailNewsListActivity extends ZHActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private String classID, className;
	private ListView listView;
	private Button back;
	private TextView title;
	private List<OfflineNewsItem> newslist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_news_detail);
		back = findViewById(R.id.back);
		title = findViewById(R.id.title);

		listView = findViewById(R.id.offline_news_list);
		back.setOnClickListener(this);
		title.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		className = getIntent().getStringExtra("className");
		classID = getIntent().getStringExtra("classID");
		title.setText(className);
		String data = OfflineUtils
				.readContent(OfflineDialogActivity.OFFLINE_BASE_URL);
		try {
			List<OfflineClassItem> list = NewsData.parserOfflineData(data);
			// If parsing yields null, the method returns before any adapter is set, so the list
			// stays empty.
			if(list == null){
				return;
			}
			// The first channel whose id matches is used; if none matches, newslist stays null and
			// the adapter reports zero rows.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId().equals(classID)) {
					newslist = list.get(i).getNewsList();
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSONException also leaves newslist null, which getCount turns into an empty list.
		OfflineNewsAdapter adapter = new OfflineNewsAdapter(
				OfflineDetailNewsListActivity.this, newslist);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.back:
		case R.id.title:
			finish();
			break;
		default:
			break;
		}

	}

	class OfflineNewsAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<OfflineNewsItem> list;
		private AsyncImageLoader imageLoader;

		public OfflineNewsAdapter(Context context, List<OfflineNewsItem> list) {
			inflater = LayoutInflater.from(context);
			this.list = list;
			// The loader reads images from the Constants.OFFLINE_DIR cache.
			imageLoader = new AsyncImageLoader(Constants.OFFLINE_DIR);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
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
			View view = null;
			if (convertView == null) {
				view = inflater.inflate(R.layout.offline_news_item, parent,
						false);
			} else {
				view = convertView;
			}

			OfflineNewsItem item = list.get(position);
			TextView title = view.findViewById(R.id.stitle);
			title.setText(item.getStitle());
			TextView date = view.findViewById(R.id.sdate);
			// A date shorter than 10 characters shows nothing; otherwise characters 5 to 9 are
			// shown, so a value shaped yyyy-MM-dd shows as MM-dd.
			if (item.getSdate() == null || item.getSdate().length() < 10) {
				date.setText("");
			} else {
				date.setText(item.getSdate().substring(5, 10));
			}

			TextView comms = view.findViewById(R.id.comment_num);
			// A count of 0 shows the sofa string resource; otherwise the number is followed by
			// "评论" ("comments"), e.g. "7评论".
			if (item.getComment_num() == 0) {
				comms.setText(getString(R.string.price_evaluate_home_list_item_sofa));
			} else {
				comms.setText(item.getComment_num() + "评论");
			}

			ImageView imgview = view.findViewById(R.id.image);
			// The image is loaded through loadBitmapWithOutNetWork with a size of 250 by 187, and
			// the owner link row is hidden in every item.
			imgview.setImageBitmap(imageLoader.loadBitmapWithOutNetWork(
					item.getImgsrc(), 250, 187));
			((RelativeLayout) view.findViewById(R.id.goto_owner_act_list)).setVisibility(View.GONE);
			return view;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads from newslist, the same list the adapter shows, so the position maps to the tapped
		// article; type is sent as a String.
		OfflineNewsItem item = newslist.get(position);
		Intent intent = new Intent(this, OfflineNewsContentActivity.class);
		intent.putExtra("articleID", item.getId());
		intent.putExtra("articleTitle", item.getStitle());
		intent.putExtra("articleDate", item.getSdate());
		intent.putExtra("articleCont", item.getScont());
		intent.putExtra("docs", item.getDocs());
		intent.putExtra("backname", item.getClassName());
		intent.putExtra("type", item.getType() + "");
		startActivity(intent);

	}

}
