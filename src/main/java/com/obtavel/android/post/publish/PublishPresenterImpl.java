/*
 * Passes a publish request from the view to the model and sends the outcome back. Nothing is sent
 * when the model or the view is missing. The subscription is kept in disposables. Success delivers
 * the PublishResult, while an error delivers null, so onPublishResult must accept null.
 */
package com.obtavel.android.post.publish;

import com.obtavel.image.model.SelectpicItem;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PublishPresenterImpl extends PublishContract.PublishPresenter {

    @Override
    public void publish(String userId, String title, String content, String tagId, List<SelectpicItem> images, String merId, String proId) {
        if (model == null || view == null) {
            return;
        }
        Single<PublishModelImpl.PublishResult> result = model.submitPost(userId, title, content, tagId, images, merId, proId);
        if (result != null) {
            disposables.add(result.subscribe(new Consumer<PublishModelImpl.PublishResult>() {
                @Override
                public void accept(PublishModelImpl.PublishResult publishResult) throws Exception {
                    // view is checked again because the result arrives after the upload finishes
                    // and the view may be gone by then.
                    if (view != null) {
                        view.onPublishResult(publishResult);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (view != null) {
                        view.onPublishResult(null);
                    }
                }
            }));
        }
    }
}
