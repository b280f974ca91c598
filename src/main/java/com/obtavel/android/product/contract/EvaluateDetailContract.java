/*
 * Contract for a single evaluation detail. loadEvaluateDetail takes an id, the model's
 * requestEvaluateDetail returns the response as a Flowable of String, and the view shows one
 * EvaluateEntity.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.EvaluateEntity;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

public interface EvaluateDetailContract {
    interface EvaluateDetailModel extends ProductBaseModel {
        io.reactivex.Flowable<String> requestEvaluateDetail(String id);
    }

    interface EvaluateDetailView extends RequestView {
        void showEvaluateDetail(EvaluateEntity entity);
    }

    abstract class EvaluateDetailPresenter extends ProductBasePresenter<EvaluateDetailModel, EvaluateDetailView> {
        public abstract void loadEvaluateDetail(String id);
    }
}
