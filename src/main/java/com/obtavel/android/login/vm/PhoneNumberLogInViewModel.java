/*
 * Backs a login screen that signs in with a phone number and an SMS code. The two text watchers
 * copy the typed phone and code into LiveData, show or hide the clear buttons and call
 * updateLogInEnabled, which enables login only for a valid phone plus a non-empty code. onClick
 * dispatches on the view id. Login first checks the agreement flag held by a LogInNormalViewModel
 * taken from the host's view-model store, and get-code sends the SMS request and starts a 60-tick
 * countdown. While countingDown is true the phone watcher leaves getCodeEnabled alone, and the
 * countdown's completion restores it from phoneValid.
 */
package com.obtavel.android.login.vm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.stat.PhoneUtils;
import com.obtavel.android.login.ui.NoReceivedDialog;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import app.json.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PhoneNumberLogInViewModel extends MVVMViewModel<LoginApi> {
    /**
     * Enabled state of the get-code button: it follows phoneValid except while countingDown is
     * true, and it is forced false as soon as a code is requested.
     */
    public MutableLiveData<Boolean> getCodeEnabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> phoneValid = new MutableLiveData<>(false);
    public MutableLiveData<String> getCodeText = new MutableLiveData<>("获取验证码");
    public MutableLiveData<Boolean> logInEnabled = new MutableLiveData<>(false);
    public MutableLiveData<String> verificationCode = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<Integer> clearCodeVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> clearPhoneVisible = new MutableLiveData<>(View.GONE);
    /**
     * True from the first countdown tick until the countdown completes; the phone watcher reads it
     * to decide whether it may change getCodeEnabled.
     */
    public MutableLiveData<Boolean> countingDown = new MutableLiveData<>(false);
    /**
     * Obtained lazily on the first click from the store of the clicked view's context, so it is
     * the same instance other users of that store get; it holds isAgreed and loginMode.
     */
    public LogInNormalViewModel normalLogInViewModel;

    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                clearPhoneVisible.setValue(View.VISIBLE);
            } else {
                clearPhoneVisible.setValue(View.GONE);
            }
            // phoneNumber and phoneValid are set before updateLogInEnabled runs, because that
            // method reads phoneValid; validity is recomputed from the full text on every edit.
            phoneNumber.setValue(s.toString());
            boolean isValid = PhoneUtils.isValidPhoneNumber(s.toString());
            phoneValid.setValue(isValid);
            // Skipped during a countdown so that a valid number typed mid-countdown does not
            // re-enable the button; the countdown's completion applies the latest phoneValid
            // instead.
            if (!countingDown.getValue()) {
                getCodeEnabled.setValue(isValid);
            }
            updateLogInEnabled();
        }
    };

    public TextWatcher codeTextWatcher = new TextWatcher() {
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
            // The code is only checked for being non-empty; its length and characters are not
            // validated here.
            verificationCode.setValue(s.toString());
            updateLogInEnabled();
        }
    };

    public void onClick(View v) {
        if (normalLogInViewModel == null) {
            // Precondition: the view's context must be a ViewModelStoreOwner such as an activity,
            // or this cast throws ClassCastException.
            normalLogInViewModel = new ViewModelProvider((ViewModelStoreOwner) v.getContext(), new ViewModelProvider.NewInstanceFactory()).get(LogInNormalViewModel.class);
        }
        switch (v.getId()) {
            case R.id.rtv_log_in:
                // Until the agreement flag in the shared view model is true, login is refused with
                // a toast and no request is sent.
                if (!normalLogInViewModel.isAgreed.getValue()) {
                    totastInfo.setValue("请先勾选同意后再登录");
                    return;
                }
                logIn();
                LoginStatHelper.trackRegisterLoginFunction(v.getContext(), "其他手机号码登录页验证码登录按钮");
                break;
            case R.id.get_code:
                // The countdown starts at once, whether or not the SMS request later succeeds, so
                // a failed send still locks the button for the whole countdown.
                requestSmsCode();
                startCountdown();
                getCodeEnabled.setValue(false);
                break;
            case R.id.clear_code:
                // This only resets the LiveData value; logInEnabled and the clear-button
                // visibility are recomputed by the text watchers, not here.
                verificationCode.setValue("");
                break;
            case R.id.clear_phone:
                phoneNumber.setValue("");
                break;
            case R.id.not_received:
                showNoReceivedDialog(v);
                LoginStatHelper.trackRegisterLoginFunction(v.getContext(), "收不到验证码按钮");
                break;
            case R.id.account_login:
                normalLogInViewModel.loginMode.setValue(2);
                break;
            default:
                break;
        }
    }

    private void requestSmsCode() {

        // Sends the current phoneNumber value and toasts the server's errmsg whatever it says, so
        // acceptance and rejection both reach the user as text; a failed call shows a generic
        // network-error toast.
        compositeDisposable.add(
                observe(iRequest.requestVerifyCode(LoginUrls.SEND_SMS_URL, phoneNumber.getValue()))
                        .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Throwable {
                                    JsonObject jsonObject = new JsonObject(s);
                                    String errMsg = jsonObject.optString("errmsg");
                                    totastInfo.setValue(errMsg);
                                }
                            },
                                new Consumer<Throwable>() {

                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        throwable.printStackTrace();
                                        totastInfo.setValue("网络错误");
                                    }
                                }));

    }

    /**
     * intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and then one per
     * second. The label therefore counts 60 down to 1 (aLong 0 gives 60, aLong 59 gives 1), and
     * completion follows the 60th tick. The disposable goes into compositeDisposable along with
     * the request subscriptions.
     */
    private void startCountdown() {
        // 60 秒倒计时，每秒更新一次按钮文字
        Disposable countdown = io.reactivex.rxjava3.core.Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Set on each tick rather than once before subscribing, so the flag
                        // becomes true only when the first tick reaches the main thread.
                        countingDown.setValue(true);
                        getCodeText.setValue("重新获取(" + (60L - aLong) + ")");
                    }
                })
                .doOnComplete(new io.reactivex.rxjava3.functions.Action() {
                    // Runs when the countdown ends. The button is re-enabled here only if
                    // phoneValid holds for the current number.
                    @Override
                    public void run() throws Exception {
                        countingDown.setValue(false);
                        getCodeEnabled.setValue(phoneValid.getValue());
                        getCodeText.setValue("获取验证码");
                    }
                })
                .subscribe();
        compositeDisposable.add(countdown);
    }

    private void logIn() {
        // The progress tip and spinner are shown before the request and hidden in both the success
        // and the error callback.
        progressTip.setValue(MAppliction.getInstance().getResources().getString(R.string.login_loading));
        showProgress.setValue(Boolean.TRUE);
        compositeDisposable.add(
                observe(iRequest.bindPhone(LoginUrls.MOBILE_LOGIN_URL, phoneNumber.getValue(), verificationCode.getValue()))
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Throwable {
                                // The response string is parsed again for each field read, and
                                // errmsg is toasted on every reply, including successful ones.
                                int errcode = JSON.parseObject(s).getIntValue("errcode");
                                String errMsg = JSON.parseObject(s).getString("errmsg");
                                showProgress.setValue(false);
                                totastInfo.setValue(errMsg);
                                // Only errcode 0 counts as success. The user info, loginToken and
                                // userId from data are stored, a reply with register true also
                                // opens the guide, and the screen is finished; any other code
                                // leaves the form as it is.
                                if (errcode == 0) {
                                    //登录成功
                                    JSONObject data = JSON.parseObject(s).getJSONObject("data");
                                    UserInfoStore.saveLoginResult(
                                            JSON.parseObject(s).getJSONObject("data").getJSONObject("userInfo").toJavaObject(ZolUserInfo
                                                    .class),
                                            data.getString("loginToken"),
                                            data.getString("userId"));
                                    if (data.getBoolean("register")) {
                                        LoginRouter.navigateToGuide();
                                    }
                                    finish();
                                }
                            }
                        },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        // A network failure only hides the spinner; unlike the SMS
                                        // request, it shows no toast.
                                        throwable.printStackTrace();
                                        showProgress.setValue(false);
                                    }
                                }));
    }

    private void showNoReceivedDialog(View view) {
        NoReceivedDialog notReceivedDialog = new NoReceivedDialog(view.getContext());
        notReceivedDialog.show();
    }

    /**
     * Login is enabled only when phoneValid is true and the code is non-empty: a valid phone with
     * code "" gives false, and typing one digit gives true. setValue is called only on a change,
     * because LiveData notifies its observers on every setValue, even with an equal value.
     */
    private void updateLogInEnabled() {
        if (phoneValid.getValue() && !TextUtils.isEmpty(verificationCode.getValue())) {
            if (!logInEnabled.getValue()) {
                logInEnabled.setValue(true);
            }
        } else {
            if (logInEnabled.getValue()) {
                logInEnabled.setValue(false);
            }
        }
    }
}
