/*
 * Lets the user pick which news channels to save for offline reading, then starts the download.
 * Channels come from NewsData, filtered by OfflineUtils.siftList, and each channel's choice is
 * kept in the "Settings" preferences under "offlinekey" plus its id. The field checkednum mirrors
 * how many channels are selected: the row toggles, the open-all and close-all buttons and initData
 * change it, and updateRadiobtnStatus reads it to set those two buttons and the download button's
 * background. Pressing download checks that count and the network mode, then openOfflineDialog
 * hands the chosen channels to OfflineDialogActivity.
 */
package com.obtavel.android.renew.news.Offline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.OfflineClassItem;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineActivity extends ZHActivity implements View.OnClickListener {
	private RadioButton openAll;
	private RadioButton closeAll;
	private Button down;
	private SharedPreferences spf;
	private ListView listView;
	private Button back;
	private TextView title;
	private OfflineAdapter adapter;
	private List<NewsClassItem> showClassList;
	/**
	 * Number of selected channels, kept between 0 and showClassList.size(); both the download
	 * check and updateRadiobtnStatus read it.
	 */
	private int checkednum = 0;
	/**
	 * True while the list is being dragged or flung; the row toggle listeners ignore changes while
	 * it is set.
	 */
	private boolean isfling = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline);
		spf = getSharedPreferences("Settings", Context.MODE_PRIVATE);
		initViews();
		initData();
	}

	private void initViews() {
		openAll = findViewById(R.id.openall);
		closeAll = findViewById(R.id.closeall);
		down = findViewById(R.id.download);
		listView = findViewById(R.id.channel_listview);
		back = findViewById(R.id.back);
		title = findViewById(R.id.title);
		title.setText(R.string.offline_title);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		        switch (scrollState) {
		            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
		                isfling = false;
		                break;
		            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
		                isfling = true;
		                break;
		            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
		                isfling = true;
		            default:
		                break;
		        }
		    }
		    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {                
		    }
		});
		openAll.setOnClickListener(this);
		closeAll.setOnClickListener(this);
		back.setOnClickListener(this);
		title.setOnClickListener(this);
		down.setOnClickListener(this);
	}

	private void initData() {
		NewsData newsData = NewsData.getInstance(this);
		//筛选掉不支持的列表
		showClassList = OfflineUtils.siftList(newsData.getShowClassList());
		for (int i = 0; i < showClassList.size(); i++) {
			// A channel with no stored value defaults to true, so on first open every channel
			// counts as selected.
			boolean canOffline = spf.getBoolean(
					getOfflineKeys(showClassList.get(i).getId()), true);
			showClassList.get(i).setCanOffline(canOffline);
			if (canOffline) {
				checkednum++;
			}
		}
		// Runs after the counting loop because it reads checkednum.
		updateRadiobtnStatus();
		adapter = new OfflineAdapter(this, showClassList);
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
		case R.id.openall:
			openOrCloseData(true);
			// Every channel is now selected, so the count equals the list size and the delayed
			// refresh leaves open-all checked.
			checkednum = showClassList.size();
			new Handler().postDelayed(new Runnable() {
				public void run() {
					updateRadiobtnStatus();
				}
			}, 100);
			break;
		case R.id.closeall:
			openOrCloseData(false);
			checkednum = 0;			
			new Handler().postDelayed(new Runnable() {
				public void run() {
					updateRadiobtnStatus();
				}
			}, 100);

			break;
		case R.id.download:
			// Nothing is selected, so only a toast is shown and no download starts.
			if (checkednum == 0) {
				Toast.makeText(this,
						getString(R.string.offline_select_item), Toast.LENGTH_LONG)
						.show();
			} else if (NetConnect.netMode(this) == 1) {
				openOfflineDialog();
			} else if(NetConnect.netMode(this) == 0){
				Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
			}else {
				Intent intent = new Intent(this, NetWorkDialogActivity.class);
				startActivityForResult(intent, 1);
			}
		default:
			break;
		}
	}

	/**
	 * 打开或关闭所有按钮
	 */
	private void openOrCloseData(boolean isOpen) {
		// Writes every channel's flag through one editor and commits it synchronously, then
		// notifyDataSetChanged redraws the toggles from the updated models; callers set checkednum
		// themselves afterwards.
		SharedPreferences.Editor editor = spf.edit();
		for (int i = 0; i < showClassList.size(); i++) {
			editor.putBoolean(getOfflineKeys(showClassList.get(i).getId()),
					isOpen);
			showClassList.get(i).setCanOffline(isOpen);
		}
		editor.commit();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Binds each channel to a row with its name and a toggle. Its list is the activity's
	 * showClassList, so model changes made elsewhere appear after notifyDataSetChanged.
	 */
	class OfflineAdapter extends BaseAdapter {
		private Context context;
		private List<NewsClassItem> list;
		private LayoutInflater inflater;

		public OfflineAdapter(Context context, List<NewsClassItem> list) {
			super();
			this.context = context;
			this.list = list;
			inflater = LayoutInflater.from(context);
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.offline_list_item, null);
			}
			TextView name = (TextView) convertView
					.findViewById(R.id.channel_name);
			name.setText(list.get(position).getName());
			ToggleButton btn = (ToggleButton) convertView
					.findViewById(R.id.channel_choose);
			if (list.get(position).isCanOffline()) {
				btn.setChecked(true);
			} else {
				btn.setChecked(false);
			}
			
			// Each change updates the count, refreshes the top buttons, commits this channel's
			// flag and updates its model; during a scroll the change is dropped, so rebinding
			// recycled rows records nothing.
			btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isfling){
						return;
					}
					updateCheckNum(isChecked);
					updateRadiobtnStatus();
					SharedPreferences.Editor editor = spf.edit();
					editor.putBoolean(
							getOfflineKeys(list.get(position).getId()), isChecked);		
					editor.commit();
					showClassList.get(position).setCanOffline(isChecked);
				}
			});		

			return convertView;
		}
	}

	/**
	 * 打开离线下载页面
	 */
	private void openOfflineDialog() {
		OfflineUtils.clearOfflineData();//重新启用离线下载_清楚上次离线下载的文件/json
		OfflineUtils.clearAllOfflineNews(OfflineActivity.this);
		// Only channels marked canOffline are included, each carrying just its id and name.
		List<OfflineClassItem> list = new ArrayList<OfflineClassItem>();
		for (int i = 0; i < showClassList.size(); i++) {
			if(showClassList.get(i).isCanOffline()){
				OfflineClassItem item = new OfflineClassItem();
				item.setId(showClassList.get(i).getId());
				item.setName(showClassList.get(i).getName());
				list.add(item);
			}
		}
		Intent intent = new Intent(this, OfflineDialogActivity.class);
		// The list is passed as a Serializable extra under "offlineClassItems", and this activity
		// finishes, so going back does not return to it.
		intent.putExtra("offlineClassItems", (Serializable) list);
		startActivity(intent);
		finish();
	}

	/**
	 * For channel id "12" this yields "offlinekey12"; every read and write of a channel's flag
	 * goes through this method.
	 */
	private String getOfflineKeys(String channelID) {
		return "offlinekey" + channelID;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OFFLINE_OK result continues as if the network check had passed; OFFLINE_CANCLE and
		// any other code leave the screen unchanged.
		if (resultCode == NetWorkDialogActivity.OFFLINE_OK) {
			openOfflineDialog();
		} else if (resultCode == NetWorkDialogActivity.OFFLINE_CANCLE) {

		}
	}
	
	/**
	 * 根据开\关，更新选中数量
	 */
	private synchronized void updateCheckNum(boolean isChecked){
		// The clamps keep the count in range: with 5 channels, a check at 5 stays 5 and an uncheck
		// at 0 stays 0.
		if(isChecked){
			checkednum++;
			if(checkednum >showClassList.size()){
				checkednum = showClassList.size();
			}
		}else{
			checkednum--;
			if(checkednum <0){
				checkednum = 0;
			}
		}
	}
	
	/**
	 * 更新全部开启\关闭按钮的可操作状态
	 */
	private void updateRadiobtnStatus() {

		// With 5 channels and 3 selected, open-all and close-all are both unchecked and download
		// uses download_btn; with 0 selected, close-all is checked and download uses
		// download_btn_down.
		if (checkednum != showClassList.size()) {
			openAll.setChecked(false);
		} else {
			openAll.setChecked(true);
		}
		
		if(checkednum!=0){
			closeAll.setChecked(false);
			down.setBackgroundResource(R.drawable.download_btn);

		}else{
			closeAll.setChecked(true);
			down.setBackgroundResource(R.drawable.download_btn_down);
		}
	}
}
