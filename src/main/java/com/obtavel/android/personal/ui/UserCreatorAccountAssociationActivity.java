/*
 * Lists the creator's associated accounts. The activity sets the title, gives the list a vertical
 * layout, hands the view model to the adapter, and passes every list the view model's LiveData
 * emits to the adapter. Tapping the title text closes the screen, and the router opens it by its
 * route path.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.databinding.UserCreatorAccountAssociationBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.adapter.AccountAssociationAdapter;
import com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem;
import com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel;

import java.util.List;

@Route(path = "/user/creator/account/association")
public class UserCreatorAccountAssociationActivity extends MVVMActivity<UserCreatorAccountAssociationViewModel, UserCreatorAccountAssociationBinding> {

    private AccountAssociationAdapter adapter;
    private HeaderLayoutBinding titleBarBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarBinding = binding.includedLayout;
        titleBarBinding.subtitleText.setText("账号关联");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the view model rather than a list; its rows arrive later
        // through setData in the observer below.
        adapter = new AccountAssociationAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);

        bindListeners();

        MAppliction.getInstance().attachSwipeBack(this);
    }

    private void bindListeners() {
        titleBarBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and detaches the observer on destroy. Each emission replaces the adapter's data.
        viewModel.accountListLiveData.observe(this, new Observer<List<UserCreatorAccountAssociationItem>>() {
            @Override
            public void onChanged(List<UserCreatorAccountAssociationItem> itemList) {
                adapter.setData(itemList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_creator_account_association_layout;
    }
}
