/*
 * Groups the state shared by a SKU selection sheet: a string-keyed map of SKU models, the
 * adapters, the chosen attribute members and the bottom sheet dialog. The fields are
 * package-private, so classes in this package can also reach them directly.
 */
package com.obtavel.android.checkprice.newcheckprice.sku;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obtavel.android.checkprice.newcheckprice.sku.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UiData {
   /**
    * Unlike the two lists, this map starts null until setResult is called.
    */
   Map<String,BaseSkuModel> result;
   List<SkuAdapter> adapters= new ArrayList<>();
   List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities = new ArrayList<>();
   BottomSheetDialog mBottomSheetDialog;

    /**
     * Returns the live list rather than a copy, so changes made by callers show up here.
     */
    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public BottomSheetDialog getBottomSheetDialog() {
        return mBottomSheetDialog;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        return selectedEntities;
    }

    /**
     * Replaces the whole list, so references obtained earlier from getAdapters no longer track
     * this object.
     */
    public void setAdapters(List<SkuAdapter> adapters) {
        this.adapters = adapters;
    }

    public void setBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
        mBottomSheetDialog = bottomSheetDialog;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    /**
     * Replaces the selection list, and a null argument is stored as given.
     */
    public void setSelectedEntities(List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities) {
        this.selectedEntities = selectedEntities;
    }
}
