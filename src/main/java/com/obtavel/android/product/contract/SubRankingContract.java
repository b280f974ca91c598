/*
 * Contract for one sub-ranking list. loadSubRanking takes a category string, the model returns a
 * Flowable of String, and the view shows a list of ProductSubRankItem or a debug error message.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ProductSubRankItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;

public interface SubRankingContract {
    interface SubRankingModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getSubRanking(String category);
    }

    interface SubRankingView extends RequestView{
        void showSubRanking(ArrayList<ProductSubRankItem> phoneSubRankList);
        /**
         * Error path kept apart from showSubRanking.
         */
        void showSubRankingError(String debugMsg);
    }

    abstract class SubRankingPresenter extends ProductBasePresenter<SubRankingModel, SubRankingView>{
        public abstract void loadSubRanking(String category);
    }

}
