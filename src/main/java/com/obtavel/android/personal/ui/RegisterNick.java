/*
 * Final step of phone registration: it collects a nickname and an optional invite code, checks the
 * nickname locally, then registers the account with the phone number, password and verification
 * code forwarded by RegisterCheckPhone. On success it sends an invite statistics event if an
 * invite code was entered, sets result 110 and finishes, which lets the previous step close too.
 * On failure it shows either the server's nickname-taken message or a generic nickname hint.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNick extends ZHActivity implements View.OnClickListener {

	private EditText nickEdit;
	private EditText inviteCodeEdit;

	private Button registerButton;
	private ProgressBar progressBar;
	private TextView titleView;
	private MAppliction application;
	private String password;
	private String phoneNum;
	/**
	 * The code that passed the previous step's check; it is sent unchanged with the registration.
	 */
	private String checkCode;
	private static final String AUTO_LOGIN_KEY = "isAutoLogin";
	/**
	 * Set by RegisterTask from a status-0 reply when the field is present, like token below.
	 */
	private String ssid;
	private String token;

	// 通过手机号注册用户
	private String registerUser(String phoneNum, String password,
			String checkCode, String nickName, String inviteCode, String from,
			Context context) {
		// Same contract as the code check in RegisterCheckPhone: null when the request throws,
		// otherwise the decoded reply with its double quotes removed.
		String xml = null;
		try {
			xml = UserApi.registerByPhone(phoneNum, password, checkCode, nickName, inviteCode,from, context);
			xml = StringHelper.unescapeUnicode(xml).replace("\"", "");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return xml;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.edit_nick:
			MobclickAgent.onEvent(RegisterNick.this, "sigh_third", "sigh_nickname");
			break;
		
		case R.id.register_btn:
			String nickName = nickEdit.getText().toString();
			if (TextUtils.isEmpty(nickName)) {
				Toast.makeText(this, "请填昵称", Toast.LENGTH_SHORT).show();
			} else {
				String nickName_Verify = nickEdit.getText().toString();
				// Length is measured in GBK bytes, where a Chinese character takes 2 bytes and an
				// ASCII letter or digit takes 1. So "ab" gives 2 and is rejected, two Chinese
				// characters give 4 and pass, and eight give 16, the upper limit. If GBK is
				// unsupported, the length stays 0 and the check fails.
				int nick_Verify = 0;
				try {
					nick_Verify = nickName.getBytes("GBK").length;
				} catch (UnsupportedEncodingException e) {
				}		
				// The nickname must pass both the character check and the byte range; connectivity
				// is tested only after both succeed.
				if (StringHelper.isChineseOrAlphanumeric(nickName_Verify)
						&& nick_Verify >= 4 && nick_Verify <= 16) {
					if(!NetworkUtil.isNetworkConnected(this)){
						ToastUtils.showLongToastRes(this,R.string.price_review_detail_network_error);
					}else {
						MobclickAgent.onEvent(RegisterNick.this, "sigh_third", "sigh_complete");
						new RegisterTask().execute();
					}
				}else {
				Toast.makeText(this,
						getResources().getString(R.string.nick_verify),
						Toast.LENGTH_LONG).show();
				}
			}

			break;

		case R.id.title:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.applyNightMode(this);
		setContentView(R.layout.register_nick_page);
		application = MAppliction.getInstance();
		application.attachSwipeBack(this);
		nickEdit = findViewById(R.id.edit_nick);
		inviteCodeEdit = findViewById(R.id.edit_invite_code);
		registerButton = findViewById(R.id.register_btn);
		progressBar = findViewById(R.id.prod_progressbar);
		titleView = findViewById(R.id.title);
		nickEdit.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		titleView.setText(getResources().getString(R.string.app_phone_title));
		Intent intent = getIntent();
		phoneNum = intent.getStringExtra("phoneNum");
		password = intent.getStringExtra("password");
		checkCode = intent.getStringExtra("checkCode");

	}

	/**
	 * Registers in the background and reduces the reply to "0" on status 0, the errorInfo text on
	 * status 1, or the raw reply or null otherwise.
	 */
	class RegisterTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {

			String result = null;
			String nickName = nickEdit.getText().toString();
			String inviteCode = inviteCodeEdit.getText().toString();
			// The registration source is sent as the fixed string "android", with the application
			// context passed to the API call.
			result = registerUser(phoneNum, password, checkCode, nickName, inviteCode,"android",getApplication());
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.has("status")) {
						if (jsonObject.getInt("status") == 0) {
							if (jsonObject.has("ssid")) {
								ssid = jsonObject.getString("ssid");
							}
							if(jsonObject.has("token")){
								token = jsonObject.getString("token");
							}
							result = "0";
						} else if (jsonObject.getInt("status") == 1) {
							if (jsonObject.has("errorInfo")) {
								result = jsonObject.getString("errorInfo");
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			if ("0".equals(result)) {
				
				//邀请码注册统计
				if (!TextUtils.isEmpty(inviteCodeEdit.getText().toString())) {
					StatisticsUtil.sendEvent(RegisterNick.this, "1084");
				}
				
				 // Result 110 is the value RegisterCheckPhone waits for before it finishes itself.
				 setResult(110);
				 finish();
			} else if (result == null) {
				ToastUtils.showLongToastRes(RegisterNick.this, R.string.price_review_detail_network_error);
			} else {
				 // Only this exact server text is shown as it is. Any other server error,
				 // including a reply that failed to parse, falls back to the generic nickname
				 // rule.
				 if (!TextUtils.isEmpty(result)&&(result.equals("该昵称已被小伙伴抢占"))) {
					 Toast.makeText(RegisterNick.this, result, Toast.LENGTH_LONG).show();
				 }else {
					 Toast.makeText(RegisterNick.this, getResources().getString(R.string.nick_verify), Toast.LENGTH_LONG).show();
				 }
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

	}

}
