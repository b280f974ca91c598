/*
 * Copies plain text to the system clipboard and reads text back from it, using the application
 * instance to reach the clipboard service; a failure becomes a no-op when copying or an empty
 * string when reading.
 */
package com.obtavel.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obtavel.android.MAppliction;

/**
 * 剪贴板工具类
 */

public class ClipboardUtil {

    /**
     * 创建剪贴板, 并设置内容
     */
    public static void copyToClipboard(String content) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) MAppliction.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // The "text" label only describes the clip; readers use the item's text, not the
            // label.
            ClipData clipData = ClipData.newPlainText("text", content);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
        }
    }

    /**
     * 获取系统剪贴板中的内容
     */
    public static String getClipboardText() {
        String clipBoardText = "";
        try {
            ClipboardManager clipboardManager = (ClipboardManager) MAppliction.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboardManager.getPrimaryClip();
            // Only the first item is read; a null clip, an item with no text or a missing service
            // throws, and the method returns the empty string set above.
            clipBoardText = clip.getItemAt(0).getText().toString();
        } catch (Exception e) {
        }
        return clipBoardText;
    }

}
