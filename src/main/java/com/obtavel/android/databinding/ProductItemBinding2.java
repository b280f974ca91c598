/*
 * Maps the fourteen ids of product_detail_info into a fifteen-slot array and passes the views, in
 * slot order, to the ProductDetailInfoBinding constructor that holds the fields. No variable
 * exists, so setVariable and onFieldChange refuse every id. The dirty flags only carry the
 * runtime's pass cycle: invalidateAll sets a bit and requests a rebind, hasPendingBindings checks
 * it, and executeBindings zeroes it without writing any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds product_detail_info: its views are found by their ids, named after the fields of
 * ProductDetailInfoBinding.
 */
public class ProductItemBinding2 extends ProductDetailInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 14 must line up with the parameter order of the base constructor. For
        // example, product_summary_right at slot 13 is passed as an ImageView while its neighbours
        // are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.config_layout, 2);
        sViewsWithIds.put(R.id.brand, 3);
        sViewsWithIds.put(R.id.gallery, 4);
        sViewsWithIds.put(R.id.spec_container, 5);
        sViewsWithIds.put(R.id.product_detail_collct, 6);
        sViewsWithIds.put(R.id.product_detail_sale_warn, 7);
        sViewsWithIds.put(R.id.model, 8);
        sViewsWithIds.put(R.id.category, 9);
        sViewsWithIds.put(R.id.weight, 10);
        sViewsWithIds.put(R.id.size, 11);
        sViewsWithIds.put(R.id.product_spu_number, 12);
        sViewsWithIds.put(R.id.product_summary_right, 13);
        sViewsWithIds.put(R.id.description, 14);
    }

    /**
     * -1L marks every bit dirty, so a pass is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 for the root plus the 14 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its plain tag is cleared, so DataBindingUtil can
        // find the binding from the view.
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as hasPendingBindings and executeBindings, so a flag set from another
        // thread is seen by the next pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear under the lock keeps a concurrent invalidateAll for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
