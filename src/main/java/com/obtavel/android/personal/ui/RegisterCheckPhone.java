/*
 * Second step of phone registration: it shows the phone number passed in, starts a 60-second
 * resend cooldown on the get-code button, and on submit checks the entered code with the server in
 * a background task. A successful check opens RegisterNick with the phone number, password and
 * code, using request code 110. When that screen returns result 110, this one sets result 100 and
 * finishes. Any other reply is shown as a toast. The phone number and password arrive as intent
 * extras and are kept in fields for both the resend request and the next screen.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCheckPhone extends ZHActivity implements View.OnClickListener {

	private EditText codeEdit;
	private Button registerButton;
	private ProgressBar progressBar;
	private TextView titleView;
	private MAppliction application;
	/**
	 * Copied from the launching intent in onCreate and forwarded unchanged to the resend request
	 * and to RegisterNick.
	 */
	private String password;
	/**
	 * May be null if the extra is absent; onCreate then leaves the phone hint text as the layout
	 * defines it.
	 */
	private String phoneNum;
	private TextView phoneHintView;
	private Button getCodeButton;
	/**
	 * Created and started once in onCreate and restarted by each get-code tap; while it ticks, the
	 * get-code button is not clickable.
	 */
	private CodeCountDownTimer countDownTimer;

	// 检验手机验证码
	private String checkPhoneCode(String phone, String checkCode) {
		// Returns null when the request throws, so a null result means the request failed.
		// Otherwise unicode escapes are decoded and every double quote is removed before
		// VerifyCodeTask parses the reply.
		String xml = null;
		try {
			xml = UserApi.checkPhoneCode(phone, checkCode, this);
			xml = StringHelper.unescapeUnicode(xml).replace("\"", "");
			Log.d("====", "=====   " + xml);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return xml;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 110. RegisterNick sets result 110 after a successful registration, so
		// this step passes 100 back to its own caller and closes as well.
		if (requestCode == 110&&resultCode==110) {
			setResult(100);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.edit_phone_code:
			MobclickAgent.onEvent(RegisterCheckPhone.this, "sigh_second", "sigh_verifycode");
			break;

		case R.id.register_btn:
			// An empty code is rejected locally before the network check, so no request is sent.
			if (TextUtils.isEmpty(codeEdit.getText().toString())) {
				Toast.makeText(
						this,
						getResources().getString(R.string.regist_fill_code),
						Toast.LENGTH_SHORT).show();
			}else if(!NetworkUtil.isNetworkConnected(this)){
				ToastUtils.showLongToastRes(this,R.string.price_review_detail_network_error);
			}else {
				MobclickAgent.onEvent(RegisterCheckPhone.this, "sigh_second", "sigh_next");
				// Runs the verification off the UI thread; the reply is handled in
				// VerifyCodeTask.onPostExecute.
				new VerifyCodeTask().execute();
			}
			break;

		case R.id.title:
			finish();
			break;
		case R.id.btn_get_code:
			if(!NetworkUtil.isNetworkConnected(this)){
				ToastUtils.showLongToastRes(this,R.string.price_review_detail_network_error);
			}else {
				MobclickAgent.onEvent(RegisterCheckPhone.this, "sigh_second", "sigh_reobtain");
				// The resend request runs on a plain thread, and its reply is discarded; only
				// exceptions are printed. The cooldown is started before the request, so the
				// button locks even if sending fails.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							countDownTimer.start();
							UserApi.requestPhoneCode(phoneNum, password, RegisterCheckPhone.this);
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).start();

			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.applyNightMode(this);
		setContentView(R.layout.register_phone_code_page);
		application = MAppliction.getInstance();
		application.attachSwipeBack(this);
		codeEdit = findViewById(R.id.edit_phone_code);
		registerButton = findViewById(R.id.register_btn);
		progressBar = findViewById(R.id.prod_progressbar);
		titleView = findViewById(R.id.title);
		phoneHintView = findViewById(R.id.tv_code_phone);
		getCodeButton = findViewById(R.id.btn_get_code);

		codeEdit.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		titleView.setText(getResources().getString(R.string.app_phone_title));
		Intent intent = getIntent();
		phoneNum = intent.getStringExtra("phoneNum");
		password = intent.getStringExtra("password");
		// The layout's hint text is wrapped in one font colour and the number is appended in
		// another; Html.fromHtml turns the font tags into styled text.
		if (phoneNum != null) {
			phoneHintView.setText(Html.fromHtml("<font color=#333333>"
					+ phoneHintView.getText().toString() + "</font>"
					+ "<font color=#1a7fcf>" + phoneNum + "</font>"));
		}
		
		// 60,000 ms in total with 1,000 ms ticks. The button shows the remaining seconds and
		// becomes clickable again only in onFinish, so a fresh screen waits a minute before a
		// resend is possible.
		countDownTimer = new CodeCountDownTimer(60*1000, 1000);
		countDownTimer.start();
		


	}

	/**
	 * Verifies the code and reduces the server reply to one string: "0" for status 0, the
	 * errorInfo text for status 1 when that field exists, and otherwise the unchanged reply or
	 * null.
	 */
	class VerifyCodeTask extends AsyncTask<Void, Void, String> {

		private String code;

		@Override
		protected String doInBackground(Void... params) {
			String result = null;
			// Kept in a field so that onPostExecute forwards exactly the code that was verified.
			code = codeEdit.getText().toString();
			result = checkPhoneCode(phoneNum, code);
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.has("status")) {
						if (jsonObject.getInt("status") == 0) {
									result = "0";
						} else if (jsonObject.getInt("status") == 1) {
							if (jsonObject.has("errorInfo")) {
								result = jsonObject.getString("errorInfo");
							}
						}
					}
				} catch (JSONException e) {
					// A reply that fails to parse is returned as its raw text, which then appears
					// in the toast.
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			if ("0".equals(result)) {
					Intent intent = new Intent(RegisterCheckPhone.this,
							RegisterNick.class);
					intent.putExtra("phoneNum", phoneNum);
					intent.putExtra("password", password);
					intent.putExtra("checkCode", code);
					startActivityForResult(intent, 110);
			} else {
				Toast.makeText(RegisterCheckPhone.this, result,
						Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

	}
	
	class CodeCountDownTimer extends CountDownTimer{
		public CodeCountDownTimer(long millisInFuture,long countDownInterval){
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			getCodeButton.setText(getResources().getString(R.string.regist_repeat_get_code));
			getCodeButton.setClickable(true);
			getCodeButton.setTextColor(getResources().getColor(R.color.personal_blue_text_color));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeButton.setClickable(false);
			// For example, 42,300 ms left shows the resend label followed by 42, because integer
			// division drops the remainder.
			getCodeButton.setText(getResources().getString(R.string.regist_repeat_get_code) + " "+millisUntilFinished / 1000);
			getCodeButton.setTextColor(getResources().getColor(R.color.personal_email_text_color));
		}
		
	}

}
