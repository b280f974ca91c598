/*
 * Handles the login button on the default phone-number screen by checking agreement in the
 * LogInNormalViewModel shared through the view's context.
 */
package com.obtavel.android.login.vm;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.obtavel.android.mvvm.core.MVVMViewModel;

public class PhoneNumberDefaultViewModel extends MVVMViewModel {
    public LogInNormalViewModel normalViewModel;

    public void onLoginClick(View view) {
        if (normalViewModel == null) {
            // Fetched once from the context cast to ViewModelStoreOwner, so it reads the same
            // isAgreed that the normal screen toggles.
            normalViewModel = new ViewModelProvider((ViewModelStoreOwner) view.getContext(), new ViewModelProvider.NewInstanceFactory()).get(LogInNormalViewModel.class);
        }
        if (!normalViewModel.isAgreed.getValue()) {
            totastInfo.setValue("请先勾选同意后再登录");
            return;
        }

        // 1 equals LogInNormalViewModel.MODE_OTHER.
        normalViewModel.loginMode.setValue(1);
    }
}
