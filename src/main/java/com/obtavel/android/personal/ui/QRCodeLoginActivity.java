/*
 * Confirms a QR-code login for the signed-in user by sending an encrypted login parameter to a
 * server address read from resources. buildLoginParam combines the static loginToken, the stored
 * session id and the current date into a JSON object, which is Triple-DES encrypted and appended
 * as the "param" query value. The server reply is parsed into a LoginResult. Its msg is always
 * shown, and only an info of "ok" posts QrCodeLoginSuccessEvent and closes the screen. loginToken
 * is static, so it outlives the instance, and it is cleared in onDestroy.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.account.event.QrCodeLoginSuccessEvent;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.TripleDesUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// 二维码登录
public class QRCodeLoginActivity extends ZHActivity implements View.OnClickListener {
    private View backView;
    private TextView titleView;
    private TextView prompt1View;
    private TextView prompt2View;
    private View loginView;
    private View cancelView;

    /**
     * Must be non-empty when login is pressed; otherwise no request is sent.
     */
    public static String loginToken; // 扫描二维码获取的Token

    private final String tokenJsonKey = "token";
    private final String markJsonKey = "zolMark";
    private final String userInfoJsonKey = "userInfo";

    /**
     * The three cipher keys each have one job: one encrypts the session id, one seeds the daily
     * mark hash, and one encrypts the whole parameter.
     */
    private final String userInfoCipherKey = "YOUR_USER_INFO_KEY";
    private final String markCipherKey = "YOUR_MARK_KEY";
    private final String tokenCipherKey = "YOUR_PARAM_KEY";

    /**
     * Loaded in onCreate before any click can reach submitLogin; the request URL is this prefix
     * followed directly by "param=".
     */
    private String scanResultUrlPrefix = ""; // 保存扫描结果的地址

    private void initViews() {
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        prompt1View = findViewById(R.id.prompt1);
        prompt2View = findViewById(R.id.prompt2);
        loginView = findViewById(R.id.login);
        cancelView = findViewById(R.id.cancel);

        titleView.setText(R.string.qr_code_login_title);

        titleView.setCompoundDrawables(null, null, null, null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleView.setLayoutParams(params);

        // Runs after the views are found because it writes to prompt1View.
        showUsernamePrompt();
    }

    // 获取当前日期
    private String getDateString() {
        // The yyyyMMdd pattern gives an eight-digit local date, so the mark built from it changes
        // once per calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        String date = format.format(calendar.getTime());
        return date;
    }

    // 构建登录参数
    private String buildLoginParam() {
        String param = "";
        try {
            // The result stays an empty string when the token or session id is missing, or when
            // building or encrypting throws, and submitLogin then skips the request.
            if (!TextUtils.isEmpty(loginToken) && !TextUtils.isEmpty(UserInfoStore.getSsid())) {
                String userInfo = buildUserInfo();
                String mark = buildMark();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(tokenJsonKey, loginToken);
                jsonObject.put(markJsonKey, mark);
                jsonObject.put(userInfoJsonKey, userInfo);

                // Whitespace is stripped from the cipher text so it can be appended to the query
                // string as one unbroken value.
                param = TripleDesUtil.encrypt(tokenCipherKey,
                        jsonObject.toString()).replaceAll("\\s", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    // 构建用户信息
    private String buildUserInfo() {
        String userInfo = "";
        // An empty session id yields an empty userInfo; buildLoginParam already checks this, so
        // here it is a second guard.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            userInfo = TripleDesUtil.encrypt(userInfoCipherKey,
                    UserInfoStore.getSsid()).replaceAll("\\s", "");
        }
        return userInfo;
    }

    // 获取用户名
    private String getUsername() {
        return UserInfoStore.getUsername();
    }

    // 构造加密数据
    private String buildMark() {
        String mark = "";
        String dateString = getDateString();
        if (!TextUtils.isEmpty(dateString)) {
            // Hashes the cipher key once, appends the date string and hashes the result again, so
            // a matching mark needs both the same key and the same day.
            String markKey = HashUtil.hash(HashUtil.hash(markCipherKey) + dateString);
            mark = markKey;
        }
        return mark;
    }

    // 解析登录结果
    private LoginResult parseLoginResult(String loginResultString) {
        LoginResult loginResult = null;
        try {
            // Returns null for an empty reply or text that is not valid JSON; missing info or msg
            // fields become empty strings through optString.
            if (!TextUtils.isEmpty(loginResultString)) {
                JSONObject jsonObject = new JSONObject(loginResultString);
                loginResult = new LoginResult();
                String info = jsonObject.optString("info");
                String msg = jsonObject.optString("msg");
                loginResult.setInfo(info);
                loginResult.setMsg(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return loginResult;
    }

    // 加载保存扫描结果的地址
    private void loadScanResultUrl() {
        scanResultUrlPrefix = getResources().getString(R.string.qr_code_scan_result_login);
    }

    /**
     * Holds the two fields read from the login reply.
     */
    private static class LoginResult {
        private static final String STATUS_OK = "ok";
        private static final String STATUS_ERROR = "error";

        private String info;
        private String msg;

        public String getInfo() {
            return info;
        }

        public String getMsg() {
            return msg;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    private void postLoginEvent() {
        EventBus.getDefault().post(new QrCodeLoginSuccessEvent());
    }

    // 提交扫描结果
    private void submitLogin() {
        String loginParam = buildLoginParam();
        if (!TextUtils.isEmpty(loginParam)) {
            // For example, a param of "ABC" makes the URL the resource prefix followed by
            // "param=ABC"; no separator is added here.
            String url = scanResultUrlPrefix + "param=" + loginParam;
            NetContent.getStringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    LoginResult loginResult = parseLoginResult(response);
                    if (loginResult != null) {
                        ToastUtils.showLongToastText(QRCodeLoginActivity.this, loginResult.getMsg());
                        // getInfo cannot be null here because optString returns an empty string
                        // for a missing field; any value other than "ok" leaves the screen open
                        // after the message.
                        if (loginResult.getInfo().equals("ok")) {
                            postLoginEvent();
                            finish();
                        }

                    } else {
                        // A reply that could not be parsed is reported with the same timeout text
                        // as a network error.
                        ToastUtils.showLongToastText(QRCodeLoginActivity.this, "请求超时");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showLongToastText(QRCodeLoginActivity.this, "请求超时");
                }
            });
        }
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    // 显示用户名提示
    private void showUsernamePrompt() {
        String prompt = getResources().getString(R.string.qr_code_login_prompt1);
        String username = getUsername();
        prompt = String.format(prompt, username);

        // Uses the first occurrence of the username in the formatted text, so if the fixed prompt
        // words contain the same text earlier, that earlier part gets colored instead.
        int usernameStartIndex = prompt.indexOf(username);
        int usernameEndIndex = usernameStartIndex + username.length();

        SpannableString spannedPrompt = new SpannableString(prompt);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.qb_code_login_username_color));
        spannedPrompt.setSpan(foregroundColorSpan, usernameStartIndex, usernameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        prompt1View.setText(spannedPrompt);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.login:
                // The analytics event is logged on every press, before the parameter is built or
                // any request is sent.
                MobclickAgent.onEvent(getApplication(), "saoyisao_login", "saoyisao_login_success");
                submitLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_login_layout);
        loadScanResultUrl();
        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static token so a later instance cannot reuse a previously scanned
        // token.
        loginToken = null;
        System.gc();
    }
}
