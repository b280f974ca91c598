/*
 * Toast that inflates a centered custom layout and shows it at most once per app version code.
 * show reads a boolean from a preferences file whose name ends with the version code, writes false
 * before displaying, and skips display once the flag is false. A new version code means a new
 * file, whose flag defaults to true.
 */
package com.obtavel.android.bbs.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;

/**
 *
 *  帖子列表提问关注tip
 *  添加show限次
 */
public class ConcernPrompt extends Toast {

    public ConcernPrompt(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(MAppliction.getInstance(), R.layout.bbs_reply_list_concern_layout, null);
        setView(view);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
    }

    @Override
    public void show() {
        if (PromptPrefs.shouldShow()) {
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // second show in the same run already sees false.
            PromptPrefs.markShown();
            super.show();
        }
    }

    private static class PromptPrefs {

        private static final String SHOW_KEY = "show";

        private static final String prefsName = "bbs_list_ask_show_" +
                DeviceInfo.getInstance().appVersionCode;

        static void markShown() {
            saveHidden();
        }

        /**
         * A missing key defaults to true, so a fresh file lets the prompt show.
         */
        private static boolean shouldShow() {
            SharedPreferences sharedPreferences = MAppliction.getInstance()
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(SHOW_KEY, true);
        }

        private static void saveHidden() {
            MAppliction.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit().putBoolean(SHOW_KEY, false).apply();
        }
    }
}
