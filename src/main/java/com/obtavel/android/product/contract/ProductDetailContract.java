/*
 * Contract for the product detail screen. Its model is an abstract class rather than an interface.
 * Most of the model's calls are keyed by product id and return a Flowable of String, while
 * saveRecord returns nothing. The view extends SummaryContract.SummaryView, so a detail view must
 * implement both sets of callbacks. The presenter covers series loading, parameters, review likes,
 * sale tips, compare toggling, saving a record and submitting a review.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductSpuLableItem;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.model.ShopItem;

import java.util.List;

public interface ProductDetailContract {
    /**
     * Being an abstract class, an implementation must extend it and so cannot extend any other
     * base class.
     */
    abstract class ProductDetailModel implements ProductBaseModel {

        public abstract io.reactivex.Flowable<String> getProductInfo(String productId);

        /**
         * Takes productId first and the review id second, the reverse of loadReviewLike's reviewId
         * then productId.
         */
        public abstract io.reactivex.Flowable<String> getReviewLike(String productId, String id);

        /**
         * Together with checkSaleTip and setSaleTipInfo, this forms the model side of the
         * presenter's cancelSaleTip, checkSale and setSaleTip.
         */
        public abstract io.reactivex.Flowable<String> cancelSaleTipNotice(String productId);

        public abstract io.reactivex.Flowable<String> checkSaleTip(String productId);

        public abstract io.reactivex.Flowable<String> getParamAndSample(String productId);

        public abstract io.reactivex.Flowable<String> setSaleTipInfo(String productId);

        /**
         * Returns nothing, unlike the io.reactivex.Flowable calls above.
         */
        public abstract void saveRecord(ProductPlain productPlain);
    }


    /**
     * Inherits every SummaryView callback, so a detail screen receives both summary and detail
     * data.
     */
    interface ProductDetailView extends SummaryContract.SummaryView {
        /**
         * isWapLink appears here, in showShopList and in showReviewDialog as a flag passed
         * alongside the data.
         */
        void showSpuLabels(List<ProductSpuLableItem> spuLables, boolean isWapLink);

        void showTags(List<String> tags);

        void showDetails(List<ProductDetailsItem> details);

        void showSummaries(List<SummaryB2CItem> summaries);

        void showShopList(List<String> storeids, boolean isWapLink, ShopItem shopItem);
        void showReviewDialog(String reviewId, String url, String title, String content, boolean isWapLink);
        void onReviewLike(boolean isSuccess, String message);

        /**
         * A single success flag is all the view learns about a sale-tip change.
         */
        void onSaleTipChanged(boolean isSucces);

        void showMessage(String content);
    }

    abstract class ProductDetailPresenter extends ProductBasePresenter<ProductDetailModel, ProductDetailView> {
        public abstract void loadSeriesInfo(ProductPlain plain, SeriesItem item);

        public abstract void loadParamsAndSample(String productId);

        /**
         * Review id comes first here, the opposite order to getReviewLike.
         */
        public abstract void loadReviewLike(String reviewId, String productId);

        /**
         * Takes whether the tip is already set alongside the product id.
         */
        public abstract void setSaleTip(boolean isSaleTipIsSet, String productId);

        public abstract void cancelSaleTip(String productId);

        public abstract void checkSale(String productId);

        /**
         * Receives the new checked state, the product, its index and the current count together.
         */
        public abstract void toggleCompare(boolean checked, ProductPlain product, int index, int currentCount);

        public abstract void saveProductRecord(ProductPlain plain);

        public abstract void submitReview(String title, String content, String productId, String productName);
    }


}
