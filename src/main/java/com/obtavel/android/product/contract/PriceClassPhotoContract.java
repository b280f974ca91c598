/*
 * Contract for a paged photo gallery with class tabs. The model request takes product id, page
 * index, foreid, type and page size, all as strings, and returns a Flowable of String. The view
 * receives tabs, photos and a ShopItem as separate callbacks.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.ClassTabItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.model.ShopItem;

import java.util.List;

public interface PriceClassPhotoContract {


    interface PriceClassPhotoModel2 extends ProductBaseModel{
        io.reactivex.Flowable<String> getPriceClassPhotoData(String productId, String pageIndex, String foreid, String type, String pageSize);
    }

    interface PriceClassPhotoView extends RequestView{
        void showClassTabs(List<ClassTabItem> classTabs);
        void showClassPhotos(List<ClassPhoto> photos);

        void showShopItem(ShopItem item);
    }

    abstract class PriceClassPhotoPresenter extends ProductBasePresenter<PriceClassPhotoModel2, PriceClassPhotoView>{
        /**
         * Takes tagId, firstLabel and a reload flag where the model takes type and pageSize, so
         * the presenter has to derive the model's arguments from these.
         */
        public abstract void loadClassPhotos(String productId, String pageIndex, String foreid, String tagId, String firstLabel, boolean reload);
    }
}
