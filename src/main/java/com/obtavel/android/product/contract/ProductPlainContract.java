/*
 * Contract for adding products to compare and assemble lists. ProductPlainModel adds no members to
 * ProductBaseModel. The presenter methods take an Android Context and an item index. The view
 * reports a status per index, shows a message and receives the updated assemble list.
 */
package com.obtavel.android.product.contract;

import android.content.Context;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;
import com.obtavel.android.mvpframe.RequestView;

import java.util.ArrayList;

public interface ProductPlainContract {
    /**
     * Declares no members, so it offers nothing beyond what ProductBaseModel defines.
     */
    abstract class ProductPlainModel implements ProductBaseModel{

    }

    interface ProductPlainView extends RequestView{
        /**
         * index is the same int passed to addToAssemble, so the status can be matched to an item.
         */
        void showAssemnleStatus(int index, boolean isSuccess);
        void showCompareStatus(int index, boolean isSuccess);
        void showMessage(String message);
        void updateAssembleList(ArrayList<ProductPlain> productPlains);
    }

    abstract class ProductPlainPresenter extends ProductBasePresenter<ProductPlainModel, ProductPlainView>{
        public abstract void addToCompare(Context context, ArrayList<ProductPlain> list, ProductPlain plain, int index);
        public abstract void addToAssemble(Context context, ProductPlain plain, int index);
        public abstract void removeFromAssemble(ProductPlain plain);
        /**
         * Takes a checked flag, the list to update and one ProductPlain named exception.
         */
        public abstract void updateAssembleState(boolean checked, ArrayList<ProductPlain> toChecks, ProductPlain exception);
    }
}
