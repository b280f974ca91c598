package com.obtavel.android.util;

/**
 * Escapes text for a JavaScript string literal, so that it can be passed to a page function such
 * as reloadComments('...') through evaluateJavascript or a javascript: URL.
 */
public class JsEscapeUtils {

    /** Returns "" for null. Quotes, backslashes, line breaks and "</" are escaped. */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                case '/': out.append(i > 0 && text.charAt(i - 1) == '<' ? "\\/" : "/"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
