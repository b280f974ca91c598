/*
 * Runs a two-request flow for binding a number. The get-code button posts the trimmed number and
 * the held token to getSendCodeUrl, and the confirm button posts the number, code and token to
 * getCheckCodeUrl. Each request sends both success and failure into one protected handler, passing
 * null on failure, so a subclass can override the URL getters and handlers together. A one-minute
 * countdown starts before the send request goes out and is reset when that request fails or its
 * status is not 1.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.personal.modle.BindingPhone;
import com.obtavel.android.personal.modle.ClearMessageCode;
import com.obtavel.android.personal.modle.LoginSuccessful;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号: sends an SMS code to the number typed, with the binding token of the "bind_token"
 * extra, and checks the code the user types back. Once the number is bound it is saved and
 * BindingPhone and LoginSuccessful are posted, so the login or profile page that opened this screen
 * goes on. Subclasses ask other addresses (getSendCodeUrl, getCheckCodeUrl) and handle the answers
 * their own way.
 */
public class BindingPhoneNumberActivity extends ZHActivity implements View.OnClickListener {

    /** Where the binding started from, e.g. "modify_phone_number" to change a bound number. */
    public static final String EXTRA_MODE = "modify_or_binding";

    /**
     * Starts as the "bind_token" extra; handleSendCodeResponse replaces it whenever an answer
     * carries a "token", and each later request sends the current value.
     */
    protected String token;
    /**
     * Read from EXTRA_MODE in onCreate; this class does not read it again, though subclasses can,
     * since it is protected.
     */
    protected String mode;
    protected CountDownTimer countDownTimer;
    protected TextView titleView;
    protected TextView loginButton;
    protected EditText phoneNumberInput;
    protected EditText phoneCodeInput;
    private TextView getCodeButton;

    /**
     * Builds an intent for this class that carries the stored login binding token as "bind_token"
     * and the given mode under EXTRA_MODE.
     */
    public static Intent createModifyBindingIntent(Context context, String mode) {
        Intent intent = new Intent(context, BindingPhoneNumberActivity.class);
        intent.putExtra("bind_token", UserInfoStore.getLoginBindingToken());
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_phone_number_page);
        token = getIntent().getStringExtra("bind_token");
        mode = getIntent().getStringExtra(EXTRA_MODE);
        titleView = findViewById(R.id.title);
        loginButton = findViewById(R.id.confirm);
        phoneNumberInput = findViewById(R.id.phone_number);
        phoneCodeInput = findViewById(R.id.phone_code);
        getCodeButton = findViewById(R.id.get_message_code);
        titleView.setText("绑定手机号");
        findViewById(R.id.back).setOnClickListener(this);
        titleView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        // One minute before another code can be asked for.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setEnabled(false);
                // The label shows whole seconds left; for example, 42730 ms left shows "42s",
                // since the integer division drops the remainder.
                getCodeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setText(R.string.get_verification_coede);
            }
        };
        // Registration comes after the views are found because clearCode writes to phoneCodeInput;
        // onDestroy unregisters and cancels the timer so no tick or event reaches a finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.title:
                finish();
                break;
            case R.id.get_message_code:
                sendCode();
                break;
            case R.id.confirm:
                checkCode();
                break;
            default:
                break;
        }
    }

    /** The code went wrong on a later page: it has to be typed again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCode(ClearMessageCode event) {
        phoneCodeInput.setText("");
    }

    protected String getSendCodeUrl() {
        return UserApi.SEND_BIND_PHONE_CODE_URL;
    }

    protected String getCheckCodeUrl() {
        return UserApi.CHECK_BIND_PHONE_URL;
    }

    private void sendCode() {
        final String phoneNumber = phoneNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown begins before the request, so the button stays locked while the request is
        // in flight; handleSendCodeResponse unlocks it again on failure.
        countDownTimer.start();
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", phoneNumber);
            params.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetContent.postJsonRequest(getSendCodeUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The answer is turned back into text because the handler takes a String; a null
                // response maps to null, the same value the error path passes.
                handleSendCodeResponse(response == null ? null : response.toString(), phoneNumber);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleSendCodeResponse(null, phoneNumber);
            }
        }, params);
    }

    private void checkCode() {
        final String phoneNumber = phoneNumberInput.getText().toString().trim();
        final String code = phoneCodeInput.getText().toString().trim();
        // Both fields are checked after trimming, so input of only spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", phoneNumber);
            params.put("code", code);
            params.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetContent.postJsonRequest(getCheckCodeUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleCheckCodeResponse(response, phoneNumber, code);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleCheckCodeResponse(null, phoneNumber, code);
            }
        }, params);
    }

    /**
     * response is null when the request failed. A status other than 1 stops the countdown and
     * shows the server's "msg"; a "token" in the answer replaces the one held.
     */
    protected void handleSendCodeResponse(String response, String phoneNumber) {
        JSONObject json = null;
        try {
            json = response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This covers both a failed request and text that is not valid JSON. onFinish is called by
        // hand because cancel alone does not call it, and the call enables the button and restores
        // its label.
        if (json == null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            ToastUtils.showLongToastRes(this, R.string.task_failed_network_err);
            return;
        }
        // The token is taken even when the status is not 1, so the next request always sends the
        // newest token.
        if (json.has("token")) {
            token = json.optString("token");
        }
        // For example, status 0 unlocks the button and toasts the server's msg, while status 1
        // leaves the countdown running.
        if (json.optInt("status") != 1) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            Toast.makeText(this, json.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }

    /** json is null when the request failed. Status 1 means the number is now bound. */
    protected void handleCheckCodeResponse(JSONObject json, String phoneNumber, String code) {
        if (json == null) {
            ToastUtils.showLongToastRes(this, R.string.task_failed_network_err);
            return;
        }
        // Only status 1 binds the number; any other value, including a missing status that optInt
        // reads as 0, leaves the screen open with the server's message.
        if (json.optInt("status") == 1) {
            UserInfoStore.savePhoneNumber(phoneNumber);
            EventBus.getDefault().post(new BindingPhone());
            EventBus.getDefault().post(new LoginSuccessful());
            finish();
        } else {
            ToastUtils.showLongToastText(this, json.optString("msg"));
        }
    }
}
