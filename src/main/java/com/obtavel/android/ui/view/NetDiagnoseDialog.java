/*
 * Dialog using myDialogTheme whose content view is inflated from net_diagnose_dialong when it is
 * constructed.
 */
package com.obtavel.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.obtavel.android.R;

public class NetDiagnoseDialog extends Dialog {
    public NetDiagnoseDialog(Context context) {
        super(context, R.style.myDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.net_diagnose_dialong, null);
        setContentView(view);
    }
}
