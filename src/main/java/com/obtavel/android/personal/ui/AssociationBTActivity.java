package com.obtavel.android.personal.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.UserCreatorAssociationBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.vm.AssociationBTViewModel;

/**
 * Links a Baidu / Toutiao creator account: the account type and name come from the association
 * list ("account_type", "account_name"); the user adds the home page link and a screenshot.
 */
@Route(path = "/user/creator/account/association/baidutoutiao")
public class AssociationBTActivity extends MVVMActivity<AssociationBTViewModel, UserCreatorAssociationBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel.accountType.setValue(getIntent().getIntExtra("account_type", 0));
        viewModel.accountName.setValue(getIntent().getStringExtra("account_name"));
        binding.toolbar.subtitleText.setText("账号关联");
        binding.toolbar.subtitleText.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_creator_association_baidu_toutiao;
    }
}
