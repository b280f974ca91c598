/*
 * Dialog that prompts the user about notifications with "later", "open" and close buttons. Every
 * tap forwards the view id to the optional listener first. Close then dismisses the dialog, and
 * "later" stores an empty string through NotificationInfoStore. The dialog does not dismiss itself
 * on "later" or "open".
 */
package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.ui.active.NotificationInfoStore;
import com.obtavel.android.util.Logger;

public class NotificationDialog extends Dialog implements View.OnClickListener {


    private TextView titleView;
    private TextView subtitleView;
    private NotificationClickListener clickListener;

    /**
     * Uses the caller's theme, while the one-argument constructor falls back to R.style.dialog.
     */
    public NotificationDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public NotificationDialog(Context context) {
        super(context, R.style.dialog);
        initView();
    }

    private void initView() {
        Logger.logInfo("", "NotificationDialog:initView----1");
        View contentView = getLayoutInflater().inflate(R.layout.notification_dialog, null);
        Button later_on = contentView.findViewById(R.id.notification_later_on);
        Button open = contentView.findViewById(R.id.notification_open);
        View close = contentView.findViewById(R.id.close);

        //点击关闭按钮 消失dialog
        later_on.setOnClickListener(this);
        open.setOnClickListener(this);
        close.setOnClickListener(this);
        setContentView(contentView);
    }

    public void setClickListener(NotificationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * In each case the listener is called before the dialog's own action, and only close dismisses
     * here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (clickListener != null) {
                    clickListener.onClick(view.getId());
                }
                this.dismiss();

                break;
            case R.id.notification_later_on:
                if (clickListener != null) {
                    clickListener.onClick(view.getId());
                }
                // Writes an empty string through NotificationInfoStore and leaves the dialog
                // showing.
                NotificationInfoStore.saveNotificationInfo("");

                break;
            case R.id.notification_open:
                if (clickListener != null) {
                    clickListener.onClick(view.getId());
                }

                break;
        }

    }

    public interface NotificationClickListener {
        void onClick(int clickId);
    }
}
