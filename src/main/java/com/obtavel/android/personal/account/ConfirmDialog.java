package com.obtavel.android.personal.account;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks before a collection account is deleted; confirm hands on to the listener.
 */
public class ConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context, OnConfirmListener listener) {
        super(context);
        setMessage("确定删除该收款账号吗？");
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onConfirm());
    }
}
