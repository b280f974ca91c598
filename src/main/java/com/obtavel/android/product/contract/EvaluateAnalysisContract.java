/*
 * Contract for the analysis list of one product. loadAnalysis takes a product id, the model
 * returns the data as a Flowable of String, and the view receives a list of EvaluateNews.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.List;

public interface EvaluateAnalysisContract {
    interface EvaluateAnalysisModel2 extends ProductBaseModel{
        io.reactivex.Flowable<String> getEvaluateAnalysisData(String productId);
    }

    interface EvaluateAnalysisView extends RequestView{
        /**
         * Uses the same EvaluateNews item type as EvaluateNewsContract, so both lists share one
         * item model.
         */
        void showAnalysis(List<EvaluateNews> items);
    }

    abstract class EvaluateAnalysisPresenter extends ProductBasePresenter<EvaluateAnalysisModel2, EvaluateAnalysisView>{
        public abstract void loadAnalysis(String productId);
    }
}
