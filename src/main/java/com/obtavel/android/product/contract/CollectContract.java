/*
 * Contract for collecting a product, sharing it and sending a reply. The model's share-info, token
 * and collect-status requests return Flowables of String, while reply, collect and delete-assemble
 * return Flowables of JSONObject. The view both feeds the presenter, through its getters, and
 * receives progress, share and result callbacks. The presenter exposes the current collect state
 * through isCollected.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import java.util.Map;

import org.json.JSONObject;

public interface CollectContract {
    interface CollectModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getShareInfo(String url);
        io.reactivex.Flowable<String> getToken();
        io.reactivex.Flowable<String> getCollectStatus(String productId);
        /**
         * These three return JSONObject rather than String, and collect and deleteAssemble take
         * their parameters as one JSONObject instead of separate arguments.
         */
        io.reactivex.Flowable<JSONObject> sendReplyMessage(String content);
        io.reactivex.Flowable<JSONObject> collect(JSONObject params);
        io.reactivex.Flowable<JSONObject> deleteAssemble(JSONObject params);
    }

    interface CollectView extends RequestView {
        /**
         * The view supplies the article and share ids and the reply text, so presenter requests
         * read them from the view instead of taking arguments.
         */
        String getArticleId();
        String getShareId();
        String getReplyContent();

        void closeProgressDialog();
        void showProgressDialog();
        void showShareDialog(ShareConstructor shareConstructor);
        void dismissReplyDialog();
        /**
         * shareData is a raw Map, so its key and value types are not checked at compile time.
         */
        void onShareInfo(Map shareData, String message);
        void showShareUrl(String url);
        void onCollectResult(boolean isSuccess, String message);
        /**
         * Error path kept apart from onCollectResult; it receives a message meant for debugging.
         */
        void showCollectError(String debugMsg);
    }

    abstract class CollectPresenter extends ProductBasePresenter<CollectModel, CollectView>{
        public abstract boolean isCollected();
        public abstract void requestShareInfo(String url);
        /**
         * Takes no product id although CollectModel.getCollectStatus needs one, so the id has to
         * come from state the presenter can reach, such as the view.
         */
        public abstract void requestCollectStatus();
        public abstract void requestSendReply();
        /**
         * Takes the raw response String with a flag, so one handler serves both values of
         * isCollect.
         */
        public abstract void handleCollectResult(boolean isCollect, String response);
        public abstract void requestDeleteAssemble();
    }
}
