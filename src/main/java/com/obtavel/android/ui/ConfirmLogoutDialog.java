/*
 * Logout confirmation built on the shared my_dialog layout. Both buttons share one click handler:
 * OK logs out and reports RESULT_OK, and either button closes the screen.
 */
package com.obtavel.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.LogoutHelper;

/**
 * Asks before logging out. Confirming logs out through LogoutHelper and returns RESULT_OK.
 */
public class ConfirmLogoutDialog extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        ((TextView) findViewById(R.id.my_dialog_title)).setText("确定退出登录吗？");
        findViewById(R.id.my_dialog_ok).setOnClickListener(this);
        findViewById(R.id.my_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves the activity's default result, RESULT_CANCELED, so the caller can tell
        // that the user stayed logged in.
        if (v.getId() == R.id.my_dialog_ok) {
            LogoutHelper.performLogout(this);
            setResult(RESULT_OK);
        }
        finish();
    }
}
