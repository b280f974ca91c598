/*
 * Defines the model, view and presenter roles for asking a question in a model-view-presenter
 * split. The model's three requests each return an RxJava Flowable of String. The abstract
 * presenter is typed on both the model and the view through ProductBasePresenter, so a concrete
 * presenter pairs exactly these two. It turns its load, submit and post calls into view callbacks
 * carrying tags, related products, results or an error message.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.AskTags;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.checkprice.ui.compare.CompareSCAskQuestionActivity;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;
import java.util.List;

public interface AskQuestionContract {

    interface AskQuestionModel extends ProductBaseModel {
        io.reactivex.Flowable<String> getQuestionInfo(String subId);
        io.reactivex.Flowable<String> post(String id, String subId, String content, String subtitle, List<String> tags);
        io.reactivex.Flowable<String> getSupport(String id, String subId, String type);
    }

    interface AskQuestionView extends RequestView {
        /**
         * Receives parsed AskTags together with a separate list of product strings.
         */
        void showAskTags(List<AskTags> tags, ArrayList<String> products);

        void onSubmitResult(boolean isSuccess, String response);

        /**
         * Takes the same VoteSide type that postQuestion receives, so a result can be matched to
         * the side it was requested for.
         */
        void onAskQuestionResult(CompareSCAskQuestionActivity.VoteSide side, boolean isSuccess, String response);

        void showQuestionError(String debugMsg);

        void showRelatedProducts(List<ProductPlain> plains);
    }

    abstract class AskQuestionPresenter extends ProductBasePresenter<AskQuestionModel, AskQuestionView> {
        public abstract void loadQuestionInfo(String subId);
        /**
         * Order here is subtitle then content, the reverse of AskQuestionModel.post, so a
         * presenter forwarding them must pass them in the model's order.
         */
        public abstract void submitQuestion(String subId, String subtitle, String content, String belong_spuId, List<String> tags);
        public abstract void postQuestion(CompareSCAskQuestionActivity.VoteSide side, String nodeId, String editType, String postType);
    }
}
