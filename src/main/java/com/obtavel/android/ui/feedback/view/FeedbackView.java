/*
 * UI side of the feedback-type presenter: first a loading state, then the list to display.
 */
package com.obtavel.android.ui.feedback.view;

import com.obtavel.android.ui.feedback.model.FeedbackType;

import java.util.List;

/**
 * 用户反馈View
 */
public interface FeedbackView {
    void showLoading();

    void showFeedbackTypes(List<FeedbackType> types);
}
