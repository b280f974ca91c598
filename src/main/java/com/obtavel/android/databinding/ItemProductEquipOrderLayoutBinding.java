/*
 * Shows a product row's name, review and selected state: setData stores the product, raises one
 * dirty flag and requests a rebind, and executeBindings clears the flag and copies three fields
 * onto the views. A loop maps the ids into slots 1 to 6 of a seven-slot array, so the order of the
 * ids array fixes each field's slot.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipProductInfo;

/**
 * Binds R.layout.item_product_equip_order_layout, one product row of EquipOrderCreateViewModel's
 * list: the product's name, its review and whether it is selected. The view model sets the price
 * and the taps.
 */
public class ItemProductEquipOrderLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is its index plus one: tvReview, at index 4, goes to slot 5, which the
        // constructor reads as b[5]; reordering this array without the constructor breaks the
        // casts.
        int[] ids = {R.id.ivSelect, R.id.tvName, R.id.tvPpcPrice, R.id.layoutReview, R.id.tvReview, R.id.ivDelete};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    @NonNull public final ImageView ivSelect;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPpcPrice;
    @NonNull public final LinearLayout layoutReview;
    @NonNull public final TextView tvReview;
    @NonNull public final ImageView ivDelete;

    @Nullable
    private EquipProductInfo data;
    private boolean dirty = true;

    public ItemProductEquipOrderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six mapped views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemProductEquipOrderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        ivSelect = (ImageView) b[1];
        tvName = (TextView) b[2];
        tvPpcPrice = (TextView) b[3];
        layoutReview = (LinearLayout) b[4];
        tvReview = (TextView) b[5];
        ivDelete = (ImageView) b[6];
        setRootTag(root);
    }

    public void setData(@Nullable EquipProductInfo data) {
        this.data = data;
        invalidateAll();
    }

    @Nullable
    public EquipProductInfo getData() {
        return data;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before data is read, so a setData during the pass schedules another one.
            dirty = false;
        }
        // With no product the pass writes nothing, and the views keep what they showed before.
        if (data == null) {
            return;
        }
        tvName.setText(data.getSkuName());
        tvReview.setText(data.getReviewContent());
        // The selected state is what a state-list drawable on the icon reacts to.
        ivSelect.setSelected(data.getSelect());
    }
}
