package com.obtavel.android.push;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.NotificationUtil;

import analytics.AnalyticsTracker;

/**
 * Asks the user to turn the app's notifications on, after an action whose reminder comes as a
 * notification (a conference reservation): the page's message, an open button that goes to the
 * app's notification settings, and later / close buttons that dismiss it.
 */
public class PushNotificationDialog extends Dialog implements View.OnClickListener {

    private final String pageName;

    /** Whether the prompt is worth showing: the app's notifications are off. */
    public static boolean needPrompt() {
        return !NotificationUtil.areNotificationsEnabled();
    }

    /** title may be empty (no title line); message says what the notifications bring. */
    public PushNotificationDialog(Context context, String pageName, String title, String message) {
        super(context, R.style.dialog);
        this.pageName = pageName;
        View content = getLayoutInflater().inflate(R.layout.notification_dialog, null);
        TextView titleView = content.findViewById(R.id.title1);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) content.findViewById(R.id.title2)).setText(message);
        Button later = content.findViewById(R.id.notification_later_on);
        Button open = content.findViewById(R.id.notification_open);
        later.setText("以后再说");
        open.setText("去开启");
        later.setOnClickListener(this);
        open.setOnClickListener(this);
        content.findViewById(R.id.close).setOnClickListener(this);
        setContentView(content);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.notification_open) {
            AnalyticsTracker.trackClick(getContext(), "开启通知按钮", pageName, "");
            getContext().startActivity(NotificationUtil.getNotificationSettingsIntent());
        }
        dismiss();
    }
}
