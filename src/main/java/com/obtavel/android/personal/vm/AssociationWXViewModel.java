/*
 * View model that checks an account name typed into the bound layout and submits it, with the
 * stored user id and ssid, through the bind request on ApiService. isLoading is raised before the
 * request and lowered in both callbacks, so the view can show progress for the whole round trip.
 * On a reply, the server's errmsg goes to totastInfo. An errcode of "0" routes to the next
 * association screen through ARouter and then calls finish(). A failure shows a fixed message
 * instead. The agreement link opens a fixed page in the in-app web view.
 */
package com.obtavel.android.personal.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.service.ApiService;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class AssociationWXViewModel extends MVVMViewModel<ApiService> {

    public MutableLiveData<Integer> pageIndex;
    public MutableLiveData<Boolean> isEnabled;
    public MutableLiveData<Boolean> isLoading;
    /**
     * Holds the entered name; onBindClick checks it for empty and bindAccount sends it unchanged.
     */
    public MutableLiveData<String> accountName;

    public AssociationWXViewModel() {
        pageIndex = new MutableLiveData<>();
        accountName = new MutableLiveData<>();
        // Both flags start at false so observers get a defined value before any request;
        // accountName starts null, which the empty check treats as missing.
        isEnabled = new MutableLiveData<>(false);
        isLoading = new MutableLiveData<>(false);
    }


    public void onAgreementClick(View view) {
        WebViewUtils.openUrl(view.getContext(), "http://app-web.example/agreements/account-get.html");
    }


    public void onBindClick(View view) {
        // TextUtils.isEmpty covers both null and a zero-length string, so no request is sent until
        // a name is set; a name made only of spaces still passes.
        if (TextUtils.isEmpty(accountName.getValue())) {
            ToastUtils.showLongToastText(view.getContext(), "账号名称不能为空");
            return;
        }
        bindAccount();
    }

    private void bindAccount() {
        isLoading.setValue(true);
        // The subscription is kept in compositeDisposable along with the view model's other
        // subscriptions.
        compositeDisposable.add(observe(iRequest.bindWechatAccount(UserApi.WECHAT_ACCOUNT_URL, UserInfoStore.getUserId(), UserInfoStore.getSsid(), accountName.getValue())).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult result) throws Throwable {
                totastInfo.setValue(result.getErrmsg());
                isLoading.setValue(false);
                // errcode is compared as a string, so only an exact "0" counts as success; any
                // other code only shows the message and leaves the user on this page.
                if ("0".equals(result.getErrcode())) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/creator/account/association/wxempower").navigation();
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                // A network or parsing failure shows a fixed text rather than a server message and
                // clears the loading flag.
                totastInfo.setValue("上传失败");
                isLoading.setValue(false);
            }
        }));
    }

}
