/*
 * Reuses the phone-binding screen to confirm the currently bound number before it is changed.
 * createIntent passes the login binding token, onStart shows the stored number and locks it, and
 * the two URL overrides send the inherited code requests to the unbind endpoints.
 * handleSendCodeResponse stores the returned token. handleCheckCodeResponse opens the
 * modify-binding screen when the status is 1.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证手机号码界面
 */
public class VerificationOldPhoneNumber extends BindingPhoneNumberActivity
{
    /**
     * The binding token from UserInfoStore travels in the "bind_token" extra.
     */
    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, VerificationOldPhoneNumber.class);
        intent.putExtra("bind_token", UserInfoStore.getLoginBindingToken());
        return intent;
    }

    @Override
    protected void handleCheckCodeResponse(final JSONObject json, String phoneNumber, String code)
    {
        // A null response is reported as a network failure.
        if (json != null)
        {
            int status = json.optInt("status");
            // Status 1 moves on to the modify-binding screen; any other status toasts the server's
            // "msg", or an empty text when it is absent.
            if (status == 1)
            {
                startActivity(BindingPhoneNumberActivity.createModifyBindingIntent(this, "modify_phone_number"));
            }
            else
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtils.showLongToastText(VerificationOldPhoneNumber.this, json.optString("msg"));
                    }
                });
            }
        }
        else
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    ToastUtils.showLongToastRes(VerificationOldPhoneNumber.this, R.string.task_failed_network_err);
                }
            });
        }
    }

    @Override
    protected void handleSendCodeResponse(String response, String phoneNumber)
    {
        if (response != null)
        {
            String msg = null;
            // A response without "status" keeps 0 and so takes the failure branch.
            int status = 0;
            try
            {
                JSONObject json = new JSONObject(response);
                if (json.has("status"))
                {
                    status = json.optInt("status");
                }
                if (json.has("msg"))
                {
                    msg = json.optString("msg");
                }
                if (json.has("token"))
                {
                    // The token is stored in the inherited field for use after the code is sent.
                    token = json.optString("token");
                }
                if (status != 1)
                {
                    // Cancelling and then calling onFinish runs the end-of-countdown handling at
                    // once instead of when the timer would expire.
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // On success the code input is made focusable and focused so the user can type
                    // the code.
                    phoneCodeInput.setFocusable(true);
                    phoneCodeInput.setFocusableInTouchMode(true);
                    phoneCodeInput.requestFocus();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                showCodeRequestError();
            }
        }
        else
        {
            showCodeRequestError();
        }
    }

    /** Resets the countdown and says the code request failed. */
    private void showCodeRequestError()
    {
        // The countdown is reset directly, and the toast is posted through runOnUiThread.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ToastUtils.showLongToastRes(VerificationOldPhoneNumber.this, R.string.task_failed_network_err);
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        String phoneNumber = UserInfoStore.getPhoneNumber();
        titleView.setText("验证原手机号");
        loginButton.setText("下一步");
        // With no stored number the input stays editable.
        if (!TextUtils.isEmpty(phoneNumber))
        {
            phoneNumberInput.setText(phoneNumber);
            phoneNumberInput.setSelection(phoneNumber.length());
            phoneNumberInput.setFocusable(false);
            phoneNumberInput.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected String getCheckCodeUrl()
    {
        return "https://direct.wap.example//user/checkCodUnbindPhone.php?v=1.2";
    }

    @Override
    protected String getSendCodeUrl()
    {
        return "https://direct.wap.example//user/sendBindPhoneCode.php?v=1.2";
    }
}
