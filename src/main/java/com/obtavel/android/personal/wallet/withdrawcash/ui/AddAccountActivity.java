/*
 * Screen for entering a withdrawal account ID and holder name, checking them, sending them to a
 * server and handing the account back to the caller. onCreate builds the views and then wires the
 * listeners. The two text watchers copy the inputs into accountId and accountName and switch the
 * submit button's look. Submit checks the ID's shape and builds a signed JSON body. A response
 * with status "0" sets accountSaved and finishes, and the overridden finish then puts the account
 * in the result. The header buttons open help and record screens behind a shared one-second click
 * flag.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AddAccountActivity extends ZHActivity implements View.OnClickListener {
    private Button backButton;
    private TextView titleView;
    private ImageView customerServiceButton;
    private ImageView withdrawalRecordsButton;
    private EditText accountIdInput;
    private ImageView accountIdClearButton;
    private EditText accountNameInput;
    private ImageView accountNameClearButton;
    private TextView tip01View;
    private TextView tip02View;
    private TextView tip03View;
    private TextView tip04View;
    private Button postButton;

    /**
     * Mirrors the filtered ID text; starting as "" keeps it non-null for the emptiness checks
     * before any typing.
     */
    private String accountId = "";
    private String accountName = "";
    // Set once the server has accepted the account
    private boolean accountSaved = false;

    //防止重复点击的时间
    private final int clickDelayMillis = 1000;
    //防止重复点击的标致
    private boolean canClick = true;

    /**
     * 初始化界面
     */
    private void initViews() {
        MAppliction.getInstance().attachSwipeBack(this);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        titleView.setText("绑定支付宝");
        titleView.setVisibility(View.VISIBLE);
        customerServiceButton = findViewById(R.id.customerService);
        customerServiceButton.setVisibility(View.VISIBLE);
        withdrawalRecordsButton = findViewById(R.id.withdrawalRecords);
        withdrawalRecordsButton.setVisibility(View.VISIBLE);
        accountIdInput = findViewById(R.id.add_account_id);
        accountIdClearButton = findViewById(R.id.add_account_id_clear);
        accountNameInput = findViewById(R.id.add_account_name);
        accountNameClearButton = findViewById(R.id.add_account_name_clear);
        postButton = findViewById(R.id.add_account_post);
        // 红色提示文本
        tip01View = findViewById(R.id.personal_add_account_tip_01);
        tip02View = findViewById(R.id.personal_add_account_tip_02);
        String tip02 = getResources().getString(R.string.personal_add_account_tip_02);
        String tip02Red = getResources().getString(R.string.personal_add_account_tip_02_red);
        // Colors the first occurrence of the red fragment inside the tip; tip 01 is not passed
        // through highlightTip.
        highlightTip(tip02View, tip02, tip02Red);
        tip03View = findViewById(R.id.personal_add_account_tip_03);
        String tip03 = getResources().getString(R.string.personal_add_account_tip_03);
        String tip03Red = getResources().getString(R.string.personal_add_account_tip_03_red);
        highlightTip(tip03View, tip03, tip03Red);
        tip04View = findViewById(R.id.personal_add_account_tip_04);
        String tip04 = getResources().getString(R.string.personal_add_account_tip_04);
        String tip04Red = getResources().getString(R.string.personal_add_account_tip_04_red);
        highlightTip(tip04View, tip04, tip04Red);
    }

    /**
     * 构建接口请求参数
     */
    private JSONObject buildAccountRequest(String payAccount, String payName, String payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payAccount", payAccount);
            jsonObject.put("payName", payName);
            jsonObject.put("payType", payType);
            // uid comes from the stored session id, so the request is tied to the logged-in user.
            jsonObject.put("uid", UserInfoStore.getSsid());
            jsonObject.put("isDel", "0");
            jsonObject.put("ci", "and642");
            jsonObject.put("version", "1");
            // Runs after every field is put, and the object it returns replaces the local one, so
            // the caller gets whatever the signer produced.
            jsonObject = RequestSigner.sign(jsonObject);
        } catch (Exception e) {
        }
        // If a put or the signer throws, the object as built up to that point is returned.
        return jsonObject;
    }

    /**
     * 更新提交按钮的状态
     */
    private void updateSubmitButton() {
        // Both fields must be non-empty for the blue, clickable state; either being empty gives
        // the gray, unclickable state.
        if (StringUtils.isNotEmpty(accountId) && StringUtils.isNotEmpty(accountName)) {
            postButton.setClickable(true);
            postButton.setBackgroundResource(R.drawable.personal_blue_corner_shape);
        } else {
            postButton.setClickable(false);
            postButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
        }
    }

    /**
     * 账户添加提交
     */
    private void submitAccount() {
        // The ID check is skipped when the ID is empty, so only a non-empty ID can be rejected
        // here.
        if (StringUtils.isNotEmpty(accountId)) {
            if (!accountId.contains("@") && accountId.length() != 11) {
                Toast.makeText(this, "请正确填写支付宝账号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // payType "1" is fixed, so this screen only ever submits that account type.
        JSONObject json = buildAccountRequest(accountId, accountName, "1");
        NetContent.o("https://apicloud.example/CashBack/UserWithdrawalAccount/V1", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // msg is shown for every non-empty response, whether it reports success or
                // failure.
                if (StringUtils.isNotEmpty(response.toString())) {
                    String status = response.optString("status");
                    String msg = response.optString("msg");
                    Toast.makeText(AddAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // Only status "0" counts as success. accountSaved must be set before finish()
                    // so the overridden finish attaches the result.
                    if (status.equals("0")) {
                        accountSaved = true;
                        finish();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, json);
    }

    /**
     * 设置监听->Activity实现接口后执行
     */
    private void setListeners() {
        // Every button reports to this activity's onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        customerServiceButton.setOnClickListener(this);
        withdrawalRecordsButton.setOnClickListener(this);
        accountIdClearButton.setOnClickListener(this);
        accountNameClearButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        accountIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, so the filter sees the whole current text.
                String tempStr = accountIdInput.getText().toString();
                String strPattern = "[^a-zA-Z0-9@.]";
                Pattern p = Pattern.compile(strPattern);
                Matcher m = p.matcher(tempStr);
                // Removes every character other than ASCII letters, digits, "@" and ".", then
                // trims. For example, "a b#c" becomes "abc".
                String strNew = m.replaceAll("").trim();
                if (!tempStr.equals(strNew)) {
                    // setText re-enters this watcher. On that second pass the text is already
                    // clean, so the strings are equal and the recursion stops.
                    accountIdInput.setText(strNew);
                    // Puts the cursor at the end, since replacing the text would otherwise move
                    // it.
                    accountIdInput.setSelection(strNew.length());
                }
                // Read after any rewrite, so accountId always holds the filtered text.
                accountId = accountIdInput.getText().toString();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        accountNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = accountNameInput.getText().toString();
                // Both branches store the current text, so accountName always equals the field's
                // content.
                if (!name.equals("")) {
                    accountName = name;
                } else {
                    accountName = "";
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets tip on textView with its first occurrence of tipRed colored, falling back to plain text
     * when tipRed is empty or absent, and to "" when tip is empty.
     */
    private void highlightTip(TextView textView, String tip, String tipRed) {
        if (StringUtils.isNotEmpty(tip)) {
            if (StringUtils.isNotEmpty(tipRed)) {
                // indexOf returns -1 when tipRed is absent; the start check below then picks plain
                // text.
                int findStartIndex = tip.indexOf(tipRed);
                // The end is exclusive. For example, tip "abcde" and tipRed "cd" give start 2 and
                // end 4, which colors "cd".
                int findEndIndex = tipRed.length() + findStartIndex;
                if (findStartIndex >= 0 && findEndIndex >= 0) {
                    SpannableString highlightStr = new SpannableString(tip);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from growing over text inserted at
                    // either edge of the span.
                    highlightStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF5A5A)),
                            findStartIndex, findEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(highlightStr);
                } else {
                    textView.setText(tip);
                }
            } else {
                textView.setText(tip);
            }
        } else {
            textView.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_wallet_add_account_layout);
        // initViews must run first, because setListeners attaches to the views it looks up.
        initViews();
        setListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add_account_id_clear:
                // Clearing the field fires the ID watcher, which empties accountId and grays the
                // submit button.
                accountIdInput.setText("");
                break;
            case R.id.add_account_name_clear:
                accountNameInput.setText("");
                break;
            case R.id.back:
                // Goes through the overridden finish, which sets no result unless a submit
                // succeeded.
                finish();
                break;
            case R.id.customerService:
                // The first click clears canClick, and a handler restores it after
                // clickDelayMillis (1000 ms). Clicks on either header button within that second
                // are ignored, because both share the flag.
                if (!canClick) {
                    return;
                }
                canClick = false;
                // new Handler() binds to the thread that runs onClick, which is the UI thread, so
                // the reset runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canClick = true;
                    }
                }, clickDelayMillis);
                Intent customerServiceIntent = new Intent(this, WithdrawalCashQuestionsActivity.class);
                startActivity(customerServiceIntent);
                break;
            case R.id.withdrawalRecords:
                if (!canClick) {
                    return;
                }
                canClick = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canClick = true;
                    }
                }, clickDelayMillis);
                Intent withdrawalRecordsIntent = new Intent(this, WithdrawalCashRecordsActivity.class);
                startActivity(withdrawalRecordsIntent);
                break;
            case R.id.add_account_post:
                submitAccount();
                break;
        }
    }

    @Override
    public void finish() {
        // The back button also ends up here, so result 101 with the account is set only after a
        // successful submit with both fields filled.
        if (accountSaved && StringUtils.isNotEmpty(accountId) && StringUtils.isNotEmpty(accountName)) {
            Intent intent = new Intent();
            // The caller receives a fixed label and the account ID under these keys; the holder
            // name is not returned.
            intent.putExtra("accountCompany", "支付宝账户");
            intent.putExtra("accountId", accountId);
            setResult(101, intent);
        }
        super.finish();
    }
}
