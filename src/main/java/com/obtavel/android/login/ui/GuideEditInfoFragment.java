/*
 * Runs the basic-profile step of the post-login guide: it shows a circular avatar and copies
 * nickname edits into its own view model. The avatar comes from two LiveData sources: this
 * fragment's defaultAvatar, and the activity-scoped LogInGuideViewModel's avatar, which holds a
 * picked image. Whichever source changes last is the one drawn. It also reports the time spent on
 * the page each time it pauses.
 */
package com.obtavel.android.login.ui;

import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LoginGuideEditInfoFragmentBinding;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.LogInGuideEditInfoViewModel;
import com.obtavel.android.login.vm.LogInGuideViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.util.glide_image.CircleCropTransform;

/**
 * 填写基本信息
 */
public class GuideEditInfoFragment extends MVVMFragment<LogInGuideEditInfoViewModel, LoginGuideEditInfoFragmentBinding> {

    /**
     * Fetched from the activity's ViewModelProvider, so it is the same instance the host activity
     * holds and fills with the picked image.
     */
    private LogInGuideViewModel guideViewModel;

    private boolean initialized = false;

    /**
     * Loads the image with Glide as a bitmap, cropped to a circle, into the avatar view. An
     * exception thrown while starting the request is caught and dropped, which leaves the current
     * image in place.
     */
    private void loadAvatar(String url) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCropTransform());
        try {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .into(binding.avatar);
            return;
        } catch (Exception exp) {
            //ignore;
        }
    }


    @Override
    protected LogInGuideEditInfoViewModel initFragViewModel() {
        return new LogInGuideEditInfoViewModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.login_guide_edit_info_fragment;
    }

    /**
     * Requires API level N because the code uses android.icu.util.Calendar.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The null check means the provider lookup runs only once, even if initView runs again.
        if (guideViewModel == null) {
            guideViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(LogInGuideViewModel.class);
        }

        // Draws the default avatar right away, so the view has an image before any observer fires.
        loadAvatar(viewModel.defaultAvatar.getValue());

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);


        // A picked image takes priority over the default. A cropped image uses its cut path and an
        // uncropped one uses its original path. A null pick falls back to the current
        // defaultAvatar value.
        guideViewModel.avatar.observe(this, new Observer<LocalMedia>() {
            @Override
            public void onChanged(LocalMedia localMedia) {
                String path;
                String avatar = viewModel.defaultAvatar.getValue();
                if (localMedia != null) {
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                } else {
                    path = avatar;
                }
                loadAvatar(path);
            }
        });

        binding.nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit pushes the whole current text, so nickname mirrors the input box,
                // including the empty string after clearing.
                viewModel.nickname.setValue(s.toString());
            }
        });

        // A later defaultAvatar change redraws the default even if the user has already picked an
        // image.
        viewModel.defaultAvatar.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadAvatar(s);
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // This local holds the elapsed milliseconds since onResume, not a timestamp, although it
        // shares the field's name.
        long openTime = System.currentTimeMillis() - this.openTime;
        LoginStatHelper.trackLoginPageView(getActivity(), "设置基本信息引导页", "" + openTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.openTime = System.currentTimeMillis();
    }

}
