/*
 * Turns an HTML string into styled text with Html.fromHtml; if ShareChecks.checkNotNull or the
 * parse throws, it falls back to the unparsed source wrapped in a SpannableString.
 */
package com.obtavel.android.util;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;

public class HtmlUtil {
    /**
     * 安全的Html.fromHtml(String)
     */
    public static Spanned safeFromHtml(String source) {
        Spanned result;
        try {
            ShareChecks.checkNotNull(source);
            result = Html.fromHtml(source);
        } catch (ShareException exception) {
            result = new SpannableString(source);
        } catch (Exception exception) {
            result = new SpannableString(source);
        }
        return result;
    }
}
