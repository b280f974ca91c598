/*
 * Shows stored offline articles grouped by channel in a sticky-header list, and lets the user
 * start a new offline download or open offline settings. onCreate sets up the toolbar buttons,
 * then loads all stored offline news and regroups it into per-channel items. The inner adapter
 * turns those items into one list with at most five rows per channel. The download button checks
 * that channels are selected and reads the network mode. It then opens the download flow directly,
 * reports no connection, or asks for confirmation through NetWorkDialogActivity, whose OK result
 * leads to the same flow. That flow wipes the stored offline data, passes the selected channels to
 * OfflineDialogActivity and closes this screen.
 */
package com.obtavel.android.renew.news.Offline;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.OfflineClassItem;
import com.obtavel.android.renew.news.model.OfflineNewsItem;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.image.AsyncImageLoader;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineNewsListActivity extends ZHActivity implements View.OnClickListener{

	private Button back;
	private Button setting;
	private Button down;
	private TextView title;
	private StickyListHeadersListView listview;
	private List<OfflineClassItem> offlineItems;
	/**
	 * Lets a second tap in network mode 1 do nothing instead of opening the download flow again;
	 * the shown code never sets it back to true.
	 */
	private boolean isShowDownload=true;
	private Dialog dialog;
	private DensityUtil util;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_news_main);
		initViews();
		initData();
	}
	
	private void initViews(){
		back = findViewById(R.id.back);
		title = findViewById(R.id.title);
		listview = findViewById(R.id.offline_listview);
		title.setText(R.string.offline_title);
		setting = findViewById(R.id.function2);
		down = findViewById(R.id.function);
		setting.setVisibility(View.VISIBLE);
		down.setVisibility(View.VISIBLE);
		down.setBackgroundResource(R.drawable.offline_down_btn);
		setting.setBackgroundResource(R.drawable.offline_settin_btn);
		util=new DensityUtil(this);
		// Both buttons are 26dp squares. Each gets its own LayoutParams because setLayoutParams
		// keeps the object, so reusing one instance would give both the same right margin instead
		// of 10dp and 16dp.
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(util.dip2px(26), util.dip2px(26));
		lp.setMargins(0, 0, util.dip2px(10), 0);
		down.setLayoutParams(lp);
		lp=new LinearLayout.LayoutParams(util.dip2px(26), util.dip2px(26));
		lp.setMargins(0, 0, util.dip2px(16), 0);
		setting.setLayoutParams(lp);
		setting.setOnClickListener(this);
		down.setOnClickListener(this);
		back.setOnClickListener(this);
		title.setOnClickListener(this);
	}
	
	private void initData(){
		// The adapter writes display state (position, hasmore, total) into the news objects of
		// this list.
		offlineItems=OfflineUtils.offlineNewsToOfflineClassItem(OfflineUtils.getAllOfflineNews(this));
		OfflineStickyListAdapter adapter=new OfflineStickyListAdapter(this, offlineItems);
		listview.setAdapter(adapter);
		

		SharedPreferences sp = this.getSharedPreferences("First",
				Context.MODE_PRIVATE);
		sp.getBoolean("OfflineNewsListActivity", true);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// back and title both close the screen; function is the download button and function2 the
		// settings button.
		switch (v.getId()) {
		case R.id.back:
		case R.id.title:
			finish();
			break;			
		case R.id.function:
			List<OfflineClassItem> list=OfflineUtils.getOfflineClass(this);
			if(list==null||list.size()==0){
				Toast.makeText(this, getString(R.string.offline_select_item), Toast.LENGTH_LONG).show();
				return;
			}
			// netMode is read separately for each branch. 1 opens the download flow, 0 shows a
			// toast, and any other value asks the user first; that answer arrives in
			// onActivityResult.
			if(NetConnect.netMode(this)==1){
				if(isShowDownload){
					isShowDownload=false;
					openOfflineDialog();
				}
			}else if(NetConnect.netMode(this)==0){
				Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
				return;
			}else{
				Intent intent =new Intent(this,NetWorkDialogActivity.class);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.function2:
			Intent intent =new Intent(this,OfflineActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
	
	private void openOfflineDialog(){
		// The old offline set is deleted before the new selection is handed on, so it is gone
		// whatever the download dialog does afterwards.
		OfflineUtils.clearOfflineData();
		OfflineUtils.clearAllOfflineNews(this);
		List<OfflineClassItem> list=OfflineUtils.getOfflineClass(this);
		Intent intent =new Intent(this,OfflineDialogActivity.class);
		// The cast requires the list from getOfflineClass to be Serializable, otherwise it throws
		// ClassCastException.
		intent.putExtra("offlineClassItems",(Serializable)list);
		OfflineNewsListActivity.this.startActivity(intent);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, not requestCode; OFFLINE_OK continues exactly like a direct
		// download in network mode 1.
		if(resultCode==NetWorkDialogActivity.OFFLINE_OK){
			openOfflineDialog();
		}else if(resultCode==NetWorkDialogActivity.OFFLINE_CANCLE){
			
		}
	}
	
	/**
	 * Each row is its own section, while the sticky header id is the channel index, so consecutive
	 * rows of one channel share a header.
	 */
	class OfflineStickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
		private Context context;
		private List<OfflineNewsItem> newsItems;
		private int[] sectionIndices;
		private Integer[] sectionsLetters;
		private LayoutInflater inflate;
		private AsyncImageLoader imageLoader;

		/**
		 * A channel with more than five articles contributes its first five, and the fifth row is
		 * flagged hasmore with the full count as total. Example: channels of 7 and 3 articles give
		 * 8 rows. Rows 0-4 have position 0, with row 4 hasmore and total "7", and rows 5-7 have
		 * position 1. A null list leaves the adapter empty.
		 */
		public OfflineStickyListAdapter(Context context, List<OfflineClassItem> list) {
			this.context=context;
			newsItems=new ArrayList<OfflineNewsItem>();
			imageLoader=new AsyncImageLoader(Constants.OFFLINE_DIR);
			if(list!=null){
				for (int i=0; i<list.size(); i++) {
					if (list.get(i).getNewsList().size()>5) {
						for (int j=0; j<list.get(i).getNewsList().size(); j++) {
							// Position is set on every article of the channel, including those
							// past the first five.
							list.get(i).getNewsList().get(j).setPosition(i);
						}
						newsItems.addAll(list.get(i).getNewsList().subList(0, 5));
						// newsItems holds the same article objects as the channel list, so this
						// flag is also visible there.
						newsItems.get(newsItems.size()-1).setHasmore(true);
						newsItems.get(newsItems.size()-1).setTotal(""+list.get(i).getNewsList().size());
					} else {
						for (int j=0; j<list.get(i).getNewsList().size(); j++) {
							list.get(i).getNewsList().get(j).setPosition(i);
						}
						newsItems.addAll(list.get(i).getNewsList());
					}
				}
			}
			sectionIndices = getSectionIndices();
	        sectionsLetters = getStartingLetters();
	        inflate = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return newsItems == null ? 0 : newsItems.size();
		}

		@Override
		public Object getItem(int position) {
			return newsItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflate.inflate(R.layout.offline_news_item, parent, false);
			}
			final OfflineNewsItem item=newsItems.get(position);
			TextView title=convertView.findViewById(R.id.stitle);
			title.setText(item.getStitle());
			
			TextView date=convertView.findViewById(R.id.sdate);
			// Dates shorter than ten characters show blank; otherwise characters at index 5
			// through 9 are shown.
			if(item.getSdate()==null||item.getSdate().length()<10){
				date.setText("");
			}else{
				date.setText(item.getSdate().substring(5, 10));
			}
			
			TextView comms=convertView.findViewById(R.id.comment_num);
			if(item.getComment_num()==0){
				comms.setText(getString(R.string.price_evaluate_home_list_item_sofa));
			}else{
				comms.setText(""+item.getComment_num()+"评论");
			}
			
			ImageView imgview=convertView.findViewById(R.id.image);
			// The thumbnail is taken only from the offline cache directory at 250 by 187, without
			// a network request.
			imgview.setImageBitmap(imageLoader.loadBitmapWithOutNetWork(item.getImgsrc(), 250, 187));
			RelativeLayout articleLayout = convertView.findViewById(R.id.arc_layout);
			// A new listener is set on every bind so that a recycled row opens the article it now
			// shows.
			articleLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					Intent intent = new Intent(OfflineNewsListActivity.this, OfflineNewsContentActivity.class);
					intent.putExtra("articleID", item.getId());
					intent.putExtra("articleTitle", item.getStitle());
					intent.putExtra("articleDate", item.getSdate());
					intent.putExtra("articleCont", item.getScont());
					intent.putExtra("docs", item.getDocs());
					intent.putExtra("backname", item.getClassName());
					intent.putExtra("type", item.getType()+"");
					OfflineNewsListActivity.this.startActivity(intent);
				}
			});
			RelativeLayout hasmore =convertView.findViewById(R.id.goto_owner_act_list);
			TextView textview=convertView.findViewById(R.id.textview);
			// Both branches set visibility because rows are recycled; a row that once showed the
			// more link must hide it again.
			if(item.isHasmore()){
				hasmore.setVisibility(View.VISIBLE);
				// The label carries the channel name and the channel's full article count.
				textview.setText("更多"+item.getClassName()+"文章（"+item.getTotal()+"）");
				hasmore.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTrace.onClickEvent(v);
						Intent intent=new Intent(OfflineNewsListActivity.this,OfflineDetailNewsListActivity.class);
						intent.putExtra("className", item.getClassName());
						intent.putExtra("classID", item.getClassId());
						OfflineNewsListActivity.this.startActivity(intent);
					}
				});
			}else{
				textview.setText("更多文章");
				hasmore.setVisibility(View.GONE);
			}
			return convertView;
		}
		
		private int[] getSectionIndices() {
	        int[] sectionIndices = new int[newsItems.size()];
	        for (int i = 0; i < newsItems.size(); i++) {
				sectionIndices[i] = i;
			}
	        return sectionIndices;
	   }
		
		private Integer[] getStartingLetters() {
	        Integer[] letters = new Integer[sectionIndices.length];
	        for (int i = 0; i < newsItems.size(); i++) {
				// Because section i starts at row i, each label is simply that row's channel
				// index.
				letters[i] = newsItems.get(sectionIndices[i]).getPosition();
			}
	        return letters;
		}

		@Override
		public Object[] getSections() {
			return sectionsLetters;
		}

		@Override
		public long getHeaderId(int position) {
			return sectionsLetters[position];
		}

		@Override
		public int getSectionForPosition(int position) {
			// With section i starting at row i, the first match is i = position + 1, so the result
			// equals position; the last row falls through to the last section.
			for (int i = 0; i < sectionIndices.length; i++) {
			       if (position < sectionIndices[i]) {
			           return i - 1;
			       }
			}
			return sectionIndices.length - 1;
		}

		@Override
		public int getPositionForSection(int section) {
			// Out-of-range sections are clamped to 0..length-1; on a non-empty list the result
			// equals the clamped section.
			if (section >= sectionIndices.length) {
	            section = sectionIndices.length - 1;
	        } else if (section < 0) {
	            section = 0;
	        }
	        return sectionIndices[section];
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflate.inflate(R.layout.offline_header, parent, false);
	        }
			// The root of offline_header must be a TextView, since the inflated view is cast
			// directly.
			TextView textView = (TextView) convertView;
			textView.setText(newsItems.get(position).getClassName());
	        return convertView;
		}

	}
	

}
