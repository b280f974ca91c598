/*
 * Shows a dialog with a stop button and a start button and forwards the id of the clicked one to
 * an optional OnNotificationClickListener, so the caller tells them apart by comparing it with the
 * two button resource ids.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;

public class VideoNotificationDialog extends Dialog implements View.OnClickListener {


    private TextView titleView, messageView;

    private OnNotificationClickListener listener;

    /**
     * Uses the app's dialog style; the other constructor takes a theme chosen by the caller.
     */
    public VideoNotificationDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
    }

    public VideoNotificationDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, then set as the whole dialog content.
        View v = getLayoutInflater().inflate(R.layout.video_notification_dialog, null);
        Button stopBtn = v.findViewById(R.id.video_notification_stop);
        Button startBtn = v.findViewById(R.id.video_notification_start);
        stopBtn.setOnClickListener(this);
        startBtn.setOnClickListener(this);

        setContentView(v);
    }

    @Override
    public void onClick(View v) {
        // Both buttons pass their own view id; without a listener, clicks do nothing.
        switch (v.getId()) {
            case R.id.video_notification_stop:
                if (listener != null) {
                    listener.onNotificationAction(v.getId());
                }
                break;
            case R.id.video_notification_start:
                if (listener != null) {
                    listener.onNotificationAction(v.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being reported.
     */
    public void setListener(OnNotificationClickListener listener) {
        this.listener = listener;
    }


    public interface OnNotificationClickListener {

        /**
         * Receives the clicked button's view id, which is either the stop button's or the start
         * button's.
         */
        void onNotificationAction(int type);
    }

}
