/*
 * Contract for a screen with a top ad, a bottom ad and a product main menu. The model fetches both
 * the ad and the menu data from a caller-supplied URL as RxJava Flowables of String. The view
 * receives a parsed Admodel for each ad slot, a list of ProductMainMenuItem and a category
 * position as an int.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.model.Admodel;

import java.util.ArrayList;

public interface BmsAdContract {
    interface BmsAdModel extends ProductBaseModel{

        io.reactivex.Flowable<String> getBMSAd(String url);
        io.reactivex.Flowable<String> getMainMenuProduct(String url);
    }

    interface BmsAdView extends RequestView{
        void showAdTop(Admodel adModel);
        void showAdBottom(Admodel adModel);
        void showMainMenu(ArrayList<ProductMainMenuItem> productMainMenuItems);
        void showCategoryPosition(int position);
    }

    abstract class BmsAdPresenter extends ProductBasePresenter<BmsAdModel, BmsAdView>{
        public abstract void loadBmsAd(String url);

        /**
         * Takes a product id and category key rather than the URL that getMainMenuProduct expects,
         * so the URL handed to the model has to be produced in the presenter.
         */
        public abstract void loadMainMenu(String proId, String categoryKey);
    }
}
