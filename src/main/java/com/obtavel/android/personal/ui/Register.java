/*
 * Runs the first step of phone registration: it collects a phone number and password, checks the
 * privacy box and the network, then runs RegisterTask to request a verification code. A status 0
 * reply opens RegisterCheckPhone with the entered values under request code 100, and a result code
 * of 100 closes this screen too. Any other reply is shown as a toast, and a missing reply as a
 * network error. onCreate also rewires the privacy text so its links open in-app pages through
 * PrivacyLinkSpan instead of the default URL handling.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.PrivacyPolicyActivity;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class Register extends ZHActivity implements View.OnClickListener {
    private EditText usernameInput;
    private EditText passwordInput;
    private Button registerButton;
    private ProgressBar progressBar;
    private TextView titleView;
    private MAppliction app;
    private ImageButton showPasswordButton;
    private boolean passwordVisible = false;
    private CheckBox privacyCheckBox;
    private TextView privacyText;
    private TextView passRuleText;
    private Context appContext;

    /**
     * Runs on RegisterTask's background thread and returns null when the call throws an IO or
     * protocol exception, which onPostExecute reports as a network error. Unicode escapes are
     * decoded and all double quotes removed before the text is parsed as JSON.
     */
    private String requestRegister(String phoneNum, String password) {
        String requestTxt = null;
        try {
            requestTxt = UserApi.requestPhoneCode(phoneNum, password, Register.this);
            requestTxt = StringHelper.unescapeUnicode(requestTxt);
            requestTxt = requestTxt.replace("\"", "");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return requestTxt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        setContentView(R.layout.register_page);
        // The application context is kept for the privacy reminder toast in onClick.
        this.appContext = getApplicationContext();
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        usernameInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password);
        registerButton = findViewById(R.id.register_btn);
        progressBar = findViewById(R.id.prod_progressbar);
        titleView = findViewById(R.id.title);
        showPasswordButton = findViewById(R.id.show_pw);
        privacyText = findViewById(R.id.tv_privacy);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        passRuleText = findViewById(R.id.tv_pass_rule);
        usernameInput.setOnClickListener(this);
        passwordInput.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        showPasswordButton.setOnClickListener(this);
        titleView.setOnClickListener(this);

        titleView.setText(getResources().getString(
                R.string.app_phone_title));

        // The password rule hint is visible only while the password field has focus.
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passRuleText.setVisibility(View.VISIBLE);
                } else {
                    passRuleText.setVisibility(View.GONE);
                }
            }
        });
        passwordInput.addTextChangedListener(new NonAsciiTextWatcher(passwordInput));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = privacyText.getText();
        // Links are rewired only when the text is Spannable; otherwise it is left as loaded.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) privacyText.getText();
            // Collects only the URL spans that overlap the range from character 16 to the end.
            URLSpan[] urls = sp.getSpans(16, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans drops every span on the copy, so only the collected links come back, each
            // as a PrivacyLinkSpan over its original range.
            style.clearSpans();

            for (URLSpan url : urls) {
                Register.PrivacyLinkSpan myURLSpan = new Register.PrivacyLinkSpan(url.getURL());
                // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so typing at either edge does not
                // extend the link.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), 33);
            }

            privacyText.setText(style);
        }
    }

    /**
     * Started from the register button. phoneNum and password are read in the background and kept
     * in fields so onPostExecute can pass them to the next screen.
     */
    class RegisterTask extends AsyncTask<Void, Void, String> {
        private String phoneNum;
        private String password;

        @Override
        protected String doInBackground(Void... params) {
            String result = null;
            phoneNum = usernameInput.getText().toString();
            password = passwordInput.getText().toString();
            result = requestRegister(phoneNum, password);
            // Maps the reply: status 0 becomes "0", and status 1 becomes its errorInfo text when
            // present. Anything else, including text that fails to parse, is returned unchanged
            // and later shown as is; for example, a status 1 reply with errorInfo "x" yields a
            // toast of "x".
            if (null != result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.has("status")) {
                        if (jsonObj.getInt("status") == 0) {
                            result = "0";
                        } else if (jsonObj.getInt("status") == 1) {
                            if (jsonObj.has("errorInfo")) {
                                result = jsonObj.getString("errorInfo");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // Request code 100 ties this launch to onActivityResult below.
            if ("0".equals(result)) {
                Intent intent = new Intent(Register.this, RegisterCheckPhone.class);
                intent.putExtra("phoneNum", phoneNum);
                intent.putExtra("password", password);
                startActivityForResult(intent, 100);
            } else if (result == null) {
                ToastUtils.showShortToastRes(Register.this, R.string.price_review_detail_network_error);
            } else {
                Toast.makeText(Register.this, result, Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 from the verification screen closes this page; any other result
        // returns the user here to edit the input.
        if (requestCode == 100 && resultCode == 100) {
            this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.register_btn:
                String username = usernameInput.getText().toString();
                String pw = passwordInput.getText().toString();
                // Checks run in order: both fields filled, privacy box checked, network available.
                // The first check that fails shows its toast and stops.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pw)) {
                    if (!privacyCheckBox.isChecked()) {
                        Toast.makeText(appContext, getResources().getString(R.string.app_regist_reminder),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showShortToastRes(this, R.string.price_review_detail_network_error);
                        return;
                    }

                    MobclickAgent.onEvent(Register.this, "sigh_first", "sigh_next");
                    // A new task is created on each press, since an AsyncTask instance can run
                    // only once.
                    new RegisterTask().execute();
                } else {
                    Toast.makeText(Register.this,
                            getResources().getString(R.string.app_regist_fill),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.password:
                MobclickAgent.onEvent(Register.this, "sigh_first", "sigh_password");
                break;
            case R.id.username:
                MobclickAgent.onEvent(Register.this, "sigh_first", "sigh_phonenumber");
                break;
            case R.id.show_pw:
                // Toggles between plain and masked text and swaps the eye icon to match the new
                // state.
                if (!passwordVisible) {
                    showPasswordButton.setBackgroundResource(R.drawable.login_pw_eye_down);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPasswordButton.setBackgroundResource(R.drawable.login_pw_eye);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                Editable passwordText = passwordInput.getText();
                // Moves the cursor to the end because changing the transformation method resets
                // the selection.
                if (passwordText instanceof Spannable) {
                    Selection.setSelection(passwordText, passwordText.length());
                }
                break;
        }

    }

    /**
     * Replaces the default link action so that links in the privacy text open inside the app.
     */
    private class PrivacyLinkSpan extends ClickableSpan {
        private String url;

        PrivacyLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.putExtra("url", url);

            // Only an exact match of the privacy-policy address opens PrivacyPolicyActivity. Any
            // other link opens MyWebActivity with a textLength extra of 20, and both targets
            // receive the url extra.
            if (StringUtils.isNotEmpty(url) && url.equals("http://apicloud.example/index.php?c=Public_Privacy")) {
                intent.setClass(Register.this, PrivacyPolicyActivity.class);
            } else {
                intent.setClass(Register.this, MyWebActivity.class);
                intent.putExtra("textLength", 20);
            }
            Register.this.startActivity(intent);
        }

        //修改链接的绘制属性，setUnderlineText用于去掉下划线
        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link styling, then overrides its color, underline and shadow.
            super.updateDrawState(ds);
            //设置颜色为蓝色

            ds.setColor(getResources().getColor(R.color.personal_blue_text_color));

            //去掉下划线
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
