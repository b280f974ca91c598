/*
 * Runs the account sign-in screen. It checks for an existing session, fills in the last saved
 * account, and sends taps to the password, SMS, third-party and registration flows. Password login
 * goes attemptLogin, then LoginTask, then requestLogin, which keeps the session ssid and token in
 * static fields. Success paths meet in onLoginSuccess, which finishes the screen unless
 * loginSucceeded was set. Other login screens report back through onActivityResult, a
 * LoginSuccessful event, or onResume finding a stored ssid, and with EXTRA_FROM_QRCODE_FAIL true
 * those three paths also post a QR-code event and reopen the QR-code login screen.
 */
package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.event.OpenQrCodeLoginEvent;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.data.NetRequestHelper;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.modle.LoginSuccessful;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.statistics.person.LoginStats;
import com.obtavel.android.ui.login.OauthHelper;
import com.obtavel.android.ui.login.LoginKeys;
import com.obtavel.android.ui.login.UserOauthInfo;
import com.obtavel.android.ui.openlogin.plateform.QQConnectLogin;
import com.obtavel.android.ui.openlogin.plateform.SinaConnectLogin;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.wxapi.WxClosedEvent;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 登录界面
 */
@SuppressLint("NewApi")
public class Login extends ZHActivity implements View.OnClickListener {

	private TextView sinaLoginView;

	private TextView qqLoginView;

	private ImageButton showPasswordButton;

	private TextView titleView;
	private TextView loginButton;

	private ImageButton deleteUsernameButton;
	private EmailAutoCompleteTextView usernameInput;
	private EditText passwordInput;
	private boolean passwordVisible = false;

	private ProgressBar progressBar;
	/**
	 * @Fields resultCode : 结果码
	 */
	private int resultCode = 0;

	/**
	 * Static, so it is shared across instances: onCreate and attemptLogin reset it to false,
	 * startPhoneBinding sets it to true, and while it is true onLoginSuccess neither shows the
	 * toast nor finishes.
	 */
	private static boolean loginSucceeded;

	/**
	 * Read once from the launching intent in initApplication, and it gates both postLoginEvent and
	 * openQrCodeLogin.
	 */
	private boolean fromQrcodeFail;

	public static final String EXTRA_FROM_QRCODE_FAIL = "key_from_qrcode_fail";

	/**
	 * These three static fields carry the result of requestLogin to logInSuccessfull, which saves
	 * them to UserInfoStore, and onDestroy clears them.
	 */
	private static ZolUserInfo userInfo;

	private static String ssid;

	private static String token;

	private TextView registerView;

	private TextView weixinLoginView;

	private Button messageLoginButton;

	private boolean isLoginFlowDone() {

		return false;
	}

	/**
	 * Sets loginSucceeded first, so a later onLoginSuccess leaves this screen open behind the
	 * binding screen; if no Login instance is alive (activeContext null), nothing is started.
	 */
	public static void startPhoneBinding(String bindToken) {
		loginSucceeded = true;

		if (activeContext != null) {
			Intent intent = new Intent(activeContext, BindingPhoneNumberActivity.class);
			intent.putExtra("bind_token", bindToken);
			activeContext.startActivity(intent);
		}

	}

	/**
	 * commit writes synchronously, which is fine here because LoginTask calls this from its
	 * background thread.
	 */
	private void saveLastAccount(String username) {
		SharedPreferences settings = getSharedPreferences("Login", MODE_PRIVATE);
		SharedPreferences.Editor prefsPrivateEditor = settings.edit();

		prefsPrivateEditor.putString("last_login_account", username);
		prefsPrivateEditor.commit();
	}

	/**
	 * Does nothing unless the screen was opened with EXTRA_FROM_QRCODE_FAIL set to true.
	 */
	private void postLoginEvent() {

		if (fromQrcodeFail) {

			EventBus.getDefault().post(new OpenQrCodeLoginEvent());
		}
	}

	private void openQrCodeLogin() {

		if (fromQrcodeFail) {

			Intent intent = new Intent(Login.this, QRCodeLoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Codes 1 through 31 are passed to setResult; any other value leaves the activity result
	 * unchanged. For example, the field default of 0 sets nothing, while 5 calls setResult(5).
	 */
	private void finishWithResult(int resultCode) {
		switch (resultCode) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
			setResult(resultCode);
			break;
		}
	}

	/**
	 * An absent or empty saved account leaves the username field untouched.
	 */
	private void fillLastAccount() {
		String lastAccount = readLastAccount();
		if (!TextUtils.isEmpty(lastAccount)) {
			usernameInput.setText(lastAccount);
		}
	}

	/**
	 * Hides the clear button directly as well as through the text watcher, so the button is gone
	 * even if the text was already empty.
	 */
	private void clearUsername() {
		usernameInput.setText("");
		deleteUsernameButton.setVisibility(View.GONE);
	}

	/**
	 * An existing session short-circuits the form: the screen just confirms and closes.
	 */
	private void attemptLogin() {
		if (UserInfoStore.getSsid() != null) {
			Toast.makeText(Login.this, "登录成功", Toast.LENGTH_SHORT).show();
			KeyboardUtils.hideKeyboard(Login.this, getCurrentFocus());
			finish();
			return;
		}
		loginSucceeded = false;
		String username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();
		// isBlank ignores spaces, so a password of only spaces counts as missing; a network
		// failure shows a toast and starts no task.
		if (isBlank(username) || isBlank(password)) {
			Toast.makeText(Login.this, "请完整填写信息", Toast.LENGTH_SHORT).show();
			return;
		} else if (!NetworkUtil.isNetworkAvailable(Login.this)) {
			ToastUtils.showLongToastRes(Login.this, R.string.price_review_detail_network_error);
		} else {
			// The false argument selects password login rather than quick login inside LoginTask.
			new LoginTask().execute(false);
		}
	}

	/**
	 * Must run after initViews, because every view dereferenced here is assigned there.
	 */
	private void bindListeners() {
		weixinLoginView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerView.setOnClickListener(this);

		qqLoginView.setOnClickListener(this);

		sinaLoginView.setOnClickListener(this);

		showPasswordButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
		deleteUsernameButton.setOnClickListener(this);

		messageLoginButton.setOnClickListener(this);
		usernameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Comparing with the current visibility first avoids redundant setVisibility calls
				// on each keystroke.
				int visibility = deleteUsernameButton.getVisibility();
				if (s.length() > 0 && visibility != View.VISIBLE) {
					deleteUsernameButton.setVisibility(View.VISIBLE);
				} else if (s.length() == 0 && visibility != View.GONE) {
					deleteUsernameButton.setVisibility(View.GONE);
				}
			}

		});
	}

	/**
	 * Debounce window in milliseconds for the SMS-login button.
	 */
	private final int clickIntervalMs = 1000;

	private boolean messageLoginEnabled = true;

	/**
	 * Set when WeChat authorization starts and reset by the WxClosedEvent subscriber, so a second
	 * tap while authorization is pending starts nothing.
	 */
	private boolean weixinAuthorized = false;

	private Button forgetPasswordButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_username:
			clearUsername();
			break;
		case R.id.login_btn:

			recordEvent("login_ZOL");
			attemptLogin();
			LoginStats.sendLogin("login", opemTime);
			break;
		case R.id.tv_templete:

			recordEvent("login_zhuce");
			// Request codes used here are 1 for registration, 100 for SMS login and 101 for QQ and
			// Sina; onActivityResult tests result codes, not these request codes.
			startActivityForResult(new Intent(Login.this, Register.class), 1);
			LoginStats.sendLogin("sign_in", opemTime);
			break;

		case R.id.tengxun_login:
			if (!NetworkUtil.isNetworkAvailable(Login.this)) {
				ToastUtils.showLongToastRes(Login.this, R.string.price_review_detail_network_error);
			} else {

				recordEvent("login_qq");

				startQqLogin();
			}
			break;


		case R.id.xinlang_login:

			if (!NetworkUtil.isNetworkAvailable(Login.this)) {
				ToastUtils.showLongToastRes(Login.this, R.string.price_review_detail_network_error);
			} else {

				recordEvent("login_sina");

				startSinaLogin();
			}
			break;

		case R.id.weixin_login:

			recordEvent("login_weixin");

			startWeixinLogin();

			break;

		case R.id.show_pw:
			if (!passwordVisible) {

				passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				showPasswordButton.setBackgroundResource(R.drawable.login_pw_eye_down);
			} else {

				passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
				showPasswordButton.setBackgroundResource(R.drawable.login_pw_eye);
			}
			passwordVisible = !passwordVisible;

			// Swapping the transformation method moves the cursor, so the selection is placed back
			// at the end of the text.
			Editable etext = passwordInput.getText();
			if (etext instanceof Spannable) {

				Selection.setSelection(etext, etext.length());
			}
			break;
		case R.id.title:
			finish();
			break;

		case R.id.forget_pass:

			recordEvent("login_findpassword");
			Intent findPasswordIntent = new Intent(Login.this, MyWebActivity.class);

			String findPasswordUrl = "http://m.portal.example/user/forget.php?fromClient=android";
			findPasswordIntent.putExtra("url", findPasswordUrl);
			findPasswordIntent.putExtra("textLength", 20);
			startActivity(findPasswordIntent);
			LoginStats.sendLogin("forget_password", opemTime);
			break;

		case R.id.message_log_in: {
			// 防止短时间内重复点击
			if (!messageLoginEnabled)
				return;
			// The flag is cleared now and restored after clickIntervalMs on the main looper, so
			// taps within one second return early.
			messageLoginEnabled = false;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					messageLoginEnabled = true;
				}
			}, clickIntervalMs);

			Intent intent = new Intent(Login.this, MessageRegisterActivity.class);

			startActivityForResult(intent, 100);

			LoginStats.sendLogin("sms_login", opemTime);
			break;
		}
		}

	}

	/**
	 * The statistics call runs even when the QQ client is missing and no login screen opens.
	 */
	private void startQqLogin() {

		if (ShareHelper2.isQqSsoSupported(Login.this)) {

			Intent intent = new Intent(this, QQConnectLogin.class);
			startActivityForResult(intent, 101);
		} else {
			ToastUtils.showLongToastText(Login.this, "请先安装QQ客户端");
		}


		LoginStats.sendLoginWithExtra("quicklog", "QQ", opemTime);
	}


	private void startSinaLogin() {
		Intent intent = new Intent(this, SinaConnectLogin.class);

		startActivityForResult(intent, 101);

		LoginStats.sendLoginWithExtra("quicklog", "weibo", opemTime);
	}

	/**
	 * The statistics event is recorded whether or not WeChat is installed or an authorization is
	 * already pending.
	 */
	private void startWeixinLogin() {
		if (ShareHelper2.isWeChatInstalled()) {
			if (!weixinAuthorized) {
				OauthHelper.fetchPlatformInfo(this, SHARE_MEDIA.WEIXIN, new OauthHelper.OauthCallback() {

					@Override
					public void onStart2(SHARE_MEDIA platform) {
						weixinAuthorized = true;
					}

					@Override
					public void onError2(SHARE_MEDIA platform, String message) {

					}

					@Override
					public void onComplete2(SHARE_MEDIA platform, UserOauthInfo content) {

					}

					@Override
					public void onCancel2(SHARE_MEDIA platform) {

					}
				});
			}
		} else {

			ToastUtils.showLongToastText(Login.this, "请先安装微信客户端");
		}

		LoginStats.sendLoginWithExtra("quicklog", "wechat", opemTime);
	}

	/**
	 * Removes only space characters before testing the length. For example "  " becomes "" and
	 * counts as blank, and null is blank too.
	 */
	private boolean isBlank(String s) {
		return s == null || s.replace(" ", "").length() == 0;
	}

	/**
	 * Static application handle assigned in initApplication; the static requestLogin reads it for
	 * loading user info.
	 */
	private static MAppliction appInstance;

	/**
	 * Returns "" when the key is absent, so callers only need an emptiness check.
	 */
	private String readLastAccount() {
		SharedPreferences settings = getSharedPreferences("Login", MODE_PRIVATE);
		return settings.contains("last_login_account") ? settings.getString("last_login_account", "") : "";
	}

	private void openInBrowser(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The night-mode theme is applied before setContentView so that the layout inflates with
		// it.
		ThemeHelper.applyNightMode(this);
		setContentView(R.layout.login_main_page);
		// Published for the static startPhoneBinding, which needs a live context to start an
		// activity.
		activeContext = this;

		loginSucceeded = false;

		initApplication();

		initViews();

		bindListeners();

		// A stored ssid means the user is already signed in, so the screen closes at once;
		// otherwise the last account is filled in.
		if (UserInfoStore.getSsid() != null) {
			Toast.makeText(Login.this, "登录成功", Toast.LENGTH_SHORT).show();
			finish();

		} else {
			fillLastAccount();
		}

		// Registered even when finish was just called, which keeps it paired with the unregister
		// in onDestroy.
		EventBus.getDefault().register(this);
	}

	private void initApplication() {
		appInstance = MAppliction.getInstance();
		appInstance.attachSwipeBack(this);

		fromQrcodeFail = getIntent().getBooleanExtra(EXTRA_FROM_QRCODE_FAIL, false);
	}

	private void initViews() {
		usernameInput = findViewById(R.id.username);
		usernameInput.setDropDownBackgroundResource(R.drawable.login_email_bg);
		passwordInput = findViewById(R.id.password);

		loginButton = findViewById(R.id.login_btn);
		qqLoginView = findViewById(R.id.tengxun_login);

		sinaLoginView = findViewById(R.id.xinlang_login);

		forgetPasswordButton = findViewById(R.id.forget_pass);
		messageLoginButton = findViewById(R.id.message_log_in);

		showPasswordButton = findViewById(R.id.show_pw);
		deleteUsernameButton = findViewById(R.id.delete_username);

		titleView = findViewById(R.id.title);

		progressBar = findViewById(R.id.prod_progressbar);

		weixinLoginView = findViewById(R.id.weixin_login);

		registerView = findViewById(R.id.tv_templete);

		registerView.setVisibility(View.VISIBLE);
		registerView.setText("注册");
		registerView.setBackgroundColor(0);
		// Converts 15 dp of right padding to pixels. For example, at a density of 2.0 this gives
		// 30 px.
		registerView.setPadding(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
		titleView.setText("用户登录");
	}


	/**
	 * Runs the login request off the main thread. The Boolean parameter picks quick login (true)
	 * or form login (false), and the result tells onPostExecute whether login succeeded.
	 */
	private class LoginTask extends AsyncTask<Boolean, Void, Boolean> {
		private String lastAccount;
		private String lastPassword;

		private boolean isQuickLogin = false;

		@Override
		protected Boolean doInBackground(Boolean... params) {

			Boolean success = false;
			isQuickLogin = params[0];

			lastAccount = usernameInput.getText().toString();
			lastPassword = passwordInput.getText().toString();
			// In quick login the account is the stored user id and the password comes from
			// NetRequestHelper; an empty id or a failed lookup ends the task with false.
			if (params != null && params.length > 0 && isQuickLogin) {
				lastAccount = UserInfoStore.getUserId();

				if (lastAccount == null || lastAccount.length() == 0)
					return success;
				try {
					lastPassword = NetRequestHelper.requestWithContext(lastAccount, appInstance, Login.this);
				} catch (Exception e) {
					e.printStackTrace();
					return success;
				}
			}

			// Both paths send the MD5 of the password plus a fixed suffix, not the typed text, and
			// that hash is what is sent afterwards and stored.
			lastPassword = HashUtil.md5(lastPassword + "SALT_PLACEHOLDER");

			success = requestLogin(lastAccount, lastPassword);
			if (success) {
				try {
					// A failure here is only logged and does not undo a successful login.
					NetRequestHelper.sendWithContext(lastAccount, lastPassword, appInstance, Login.this);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Only a successful login overwrites the saved account, so a failed attempt keeps
				// the previous one for prefill.
				saveLastAccount(lastAccount);
			}

			return success;
		}

		@Override
		protected void onPostExecute(Boolean success) {
			progressBar.setVisibility(View.GONE);

			// Form login reports success or clears the password on failure; quick login finishes
			// silently on success and does nothing visible on failure.
			if (!isQuickLogin) {
				if (success) {

					onLoginSuccess();

					if (isLoginFlowDone()) {

						postLoginEvent();
						openQrCodeLogin();
					}
				} else {

					passwordInput.setText("");
					Toast.makeText(Login.this,
							"用户名或密码错误，请检查", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (success) {
					finishWithResult(resultCode);
					finish();
				}
			}
			super.onPostExecute(success);
		}

		@Override
		protected void onPreExecute() {

			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}
	}

	// 请求登录
	public static boolean requestLogin(String username, String password) {
		// Success depends only on the static ssid after parsing: present, not "0" and non-empty. A
		// missing "ssid" or "token" key throws inside the inner try, which is caught there, and
		// the ssid check still runs.
		try {
			String result = UserApi.loginByPassword(username, password);
			if (result != null) {
				try {
					JSONObject Object = new JSONObject(result);
					if (Object.has("status")) {// 验证状态是否正常
						int status = Object.getInt("status");
						// Status 0 is the success case, in which ssid and token are copied into
						// the static fields for logInSuccessfull to save later.
						if (status == 0) {// 成功
							if (Object.getString("ssid") != null) {
								ssid = Object.getString("ssid");
							}

							if (Object.getString("token") != null) {
								token = Object.getString("token");
							}

						} else if (status == 1) {// 失败
							if (Object.has("errorInfo")) {

								String error = Object.getString("errorInfo");
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (ssid != null && !ssid.equals("0") && ssid.length() > 0) {

				// After a valid ssid the user profile is loaded, a login view is reported for the
				// site platform, and push is turned on and synced before true is returned.
				userInfo = AppDataRepository.loadUserInfoByLogin(appInstance, ssid);
				UserApi.reportLoginPageView(userInfo.getUserId(), LoginKeys.PLATFORM_SITE);

				MAppliction.getInstance().savePushSwitch(true);

				MAppliction.getInstance().syncPushStatus(true);
				return true;
			}
			return false;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception from the request or the follow-up calls is logged and reported as a failed
		// login.
		return false;
	}


	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Clears the static session fields and context so that nothing from this instance leaks
		// into the next Login screen.
		userInfo = null;
		ssid = null;
		token = null;
		activeContext = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 or 101 together with a stored ssid means a child login screen signed the
		// user in.
		if ((resultCode == 100 || resultCode == 101) && UserInfoStore.getSsid() != null) {

			onLoginSuccess();

			postLoginEvent();
			openQrCodeLogin();
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the share SDK can finish its own authorization callbacks for the
		// third-party logins.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Fetches the user link for the typed username and the device channel in the background; the
	 * returned value is discarded, and network errors are only logged.
	 */
	class LoadUserTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {

			String userId = usernameInput.getText().toString();

			String channel = DeviceInfo.getInstance().channel;

			try {

				ApiUrls.getUserLink(channel, userId);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * @Description: 登录成功
	 */
	private void onLoginSuccess() {


		// Hides the keyboard, runs the shared success hook and starts LoadUserTask in every case;
		// only the toast and finish depend on loginSucceeded.
		KeyboardUtils.hideKeyboard(Login.this, getCurrentFocus());

		LoginHelper.onLoginSuccess();

		new LoadUserTask().execute();
		if (!loginSucceeded) {

			Toast.makeText(Login.this, "登录成功", Toast.LENGTH_SHORT).show();
			finishWithResult(resultCode);
			finish();
		}
	}

	// 接收登录成功
	@Subscribe
	public void logInSuccessfull(LoginSuccessful successful) {
		// Saves the static userInfo, ssid and token filled by requestLogin, so all three are null
		// if no password login ran in this instance.
		UserInfoStore.saveLoginResult(userInfo, ssid, token);
		
		onLoginSuccess();

		// Reset after onLoginSuccess so later logins behave normally, and this handler then
		// finishes the screen itself regardless of the flag.
		loginSucceeded = false;
		postLoginEvent();
		openQrCodeLogin();
		finishWithResult(resultCode);
		finish();
	}

	/**
	 * Catches logins finished elsewhere while this screen was in the background: a stored ssid
	 * closes it and runs the QR-code follow-up.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (StringUtils.isNotBlank(UserInfoStore.getSsid())) {
			finish();

			postLoginEvent();
			openQrCodeLogin();
		}
	}

	/**
	 * Delivered on the main thread with priority 1, and it re-enables the WeChat login button
	 * after the WeChat screen closes.
	 */
	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void wxLogin(WxClosedEvent wxClosedEvent) {
		weixinAuthorized = false;
	}


	private static Context activeContext;

	/**
	 * Sends the given event id to the analytics agent with this activity as context.
	 */
	public void recordEvent(String eventId) {
		MobclickAgent.onEvent(Login.this, eventId);
	}
}
