/*
 * Shows the account-and-password login page from its layout resource. Each time the page leaves
 * the foreground, it reports how long it was visible.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;

import com.obtavel.android.R;
import com.obtavel.android.databinding.AccountLoginFragmentBinding;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.AccountLogInViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;

public class AccountLogInFragment extends MVVMFragment<AccountLogInViewModel, AccountLoginFragmentBinding> {


    @Override
    protected AccountLogInViewModel initFragViewModel() {
        return new AccountLogInViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_login_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Measures from the latest onResume to this pause, so each visible stretch is reported on
        // its own. For example, resuming at 1000 ms and pausing at 4500 ms sends "3500".
        long openDuring = System.currentTimeMillis() - openTime;
        LoginStatHelper.trackLoginPageView(getActivity(), "账号密码登录页", "" + openDuring);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the start time here is what makes the next onPause measure only the latest
        // visit.
        openTime = System.currentTimeMillis();
    }
}
