package com.obtavel.android.personal.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.util.RouterUtil;

/**
 * An account can be added only after the real-name check: this dialog says so and opens the
 * wallet's real-name page ("/wallet/auth"), telling it which page sent the user.
 */
public class RealNameDialog extends AlertDialog {

    public RealNameDialog(Context context, String sourcePage) {
        super(context);
        setMessage("添加收款账号前请先完成实名认证");
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "去认证", (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putString("sourcePage", sourcePage);
            RouterUtil.navigate("/wallet/auth", bundle);
        });
    }
}
