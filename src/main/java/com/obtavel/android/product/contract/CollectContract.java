package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Groups the collect screen's model, view and presenter. The presenter binds CollectModel to
 * CollectView through ProductBasePresenter.
 */
public interface CollectContract {
    interface CollectModel extends ProductBaseModel{
        h.a.l_2<String> getShareInfo(String url);
        h.a.l_2<String> getToken();
        h.a.l_2<String> getCollectStatus(String productId);
        /**
         * These three calls yield JSONObject, while the others yield String. Callers of these
         * three read parsed fields, not raw text.
         */
        h.a.l_2<JSONObject> sendReplyMessage(String content);
        h.a.l_2<JSONObject> collect(JSONObject params);
        h.a.l_2<JSONObject> deleteAssemble(JSONObject params);
    }

    interface CollectView extends RequestView {
        /**
         * The view supplies the article, share and user ids, so presenter requests read them from
         * the view instead of taking arguments.
         */
        String getArticleId();
        String getShareId();
        String getUserId();

        void closeProgressDialog();
        void showProgressDialog();
        void showShareDialog(ShareConstructor shareConstructor);
        void dismissReplyDialog();
        void onShareInfo(Map shareData, String message);
        void showShareUrl(String url);
        void onCollectResult(boolean isSuccess, String message);
        void showCollectError(String debugMsg);
    }

    abstract class CollectPresenter extends ProductBasePresenter<CollectModel, CollectView>{
        public abstract boolean isCollected();
        public abstract void requestShareInfo(String url);
        public abstract void requestCollectStatus();
        public abstract void requestSendReply();
        public abstract void handleCollectResult(boolean isCollect, String response);
        public abstract void requestDeleteAssemble();
    }
}
