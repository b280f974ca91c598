/*
 * Contract for a paged square of assemble items. getSquareData takes an int page index and returns
 * a Flowable of String. The view receives a list of ProductAssembleSquareItem and a raw Map.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.ProductAssembleSquareItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;
import java.util.Map;

public interface SquareContract {
    interface SquareModel extends ProductBaseModel {
        io.reactivex.Flowable<String> getSquareData(int pageIndex);
    }

    interface SquareView extends RequestView {
        void showSquareItems(ArrayList<ProductAssembleSquareItem> items);
        /**
         * A raw Map, so its key and value types are not checked at compile time.
         */
        void showSquareMap(Map map);
    }

    abstract class SquarePresenter extends ProductBasePresenter<SquareModel, SquareView> {
        /**
         * Both load methods are protected, so only subclasses and this package can call them.
         */
        protected abstract void loadSquare();
        protected abstract void loadSquarePage(int pageIndex);
    }
}
