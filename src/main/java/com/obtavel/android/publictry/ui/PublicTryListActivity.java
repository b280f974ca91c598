/*
 * Trial list screen, routed at /public/try/list, that hosts a PublicTryFragment under a title bar.
 * initView enables swipe-back, places the fragment, registers with EventBus and makes the title
 * close the page. onDestroy unregisters from EventBus. Any ReplyDraft event posted while the
 * screen is registered finishes it on the main thread.
 */
package com.obtavel.android.publictry.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PublicTryActivityBinding;
import com.obtavel.android.event2.ReplyDraft;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.publictry.vm.PublicTryModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/public/try/list")
public class PublicTryListActivity extends MVVMActivity<PublicTryModel, PublicTryActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.public_try_activity;
    }

    private void initFragment() {
        binding.titleText.setText("");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever is already in the fragment container, so the container ends up
        // holding one instance.
        ft.replace(R.id.fragment, Fragment.instantiate(MAppliction.getInstance(), PublicTryFragment.class.getName()));
        try {
            // Commits even after state is saved, so the transaction can be lost on restore instead
            // of throwing.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void finshPage(ReplyDraft replyDraft) {
        finish();
    }

    private void initClickListener() {

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        MAppliction.getInstance().attachSwipeBack(this);
        initFragment();
        EventBus.getDefault().register(this);
        initClickListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so a destroyed page no longer receives
        // ReplyDraft events.
        EventBus.getDefault().unregister(this);
    }


}
