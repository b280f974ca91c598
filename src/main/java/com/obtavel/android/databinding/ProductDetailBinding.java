/*
 * A product-detail binding that observes no data. It only resolves sixteen views, fifteen by id
 * plus the root float view group in slot 0, and hands them to the superclass. Its single dirty bit
 * marks that a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundTextView;

public class ProductDetailBinding extends ProductDetailSkuRecomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit set of bindings that still have to be rebound
    private long dirtyFlags = -1L;

    static {
        // Each id is paired with the array slot where mapBindings stores that view; slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.product_detail_spu_view_close, 3);
        sViewsWithIds.put(R.id.product_info, 4);
        sViewsWithIds.put(R.id.product_image, 5);
        sViewsWithIds.put(R.id.product_title, 6);
        sViewsWithIds.put(R.id.jd_icon, 7);
        sViewsWithIds.put(R.id.product_price_high_l, 8);
        sViewsWithIds.put(R.id.product_price, 9);
        sViewsWithIds.put(R.id.product_price_high_r, 10);
        sViewsWithIds.put(R.id.product_price_high, 11);
        sViewsWithIds.put(R.id.product_name, 12);
        sViewsWithIds.put(R.id.product_name_v2, 13);
        sViewsWithIds.put(R.id.mRecyclerView, 14);
        sViewsWithIds.put(R.id.data_status, 15);
    }

    public ProductDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root in slot 0 and the fifteen id-mapped views in slots 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }

    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Array entries are cast in the superclass
        // constructor's parameter order, and slot 0, the root, is the FloatViewGroup.
        super(bindingComponent, root, 0, (DataStatusView) bindings[15], (ImageView) bindings[7], (RecyclerView) bindings[14], (FloatViewGroup) bindings[0], (ImageView) bindings[3], (ImageView) bindings[5], (RelativeLayout) bindings[4], (RoundTextView) bindings[12], (RoundTextView) bindings[13], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[6], (RelativeLayout) bindings[2], (View) bindings[1]);
        // Only the root can carry a binding tag here, so only its tag is cleared.
        this.floatView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to write, so the pass only clears the flag, which makes
        // hasPendingBindings false again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
