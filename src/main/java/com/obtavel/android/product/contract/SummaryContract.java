/*
 * Contract for the product summary. Its model and presenter declare no members of their own.
 * SummaryView lists the summary callbacks, each taking one parsed model object or list.
 * ProductDetailContract.ProductDetailView extends SummaryView, so every method added here must
 * also be implemented by detail views.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductLocalInquiry;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CList;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.List;

public interface SummaryContract {
    interface SummaryModel extends ProductBaseModel{

    }

    /**
     * Declares nothing beyond ProductBasePresenter.
     */
    abstract class SummaryPresenter extends ProductBasePresenter<SummaryModel, SummaryView>{

    }

    interface SummaryView extends RequestView{
        void showReview(ProductReview productReview);

        void showB2CSummary(SummaryB2CList summaryB2CList);

        void showDetailList(List<ProductDetailsItem> list);

        /**
         * Takes no data; it only signals that the summary has loaded.
         */
        void onSummaryLoaded();

        void showProductItems(List<ProductItem> productItems);

        void showLocalInquiry(ProductLocalInquiry productLocalInquiry);

        /**
         * Receives a series item and its SPU info together in one call.
         */
        void showSeriesSpu(SeriesItem seriesItem, ProductSpuInfo productSpuInfo);

        void showRelateParams(SummaryRelate relate);
        void showRelateDetail(SummaryRelate relate);
        void showRelateRank(SummaryRelate relate);
        void showRelateBrand(SummaryRelate relate);
        /**
         * Takes three SummaryRelate values at once, unlike the single-value relate callbacks
         * above.
         */
        void showRelateThree(SummaryRelate select, SummaryRelate dangci, SummaryRelate pinpai);
    }
}
