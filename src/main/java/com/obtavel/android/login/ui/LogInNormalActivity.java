/*
 * Hosts the login screen. One container shows the login form for the current mode, and another
 * holds the alternative-login fragment. The mode comes from the optional routed bundle and later
 * from the view model's loginMode value; each new value swaps the form with a slide animation.
 * When the view model fires loginEvent, the activity returns RESULT_OK to its caller and closes.
 */
package com.obtavel.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LoginNormalLayoutBinding;
import com.obtavel.android.login.vm.LogInNormalViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.mvvm.core.MVVMFragment;

@Route(path = "/login/nomal/activity")
public class LogInNormalActivity extends MVVMActivity<LogInNormalViewModel, LoginNormalLayoutBinding> {

    @Autowired
    public Bundle bundle;

    /**
     * Fetched lazily on first use and shared by both fragment helpers.
     */
    FragmentManager fragmentManager;

    private void observeViewModel() {

        // Every loginMode value goes through showLoginType, including one set before this observer
        // was registered.
        viewModel.loginMode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showLoginType(integer);
            }
        });

        viewModel.loginEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // RESULT_OK tells the launching activity that the login finished.
                setResult(RESULT_OK);
                finish();
            }
        });


    }

    private void replaceFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, in that order.
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        transaction.replace(R.id.login_view, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void addOtherFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Using replace rather than add keeps at most one fragment in other_fragment, even if this
        // runs more than once.
        transaction.replace(R.id.other_fragment, new OtherLogInFragment());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Modes 0 and 1 both show the phone-number form. Any other value, such as 2 or -1, shows the
     * account form.
     */
    private void showLoginType(int loginType) {
        MVVMFragment fragment;
        if (loginType == 0) {
            fragment = new PhoneNumberLogInFragment();
        } else if (loginType == 1) {
            fragment = new PhoneNumberLogInFragment();
        } else {
            fragment = new AccountLogInFragment();
        }
        replaceFragment(fragment);
    }

    /**
     * 初始化视图和布局
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // A routed bundle picks the starting mode from login_type, which defaults to 0 when the
        // key is missing. Without a bundle, the phone-number form is shown and loginMode is left
        // unset.
        if (bundle != null) {
            int type = bundle.getInt("login_type", 0);
            showLoginType(type);
            viewModel.loginMode.setValue(type);
        } else {
            replaceFragment(new PhoneNumberLogInFragment());
        }
        // LinkMovementMethod makes clickable spans in submitText respond to taps.
        binding.submitText.setMovementMethod(LinkMovementMethod.getInstance());
        observeViewModel();
        addOtherFragment();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bundle from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_normal_layout;
    }


}
