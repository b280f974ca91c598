/*
 * Contract for loading more label items. The model's getPKMoreData takes a label resource string
 * and an int labelId and returns a Flowable of String. The view shows a list of CompareSCLableItem
 * or a debug error message.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.List;

public interface PkMoreContract {
    interface PkMoreModel extends ProductBaseModel{
        io.reactivex.Flowable<String> getPKMoreData(String lableResource, int labelId);
    }

    interface PkMoreView extends RequestView{
        void showLabels(List<CompareSCLableItem> items);
        void showPkMoreError(String debugMsg);
    }

    abstract class PkMorePresenter extends ProductBasePresenter<PkMoreModel, PkMoreView>{
        public abstract void loadPkMore();
        /**
         * Takes a url and an int index, which differ from the resource and labelId the model
         * expects.
         */
        public abstract void requestPkMore(String url, int index);
    }
}
