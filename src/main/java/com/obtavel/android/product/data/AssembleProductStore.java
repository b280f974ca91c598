package com.obtavel.android.product.data;

import android.content.Context;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.db.DBManager;

import java.util.ArrayList;

/**
 * The products picked for an assemble (build) configuration, kept in the favourites database.
 */
public class AssembleProductStore {

    /** The products checked in the configuration. */
    public static ArrayList<ProductPlain> getSelectedProducts(Context context) {
        return DBManager.getInstance().getDbFav(context).getCheckedProducts();
    }

    /** Takes the product with this id out of the configuration. */
    public static void removeProduct(Context context, String productId) {
        DBManager.getInstance().getDbFav(context).deleteAssemble(productId);
    }
}
