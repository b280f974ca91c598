/*
 * Represents one message entry and builds its styled title. getTitleSpan reads the login state and
 * the type code to pick one of three forms: the title followed by an inline icon, the title after
 * a prefix label with a coloured separator, or the plain title.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginUtil;

public class MessageBean {

    private int answerId;
    private int messageId;
    private String navigateUrl;
    private String title;
    /**
     * Read only by getTitleSpan while logged in: 1 adds an icon, 2 and 3 add a prefix, and any
     * other value leaves the title plain.
     */
    private int type;

    public int getAnswerId() {
        return answerId;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null for a null title and a new SpannableString otherwise; a logged-out user gets
     * the plain title whatever the type.
     */
    public SpannableString getTitleSpan() {

        if (getTitle() == null)
            return null;

        SpannableString spanString;
        if (LoginUtil.isLoggedIn()) {
            if (type == 1) {
                // Two spaces are appended so the image span can replace the last one while the
                // other keeps a gap. For "abc" the text is "abc  " (length 5), and the icon covers
                // index 4 to 5.
                String text = getTitle() + "  ";
                spanString = new SpannableString(text);
                Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_xuangou_you);
                // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
                // size before the drawable is wrapped.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                spanString.setSpan(imgSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (type == 2 || type == 3) {
                String firstStr;
                if (type == 2) {
                    firstStr = "我的提问";
                } else {
                    firstStr = "我的回答";
                }
                String text = firstStr + " | " + getTitle();
                spanString = new SpannableString(text);
                // Both spans cover firstStr.length() to firstStr.length() + 2, which is the space
                // and the bar of " | "; with a four-character prefix that is index 4 to 6.
                // RelativeSizeSpan(1f) keeps the text at its normal size.
                spanString.setSpan(new RelativeSizeSpan(1f), firstStr.length(), firstStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ADCBEA")), firstStr.length(), firstStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanString = new SpannableString(getTitle());
            }
        } else {
            spanString = new SpannableString(getTitle());
        }
        return spanString;
    }

    public int getType() {
        return type;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
