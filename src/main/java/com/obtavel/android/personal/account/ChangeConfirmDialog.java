package com.obtavel.android.personal.account;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Tells the user why the collection account or withdrawal must change first (the server's
 * message); an empty title shows the message alone. One button closes it.
 */
public class ChangeConfirmDialog extends AlertDialog {

    public ChangeConfirmDialog(Context context, String title, String content) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(content);
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
