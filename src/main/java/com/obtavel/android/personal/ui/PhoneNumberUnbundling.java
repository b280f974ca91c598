/*
 * Shows a confirmation screen for unbinding the user's phone number and, on confirm, posts the SMS
 * code and token to the server. onCreate must look up the views before listeners are attached and
 * intent data is rendered, because both steps use those fields. The phone number, token and code
 * come from the launching intent and are reused by buildRequestParams and goToLoginSuccessful. The
 * server status decides the outcome: status 1 opens the success page, and any other status shows
 * the server message, posts an EventBus event and closes this screen.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.personal.modle.ClearMessageCode;
import com.obtavel.android.personal.modle.OnlyUnbinding;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/****
 * 解除绑定手机号
 */
public class PhoneNumberUnbundling extends ZHActivity implements View.OnClickListener {
    private Button backButton;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView userInfoView;
    private String phoneNumber;//用户手机号
    private String token;//用户token
    private String code;//验证码
    /**
     * Copied from the "modify_or_binding" extra and forwarded unchanged to the success page; this
     * class never reads the value itself.
     */
    private String modifyOrBinding;//此标志标志解绑后进入哪个页面

    /****
     * 加载页面传递的参数
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone_number");
        String userName = intent.getStringExtra("userId");
        token = intent.getStringExtra("token");
        code = intent.getStringExtra("code");
        String userInfo = String.format(this.getResources().getString(R.string.phone_number_unbunding_info), phoneNumber, userName);
        SpannableString spannableString = new SpannableString(userInfo);
        // The phone_number extra must be present, since its length sets the span end. Colors the
        // characters from index 4 up to 4 plus the number's length, so the formatted resource text
        // must place the phone number at offset 4; an 11-digit number colors indices 4 to 15.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7000")), 4, phoneNumber.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userInfoView.setText(spannableString);
        titleView.setText("验证手机");
        modifyOrBinding = intent.getStringExtra("modify_or_binding");
    }

    /***
     * 初始化View
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);
        userInfoView = findViewById(R.id.unbunding_user_info);
    }

    /***
     * 绑定监听
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /***
     * 提交解绑手机号信息
     */
    private void submitUnbinding() {
        final String url = "http://direct.wap.example//user/reBindPhone.php?v=1.2";
        // The JSON body comes from buildRequestParams, and only the status and msg fields of the
        // reply are read.
        NetContent.postJsonRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // Status stays 0 when the field is missing, so such a reply takes the failure
                    // branch below.
                    int status = 0;
                    String msg = null;
                    if (response.has("status")) {
                        status = response.optInt("status");
                    }
                    // The success page is started before this activity finishes, so the user lands
                    // there rather than on the previous screen.
                    if (status == 1) {
                        goToLoginSuccessful();
                        PhoneNumberUnbundling.this.finish();
                    } else {
                        if (response.has("msg")) {
                            // msg stays null when the reply has no msg field.
                            msg = response.optString("msg");
                        }
                        Toast.makeText(PhoneNumberUnbundling.this, msg, Toast.LENGTH_LONG).show();
                        // Status 4 posts OnlyUnbinding and every other non-success status posts
                        // ClearMessageCode; in both cases this screen then closes.
                        if (status == 4) {
                            EventBus.getDefault().post(new OnlyUnbinding());
                        } else {
                            EventBus.getDefault().post(new ClearMessageCode());
                        }
                        PhoneNumberUnbundling.this.finish();
                    }
                } else {
                    // A null reply is reported with the same network-error message as a Volley
                    // failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToastRes(PhoneNumberUnbundling.this, R.string.task_failed_network_err);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PhoneNumberUnbundling.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToastRes(PhoneNumberUnbundling.this, R.string.task_failed_network_err);
                    }
                });
            }
        }, buildRequestParams());
    }

    /***
     * 构造请求参数
     * @return
     */
    private JSONObject buildRequestParams() {
        JSONObject jsonObject = new JSONObject();
        // Any exception from put is caught here, so the caller still receives whatever fields were
        // added before it.
        try {
            jsonObject.put("code", code); // 短信验证码
            jsonObject.put("token", token); // 用户token
            jsonObject.put("v", "1.2");
            // 手机平台、系统
            jsonObject.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
            jsonObject.put("OS_TYPE", DeviceInfo.getInstance().productCode);
            // STATION_ID and COMMUNITY_CODE both carry the same stationId value.
            jsonObject.put("STATION_ID", DeviceInfo.getInstance().stationId);
            jsonObject.put("COMMUNITY_CODE", DeviceInfo.getInstance().stationId);

            jsonObject.put("IMEI_CODE", DeviceInfo.getInstance().imei);
            jsonObject.put("IMSI_CODE", DeviceInfo.getInstance().imsi);

            jsonObject.put("MAC_ADDRESS", NetworkMonitor.getInstance().macAddress);
        } catch (Exception e) {
            e.getMessage();
        }

        return jsonObject;
    }

    /****
     * 跳转到登陆成功页面
     */
    private void goToLoginSuccessful() {
        Intent intent = new Intent(this, PhoneNumberLoginSuccessful.class);
        // Passes the phone number and the modify_or_binding flag on to the next page.
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("modify_or_binding", modifyOrBinding);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Cancel, back and the title only close the page without calling the server; only confirm
        // submits.
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.back:
            case R.id.title:
                finish();
                break;
            case R.id.confirm:
                submitUnbinding();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_number_unbundling);
        // Views are looked up first because bindListeners and loadIntentData both use the fields
        // this sets.
        initViews();
        bindListeners();
        loadIntentData();
    }

}
