/*
 * Contract for a paged comment list with likes. getCommentEntity takes a page and a position,
 * while getLike sends and returns a JSONObject. loadComments takes no arguments, so the paging
 * values it needs can be read from the view's getPageIndex and getPosition.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ProductCommentItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONObject;

public interface ProductCommentContract {
    interface ProductCommentModel2 extends ProductBaseModel{
        io.reactivex.Flowable<JSONObject> getLike(JSONObject params);
        io.reactivex.Flowable<String> getCommentEntity(int page, int position);
    }

    interface ProductCommentView extends RequestView {
        void showComments(List<ProductCommentItem> comments);
        /**
         * Reports the same int position that likeComment receives, letting the view match the
         * result to a row.
         */
        void onLikeResult(boolean isSuccess, int position);
        int getPosition();

        int getPageIndex();

        /**
         * Progress dialog control is on the view so the presenter can show and close it around a
         * request.
         */
        void closeProgressDialog();
        void showProgressDialog();

        /**
         * Load state is passed as a DataStatusView.Status value.
         */
        void showLoadState(DataStatusView.Status loadState);
    }

    abstract class ProductCommentPresenter extends ProductBasePresenter<ProductCommentModel2, ProductCommentView>{
        public abstract void loadComments();
        public abstract void likeComment(ProductCommentItem item, int position);
    }
}
