/*
 * Shows the signed-in user's task list with gold-bean rewards, and links to invite friends and to
 * a score web page. onCreate finds the views, starts the task request and binds click handlers.
 * When the response arrives, it is parsed into a GeneralTask list. That list goes both to the
 * activity field and to a new TaskAdapter, so row clicks and drawn rows index the same data. The
 * status view stays on screen until the adapter draws its first row, which swaps it for the
 * content. A failed request leaves the status view showing its error state.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.GeneralTask;
import com.obtavel.android.publictry.ptdetail.MyListView;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;

import java.util.List;

/**
 * 我的任务界面
 * 
 */
public class MyTaskActivity extends ZHActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Null until a non-empty response has been parsed. onItemClick reads rows from it by list
	 * position.
	 */
	private List<GeneralTask> tasks;
	private LinearLayout rootLayout;
	private DataStatusView statusView;

	private TaskAdapter taskAdapter;

	private MyListView taskListView;

	private TextView goldNumView;

	private ImageView stateImage;

	private RelativeLayout bgLayout;

	private MAppliction application;

	private String userId;

	/**
	 * Written by getView for each row it binds, so it holds whichever row was drawn last, not a
	 * selected task.
	 */
	private GeneralTask currentTask = null;

	private Button backButton;

	private View lineView;
	private View adsView;

	// 图标
	private int[] iconIds = new int[] { R.drawable.personal_general_task_open_client,
			R.drawable.personal_general_task_read_news,
			R.drawable.personal_general_task_comment_news,
			R.drawable.personal_general_task_share_news };

	/**
	 * Loading starts only for a session id that is non-null, non-empty and not "0". In any other
	 * case no request is sent and the status view stays visible.
	 */
	private void initData() {
		application = MAppliction.getInstance();
		userId = UserInfoStore.getSsid();
		if (userId != null && !userId.equals("0") && userId.length() > 0) {
			loadTasks(userId);
		}
	}

	private void initViews() {
		taskListView = findViewById(R.id.personal_general_task_list);
		lineView = findViewById(R.id.task_line);
		goldNumView = findViewById(R.id.personal_advance_task_gold_num);
		stateImage = findViewById(R.id.personal_advance_task_state);
		statusView = findViewById(R.id.data_status);
		rootLayout = findViewById(R.id.personal_task_root);
		backButton = findViewById(R.id.back);
		bgLayout = findViewById(R.id.personal_advance_task_bg);
		// Stays visible until getView hides it or an error sets it to ERROR.
		statusView.setVisibility(View.VISIBLE);

		// 广告位高度按 720:310 的比例适配屏幕宽度
		int[] windowSize = DisplayUtil.getWindowSize(this);
		adsView = findViewById(R.id.personal_task_ads);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsView.getLayoutParams();
		// The float math keeps the scale exact. At a width of 1080 px, 1080 / 720f * 310f gives a
		// height of 465. Integer division would give 1080 / 720 = 1, for a height of 310.
		params.height = (int) (windowSize[0] / 720f * 310f);
	}

	// 加载任务
	private void loadTasks(final String userId) {
		// Both listeners run on the main thread under Volley, so they can touch the views
		// directly. An empty body is handled exactly like a network error.
		NetContent.getStringWithPv(String.format(UserUrls.MY_TASK_URL, userId),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						if (!TextUtils.isEmpty(response)) {
							tasks = PersonalJsonParser
									.parseGeneralTasks(response);
							taskAdapter = new TaskAdapter(tasks);
							// Setting the adapter makes getView run for each row, and that reveals
							// the content. If the parsed list is empty, getCount returns 0, no row
							// is drawn and the status view stays up.
							taskListView.setAdapter(taskAdapter);
						} else {
							statusView.setStatus(Status.ERROR);
							Toast.makeText(getApplicationContext(), "网络不给力",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						statusView.setStatus(Status.ERROR);
						Toast.makeText(getApplicationContext(), "网络不给力",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Method name: startTargetActivity <BR>
	 * Description: 开启目的地页面 <BR>
	 * Remark: <BR>
	 * 
	 * @param mClass
	 *            目的地类名
	 * @param targetFragment
	 *            目标Fragment
	 * @param selectedId
	 *            选中的位置
	 */
	private void startTargetActivity(Class<?> mClass, String targetFragment,
			int selectedId) {

		// The two extras go to the target activity for it to read. finish() then closes this
		// screen, so Back does not return to it.
		Intent mIntent = new Intent(this, mClass);
		mIntent.putExtra("targetFragment", targetFragment);
		mIntent.putExtra("selectedId", selectedId);
		startActivity(mIntent);
		this.finish();
	}

	/**
	 * Must run after initViews, because every field used here is null before findViewById has
	 * filled it.
	 */
	private void bindListeners() {
		taskListView.setOnItemClickListener(this);
		bgLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		adsView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_advance_task_bg: // 跳转到邀请好友界面
			StatisticsUtil.recordEvent(this, "1093");
			Intent intent = new Intent(this, InviteFriendsActivity.class);
			startActivity(intent);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.personal_task_ads:
			MobclickAgent.onEvent(MyTaskActivity.this, "geren", "geren_task_jindou");
			String url;
			// A user id of "0" is not blank, so it still gets the formatted URL. Only a null or
			// blank id falls back to the string resource.
			if (StringUtils.isNotBlank(userId)) {
				url = String.format(UserUrls.JINDOU_URL, userId);
			} else {
				url = getString(R.string.personal_score_mall_uri);
			}
			Intent adIntent = new Intent(this, MyWebActivity.class);
			adIntent.putExtra("url", url);
			adIntent.putExtra("textLength", 20);
			adIntent.putExtra("comefrom", "ScoreMall");
			startActivity(adIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_mytask_layout);
		// initViews has to run before initData, because the network callbacks write to
		// taskListView and statusView. bindListeners also needs the views found.
		MAppliction.getInstance().attachSwipeBack(this);
		initViews();
		initData();
		bindListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the read, comment and share types record a statistics event. Other act types, such
		// as "sign", record nothing.
		if (tasks != null && tasks.size() > 0) {
			String actType = tasks.get(position).getActType();
			if (actType.equals("readArticle")) {
				StatisticsUtil
						.recordEvent(MyTaskActivity.this, "1090");

			} else if (actType.equals("comArticle")) {
				StatisticsUtil
						.recordEvent(MyTaskActivity.this, "1091");
			} else if (actType.equals("shareArticle")) {
				StatisticsUtil
						.recordEvent(MyTaskActivity.this, "1092");
			}
		}

		// A "sign" task always opens MainActivity with selectedId 4, whatever its status. Any
		// other task opens it with 0 only while its status is false. A completed non-sign task
		// does nothing on click.
		if (tasks.get(position).getActType().equals("sign")) {
			startTargetActivity(MainActivity.class,
					"NEWS_KEY", 4);
		} else {
			if (!tasks.get(position).getStatus()) {
				startTargetActivity(MainActivity.class,
						"NEWS_KEY", 0);
			}
		}
	}

	/**
	 * Caches a row's child views. It also keeps the text colors the layout gave them, so a
	 * recycled row can be put back to its default look after showing completed colors.
	 */
	static class TaskViewHolder {
		ImageView iconView; // 图标
		TextView descView; // 描述
		TextView goldView; // 金豆数量
		ImageView goldIconView; // 金豆图标
		ImageView stateView; // 状态
		ColorStateList descColors; // 描述默认颜色
		ColorStateList goldColors; // 金豆数量默认颜色
	}

	class TaskAdapter extends BaseAdapter {

		/**
		 * The same list object the activity stores in its own tasks field.
		 */
		private List<GeneralTask> tasks;

		TaskAdapter(List<GeneralTask> tasks) {
			this.tasks = tasks;
		}

		@Override
		public int getCount() {
			// A null list is treated as zero rows.
			return tasks == null ? 0 : tasks.size();
		}

		@Override
		public Object getItem(int position) {
			return tasks.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id; no stable ids come from the data.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TaskViewHolder holder = null;
			// A recycled view already carries its holder in its tag, so no inflate or lookup is
			// needed.
			if (convertView != null) {
				holder = (TaskViewHolder) convertView.getTag();
			} else {
				convertView = View.inflate(getApplicationContext(),
						R.layout.personal_mygeneraltask_item_layout, null);
				holder = new TaskViewHolder();
				holder.iconView = (ImageView) convertView
						.findViewById(R.id.personal_general_task_img);
				holder.descView = (TextView) convertView
						.findViewById(R.id.personal_general_task_desc);
				holder.goldView = (TextView) convertView
						.findViewById(R.id.personal_general_task_gold_num);
				holder.goldIconView = (ImageView) convertView
						.findViewById(R.id.personal_general_task_gold_icon);
				holder.stateView = (ImageView) convertView
						.findViewById(R.id.personal_general_task_state);
				// Read right after inflating, before any completed color is applied, so these are
				// always the layout's own colors.
				holder.descColors = holder.descView.getTextColors();
				holder.goldColors = holder.goldView.getTextColors();
				convertView.setTag(holder);
			}
			currentTask = tasks.get(position);
			holder.descView.setText(currentTask.getDesc());
			holder.goldView.setText("+" + currentTask.getScore());

			// The icon is picked by act type. Types other than these three leave the icon
			// background unchanged.
			if (currentTask.getActType().equals("readArticle")) {
				holder.iconView.setBackgroundResource(iconIds[1]);
			} else if (currentTask.getActType().equals("comArticle")) {
				holder.iconView.setBackgroundResource(iconIds[2]);
			} else if (currentTask.getActType().equals("shareArticle")) {
				holder.iconView.setBackgroundResource(iconIds[3]);
			}

			// Both branches set all four views. This clears any state a recycled row brought from
			// the last task it showed.
			if (currentTask.getStatus()) {
				holder.descView.setTextColor(getResources().getColor(
						R.color.personal_task_desc_text_complete_color));
				holder.goldView.setTextColor(getResources().getColor(
						R.color.personal_task_desc_text_complete_color));
				holder.goldIconView
						.setBackgroundResource(R.drawable.personal_task_completed_icon);
				holder.stateView
						.setBackgroundResource(R.drawable.personal_task_completed);
			} else {
				holder.descView.setTextColor(holder.descColors);
				holder.goldView.setTextColor(holder.goldColors);
				holder.goldIconView
						.setBackgroundResource(R.drawable.personal_task_not_completed_icon);
				holder.stateView
						.setBackgroundResource(R.drawable.personal_arrow);
			}

			// Runs on every bind, but after the first row it changes nothing.
			MyTaskActivity.this.rootLayout.setVisibility(View.VISIBLE);
			MyTaskActivity.this.statusView.setVisibility(View.GONE);
			return convertView;
		}
	}
}
