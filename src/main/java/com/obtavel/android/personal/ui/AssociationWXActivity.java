/*
 * Wires the WeChat account input to the view model and mirrors the view model's loading state as a
 * progress dialog. Each edit writes the full text to accountName and sets isEnabled from whether
 * that text is empty. While isLoading holds true a progress dialog is shown, and it is closed
 * again when the value turns false.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.UserCreatorAssociationWxBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.vm.AssociationWXViewModel;

/**
 * Links a WeChat official account: the entered account name goes to the view model, whose bind
 * button is enabled while the name is not empty.
 */
@Route(path = "/user/creator/account/association/wx")
public class AssociationWXActivity extends MVVMActivity<AssociationWXViewModel, UserCreatorAssociationWxBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.titleBar.subtitleText.setText("账号关联");
        binding.titleBar.subtitleText.setOnClickListener(v -> finish());
        binding.wxAccountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every change, so the view model always holds the field's current
                // text, including an empty string once the field is cleared.
                viewModel.accountName.setValue(s.toString());
                viewModel.isEnabled.setValue(!TextUtils.isEmpty(s));
            }
        });
        // The observer is bound to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        viewModel.isLoading.observe(this, loading -> {
            if (loading) {
                showProgressDialog();
            } else {
                closeProgressDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_creator_association_wx;
    }
}
