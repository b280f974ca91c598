/*
 * Builds a password form in code and picks between two server calls by one flag read at start.
 * With a password already set, the old-password field shows and is required; otherwise it is
 * hidden and left out of the request. Submitting checks that the needed fields are filled and that
 * the new password equals the confirmation, then posts ssid, user id and the passwords. Both
 * failure and success go through handleResponse, which shows any server message and only on status
 * 1 records the password as set.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.ZHActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改或设置登录密码: with a password already set ("login_is_pwd" 1 in the "Login" preferences) the
 * old one is asked and the new one sent to UserApi.MODIFY_PWD_URL, otherwise only the new one is
 * sent to UserApi.SET_PWD_URL. A status of 1 in the answer marks the password as set and returns
 * RESULT_OK.
 */
public class EditMyPassword extends ZHActivity implements View.OnClickListener {
    private boolean passwordSet;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "login_is_pwd" counts as set because the default is 1, so the old-password
        // field shows unless the stored value is something else, e.g. 0.
        passwordSet = getSharedPreferences("Login", MODE_PRIVATE).getInt("login_is_pwd", 1) == 1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        oldPasswordInput = addPasswordInput(root, "当前密码");
        oldPasswordInput.setVisibility(passwordSet ? View.VISIBLE : View.GONE);
        newPasswordInput = addPasswordInput(root, "新密码");
        confirmPasswordInput = addPasswordInput(root, "确认新密码");
        Button submit = new Button(this);
        submit.setText(passwordSet ? "修改密码" : "设置密码");
        submit.setOnClickListener(this);
        root.addView(submit);
        setContentView(root);
    }

    /**
     * Each input is appended to root in call order, so the form reads old, new and confirm,
     * followed by the button added after them.
     */
    private EditText addPasswordInput(LinearLayout root, String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(input);
        return input;
    }

    @Override
    public void onClick(View v) {
        // The old field is read even when it is hidden; its text is only checked and sent when
        // passwordSet is true.
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        // Passwords are not trimmed, so a password made only of spaces passes this check.
        if ((passwordSet && TextUtils.isEmpty(oldPassword)) || TextUtils.isEmpty(newPassword)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The match is compared only after the empty check, so an empty new password gets the
        // enter-password toast, not the mismatch one.
        if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("ssid", UserInfoStore.getSsid());
            params.put("userid", UserInfoStore.getUserId());
            if (passwordSet) {
                params.put("oldPwd", oldPassword);
            }
            params.put("newPwd", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetContent.postJsonRequest(passwordSet ? UserApi.MODIFY_PWD_URL : UserApi.SET_PWD_URL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleResponse(null);
            }
        }, params);
    }

    /** response is null when the request failed. */
    private void handleResponse(JSONObject response) {
        if (response == null) {
            ToastUtils.showLongToastRes(this, R.string.task_failed_network_err);
            return;
        }
        // The message is shown for any status, so a failure keeps the screen open with the
        // server's text, and a success shows the text before closing.
        if (!TextUtils.isEmpty(response.optString("msg"))) {
            Toast.makeText(this, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
        if (response.optInt("status") == 1) {
            getSharedPreferences("Login", MODE_PRIVATE).edit().putInt("login_is_pwd", 1).apply();
            setResult(RESULT_OK);
            finish();
        }
    }
}
