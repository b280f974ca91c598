/*
 * Custom-themed dialog whose inflated layout holds a title, an optional tip and two text buttons.
 * Both buttons report their view id to one OnDialogClickListener. The dialog never dismisses
 * itself, so the listener decides what a click does.
 */
package com.obtavel.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

public class MyDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private View contentView;
    private TextView tipView;
    private TextView okButton;
    private TextView cancelButton;
    private OnDialogClickListener listener;

    /**
     * Views are inflated and wired in the constructor, so every setter works right after
     * construction.
     */
    public MyDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        okButton = ((TextView) contentView.findViewById(R.id.my_dialog_ok));
        okButton.setOnClickListener(this);
        cancelButton = ((TextView) contentView.findViewById(R.id.my_dialog_cancel));
        cancelButton.setOnClickListener(this);
        setContentView(contentView);

    }

    public void setButtonTexts(String ok, String cancel) {
        okButton.setText(ok);
        cancelButton.setText(cancel);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;

    }

    /**
     * The tip is made visible on first use; until then its visibility is whatever the layout
     * declares.
     */
    public void setTip(String content) {
        TextView tip = ((TextView) contentView.findViewById(R.id.my_dialog_tip));
        tip.setVisibility(View.VISIBLE);
        tip.setText(content);

    }

    /**
     * This String overload sets the layout's title view, not the window title; calls made with a
     * CharSequence still reach Dialog.setTitle.
     */
    public void setTitle(String title) {
        TextView view = ((TextView) contentView.findViewById(R.id.my_dialog_title));
        view.setText(title);
    }

    /**
     * Without a listener, clicks do nothing. The listener receives my_dialog_ok or
     * my_dialog_cancel, which is how it tells the two buttons apart.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_dialog_ok:
                if (listener != null) {
                    listener.onClick(v.getId());

                }
                break;
            case R.id.my_dialog_cancel:
                if (listener != null) {
                    listener.onClick(v.getId());
                }

                break;

        }
    }

    public interface OnDialogClickListener {
        void onClick(int id);
    }
}
