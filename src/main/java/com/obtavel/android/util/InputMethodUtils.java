/*
 * Reads the system's default input method id from secure settings, strips one fixed package
 * prefix, and matches the result against the ids held by the InputMethod enum, falling back to
 * OTHER when none match.
 */
package com.obtavel.android.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;

public class InputMethodUtils {
    public static InputMethod getCurrentInputMethod() {
        String cleanInputMethodId = getCleanInputMethodId();
        InputMethod defaultValue = InputMethod.OTHER;
        for (InputMethod inputMethod : InputMethod.values()) {
            if (inputMethod.imeId.equals(cleanInputMethodId)) {
                defaultValue = inputMethod;
                break;
            }
        }
        return defaultValue;
    }

    public static String getDefaultInputMethod() {
        return Settings.Secure.getString(MAppliction.getInstance().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    public static String getCleanInputMethodId() {
        String s = getDefaultInputMethod();
        // A null or empty setting becomes the empty string, so callers never compare against null;
        // that empty string equals OTHER's imeId, so the lookup still returns OTHER.
        return TextUtils.isEmpty(s) ? "" : s.replace("com.sec.android.inputmethod/.", "");
    }

    public enum InputMethod {
        SOUGOU("com.sohu.inputmethod.sogou/.SogouIME"),
        OTHER(""); // 搜狗之外的输入法

        private String imeId;

        InputMethod(String imeId) {
            this.imeId = imeId;
        }

        public boolean isCurrent() {
            String s = getCleanInputMethodId();
            // Without this check OTHER, whose id is empty, would match an unset setting; with it,
            // OTHER.isCurrent never returns true.
            if (TextUtils.isEmpty(s)) {
                return false;
            }
            return imeId.equals(s);
        }
    }
}
