/*
 * Shows a sign-up form for one activity, fills it with the user's last submitted details, and
 * sends it. onCreate binds the views, reads the activity id from the launching intent and starts
 * LoadApplyInfoTask. That task loads a province/city/area tree into the application object and
 * fetches the saved user info for the fields. Address choice goes through a picker activity, one
 * level at a time, with each result opening the next level. Submitting checks the inputs, then
 * SubmitApplyTask posts the form and returns RESULT_APPLIED on success.
 */
package com.obtavel.android.bbs.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.CategoryNode;
import com.obtavel.android.util.jsonparser.FormJsonBuilder;
import com.obtavel.android.util.nettools.CacheFileUtil;
import com.obtavel.android.util.nettools.CachedContent;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSActApplyActivity extends ZHActivity implements
		View.OnClickListener{
	
	/**
	 * Result codes given to the caller: RESULT_APPLIED after a successful sign-up, RESULT_CANCELED
	 * when the user leaves through the back button or the title.
	 */
	public static int RESULT_APPLIED = 100;
	public static int RESULT_CANCELED = 101;
	
	private Button applyButton;
	private Button backButton;
	private TextView titleView;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText qqInput;
	private EditText streetInput;
	private TextView provinceView;
	private TextView cityView;
	private TextView areaView;
	private ProgressBar progressBar;
	
	private ImageView boyIconView;
	private LinearLayout boySexLayout;
	private TextView boyTextView;
	private ImageView girlIconView;
	
	/**
	 * Positions in the province list, in the chosen province's city list and in the chosen city's
	 * area list; they index into app.getNewsList() and are passed to the picker so it can show the
	 * right sub-list.
	 */
	private int provinceIndex;
	private int cityIndex;
	private int areaIndex;

	private LinearLayout girlSexLayout;
	private TextView girlTextView;
	
	private MAppliction app;
	/**
	 * Sent as the string "0" or "1" on submit.
	 */
	private int sex = 0; // 0 = boy, 1 = girl

	/**
	 * Ids of the chosen nodes; null while a level is unchosen, and sent as they are.
	 */
	private String provinceId;
	private String cityId;
	private String areaId;
	private String activityId;
	
	/**
	 * Needs the launching intent to carry extras; activityId is sent with the sign-up.
	 */
	private void loadActivityId() {
		Bundle bundle = this.getIntent().getExtras();
		activityId = bundle.getString("activityId");
	}
	
	private void initViews() {
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = findViewById(R.id.title);
		titleView.setOnClickListener(this);
		titleView.setText(getString(R.string.bbs_apply_title));
		applyButton = findViewById(R.id.act_applying);
		applyButton.setOnClickListener(this);
		nameInput = findViewById(R.id.act_apply_name);
		phoneInput = findViewById(R.id.act_apply_phone);
		qqInput = findViewById(R.id.act_apply_qq);
		provinceView = findViewById(R.id.act_local_province);
		cityView = findViewById(R.id.act_local_city);
		areaView = findViewById(R.id.act_local_area);
		streetInput = findViewById(R.id.act_local_street);
		progressBar = findViewById(R.id.progress);
		boySexLayout = findViewById(R.id.act_apply_sex_boy);
		girlSexLayout = findViewById(R.id.act_apply_sex_girl);
		boyIconView = findViewById(R.id.apply_sex_boy_img);
		boyTextView = findViewById(R.id.apply_sex_boy_text);
		girlIconView = findViewById(R.id.apply_sex_girl_img);
		girlTextView = findViewById(R.id.apply_sex_girl_text);
		
		girlSexLayout.setOnClickListener(this);
		boySexLayout.setOnClickListener(this);
		
		provinceView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		areaView.setOnClickListener(this);
	}
	
	/**
	 * addressTag 0 picks a province, 1 a city, 2 an area; the picker gets the positions of the
	 * chosen parents. The request code is always 0, so onActivityResult tells levels apart by
	 * resultCode.
	 */
	private void openAddressPicker(int addressTag) {
		Intent intent = new Intent(BBSActApplyActivity.this, BbsApplyAddressDialog.class);
		intent.putExtra("addressTag", addressTag);
		switch (addressTag) {
		case 0:
			break;
		case 1:
			intent.putExtra("provincePosition",provinceIndex); 
			break;
		case 2:
			intent.putExtra("provincePosition",provinceIndex); 
			intent.putExtra("cityPosition", cityIndex);
			break;
		default:
			break;
		}
		startActivityForResult(intent, 0);
	}
	
	/**
	 * 设置boy 和 girl被选中时的界面 
	 * @param checked 是否选中boy 
	 */
	private void setSexSelected(boolean checked) {
		if (checked) { // select boy
			sex = 0;
			boySexLayout.setBackgroundColor(getResources().getColor(R.color.boy_select));
			boyIconView.setBackgroundResource(R.drawable.boy_down);
			boyTextView.setTextColor(getResources().getColor(R.color.white));
			girlSexLayout.setBackgroundColor(getResources().getColor(R.color.bbs_post_pic_dialog_bg));
			girlIconView.setBackgroundResource(R.drawable.girl);
			girlTextView.setTextColor(getResources().getColor(R.color.price_product_item_pinglun_color));
		} else {
			sex = 1;
			boySexLayout.setBackgroundColor(getResources().getColor(R.color.bbs_post_pic_dialog_bg));
			boyIconView.setBackgroundResource(R.drawable.boy);
			boyTextView.setTextColor(getResources().getColor(R.color.price_product_item_pinglun_color));
			girlSexLayout.setBackgroundColor(getResources().getColor(R.color.girl_select));
			girlIconView.setBackgroundResource(R.drawable.girl_down);
			girlTextView.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A null intent means the picker closed without a choice, so nothing changes.
		if (data == null) { return; }
		int position = data.getIntExtra("position", 0);
		
		// The picker's result code is the level chosen. Example: choosing position 3 as province
		// sets provinceIndex to 3, resets city and area to 0 and clears their text and ids. It
		// then opens the city picker with provincePosition 3, so choices run province, city, area
		// in one flow.
		if (resultCode == 0) {
			// 显示省份
			provinceIndex = position;
			cityIndex = 0;
			areaIndex = 0;
			// The picker only appears after this method returns, so the lines below still run
			// first.
			openAddressPicker(1);
			// Relies on the tree that LoadApplyInfoTask stored on app; each node is cast to
			// CategoryNode.
			provinceView.setText(((CategoryNode)app.getNewsList().get(provinceIndex)).getName());
			provinceId = ((CategoryNode)app.getNewsList().get(provinceIndex)).getId();
			cityView.setText("");
			areaView.setText("");
			cityId = null;
			areaId = null;
		} else if (resultCode == 1) {
			// 显示城市
			cityIndex = position;
			areaIndex = 0;
			openAddressPicker(2);
			cityView.setText(((CategoryNode)((CategoryNode)app.getNewsList().get(provinceIndex)).getChildren().get(cityIndex)).getName());
			cityId = ((CategoryNode)((CategoryNode)app.getNewsList().get(provinceIndex)).getChildren().get(cityIndex)).getId();
			areaView.setText("");
			areaId = null;
		} else if (resultCode == 2) {
			// 显示地区
			areaIndex = position;
			// Walks the tree from province to city to area using the three stored positions.
			areaView.setText(((CategoryNode)((CategoryNode)((CategoryNode)app.getNewsList().get(provinceIndex)).getChildren().get(cityIndex)).getChildren().get(areaIndex)).getName());
			areaId = ((CategoryNode)((CategoryNode)((CategoryNode)app.getNewsList().get(provinceIndex)).getChildren().get(cityIndex)).getChildren().get(areaIndex)).getId();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Checks run in order and stop at the first failure with a toast: name not empty, phone
		// exactly 11 characters after trimming, QQ at least 5 characters after trimming. Sex and
		// address are not checked.
		case R.id.act_applying: { // 提交申请
			MobclickAgent.onEvent(BBSActApplyActivity.this, "1119");
			if (TextUtils.isEmpty(nameInput.getText().toString())) {
				Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_no_name), Toast.LENGTH_SHORT).show();
				return;
			}
			String phone = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_no_phone), Toast.LENGTH_SHORT).show();
				return;
			} else if (!TextUtils.isEmpty(phone)) {
				// Trimming means an 11-digit number with spaces around it passes.
				if (phone.trim().length() != 11) {
					Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_error_phone), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			String qq = qqInput.getText().toString();
			if ((TextUtils.isEmpty(qq)) || (qq.trim().length() < 5) ) {
				Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_no_qq), Toast.LENGTH_SHORT).show();
				return;
			}
			
			new SubmitApplyTask().execute();
			
			break;
		}
		case R.id.act_apply_sex_boy: {
			setSexSelected(true);
			break;
		}
		case R.id.act_apply_sex_girl: {
			setSexSelected(false);
			break;
		}
		case R.id.title: 
		case R.id.back: {
			// The title and the back button both cancel.
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		}
		case R.id.act_local_province: {
			openAddressPicker(0);
			break;
		}
		case R.id.act_local_city: {
			// The city picker needs a province to be shown first.
			if (provinceView.getText().toString() == null 
					|| provinceView.getText().toString().length() == 0) {
				Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_no_province), Toast.LENGTH_SHORT).show();
				return;
			}
			openAddressPicker(1);
			break;
		}
		case R.id.act_local_area: {
			if (cityView.getText().toString() == null
					|| cityView.getText().toString().length() == 0) {
				// The area picker needs a city to be shown first.
				Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_no_province), Toast.LENGTH_SHORT).show();
				return;
			}
			openAddressPicker(2);
			break;
		}
		default: break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_act_apply);
		// app must be set before the load task runs, since the task writes the address tree into
		// it.
		app = MAppliction.getInstance();
		
		initViews();
		
		loadActivityId();
		
		// 读取用户信息
		new LoadApplyInfoTask().execute();
	}
	
	/**
	 * Does two independent steps, each with its own try, so a failed address load does not stop
	 * the prefill. It returns the parsed user info, or null if that request fails.
	 */
	class LoadApplyInfoTask extends AsyncTask<Void, Void, Map<String, String>> {

		@Override
		protected Map<String, String> doInBackground(Void... params) {
			// 加载地址信息
			try {
				CachedContent cache = CacheFileUtil.readCache("act_address");
				String address = null;
				// The cached tree is fetched again when there is no cache, its content is null or
				// "[]", or it is older than 7 days (7*24*60*60*1000 = 604,800,000 ms, which fits
				// in an int).
				if ((cache == null) || (cache.getContent() == null) 
						|| (cache.getContent().equals("[]"))
						|| (Calendar.getInstance().getTimeInMillis() - cache.getTimestamp() 
								> 7 * 24 * 60 * 60 * 1000)) { // 如果缓存为空或者已过期
					// 请求新地址
					address = BbsDataHelper.fetchAddress();
					// 写缓存
					CacheFileUtil.writeCache("act_address", address);
				} else { // 没有过期则使用缓存
					address = cache.getContent();
				}	
				// 取出缓存或者新请求的地址信息
				List<CategoryNode> list = JsonParser.parseCategories(address); 
				// onActivityResult, indexOfId and onPostExecute read the tree from here.
				app.setNewsList(list);				
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// 读取上次填写信息
			try {
				// Looks up the user's last details by session id and parses them into a map.
				return JsonParser.parseUserInfo(BbsDataHelper.fetchLastAddress(UserInfoStore
						.getSsid()) );
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Map<String, String> result) {
			progressBar.setVisibility(View.GONE);
			if (result != null) {
				nameInput.setText(result.get("username"));
				phoneInput.setText(result.get("phone"));
				qqInput.setText(result.get("qq"));
				// A "0" sex selects boy; any other value selects girl.
				if (result.get("sex").equals("0")) {
					setSexSelected(true);
				} else {
					setSexSelected(false);
				}
				streetInput.setText(result.get("address"));
				// A level is filled only when its id is not empty and not "0", and only when its
				// parent was filled. proId is the province, townId the city and cityId the area.
				// The province and city positions come from indexOfId, so the pickers open with
				// the saved parents.
				if (!TextUtils.isEmpty(result.get("proId"))
						&& !result.get("proId").equals("0")) {
					provinceView.setText(result.get("proName"));
					provinceId = result.get("proId");
					provinceIndex = indexOfId(app.getNewsList(), provinceId);
					if (!TextUtils.isEmpty(result.get("townId"))
							&& !result.get("townId").equals("0")) {
						cityView.setText(result.get("townName"));
						cityId = result.get("townId");
						// Skips the city lookup when the tree failed to load or is too short for
						// the province position.
						if (app.getNewsList() != null && provinceIndex < app.getNewsList().size()) {
							cityIndex = indexOfId(((CategoryNode)app.getNewsList().get(provinceIndex)).getChildren(), cityId);
						}
						if (!TextUtils.isEmpty(result.get("cityId"))
								&& !result.get("cityId").equals("0")) {
							areaView.setText(result.get("cityName"));
							areaId = result.get("cityId");
						}
					}
				}
			} else {
				Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_load_null), Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute(); 
			progressBar.setVisibility(View.VISIBLE);
			Toast.makeText(BBSActApplyActivity.this, getString(R.string.bbs_apply_loading), Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Builds the sign-up JSON from the session id, activity id, form text, sex, the three ids, the
	 * street and two nulls. It returns the raw server reply, or null on an I/O or JSON error.
	 */
	class SubmitApplyTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			try {
				return BbsDataHelper.requestActivitySign(FormJsonBuilder.buildSignUpJson(
						UserInfoStore.getSsid(),
						activityId,
						nameInput.getText().toString(),
						phoneInput.getText().toString(),
						qqInput.getText().toString(),
						sex + "",
						provinceId,
						cityId,
						areaId,
						streetInput.getText().toString(),
						null, null));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			// With a null reply, only the progress bar is hidden and no message is shown.
			if (result != null) {
				try {
					JSONObject json = new JSONObject(result);
					String resultCode = null;
					if (json.has("result")) {
						resultCode = json.getString("result");
					}
					String msg = null;
					if (json.has("msg")) {
						msg = json.getString("msg");
					}
					// A "result" of "0" means success. Otherwise the server's "msg" is shown,
					// which is null when the reply has none.
					if ("0".equals(resultCode)) { // 申请成功
						Toast.makeText(BBSActApplyActivity.this, getString(R.string.act_apply_success), Toast.LENGTH_SHORT).show();
						BBSActApplyActivity.this.setResult(RESULT_APPLIED);
						finish();
					} else {
						Toast.makeText(BBSActApplyActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			super.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	

	/**
	 * Linear search by node id. It returns 0 when the list or id is null or no node matches, so
	 * the first entry is the fallback. Example: ids [a, b, c] with "c" gives 2, and with "z" gives
	 * 0.
	 */
	private int indexOfId(List<?> nodes, String id) {
		if (nodes != null && id != null) {
			for (int i = 0; i < nodes.size(); i++) {
				if (id.equals(((CategoryNode) nodes.get(i)).getId())) {
					return i;
				}
			}
		}
		return 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared tree when the screen closes; the next onCreate loads it again.
		app.setNewsList(null);
	}

}
