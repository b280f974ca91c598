package com.obtavel.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obtavel.android.MAppliction;

/**
 * Puts plain text on the system clipboard.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** @return false when the clipboard is unavailable or the text is null */
    public static boolean copy(CharSequence text) {
        if (text == null || MAppliction.getInstance() == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) MAppliction.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static boolean copyText(CharSequence text) {
        return copy(text);
    }
}
