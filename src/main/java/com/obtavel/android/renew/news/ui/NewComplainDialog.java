package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.obtavel.android.R;

/**
 * 新的举报dialog
 */
public class NewComplainDialog extends Dialog {

    /**
     * Uses myDialogTheme. The content is new_complain_dialong, inflated without a parent.
     */
    public NewComplainDialog(Context context) {
        super(context, R.style.myDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.new_complain_dialong, null);
        setContentView(v);
    }

}
