/*
 * Drives the phone-binding screen. Watchers mirror phone and code input into LiveData, show the
 * clear buttons, validate the phone, and enable the send-code and bind buttons. Tapping get-code
 * sends an SMS request and starts a 60-second countdown that relabels the button and keeps the
 * phone watcher from re-enabling it. Binding posts the phone, the code and the stored login token;
 * on errcode 0 it saves the phone, opens the guide when agreed is true, and finishes. Back in the
 * header logs out and reopens login instead.
 */
package com.obtavel.android.login.vm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.stat.PhoneUtils;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.widget.HeaderView;

import app.json.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LogInBindPhoneViewModel extends MVVMViewModel<LoginApi> {
    public MutableLiveData<String> phone;
    public MutableLiveData<String> code;
    /**
     * True from the countdown's first tick until it completes. During that time the phone watcher
     * leaves getCodeEnabled alone.
     */
    public MutableLiveData<Boolean> countingDown;
    public MutableLiveData<Boolean> getCodeEnabled = new MutableLiveData<>(false);
    public MutableLiveData<String> codeButtonText = new MutableLiveData<>("获取验证码");
    public MutableLiveData<Boolean> bindEnabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> phoneValid = new MutableLiveData<>(false);
    /**
     * Read in bindPhone to decide whether the interest guide opens after a successful bind.
     */
    public MutableLiveData<Boolean> agreed;
    public MutableLiveData<Integer> clearCodeVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> clearPhoneVisible = new MutableLiveData<>(View.GONE);

    public MutableLiveData<Boolean> agreementVisible = new MutableLiveData<>(true);
    public TextWatcher phoneWatcher;
    public TextWatcher codeWatcher;
    public HeaderView.ClickListener headerListener;

    public LogInBindPhoneViewModel() {
        code = new MutableLiveData<>();
        phone = new MutableLiveData<>();
        countingDown = new MutableLiveData<>(false);
        agreed = new MutableLiveData<>(false);

        headerListener = new HeaderView.ClickListener() {
            @Override
            public void onBackClick() {
                // Back discards the session: it logs out, reopens the login screen, and then
                // closes this screen.
                LoginHelper.logout();
                LoginRouter.navigateToLogin();
                finish();
            }

            @Override
            public void onFunctionClick() {
            }
        };

        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clear-button visibility follows the raw length; unlike the account form, the
                // phone value is stored untrimmed.
                if (s.length() > 0) {
                    clearPhoneVisible.setValue(View.VISIBLE);
                } else {
                    clearPhoneVisible.setValue(View.GONE);
                }
                phone.setValue(s.toString());
                // Validity is recomputed on every edit, and phoneValid feeds updateBindEnabled.
                boolean valid = PhoneUtils.isValidPhoneNumber(s.toString());
                phoneValid.setValue(valid);
                // During the countdown, validity is still recorded, but the button stays disabled
                // until doOnComplete re-enables it.
                if (!countingDown.getValue()) {
                    getCodeEnabled.setValue(valid);
                }
                updateBindEnabled();
            }
        };

        codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearCodeVisible.setValue(View.VISIBLE);
                } else {
                    clearCodeVisible.setValue(View.GONE);
                }
                code.setValue(s.toString());
                updateBindEnabled();
            }
        };
    }

    private void requestVerificationCode() {
        compositeDisposable.add(observe(iRequest.requestVerifyCode(LoginUrls.SEND_SMS_URL, phone.getValue()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // errmsg is shown as a toast for every response; errcode is not checked.
                        JsonObject result = new JsonObject(s);
                        String errorMsg = result.optString("errmsg");
                        totastInfo.setValue(errorMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures are only printed; the countdown that started alongside the
                        // request keeps running.
                        throwable.printStackTrace();
                    }
                }));
    }

    private void startCountdown() {
        // intervalRange(0, 60, 0, 1 s) emits 0 through 59, starting immediately, and completes
        // right after the last emission, roughly 59 seconds later.
        long count = 60;
        Disposable disposable = io.reactivex.rxjava3.core.Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        countingDown.setValue(true);
                        // Shows the remaining count: aLong 0 gives (60), and aLong 59 gives (1).
                        codeButtonText.setValue("重新获取(" + (count - aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion clears the countdown flag and restores the default label and
                        // button state.
                        countingDown.setValue(false);
                        getCodeEnabled.setValue(true);
                        codeButtonText.setValue("获取验证码");
                    }
                }).subscribe();
        // Added to compositeDisposable so the timer is disposed together with the other
        // subscriptions.
        compositeDisposable.add(disposable);
    }

    private void updateBindEnabled() {
        // Enabled only with a valid phone and a non-empty code. The value is set only on change to
        // avoid extra observer notifications.
        if (!phoneValid.getValue() || TextUtils.isEmpty(code.getValue())) {
            if (bindEnabled.getValue()) {
                bindEnabled.setValue(false);
            }
        } else {
            if (!bindEnabled.getValue()) {
                bindEnabled.setValue(true);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                requestVerificationCode();
                startCountdown();
                // Disabled right away. The first tick arrives on the main thread after this, and
                // from then on countingDown stops the phone watcher from re-enabling the button.
                getCodeEnabled.setValue(false);
                break;
            case R.id.clear_phone:
                phone.setValue("");
                break;
            case R.id.clear_code:
                code.setValue("");
                break;
            case R.id.rtv_bind:
                bindPhone();
                LoginStatHelper.trackRegisterLoginFunction(view.getContext(), "绑定手机号页绑定按钮");
                break;
        }
    }

    private void bindPhone() {
        progressTip.setValue(MAppliction.getInstance().getResources().getString(R.string.bind_loading));
        showProgress.setValue(true);
        // Uses loginByPhone with the bind URL and the token saved by the preceding login, so it
        // needs an existing session.
        compositeDisposable.add(observe(iRequest.loginByPhone(LoginUrls.BIND_PHONE_URL, phone.getValue(), code.getValue(), UserInfoStore.getLoginToken()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        int errcode = JSON.parseObject(s).getIntValue("errcode");
                        String errMessage = JSON.parseObject(s).getString("errmsg");

                        showProgress.setValue(false);
                        totastInfo.setValue(errMessage);
                        if (errcode == 0) {
                            // The phone is stored locally only after a zero errcode.
                            UserInfoStore.setPhone(phone.getValue());
                            // 跳转选择感兴趣的话题community
                            if (agreed.getValue()) {
                                LoginRouter.navigateToGuide();
                            }
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        // On failure the spinner is hidden, no toast appears, and the screen stays
                        // open.
                        showProgress.setValue(false);
                    }
                }));
    }
}
