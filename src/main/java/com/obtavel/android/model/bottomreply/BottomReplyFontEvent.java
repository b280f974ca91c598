/*
 * Wraps one int font size, set by the constructor and replaceable through setFontSize; no range is
 * checked.
 */
package com.obtavel.android.model.bottomreply;

public class BottomReplyFontEvent {
    private int mFontSize;

    public BottomReplyFontEvent(int fontSize) {
        mFontSize = fontSize;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public void setFontSize(int fontSize) {
        mFontSize = fontSize;
    }
}
