/*
 * Hosts the verification-code login page layout and does no view setup of its own. Its only
 * behavior is timing the page: it stamps openTime on resume and reports the milliseconds until
 * pause as a page-view statistic under this page's label.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PhoneNumberLoginFragmentBinding;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.PhoneNumberLogInViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;

public class PhoneNumberLogInFragment extends MVVMFragment<PhoneNumberLogInViewModel, PhoneNumberLoginFragmentBinding> {
    @Override
    protected PhoneNumberLogInViewModel initFragViewModel() {
        return new PhoneNumberLogInViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_number_login_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();

        // Time since the matching onResume; pausing 4500 ms after resume reports "4500". Each
        // resume restarts the measurement.
        long time = System.currentTimeMillis() - openTime;
        LoginStatHelper.trackLoginPageView(getActivity(), "验证码登录页", time + "");
    }

    @Override
    public void onResume() {
        super.onResume();

        openTime = System.currentTimeMillis();
    }
}
