package com.obtavel.android.util;

/**
 * Cleans text typed for a comment or reply before it is posted: drops the characters outside the
 * Basic Multilingual Plane (emoji and the like) and the control characters other than line
 * breaks and tabs. null becomes "".
 */
public class TextSanitizer {

    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c)) {
                continue;
            }
            if (Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t') {
                continue;
            }
            out.append(c);
        }
        return out.toString();
    }
}
