/*
 * Backs the account-and-password login form. Text watchers copy the trimmed input into LiveData,
 * toggle each clear button, and recompute whether login is enabled. onClick maps view ids to
 * login, field clearing, password-reset navigation, switching to phone login, and toggling
 * password visibility. login posts the credentials through LoginApi; on errcode 0 it stores the
 * user info and token, routes to phone binding or the guide, and finishes. The shared
 * LogInNormalViewModel is looked up lazily from the clicked view's context and supplies the
 * agreement flag and the login mode.
 */
package com.obtavel.android.login.vm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public class AccountLogInViewModel extends MVVMViewModel<LoginApi> {
    public MutableLiveData<String> accountText = new MutableLiveData<>();
    /**
     * Stays View.GONE until the account field has text; the account watcher switches it.
     */
    public MutableLiveData<Integer> clearAccountVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<String> passwordText = new MutableLiveData<>();
    public MutableLiveData<Integer> clearPasswordVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>(false);
    /**
     * True only when both trimmed fields are non-empty; updateLoginEnabled keeps it in step.
     */
    public MutableLiveData<Boolean> loginEnabled = new MutableLiveData<>(false);
    public TextWatcher accountWatcher;
    public TextWatcher passwordWatcher;
    /**
     * Resolved on the first relevant click from the view's context, which must be a
     * ViewModelStoreOwner such as the hosting activity for the cast to succeed.
     */
    private LogInNormalViewModel logInNormalViewModel;

    private void updateLoginEnabled() {
        // Checks the trimmed values, so a password of only spaces counts as empty. It sets a value
        // only on change, which avoids redundant observer dispatches.
        if (TextUtils.isEmpty(accountText.getValue()) || TextUtils.isEmpty(passwordText.getValue())) {
            if (loginEnabled.getValue()) {
                loginEnabled.setValue(false);
            }
        } else {
            if (!loginEnabled.getValue()) {
                loginEnabled.setValue(true);
            }
        }
    }

    public AccountLogInViewModel() {
        accountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored value is trimmed, but the clear-button check below uses the raw
                // length. Typing "  " therefore shows the clear button while login stays disabled.
                accountText.setValue(s.toString().trim());
                if (s.length() > 0) {
                    // Skips setValue when the button is already visible, so observers are not
                    // notified again on every keystroke.
                    if (clearAccountVisible.getValue() != View.VISIBLE) {
                        clearAccountVisible.setValue(View.VISIBLE);
                    }
                } else {
                    clearAccountVisible.setValue(View.GONE);
                }
                updateLoginEnabled();
            }
        };
        passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordText.setValue(s.toString().trim());
                if (s.length() > 0) {
                    if (clearPasswordVisible.getValue() != View.VISIBLE) {
                        clearPasswordVisible.setValue(View.VISIBLE);
                    }
                } else {
                    clearPasswordVisible.setValue(View.GONE);
                }
                updateLoginEnabled();
            }
        };
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_log_in:
                if (logInNormalViewModel == null) {
                    logInNormalViewModel = new ViewModelProvider((ViewModelStoreOwner) view.getContext(), new ViewModelProvider.NewInstanceFactory()).get(LogInNormalViewModel.class);
                }
                // An unchecked agreement shows a toast and returns before any request or tracking
                // event.
                if (!logInNormalViewModel.isAgreed.getValue()) {
                    totastInfo.setValue("请先勾选同意后再登录");
                    return;
                }
                login();
                LoginStatHelper.trackRegisterLoginFunction(view.getContext(), "其他手机号码登录页账号密码登录按钮");
                break;
            case R.id.clear_account_phone:
                accountText.setValue("");
                break;
            case R.id.clear_password:
                passwordText.setValue("");
                break;
            case R.id.forget_password:
                LoginRouter.navigateToResetPassword();
                LoginStatHelper.trackRegisterLoginFunction(view.getContext(), "其他手机号码登录页忘记密码按钮");
                break;
            case R.id.phone_number_login:
                if (logInNormalViewModel == null) {
                    logInNormalViewModel = new ViewModelProvider((ViewModelStoreOwner) view.getContext(), new ViewModelProvider.NewInstanceFactory()).get(LogInNormalViewModel.class);
                }
                // Writes mode 1 to the shared loginMode; whatever observes it in the activity
                // reacts to the switch.
                logInNormalViewModel.loginMode.setValue(1);
                break;
            case R.id.visible_password:
                // Flips the current flag. It starts at false, so the first tap makes the password
                // visible.
                boolean visible = passwordVisible.getValue();
                passwordVisible.setValue(!visible);
                break;
        }
    }

    public void login() {
        // Sets the progress text and spinner before the request; both the response path and the
        // error path hide the spinner again.
        progressTip.setValue(MAppliction.getInstance().getResources().getString(R.string.login_loading));
        showProgress.setValue(true);
        // The subscription is added to compositeDisposable so it is disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(observe(iRequest.updatePassword(LoginUrls.ACCOUNT_LOGIN_URL, accountText.getValue(), passwordText.getValue())).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                int errcode = JSON.parseObject(s).getIntValue("errcode");
                String errMessage = JSON.parseObject(s).getString("errmsg");

                showProgress.setValue(false);
                // errmsg is shown as a toast whether or not the login succeeded.
                totastInfo.setValue(errMessage);

                if (errcode == 0) {
                    JSONObject data = JSON.parseObject(s).getJSONObject("data");
                    JSONObject ui = JSON.parseObject(s).getJSONObject("data").getJSONObject("userInfo");
                    ZolUserInfo userInfo = ui.toJavaObject(ZolUserInfo.class);

                    UserInfoStore.saveLoginResult(userInfo, data.getString("loginToken"), data.getString("userId"));
                    // The register flag is passed to the bind page and also decides whether the
                    // guide opens.
                    boolean needVerify = data.getBoolean("register");
                    // For example, isBindPhone 0 with register true opens the bind page with
                    // needVerify true. isBindPhone 1 with register true opens the guide.
                    // isBindPhone 1 with register false only finishes.
                    if (userInfo != null && userInfo.getIsBindPhone() == 0) {
                        // 跳转到绑定手机号页面
                        LoginRouter.navigateToBindPhone(needVerify);
                    } else if (needVerify) {
                        LoginRouter.navigateToGuide();
                    }
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network or parse failures only hide the spinner; no toast is shown.
                throwable.printStackTrace();
                showProgress.setValue(false);
            }
        }));
    }
}
