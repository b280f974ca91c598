/*
 * Copies text sent by a web page to the clipboard and then posts a CopyToClipboard event carrying
 * the localized success message.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.model.CopyToClipboard;
import com.obtavel.android.util.ClipboardUtil;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 复制
 */
@PagePath(pagePath = "copy")
public class CopyContentProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        // Only the JSON is needed here. The message string below comes from the application
        // instance, not from the passed context.
        copyContent(jsonObject);
    }

    @Override
    public String getPageName() {
        return "copy";
    }

    private void copyContent(JSONObject jsonObject) {
        try {
            if (jsonObject == null) {
                return;
            }
            if (jsonObject.has("copyContent")) {
                String content = jsonObject.optString("copyContent");
                ClipboardUtil.copyToClipboard(content);
                CopyToClipboard pushMessage = new CopyToClipboard(
                        MAppliction
                                .getInstance()
                                .getResources()
                                .getString(R.string.copy_successful));
                // The event is posted only after the copy call returns. Any exception from either
                // step is swallowed, so when the copy throws or copyContent is absent, no event is
                // posted.
                EventBus.getDefault().post(pushMessage);
            }
        } catch (Exception ignore) {
        }
    }
}
