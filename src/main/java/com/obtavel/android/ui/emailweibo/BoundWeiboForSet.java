/*
 * Account-and-security screen that shows whether Sina, phone and email accounts are linked, and
 * offers password editing and account cancellation. onCreate passes saved state to UMShareAPI,
 * finds the views, routes every clickable row to this activity's onClick and paints the rows from
 * the "sina_oauth" and "Login" SharedPreferences plus UserInfoStore. Sina linking goes from the
 * dialog to toggleSinaBinding, which deletes the Umeng authorization and/or runs OauthHelper, then
 * saves or clears "sina_oauth" and repaints. EventBus events close the screen on login-state
 * changes and refresh the phone row, and every activity result is also forwarded to UMShareAPI.
 */
package com.obtavel.android.ui.emailweibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.BindingPhone;
import com.obtavel.android.personal.ui.BindingPhoneNumberActivity;
import com.obtavel.android.personal.ui.EditMyPassword;
import com.obtavel.android.personal.ui.ModifyBindingPhoneNumberActivity;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.login.OauthHelper;
import com.obtavel.android.ui.login.UserOauthInfo;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoundWeiboForSet extends ZHActivity implements View.OnClickListener {

    private TextView titleView, sinaTextView, emailTextView, mobileTextView, emailBindTextView, sinaBindTextView,
            loginPwdModifyTextView, mobileBindTextView;
    private RelativeLayout logoffLayout;

    /**
     * Throttle shared by both password entry points: a click sets it false and a Handler
     * re-enables it after clickIntervalMillis, so a second tap within 1000 ms is ignored.
     */
    private boolean clickEnabled = true;
    private final int clickIntervalMillis = 1000;

    private void initViews() {
        titleView = this.findViewById(R.id.title);
        sinaTextView = this.findViewById(R.id.bound_weibo_sina_textView);
        mobileTextView = this.findViewById(R.id.bound_weibo_mobile_textView);
        emailTextView = this.findViewById(R.id.bound_weibo_email_textView);
        mobileBindTextView = this.findViewById(R.id.bound_weibo_mobile_bind_textView);
        emailBindTextView = this.findViewById(R.id.bound_weibo_email_bind_textView);
        sinaBindTextView = this.findViewById(R.id.bound_weibo_sina_bind_textView);
        loginPwdModifyTextView = this.findViewById(R.id.my_login_pwd_modify);
        logoffLayout = this.findViewById(R.id.logoff_account);
        // The password row and its divider are shown only when UserInfoStore holds a non-empty
        // ssid.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            findViewById(R.id.my_login_pwd).setVisibility(View.VISIBLE);
            findViewById(R.id.my_login_pwd_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.my_login_pwd).setVisibility(View.GONE);
            findViewById(R.id.my_login_pwd_line).setVisibility(View.GONE);
        }
        titleView.setText(R.string.str_account_manager);
        refreshPasswordState();
    }

    private void refreshPasswordState() {
        // A flag of 1 shows the modify text and any other value shows "not set"; because
        // getLoginPwdFlag defaults to 1, a missing key counts as a password being set.
        if (getLoginPwdFlag() != 1) {
            loginPwdModifyTextView.setText(getResources().getString(R.string.not_set));
        } else {
            loginPwdModifyTextView.setText("修改");
        }
    }

    private String getLoginAccount() {
        return UserInfoStore.getUsername();
    }

    /**
     * The stored Sina name is the single test for "bound" used by refreshBindStates,
     * showAccountDialog and toggleSinaBinding; it is empty when never saved or after
     * clearSinaOauth.
     */
    private String getSinaName() {
        return getSharedPreferences("sina_oauth", ZHActivity.MODE_PRIVATE).getString(
                "sina_name", "");
    }

    /**
     * Read both for the password label and as the gate for account cancellation in onClick.
     */
    private int getLoginPwdFlag() {
        final String loginSpfName = "Login";
        return getSharedPreferences(loginSpfName, ZHActivity.MODE_PRIVATE).getInt("login_is_pwd", 1);
    }

    /**
     * Only a completed fetch writes to "sina_oauth" and repaints; errors and cancels are just
     * logged, so the previous binding state stays on screen.
     */
    private void loginWithSina() {
        OauthHelper.fetchPlatformInfo(this, SHARE_MEDIA.SINA, new OauthHelper.OauthCallback() {

            @Override
            public void onStart2(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError2(SHARE_MEDIA share_media, String message) {
                Logger.logError("===failed()", message);
            }

            @Override
            public void onComplete2(SHARE_MEDIA share_media, UserOauthInfo info) {
                saveSinaOauth(info);
                refreshBindStates();
            }

            @Override
            public void onCancel2(SHARE_MEDIA share_media) {
                Logger.logError("===cancel()", share_media.name());
            }
        });
    }

    /**
     * Three cases: unbinding deletes the Umeng authorization and, on completion, clears the stored
     * profile and repaints. Binding while a name is stored deletes the old authorization first and
     * logs in again only after that succeeds. Binding with no stored name logs in directly. Cancel
     * and error callbacks are empty, so a failed deletion leaves the preferences unchanged.
     */
    private void toggleSinaBinding(boolean binding) {
        if (!binding) {
            deleteSinaOauth(new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    clearSinaOauth();
                    refreshBindStates();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

                }
            });
        } else if (!TextUtils.isEmpty(getSinaName())) {
            deleteSinaOauth(new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    loginWithSina();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

                }
            });
        } else {
            loginWithSina();
        }
    }

    private void showAccountDialog() {
        // Index 0 is always "bind new user"; index 1, "delete user", exists only when a Sina name
        // is stored, so case 1 below can only be chosen while bound.
        String[] labels = !TextUtils.isEmpty(getSinaName()) ? new String[]{ bindNewUserLabel, deleteUserLabel }
                : new String[]{ bindNewUserLabel };

        new AlertDialog.Builder(this).setTitle(R.string.account_manage_account_info).setItems(labels,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // network type 2 is WAP, where Sina binding is not supported
                                if (NetConnect.getNetworkType(BoundWeiboForSet.this) != 2) {
                                    toggleSinaBinding(true);
                                } else {
                                    Toast.makeText(BoundWeiboForSet.this,
                                            R.string.account_manage_not_support_wap,
                                            Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                toggleSinaBinding(false);
                                // The deletion's onComplete repaints again after clearing the
                                // preferences.
                                refreshBindStates();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Must run before the dialog can open, because it fills bindNewUserLabel and deleteUserLabel.
     * The saved bundle is handed to UMShareAPI, and this listener ignores every outcome.
     */
    private void initShareAuth(Bundle savedInstanceState) {
        bindNewUserLabel = getResources().getString(R.string.account_manage_bind_new_user);
        deleteUserLabel = getResources().getString(R.string.account_manage_del_user);

        MAppliction.getInstance().attachSwipeBack(this);
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                
            }
        });
    }

    /**
     * A null info writes nothing. commit() writes synchronously, so the refreshBindStates that
     * follows in onComplete2 already reads the new name.
     */
    private void saveSinaOauth(UserOauthInfo userOauthInfo) {
        if (userOauthInfo != null) {
            getSharedPreferences("sina_oauth", Context.MODE_PRIVATE).edit()
                    .putString("sina_uid", userOauthInfo.getUid())
                    .putString("sina_name", userOauthInfo.getName())
                    .putString("sina_photo_url", userOauthInfo.getIconUrl())
                    .putString("sina_expires_in", userOauthInfo.getExpiresIn())
                    .putString("sina_token", userOauthInfo.getAccessToken()).commit();
        }
    }

    /**
     * Keys are overwritten with empty strings, not removed; getSinaName treats empty the same as
     * missing, so the row shows as unbound.
     */
    private void clearSinaOauth() {
        getSharedPreferences("sina_oauth", Context.MODE_PRIVATE).edit()
                .putString("sina_uid", "")
                .putString("sina_name", "")
                .putString("sina_photo_url", "")
                .putString("sina_expires_in", "")
                .putString("sina_token", "").commit();
    }

    /**
     * Every listener is this activity; onClick tells the rows apart by view id.
     */
    private void bindClickListeners() {
        loginPwdModifyTextView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        this.findViewById(R.id.my_login_pwd).setOnClickListener(this);
        this.findViewById(R.id.bound_weibo_sina).setOnClickListener(this);
        this.findViewById(R.id.bound_weibo_email).setOnClickListener(this);
        this.findViewById(R.id.bound_weibo_mobile).setOnClickListener(this);
        logoffLayout.setOnClickListener(this);
    }

    private void deleteSinaOauth(UMAuthListener listener) {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, listener);
    }

    /**
     * With a phone stored, the button reads the change text in the unbind colour and the label
     * gets "(phone)" appended. Otherwise the plain label and the bind colour are used. This also
     * runs on each BindingPhone event.
     */
    private void refreshMobileBindState() {
        if (!StringUtils.isEmpty(UserInfoStore.getPhone())) {
            mobileBindTextView.setText("更改");
            mobileBindTextView.setTextColor(getResources().getColor(R.color.account_manage_unbind_textColor));
            mobileTextView.setText(getResources().getString(R.string.account_manage_mobile) + "(" + UserInfoStore.getPhone() + ")");
        } else {
            mobileBindTextView.setTextColor(getResources().getColor(R.color.account_manage_bind_textColor));
            mobileBindTextView.setText(R.string.account_manage_bind);
            mobileTextView.setText(getResources().getString(R.string.account_manage_mobile));
        }
    }

    private String getBindPhoneConfigKey() {
        return MmkvStore.getString("bind_phone");
    }

    /**
     * Each row follows one rule: when bound, the label gets the value in parentheses and the
     * button shows "unbind" in the unbind colour; when not bound, the plain label and "bind" in
     * the bind colour. Example: sina_name "abc" gives "<sina label>(abc)".
     */
    private void refreshBindStates() {
        SharedPreferences spf = getSharedPreferences("Login", Context.MODE_PRIVATE);

        String sinaName = getSinaName();
        if (!TextUtils.isEmpty(sinaName)) {
            sinaTextView.setText(getResources().getString(R.string.account_manage_sina) + "(" + sinaName + ")");
            sinaBindTextView.setTextColor(getResources().getColor(R.color.account_manage_unbind_textColor));
            sinaBindTextView.setText(R.string.account_manage_unbind);

        } else {
            sinaBindTextView.setTextColor(getResources().getColor(R.color.account_manage_bind_textColor));
            sinaBindTextView.setText(R.string.account_manage_bind);
            sinaTextView.setText(R.string.account_manage_sina);
        }

        refreshMobileBindState();

        // The email comes from key bind_email in the "Login" preferences, which this screen reads
        // but never writes.
        if (!StringUtils.isEmpty(spf.getString("bind_email", ""))) {
            emailBindTextView.setText(R.string.account_manage_unbind);
            emailBindTextView.setTextColor(getResources().getColor(R.color.account_manage_unbind_textColor));
            emailTextView.setText(getResources().getString(R.string.account_manage_email) + "(" + spf.getString("bind_email", "") + ")");
        } else {
            emailBindTextView.setTextColor(getResources().getColor(R.color.account_manage_bind_textColor));
            emailBindTextView.setText(R.string.account_manage_bind);
            emailTextView.setText(getResources().getString(R.string.account_manage_email));
        }
    }

    /**
     * Request 0 closes this screen on RESULT_OK. Request 1 is the EditMyPassword launch from
     * onClick, and success repaints the password label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    refreshPasswordState();
                }
                break;
            default:
                break;
        }

        // Every result, whatever its request code, is also passed to UMShareAPI so a pending Sina
        // authorization can deliver its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private String bindNewUserLabel;
    private String deleteUserLabel;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                finish();
                break;

            case R.id.bound_weibo_sina:
                this.showAccountDialog();
                break;

            // With no phone, the bind screen opens; otherwise the modify screen opens. The row
            // itself refreshes later through the BindingPhone event.
            case R.id.bound_weibo_mobile:
                if (TextUtils.isEmpty(UserInfoStore.getPhone())) {
                    Intent intent = new Intent(this, BindingPhoneNumberActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, ModifyBindingPhoneNumberActivity.class));
                }
                break;
            case R.id.bound_weibo_email:
                ToastUtils.showLongToastRes(this, R.string.account_binding_not_support);
                break;
            case R.id.my_login_pwd:
                if (!clickEnabled) {
                    return;
                }
                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickIntervalMillis);
                Intent intent = new Intent(this, EditMyPassword.class);
                startActivityForResult(intent, 1);
                break;
            // The statistic is sent before any check, so every tap is counted. A valid request
            // then needs the network and a set password (flag 1) before the cancellation page
            // opens with the ssid appended.
            case R.id.logoff_account:
                PersonCenterStats.sendCancelAccount();
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.showLongToastText(this, "当前网络异常");
                } else if (1 != getLoginPwdFlag()) {
                    ToastUtils.showLongToastText(this, "为了防止恶意注销，请先到设置--账号和安全页设置登录密码");
                } else {
                    String wapUrl = "https://m.portal.example/my/cancelNotice.php?ssid=" + UserInfoStore.getSsid();
                    XBWebViewActivity.startWithTitle(this, wapUrl);
                    MineEvents.reportPersonalSetting(this, "账号和安全页注销账号按钮");
                }
                break;
            case R.id.my_login_pwd_modify:
                if (!clickEnabled) {
                    return;
                }
                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickIntervalMillis);

                Intent pwdIntent = new Intent(this, EditMyPassword.class);
                startActivityForResult(pwdIntent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * initShareAuth runs before initViews and bindClickListeners, which need the fields it and
     * initViews set. EventBus registration is last, so events only arrive once the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.buond_weibo);
        initShareAuth(savedInstanceState);

        initViews();
        bindClickListeners();
        refreshBindStates();
        EventBus.getDefault().register(this);
    }

    /**
     * Releases UMShareAPI and unregisters the EventBus subscriber registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An active or neutral login state closes the screen; any other state leaves it open.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onLoginStateChanged(TriState event) {
        if (event.isActive() || event.isNeutral()) {
            this.finish();
        }
    }

    /**
     * Reports the time since opemTime as the page duration. Any exception from reporting is
     * swallowed so the pause is not interrupted.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            MineEvents.reportMinePageViewAlt(this, MineEvents.buildPageDurationParams("设置页", "账号和安全页", System.currentTimeMillis() - opemTime));
        } catch (Exception e) {
        }
    }

    /**
     * Pairs with the bundle passed to fetchAuthResultWithBundle in initShareAuth.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateBindPhone(BindingPhone phone) {
        refreshMobileBindState();
    }
}
