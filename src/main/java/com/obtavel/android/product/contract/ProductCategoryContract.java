/*
 * Contract for the product category screen. The model offers a category request and getFastChare,
 * both returning a Flowable of String with no arguments. The view shows category items,
 * FastProduct entries and hot words, and the presenter has one load method per model request.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.FastProduct;
import com.obtavel.android.checkprice.model.ProductMainCategoryItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;
import java.util.List;

public interface ProductCategoryContract {
    interface ProductCategoryModel extends ProductBaseModel {
        public io.reactivex.Flowable<String> getProductCategory();
        public io.reactivex.Flowable<String> getFastChare();
    }

    interface ProductCategoryView extends RequestView {
        void showCategories(ArrayList<ProductMainCategoryItem> categories);
        void showFastProducts(List<FastProduct> list);
        void showHotWords(List<String> hotWords);
    }

    abstract class ProductCategoryPresenter extends ProductBasePresenter<ProductCategoryModel, ProductCategoryView> {

        /**
         * No arguments, matching getFastChare.
         */
        public abstract void loadFastChare();

        public abstract void loadCategory();
    }
}
