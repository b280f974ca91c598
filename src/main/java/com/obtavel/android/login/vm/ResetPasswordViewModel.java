/*
 * The watchers bound to the inputs copy each field into its LiveData: the account into phone, the
 * code into code, the password into passwordText, the repeated password into account, and one more
 * input into captcha. The focus listeners show the password rule and the mismatch error, and
 * onClick routes the clear, get-code and submit taps. requestCode starts the send-code request and
 * a 60-second countdown together. countingDown blocks new requests and keeps the button disabled
 * until the countdown completes or the request fails. submit first checks the inputs locally, then
 * sends them to find-password, and it closes the page when errcode is 0.
 */
package com.obtavel.android.login.vm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.widget.HeaderView;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Forgotten password: a code is sent to the phone or email given as account, then the new password,
 * typed twice, is submitted with the code.
 */
public class ResetPasswordViewModel extends MVVMViewModel<LoginApi> {
    /**
     * Countdown length in seconds. Ticks 0 to 59 show 60 down to 1 on the button.
     */
    private static final long COUNTDOWN = 60;

    /** The phone or email of the account. */
    public MutableLiveData<String> phone = new MutableLiveData<>("");
    public MutableLiveData<String> code = new MutableLiveData<>("");
    public MutableLiveData<String> passwordText = new MutableLiveData<>("");
    /** The new password typed again. */
    public MutableLiveData<String> account = new MutableLiveData<>("");
    /** The text of the get-code button, and whether it can be tapped. */
    public MutableLiveData<String> title = new MutableLiveData<>("获取验证码");
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public MutableLiveData<String> subtitle = new MutableLiveData<>("找回密码");
    public MutableLiveData<String> hint = new MutableLiveData<>("验证码将发送至您的手机或邮箱");
    /** The clear icon of the account input. */
    public MutableLiveData<Integer> buttonVisibility = new MutableLiveData<>(View.GONE);
    /** The two passwords differ. */
    public MutableLiveData<Integer> errorVisibility = new MutableLiveData<>(View.GONE);
    /** The password rule, shown while the password is typed. */
    public MutableLiveData<Integer> labelVisibility = new MutableLiveData<>(View.GONE);
    private String captcha = "";
    private boolean countingDown;
    private Disposable countdown;

    /**
     * The clear icon follows the raw length, but the button needs trimmed text. So "  " shows the
     * icon yet leaves the button disabled.
     */
    public TextWatcher accountWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            phone.setValue(s.toString().trim());
            buttonVisibility.setValue(s.length() > 0 ? View.VISIBLE : View.GONE);
            enabled.setValue(!countingDown && s.toString().trim().length() > 0);
        }
    };
    public TextWatcher firstWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so spaces around the code are never sent.
            code.setValue(s.toString().trim());
        }
    };
    public TextWatcher secondInputWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Kept only in this field and sent as the sixth argument of findPassword.
            captcha = s.toString().trim();
        }
    };
    public TextWatcher passwordWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Not trimmed, so spaces count as part of the password.
            passwordText.setValue(s.toString());
        }
    };
    public TextWatcher thirdWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            account.setValue(s.toString());
            // The error only hides while typing. It is shown only on focus loss or on submit, so a
            // mismatch is not flagged mid-typing.
            if (errorVisibility.getValue() == View.VISIBLE && passwordsMatch()) {
                errorVisibility.setValue(View.GONE);
            }
        }
    };
    public View.OnFocusChangeListener firstFocusListener = (v, hasFocus) ->
            labelVisibility.setValue(hasFocus ? View.VISIBLE : View.GONE);
    public View.OnFocusChangeListener thirdFocusListener = (v, hasFocus) -> {
        // An empty repeat field leaves the error as it was.
        if (!hasFocus && !TextUtils.isEmpty(account.getValue())) {
            errorVisibility.setValue(passwordsMatch() ? View.GONE : View.VISIBLE);
        }
    };
    public HeaderView.ClickListener headerClick = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onFunctionClick() {
        }
    };

    private boolean passwordsMatch() {
        // TextUtils.equals is null-safe, and two nulls count as a match.
        return TextUtils.equals(passwordText.getValue(), account.getValue());
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clear_account_phone) {
            // Only the phone value is reset. enabled and buttonVisibility are not changed here.
            phone.setValue("");
        } else if (id == R.id.get_code) {
            requestCode();
        } else if (id == R.id.submit) {
            submit();
        }
    }

    private void requestCode() {
        // Stops repeat taps during the countdown and requests with no account.
        if (countingDown || TextUtils.isEmpty(phone.getValue())) {
            return;
        }
        // Set before the request starts, so a second tap is blocked even before any response
        // arrives.
        countingDown = true;
        enabled.setValue(false);
        doRequest(observe(iRequest.requestVerifyCode(LoginUrls.SEND_SMS_OR_EMAIL_URL, phone.getValue()))
                .subscribe(s -> totastInfo.setValue(JSON.parseObject(s).getString("errmsg")),
                        throwable -> {
                            throwable.printStackTrace();
                            // Disposing the countdown means doOnComplete never runs, so the button
                            // state is reset here by hand.
                            if (countdown != null) {
                                countdown.dispose();
                            }
                            countingDown = false;
                            title.setValue("获取验证码");
                            enabled.setValue(!TextUtils.isEmpty(phone.getValue()));
                            totastInfo.setValue("获取验证码失败，请重试");
                        }));
        // intervalRange(0, 60, 0, 1 s) emits 0 to 59, the first tick at once. The title goes from
        // 重新获取(60) to 重新获取(1), then completes. The countdown is stored so the error handler can
        // stop it.
        doRequest(countdown = Flowable.intervalRange(0, COUNTDOWN, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    countingDown = false;
                    title.setValue("获取验证码");
                    enabled.setValue(!TextUtils.isEmpty(phone.getValue()));
                })
                .subscribe(tick -> title.setValue("重新获取(" + (COUNTDOWN - tick) + ")")));
    }

    private void submit() {
        if (TextUtils.isEmpty(phone.getValue()) || TextUtils.isEmpty(code.getValue())) {
            totastInfo.setValue("请输入账号和验证码");
            return;
        }
        // An empty password or a mismatch shows the error and sends nothing.
        if (TextUtils.isEmpty(passwordText.getValue()) || !passwordsMatch()) {
            errorVisibility.setValue(View.VISIBLE);
            return;
        }
        // Progress is hidden again in both callbacks below.
        showProgress.setValue(true);
        doRequest(observe(iRequest.findPassword(LoginUrls.FIND_PASSWORD_URL, phone.getValue(), code.getValue(),
                passwordText.getValue(), account.getValue(), captcha, ""))
                .subscribe(s -> {
                    showProgress.setValue(false);
                    JSONObject result = JSON.parseObject(s);
                    totastInfo.setValue(result.getString("errmsg"));
                    // Only errcode 0 closes the page. Any other code leaves it open with the
                    // server message.
                    if (result.getIntValue("errcode") == 0) {
                        finish();
                    }
                }, throwable -> showProgress.setValue(false)));
    }

    /** A text watcher that only needs afterTextChanged. */
    private abstract static class AfterTextWatcher implements TextWatcher {
        /**
         * Left empty because the watchers above need only afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
