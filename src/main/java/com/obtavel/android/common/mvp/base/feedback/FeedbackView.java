/*
 * Declares the callback a presenter uses to show a feedback message.
 */
package com.obtavel.android.common.mvp.base.feedback;

public interface FeedbackView {

    void showMessage(String msg);
}
