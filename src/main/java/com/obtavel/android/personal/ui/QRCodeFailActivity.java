/*
 * Shows the screen for a failed QR-code login, offering either to open the regular login flow or
 * to close. It registers with the default EventBus in onCreate and unregisters in onDestroy. While
 * it is registered, any OpenQrCodeLoginEvent posted on the bus closes it on the main thread.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.network.event.OpenQrCodeLoginEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 二维码登录失败
public class QRCodeFailActivity extends ZHActivity implements View.OnClickListener {
    private View backView;
    private TextView titleView;
    private View loginView;
    private View cancelView;

    private void initViews() {
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        loginView = findViewById(R.id.login);
        cancelView = findViewById(R.id.cancel);

        titleView.setText(R.string.qr_code_login_title);

        // Removes any drawables around the title and centers it horizontally; the cast requires
        // the title's parent to be a RelativeLayout.
        titleView.setCompoundDrawables(null, null, null, null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleView.setLayoutParams(params);
    }


    private void registerEventBus() {
        // The isRegistered check keeps a repeated call from registering this subscriber twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    // 跳转到登录页
    private void goToLogin() {
        Intent intent = new Intent();
        // This flag tells the login screen that it was opened from this page.
        intent.putExtra("key_from_qrcode_fail", true);
        LoginHelper.startLogin(this, intent);
    }

    // 关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(OpenQrCodeLoginEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.login:
                // Records an analytics event before starting login; this page stays open until it
                // is closed or the event finishes it.
                MobclickAgent.onEvent(getApplication(), "saoyisao_login", "saoyisao_login_applogin");
                goToLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_fail_layout);

        registerEventBus();
        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, so destroying an instance that never registered
        // does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
