package com.obtavel.android.personal.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.UserCreatorAssociationWxEmpowerBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.vm.AssociationWXEmpowerViewModel;

/**
 * Last step of the WeChat association: shows the authorization QR code that the view model loads
 * when the page starts, to save, share or refresh.
 */
@Route(path = "/user/creator/account/association/wxempower")
public class AssociationWXEmpowerActivity extends MVVMActivity<AssociationWXEmpowerViewModel, UserCreatorAssociationWxEmpowerBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.headerLayout.subtitleText.setText("账号关联");
        binding.headerLayout.subtitleText.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_creator_association_wx_empower;
    }
}
