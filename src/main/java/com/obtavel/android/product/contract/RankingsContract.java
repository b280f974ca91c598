/*
 * Contract for the rankings screen: loadRankings takes no arguments, the model returns a Flowable
 * of String, and the view shows a list of PriceMainChildMenuItem.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;

public interface RankingsContract {
    interface RankingsModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getRankingsModelEntity();
    }

    interface RankingsView extends RequestView{
        void showRankings(ArrayList<PriceMainChildMenuItem> phoneClassificationResults);
    }

    abstract class RankingsPresenter extends ProductBasePresenter<RankingsModel, RankingsView>{
        public abstract void loadRankings();
    }
}
