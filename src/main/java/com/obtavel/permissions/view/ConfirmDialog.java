/*
 * A two-button confirmation Dialog whose theme, layout and view ids come from
 * AssembleConfigLoader. The content view is inflated once in the constructor, and the dialog
 * registers itself as the click listener of both buttons. onClick turns the clicked view's id into
 * OK or CANCEl and forwards it to the one registered OnResultListener. Neither button dismisses
 * the dialog, so the listener must do that.
 */
package com.obtavel.permissions.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import lib.permission.core.AssembleConfigLoader;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public enum ConfirmResult {OK, CANCEl}

    private OnResultListener listener;
    private View contentView;
    private Context context;

    private TextView okButton;
    private TextView cancelButton;


    public ConfirmDialog(Context context) {
        super(context, AssembleConfigLoader.StyleIds.confirmDialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with a null root attaches nothing at this point; setContentView then installs
        // the result as the dialog's content.
        contentView = getLayoutInflater().inflate(AssembleConfigLoader.LayoutIds.confirmDialog, null);
        setContentView(contentView);

        okButton = contentView.findViewById(AssembleConfigLoader.IdIds.confirmOk);
        okButton.setOnClickListener(this);
        cancelButton = contentView.findViewById(AssembleConfigLoader.IdIds.confirmCancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * A null or empty text is ignored and the current label stays, as it also does in setOkText.
     */
    public void setCancelText(String cancelText) {
        if (cancelButton != null && !TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

    public void setOkText(String okText) {
        if (okButton != null && !TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a CharSequence, so styled text keeps its spans. The message view is looked up again
     * on each call.
     */
    public void setMessageText(CharSequence messageText) {
        ((TextView) contentView.findViewById(AssembleConfigLoader.IdIds.confirmMessage)).setText(messageText);
    }

    /**
     * 设置内容信息
     */
    public void setMessage(String msg) {
        ((TextView) contentView.findViewById(AssembleConfigLoader.IdIds.confirmMessage)).setText(msg);
    }

    /**
     * With no listener set, a click changes nothing, and any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AssembleConfigLoader.IdIds.confirmOk) {
            if (listener != null) {
                listener.onResult(ConfirmResult.OK);
            }
        } else if (id == AssembleConfigLoader.IdIds.confirmCancel) {
            if (listener != null) {
                listener.onResult(ConfirmResult.CANCEl);
            }
        }
    }

    public interface OnResultListener {
        void onResult(ConfirmResult result);
    }

}
