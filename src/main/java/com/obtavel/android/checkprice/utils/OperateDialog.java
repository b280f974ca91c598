/*
 * A dialog that shows a caller-supplied layout and reports clicks on its OK and cancel views to
 * one listener. The constructor sets the layout and, in mode 2 only, finds the two button views
 * and routes their clicks through onClick, which passes the clicked view id to the listener. The
 * text setters look views up by id in that same layout, so the layout must hold the ids each
 * setter uses.
 */
package com.obtavel.android.checkprice.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtavel.android.R;

public class OperateDialog extends Dialog implements View.OnClickListener {

    private View contentView;
    private TextView okButton;
    private TextView cancelButton;
    /**
     * Only the value 2 makes bindButtons look up and wire the OK and cancel views; with any other
     * mode both stay null.
     */
    private int dialogMode;

    private OperateDialog.ClickListener clickListener;

    public interface ClickListener {
        void onClick(int id);
    }

    /**
     * Defaults to mode 2, so the given layout must contain both dialog_ok and dialog_cancel views.
     */
    public OperateDialog(Context context, View contentView) {
        this(context, contentView, 2);
    }

    public OperateDialog(Context context, View contentView, int mode) {
        super(context, R.style.dialogTheme);
        this.dialogMode = mode;
        this.contentView = contentView;
        setContentView(contentView);
        // Runs after both fields are assigned because bindButtons reads dialogMode and searches
        // contentView, not the dialog window.
        bindButtons();
    }

    private void bindButtons() {
        if (dialogMode == 2) {
            okButton = contentView.findViewById(R.id.dialog_ok);
            okButton.setOnClickListener(this);
            cancelButton = contentView.findViewById(R.id.dialog_cancel);
            cancelButton.setOnClickListener(this);
        }
    }

    /**
     * Does nothing when the buttons were never bound (mode other than 2) or the text is empty, so
     * the layout's own label stays.
     */
    public void setCancelText(@NonNull String text) {
        if (cancelButton != null && !TextUtils.isEmpty(text)) {
            this.cancelButton.setText(text);
        }
    }

    public void setOkText(@NonNull String text) {
        if (okButton != null && !TextUtils.isEmpty(text)) {
            this.okButton.setText(text);
        }
    }

    public void setClickListener(OperateDialog.ClickListener l) {
        clickListener = l;
    }

    /**
     * The lookup runs on every call; without a dialog_content view in the layout this throws a
     * NullPointerException.
     */
    public void setContentText(@NonNull String text) {
        TextView contentText = contentView.findViewById(R.id.dialog_content);
        contentText.setText(text);
    }

    public void setTipText(@NonNull CharSequence text) {
        TextView tipText = contentView.findViewById(R.id.dialog_tip);
        tipText.setText(text);
    }

    public void setTipString(@NonNull String tipString) {
        TextView tipText = contentView.findViewById(R.id.dialog_tip);
        tipText.setText(tipString);
    }

    @Override
    public void onClick(View view) {
        // Both ids are forwarded unchanged and nothing here dismisses the dialog, so the listener
        // has to close it; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                if (clickListener != null) {
                    clickListener.onClick(view.getId());
                }
                break;
            case R.id.dialog_ok:
                if (clickListener != null) {
                    clickListener.onClick(view.getId());
                }
                break;
        }
    }
}
