/*
 * Thin presenter for the video detail screen. It forwards a title to its view, builds the comment
 * URL from the view's article id, and submits a VideoNewsDetailBridge model together with the view
 * to a PresenterContract.
 */
package com.obtavel.android.video.presenter;

import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.ui.detail.DetailView;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.video.api2.ApiUrls;

public class VideoDetailPresenter extends BasePresenter {
    private VideoDetailView view;

    public interface VideoDetailView extends DetailView {
    }

    public VideoDetailPresenter(VideoDetailView view) {
        this.view = view;
    }

    public void setDetailTitle(String title) {
        if (view == null) {
            return;
        }

        if (view != null) {
            view.showLoadFailed(title);
        }
    }

    /**
     * Returns null when no view is attached.
     */
    public String getCommentUrl() {
        if (view == null) {
            return null;
        }
        return ApiUrls.getCommentUrl(view.getArticleId());
    }

    /**
     * A null contract is ignored, and each call submits a new bridge instance.
     */
    public void attachTo(PresenterContract contract) {
        if (contract != null) {
            contract.submit(new VideoNewsDetailBridge(), view);
        }
    }
}
