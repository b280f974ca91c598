/*
 * Defines the publish screen's MVP pieces. The presenter's publish takes the post fields, the
 * selected images and an optional merId and proId. The model's submitPost returns the outcome as a
 * Single of PublishResult, and the view receives it through onPublishResult.
 */
package com.obtavel.android.post.publish;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.image.model.SelectpicItem;

import io.reactivex.Single;

import java.util.List;

public interface PublishContract {
    interface PublishModel extends MVPModel {
        Single<PublishModelImpl.PublishResult> submitPost(String userId, String title, String content, String tagId, List<SelectpicItem> images, String merId, String proId);
    }

    abstract class PublishPresenter extends BasePresenter<PublishModel, PublishView> {
        public abstract void publish(String userId, String title, String content, String tagId, List<SelectpicItem> images, String merId, String proId);
    }

    interface PublishView extends RequestView {
        void onPublishResult(PublishModelImpl.PublishResult result);
    }
}
