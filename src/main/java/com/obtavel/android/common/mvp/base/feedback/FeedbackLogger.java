/*
 * Hands each feedback message to BbsQaCache.saveItem.
 */
package com.obtavel.android.common.mvp.base.feedback;

import com.obtavel.android.db.cache.BbsQaCache;

public class FeedbackLogger {

    public void logMessage(String message) {
        BbsQaCache.saveItem(message);
    }
}
