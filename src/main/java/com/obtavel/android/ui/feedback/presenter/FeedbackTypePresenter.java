/*
 * Tells the view to show loading, then loads types from NetFeedbackTypeSource and hands the result
 * to the view if it is still referenced.
 */
package com.obtavel.android.ui.feedback.presenter;

import com.obtavel.android.ui.feedback.model.FeedbackType;
import com.obtavel.android.ui.feedback.source.FeedbackTypeSource;
import com.obtavel.android.ui.feedback.source.NetFeedbackTypeSource;
import com.obtavel.android.ui.feedback.view.FeedbackView;

import java.util.List;

public class FeedbackTypePresenter<T extends FeedbackView> extends BasePresenter<T> {
    FeedbackTypeSource source = new NetFeedbackTypeSource();

    public void loadFeedbackTypes() {
        if (view.get() != null) {
            view.get().showLoading();
            if (source != null) {
                source.loadFeedbackTypes(new FeedbackTypeSource.LoadCallback() {
                    @Override
                    public void onLoaded(List<FeedbackType> types) {
                        // The view is checked again because the request finishes later, and by
                        // then the weak reference may have been cleared by detachView or by
                        // garbage collection.
                        if (view.get() != null)
                            view.get().showFeedbackTypes(types);
                    }
                });
            }
        }
    }
}
