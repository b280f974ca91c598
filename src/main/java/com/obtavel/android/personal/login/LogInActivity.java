/*
 * Hosts the login screen and carries out the choices its LoginPresenter reports. When an ssid is
 * stored, the screen closes at once; otherwise it builds the presenter, which runs the one-key
 * flow and calls the click handlers here. Sina and QQ open their own activities for request code
 * 101, WeChat goes through OauthHelper, and the other modes go through LoginRouter. The EventBus
 * handlers at the end react to LoginResultEvent and WxClosedEvent. The QR-code hand-off runs only
 * when the launch intent set key_from_qrcode_fail.
 */
package com.obtavel.android.personal.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.event.OpenQrCodeLoginEvent;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.personal.login.presenter.LoginPresenter;
import com.obtavel.android.personal.login.event.LoginResultEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.ui.QRCodeLoginActivity;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.statistics.person.LoginStats;
import com.obtavel.android.ui.login.OauthHelper;
import com.obtavel.android.ui.login.UserOauthInfo;
import com.obtavel.android.ui.openlogin.plateform.QQConnectLogin;
import com.obtavel.android.ui.openlogin.plateform.SinaConnectLogin;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.wxapi.WxClosedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/activity")
public class LogInActivity extends ZHActivity implements
        LoginPresenter.LoginView {

    /**
     * Assigned in onCreate only when no ssid is stored, so it stays null when the screen closes at
     * once; the handlers that check it rely on that.
     */
    private LoginPresenter presenter;

    @Override
    protected boolean enableEvent() {
        return true;
    }

    /**
     * Read from the key_from_qrcode_fail extra in onCreate, false when absent; openQRCodeLogin
     * does nothing unless it is true.
     */
    private boolean fromQrCodeFail;
    /**
     * Passed as the mode argument to every LoginRouter call in this class.
     */
    private final int mode = 1;
    /**
     * Set in onStart2 when WeChat authorization begins and cleared only by WxClosedEvent; while it
     * is set, further WeChat taps start no new fetch, since completion, cancel and error leave it
     * unchanged.
     */
    private boolean wxLoginPending = false;

    /**
     * The presenter passes its login success here, so a successful one-key login leads to the
     * QR-code hand-off and a failed one does nothing.
     */
    @Override
    public void onQrCodeFail(boolean qrCodeOpen){
        if (qrCodeOpen){
            openQRCodeLogin();
        }
    }

    private void openQRCodeLogin(){
        if (fromQrCodeFail) {
            EventBus.getDefault().post(new OpenQrCodeLoginEvent());
            Intent intent = new Intent(this, QRCodeLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void finishLogin(){
        // RESULT_OK is set on every call, whatever the outcome; only the onLoginSuccess hook
        // depends on LoginHelper.isLoggedIn.
        setResult(RESULT_OK);
        EventBus.getDefault().post(TriState.createActive());
        if (LoginHelper.isLoggedIn()) {
            LoginHelper.onLoginSuccess();
        }
        finish();
    }

    @Override
    public void onSinaLoginClick() {
        // Third-party logins stop here with a toast until the protocol flag is true; the presenter
        // resets that flag and then saves it from the auth page checkbox.
        if (!UserInfoStore.isShanYanProtocolAccepted()) {
            ToastUtils.showLongToastText(MAppliction.getInstance(), "请先勾选同意后再登录");
            return;
        }
        LoginStatHelper.trackRegisterLoginFunction(this,"第三方微博登录按钮");
        // Request code 101 is shared with the QQ login; onActivityResult finishes the screen when
        // either returns.
        startActivityForResult(new Intent(this,
                SinaConnectLogin.class), 101);
        if (presenter != null) {
            presenter.releaseSdk();
        }
    }

    @Override
    public void onCodeLoginClick(){
        LoginRouter.navigateToNormalLogin(this,mode,1);
        if (presenter != null) {
            presenter.releaseSdk();
        }
    }
    @Override
    public void onWeixinLoginClick() {
        if (!UserInfoStore.isShanYanProtocolAccepted()) {
            ToastUtils.showLongToastText(MAppliction.getInstance(), "请先勾选同意后再登录");
            return;
        }
        LoginStatHelper.trackRegisterLoginFunction(this,"第三方微信登录按钮");
        if (ShareHelper2.isWeChatInstalled()){
            if (!wxLoginPending) {
                OauthHelper.fetchPlatformInfo(this, SHARE_MEDIA.WEIXIN, new OauthHelper.OauthCallback() {
                    @Override
                    public void onComplete2(SHARE_MEDIA platform, UserOauthInfo userOauthInfo) {
                    }

                    @Override
                    public void onStart2(SHARE_MEDIA platform) {
                        wxLoginPending = true;
                    }

                    @Override
                    public void onCancel2(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError2(SHARE_MEDIA platform, String message) {
                    }
                });
            }
        } else {
            ToastUtils.showLongToastText(this, "请先安装微信客户端");
        }
        presenter.releaseSdk();
    }

    /**
     * Exposes the time of the latest onResume, so the presenter's stat calls measure from when the
     * screen became visible.
     */
    @Override
    public long getOpenTime(){
        return opemTime;
    }

    @Override
    public void onAccountLoginClick(){
        LoginRouter.navigateToNormalLogin(this,mode,2);
        if (presenter != null) {
            presenter.releaseSdk();
        }
    }


    @Override
    public void onMoreLoginClick() {
        // The presenter also calls this as its fallback when SDK init or one-key login fails, so
        // it can run without a tap.
        LoginStats.sendSimLogin("more", opemTime);
        LoginRouter.navigateToNormalLoginForResult(LogInActivity.this, mode);

        if (presenter != null) {
            presenter.releaseSdk();
        }
    }

    @Override
    public void onQQLoginClick() {
        if (!UserInfoStore.isShanYanProtocolAccepted()) {
            ToastUtils.showLongToastText(MAppliction.getInstance(), "请先勾选同意后再登录");
            return;
        }
        LoginStatHelper.trackRegisterLoginFunction(this,"第三方QQ登录按钮");

        // Sent before the install check, so a QQ attempt is counted even when the client is
        // missing.
        LoginStats.sendQuickLog(opemTime, "QQ");
        if (ShareHelper2.isQqSsoSupported(this)) {
            startActivityForResult(new Intent(this, QQConnectLogin.class), 101);
        } else {
            ToastUtils.showLongToastText(this, "请先安装QQ客户端");
        }

        if (presenter != null) {
            presenter.releaseSdk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 always finishes. Code 101 (Sina and QQ) also finishes, but runs the QR-code
        // hand-off only when logged in; finishLogin runs the success hook.
        switch (requestCode) {
            case 1: {
                finishLogin();
                break;
            }
            case 101: {
                if (LoginHelper.isLoggedIn()) {
                    openQRCodeLogin();
                }
                finishLogin();
                break;
            }
            default:
                break;
        }
        // Forwarded for every request code after the switch, so the UMeng SDK also receives the
        // Sina and QQ results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing ssid means the user is already logged in, so the screen closes at once and
        // the rest of onCreate is skipped.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            finishLogin();
            return;
        }
        presenter = new LoginPresenter(this);
        fromQrCodeFail = getIntent().getBooleanExtra("key_from_qrcode_fail", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the milliseconds since the latest onResume as a string; for example, resumed at
        // 1000 and paused at 4500 sends "3500".
        LoginStatHelper.trackLoginPageView(this, "一键登录页", (System.currentTimeMillis() - opemTime) + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }



    @Override
    public void onPhoneLoginClick() {
        LoginStats.sendSimLogin("more", opemTime);
        LoginRouter.navigateToNormalLogin(LogInActivity.this, mode,1);
        if (presenter != null) {
            presenter.releaseSdk();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogInSuccessful(LoginResultEvent event){
        // Runs on the main thread; the QR-code hand-off needs a successful event, but the screen
        // finishes either way.
        if(event.getSuccess())
            openQRCodeLogin();
        finishLogin();
    }

    /**
     * Priority 1 delivers WxClosedEvent here before subscribers left at the default priority 0;
     * clearing the flag lets WeChat be tapped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 1)
    public  void wxLogin(WxClosedEvent outClosedEvent){

        wxLoginPending = false;
    }
}
