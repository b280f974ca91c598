/*
 * Contract for posting a share. It builds on BasePresenter and MVPModel rather than the product
 * bases. submitShare takes a category id and article_id, while the model's post takes a product id
 * and url, so the presenter maps one set of arguments onto the other.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;

public interface ShareContract {

    interface ShareModel extends MVPModel {
        io.reactivex.Flowable<String> post(String productId, String url, String title, String content, String imgUrl, String wapUrl);
    }

    interface ShareView extends RequestView {

        void onShareResult(boolean isSuccess, String message);

        /**
         * Error path kept apart from onShareResult; it receives a debug message.
         */
        void onShareError(String debugMsg);
    }

    abstract class SharePresenter extends BasePresenter<ShareModel, ShareView> {

        public abstract void submitShare(String categoryId, String title, String content, String article_id, String imgUrl, String wapUrl);
    }

}
