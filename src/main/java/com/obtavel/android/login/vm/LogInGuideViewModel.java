/*
 * Holds state shared by the guide screens: the avatar picked for upload, whether a profile step
 * exists, and a skip that needs two taps. navigateEvent is a Void LiveData set to null purely as a
 * signal.
 */
package com.obtavel.android.login.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.mvvm.core.MVVMViewModel;

public class LogInGuideViewModel extends MVVMViewModel<LoginApi> {
    public MutableLiveData<Void> navigateEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> skipConfirmed = new MutableLiveData<>(false); //跳过是否确认的状态
    public MutableLiveData<LocalMedia> avatar = new MutableLiveData<>(); //上传的头像数据
    public MutableLiveData<Boolean> hasProfileStep = new MutableLiveData<>(false);

    /**
     * The first tap marks the skip confirmed and fires navigateEvent, and a later tap finishes;
     * the tracked label depends on hasProfileStep.
     */
    public void onSkipClick(View view) { //确认跳过
        if (hasProfileStep.getValue()) {
            LoginStatHelper.trackStartGuideFunction(view.getContext(), LoginStatHelper.buildPageFunctionMap("头像性别生日跳过按钮"));
        } else {
            LoginStatHelper.trackStartGuideFunction(view.getContext(), LoginStatHelper.buildPageFunctionMap("加入话题跳过按钮"));
        }
        if (!skipConfirmed.getValue()) {
            skipConfirmed.setValue(true);
            navigateEvent.setValue(null);
        } else {
            finish();
        }
    }
}
