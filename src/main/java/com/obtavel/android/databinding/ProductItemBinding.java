/*
 * Finds the views of a layout that has no variables and no binding expressions. mapBindings fills
 * eight slots: the root FrameLayout at index 0 and seven id-only views at 1 to 7, which are listed
 * in sViewsWithIds and passed to the superclass. executeBindings has nothing to write and only
 * clears the flag that invalidateAll sets.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundImageView;

public class ProductItemBinding extends HotSaleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
    }

    static {
        // Each id maps to the slot that the constructor reads back, so changing an index here
        // requires the matching cast in the super call to change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 1);
        sViewsWithIds.put(R.id.product_name, 2);
        sViewsWithIds.put(R.id.product_editor_info, 3);
        sViewsWithIds.put(R.id.space_line, 4);
        sViewsWithIds.put(R.id.shop_icon, 5);
        sViewsWithIds.put(R.id.shop_price, 6);
        sViewsWithIds.put(R.id.flex_box_layout, 7);
    }

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0

                , (FlexboxLayout) bindings[7]
                , (TextView) bindings[3]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[2]
                , (RoundImageView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[4]
        );
        this.dirtyFlags = -1L;

        // The root is kept in a private field because it is not among the superclass's fields.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clearing the flag makes hasPendingBindings return false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag this binding uses; it is cleared by the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
