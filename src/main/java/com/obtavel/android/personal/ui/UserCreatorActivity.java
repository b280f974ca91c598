/*
 * Creator centre screen: it sets the header title, opens an account dialog when the avatar or the
 * name is tapped, and binds the view model's creator item to the footer numbers layout. Tapping
 * the header title closes the screen, and the router reaches it by its route path.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.databinding.UserCreatorLayoutBinding;
import com.obtavel.android.databinding.UserCreatorNumberBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.bean.UserCreatorItem;
import com.obtavel.android.personal.view.UserCreatorAccountDialog;
import com.obtavel.android.personal.vm.UserCreatorViewModel;

@Route(path = "/user/creator")
public class UserCreatorActivity extends MVVMActivity<UserCreatorViewModel, UserCreatorLayoutBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        HeaderLayoutBinding headerBinding = binding.headerBinding;
        headerBinding.subtitleText.setText("创作中心");
        headerBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The avatar and the name open the same dialog, and each tap creates a new dialog
        // instance.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserCreatorAccountDialog(UserCreatorActivity.this).show();
            }
        });
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserCreatorAccountDialog(UserCreatorActivity.this).show();
            }
        });
        viewModel.creatorItem.observe(this, new Observer<UserCreatorItem>() {
            @Override
            public void onChanged(UserCreatorItem userCreatorItem) {
                UserCreatorNumberBinding numberBinding = binding.footerBinding;
                numberBinding.setUserCreatorItem(userCreatorItem);
                // Applies the new item to the footer views at once instead of waiting for the next
                // frame.
                numberBinding.executePendingBindings();
            }
        });

        // Requests the creator data; it reaches the footer only through the creatorItem observer
        // above.
        viewModel.loadCreatorInfo();

        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_creator_layout;
    }
}
