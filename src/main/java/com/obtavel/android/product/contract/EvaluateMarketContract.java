/*
 * Contract for market listings of a product in a city. loadEvaluateMarket takes the same three
 * arguments, in the same order, as getEvaluateMarketData. The model returns a Flowable of String,
 * and the view shows a list of EvaluateMarket.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.EvaluateMarket;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.List;

public interface EvaluateMarketContract {
    interface EvaluateMarketModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getEvaluateMarketData(String productName, String cityName, String productId);
    }

    interface  EvaluateMarketView extends RequestView{
        void showEvaluateMarket(List<EvaluateMarket> markets);
    }

    abstract class EvaluateMarketPresenter extends ProductBasePresenter<EvaluateMarketModel, EvaluateMarketView>{
        public abstract void loadEvaluateMarket(String productName, String cityName, String productId);
    }
}
