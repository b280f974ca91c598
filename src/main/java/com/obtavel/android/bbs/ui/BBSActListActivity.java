/*
 * Loads a paged list of activity posts in the background and shows it in a pull-to-refresh list.
 * The list is either filtered by a type picked from a popup or, in owner mode, holds the signed-in
 * user's own activities. startLoad runs at most one ActListLoadTask at a time. pageIndex is the
 * next page to fetch: pull-down or a new filter resets it to 1, and each non-empty page advances
 * it. Page 1 replaces the list and adapter, and later pages append to it. Tapping a row opens its
 * content screen, and in owner mode it also records the activity ID as read, both in preferences
 * and in the application's pendingUrls list.
 */
package com.obtavel.android.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs_adapter.BbsActListAdapter;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.view.BbsActPopWindow;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.pullrefresh.PullToRefreshBase;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BBSActListActivity extends ZHActivity implements
		View.OnClickListener {
	public PullToRefreshListView refreshListView;
	public RelativeLayout ownerActButtonLayout;
	private ProgressBar progressBar;
	private RelativeLayout refreshView;
	private TextView errorShowText;
	public ImageView ownerRedPoint;

	public TextView titleView;
	public LinearLayout titleRightLayout;

	private List<BBSPostItem> actList = new ArrayList<BBSPostItem>();
	private BbsActPopWindow actPopWindow;
	public MAppliction app;
	private ImageView layerView;
	private TextView frushText;
	public BbsActListAdapter adapter;
	public ListView listView;

	/**
	 * Next page to request, counted from 1; only onPostExecute advances it, so a failed or empty
	 * load retries the same page.
	 */
	int pageIndex = 1;
	private ActListLoadTask loadTask;
	/**
	 * Indexes both actKeys, which the popup shows, and actValues, which is sent to the server, so
	 * the two resource arrays must line up.
	 */
	public int selectedActType = 0;
	public boolean ownerMode = false;
	/**
	 * Rows requested per page in filter mode; owner-mode requests send only the page number.
	 */
	private static int pageSize = 10;
	public boolean isRemind = false;
	private String[] actKeys;
	private int[] actValues;
	public static double itemWidthRatio = 0.425;
	private int screenWidth;
	private int itemWidth;
	
	public SharedPreferences loginPrefs;

	public void initViews() {
		refreshListView = findViewById(R.id.bbs_act_list);
		titleView = findViewById(R.id.title);
		titleRightLayout = findViewById(R.id.title_right_layout);
		titleView.setOnClickListener(this);
		titleRightLayout.setOnClickListener(this);
		progressBar = findViewById(R.id.progress);
		refreshView = findViewById(R.id.refreshView);
		refreshView.setOnClickListener(this);
		errorShowText = findViewById(R.id.error_show_text);
		frushText = findViewById(R.id.frush_text);
		frushText.setOnClickListener(this);
		layerView = findViewById(R.id.layer);
		ownerActButtonLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.open_owner_act_but, null);
		ownerRedPoint = ownerActButtonLayout.findViewById(R.id.owner_red_point);
		ownerActButtonLayout.setOnClickListener(this);
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			// 上拉加载下一页
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshBase) {
				// pageIndex already points at the next page, so it is not changed here.
				startLoad();
			}

			// 下拉刷新，从第一页重新加载
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshBase) {
				pageIndex = 1;
				startLoad();
			}
		});
		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new ActItemClickListener());
	}

	public void initData() {
		actKeys = getResources().getStringArray(R.array.bbs_act_keys);
		actValues = getResources().getIntArray(R.array.bbs_act_values);
		isRemind = getIntent().getBooleanExtra("isRemind", false);
		// Runs after initViews in onCreate, because the task's pre-execute step uses progressBar.
		startLoad();
	}

	final void startLoad() {
		// A request made while a load is running is skipped, but onPostExecute notices if
		// pageIndex changed in the meantime and reloads, so a filter change or pull-down made
		// mid-load is not lost.
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new ActListLoadTask();
			loadTask.execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 30 is the request code that onClick passes to launchLoginForResult; the owner list opens
		// only if the user is logged in afterwards.
		if (requestCode == 30
				&& LoginHelper.isLoggedIn()) {
			isRemind = false;
			startActivity(new Intent(this, BBSActOwnerListActivity.class));
		}
	}

	class ActItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			BBSPostItem postItem = null;
			// Owner mode maps position straight onto actList, while the other mode treats position
			// 0 as having no item and reads position - 1.
			if (ownerMode) {
				postItem = actList.get(position);
				// Only items with status "4" are saved as read, but every tapped owner item has
				// its readed flag set to "0" and the rows redrawn.
				if (postItem.getActStatus().equals("4")) {
					saveReadedId(postItem);
					MobclickAgent.onEvent(BBSActListActivity.this, "1114");
				}
				postItem.setReaded("0");
				adapter.notifyDataSetChanged();
			} else {
				if (position == 0) {
					return;
				}
				postItem = actList.get(position - 1);
				MobclickAgent.onEvent(BBSActListActivity.this, "1111");
			}
			Intent intent = new Intent(BBSActListActivity.this, BBSContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", postItem.getTitle());
			bundle.putString("newBoardId", postItem.getBoardId());
			bundle.putString("newBookId", postItem.getBookId());
			bundle.putString("bbsId", postItem.getBbsId());
			bundle.putString("fromType", "new");
			intent.putExtra("boardid", postItem.getBoardId());
			intent.putExtra("bookid", postItem.getBookId());
			intent.putExtra("wdate", postItem.getPosted_time());
			intent.putExtra("bbs", postItem.getBbsName());
			startActivity(intent);
		}

	}

	class ActListLoadTask extends AsyncTask<Void, Void, List<BBSPostItem>> {
		private int totalPage = 0;
		/**
		 * Set when the task is built, so the request and the later staleness check both use the
		 * page that was current when startLoad ran.
		 */
		private final int page = pageIndex;

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected List<BBSPostItem> doInBackground(Void... params) {
			try {
				Map<String, Object> resultCellMap = null;
				if (ownerMode) {
					// 取我的活动列表数据
					String content = BbsDataHelper.fetchMyActive(UserInfoStore.getSsid(),
							page);
					resultCellMap = JsonParser.parseBbsBookList(content);

				} else {
					// 取活动列表数据
					String content = BbsDataHelper.fetchActivityList(actValues[selectedActType], page, pageSize);
					resultCellMap = JsonParser.parseBbsBookList(content);
				}

				if (resultCellMap != null && resultCellMap.size() > 0) {
					// The parsed map must hold an Integer under totalPage and the post list under
					// bbsPostList; a null or empty map, or an IOException, makes the task return
					// null.
					totalPage = (Integer) resultCellMap.get("totalPage");

					return (List<BBSPostItem>) resultCellMap.get("bbsPostList");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<BBSPostItem> result) {
			// pageIndex moved while this task ran, so the result belongs to an old page or filter
			// and is dropped. loadTask is cleared first because this task still reports RUNNING
			// until onPostExecute returns, and that status would make startLoad skip the reload.
			if (page != pageIndex) {
				loadTask = null;
				startLoad();
				return;
			}
			progressBar.setVisibility(View.INVISIBLE);
			boolean hasMoreData = false;
			if (result != null && result.size() > 0) {
				// Page 1 replaces the list and builds a new adapter with the current ownerMode and
				// pendingUrls; later pages append to the same list and refresh it.
				if (pageIndex == 1) {
					actList = result;
					adapter = new BbsActListAdapter(actList, BBSActListActivity.this,
							screenWidth, itemWidth, ownerMode, app.pendingUrls);
					listView.setAdapter(adapter);
				} else {
					actList.addAll(result);
					adapter.notifyDataSetChanged();
				}
				// The check happens before the increment. With totalPage 3, loading page 2 leaves
				// more data, loading page 3 does not, and pageIndex then becomes 4.
				if (pageIndex < totalPage) {
					hasMoreData = true;
				}
				pageIndex += 1;
				refreshView.setVisibility(View.INVISIBLE);
			} else {
				// An empty or failed page shows the error panel only when nothing is listed yet;
				// otherwise the existing rows stay and pageIndex is not advanced.
				if (actList == null || actList.size() == 0) {
					refreshView.setVisibility(View.VISIBLE);
					// In owner mode the panel shows the link to the hot activity list; in filter
					// mode that link is hidden.
					if (ownerMode) {
						errorShowText.setText(getString(R.string.act_no_data));
						frushText.setVisibility(View.VISIBLE);
					} else {
						errorShowText
								.setText(getString(R.string.bbs_no_hot_act));
						frushText.setVisibility(View.INVISIBLE);
					}
				}
			}
			// Both refresh indicators are reset whichever gesture started the load, and
			// hasMoreData stays false for empty results and for the last page.
			refreshListView.onPullDownRefreshComplete();
			refreshListView.onPullUpRefreshComplete();
			refreshListView.setHasMoreData(hasMoreData);
			super.onPostExecute(result);
		}

	}

	private void showActPopWindow() {
		boolean isShowLogin = false;
		actPopWindow = new BbsActPopWindow(this, actKeys, isShowLogin);
		// The listener given to the popup writes selectedActType, resets pageIndex to 1 and
		// reloads.
		actPopWindow.showPopup(new ActPopWindowItemListener(this, actPopWindow),
				findViewById(R.id.head_layout), selectedActType);
		// The layer stays visible while the popup is open, and the dismiss listener hides it
		// again.
		layerView.setVisibility(View.VISIBLE);
		actPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				layerView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			finish();
			break;
		case R.id.title_right_layout:
			showActPopWindow();
			break;
		case R.id.frush_text:
			// frushText is made visible only by the owner-mode empty panel; this screen closes
			// after opening the hot list.
			startActivity(new Intent(this, BBSActHotListActivity.class));
			finish();
			break;
		case R.id.goto_owner_act_list:
			MobclickAgent.onEvent(this, "1113");
			// Logged-in users go straight to the owner list; other users log in first, and
			// onActivityResult opens the list afterwards.
			if (LoginHelper.isLoggedIn()) {
				isRemind = false;
				startActivity(new Intent(this, BBSActOwnerListActivity.class));
			} else {
				LoginHelper.launchLoginForResult(this, 30);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_act_list);
		app = MAppliction.getInstance();
		app.attachSwipeBack(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Each item takes a fixed share of the screen width: on a 1080-pixel-wide screen itemWidth
		// is (int)(1080 * 0.425) = 459.
		itemWidth = (int) (screenWidth * BBSActListActivity.itemWidthRatio);
		// loginPrefs must be set before initData, because the owner subclass reads the saved read
		// IDs from it there.
		loginPrefs = getSharedPreferences("Login", Context.MODE_PRIVATE);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter stays null until the first non-empty page 1 arrives; after that the rows are
		// redrawn whenever the screen returns, for example after items were marked read.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	public void saveReadedId(BBSPostItem item){
		// IDs are stored under keys numbered from 1 along with a running count: with
		// readedIDs_size 2 this writes readedIDs_3 and sets the size to 3. Duplicates are not
		// checked, so tapping the same item again adds another entry.
		int size = loginPrefs.getInt("readedIDs_size", 0);
		
		
		SharedPreferences.Editor e = loginPrefs.edit();
        // 把IDs写入share 中
		size = size + 1;
        e.putString("readedIDs_" + (size), item.getActivityId());
        e.putInt("readedIDs_size", size);
        e.commit();
        // The in-memory pendingUrls list also receives the ID; the list is created first if it is
        // null.
        if(app.pendingUrls==null){
        	app.pendingUrls = new ArrayList<String>();
        }
        app.pendingUrls.add(item.getActivityId());
        
	}
}
