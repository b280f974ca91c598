/*
 * Contract for the share dialog, built on BasePresenter and MVPModel. The model fetches share info
 * by URL and posts a share, each as a Flowable of String. The view shows a tip, the share content
 * as a ShareConstructor, and whether posting succeeded. The presenter starts from loadShareInfo.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

public interface ShareDialogContract {
    interface ShareDialogModel extends MVPModel{
        io.reactivex.Flowable<String> getShareInfo(String url);
        io.reactivex.Flowable<String> post(String rurl, String title, String content, String image, String produceid);
    }
    interface ShareDialogView extends RequestView{
        void showShareTip(String message);
        void showShareContent(ShareConstructor constructor);
        void onSharePosted(boolean isSuccess, String debugMsg);
    }

    abstract class ShareDialogPresenter extends BasePresenter<ShareDialogModel, ShareDialogView>{
        /**
         * Takes a review id plus the url, title, content and image to share.
         */
        public abstract void loadShareInfo(String reviewId, String url, String title, String content, String image);
        /**
         * Protected, so it can be called only from subclasses or this package, not from the view.
         */
        protected abstract void handleShareUrl(String url);
    }
}
