/*
 * Contract for fetching feedback types asynchronously, with the result delivered through
 * LoadCallback.
 */
package com.obtavel.android.ui.feedback.source;

import com.obtavel.android.ui.feedback.model.FeedbackType;

import java.util.List;

/**
 * 建议反馈类型
 */

public interface FeedbackTypeSource {

    interface LoadCallback {
        void onLoaded(List<FeedbackType> types);
    }

    void loadFeedbackTypes(LoadCallback callback);
}
