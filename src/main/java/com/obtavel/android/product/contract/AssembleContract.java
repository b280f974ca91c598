/*
 * Contract for the assemble screen. The model fetches the config types and the assemble info for
 * one type id, each as an RxJava Flowable of String. The view shows a parsed list of
 * PriceAssembleConfigType values and one PriceAssembleItem.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;

public interface AssembleContract {
    interface AssembleModel extends ProductBaseModel {
        io.reactivex.Flowable<String> getConfigType();
        io.reactivex.Flowable<String> getAssembleInfo(String typeId);
    }

    interface AssembleView extends RequestView {
        void showConfigTypes(ArrayList<PriceAssembleConfigType> types);
        void showAssembleItem(PriceAssembleItem item);
    }

    abstract class AssemblePresenter extends ProductBasePresenter<AssembleModel, AssembleView> {
        /**
         * Takes a line string and an existing PriceAssembleItem, while the model's getAssembleInfo
         * needs only a typeId.
         */
        public abstract void loadAssembleInfo(String line, PriceAssembleItem item);
        public abstract void saveAssemble(PriceAssembleItem item);
        public abstract void loadConfigType(String line);
    }
}
