/*
 * Hosts the post-login guide by swapping fragments in one container. It starts on the
 * profile-editing step and moves to the recommendation step when navigateEvent fires. Its
 * LogInGuideViewModel is the state shared with those fragments. hasProfileStep tracks whether the
 * profile step is showing, and avatar receives the first image returned by the picture selector.
 */
package com.obtavel.android.login.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LoginGuideActivityBinding;
import com.obtavel.android.login.vm.LogInGuideViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;

import java.util.List;

@Route(path = "/login/guide")
public class LogInGuideActivity extends MVVMActivity<LogInGuideViewModel, LoginGuideActivityBinding> {

    private FragmentManager fragmentManager;

    /**
     * Each call replaces whatever fragment is in view_content. commitAllowingStateLoss lets the
     * swap go ahead even after state has been saved, but the swap can then be lost on restore.
     */
    private void showFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.view_content, fragment);
        transaction.commitAllowingStateLoss();
        // hasProfileStep is true only while the fragment just shown is a GuideEditInfoFragment.
        if (fragment instanceof GuideEditInfoFragment) {
            viewModel.hasProfileStep.setValue(true);
        } else {
            viewModel.hasProfileStep.setValue(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.showFragment(new GuideEditInfoFragment());
        viewModel.navigateEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Each event creates a new fragment instance.
                LogInGuideActivity.this.showFragment(new LoginGuideRecommentFragment());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_guide_activity;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. Only the first picked item is used, and a null or
        // empty result leaves avatar unchanged.
        if (requestCode == 1) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                ((MutableLiveData<LocalMedia>) viewModel.avatar).setValue(result.get(0));
            }
        }
    }
}
