/*
 * Drives SMS-code login: the user enters an 11-character phone number, requests a code from the
 * SendSms endpoint, then submits the phone and code to quickLogin.php, whose returned ssid is
 * passed to quickLogin to fetch user info before the activity finishes with result 100. Each
 * request carries a millisecond timestamp and a token computed as hash(hash(QUICK_KEY) +
 * timestamp). The Login preferences file keeps the last phone a code was sent to and the date of
 * the last successful send. When that date is today, an image captcha is shown, and its text plus
 * imgToken are added to the send request. SmsCountDownTimer and the counting flag keep the
 * get-code button locked for 60 seconds after each request.
 */
package com.obtavel.android.personal.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.jsonparser.AppJsonParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.manager.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信登录
 */
public class MessageRegisterActivity extends ZHActivity implements View.OnClickListener {

    private static final String TAG = "MessageRegisterActivity";
    /**
     * Key mixed into every request token: the token is hash(hash(QUICK_KEY) + timestamp), built
     * the same way in loadImgCode and both onClick requests.
     */
    private static final String QUICK_KEY = "YOUR_QUICK_LOGIN_SALT";
    // 应用控制使用
    private MAppliction app;
    /**
     * Opened in onCreate before initViews runs, because initViews and shouldShowImgCode read from
     * it. Holds messsage_login_phone_number and messsage_login_count, which stores a yyyy-MM-dd
     * date string.
     */
    private SharedPreferences prefs;
    private Button loginButton;
    private ImageButton deleteCodeButton;
    private TextView titleView;
    private EditText phoneNumberInput;
    private Button getCodeButton;
    private EditText phoneCodeInput;
    /**
     * Created in onCreate with 60000 ms total and 1000 ms ticks. start() is called on each
     * get-code request, and cancel() followed by onFinish() unlocks the button early.
     */
    private SmsCountDownTimer smsCountDown;
    private RelativeLayout imgCodeLayout;
    private EditText imgCodeInput;
    private ImageView imgCodeView;
    /**
     * Set true on the first tick and false in onFinish. While it is true, the phone-number watcher
     * leaves the button's text, colour and clickability to the timer.
     */
    private boolean counting = false;


    /**
     * Form fields for the SendSms request, with from fixed to 2. When shouldShowImgCode is true,
     * meaning a code was sent successfully today, three captcha fields are appended:
     * imgcoderequired=1, the typed captcha as code, and the imgToken from the last captcha
     * response. The log line runs before those fields are added, so it shows only the four base
     * fields.
     */
    public Map buildSendSmsParams(String phone, String timestamp, String token) {
        Map<String, String> jsonObject = new HashMap<String, String>();
        jsonObject.put("phone", phone);
        jsonObject.put("from", "2");
        jsonObject.put("timestamp", timestamp);
        jsonObject.put("token", token);
        Log.i(TAG, "jsonObject==" + jsonObject.toString());
        if (shouldShowImgCode()) {
            jsonObject.put("imgcoderequired", "1");
            jsonObject.put("code", getImgCodeText());
            jsonObject.put("imgtoken", imgToken);
        }
        return jsonObject;
    }

    /**
     * Builds the same four base fields as buildSendSmsParams, without the captcha fields.
     */
    public Map buildParams(String phone, String timestamp, String token) {
        Map<String, String> jsonObject = new HashMap<String, String>();
        jsonObject.put("phone", phone);
        jsonObject.put("from", "2");
        jsonObject.put("timestamp", timestamp);
        jsonObject.put("token", token);
        Log.i(TAG, "jsonObject==" + jsonObject.toString());
        return jsonObject;
    }

    /**
     * 登录
     */
    public Map buildLoginParams(String phone, String code, String timestamp,
                                String token) {
        // Adds the SMS code the user typed to the same phone, from, timestamp and token fields.
        // The typed captcha text is not included here.
        Map<String, String> jsonObject = new HashMap<String, String>();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        jsonObject.put("from", "2");
        jsonObject.put("timestamp", timestamp);
        jsonObject.put("token", token);
        Log.i(TAG, "jsonObject==" + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Must run after prefs is assigned, because shouldShowImgCode and the saved-phone lookup both
     * read it. The captcha row is shown and its image fetched only when a code was sent today;
     * otherwise the row is hidden.
     */
    private void initViews() {
        imgCodeLayout = findViewById(R.id.rl_img_code);
        if (shouldShowImgCode()) {
            imgCodeLayout.setVisibility(View.VISIBLE);
            loadImgCode();
        } else {
            imgCodeLayout.setVisibility(View.GONE);
        }
        imgCodeInput = findViewById(R.id.et_img_code);
        imgCodeView = findViewById(R.id.iv_code);
        imgCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadImgCode();
                MobclickAgent.onEvent(MAppliction.getInstance(), "login_SMS", "login_SMS_PICcode");

            }
        });
        titleView = findViewById(R.id.title);
        titleView.setText(getResources().getString(R.string.message_login));
        phoneNumberInput = findViewById(R.id.phone_number);
        getCodeButton = findViewById(R.id.get_message_code);
        phoneCodeInput = findViewById(R.id.phone_code);
        loginButton = findViewById(R.id.message_verification_log_in);
        deleteCodeButton = findViewById(R.id.delete_phone_code);
        // Prefills the last phone a code was sent to and enables the get-code button for it. This
        // is needed because the text watcher is added only afterwards, so it does not fire for
        // this setText.
        String phoneNumber = prefs.getString("messsage_login_phone_number", "");
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberInput.setText(phoneNumber);
            getCodeButton.setText(getResources().getString(R.string.get_verification_coede));
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(getResources().getColor(R.color.personal_blue_text_color));
        }
        // 设置手机号码editText改变时监听
        phoneNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables the button unless a countdown is running. Any
                // other length only greys the text and leaves clickability as it was, which is why
                // onClick checks the length again.
                if (s.length() == 11 && !counting) {
                    getCodeButton.setText(getResources().getString(R.string.get_verification_coede));
                    getCodeButton.setClickable(true);
                    getCodeButton.setTextColor(getResources().getColor(R.color.personal_blue_text_color));
                } else {
                    if (!counting) {
                        getCodeButton.setTextColor(getResources().getColor(R.color.personal_email_text_color));
                    }
                }
            }
        });
        // 设置手机验证码editText改变时监听
        phoneCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button while the code field has text and hides it when the field
                // is empty. Visibility is changed only when it differs from the current state.
                int visiable = deleteCodeButton.getVisibility();
                if (s.length() > 0 && visiable != View.VISIBLE) {
                    deleteCodeButton.setVisibility(View.VISIBLE);
                } else if (s.length() == 0 && visiable != View.GONE) {
                    deleteCodeButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests a captcha descriptor rather than the image itself. imageResponseListener loads the
     * returned url into imgCodeView and stores the returned token in imgToken. With no network, it
     * only shows a toast, and the previous image and imgToken stay in place.
     */
    private void loadImgCode() {
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(this);
        if (!isNetAvailable) {
            ToastUtils.showLongToastRes(this, R.string.price_review_detail_network_error);
            return;
        }
        // The same timestamp goes into both the query string and the token, so the two must come
        // from this one value. Width 170 and height 52 are sent as the requested image size.
        long timestamp = System.currentTimeMillis();
        // 构造验证码图片链接
        NetContent.getStringWithPv(
                "https://service.portal.example/user/graphicInterface.php?" +
                        "timestamp=" + timestamp +
                        "&token=" + HashUtil.hash(HashUtil.hash(QUICK_KEY) + timestamp) +
                        "&width=170" +
                        "&height=52",
                imageResponseListener,
                imageErrorListener);
    }

    /**
     * Parses the captcha JSON. imgToken is overwritten on every parsed response, and becomes an
     * empty string if the token key is missing, since optString returns "" for absent keys. Glide
     * exceptions are swallowed, leaving the old image. A null body shows a network-error toast on
     * the UI thread.
     */
    Response.Listener<String> imageResponseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(final String response) {
            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    final String imgUrl = json.optString("url");
                    imgToken = json.optString("token");
                    if (imgUrl == null) {
                        return;
                    }
                    try {
                        Glide.with(MessageRegisterActivity.this)
                                .load(imgUrl)
                                .into(imgCodeView);
                    } catch (Exception ignored) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                    }
                });
            }
        }
    };
    /**
     * Logs the Volley error and shows a network-error toast on the UI thread. imgToken and the
     * shown image are left unchanged.
     */
    Response.ErrorListener imageErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e(TAG, error.toString());
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                }
            });
        }
    };
    /**
     * Token from the most recent captcha response, paired with the typed captcha text in
     * buildSendSmsParams. It stays null until the first captcha response is parsed.
     */
    String imgToken = null;

    private String getImgCodeText() {
        String text = imgCodeInput.getText().toString();
        return text;
    }

    /**
     * Compares the stored send date with today's date, formatted as yyyy-MM-dd in the device's
     * default time zone. If a successful send was recorded earlier today, the strings match and a
     * captcha is required. A send recorded on any earlier day, or no stored value, returns false,
     * so the requirement clears at local midnight.
     */
    private boolean shouldShowImgCode() {
        String date = prefs.getString("messsage_login_count", "");
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        if (date.equals(today)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Second login step: sends the ssid from quickLogin.php to user_login_new.php, together with
     * vs=and plus the app version code. On a non-null response, the UI-thread block stores parsed
     * user info when the parser returns some. It stores the ssid as the session even when no user
     * info was parsed, then turns the push switch on and syncs it.
     */
    private void quickLogin(final String ssid, final String token) {
        NetContent.getStringWithPv(
                "https://direct.wap.portal.example/user_login_new.php?"
                        + "ssid=" + ssid
                        + "&vs=and" + DeviceInfo.getInstance().appVersionCode,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        if (response != null) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        ZolUserInfo userInfo = AppJsonParser.parseUserInfo(response);
                                        if (userInfo != null) {
                                            UserInfoStore.saveUserInfo(userInfo);
                                        }
                                        UserInfoStore.saveSession(ssid);
                                        MAppliction.getInstance().savePushSwitch(true);
                                        MAppliction.getInstance().syncPushStatus(true);
                                        // Result code 100 reports a completed login to the
                                        // activity that started this one. An exception earlier in
                                        // the try block skips both setResult and finish, so the
                                        // screen stays open.
                                        setResult(100);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                    }
                });
    }

    private void bindListeners() {
        // The title view doubles as the close control; see the R.id.title case in onClick.
        titleView.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        deleteCodeButton.setOnClickListener(this);
    }

    /**
     * Records today's date so shouldShowImgCode returns true for the rest of the day, and later
     * sends then require a captcha. commit writes synchronously, so the value is in place before
     * the next check.
     */
    private void saveSendDate() {
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        SharedPreferences.Editor spedit = prefs.edit();
        spedit.putString("messsage_login_count", today);
        spedit.commit();
    }

    /**
     * Makes the captcha row visible even if it was hidden at startup, which happens when no code
     * had been sent today yet, and then fetches a fresh image.
     */
    private void showImgCodeAndReload() {
        imgCodeLayout.setVisibility(View.VISIBLE);
        loadImgCode();
    }

    /**
     * 倒计时类
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when 60 seconds elapse, and is also called directly after cancel() on failed sends
         * so the button unlocks at once. If the field still holds the phone the last code was sent
         * to, the button offers a resend. Otherwise it resets to the normal label and is clickable
         * only for an 11-character number.
         */
        @Override
        public void onFinish() {
            counting = false;
            String lastPhone = prefs.getString("messsage_login_phone_number", "");
            String currentPhone = phoneNumberInput.getText().toString();
            if (!TextUtils.isEmpty(lastPhone) && !TextUtils.isEmpty(currentPhone)
                    && lastPhone.equals(currentPhone)) {
                getCodeButton.setText(getResources().getString(R.string.regist_repeat_get_code));
                getCodeButton.setTextColor(getResources().getColor(R.color.personal_blue_text_color));
                getCodeButton.setClickable(true);
            } else {
                getCodeButton.setText(getResources().getString(R.string.get_verification_coede));
                if (currentPhone.length() != 11) {
                    getCodeButton.setClickable(false);
                    getCodeButton.setTextColor(getResources().getColor(R.color.personal_email_text_color));
                } else {
                    getCodeButton.setClickable(true);
                    getCodeButton.setTextColor(getResources().getColor(R.color.personal_blue_text_color));
                }
            }
        }

        /**
         * Shows remaining whole seconds; for example, 42800 ms left displays 42. Keeps the button
         * disabled and grey, and sets counting so the phone watcher cannot re-enable it
         * mid-countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            getCodeButton.setClickable(false);
            getCodeButton.setText(getResources().getString(R.string.regist_repeat_get_code) + " " + (millisUntilFinished / 1000));
            getCodeButton.setTextColor(getResources().getColor(R.color.personal_email_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        // Read once and captured by the request callbacks below. The ok branch of SendSms
        // therefore saves the number as it was when tapped, even if the field has changed since.
        final String phoneNumber = phoneNumberInput.getText().toString();
        String code;
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.get_message_code:
                // Rejects an empty number or one that is not 11 characters before any captcha or
                // network work.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    ToastUtils.showLongToastRes(this, R.string.app_regist_name);
                    return;
                }
                // A captcha is required here because a code was already sent today. If the captcha
                // field is empty, the row is revealed, an image is requested, and the send is
                // abandoned.
                if (TextUtils.isEmpty(getImgCodeText()) && shouldShowImgCode()) {
                    ToastUtils.showLongToastRes(this, R.string.app_regist_img_code);
                    showImgCodeAndReload();
                    loadImgCode();
                    return;
                }
                boolean isNetAvailable = NetworkUtil.isNetworkAvailable(this);
                if (isNetAvailable) {
                    phoneCodeInput.requestFocus();
                    long timestamp = System.currentTimeMillis();
                    String token = HashUtil.hash(HashUtil.hash(QUICK_KEY) + timestamp);
                    // Started before the request is sent, so the button locks immediately. The
                    // rate-limit, error and network-failure branches below cancel it and call
                    // onFinish to unlock it.
                    smsCountDown.start();
                    NetContent.postFormWithImei(
                            "https://apicloud.portal.example/User/SendSms/V1?" + UserUrls.VS_PARAM,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (response != null) {
                                        try {
                                            JSONObject json = new JSONObject(response);
                                            String info = null;
                                            if (json.has("info")) {
                                                info = json.optString("info");
                                            }
                                            String msg = null;
                                            if (json.has("msg")) {
                                                msg = json.optString("msg");
                                            }
                                            String ext = null;
                                            if (json.has("ext")) {
                                                ext = json.optString("ext");
                                            }
                                            // Because && binds tighter than ||, this is true when
                                            // info is count, or when ext is codeLimit. Either case
                                            // shows the fixed too-frequent message and unlocks the
                                            // button.
                                            if (!TextUtils.isEmpty(info) && info.equals("count")
                                                    || !TextUtils.isEmpty(ext) && ext.equals("codeLimit")) {
                                                Toast.makeText(MessageRegisterActivity.this,
                                                        getResources().getString(R.string.get_message_frequently),
                                                        Toast.LENGTH_SHORT).show();
                                                smsCountDown.cancel();
                                                smsCountDown.onFinish();
                                            } else {
                                                // info=error shows the server's msg text and unlocks
                                                // the button early.
                                                if (!TextUtils.isEmpty(info) && info.equals("error")) {
                                                    smsCountDown.cancel();
                                                    smsCountDown.onFinish();
                                                    Toast.makeText(MessageRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                }
                                                // info=ok stores the phone, which drives the resend
                                                // label and the prefill, and stores today's date,
                                                // which makes the captcha required for later sends
                                                // today. The countdown keeps running.
                                                if (!TextUtils.isEmpty(info) && info.equals("ok")) {
                                                    SharedPreferences.Editor spedit = prefs.edit();
                                                    spedit.putString("messsage_login_phone_number", phoneNumber);
                                                    spedit.commit();
                                                    saveSendDate();
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                                            }
                                        });
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Log.e(TAG, error.toString());
                                    // A transport failure unlocks the button before the
                                    // network-error toast is shown.
                                    smsCountDown.cancel();
                                    smsCountDown.onFinish();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                                        }
                                    });
                                }
                            },
                            buildSendSmsParams(phoneNumber, "" + timestamp, token));
                } else {
                    ToastUtils.showLongToastRes(this, R.string.price_review_detail_network_error);
                }
                // Reported for each get-code tap that passes the phone and captcha checks, whether
                // or not the network was available.
                MobclickAgent.onEvent(MAppliction.getInstance(), "login_SMS", "login_SMS_SMScode");
                break;
            case R.id.message_verification_log_in:
                // Unlike get-code, only emptiness of the phone is checked here, not its length.
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(this, getResources().getString(R.string.app_regist_name),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                code = phoneCodeInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, getResources().getString(R.string.regist_fill_code),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The captcha is enforced only while its row is visible. The text is checked for
                // presence, but buildLoginParams does not send it.
                if (imgCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getImgCodeText())) {
                    Toast.makeText(this, getResources().getString(R.string.app_regist_img_code), Toast.LENGTH_LONG).show();
                    return;
                }
                boolean isNetAvailable1 = NetworkUtil.isNetworkAvailable(this);
                if (isNetAvailable1) {
                    long timestamp = System.currentTimeMillis();
                    String token = HashUtil.hash(HashUtil.hash(QUICK_KEY) + timestamp);
                    NetContent.postFormWithImei(
                            "https://service.portal.example/user/ajax/siteLogin/quickLogin.php?" + UserUrls.VS_PARAM,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (response != null) {
                                        try {
                                            JSONObject json = new JSONObject(response);
                                            String info = null;
                                            if (json.has("info")) {
                                                info = json.optString("info");
                                            }
                                            String msg = null;
                                            if (json.has("msg")) {
                                                msg = json.optString("msg");
                                            }
                                            // msg is toasted for any non-empty info, whether or
                                            // not it is ok. On ok, quickLogin runs only when ext
                                            // holds both a non-empty ssid and a non-empty token;
                                            // otherwise the user stays on this screen.
                                            if (!TextUtils.isEmpty(info)) {
                                                if (info.equals("ok")) {
                                                    if (json.has("ext")) {
                                                        JSONObject obj = json.optJSONObject("ext");
                                                        String ssid = "";
                                                        if (obj.has("ssid")) {
                                                            ssid = obj.optString("ssid");
                                                        }
                                                        String token = "";
                                                        if (obj.has("token")) {
                                                            token = obj.optString("token");
                                                        }
                                                        if (StringUtils.isNotEmpty(ssid) &&
                                                                StringUtils.isNotEmpty(token)) {
                                                            quickLogin(ssid, token);
                                                        }
                                                    }
                                                    // Logged for every ok response, even when ext lacked
                                                    // the ssid or token and quickLogin did not run.
                                                    MobclickAgent.onEvent(MAppliction.getInstance(), "login_SMS", " login_SMS_Verify");
                                                }
                                                Toast.makeText(MessageRegisterActivity.this, msg, Toast.LENGTH_LONG).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                                            }
                                        });
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToastRes(MessageRegisterActivity.this, R.string.task_failed_network_err);
                                        }
                                    });
                                }
                            },
                            buildLoginParams(phoneNumber, code, "" + timestamp, token));
                } else {
                    ToastUtils.showLongToastRes(this, R.string.price_review_detail_network_error);
                }
                break;
            case R.id.delete_phone_code:
                // Emptying the field also triggers the code watcher, which hides the clear button
                // as well; the explicit GONE matches that result.
                phoneCodeInput.setText("");
                deleteCodeButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: prefs must exist before initViews reads it, and the views must exist before
     * bindListeners. The timer is created after both, so it must not be started earlier.
     */
    @Override
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        setContentView(R.layout.message_register);
        prefs = getSharedPreferences("Login", Context.MODE_PRIVATE);
        initViews();
        bindListeners();
        smsCountDown = new SmsCountDownTimer(60000, 1000);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        if (shouldShowImgCode()) {
            loadImgCode();
        }
    }
}
