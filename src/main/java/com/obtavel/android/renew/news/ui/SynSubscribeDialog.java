/*
 * A dialog-style activity asking whether to log in to sync subscriptions. Cancel just closes it;
 * OK starts the login flow through LoginHelper.ensureLogin, then closes. Either answer logs an
 * analytics event naming the choice.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;

public class SynSubscribeDialog extends Activity implements View.OnClickListener {

    private Button cancelButton;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.syn_subscribe_dialog);
        cancelButton = findViewById(R.id.bt_cleancache_cancel);
        okButton = findViewById(R.id.bt_cleancache_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cleancache_cancel:
                finish();
                // The event is sent after finish, which only schedules the close, so the code
                // after it still runs.
                MobclickAgent.onEvent(getApplicationContext(), "",
                        "zixun_dingyue_login_alert_no");
                break;
            case R.id.bt_cleancache_ok:
                LoginHelper.ensureLogin(this);
                finish();
                MobclickAgent.onEvent(getApplicationContext(), "",
                        "zixun_dingyue_login_alert_yes");
                break;
        }
    }

}
