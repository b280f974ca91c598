/*
 * A two-button confirm dialog. The constructor inflates the layout, so setBodyText can be called
 * before show, and both buttons report their view ID to a single ButtonClickListener. A dialogType
 * of 1 hides the cancel button and centers the OK button, leaving a single-action notice. No click
 * handler here dismisses the dialog, so the listener decides.
 */
package com.obtavel.android.personal.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;

public class PersonalDialog extends Dialog implements View.OnClickListener {

    private TextView bodyText;
    private Button okButton;

    private Button cancelButton;

    private int dialogType;

    private ButtonClickListener clickListener;


    public PersonalDialog(Context context, int dialogType) {
        super(context, R.style.myDialogTheme);
        this.dialogType = dialogType;
        initViews();
    }

    private void initViews() {
        View dialogView = getLayoutInflater().inflate(R.layout.personal_dianlog, null);
        setContentView(dialogView);
        bodyText = dialogView.findViewById(R.id.dialog_body);
        okButton = dialogView.findViewById(R.id.dialog_bt_ok);
        cancelButton = dialogView.findViewById(R.id.dialog_bt_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Any other dialogType keeps both buttons.
        if (dialogType == 1) {
            cancelButton.setVisibility(View.GONE);
            okButton.setGravity(Gravity.CENTER);
        }
    }

    public interface ButtonClickListener {
        void onClick(int buttonId);
    }

    public void setClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBodyText(int resId) {
        bodyText.setText(resId);
    }

    @Override
    public void onClick(View v) {
        // Each button forwards its own ID so the listener can tell them apart. With no listener
        // set, clicks do nothing.
        switch (v.getId()) {
            case R.id.dialog_bt_cancel:
                if (clickListener != null) {
                    clickListener.onClick(v.getId());
                }
                break;
            case R.id.dialog_bt_ok:
                if (clickListener != null) {
                    clickListener.onClick(v.getId());
                }
                break;
            default:
        }
    }
}
