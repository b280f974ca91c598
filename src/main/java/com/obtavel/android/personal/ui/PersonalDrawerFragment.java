/*
 * Drawer header that shows the avatar, cropped to a circle, and the username stored in
 * UserInfoStore. initView fills the binding and then subscribes to EventBus, and onDestroyView
 * unsubscribes. While subscribed, profile and avatar events reload the views from the store.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtavel.android.R;
import com.obtavel.android.chat.event.ProfileRefreshEvent;
import com.obtavel.android.databinding.PersonalDrawerViewBinding;
import com.obtavel.android.login.stub.AvatarChangedEvent;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.personal.vm.PersonalDrawerViewModel;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDrawerFragment extends MVVMFragment<PersonalDrawerViewModel, PersonalDrawerViewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.personal_drawer_view;
    }

    @Override
    protected PersonalDrawerViewModel initFragViewModel() {
        // Without an activity, no view model is created and null is returned.
        if (getActivity() == null) {
            return null;
        }
        return createViewModel(PersonalDrawerViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadAvatar();
        loadNickname();
        // Registers after the views are filled. onDestroyView undoes this, keeping registration
        // and unregistration paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the photo URL from UserInfoStore on each call, so a reload picks up a changed avatar.
     */
    private void loadAvatar() {
        //头像
        RequestOptions optionsRound = new RequestOptions().transform(new CircleCropTransform());
        Glide.with(this)
                .load(UserInfoStore.getPhotoUrl())
                .apply(optionsRound)
                .into(binding.avatarImage);
    }

    private void loadNickname() {
        binding.nameText.setText(UserInfoStore.getUsername());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread delivery, because both handlers write to binding views. ProfileRefreshEvent reloads the
     * avatar and the name, while AvatarChangedEvent reloads only the avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDrawable(ProfileRefreshEvent event) {
        loadAvatar();
        loadNickname();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAvatar(AvatarChangedEvent event) {
        loadAvatar();
    }

}
