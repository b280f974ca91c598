/*
 * Confirmation dialog that shows an account number and name and reports which of its two buttons
 * was pressed. The constructor inflates the layout and wires both buttons to the dialog itself.
 * onClick forwards the pressed view's id to the listener set with setOnClickListener. Neither
 * button dismisses the dialog here, so closing it is left to the listener.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.StringUtils;

public class DeleteAccountDialog extends Dialog implements View.OnClickListener {

    private TextView accountNumberView;
    private TextView accountNameView;
    private DeleteDialogClickListener clickListener;

    public DeleteAccountDialog(Context context) {
        super(context, R.style.dialog);
        initView();
    }

    /**
     * themeResId is not used. This constructor delegates to the one-argument one, so the style is
     * always R.style.dialog.
     */
    public DeleteAccountDialog(Context context, int themeResId) {
        this(context);
    }

    private void initView() {
        View content = getLayoutInflater().inflate(R.layout.delete_account_notification_dialog, null);
        accountNameView = content.findViewById(R.id.personal_withdrawals_account_name);
        accountNumberView = content.findViewById(R.id.personal_withdrawals_account);
        Button cancle = content.findViewById(R.id.cancle);
        Button sure = content.findViewById(R.id.sure);
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
        setContentView(content);
    }

    public void setAccountInfo(String accountNumber, String accountName) {
        if (accountNumberView != null && accountNameView != null) {
            // Both values must be non-empty; otherwise nothing is set and the views keep their
            // previous text.
            if (StringUtils.isNotEmpty(accountNumber) && StringUtils.isNotEmpty(accountName)) {
                accountNumberView.setText(accountNumber);
                accountNameView.setText(accountName);
            }
        }
    }

    /**
     * Replaces any earlier listener. A null listener is allowed, since onClick checks for it
     * before forwarding.
     */
    public void setOnClickListener(DeleteDialogClickListener dialogClickListener) {
        this.clickListener = dialogClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                if (clickListener != null) {
                    // Passes the raw view id, so callers compare clickId with R.id.cancle or
                    // R.id.sure.
                    clickListener.onClick(v.getId());
                }
                break;
            case R.id.sure:
                if (clickListener != null) {
                    clickListener.onClick(v.getId());
                }
                break;
        }
    }

    public interface DeleteDialogClickListener {
        void onClick(int clickId);
    }
}
