/*
 * Shows the reset-password page from its layout. On every pause, it reports the milliseconds since
 * the latest resume as a string.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ResetPasswordActivityBinding;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.ResetPasswordViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;

/**
 * 重置密码
 */
@Route(path = "/login/reset/password")
public class ResetPasswordActivity extends MVVMActivity<ResetPasswordViewModel, ResetPasswordActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.reset_password_activity;
    }

    /**
     * No extra setup is done here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LoginStatHelper.trackLoginPageView(this, "忘记密码页", "" + (System.currentTimeMillis() - opemTime));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recording the start time here makes each pause report only the latest visible stretch.
        opemTime = System.currentTimeMillis();
    }
}
