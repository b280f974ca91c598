/*
 * Contract for news about one product: the model fetches by id and product name as a Flowable of
 * String, and the view shows a list of EvaluateNews.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.List;

public interface EvaluateNewsContract {
    interface EvaluateNewsModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getEvaluateNewsData(String id, String proName);
    }

    interface EvaluateNewsView extends RequestView{
        void showEvaluateNews(List<EvaluateNews> items);
    }

    abstract class EvaluateNewsPresenter extends ProductBasePresenter<EvaluateNewsModel, EvaluateNewsView>{
        /**
         * Id comes before name, the same order as the model's getEvaluateNewsData.
         */
        public abstract void loadEvaluateNews(String productId, String productName);
    }
}
