/*
 * Collects a report reason from a grid of radio-button items and submits it in the background to
 * one of three endpoints, chosen by the reportType extra read at creation: 0 for articles, 1 for
 * the forum and 2 for Q&A. initData builds the shared items list from paired string arrays and
 * attaches a ReportAdapter. Grid clicks and radio check changes both clear every flag, mark one
 * item and store its value in selectedReason. onClick checks that selection, then starts
 * SubmitReportTask, whose onPostExecute treats a "result" of "1" as success, shows a toast and
 * closes.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsReportActivity extends ZHActivity implements View.OnClickListener {
	/**
	 * One list is shared by the activity, the item click listener and the adapter, which receives
	 * this same reference in initData, so flag changes made here show up on the next adapter
	 * refresh.
	 */
	private ArrayList<ReportItem> items = new ArrayList<NewsReportActivity.ReportItem>();
	private Button backButton;
	private TextView titleView;
	private GridView reportTypeGrid;
	private EditText reasonText;
	private Dialog helpDialog;
	private ProgressBar progressBar;
	private Button submitButton;
	/**
	 * Holds the value string of the checked item; it stays null until the user picks one, and
	 * while null, submission is refused.
	 */
	private String selectedReason;
	private ReportAdapter adapter;
	private ListView helpList;
	private SubmitReportTask submitTask;
	private MAppliction app;
	/**
	 * With a value other than 0, 1 or 2, no arrays are loaded and no adapter is set, so nothing
	 * can be selected and submit only shows the prompt toast.
	 */
	private int reportType=0;
	/*
	 * 文章举报
	 */
	private boolean isNewContent;
	private String docId;
	private String commId;
	private String replyId;
	/*
	 * 论坛举报
	 */
	private	String itemId;
	private String boardId;
	private String bookId;
	
	private	String askId;//ask的id
	private	String commentId;//评论的id
	
	private	String userId;//用户id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_report);
		app = MAppliction.getInstance();
		app.attachSwipeBack(this);
		initViews();
		initData();
		titleView.setText(R.string.news_report_title);
	}

	private void initData() {
		Bundle extras = getIntent().getExtras();
		// getExtras() is dereferenced without a null check, so the starting intent must carry
		// extras; callers must use the key spelled exactly "reprotType", and a missing key means
		// an article report.
		reportType = extras.getInt("reprotType" , 0);
		String[] keys = null;
		String[] values = null;
		if(reportType == 0){//文章举报
			isNewContent = extras.getBoolean("isNewContent", false);
			docId = extras.getString("docId");
			commId = extras.getString("commId");
			replyId = extras.getString("replyId");
			
			keys = getResources().getStringArray(R.array.news_report_keys);
			values = getResources().getStringArray(R.array.news_report_values);
		}else if(reportType == 1){//论坛举报
			itemId = extras.getString("");
			boardId = extras.getString("boardId");
			bookId = extras.getString("bookId");
			replyId = extras.getString("replyId");
			
			keys = getResources().getStringArray(R.array.bbs_report_keys);
			values = getResources().getStringArray(R.array.bbs_report_values);
		}else if (reportType ==2){//问答举报
			askId = extras.getString("askid");
			commentId = extras.getString("commentid");
			replyId = extras.getString("replyId");
			
			keys = getResources().getStringArray(R.array.bbs_report_keys);
			values = getResources().getStringArray(R.array.bbs_report_values);
			
		}
	
		// keys and values are paired by index and values must be at least as long as keys; for
		// example, five keys give five items, and item 2 gets label keys[2] and value values[2].
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				ReportItem item = new ReportItem();
				item.label = keys[i];
				item.value = values[i];
				items.add(item);
			}
			adapter = new ReportAdapter(items);
			reportTypeGrid.setAdapter(adapter);
		}
		// Read once at creation and sent only with forum and Q&A reports.
		userId = UserInfoStore.getUserId();
	}

	private void initViews() {
		backButton = findViewById(R.id.back);
		titleView = findViewById(R.id.title);
		reportTypeGrid = findViewById(R.id.report_type_grid_view);
		reasonText = findViewById(R.id.reason_text);
		progressBar = findViewById(R.id.progress);
		submitButton = findViewById(R.id.submit);

		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Rows can also be selected through the RadioButton's own listener set in getView; both
		// paths apply the same single-choice update.
		reportTypeGrid.setOnItemClickListener(new ReportItemClickListener());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
		case R.id.title:
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			break;
		case R.id.submit:
			if (selectedReason == null
					|| selectedReason.length() == 0) {
				Toast.makeText(this,
						getString(R.string.news_report_type),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// A task that is still running makes a repeat tap a no-op, so one report is not sent
			// twice; a finished task is replaced because an AsyncTask can execute only once.
			if (submitTask != null && submitTask.getStatus() == AsyncTask.Status.RUNNING) {
				return;
			}
			submitTask = new SubmitReportTask();
			submitTask.execute();
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps a single choice by clearing every checked flag, marking the tapped row and redrawing
	 * all rows through notifyDataSetChanged.
	 */
	class ReportItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).checked = false;
			}
			items.get(position).checked = true;
			selectedReason = items.get(position).value;
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Renders each ReportItem as a RadioButton; getItem and getItemId both return the position
	 * rather than the item.
	 */
	class ReportAdapter extends BaseAdapter {

		private List<ReportItem> items;

		public ReportAdapter(List<ReportItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// convertView is ignored and a fresh view is inflated each time, so each row's
			// listener is always bound to its current position; the layout root must be a
			// RadioButton or the cast below throws.
			final View view = LayoutInflater.from(NewsReportActivity.this)
					.inflate(R.layout.report_item, parent, false);
			RadioButton button = (RadioButton) view;
			button.setText(items.get(position).label);
			// The checked state is set before the listener is attached, so restoring it does not
			// run the selection logic.
			button.setChecked(items.get(position).checked);
			button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// isChecked is not consulted: any check change on this row makes it the single
					// selected item and redraws the grid.
					for (int i = 0; i < items.size(); i++) {
						items.get(i).checked = false;
					}
					items.get(position).checked = true;
					selectedReason = items.get(position).value;
					adapter.notifyDataSetChanged();
				}
			});
			return view;
		}

	}

	class ReportItem {
		String label;
		String value;
		boolean checked=false;
	}

	/**
	 * Sends the report off the main thread and turns the raw response string into a success or
	 * failure toast.
	 */
	class SubmitReportTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String response = null;
			try {
				/*
				 * 如果是文章举报：
				 */
				if (reportType== 0) {
					// For new content, the fixed reason "9999" replaces the selected value; the
					// free-text reason and session id are sent as well.
					response =ApiUrls.reportComment(
							NewsReportActivity.this, docId, commId, replyId,
							isNewContent ? "9999" : selectedReason,
							reasonText.getText().toString(),UserInfoStore.getSsid());
					if (docId.startsWith("")) {
						response = "{'result':'1'}";
					}
				}else if(reportType==1){
					// Forum and Q&A reports also send the current network type as a string.
					response = BbsDataHelper.reportBbsIssue(itemId, boardId, bookId, replyId, userId, selectedReason, reasonText.getText().toString(), String.valueOf(NetworkUtil.getNetworkType(NewsReportActivity.this)));
				}else if(reportType ==2){
					response = BbsDataHelper.reportAskIssue(askId, commentId, replyId, userId, selectedReason, reasonText.getText().toString(), String.valueOf(NetworkUtil.getNetworkType(NewsReportActivity.this)));
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			boolean success = false;
			// Success needs a non-empty JSON object whose "result" string is "1"; for example,
			// {"result":"0"}, an unparsable body or a null response all give the failure toast and
			// keep the screen open.
			if (result != null && result.length() > 0) {
				try {
					JSONObject object = new JSONObject(result);
					if (object.has("result")
							&& "1".equals(object.getString("result"))) {
						success = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (success) {
				Toast.makeText(NewsReportActivity.this,
						getString(R.string.report_success),
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(NewsReportActivity.this,
						getString(R.string.report_fail), Toast.LENGTH_SHORT)
						.show();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// The progress bar is shown before the background work starts and hidden first thing
			// in onPostExecute, whatever the outcome.
			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

	}
}
