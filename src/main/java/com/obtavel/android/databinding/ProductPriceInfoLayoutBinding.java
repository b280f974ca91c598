/*
 * Gives one mall price row's views as final fields and keeps a single boolean in place of a
 * dirty-flag mask. The root itself becomes priceItemLayout, and the six mapped ids fill slots 2 to
 * 7. invalidateAll raises the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings lowers it without touching any view.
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

/**
 * Binding of R.layout.product_price_info_layout, one mall's price row in a product card's mall list;
 * the pages fill it.
 */
public class ProductPriceInfoLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
                // Numbering starts at 2 and slot 1 gets no id. The root is read from the
                // constructor's root argument, not from the array.
                sViewsWithIds.put(R.id.iv_mall_logo, 2);
        sViewsWithIds.put(R.id.tv_mall_name, 3);
        sViewsWithIds.put(R.id.iv_price_tag, 4);
        sViewsWithIds.put(R.id.tv_final_price, 5);
        sViewsWithIds.put(R.id.tv_goods_tag, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    @NonNull public final LinearLayout priceItemLayout;
    @NonNull public final ImageView ivMallLogo;
    @NonNull public final TextView tvMallName;
    @NonNull public final ImageView ivPriceTag;
    @NonNull public final TextView tvFinalPrice;
    @NonNull public final TextView tvGoodsTag;
    @NonNull public final View divider;
    /**
     * Starts true, so hasPendingBindings reports work until the first executeBindings, even though
     * the constructor never calls invalidateAll.
     */
    private boolean dirty = true;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public ProductPriceInfoLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, which is enough for the highest mapped index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProductPriceInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast from the root argument, so the layout's root element must be a LinearLayout.
        priceItemLayout = (LinearLayout) root;
        ivMallLogo = (ImageView) bindings[2];
        tvMallName = (TextView) bindings[3];
        ivPriceTag = (ImageView) bindings[4];
        tvFinalPrice = (TextView) bindings[5];
        tvGoodsTag = (TextView) bindings[6];
        divider = (View) bindings[7];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as hasPendingBindings and executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written here.
            dirty = false;
        }

    }
}
