/*
 * Dialog-styled activity that reports a daily sign-in. On creation it shows a SignInformation
 * passed in the intent, or the failure panel when none is given. Retry first fetches user
 * statistics to learn whether the user has already signed in today and stores that flag in the
 * "SignIn" preferences. Only when the flag is false does it fetch sign-in details and fill the
 * success panel. Both requests are skipped when the stored ssid is null, empty or "0".
 */
package com.obtavel.android.personal.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.SignInformation;
import com.obtavel.android.personal.modle.UserStatisticsNum;
import com.obtavel.android.util.NetworkUtil;

import java.io.IOException;

public class SignInformationDialog extends Activity implements View.OnClickListener {

	private LinearLayout successLayout;
	private LinearLayout failLayout;
	private TextView totalScoreView;
	private TextView totalDaysView;
	private TextView signScoreView;
	private TextView rewardScoreView;
	private Button okButton;
	private Button retryButton;
	private MAppliction application;
	private SignInformation signInformation;
	/**
	 * Opened in signIn before StatisticsTask starts; handleSignInState reads it, so it must be
	 * assigned first.
	 */
	private SharedPreferences preferences;

	private void fillSignInformation() {
		application = MAppliction.getInstance();
		// A missing extra yields null, which selects the failure panel below.
		signInformation = (SignInformation) getIntent().getSerializableExtra(
				"signInformation");
		if (signInformation != null) {
			successLayout.setVisibility(View.VISIBLE);
			failLayout.setVisibility(View.GONE);
			totalScoreView.setText(signInformation.getClientScore()
					+ signInformation.getSignScore() + "");
			int signTotal = signInformation.getSignTotal();
			totalDaysView.setText("1、已累计签到" +signTotal+"天");
			signScoreView.setText(" +" + signInformation.getSignScore());
			rewardScoreView.setText(" +" + signInformation.getClientScore());
		} else {
			failLayout.setVisibility(View.VISIBLE);
			successLayout.setVisibility(View.GONE);
		}
	}

	private void bindClickListeners() {
		okButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	private void initViews() {
		successLayout = findViewById(R.id.get_score_success);
		failLayout = findViewById(R.id.get_score_fail);
		totalScoreView = findViewById(R.id.get_sign_total_score_msg);
		totalDaysView = findViewById(R.id.get_sign_total_days);
		signScoreView = findViewById(R.id.get_sign_score_msg);
		rewardScoreView = findViewById(R.id.get_reward_score_msg);
		okButton = findViewById(R.id.get_score_ok);
		retryButton = findViewById(R.id.get_score_retry);

	}

	 //签到信息
	class SignInfoTask extends AsyncTask<Object, Object, String> {

		@Override
		protected String doInBackground(Object... params) {
			// Starts as an empty string rather than null, so onPostExecute treats a skipped
			// request and a thrown exception alike as no data.
			String xmlData = "";
			String ssid = UserInfoStore.getSsid();
			if (ssid !=null&&!ssid.equals("0") && ssid.length() > 0) {
				try {
					xmlData = UserApi.fetchCalendarCheck(UserInfoStore
							.getSsid());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return xmlData;
		}

		@Override
		protected void onPostExecute(String xmlData) {
			if (!TextUtils.isEmpty(xmlData)) {
				signInformation = new SignInformation();
				signInformation = PersonalJsonParser
						.parseSignInformation(xmlData);
				// Only an info value of "ok" fills the success panel; any other value shows the
				// failure panel.
				if (signInformation.getInfo().equals("ok")) {
					successLayout.setVisibility(View.VISIBLE);
					failLayout.setVisibility(View.GONE);
					totalScoreView.setText(signInformation.getClientScore()
							+ signInformation.getSignScore() + "");
					totalDaysView.setText("1、已累计签到" + signInformation.getSignTotal()
							+ "天");
					signScoreView.setText(" +" + signInformation.getSignScore());
					rewardScoreView.setText(" +"
							+ signInformation.getClientScore());
				} else {
					failLayout.setVisibility(View.VISIBLE);
					successLayout.setVisibility(View.GONE);
				}
			}
		}

	}

	// 用户统计量
	class StatisticsTask extends AsyncTask<Object, Object, String> {

		@Override
		protected String doInBackground(Object... params) {
			String xmlData = "";
			String ssid = UserInfoStore.getSsid();
			if (ssid !=null&&!ssid.equals("0") && ssid.length() > 0) {
				try {
					xmlData = UserApi.fetchUserCount(UserInfoStore.getSsid());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return xmlData;
		}

		@Override
		protected void onPostExecute(String xmlData) {
			if (!TextUtils.isEmpty(xmlData)) {
				UserStatisticsNum userStatisticsNum = new UserStatisticsNum();
				userStatisticsNum = PersonalJsonParser
						.parseUserStatisticsNum(xmlData);
				SharedPreferences.Editor editor = preferences.edit();
				// Every key in the file is cleared and committed before the new flag is written,
				// so afterwards SignInState is the only entry.
				editor.clear().commit();
				editor.putBoolean("SignInState", userStatisticsNum.getIsSignIn());
				editor.commit();
			}
			// Runs even when there is no reply. In that case the stored flag decides, and an
			// absent flag counts as already signed in, so the toast appears instead of a sign-in
			// request.
			handleSignInState();
		}
	}



	// 签到与完成签到的判断
	private void signIn() {
		preferences = getSharedPreferences("SignIn", MODE_PRIVATE);
		new StatisticsTask().execute();
	}

	private void handleSignInState() {
		// Defaults to true when the key is absent.
		Boolean SignInState = preferences.getBoolean("SignInState", true);
		if (SignInState) {
			Toast.makeText(SignInformationDialog.this, "今日已签到",
					Toast.LENGTH_SHORT).show();
		} else {
			new SignInfoTask().execute();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_score_ok:
			finish();
			break;
		case R.id.get_score_retry:
			// Retry is the only path that makes network requests; onCreate only reads the intent.
			if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
				signIn();
			} else {
				Toast.makeText(getApplicationContext(), "网络问题，请稍后再试",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_sign_information_dialog);
		initViews();
		fillSignInformation();
		bindClickListeners();
	}
}
