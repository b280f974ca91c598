/*
 * Hosts the bind-phone step of login and receives its routing arguments through ARouter injection.
 * The Back key is treated as abandoning the login. Each time the page pauses, it reports how long
 * the page stayed visible.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PhoneBindLoginFragmentBinding;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.LogInBindPhoneViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.login.util.LoginHelper;

/**
 * 绑定手机号
 */
@Route(path = "/login/bind/phone")
public class LogInBindPhoneActivity extends MVVMActivity<LogInBindPhoneViewModel, PhoneBindLoginFragmentBinding> {

    @Autowired
    public Bundle bundle;
    @Autowired
    public boolean isRegister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bundle and isRegister from the intent extras.
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化视图和布局
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // When a bundle is passed, its "register" flag overrides the injected isRegister, falling
        // back to false if that key is missing. The same flag also sets the view model's agreed
        // value.
        if (bundle != null) {
            isRegister = bundle.getBoolean("register");
            viewModel.agreed.setValue(isRegister);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_bind_login_fragment;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs out, opens the login route and finishes this activity. The key event is still
        // passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoginHelper.logout();
            LoginRouter.navigateToLogin();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the milliseconds elapsed since the latest onResume, as a string.
        LoginStatHelper.trackLoginPageView(this, "绑定手机号页", "" + (System.currentTimeMillis() - opemTime));
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }
}
