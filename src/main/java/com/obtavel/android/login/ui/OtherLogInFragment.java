/*
 * Offers third-party sign-in through QQ, Weibo and WeChat. Each entry point first checks the
 * agreement flag held by the activity-scoped LogInNormalViewModel and shows a toast through this
 * fragment's view model when it is unchecked. QQ and Weibo open a login activity with request code
 * 101. onActivityResult for 101 runs the login-success hook if a user is logged in, then closes
 * the host activity with RESULT_OK. WeChat goes through OauthHelper: a LoginResultEvent on
 * EventBus finishes the activity, and a WxClosedEvent clears the pending flag.
 */
package com.obtavel.android.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.R;
import com.obtavel.android.databinding.OtherLoginBinding;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.LogInNormalViewModel;
import com.obtavel.android.login.vm.OtherLogInViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.personal.login.event.LoginResultEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.statistics.person.LoginStats;
import com.obtavel.android.ui.login.OauthHelper;
import com.obtavel.android.ui.login.UserOauthInfo;
import com.obtavel.android.ui.openlogin.plateform.QQConnectLogin;
import com.obtavel.android.ui.openlogin.plateform.SinaConnectLogin;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.wxapi.WxClosedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherLogInFragment extends MVVMFragment<OtherLogInViewModel, OtherLoginBinding> {
    /**
     * Fetched from the activity's ViewModelStore in initView, so it is the same instance that
     * other fragments of that activity use for the agreement checkbox and the login mode.
     */
    private LogInNormalViewModel logInNormalViewModel;
    /**
     * Set once WeChat authorization starts and cleared only by WxClosedEvent; while it is true,
     * further WeChat taps start no new authorization.
     */
    private boolean weChatAuthorized = false;

    /**
     * Requires an attached activity. RESULT_OK tells the launching screen that the sign-in flow
     * has ended.
     */
    public void finishWithResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected OtherLogInViewModel initFragViewModel() {
        return new OtherLogInViewModel();
    }

    public void qqLogin() {
        LoginStats.sendQuickLog(openTime, "QQ");
        // If the agreement is unchecked, the method stops here with a toast, and no tracking or
        // activity launch happens.
        if (!logInNormalViewModel.isAgreed.getValue()) {
            viewModel.totastInfo.setValue("请先勾选同意后再登录");
            return;
        }
        LoginStatHelper.trackRegisterLoginFunction(getActivity(), "第三方QQ登录按钮");
        if (ShareHelper2.isQqSsoSupported(getActivity())) {
            Intent intentQQ = new Intent(getActivity(), QQConnectLogin.class);
            // Request code 101 is shared with Weibo, so onActivityResult treats both results the
            // same way.
            startActivityForResult(intentQQ, 101);
        } else {
            ToastUtils.showLongToastText(getActivity(), "请先安装QQ客户端");
        }
    }

    public void weiboLogin() {
        if (!logInNormalViewModel.isAgreed.getValue()) {
            viewModel.totastInfo.setValue("请先勾选同意后再登录");
            return;
        }
        LoginStatHelper.trackRegisterLoginFunction(getActivity(), "第三方微博登录按钮");
        startActivityForResult(new Intent(getActivity(), SinaConnectLogin.class), 101);
    }

    public void weixinLogin() {
        if (!logInNormalViewModel.isAgreed.getValue()) {
            viewModel.totastInfo.setValue("请先勾选同意后再登录");
            return;
        }
        LoginStatHelper.trackRegisterLoginFunction(getActivity(), "第三方微信登录按钮");
        if (ShareHelper2.isWeChatInstalled()) {
            // Prevents a second authorization from starting while one is still pending.
            if (!weChatAuthorized) {
                OauthHelper.fetchPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new OauthHelper.OauthCallback() {
                    @Override
                    public void onStart2(SHARE_MEDIA share_media) {
                        // The flag is set when authorization starts, not when it completes, so it
                        // stays set until a WxClosedEvent resets it.
                        weChatAuthorized = true;
                    }

                    @Override
                    public void onComplete2(SHARE_MEDIA share_media, UserOauthInfo userOauthInfo) {
                    }

                    @Override
                    public void onError2(SHARE_MEDIA share_media, String s) {
                    }

                    @Override
                    public void onCancel2(SHARE_MEDIA share_media) {
                    }
                });
            }
        } else {
            viewModel.totastInfo.setValue("请先安装微信客户端");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.other_login_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView; both subscriber methods at the bottom receive
        // events only while registered.
        EventBus.getDefault().register(this);
        logInNormalViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(LogInNormalViewModel.class);
        binding.weiboIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickThrottle drops taps that arrive before its interval has passed, which
                // prevents duplicate activity launches from a double tap.
                if (ClickThrottle.isIntervalElapsed()) {
                    weixinLogin();
                }
            }
        });
        binding.qqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isIntervalElapsed()) {
                    qqLogin();
                }
            }
        });
        binding.wechatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isIntervalElapsed()) {
                    weiboLogin();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // The result code is not checked, so the activity finishes after any result for 101.
            // The success hook runs only when a session exists.
            if (LoginHelper.isLoggedIn()) {
                LoginHelper.onLoginSuccess();
            }
            finishWithResult();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogInSuccessful(LoginResultEvent result) {
        finishWithResult();
    }

    /**
     * Priority 1 delivers WxClosedEvent to this subscriber before default-priority MAIN
     * subscribers, so the flag is cleared first.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxLogin(WxClosedEvent wxClosedEvent) {
        weChatAuthorized = false;
    }
}
