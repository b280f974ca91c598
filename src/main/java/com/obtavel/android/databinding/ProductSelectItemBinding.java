/*
 * Maps the seven ids of product_compare_item_view into an eight-slot array and passes the views,
 * in slot order, to the ProductCompareItemViewBinding constructor that owns the fields. Without
 * variables, setVariable and onFieldChange refuse every id. The dirty flags only run the runtime
 * cycle: invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports any set bit,
 * and executeBindings clears them without writing a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds product_compare_item_view: its views are found by their ids, named after the fields of
 * ProductCompareItemViewBinding.
 */
public class ProductSelectItemBinding extends ProductCompareItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // root_layout sits at slot 5 among the children, so the slot order, not the view's
        // position in the tree, fixes which constructor argument it becomes.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.price_view, 3);
        sViewsWithIds.put(R.id.market_view, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.badge_image, 6);
        sViewsWithIds.put(R.id.tag_view, 7);
    }

    /**
     * -1L sets every bit, so a pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ProductSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RoundAngleImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its plain tag is cleared, so DataBindingUtil can
        // find it.
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its monitor with executeBindings, which copies and zeroes the flags.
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
        // Copying and zeroing under one lock keeps a concurrent invalidateAll for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
