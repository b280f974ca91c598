/*
 * Prompt to turn on notifications, controlled by two opt-out flags in the
 * "720_notification_show_sp" preferences. Callers check the static shouldShow before showing it.
 * The close icon sets the device-port-specific flag and the "no longer remind" button sets the
 * general one, and either flag stops future prompts. "Open" launches Settings and leaves the
 * dialog up. The dialog is not cancelable, so back cannot dismiss it.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.ui.Settings;
import com.obtavel.android.util.NotificationUtil;
import com.obtavel.android.util.DensityUtil;

public class NotificationDialog2 extends Dialog implements View.OnClickListener {
    /**
     * The preferences are opened when the class loads, through MAppliction.getInstance(), so the
     * application instance must exist before this class is first used.
     */
    private static SharedPreferences prefs = MAppliction.getInstance().getSharedPreferences("720_notification_show_sp", Context.MODE_PRIVATE);
    private static final String PREFS_NAME = "720_notification_show_sp";
    private static final String KEY_NOT_REMIND = "key_not_remind";
    /**
     * Built once at class initialisation from DeviceInfo.basePort; a later change to basePort does
     * not change this key.
     */
    private static final String KEY_NOT_REMIND_USER = KEY_NOT_REMIND + "_" + DeviceInfo.basePort;


    public NotificationDialog2(Context context) {
        super(context, R.style.dialog);
        initView();
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.notification_dialog, null);
        TextView titleView = contentView.findViewById(R.id.title1);
        TextView sub1TitleView = contentView.findViewById(R.id.title2);
        Button btnNext = contentView.findViewById(R.id.notification_later_on);
        Button btnCheck = contentView.findViewById(R.id.notification_open);
        View btnClose = contentView.findViewById(R.id.close);
        titleView.setText(R.string.open_notification_message3);
        sub1TitleView.setText(R.string.open_notification_message4);
        btnNext.setText(R.string.notification_no_longer_remind);
        // Reuses the notification_dialog layout with new texts, and btn_layout's params must be
        // MarginLayoutParams; the top margin is changed in place to 5dp before the content is set.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) contentView.findViewById(R.id.btn_layout).getLayoutParams();
        param.topMargin = DensityUtil.dp2px(5);
        //点击关闭按钮 消失dialog
        btnNext.setOnClickListener(this);
        btnCheck.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        setCancelable(false);
        setContentView(contentView);
    }

    /**
     * Returns true only when notifications are off and neither opt-out flag is set; for example,
     * notifications off with only the port flag saved gives false.
     */
    public static boolean shouldShow() {
        boolean isEnable = NotificationUtil.areNotificationsEnabled();
        if (isEnable) {//如果通知已经开启 不显示
            return false;
        }
        boolean shouldShow = !prefs.getBoolean(KEY_NOT_REMIND, false) && !prefs.getBoolean(KEY_NOT_REMIND_USER, false);
        return shouldShow;
    }


    private void saveRemindFlag(String key, boolean remind) {
        // An empty key is skipped; commit writes synchronously, so a shouldShow check right after
        // sees the flag.
        if (!TextUtils.isEmpty(key)) {
            prefs.edit().putBoolean(key, remind).commit();
        }
    }


    private void openSettings() {
        Context context = getContext();
        context.startActivity(new Intent(context, Settings.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                saveRemindFlag(KEY_NOT_REMIND_USER, true);
                this.dismiss();
                break;
            case R.id.notification_later_on:
                saveRemindFlag(KEY_NOT_REMIND, true);
                this.dismiss();
                break;
            // No flag is saved and the dialog stays open, so the prompt can return if
            // notifications remain off.
            case R.id.notification_open:
                openSettings();
                break;
        }

    }

}
