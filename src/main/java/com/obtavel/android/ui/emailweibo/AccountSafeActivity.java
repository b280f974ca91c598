/*
 * Shows the account and security screen: login password, bound phone, email, Sina Weibo binding,
 * real-name verification and account cancellation. onCreate restores Umeng auth state, looks up
 * views and attaches this activity as the click handler for every row. It then paints binding
 * states from the "Login" and "sina_oauth" SharedPreferences and from UserManager. onResume
 * refetches real-name info each time the page comes back, and onClick drops fast double taps and
 * offline taps before dispatching by view id. Sina binding goes through OpenLoginHelper and Umeng
 * deleteOauth, writes the result to "sina_oauth", then re-reads it to redraw. EventBus events
 * close the page on logout or account switch, and refresh the phone row after binding.
 */
package com.obtavel.android.ui.emailweibo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogV2;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.personal.login.LoginActivityManager;
import com.obtavel.android.personal.modle.BindingPhone;
import com.obtavel.android.personal.ui.BindingPhoneNumberActivity;
import com.obtavel.android.personal.ui.ModifyBindingPhoneNumberActivity;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.openlogin.OpenLoginHelper;
import com.obtavel.android.ui.openlogin.ThirdLoginInfo;
import com.obtavel.android.ui.update.Util;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.DebugLogUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetHttpConnect;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.Map;

import api.AccountApi;
import event.LoginStateEvent;
import statistics.AnalyticsUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;

public class AccountSafeActivity extends ZHActivity implements View.OnClickListener {

    /**
     * Six row labels that initViews forces to one shared width, so the values beside them line up.
     */
    private TextView[] titleViews;

    private View unRegisterView;
    private TextView tipText;
    private TextView nameText;

    private TextView phoneText;

    private TextView emailText;

    private TextView sinaNameText;

    private TextView phoneBindText;

    private TextView emailBindText;

    private TextView sinaBindText;

    private TextView titleText;

    private ImageView backButton;

    private TextView passwordModifyText;
    private View authTipView;
    private LinearLayout realNameLayout;
    /**
     * Shared guard for the two password entries: cleared on tap and set back to true 1000 ms
     * later.
     */
    private boolean clickEnabled = true;
    /**
     * Both labels are loaded in initShareAuth and become the items of the Sina dialog.
     */
    private String deleteUserLabel;
    private String bindNewUserLabel;
    /**
     * sourcePage comes from the launching intent. allowEdit and allowEditText come from the
     * real-name response: "1" in allowEdit allows a change, otherwise allowEditText is toasted.
     */
    private String sourcePage, allowEdit, allowEditText;
    private final int requestCode = 1000;
    /**
     * Set only by fetchRealName when the server returns a non-empty name; it picks between the
     * change dialog and the auth route in onClick.
     */
    private boolean realNameVerified;
    /**
     * Used as the analytics page name and passed as the source page to the real-name dialog and
     * route.
     */
    private String pageName = "账号和安全页";

    private void refreshPasswordState() {
        SharedPreferences setting = getSharedPreferences("Login", MODE_PRIVATE);
        // The key defaults to 1, so a missing key shows the modify label. Any other value, for
        // example 0, shows "not set".
        int isPwd = setting.getInt("login_is_pwd", 1);

        if (isPwd != 1) {
            passwordModifyText.setText(getResources().getString(R.string.not_set));//未设置
        } else {
            passwordModifyText.setText("修改");
        }
    }

    private void saveSinaAuth(ThirdLoginInfo thirdLoginInfo) {
        // A null result is ignored and the stored binding stays as it was.
        if (thirdLoginInfo != null) {
            SharedPreferences preferences = getSharedPreferences("sina_oauth", MODE_PRIVATE);

            // commit writes synchronously, so the refreshBindingStates call that follows reads the
            // new sina_name.
            preferences.edit()
                    .putString("sina_uid", thirdLoginInfo.getUid())
                    .putString("sina_name", thirdLoginInfo.getName())
                    .putString("sina_photo_url", thirdLoginInfo.getPhotoUrl())
                    .putString("sina_expires_in", thirdLoginInfo.getExpiresIn())
                    .putString("sina_token", thirdLoginInfo.getToken())
                    .commit();
        }
    }

    private void bindClickListeners() {
        passwordModifyText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The method reference goes to the same onClick as passing this.
        realNameLayout.setOnClickListener(this::onClick);
        findViewById(R.id.my_login_pwd).setOnClickListener(this);
        findViewById(R.id.bound_weibo_sina).setOnClickListener(this);
        findViewById(R.id.bound_weibo_email).setOnClickListener(this);
        findViewById(R.id.bound_weibo_mobile).setOnClickListener(this);
        unRegisterView.setOnClickListener(this);
    }

    /**
     * 重置实名认证
     */
    private void resetRealNameState() {
        realNameVerified = false;
        // INVISIBLE keeps the tip's space in the layout, so the row does not shift between states.
        authTipView.setVisibility(View.INVISIBLE);
        nameText.setText("");
        tipText.setText("认证");
    }

    private void initViews() {
        titleViews = new TextView[6];
        titleViews[0] = findViewById(R.id.tv_title_pass);
        titleViews[1] = findViewById(R.id.tv_title_phone);
        titleViews[2] = findViewById(R.id.tv_title_email);
        titleViews[3] = findViewById(R.id.tv_title_weibo);
        titleViews[4] = findViewById(R.id.tv_title_auth_name);
        titleViews[5] = findViewById(R.id.tv_title_unregister);
        // The width is the text width of the four-character label at 16dp in pixels, rounded up
        // with ceil so no title is clipped. The longest label sets the width for all six.
        Paint paint = new Paint();
        paint.setTextSize(DensityUtil.toPx(16.0F));
        int width = (int) Math.ceil(paint.measureText("实名认证"));
        for (TextView textView : titleViews) {
            // The cast requires each title to sit in a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.width = width;
            textView.setLayoutParams(params);
        }
        titleText = findViewById(R.id.title);
        titleText.setText(R.string.account_safe);
        tipText = findViewById(R.id.tvTip);
        authTipView = findViewById(R.id.tv_auth_tip);
        nameText = findViewById(R.id.tvName);
        phoneText = findViewById(R.id.tvPhone);
        phoneBindText = findViewById(R.id.bound_weibo_mobile_bind_textView);
        sinaNameText = findViewById(R.id.bound_weibo_sina_textView);
        sinaBindText = findViewById(R.id.bound_weibo_sina_bind_textView);
        emailText = findViewById(R.id.bound_weibo_email_textView);
        emailBindText = findViewById(R.id.bound_weibo_email_bind_textView);
        backButton = findViewById(R.id.back);
        realNameLayout = findViewById(R.id.llRealName);
        passwordModifyText = findViewById(R.id.my_login_pwd_modify);
        unRegisterView = findViewById(R.id.unRegister);

        // The password row and its divider show only when a session id exists.
        if (!TextUtils.isEmpty(com.obtavel.android.manager.UserManager.getSsid())) {
            findViewById(R.id.my_login_pwd).setVisibility(View.VISIBLE);
            findViewById(R.id.my_login_pwd_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.my_login_pwd).setVisibility(View.GONE);
            findViewById(R.id.my_login_pwd_line).setVisibility(View.GONE);
        }
        // This must follow the findViewById calls above, because it writes to passwordModifyText.
        refreshPasswordState();
    }

    private void openCancelNotice() {
        // The session id is concatenated into the query string, so a null ssid becomes the text
        // "null".
        XBWebViewActivity.start(AccountSafeActivity.this, "https://m.portal.example/my/cancelNotice.php?ssid=" + com.obtavel.android.manager.UserManager.getSsid());
    }

    private void deleteSinaOauth(UMAuthListener umAuthListener) {
        UMShareAPI shareAPI = UMShareAPI.get(this);
        shareAPI.deleteOauth(this, SHARE_MEDIA.SINA, umAuthListener);
    }

    private void refreshPhoneState() {
        // With a phone, the row shows it with a change label; without one, it shows blank with the
        // bind label.
        if (!StringUtil.isEmpty(com.obtavel.android.manager.UserManager.getPhone())) {
            phoneText.setText(com.obtavel.android.manager.UserManager.getPhone());
            phoneBindText.setText("更改");
        } else {
            phoneText.setText("");
            phoneBindText.setText(R.string.binding);
        }
    }

    private void refreshBindingStates() {
        // Each of the three rows reads a different source: phone from UserManager, email from the
        // "bind_email" key, and Sina from the "sina_oauth" name. Each row shows either the value
        // with an unbind label, or blank with the bind label.
        SharedPreferences setting = getSharedPreferences("Login", MODE_PRIVATE);
        String binderEmail = "";
        refreshPhoneState();

        binderEmail = setting.getString("bind_email", "");

        if (!StringUtil.isEmpty(binderEmail)) {
            emailText.setText(setting.getString("bind_email", ""));
            emailBindText.setText(R.string.account_manage_unbind);
        } else {
            emailText.setText("");
            emailBindText.setText(R.string.binding);
        }

        String sinaName = getSinaName();
        if (!TextUtils.isEmpty(sinaName)) {
            sinaNameText.setText(sinaName);
            sinaBindText.setText(R.string.account_manage_unbind);
        } else {
            sinaNameText.setText("");
            sinaBindText.setText(R.string.binding);
        }
    }

    private void requestCancelAccount() {
        // The dialog is dismissed on both paths: inside handleCancelResponse on success, and in
        // the error listener on failure.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();
        String userId = "";
        // An empty userId is sent when UserManager has none.
        if (!TextUtils.isEmpty(com.obtavel.android.manager.UserManager.getUserId())) {
            userId = com.obtavel.android.manager.UserManager.getUserId();
        }
        String model = DeviceInfoManager.getInstance().model;
        NetContent.request(AccountApi.getCancelAccountUrl(userId, com.obtavel.android.manager.UserManager.getSsid(), model),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleCancelResponse(dialog, response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                    }
                });
    }

    private void startSinaLogin() {
        // On success the credentials are saved and the rows redrawn. Failure and cancel only log,
        // so the UI stays as it was.
        OpenLoginHelper.login(this, SHARE_MEDIA.SINA, new OpenLoginHelper.LoginCallback() {
            @Override
            public void onFailed(SHARE_MEDIA platform, String errMsg) {
                DebugLogUtil.log("===failed()", errMsg);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, ThirdLoginInfo thirdLoginInfo) {
                saveSinaAuth(thirdLoginInfo);
                refreshBindingStates();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                DebugLogUtil.log("===cancel()", platform.name());
            }
        });
    }

    /**
     * There are three branches. Unbind deletes the Umeng auth, then clears prefs and redraws.
     * Binding while a name is stored deletes the old auth first and then logs in, so the new
     * account replaces the old one. Binding with no name logs in directly. Delete errors and
     * cancels leave the prefs as they were.
     */
    private void toggleSinaBinding(boolean bind) {
        if (!bind) {
            deleteSinaOauth(new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    clearSinaAuth();
                    refreshBindingStates();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        } else if (!TextUtils.isEmpty(getSinaName())) {
            deleteSinaOauth(new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    startSinaLogin();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        } else {
            startSinaLogin();
        }
    }

    private void showAccountDialog() {
        String[] items;
        // Index 0 is always "bind new" and index 1 "delete" exists only when a Sina name is
        // stored, so which == 1 occurs only for a bound account.
        if (!TextUtils.isEmpty(getSinaName())) {
            items = new String[]{bindNewUserLabel, deleteUserLabel};
        } else {
            items = new String[]{bindNewUserLabel};
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.account_manage_account_info)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // When getNetworkType returns 2, binding is refused with a toast
                                // instead of starting login.
                                if (NetHttpConnect.getNetworkType(AccountSafeActivity.this) != 2) {
                                    toggleSinaBinding(true);
                                } else {
                                    Toast.makeText(AccountSafeActivity.this, R.string.account_manage_not_support_wap, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                toggleSinaBinding(false);
                                refreshBindingStates();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 获取实名认证的信息
     */
    private void fetchRealName() {
        String userId = "";
        if (!TextUtils.isEmpty(com.obtavel.android.manager.UserManager.getUserId())) {
            userId = com.obtavel.android.manager.UserManager.getUserId();
        }
        String model = DeviceInfoManager.getInstance().model;
        NetContent.request(AccountApi.getRealNameUrl(userId, com.obtavel.android.manager.UserManager.getSsid(), model), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsed with Gson into RealNameBean. The user counts as verified only when data
                // exists and its name is non-empty; anything else resets the row.
                RealNameBean realNameBean = new Gson().fromJson(response, RealNameBean.class);
                if (realNameBean != null && realNameBean.getData() != null && StringUtil.isNotEmpty(realNameBean.getData().getName())) {
                    realNameVerified = true;
                    tipText.setText("更换");
                    nameText.setText(realNameBean.getData().getName());
                    authTipView.setVisibility(View.VISIBLE);
                    allowEdit = realNameBean.getData().getAllowEdit();
                    allowEditText = realNameBean.getData().getAllowEditText();
                } else {
                    resetRealNameState();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void clearSinaAuth() {
        SharedPreferences preferences = getSharedPreferences("sina_oauth", MODE_PRIVATE);
        // Writes empty strings instead of removing the keys; getSinaName returns "" either way, so
        // the row reads as unbound.
        preferences.edit().putString("sina_uid", "")
                .putString("sina_name", "")
                .putString("sina_photo_url", "")
                .putString("sina_expires_in", "")
                .putString("sina_token", "")
                .commit();
    }

    private String getAccountId() {
        return com.obtavel.android.manager.UserManager.getAccountId();
    }

    private int getLoginPwdFlag() {
        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Uses the same default of 1 as refreshPasswordState, so the cancellation gate and the
        // label agree.
        return preferences.getInt("login_is_pwd", 1);
    }

    private String getSinaName() {
        SharedPreferences preferences = getSharedPreferences("sina_oauth", MODE_PRIVATE);
        return preferences.getString("sina_name", "");
    }

    private void handleCancelResponse(final ProgressDialog dialog, String response) {
        showLog("response result is " + response);
        // Dismissed before parsing, so the dialog closes even when the JSON is bad.
        dialog.dismiss();

        try {
            JSONObject dataObject = new JSONObject(response);
            // A missing "data" object throws JSONException, which is printed, and nothing opens.
            JSONObject contentObject = dataObject.getJSONObject("data");
            // optInt returns 0 when "remind" is absent, which falls to the else branch and opens
            // the notice page directly. When remind is 1 but msg is empty, nothing happens.
            int remind = contentObject.optInt("remind");
            if (1 == remind) {
                final String content = contentObject.optString("msg");
                if (!TextUtils.isEmpty(content)) {
                    TipDialogV2.Builder builder = new TipDialogV2.Builder(AccountSafeActivity.this);
                    TipDialogV2 permissionDialog = builder.setTitle("注销提示").setTitleSize(17).setContent(content).setOkText("确定").setCancelText("取消")
                            .setListener(new TipDialogListener() {
                                @Override
                                public void dialogOk() {
                                    // Only the OK button leads on to the cancel notice page;
                                    // cancel just closes the dialog.
                                    openCancelNotice();
                                }

                                @Override
                                public void dialogCancel() {

                                }
                            }).build();
                    permissionDialog.show();
                }
            } else {
                openCancelNotice();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the double-click window are dropped.
        if (DoubleUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // This check runs before the switch, so every tap, back and title included, is refused
        // while offline.
        if (!(Util.checkNet(AccountSafeActivity.this))) {
            ToastUtil.showText(AccountSafeActivity.this, "当前网络异常");
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                AccountSafeActivity.this.finish();
                break;
            case R.id.title:
                AccountSafeActivity.this.finish();
                break;
            case R.id.bound_weibo_sina:
                showAccountDialog();
                break;
            case R.id.bound_weibo_mobile://手机号
                if (TextUtils.isEmpty(com.obtavel.android.manager.UserManager.getPhone())) {
                    startActivity(new Intent(AccountSafeActivity.this, BindingPhoneNumberActivity.class));
                } else {
                    startActivity(new Intent(AccountSafeActivity.this, ModifyBindingPhoneNumberActivity.class));
                }
                break;
            case R.id.bound_weibo_email://绑定邮箱入口
                ToastUtil.showTextRes(AccountSafeActivity.this, R.string.account_binding_not_support);
                break;
            case R.id.llRealName://实名认证
                //如果有实名信息，替换实名信息
                if (realNameVerified) {
                    // Only the exact string "1" allows a change. Null or any other value toasts
                    // the server's explanation text.
                    if ("1".equals(allowEdit)) {
                        new ChangeRealNameDialog(this, pageName).show();
                    } else {
                        ToastUtil.showText(AccountSafeActivity.this, allowEditText);
                    }
                } else {
                    // Unverified users go to the auth route, tagged with this page as the source
                    // and business scene "0".
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", pageName);
                    bundle.putString("businessScene", "0");
                    com.obtavel.android.util.RouterUtil.navigate("/wallet/auth", bundle);
                }
                // This event fires in every branch of the real-name tap.
                AnalyticsUtil.onEvent(this, "账号和安全页实名认证按钮");
                break;
            case R.id.my_login_pwd://密码
                if (!clickEnabled) {
                    return;
                }
                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, 1000);
                // Request code 1 makes onActivityResult refresh the password label on RESULT_OK.
                startActivityForResult(new Intent(AccountSafeActivity.this, com.obtavel.android.personal.ui.EditMyPassword.class), 1);
                break;
            case R.id.my_login_pwd_modify://密码修改
                if (!clickEnabled) {
                    return;
                }
                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, 1000);
                startActivityForResult(new Intent(AccountSafeActivity.this, com.obtavel.android.personal.ui.EditMyPassword.class), 1);
                break;
            case R.id.unRegister://注销账号
                // This tracking call fires before the password gate, while the analytics event
                // below fires only when cancellation proceeds.
                EventTracker.trackUnregister();
                // Cancellation needs login_is_pwd to be 1; for example, 0 shows the set-password
                // toast and returns.
                if (getLoginPwdFlag() != 1) {
                    ToastUtil.showText(this, "为了防止恶意注销，请先到设置--账号和安全页设置登录密码");
                    return;
                }
                requestCancelAccount();
                AnalyticsUtil.onEvent(this, "账号和安全页注销账号按钮");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        sourcePage = getIntent().getStringExtra("sourcePage");
        // Must run before the rows are used, because it loads the dialog labels and restores any
        // pending Umeng auth result from savedInstanceState.
        initShareAuth(savedInstanceState);
        initViews();
        // Must come after initViews, or the listener targets are still null.
        bindClickListeners();
        refreshBindingStates();
        // Balanced by unregister in onDestroy, so events stop once the page is destroyed.
        EventBus.getDefault().register(this);
        LoginActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Umeng instance tied to this activity.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录状态变化时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.isLogout() || loginStateEvent.isAccountSwitched()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception while building or sending the page event is swallowed, so analytics cannot
        // break pausing.
        try {
            long duration = System.currentTimeMillis() - opemTime;
            AnalyticsUtil.onPageEvent(this, AnalyticsUtil.createPageEvent(pageName, sourcePage, duration));
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so a name changed by the dialog or the auth route appears
        // when the user returns.
        fetchRealName();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets Umeng keep pending auth state, which initShareAuth restores with
        // fetchAuthResultWithBundle after recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Request code 0 closes this page on RESULT_OK.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    refreshPasswordState();
                }
                break;
        }

        // Forwarded for every request code, so the Umeng Sina login result reaches its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initShareAuth(Bundle savedInstanceState) {
        bindNewUserLabel = getResources().getString(R.string.account_manage_bind_new_user);
        deleteUserLabel = getResources().getString(R.string.account_manage_del_user);
        MAppliction.getInstance().addActivity(this);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // All callbacks are empty; the call only restores Umeng's pending auth state.
        umShareAPI.fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * 账号信息更新,绑定手机号成功，刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindPhone(BindingPhone bindingPhone) {
        // Only the phone row is redrawn; email and Sina rows keep their state.
        refreshPhoneState();
    }
}
