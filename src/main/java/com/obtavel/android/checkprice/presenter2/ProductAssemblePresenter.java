/*
 * Presenter that toggles a product in and out of two collections and tells the view which label to
 * show. addToAssemble works on state that ProductUrls keeps under the product ID. addToCompare
 * edits the list the caller passes in, capped at 5 items, or 10 for subcategory IDs "28", "383",
 * "5" and "6". Both then broadcast an update Intent carrying the group position and refresh the
 * view's list, while updateAssembleState and removeFromAssemble only read state and choose a
 * label. Every public method leaves the view alone once it is detached (view null).
 */
package com.obtavel.android.checkprice.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.product.contract.ProductPlainContract;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.assemble.util.ProductUrls;

import java.util.ArrayList;

/**
 * 攒机单
 */

public class ProductAssemblePresenter extends ProductPlainContract.ProductPlainPresenter {
    @Override
    public void addToAssemble(Context context, ProductPlain recommend, int position) {
        if (view == null || context == null) {
            return;
        }
        // A product already stored under its ID goes through addProductToCompare, and the remove
        // label with true is shown unless that call returns -2; an unstored product gets the add
        // label with false and is passed to countFavItems.
        if (ProductUrls.isFavorite(context, recommend.getProID())) {
            long result = ProductUrls.addProductToCompare(MAppliction.getInstance(), recommend);
            if (result != -2) {
                view.showAssemnleStatus(R.string.summary_assemble_remove, true);
            }
        } else {
            view.showAssemnleStatus(R.string.summary_assemble, false);
            ProductUrls.countFavItems(MAppliction.getInstance(), recommend.getProID());
        }
        // The broadcast goes out whichever branch ran, so receivers of "update_list" refresh the
        // row at group_position in both cases.
        Intent assemble = new Intent();
        assemble.setAction("update_list");
        assemble.putExtra("group_position", position);
        if (context != null) {
            context.sendBroadcast(assemble);
        }
        if (view != null) {
            // On this path the view's list refresh receives null, unlike addToCompare, which hands
            // over the edited list.
            view.updateAssembleList(null);
        }
    }

    @Override
    public void addToCompare(Context context, ArrayList<ProductPlain> editConfigListtemp, ProductPlain recommend, int position) {
        if (view == null || context == null) {
            return;
        }
        // editConfigList starts as the caller's list, so when a limit blocks the add, the
        // broadcast and the view receive the list unchanged.
        ArrayList<ProductPlain> editConfigList = editConfigListtemp;
        if (AssembleConfigUtils.containsProduct(editConfigListtemp, recommend)) {
            view.showAssemnleStatus(R.string.summary_assemble, false);
            editConfigList = AssembleConfigUtils.removeProduct(editConfigListtemp, recommend);
        } else {
            // A null list is treated as empty, so its size of 0 passes the first cap and the
            // product is added.
            if (editConfigListtemp == null) {
                editConfigListtemp = new ArrayList<>();
            }
            // Up to 5 items any product is accepted; beyond that only the four listed
            // subcategories may grow to 10. Example: 5 items and subcate "383" adds; 10 items and
            // "383" toasts with 10; 5 items and any other or empty subcate toasts with 5.
            if (editConfigListtemp.size() < 5) {
                view.showAssemnleStatus(R.string.summary_assemble_remove, true);
                editConfigList = AssembleConfigUtils.addProduct(editConfigListtemp, recommend);
            } else {
                String subcateId = recommend.getSubcateID();
                String mesSingleMax = MAppliction.getInstance().getResources()
                        .getString(R.string.price_assemble_single_config_max_number);
                if (!TextUtils.isEmpty(subcateId) && (subcateId.equals("28") || subcateId.equals("383")
                        || subcateId.equals("5") || subcateId.equals("6"))) {
                    if (editConfigListtemp.size() < 10) {
                        view.showAssemnleStatus(R.string.summary_assemble_remove, true);
                        editConfigList = AssembleConfigUtils.addProduct(editConfigListtemp, recommend);
                    } else {
                        Toast.makeText(context, String.format(mesSingleMax, String.valueOf(10)), Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {
                    Toast.makeText(context, String.format(mesSingleMax, String.valueOf(5)), Toast.LENGTH_SHORT).show();
                }
            }
        }

        Intent assemble = new Intent();
        assemble.setAction("update_config_list");
        assemble.putExtra("group_position", position);
        assemble.putParcelableArrayListExtra("editConfigList", editConfigList);
        if (context != null) {
            context.sendBroadcast(assemble);
        }

        if (view != null) {
            view.updateAssembleList(editConfigList);
        }
    }

    @Override
    public void updateAssembleState(boolean assemble, ArrayList<ProductPlain> items, ProductPlain param) {
        if (view == null) {
            return;
        }
        // With assemble true the label follows membership in the given list, and a null list
        // counts as not present. With false it follows ProductUrls.isFavorite: a stored ID yields
        // summary_assemble with false, an absent one summary_assemble_remove with true.
        if (assemble) {
            if (items != null) {
                if (AssembleConfigUtils.containsProduct(items, param)) {
                    view.showAssemnleStatus(R.string.summary_assemble_remove, true);
                } else {
                    view.showAssemnleStatus(R.string.summary_assemble, false);
                }
            } else {
                view.showAssemnleStatus(R.string.summary_assemble, false);
            }
        } else {
            boolean exist = ProductUrls.isFavorite(
                    MAppliction.getInstance(), param.getProID());
            if (exist) {
                view.showAssemnleStatus(R.string.summary_assemble, false);
            } else {
                view.showAssemnleStatus(R.string.summary_assemble_remove, true);
            }
        }
    }

    @Override
    public void removeFromAssemble(ProductPlain recommend) {
        if (view != null) {
            // Only the compare label changes here: a stored ID shows summary_compare with false,
            // otherwise the no-comparison text with true.
            boolean exist = ProductUrls.hasProductFav(
                    MAppliction.getInstance(), recommend.getProID());
            if (exist) {
                view.showCompareStatus(R.string.summary_compare, false);
            } else {
                view.showCompareStatus(R.string.price_product_detail_series_item_no_comparison, true);
            }
        }
    }
}
