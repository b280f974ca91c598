/*
 * Submits feedback by logging it through its own FeedbackLogger and then showing it on the view,
 * which must first be set with setView. The message, model and view are each checked with
 * ShareChecks. If a ShareException is thrown, the remaining steps are skipped and only its stack
 * trace is printed.
 */
package com.obtavel.android.common.mvp.base.feedback;

import com.obtavel.android.common.mvp.base.BasePresenter;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;

public class FeedbackPresenter extends BasePresenter<FeedbackLogger, FeedbackView> {

    public FeedbackPresenter() {
        super();
        this.model = new FeedbackLogger();
    }

    public void submitFeedback(String msg) {
        try {
            ShareChecks.checkNotNull(msg);
            ShareChecks.checkNotNull(model);
            ShareChecks.checkNotNull(view);
            model.logMessage(msg);
            view.showMessage(msg);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }
}
